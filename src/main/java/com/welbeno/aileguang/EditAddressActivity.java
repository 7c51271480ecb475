/*
 * Lets the user pick a four-level location address and type a shop URL, then returns both to the
 * caller. launch packs the title, address, link and request code into the intent; onCreate reads
 * them back, and initViews must run before initData because initData fills the views that
 * initViews looks up. showLocationDialog splits the current address on "-" to seed a
 * LocationChooser, and its confirm callback checks the picked levels and rebuilds the address
 * string. submit needs at least one real value before it finishes with a result keyed by the
 * request code.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.aileguang.core.LocationChooser;
import com.welbeno.aileguang.core.SecondEntityManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gsecondentity;
import com.welbeno.aileguang.model.LocationBean;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

public class EditAddressActivity extends BaseActivity implements TopBar.BackAware ,View.OnClickListener{
	
	/**
	 * Intent extra keys shared by launch and onCreate; the title travels under the literal key
	 * "extra_name" instead of a constant.
	 */
	private static final String EXTRA_ADDRESS = "extra_address";
	private static final String EXTRA_LINK = "extra_link";
	private static final String EXTRA_CODE = "extra_code";
	private TextView addressText;  
	private TextView warningText;
	private EditText net_addressEditText;
	private MyTopBar mTopBar;
	private String address;
	private String link;
	/**
	 * Read from the intent with a default of -1, then echoed back as the result code and as the
	 * prefix of both result extra keys.
	 */
	private int mRequestCode;
	private String mTitle;
	private InputMethodManager imm;
	protected LocationChooser mLocationChooser;
	private Gsecondentity sGsecondentity;
	
	/**
	 * Last parsed address parts; they keep their values between dialog openings and change only
	 * when the current address splits into at least four parts.
	 */
	String provice = "";
	String city = "";
	String district = "";
	String street = "";
	protected View mlocationRow;
	
	/**
	 * The request code is passed to startActivityForResult and also stored as an extra, so submit
	 * can build its result keys from the same number.
	 */
	public static void launch(Activity activity, String title, String strAddress, String strLink, int requestCode) {
		Intent intent = new Intent(activity, EditAddressActivity.class);
		intent.putExtra("extra_name", title);
		intent.putExtra(EXTRA_ADDRESS, strAddress);
		intent.putExtra(EXTRA_LINK, strLink);
		intent.putExtra(EXTRA_CODE, requestCode);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_address);
		mLocationChooser = new LocationChooser(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
		// May be null; showLocationDialog then leaves every location id unset and passes names
		// only.
		sGsecondentity  = SecondEntityManager.getInstance().getUser(this);
		mTitle = getIntent().getStringExtra("extra_name");
		address = getIntent().getStringExtra(EXTRA_ADDRESS);
		link = getIntent().getStringExtra(EXTRA_LINK);
		mRequestCode = getIntent().getIntExtra(EXTRA_CODE, -1);
		initViews();
		initData();
	}

	private void initViews() {
		mTopBar = new MyTopBar(this);
		mTopBar.setupRightView(getString(R.string.submit), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						submit();
					}
				});
		mTopBar.setTitleText(mTitle);
		mlocationRow = findViewById(R.id.locationRow);
		mlocationRow.setOnClickListener(this);
		addressText = (TextView) findViewById(R.id.address);
		net_addressEditText = (EditText) findViewById(R.id.link) ;
		warningText = (TextView) findViewById(R.id.warning);
	}

	private void initData() {
		if (address != null) {
			addressText.setText(address);
		}
		if (link != null) {
			net_addressEditText.setText(link);
		}
		String netAddress = net_addressEditText.getText().toString();
		if (netAddress == null || (netAddress != null && netAddress.equals(""))) {
			net_addressEditText.setText("http://");
		}
		//处理网店url输入框的自动选中现象，使光标默认去到最后
        Utils.fixRightAutoFocus(net_addressEditText);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.locationRow:
			showLocationDialog();
			break;
		}
	}
	 protected void showLocationDialog() {
		 	String locationText = address;
		 	// The five-slot default has length at least 4, so an address with no "-" resets all
		 	// four parts to "". With "A-B" the split gives 2 parts and the old values stay; with
		 	// "A-B-C-D" the parts become A, B, C and D.
		 	String[] locationArray = { "", "", "", "", "" };
			if (locationText != null && !locationText.equals("")
					&& locationText.contains("-")) {
				locationArray = locationText.split("-");
			}
			if (locationArray.length>=4) {
				provice = locationArray[0];
				city = locationArray[1];
				district = locationArray[2];
				street = locationArray[3];
			}
		 	// Ids come from the user entity for province, city and area only; the street entry
		 	// carries just a name.
		 	LocationBean[] locations={new LocationBean(),new LocationBean(),new LocationBean(),new LocationBean()};
		 	locations[0].setName(provice);
		 	locations[1].setName(city);
		 	locations[2].setName(district);
		 	locations[3].setName(street);
		 	if (sGsecondentity!=null) {
		 		locations[0].setId(Integer.toString(sGsecondentity.getProvinceID()));
			 	locations[1].setId(Integer.toString(sGsecondentity.getCityID()));
			 	locations[2].setId(Integer.toString(sGsecondentity.getAreaID()));
			}
			
		 	mLocationChooser.setLocations(locations);
			mLocationChooser.show(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Levels are checked from province down to street, and the first null one
					// shows a toast and leaves the dialog open; only the street name is checked
					// for emoji, and the dialog closes only on success.
					LocationBean[] locations = mLocationChooser.getLocations();
					LocationBean p = locations[0];
					LocationBean c = locations[1];
					LocationBean d = locations[2];
					LocationBean s = locations[3];
					if (p == null) {
						Toast.makeText(getApplicationContext(),
								getString(R.string.admin_province_not_empty), Toast.LENGTH_SHORT)
								.show();
					} else if (c == null) {
						Toast.makeText(getApplicationContext(),
								getString(R.string.admin_city_not_empty), Toast.LENGTH_SHORT)
								.show();
					} else if (d == null) {
						Toast.makeText(getApplicationContext(),
								getString(R.string.admin_area_not_empty), Toast.LENGTH_SHORT)
								.show();
					} else if(s == null) {
						Toast.makeText(getApplicationContext(), getString(R.string.admin_street_not_empty),
								Toast.LENGTH_SHORT).show();
					}else if (Utils.containsEmoji(s.getName())) {
						Toast.makeText(EditAddressActivity.this, getString(R.string.forbid_emoji),Toast.LENGTH_LONG).show();
					} else {
						// The stored address is replaced by the string built from all four chosen
						// locations, and that string is what submit returns.
						address = Utils.formatLocationsAppendAdress(locations);
						addressText.setText(address);
						dialog.dismiss();
					}
				}
			}, provice,district,city,street);
		}

	private void submit() {
		// The keyboard is hidden before any check, so a warning or toast is seen without it.
		hideInput();
		if (net_addressEditText.getText().toString() != null 
				&& Utils.containsEmoji(net_addressEditText.getText().toString())) {
			Toast.makeText(this, "网店地址"+getString(R.string.forbid_emoji),
					Toast.LENGTH_LONG).show();
			return;
		}
		boolean isAddressEdited = false;
		boolean isLinkEdited = false;
		if (address!=null && !address.trim().equals("")) {
			isAddressEdited = true;
		}
		if (net_addressEditText.getText().toString()!=null &&!net_addressEditText.getText().toString().trim().equals("")
				&& !net_addressEditText.getText().toString().trim().equals("http://")) {
			isLinkEdited = true;
		}
		if (!isAddressEdited && !isLinkEdited) {
			warningText.setVisibility(View.VISIBLE);
		} else {
			warningText.setVisibility(View.GONE);
			Intent intent = new Intent();
			// With request code 7 the keys are "71" for the address, which may be null, and "72"
			// for the trimmed link; the result code is the request code, not RESULT_OK.
			intent.putExtra(mRequestCode + "1", address);
			intent.putExtra(mRequestCode + "2", net_addressEditText.getText().toString().trim());
			setResult(mRequestCode, intent);
			finish();
		}
	}
	//隐藏软件盘  
    private void hideInput(){      
    	imm.hideSoftInputFromWindow(EditAddressActivity.this.getCurrentFocus().getWindowToken(), 0);      
    } 

}
