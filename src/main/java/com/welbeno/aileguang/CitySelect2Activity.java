package com.welbeno.aileguang;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GrecentCityDao;
import com.welbeno.aileguang.model.GrecentCity;
import com.welbeno.aileguang.ui.MyTopBar;
import com.welbeno.aileguang.ui.SideBar;
import com.otech.yoda.ui.TopBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * City picker of the home tab (request 19 of ExhibitionActivity). Lists the server's city areas
 * (getCityArea) grouped by their first letter, with an A–Z side bar. Picking a city stores its
 * area as the "areaid" preference, records it as the recent city (grecentcity row of type
 * Type_GrecentCity, whose RecentVisiteCity the home tab shows) and returns RESULT_OK.
 */
public class CitySelect2Activity extends BaseActivity implements TopBar.BackAware, AdapterView.OnItemClickListener {

	private MyTopBar mTopBar;
	private ListView mListView;
	private SideBar mSideBar;
	private CityAdapter mAdapter;
	private final List<GrecentCity> mList = new ArrayList<GrecentCity>();
	private SharedPreferences sPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select2);
		sPref = PreferenceManager.getDefaultSharedPreferences(this);
		mTopBar = new MyTopBar(this);
		mTopBar.setTitleText(getString(R.string.title_activity_city_select));
		mListView = (ListView) findViewById(R.id.country_lvcountry);
		mAdapter = new CityAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mSideBar = (SideBar) findViewById(R.id.sidrbar);
		mSideBar.setTextView((TextView) findViewById(R.id.dialog));
		mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String letter) {
				// Jumps to the first city of that letter; a letter with no city leaves the list.
				for (int i = 0; i < mList.size(); i++) {
					if (letter.equals(letterOf(mList.get(i)))) {
						mListView.setSelection(i);
						return;
					}
				}
			}
		});
		loadCities();
	}

	private void loadCities() {
		startLoading();
		ApiFactory.getApi(this).getCityArea(this, "", new Response.Listener<ApiResponse<GrecentCity>>() {
			@Override
			public void onResponse(ApiResponse<GrecentCity> res) {
				stopLoading();
				if (ApiRequest.handleResponse(CitySelect2Activity.this, res) && res.getList() != null) {
					mList.clear();
					mList.addAll(res.getList());
					Collections.sort(mList, new Comparator<GrecentCity>() {
						@Override
						public int compare(GrecentCity a, GrecentCity b) {
							String la = letterOf(a), lb = letterOf(b);
							// "#" (no letter) goes last.
							if (!la.equals(lb)) {
								return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
							}
							return String.valueOf(a.getAreaName()).compareTo(String.valueOf(b.getAreaName()));
						}
					});
					mAdapter.notifyDataSetChanged();
				}
			}
		}, ApiRequest.getErrorListener(this, mLoadingDialog));
	}

	/** Upper-case first letter of the city's SortLetters, or "#" when it is not A–Z. */
	private static String letterOf(GrecentCity city) {
		String s = city.getSortLetters();
		String letter = s == null || s.length() == 0 ? "#" : s.substring(0, 1).toUpperCase();
		return letter.matches("[A-Z]") ? letter : "#";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GrecentCity city = mList.get(position);
		sPref.edit().putInt("areaid", city.getAreaID()).commit();

		// The home tab shows the last row of this type, so the old row of the same area goes
		// first and the new one is appended.
		GrecentCityDao dao = DaoFactory.create(this, GrecentCityDao.class);
		dao.deleteByFields("Type=? and AreaID=?", new String[] {
				String.valueOf(GrecentCity.Type_GrecentCity), String.valueOf(city.getAreaID()) });
		GrecentCity recent = new GrecentCity();
		recent.setAreaID(city.getAreaID());
		recent.setAreaName(city.getAreaName());
		recent.setIsDefault(city.getIsDefault());
		recent.setSortLetters(city.getSortLetters());
		recent.setRecentVisiteCity(city.getAreaName());
		recent.setType(GrecentCity.Type_GrecentCity);
		dao.insert(recent);

		setResult(RESULT_OK);
		finish();
	}

	/** Rows: the letter header (R.id.catalog) on the first city of each letter, and the name. */
	private class CityAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.item_recent_city, parent, false);
			}
			GrecentCity city = mList.get(position);
			String letter = letterOf(city);
			TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
			boolean first = position == 0 || !letter.equals(letterOf(mList.get(position - 1)));
			catalog.setVisibility(first ? View.VISIBLE : View.GONE);
			catalog.setText(letter);
			TextView name = (TextView) convertView.findViewById(R.id.recent_city_text);
			name.setText(city.getAreaName());
			// The city now in use is marked.
			name.setSelected(city.getAreaID() == sPref.getInt("areaid", 2));
			return convertView;
		}
	}
}
