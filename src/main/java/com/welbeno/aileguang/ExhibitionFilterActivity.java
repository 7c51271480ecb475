/*
 * Shows the sub-industries under an exhibition's industry in a grid and hands the one tapped back
 * to the caller as an activity result. onCreate checks the exhibition id from the intent, builds
 * the DAOs and views, then gives withExhibition a Runnable that starts LoadDataTask. The task
 * looks up the exhibition, takes its industry id and loads the industries whose parent is that id;
 * onPostExecute fills the grid adapter. The location chooser dialog only updates the location
 * label and does not become part of the returned result.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.aileguang.adapter.GoodsTypeAdapter;
import com.welbeno.aileguang.core.LocationChooser;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.TexhibitionDao;
import com.welbeno.aileguang.dao.TindustryDao;
import com.welbeno.aileguang.model.LocationBean;
import com.welbeno.aileguang.model.Texhibition;
import com.welbeno.aileguang.model.Tindustry;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.TaskUtils;

import java.util.List;

/**
 * 展会 筛选
 * 
 */
public class ExhibitionFilterActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener,
		AdapterView.OnItemClickListener {

	public static final String EXTRA_INDUSTRY_ID = "extra_industry_id";

	/**
	 * A requestCode of -1 starts the screen with startActivity, so no result reaches the caller;
	 * any other value uses startActivityForResult, which the choice made in onItemClick needs.
	 * Example: launch(a, 12, 5, 3) returns the picked industry to a under request code 3.
	 */
	public static void launch(Activity context, int id, int industryId, int requestCode) {
		Intent intent = new Intent(context, ExhibitionFilterActivity.class);
		intent.putExtra("extra_id", id);
		intent.putExtra(EXTRA_INDUSTRY_ID, industryId);
		if(requestCode != -1){
			context.startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

	private TindustryDao mTindustryDao;
	private TexhibitionDao mTexhibitionDao;
	private int mExhibitionId;
	private int mIndustryId;
	private LocationChooser mLocationChooser;

	private MyTopBar mTopBar;
	private TextView mLocation;
	private GridView mGridView;

	private GoodsTypeAdapter mAdapter;

	private LoadDataTask mLoadDataTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filter);

		mExhibitionId = getIntent().getIntExtra("extra_id", -1);
		mIndustryId = getIntent().getIntExtra(EXTRA_INDUSTRY_ID, -1);
		// An absent or non-positive exhibition id closes the screen before any DAO or view is
		// created, so later code can rely on mExhibitionId being greater than zero.
		if (mExhibitionId <= 0) {
			Toast.makeText(getApplicationContext(), "无效的展位ID", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		mTindustryDao = DaoFactory.create(this, TindustryDao.class);
		mTexhibitionDao = DaoFactory.create(this, TexhibitionDao.class);
		mLocationChooser = new LocationChooser(this);

		initViews();
		withExhibition(mExhibitionId, new Runnable() {
			@Override
			public void run() {
				initData();
			}
		});
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);

		mLocation = (TextView) findViewById(R.id.location);
		if (mLocation != null) {
			mLocation.setOnClickListener(this);
		}

		mGridView = (GridView) findViewById(R.id.gridView);
		mAdapter = new GoodsTypeAdapter(this);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(this);
	}

	private void initData() {
		// The previous task, if any, goes to TaskUtils.cancelTaskInterrupt before mLoadDataTask is
		// replaced, so the field always refers to the newest load.
		TaskUtils.cancelTaskInterrupt(mLoadDataTask);
		mLoadDataTask = new LoadDataTask();
		mLoadDataTask.execute(mExhibitionId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.location:
			chooseLocation();
			break;
		}
	}

	private void chooseLocation() {
		mLocationChooser.show(new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				LocationBean[] locations = mLocationChooser.getLocations();
				// The chooser's selection must hold at least three entries; otherwise the click is
				// ignored and the dialog stays open.
				if (locations == null || locations.length < 3) {
					return;
				}
				LocationBean p = locations[0];
				LocationBean city = locations[1];
				// Province and city are both required; if either is missing a toast is shown and
				// the dialog is not dismissed, so the user can finish choosing.
				if (p == null) {
					Toast.makeText(getApplicationContext(), "请选择省份", Toast.LENGTH_SHORT).show();
				} else if (city == null) {
					Toast.makeText(getApplicationContext(), "请选择城市", Toast.LENGTH_SHORT).show();
				} else {
					String text = Utils.formatLocations(locations);
					// An empty formatted string falls back to the hint text instead of leaving the
					// label blank.
					if (!TextUtils.isEmpty(text)) {
						mLocation.setText(text);
					} else {
						mLocation.setText(R.string.filter_location_hint);
					}
					dialog.dismiss();
				}
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Tindustry item = (Tindustry) mAdapter.getItem(position);
		if (item != null) {
			int industryId = item.getIndustryID();
			
			// return the chosen industry to the caller
			Intent data = new Intent();
			// The result reuses the "extra_id" key, but here it carries the industry id, not the
			// exhibition id that launch put under the same key.
			data.putExtra("extra_id", industryId);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	class LoadDataTask extends AsyncTask<Integer, Integer, List<Tindustry>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			startLoading();
		}

		@Override
		protected List<Tindustry> doInBackground(Integer... params) {
			int exhibitionId = params[0];
			Texhibition bean = mTexhibitionDao.findByExhibitionId(exhibitionId);
			if (bean != null) {
				// Overwrites the industry id read from the intent with the one stored on the
				// exhibition, so the intent value never decides what is listed.
				mIndustryId = bean.getIndustryID();
				return mTindustryDao.findListByParentID(mIndustryId);
			}
			// An unknown exhibition yields null, which onPostExecute turns into a no-data toast
			// while the grid keeps its current contents.
			return null;
		}

		@Override
		protected void onPostExecute(List<Tindustry> result) {
			stopLoading();

			if (result != null) {
				mAdapter.refresh(result);
			} else {
				Toast.makeText(getApplicationContext(), "暂无展会数据，请稍候刷新", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
