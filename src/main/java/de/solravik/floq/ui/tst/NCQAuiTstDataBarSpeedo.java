/*
 * Draws the speedometer data as a horizontal bar gauge, overriding the background, needle and tick
 * steps of NCQAuiTstDataSpeedo. drawBackground() builds outerRect and innerRect from the padding
 * and the current size. drawNeedle() and drawTicks() place everything on the same track, starting
 * 40 px right of outerRect's left edge and 100 px shorter than innerRect. onMeasure() keeps a 4:1
 * shape when the width is known.
 */
package de.solravik.floq.ui.tst;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.Locale;

import unnamed.ColorRes;

public class NCQAuiTstDataBarSpeedo
        extends NCQAuiTstDataSpeedo
{

    public NCQAuiTstDataBarSpeedo(final Context ctxt,
            final AttributeSet attrs)
    {
        super(ctxt, attrs, 0);
    }

    @Override
    public void drawBackground(final Canvas cvs, final float densi)
    {
        // New rectangles are built on each draw from the padding, with the top moved down 5 dp to
        // leave room for the tick labels drawn above.
        outerRect =
                new RectF(
                        getPaddingLeft(),
                        getPaddingTop() + 5 * densi,
                        getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom());
        trackPaint.setStyle(Paint.Style.FILL);
        cvs.drawRoundRect(outerRect, 10 * densi, 10 * densi, trackPaint);
        // The inner band is 8 dp shorter than the rounded track at both top and bottom.
        float inset = densi * 8;
        innerRect =
                new RectF(
                        outerRect.left, outerRect.top + inset,
                        outerRect.right, outerRect.bottom - inset);
        bgArcPaint.setColor(bgColor);
        cvs.drawRect(innerRect, bgArcPaint);
    }

    @Override
    public void drawNeedle(final Canvas cvs, final float densi)
    {
        // Reads the rectangles assigned by drawBackground(), so that method has to have run first
        // on this view.
        float barWidth =
                innerRect.width() - 100;
        float left =
                outerRect.left + 40;
        // The line follows rawValue without clamping and stays at the start for zero or negative
        // values. Example: barWidth 400, rawValue 50 and limit 100 put it 200 px right of left.
        float right = left + (float) (rawValue <= 0 ? 0 : barWidth * (rawValue / limit));
        cvs.drawLine(
                right, innerRect.top + 15,
                right, outerRect.bottom - 10,
                needlePaint);
        // The cap circle, radius 8 px near the top of the track, follows clampedValue instead.
        final float centerX =
                left + (float) ((clampedValue / limit) * barWidth);
        final float centerY =
                outerRect.top + 10;
        cvs.drawCircle(
                centerX, centerY,
                8,
                needleCapPaint);
    }

    @Override
    public void drawTicks(final Canvas cvs, final float densi)
    {
        final float maxwidth = innerRect.width() - 100;
        final float west = outerRect.left + 40;
        // Distance between ticks. Example: maxwidth 400, majorTickStep 5 and limit 100 give a tick
        // every 80 px, labeled 0, 20, up to 100.
        final float south = (float) (maxwidth / majorTickStep);
        final float zero = 0;
        double value = 0;
        tickPaint.setColor(ColorRes.GRID);
        for (
                float west2nd = zero;
                west2nd <= maxwidth;
                west2nd += south)
        {
            float posit = west + west2nd;
            cvs.drawLine(
                    posit, innerRect.top + densi * 5, posit, innerRect.bottom - densi * 5,
                    tickPaint);
            // Tick labels are drawn only when a formatter is set, 5 px above outerRect.
            if (labelFormatter != null) {
                cvs.drawText(
                        labelFormatter.formatLabel(value, limit, unit),
                        posit, outerRect.top - 5,
                        tickTextPaint);
            }
            value += limit / majorTickStep;
        }
        // save() and restore() confine the rotation to the side label.
        cvs.save();
        // The label's text size is fitted to the track height, then the label is drawn rotated a
        // quarter turn counterclockwise at the right edge.
        fitTextSize(labelPaint, computeTrackHeight(), label);
        final float posX = outerRect.right - densi * 5;
        final float posY = innerRect.centerY();
        cvs.rotate(
                -90,
                posX, posY);
        cvs.drawText(
                label.toUpperCase(Locale.getDefault()),
                posX, posY,
                labelPaint);
        cvs.restore();
    }

    public final float computeTrackHeight()
    {
        // 60 percent of the inner height; for example, 50 px gives 30.
        return innerRect.height() - innerRect.height() * 40 / 100;
    }

    @Override
    public void onMeasure(final int wspc,
            final int hspc)
    {
        int wmode = MeasureSpec.getMode(wspc);
        int wsize = MeasureSpec.getSize(wspc);
        int hmode = MeasureSpec.getMode(hspc);
        int hsize = MeasureSpec.getSize(hspc);
        // An unspecified mode becomes -1, meaning no size was given.
        wsize =
                (wmode == MeasureSpec.EXACTLY || wmode == MeasureSpec.AT_MOST)
                        ? wsize : -1;
        hsize =
                (hmode == MeasureSpec.EXACTLY || hmode == MeasureSpec.AT_MOST)
                        ? hsize : -1;
        // With both sizes known, the width is the smaller side and the height a quarter of it, so
        // 400 by 300 gives 300 by 75. With only the height known, the width is twice the height;
        // with neither, the size is 0 by 0.
        if (hsize >= 0 && wsize >= 0) {
            wsize = Math.min(hsize, wsize);
            hsize = wsize / 4;
        } else if (wsize < 0) {
            if (hsize >= 0) {
                wsize = hsize * 2;
            } else {
                wsize = 0;
                hsize = 0;
            }
        } else {
            hsize = wsize / 4;
        }
        setMeasuredDimension(wsize, hsize);
    }

    public RectF outerRect;
    public RectF innerRect;

}
