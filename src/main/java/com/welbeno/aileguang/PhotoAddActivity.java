/*
 * Photo-adding screen: on creation it reads the current user, inflates the layout and builds the
 * top bar with a title and a confirm button. The confirm button and the choose area both use this
 * activity as their click listener, so their clicks go through onClick, which switches on the view
 * ID.
 */
package com.welbeno.aileguang;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.FloatingLayout;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

public class PhotoAddActivity extends BaseActivity implements
        TopBar.BackAware, View.OnClickListener {
    private MyTopBar mTopBar;
    private Guser guser;
    private LinearLayout layout_choose;
    private FloatingLayout tagsLayoutImage;
    private LinearLayout tagsImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_add);
        guser = UserManager.getInstance().getUser(PhotoAddActivity.this);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mTopBar.setTitleText(getString(R.string.photoadd_title));
        // The confirm button shares the activity's onClick with the choose area.
        mTopBar.setupRightView(getString(R.string.dialog_ok), this);
        layout_choose = (LinearLayout) findViewById(R.id.layout_choose);
        layout_choose.setOnClickListener(this);
        tagsImage = (LinearLayout) findViewById(R.id.tagsImage);
        tagsLayoutImage = (FloatingLayout) findViewById(R.id.tagsLayoutImage);
    }

    @Override
    public void onClick(View v) {
        // Has only a default branch, so every view ID returns here.
        switch (v.getId()) {
        default:
            return;
        }
    }
}
