/*
 * Message-and-buttons dialog built from the dialog_alert layout: the constructor caches its views
 * and a 6 dp padding value, the setters or Builder.create() store values, and initUI() applies
 * them. Its look depends on whether a negative button is configured: with one, the separator and
 * negative button are shown; without it, the positive button alone gets the down selector
 * background and extra vertical padding.
 */
package com.welbeno.aileguang.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.welbeno.aileguang.R;
import com.otech.yoda.utils.PixelsUtil;

public class SimpleAlertDialog extends Dialog {
	private TextView mAlertMessage;

	private int mTitleId;

	private int mPositiveButtonText;

	private int mNegativeButtonText;

	private DialogInterface.OnClickListener mPositiveButtonListener;

	private DialogInterface.OnClickListener mNegativeButtonListener;

	private Button mAlertNegativeButton;

	private Button mAlertPositiveButton;

	private View mAlertButtonSp;

	private int mMessageId;

	private String mMessage;

	/**
	 * Vertical padding for a lone positive button, 6 dp converted to pixels once in init().
	 */
	private int mPadding;

	public SimpleAlertDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	public SimpleAlertDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	public SimpleAlertDialog(Context context) {
		this(context, R.style.AlertDialogTranslucent);
	}

	/**
	 * The no-title feature is requested before setContentView(), which the window requires.
	 */
	private void init(Context context) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_alert);

		mAlertMessage = (TextView) findViewById(R.id.alertMessage);
		mAlertNegativeButton = (Button) findViewById(R.id.alertNegativeButton);
		mAlertPositiveButton = (Button) findViewById(R.id.alertPositiveButton);
		mAlertButtonSp = findViewById(R.id.alertButtonSp);
		
		mPadding = PixelsUtil.convertDipToPx(context, 6);
	}

	/**
	 * Must run once after the setters; a message id above zero wins over the string, and with
	 * neither the layout's own text stays.
	 */
	public void initUI() {
		if (mMessageId > 0) {
			mAlertMessage.setText(mMessageId);
		} else if (mMessage != null) {
			mAlertMessage.setText(mMessage);
		}

		// Both buttons need a text id above zero and a listener; the positive listener receives
		// which = 0, the negative 1, and neither handler dismisses the dialog.
		if (mPositiveButtonText > 0 && mPositiveButtonListener != null) {
			mAlertPositiveButton.setText(mPositiveButtonText);
			mAlertPositiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPositiveButtonListener.onClick(SimpleAlertDialog.this, 0);
				}
			});
		}

		if (mNegativeButtonText > 0 && mNegativeButtonListener != null) {
			// The separator between the buttons is shown only when there are two buttons.
			mAlertButtonSp.setVisibility(View.VISIBLE);
			mAlertNegativeButton.setVisibility(View.VISIBLE);
			mAlertNegativeButton.setText(mNegativeButtonText);
			mAlertNegativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mNegativeButtonListener.onClick(SimpleAlertDialog.this, 1);
				}
			});
		} else {
			// With no negative button, the positive button is restyled as the only button, with
			// mPadding added top and bottom.
			mAlertPositiveButton.setBackgroundResource(R.drawable.bg_alert_dialog_down_selector);
			mAlertPositiveButton.setPadding(0, mPadding, 0, mPadding);
		}
	}

	public void setTitleId(int titleId) {
		mTitleId = titleId;
	}

	public void setMessageId(int messageId) {
		this.mMessageId = messageId;
	}

	public void setMessage(String message) {
		this.mMessage = message;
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

	public static class Builder {
		private int mTitleId;

		private int mMessageId;

		private String mMessage;

		private int mPositiveButtonText;

		private int mNegativeButtonText;

		private DialogInterface.OnClickListener mPositiveButtonListener;

		private DialogInterface.OnClickListener mNegativeButtonListener;

		public Builder(Context context) {
		}

		public Builder setTitle(int titleId) {
			mTitleId = titleId;
			return this;
		}

		public Builder setMessage(int messageId) {
			this.mMessageId = messageId;
			return this;
		}

		public Builder setMessage(String message) {
			this.mMessage = message;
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
		 * Creates the dialog with the default theme, copies every collected value into it and
		 * calls initUI(), so the result is ready to show.
		 */
		public Dialog create(Context context) {
			SimpleAlertDialog dialog = new SimpleAlertDialog(context);

			dialog.setTitleId(mTitleId);
			dialog.setMessageId(mMessageId);
			dialog.setMessage(mMessage);
			dialog.setPositiveButtonText(mPositiveButtonText);
			dialog.setNegativeButtonText(mNegativeButtonText);
			dialog.setPositiveButtonListener(mPositiveButtonListener);
			dialog.setNegativeButtonListener(mNegativeButtonListener);

			dialog.initUI();

			return dialog;
		}
	}
}
