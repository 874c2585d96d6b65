/*
 * Draws a ProgressBar as a ring. A full circle in the primary colour, or overlayDrawable in its
 * place, forms the track, and an accent arc whose sweep is proportional to progress/max lies on
 * top. setProgress copies each value into the progress field, which onDraw reads.
 */
package fix.std.ui.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import unnamed.ColorRes;

public class FXAuiProgrCircle extends ProgressBar {

	public Drawable overlayDrawable;

	public FXAuiProgrCircle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FXAuiProgrCircle(Context context) {
		this(context, null);
	}

	public FXAuiProgrCircle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	public synchronized void onDraw(Canvas canvas) {

		int viewWidth = getWidth();
		int viewHeight = getHeight();
		int max = getMax();

		// The ring radius is pulled in by half the stroke so the stroke stays inside the view.
		// Example: a 200x100 view with stroke 16 gives 100/2 - 8 = 42.
		int radius = strokeWidth;

		int w = (Math.min(viewWidth, viewHeight) / 2) - (radius / 2);

		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeCap(Paint.Cap.ROUND);
		arcPaint.setStrokeWidth(radius);
		arcPaint.setAntiAlias(true);

		// background circle
		arcPaint.setColor(ColorRes.PRIMARY);

		canvas.save();
		
		canvas.rotate(-90.0F, viewWidth / 2, viewHeight / 2);
		arcBounds.set(viewWidth / 2 - w, viewHeight / 2 - w, viewWidth / 2 + w,
				viewHeight / 2 + w);

		if (overlayDrawable == null) {
			canvas.drawArc(arcBounds, 0.F, 360.F, false, arcPaint);
		} else {
			overlayDrawable.setBounds(viewWidth / 2 - w, viewHeight / 2 - w,
					viewWidth / 2 + w, viewHeight / 2 + w);
			overlayDrawable.draw(canvas);
		}

		// Rotations accumulate, so the progress arc is drawn in a frame turned 180 degrees in
		// total from the unrotated canvas.
		canvas.rotate(-90.0F, viewWidth / 2, viewHeight / 2);

		// progress
		if (progress >= 0) {
			arcPaint.setColor(ColorRes.ACCENT);
			// Integer arithmetic: progress 25 of max 100 sweeps 90 degrees, and progress 1 of max
			// 7 sweeps 51 degrees.
			canvas.drawArc(arcBounds, 0.F, progress * 360 / max, false, arcPaint);
		}

		canvas.restore(); // restore rotation matrix
	}

	@Override
	public synchronized void setProgress(int i) {
		super.setProgress(i);
		progress = i;
	}

	public int progress;

	public final Paint arcPaint = new Paint();

	public final RectF arcBounds = new RectF();

	public int strokeWidth = 16;
}
