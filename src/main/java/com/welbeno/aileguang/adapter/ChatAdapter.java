/*
 * Binds chat messages into two row layouts, the right one for messages the user sent and the left
 * one for received ones, chosen by getIsSendMessage. computeDateAndVisibility decides which
 * positions show a time header and writes one boolean per position into the default
 * SharedPreferences, keyed by the position as a string. getView reads that flag back, so the
 * method must run over the same list order before rows are bound, or the flags land on the wrong
 * messages. Avatars come from setSelfAvatar and setTargetAvatar, and a status icon shows whether a
 * message is still sending or has failed.
 */
package com.welbeno.aileguang.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welbeno.aileguang.FriendsInfoActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.Register3Activity;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Gmessage;
import com.otech.yoda.widget.BaseListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseListAdapter<Gmessage> {

	public static final int TYPE_SEND = 0;

	public static final int TYPE_RECEIVE = 1;

	/**
	 * Ten minutes in milliseconds, 1000 * 60 * 10 = 600000; a message at least this far from the
	 * last header gets a header of its own.
	 */
	public static final long DIFF_DATE = 1000 * 60 * 10;

	/**
	 * Length of a stamp laid out as a four-digit year, then month, day, hour and minute with one
	 * separator between each, which getDate reads by fixed offsets.
	 */
	private static final int SEND_TIME_LENGTH = 16;

	int lastPosition = 0;

	private String mSelfAvatar = null;

	private String mTargetAvatar = null;

	/**
	 * Holds the per-position header flags written by computeDateAndVisibility; the keys are bare
	 * position numbers in the default preferences file.
	 */
	private SharedPreferences sPref;

	private SharedPreferences.Editor editor;

	private int mSelfUserId;

	private Context mContext;

	public ChatAdapter(Context context, int selfUserId) {
		super(context);
		mSelfUserId = selfUserId;
		sPref = PreferenceManager.getDefaultSharedPreferences(context);
		editor = sPref.edit();
		mContext = context;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		int type = getItemViewType(position);
		if (view == null) {
			// getViewTypeCount returning 2 lets the list recycle rows per type, so a reused
			// convertView always has the layout this position needs.
			if (type == TYPE_SEND) {
				view = mInflater.inflate(R.layout.item_chat_right, parent, false);
			} else {
				view = mInflater.inflate(R.layout.item_chat_left, parent, false);
			}
			Holder holder = new Holder();
			holder.item_avatar = (ImageView) view.findViewById(R.id.item_avatar);
			holder.item_content = (TextView) view.findViewById(R.id.item_content);
			holder.item_date = (TextView) view.findViewById(R.id.item_date);
			holder.smallLoadding = (ProgressBar) view.findViewById(R.id.smallLoadding);
			holder.smallError = (ImageView) view.findViewById(R.id.smallError);
			view.setTag(holder);
		}
		Holder holder = (Holder) view.getTag();

		Gmessage bean = mList.get(position);
		holder.item_content.setText(bean.getMessageContent());

		String url;
		// Sent rows use the self avatar and received rows the target avatar; both are null until
		// their setters are called.
		if (type == TYPE_SEND) {
			url = Utils.getPhoneUserHeadUrl(mSelfAvatar);
		} else {
			url = Utils.getPhoneUserHeadUrl(mTargetAvatar);
		}

		ImageLoaderManager.displayImage(mContext, holder.item_avatar, url, R.drawable.default_avator2, 200, 200);
		int state = bean.getState();
		// Runs only for layouts that contain both status views; both are reset first so a recycled
		// row drops the icon of the message it showed before.
		if (holder.smallError != null && holder.smallLoadding != null) {
			holder.smallLoadding.setVisibility(View.GONE);
			holder.smallError.setVisibility(View.GONE);

			// 99: sending, 98: failed
			if (state == Gmessage.STATE_SENDING) {
				holder.smallLoadding.setVisibility(View.VISIBLE);
			} else if (state == Gmessage.STATE_FAIL) {
				holder.smallError.setVisibility(View.VISIBLE);
			}
		}
		String date;
		if (type == TYPE_SEND) {
			date = bean.getAddTimeString();
		} else {
			date = bean.getAddTimeString();
		}

		String key = Integer.toString(position);
		// A missing key reads as false, so a position never processed by computeDateAndVisibility
		// shows no time.
		Boolean isVisible = sPref.getBoolean(key, false);

		if (date != null && isVisible) {
			holder.item_date.setText(date);
			holder.item_date.setVisibility(View.VISIBLE);
		} else {
			holder.item_date.setVisibility(View.GONE);
		}

		final int uid = bean.getSenderID();
		holder.item_avatar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Senders with an ID of 0 or less do nothing on tap; the user's own avatar opens
				// Register3Activity and any other opens FriendsInfoActivity for that sender.
				if (uid > 0) {
					if (type == TYPE_SEND) {
						Intent intent = new Intent(mContext, Register3Activity.class);
						mContext.startActivity(intent);
					} else {
						FriendsInfoActivity.launch(mContext, uid, 1);
					}
				}
			}
		});

		return view;
	}

	/**
	 * Marks which positions show a time header. The first message is always marked. After that, a
	 * message is marked when it is at least ten minutes from the last marked one. With append, the
	 * list is mList plus msg and nList is ignored. Every position in the list is rewritten, false
	 * unless marked.
	 */
	public void computeDateAndVisibility(List<Gmessage> nList, boolean append, Gmessage msg) {
		// nList must not be null even when append is true, because it is copied before append is
		// checked; neither input list is changed.
		List<Gmessage> list = new ArrayList<Gmessage>();
		list.clear();
		list.addAll(nList);
		// Index of the last message that got a header; each later message is compared with it, not
		// with the message just before it.
		int lastPosition = 0;
		if (append) {
			list.clear();
			list.addAll(mList);
			list.add(msg);
		}

		for (int position = 0; position < list.size(); position++) {
			Gmessage bean = list.get(position);
			// Cleared first so a position stays false unless a header is chosen for it below.
			editor.putBoolean(Integer.toString(position), false);
			Log.i("Log", "bean.tiem=" + bean.getAddTimeString() + ",length=" + bean.getAddTimeString().length());
			int type;// 0 自己发的
			// Here the type comes from the stamp's length, not from getIsSendMessage, and it only
			// decides how the stamp is trimmed.
			if (bean.getAddTimeString().length() == SEND_TIME_LENGTH) {
				type = TYPE_SEND;
			} else {
				type = TYPE_RECEIVE;
			}

			if (position == 0) {
				String lastTime = "00:00";
				try {
					if (type == TYPE_SEND) {
						lastTime = bean.getAddTimeString();
					} else {
						int length = bean.getAddTimeString().length();
						lastTime = bean.getAddTimeString().substring(0, length - 3);
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}

				String key = Integer.toString(position);
				// Position 0 always gets a header.
				editor.putBoolean(key, true);
				editor.commit();

			} else {
				if (lastPosition >= 0 && lastPosition < list.size()) {
					Gmessage lastBean = list.get(lastPosition);
					if (lastBean != null) {
						String thisTime;
						Date thisDate;

						int length = bean.getAddTimeString().length();
						if (length == SEND_TIME_LENGTH) {
							thisTime = bean.getAddTimeString();
						} else {
							// A stamp of any other length loses its last three characters, so a
							// 19-character stamp with seconds becomes the 16-character form.
							thisTime = bean.getAddTimeString().substring(0, length - 3);
						}
						length = lastBean.getAddTimeString().length();
						String lastTime;
						if (length == SEND_TIME_LENGTH) {
							lastTime = lastBean.getAddTimeString();
						} else {
							lastTime = lastBean.getAddTimeString().substring(0, length - 3);
						}

						try {
							Log.i("Log1", "lastTime=" + lastTime + ",thisTime=" + thisTime + ",position=" + position);
							Date lastDate = getDate(lastTime);
							thisDate = getDate(thisTime);
							// The difference is absolute, so message order doesn't matter. With
							// the last header at 10:00, a message at 10:09 gives 540000, which is
							// below 600000, so it gets no header. One at 10:12 gives 720000, gets
							// a header and becomes the new reference.
							long diff = Math.abs(thisDate.getTime() - lastDate.getTime());
							Log.i("Log1", "diff=" + diff + ",lastPosition=" + lastPosition + ",size=" + list.size() + ",posiontion=" + position);
							if (diff >= DIFF_DATE) {
								Log.i("Log", "bean=" + bean.getMessageContent());
								String key = Integer.toString(position);
								lastPosition = position;
								editor.putBoolean(key, true);
								editor.commit();

							}
						} catch (Throwable e) {
							// A stamp that fails to parse leaves its position false and does not
							// move the reference.
							Log.i("Log", "position=" + position + ",time=" + thisTime);
							e.printStackTrace();
						}
					}
				}
			}
		}
		// This last commit also saves the false values written after the final header.
		editor.commit();
	}

	/**
	 * Builds a local-time Date from fixed offsets: year 0-4, month 5-7, day 8-10, hour 11-13 and
	 * minute 14-16; the characters between them are not checked. The Date constructor takes the
	 * year minus 1900 and a zero-based month, hence the adjustments, and seconds are dropped.
	 */
	private Date getDate(String time) {
		String year = time.substring(0, 4);
		String month = time.substring(5, 7);
		String day = time.substring(8, 10);
		String hour = time.substring(11, 13);
		String min = time.substring(14, 16);
		Date date = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(min));
		return date;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Reads mList directly, so the position must be within the list.
		Gmessage bean = mList.get(position);
		return bean.getIsSendMessage() == 1 ? TYPE_SEND : TYPE_RECEIVE;
	}

	static class Holder {
		TextView item_content;
		ImageView item_avatar;
		ImageView smallError;
		TextView item_date;
		ProgressBar smallLoadding;
	}

	public String getSelfAvatar() {
		return mSelfAvatar;
	}

	public void setSelfAvatar(String selfAvatar) {
		mSelfAvatar = selfAvatar;
	}

	public String getTargetAvatar() {
		return mTargetAvatar;
	}

	public void setTargetAvatar(String targetAvatar) {
		mTargetAvatar = targetAvatar;
	}
}
