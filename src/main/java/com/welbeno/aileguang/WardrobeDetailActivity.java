/*
 * Hosts the detail view of one wardrobe, built from a WardrobeDetailFragment in wardrobe mode. The
 * fragment receives a clothes press ID, its name, the viewed user's ID and the clothes list that
 * Show passes as extras. The fragment's callbacks drive navigation: back closes the screen, an
 * auth request opens WardrobeAuthActivity, and adding clothes opens EditWardrobeDetail for a
 * result. The list is refreshed on every resume, and after a successful edit the fragment switches
 * to picture mode.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.welbeno.aileguang.core.CollocationPhotoChooser;
import com.welbeno.aileguang.core.PhotoChooser;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.fragment.WardrobeDetailFragment;
import com.welbeno.aileguang.model.Clothes;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.Guser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WardrobeDetailActivity extends BaseActivity implements WardrobeDetailFragment.WardrobeDetailCallBack, PhotoChooser.WardrobeAuthCallBack {
    private static final int REQUEST_EDIT = 10;


    private WardrobeDetailFragment fobj;
    private int clothesId;
    private String clothesname;
    private int viewuserid;
    private List<Clothes> clotheslist;
    private Guser muser;
    private CollocationPhotoChooser mPhotoChoorser;

    /**
     * The list is cast to Serializable before going into the bundle, so it must be a serializable
     * List such as ArrayList or the cast fails.
     */
    public static void Show(Context context, int clothesid, String clothesname, int viewuserid, List<Clothes> clotheslist) {


        Bundle bundle = new Bundle();
        bundle.putSerializable("clotheslist", (Serializable) clotheslist);
        Intent intent = new Intent(context, WardrobeDetailActivity.class);
        intent.putExtra("clothesid", clothesid);
        intent.putExtra("clothesname", clothesname);
        intent.putExtra("viewuserid", viewuserid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        UserManager usermanager = UserManager.getInstance();
        this.muser = usermanager.getUser(this);
        // Missing IDs default to 0. The clothes list is copied into a new ArrayList, so later
        // changes to it stay within this activity.
        this.clothesId = getIntent().getExtras().getInt("clothesid", 0);
        this.clothesname = getIntent().getExtras().getString("clothesname");
        this.viewuserid = getIntent().getExtras().getInt("viewuserid", 0);
        this.clotheslist = new ArrayList<Clothes>((List) getIntent().getSerializableExtra("clotheslist"));
        setContentView(R.layout.activity_wardrobe_detaill);
        RelativeLayout ll_main = (RelativeLayout) findViewById(R.id.rl_wardrobedetail_main);
        mPhotoChoorser = new CollocationPhotoChooser(this);
        // Auth requests raised by this chooser come back to onShowAuth.
        mPhotoChoorser.SetAuthCallBack(this);
        fobj = new WardrobeDetailFragment(this, this.mLoadingDialog, mPhotoChoorser,
                WardrobeDetailFragment.FormType.fromWardrobe, this.muser, viewuserid);
        fobj.SetClothesList(clotheslist);
        fobj.SetCallBack(this);
        fobj.SetWardrobeType(clothesId, clothesname);
        // Only the fragment's view is used; it is added straight into the root layout.
        ll_main.addView(fobj.getView());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int halfWidth = (int) (dm.widthPixels * 0.5);
        switch (requestCode) {
            case REQUEST_EDIT:
                if (resultCode == Activity.RESULT_OK) {
                    // A saved edit switches the fragment to picture mode; any other result leaves
                    // it as it was.
                    this.fobj.SetPictureMode(true);
                }
                break;


        }
    }

    /**
     * Maps the fragment's season filter to an ID: spring gives 1, summer 2, winter 3, and any
     * other value keeps 0, so isSummer sends season 2. The new ClothesDetail carries this
     * wardrobe's ID and name with an empty photo name, and travels with the clothes list to
     * EditWardrobeDetail.
     */
    private void startwardrobeedt() {
        int seasonid = 0;
        switch (fobj.GetSeasonType()) {
            case isSpring:
                seasonid = 1;
                break;
            case isSummer:
                seasonid = 2;
                break;
            case isWinter:
                seasonid = 3;
                break;
        }
        Bundle bundle = new Bundle();
        ClothesDetail model = new ClothesDetail();
        model.setClothesPressID(clothesId);
        model.setClothesPressName(clothesname);
        model.setSeason(seasonid);
        model.setClothesPhotoName("");
        bundle.putSerializable("clotheslist", (Serializable) clotheslist);
        bundle.putSerializable("clothesmodel", model);
        Intent intent = new Intent(this, EditWardrobeDetail.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fobj != null) {
            // Runs on every resume, which includes returning from EditWardrobeDetail or
            // WardrobeAuthActivity.
            fobj.reflist(false);
        }
    }

    @Override
    public void onStartLoad() {
        startLoading();
    }

    @Override
    public void onStopLoad() {
        stopLoading();
    }

    @Override
    public void onBack() {
        finish();
    }


    @Override
    public void onShowAuth() {
        Intent intent = new Intent(this, WardrobeAuthActivity.class);
        // The auth screen gets this wardrobe's clothes press ID under "clothespressid".
        intent.putExtra("clothespressid", clothesId);
        startActivity(intent);
    }

    @Override
    public void onNewWardrobe() {
        startwardrobeedt();
    }
}
