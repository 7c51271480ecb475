/*
 * Full-screen pager for a list of image URLs that lets the user save the image shown. The intent
 * supplies the URLs and the start index. mBitmaps maps each URL to its decoded bitmap and starts
 * with every value null. As ImageLoader delivers bitmaps, onResponse fills the map, and the save
 * button is shown only while the current page's bitmap is present, which onPageSelected rechecks
 * on each page change. Saving runs on a worker thread and reports back through mHandler, which
 * shows the toast on the main thread.
 */
package com.welbeno.aileguang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.welbeno.aileguang.adapter.AutoImagesAdapter;
import com.welbeno.aileguang.manager.AppManager;
import com.welbeno.aileguang.manager.ImagePath;
import com.welbeno.aileguang.ui.AutoImageViewPager;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AutoImagesActivity  extends BaseFragmentActivity
                                   implements TopBar.BackAware, ImageLoader.ImageListener, ViewPager.OnPageChangeListener{
	
	private static final int SUCCESS = 0 ;
	private static final int FAILED = 1 ;
	
	public static final String EXTRA_DATA = "extra_data";
	public static final String EXTRA_CURRENT = "extra_current";
	
	private AutoImageViewPager mImageViewPager ;
	private List<String>       mData = null;
	private AutoImagesAdapter   mImagesAdapter;
	private MyTopBar            mTopBar;
	public   int                mPosition = 0;
	/**
	 * Keyed by URL, so repeated URLs share one entry; a null value means that image has not loaded
	 * yet.
	 */
	private	 HashMap<String, Bitmap> mBitmaps;
	
	public static void launch(Context ctx, final ArrayList<String> data, int current) {
		Intent intent = new Intent(ctx, AutoImagesActivity.class);
		intent.putExtra(EXTRA_CURRENT, current);
		intent.putStringArrayListExtra(EXTRA_DATA, data);
		ctx.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_images);
		
		mPosition = getIntent().getIntExtra(EXTRA_CURRENT, 0);
		mData = getIntent().getStringArrayListExtra(EXTRA_DATA);
		
		if(mData == null){
			// An empty list keeps the later size checks and loops valid when no URLs are passed.
			mData = Collections.emptyList();
		}
		
		mBitmaps = new HashMap<String, Bitmap>();
		for(int i =0; i < mData.size(); i++){
			mBitmaps.put(mData.get(i), null);
		}
		
		// Out-of-range start indexes fall back to 0. With 5 URLs, index 7 becomes 0; with no URLs,
		// size()-1 is -1, so any index becomes 0.
		if(mPosition < 0 || mPosition > mData.size() -1){
			mPosition = 0;
		}
		
        initViews();
        initData();
	}

	private void initViews(){
		
		mTopBar = new MyTopBar(this);
		mTopBar.setupRightView(R.drawable.image_save, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// File writing is kept off the main thread; results come back through sendHandler.
				new Thread(){
					@Override
					public void run() {
						try {
							File dir = null;
							
							// The page is read when the thread runs, so the file saved is the page
							// shown at that moment.
							String url = mData.get(mImageViewPager.getCurrentItem());
							
							String fileName = AppManager.getInstance().getFileName(url, ImagePath.getImageSavePathDir());
							dir = new File(fileName);
							Bitmap bmp = mBitmaps.get(url);
							saveBitmap(dir, bmp);
							sendHandler(SUCCESS, fileName);
							
							//通知图库更新  
							sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));  
						} catch (Exception e) {
							// Any failure, including a null bitmap making compress throw, shows
							// the failure toast.
							sendHandler(FAILED,null);
							e.printStackTrace();
						}
					}
				}.start();
			}
		});
		
		// The isEmpty check avoids indexing into an empty list.
		if(!mData.isEmpty() && mBitmaps.get(mData.get(mPosition)) != null){
			mTopBar.getRightView().setVisibility(View.VISIBLE);
		}else{
			mTopBar.getRightView().setVisibility(View.INVISIBLE);
		}
		
		mImageViewPager = (AutoImageViewPager)findViewById(R.id.imagesViewPager);

	}
	
    public void readAsFile(InputStream inSream,File file) throws Exception{
          FileOutputStream outStream = new FileOutputStream(file);
          // Copies the stream to the file in 1 KB chunks, then closes both streams.
          byte[] buffer = new byte[1024];
          int len = -1;
          while( (len=inSream.read(buffer)) != -1){
              outStream.write(buffer, 0, len);
          }
          outStream.close();
          inSream.close();
    }
    
    public void saveBitmap(File file,Bitmap bm) throws Exception{
        // Any existing file at the path is replaced.
        if(file.exists()) {
            file.delete();
        }
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument 90 has no effect.
        bm.compress(Bitmap.CompressFormat.PNG, 90, out);
        out.flush();
        out.close();
    }

    /**
     * Created on the main thread, so handleMessage runs there and can show toasts for messages
     * posted from the save thread.
     */
    private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS:
				Toast.makeText(
						getApplicationContext(),
						getString(R.string.imagesave_path) + (String) msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			case FAILED:
				Toast.makeText(getApplicationContext(),
						getString(R.string.imagesave_failed), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}

	};

	public void sendHandler(int what, String msg) {
		Message message = Message.obtain();
		message.what = what;
		message.obj = msg;
		mHandler.sendMessage(message);
	}

	
	private void initData(){
		if(mData != null){
			setImagePager(mData);
			mImageViewPager.setCurrentItem(mPosition);
		}
		
	}
	
	private void setImagePager(List<String> list){
		mImagesAdapter = new AutoImagesAdapter(this, this.getSupportFragmentManager(),list);
		mImageViewPager.setAdapter(mImagesAdapter);
		mImageViewPager.setOnPageChangeListener(this);
	}

	/**
	 * Load errors leave the URL's bitmap null, so the save button stays hidden for that image.
	 */
	@Override
	public void onErrorResponse(VolleyError arg0) {
		
		
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
		if (response.getBitmap() != null){
			
			// Every URL equal to the loaded one gets the bitmap, and the button is shown only if
			// the current page shows that URL.
			for(int i = 0;i < mData.size();i++){
				if(mData.get(i).equals(response.getRequestUrl())){
					mBitmaps.put(mData.get(i), response.getBitmap());
					
					if(mData.get(mImageViewPager.getCurrentItem()).equals(response.getRequestUrl())){
						mTopBar.getRightView().setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}


	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}


	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}


	@Override
	public void onPageSelected(int position) {
		if(mBitmaps.get(mData.get(position)) != null){
			mTopBar.getRightView().setVisibility(View.VISIBLE);
		}else{
			mTopBar.getRightView().setVisibility(View.INVISIBLE);
		}
	}

}
