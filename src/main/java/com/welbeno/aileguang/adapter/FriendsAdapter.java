package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gfriend;
import com.otech.yoda.utils.TextUtil;
import com.otech.yoda.widget.BaseListAdapter;

/**
 * Friend list with avatar, display name, unread badge and enterprise marker.
 */
public class FriendsAdapter extends BaseListAdapter<Gfriend> {

	public FriendsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_friends, parent, false);
			Holder holder = new Holder();
			holder.item_avatar = (ImageView) view.findViewById(R.id.item_avatar);
			holder.item_name = (TextView) view.findViewById(R.id.item_name);
			holder.item_enterprise = view.findViewById(R.id.item_enterprise);
			holder.item_new = (TextView) view.findViewById(R.id.item_new);
			view.setTag(holder);
		}

		Holder holder = (Holder) view.getTag();
		Gfriend bean = mList.get(position);

		// 头像
		String photoUrl = Utils.getPhoneUserHeadUrl(bean.getProfilePhotoURL());
		ImageLoaderManager.displayImage(mContext, holder.item_avatar, photoUrl, R.drawable.default_avator2, 100, 100);

		// 名字
		if (bean.getFriendRemark() != null && !bean.getFriendRemark().equals("")) {
			holder.item_name.setText(bean.getFriendRemark());
		} else if (bean.getSecondEntityName() != null && !bean.getSecondEntityName().equals("")) {
			holder.item_name.setText(bean.getSecondEntityName());
		} else {
			holder.item_name.setText(TextUtil.truncate2(bean.getNickName(), 12, ".."));
		}

		// 新消息
		if (bean.getNewMessageCount() > 0) {
			// The cap is written back into the model, so later reads of this friend also see 99,
			// not the real count.
			if (bean.getNewMessageCount() > 99) {
				bean.setNewMessageCount(99);
			}
			holder.item_new.setText(Integer.toString(bean.getNewMessageCount()));
			holder.item_new.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the row layout stable when there is no badge.
			holder.item_new.setVisibility(View.INVISIBLE);
		}

		// 个人 or 企业
		if (bean.getUserType() == 2) {
			holder.item_enterprise.setVisibility(View.VISIBLE);
		} else {
			holder.item_enterprise.setVisibility(View.INVISIBLE);
		}

		return view;
	}

	static class Holder {
		ImageView item_avatar;
		View item_enterprise;
		TextView item_name;
		TextView item_new;
	}
}
