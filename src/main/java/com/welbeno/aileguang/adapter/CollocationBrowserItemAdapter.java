/*
 * Lists saved collocations, each row showing a title, a ban label and a horizontal strip of item
 * thumbnails. getView clears and rebuilds the strip from the model's detail list on every bind. A
 * tap on the strip is forwarded to the CBIAdapterCallBack set through SetCallBack. Without a
 * callback, taps do nothing.
 */
package com.welbeno.aileguang.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.model.CollocationInfo;
import com.welbeno.aileguang.model.WardrobeCollocationModel;
import com.otech.yoda.widget.BaseListAdapter;

public class CollocationBrowserItemAdapter extends BaseListAdapter<CollocationInfo> {

    /**
     * Optional receiver of strip taps; it may stay null.
     */
    private CBIAdapterCallBack mcallback;

    public void SetCallBack(CBIAdapterCallBack callback) {
        mcallback = callback;
    }

    public CollocationBrowserItemAdapter(Context context) {
        super(context);
    }

    public View getView(final int index, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_collocatioin, null);
            ViewHandle handle = new ViewHandle();
            handle.tv_title = (TextView) convertView.findViewById(R.id.tv_collocationitem_title);
            handle.hs_main = (HorizontalScrollView) convertView.findViewById(R.id.hs_collocation);
            handle.ll_main = (LinearLayout) convertView.findViewById(R.id.ll_hsmain);
            handle.tv_ban=(TextView)convertView.findViewById(R.id.tv_item_ban);
            convertView.setTag(handle);
        }
        ViewHandle mhandle = (ViewHandle) convertView.getTag();
        CollocationInfo model = mList.get(index);
        // A fresh SelWardrobeCollcationAdapter is built per bind; the thumbnails below are added
        // directly to ll_main.
        SelWardrobeCollcationAdapter sAdapter = new SelWardrobeCollcationAdapter(mContext, model.getDetaillist());

        mhandle.tv_title.setText(model.getClothesCollocationName());
        sAdapter.setIsbrower(true);
        // Status 1 shows the ban label; any other status hides it, so recycled rows never keep a
        // stale label.
        if(mList.get(index).getStatus()==1){
            mhandle.tv_ban.setVisibility(View.VISIBLE);
        }
        else{
            mhandle.tv_ban.setVisibility(View.GONE);
        }
        // Recycled rows still hold the previous model's thumbnails, so the strip is emptied before
        // refilling.
        mhandle.ll_main.removeAllViews();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float scaledensity = dm.scaledDensity;
        // Thumbnail side in pixels, scaled by density. For example, a scaledDensity of 2.0 gives w
        // = 200.
        int w = (int) (100 * scaledensity);
        // Each detail entry must be a WardrobeCollocationModel, because of the cast when loading
        // its url.
        for (int i = 0; i < model.getDetaillist().size(); i++) {
            // The wrapper's text_line background shows through the image's 1-pixel margins as a
            // thin frame.
            LinearLayout lltmp = new LinearLayout(mContext);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp1.setMargins(0, 10, 10, 0);
            lltmp.setLayoutParams(lp1);
            lltmp.setBackgroundColor(mContext.getResources().getColor(R.color.text_line));
            ImageView imgtmp = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, w);
            lp.setMargins(1, 1, 1, 1);
            imgtmp.setLayoutParams(lp);
            imgtmp.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderManager.displayImage(mContext, imgtmp, ((WardrobeCollocationModel) model.getDetaillist().get(i)).getUrl(), R.drawable.default_image_m, w, w);
            lltmp.addView(imgtmp);
            mhandle.ll_main.addView(lltmp);
        }
        // The listener captures the final index, so a tap reports the model at the position this
        // view was last bound to.
        mhandle.ll_main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mcallback != null) {
                    mcallback.onItemClick(mList.get(index));
                }
            }
        });
        return convertView;
    }

    private static class ViewHandle {
        TextView tv_title;
        HorizontalScrollView hs_main;
        LinearLayout ll_main;
        TextView tv_ban;

    }

    public static interface CBIAdapterCallBack {
        public void onItemClick(CollocationInfo model);
    }

}
