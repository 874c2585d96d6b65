/*
 * Adds tick-mark support to a SeekBar on top of the base helper: loadFromAttributes reads the
 * thumb, the tick mark and its tint from XML, applyTickMarkTint tints the tick mark, and
 * drawTickMarks paints evenly spaced marks across the track. The owning view must forward its
 * draw, drawable-state and jump-to-state calls so the tick mark follows the bar's state.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.widget.DrawableUtils;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;

public class AppCompatSeekBarHelper extends CompoundButtonHelper {
    public final SeekBar seekBar;

    /**
     * The has- flags record whether each tint setting was given, so a null list or mode is applied
     * only when it was set explicitly.
     */
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;

    public Drawable tickMark;

    public AppCompatSeekBarHelper(SeekBar view) {
        super(view);
        seekBar = view;
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);

        final StyledAttributes a =
                StyledAttributes.obtainStyledWithStyle(seekBar.getContext(), attrs,
                        R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        final Drawable thumb = a.getDrawableOrNull(R.styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }

        // setTickMark runs applyTickMarkTint before the tint attributes below are read, so that
        // call sees only earlier flags; the call at the end of this method is the one that applies
        // the XML tint.
        setTickMark(a.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            tickMarkTintMode = DrawableUtils.parseTintMode(
                    a.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), tickMarkTintMode);
            hasTickMarkTintMode = true;
        }
        if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            tickMarkTintList = a.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            hasTickMarkTint = true;
        }
        a.recycle();

        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        if (tickMark != null && (hasTickMarkTint || hasTickMarkTintMode)) {
            // Mutating first keeps the tint from reaching other drawables that share the same
            // constant state, and wrapping lets the DrawableCompat tint calls work on older
            // platforms.
            tickMark = DrawableCompat.wrap(tickMark.mutate());
            if (hasTickMarkTint) {
                DrawableCompat.setTintList(tickMark, tickMarkTintList);
            }
            if (hasTickMarkTintMode) {
                DrawableCompat.setTintMode(tickMark, tickMarkTintMode);
            }
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
        }
    }

    /**
     * Draws max + 1 marks. Example: width 300, padding 10 on each side and max 4 give a spacing of
     * 280 / 4 = 70, so marks sit at x = 10, 80, 150, 220 and 290, centered vertically. A max of 0
     * or 1 draws nothing.
     */
    public void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            final int count = seekBar.getMax();
            if (count > 1) {
                final int w = tickMark.getIntrinsicWidth();
                final int h = tickMark.getIntrinsicHeight();
                // A negative intrinsic size means the drawable has none, so a 2-pixel box is used;
                // bounds centered on the origin center each mark on its translated point.
                final int halfW = w >= 0 ? w / 2 : 1;
                final int halfH = h >= 0 ? h / 2 : 1;
                tickMark.setBounds(-halfW, -halfH, halfW, halfH);

                final float spacing = ((float) (seekBar.getWidth() - seekBar.getPaddingLeft()
                        - seekBar.getPaddingRight())) / count;
                final int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= count; i++) {
                    tickMark.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void refreshDrawableState() {
        final Drawable d = tickMark;
        // setState returns true only when the new state changed the drawable, so a redraw happens
        // only then.
        if (d != null && d.isStateful() && d.setState(seekBar.getDrawableState())) {
            seekBar.invalidateDrawable(d);
        }
    }

    public void jumpToCurrentState() {
        final Drawable d = tickMark;
        if (d != null) {
            d.jumpToCurrentState();
        }
    }

    public void setTickMark(Drawable drawable) {
        final Drawable previous = tickMark;
        if (previous != null) {
            previous.setCallback(null);
        }

        tickMark = drawable;

        if (drawable != null) {
            drawable.setCallback(seekBar);
            DrawableCompat.setLayoutDirection(drawable, ViewCompat.getLayoutDirection(seekBar));
            if (drawable.isStateful()) {
                drawable.setState(seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }
        seekBar.invalidate();
    }
}
