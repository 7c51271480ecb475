/*
 * Supplies a ViewPager with one page per photo in the given list. Each page shows the photo, a
 * badge with its "n/total" position, and an overlay label when the photo's status is nonzero.
 * Pages are built fresh in instantiateItem, added to the pager and returned as their own key, so
 * isViewFromObject compares by identity and destroyItem removes that same view. Tapping a page
 * opens the detail screen for that photo's ID.
 */
package com.welbeno.aileguang.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.PhotoDetailActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gphoto;
import com.welbeno.aileguang.ui.BadgeView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Read by index and size on every page build, so the list must not change without notifying
     * the adapter.
     */
    private List<Gphoto> photos;

    public PhotoPagerAdapter(Context context, List<Gphoto> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // Inflates with attachToRoot false and then adds the view explicitly, so the pager holds
        // exactly one view per instantiated page.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View imageLayout = inflater.inflate(R.layout.item_album_detail, viewGroup, false);
        viewGroup.addView(imageLayout);
        assert imageLayout != null;
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image_photo);
        final Gphoto bean = photos.get(position);
        // Falls back to an empty name when the list holds a null entry, so the URL helper still
        // receives a string.
        String path = "";
        if (bean != null)
            path = bean.getAlbumPhotoName();
        ImageLoaderManager.displayImage(context, imageView, Utils.getAnalbumImgUrl(path), R.drawable.default_sp, 0, 0);
        TextView tv_forbidden = ((TextView) imageLayout.findViewById(R.id.tv_forbidden));
        // Status 0 hides the label with GONE; any other value shows it.
        tv_forbidden.setVisibility(bean.getStatus()==0?View.GONE:View.VISIBLE);
        // 动态修改Widget大小(这里并没有修改Bg的大小)
        BadgeView bg_total = ((BadgeView) imageLayout.findViewById(R.id.bg_total));
        bg_total.setBadgeBackgroundColorAndRadius(context.getResources().getColor(R.color.black), 12);
        bg_total.getBackground().setAlpha(100);
        // Position is zero-based, so the first of five photos reads "1/5".
        bg_total.setText((position + 1) + "/" + getCount());
        bg_total.setPadding(Utils.dip2px(context, 10.0F), Utils.dip2px(context, 3.0F), Utils.dip2px(context, 10.0F),
                Utils.dip2px(context, 3.0F));
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter to have been built with an Activity context; any
                // other context throws ClassCastException on click.
                PhotoDetailActivity.launchForResult((Activity) context, bean.getAlbumPhotoID(), 3);
            }
        });
        return imageLayout;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, which also refreshes each page's "n/total" text.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
