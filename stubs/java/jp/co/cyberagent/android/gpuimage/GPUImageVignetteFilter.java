/*
 * Replacement for GPUImage (jp.co.cyberagent.android.gpuimage): the served library runs its filters
 * as OpenGL ES shaders through native EGL, which the JVM host lacks. This is a CPU version of the
 * filters the app uses, with the same formulas, working on a bitmap's ARGB pixels.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

/** Mixes each pixel towards the vignette colour by smoothstep(start, end, distance from the centre). */
public class GPUImageVignetteFilter extends GPUImageFilter {
	private final PointF mCenter;
	private final float[] mColor;
	private final float mStart, mEnd;

	public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
		mCenter = center;
		mColor = color;
		mStart = start;
		mEnd = end;
	}

	@Override
	void filter(float[] rgb, float x, float y) {
		float d = (float) Math.hypot(x - mCenter.x, y - mCenter.y);
		float t = Math.max(0f, Math.min(1f, (d - mStart) / (mEnd - mStart)));
		float p = t * t * (3f - 2f * t);
		for (int i = 0; i < 3; i++) {
			rgb[i] = rgb[i] + (mColor[i] - rgb[i]) * p;
		}
	}
}
