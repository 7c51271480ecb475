/*
 * Shows a group's summary from a GebagDetail passed as a serialized extra, with no network
 * request. initViews looks up the views, then initData loads the logo image and fills the name,
 * the item count and a text block built from close time, send time, first entity name and
 * introduction.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.GebagDetail;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

public class EBagInformationActivity extends BaseFragmentActivity implements TopBar.BackAware {
	private MyTopBar mTopBar;
	private ImageView image_head;
	private TextView bag_name, bag_count, bag_detail;
	/**
	 * Read from the launch Intent; it must be non-null, since initData reads it directly.
	 */
	private GebagDetail mGebagDetail;

	public static void launch(Context context, GebagDetail mGebagDetail) {
		Intent intent = new Intent();
		intent.setClass(context, EBagInformationActivity.class);
		Bundle budle = new Bundle();
		// The key "GebagDetail" must match the one read in onCreate.
		budle.putSerializable("GebagDetail", mGebagDetail);
		intent.putExtras(budle);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle saveStateBundle) {
		super.onCreate(saveStateBundle);
		setContentView(R.layout.activity_ebag_info_detail);
		mGebagDetail = (GebagDetail) getIntent().getSerializableExtra("GebagDetail");

		initViews();
		initData();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		image_head = (ImageView) findViewById(R.id.image_head);
		bag_name = (TextView) findViewById(R.id.bag_name);

		bag_count = (TextView) findViewById(R.id.bag_count);
		bag_detail = (TextView) findViewById(R.id.bag_detail);
	}

	private void initData() {
		mTopBar.setTitleText("");
		String logoUrl = Utils.getEbagUrl(mGebagDetail.getPhotoURL());
		// Loaded at 180 by 180 with default_head as the placeholder.
		ImageLoaderManager.displayImage(this, image_head, logoUrl, R.drawable.default_head, 180, 180);
		bag_name.setText(mGebagDetail.getGroupName());

		bag_count.setText(String.format("商品数量：%d件", mGebagDetail.getCountComm()));

		// Each label line is always present and its value is appended only when non-null; with
		// close time null and send time "X", the text reads the bare close-time label, then the
		// send-time label followed by X, then the first-entity line.
		String info = "";

		if (mGebagDetail.getCloseTime() != null) {
			info += getString(R.string.closeTime) + mGebagDetail.getCloseTime();
		} else {
			info += getString(R.string.closeTime);
		}
		if (mGebagDetail.getSendTime() != null) {
			info += "\n" + getString(R.string.sendTime) + mGebagDetail.getSendTime();
		} else {
			info += "\n" + getString(R.string.sendTime);
		}
		if (mGebagDetail.getFirstEntityName() != null) {
			info += "\n" + getString(R.string.firstEntityName) + mGebagDetail.getFirstEntityName();
		} else {
			info += "\n" + getString(R.string.firstEntityName);
		}
		String introduction = mGebagDetail.getIntroduction();
		// The introduction is added as a last line only when it holds something other than
		// whitespace.
		if (introduction != null && !introduction.trim().equals("")) {
			info += "\n" + introduction;
		}
		bag_detail.setText(info);
	}
}
