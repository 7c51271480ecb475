/*
 * Replacement for GPUImage (jp.co.cyberagent.android.gpuimage): the served library runs its filters
 * as OpenGL ES shaders through native EGL, which the JVM host lacks. This is a CPU version of the
 * filters the app uses, with the same formulas, working on a bitmap's ARGB pixels.
 */
package jp.co.cyberagent.android.gpuimage;

/** The 3x3 sharpen: centre (1 + 4s), the four neighbours -s each (edges repeat). */
public class GPUImageSharpenFilter extends GPUImageFilter {
	private final float mSharpness;

	public GPUImageSharpenFilter(float sharpness) {
		mSharpness = sharpness;
	}

	@Override
	int[] apply(int[] pixels, int width, int height) {
		int[] out = new int[pixels.length];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int c = pixels[y * width + x];
				int l = pixels[y * width + Math.max(x - 1, 0)];
				int r = pixels[y * width + Math.min(x + 1, width - 1)];
				int t = pixels[Math.max(y - 1, 0) * width + x];
				int b = pixels[Math.min(y + 1, height - 1) * width + x];
				int v = c & 0xff000000;
				for (int s = 16; s >= 0; s -= 8) {
					float sum = ((c >> s) & 0xff) * (1 + 4 * mSharpness)
							- mSharpness * (((l >> s) & 0xff) + ((r >> s) & 0xff) + ((t >> s) & 0xff) + ((b >> s) & 0xff));
					v |= channel(sum / 255f) << s;
				}
				out[y * width + x] = v;
			}
		}
		return out;
	}
}
