/*
 * Shows the stored introduction and agenda of one exhibition as HTML-formatted text. onCreate
 * reads the id, builds the views and gives withExhibition a Runnable that runs initData, which
 * reads the exhibition from TexhibitionDao and fills both text views.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.TexhibitionDao;
import com.welbeno.aileguang.model.Texhibition;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

/**
 * 展会信息
 * 
 */
public class ExhibitionInfoActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener {
	
	public static void launch(Context context, int id) {
		Intent intent = new Intent(context, ExhibitionInfoActivity.class);
		intent.putExtra("extra_id", id);
		context.startActivity(intent);
	}

	private TexhibitionDao mTexhibitionDao;
	private int mId;
	
	private MyTopBar mTopBar;
	private TextView mContentInfo;
	private TextView mContentDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exhibition_info);
		
		mId = getIntent().getIntExtra("extra_id", -1);
		mTexhibitionDao = DaoFactory.create(this, TexhibitionDao.class);
		
		initViews();
		withExhibition(mId, new Runnable() {
			@Override
			public void run() {
				initData();
			}
		});
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mContentInfo = (TextView) findViewById(R.id.contentInfo);
		mContentDate = (TextView) findViewById(R.id.contentDate);
	}
	
	private void initData() {
		// Runs once the fair is stored: during onCreate when it was, else when the server has answered.
		Texhibition bean = mTexhibitionDao.findByExhibitionId(mId);
		// With no stored record both views keep their layout text.
		if (bean != null) {
			String info = bean.getIntroduction();
			String date = bean.getAgenda();
			// Html.fromHtml turns the stored markup into styled text, so tags in the introduction
			// and agenda are rendered rather than shown literally.
			mContentInfo.setText(Html.fromHtml(info));
			mContentDate.setText(Html.fromHtml(date));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}
}
