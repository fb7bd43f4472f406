/*
 * Clips the drawn image to a circle whose radius is half the smaller side; for example, a 200x100
 * view draws inside a circle of radius 50 centred at (100, 50).
 */
package com.lanvevan.common.bitmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose image is drawn clipped to the largest circle centred in the view.
 */
public class CircleImageView extends ImageView {
	/**
	 * One Path is reused across draws, so onDraw allocates nothing.
	 */
	private final Path path = new Path();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		path.reset();
		path.addCircle(cx, cy, Math.min(cx, cy), Path.Direction.CW);
		// save and restore keep the clip to the ImageView's own drawing, leaving later drawing on
		// the canvas unclipped.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
