/*
 * Replacement for GPUImage (jp.co.cyberagent.android.gpuimage): the served library runs its filters
 * as OpenGL ES shaders through native EGL, which the JVM host lacks. This is a CPU version of the
 * filters the app uses, with the same formulas, working on a bitmap's ARGB pixels.
 */
package jp.co.cyberagent.android.gpuimage;

/** (c - 0.5) * contrast + 0.5 on each channel. */
public class GPUImageContrastFilter extends GPUImageFilter {
	private final float mContrast;

	public GPUImageContrastFilter(float contrast) {
		mContrast = contrast;
	}

	@Override
	void filter(float[] rgb, float x, float y) {
		for (int i = 0; i < 3; i++) {
			rgb[i] = (rgb[i] - 0.5f) * mContrast + 0.5f;
		}
	}
}
