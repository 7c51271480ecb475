/*
 * Shows a flat list of recommended products two per row. getCount halves the item count, and
 * getView maps row r to items 2r and 2r+1, hiding the right tile when the list length is odd. Each
 * tile stores its flat index as tag, so one shared listener can open the matching product detail.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.ThirdEntityDetailActivity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.GrecommendEntity;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

public class RecommendEntityAdapter extends BaseListAdapter<GrecommendEntity> {

    /**
     * Passed to setHeightRatio for both tile photos once, at inflation.
     */
    public static final double RATIO = 1;// 高宽比

    public RecommendEntityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_recommend_entity, parent, false);
            Holder holder = new Holder();
            holder.item1 = view.findViewById(R.id.item1);
            holder.item2 = view.findViewById(R.id.item2);
            holder.item1_photo = (DynamicHeightImageView) view.findViewById(R.id.item1_photo);
            holder.item1_photo.setHeightRatio(RATIO);
            holder.item2_photo = (DynamicHeightImageView) view.findViewById(R.id.item2_photo);
            holder.item2_photo.setHeightRatio(RATIO);
            holder.item1_title = (TextView) view.findViewById(R.id.item1_title);
            holder.item2_title = (TextView) view.findViewById(R.id.item2_title);
            holder.item1_price = (TextView) view.findViewById(R.id.item1_price);
            holder.item2_price = (TextView) view.findViewById(R.id.item2_price);
            view.setTag(holder);
        }
        Holder holder = (Holder) view.getTag();

        // Row 2 covers items 4 and 5. Because getCount rounds up, item1Pos is always below count
        // for any row the list asks for, so only the right tile can be missing.
        int item1Pos = position * 2;
        int item2Pos = item1Pos + 1;
        int count = mList.size();
        if (item1Pos < count) {
            GrecommendEntity bean = mList.get(item1Pos);
            holder.item1_title.setText(bean.getThirdEntityName());
            holder.item1_price.setText(bean.getPrice());
            String url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(bean.getDefaultPhotoURL()), bean.getSecondEntityID());
            ImageLoaderManager.displayImage(mContext, holder.item1_photo, url, R.drawable.default_image_m2, 250, 250);
        }
        if (item2Pos < count) {
            GrecommendEntity bean = mList.get(item2Pos);
            holder.item2.setVisibility(View.VISIBLE);
            holder.item2_title.setText(bean.getThirdEntityName());
            holder.item2_price.setText(bean.getPrice());
            String url = Utils.getThirdEntityUrl(Utils.getSmallImagesUrl(bean.getDefaultPhotoURL()), bean.getSecondEntityID());
            ImageLoaderManager.displayImage(mContext, holder.item2_photo, url, R.drawable.default_image_m2, 250, 250);
        } else {
            // With 5 items, row 2 has item2Pos 5, equal to count, so the right tile is made
            // invisible but keeps its space.
            holder.item2.setVisibility(View.INVISIBLE);
        }
        // Tags are flat indexes into mList, reset on every bind so recycled tiles point at their
        // current items.
        holder.item1.setTag(Integer.valueOf(item1Pos));
        holder.item2.setTag(Integer.valueOf(item2Pos));
        holder.item1.setOnClickListener(mOnItemClickListener);
        holder.item2.setOnClickListener(mOnItemClickListener);
        return view;
    }

    private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is a flat item index, not a row; it is resolved through getItem, and a null
            // result is ignored.
            Integer position = (Integer) v.getTag();
            if (position != null) {
                GrecommendEntity bean = (GrecommendEntity) getItem(position);
                if (bean != null) {
                    ThirdEntityDetailActivity.launch(mContext, bean.getThirdEntityID(), bean.getThirdEntityName());
                }
            }
        }
    };

    static class Holder {
        View item1;
        DynamicHeightImageView item1_photo;
        TextView item1_title;
        TextView item1_price;
        View item2;
        DynamicHeightImageView item2_photo;
        TextView item2_title;
        TextView item2_price;
    }

    // Each row shows two entities
    @Override
    public int getCount() {
        // Rounds up so an odd trailing item still gets a row: 5 items give ceil(2.5) = 3 rows, and
        // 0 items give 0.
        int realCount = super.getCount();
        return (int) Math.ceil(realCount / 2.0);
    }

}
