/*
 * Template activity: onCreate sets its layout, then initViews creates the top bar and initData
 * does nothing yet. onClick switches on the view id but handles no ids.
 */
package com.welbeno.aileguang;

import android.os.Bundle;
import android.view.View;

import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

/**
 * <p>
 * 模板Activity类
 * <p>
 */
public class _Activity extends BaseActivity implements TopBar.BackAware, View.OnClickListener {

	private MyTopBar mTopBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_);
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
