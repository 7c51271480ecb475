/*
 * Binds Gthirdentitydiscuss comments to item_thirdentity_discuss rows showing avatar, nickname,
 * time and comment text, with a highlighted reply target in front when the comment answers
 * someone. Taps on the avatar and the reply icon check the logged-in user through UserManager and
 * route to the user's own profile, another user's profile, the reply composer or the login screen.
 * The adapter holds an Activity rather than a plain Context so it can call startActivityForResult.
 */
package com.welbeno.aileguang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welbeno.aileguang.FriendsInfoActivity;
import com.welbeno.aileguang.LoginActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.Register3Activity;
import com.welbeno.aileguang.ThirdEntityDiscussAddActivity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gthirdentitydiscuss;
import com.welbeno.aileguang.model.Guser;
import com.otech.yoda.widget.BaseListAdapter;

public class ThirdEntityDiscussAdapter extends BaseListAdapter<Gthirdentitydiscuss> {
	
	/**
	 * Shadows the inherited context so the reply listener can call startActivityForResult.
	 */
	private Activity mContext;
	
	public ThirdEntityDiscussAdapter(Activity context) {
		super(context);
		mContext = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		Holder holder;
		
		if (v == null) {
			v = mInflater.inflate(R.layout.item_thirdentity_discuss, parent, false);
			holder = new Holder();
			holder.header = (ImageView) v.findViewById(R.id.header);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.time = (TextView) v.findViewById(R.id.time);
			holder.reply = (ImageView) v.findViewById(R.id.reply);
			holder.content = (TextView) v.findViewById(R.id.content);
			holder.ll_beAnswer=(LinearLayout) v.findViewById(R.id.ll_beAnswer);
			holder.headerReply = (ImageView) v.findViewById(R.id.headerReply);
			holder.nameReply = (TextView) v.findViewById(R.id.nameReply);
			holder.item_title = (TextView) v.findViewById(R.id.item_title);
			
			v.setTag(holder);
		} 
		else {
			holder = (Holder) v.getTag();
		}
		
		holder = (Holder) v.getTag();
		final Gthirdentitydiscuss bean = mList.get(position);
		holder.name.setText(bean.getNickName());
		holder.time.setText(bean.getAddTimeString());
		// The stored photo value becomes a full URL through Utils.getPhoneUserHeadUrl and loads at
		// 180 by 180.
		String headerUrl = Utils.getPhoneUserHeadUrl(bean.getNickPhotoURL());
		ImageLoaderManager.displayImage(mContext,holder.header, headerUrl, R.drawable.default_avator2, 180, 180);
		
		
		
		final int userId = bean.getUserID();
		// If the logged-in user wrote the comment, Register3Activity opens; if someone else did,
		// FriendsInfoActivity opens for the commenter with -1 as its second argument; with no user
		// logged in, LoginActivity opens.
		holder.header.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {

				if (UserManager.getInstance().getUser(mContext) != null) {
					if (UserManager.getInstance().getUser(mContext).getUserID() == userId) {
						mContext.startActivity(new Intent(mContext, Register3Activity.class));
					} else {
						 FriendsInfoActivity.launch(mContext, userId,-1);
					}
				} else {
					Intent intent = new Intent(mContext, LoginActivity.class);
					mContext.startActivity(intent);
				}
			}
		});
		// Request code 20 for the composer and 18 for login return to the host activity's
		// onActivityResult; the extras name the entity and the user being answered.
		holder.reply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Guser user = UserManager.getInstance().getUser(mContext);
				if (user != null) {
					Intent intent = new Intent();
					intent.setClass(mContext, ThirdEntityDiscussAddActivity.class);
					intent.putExtra("extra_id", bean.getThirdEntityID());
					intent.putExtra("toUserId", bean.getUserID());
					intent.putExtra("toUserName", bean.getNickName());
					intent.putExtra("toFriendMark",  bean.getFriendMark());
					mContext.startActivityForResult(intent, 20);
				} else {
					mContext.startActivityForResult(new Intent(mContext, LoginActivity.class), 18);
				}
			}
		});
		String totalBeAnswerName = bean.getToNickName();
		
		// Content is parsed as HTML, escaped first, so markup in a comment is shown as text.
		holder.content.setText(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(bean.getDiscussContent()))));
		// Only the user-supplied name and content are escaped, while the reply label and font tag
		// stay as markup, so the name shows in color. This setText replaces the one above.
		if(totalBeAnswerName!=null && !totalBeAnswerName.equals("")) {
			totalBeAnswerName=mContext.getString(R.string.discuss_title_reply) + 
					"<font color='#32d0d7'>"+TextUtils.htmlEncode(totalBeAnswerName)+"</font>" + ":";
			holder.content.setText(Html.fromHtml(totalBeAnswerName+ TextUtils.htmlEncode(String.valueOf(bean.getDiscussContent()))));
		}
		
		// The reply block is hidden for every row, so its views are looked up but never filled.
		holder.ll_beAnswer.setVisibility(View.GONE);
		
		return v;
	}
	
	class Holder {
		ImageView header;
		TextView name;
		TextView time;
		ImageView reply;
		TextView content;
		LinearLayout ll_beAnswer;
		ImageView headerReply;
		TextView nameReply;
		TextView timeReply;
		TextView item_title;
		
	}

}
