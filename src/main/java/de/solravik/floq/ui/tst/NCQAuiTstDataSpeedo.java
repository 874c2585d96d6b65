/*
 * Draws a half-circle gauge by treating the content area as the upper half of a square whose
 * centre sits on the bottom content edge; every arc, tick and the needle is placed relative to
 * that square. The constructor reads styled attributes into public fields. Each onDraw rebuilds
 * the paints, then draws the background sector and hub, the ticks with their labels, the caption
 * and outline, and finally the needle and peak dot. setValue and setLimit multiply caller values
 * by factor, so drawing works in scaled units. setValue also keeps a running peak or low in
 * clampedValue, and computeNiceLimit widens limit until it covers the current value.
 */
package de.solravik.floq.ui.tst;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import java.text.DecimalFormat;

import unnamed.ColorRes;
import unnamed.StringResources;

public class NCQAuiTstDataSpeedo extends View
{
    /**
     * drawTicks calls this once per tick with the accumulated tick value, the current limit and
     * unit. When the field holding it is null, no tick labels are drawn.
     */
    public interface LabelFormatter
    {
        /**
         * Formats the label of a scale tick.
         * @param designatedLimit value at the tick
         * @param limit The current scale limit
         * @param unit The unit of measurement
         * @return label text
         */
        String formatLabel(double designatedLimit, double limit, String unit);
    }

    /**
     * Used for both the needle line and the peak dot when the needleColor attribute is absent.
     */
    public static final int DEFAULT_NEEDLE_COLOR = Color.rgb( 226, 0, 116 );
    public static final int DEFAULT_ARC_COLOR    = ColorRes.secondary;
    public static final int DEFAULT_TEXT_COLOR   = ColorRes.primary;

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 2.5 prints as "2.5" and 3.0
     * as "3".
     */
    public static final DecimalFormat VALUE_FORMAT  = new DecimalFormat( "#.##" );

    /**
     * Resolved once when the class loads. drawTicks uses it only to size the caption font while
     * drawing label instead, so every caption gets the same size whatever its own length.
     */
    public static final String downloadName = StringResources.getString( R.string.NCQA_GENERAL_DOWNLOAD_NAME );

    // Paint containers
    //// Speedometer related
    public final Paint bgPaint        = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bgArcPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint needlePaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint tickPaint      = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint needleCapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outlinePaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    //// General
    public final Paint textPaint   = new Paint();
    public final Paint labelPaint  = new Paint();
    public final Paint tickTextPaint = new Paint();


    // Attrs
    public int tickTextSize;
    public int labelTextSize;
    public int tickTextColor;
    public int labelTextColor;
    public int needleColor;
    public int bgColor;

    // Datamembers
    public LabelFormatter labelFormatter;

    /**
     * Acts as the number of intervals on the scale rather than a value step. drawTicks spreads 130
     * degrees over it and adds limit divided by it per tick, so 5 gives six ticks 26 degrees
     * apart.
     */
    public double majorTickStep;
    /**
     * Kept in scaled units, like rawValue and clampedValue. The needle reaches the end of the
     * scale when rawValue equals it.
     */
    public double limit    = 1.0;
    /**
     * Holds the last setValue argument times factor. drawNeedle treats zero or negative as the
     * start of the scale and does not cap values above limit.
     */
    public double rawValue = 1.0;
    /**
     * Running extreme of positive values: the highest seen, or the lowest when inverted. Because
     * it starts at 1.0, a first positive value of 0.5 leaves it at 1.0 when not inverted.
     */
    public double clampedValue = 1.0;

    /**
     * Read only by setValue, so changing it affects peak tracking from the next call on.
     */
    public boolean inverted = false;

    public String  unit;
    public String  label;

    /**
     * Multiplier from caller units to drawing units, applied by setLimit and setValue and divided
     * back out by computeNiceLimit. With the default 0.001, setValue(2500) stores 2.5.
     */
    public double factor;

    public NCQAuiTstDataSpeedo(Context context)
    {
        this(context, null);
    }

    public NCQAuiTstDataSpeedo(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here with null attributes and style 0, so every attribute
     * then falls back to the defaults below.
     */
    public NCQAuiTstDataSpeedo(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NCQAuiTstDataSpeedo);

        // Stored as given, not multiplied by factor, unlike values passed to setLimit.
        limit = ta.getFloat(R.styleable.NCQAuiTstDataSpeedo_speedoLimit, 1.0f);
        factor = ta.getFloat(R.styleable.NCQAuiTstDataSpeedo_speedoFactor, 0.001f);
        unit = ta.getString(R.styleable.NCQAuiTstDataSpeedo_speedoUnit);
        majorTickStep = ta.getFloat(R.styleable.NCQAuiTstDataSpeedo_majorTickStep, 5f);
        // The result is discarded; no field keeps the minor tick count.
        ta.getInt(R.styleable.NCQAuiTstDataSpeedo_minorTicks, 10);
        needleColor = ta.getColor(R.styleable.NCQAuiTstDataSpeedo_needleColor, DEFAULT_NEEDLE_COLOR);
        bgColor = ta.getColor(R.styleable.NCQAuiTstDataSpeedo_speedoBg, DEFAULT_ARC_COLOR);
        // Default sizes are 12 and 16 density-independent pixels converted with the screen
        // density; for example, 12 at density 2.0 gives 24 px.
        tickTextSize = ta.getDimensionPixelSize(R.styleable.NCQAuiTstDataSpeedo_tickTextSize, Math.round(12f * context.getResources().getDisplayMetrics().density));
        labelTextSize = ta.getDimensionPixelSize(R.styleable.NCQAuiTstDataSpeedo_labelTextSize, Math.round(16f * context.getResources().getDisplayMetrics().density));
        tickTextColor = ta.getColor(R.styleable.NCQAuiTstDataSpeedo_tickTextColor, DEFAULT_TEXT_COLOR);
        labelTextColor = ta.getColor(R.styleable.NCQAuiTstDataSpeedo_labelTextColor, DEFAULT_TEXT_COLOR);
        label = ta.getString(R.styleable.NCQAuiTstDataSpeedo_labelText);
        // The default formatter appends the unit only to the tick whose value exactly equals
        // limit. With limit 10 and five intervals the labels read 0, 2, 4, 6, 8 and "10" followed
        // by a space and the unit.
        labelFormatter = new LabelFormatter()
        {
            @Override
            public String formatLabel(double designatedLimit, double limit, String unit)
            {
                if( designatedLimit == limit)
                    return VALUE_FORMAT.format( designatedLimit )+" "+unit;
                else
                    return VALUE_FORMAT.format( designatedLimit );
            }
        };

        // release stylable array
        ta.recycle();

        // check for null unit & label
        if( unit == null )
            unit = "";

        // drawTicks calls label.toUpperCase() and the formatter concatenates unit, so both are
        // replaced by empty strings rather than left null.
        if( label == null )
            label = "";
    }

    /**
     * Calculates approximate text size for requested width.
     *
     * @param paint For measurement.
     * @param desiredWidth Target text width.
     * @param text To be measured.
     */
    public static void fitTextSize( Paint paint, float desiredWidth, String text )
    {
        // Measures at a fixed 48 px and scales linearly, assuming width grows in proportion to
        // text size. A 200 px measurement with desiredWidth 100 yields size 24.
        final float baseTextSize = 48f;
        paint.setTextSize( baseTextSize );

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        float size = desiredWidth * baseTextSize / bounds.width();
        paint.setTextSize(size);
    }

    public void drawBackground( Canvas canvas, float scale)
    {
        // Draw background sector
        RectF bgOval = getArcRect( 0.95F );
        bgArcPaint.setColor( bgColor );
        // Android measures arc angles clockwise from the positive x axis, so 192.5 with a 155
        // sweep covers the top half, stopping 12.5 degrees above each horizontal. useCenter true
        // fills it as a pie sector.
        canvas.drawArc( bgOval, 192.5F, 155F, true, bgArcPaint );

        // Speedometer background
        RectF arcOval = getArcRect( 0.2F );
        // draw half circle with round background
        canvas.drawArc(arcOval, 180F, 180F, false, bgPaint);
        // draw wide inner arc
        trackPaint.setStrokeWidth(20.0F);
        // The stroke width is set here on every draw because initPaints leaves it alone. The track
        // repeats the sector's span on the small hub circle at 20% of the area.
        canvas.drawArc(arcOval, 192.5F, 155F, false, trackPaint);
    }

    /**
     * Angles here run clockwise on screen from the left horizontal (x uses cos(180-angle), y
     * subtracts sin). So 25 lies just above left, 90 points straight up and 155 lies just above
     * right; rawValue at half of limit gives 25+65=90.
     */
    public void drawNeedle( Canvas canvas, float scale )
    {
        RectF needle = getArcRect( 0.95F );
        // Holds the radius of the 0.95 square. The needle spans 15% to 90% of it, and the peak
        // dot, 8 px in radius, sits on the rim.
        final float cx = (0.5F * needle.width());

        // Angle of the current value; the scale spans 130° beginning at 25°
        float angle = 25F + (float)( (rawValue <= 0 ? 0 : rawValue) / limit * 130F );

        // Draw needle line
        canvas.drawLine(
                (float)(needle.centerX() + 0.15F * cx * Math.cos(Math.PI * (180F - angle) / 180.0F)),
                (float)(needle.centerY() - 0.15F * cx * Math.sin(Math.PI * (angle) / 180.0F)),
                (float)(needle.centerX() + 0.9F  * cx * Math.cos(Math.PI * (180F - angle) / 180F)),
                (float)(needle.centerY() - 0.9F  * cx * Math.sin(Math.PI * (angle) / 180.0F)),
                needlePaint);

        // Angle of the peak value
        angle = 25F + (float)( clampedValue / limit * 130F );

        // Draw peak marker
        canvas.drawCircle((float) (needle.centerX() + cx * Math.cos(Math.PI * (180F - angle) / 180.0F)),
                          (float) (needle.centerY() - cx * Math.sin(Math.PI * angle / 180.0F)),
                8F, needleCapPaint);
    }

    /**
     * Ticks use the same angle convention as drawNeedle, so the tick at angle a carries the value
     * (a-25)/130 times limit and lines up with the needle.
     */
    public void drawTicks( Canvas canvas, float scale)
    {
        // Calculate rate of deg per tick.
        float degForTick = (float) (130F / majorTickStep);

        double tickValue = 0.0F;

        // Draw each tick and number
        RectF tick = getArcRect(0.95F);
        float radius = tick.width() * 0.5F;
        // With a step count of 5 the angles are 25, 51, 77, 103, 129 and 155. tickValue advances
        // in parallel, so the last tick carries limit up to rounding.
        for( float angle = 25F; angle <= 155F; angle += degForTick ) {
            tickPaint.setColor( ColorRes.tick );
            canvas.drawLine(
                    (float) (tick.centerX() + 0.30F * radius * Math.cos(Math.PI * (180.0F - angle) / 180.0F)),
                    (float) (tick.centerY() - 0.30F * radius * Math.sin(Math.PI * angle / 180.0F)),
                    (float) (tick.centerX() + 0.95F * radius * Math.cos(Math.PI * (180.0F - angle) / 180.0F)),
                    (float) (tick.centerY() - 0.95F * radius * Math.sin(Math.PI * angle / 180.0F)),
                    tickPaint);

            if (labelFormatter != null) {
                canvas.save();
                // Canvas rotates clockwise, so turning by 180+angle about the centre moves the
                // point 1.06 radius right of the centre onto the tick's direction, just past its
                // outer end.
                canvas.rotate( 180F + angle, tick.centerX(), tick.centerY());
                float tx = tick.centerX() + 1.06F * radius;
                float ty = tick.centerY();
                // The extra quarter turn makes the text run along the arc instead of pointing
                // outward.
                canvas.rotate( 90F, tx, ty );
                canvas.drawText( labelFormatter.formatLabel(tickValue, limit, unit), tx, ty, tickTextPaint );
                canvas.restore();
            }
            tickValue += limit / majorTickStep;
        }

        // Draw label
        {
            canvas.save();
            // Sets the size to fit 48% of the radius, overriding the labelTextSize that initPaints
            // applied.
            fitTextSize(labelPaint, 0.48F * radius, downloadName);
            final float sx = tick.centerX()+ 0.51F * radius;
            final float sy = tick.centerY()-0.33F * radius;
            // The caption is anchored right of and above the centre, and the negative angle tilts
            // it counter-clockwise so it slants upward.
            canvas.rotate( -37F, sx, sy);
            canvas.drawText( label.toUpperCase(), sx, sy, labelPaint);
            canvas.restore();
        }
        // Draw the speedo outline last
        canvas.drawArc( getArcRect( 0.95F ), 192.5F, 155F, false, outlinePaint);
    }

    // square bounds of the arc, scaled and centred in the content area
    public RectF getArcRect(float scale)
    {
        // Holds the content width.
        int cx = getWidth() - getPaddingLeft() - getPaddingRight();
        // Doubles the content height because only the upper half of the circle is visible, so the
        // full circle may be twice as tall as the content.
        int cy = (getHeight() - getPaddingTop() - getPaddingBottom())*2;

        RectF arc;

        if( cy >= cx ) {
            float w = cx * scale;
            arc = new RectF(0, 0, w, w);
        } else {
            float h = cy * scale;
            arc = new RectF(0, 0, h, h);
        }

        // Centring within the doubled height puts the circle centre at paddingTop plus content
        // height, on the bottom content edge. Content 400 by 200 at scale 0.95 gives side 380,
        // offset 10 and 10 plus padding, and centre 200 and 200 plus padding.
        arc.offset( (cx - arc.width()) / 2 + getPaddingLeft(), (cy - arc.height()) / 2 + getPaddingTop() );
        return arc;
    }

    /**
     * Called at the start of every onDraw, so colour and size fields changed after construction
     * show on the next draw.
     */
    public final void initPaints( float scale )
    {
        //// background & ticks & needle etc.
        trackPaint.setStyle(Paint.Style.STROKE);
        // Track and outline always use the default arc colour; bgColor only fills the sector.
        trackPaint.setColor( DEFAULT_ARC_COLOR );
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.rgb( 241, 241, 241 ));
        bgArcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        tickPaint.setStrokeWidth( scale );
        tickPaint.setStyle( Paint.Style.STROKE );
        needlePaint.setStrokeWidth( scale * 2.0F );
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setColor( needleColor );
        needleCapPaint.setStyle( Paint.Style.FILL );
        needleCapPaint.setColor( needleColor );
        outlinePaint.setStyle( Paint.Style.STROKE );
        outlinePaint.setStrokeWidth( 20.0f );
        outlinePaint.setColor( DEFAULT_ARC_COLOR );

        //// Text handling
        textPaint.setStrokeCap( Paint.Cap.ROUND );
        textPaint.setStrokeWidth( scale );
        textPaint.setStyle( Paint.Style.FILL );
        textPaint.setTypeface( Typeface.DEFAULT );
        textPaint.setTextAlign( Paint.Align.CENTER );
        textPaint.setAntiAlias( true );
        // labelPaint and tickTextPaint copy textPaint, so textPaint must be configured first; each
        // copy then gets its own colour and size.
        labelPaint.set( textPaint );
        labelPaint.setColor(labelTextColor);
        labelPaint.setTextSize(labelTextSize);
        tickTextPaint.set( textPaint );
        tickTextPaint.setColor( tickTextColor );
        tickTextPaint.setTextSize( tickTextSize );
    }

    /**
     * Set a flag to invert the meter. Affects setValue.
     *
     * FALSE (default) -- the peak marker follows the highest value
     * TRUE -- the peak marker follows the lowest value
     *
     * @param inverted TRUE, if the meter should invert itself; FALSE - otherwise
     */
    public void setInverted( boolean inverted )
    {
        // clampedValue is not reset and no redraw is requested here.
        this.inverted = inverted;
    }

    // compute scale
    public double computeNiceLimit()
    {
        // Expects a positive limit. The loop doubles limit until it reaches rawValue, and when a
        // doubling crosses a power of ten it snaps down to that power, giving 1, 2, 4, 8, 10, 20,
        // 40, 80, 100. For example, limit 8 with rawValue 9 doubles to 16, which crosses 10, so
        // limit becomes 10.
        while(limit < rawValue) {
            double lg = Math.floor(Math.log10(limit));
            limit *= 2;
            double lg2 = Math.floor(Math.log10(limit));

            if (lg2 > lg) {
                limit = Math.pow(10, lg2);
            }
        }

        // Returns the limit in caller units, suitable for setLimit. The new limit is stored
        // without invalidate, so a redraw depends on the caller.
        return limit / factor;
    }

    /**
     * Drawing order sets the layering: the needle and peak dot are drawn last so they stay above
     * the ticks and outline.
     */
    @Override
    public void onDraw(Canvas canvas) {
        float scale;

        // get display scale factor
        if (isInEditMode()) {
            // for edit mode in Android designer
            scale = this.getResources().getDisplayMetrics().density;
        } else {
            scale = FXAapplication.getDensity();
        }

        // initialize paints
        initPaints( scale );

        // Clear background
        canvas.drawColor(Color.TRANSPARENT);

        // paint background color
        drawBackground( canvas, scale );

        // draw speedometer ticks
        drawTicks( canvas, scale );

        // draw data needle
        drawNeedle(canvas, scale);
    }

    /**
     * Keeps a 2:1 width-to-height ratio to match the half-circle.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An unspecified mode becomes -1, meaning no bound on that side.
        if (widthMode != MeasureSpec.EXACTLY && widthMode != MeasureSpec.AT_MOST)
            widthSize = -1;

        if (heightMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.AT_MOST) {
            heightSize = -1;
        }

        // Exact width 600 with at-most height 500 gives 500 by 250; width 600 alone gives 600 by
        // 300; height 200 alone gives 400 by 200.
        if (heightSize >= 0 && widthSize >= 0) {
            width  = Math.min(heightSize, widthSize);
            height = width / 2;
        } else if (widthSize >= 0) {
            width  = widthSize;
            height = width / 2;
        } else if (heightSize >= 0) {
            height = heightSize;
            width  = height * 2;
        } else {
            // When neither side is bounded, the view measures 0 by 0.
            width  = 0;
            height = 0;
        }

        setMeasuredDimension(width, height);
    }

    // Public API

    public void setLabel(String label)
    {
        // The new caption appears only on the next redraw, since nothing invalidates here.
        this.label = label;
    }

    public void setLabelConverter(LabelFormatter converter)
    {
        // Passing null hides all tick labels.
        this.labelFormatter = converter;
        invalidate();
    }

    /**
     * Sets the scale limit.
     *
     * @param mark Limit, multiplied by the scale factor.
     */
    public void setLimit( double mark )
    {
        // With the default factor 0.001, setLimit(5000) stores 5, so setValue(5000) fills the
        // scale.
        this.limit  = mark * factor;
        invalidate();
    }

    /**
     * @param majorTick Must be positive.
     */
    public void setMajorTickStep(double majorTick)
    {
        // The step count is a divisor for both the tick angle and the tick value increment.
        if (majorTick <= 0) {
            throw new IllegalArgumentException("Non-positive value specified as a major tick step.");
        }
        this.majorTickStep = majorTick;
        invalidate();
    }

    /**
     * The value is not used; only triggers a redraw.
     * @param minorTicks The number of minor ticks.
     */
    public void setMinorTicks(int minorTicks)
    {
        invalidate();
    }

    /**
     * @param value Value to be shown, multiplied by the scale factor.
     */
    public void setValue( double value )
    {
        // Non-inverted values 3, 5, 2 leave clampedValue at 3, 5, 5. A following 0 resets it to
        // -Double.MAX_VALUE, so the next positive value, say 4, becomes the peak; inverted mode
        // mirrors this using Double.MAX_VALUE.
        rawValue = value * factor;

        if( rawValue > 0 ) {
            if( inverted )
                clampedValue = rawValue < clampedValue ? rawValue : clampedValue;
            else
                clampedValue = rawValue > clampedValue ? rawValue : clampedValue;
        } else // non-positive values reset the peak
            clampedValue = inverted ? Double.MAX_VALUE : -Double.MAX_VALUE;

        invalidate();
    }
}
