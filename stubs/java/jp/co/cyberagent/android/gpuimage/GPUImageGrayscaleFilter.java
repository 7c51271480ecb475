/*
 * Replacement for GPUImage (jp.co.cyberagent.android.gpuimage): the served library runs its filters
 * as OpenGL ES shaders through native EGL, which the JVM host lacks. This is a CPU version of the
 * filters the app uses, with the same formulas, working on a bitmap's ARGB pixels.
 */
package jp.co.cyberagent.android.gpuimage;

/** The luminance (0.2125, 0.7154, 0.0721) on all three channels. */
public class GPUImageGrayscaleFilter extends GPUImageFilter {
	@Override
	void filter(float[] rgb, float x, float y) {
		float l = rgb[0] * 0.2125f + rgb[1] * 0.7154f + rgb[2] * 0.0721f;
		rgb[0] = rgb[1] = rgb[2] = l;
	}
}
