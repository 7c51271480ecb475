/*
 * Shows clothes photos in a grid with an edit mode where items can be checked, holding its own
 * copy of the ClothesDetail list. setcollocationlist marks items whose photo id matches a
 * collocation's picture id, and the toggle methods change one item's checked flag and redraw. In
 * edit mode a tap unchecks a checked item or checks an unchecked item whose status is 0, but only
 * while the count reported by the callback is below 7; a toast reports the limit otherwise. Every
 * tap is also forwarded to onWardrobeDetailGridItemClick, and with no callback set a tap does
 * nothing.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.WardrobeCollocationModel;
import com.welbeno.aileguang.ui.SquareImageView;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class WardrobeDetailGridAdapter extends BaseListAdapter<ClothesDetail> {

    /**
     * Receives taps and supplies the current selection count; the click handler in getView does
     * nothing while this is null.
     */
    public WardrobeDetailGridAdapterCallBack mcallback;

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Edit mode flag read on each bind and each tap; setIsedt does not redraw, so visible rows
     * change only on the next refresh.
     */
    private boolean isedt = false;
    private List<WardrobeCollocationModel> mCollocationList;

    public WardrobeDetailGridAdapter(Context context,
                                     List<ClothesDetail> data) {
        super(context, data);
        // Assigns a copy of data to mList, so SetList's clear and addAll leave the caller's list
        // untouched.
        mList = new ArrayList<ClothesDetail>(data);
        inflater = LayoutInflater.from(context);
        mContext = context;
        mCollocationList = new ArrayList<WardrobeCollocationModel>();
    }

    public boolean isIsedt() {
        return isedt;
    }

    public void setcallback(WardrobeDetailGridAdapterCallBack callback) {
        this.mcallback = callback;
    }

    public void setIsedt(boolean isedt) {
        this.isedt = isedt;
    }

    /**
     * Only sets flags to true: an item checked earlier stays checked even if no entry of alist
     * matches it. With photo id 5 and a picture id 5 the item becomes checked; the nested loops
     * cost list size times alist size comparisons.
     */
    public void setcollocationlist(List<WardrobeCollocationModel> alist) {
        mCollocationList.clear();
        mCollocationList.addAll(alist);
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < alist.size(); j++) {
                if (mList.get(i).getClothesPhotoID() == alist.get(j)
                        .getPictureid()) {
                    mList.get(i).setChecked(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Toggles without looking at edit mode, status or the limit of 7, unlike the tap handler in
     * getView.
     */
    public void changecheckstate(int index) {
        mList.get(index).setChecked(!mList.get(index).isChecked());
        notifyDataSetChanged();
    }

    public void selnode(int index) {
        mList.get(index).setChecked(true);
        notifyDataSetChanged();
    }

    public void uncheckitem(int index) {
        mList.get(index).setChecked(false);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, so changes made by the caller alter what the grid shows
     * after the next refresh.
     */
    public List<ClothesDetail> GetList() {
        return mList;
    }

    public void SetList(List<ClothesDetail> alist) {
        mList.clear();
        mList.addAll(alist);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_wardrobedetail, null);
            ViewHandle handle = new ViewHandle();
            handle.img_checkbox = (ImageView) view
                    .findViewById(R.id.img_wardrobe_item_checkbox);
            handle.img_main = (SquareImageView) view
                    .findViewById(R.id.img_wardrobe_item_main);
            handle.tv_ban = (TextView) view
                    .findViewById(R.id.tv_wardrobe_item_ban);
            view.setTag(handle);
        }
        ViewHandle mhandle = (ViewHandle) view.getTag();
        final ClothesDetail model = mList.get(index);
        // Turns the photo name into a small image URL and loads it at 300x300 with default_image_m
        // as placeholder.
        String url = Utils.getClothesImgUrl(Utils.getSmallImagesUrl(model
                .getClothesPhotoName()));
        ImageLoaderManager.displayImage(mContext, mhandle.img_main, url,
                R.drawable.default_image_m, 300, 300);
        // Outside edit mode the checkbox is hidden whatever the flag says, so checked flags keep
        // their values when edit mode is left.
        if (isedt) {
            if (model.isChecked()) {
                mhandle.img_checkbox
                        .setImageResource(R.drawable.wardrobeitemcheck);
            } else {
                mhandle.img_checkbox
                        .setImageResource(R.drawable.wardrobeuncheck);
            }
            mhandle.img_checkbox.setVisibility(View.VISIBLE);
        } else {
            mhandle.img_checkbox.setVisibility(View.GONE);
        }
        // Status 1 shows the ban label; in the tap handler only status 0 items may become checked.
        if (model.getStatus() == 1) {
            mhandle.tv_ban.setVisibility(View.VISIBLE);
        } else {
            mhandle.tv_ban.setVisibility(View.GONE);
        }
        // Position captured for the listener; a new listener is set on each bind, so a recycled
        // view always refers to its current position.
        final int selindex = index;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mcallback != null) {
                    if (isedt) {
                        if (mList.get(selindex).isChecked()) {
                            mList.get(selindex).setChecked(false);
                            notifyDataSetChanged();
                        } else {
                            if (mList.get(selindex).getStatus() == 0) {
                                // The count is read before this item is checked, so with 6 already
                                // selected the tap checks a seventh, and with 7 it shows the toast
                                // instead; the count comes from the callback, not from this list.
                                if (mcallback.GetSelCount() < 7) {
                                    mList.get(selindex).setChecked(true);
                                    notifyDataSetChanged();
                                } else {
                                    // collocation_max is formatted with 7, the same limit as the
                                    // check above.
                                    String msgstr = String.format(mContext
                                            .getString(R.string.collocation_max), 7);
                                    Toast.makeText(mContext, msgstr,
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                    // Called after any toggle, so the callback sees the model with its updated
                    // flag; it also runs outside edit mode and when the limit blocks the check.
                    mcallback.onWardrobeDetailGridItemClick(model);
                }
            }
        });
        return view;
    }

    private static class ViewHandle {
        SquareImageView img_main;
        ImageView img_checkbox;
        TextView tv_ban;
    }

    /**
     * Implemented by the host screen: one method receives every tap, the other reports how many
     * items are selected for the limit check.
     */
    public interface WardrobeDetailGridAdapterCallBack {
        public void onWardrobeDetailGridItemClick(ClothesDetail model);

        public int GetSelCount();
    }
}
