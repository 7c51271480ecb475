package com.quavinor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Static helpers that downscale, rotate, watermark and filter images, passing results through one
 * shared temp file. All state is static, so settings and the shared GPUImage apply to every caller
 * in the process.
 */
public class QuaviNorManager {
	/**
	 * Read once when the class loads. setImageTempFile replaces it for all later calls.
	 */
	private static String PATH = Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/QuaviNor";
	private static final int CLOCKWISE_90 = 90;
	private static final int ANTI_CLOCKWISE_90 = 270;
	private static String TEMP_IMAGE_NAME = "temp.jpeg";
	/**
	 * Compared with the decoded pixel bytes from getBitmapSize, not with the JPEG file size.
	 */
	private static final int MAX_BITMAP_SIZE = 800 * 1024; // 800K
	private static final int MAX_BITMAP_WIDTH = 720;
	private static GPUImage GPU_IMAGE;
	private final static GPUImageFilter XIANG_BIN_FILTER = new GPUImageRGBFilter(
			1.3f, 1.2f, 1.0f);
	private final static GPUImageFilter YUE_SE_FILTER = new GPUImageRGBFilter(
			1.2f, 1.0f, 1.4f); // 月色滤镜
	private final static GPUImageFilter LOMO_FILTER_STEP_1 = new GPUImageContrastFilter(
			1.382f);
	private final static GPUImageFilter LOMO_FILTER_STEP_2 = new GPUImageVignetteFilter(
			new PointF(0.5f, 0.5f), new float[] { 0.0f, 0.0f, 0.0f }, 0.35f,
			0.99f); // LOMO滤镜
	private final static GPUImageFilter RI_XI_FILTER = new GPUImageRGBFilter(
			1.2f, 1.3f, 1.4f); // 日系滤镜
	private final static GPUImageFilter HEI_BAI_FILTER = new GPUImageGrayscaleFilter(); // 黑白滤镜
	private final static GPUImageFilter ZI_LUO_LAN_FILTER = new GPUImageRGBFilter(
			1.2f, 1.0f, 1.5f); // 紫罗兰滤镜
	private final static GPUImageFilter TABG_SHUI_PIAN_FILTER = new GPUImageRGBFilter(
			1.5f, 1.0f, 1.5f); // 糖水片滤镜
	private final static GPUImageFilter RUI_HUA_FILTER = new GPUImageSharpenFilter(
			1.382f); // 锐化滤镜
	private final static GPUImageFilter FEI_LIN_FILTER = new GPUImageContrastFilter(
			1.7f);
	private final static GPUImageFilter LIANG_LAN_FILTER = new GPUImageRGBFilter(
			1.0f, 1.3f, 1.5f); // 凉蓝滤镜
	private final static GPUImageFilter COMMON_CONTRAST_FILTER = new GPUImageContrastFilter(
			1.6f);
	/**
	 * Floor for the computed JPEG quality. The setter does not check the 0..100 range.
	 */
	private static int LOWEST_QUALITY = 90;// default lowest quality value

	/**
	 * Rotate the image by the given degrees.
	 * 
	 * @param degree
	 *            the rotation in degrees, clockwise
	 * @return the rotated bitmap, or null if the bitmap is null or rotation failed
	 */
	private static Bitmap rotateImage(Bitmap bitmap, int degree) {
		Bitmap rotateBitmap = null;
		if (bitmap != null) {
			try {
				Matrix matrix = new Matrix();
				matrix.postRotate(degree);
				// Catching Throwable also covers OutOfMemoryError, so a failed rotation returns
				// null instead of throwing.
				rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		return rotateBitmap;
	}

	/**
	 * Rotate the image 90 degree clockwise.
	 */
	public static Bitmap rotateImageClockwise90Degrees(Bitmap bm) {
		return rotateImage(bm, CLOCKWISE_90);
	}

	/**
	 * Rotate the image 90 degree anti-clockwise.
	 */
	public static Bitmap rotateImageAnitClockwise90Degrees(Bitmap bm) {
		return rotateImage(bm, ANTI_CLOCKWISE_90);
	}

	/*
	 * Save the bitmap to temp file. Returns false when it could not be written.
	 */
	@SuppressWarnings("resource")
	public static boolean saveBitmap2TempFile(Bitmap bitmap) {
		FileOutputStream fos = null;
		boolean saved = false;
		try {
			int quality = getCompressQuality(bitmap);
			fos = new FileOutputStream(getImageTempFile());
			saved = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
			fos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			saved = false;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				saved = false;
			}
		}
		return saved;
	}

    /**
     * Retrieve the needed matrix according to the file path
     * @param filePath the absolute file path
     * @return return the needed matrix
     */
    public static Matrix getMatrix(String filePath) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stays 0, which gives an identity matrix, when EXIF can't be read or the tag is flipped,
        // transposed or undefined.
        int orientation = 0;
        if (exif != null) {
            orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
                default:
                    orientation = 0;
                    break;
            }
        }
        Matrix m = new Matrix();
        if(orientation != 0) {
            m.preRotate(orientation);
        }

        return m;
    }

	/**
	 * load the image from the local path and rotate then save bitmap to temp
	 * file.
	 */
	public static void loadImageFromFileAndRotate(String imagePath,
			WindowManager wManager) {
        Bitmap bitmap = null;
        Bitmap rotateBitmap = null;
        Matrix m = getMatrix(imagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Fills only outWidth and outHeight. No pixels are allocated in this pass.
        BitmapFactory.decodeFile(imagePath, options);
        int imageLongger = 0;
        if (options.outHeight > options.outWidth) {
            imageLongger = options.outHeight;
        } else {
            imageLongger = options.outWidth;
        }
        DisplayMetrics dm = new DisplayMetrics();
        wManager.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int screenLongger = 0;
        if (screenHeight > screenWidth) {
            screenLongger = screenHeight;
        } else {
            screenLongger = screenWidth;
        }
        // take the max pixel width is 720
        if (screenLongger > MAX_BITMAP_WIDTH) {
            screenLongger = MAX_BITMAP_WIDTH;
        }
        if (imageLongger > screenLongger) {
            // set sampleSize
            options = new BitmapFactory.Options();
            // Integer division rounds down, so +1 keeps the decoded longer side at or below the
            // target. For example, 3000 / 720 = 4, +1 gives 5, and 3000 / 5 = 600.
            options.inSampleSize = imageLongger / screenLongger + 1;
            bitmap = BitmapFactory.decodeFile(imagePath,
                    options);
        } else {
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        if (bitmap != null) {
            // Applies the EXIF rotation from getMatrix, with bilinear filtering.
            rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
        }
        try {
            if (rotateBitmap != null) {
                saveBitmap2TempFile(rotateBitmap);
            } else if (bitmap != null) {
                saveBitmap2TempFile(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The isRecycled checks stop a second recycle when both variables hold the same
            // bitmap. The caller reads the result back through getBitmapFromTempFile.
            if(bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            if(rotateBitmap != null && !rotateBitmap.isRecycled()) {
                rotateBitmap.recycle();
            }
        }
    }

    /**
	 * load the image from the local path and save bitmap to temp file.
	 */
	public static void loadImageFromFile(String imagePath, WindowManager hwM) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);
		int imageLongger = 0;
		if (options.outHeight > options.outWidth) {
			imageLongger = options.outHeight;
		} else {
			imageLongger = options.outWidth;
		}
		DisplayMetrics dm = new DisplayMetrics();
		hwM.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		int screenLongger = 0;
		if (screenHeight > screenWidth) {
			screenLongger = screenHeight;
		} else {
			screenLongger = screenWidth;
		}
		if (imageLongger > screenLongger) {
			// set sampleSize
			options = new BitmapFactory.Options();
			options.inSampleSize = imageLongger / screenLongger + 1;
			bitmap = BitmapFactory.decodeFile(imagePath, options);
		} else {
			bitmap = BitmapFactory.decodeFile(imagePath);
		}
		if (bitmap != null) {
			// Each save overwrites the single temp file.
			saveBitmap2TempFile(bitmap);
		}
	}

	/**
	 * This method is used by user to decide which quality can be returned.
	 * 
	 * @param quality
	 *            the lowest quality you can accept, its range is 0~100;
	 */
	public static void setLowestQuality(int quality) {
		LOWEST_QUALITY = quality;
	}

	/**
	 * Use the int type to presenting the bitmap size.
	 */
	@SuppressLint("NewApi")
	private static int getBitmapSize(Bitmap bitmap) {
		// Pre HC-MR1
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
			// Before API 12 getByteCount is unavailable, so compute the same value from row bytes
			// times height.
			return bitmap.getRowBytes() * bitmap.getHeight();
		} else {
			return bitmap.getByteCount();
		}
	}

	/**
	 * Obtain the compress quality
	 */
	private static int getCompressQuality(Bitmap bitmap) {
		// Returned as 0 if reading the size throws.
		int quality = 0;
		try {
			int bitmapSize = getBitmapSize(bitmap);
			if (bitmapSize > MAX_BITMAP_SIZE) {
				// Scales quality by how far the bitmap exceeds 800K. 819200 * 100 fits in an int.
				// For example, 720x960 ARGB_8888 is 2,764,800 bytes, which gives 29, and that is
				// raised to LOWEST_QUALITY (90).
				quality = MAX_BITMAP_SIZE * 100 / bitmapSize;
				if (quality < LOWEST_QUALITY) {
					quality = LOWEST_QUALITY;
				}
			} else {
				// Bitmaps at or under the limit are written at full quality.
				quality = 100;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return quality;
	}

	/**
	 * Get bitmap from the temp file.
	 */
	public static Bitmap getBitmapFromTempFile() {
		// Returns null if the temp file is missing or can't be decoded.
		return BitmapFactory.decodeFile(getImageTempFile().getAbsolutePath());
	}

	/**
	 * Get the temp file.It's used to store the image temporarily.
	 */
	public static File getImageTempFile() {
		File file = new File(PATH);
		if (!file.exists()) {
			// Creates the directory on demand, so callers need not create PATH first.
			file.mkdirs();
		}
		return new File(PATH, TEMP_IMAGE_NAME);
	}

	public static void setImageTempFile(String path) {
		PATH = path;
	}

	public static void setImageTempFile(String path, String filename) {
		PATH = path;
		TEMP_IMAGE_NAME = filename;
	}

	/**
	 * Draw the text of the EditText onto a copy of the bitmap.
	 */
	public static Bitmap waterMarkBitmap(Bitmap srcBitmap, EditText tvEffect,
			int x, int y, float zoomFactor) {
		// The result is a new ARGB_8888 bitmap of the same size. srcBitmap is only read.
		Bitmap newb = Bitmap.createBitmap(srcBitmap.getWidth(),
				srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(newb);
		// draw src into
		cv.drawBitmap(srcBitmap, 0, 0, null);// 在 0，0坐标开始画入
		// draw watermark into
		Paint paint = new Paint();
		paint.setColor(tvEffect.getCurrentTextColor());
		paint.setTypeface(tvEffect.getTypeface());
		// Scaling by zoomFactor keeps the text the same size relative to the image as it appears
		// in the EditText.
		paint.setTextSize(tvEffect.getTextSize() * zoomFactor);

		// Moves the baseline up by 4 px times zoomFactor. At zoom 2 that is 8 px.
		cv.drawText(tvEffect.getText().toString(), x, y - 4 * zoomFactor, paint);// 画入水印

		// save all clip
		cv.save(Canvas.ALL_SAVE_FLAG);// 保存

		cv.restore();
		return newb;
	}

	/**
	 * Initialize the filter.
	 */
	public static void initFilter(Context context) {
		// Must run before any do*Filter call. After destroyFilter those calls throw
		// NullPointerException.
		GPU_IMAGE = new GPUImage(context);
	}

	/**
	 * destroy the filter.
	 */
	public static void destroyFilter(Context context) {
		GPU_IMAGE = null;
	}

	/**
	 * Do the XiangBin filter for the bitmap.
	 */
	public static Bitmap doXiangBinFilterForBitmap(Bitmap bitmap) {
		// setFilter followed by apply on the shared GPU_IMAGE means two filter calls must not
		// interleave. Each would apply whichever filter was set last.
		GPU_IMAGE.setFilter(XIANG_BIN_FILTER);
		return GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
	}

	/**
	 * Do the 月色 filter for the bitmap.
	 */
	public static Bitmap doYueSeFilterForBitmap(Bitmap bitmap) {
		// Two passes: the contrast pass LOMO_FILTER_STEP_1 runs first, then the RGB tint is
		// applied to its output.
		GPU_IMAGE.setFilter(LOMO_FILTER_STEP_1);
		bitmap = GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
		GPU_IMAGE.setFilter(YUE_SE_FILTER);
		return GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
	}

	/**
	 * Do the LOMO filter for the bitmap.
	 */
	public static Bitmap doLOMOFilterForBitmap(Bitmap bitmap) {
		// Contrast first, then the vignette centred at (0.5, 0.5) on the contrasted result.
		GPU_IMAGE.setFilter(LOMO_FILTER_STEP_1);
		bitmap = GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
		GPU_IMAGE.setFilter(LOMO_FILTER_STEP_2);
		return GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
	}

	/**
	 * Do the 日系 filter for the bitmap.
	 */
	public static Bitmap doRiXiFilterForBitmap(Bitmap bitmap) {
		GPU_IMAGE.setFilter(RI_XI_FILTER);
		return GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
	}

	/**
	 * Do the 黑白 filter for the bitmap.
	 */
	public static Bitmap doHeiBaiFilterForBitmap(Bitmap bitmap) {
		GPU_IMAGE.setFilter(HEI_BAI_FILTER);
		return GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
	}

	/**
	 * Do the 紫罗兰 filter for the bitmap.
	 */
	public static Bitmap doZiLuoLanFilterForBitmap(Bitmap bitmap) {
		GPU_IMAGE.setFilter(ZI_LUO_LAN_FILTER);
		return GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
	}

	/**
	 * Do the 糖水片 filter for the bitmap.
	 */
	public static Bitmap doTangShuiPianFilterForBitmap(Bitmap bitmap) {
		GPU_IMAGE.setFilter(TABG_SHUI_PIAN_FILTER);
		return GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
	}

	/**
	 * Do the 锐化 filter for the bitmap.
	 */
	public static Bitmap doRuiHuaFilterForBitmap(Bitmap bitmap) {
		GPU_IMAGE.setFilter(RUI_HUA_FILTER);
		return GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
	}

	/**
	 * Do the FeiLin filter for the bitmap.
	 */
	public static Bitmap doFeiLinFilterForBitmap(Bitmap bitmap) {
		GPU_IMAGE.setFilter(FEI_LIN_FILTER);
		return GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
	}

	/**
	 * Do the 凉蓝 filter for the bitmap.
	 */
	public static Bitmap doLiangLanFilterForBitmap(Bitmap bitmap) {
		// Contrast pass before the RGB tint. Swapping the order changes the colours.
		GPU_IMAGE.setFilter(COMMON_CONTRAST_FILTER);
		bitmap = GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
		GPU_IMAGE.setFilter(LIANG_LAN_FILTER);
		return GPU_IMAGE.getBitmapWithFilterApplied(bitmap);
	}
}
