/*
 * Turns a camera or gallery image into a size-limited JPEG, and routes activity results into a
 * crop screen. The parent's mPhotoFile is the working file: ensumePhotoFile runs before each use,
 * gallery results are copied into it, and cropping and camera saving read from it. Saving
 * downsamples the source to roughly screen size, then lowers JPEG quality until the data is at
 * most 300 KB. The result is written to a new timestamped file beside mPhotoFile, which
 * getFilePhotoFile then returns.
 */
package com.welbeno.aileguang.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.example.businessforshops.image.CropNewActivity;
import com.example.businessforshops.image.Util;
import com.quavinor.QuaviNorManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class CollocationPhotoChooser extends PhotoChooser {

	/**
	 * Output of the most recent savephoto call; it stays null until one runs, and a gallery lookup
	 * that finds no row leaves it unchanged.
	 */
	private File newPhotoFile;
	public CollocationPhotoChooser(Activity content) {
		super(content);
	}
	
	public File getFilePhotoFile(){
		return newPhotoFile;
	}
	/**
	 * Uses mPhotoFile's own path as the source, so the camera image must already be in that file;
	 * read the result back with getFilePhotoFile.
	 */
	public void SaveCarmeraPhoto(Context context){
		ensumePhotoFile(context);
		savephoto(context, mPhotoFile.getPath());
	}
	
	private void savephoto(Context context, String path){
		String parentPath = mPhotoFile.getParent();
		// A millisecond timestamp gives each save its own name in the same directory, so earlier
		// outputs are kept; the delete below only matters on a clash within one millisecond.
		String temp = parentPath + "/update_" + (new Date()).getTime() + ".jpg";
		newPhotoFile = new File(temp);
		if(newPhotoFile.exists()){
			newPhotoFile.delete();
		}
		getimage(path, newPhotoFile);
		//删除图片转换保存产生的临时文件
		String tmpfilepath = parentPath + "/temp"+ ".jpg";
		File tmpfile = new File(tmpfilepath);
		if(tmpfile.exists()){
			tmpfile.delete();
		}
	}
	
	public void SaveAlbumPhoto(Context context,Uri data){
		ensumePhotoFile(context);
		// The extension test is case-sensitive, so a path ending in .JPG, or a content URI with no
		// extension, goes through the MediaStore lookup instead of being read as a file path.
		if(!(data.getPath().endsWith(".jpg")||data.getPath().endsWith(".png")||data.getPath().endsWith(".bmp"))){
			String[] proj = { MediaStore.Images.Media.DATA };
    		Cursor cursor =  context.getContentResolver().query(data, proj, null, null, null);
    		try {
    			// An empty cursor saves nothing and leaves newPhotoFile as it was.
    			if (cursor.moveToFirst()) {

    			    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
    			    String path = cursor.getString(column_index);
    			    savephoto(context,path);
    			}
    		} finally {
    			if (cursor != null) {
    				cursor.close();
    			}
    		}
		}else{
			savephoto(context,data.getPath());
		}
	}
	
	/**
     * 
     * @param srcPath
     * 需要压缩的图片
     * @param toFile
     * //压缩后的文件
     */
    private void getimage(String srcPath,File toFile) {
       BitmapFactory.Options newOpts = new BitmapFactory.Options();
       //开始读入图片，此时把options.inJustDecodeBounds 设回true了
       newOpts.inJustDecodeBounds = true;
       Bitmap bitmap = BitmapFactory.decodeFile(srcPath,newOpts);//此时返回bm为空
       newOpts.inJustDecodeBounds = false;
       int w = newOpts.outWidth;
       int h = newOpts.outHeight;
         //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
         DisplayMetrics dm = new DisplayMetrics();  
         mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);  
         float hh = (float) dm.heightPixels;
         float ww = (float) dm.widthPixels; 
       int be = 1;//be=1表示不缩放
       // A square image is scaled by its height. Example:
       // 4000x3000 on a 1080-wide screen gives be = (int)(4000/1080) = 3.
       if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
        be = (int) (newOpts.outWidth / ww);
       } else if (w <= h && h > hh) {//如果高度高的话根据高度固定大小缩放
        be = (int) (newOpts.outHeight / hh);
       }
       if (be <= 0)
        be = 1;
       // BitmapFactory rounds a sample size down to a power of two, so the example's 3 decodes at
       // half width and height.
       newOpts.inSampleSize = be;//设置缩放比例
       //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
       bitmap = BitmapFactory.decodeFile(srcPath,newOpts);
       compressImage(bitmap,toFile);//压缩好比例大小后再进行质量压缩
    }
    /**
     * 
     * @param image
     * //需要压缩的bitmap
     * @param toFile 
     * //压缩后的图片
     */
    private void compressImage(Bitmap image,File toFile) {  
        
    	ByteArrayOutputStream baos = null;
    	FileOutputStream fos = null;
    	baos = new ByteArrayOutputStream();
    	image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
    	int options = 100;

    	// Size is compared in whole kilobytes by integer division, so up to 307,199 bytes still
    	// passes: 307,199 / 1024 = 300, which is not above 300. Each extra pass re-encodes at 10
    	// points lower quality.
    	while ( baos.toByteArray().length / 1024>300) {  //循环判断如果压缩后图片是否大于300kb,大于继续压缩
    		baos.reset();//重置baos即清空baos
    	options -= 10;//每次都减少10
    		image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
    	}
    	
    	try {
	    	try {
				fos = new FileOutputStream(toFile);//压缩后保存的图片文件
				// Only the final buffer is written; an IOException is just printed, so the caller
				// gets no failure signal.
				baos.writeTo(fos);
	    	}
	    	catch(IOException e){
	    		e.printStackTrace();
	    	}
    	}
    	finally{
    		if (fos != null) {
    			try {
    				fos.close();
    			} catch (IOException e) {
    				e.printStackTrace();
    			}
    		}
    		// The bitmap is recycled even when writing fails, so it must not be used after
    		// compressImage returns.
    		image.recycle();//回收  
    	}
    }
	
	/**
	 * 从照相机/图库获取图片后，写本地文件并进入裁剪。
	 * @see {@link android.app.Activity#onActivityResult(int, int, Intent)}
	 * @param context
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 * @param mWidth
	 */
	public void onActivityResultNew(Context context, int requestCode, int resultCode, Intent data,int mWidth) {
		
		// Any other result code, such as a cancel, touches no files and starts no crop.
		if(resultCode == Activity.RESULT_OK) {
			Uri uri = null;
			
			switch (requestCode) {
			// Gallery: the picked image is copied into mPhotoFile, then cropping starts with the
			// gallery URI, mPhotoFile's URI and mWidth.
			case 1:	//图库
				ensumePhotoFile(context);
				Uri data2 = data.getData();
				Uri mHeadFile = Uri.fromFile(mPhotoFile);
				Util.saveImageFile(mContext, data, mPhotoFile.getAbsolutePath());
				startPhotoZoomNew(data2,mHeadFile,mWidth);	//裁剪
				break;
				
			case 2:	//相机
				ensumePhotoFile(context);
				uri = Uri.fromFile(mPhotoFile);
				startPhotoZoomNew(uri, uri,mWidth);	//裁剪
				break;
				
			default:
				break;
			}
		}
	}

	@Override
	public void onActivityResult(Context context, int requestCode,
			int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			Uri uri = null;
			switch (requestCode) {
				case 1:	//图库
					ensumePhotoFile(context);
					Uri data2 = data.getData();
					Uri mHeadFile = Uri.fromFile(mPhotoFile);
					Util.saveImageFile(mContext, data, mPhotoFile.getAbsolutePath());
					// This class's startPhotoZoom ignores both URIs and crops mPhotoFile directly.
					startPhotoZoom(data2,mHeadFile);	//裁剪
					break;
				case 2:	//相机
					ensumePhotoFile(context);
					uri = Uri.fromFile(mPhotoFile);
					startPhotoZoom(uri, uri);	//裁剪
					break;
				default:
					break;
			}
		}
	}
    @Override
    public void startPhotoZoom(Uri uri, Uri mHeadFile) {
    	ensumePhotoFile(mContext);
    	
    	String path = mPhotoFile.getParent();
    	String imagename = mPhotoFile.getName();
    	System.out.println("path: " + path);
    	System.out.println("imagename: " + imagename);
    	
    	// The crop screen gets mPhotoFile's directory and name rather than the Uri arguments; if
    	// the file was never written, a garbage collection runs and a long toast asks the user to
    	// retry.
    	if(mPhotoFile.exists()){
			CropNewActivity.launch(mContext, path, imagename, null, null,3);
		}else{
			System.gc();
			Toast.makeText(mContext, "未知错误，请重试！", Toast.LENGTH_LONG).show();
		}
	}
    
    /**
     * Returns QuaviNorManager's temp file, not mPhotoFile, although mPhotoFile is still ensured.
     * getPhotoFileNew keeps the parent's behaviour.
     */
    @Override
    public File getPhotoFile(Context context) {
    	ensumePhotoFile(context);
    	return QuaviNorManager.getImageTempFile();
    }
    
    public File getPhotoFileNew(Context context) {
    	return super.getPhotoFile(context);
    }
}
