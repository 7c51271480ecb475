/*
 * Binds each store record to a recycled list row: a header with head image, name, web-shop logo,
 * VIP badge, address and ranking badge, followed by up to three product tiles. getView inflates
 * the row and caches its views in a Holder on first use, then refills every field for the current
 * position. Because rows are recycled, each branch sets the visibility it may have changed on an
 * earlier binding. Clicks on the head image, name and logo open the store detail. The address row
 * and product tiles share one listener that dispatches on the view's tag type. The context must be
 * the hosting FirstentityPiazzaActivity, since it is cast both for display metrics and for focus
 * lookup.
 */
package com.welbeno.aileguang.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.FirstentityPiazzaActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.SecondEntityDetailActivity;
import com.welbeno.aileguang.ThirdEntityDetailActivity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.GfirstentityPiazza;
import com.welbeno.aileguang.model.Gpartthirdentity;
import com.welbeno.aileguang.ui.DynamicHeightImageView;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.List;

public class RecommendAdapter extends BaseListAdapter<GfirstentityPiazza> {

    /**
     * Fetched once in the constructor and used by hideInput to close the soft keyboard before an
     * address or tile click is handled.
     */
    private InputMethodManager imm;

    public RecommendAdapter(Context context) {
        super(context);
        mContext = context;
        imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Points at the holder of the row being bound; getView reads it back from the view's tag on
     * every call, so it only describes the current binding while that call runs.
     */
    Holder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Views are inflated and looked up only when no recycled row is offered; storing the
        // Holder as the tag lets later bindings skip findViewById.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_sbgg, parent, false);

            Holder holder = new Holder();
            holder.store_layout = (LinearLayout) view
                    .findViewById(R.id.store_layout);
            holder.image_head_layout = (LinearLayout) view
                    .findViewById(R.id.image_head_layout);
            holder.store_name_layout = (LinearLayout) view
                    .findViewById(R.id.store_name_layout);
            holder.address_layout = (LinearLayout) view
                    .findViewById(R.id.address_layout);
            holder.img_address = (ImageView) view
                    .findViewById(R.id.img_address);

            holder.image_head = (ImageView) view.findViewById(R.id.image_head);
            holder.text_name = (TextView) view.findViewById(R.id.text_name);
            holder.img_net_store = (ImageView) view
                    .findViewById(R.id.img_net_store);
            holder.address = (TextView) view.findViewById(R.id.address);
            holder.image_top = (ImageView) view.findViewById(R.id.image_top);
            holder.item1 = (LinearLayout) view.findViewById(R.id.item1);
            holder.item2 = (LinearLayout) view.findViewById(R.id.item2);
            holder.item3 = (LinearLayout) view.findViewById(R.id.item3);
            holder.item1_photo = (DynamicHeightImageView) view
                    .findViewById(R.id.item1_photo);
            // The height ratio of 1.0 is set once at inflation because it does not vary with the
            // bound item.
            holder.item1_photo.setHeightRatio(1.0);
            holder.item2_photo = (DynamicHeightImageView) view
                    .findViewById(R.id.item2_photo);
            holder.item2_photo.setHeightRatio(1.0);
            holder.item3_photo = (DynamicHeightImageView) view
                    .findViewById(R.id.item3_photo);
            holder.item3_photo.setHeightRatio(1.0);
            holder.item1_title = (TextView) view.findViewById(R.id.item1_title);
            holder.item2_title = (TextView) view.findViewById(R.id.item2_title);
            holder.item3_title = (TextView) view.findViewById(R.id.item3_title);
            holder.item1_price = (TextView) view.findViewById(R.id.item1_price);
            holder.item2_price = (TextView) view.findViewById(R.id.item2_price);
            holder.item3_price = (TextView) view.findViewById(R.id.item3_price);
            holder.img_viplevel = (ImageView) view
                    .findViewById(R.id.img_viplevel);
            view.setTag(holder);
        }
        this.holder = (Holder) view.getTag();

        GfirstentityPiazza bean = mList.get(position);
        // Id and name are copied into finals so the three listeners below capture this position's
        // store; the listeners are replaced on every bind, so a recycled row opens its current
        // store.
        final int secEntityId = bean.getSecondEntityID();
        final String secEntityName = bean.getSecondEntityName();
        this.holder.image_head.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SecondEntityDetailActivity.launch(mContext, secEntityId, secEntityName, 0);
            }
        });
        this.holder.text_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SecondEntityDetailActivity.launch(mContext, secEntityId, secEntityName, 0);
            }
        });
        this.holder.img_net_store.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SecondEntityDetailActivity.launch(mContext, secEntityId, secEntityName, 0);
            }
        });
        // Only the first photo in the list is used for the head image; with no photos, url stays
        // null and is passed along with the default_head placeholder, requested at 300 by 200.
        List<String> urlList = Utils.convertStringToStringList(bean
                .getShowPhotosURL());
        String url = null;
        if (urlList.size() > 0) {
            url = Utils.getSecondEntityUrl(urlList.get(0));
        }
        ImageLoaderManager.displayImage(mContext,
                this.holder.image_head, url, R.drawable.default_head, 300, 200);
        // The name is written only when non-null, so a null name leaves the text the recycled row
        // already held.
        if (bean.getSecondEntityName() != null) {
            this.holder.text_name.setText(bean.getSecondEntityName());
        }

        // -1 means no matching shop logo; the logo view is then set to GONE so it takes no space.
        int resID = Utils
                .getWebShopLogByWebURLType(bean.getWebUrlType());
        if (resID != -1) {
            this.holder.img_net_store.setImageResource(resID);
            this.holder.img_net_store.setVisibility(View.VISIBLE);
        } else {
            this.holder.img_net_store.setVisibility(View.GONE);
        }
        // A positive VIP level is handed to the drawable's setLevel so a level-based drawable can
        // pick its image; zero or a negative level hides the badge.
        if (bean.getVIPLevel() > 0) {
            this.holder.img_viplevel.getDrawable().setLevel(bean.getVIPLevel());
            this.holder.img_viplevel.setVisibility(View.VISIBLE);
        } else {
            this.holder.img_viplevel.setVisibility(View.GONE);
        }
        String addressstr;
        // When the four parts together are non-empty, area plus address is shown if present, else
        // province plus city, and the location pin is visible; e.g. province and city set but area
        // and address empty shows province plus city. With no location at all the web URL is shown
        // and the pin is hidden.
        String locationstr = bean.getProvinceName() + bean.getCityName()
                + bean.getAreaName() + bean.getAddress();
        if (!locationstr.equals("")) {
            if (!(bean.getAreaName() + bean.getAddress()).equals("")) {
                addressstr = bean.getAreaName() + bean.getAddress();
            } else {
                addressstr = bean.getProvinceName() + bean.getCityName();
            }
            this.holder.img_address.setVisibility(View.VISIBLE);
        } else {
            addressstr = bean.getWebUrl();
            this.holder.img_address.setVisibility(View.GONE);
        }
        this.holder.address.setText(addressstr);

        // topID 1 to 5 selects a ranking badge; any other value hides it and clears showtop, which
        // decides the VIP badge margins below.
        boolean showtop = true;
        int topID = bean.getTopID();
        switch (topID) {
            case 1:
                this.holder.image_top.setImageResource(R.drawable.image_notice);
                this.holder.image_top.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.holder.image_top.setImageResource(R.drawable.image_fine);
                this.holder.image_top.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.holder.image_top.setImageResource(R.drawable.image_hot);
                this.holder.image_top.setVisibility(View.VISIBLE);
                break;
            case 4:
                this.holder.image_top
                        .setImageResource(R.drawable.image_sentiment);
                this.holder.image_top.setVisibility(View.VISIBLE);
                break;
            case 5:
                this.holder.image_top.setImageResource(R.drawable.image_top);
                this.holder.image_top.setVisibility(View.VISIBLE);
                break;
            default:
                showtop = false;
                this.holder.image_top.setVisibility(View.GONE);
                break;
        }
        // 获取当前的分辨率
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);

        // The VIP badge is 20 scaled units tall; at scaledDensity 2.0 that is 40 px, with 10 px
        // side margins, or a 70 px right margin when a ranking badge is shown.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (dm.scaledDensity * 20));
        if (!showtop) {
            lp.setMargins((int) (5 * dm.scaledDensity), 0, (int) (5 * dm.scaledDensity), 0);
        } else {
            lp.setMargins((int) (5 * dm.scaledDensity), 0, (int) (35 * dm.scaledDensity), 0);
        }
        this.holder.img_viplevel.setLayoutParams(lp);
        // Up to three tiles are filled from the first entries of the third entity list, and
        // entries past the third are not shown. Unused tiles are INVISIBLE rather than GONE, so
        // the row keeps its layout.
        List<Gpartthirdentity> list = bean.getThirdEntityList();
        if (list.size() <= 0) {
            this.holder.item1.setVisibility(View.INVISIBLE);
            this.holder.item2.setVisibility(View.INVISIBLE);
            this.holder.item3.setVisibility(View.INVISIBLE);
        } else {
            // Each tile's image URL is the small-image form of its photo URL resolved with the
            // store id. The tile carries its product as tag so the shared listener can open it.
            String url_item1 = Utils.getThirdEntityUrl(Utils
                    .getSmallImagesUrl(list.get(0).getPhotoURL()), bean
                    .getSecondEntityID());
            ImageLoaderManager.displayImage(mContext, this.holder.item1_photo,
                    url_item1, R.drawable.default_sbgg_sp, 500, 500);
            this.holder.item1.setVisibility(View.VISIBLE);
            this.holder.item1_title.setText(list.get(0).getThirdEntityName());
            this.holder.item1_price.setText(list.get(0).getPrice());
            this.holder.item1.setTag(list.get(0));
            this.holder.item1.setOnClickListener(mOnClickListener);
            if (list.size() >= 2) {
                String url_item2 = Utils.getThirdEntityUrl(Utils
                        .getSmallImagesUrl(list.get(1).getPhotoURL()), bean
                        .getSecondEntityID());
                ImageLoaderManager.displayImage(mContext,
                        this.holder.item2_photo, url_item2,
                        R.drawable.default_sbgg_sp, 500, 500);
                this.holder.item2.setVisibility(View.VISIBLE);
                this.holder.item2_title.setText(list.get(1).getThirdEntityName());
                this.holder.item2_price.setText(list.get(1).getPrice());
                this.holder.item2.setTag(list.get(1));
                this.holder.item2.setOnClickListener(mOnClickListener);
                if (list.size() >= 3) {
                    String url_item3 = Utils.getThirdEntityUrl(Utils
                            .getSmallImagesUrl(list.get(2).getPhotoURL()), bean
                            .getSecondEntityID());
                    ImageLoaderManager.displayImage(mContext,
                            this.holder.item3_photo, url_item3,
                            R.drawable.default_sbgg_sp, 500, 500);
                    this.holder.item3.setVisibility(View.VISIBLE);
                    this.holder.item3_title.setText(list.get(2).getThirdEntityName());
                    this.holder.item3_price.setText(list.get(2).getPrice());
                    this.holder.item3.setTag(list.get(2));
                    this.holder.item3.setOnClickListener(mOnClickListener);
                } else {
                    this.holder.item3.setVisibility(View.INVISIBLE);
                }
            } else {
                this.holder.item2.setVisibility(View.INVISIBLE);
                this.holder.item3.setVisibility(View.INVISIBLE);
            }
        }
        // The full location string is stored as tag even when it is empty; the listener ignores
        // empty strings, so a row with no location does nothing on click.
        this.holder.address_layout.setTag(bean.getProvinceName()
                + bean.getCityName() + bean.getAreaName() + bean.getAddress());
        this.holder.address_layout.setOnClickListener(mOnClickListener);
        return view;
    }

    /**
     * Dispatch is by tag type: a GfirstentityPiazza opens the store detail, a String opens a map
     * search in the browser, and a Gpartthirdentity opens the product detail.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The keyboard is hidden first, whatever the tag, before any navigation starts.
            hideInput();
            if (v.getTag() instanceof GfirstentityPiazza) {
                GfirstentityPiazza bean = (GfirstentityPiazza) v
                        .getTag();
                SecondEntityDetailActivity.launch(mContext, bean.getSecondEntityID(), bean.getSecondEntityName(), 0);
            } else if (v.getTag() instanceof String) {
                String addressStr = (String) v
                        .getTag();
                if (addressStr != null && !addressStr.equals("")) {
                    Utils.startMapByBrowser(mContext, addressStr);
                }
            } else if (v.getTag() instanceof Gpartthirdentity) {
                Gpartthirdentity bean = (Gpartthirdentity) v
                        .getTag();
                ThirdEntityDetailActivity.launch(mContext, bean.getThirdEntityID(), bean.getThirdEntityName());
            }
        }
    };

    /**
     * Cached view references for one row, filled once at inflation and reused on every rebind.
     */
    public class Holder {
        public LinearLayout store_layout;
        public LinearLayout image_head_layout;
        public LinearLayout store_name_layout;
        public LinearLayout address_layout;
        public ImageView img_address;
        public LinearLayout item1;
        public DynamicHeightImageView item1_photo;
        public TextView item1_title;
        public TextView item1_price;
        public LinearLayout item2;
        public DynamicHeightImageView item2_photo;
        public TextView item2_title;
        public TextView item2_price;
        public LinearLayout item3;
        public DynamicHeightImageView item3_photo;
        public TextView item3_title;
        public TextView item3_price;

        public ImageView image_head;
        public TextView text_name;
        public ImageView img_net_store;
        public TextView address;
        public ImageView image_top;
        public ImageView img_viplevel;
    }

    /**
     * Closes the soft keyboard for whichever view has focus in the host activity; with no focused
     * view nothing happens. mContext must be a FirstentityPiazzaActivity for the cast to succeed.
     */
    private void hideInput() {
        View focus = ((FirstentityPiazzaActivity) mContext).getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

}
