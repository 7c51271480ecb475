/*
 * Shows a titled list of strings with one entry marked as selected, and returns the tapped entry
 * to the caller as the activity result code.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welbeno.aileguang.adapter.ListViewAdapter;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

public class SelectListActivity extends BaseActivity implements TopBar.BackAware, AdapterView.OnItemClickListener
{

	private MyTopBar mTopBar;
	private ListView mListView;

	private String mTitle;
	private String[] mItems;
	private int mSelectIndex;
	
	private static final String EXTRA_ITEMS = "extra_items";
	private static final String EXTRA_INDEX = "extra_index";
	private static final String EXTRA_CODE = "extra_code";

	public static void launch(Activity activity, String title, String[] items,
			int selectIndex, int requestCode)
	{
		Intent it = new Intent(activity, SelectListActivity.class);
		// The title travels under the literal key "extra_name", which onCreate reads back.
		it.putExtra("extra_name", title);
		it.putExtra(EXTRA_ITEMS, items);
		it.putExtra(EXTRA_INDEX, selectIndex);
		it.putExtra(EXTRA_CODE, requestCode);
		activity.startActivityForResult(it, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_list);
		mTitle = getIntent().getStringExtra("extra_name");
		mItems = getIntent().getStringArrayExtra(EXTRA_ITEMS);
		// An absent index becomes -1, which is passed to ListViewAdapter unchanged.
		mSelectIndex = getIntent().getIntExtra(EXTRA_INDEX, -1);
		initViews();
		initData();
	}

	private void initViews()
	{
		mTopBar = new MyTopBar(this);
		mTopBar.getRightView().setVisibility(View.GONE);
		
		mListView=(ListView)findViewById(R.id.listview);

	}

	private void initData()
	{
		mTopBar.setTitleText( mTitle);
		mListView.setAdapter(new ListViewAdapter(this,mItems,mSelectIndex));
		mListView.setOnItemClickListener(this);
	
		
	}

	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The result code is position plus one, so the first item gives 1 and stays distinct from
		// RESULT_CANCELED (0) and RESULT_OK (-1); tapping the third item gives 3. No result Intent
		// is set, and leaving with back reports RESULT_CANCELED.
		setResult(position + 1);	
		finish();
	}

}
