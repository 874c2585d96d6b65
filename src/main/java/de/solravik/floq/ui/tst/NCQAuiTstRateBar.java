package de.solravik.floq.ui.tst;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import unnamed.AdRating;
import unnamed.ColorRes;
import unnamed.NetworkTest;
import unnamed.NetworkType;
import unnamed.PingResult;
import unnamed.RateTable;
import unnamed.StringResources;

/**
 * Bar showing rating state. Has no animation.
 */
public final class  NCQAuiTstRateBar extends View
{
    public final Paint paint        = new Paint();
    /**
     * Parallel tables: entry i of valueStops sits at percentStops(i) % of the bar width.
     * Neighbouring valueStops must differ, because computeMarkerX divides by their difference.
     */
    public final PingResult percentStops = new PingResult();
    public final PingResult valueStops   = new PingResult();
    /**
     * Text size in dp units. It is also the gap between the tick marks and the label baseline.
     */
    public int textScale = 8;
    /** value to find corresponding position in the bar */
    public double targetValue;
    /** rating of the value of interest */
    public AdRating result;

    public NCQAuiTstRateBar( Context context )
    {
        this( context, null );
    }

    public NCQAuiTstRateBar( Context context, AttributeSet attrs )
    {
        this( context, attrs, 0 );
    }

    public NCQAuiTstRateBar( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        percentStops .setValues(  0.0,   5.0,  30.0,  70.0,  95.0, 100.0 );
        valueStops   .setValues(  0.0,   5.0,  50.0, 100.0, 500.0, 1000.0);
        // These defaults give something to draw before setResult is called.
        targetValue = 400.0; // evaluation
        result = AdRating.r4;
    }

    /**
     * Draw the frame and background (icon).
     * @param canvas to draw background on
     * @param density for scaling icon
     * @param top of drawing rectangle
     * @param bottom of drawing rectangle
     * @param left of drawing rectangle
     * @param right of drawing rectangle
     */
    public final void drawIcon( Canvas canvas, float density, float top, float bottom, float left, float right )
    {
        final int density2 = (int)(2 * density);

        try {
            // Draw bck as is
            Drawable back = StringResources.getDrawable( R.drawable.ncqa_tst_rate_bar );
            // The background extends 2 dp beyond left and right.
            back.setBounds( (int) left - density2, (int) top, (int) right + density2, (int) bottom);
            back.draw( canvas );
        } catch( Throwable e ) {
            // ignore drawing errors; continue work
        }
    }

    /**
     * Draw the percentage labels.
     * @param canvas to draw labels on
     * @param density for scaling numbers
     * @param top of drawing rectangle
     * @param bottom of drawing rectangle
     * @param left of drawing rectangle
     * @param right of drawing rectangle
     */
    public final void drawScaleLabels( Canvas canvas, float density, float top, float bottom, float left, float right )
    {
        paint.setStrokeWidth( density );
        paint.setAntiAlias( true );
        paint.setStyle( Paint.Style.FILL);
        paint.setColor( ColorRes.primary );
        paint.setTextSize(textScale * density);
        // paint numbers except the last one
        for( int i=0; i<percentStops.size()-1; i++ ) {
            float x = (float) Math.floor((right-left)*(float)percentStops.get(i)*0.01f + left);
            // The last stop gets no number; "%" is drawn at right in its place.
            canvas.drawText(String.format("%.0f", percentStops.get(i)), x, top, paint);
        }
        // "%"
        canvas.drawText("%", right, top, paint);
    }

    /**
     * Draw marks (small lines) that mark the percentage of the intervals.
     * @param canvas to draw the marks on
     * @param density for scaling marks
     * @param top of drawing rectangle
     * @param bottom of drawing rectangle
     * @param left of drawing rectangle
     * @param right of drawing rectangle
     */
    public final void drawTickMarks( Canvas canvas, float density, float top, float bottom, float left, float right )
    {
        paint.setStyle( Paint.Style.STROKE);
        paint.setColor( ColorRes.mark );
        paint.setStrokeWidth( density );
        for( int i=0; i<percentStops.size(); i++ ) {
            float x = (float) Math.floor((right-left)*(float)percentStops.get(i)*0.01f + left);
            canvas.drawLine(x, top+1, x, bottom-1, paint);
        }
    }

    /**
     * Draw internal ticks (without first and last).
     * @param canvas to draw the marks on
     * @param density for scaling marks
     * @param top of drawing rectangle
     * @param bottom of drawing rectangle
     * @param left of drawing rectangle
     * @param right of drawing rectangle
     */
    public final void drawInnerTicks( Canvas canvas, float density, float top, float bottom, float left, float right )
    {
        paint.setStyle( Paint.Style.STROKE);
        paint.setColor( ColorRes.secondary );
        paint.setStrokeWidth( density );
        for( int i=1; i<percentStops.size()-1; i++ ) {
            float x = (float) Math.floor( (right-left)*(float)percentStops.get(i)*0.01f + left );
            canvas.drawLine( x, top+1, x, bottom-1, paint);
        }
    }

    /**
     * Draw the current position marker.
     * @param canvas to draw the marker on
     * @param density for scaling marker
     * @param top of drawing rectangle
     * @param bottom of drawing rectangle
     * @param left of drawing rectangle
     * @param right of drawing rectangle
     */
    public final void drawMarker( Canvas canvas, float density, float top, float bottom, float left, float right )
    {
        if(result == AdRating.unsucc) // see RateTable.getRateForNetwork()
            return;

        // Errors are swallowed so that a bad rating or table never breaks onDraw.
        try {
            paint.setStyle( Paint.Style.FILL);
            paint.setColor( ColorRes.primary );
            top = top + 2;
            bottom = bottom - 2;
            float x = computeMarkerX( left, right );
            canvas.drawRoundRect(new RectF( left, top, x, bottom ), 4.0f, 4.0f, paint);
            // drawRoundRect rounds both ends. This square block covers the right end so the fill
            // stops straight at x, except within 4 px of either edge.
            if( x > 4 && x < right-4 )
                canvas.drawRect(x - 5, top, x, bottom, paint);
        } catch (Throwable e) {
            // paranoidal
        }
    }

    /**
     * @param left of drawing rectangle
     * @param right of drawing rectangle
     * @return x coordinate for marker position
     */
    public float computeMarkerX( float left, float right ) {
        // The rating's ordinal selects the segment between stops i-1 and i, so it must lie between
        // 1 and size()-1.
        int i = result.ordinal();
        double d = percentStops.get(i-1) * (right - left) * 0.01 + left;
        double e = percentStops.get(i  ) * (right - left) * 0.01 + left;
        // Linear interpolation inside the segment. With the defaults and i = 4, the segment spans
        // 70 %..95 % for values 100..500, and targetValue 400 gives 70 + 25·300/400 = 88.75 % of
        // the width.
        d += (targetValue-valueStops.get(i-1))*(e-d)/(valueStops.get(i)-valueStops.get(i-1));
        return (float) Math.max(0, Math.min(right-left, d));
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        final float density = FXAapplication.getDensity();

        // Determine sizes and such
        final int w = getWidth();
        final int h = getHeight();

        final int height = 2;

        paint.setStrokeCap( Paint.Cap.ROUND );
        paint.setStrokeWidth( 2 );
        paint.setAntiAlias( false );

        paint.setStyle( Paint.Style.FILL);
        paint.setTypeface( Typeface.DEFAULT );
        paint.setTextAlign( Paint.Align.CENTER );
        paint.setTextSize(textScale * density);
        // Labels are centred, so insetting by half the width of "0" and of "%" keeps the end
        // labels inside the view.
        float left = paint.measureText("0") / 2f;
        float right = w - paint.measureText("%") / 2f;

        float top    = 0;               // picture is rounded to transparent
        // Layout bands: the bar takes the upper half (integer h/2 − 2), long ticks take the next
        // quarter, and labels go below. Example h = 80: bar 0–38, ticks 40–58.
        float bottom = h / height - 2;

        // if possible draw also picture
        drawIcon( canvas, density, top, bottom, left, right );
        drawMarker( canvas, density, top, bottom, left, right );
        // Drawn after the marker so the inner ticks stay visible over the fill.
        drawInnerTicks( canvas, density, top, bottom, left, right );

        top = bottom + 2;                // start long tick marks
        bottom = h / 4 + top  - 2;       // draw maximum height
        drawTickMarks(canvas, density, top, bottom, left, right);

        top = bottom + textScale * density;       // draw numbers beneath
        drawScaleLabels( canvas, density, top, bottom, left, right );
    }

    /**
     * Supply the position to be specified.
     * @param pings contains the rating stops in percent
     * @param targetValue value to find corresponding position in the bar
     * @param profile For which profile the bar is being drawn.
     */
    public void setResult(NetworkTest pings, double targetValue, NetworkType profile )
    {
        // Both scales come from the same table and must line up entry by entry with the rating
        // ordinals used in computeMarkerX.
        final RateTable rates = pings.selectRateMeter( profile );

        // get both scales
        percentStops.copyFrom( rates.getPageRates() );
        valueStops  .copyFrom( rates.getVisitRates() );
        this.targetValue = targetValue;

        // State will be reflected on the next onDraw
        result = RateTable.getRateForNetwork( pings, targetValue, profile );
    }
}
