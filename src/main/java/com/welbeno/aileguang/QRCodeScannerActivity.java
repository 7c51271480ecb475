/*
 * Scans QR codes with the camera and routes the decoded text by URI scheme. "general" links open a
 * friend profile or a third-entity sale page based on their query parameters, http and https links
 * open in a browser, and anything else shows an error toast. The request code passed to launch()
 * is also stored as an extra and read back in onCreate, and it decides whether third-entity codes
 * are accepted. The camera starts in onResume, stops in onPause, and is restarted after each
 * result.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.google.zxing.Result;
import com.otech.yoda.ui.TopBar;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRCodeScannerActivity extends BaseActivity implements TopBar.BackAware, View.OnClickListener, ZXingScannerView.ResultHandler {
    private MyTopBar mTopBar;
    private String systemMessageID = "0";
    private ZXingScannerView mScannerView;
    /**
     * The caller's request code, or -1 when the extra is missing. A value of 18 rejects
     * third-entity codes.
     */
    private int mRequestCode;

    /**
     * The same number is used as the startActivityForResult code and as the extra, so this screen
     * can tell how it was called.
     */
    public static void launch(Activity context, int requestCode) {
        Intent intent = new Intent(context, QRCodeScannerActivity.class);
        intent.putExtra("extra_id", requestCode);
        context.startActivityForResult(intent, requestCode);
    }

	@Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qrcode_scanner);
        mRequestCode = getIntent().getIntExtra("extra_id", -1);
        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // 注册二维码扫描结果监听器
        mScannerView.startCamera(); // 开始扫描
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera(); // 关闭摄像头
    }

    private void initViews() {
        mTopBar = new MyTopBar(this);
        mScannerView = (ZXingScannerView) findViewById(R.id.zxingScannerView);
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
			default:
				break;
        }
    }

    @Override
    public void handleResult(Result rawResult) {
    	// Results with no text are ignored, but the camera is still restarted at the end.
    	if(rawResult!=null && rawResult.getText()!=null){
	    	String text = rawResult.getText();

	    	try {
		    	Uri uri = Uri.parse(text);
				if (uri != null) {
					String scheme = uri.getScheme();//协议：general，http://
					Log.i("Log","scheme="+scheme+",text="+text);
					//判断是否是通用协议
					if(scheme.equals("general")){
						//判断的是用户(取参数)
						if(uri.getQueryParameter("userid")!=null && !uri.getQueryParameter("userid").equals("")){
							Toast.makeText(this, "扫描成功",Toast.LENGTH_SHORT).show();
							agreeAddFriend(uri);
						}else if(uri.getQueryParameter("thirdentityid")!=null && !uri.getQueryParameter("thirdentityid").equals("")){
							// When launched with request code 18, only user codes are accepted,
							// and a third-entity code shows the invalid friend ID toast.
							if(mRequestCode!=18){
								Toast.makeText(this, "扫描成功",Toast.LENGTH_SHORT).show();							
								// Integer.valueOf throws NumberFormatException on a non-numeric
								// ID, which the first catch reports as an invalid ID.
								ThirdentitySaleDetailActivity.launch(this,Integer.valueOf(uri.getQueryParameter("thirdentityid")));
							}else{
								Toast.makeText(this, "无效的好友ID",Toast.LENGTH_SHORT).show();							
							}
						}
					}else if("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)){//链接跳转:http
						goToUrl(uri);
					}else {
						Toast.makeText(this, "无效的超链接",Toast.LENGTH_SHORT).show();
					}
				}
	    	} catch (NumberFormatException e) {
				e.printStackTrace();
				Toast.makeText(this, "无效的ID",Toast.LENGTH_SHORT).show();
			} catch (Throwable e){
				e.printStackTrace();
				Validator.onError(this, e.getLocalizedMessage());
				Toast.makeText(this, "无效的超链接",Toast.LENGTH_SHORT).show();
			}
    	}
    	
    	// Runs after every result, including ignored and failed ones, so scanning can continue.
    	mScannerView.startCamera();
    }

    /**
     * Sends a browsable VIEW intent for the link, then closes the scanner.
     */
    private void goToUrl(Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		startActivity(intent);
		finish();
	}
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 18:
			if(resultCode==Activity.RESULT_OK){
				setResult(Activity.RESULT_OK);
				finish();
			}
			break;
		}
	}

	/**
	 * With no logged-in user, the login screen opens and the scanned user ID is not carried along.
	 * Otherwise the friend page opens with the parsed ID and 0.
	 */
	private void agreeAddFriend(Uri uri) {
		Guser tUser = UserManager.getInstance().getUser(QRCodeScannerActivity.this);
		//判断是否登录
		if(tUser == null){
			//跳转到登录页面
			Intent intent = new Intent(QRCodeScannerActivity.this, LoginActivity.class);
			startActivity(intent);
		}else{
			//跳转到好友详细页面
			FriendsInfoActivity.launch(QRCodeScannerActivity.this, Integer.valueOf(uri.getQueryParameter("userid")), 0);
		}
	}
}
