package com.sylatra.paris.zipper.lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour wheel: the hue goes round the centre and the saturation grows towards the rim. A touch
 * picks the colour under it, which getColor() returns.
 */
public class ColorPicker extends View {

	private static final int[] HUES = { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
			Color.BLUE, Color.MAGENTA, Color.RED };
	private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float centerX, centerY, radius;
	private int color = Color.WHITE;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getColor() {
		return color;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		centerX = w / 2f;
		centerY = h / 2f;
		radius = Math.min(centerX, centerY);
		Shader hues = new SweepGradient(centerX, centerY, HUES, null);
		Shader white = new RadialGradient(centerX, centerY, radius, Color.WHITE, 0x00FFFFFF,
				Shader.TileMode.CLAMP);
		wheelPaint.setShader(new ComposeShader(hues, white, PorterDuff.Mode.SRC_OVER));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawCircle(centerX, centerY, radius, wheelPaint);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float dx = event.getX() - centerX;
		float dy = event.getY() - centerY;
		// Screen angles run clockwise from three o'clock, as the sweep of hues does.
		float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
		if (hue < 0) {
			hue += 360;
		}
		float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
		color = Color.HSVToColor(new float[] { hue, saturation, 1f });
		return true;
	}
}
