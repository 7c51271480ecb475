/*
 * Binds album entries to grid cells that show the album name, a cover image or an empty
 * placeholder, and a photo-count badge. Views are reused through a Holder kept in each view's tag.
 * The holder field is overwritten from the tag on every getView call, so it refers to the cell
 * currently being bound.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Galbum;
import com.welbeno.aileguang.ui.BadgeView;
import com.welbeno.aileguang.ui.DynamicHeightFrameLayout;
import com.otech.yoda.widget.BaseListAdapter;

public class GalleryAdapter extends BaseListAdapter<Galbum> {

	public class Holder {
		public TextView album_name;
		public ImageView photo;
		public BadgeView badge_text;
		public DynamicHeightFrameLayout dynamicHeightFrameLayout;
		public LinearLayout ll_empty;
		public RelativeLayout rl_photo;
	}

	private Holder holder;

	public GalleryAdapter(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		if (convertView == null) {

			holder = new Holder();
			view = mInflater.inflate(R.layout.item_gallery, parent, false);

			holder.album_name = (TextView) view.findViewById(R.id.album_name);
			holder.photo = (ImageView) view.findViewById(R.id.photo);
			holder.badge_text = (BadgeView) view.findViewById(R.id.badge_text);
			holder.dynamicHeightFrameLayout = (DynamicHeightFrameLayout) view
					.findViewById(R.id.dynamicHeightFrameLayout);
			// The width ratio of 0.6 is set once, when the cell is inflated, and recycled cells
			// keep it.
			holder.dynamicHeightFrameLayout.setWidthRatio(0.6f);
			holder.ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
			holder.rl_photo = (RelativeLayout) view.findViewById(R.id.rl_photo);
			view.setTag(holder);
		}

		holder = (Holder) view.getTag();

		Galbum bean = mList.get(position);

		if (bean.getAlbumName() != null) {
			holder.album_name.setText(bean.getAlbumName());
		}
		String url = bean.getFirstPhoto();

		// The placeholder replaces the photo area only when the cover URL is null or blank and the
		// count is zero or less. An album that has photos but no cover URL still goes to the image
		// loader, together with the default album drawable.
		if ((url == null || url.trim().equals("")) && !(bean.getPhotoCount() > 0)) {
			holder.ll_empty.setVisibility(View.VISIBLE);
			holder.rl_photo.setVisibility(View.GONE);
		} else {
			ImageLoaderManager.displayImage(mContext, holder.photo,
					Utils.getAnalbumImgUrl(url),
					R.drawable.default_album_head, 0, 0);
			holder.ll_empty.setVisibility(View.GONE);
			holder.rl_photo.setVisibility(View.VISIBLE);
		}

		// The badge gets a black background with radius 12, drawn at alpha 100 out of 255, plus
		// padding of 10 dp at the sides and 3 dp at top and bottom, converted to pixels. For 5
		// photos it reads "5张". With no photos the badge is hidden, so a recycled cell does not
		// keep an old count.
		if (bean.getPhotoCount() > 0) {
			holder.badge_text.setBadgeBackgroundColorAndRadius(
					mContext.getResources().getColor(R.color.black), 12);
			holder.badge_text.getBackground().setAlpha(100);
			holder.badge_text.setPadding(Utils.dip2px(mContext, 10),
					Utils.dip2px(mContext, 3), Utils.dip2px(mContext, 10),
					Utils.dip2px(mContext, 3));
			holder.badge_text.setVisibility(View.VISIBLE);
			holder.badge_text.setText(bean.getPhotoCount() + "张");
		} else {
			holder.badge_text.setVisibility(View.GONE);
		}

		return view;
	}
}
