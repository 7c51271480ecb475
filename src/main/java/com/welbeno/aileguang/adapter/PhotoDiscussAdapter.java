/*
 * Binds photo comments to rows that show the commenter's head, name, time and text. One listener,
 * the adapter itself, handles both head taps and reply taps: getView stores the needed data in
 * each view's tag, and onClick reads it back by view ID.
 */
package com.welbeno.aileguang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.EditDiscussActivity;
import com.welbeno.aileguang.FriendsInfoActivity;
import com.welbeno.aileguang.LoginActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.Register3Activity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.GphotoDiscuss;
import com.otech.yoda.widget.BaseListAdapter;

/**
 * The adapter is registered as the click listener on every row's head and reply views, so onClick
 * depends on the tags set in getView.
 */
public class PhotoDiscussAdapter extends BaseListAdapter<GphotoDiscuss> implements
		OnClickListener {
	private Activity mContext;

	public PhotoDiscussAdapter(Activity context) {
		super(context);
		mContext = context;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_photo_discuss,
					parent, false);
			Holder holder = new Holder();
			holder.ll_img_discusser_head = (LinearLayout) convertView
					.findViewById(R.id.ll_img_discusser_head);
			holder.discusser_head = (ImageView) convertView
					.findViewById(R.id.discusser_head);
			holder.discusser_name = (TextView) convertView.findViewById(R.id.discusser_name);
			holder.discusser_publishtime = (TextView) convertView.findViewById(R.id.discusser_publishtime);
			holder.discusser_content = (TextView) convertView.findViewById(R.id.discusser_content);
			holder.ll_btn_reply = (LinearLayout) convertView.findViewById(R.id.ll_btn_reply);
			convertView.setTag(holder);
		}

		Holder holder = (Holder) convertView.getTag();
		GphotoDiscuss items = mList.get(position);

		// 设置头像URL
		String imgId = Utils.getPhoneUserHeadUrl(items.getProfilePhotoURL());

		ImageLoaderManager.displayImage(mContext, holder.discusser_head, imgId,
				R.drawable.default_head,200,200);
		
		// Stores the commenter's user ID as the tag, which onClick casts back to Integer.
		holder.ll_img_discusser_head.setTag(items.getUserID());
		holder.ll_img_discusser_head.setOnClickListener(this);
		
		holder.discusser_name.setText(items.getNickName());
		holder.discusser_publishtime.setText(items.getAddTime());
		
		// A non-empty target nickname marks the comment as a reply to another user.
		String totalBeAnswerName = items.getToNickName();
		if(totalBeAnswerName!=null&&!totalBeAnswerName.equals("")){
			// For a reply, the reply label and the coloured target nickname are prefixed and the
			// whole text is parsed as HTML, with the nickname and comment escaped first. Otherwise
			// the comment is set as plain text.
			totalBeAnswerName = mContext.getString(R.string.discuss_title_reply)+"<font color='#32d0d7'>"+TextUtils.htmlEncode(totalBeAnswerName)+"</font>:";
			holder.discusser_content.setText(Html.fromHtml(totalBeAnswerName + TextUtils.htmlEncode(String.valueOf(items.getComment()))));
		}else{
			// A plain comment is set as ordinary text, with no HTML parsing.
			holder.discusser_content.setText(items.getComment());
		}
		// The whole comment object is stored so the reply handler can read its photo ID, user ID
		// and nickname.
		holder.ll_btn_reply.setTag(items);
		holder.ll_btn_reply.setOnClickListener(this);

		return convertView;
	}

	class Holder {
		LinearLayout ll_img_discusser_head;
		ImageView discusser_head;
		TextView discusser_name;
		TextView discusser_publishtime;
		LinearLayout ll_btn_reply;
		TextView discusser_content;
	}

	@Override
	public void onClick(View view) {
		// Dispatches on view ID; only the two registered row views reach this method.
		switch (view.getId()) {
		case R.id.ll_img_discusser_head:
			// A user who is not logged in is sent to the login screen instead.
			if (UserManager.getInstance().getUser(mContext) != null) {
				// Tapping your own head opens Register3Activity; any other user opens the friend
				// profile with -1 as the last argument.
				if (UserManager.getInstance().getUser(mContext).getUserID() == (Integer) view.getTag()) {
					mContext.startActivity(new Intent(mContext, Register3Activity.class));
				} else {
					FriendsInfoActivity.launch(mContext, (Integer) view.getTag(),
							-1);
				}
			} else {
				Intent intent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent);
			}
			break;
		case R.id.ll_btn_reply:
			// A reply opens the editor only when the commenter's nickname is non-empty, passing
			// the photo ID, the commenter's user ID, the nickname and 1.
			GphotoDiscuss bean = (GphotoDiscuss) view.getTag();
			String totalName = bean.getNickName();
			if(totalName!=null&&!totalName.equals("")){
				EditDiscussActivity.launch(mContext, bean.getPhotoID(), bean.getUserID(), totalName, 1);
			}
			break;
		}
	}

}
