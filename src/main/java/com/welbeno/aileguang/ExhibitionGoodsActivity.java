/*
 * Lists the industries under the industry id from the intent and leads from them, or from a typed
 * keyword, to ExhibitionGoodsResultActivity for the same exhibition. onCreate checks both ids,
 * opens TindustryDao directly on the MyDatabase open helper, builds the views and starts
 * LoadDataTask, whose result fills the grid. A tile tap passes that industry's id and name; the
 * search button passes -1 and a keyword, which the result screen reads as keyword mode.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.welbeno.aileguang.adapter.GoodsTypeAdapter;
import com.welbeno.aileguang.dao.TindustryDao;
import com.welbeno.aileguang.db.MyDatabase;
import com.welbeno.aileguang.model.Tindustry;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;
import com.otech.yoda.utils.TaskUtils;

import java.util.List;

/**
 * 展会 展品浏览
 * 
 */
public class ExhibitionGoodsActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener,
				AdapterView.OnItemClickListener {

	public static final String EXTRA_INDUSTRY_ID = "extra_industry_id";
	
	public static void launch(Context context, int id, int industryId) {
		Intent intent = new Intent(context, ExhibitionGoodsActivity.class);
		intent.putExtra("extra_id", id);
		intent.putExtra(EXTRA_INDUSTRY_ID, industryId);
		context.startActivity(intent);
	}

	private TindustryDao mTindustryDao;
	private int mExhibitionId;
	private int mIndustryId;

	private MyTopBar mTopBar;
	private GridView mGridView;
	private EditText mSearchInput;
	private ImageButton mSearchButton;

	private GoodsTypeAdapter mAdapter;

	private LoadDataTask mLoadDataTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exhibition_goods);

		mExhibitionId = getIntent().getIntExtra("extra_id", -1);
		mIndustryId = getIntent().getIntExtra(EXTRA_INDUSTRY_ID, -1);
		if (mExhibitionId <= 0) {
			Toast.makeText(getApplicationContext(), "无效的展位ID", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		// Unlike a bad exhibition id, a non-positive industry id only warns: the screen stays open
		// and the load still runs with that id.
		if (mIndustryId <= 0) {
			Toast.makeText(getApplicationContext(), "无效的行业ID", Toast.LENGTH_SHORT).show();
		}

		mTindustryDao = new TindustryDao(MyDatabase.getInstance(this).getOpenHelper());

		initViews();
		initData();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);

		mSearchInput = (EditText) findViewById(R.id.searchInput);
		mSearchButton = (ImageButton) findViewById(R.id.searchBtn);
		mSearchButton.setOnClickListener(this);

		mGridView = (GridView) findViewById(R.id.gridView);
		mAdapter = new GoodsTypeAdapter(this);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(this);
	}

	private void initData() {
		// Same replace-and-cancel step as the filter screen, but the task argument here is the
		// industry id, not the exhibition id.
		TaskUtils.cancelTaskInterrupt(mLoadDataTask);
		mLoadDataTask = new LoadDataTask();
		mLoadDataTask.execute(mIndustryId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.searchBtn:
			// The keyword is trimmed first, so input of only spaces counts as empty and shows the
			// prompt instead of searching.
			String keyword = mSearchInput.getText().toString().trim();
			if(!TextUtils.isEmpty(keyword)){
				// Industry id -1 together with a null name makes the result screen choose keyword
				// mode.
				ExhibitionGoodsResultActivity.launch(this, mExhibitionId, -1, null, keyword);
			} else {
				Toast.makeText(getApplicationContext(), "请输入搜索关键词", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Tindustry item = (Tindustry) mAdapter.getItem(position);
		if (item != null) {
			int industryId = item.getIndustryID();
			String industryName = item.getIndustryName();
			// A real industry id with a null keyword makes the result screen choose industry mode.
			ExhibitionGoodsResultActivity.launch(this, mExhibitionId, industryId, industryName, null);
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
			return mTindustryDao.findListByParentID(params[0]);
		}

		@Override
		protected void onPostExecute(List<Tindustry> result) {
			stopLoading();

			// A null list leaves the adapter untouched and shows no message.
			if (result != null) {
				mAdapter.refresh(result);
			}
		}
	}
}
