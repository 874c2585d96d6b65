/*
 * Draws the scale that goes with the result bar. The showMode attribute chooses between a label or
 * a line at each band boundary, and the orientation attribute lays them out horizontally or
 * vertically. percentScale holds the same percent boundaries the result bar starts with (0, 5, 30,
 * 70, 95, 100). onDraw() picks the span and passes it to drawSegmentLabels() or
 * drawSegmentLines(). Both helpers reconfigure the one shared paint and take their colors from
 * linePaint and textPaint, which only carry the styled colors.
 */
package de.solravik.floq.ui.tst;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import unnamed.PingResult;

public final class NCQAuiTstBarSeg
        extends View
{
    public NCQAuiTstBarSeg(final Context ctxt)
    {
        this(ctxt, null);
    }
    public NCQAuiTstBarSeg(final Context ctxt,
            final AttributeSet attrs)
    {
        this(ctxt, attrs, 0);
    }
    public NCQAuiTstBarSeg(final Context ctxt,
            final AttributeSet attrs,
            final int style)
    {
        super(ctxt, attrs, style);
        percentScale.setValues(0.0, 5.0, 30.0, 70.0, 95.0, 100.0);
        // Per-label horizontal shift for vertical labels, in half widths of "0"; index 0 is never
        // read because the label loops start at 1.
        offsetScale.setValues(
                2.0, 2.0,
                1.0, 1.0, 1.0, 0.0);
        final TypedArray xattr =
                ctxt.obtainStyledAttributes(
                        attrs,
                R.styleable.ncqa_style_test_bar_seg);
        linePaint.setColor(xattr.getColor(R.styleable.ncqa_style_test_bar_seg_TestBarSegmentLineColor, Color.BLACK));
        textPaint.setColor(xattr.getColor(R.styleable.ncqa_style_test_bar_seg_TestBarSegmentTextColor, Color.BLACK));
        orientation = xattr.getInt(R.styleable.ncqa_style_test_bar_seg_TestBarSegmentBarOrientation, 0);
        showMode = xattr.getInt(R.styleable.ncqa_style_test_bar_seg_TestBarSegmentShow, 0);
        xattr.recycle();
    }

    public final void drawSegmentLines(final Canvas canvas,
            final float densi,
            final float bottom,
            final float top,
            final float left,
            final float right)
    {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0);
        paint.setColor(linePaint.getColor());
        if (orientation == 0) {
            final float delta =
                    right - left;
            // Starts at 1, so no line is drawn at 0 percent, but the 100 percent line is. Example
            // with left 0 and right 200: lines at x = 10, 60, 140, 190 and 200.
            for (
                    int idx = 1;
                    idx < percentScale.size();
                    ++idx)
            {
                final float pos =
                        (float) Math.floor(
                                left + delta * (float) percentScale.getValue(idx) * 0.01f);
                canvas.drawLine(pos, bottom, pos, top, paint);
            }
        } else {
            // Callers pass the larger y as bottom, so delta is negative and positions climb from
            // the bottom. With bottom 200 and top 10, the 5 percent line lands at floor(200 - 9.5)
            // = 190.
            final float delta =
                    top - bottom;
            for (
                    int idx = 1;
                    idx < percentScale.size();
                    ++idx)
            {
                final float pos =
                        (float) Math.floor(
                                bottom + delta * (float) percentScale.getValue(idx) * 0.01f);
                canvas.drawLine(left, pos, right, pos, paint);
            }
        }
    }

    public final void drawSegmentLabels(final Canvas canvas,
            final float densi,
            final float bottom,
            final float top,
            final float left,
            final float right)
    {
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Scaled by density, the same size onDraw() used when it measured "%" for the span.
        paint.setTextSize(textSize * densi);
        paint.setColor(textPaint.getColor());
        if (orientation == 0) {
            final float delta =
                    right - left;
            // Skips both ends: 0 gets no label, and the last boundary is replaced by a single "%"
            // drawn at the right end of the span.
            for (
                    int idx = 1;
                    idx < percentScale.size() - 1;
                    ++idx)
            {
                final float pos =
                        (float) Math.floor(
                                left + delta * (float) percentScale.getValue(idx) * 0.01f);
                // With the center alignment set in onDraw(), each number is centered on its
                // boundary; y is the text baseline.
                canvas.drawText(
                        String.format("%.0f", percentScale.getValue(idx)),
                        pos, bottom, paint);
            }
            canvas.drawText("%", right, bottom, paint);
        } else {
            final float delta =
                    top - bottom;
            // Half the "%" width is added to each baseline so the text straddles its boundary line
            // instead of sitting above it.
            final float percent = paint.measureText("%") / 2;
            for (
                    int idx = 1;
                    idx < percentScale.size();
                    ++idx)
            {
                final float pos =
                        (float) Math.floor(
                                bottom + delta * (float) percentScale.getValue(idx) * 0.01f) + percent;
                // Vertical labels include 100 and carry their own "%". x is shifted right by
                // offsetScale half digit widths: 2 for "5%", 1 for "30%" to "95%", and 0 for
                // "100%".
                canvas.drawText(
                        String.format("%.0f", percentScale.getValue(idx)) + "%",
                        (float) (left + offsetScale.getValue(idx) * paint.measureText("0") / 2),
                        pos, paint);
            }
        }
    }

    @Override
    public void onDraw(final Canvas cvs)
    {
        final float densi =
                FXAapplication.getDensity();
        // All paint settings are reset on every draw because the helpers change the style, color
        // and anti-aliasing of this same paint.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(0);
        paint.setAntiAlias(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize * densi);
        final int wth = getWidth();
        final int hgt = getHeight();
        if (orientation == 0) {
            final float percent = paint.measureText("%");
            // The span ends half a "%" width short of the right edge, matching NCQAuiResultBar's
            // horizontal bar.
            final float delta =
                    wth - percent / 2f;
            if (showMode == 0) {
                // Label baselines sit one scaled text size above the bottom edge; lines span the
                // full height.
                drawSegmentLabels(cvs, densi,
                        hgt - textSize * densi, hgt,
                        0, delta);
            } else {
                drawSegmentLines(cvs, densi,
                        0, hgt,
                        0, delta);
            }
        } else {
            final float percent = paint.measureText("%");
            final float delta =
                    0 + percent;
            if (showMode == 0) {
                // The vertical span runs from the bottom up to one "%" width below the top. Labels
                // start two scaled text sizes in from the left, while lines use the full width.
                drawSegmentLabels(cvs, densi, hgt, delta,
                        textSize * densi * 2f + 0, wth);
            } else {
                drawSegmentLines(cvs, densi, hgt, delta, 0, wth);
            }
        }
    }

    public final Paint paint = new Paint();
    public final Paint linePaint = new Paint();
    public final Paint textPaint = new Paint();
    public final PingResult percentScale = new PingResult();
    public final PingResult offsetScale = new PingResult();
    public int orientation;
    /**
     * 0 draws labels, any other value draws lines.
     */
    public int showMode;
    public int textSize = 8;
}
