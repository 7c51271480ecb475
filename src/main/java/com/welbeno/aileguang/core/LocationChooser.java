/*
 * Runs a dialog where the user picks a province, a city and a district from cascading lists read
 * from the local database, then types a street name. Each of the three rows opens a list dialog
 * filled by the matching DAO. Picking at one level resets the levels below it, so the chain always
 * stays consistent. The picks are kept in fields that outlive each dialog, so showing it again
 * displays the earlier choice. getLocations reads the street from the text field of the last
 * inflated view, so one of the show methods must have run first.
 */
package com.welbeno.aileguang.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.dao.CityDao;
import com.welbeno.aileguang.dao.DistrictDao;
import com.welbeno.aileguang.dao.ProvinceDao;
import com.welbeno.aileguang.db.MyDatabase;
import com.welbeno.aileguang.model.LocationBean;

import java.util.List;

/**
 * 所在地选择工具类
 *
 *
 */
public class LocationChooser {

    /**
     * Current pick for each level. mStreet is never chosen from a list; getLocations rebuilds it
     * from the text field.
     */
    private LocationBean mProvince = null, mCity = null, mDistrict = null, mStreet = null;
    private final Activity mActivity;
    /**
     * mDialog is the main dialog and mListDialog the level list that is open; dismiss closes both.
     */
    private Dialog mDialog, mListDialog;
    /**
     * These view references are reassigned on every show call and point at the latest inflated
     * layout.
     */
    private View mView, mItem0, mItem1, mItem2;
    private TextView mItemText0, mItemText1, mItemText2;
    private EditText mEditText;

    private ProvinceDao mProvinceDao;
    private CityDao mCityDao;
    private DistrictDao mDistrictDao;

    /**
     * All three DAOs share the open helper of the MyDatabase singleton.
     */
    public LocationChooser(Activity activity) {
        mActivity = activity;
        MyDatabase db = MyDatabase.getInstance(activity);
        mProvinceDao = new ProvinceDao(db.getOpenHelper());
        mCityDao = new CityDao(db.getOpenHelper());
        mDistrictDao = new DistrictDao(db.getOpenHelper());
    }

    /**
     * Level 0 is province, 1 city and 2 district. Choosing a new province nulls mCity and
     * mDistrict and puts their labels back to the placeholder strings; mStreet is left as it is.
     */
    private void onItemSelected(int level, LocationBean selected) {
        switch (level) {
            case 0:
                mProvince = selected;
                mCity = null;
                mDistrict = null;

                mItemText0.setText(selected.getName());
                mItemText1.setText(R.string.location_city);
                mItemText2.setText(R.string.location_district);
                break;
            case 1:
                mCity = selected;
                mDistrict = null;

                mItemText1.setText(selected.getName());
                mItemText2.setText(R.string.location_district);
                break;
            case 2:
                mDistrict = selected;

                mItemText2.setText(selected.getName());
                break;
        }
    }

    /**
     * The names array runs parallel to the list, so the clicked index "which" maps back to the
     * same LocationBean. The previous list dialog is closed first so only one stays open.
     */
    private void showListDialog(final int level, final List<LocationBean> list, int title) {
        String[] items = new String[list.size()];
        int i = 0, count = list.size();
        for (; i < count; i++) {
            items[i] = list.get(i).getName();
        }
        DialogKit.dismiss(mListDialog);
        mListDialog = DialogKit.showListDialog(mActivity, items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onItemSelected(level, list.get(which));
                dialog.dismiss();
            }
        }, title);
    }

    /**
     * Levels 1 and 2 need a parent with a non-null id; without one, a toast is shown and no list
     * opens.
     */
    private void onItemClicked(int level) {
        switch (level) {
            case 0:
                List<LocationBean> list = mProvinceDao.findAll();
                showListDialog(level, list, R.string.location_province);
                break;
            case 1:
                if (mProvince == null || mProvince.getId() == null)
                    Toast.makeText(mActivity, "请选择省！", Toast.LENGTH_SHORT).show();
                else {
                    list = mCityDao.findByProvinceId(mProvince);
                    showListDialog(level, list, R.string.location_city);
                }
                break;
            case 2:
                if (mCity == null || mCity.getId() == null)
                    Toast.makeText(mActivity, "请选择市！", Toast.LENGTH_SHORT).show();
                else {
                    list = mDistrictDao.findByCityId(mCity);
                    showListDialog(level, list, R.string.location_district);
                }
                break;
        }
    }

    /**
     * Inflates a fresh layout on each call. A label is overwritten only when its pick is non-null,
     * so otherwise the layout's own text shows.
     */
    public void show(DialogInterface.OnClickListener listener) {
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_location, null);
        mItem0 = view.findViewById(R.id.item0);
        mItem1 = view.findViewById(R.id.item1);
        mItem2 = view.findViewById(R.id.item2);

        mItemText0 = (TextView) view.findViewById(R.id.text0);
        mItemText1 = (TextView) view.findViewById(R.id.text1);
        mItemText2 = (TextView) view.findViewById(R.id.text2);

        mEditText = (EditText) view.findViewById(R.id.alertEditText);

        mView = view;

        if (mProvince != null) mItemText0.setText(mProvince.getName());
        if (mCity != null)
            mItemText1.setText(mCity.getName());
        if (mDistrict != null)
            mItemText2.setText(mDistrict.getName());
        if (mStreet != null)
            mEditText.setText(mStreet.getName());

        mItem0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(0);
            }
        });
        mItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(1);
            }
        });
        mItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(2);
            }
        });

        mDialog = showLocationDialog(mActivity, view, listener);
    }

    /**
     * Admin variant with its own layout and title. The four strings are only fallback text for
     * empty picks and do not set the selection fields, so getLocations still returns null for any
     * level the user never picked.
     */
    public void show(DialogInterface.OnClickListener listener, String province, String city, String district, String streetName) {
        View view = mActivity.getLayoutInflater().inflate(R.layout.admin_dialog_location, null);
        mItem0 = view.findViewById(R.id.item0);
        mItem1 = view.findViewById(R.id.item1);
        mItem2 = view.findViewById(R.id.item2);

        mItemText0 = (TextView) view.findViewById(R.id.text0);
        mItemText1 = (TextView) view.findViewById(R.id.text1);
        mItemText2 = (TextView) view.findViewById(R.id.text2);

        mEditText = (EditText) view.findViewById(R.id.alertEditText);
        Utils.fixRightAutoFocus(mEditText);
        mView = view;

        if (mProvince != null)
            mItemText0.setText(mProvince.getName());
        else
            mItemText0.setText(province);
        if (mCity != null)
            mItemText1.setText(mCity.getName());
        else
            mItemText1.setText(city);
        if (mDistrict != null)
            mItemText2.setText(mDistrict.getName());
        else
            mItemText2.setText(district);
        if (mStreet != null)
            mEditText.setText(mStreet.getName());
        else
            mEditText.setText(streetName);

        mItem0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(0);
            }
        });
        mItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(1);
            }
        });
        mItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(2);
            }
        });

        mDialog = showAdminLocationDialog(mActivity, view, listener);
    }

    /**
     * Closes the list dialog and the main dialog together.
     */
    public void dismiss() {
        DialogKit.dismiss(mListDialog, mDialog);
    }

    /**
     * Street text is trimmed, and empty text makes mStreet null. The order is province, city,
     * district, street, and any entry may be null.
     */
    public LocationBean[] getLocations() {
        final String streetName = mEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(streetName)) {
            mStreet = new LocationBean();
            mStreet.setName(streetName);
        } else {
            mStreet = null;
        }
        return new LocationBean[]{mProvince, mCity, mDistrict, mStreet};
    }

    /**
     * Ignored unless the array holds exactly four entries, in getLocations order. No views are
     * touched; the new values show at the next show call.
     */
    public void setLocations(LocationBean[] ls) {
        if (ls != null && ls.length == 4) {
            mProvince = ls[0];
            mCity = ls[1];
            mDistrict = ls[2];
            mStreet = ls[3];
        }
    }
    public void setProvince(LocationBean province) {
        mProvince = province;
    }
    public void setCity(LocationBean city) {
        mCity = city;
    }

    public void setDistrict(LocationBean district) {
        mDistrict = district;
    }

    /**
     * The positive button goes to the caller's listener, and cancel only closes the dialog.
     */
    public static Dialog showLocationDialog(Context context, View view,
                                            DialogInterface.OnClickListener listener) {
        return DialogKit.showBaseDialog(context, view, null, null,
                R.string.location, R.string.sure, listener, R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same buttons as showLocationDialog, with the admin title.
     */
    public static Dialog showAdminLocationDialog(Context context, View view,
                                                 DialogInterface.OnClickListener listener) {
        return DialogKit.showBaseDialog(context, view, null, null,
                R.string.admin_location, R.string.sure, listener, R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Hands the city and province DAOs to DistrictDao to resolve the parent levels; the selection
     * fields stay unchanged.
     */
    public LocationBean[] findLocationsByDistrictId(int id, String districtLocation) {
        return mDistrictDao.findLocationByDistrictId(id, mCityDao, mProvinceDao, districtLocation);
    }
}
