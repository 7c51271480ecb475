/*
 * Hosts the main screen as a FragmentTabHost with four tabs, added in a fixed order whose indices
 * 0 to 3 also locate each tab's red point and title view. Tab fragments report back through the
 * listener interfaces wired in onAttachFragment. Refresh compares the server's latest IDs in
 * MainTips with IDs stored in default preferences to show red points, and opening the matching tab
 * stores the new ID so the point clears. The second and fourth tabs need a logged-in user: without
 * one, LoginActivity is started with request code 18 and the previous tab is restored. Back
 * returns to the first tab, or exits on a second press within two seconds.
 */
package com.welbeno.aileguang;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.aileguang.core.TabHostInterface;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.MainTips;

/**
 * 主界面，包含四个tab
 *
 */
public class HomeActivity extends BaseFragmentActivity implements TabHost.OnTabChangeListener,
        TabHostInterface.LoginOutListener, TabHostInterface.RefreshTabRedPointListener,
        TabHostInterface.RefreshTabRedPointOfMyListener {
    private FragmentTabHost mTabHost = null;
    private View indicator = null;

    /**
     * tab名
     */
    private final String TAB_TAG_HOME = "Tag1";
    /**
     * Tag strings identify tabs in onTabChanged and setCurrentTabByTag; each must stay distinct.
     */
    private final String TAB_TAG_NEWPUB = "Tag2";
    private final String TAB_TAG_INFOR = "Tag3";
    private final String TAB_TAG_MY = "Tag4";
    /**
     * 按顺序排列的每个tab对应的id
     */
    private final int TAB_INDEX_HOME = 0;
    /**
     * Must match the order of the addTab calls, since setCurrentTab and getChildTabViewAt take
     * these positions.
     */
    private final int TAB_INDEX_NEWPUB = 1;
    private final int TAB_INDEX_INFOR = 2;
    private final int TAB_INDEX_MY = 3;

    private SharedPreferences sPref;

    /**
     * Last tab the user was allowed onto; restored when a login-only tab is refused.
     */
    private String currentTabTag = TAB_TAG_HOME;

    /**
     * 用户默认地区
     */
    private int areaID = 0;

    private Guser gUser;

    private MainTips mMainTips;

    private ImageView tab_menu_home_red;

    private ImageView tab_menu_newpub_red;

    private ImageView tab_menu_information_red;

    private ImageView tab_menu_my_red;

    private TextView tv_menu_home;

    private TextView tv_menu_infro;

    private TextView tv_menu_newpub;

    private TextView tv_menu_my;

    /**
     * Title colors: the selected tab's title gets the first, all others the second.
     */
    private String activeTextColor = "#32D0D7";

    private String defaultTextColor = "#909090";

    /**
     * Set by the first back press on the first tab and cleared 2000 ms later, giving the window
     * for a second press.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        gUser = UserManager.getInstance().getUser(this);

        sPref = PreferenceManager.getDefaultSharedPreferences(this);
        areaID = sPref.getInt("areaid", 2);

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must come before any addTab; fragments are placed into R.id.realcontent.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);

        indicator = getIndicatorView(TAB_INDEX_HOME);
        mTabHost.addTab(mTabHost.newTabSpec(TAB_TAG_HOME).setIndicator(indicator), ExhibitionActivity.class, null);

        indicator = getIndicatorView(TAB_INDEX_NEWPUB);
        mTabHost.addTab(mTabHost.newTabSpec(TAB_TAG_NEWPUB).setIndicator(indicator), DynamicActivity.class, null);

        indicator = getIndicatorView(TAB_INDEX_INFOR);
        mTabHost.addTab(mTabHost.newTabSpec(TAB_TAG_INFOR).setIndicator(indicator), InforActivity.class, null);

        indicator = getIndicatorView(TAB_INDEX_MY);
        mTabHost.addTab(mTabHost.newTabSpec(TAB_TAG_MY).setIndicator(indicator), PersonalCenterActivity.class, null);

        // Registered after the tabs are added, so the automatic selection of the first tab never
        // reaches onTabChanged; that is why the home title is colored by hand below.
        mTabHost.setOnTabChangedListener(this);

        // Each indicator inflated from tabindicator holds both tab_red_point and tab_title; child
        // positions follow the add order.
        tab_menu_home_red = (ImageView) mTabHost.getTabWidget().getChildTabViewAt(0).findViewById(R.id.tab_red_point);
        tab_menu_newpub_red = (ImageView) mTabHost.getTabWidget().getChildTabViewAt(1)
                .findViewById(R.id.tab_red_point);
        tab_menu_information_red = (ImageView) mTabHost.getTabWidget().getChildTabViewAt(2)
                .findViewById(R.id.tab_red_point);
        tab_menu_my_red = (ImageView) mTabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.tab_red_point);

        tv_menu_home = (TextView) mTabHost.getTabWidget().getChildTabViewAt(0).findViewById(R.id.tab_title);
        tv_menu_newpub = (TextView) mTabHost.getTabWidget().getChildTabViewAt(1).findViewById(R.id.tab_title);
        tv_menu_infro = (TextView) mTabHost.getTabWidget().getChildTabViewAt(2).findViewById(R.id.tab_title);
        tv_menu_my = (TextView) mTabHost.getTabWidget().getChildTabViewAt(3).findViewById(R.id.tab_title);
        tv_menu_home.setTextColor(Color.parseColor(activeTextColor));

    }

    /**
     * 根据参数生成对应的tab组件。
     *
     * @param index
     * @return
     */
    private View getIndicatorView(int index) {
        View v = getLayoutInflater().inflate(R.layout.tabindicator, null);
        TextView tv = (TextView) v.findViewById(R.id.tab_title);
        // An unknown index returns an indicator with no text or icon.
        switch (index) {
            case TAB_INDEX_HOME:
                tv.setText(R.string.tab_menu_home);
                Utils.setViewDrawTop(this, R.drawable.tab_home, tv);
                break;
            case TAB_INDEX_NEWPUB:
                tv.setText(R.string.tab_menu_newpub);
                Utils.setViewDrawTop(this, R.drawable.tab_newpub, tv);
                break;
            case TAB_INDEX_INFOR:
                tv.setText(R.string.tab_menu_information);
                Utils.setViewDrawTop(this, R.drawable.tab_infor, tv);
                break;
            case TAB_INDEX_MY:
                tv.setText(R.string.tab_menu_my);
                Utils.setViewDrawTop(this, R.drawable.tab_my, tv);
                break;
        }
        return v;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // login successful
        if (requestCode == 18 && resultCode == RESULT_OK) {
            // Request code 18 matches the login launch in onTabChanged; only the cached user is
            // refreshed, and the tab stays on the one restored there.
            gUser = UserManager.getInstance().getUser(this);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Exact class comparison, so a subclass of a tab fragment would not get its listeners.
        if (fragment.getClass() == ExhibitionActivity.class) {
            ((ExhibitionActivity) fragment).setRefreshRedPointListener(this);
        }
        if (fragment.getClass() == DynamicActivity.class) {
            ((DynamicActivity) fragment).setLoginOutListener(this);
        }
        if (fragment.getClass() == PersonalCenterActivity.class) {
            ((PersonalCenterActivity) fragment).setLoginOutListener(this);
            ((PersonalCenterActivity) fragment).setRefreshTabRedPointOfMyListener(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super still sees every key; for back its result is replaced by maybeExit's.
        boolean isConsumed = super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isConsumed = maybeExit();
        }
        return isConsumed;
    }

    /**
     * 如果主tab不是第一个要求跳转到第一个，否则提示“再按一次退出” 若提示第二次退出，则结束应用。
     *
     * @return 是否结束。
     */
    public boolean maybeExit() {

        boolean result = false;

        // Example: back on the third tab only moves to the first; two presses on the first tab
        // within 2000 ms exit, and a press after the window shows the toast again.
        if (mTabHost.getCurrentTab() != 0) {
            mTabHost.setCurrentTab(0);
        } else {
            if (doubleBackToExitPressedOnce) {
                App.exit(this);
                result = true;
            } else {
                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, R.string.msg_are_you_sure_to_exit_app, Toast.LENGTH_SHORT).show();
                // A Handler made on the main thread, so the flag is cleared on the same thread
                // that reads it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        }

        return result;

    }

    @Override
    public void LoginOut() {
        gUser = UserManager.getInstance().getUser(this);
        // Leaves the login-only tabs and hides their red points; the information red point is
        // kept.
        mTabHost.setCurrentTab(TAB_INDEX_HOME);
        tab_menu_my_red.setVisibility(View.GONE);
        tab_menu_newpub_red.setVisibility(View.GONE);
    }

    @Override
    public void Refresh(MainTips mainTips) {
        mMainTips = mainTips;
        gUser = UserManager.getInstance().getUser(this);
        areaID = sPref.getInt("areaid", 2);
        // The information key is per area, for example area 2 reads "2maxInformationID"; the
        // third-entity key is shared by all areas.
        String maxInformationIDKey = areaID + "maxInformationID";
        String maxThirdentityIDKey = "maxThirdentityID";
        int localMaxInformationID = sPref.getInt(maxInformationIDKey, 0);
        int localMaxThirdentityID = sPref.getInt(maxThirdentityIDKey, 0);

        if (gUser == null) {

        }

        // Both login-dependent points are hidden first, so a missing user or missing system tips
        // keeps them hidden.
        tab_menu_newpub_red.setVisibility(View.GONE);
        tab_menu_my_red.setVisibility(View.GONE);

        if (mainTips.getSystemTips() != null) {
            // Shown for any user whenever the server ID is higher, for example server 15 against
            // stored 12; an equal or lower ID hides it.
            tab_menu_information_red.setVisibility(
                    mainTips.getSystemTips().getMaxInformationID() > localMaxInformationID ? View.VISIBLE : View.GONE);
            if (gUser != null) {
                // Users of type 2 never get the second tab's red point.
                if (gUser != null && gUser.getUserType() != 2) {
                    tab_menu_newpub_red.setVisibility(
                            mainTips.getSystemTips().getMaxThirdentityID() > localMaxThirdentityID ? View.VISIBLE
                                    : View.GONE);
                } else {
                    tab_menu_newpub_red.setVisibility(View.GONE);
                }
                // Any positive chat ID shows the point; nothing stored is compared here.
                tab_menu_my_red
                        .setVisibility(mainTips.getSystemTips().getMaxChatID() > 0 ? View.VISIBLE : View.GONE);
            }
        }

    }

    @Override
    public void onTabChanged(String tabTag) {

        gUser = UserManager.getInstance().getUser(this);

        // Login gate: returning early keeps currentTabTag and title colors unchanged.
        if (tabTag.equals(TAB_TAG_MY) || tabTag.equals(TAB_TAG_NEWPUB)) {
            if (gUser == null) {
                startActivityForResult(new Intent(this, LoginActivity.class), 18);
                // Reselecting the previous tab fires onTabChanged again with an allowed tag, which
                // repaints the colors.
                mTabHost.setCurrentTabByTag(currentTabTag);
                return;
            }
        }

        currentTabTag = tabTag;

        clearTabTextColor();

        if (tabTag.equals(TAB_TAG_HOME)) {
            tv_menu_home.setTextColor(Color.parseColor(activeTextColor));
        }
        if (tabTag.equals(TAB_TAG_NEWPUB)) {
            // Storing the server ID makes the next Refresh compare equal, keeping this red point
            // hidden until a newer ID arrives.
            if (mMainTips != null && mMainTips.getNewEntityInterTips() != null && mMainTips.getSystemTips() != null) {
                String maxThirdentityIDKey = "maxThirdentityID";
                sPref.edit().putInt(maxThirdentityIDKey, mMainTips.getSystemTips().getMaxThirdentityID()).commit();
                tab_menu_newpub_red.setVisibility(View.GONE);
            }
            tv_menu_newpub.setTextColor(Color.parseColor(activeTextColor));
        }
        if (tabTag.equals(TAB_TAG_INFOR)) {
            if (mMainTips != null && mMainTips.getNewEntityInterTips() != null && mMainTips.getSystemTips() != null) {
                // Uses the area read in onCreate or the last Refresh, matching the key Refresh
                // compares with.
                String maxInformationIDKey = areaID + "maxInformationID";
                sPref.edit().putInt(maxInformationIDKey, mMainTips.getSystemTips().getMaxInformationID()).commit();
                tab_menu_information_red.setVisibility(View.GONE);
            }
            tv_menu_infro.setTextColor(Color.parseColor(activeTextColor));
        }
        if (tabTag.equals(TAB_TAG_MY)) {
            tv_menu_my.setTextColor(Color.parseColor(activeTextColor));
        }
    }

    private void clearTabTextColor() {
        tv_menu_home.setTextColor(Color.parseColor(defaultTextColor));
        tv_menu_newpub.setTextColor(Color.parseColor(defaultTextColor));
        tv_menu_infro.setTextColor(Color.parseColor(defaultTextColor));
        tv_menu_my.setTextColor(Color.parseColor(defaultTextColor));
    }

    @Override
    public void RefreshRedOfMy(boolean isShow) {
        // Called by the fourth tab's fragment to set its red point directly, overriding what
        // Refresh chose.
        tab_menu_my_red.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

}
