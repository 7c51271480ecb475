/*
 * Lets the user fill in a wardrobe item (name, memo, category, season and photo) and upload it to
 * the server. The static Add method starts the screen for a result, and onCreate picks add or
 * modify mode from the item's photo ID. Each field row launches InputBoxActivity or
 * SelectListActivity, and onActivityResult writes the returned value into curmodel and refreshes
 * the matching label. Photos come back on request codes 1 and 2 through CollocationPhotoChooser
 * and are shown by changepicturetab. Most edits re-run checkcomplete, and submit runs
 * UploadWordrebeTask, which sends curmodel as it stands and finishes on code 0.
 */
package com.welbeno.aileguang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.welbeno.aileguang.api.ApiFactory;
import com.welbeno.aileguang.api.ApiRequest;
import com.welbeno.aileguang.api.ApiResponse;
import com.welbeno.aileguang.cache.CacheManager;
import com.welbeno.aileguang.core.CollocationPhotoChooser;
import com.welbeno.aileguang.core.Configs;
import com.welbeno.aileguang.core.ImageLoaderManager;
import com.welbeno.aileguang.core.UserManager;
import com.welbeno.aileguang.core.Utils;
import com.welbeno.aileguang.model.Clothes;
import com.welbeno.aileguang.model.ClothesDetail;
import com.welbeno.aileguang.model.Guser;
import com.welbeno.aileguang.ui.MyTopBar;
import com.welbeno.aileguang.ui.SquareImageView;
import com.otech.yoda.utils.BitmapUtils;
import com.otech.yoda.utils.TaskUtils;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EditWardrobeDetail extends BaseActivity implements
        View.OnClickListener {

    /**
     * Request codes for the field editors; they differ from 1 and 2, which onActivityResult treats
     * as photo results from the chooser.
     */
    private final static int REQUESCODE_NAME = 10;
    private final static int REQUESCODE_MEMO = 11;
    private final static int REQUESCODE_TYPE = 12;
    private final static int REQUESCODE_SEASON = 13;
    private MyTopBar mTopbar;
    private LinearLayout ll_name, ll_memo, ll_type, ll_season, ll_nophoto;
    private EmojiconTextView tv_name, tv_memo, tv_type, tv_season;
    private ImageView img_add, img_del, img_camera;
    private RelativeLayout rl_phtotbar;
    private SquareImageView img_main;
    private Button btn_submit;
    private CollocationPhotoChooser mPhotoChooser;
    /**
     * The item being edited; every edit path writes into it, and the upload task reads it directly
     * when it runs.
     */
    private ClothesDetail curmodel;
    /**
     * Categories offered for the type row; a REQUESCODE_TYPE result indexes into it, so its order
     * must match the list showseltype built.
     */
    private List<Clothes> clotheslist;
    /**
     * Set once in onCreate; in this class it only chooses the title text in initview.
     */
    private WardrobeState mState;
    private Guser muser;

    /**
     * Performs the upload off the UI thread. The File arguments passed to execute are not read;
     * doInBackground takes muser and curmodel from the enclosing activity.
     */
    private class UploadWordrebeTask extends AsyncTask<File, Integer, ApiResponse<ClothesDetail>> {

        /**
         * The context argument is not stored.
         */
        public UploadWordrebeTask(Context context) {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the loading indicator, which onPostExecute stops on both success and failure.
            startLoading();
        }

        @Override
        protected ApiResponse<ClothesDetail> doInBackground(File... files) {
            ApiResponse<ClothesDetail> response = null;
            // Any exception leaves response null, which onPostExecute treats the same as a
            // non-zero code and shows the save-failed toast.
            try {
                response = ApiFactory.getApi(EditWardrobeDetail.this)
                        .uploadClothesPhoto(EditWardrobeDetail.this,
                                String.valueOf(muser.getUserID()), muser.getSessionkey(), curmodel);
            } catch (Exception e) {

            }
            return response;
        }

        @Override
        protected void onPostExecute(ApiResponse<ClothesDetail> result) {
            super.onPostExecute(result);
            stopLoading();
            // Success requires a non-null response whose code is exactly 0.
            if (result != null && result.getCode().intValue() == 0) {
                Toast.makeText(EditWardrobeDetail.this,
                        getString(R.string.submit_ok),
                        Toast.LENGTH_SHORT).show();
                // RESULT_OK is set without a data Intent, so the caller receives no item back from
                // this path.
                EditWardrobeDetail.this.setResult(Activity.RESULT_OK);
                EditWardrobeDetail.this.finish();
            } else {
                Toast.makeText(EditWardrobeDetail.this,
                        getString(R.string.imagesave_failed),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Message codes handled by mhandler in initdata.
     */
    private static final int SUBMIT_OK = 0;
    private static final int SUBMIT_ERROR = 1;
    private Handler mhandler;
    private UploadWordrebeTask mSubmitTask;
    /**
     * Remembers the last state passed to changepicturetab: true while a photo is shown, false when
     * the placeholder is shown.
     */
    private boolean bPicture = true;
    /**
     * True when ClothesPhotoName holds a local file path (add mode or a newly picked photo) and
     * false when it holds a server photo name; changepicturetab uses it to build the image URL,
     * and checkcomplete uses it to choose which field proves a photo exists.
     */
    private boolean islocalpicture;//判断是否是本地图片

    /**
     * Starts the screen in add mode: a photo ID of 0 is what onCreate reads as isAdd, and
     * typeid/typename preselect the category. context must be an Activity because of the cast, and
     * clotheslist must be non-null, since onCreate copies it into a new ArrayList.
     */
    public static void Add(Context context, int typeid, String typename, List<Clothes> clotheslist, int requestcode) {
        Bundle bundle = new Bundle();
        ClothesDetail model = new ClothesDetail();
        model.setClothesPhotoID(0);
        model.setClothesPressID(typeid);
        model.setClothesPressName(typename);
        bundle.putSerializable("clotheslist", (Serializable) clotheslist);
        bundle.putSerializable("clothesmodel", model);
        Intent mIntent = new Intent(context, EditWardrobeDetail.class);
        mIntent.putExtras(bundle);
        ((Activity) context).startActivityForResult(mIntent, requestcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wardrobe);
        UserManager usermanager = UserManager.getInstance();
        muser = usermanager.getUser(this);
        Bundle bundle = getIntent().getExtras();
        // Copies the list so this screen owns its own instance; loadclotheslist later replaces it
        // wholesale.
        clotheslist = new ArrayList<Clothes>((List<Clothes>) bundle.getSerializable("clotheslist"));
        curmodel = new ClothesDetail();
        curmodel = (ClothesDetail) bundle.getSerializable("clothesmodel");
        if (curmodel.getClothesPhotoID() == 0) {
            mState = WardrobeState.isAdd;
            islocalpicture = true;
        } else {
            // Modify mode: tmp.jpg in the cache dir is deleted and recreated as an empty file,
            // then set as photofile. A non-null photofile makes initdata call
            // changepicturetab(true), which loads the photo named by ClothesPhotoName through
            // Utils.getClothesImgUrl.
            mState = WardrobeState.isModify;
            //判断本地是否有临时文件，如果有删除
            File tmpfile = new File(CacheManager.getCacheDir(this), "tmp.jpg");
            try {
                if (tmpfile.exists()) {
                    tmpfile.delete();
                }
                OutputStream output = new FileOutputStream(tmpfile);
                byte[] buffer = new byte[8192];
                try {
                    // Writes zero bytes, so the file exists with length 0.
                    output.write(buffer, 0, 0);
                    output.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            curmodel.setPhotofile(tmpfile);
            islocalpicture = false;
        }
        // initview must run first, because initdata writes into the views it looks up.
        initview();
        initdata();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int bitmapWidth = (int) (dm.widthPixels * 0.5);
        switch (requestCode) {
            // Album pick: the Uri in data is saved through the chooser, and its file becomes both
            // the photo name (as a local path) and photofile.
            case 1:
                // Runs before the result is examined, so the submit button state is refreshed even
                // when the pick was cancelled; changepicturetab runs it again on success.
                checkcomplete();
                if (mPhotoChooser == null) {
                    //don't know why is null
                } else if (resultCode == Activity.RESULT_OK) {
                    try {
                        mPhotoChooser.SaveAlbumPhoto(this, data.getData());
                        curmodel.setClothesPhotoName(mPhotoChooser.getFilePhotoFile().getPath());
                        curmodel.setPhotofile(mPhotoChooser.getFilePhotoFile());
                        // Marks the name as a local path so changepicturetab does not turn it into
                        // a server URL.
                        islocalpicture = true;
                        changepicturetab(true);
                    } catch (Exception e) {
                        Toast.makeText(EditWardrobeDetail.this,
                                R.string.wardrobe_photoerror, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                checkcomplete();
                if (mPhotoChooser == null) {
                    //don't know why is null
                } else {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            // Camera shot: no data Intent is read; the chooser saves the capture
                            // into its own file, which is then used exactly as in the album case.
                            mPhotoChooser.SaveCarmeraPhoto(this);
                            curmodel.setClothesPhotoName(mPhotoChooser.getFilePhotoFile().getPath());
                            curmodel.setPhotofile(mPhotoChooser.getFilePhotoFile());
                            islocalpicture = true;
                            changepicturetab(true);
                        } catch (Exception e) {
                            Toast.makeText(EditWardrobeDetail.this,
                                    R.string.wardrobe_photoerror, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            case REQUESCODE_NAME:
                if (resultCode == RESULT_OK) {
                    // InputBoxActivity returns the edited text under "ResultValue".
                    curmodel.setClothesName(data.getStringExtra("ResultValue"));
                    tv_name.setText(curmodel.getClothesName());
                    checkcomplete();
                }
                break;
            case REQUESCODE_MEMO:
                if (resultCode == RESULT_OK) {
                    curmodel.setComment(data.getStringExtra("ResultValue"));
                    tv_memo.setText(curmodel.getComment());
                    checkcomplete();
                }
                break;
            case REQUESCODE_TYPE:
                // The result code is treated as a 1-based row position, so 0 (cancelled) and
                // RESULT_OK (-1) are both ignored. Picking the third row gives resultCode 3, which
                // reads clotheslist.get(2).
                if (resultCode > 0) {
                    if (clotheslist != null) {
                        Clothes selnode = clotheslist.get(resultCode - 1);
                        curmodel.setClothesPressID(selnode.getClothesPressID());
                        curmodel.setClothesPressName(selnode.getClothesPressName());
                        tv_type.setText(curmodel.getClothesPressName());
                        checkcomplete();
                    }
                }
                break;
            case REQUESCODE_SEASON:
                // Walks SeasonMap in iteration order to entry number resultCode - 1; e.g.
                // resultCode 2 stops at the second entry. This only matches the list onClick
                // showed if the map iterates in the same order both times.
                if (resultCode > 0) {
                    //根据resultCode定位到目标位置，然后取出值。
                    Iterator<Map.Entry<Integer, String>> ite = Configs.SeasonMap.entrySet().iterator();
                    int n = 0;
                    while (ite.hasNext()) {
                        Map.Entry<Integer, String> entry = ite.next();
                        if (n == resultCode - 1) {
                            // The key is stored as the season number; checkcomplete treats 0 as no
                            // season chosen.
                            curmodel.setSeason(Integer.valueOf(entry.getKey().toString()));
                            tv_season.setText(entry.getValue().toString());
                            checkcomplete();
                            break;
                        }
                        n++;
                    }
                }
                break;
        }
    }

    private void initview() {
        // Created before any photo request can be started; onActivityResult skips photo results
        // silently when this is null.
        mPhotoChooser = new CollocationPhotoChooser(this);
        mTopbar = new MyTopBar(this);
        btn_submit = (Button) this.findViewById(R.id.btn_wardrobe_edt_submit);
        // Submit starts disabled; checkcomplete is the only code that enables it.
        btn_submit.setEnabled(false);
        btn_submit.setOnClickListener(this);
        btn_submit.setText(getString(R.string.wardrobe_addnow));
        if (mState == WardrobeState.isAdd) {
            mTopbar.setTitleText(getString(R.string.wardrobe_title_add));
        } else {
            mTopbar.setTitleText(getString(R.string.wardrobe_title_modify));
        }
        ImageView img_title1 = (ImageView) this.findViewById(R.id.top_right_view);
        ImageView img_title2 = (ImageView) this.findViewById(R.id.top_right_more);
        img_title1.setVisibility(View.GONE);
        img_title2.setVisibility(View.GONE);
        mTopbar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes without setting a result, so the caller gets RESULT_CANCELED.
                finish();
            }
        });

        ll_name = (LinearLayout) this.findViewById(R.id.ll_wardrobe_name);
        ll_name.setOnClickListener(this);
        tv_name = (EmojiconTextView) this.findViewById(R.id.tv_wardrobe_dressname);
        ll_memo = (LinearLayout) this.findViewById(R.id.ll_wardrobe_memo);
        ll_memo.setOnClickListener(this);
        tv_memo = (EmojiconTextView) this.findViewById(R.id.tv_wardrobe_memo);
        ll_type = (LinearLayout) this.findViewById(R.id.ll_wardrobe_type);
        ll_type.setOnClickListener(this);
        tv_type = (EmojiconTextView) this.findViewById(R.id.tv_wardrobe_type);
        ll_season = (LinearLayout) this.findViewById(R.id.ll_wardrobe_season);
        ll_season.setOnClickListener(this);
        tv_season = (EmojiconTextView) this.findViewById(R.id.tv_wardrobe_season);
        ll_nophoto = (LinearLayout) this.findViewById(R.id.ll_noPhotos);
        rl_phtotbar = (RelativeLayout) this.findViewById(R.id.rl_hasPhotos);
        img_main = (SquareImageView) this.findViewById(R.id.img_picture);
        img_add = (ImageView) this.findViewById(R.id.addPhoto);
        img_add.setOnClickListener(this);
        img_del = (ImageView) this.findViewById(R.id.deletePhoto);
        img_del.setOnClickListener(this);
        img_camera = (ImageView) this.findViewById(R.id.initPhoto);
        img_camera.setOnClickListener(this);
    }

    private void initdata() {
        // A non-null photofile (always set in modify mode by onCreate) shows the photo area;
        // otherwise the empty placeholder is shown and the photo fields are cleared.
        changepicturetab(!(curmodel.getPhotofile() == null));
        tv_name.setText(curmodel.getClothesName());
        tv_memo.setText(curmodel.getComment());
        tv_type.setText(curmodel.getClothesPressName());
        // Season 0 means unset, so the label is left untouched rather than looked up.
        if (curmodel.getSeason() > 0) {
            tv_season.setText(Configs.SeasonMap.get(curmodel.getSeason()));
        }
        // Runs on the main thread. On SUBMIT_OK it returns curmodel under the "model" extra,
        // unlike the upload task, which sets RESULT_OK with no data.
        mhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SUBMIT_OK:
                        stopLoading();
                        Toast.makeText(EditWardrobeDetail.this,
                                getString(R.string.submit_ok),
                                Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        //把返回数据存入Intent
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("model", curmodel);
                        intent.putExtras(bundle);
                        EditWardrobeDetail.this.setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                    case SUBMIT_ERROR:
                        stopLoading();
                        Toast.makeText(EditWardrobeDetail.this,
                                getString(R.string.imagesave_failed),
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
    }

    /**
     * true shows the current photo and false clears both photo fields and shows the placeholder.
     * Both branches can change whether submit is enabled.
     */
    private void changepicturetab(boolean bpicture) {
        bPicture = bpicture;
        if (bPicture) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            String url = "";
            // A local name is already a file path; a server name is turned into a full image URL.
            if (islocalpicture) {
                url = curmodel.getClothesPhotoName();
            } else {
                url = Utils.getClothesImgUrl(curmodel.getClothesPhotoName());
            }
            // Anything that is not http/https is treated as a local file held in photofile.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                File imageFile = curmodel.getPhotofile();
                if (imageFile != null && imageFile.exists() && imageFile.isFile()) {
                    try {
                        String parentPath = imageFile.getParent();
                        // Builds a new name in the same folder from the current time in
                        // milliseconds, e.g. .../tmp.jpg becomes .../update_12345.jpg, so each
                        // call gives the photo a new path.
                        String temp = parentPath + "/update_" + (new Date()).getTime() + ".jpg";//新的文件名
                        File newFile = new File(temp);
                        // Asks the VM to delete the renamed file when it exits normally.
                        newFile.deleteOnExit();
                        // The boolean result of renameTo is not checked; the exists/isFile test
                        // below decides whether the rename worked.
                        imageFile.renameTo(newFile);
                        // newFile is never null here, so this reduces to the renamed file existing
                        // as a regular file.
                        if (newFile == null || (newFile != null && newFile.exists() && newFile.isFile())) {
                            String[] tempArray = temp.split("/");
                            if (tempArray != null && tempArray.length > 0) {
                                int w = img_main.getWidth();
                                // Decodes the file scaled to a square as wide as img_main, with
                                // quality 80.
                                Bitmap bitmap = BitmapUtils.compressImage(newFile, w, w, 80) ;
                                img_main.setImageBitmap(bitmap);
                                // photofile now points at the renamed file, which is what a later
                                // upload sends.
                                curmodel.setPhotofile(newFile);
                                ll_nophoto.setVisibility(View.INVISIBLE);
                                rl_phtotbar.setVisibility(View.VISIBLE);
                                img_main.setVisibility(View.VISIBLE);
                                checkcomplete();
                            }
                        } else {
                            Toast.makeText(EditWardrobeDetail.this,
                                    R.string.wardrobe_photoerror, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(EditWardrobeDetail.this,
                                R.string.wardrobe_photoerror, Toast.LENGTH_SHORT).show();
                        // Any failure, including Errors caught as Throwable, falls back to the
                        // cleared state, which empties the photo name and file.
                        changepicturetab(false);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(EditWardrobeDetail.this,
                                R.string.wardrobe_photoerror, Toast.LENGTH_SHORT).show();
                        changepicturetab(false);
                    }
                } else {
                    Toast.makeText(EditWardrobeDetail.this,
                            R.string.wardrobe_photoerror, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Remote photos load asynchronously with a placeholder, sized to the screen width;
                // checkcomplete is not re-run on this path.
                ImageLoaderManager.displayImage(EditWardrobeDetail.this, img_main, url, R.drawable.default_image_m, dm.widthPixels, dm.widthPixels);
                ll_nophoto.setVisibility(View.INVISIBLE);
                rl_phtotbar.setVisibility(View.VISIBLE);
                img_main.setVisibility(View.VISIBLE);
            }
        } else {
            ll_nophoto.setVisibility(View.VISIBLE);
            rl_phtotbar.setVisibility(View.INVISIBLE);
            img_main.setVisibility(View.INVISIBLE);
            // Clearing both fields makes checkcomplete report a missing picture in either mode.
            curmodel.setClothesPhotoName("");
            curmodel.setPhotofile(null);
            checkcomplete();
        }
    }

    //检查所有的项目是否完整
    private String checkcomplete() {
        // Disabled first, so every early return below leaves the button disabled. Fields are
        // checked in order name, category, season, photo, and the message for the first missing
        // one is returned; "" means complete.
        btn_submit.setEnabled(false);
        if (curmodel.getClothesName().trim().equals("")) {
            btn_submit.setBackgroundResource(R.drawable.addwardrobe_disable);
            return getString(R.string.wardrobe_namenull);
        } else if (curmodel.getClothesPressID() <= 0) {
            btn_submit.setBackgroundResource(R.drawable.addwardrobe_disable);
            return getString(R.string.wardrobe_typenull);
        } else if (curmodel.getSeason() == 0) {
            btn_submit.setBackgroundResource(R.drawable.addwardrobe_disable);
            return getString(R.string.wardrobe_seasonnull);
        } else {
            //判断是否取了照片
            if (islocalpicture) {
                if (curmodel.getPhotofile() == null) {
                    btn_submit.setBackgroundResource(R.drawable.addwardrobe_disable);
                    return getString(R.string.wardrobe_nullpicture);
                }
            } else {
                if (curmodel.getClothesPhotoName().equals("")) {
                    btn_submit.setBackgroundResource(R.drawable.addwardrobe_disable);
                    return getString(R.string.wardrobe_nullpicture);
                }
            }
        }
        btn_submit.setEnabled(true);
        btn_submit.setBackgroundResource(R.drawable.addwardrobe_enable);
        return "";
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The empty-state button and the add button open the same chooser dialog.
            case R.id.initPhoto:
                if (mPhotoChooser != null) {
                    mPhotoChooser.showChoosePhotoDialog(this, getString(R.string.wardrobe_menutitle));
                }
                break;
            case R.id.addPhoto:
                if (mPhotoChooser != null) {
                    mPhotoChooser.showChoosePhotoDialog(this, getString(R.string.wardrobe_menutitle));
                }
                break;
            case R.id.deletePhoto:
                changepicturetab(false);
                break;
            case R.id.ll_wardrobe_name:
                intent = new Intent(this,
                        InputBoxActivity.class);
                // Only the name editor gets CheckIcon; the memo editor instead gets a
                // 30-character, 2-line limit.
                intent.putExtra("Title", "服饰名称");
                intent.putExtra("InputValue", curmodel.getClothesName());
                intent.putExtra("CheckIcon", true);
                startActivityForResult(intent, REQUESCODE_NAME);
                break;
            case R.id.ll_wardrobe_memo:
                intent = new Intent(this,
                        InputBoxActivity.class);
                intent.putExtra("Title", "备注");
                intent.putExtra("InputValue", curmodel.getComment());
                intent.putExtra("MaxLength", 30);
                intent.putExtra("MaxLines", 2);
                startActivityForResult(intent, REQUESCODE_MEMO);
                break;
            case R.id.ll_wardrobe_type:
                // Uses the cached categories when the list is non-empty; otherwise fetches them
                // from the server, and the callback opens the picker.
                if (clotheslist != null) {
                    if (clotheslist.size() > 0) {
                        showseltype(clotheslist);
                    } else {
                        loadclotheslist();
                    }
                } else {
                    loadclotheslist();
                }
                break;
            case R.id.ll_wardrobe_season:
                // Labels follow SeasonMap iteration order, which onActivityResult relies on to map
                // the chosen row back to a key. selindex stays -1 when the current season matches
                // no key, e.g. when it is still 0.
                String[] items = new String[Configs.SeasonMap.size()];
                int selindex = -1;
                Iterator<Map.Entry<Integer, String>> ite = Configs.SeasonMap.entrySet().iterator();
                int n = 0;
                while (ite.hasNext()) {
                    Map.Entry<Integer, String> entry = ite.next();
                    String key = entry.getValue();
                    items[n] = String.valueOf(entry.getValue());
                    if (Integer.valueOf(entry.getKey().toString()) == curmodel.getSeason()) {
                        selindex = n;
                    }
                    n++;
                }
                SelectListActivity.launch(this, getString(R.string.wardrobe_season), items, selindex, REQUESCODE_SEASON);
                break;
            case R.id.btn_wardrobe_edt_submit:
                //传入服务器，修改服装信息。
                startLoading();
                // Any previous upload task is passed to TaskUtils.cancelTaskInterrupt before a new
                // one is created, so only the newest task is referenced.
                TaskUtils.cancelTaskInterrupt(mSubmitTask);
                mSubmitTask = new UploadWordrebeTask(this);
                // Executed with no File arguments, since the task reads curmodel itself.
                mSubmitTask.execute();
                break;
        }
    }

    /**
     * Builds the same season labels as onClick, in map iteration order, without a selection.
     */
    private String[] getseasonlist() {
        String[] items = new String[Configs.SeasonMap.size()];
        Iterator<Map.Entry<Integer, String>> ite = Configs.SeasonMap.entrySet().iterator();
        int n = 0;
        while (ite.hasNext()) {
            Map.Entry<Integer, String> entry = ite.next();
            String key = entry.getValue();
            items[n] = String.valueOf(entry.getValue());
            n++;
        }
        return items;
    }

    private void showseltype(List<Clothes> alist) {
        String[] items = new String[alist.size()];
        // Defaults to the first row when the current category ID is not in the list; if several
        // rows share the ID, the last one wins.
        int selindex = 0;
        for (int i = 0; i < alist.size(); i++) {
            items[i] = alist.get(i).getClothesPressName();
            if (curmodel.getClothesPressID() == alist.get(i).getClothesPressID()) {
                selindex = i;
            }
        }
        SelectListActivity.launch(this, getString(R.string.wardrobe_type), items, selindex, REQUESCODE_TYPE);
    }

    /**
     * The user ID is passed twice, as the owner of the list and as the caller. On a handled
     * response the list is replaced with a fresh copy and the picker opens at once.
     */
    private void loadclotheslist() {
        startLoading();
        ApiFactory.getApi(this)
                .getUserClothesPressListByUserID(this, String.valueOf(muser.getUserID()),
                        String.valueOf(muser.getUserID()), muser.getSessionkey(),
                        new Response.Listener<ApiResponse<Clothes>>() {
                            @Override
                            public void onResponse(ApiResponse<Clothes> response) {
                                // Loading is stopped here for every response. The error listener
                                // receives mLoadingDialog for the failure path.
                                stopLoading();
                                if (ApiRequest.handleResponse(EditWardrobeDetail.this, response)) {
                                    clotheslist = new ArrayList<Clothes>(response.getList());
                                    showseltype(clotheslist);
                                }
                            }
                        }, ApiRequest.getErrorListener(this, mLoadingDialog)
                );
    }

    /**
     * Chosen in onCreate from the photo ID: 0 means add, anything else means modify.
     */
    private enum WardrobeState {
        isAdd, isModify
    }
}
