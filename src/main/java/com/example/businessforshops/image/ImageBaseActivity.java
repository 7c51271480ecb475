/*
 * Base for the image screens: it puts a custom title bar over the content layout and can start
 * another activity by class.
 */
package com.example.businessforshops.image;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;
import android.widget.TextView;

import com.tuiimagelib.R;

public class ImageBaseActivity extends Activity {

	private TextView navTitle = null;

	void initUI(int navBarID, int contentLayoutID, int title) {

		// The window feature must be requested before setContentView, and setFeatureInt only after
		// it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(contentLayoutID);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				navBarID);

		navTitle = (TextView) findViewById(R.id.text_title);
		// title is a string resource ID, not text.
		navTitle.setText(title);
		navTitle.getPaint().setFakeBoldText(true);

	}

	void startActivity(Class<?> klass) {

		Intent intent = new Intent(this, klass);
		startActivity(intent);
	}

}
