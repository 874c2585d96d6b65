/*
 * Replaces ProgressBar's drawing with a ring arc that grows clockwise from the top in proportion
 * to progress over getMax(). setProgress() records the value and switches the ring to activeColor,
 * and setFinish() switches it back to standardColor.
 */
package de.solravik.floq.ui.tst;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import de.solravik.floq.ui.R;

import unnamed.ColorRes;

public final class NCQAuiTstDataProgr
        extends ProgressBar
{
    public NCQAuiTstDataProgr(final Context ctxt,
            final AttributeSet attrs)
    {
        this(ctxt, attrs, 0);
    }
    public NCQAuiTstDataProgr(final Context ctxt,
            final AttributeSet attrs,
            final int style)
    {
        super(ctxt, attrs, style);
        final TypedArray xattr =
                ctxt.obtainStyledAttributes(
                        attrs,
                R.styleable.NCQA);
        standardColor = xattr.getColor(R.styleable.NCQA_colorStandard, ColorRes.DEFAULT);
        activeColor = xattr.getColor(R.styleable.NCQA_colorActive, ColorRes.DEFAULT);
        xattr.recycle();
    }

    @Override
    public synchronized void onDraw(final Canvas cvs)
    {
        final int size =
                Math.min(getWidth(), getHeight());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStrokeWidth(8);
        paint.setAntiAlias(true);
        paint.setColor((finished) ? activeColor : standardColor);
        cvs.save();
        // Drawing happens in a 48-unit square scaled to the smaller side and rotated -90 degrees
        // about its center, so the arc starts at the top. The ring has radius 18 and stroke 8 in
        // those units.
        float scale = (float) size / 48;
        cvs.scale(scale, scale);
        cvs.rotate(
                -90,
                24, 24);
        arcRect.set(6, 6, 42, 42);
        if (progress >= 0) {
            // The sweep uses integer arithmetic and is truncated; for example, progress 1 of max 7
            // gives 51 degrees. Negative progress draws nothing.
            cvs.drawArc(arcRect, 0, 360 * progress / getMax(), false, paint);
        }
        cvs.restore();
    }

    public void setFinish()
    {
        finished = false;
    }

    @Override
    public synchronized void setProgress(final int pros)
    {
        super.setProgress(pros);
        this.progress = pros;
        // With finished true, onDraw() uses activeColor.
        this.finished = true;
    }

    public int standardColor;
    public int activeColor;

    /**
     * Until setProgress() runs, the ring shows 70 of getMax().
     */
    public int progress = 70;
    public boolean finished;
    public final Paint paint = new Paint();
    public final RectF arcRect = new RectF();
}
