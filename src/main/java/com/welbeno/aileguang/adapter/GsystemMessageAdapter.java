/*
 * Binds Gsystemmessage items to rows that show an avatar, a title, body text and the formatted
 * publish time. Messages of type 0 show their own content with the system logo. Other messages are
 * told apart by comparing their title with string resources, and their body is built from the
 * sender name, or other_part when it is null, plus fixed phrases, with the sender photo as avatar.
 * Child views are looked up once per inflated row and cached in a Holder stored as the row tag.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gsystemmessage;
import com.otech.yoda.widget.BaseListAdapter;

public class GsystemMessageAdapter extends BaseListAdapter<Gsystemmessage>{
	/**
	 * getView compares the message type only against this value; type 0 takes the system-message
	 * branch.
	 */
	private static final int SYSTEM_INFORMATION_TYPE = 0;
	private static final int FRIEND_INFORMATION_TYPE = 1;
	private Context mContext;

	/**
	 * Values of getStateB for friend requests. getView treats every value other than UNHANDLE and
	 * AGREEED the REJECTED way, not only 2.
	 */
	private static final int UNHANDLE = 0;
	private static final int AGREEED = 1;
	private static final int REJECTED = 2;
	
	
	public GsystemMessageAdapter(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * Only a null convertView is inflated and given a Holder; title, body, avatar and time are
	 * rebound for every row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.item_system_information, parent,false);

			Holder holder = new Holder();
			holder.item_imageView = (ImageView) view
					.findViewById(R.id.avatarImageView);
			holder.item_title = (TextView) view.findViewById(R.id.item_title);
			holder.item_time = (TextView) view.findViewById(R.id.item_time);
			holder.item_context_master = (TextView) view.findViewById(R.id.item_context_master);
			view.setTag(holder);
		}
		Holder holder = (Holder) view.getTag();
		Gsystemmessage bean = mList.get(position);

		
		// Built for every row, but the system-message branch passes null and the logo resource
		// instead.
		String photoUrl = Utils.getPhoneUserHeadUrl(bean.getMasterPhotoUrl());
		holder.item_title.setText(bean.getTitle());
		if (bean.getMessageType() == SYSTEM_INFORMATION_TYPE) {
			holder.item_context_master.setText(bean.getContent());
			ImageLoaderManager.displayImage(mContext, holder.item_imageView, null,R.drawable.system_message_logo, 100, 100);	
		} else if (mContext.getResources().getString(R.string.friend_information).equals(bean.getTitle())) {
			int stateB = bean.getStateB();
			if (stateB == UNHANDLE) {
				// A null master name falls back to the other_part string.
				if(bean.getMasterName() != null){
				holder.item_context_master.setText(bean.getMasterName()+mContext.getResources().getString(R.string.apply_friend));
				}else{
				holder.item_context_master.setText(mContext.getResources().getString(R.string.other_part)+mContext.getResources().getString(R.string.apply_friend));
				}
			} else if (stateB == AGREEED) {
				holder.item_context_master.setText(mContext.getResources().getString(R.string.agreeed)+ (bean.getMasterName() != null ? bean.getMasterName() : mContext.getResources().getString(R.string.other_part))+mContext.getResources().getString(R.string.request));
			} else {
				holder.item_context_master.setText(mContext.getResources().getString(R.string.rejected)+ (bean.getMasterName() != null ? bean.getMasterName() : mContext.getResources().getString(R.string.other_part))+mContext.getResources().getString(R.string.request));
			}

			ImageLoaderManager.displayImage(mContext, holder.item_imageView, photoUrl,R.drawable.default_avator2, 100, 100);
		}else if(mContext.getResources().getString(R.string.pass_verified).equals(bean.getTitle())){
			if(bean.getMasterName() != null){
			holder.item_context_master.setText(bean.getMasterName() + mContext.getResources().getString(R.string.agree_requestion));
			}
			else
				holder.item_context_master.setText(mContext.getResources().getString(R.string.other_part)+ mContext.getResources().getString(R.string.agree_requestion));	
		
			ImageLoaderManager.displayImage(mContext, holder.item_imageView, photoUrl, R.drawable.default_avator2, 100, 100);
		
		}else if(mContext.getResources().getString(R.string.reject_requestion).equals(bean.getTitle())){
			if(bean.getMasterName() != null){
			holder.item_context_master.setText(bean.getMasterName() + mContext.getResources().getString(R.string.reject_requestion));
			}
			else
				holder.item_context_master.setText(mContext.getResources().getString(R.string.other_part)+mContext.getResources().getString(R.string.reject_requestion));	
			
			ImageLoaderManager.displayImage(mContext, holder.item_imageView, photoUrl, R.drawable.default_avator2, 100, 100);
		}else{
			if(bean.getMasterName() != null){
			holder.item_context_master.setText(bean.getMasterName()+mContext.getResources().getString(R.string.reject_requestion));
			}
			else
				holder.item_context_master.setText(mContext.getResources().getString(R.string.other_part)+ mContext.getResources().getString(R.string.reject_requestion));			
			ImageLoaderManager.displayImage(mContext, holder.item_imageView, photoUrl, R.drawable.default_avator2, 100, 100);
		}

		
		
		// The time is set for every kind of message, so recycled rows never keep an old time.
		holder.item_time.setText(Utils.formatServerDate(bean.getPublishTime()));
	
		return view;
	}
	
	
	
	/**
	 * item_type is declared alongside the other views, but getView neither looks it up nor reads
	 * it.
	 */
	class Holder {
		ImageView item_imageView;
		TextView item_title;
		TextView item_time;
		TextView item_context_master;
		TextView item_type;
	}

}
