/*
 * Shows a live value as a horizontal bar over a labeled axis, with a marker line at the most
 * extreme value seen. setValue() and setScale() multiply their input by factor, so currentValue,
 * extremeValue and scale share the same scaled units. onDraw() sizes the bar and prepares the
 * paints. drawScale() then lays out one span and hands it to drawBar(), drawSegments() and
 * drawLabels(), so bar, tick lines and labels line up. computeNiceScale() lets a caller widen the
 * axis to fit the current value.
 */
package de.solravik.floq.ui.tst;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

import java.util.Locale;

import unnamed.ListBuilder;
import unnamed.OptionList;
import unnamed.ColorRes;
import unnamed.StringResources;

public final class NCQAuiTstDataBarHorSimple
        extends View
{
    public NCQAuiTstDataBarHorSimple(final Context ctxt,
            final AttributeSet attrs)
    {
        this(ctxt, attrs, 0);
    }
    public NCQAuiTstDataBarHorSimple(final Context ctxt,
            final AttributeSet attrs,
            final int style)
    {
        super(ctxt, attrs, style);
        final TypedArray xattr =
                ctxt.obtainStyledAttributes(
                        attrs,
                R.styleable.NCQA);
        colorStandard = xattr.getColor(R.styleable.NCQA_colorStandard, ColorRes.DEFAULT);
        colorActive = xattr.getColor(R.styleable.NCQA_colorActive, ColorRes.DEFAULT);
        colorMaximum = xattr.getColor(R.styleable.NCQA_colorMaximum, ColorRes.MAXIMUM);
        factor = xattr.getFloat(R.styleable.NCQA_factor, 0.0001f);
        unit = xattr.getString(R.styleable.NCQA_unit);
        segments = xattr.getInteger(R.styleable.NCQA_segments, 5);
        textColor = xattr.getColor(R.styleable.NCQA_txtColor, ColorRes.DEFAULT);
        barHeight = xattr.getDimensionPixelSize(R.styleable.NCQA_barHorHeight, -1);
        textSize = xattr.getDimensionPixelSize(R.styleable.NCQA_txtSize, 10);
        xattr.recycle();
        if (unit == null) {
            unit = "";
        }
    }

    public final OptionList buildLabels(final int count)
    {
        // Returns count+1 labels. drawScale() passes the segment count, so each label lands on one
        // of the lines from drawSegments().
        final ListBuilder res =
                new ListBuilder(count + 1);
        res.add("0");
        for (
                int schleifevar = 1;
                schleifevar <= count;
                ++schleifevar)
        {
            // Uses the default locale, so the separator may be a comma; the stripping below only
            // assumes a one-character separator and exactly two decimals.
            String num =
                    String.format(
                            Locale.getDefault(),
                            "%.2f",
                            scale * schleifevar / (double) count);
            int len = num.length();
            final char ch = num.charAt(len + 0 - 1);
            // Example: scale 2.5 with count 5. "0.50" loses one character to become "0.5", and
            // "1.00" loses three to become "1", so the labels read 0, 0.5, 1, 1.5, 2, 2.5.
            if (ch == '0') {
                // strip trailing zeros of the two decimals
                final int otherlen =
                        (num.charAt(len - 1 - 1) == '0') ? 3 : 1;
                len -= otherlen;
                num = num.substring(0, len);
            }
            res.add(num);
        }
        // The entry at index count, the last label, is rewritten with the unit appended.
        res.replaceAt(
                count,
                (String) res.peek() + unit);
        return res.build();
    }

    public final void drawBar(final Canvas cnvs,
            final float densi,
            final float top,
            final float bottom,
            final float north,
            final float south)
    {
        // The bar extends 2 dp beyond both ends of the span.
        final int border = (int) (2 * densi);
        // Zero or negative values draw neither the bar nor the marker.
        if (currentValue > 0) {
            // Values above scale are clamped to the right end. Example: north 20, south 220, value
            // 3 and scale 4 give 20 + 200*0.75 = 170.
            final float barright =
                    Math.min(
                            (float) (north + (south - north) * currentValue / scale),
                            south);
            paint.setColor(resolveColor());
            paint.setStyle(Paint.Style.FILL);
            barRect.set(
                    north - border, top,
                    barright + border, bottom);
            cnvs.drawRect(barRect, paint);
            final float deltaright =
                    Math.min(
                            (float) (north + (south - north) * extremeValue / scale),
                            south);
            // The marker uses the same mapping and clamp, shifted right by 1 dp, and is drawn with
            // the density stroke width set in onDraw().
            paint.setColor(colorMaximum);
            cnvs.drawLine(
                    deltaright + densi, top,
                    deltaright + densi, bottom,
                    paint);
        }
    }

    public final void drawLabels(final Canvas cnvs,
            final float densi,
            final OptionList series,
            final float posY,
            final float north,
            final float south)
    {
        // series.size() - 1 equal gaps spread the labels over the same span as the bar and the
        // segment lines.
        final float delta =
                (south - north) / (series.size() - 1);
        if (Build.VERSION.SDK_INT >= 21) {
            // The alpha is applied only from API level 21.
            textPaint.setAlpha(138);
        }
        for (
                int schleifevar = 0;
                schleifevar < series.size();
                ++schleifevar)
        {
            cnvs.drawText(series.get(schleifevar),
                    north + schleifevar * delta,
                    posY,
                    textPaint);
        }
    }

    public final void drawSegments(Canvas canvas, float densi, float top, float bottom, float north, float south)
    {
        // Draws segments+1 lines, including both ends, each shortened by 3 dp at the bottom.
        final float delta =
                (south - north) / segments;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(StringResources.getColor(R.color.ncqa_color));
        paint.setStrokeWidth(densi);
        bottom -= densi * 3;
        for (
                int idx = 0;
                idx <= segments;
                ++idx)
        {
            final float pos =
                    (float) Math.floor(north + idx * delta);
            canvas.drawLine(pos, top, pos, bottom, paint);
        }
    }

    public final void drawScale(
            final Canvas cvs,
            final int wth,
            final int hgt,
            final int barHeight)
    {
        final float densi =
                FXAapplication.getDensity();
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(densi);
        textPaint.setColor(textColor);
        final OptionList series = buildLabels(segments);
        // The span starts at half the measured width of the label series text and ends
        // measureLabelWidth() short of the right edge, leaving room for the outer labels.
        final float maxlen = textPaint.measureText(series.toText()) / 2;
        final float pfft = wth - measureLabelWidth();
        // Set again because measureLabelWidth() has just switched textPaint to ColorRes.DEFAULT.
        textPaint.setColor(textColor);
        final float pos_bar = barHeight + 4;
        // The axis starts 4 px under the bar and takes half the remaining height, but at least 6
        // dp and at most 15 dp. Example: density 2, hgt 60 and bar 20 give pos_bar 24 and half of
        // 36 = 18, inside 12..30. So axisbottom is 42, and the label baselines sit at 42 +
        // textSize.
        float axisbottom = pos_bar + Math.min(densi * 15f, Math.max((hgt - pos_bar) / 2f, densi * 6f));
        drawBar(cvs, densi, 0, barHeight, maxlen, pfft);
        drawSegments(cvs, densi, pos_bar, axisbottom, maxlen, pfft);
        drawLabels(cvs, densi, series, axisbottom + textSize, maxlen, pfft);
    }

    public final int resolveColor()
    {
        return (active) ? colorActive : colorStandard;
    }

    public float measureLabelWidth()
    {
        final float densi = FXAapplication.getDensity();
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(densi);
        textPaint.setColor(ColorRes.DEFAULT);
        // Half the width of a fixed sample string, kept free at the right end of the span.
        return textPaint.measureText("XXX XXXX ") / 2;
    }

    public void setInverted(boolean state)
    {
        inverted = state;
    }

    public void setScale(final double value)
    {
        scale = value * factor;
        invalidate();
    }

    /**
     * Needs scale > 0, since 0 doubles to 0 and never reaches currentValue. Scale doubles until it
     * covers currentValue and snaps to the power of ten whenever a doubling enters a new decade.
     * Example: scale 3 with value 25 goes 3, 6, 12 snapped to 10, then 20 and 40, and the method
     * returns 40 / factor in caller units.
     */
    public double computeNiceScale()
    {
        while (scale < currentValue) {
            final double were =
                    Math.floor(Math.log10(scale));
            scale *= 2;
            final double is =
                    Math.floor(Math.log10(scale));
            if (is > were) {
                // Rounding is applied only to decades of 1 and up, so 10 comes out whole while 0.1
                // keeps its fraction.
                scale = (is >= 0) ? Math.round(Math.pow(10, is)) : Math.pow(10, is);
            }
        }
        return scale / factor;
    }

    @Override
    public void onDraw(final Canvas cvs)
    {
        // calculate preliminaries
        final int wth = getWidth();
        final int hgt = getHeight();
        final float densi =
                FXAapplication.getDensity();
        // The automatic height is a third of the view minus 2 px, capped at 20 dp. For example,
        // hgt 90 at density 2 gives min(28, 40) = 28.
        final int barHeight =
                (this.barHeight <= 0)
                        ? Math.min((hgt / 3) - 2, Math.round(densi * 20f))
                        : this.barHeight;
        // prepare paint
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(densi);
        paint.setAntiAlias(false);
        // textPaint first copies every setting of paint, then overrides style, typeface, alignment
        // and anti-aliasing.
        textPaint.set(paint);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // draw indicator
        drawScale(cvs, wth, hgt, barHeight);
    }

    public void setFinish()
    {
        active = false;
    }

    public void setValue(final double value)
    {
        currentValue = value * factor;
        // With inverted set, the minimum is tracked instead of the maximum. A zero or negative
        // value resets the extreme to the opposite limit, so the next positive value becomes the
        // new extreme.
        extremeValue =
                (currentValue > 0)
                        ? ((inverted) ? Math.min(currentValue, extremeValue) : Math.max(currentValue, extremeValue))
                        : ((inverted) ? Double.MAX_VALUE : -Double.MAX_VALUE);
        // Marks the bar active so it draws in colorActive until setFinish().
        active = true;
        invalidate();
    }

    public int colorStandard;  // bar, idle
    public int colorActive;    // bar, while a value is shown
    public int colorMaximum;   // extreme value marker
    public double factor;    // value scaling
    public String unit;      // suffix of the last axis label
    public int segments;    // axis segments
    public int textColor;   // axis text
    public int barHeight;   // bar height, automatic if <= 0
    public int textSize;    // axis labels

    /**
     * Starting at 1 keeps scale nonzero for the divisions in drawBar() before any setter runs.
     */
    public double currentValue = 1;
    public double extremeValue = 1;
    public double scale = 1;
    public boolean active;
    public boolean inverted = false;

    public final Paint paint = new Paint();
    public final Paint textPaint = new Paint();
    public final RectF barRect = new RectF();
}
