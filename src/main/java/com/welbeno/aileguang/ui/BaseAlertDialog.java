/*
 * Builds a dialog from the base_dialog layout: the constructor inflates it and caches its views,
 * the setters (or Builder.create()) only store values, and initUI() turns those values into text,
 * visibility, click handlers and an added content view. Nothing is drawn by the setters alone, so
 * initUI() has to run after every setter and before show(). List clicks report the row position
 * through a DialogInterface.OnClickListener, and multi-choice clicks also flip the selected flag
 * on the caller's Tindustry objects, so the caller reads the choices back from its own list.
 */
package com.welbeno.aileguang.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.welbeno.aileguang.adapter.ListAdapter;
import com.welbeno.aileguang.model.Tindustry;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with an optional title and message, a custom view or a list (single or multi-choice),
 * and up to two buttons. Set the fields first, then call initUI() once to apply them.
 */
public class BaseAlertDialog extends Dialog {
	private Context mContext;
	
	private TextView mTitleView;

	private View mTitleSp;

	private TextView mAlertMessage;

	/**
	 * Container that initUI() adds the custom view or generated list into; if the layout has no
	 * alertContent view, no content is added at all.
	 */
	private ViewGroup mContentView;

	/**
	 * Custom view from setView(); initUI() replaces it with a generated list when items are set,
	 * so a list and a custom view are never shown together.
	 */
	private View mView;

	/**
	 * Only written directly by Builder.create(), since the dialog has no public setter for it; it
	 * wins over mTitleId when both are set.
	 */
	private String mTitle;

	private int mTitleId;

	private int mPositiveButtonText;

	private int mNegativeButtonText;

	private DialogInterface.OnClickListener mPositiveButtonListener;

	private DialogInterface.OnClickListener mNegativeButtonListener;

	private Button mAlertNegativeButton;

	private Button mAlertPositiveButton;
	
	private ListView mListView;
	
	private ArrayAdapter<String> mListAdapter;
	
	private String[] mItems;
	
	/**
	 * Items of the multi-choice list; their selected flags are changed in place as rows are
	 * clicked.
	 */
	private List<Tindustry> mMuItems;

	private DialogInterface.OnClickListener mItemClickListener;
	
	private DialogInterface.OnClickListener multiChoiceClickListener;

	private View mAlertButtonsWrapper;

	private int mMessageId;

	private String mMessage;

	public BaseAlertDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	public BaseAlertDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	/**
	 * Uses the app's AlertDialogTranslucent style as the theme.
	 */
	public BaseAlertDialog(Context context) {
		this(context, R.style.AlertDialogTranslucent);
	}

	/**
	 * Window features must be requested before setContentView(), so the order of the first two
	 * calls matters; the cached views are read later by initUI().
	 */
	private void init(Context context) {
		mContext = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.base_dialog);

		mTitleView = (TextView) findViewById(R.id.alertTitle);
		mTitleSp = findViewById(R.id.alertTitleSp);
		mAlertMessage = (TextView) findViewById(R.id.alertMessage);
		mContentView = (ViewGroup) findViewById(R.id.alertContent);
		mAlertNegativeButton = (Button) findViewById(R.id.alertNegativeButton);
		mAlertPositiveButton = (Button) findViewById(R.id.alertPositiveButton);
		mAlertButtonsWrapper = findViewById(R.id.alertButtonsWrapper);
	}

	/**
	 * Must run only once: each call adds the content view to the container again. A title needs a
	 * non-null string or an id above zero, otherwise the title and its separator are hidden.
	 */
	public void initUI() {
		if (mTitle == null && mTitleId <= 0) {
			mTitleView.setVisibility(View.GONE);
			mTitleSp.setVisibility(View.GONE);
		} else {
			if (mTitle != null) {
				mTitleView.setText(mTitle);
			} else {
				mTitleView.setText(mTitleId);
			}
			mTitleView.setVisibility(View.VISIBLE);
			mTitleSp.setVisibility(View.VISIBLE);
		}

		// A message resource id takes precedence over the string. With neither, the message row
		// stays hidden.
		if (mMessageId > 0) {
			mAlertMessage.setText(mMessageId);
			mAlertMessage.setVisibility(View.VISIBLE);
		} else if (mMessage != null) {
			mAlertMessage.setText(mMessage);
			mAlertMessage.setVisibility(View.VISIBLE);
		}

		// A button is set up only when it has both a text id above zero and a listener; the
		// listener gets which = 0 here and 1 for the negative button. The handlers only forward
		// the click and never dismiss the dialog, so the listener has to do that.
		if (mPositiveButtonText > 0 && mPositiveButtonListener != null) {
			mAlertButtonsWrapper.setVisibility(View.VISIBLE);
			mAlertPositiveButton.setText(mPositiveButtonText);
			mAlertPositiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPositiveButtonListener.onClick(BaseAlertDialog.this, 0);
				}
			});
		}

		if (mNegativeButtonText > 0 && mNegativeButtonListener != null) {
			mAlertButtonsWrapper.setVisibility(View.VISIBLE);

			mAlertNegativeButton.setVisibility(View.VISIBLE);
			mAlertNegativeButton.setText(mNegativeButtonText);
			mAlertNegativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mNegativeButtonListener.onClick(BaseAlertDialog.this, 1);
				}
			});
		}

		// Single-choice items are built first and multi-choice items after, so if both are set the
		// multi-choice list replaces the other as mView.
		if (mContentView != null) {
			if (mItems != null) {
				mView = createListView(mContext, mContentView);
			}
			if(mMuItems != null){
				mView = createMuListView(mContext, mContentView);
			}

			if (mView != null) {
				mContentView.addView(mView);
			}
		}
	}

	/**
	 * Inflates with the container as layout parent but without attaching, so initUI() adds the
	 * view itself; rows use dialog_list_item and show mItems in order.
	 */
	private View createListView(Context context, ViewGroup parent) {

		View view = getLayoutInflater().inflate(R.layout.dialog_list_view,
				parent, false);
		
		mListView = (ListView) view.findViewById(R.id.alertListView);
		mListAdapter = new ArrayAdapter<String>(context,
				R.layout.dialog_list_item, mItems);
        
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mItemClickListener != null) {
					mItemClickListener.onClick(BaseAlertDialog.this, position);
				}
				// Toggles the clicked row's selected state after the listener runs; this is a
				// visual mark only and no selection is stored.
				view.setSelected(!view.isSelected());
			}
		});
		return view;
	}
	
	private ListAdapter listAdapter;
	
	/**
	 * Builds the multi-choice list over mMuItems with ListAdapter; each row click flips both that
	 * row's checkbox and the matching item's selected flag.
	 */
	private View createMuListView(Context context, ViewGroup parent) {

		View view = getLayoutInflater().inflate(R.layout.dialog_mu_list_view,
				parent, false);
		mListView = (ListView) view.findViewById(R.id.alertListView);
		CheckBox check = (CheckBox) view.findViewById(R.id.checkbox); 
        List<Boolean> list =new ArrayList<Boolean>();
		listAdapter = new ListAdapter(context, mMuItems);
		mListView.setAdapter(listAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			     	Tindustry gt = mMuItems.get(position);
			     	// Expects the row's tag to be a ListAdapter.ViewHolder; the checked state read
			     	// here decides the new value, e.g. a checked row becomes unchecked and its
			     	// item gets setSelected(false).
			     	ListAdapter.ViewHolder vHollder = (ListAdapter.ViewHolder) view.getTag();
			     	if(vHollder.checkBox.isChecked())
			     	{
			     		vHollder.checkBox.setChecked(false);
			     		gt.setSelected(false);
			     	}else
			     	{
			     		vHollder.checkBox.setChecked(true);
			     		gt.setSelected(true);
			     	}
			     	
			     	// The listener runs after the flag has changed, so it sees the item's new
			     	// selected state at that position.
			     	if (multiChoiceClickListener != null) {
			     		multiChoiceClickListener.onClick(BaseAlertDialog.this, position);
					}
			}
		});
		return view;
	}

	/**
	 * Stored only; the view is added in initUI(), and a list set through setItems() or
	 * setMultiChoiceItems() takes its place.
	 */
	public void setView(View view) {
		mView = view;
	}

	public void setItems(String[] items, DialogInterface.OnClickListener l) {
		mItems = items;
		mItemClickListener = l;
	}
	
	public void setMultiChoiceItems(List<Tindustry> items, DialogInterface.OnClickListener l) {
		mMuItems = items;
		multiChoiceClickListener = l;
	}

	public void setTitleId(int titleId) {
		mTitleId = titleId;
	}

	public void setMessageId(int messageId) {
		mMessageId = messageId;
	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public void setPositiveButtonText(int positiveButtonText) {
		this.mPositiveButtonText = positiveButtonText;
	}

	public void setNegativeButtonText(int negativeButtonText) {
		this.mNegativeButtonText = negativeButtonText;
	}

	public void setPositiveButtonListener(
			DialogInterface.OnClickListener positiveButtonListener) {
		this.mPositiveButtonListener = positiveButtonListener;
	}

	public void setNegativeButtonListener(
			DialogInterface.OnClickListener negativeButtonListener) {
		this.mNegativeButtonListener = negativeButtonListener;
	}

	/**
	 * Collects the same settings as the dialog's setters and keeps no Context; the dialog is only
	 * made in create().
	 */
	public static class Builder {
		private int mTitleId;

		private int mMessageId;

		private String mMessage;

		private int mPositiveButtonText;

		private int mNegativeButtonText;

		private DialogInterface.OnClickListener mPositiveButtonListener;

		private DialogInterface.OnClickListener mNegativeButtonListener;

		private View mView;

		private String mTitle;
		
		private String[] mItems;

		private List<Tindustry> mMuItems;

		private DialogInterface.OnClickListener mItemClickListener;
		
		private DialogInterface.OnClickListener multiChoiceClickListener;

		public Builder(Context context) {
		}

		public Builder setItems(String[] items, DialogInterface.OnClickListener l) {
			mItems = items;
			mItemClickListener = l;
			return this;
		}

		public Builder setMultiChoiceItems(List<Tindustry> items, DialogInterface.OnClickListener l) {
			mMuItems = items;
			multiChoiceClickListener = l;
			return this;
		}
		
		public Builder setView(View view) {
			mView = view;
			return this;
		}

		public Builder setTitle(int titleId) {
			mTitleId = titleId;
			return this;
		}

		public Builder setTitle(String title) {
			mTitle = title;
			return this;
		}

		public Builder setMessage(int messageId) {
			mMessageId = messageId;
			return this;
		}

		public Builder setMessage(String message) {
			mMessage = message;
			return this;
		}

		public Builder setPositiveButton(int textId,
				DialogInterface.OnClickListener listener) {
			this.mPositiveButtonText = textId;
			this.mPositiveButtonListener = listener;
			return this;
		}

		public Builder setNegativeButton(int textId,
				DialogInterface.OnClickListener listener) {
			this.mNegativeButtonText = textId;
			this.mNegativeButtonListener = listener;
			return this;
		}

		/**
		 * Makes a dialog with the default theme, copies every collected value into it and runs
		 * initUI(), so the returned dialog is ready to show and must not have initUI() called
		 * again.
		 */
		public Dialog create(Context context) {
			BaseAlertDialog dialog = new BaseAlertDialog(context);

			dialog.setTitleId(mTitleId);
			dialog.mTitle = mTitle;
			dialog.setMessageId(mMessageId);
			dialog.setMessage(mMessage);
			dialog.setView(mView);
			dialog.setItems(mItems, mItemClickListener);
			dialog.setMultiChoiceItems(mMuItems, multiChoiceClickListener);
			dialog.setPositiveButtonText(mPositiveButtonText);
			dialog.setNegativeButtonText(mNegativeButtonText);
			dialog.setPositiveButtonListener(mPositiveButtonListener);
			dialog.setNegativeButtonListener(mNegativeButtonListener);

			dialog.initUI();

			return dialog;
		}
	}
}
