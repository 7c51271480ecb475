/*
 * Shows the activity_main_old layout with a MyTopBar; initData and the click switch are empty, so
 * it only displays that layout.
 */
package com.welbeno.aileguang;

import android.os.Bundle;
import android.view.View;

import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

public class MainActivity extends BaseActivity implements
		TopBar.BackAware, View.OnClickListener {
	private MyTopBar mTopBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_old);
		initViews();
		initData();
	}
	
	
	private void initViews() {
		mTopBar = new MyTopBar(this);
	}


	private void initData() {
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
}
