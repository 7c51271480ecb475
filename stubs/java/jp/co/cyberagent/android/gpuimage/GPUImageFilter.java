/*
 * Replacement for GPUImage (jp.co.cyberagent.android.gpuimage): the served library runs its filters
 * as OpenGL ES shaders through native EGL, which the JVM host lacks. This is a CPU version of the
 * filters the app uses, with the same formulas, working on a bitmap's ARGB pixels.
 */
package jp.co.cyberagent.android.gpuimage;

/** The plain filter: the picture as it is. Subclasses change each pixel in filter(). */
public class GPUImageFilter {

	int[] apply(int[] pixels, int width, int height) {
		int[] out = new int[pixels.length];
		float[] rgb = new float[3];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int i = y * width + x;
				int c = pixels[i];
				rgb[0] = ((c >> 16) & 0xff) / 255f;
				rgb[1] = ((c >> 8) & 0xff) / 255f;
				rgb[2] = (c & 0xff) / 255f;
				filter(rgb, (x + 0.5f) / width, (y + 0.5f) / height);
				out[i] = (c & 0xff000000) | (channel(rgb[0]) << 16) | (channel(rgb[1]) << 8) | channel(rgb[2]);
			}
		}
		return out;
	}

	/** Changes one pixel (r, g, b in 0..1) at texture coordinate (x, y). */
	void filter(float[] rgb, float x, float y) {
	}

	static int channel(float v) {
		return Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
	}
}
