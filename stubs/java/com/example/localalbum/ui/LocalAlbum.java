/*
 * Replacement for the local photo picker library (com.example.localalbum), which is not in the tree and
 * no registry serves: a screen that lists the device's images through MediaStore, lets the user check
 * some and hands them back through LocalImageHelper. Its views are built in code.
 */
package com.example.localalbum.ui;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.localalbum.common.LocalImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalAlbum extends Activity {
	private ListView mListView;
	private final List<String> mPaths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				mPaths.add(cursor.getString(0));
			}
			cursor.close();
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Button finish = new Button(this);
		finish.setText("完成");
		finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithChecked();
			}
		});
		mListView = new ListView(this);
		mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, mPaths));
		root.addView(finish);
		root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	private void finishWithChecked() {
		LocalImageHelper helper = LocalImageHelper.getInstance();
		SparseBooleanArray checked = mListView.getCheckedItemPositions();
		for (int i = 0; i < mPaths.size(); i++) {
			if (checked.get(i)) {
				helper.getCheckedItems().add(new LocalImageHelper.LocalFile(Uri.fromFile(new File(mPaths.get(i))).toString()));
			}
		}
		helper.setCurrentSize(helper.getCheckedItems().size());
		helper.setResultOk(true);
		setResult(RESULT_OK);
		finish();
	}
}
