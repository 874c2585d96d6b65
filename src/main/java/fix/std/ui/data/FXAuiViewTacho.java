/*
 * Draws a gauge. Segments, assumed to have ascending thresholds, are spread at equal angular steps
 * over an arc that begins at startAngle + sweepMargin and spans 360 - 2 * sweepMargin degrees.
 * onDraw builds unit-scale arc points once to measure the arc's extent, then derives the radius
 * and centre from the view size. It draws the segment arcs and ticks, the labels, the title and
 * the needle, in that order. The needle angle interpolates value linearly between the two
 * neighbouring thresholds.
 */
package fix.std.ui.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import fix.std.R;

import unnamed.BoundingBox;
import unnamed.ColorRes;
import unnamed.CommonUtils;
import unnamed.Geometry;
import unnamed.MathWarmup;
import unnamed.StringResources;

public class FXAuiViewTacho extends View implements MathWarmup {

	public static final Bitmap centerBitmap = StringResources.loadBitmap(R.drawable.fxa_img_gauge_center);

	/**
	 * One tick on the gauge: threshold is the value at that tick, and color fills the arc that
	 * leads up to it.
	 */
	public static final class Segment {
		public double threshold;
		public int color;
		public String label;
	}

	public String label;
	public Segment[] segments;

	// =============== =============== =============== ===============
	// fields

	public final BoundingBox pathBuilder = new BoundingBox();
	public final Paint //
	tickPaint = new Paint(), //
	arcPaint = new Paint(), //
	textPaint = new Paint(), //
	labelPaint = new Paint(), //
	needlePaint = new Paint();

	public final RectF arcRect = new RectF();
	public final Path needlePath = new Path();

	// side fields

    public float textSize = 12;

	/**
	 * The default 70 gives a 220-degree sweep.
	 */
	public float sweepMargin = 70; // arc will sweep 360 - 2 * sweepMargin degrees
	public float strokeWidth = 4;
	public float startAngle = 90; // 0 - right, 90 - bottom, 180 - left

	public float value = 0;
	public float tickLength = 5; // tick length in pixels

	public FXAuiViewTacho(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FXAuiViewTacho(Context context) {
		super(context);
	}

	public FXAuiViewTacho(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// =============== =============== =============== ===============

	public final void initPaints() {

		{
			tickPaint.setStyle(Paint.Style.STROKE);
			tickPaint.setStrokeCap(Paint.Cap.ROUND);
			tickPaint.setStrokeWidth(2);
			tickPaint.setAntiAlias(true);
		}

		{
			arcPaint.setStyle(Paint.Style.STROKE);
			arcPaint.setStrokeWidth(strokeWidth);
			arcPaint.setAntiAlias(true);
		}

		{
			textPaint.setAntiAlias(true);
			textPaint.setTextSize(textSize);
			textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setColor(ColorRes.DISABLED);

			labelPaint.set(textPaint);
			labelPaint.setColor(ColorRes.DISABLED);
		}

        needlePaint.setStyle(Paint.Style.FILL);
        needlePaint.setAntiAlias(true);
	}

	public final void buildArcPath() {

		// Built only once, so later changes to sweepMargin or startAngle do not change the
		// measured extent.
		if (pathBuilder.isNotEmpty())
			return;

		Geometry geometry = new Geometry();
		float angle = sweepMargin;

		// Samples the arc every degree on a circle of radius 0.5. With the defaults, the angles
		// run from 160 to 380 degrees.
		while (angle <= 360 - sweepMargin) {

			double angleInRadians = (angle + startAngle) * (Math.PI / 180);

			double x = 0.5 * Math.cos(angleInRadians);
			double y = 0.5 * Math.sin(angleInRadians);

			geometry.addPoint(x, y);
			angle += 1;
		}

		pathBuilder.setFromGeometry(geometry);
	}

	public final void drawLabels(final Canvas canvas, float radius, float cx, float cy) {

		float strokeHalf = strokeWidth / 2;
		// With the defaults and 5 segments, labels sit 220 / 4 = 55 degrees apart.
		float arcAngleStep = ((360.f - sweepMargin - sweepMargin) / (float) (segments.length - 1));

		// labels

		{
			canvas.save();
			canvas.translate(cx, cy);

			for (int s = 0; s < segments.length; s++) {
				canvas.save();

				// Moves the label centre inward by the tick length, 3 px and half the text width,
				// so the text clears the tick.
				float labelMargin = tickLength + 3 + textPaint.measureText(segments[s].label) / 2.f;
				float labelAngle = startAngle + sweepMargin + s * arcAngleStep;

				// Rotate, move outward, then rotate back, so each label sits on its angle but
				// stays upright.
				canvas.rotate(labelAngle);
				canvas.translate(radius - strokeHalf - labelMargin, 0);
				canvas.rotate(-labelAngle);
				canvas.drawText(segments[s].label, 0, 0, textPaint);

				canvas.restore();
			}

			canvas.restore();
		}
	}

	public final void drawNeedle(final Canvas canvas, float radius, float cx, float cy) {

		final int needleColor = isEnabled() ? ColorRes.PRIMARY : ColorRes.DISABLED;

		canvas.save();
		canvas.translate(cx, cy);

		needlePaint.setColor(ColorRes.withAlpha(needleColor, 200));

        // Built once at the current radius; onSizeChanged rewinds it so it is rebuilt for a new
        // size. It tapers from 10 px wide at the centre to 2 px at the tip.
        if (needlePath.isEmpty()){
            needlePath.moveTo(0, 5);
            needlePath.lineTo(radius, 1);
            needlePath.lineTo(radius, -1);
            needlePath.lineTo(0, -5);
            needlePath.close();
        }

		canvas.rotate(getNeedleAngle());
		canvas.drawPath(needlePath, needlePaint);
		canvas.restore();

		// Drawn after restore, in view coordinates, centred on the needle pivot.
		canvas.drawBitmap(centerBitmap, cx - centerBitmap.getWidth() / 2, cy - centerBitmap.getHeight() / 2, textPaint);
	}

	public final void drawSegments(final Canvas canvas, float radius, float cx, float cy) {
		float half = strokeWidth / 2;
		float step = ((360.f - sweepMargin - sweepMargin) / (float) (segments.length - 1));
		final boolean enabled = isEnabled();

		// draw inner arc

		arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

		for (int i = 0; i < segments.length; i++) {

			final int color = enabled ? segments[i].color : ColorRes.DISABLED;
			tickPaint.setColor(color);
			arcPaint.setColor(color);

			// Arc i spans from tick i-1 to tick i in segment i's colour, so segment 0 contributes
			// only a tick.
			if (i > 0) {
				canvas.drawArc(arcRect, (startAngle + sweepMargin) + (i - 1) * step, step, false, arcPaint);
			}

			canvas.save();
			canvas.translate(cx, cy);
			canvas.rotate(startAngle + sweepMargin + i * step);
			canvas.translate(radius - half, 0);

			// Each tick runs from tickLength inside the arc's centre line to the outer edge of the
			// stroke.
			canvas.drawLine(-tickLength, 0, half, 0, tickPaint);

			canvas.restore();
		}
	}

	public final void drawTitle(Canvas canvas, float radius, float cx, float cy) {
		if (CommonUtils.isEmptyString(label))
			return;

		labelPaint.setTextSize(textSize);

		canvas.save();
		// The title sits a third of the radius above the centre.
		canvas.translate(cx, cy - radius / 3);
			canvas.drawText(label, 0, 0, labelPaint);
		canvas.restore();
	}

	public final float getNeedleAngle() {
		float segStep = (360.f - sweepMargin - sweepMargin) / (float) (segments.length - 1);

		// Out-of-range values pin the needle 1 degree before the first tick or 1 degree past the
		// last one.
		if (value < segments[0].threshold)
			return -1f + sweepMargin + startAngle;

		if (value > segments[segments.length - 1].threshold)
			return 1f + (360.f - sweepMargin) + startAngle;

		// Finds the highest segment whose threshold does not exceed value.
		for (int s = segments.length - 1; s >= 0; s--) {
			if (segments[s].threshold > value)
				continue;

			// last segment

			if (s == segments.length - 1) {
				// Only reached when value equals the last threshold exactly, since larger values
				// returned above, so the offset added to base is zero.
				double base = sweepMargin + s * segStep + startAngle;
				double ri = 1.05 * segments[s].threshold;

				return (float) (base + (double) segStep * ((double) value - segments[s].threshold) / ri);
			} else {
				double base = sweepMargin + s * segStep + startAngle;
				// Example: thresholds 0, 10, 20, 30, 40 with the defaults give a 55-degree step.
				// Value 15 picks s = 1, base 70 + 55 + 90 = 215, and the result is 215 + 55 * 5 /
				// 10 = 242.5.
				double ri = (segments[s + 1].threshold - segments[s].threshold);

				return (float) (base + (double) segStep * ((double) value - segments[s].threshold) / ri);
			}
		}

		return startAngle;
	}

	// =============== =============== =============== ===============
	// life

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (CommonUtils.isEmptyArray(segments))
			return;

		// Paints are set up on every draw, so changes to strokeWidth or textSize take effect on
		// the next frame.
		initPaints();
		buildArcPath();

		float pathWidth = (float) (pathBuilder.max.x - pathBuilder.min.x);
		float pathHeight = (float) (pathBuilder.max.y - pathBuilder.min.y);

		float viewWidth = getWidth();
		float viewHeight = getHeight();

		// With the defaults the arc extent is about 0.97 wide by 0.67 high. A 300x300 view gives
		// min(309, 447) / 2 - 12, about 142.6; cx is 150 + (300 - 291) / 2 + 4 = 158.5.
		float radius = Math.min(viewWidth / pathWidth, viewHeight / pathHeight) / 2.f - 2 * (strokeWidth + 2);
		float cx = viewWidth / 2 + (viewWidth - viewWidth * pathWidth) / 2;
		float cy = viewHeight / 2 + (viewHeight - viewHeight * pathHeight) / 2;

		cx += strokeWidth;
		cy += strokeWidth;

		drawSegments(canvas, radius, cx, cy);
		drawLabels(canvas, radius, cx, cy);
		drawTitle(canvas, radius, cx, cy);
		drawNeedle(canvas, radius, cx, cy);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Clearing the needle path makes drawNeedle rebuild it with the new radius.
		needlePath.rewind();
	}

    // =============== =============== =============== ===============

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Toggling enabled resets the needle to 0 and redraws, since the colours also depend on
        // the enabled state.
        setValue(0);
        invalidate();
    }

    public void setValue(double val) {
        setValue((float)val);
    }

    public void setValue(float val) {
        // Only stores the value; the caller must invalidate for the needle to move.
        value = val;
    }
}
