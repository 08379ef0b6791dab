package com.sylatra.paris.zipper.lock;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView with pinch zoom, drag, fling and double-tap zoom. The work is done by
 * ImageTouchListener, GestureListener, ScaleListener, FlingRunnable and ZoomAnimator; this class
 * holds the matrix they change and the helpers they call.
 */
public class TouchImageView extends ImageView {

	/**
	 * A pinch may go this far past minScale and maxScale; ScaleListener animates back on release.
	 */
	private static final float SUPER_MIN_MULTIPLIER = .75f;
	private static final float SUPER_MAX_MULTIPLIER = 1.25f;

	Context context;
	Matrix matrix;
	float[] matrixValues;
	TouchState state;
	int viewWidth, viewHeight;

	/**
	 * Zoom relative to the fitted image: 1 means the image fits the view.
	 */
	float currZoom;
	float minScale, maxScale;

	GestureDetector gestureDetector;
	ScaleGestureDetector scaleDetector;
	View.OnTouchListener userTouchListener;
	GestureDetector.OnDoubleTapListener doubleTapListener;
	OnMatrixChangedListener matrixChangedListener;
	FlingRunnable flingRunnable;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		matrix = new Matrix();
		matrixValues = new float[9];
		state = TouchState.NONE;
		currZoom = 1;
		minScale = 1;
		maxScale = 3;
		gestureDetector = new GestureDetector(context, new GestureListener(this));
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new ImageTouchListener(this));
	}

	public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
		matrixChangedListener = listener;
	}

	void setState(TouchState state) {
		this.state = state;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// setImageBitmap also comes here, so every new image starts fitted.
		super.setImageDrawable(drawable);
		fitImageToView();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		fitImageToView();
	}

	/**
	 * Scales the image to fit the view, centres it and resets the zoom to 1.
	 */
	private void fitImageToView() {
		Drawable drawable = getDrawable();
		// matrix is still null while the ImageView constructor runs.
		if (matrix == null || drawable == null || viewWidth == 0 || viewHeight == 0
				|| drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return;
		}
		float drawableWidth = drawable.getIntrinsicWidth();
		float drawableHeight = drawable.getIntrinsicHeight();
		float scale = Math.min(viewWidth / drawableWidth, viewHeight / drawableHeight);
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - drawableWidth * scale) / 2,
				(viewHeight - drawableHeight * scale) / 2);
		currZoom = 1;
		setImageMatrix(matrix);
		if (matrixChangedListener != null) {
			matrixChangedListener.onMatrixChanged();
		}
	}

	/**
	 * Shown width of the image: the drawable's width times the matrix scale.
	 */
	float getImageWidth() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return 0;
		}
		matrix.getValues(matrixValues);
		return drawable.getIntrinsicWidth() * matrixValues[Matrix.MSCALE_X];
	}

	float getImageHeight() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return 0;
		}
		matrix.getValues(matrixValues);
		return drawable.getIntrinsicHeight() * matrixValues[Matrix.MSCALE_Y];
	}

	/**
	 * Content that fits in the view cannot be dragged on that axis.
	 */
	float computeDragDelta(float delta, float viewSize, float contentSize) {
		if (contentSize <= viewSize) {
			return 0;
		}
		return delta;
	}

	/**
	 * Moves the image back so that its edges do not pass the view's edges. On an axis where the
	 * image is smaller than the view it is centred.
	 */
	void fixTranslation() {
		matrix.getValues(matrixValues);
		float transX = matrixValues[Matrix.MTRANS_X];
		float transY = matrixValues[Matrix.MTRANS_Y];
		float fixTransX = getFixTrans(transX, viewWidth, getImageWidth());
		float fixTransY = getFixTrans(transY, viewHeight, getImageHeight());
		if (fixTransX != 0 || fixTransY != 0) {
			matrix.postTranslate(fixTransX, fixTransY);
		}
	}

	private float getFixTrans(float trans, float viewSize, float contentSize) {
		if (contentSize <= viewSize) {
			return (viewSize - contentSize) / 2 - trans;
		}
		float minTrans = viewSize - contentSize;
		if (trans < minTrans) {
			return minTrans - trans;
		}
		if (trans > 0) {
			return -trans;
		}
		return 0;
	}

	/**
	 * Called by ZoomAnimator on each frame, after its own translation.
	 */
	void fixScaleBounds() {
		fixTranslation();
	}

	/**
	 * Multiplies the zoom by deltaScale around the focus. The result stays within minScale and
	 * maxScale, or a little beyond them when stretchImageToSuper is set.
	 */
	void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
		float lowerScale = minScale;
		float upperScale = maxScale;
		if (stretchImageToSuper) {
			lowerScale = SUPER_MIN_MULTIPLIER * minScale;
			upperScale = SUPER_MAX_MULTIPLIER * maxScale;
		}

		float origZoom = currZoom;
		currZoom *= deltaScale;
		if (currZoom > upperScale) {
			currZoom = upperScale;
			deltaScale = upperScale / origZoom;
		} else if (currZoom < lowerScale) {
			currZoom = lowerScale;
			deltaScale = lowerScale / origZoom;
		}

		matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
		fixTranslation();
	}

	/**
	 * Converts a point on the view to the matching point on the drawable, optionally clipped to
	 * the drawable's bounds.
	 */
	PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
		matrix.getValues(matrixValues);
		float bitmapX = (x - matrixValues[Matrix.MTRANS_X]) / matrixValues[Matrix.MSCALE_X];
		float bitmapY = (y - matrixValues[Matrix.MTRANS_Y]) / matrixValues[Matrix.MSCALE_Y];
		Drawable drawable = getDrawable();
		if (clipToBitmap && drawable != null) {
			bitmapX = Math.min(Math.max(bitmapX, 0), drawable.getIntrinsicWidth());
			bitmapY = Math.min(Math.max(bitmapY, 0), drawable.getIntrinsicHeight());
		}
		return new PointF(bitmapX, bitmapY);
	}

	/**
	 * Converts a point on the drawable to where it is shown on the view.
	 */
	PointF transformCoordBitmapToTouch(float bx, float by) {
		matrix.getValues(matrixValues);
		return new PointF(matrixValues[Matrix.MTRANS_X] + bx * matrixValues[Matrix.MSCALE_X],
				matrixValues[Matrix.MTRANS_Y] + by * matrixValues[Matrix.MSCALE_Y]);
	}

	void compatPostOnAnimation(Runnable runnable) {
		postOnAnimation(runnable);
	}
}
