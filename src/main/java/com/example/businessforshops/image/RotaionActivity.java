/*
 * Rotation screen. It loads the temp-file bitmap, and each rotate button replaces it with a copy
 * turned 90 degrees and redisplays it, so presses add up (two clockwise presses give 180 degrees).
 * Complete writes the current bitmap back to the temp file and closes. Cancel closes without
 * writing, leaving the temp file unchanged.
 */
package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.tuiimagelib.R;
import com.quavinor.QuaviNorManager;

/**
 * 旋转图片
 *
 * 
 */
public class RotaionActivity extends ImageBaseActivity implements View.OnClickListener {
    /** 要显示的图片 */
    private ImageView imageView;
    /** 顺时针旋转 */
    private Button clockwise;
    /** 逆时针旋转 */
    private Button antiClockwise;
    /** 取消 */
    private Button cancel;
    /** 完成 */
    private Button complete;

    /** 原始的bitmap */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI(R.layout.nav_bar_detail, R.layout.activity_rotaion, R.string.title_rotaion_activity);
        findViews();
        setLisnters();
        // Each rotation starts from this field, so it always holds the latest rotated result.
        bitmap = Util.getBitmapFromTempFile();
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_clockwise) {
            bitmap = QuaviNorManager.rotateImageClockwise90Degrees(bitmap);
            imageView.setImageBitmap(bitmap);
        } else if (id == R.id.btn_anti_clockwise) {
            bitmap = QuaviNorManager.rotateImageAnitClockwise90Degrees(bitmap);
            imageView.setImageBitmap(bitmap);
        } else if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.btn_complete) {
            // On a failed save the screen stays open with a toast, and the rotated bitmap is kept
            // for another try.
            if (QuaviNorManager.saveBitmap2TempFile(bitmap)) {
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "无法保存图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void findViews() {
        imageView = (ImageView)findViewById(R.id.imageView);
        clockwise = (Button)findViewById(R.id.btn_clockwise);
        antiClockwise = (Button)findViewById(R.id.btn_anti_clockwise);
        cancel = (Button)findViewById(R.id.btn_cancel);
        complete = (Button)findViewById(R.id.btn_complete);
    }

    private void setLisnters() {
        clockwise.setOnClickListener(this);
        antiClockwise.setOnClickListener(this);
        cancel.setOnClickListener(this);
        complete.setOnClickListener(this);
    }

}
