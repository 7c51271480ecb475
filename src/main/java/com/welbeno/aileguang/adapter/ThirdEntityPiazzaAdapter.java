/*
 * Binds each Gthirdentity in the adapter's list to a reused row of the information-plaza layout:
 * section title, item name, introduction, formatted add time, view and praise counts, a label icon
 * and up to three thumbnails. getView inflates a row only when no recycled view is passed, caches
 * its child views in a Holder stored as the view's tag, and then refills every field from the bean
 * at that position. Each thumbnail URL comes from Utils.getThirdEntityPiazzaUrlSmall with the same
 * photo string and section id plus an index of 0, 1 or 2, and a null or empty URL hides that slot.
 * The screen width read once in the constructor decides whether the right slot may show at all.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gthirdentity;
import com.otech.yoda.widget.BaseListAdapter;

/**
 * 社区--信息广场 下三级标签 获得的具体资讯adapter
 */
public class ThirdEntityPiazzaAdapter extends BaseListAdapter<Gthirdentity> {
    // 左边图片的索引
    private static final int LEFT_IMGAE_INDEX = 0;
    // 居中图片的索引
    private static final int CENTER_IMAGE_INDEX = 1;
    // 右边图片的索引
    private static final int RIGHT_INAGME_INDEX = 2;
    private static final int THREE_IMAGE_SIZE = 257;

    /**
     * Shared field set to the holder of the row bound most recently; each getView call overwrites
     * it, so it only ever describes the last row filled.
     */
    Holder holder;
    private Context mContext;
    /**
     * Screen width in pixels, captured once at construction; a later rotation or resize does not
     * update it, and getView compares it against 540.
     */
    private int width;

    public ThirdEntityPiazzaAdapter(Context context) {
        super(context);
        mContext = context;
        // 获得屏幕的宽度
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mConvertView = convertView;
        Gthirdentity bean = mList.get(position);
        // Inflation and view lookup happen only for new rows; recycled rows keep the Holder set as
        // their tag below, so the findViewById calls run once per row view rather than once per
        // bind.
        if (mConvertView == null) {
            // Inflating with the parent but attachToRoot false lets the item root's layout params
            // apply while leaving attachment to the list.
            mConvertView = mInflater.inflate(R.layout.item_thirdentity_piazza,
                    parent, false);
            Holder mHolder = new Holder();
            // 三级标签的图标
            mHolder.lableImageView = (ImageView) mConvertView
                    .findViewById(R.id.item_information_plaza_lable);
            // 左边显示的图片
            mHolder.leftImageView = (ImageView) mConvertView
                    .findViewById(R.id.left_image);
            // 中间显示的图片
            mHolder.centerImageView = (ImageView) mConvertView
                    .findViewById(R.id.center_image);
            // 右边显示的图片
            mHolder.rightImageView = (ImageView) mConvertView
                    .findViewById(R.id.right_image);
            // Title of the second-level section the item belongs to, filled from
            // getSecondEntityName below.
            mHolder.tileTextView = (TextView) mConvertView
                    .findViewById(R.id.title);
            // 资讯的标题
            mHolder.informationNameTextView = (TextView) mConvertView
                    .findViewById(R.id.information_name);
            // 资讯的内容
            mHolder.informationTextView = (TextView) mConvertView
                    .findViewById(R.id.information);
            // 资讯发布/更新的时间
            mHolder.dateTextView = (TextView) mConvertView
                    .findViewById(R.id.date);
            mHolder.timeTextView = (TextView) mConvertView
                    .findViewById(R.id.time);
            // 浏览量
            mHolder.browseTextView = (TextView) mConvertView
                    .findViewById(R.id.browse_num);
            // 点赞量
            mHolder.praiseNumTextView = (TextView) mConvertView
                    .findViewById(R.id.praise_num);
            // 图片布局
            mHolder.imageLayout = (LinearLayout) mConvertView
                    .findViewById(R.id.image_layout);
            // 将Holder 这个controller存储到View中
            mConvertView.setTag(mHolder);
        }
        // Reading the tag for both new and recycled rows gives a single binding path; every field
        // is reset here because a recycled row still shows the previous item's data.
        holder = (Holder) mConvertView.getTag();
        // 设置三级标签的标题
        holder.tileTextView.setText(bean.getSecondEntityName());
        // 设置资讯标题
        holder.informationNameTextView.setText(bean.getThirdEntityName());
        // 设置资讯内容
        holder.informationTextView.setText(bean.getIntroduction());
        // 设置资讯的添加时间
        holder.dateTextView.setText(Utils.formatServerDate(bean.getAddTime()));
        // 设置资讯的浏览量
        holder.browseTextView.setText(Integer.toString(bean.getViewCount()));
        // 设置点赞量
        holder.praiseNumTextView.setText(bean.getBePraisedCount() + "");
        // 获得三级标签图标的url
        String photoUrl = Utils.getSecondEntityUrl(bean.getLogo());
        // Loads the label icon at 100x100 with information_plaza_lable as placeholder; the
        // thumbnails below are loaded the same way with their own placeholder.
        ImageLoaderManager.displayImage(mContext, holder.lableImageView,
                photoUrl, R.drawable.information_plaza_lable, 100, 100);
        // 获得左边的图片
        String photoLeftEntityUrlSmall = Utils.getThirdEntityPiazzaUrlSmall(
                bean.getPhotoURL(), bean.getSecondEntityID(), LEFT_IMGAE_INDEX);
        // 获得中间的图片
        String photoCenterEntityUrlSmall = Utils.getThirdEntityPiazzaUrlSmall(
                bean.getPhotoURL(), bean.getSecondEntityID(),
                CENTER_IMAGE_INDEX);
        // 获得右边的图片
        String photoRightEntityUrlSmall = Utils.getThirdEntityPiazzaUrlSmall(
                bean.getPhotoURL(), bean.getSecondEntityID(), RIGHT_INAGME_INDEX);

        // 刷新界面，显示图片(三张)
        if (photoLeftEntityUrlSmall != null
                && !photoLeftEntityUrlSmall.equals("")) {
            // Making the slot visible again matters because a recycled row may have hidden it for
            // an earlier item with fewer photos.
            holder.leftImageView.setVisibility(View.VISIBLE);
            ImageLoaderManager.displayImage(
                    mContext,
                    holder.leftImageView,
                    photoLeftEntityUrlSmall,
                    R.drawable.default_information_plaza_image,
                    100,
                    100);
        } else {
            // A null or empty URL means no photo at this index, so the slot collapses with GONE
            // and takes no space in the row.
            holder.leftImageView.setVisibility(View.GONE);
        }
        if (photoCenterEntityUrlSmall != null
                && !photoCenterEntityUrlSmall.equals("")) {
            holder.centerImageView.setVisibility(View.VISIBLE);
            ImageLoaderManager
                    .displayImage(
                            mContext,
                            holder.centerImageView,
                            photoCenterEntityUrlSmall,
                            R.drawable.default_information_plaza_image,
                            100,
                            100);
        } else {
            holder.centerImageView.setVisibility(View.GONE);
        }
        if (photoRightEntityUrlSmall != null
                && !photoRightEntityUrlSmall.equals("")) {
            holder.rightImageView.setVisibility(View.VISIBLE);
            ImageLoaderManager
                    .displayImage(
                            mContext,
                            holder.rightImageView,
                            photoRightEntityUrlSmall,
                            R.drawable.default_information_plaza_image,
                            100,
                            100);
        } else {
            holder.rightImageView.setVisibility(View.GONE);
        }
        // 屏幕较窄时不显示右边的图片
        if (width < 540) {
            // Runs after the per-slot checks so it overrides them: on a display narrower than 540
            // pixels, for example 480, the right thumbnail stays hidden even when its URL is
            // present.
            holder.rightImageView.setVisibility(View.GONE);
        }

        return mConvertView;
    }

    /**
     * 布局管理器
     */
    public class Holder {
        /**
         * Cached child views of one inflated row, created once in getView and reused through the
         * view tag.
         */
        ImageView lableImageView;
        ImageView leftImageView;
        ImageView centerImageView;
        ImageView rightImageView;
        TextView tileTextView;
        TextView informationNameTextView;
        TextView informationTextView;
        TextView dateTextView;
        TextView timeTextView;
        TextView browseTextView;
        TextView praiseNumTextView;
        LinearLayout imageLayout;
    }
}
