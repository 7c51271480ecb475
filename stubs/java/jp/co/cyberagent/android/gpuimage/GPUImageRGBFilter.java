/*
 * Replacement for GPUImage (jp.co.cyberagent.android.gpuimage): the served library runs its filters
 * as OpenGL ES shaders through native EGL, which the JVM host lacks. This is a CPU version of the
 * filters the app uses, with the same formulas, working on a bitmap's ARGB pixels.
 */
package jp.co.cyberagent.android.gpuimage;

/** Multiplies each channel by its factor. */
public class GPUImageRGBFilter extends GPUImageFilter {
	private final float mRed, mGreen, mBlue;

	public GPUImageRGBFilter(float red, float green, float blue) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
	}

	@Override
	void filter(float[] rgb, float x, float y) {
		rgb[0] *= mRed;
		rgb[1] *= mGreen;
		rgb[2] *= mBlue;
	}
}
