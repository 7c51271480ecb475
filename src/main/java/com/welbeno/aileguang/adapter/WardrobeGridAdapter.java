/*
 * Shows clothes groups in a grid, each cell with a cover image, a label and a photo count, backed
 * by the adapter's own copy of the Clothes list that setlist replaces and redraws. For each cell
 * getView picks the cover: a positive photo count with a non-empty first photo uses that photo's
 * small image, and any other case uses the group's photo URL. The count badge appears only when
 * the count is above zero.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Clothes;

import java.util.ArrayList;
import java.util.List;

/**
 * @comment: 衣橱/搭配Grid适配器
 */
public class WardrobeGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Clothes> mList;
    private Context mcontext;

    public WardrobeGridAdapter(Context context, List<Clothes> data) {
        inflater = LayoutInflater.from(context);
        // Copies the list so the caller's list can change without affecting the grid until setlist
        // is called.
        mList = new ArrayList<Clothes>(data);
        mcontext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int index) {
        return mList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return 0;
    }

    public void setlist(List<Clothes> alist) {
        mList.clear();
        mList.addAll(alist);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_wardrobe, null);
            ViewHandle handle = new ViewHandle();
            handle.ll_main = (LinearLayout) view
                    .findViewById(R.id.ll_wardrobe_main);
            handle.img_main = (ImageView) view
                    .findViewById(R.id.img_wardrobe_main);
            handle.tv_count = (TextView) view
                    .findViewById(R.id.tv_wardrobe_count);
            handle.tv_label = (TextView) view
                    .findViewById(R.id.tv_wardrobe_label);
            view.setTag(handle);
        }
        ViewHandle mhandle = (ViewHandle) view.getTag();
        Clothes model = mList.get(index);
        if(null == model){
            return null;
        }
        String url;
        // A count of 0 or less hides the badge and uses getWardrobePhotoUrl; with a count of 3 the
        // badge reads 3 and the cover depends on getFirstPhoto.
        if (model.getPhotoCount() > 0) {
            mhandle.tv_count.setText(String.valueOf(model.getPhotoCount()));
            mhandle.tv_count.setVisibility(View.VISIBLE);
            // getFirstPhoto must not be null here, since equals is called on it.
            if (model.getFirstPhoto().equals("")) {
                url = Utils.getWardrobePhotoUrl(model.getPtotoURL());
            } else {
                url = Utils.getClothesImgUrl(Utils.getSmallImagesUrl(model
                        .getFirstPhoto()));
            }
        } else {
            mhandle.tv_count.setVisibility(View.GONE);
            url = Utils.getWardrobePhotoUrl(model.getPtotoURL());
        }
        // Loads the chosen cover at 300x300 with default_avator2 as placeholder.
        ImageLoaderManager
                .displayImage(mcontext, mhandle.img_main, url, R.drawable.default_avator2, 300, 300);
        mhandle.tv_label.setText(model.getClothesPressName());
        return view;
    }

    /**
     * Child views of one inflated cell, stored as the view's tag so recycled cells skip the
     * findViewById calls.
     */
    private static class ViewHandle {
        LinearLayout ll_main;
        ImageView img_main;
        TextView tv_count;
        TextView tv_label;
    }
}
