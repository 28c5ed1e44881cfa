package com.callenix.android.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An image that zooms with two fingers and, once zoomed, drags with one. ShowImageActivity feeds
 * it the touches (onTouchDown, onPointerDown, onTouchMove, onTouchUp). Zoomed out to its first
 * size or below, it goes back to its first scale type.
 */
public class ImageControl extends ImageView {

	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;

	private int mode = NONE;
	private ScaleType baseScaleType;
	private final Matrix matrix = new Matrix();
	private final Matrix savedMatrix = new Matrix();
	private final PointF start = new PointF();
	private final PointF mid = new PointF();
	private float startDistance = 1f;
	private float scale = 1f;
	private float savedScale = 1f;

	public ImageControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isZoomed() {
		return this.scale > 1f;
	}

	public void onTouchDown(MotionEvent event) {
		if (this.baseScaleType == null) {
			// Start from the matrix the layout's scale type gives the image.
			this.baseScaleType = this.getScaleType();
			this.matrix.set(this.getImageMatrix());
			this.setScaleType(ScaleType.MATRIX);
			this.setImageMatrix(this.matrix);
		}
		this.savedMatrix.set(this.matrix);
		this.savedScale = this.scale;
		this.start.set(event.getX(), event.getY());
		this.mode = DRAG;
	}

	public void onPointerDown(MotionEvent event) {
		if (event.getPointerCount() < 2 || this.baseScaleType == null)
			return;
		float distance = distance(event);
		if (distance > 10f) {
			this.startDistance = distance;
			this.savedMatrix.set(this.matrix);
			this.savedScale = this.scale;
			this.mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
			this.mode = ZOOM;
		}
	}

	public void onTouchMove(MotionEvent event) {
		if (this.mode == ZOOM && event.getPointerCount() >= 2) {
			float distance = distance(event);
			if (distance > 10f) {
				float factor = distance / this.startDistance;
				this.matrix.set(this.savedMatrix);
				this.matrix.postScale(factor, factor, this.mid.x, this.mid.y);
				this.scale = this.savedScale * factor;
				this.setImageMatrix(this.matrix);
			}
		} else if (this.mode == DRAG && this.isZoomed()) {
			this.matrix.set(this.savedMatrix);
			this.matrix.postTranslate(event.getX() - this.start.x, event.getY() - this.start.y);
			this.setImageMatrix(this.matrix);
		}
	}

	public void onTouchUp() {
		this.mode = NONE;
		if (this.scale <= 1f && this.baseScaleType != null) {
			this.scale = 1f;
			this.setScaleType(this.baseScaleType);
			this.baseScaleType = null;
		}
	}

	private static float distance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
