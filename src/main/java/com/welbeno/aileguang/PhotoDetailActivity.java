/*
 * Shows one album photo fetched from the API by the id passed in the launching intent, then draws
 * its image, album name and discussion and praise counts. Which actions appear depends on the
 * photo's status and on whether the signed-in user owns it. The owner menu can set the photo as
 * album cover, save it, move it or delete it. A delete calls the API, then removes the local
 * cached row on a background task and returns RESULT_OK. Saving runs on a worker thread that
 * writes the loaded bitmap and reports back through a main-thread Handler.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.ShareManger;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.core.Validator;
import com.welbeno.aileguang.core.WheelView;
import com.welbeno.aileguang.dao.DaoFactory;
import com.welbeno.aileguang.dao.GphotoDao;
import com.welbeno.aileguang.manager.AppManager;
import com.welbeno.aileguang.manager.ImagePath;
import com.welbeno.aileguang.model.Gphoto;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.otech.yoda.ui.TopBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * @Descrption: 照片详情
 */
public class PhotoDetailActivity extends BaseActivity implements TopBar.BackAware,
        View.OnClickListener {
    
    /**
     * Request codes for child screens; onActivityResult switches on them to choose between only
     * reloading and also reporting a move back to this screen's caller.
     */
    private static final int REQUST_CODE_CHOOSE_ALBUM = 1;
    private static final int REQUST_CODE_PHOTO_DISCUSS = 2;
    
    /**
     * Message.what values that the saving thread posts to mHandler to report the outcome on the
     * main thread.
     */
    private static final int SUCCESS = 0;
    private static final int FAILED = 1;
    
    private MyTopBar mTopBar;
    private ImageView iv_download, iv_share, iv_delete;
    private ImageButton top_right_view;
    private ImageView iv_photo;
    private TextView tv_forbidden;
    private TextView tv_name;
    private LinearLayout ll_discuss;
    private TextView tv_discuss;
    private TextView tv_praise;
    /**
     * Bitmap delivered by the image loader in initData; it stays null until the image arrives, and
     * saveBitmap writes only this field.
     */
    private Bitmap mBitmap;
    
    /**
     * Both dialogs are built lazily on first show and then reused, so their listeners are wired
     * once.
     */
    private Dialog bottomDialog;
    private Dialog confirmDialog;// 确认提示框
    
    private GphotoDao mGphotoDao;
    /**
     * Photo from the latest successful loadData; click handlers and dialog actions read it.
     */
    private Gphoto mGphoto;// 详情
    private Guser guser;
    /**
     * Read from the "extra_id" intent extra, defaulting to 0; used for fetching, deleting, moving
     * and clearing the local cache.
     */
    private int photoId;
    private ApiRequest<?> mRequest;
    
    /**
     * Starts this screen for a result; the caller receives RESULT_OK after this screen moves or
     * deletes the photo.
     */
    public static void launchForResult(Activity context, int id, int requestCode) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        intent.putExtra("extra_id", id);
        context.startActivityForResult(intent, requestCode);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoId and guser are set before loadData because the request and the owner check read
        // both.
        photoId = getIntent().getIntExtra("extra_id", 0);
        guser = UserManager.getInstance().getUser(this);
        mGphotoDao = DaoFactory.create(this, GphotoDao.class);
        // The layout must be set before initViews, whose findViewById calls need it.
        setContentView(R.layout.activity_photo_detail);
        initViews();
        loadData();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful child results trigger work; a canceled child leaves the shown data as it
        // is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUST_CODE_CHOOSE_ALBUM:
                    // After a move, a reload shows the new album name, and setResult lets the
                    // launching screen refresh its album list.
                    Validator.onError(this, getString(R.string.photodetail_move_success));
                    loadData();
                    setResult(RESULT_OK);// 移动照片，返回结果，刷新相册
                    break;
                // Returning from the discussion screen reloads the photo so the discussion count
                // is current.
                case REQUST_CODE_PHOTO_DISCUSS:
                    loadData();
                default:
                    break;
            }
        }
    }
    
    private void loadData() {
        startLoading();
        // An anonymous viewer sends an empty session key and takes user id 0 into the owner
        // comparison below.
        String sessionKey = guser == null ? "" : guser.getSessionkey();
        final int userId = guser == null ? 0 : guser.getUserID();
        mRequest = ApiFactory.getApi(this).getAnalbumPhotoInfoByID(this, photoId, sessionKey,
                new Response.Listener<ApiResponse<Gphoto>>() {
                    @Override
                    public void onResponse(ApiResponse<Gphoto> res) {
                        stopLoading();
                        // If handleResponse returns false, nothing on screen changes here.
                        if (ApiRequest.handleResponse(PhotoDetailActivity.this, res)) {
                            mGphoto = res.getObject();
                            if (mGphoto != null) {
                                // Status 0 is normal display. Normal and owner shows share and the
                                // menu; normal and other user shows only download. A disabled
                                // photo shows only delete to the owner, and an error view to
                                // anyone else.
                                if (mGphoto.getStatus() == 0) {// 照片正常显示
                                    initData();
                                    // Discussion opens only for a normally shown photo, since the
                                    // listener is attached only in this branch.
                                    ll_discuss.setOnClickListener(PhotoDetailActivity.this);
                                    if (userId == mGphoto.getUserID()) {// 作者
                                        iv_share.setVisibility(View.VISIBLE);
                                        iv_share.setOnClickListener(PhotoDetailActivity.this);
                                        top_right_view.setVisibility(View.VISIBLE);
                                        iv_download.setVisibility(View.GONE);
                                        iv_delete.setVisibility(View.GONE);
                                    } else {// 非作者
                                        iv_share.setVisibility(View.GONE);
                                        top_right_view.setVisibility(View.GONE);
                                        iv_download.setVisibility(View.VISIBLE);
                                        iv_delete.setVisibility(View.GONE);
                                    }
                                } else {// 照片禁用显示
                                    if (userId == mGphoto.getUserID()) {// 作者登录后可查看
                                        initData();
                                        iv_share.setVisibility(View.GONE);
                                        top_right_view.setVisibility(View.GONE);
                                        iv_download.setVisibility(View.GONE);
                                        iv_delete.setVisibility(View.VISIBLE);
                                    } else {
                                        Utils.displayErrorView(PhotoDetailActivity.this,
                                                R.string.error_title_photodetail_forbid);
                                    }
                                }
                            } else {
                                // A handled response carrying no photo object shows the generic
                                // photo error page.
                                Utils.displayErrorView(PhotoDetailActivity.this,
                                        R.string.error_title_photodetail);
                            }
                        }
                    }
                }, ApiRequest.getErrorListener(this));
    }
    
    private void initViews() {
        mTopBar = new MyTopBar(this);
        // Alpha 100 of 255 leaves the header background about 39% opaque over the photo.
        findViewById(R.id.rl_header).getBackground().setAlpha(100);// 透明效果
        mTopBar.setTitleText("");
        iv_download = (ImageView) findViewById(R.id.iv_download);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        // The top bar's right button opens the owner menu; loadData decides whether it is visible.
        top_right_view = (ImageButton) mTopBar.getRightView();
        iv_download.setOnClickListener(this);
        top_right_view.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        
        findViewById(R.id.ll_infor).getBackground().setAlpha(100);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        tv_forbidden = (TextView) findViewById(R.id.tv_forbidden);
        tv_name = (TextView) findViewById(R.id.tv_name);
        ll_discuss = (LinearLayout) findViewById(R.id.ll_discuss);
        tv_discuss = (TextView) findViewById(R.id.tv_discuss);
        tv_praise = (TextView) findViewById(R.id.tv_praise);
    }
    
    private void initData() {
        // The image URL is built from the stored photo name, not taken directly from the response.
        String requestUrl = Utils.getAnalbumImgUrl(mGphoto.getAlbumPhotoName());
        ImageLoaderManager.getInstance(getApplicationContext()).getImage(requestUrl, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a load error the default drawable is shown and mBitmap keeps whatever it held
                // before.
                iv_photo.setImageResource(R.drawable.default_head);
            }
            
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley's ImageLoader first calls back immediately with a null bitmap when the
                // image is not cached, so the default drawable acts as a placeholder until the
                // second callback brings the real bitmap.
                if (response.getBitmap() != null) {
                    mBitmap = response.getBitmap();
                    iv_photo.setImageBitmap(mBitmap);
                } else {
                    iv_photo.setImageResource(R.drawable.default_head);
                }
            }
        });
        // Any nonzero status shows the forbidden label; only the owner reaches this method for
        // such a photo.
        tv_forbidden.setVisibility(mGphoto.getStatus() == 0 ? View.GONE : View.VISIBLE);
        tv_name.setText(mGphoto.getAlbumName());
        // The counts are concatenated with "" to make strings, because setText(int) would treat
        // the number as a resource id.
        tv_discuss.setText("" + mGphoto.getDiscussCount());
        tv_praise.setText("" + mGphoto.getPraiseCount());
    }
    
    @Override
    public void onClick(View v) {
        // Dispatches on view id; the ll_discuss and iv_share listeners are attached only by
        // loadData, the others in initViews.
        switch (v.getId()) {
            case R.id.ll_discuss:
                PhotoDiscussActivity.launch(this, mGphoto, REQUST_CODE_PHOTO_DISCUSS);
                break;
            case R.id.top_right_view:
                showBottomDialog();
                break;
            case R.id.iv_download:
                savePhotoToLocal();
                break;
            case R.id.iv_share:
                ArrayList<String> photoUrl = new ArrayList<String>();
                // Sharing passes the stored photo name in a one-element list, not the URL built in
                // initData.
                photoUrl.add(mGphoto.getAlbumPhotoName());
                ShareManger.shareApp(this, getString(R.string.share_photo), photoUrl, 0);
                break;
            case R.id.iv_delete:
                // Deleting first asks for confirmation; the menu is closed too, in case it is
                // open.
                showConfirmDialog();
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }
    
    private void showBottomDialog() {
        // Because the dialog is built once and reused, the listeners below keep the session key
        // from the first call.
        final String sessionKey = guser == null ? "" : guser.getSessionkey();
        if (bottomDialog == null) {
            View myView = getLayoutInflater().inflate(R.layout.dialog_photo_detail, null);
            bottomDialog = new WheelView.MyDialog(this, myView);
            
            TextView tv_set_cover = (TextView) myView.findViewById(R.id.tv_set_cover);
            TextView tv_save_local = (TextView) myView.findViewById(R.id.tv_save_local);
            TextView tv_move = (TextView) myView.findViewById(R.id.tv_move);
            TextView tv_delete = (TextView) myView.findViewById(R.id.tv_delete);
            TextView tv_cancel = (TextView) myView.findViewById(R.id.tv_cancel);
            
            tv_set_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cover request identifies the photo by its name and album id; the success
                    // message appears only when the handled response has code 0.
                    ApiFactory.getApi(PhotoDetailActivity.this).setAnalbumFirstPhoto(
                            PhotoDetailActivity.this, mGphoto.getAlbumPhotoName(),
                            mGphoto.getAlbumID(), sessionKey, new Response.Listener<ApiResponse<Void>>() {
                                @Override
                                public void onResponse(ApiResponse<Void> res) {
                                    if (ApiRequest.handleResponse(PhotoDetailActivity.this, res)) {
                                        if (res.getCode() == 0) {
                                            Validator.onError(PhotoDetailActivity.this,
                                                    getString(R.string.photodetail_set_cover_success));
                                        }
                                    }
                                }
                            }, ApiRequest.getErrorListener(PhotoDetailActivity.this));
                    // The menu closes right away, without waiting for the cover request to answer.
                    if (bottomDialog != null && bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
            });
            
            tv_save_local.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    savePhotoToLocal();
                    if (bottomDialog != null && bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
            });
            
            tv_move.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The move result comes back through REQUST_CODE_CHOOSE_ALBUM in
                    // onActivityResult, which reloads and sets RESULT_OK.
                    AlbumChooseActivity.launchForResult(PhotoDetailActivity.this, photoId,
                            mGphoto.getAlbumID(), mGphoto.getUserID(), REQUST_CODE_CHOOSE_ALBUM);
                    if (bottomDialog != null && bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
            });
            
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation dialog opens first, then the menu behind it is dismissed.
                    showConfirmDialog();
                    if (bottomDialog != null && bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
            });
            
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomDialog != null && bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                }
            });
        }
        bottomDialog.show();
    }
    
    @SuppressWarnings("deprecation")
    public void showConfirmDialog() {
        // Built only on the first call; later calls only show the existing dialog.
        if (confirmDialog == null) {
            View myView = getLayoutInflater().inflate(R.layout.popupwindow_delete, null);
            confirmDialog = new WheelView.MyDialog(this, myView);
            TextView title = (TextView) myView.findViewById(R.id.title);
            title.setText(R.string.albumdetail_delete);
            
            Button delete = (Button) myView.findViewById(R.id.delete);
            // Resources.getColorStateList(int) is deprecated in newer APIs, which is why the
            // method suppresses deprecation warnings.
            ColorStateList csl = getResources().getColorStateList(R.color.black);
            delete.setTextColor(csl);
            delete.setText(R.string.ebag_pop_button_confirm);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the menu actions, the session key is read at click time.
                    String s = guser == null ? "" : guser.getSessionkey();
                    ApiFactory.getApi(PhotoDetailActivity.this).delAnalbumPhotoByID(
                            PhotoDetailActivity.this, photoId, s, new Response.Listener<ApiResponse<Void>>() {
                                @Override
                                public void onResponse(ApiResponse<Void> res) {
                                    if (ApiRequest.handleResponse(PhotoDetailActivity.this, res)) {
                                        // Code 0 means the server deleted the photo. The local
                                        // cached row is cleared in the background, RESULT_OK tells
                                        // the caller to refresh, and the screen closes.
                                        if (res.getCode() == 0) {
                                            // The task needs only the DAO and photoId, not the
                                            // views, so it can still run while the activity
                                            // finishes.
                                            new DeleteCacheTask().execute();
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                }
                            }, ApiRequest.getErrorListener(PhotoDetailActivity.this));
                }
            });
            
            Button cancel = (Button) myView.findViewById(R.id.cancel);
            cancel.setText(R.string.ebag_pop_button_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        confirmDialog.dismiss();
                    }
                }
            });
        }
        confirmDialog.show();
    }
    
    /**
     * 保存至本地
     */
    private void savePhotoToLocal() {
        // Compression and the file write block, so they run off the main thread, and outcomes are
        // posted back through sendHandler.
        new Thread() {
            public void run() {
                try {
                    String urlPath = mGphoto.getAlbumPhotoName();
                    String filePath = AppManager.getInstance().getFileName(urlPath,
                            ImagePath.getImageSavePathDir());
                    saveBitmap(new File(filePath));
                    // SUCCESS is posted once saveBitmap returns without throwing, before the media
                    // scan is requested.
                    sendHandler(SUCCESS, filePath);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                            .parse("file://" + filePath)));
                } catch (Exception e) {
                    // Any exception from path lookup, file creation or writing ends in the FAILED
                    // toast.
                    sendHandler(FAILED, null);
                    e.printStackTrace();
                }
            };
        }.start();
    }
    
    /**
     * 保存图片
     * 
     * @throws Exception
     */
    private void saveBitmap(File file) throws Exception {
        if (mBitmap == null) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.photodetail_photo_download), Toast.LENGTH_SHORT).show();
        } else {
            // An existing file with the same name is deleted first, so the save replaces it.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 90 for this format.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        }
    }
    
    private void sendHandler(int what, String filePath) {
        // Message.obtain takes a pooled message. obj carries the saved path for SUCCESS and null
        // for FAILED.
        Message message = Message.obtain();
        message.what = what;
        message.obj = filePath;
        mHandler.sendMessage(message);
    }
    
    /**
     * The Handler is created while the activity is constructed on the main thread and binds to
     * that Looper, so handleMessage runs there and can show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    // The saved file path is appended to the localized prefix text.
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.imagesave_path) + msg.obj, Toast.LENGTH_SHORT)
                            .show();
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
    
    /**
     * Removes this photo's row from the local store by matching AlbumPhotoID against photoId as a
     * string argument, off the main thread.
     */
    class DeleteCacheTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            mGphotoDao.deleteByFields("AlbumPhotoID=?", new String[] { String.valueOf(photoId) });
            return null;
        }
    };
    
}
