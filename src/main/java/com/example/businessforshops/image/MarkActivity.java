/*
 * Text watermark editor. The temp-file bitmap is shown in an `ImageView`, and an `EditText` placed
 * in the same `FrameLayout` can be dragged over it, with its margins clamped to the rectangle
 * where the image is actually drawn. On Complete, those view margins are converted to bitmap pixel
 * coordinates using the bitmap-to-displayed-size ratios. The text is then drawn by
 * `QuaviNorManager.waterMarkBitmap` and the result is written back to the temp file. The
 * drawn-image rectangle is computed once and cached for both dragging and saving.
 */
package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.edmodo.cropper.util.ImageViewUtil;
import com.tuiimagelib.R;
import com.quavinor.QuaviNorManager;

/**
 * 文字水印
 */
public class MarkActivity extends ImageBaseActivity implements View.OnClickListener {

    /** x or y 方向的误差 */
    private static final int MOVE_DIFF = 5;

    private ImageView imageView;
    private EditText textMark;
    private Button cancel;
    private Button complete;

    /** 原始的bitmap */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI(R.layout.nav_bar_detail, R.layout.activity_mark, R.string.title_mark_activity);
        findViews();
        setLisnters();
        // Decoded once; the drag code and the scale methods both measure this same bitmap.
        bitmap = Util.getBitmapFromTempFile();
        imageView.setImageBitmap(bitmap);
    }

    private void findViews() {
        imageView = (ImageView)findViewById(R.id.imageView);
        textMark = (EditText)findViewById(R.id.text_mark);
        cancel = (Button)findViewById(R.id.btn_cancel);
        complete = (Button)findViewById(R.id.btn_complete);
    }

    private void setLisnters() {
        cancel.setOnClickListener(this);
        complete.setOnClickListener(this);
        // The touch handler moves the `EditText` by changing its `FrameLayout` margins, and it
        // treats short taps as clicks.
        textMark.setOnTouchListener(new View.OnTouchListener() {

            // -1 means no move has been seen since the last down or up, so the first move only
            // records a position.
            private int previousX = -1;
            private int previousY = -1;
            private int currentX;
            private int currentY;
            private int downX;
            private int downY;
            private int upX;
            private int upY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the view itself moves;
                        // view-local coordinates would shift under the finger.
                        downX = (int)event.getRawX();
                        downY = (int)event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentX = (int)event.getRawX();
                        currentY = (int)event.getRawY();
                        FrameLayout.LayoutParams frameParam =
                                (FrameLayout.LayoutParams)v.getLayoutParams();
                        // Skipped on the first move after a reset, which stops the text from
                        // jumping by the distance covered since an earlier gesture.
                        if (previousX != -1 && previousY != -1) {
                            // For example, leftMargin 100, previousX 300 and currentX 320 give
                            // left 120.
                            int left = frameParam.leftMargin + (currentX - previousX);
                            int top = frameParam.topMargin + (currentY - previousY);
                            Rect rect = getImageRect();
                            // Keeps the box inside the drawn image. With rect 40..680 and a text
                            // width of 200, left 10 becomes 40 and left 500 becomes 480, because
                            // 500+200 exceeds 680.
                            if (left < rect.left) {
                                frameParam.leftMargin = rect.left;
                            } else {
                                if (left + textMark.getWidth() > rect.right) {
                                    frameParam.leftMargin = rect.right - textMark.getWidth();
                                } else {
                                    frameParam.leftMargin = left;
                                }
                            }
                            // Same clamping on the vertical axis, using the image's top and bottom
                            // and the text height.
                            if (top < rect.top) {
                                frameParam.topMargin = rect.top;
                            } else {
                                if (top + textMark.getHeight() > rect.bottom) {
                                    frameParam.topMargin = rect.bottom - textMark.getHeight();
                                } else {
                                    frameParam.topMargin = top;
                                }
                            }
                        }
                        previousX = currentX;
                        previousY = currentY;
                        // Applying the changed params makes the `FrameLayout` lay the text out
                        // again at the new position.
                        v.setLayoutParams(frameParam);
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = (int)event.getRawX();
                        upY = (int)event.getRawY();
                        // Resets the move tracking so the next gesture starts fresh.
                        previousX = -1;
                        previousY = -1;
                        // click event
                        if (Util.fabs(upX - downX) < MOVE_DIFF
                                && Util.fabs(upY - downY) < MOVE_DIFF) {
                            v.performClick();
                            v.onTouchEvent(event);
                        }
                        break;
                }
                // Consuming every event keeps the `EditText`'s default handling out of down and
                // move events.
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            finish();
        } else if (id == R.id.btn_complete) {
            // Converts the offset inside the drawn image into bitmap pixels. For example,
            // leftMargin 140, rect.left 40 and a scale of 2 (a 1440-pixel bitmap shown 720 wide)
            // give x = 200.
            int x = (int)((((FrameLayout.LayoutParams)textMark.getLayoutParams()).leftMargin
                    - getImageRect().left) * getImageWidthScale());
            // The text height is added, so y is the bottom edge of the text box, scaled into
            // bitmap pixels.
            int y = (int)((((FrameLayout.LayoutParams)textMark.getLayoutParams()).topMargin
                    - getImageRect().top + textMark.getHeight()) * getImageHeightScale());
            // The height scale is passed along as well, and the result replaces the field bitmap.
            bitmap = QuaviNorManager.waterMarkBitmap(bitmap, textMark, x , y, getImageHeightScale());
            // On a failed save the screen stays open with a toast.
            if (QuaviNorManager.saveBitmap2TempFile(bitmap)) {
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "无法保存图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private Rect imageRect;

    /**
     * Computed on first use from the current bitmap and the `ImageView`'s size, then reused. Later
     * size changes are not picked up.
     */
    private Rect getImageRect() {
        if (imageRect == null) {
            imageRect = ImageViewUtil.getBitmapRectCenterInside(bitmap, imageView);
        }
        return imageRect;
    }

    /** 原始图片的宽度 / layout中图片的宽度 */
    private float getImageWidthScale() {
        // The result is bitmap pixels per displayed pixel. For example, 1440 / 720 = 2. A
        // zero-width rectangle gives Infinity.
        float bitmapWidth = bitmap.getWidth();
        float imageViewWidth = getImageRect().width();
        return bitmapWidth / imageViewWidth;
    }

    /** 原始图片的高度 / layout中图片的高度 */
    private float getImageHeightScale() {
        // Same ratio on the vertical axis, used for y and passed to `waterMarkBitmap`.
        float bitmapHeight = bitmap.getHeight();
        float imageViewHeight = getImageRect().height();
        return bitmapHeight / imageViewHeight;
    }
}
