/*
 * Fills an editable text box from the ShareObj extra, shows one picture, and on send passes the
 * edited text to the Weibo app. onCreate wires the back and send buttons to onClick. It attaches
 * the counter watcher before buildText fills the box, so the prefilled text is already counted,
 * and it picks the picture source once. send reads the box again, so what is posted is whatever
 * the user left there.
 */
package com.welbeno.aileguang.shareapi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welbeno.aileguang.BaseActivity;
import com.welbeno.aileguang.R;
import com.welbeno.aileguang.core.ImageLoaderManager;

import java.io.File;

/**
 * Weibo share screen: the text (title, content and link of the "ShareObj" extra) can be edited
 * within 140 characters, with the picture shown below. Send hands the text to the Weibo client
 * through ACTION_SEND (no Weibo SDK is bundled); without the client a message says so.
 */
public class ShareOfSinaWeiboActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Shared by the counter, buildText and send. The counter goes negative if the user types past
	 * it, and send then cuts the text.
	 */
	private static final int MAX_WORDS = 140;
	private static final String WEIBO_PACKAGE = "com.sina.weibo";

	private QTShareObj mShareObj;
	private EditText mContent;
	private TextView mWordsCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weiboshare);
		mShareObj = (QTShareObj) getIntent().getSerializableExtra("ShareObj");
		findViewById(R.id.btnBack).setOnClickListener(this);
		findViewById(R.id.sendBtn).setOnClickListener(this);
		mWordsCount = (TextView) findViewById(R.id.wordsCount);
		mContent = (EditText) findViewById(R.id.etContent);
		mContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mWordsCount.setText(String.valueOf(MAX_WORDS - s.length()));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mContent.setText(buildText());

		ImageView image = (ImageView) findViewById(R.id.imgShare);
		// Picture sources are tried in order: a drawable id above 0, then an existing local file,
		// then a non-empty URL. With none of these, the image view is hidden.
		if (mShareObj != null && mShareObj.getImageResource() > 0) {
			image.setImageResource(mShareObj.getImageResource());
		} else if (mShareObj != null && mShareObj.getImagePath() != null && new File(mShareObj.getImagePath()).exists()) {
			ImageLoaderManager.setImageToView(image, mShareObj.getImagePath(), 480);
		} else if (mShareObj != null && mShareObj.getImageUrl() != null && !mShareObj.getImageUrl().equals("")) {
			ImageLoaderManager.displayImage(this, image, mShareObj.getImageUrl(), 0, 480, 480);
		} else {
			image.setVisibility(View.GONE);
		}
	}

	/** "title：content url", cut to 140 characters. */
	private String buildText() {
		if (mShareObj == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		if (mShareObj.getTitle() != null) {
			sb.append(mShareObj.getTitle());
		}
		if (mShareObj.getContent() != null && !mShareObj.getContent().equals("")) {
			// The full-width colon is added only when a title came first. For example, title
			// "Tea", content "Hot" and url "u" give "Tea：Hot u".
			sb.append(sb.length() > 0 ? "：" : "").append(mShareObj.getContent());
		}
		if (mShareObj.getUrl() != null && !mShareObj.getUrl().equals("")) {
			sb.append(' ').append(mShareObj.getUrl());
		}
		return sb.length() > MAX_WORDS ? sb.substring(0, MAX_WORDS) : sb.toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.sendBtn:
			send();
			break;
		default:
			break;
		}
	}

	private void send() {
		String text = mContent.getText().toString().trim();
		if (text.length() > MAX_WORDS) {
			text = text.substring(0, MAX_WORDS);
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		// setPackage limits the send to the Weibo client, so a missing client throws
		// ActivityNotFoundException instead of showing a chooser.
		intent.setPackage(WEIBO_PACKAGE);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.setType("text/plain");
		try {
			startActivity(intent);
			// The screen closes only after the hand-off starts; on failure it stays open with the
			// text kept.
			finish();
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, R.string.weibosdk_not_support_api_hint, Toast.LENGTH_LONG).show();
		}
	}
}
