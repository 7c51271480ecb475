/*
 * Launches the in-app album picker and, when its result comes back, turns the picked image URIs
 * into File objects. openLocalAlbum starts the LocalAlbum activity with request code 2, and
 * getChoosedPhoto must be called with that same code from the caller's result handling. The
 * selection lives in the LocalImageHelper singleton, which is read here and then cleared, and
 * AppContext is destroyed on every call.
 */
package com.welbeno.aileguang.core;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.localalbum.AppContext;
import com.example.localalbum.common.LocalImageHelper;
import com.example.localalbum.ui.LocalAlbum;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地相册工具类
 * 
 * 
 */
public class LocalAlbumManager {
	
	private Activity mContext;
	
	public LocalAlbumManager(Activity context) {
		mContext = context;
	}
	
	public void openLocalAlbum() {
		Intent intent = new Intent(mContext, LocalAlbum.class);
		// Request code 2 must match case 2 in getChoosedPhoto, or the selection is discarded
		// without being read.
		mContext.startActivityForResult(intent, 2);
	}
	
	/**
	 * Returns files in checked-item order, or an empty list when the request code is not 2 or the
	 * helper's result flag is not set.
	 */
	public List<File> getChoosedPhoto(int requestCode, int resultCode, Intent data) {
		List<File> photos = new ArrayList<File>();
		switch (requestCode) {
		case 2:
			try {
				if (LocalImageHelper.getInstance().isResultOk()) {
					// Clearing the flag first keeps a repeated call from reading the same
					// selection twice.
					LocalImageHelper.getInstance().setResultOk(false);
					//获取选中图片的路径
					List<LocalImageHelper.LocalFile> files = LocalImageHelper.getInstance().getCheckedItems();
					for (int i = 0; i < files.size(); i++) {
						File imageFile = null;
						if (files.get(i).getOriginalUri().startsWith("file")) {
							try {
								imageFile = new File(new URI(files.get(i).getOriginalUri()));
							} catch (URISyntaxException e) {
								e.printStackTrace();
								// A malformed entry is skipped, so the result can be shorter than
								// the selection.
								continue;
							}
						} else {
							Uri mUri = Uri.parse(files.get(i).getOriginalUri());
			    		    Cursor mCursor = mContext.getContentResolver().query(mUri, null, null, null, null);
			    		    
			    		    // Only the first row's DATA column is used as the file path.
			    		    if (mCursor.getCount() > 0) {
			    		    	mCursor.moveToFirst();
			    		    	imageFile = new File(mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA)));
			    		    }
			    		    mCursor.close();
						}
						
						photos.add(imageFile);
					}
					
					files.clear();
					LocalImageHelper.getInstance().setCurrentSize(0);
				}
			} finally {
				// Runs on every path, including exceptions, so the shared selection never
				// outlives this call.
				LocalImageHelper.getInstance().getCheckedItems().clear();
				AppContext.getInstance().destroy();
			}
			
			break;
		// Any other request code still gets the same cleanup as the finally block, but returns an
		// empty list.
		default:
			LocalImageHelper.getInstance().getCheckedItems().clear();
			AppContext.getInstance().destroy();
			break;
		}
		return photos;
	}
	
}
