/*
 * Fragment for the "me" tab: it shows the signed-in user's name, account, photo and counts of
 * favourites, followed shops and friends, and opens the screens behind each entry, sending users
 * who are not signed in to the login screen for most of them. The root view is inflated once and
 * reused when the fragment is re-created. onActivityCreated wires the views and loads data on
 * first creation, or when no user is held or the stored user ID has changed; onResume reloads
 * every time. initData reads the current user from UserManager and, if there is one, starts a
 * single center-info request whose response goes to refreshUI, which fills the counts, picks the
 * message icon, toggles the chat red point and tells the tab host. Results for request code 18
 * with RESULT_OK are passed to the login-out listener.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.welbeno.aileguang.admin.AuthorityPromptActivity;
import com.welbeno.aileguang.admin.EditShopInformationActivity;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.SecondEntityManager;
import com.welbeno.aileguang.core.TabHostInterface;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.VolleyManager;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GfavoriteDao;
import com.welbeno.aileguang.dao.GthirdentityMyDao;
import com.welbeno.aileguang.model.Gsecondentity;
import com.welbeno.aileguang.model.GsystemTips;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.MyCenterInfo;
import com.welbeno.aileguang.ui.BadgeView;
import com.welbeno.aileguang.ui.MyTopBar;

public class PersonalCenterActivity extends Fragment {
    private View rootView;
    /**
     * Set by onCreateView: true only when the root view was inflated in that call, which tells
     * onActivityCreated to build the preferences, DAOs and views from scratch.
     */
    private boolean isFirstCreate = false;

    /**
     * Restored on every onActivityCreated; its presence and state decide where the shop entry
     * leads.
     */
    private Gsecondentity sGsecondentity = null;

    private TabHostInterface.LoginOutListener loginOutListener;

    private TabHostInterface.RefreshTabRedPointOfMyListener refreshTabRedPointOfMyListener;
    private GthirdentityMyDao mGthirdentityMyDao;
    private LinearLayout layout1, layout2, layout3, my_personal_qrcode_layout;

    private RelativeLayout userLayout;
    private ImageView personal_image, personalImageView;
    private TextView accountTextView;
    private TextView textView1, textView2, textView3;

    private GfavoriteDao mGfavoriteDao;

    /**
     * sessionKey, userID and secondEntityID are copied from the current user by initData and sent
     * with the center-info request; they keep their last values while no user is signed in.
     */
    private String sessionKey = "";
    /**
     * Read from the "areaid" preference with default 2; it also prefixes the preference key of the
     * last seen system message ID, so each area keeps its own value.
     */
    private int areaID = 0;
    private MyTopBar mTopBar;
    private Guser tphoneuser;
    private TextView userNameTextView, userNumTextView;
    private TextView textView1_num, textView2_num, textView3_num;
    /**
     * Last seen system message ID read in refreshUI; a larger ID from the server turns the message
     * icon red.
     */
    private int maxSystemMessageID = 0;
    private int userID = 0;
    private int secondEntityID = 0;
    private LinearLayout my_shop_layout, my_wardrobe_layout, my_gallery_layout;
    private ImageView red_point_chart;
    private SharedPreferences sPref;
    private BadgeView mBadgeRight, mBadgeLeft;
    private String myfollow;
    private MyCenterInfo myCenterInfo;
    private ImageView redImageView;
    private LinearLayout my_view_layout;

    private LinearLayout my_topic_layout; // 我的互动
    private LinearLayout settings_layout;

    /**
     * Sent as the myfollow request parameter, chosen from the boolean "my_attention" preference.
     */
    private static final String MY_ATTENTION = "1";
    private static final String UN_MY_ATTENTION = "0";

    /**
     * The center-info request in flight; it is cancelled before a new one is issued and in
     * onPause.
     */
    private ApiRequest<?> mRequest;
    private LinearLayout right_qrcode_layout;

    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls so the fragment is not rebuilt on
        // each tab switch; isFirstCreate records whether this call inflated it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_personal_center,
                    container, false);
            isFirstCreate = true;
        } else {
            isFirstCreate = false;
        }
        // A reused view can still be attached to its previous parent, and a View may have only one
        // parent, so it is detached before being returned for the new container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        sGsecondentity = SecondEntityManager.getInstance().restoreUser(mActivity);
        // On first creation the prefs and DAOs are created before initViews and initData, which
        // use sPref. On a reused view the work is redone only when no user is held or the stored
        // user ID differs, e.g. after signing in as someone else. onResume follows, so initData
        // runs twice; the second call cancels the first request.
        if (isFirstCreate) {
            sPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            mGfavoriteDao = DaoFactory.create(getActivity(), GfavoriteDao.class);
            mGthirdentityMyDao = DaoFactory.create(getActivity(), GthirdentityMyDao.class);
            initViews();
            initData();
        } else if (tphoneuser == null || tphoneuser.getUserID() != UserManager.getInstance().getUserId(mActivity)) {
            tphoneuser = UserManager.getInstance().getUser(mActivity);
            initViews();
            initData();
        }
    }

    /**
     * refreshUI calls this listener without a null check, so it must be set before any center-info
     * response arrives.
     */
    public void setRefreshTabRedPointOfMyListener(
            TabHostInterface.RefreshTabRedPointOfMyListener listener) {
        this.refreshTabRedPointOfMyListener = listener;
    }

    /**
     * Optional; onActivityResult checks it for null before use.
     */
    public void setLoginOutListener(TabHostInterface.LoginOutListener listener) {
        this.loginOutListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so counts changed on other screens show up when returning.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        VolleyManager.cancelRequest(mRequest);
    }


    /**
     * Views are looked up in the activity's hierarchy, not in rootView, so this must run after the
     * fragment's layout is attached, as it is from onActivityCreated. The top bar starts with the
     * plain message icon; refreshUI may swap in the red variant.
     */
    private void initViews() {
        mTopBar = new MyTopBar(mActivity);
        mTopBar.setTitleText(getString(R.string.me));
        mTopBar.setupRightView(R.drawable.personal_information,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mActivity,
                                SystemMessageActivity.class));
                    }
                });

        userNameTextView = (TextView) mActivity.findViewById(R.id.user_name);
        userNumTextView = (TextView) mActivity.findViewById(R.id.user_num);
        textView1 = (TextView) mActivity.findViewById(R.id.text1);
        textView2 = (TextView) mActivity.findViewById(R.id.text2);
        textView3 = (TextView) mActivity.findViewById(R.id.text3);
        textView1_num = (TextView) mActivity.findViewById(R.id.text1_num);
        textView2_num = (TextView) mActivity.findViewById(R.id.text2_num);
        textView3_num = (TextView) mActivity.findViewById(R.id.text3_num);
        my_shop_layout = (LinearLayout) mActivity
                .findViewById(R.id.my_shop_layout);
        my_wardrobe_layout = (LinearLayout) mActivity
                .findViewById(R.id.my_wardrobe_layout);
        my_gallery_layout = (LinearLayout) mActivity
                .findViewById(R.id.my_gallery_layout);

        personal_image = (ImageView) mActivity
                .findViewById(R.id.personal_image);
        red_point_chart = (ImageView) mActivity
                .findViewById(R.id.red_point_chart);
        layout1 = (LinearLayout) mActivity.findViewById(R.id.layout1);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a user the favourites screen gets the user ID; without one, login is
                // started with request code 18.
                if (tphoneuser != null) {
                    Intent intent = new Intent(mActivity,
                            FavoriteActivity.class);
                    intent.putExtra("phoneUserID", tphoneuser.getUserID());
                    startActivity(intent);
                } else {
                    // Request code 18 is shared by the login and settings screens;
                    // onActivityResult treats RESULT_OK from either the same way.
                    startActivityForResult(new Intent(mActivity,
                            LoginActivity.class), 18);
                }
            }
        });
        layout2 = (LinearLayout) mActivity.findViewById(R.id.layout2);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens followed shops without a login check.
                Intent mIntent = new Intent(mActivity,
                        SecondEntityFavoriteActivity.class);
                startActivity(mIntent);
            }
        });
        layout3 = (LinearLayout) mActivity.findViewById(R.id.layout3);
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tphoneuser != null) {
                    startActivity(new Intent(mActivity, FriendsActivity.class));
                } else {
                    startActivityForResult(new Intent(mActivity,
                            LoginActivity.class), 18);
                }
            }
        });

        // my_shop_layout was already looked up above; this second lookup assigns the same view
        // again.
        my_shop_layout = (LinearLayout) mActivity
                .findViewById(R.id.my_shop_layout);
        my_shop_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Routing: no user goes to login; user type other than 2 goes to the authority
                // prompt; type 2 with a nonzero secondEntityID and a missing entity or state 0
                // goes to the admin main screen; everything else goes to the edit-shop screen.
                // E.g. secondEntityID 5 with state 0 opens the admin screen, while state 2 opens
                // the edit screen.
                if (tphoneuser == null) {
                    startActivityForResult(new Intent(mActivity,
                            LoginActivity.class), 18);
                } else if (tphoneuser.getUserType() != 2) {
                    startActivity(new Intent(mActivity, AuthorityPromptActivity.class));
                } else {
                    if (tphoneuser.getSecondEntityID() != 0 && (sGsecondentity == null || sGsecondentity.getState() == 0)) {
                        startActivity(new Intent(mActivity, com.welbeno.aileguang.admin.MainActivity.class));
                    } else {
                        // Before the edit screen, a toast asks for more information when the
                        // entity is missing or its state is outside 0..3. The two checks cannot
                        // both be true, so at most one toast is shown.
                        if (sGsecondentity != null && (sGsecondentity.getState() < 0 || sGsecondentity.getState() > 3)) {
                            Toast.makeText(mActivity, R.string.admin_improve_information, Toast.LENGTH_SHORT).show();
                        }
                        if (sGsecondentity == null) {
                            Toast.makeText(mActivity, R.string.admin_improve_information, Toast.LENGTH_SHORT).show();
                        }

                        intent = new Intent(mActivity, EditShopInformationActivity.class);
                        // Passes HIDE_RETURN true to the edit-shop screen.
                        intent.putExtra("HIDE_RETURN", true);
                        startActivity(intent);
                    }
                }
            }
        });
        my_wardrobe_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tphoneuser != null) {
                    MyClothesPressActivity.launch(
                            mActivity, tphoneuser.getUserID());
                } else {
                    // Unlike the entries that use code 18, these entries start login without a
                    // request code, so onActivityResult never sees their result.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
        my_gallery_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tphoneuser != null) {
                    MyAlbumActivity.launch(mActivity,
                            tphoneuser.getUserID());
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });

        userLayout = (RelativeLayout) mActivity
                .findViewById(R.id.user_layout);
        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tphoneuser != null) {
                    Intent intent = new Intent(mActivity,
                            Register3Activity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        my_view_layout = (LinearLayout) mActivity
                .findViewById(R.id.my_view_layout);
        my_view_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tphoneuser != null) {
                    startActivity(new Intent(mActivity, MyViewActivity.class));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });

        my_topic_layout = (LinearLayout) mActivity
                .findViewById(R.id.my_topic_layout);
        my_topic_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens interactions without a login check.
                startActivity(new Intent(mActivity, MyInteractionActivity.class));
            }
        });

        my_personal_qrcode_layout = (LinearLayout) mActivity
                .findViewById(R.id.my_personal_qrcode_layout);
        my_personal_qrcode_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tphoneuser != null) {
                    startActivity(new Intent(mActivity, QRCodeMyViewActivity.class));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
        // 二维码扫描
        right_qrcode_layout = (LinearLayout) mActivity.findViewById(R.id.right_qrcode_layout);
        right_qrcode_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, QRCodeScannerActivity.class);
                startActivity(intent);
            }
        });
        settings_layout = (LinearLayout) mActivity.findViewById(R.id.settings_layout);
        settings_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings returning RESULT_OK triggers the login-out listener in
                // onActivityResult.
                startActivityForResult(new Intent(mActivity, SettingsActivity.class), 18);
            }
        });
        // On first creation tphoneuser is still null here, so the shop entry starts hidden until
        // refreshUI checks the user type again.
        if (tphoneuser != null && tphoneuser.getUserType() == 2) {
            my_shop_layout.setVisibility(View.VISIBLE);
        } else {
            my_shop_layout.setVisibility(View.GONE);
        }

        // refreshUI sets these same labels again when data arrives.
        textView1.setText(getString(R.string.collecting_goods));
        textView2.setText(getString(R.string.attention_shop));
        textView3.setText(getString(R.string.admin_my_friend_label));
    }

    private void initData() {
        // Defaults to area 2 when no area has been saved.
        areaID = sPref.getInt("areaid", 2);

        tphoneuser = UserManager.getInstance().getUser(mActivity);
        // With no user only the name line changes; the account line, photo and counts keep their
        // previous content, and no request is sent.
        if (tphoneuser == null) {
            userNameTextView.setText(getString(R.string.user_unregist));
        } else {
            userNameTextView.setText(tphoneuser.getNickName());
            userNumTextView.setText(getString(R.string.account)
                    + tphoneuser.getUserName());
            sessionKey = tphoneuser.getSessionkey();
            userID = tphoneuser.getUserID();
            secondEntityID = tphoneuser.getSecondEntityID();
            String photoUrl = Utils.getPhoneUserHeadUrl(tphoneuser
                    .getProfilePhotoURL());
            // Shows the default portrait until the image loads, at 300 by 300.
            ImageLoaderManager.displayImage(mActivity, personal_image, photoUrl,
                    R.drawable.portrait, 300, 300);

            getMyCenterInfor();
        }
    }

    /**
     * Each call cancels the previous request before issuing a new one. IDs are sent as strings
     * built with "" + int, e.g. userID 42 becomes "42".
     */
    private void getMyCenterInfor() {
        if (sPref.getBoolean("my_attention", false)) {
            myfollow = MY_ATTENTION;
        } else {
            myfollow = UN_MY_ATTENTION;
        }

        VolleyManager.cancelRequest(mRequest);
        mRequest = ApiFactory.getApi(mActivity).getMyCenterInfo(mActivity, sessionKey, "" + userID, "" + secondEntityID, myfollow, areaID,
                new Response.Listener<ApiResponse<MyCenterInfo>>() {
                    @Override
                    public void onResponse(ApiResponse<MyCenterInfo> res) {
                        // The body is only used when handleResponse accepts it; network errors go
                        // to the shared error listener.
                        if (ApiRequest.handleResponse(mActivity, res)) {
                            myCenterInfo = res.getObject();
                            refreshUI(myCenterInfo);
                        }
                    }
                }, ApiRequest.getErrorListener(mActivity));

    }

    /**
     * Runs from the center-info response and relies on tphoneuser set by the initData call that
     * sent the request.
     */
    private void refreshUI(MyCenterInfo obj) {
        if (tphoneuser.getUserType() == 2) {
            my_shop_layout.setVisibility(View.VISIBLE);
        } else {
            my_shop_layout.setVisibility(View.GONE);
        }

        textView1.setText(getString(R.string.collecting_goods));
        textView2.setText(getString(R.string.attention_shop));
        textView3.setText(getString(R.string.admin_my_friend_label));
        textView1_num.setText(Integer.toString(obj.getFavoriteCount()));
        textView2_num.setText(Integer.toString(obj.getAttentionCount()));
        textView3_num.setText(Integer.toString(obj.getFriendCount()));

        // System tips arrive as a JSON string inside the response and are parsed here; when the
        // result is null the plain icon is used and the chat point is hidden.
        GsystemTips sysObj = JSON.parseObject(obj.getSystemTips(),
                GsystemTips.class);

        if (sysObj != null) {
            Log.i("Log", "getMaxSystemID=" + sysObj.getMaxSystemID() + ",friendid="
                    + sysObj.getMaxFriendTipID());
        }
        // The key is per area, e.g. area 2 reads "2maxSystemMessageID". With a stored value of 10,
        // a server maximum of 12 gives the red icon, while 10 with friend tip ID 0 gives the plain
        // one. Any friend tip ID above 0 gives red regardless.
        String maxSystemMessageIDKey = areaID + "maxSystemMessageID";
        maxSystemMessageID = sPref.getInt(maxSystemMessageIDKey, 0);
        if (sysObj != null && (sysObj.getMaxSystemID() > maxSystemMessageID
                || sysObj.getMaxFriendTipID() > 0)) {
            mTopBar.setupRightView(R.drawable.personal_information_red,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(
                                    mActivity,
                                    SystemMessageActivity.class));
                        }
                    });

        } else {
            mTopBar.setupRightView(R.drawable.personal_information,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(
                                    mActivity,
                                    SystemMessageActivity.class));
                        }
                    });
        }
        boolean isShowRedForMy = false;

        // A chat ID above 0 marks unread chat. INVISIBLE keeps the point's space in the layout,
        // and the same flag is sent to the tab host for its "me" tab.
        if (sysObj != null && sysObj.getMaxChatID() > 0) {
            isShowRedForMy = true;
        }
        red_point_chart.setVisibility(isShowRedForMy ? View.VISIBLE
                : View.INVISIBLE);
        refreshTabRedPointOfMyListener.RefreshRedOfMy(isShowRedForMy);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 18 is handled; other results are ignored.
        switch (requestCode) {
            case 18:
                if (resultCode == Activity.RESULT_OK) {
                    if (loginOutListener != null) {
                        loginOutListener.LoginOut();
                    }

                }
                break;

            default:
                break;
        }
    }

}
