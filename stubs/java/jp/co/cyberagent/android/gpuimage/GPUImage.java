/*
 * Replacement for GPUImage (jp.co.cyberagent.android.gpuimage): the served library runs its filters
 * as OpenGL ES shaders through native EGL, which the JVM host lacks. This is a CPU version of the
 * filters the app uses, with the same formulas, working on a bitmap's ARGB pixels.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {
	private GPUImageFilter mFilter = new GPUImageFilter();

	public GPUImage(Context context) {
	}

	public void setFilter(GPUImageFilter filter) {
		mFilter = filter;
	}

	public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] out = mFilter.apply(pixels, w, h);
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		result.setPixels(out, 0, w, 0, 0, w, h);
		return result;
	}
}
