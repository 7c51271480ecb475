/*
 * Binds the discussion replies on an interaction to list rows and handles their taps. Each row
 * shows the author's avatar, display name, time and content; when the reply targets someone, the
 * content becomes an HTML line with a coloured reply-to name. getView stores the author's user ID
 * and the whole reply as view tags. The adapter itself is the single click listener, reads those
 * tags back in onClick and branches on the view ID. Displayed names and the reply target both come
 * from getTotalName.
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

import com.welbeno.aileguang.EditDiscussActivity;
import com.welbeno.aileguang.FriendsInfoActivity;
import com.welbeno.aileguang.LoginActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.Register3Activity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Ginteractiondiscuss;
import com.otech.yoda.widget.BaseListAdapter;

/**
 * One instance serves as the listener for every row, so per-row data travels in view tags rather
 * than in the listener.
 */
public class InteractionDiscussAdapter extends BaseListAdapter<Ginteractiondiscuss> implements View.OnClickListener{
	
	private Activity mContext;
	
	public InteractionDiscussAdapter(Activity context) {
		super(context);
		mContext = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_interaction_discuss, parent, false);
			Holder holder = new Holder();
			holder.ll_img_discusser_head = (LinearLayout) convertView.findViewById(R.id.ll_img_discusser_head);
			holder.discusser_head = (ImageView) convertView.findViewById(R.id.discusser_head);
			holder.discusser_name = (TextView) convertView.findViewById(R.id.discusser_name);
			holder.discusser_publishtime = (TextView) convertView.findViewById(R.id.discusser_publishtime);
			holder.discusser_content = (TextView) convertView.findViewById(R.id.discusser_content);
			holder.ll_beAnswer = (LinearLayout) convertView.findViewById(R.id.ll_beAnswer);
			holder.ll_img_beAnswer_head = (LinearLayout) convertView.findViewById(R.id.ll_img_beAnswer_head);
			holder.beAnswer_head = (ImageView) convertView.findViewById(R.id.beAnswer_head);
			holder.beAnswer_name = (TextView) convertView.findViewById(R.id.beAnswer_name);
			holder.ll_btn_reply = (LinearLayout) convertView.findViewById(R.id.ll_btn_reply);
			
			convertView.setTag(holder);
		}
		
		Holder holder = (Holder) convertView.getTag();
		Ginteractiondiscuss bean = mList.get(position);
		
		
				//评论者
		ImageLoaderManager.displayImage(mContext, holder.discusser_head, Utils.getPhoneUserHeadUrl(bean.getNickPhotoURL()), R.drawable.default_head, 200, 200);//图片显示
		// The tag holds the user ID as an Integer, which onClick casts back. It is reset on each
		// bind, so a recycled row reports the current author.
		holder.ll_img_discusser_head.setTag(bean.getUserID());
		holder.ll_img_discusser_head.setOnClickListener(this);
		String totalDiscussName = getTotalName(bean, true);//评论者
		// getTotalName returns null only when the nickname is null and neither a mark nor an
		// entity name is set.
		if(totalDiscussName!=null){
			holder.discusser_name.setText(totalDiscussName);
		}
		
		holder.discusser_publishtime.setText(bean.getAddTimeString());
		holder.discusser_content.setText(bean.getDiscussContent());
		
		String totalBeAnswerName = getTotalName(bean, false);//被评论者
		// When the target name is non-empty, the plain content set above is replaced by the HTML
		// version; otherwise the plain text stays.
		if(totalBeAnswerName!=null&&!totalBeAnswerName.equals("")){
			//拼接回复前缀和被评论者名称，用户输入的文字先转义
			totalBeAnswerName = "<font color='#32d0d7'>" + TextUtils.htmlEncode(totalBeAnswerName) + "</font>:";
			totalBeAnswerName = mContext.getString(R.string.discuss_title_reply) + totalBeAnswerName;
			// The name and the content are both escaped before fromHtml, so only the font tag
			// added here is read as markup.
			holder.discusser_content.setText(Html.fromHtml(totalBeAnswerName + TextUtils.htmlEncode(String.valueOf(bean.getDiscussContent()))));
		}
		
		
		holder.ll_btn_reply.setTag(bean);
		holder.ll_btn_reply.setOnClickListener(this);
		
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_img_discusser_head://评论跳转
			case R.id.ll_img_beAnswer_head://回复跳转
				// A logged-in user who taps their own avatar opens Register3Activity. Tapping any
				// other avatar opens FriendsInfoActivity with that ID and -1. With no logged-in
				// user, the login screen opens instead.
				if (UserManager.getInstance().getUser(mContext)!=null) {
					if (UserManager.getInstance().getUser(mContext).getUserID()==(Integer)v.getTag()) {
						mContext.startActivity(new Intent(mContext, Register3Activity.class));
						return;
					}
					FriendsInfoActivity.launch(mContext, (Integer)v.getTag(),-1);
				}else {
					Intent intent=new Intent(mContext, LoginActivity.class);
					mContext.startActivity(intent);
				}
				break;
			case R.id.ll_btn_reply:
				// The reply targets the row's author. The interaction ID, the author's user ID and
				// the full display name are passed on, and nothing opens if that name is null or
				// empty.
				Ginteractiondiscuss bean = (Ginteractiondiscuss) v.getTag();
				String totalName = getTotalName(bean, true);
				if(totalName!=null&&!totalName.equals("")){
					EditDiscussActivity.launch(mContext, bean.getInteractionID(), bean.getUserID(), totalName, 0);
				}
				
				break;
		}
	}
	
	/**
	 * 获取完整的名字
	 */
	private String getTotalName(Ginteractiondiscuss bean,boolean isDiscusser){
		// A non-empty friend mark wins over the entity name, which wins over the bare nickname.
		// With nickname "A", mark "B" and entity "C" the result is "A(B)"; with an empty mark it
		// is "A(C)"; with both empty it is "A". isDiscusser picks the author's fields, or the
		// To-prefixed fields of the reply target.
		String totalName = "";
		if (isDiscusser) {//评论者
			String discuserName = bean.getNickName();
			String FriendMark = bean.getFriendMark();
			String EntityName = bean.getEntityName();
			if (FriendMark != null && !FriendMark.equals("")) {
				totalName = discuserName + "(" + FriendMark + ")";
			}else if (EntityName!=null&&!EntityName.equals("")) {
				totalName = discuserName + "(" + EntityName + ")";
			}else {
				totalName = discuserName;
			}
		}else {//被评论者
			String beAnswerName = bean.getToNickName();
			String toFriendMark = bean.getToFriendMark();
			String toEntityName = bean.getToEntityName();
			if (toFriendMark != null && !toFriendMark.equals("")) {
				totalName = beAnswerName + "(" + toFriendMark + ")";
			}else if (toEntityName!=null&&!toEntityName.equals("")) {
				totalName = beAnswerName + "(" + toEntityName + ")";
			}else {
				totalName = beAnswerName;
			}
		}
		return totalName;
	}
	
	class Holder {

		LinearLayout ll_img_discusser_head;
		ImageView discusser_head;
		TextView discusser_name;
		TextView discusser_publishtime;
		TextView discusser_content;
		LinearLayout ll_beAnswer;
		LinearLayout ll_img_beAnswer_head;
		ImageView beAnswer_head;
		TextView beAnswer_name;
		LinearLayout ll_btn_reply;
		
	}
	
	
}
