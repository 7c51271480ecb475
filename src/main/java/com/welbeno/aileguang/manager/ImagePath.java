/*
 * Builds the app's image folder path on external storage, creating its two nested folders when
 * absent, and returns null when storage is not mounted.
 */
package com.welbeno.aileguang.manager;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class ImagePath {

	public static String FirstFolder = "Aileguang";
	public static String SecondFolder = "Image";

	public static String getImageSavePathDir() {
		String dir = null;

		String status = Environment.getExternalStorageState();

		if (!status.equals(Environment.MEDIA_MOUNTED)) {
			Log.e("test", "sd卡不存在");
		} else {
			String firstpath = Environment.getExternalStorageDirectory()
					+ File.separator + FirstFolder + File.separator;
			dir = firstpath + SecondFolder + File.separator;
			File filedir = new File(firstpath);
			// mkdir makes one level only, so the parent folder is created before the Image
			// subfolder.
			if (!filedir.exists()) {
				filedir.mkdir();
			}

			filedir = new File(dir);
			if (!filedir.exists()) {
				filedir.mkdir();
			}
		}
		return dir;

	}

}
