/*
 * Gives each child of the gallery a 3D matrix based on its distance from the centre. The
 * constructor turns on static transformations so the gallery asks for one matrix per child while
 * drawing.
 */
package com.welbeno.aileguang.ui;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * Cover-flow gallery: items away from the centre are turned about the Y axis (when rotation is
 * on) and pushed back by up to maxZoom (a negative zoom shrinks them; 0 leaves them flat).
 */
@SuppressWarnings("deprecation")
public class GalleryFlow extends Gallery {
	private final Camera mCamera = new Camera();
	private int mMaxRotationAngle = 60;
	private int mMaxZoom = -120;
	private boolean mIsRotate = true;

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	public GalleryFlow(Context context) {
		this(context, null);
	}

	public void setIsRotate(boolean isRotate) {
		mIsRotate = isRotate;
	}

	public void setMaxZoom(int maxZoom) {
		mMaxZoom = maxZoom;
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		int center = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
		int childCenter = child.getLeft() + child.getWidth() / 2;
		// Offset is that distance in child widths, held to -1..1. For example, a child one width
		// left of centre gets 1, so with the defaults it is turned 60 degrees and moved 120 back.
		float offset = child.getWidth() == 0 ? 0 : Math.max(-1f, Math.min(1f, (float) (center - childCenter) / child.getWidth()));
		float angle = mIsRotate ? offset * mMaxRotationAngle : 0;

		// save and restore keep one child's turns from piling onto the next child's.
		mCamera.save();
		mCamera.translate(0, 0, Math.abs(offset) * -mMaxZoom);
		mCamera.rotateY(angle);
		Matrix m = t.getMatrix();
		mCamera.getMatrix(m);
		mCamera.restore();
		// Moving to the child's centre and back makes the turn happen about its middle, not its
		// left edge.
		m.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
		m.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
		return true;
	}
}
