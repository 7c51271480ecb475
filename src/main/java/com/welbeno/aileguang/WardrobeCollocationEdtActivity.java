/*
 * Lets the user build an outfit of at most seven pictures and then hands it on to
 * EditCollocationActivity. The pictures come either from saved clothes checked on the wardrobe
 * pages or from new album and camera photos. The adapter behind the horizontal list holds the
 * current selection. Every add or removal pushes its count and list into both fragments and
 * rewrites the counter label, so the three stay in step. A two-page pager shows the wardrobe view
 * on page 0 and the wardrobe detail view on page 1, and the fragments' callbacks move between
 * them.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.adapter.SelWardrobeCollcationAdapter;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.core.CollocationPhotoChooser;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.fragment.WardrobeDetailFragment;
import com.welbeno.aileguang.fragment.WardrobeFragment;
import com.welbeno.aileguang.model.Clothes;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.CollocationInfo;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.model.WardrobeCollocationModel;
import com.welbeno.aileguang.ui.HorizontalListView;
import com.welbeno.aileguang.ui.StaticViewPager;
import com.otech.yoda.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WardrobeCollocationEdtActivity extends BaseActivity implements SelWardrobeCollcationAdapter.WardrobeCallBack,
        WardrobeDetailFragment.ItemCallBack, WardrobeDetailFragment.WardrobeDetailCallBack {


    /**
     * Request codes for EditCollocationActivity, picked in submitclick from mState; the switch in
     * onActivityResult also uses 1 and 2 for album and camera results, so these values must differ
     * from both.
     */
    private static final int REQUEST_EDIT = 10;
    private static final int REQUEST_ADD = 11;


    /**
     * Chooser handed to the wardrobe fragment; album (1) and camera (2) results are saved through
     * this one and read back by addimgfromphoto.
     */
    private CollocationPhotoChooser mphotochooser;
    private ImageView img_submit;
    private HorizontalListView listview;
    private SelWardrobeCollcationAdapter mAdapter;
    private TextView tv_count;
    private StaticViewPager vp_main;
    private List<Fragment> flist;
    private WardrobeFragment wordrobeobj;
    private WardrobeDetailFragment wardrobedetailobj;
    /**
     * Set once in onCreate from the incoming collocation ID and read only by submitclick to choose
     * the request code.
     */
    private CollocationState mState;
    private CollocationInfo curmodel;
    private Guser muser;
    /**
     * A second chooser, separate from mphotochooser, given only to the detail fragment;
     * onActivityResult never reads from it.
     */
    private CollocationPhotoChooser mPhotoChoorser;

    private enum CollocationState {
        isAdd, isModify
    }

    /**
     * Starts the editor with a freshly built CollocationInfo under the "model" extra; onCreate
     * reads that extra and picks add mode when its collocation ID is 0.
     */
    public static void NewCollocation(Context context) {
        Intent intent = new Intent(context, WardrobeCollocationEdtActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", new CollocationInfo());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wardrobecollocation_edt);
        UserManager usermanager = UserManager.getInstance();
        this.muser = usermanager.getUser(this);
        mphotochooser = new CollocationPhotoChooser(this);
        // The extras and the "model" entry are expected here. A collocation ID of 0 selects add
        // mode and any other value selects modify mode.
        curmodel = (CollocationInfo) getIntent().getExtras().getSerializable("model");
        if (curmodel.getClothesCollocationID() == 0) {
            mState = CollocationState.isAdd;
        } else {
            mState = CollocationState.isModify;
        }
        initview();
        initdata();

    }

    /**
     * Builds the selection list with the counter at 0 of 7, then creates both fragments and places
     * only their views into the pager; the fragments are used here through getView() rather than
     * through a fragment transaction.
     */
    private void initview() {
        img_submit = (ImageView) findViewById(R.id.img_collaction_ok);
        img_submit.setOnClickListener(new submitclick());
        listview = (HorizontalListView) findViewById(R.id.lv_collaction_main);
        tv_count = (TextView) findViewById(R.id.tv_collaction_count);
        String countstr = String.format(getString(R.string.collocation_label), 0, 7);
        tv_count.setText(countstr);
        // The adapter starts empty and initdata fills it from the model, so initview must run
        // before initdata.
        mAdapter = new SelWardrobeCollcationAdapter(this, new ArrayList<WardrobeCollocationModel>());
        listview.setAdapter(mAdapter);
        mAdapter.SetCallBack(this);
        vp_main = (StaticViewPager) findViewById(R.id.vp_collocation);
        wordrobeobj = new WardrobeFragment(this, mLoadingDialog, mphotochooser);
        wordrobeobj.SetCallBack(new wfcallback());
        View wordrobeview = wordrobeobj.getView();
        List<View> vlist = new ArrayList<View>();
        vlist.add(wordrobeview);
        mPhotoChoorser = new CollocationPhotoChooser(this);
        wardrobedetailobj = new WardrobeDetailFragment(this, mLoadingDialog, mPhotoChoorser, WardrobeDetailFragment.FormType.fromCollocation,
                muser, this.muser.getUserID());
        // The detail fragment starts with no clothes list of its own; which photos count as
        // selected comes later from SetCollocationList.
        wardrobedetailobj.SetClothesList(new ArrayList<Clothes>());
        wardrobedetailobj.SetICallBack(this);
        wardrobedetailobj.SetCallBack(this);
        vlist.add(wardrobedetailobj.getView());

        // Page order matters: ShowWardrobeDetail moves to index 1 for the detail view, and onBack
        // and the edit results move to index 0 for the wardrobe view.
        MyPager pageadapter = new MyPager(vlist);
        vp_main.setAdapter(pageadapter);
        vp_main.setCurrentItem(0);
    }

    /**
     * Loads the model's saved items into the adapter, then gives the detail fragment the count and
     * list so its checks match. For example, three saved items make the label show 3 of 7.
     */
    private void initdata() {
        mAdapter.SetList(curmodel.getDetaillist());
        if (wardrobedetailobj != null) {
            wardrobedetailobj.Setselcount(mAdapter.getCount());
            wardrobedetailobj.SetCollocationList(mAdapter.GetList());
            String countstr = String.format(getString(R.string.collocation_label), String.valueOf(mAdapter.getCount()), 7);
            tv_count.setText(countstr);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        // Codes 1 and 2 are photo picks that add one local item, and the others are the edit
        // screen's results. A failed save shows the photo error toast, and a cancelled pick is
        // ignored.
        switch (requestCode) {
            case 1:
                if (mphotochooser != null && resultCode == Activity.RESULT_OK) {
                    try {
                        this.mphotochooser.SaveAlbumPhoto(this, data.getData());
                        addimgfromphoto();
                    } catch (Exception ex) {
                        Toast.makeText(this, R.string.wardrobe_photoerror, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                if (this.mphotochooser != null && resultCode == Activity.RESULT_OK) {
                    try {
                        this.mphotochooser.SaveCarmeraPhoto(this);
                        addimgfromphoto();
                    } catch (Exception ex) {
                        Toast.makeText(this, R.string.wardrobe_photoerror, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Result code 10 brings back only a new "collocationname". The name is stored on
            // curmodel, the wardrobe page returns to its normal state and the pager goes to page 0
            // so editing can go on. RESULT_OK instead closes this screen.
            case REQUEST_EDIT:
                if (resultCode == 10 && wordrobeobj != null) {
                    this.curmodel.setClothesCollocationName(data.getExtras().getString("collocationname"));
                    wordrobeobj.setnormalstate();
                    vp_main.setCurrentItem(0);
                }
                if (resultCode == Activity.RESULT_OK) {
                    // For an edit, the returned model replaces curmodel and is sent back as the
                    // "model" extra to whoever started this activity.
                    this.curmodel = (CollocationInfo) data.getExtras().getSerializable("model");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", curmodel);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case REQUEST_ADD:
                if (resultCode == 10 && wordrobeobj != null) {
                    this.curmodel.setClothesCollocationName(data.getExtras().getString("collocationname"));
                    wordrobeobj.setnormalstate();
                    vp_main.setCurrentItem(0);
                }
                if (resultCode == Activity.RESULT_OK) {
                    // For a new outfit, only RESULT_OK is returned, with no data.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;

        }
    }

    /**
     * Turns the file the chooser just saved into a local item, using the file path as URL and the
     * file name as picture name. No picture ID or net flag is set here, unlike items built from
     * checked clothes. A missing file or a path that is not a file shows the photo error.
     */
    private void addimgfromphoto() {
        File imageFile = this.mphotochooser.getFilePhotoFile();
        if (imageFile != null && imageFile.exists() && imageFile.isFile()) {
            try {
                WardrobeCollocationModel amodel = new WardrobeCollocationModel();
                amodel.setUrl(imageFile.getPath());
                amodel.setPicturename(imageFile.getName());
                // Compression runs before the item is added, so a failure skips the add. Any
                // Throwable here is printed and shows the photo error toast.
                BitmapUtils.compressImage(new File(amodel.getUrl()), 200, 200, 100);
                addcollocationimg(amodel);
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(this, R.string.wardrobe_photoerror, Toast.LENGTH_SHORT).show();
            } catch (Throwable ex) {
                ex.printStackTrace();
                Toast.makeText(this, R.string.wardrobe_photoerror, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, R.string.wardrobe_photoerror, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shared entry point for photo items and checked clothes, so the seven-item cap holds for
     * both. With 6 selected, the item is added, both fragments get count 7 and the label shows 7
     * of 7. The next call sees 7, adds nothing and shows the max message.
     */
    public void addcollocationimg(WardrobeCollocationModel amodel) {
        if (mAdapter.getCount() < 7) {
            mAdapter.addItem(amodel);
            if (wardrobedetailobj != null) {
                wardrobedetailobj.Setselcount(mAdapter.getCount());
                wardrobedetailobj.SetCollocationList(mAdapter.GetList());
            }
            if (wordrobeobj != null) {
                wordrobeobj.Setselcount(mAdapter.getCount());
                wordrobeobj.SetCollocationList(mAdapter.GetList());
            }
            String countstr = String.format(getString(R.string.collocation_label), String.valueOf(mAdapter.getCount()), 7);
            tv_count.setText(countstr);
        } else {
            String msgstr = String.format(getString(R.string.collocation_max), 7);
            Toast.makeText(this, msgstr, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the adapter's delete callback, refreshing both fragments and the label from the
     * adapter's current count and list rather than from node. A positive picture ID marks an item
     * from saved clothes, and that photo's check is cleared on the detail page so both views
     * agree.
     */
    @Override
    public void onDeleteItem(WardrobeCollocationModel node) {
        if (wardrobedetailobj != null) {
            wardrobedetailobj.Setselcount(mAdapter.getCount());
            wardrobedetailobj.SetCollocationList(mAdapter.GetList());
        }
        if (wordrobeobj != null) {
            wordrobeobj.Setselcount(mAdapter.getCount());
            wordrobeobj.SetCollocationList(mAdapter.GetList());
        }
        if (node.getPictureid() > 0 && wardrobedetailobj != null) {
            wardrobedetailobj.uncheckitem(node.getPictureid());
        }
        String countstr = String.format(getString(R.string.collocation_label), String.valueOf(mAdapter.getCount()), 7);
        tv_count.setText(countstr);
    }

    /**
     * A checked clothes photo becomes a network item keyed by its photo ID, with the small image
     * URL, and is added through the cap. An unchecked one is removed from the adapter by that same
     * ID before both fragments and the label are refreshed.
     */
    @Override
    public void onItemClick(ClothesDetail node) {
        if (node.isChecked()) {
            WardrobeCollocationModel amodel = new WardrobeCollocationModel();
            amodel.setNetpicture(true);
            amodel.setPictureid(node.getClothesPhotoID());
            amodel.setUrl(Utils.getClothesImgUrlSmall(node.getClothesPhotoName()));
            amodel.setPicturename(node.getClothesPhotoName());
            addcollocationimg(amodel);
        } else {
            mAdapter.removeitem(node.getClothesPhotoID());
            if (wardrobedetailobj != null) {
                wardrobedetailobj.Setselcount(mAdapter.getCount());
                wardrobedetailobj.SetCollocationList(mAdapter.GetList());
            }
            if (wordrobeobj != null) {
                wordrobeobj.Setselcount(mAdapter.getCount());
                wordrobeobj.SetCollocationList(mAdapter.GetList());
            }
            String countstr = String.format(getString(R.string.collocation_label), String.valueOf(mAdapter.getCount()), 7);
            tv_count.setText(countstr);
        }
    }


    /**
     * An empty selection only shows a message. Otherwise the adapter's list is copied into
     * curmodel before launching, so the edit screen receives the current pictures. The request
     * code tells onActivityResult whether to return the saved model or just RESULT_OK.
     */
    private class submitclick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (mAdapter.GetList().size() == 0) {
                Toast.makeText(WardrobeCollocationEdtActivity.this, getString(R.string.collocation_listnull), Toast.LENGTH_SHORT).show();
            } else {
                curmodel.setDetaillist(mAdapter.GetList());
                Intent intent = new Intent(WardrobeCollocationEdtActivity.this, EditCollocationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", curmodel);
                intent.putExtras(bundle);
                if (mState == CollocationState.isAdd) {
                    startActivityForResult(intent, REQUEST_ADD);
                } else {
                    startActivityForResult(intent, REQUEST_EDIT);
                }
            }
        }
    }

    /**
     * Pager over a fixed set of views, copied once in the constructor. Each page adds and returns
     * its own view object, so isViewFromObject can compare by identity.
     */
    private class MyPager extends PagerAdapter {
        private List<View> ilist;

        public MyPager(List<View> plist) {
            this.ilist = new ArrayList<View>(plist);
        }

        @Override
        public int getCount() {
            return ilist.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(ilist.get(position));
            return ilist.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(ilist.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Receives the wardrobe page's events. Loading and errors go through the activity's loading
     * dialog, choosing a wardrobe opens page 1, and clothes clicks follow the same cap and syncing
     * as onItemClick above.
     */
    private class wfcallback implements WardrobeFragment.WardrobeFragmentCallBack {

        @Override
        public void onWardrobeFragmentStartLoad() {
            startLoading();
        }

        @Override
        public void onWardrobeFragmentStopLoad() {
            stopLoading();
        }

        @Override
        public Response.ErrorListener onError() {
            return ApiRequest.getErrorListener(WardrobeCollocationEdtActivity.this, mLoadingDialog);
        }

        @Override
        public void onAddPhoto(WardrobeCollocationModel model) {

        }

        /**
         * The type is set before switching to page 1 and calling Show(), so the detail page
         * appears for the wardrobe just chosen.
         */
        @Override
        public void ShowWardrobeDetail(int clothesid, String clothesname) {
            wardrobedetailobj.SetWardrobeType(clothesid, clothesname);
            vp_main.setCurrentItem(1);
            wardrobedetailobj.Show();
        }

        /**
         * Back first leaves the wardrobe page's search state; the activity closes only when that
         * page is already in another state.
         */
        @Override
        public void onBack() {
            if (wordrobeobj != null) {
                if (wordrobeobj.getpagestate() == WardrobeFragment.PageState.searchdatda) {
                    wordrobeobj.setnormalstate();
                } else {
                    finish();
                }
            }
        }

        @Override
        public void onItemClick(ClothesDetail node) {
            if (node.isChecked()) {
                WardrobeCollocationModel amodel = new WardrobeCollocationModel();
                amodel.setNetpicture(true);
                amodel.setPictureid(node.getClothesPhotoID());
                amodel.setUrl(Utils.getClothesImgUrlSmall(node.getClothesPhotoName()));
                amodel.setPicturename(node.getClothesPhotoName());
                addcollocationimg(amodel);
            } else {
                // Unchecking here refreshes both pages and the counter.
                mAdapter.removeitem(node.getClothesPhotoID());
                if (wardrobedetailobj != null) {
                    wardrobedetailobj.Setselcount(mAdapter.getCount());
                    wardrobedetailobj.SetCollocationList(mAdapter.GetList());
                }
                if (wordrobeobj != null) {
                    wordrobeobj.Setselcount(mAdapter.getCount());
                    wordrobeobj.SetCollocationList(mAdapter.GetList());
                }
                String countstr = String.format(getString(R.string.collocation_label), String.valueOf(mAdapter.getCount()), 7);
                tv_count.setText(countstr);
            }
        }
    }

    /**
     * Loading events from the detail fragment share the activity's loading indicator with the
     * wardrobe page.
     */
    @Override
    public void onStartLoad() {
        startLoading();
    }

    @Override
    public void onStopLoad() {
        stopLoading();
    }

    /**
     * Back from the detail page returns to page 0 and shows the wardrobe page again rather than
     * closing the activity.
     */
    @Override
    public void onBack() {
        vp_main.setCurrentItem(0);
        if (wordrobeobj != null) {
            wordrobeobj.Show();
        }
    }
}
