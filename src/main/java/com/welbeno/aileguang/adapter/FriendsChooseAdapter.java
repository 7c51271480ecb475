/*
 * Backs a list of friends in which each row can be ticked or unticked, and keeps the chosen friend
 * user IDs in a map keyed by ID. The constructor seeds that map from a comma-separated ID string.
 * Row clicks add or remove the row's ID, each bind redraws the tick icons from the map, and
 * getUserIds turns the map back into a comma-separated string.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.model.Gfriend;
import com.otech.yoda.utils.TextUtil;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsChooseAdapter extends BaseListAdapter<Gfriend> {
	private List<Map<String, Boolean>> list = new ArrayList<Map<String, Boolean>>();
	/**
	 * Holds the selected user IDs. Only the presence of a key matters, because the value stored is
	 * always true.
	 */
	private Map<Integer, Boolean> map;
	private String userIds; // 初始化值

	public FriendsChooseAdapter(Context context, String userIds) {
		super(context);
		this.userIds = userIds;
		map = new HashMap<Integer, Boolean>(); // 存放选择的id

		// A string such as "3,7,3" yields keys 3 and 7, with the repeat collapsing into one key.
		// Any token that is not an integer, including the empty one in "3,,7", makes parseInt
		// throw NumberFormatException.
		if (userIds != null && !userIds.equals("")) {
			String[] userIdArr = userIds.split(",");
			for (int i = 0; i < userIdArr.length; i++) {
				map.put(Integer.parseInt(userIdArr[i]), true);
			}
		}
	}

	public String getUserIds() {
		String userIds = "";
		Object[] arr = map.keySet().toArray();
		// Keys {3, 7} build ",3,7", and the leading comma is then cut to give "3,7". An empty map
		// returns "". The order follows HashMap iteration, not the order in which the IDs were
		// given.
		for (int i = 0; i < arr.length; i++) {
			userIds += ("," + arr[i]);
		}
		if (userIds.length() > 0) {
			userIds = userIds.substring(1);
		}
		return userIds;
	}

	static class Holder {
		LinearLayout layout_friend;
		ImageView img_unchecked, img_checked;
		TextView text_name;
		ImageView img_shop;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_album_permission, parent,
					false);
			Holder holder = new Holder();
			holder.layout_friend = (LinearLayout) view
					.findViewById(R.id.layout_friend);
			holder.img_unchecked = (ImageView) view
					.findViewById(R.id.img_unchecked);
			holder.img_checked = (ImageView) view.findViewById(R.id.img_checked);
			holder.text_name = (TextView) view.findViewById(R.id.text_name);
			holder.img_shop = (ImageView) view.findViewById(R.id.img_shop);
			view.setTag(holder);
		}

		final Holder holder = (Holder) view.getTag();
		final Gfriend bean = mList.get(position);
		// The listener reads the bean back from the tag, so a recycled row toggles the friend it
		// currently shows rather than the one it was first bound to.
		holder.layout_friend.setTag(bean);
		holder.layout_friend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ImageView img_checked = (ImageView) v
						.findViewById(R.id.img_checked);
				ImageView img_unchecked = (ImageView) v
						.findViewById(R.id.img_unchecked);
				Gfriend bean = (Gfriend) v.getTag();
				int key = bean.getSlavePhoneUserID();

				if (map.containsKey(key)) {
					map.remove(key); // 删除
					img_checked.setVisibility(View.GONE);
					img_unchecked.setVisibility(View.VISIBLE);
				} else {
					map.put(key, true); // 设置选中
					img_checked.setVisibility(View.VISIBLE);
					img_unchecked.setVisibility(View.GONE);
				}

			}
		});

		// Tick state is reset from the map on every bind, because a recycled view still shows the
		// icons of the row it last displayed.
		if (map.containsKey(bean.getSlavePhoneUserID())) {
			holder.img_checked.setVisibility(View.VISIBLE);
			holder.img_unchecked.setVisibility(View.GONE);
		} else {
			holder.img_checked.setVisibility(View.GONE);
			holder.img_unchecked.setVisibility(View.VISIBLE);
		}
		// The name falls back from the remark to the second entity name, skipping either one when
		// it is null or empty. After that it uses the nickname, passed through TextUtil.truncate2
		// with 12 and "..".
		if ((bean.getFriendRemark() != null && !bean.getFriendRemark()
				.equals(""))) {
			holder.text_name.setText(bean.getFriendRemark());
		} else if ((bean.getSecondEntityName() != null && !bean
				.getSecondEntityName().equals(""))) {
			holder.text_name.setText(bean.getSecondEntityName());
		} else {
			holder.text_name.setText(TextUtil.truncate2(
					bean.getNickName(), 12, ".."));
		}

		return view;
	}
}
