/*
 * Draws a filled bar whose length shows a test result on a piecewise-linear scale. setResult()
 * loads two parallel tables from the RateTable for a network type: percentBounds (bar position in
 * percent) and valueBounds (result values). It also stores the value and its rating. onDraw() asks
 * computeBarWidth() for the length, and the rating's ordinal picks the band. The constructor seeds
 * both tables, a value of 400 and rating r4 so something draws before any result, and reads color
 * and orientation from the style attributes.
 */
package de.solravik.floq.ui.tst;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import unnamed.NetworkTest;
import unnamed.NetworkType;
import unnamed.AdRating;
import unnamed.PingResult;
import unnamed.RateTable;

public final class NCQAuiResultBar
        extends View
{
    public NCQAuiResultBar(final Context ctxt)
    {
        this(ctxt, null);
    }
    public NCQAuiResultBar(final Context ctxt,
            final AttributeSet attrs)
    {
        this(ctxt, attrs, 0);
    }
    public NCQAuiResultBar(final Context ctxt,
            final AttributeSet attrs,
            final int style)
    {
        super(ctxt, attrs, style);
        percentBounds.setValues(0.0, 5.0, 30.0, 70.0, 95.0, 100.0);
        valueBounds.setValues(0.0, 5.0, 50.0, 100.0, 500.0, 1000.0);
        resultValue = 100 * 4;
        resultState = AdRating.r4;
        final TypedArray xattr =
                ctxt.obtainStyledAttributes(
                        attrs,
                R.styleable.ncqa_style_result_bar);
        paint.setColor(xattr.getColor(R.styleable.ncqa_style_result_bar_ResBarColor, Color.BLACK));
        orientation = xattr.getInt(R.styleable.ncqa_style_result_bar_ResBarOrientation, 0);
        xattr.recycle();
    }

    // interpolates the bar length linearly within the band of the current rating
    public final float computeBarWidth(final float left,
            final float right)
    {
        // With k = resultState.ordinal(), the band runs from index k-1 to k in both tables, so k
        // must be at least 1. Example for k = 4 with the default tables, left 0 and right 200:
        // start 200*70% = 140, end 200*95% = 190. Value 400 adds (400-100)*(190-140)/(500-100) =
        // 37.5, giving 177.5.
        final double borders = right - left;
        double res =
                (left + borders * percentBounds.getValue(resultState.ordinal() - 1) * 0.01);
        res +=
                ((resultValue
                        - valueBounds.getValue(resultState.ordinal() - 1)) *
                        (left + borders * percentBounds.getValue(resultState.ordinal()) * 0.01 - res)
                        / (valueBounds.getValue(resultState.ordinal())
                        - valueBounds.getValue(resultState.ordinal() - 1)));
        // Clamps the result to 0..(right-left), so a value beyond its band never draws past the
        // span.
        return (float) Math.max(0, Math.min(borders, res));
    }

    @Override
    public void onDraw(final Canvas cvs)
    {
        final float densi =
                FXAapplication.getDensity();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize * densi);
        final float wth = getWidth();
        final float hgt = getHeight();
        // An unsuccessful rating leaves the view blank.
        if (resultState == AdRating.unsucc) {
            return;
        }
        if (orientation == 0) {
            // Stops half a "%" width short of the right edge, the same span NCQAuiTstBarSeg
            // computes for its horizontal scale at the same default text size.
            final float percent = paint.measureText("%");
            final float right =
                    wth - percent / 2f;
            final float barWidth =
                    computeBarWidth(0, right);
            cvs.drawRect(
                    0, 0,
                    barWidth, hgt,
                    paint);
        } else {
            final float percent = paint.measureText("%");
            // Vertical mode keeps one "%" width clear at the top and grows the bar upward from the
            // bottom edge.
            final float top =
                    0 + percent;
            final float barHeight =
                    computeBarWidth(top, hgt);
            cvs.drawRect(
                    0, hgt - barHeight,
                    wth, hgt,
                    paint);
        }
    }

    public void setResult(final NetworkTest test,
            final double value,
            final NetworkType networkType) {
        // Nothing here calls invalidate(), so a redraw has to be requested separately after a new
        // result.
        RateTable rates = test.selectRateMeter(networkType);
        percentBounds.copyFrom(rates.getPageRates());
        valueBounds.copyFrom(rates.getVisitRates());
        resultValue = value;
        resultState = RateTable.getRateForNetwork(test, value, networkType);
    }

    public void setResultPercent(float percent)
    {
    }

    public final Paint paint = new Paint();
    public final PingResult percentBounds = new PingResult();
    public final PingResult valueBounds = new PingResult();
    /**
     * 0 draws a horizontal bar from the left edge; any other value draws a vertical bar from the
     * bottom.
     */
    public int orientation;
    public double resultValue;
    public AdRating resultState;
    public int textSize = 8;
}
