/*
 * Scrolls a target view on its own while a touch rests near or past one of its edges, and keeps
 * scrolling frame by frame until the touch ends or the view can scroll no further. onTouch turns
 * each touch position into a signed velocity per axis through computeAxisDelta, interpolateEdge
 * and computeEdgeSpeed, and stores it in the shared ScrollState. startAnimating posts
 * ScrollRunnable, which starts the ScrollState on its first run, then on each frame turns elapsed
 * time into a pixel delta for the subclass's scrollBy and reposts itself. requestStop lets the
 * speed ramp down before the runnable ends.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public abstract class AutoScrollHelper implements View.OnTouchListener {

    // Time values are in milliseconds.
    private static final int DEFAULT_EDGE_TYPE = 1;
    /**
     * With no cap, the edge zone size comes only from relativeStart times the view size.
     */
    private static final float DEFAULT_MAXIMUM_EDGE = Float.MAX_VALUE;
    /**
     * The first start of a gesture waits this long, so a quick tap near an edge does not scroll.
     */
    public static final int DEFAULT_ACTIVATION_DELAY = ViewConfiguration.getTapTimeout();
    private static final int DEFAULT_RAMP_UP_DURATION = 500;
    private static final int DEFAULT_RAMP_DOWN_DURATION = 500;
    /**
     * Index into the per-axis arrays below.
     */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    /**
     * Shared between onTouch, which writes the velocity, and ScrollRunnable, which turns it into
     * deltas.
     */
    public final ScrollState scroller = new ScrollState();
    /**
     * An AccelerateInterpolator with its default factor squares the edge strength, so 0.5 becomes
     * 0.25 and speed builds up sharply near the edge.
     */
    public final Interpolator interpolator = new AccelerateInterpolator();
    // The "target" view is the view that we will scroll. It does not
    // necessarily have to be the same view that we receive touch events,
    // although this is the typical configuration.
    public final View view;
    /**
     * Defaults to false, so onTouch ignores every event until setEnabled(true) is called.
     */
    public boolean enabled;
    /**
     * Reset on each ACTION_DOWN so the activation delay applies once per gesture.
     */
    public boolean hasFired;
    /**
     * Set on ACTION_DOWN and cleared by the runnable after it cancels the target's touch, so the
     * cancel is sent once per gesture.
     */
    public boolean needsStart;
    // When true, touch events are eaten.
    public boolean exclusive;
    // When true, the scroller is restarted on the next frame.
    public boolean animating;
    // The runnable that will handle scrolling.
    public Runnable runnable;
    // The type of edge to obey.
    public int edgeType;
    // Overriding the default activation delay.
    public int activationDelay;
    // 相对应view的比
    public float[] relativeStart = {0, 0};
    // Maximum edge sizes in pixels.
    public float[] maximumEdges = {Float.MAX_VALUE, Float.MAX_VALUE};
    /**
     * Fraction of the target size per millisecond, since the setter divides by 1000.
     */
    public float[] relativeVelocity = {0, 0};
    /**
     * Pixels per millisecond; any nonzero edge strength scrolls at least this fast.
     */
    public float[] minVelocity = {0, 0};
    public float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};


    /**
     * With density 2, the maximum becomes 3150 px/s, stored as 3.15 px/ms, and the minimum 630
     * px/s, stored as 0.63 px/ms.
     */
    public AutoScrollHelper(final View view) {
        this.view = view;
        final float density = android.content.res.Resources.getSystem()
                .getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest whole pixel per second.
        final float maxVelocity = (int) (MAX_VELOCITY_MULTIPLIER * density + 0.5f);
        final float minVelocity = (int) (MIN_VELOCITY_MULTIPLIER * density + 0.5f);
        setMaxVelocity(maxVelocity, maxVelocity);
        setMinVelocity(minVelocity, minVelocity);
        setEdgeType(DEFAULT_EDGE_TYPE);
        setMaximumEdges(DEFAULT_MAXIMUM_EDGE, DEFAULT_MAXIMUM_EDGE);
        setRelativeStart(RELATIVE_START_X, RELATIVE_START_Y);
        setRelativeVelocity(RELATIVE_VELOCITY_X, RELATIVE_VELOCITY_Y);
        setActivationDelay(DEFAULT_ACTIVATION_DELAY);
        setRampDownDuration(DEFAULT_RAMP_DOWN_DURATION);
        setRampUpDuration(DEFAULT_RAMP_UP_DURATION);
    }

    /**
     * The maximum is checked first, so clampFloat(5, 0, 3) returns 3, and if minValue exceeds
     * maxValue the result is maxValue.
     */
    public static float clampFloat(final float value, final float minValue, final float maxValue) {
        if (value > maxValue) {
            return maxValue;
        }
        if (value < minValue) {
            return minValue;
        }
        return value;
    }

    public static int clampInt(final int value, final int minValue, final int maxValue) {
        if (value > maxValue) {
            return maxValue;
        }
        if (value < minValue) {
            return minValue;
        }
        return value;
    }

    public abstract boolean canScrollHorizontally(int direction);

    public abstract boolean canScrollVertically(int direction);

    /**
     * Sends a synthetic ACTION_CANCEL at the current uptime to the target view, so it drops
     * whatever it was doing with the touch, such as a press or click, once auto-scrolling takes
     * over.
     */
    public void cancelTargetTouch() {
        final long eventTime = SystemClock.uptimeMillis();
        final MotionEvent cancel = MotionEvent.obtain(eventTime, eventTime,
                MotionEvent.ACTION_CANCEL, 0, 0, 0);
        this.view.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * Returns a signed velocity in px/ms. Example with a 500 px view and default settings: a touch
     * at 480 gives edge value 0.64, target velocity 0.001 * 500 = 0.5, so 0.32, raised to the 0.63
     * minimum at density 2.
     */
    public final float computeAxisDelta(final int axis,
                                        final float coordinate,
                                        final float srcSize,
                                        final float dstSize) {
        final float value = interpolateEdge(this.relativeStart[axis],
                srcSize, this.maximumEdges[axis], coordinate);
        if (value == 0) {
            return 0;
        }
        final float relativeVelocity = this.relativeVelocity[axis];
        final float minVelocity = this.minVelocity[axis];
        final float maxVelocity = this.maxVelocity[axis];
        final float targetVelocity = relativeVelocity * dstSize;
        // Scale the value relative to the direction of movement (i.e. if we
        // are moving backwards, we want to go more backwards).
        if (value > 0) {
            // The clamp works on the magnitude, and the sign is put back afterwards, so backward
            // speeds get the same limits.
            return clampFloat(value * targetVelocity, minVelocity, maxVelocity);
        } else {
            return -clampFloat(-value * targetVelocity, minVelocity, maxVelocity);
        }
    }

    /**
     * Returns a strength in 0..1 for a distance from one edge; a zero size returns 0 before any
     * division. Types 0 and 1 give 1 - distance/size inside the zone, so 20 px into a 100 px zone
     * gives 0.8. Type 2 only reacts outside the view, growing with distance: -50 with size 100
     * gives 0.5.
     */
    public final float computeEdgeSpeed(final float distance, final float size) {
        // Distance - How far we are overlapping.
        if (size == 0) {
            return 0;
        }
        switch (this.edgeType) {
            case 0:
            case 1:
                if (distance < size) {
                    if (distance >= 0) {
                        return 1 - (distance / size);
                    }
                    if (this.isActive && this.edgeType == 1) {
                        return 1;
                    }
                }
                break;
            case 2:
                if (distance < 0) {
                    return distance / -size;
                }
                break;
        }
        return 0;
    }

    /**
     * Measures strength from both edges and subtracts, so positive means toward the end and
     * negative toward the start. Example: srcSize 500, relativeStart 0.2 gives inner 100;
     * coordinate 480 gives start 0, end 0.8, interpolated to 0.64.
     */
    public final float interpolateEdge(
            final float relativeStart, final float srcSize, final float maximumEdge, final float coordinate) {
        final float inner = clampFloat(relativeStart * srcSize, 0, maximumEdge);
        final float startSpeed = computeEdgeSpeed(coordinate, inner);
        final float endSpeed = computeEdgeSpeed(srcSize - coordinate, inner);
        // Equal strengths from both sides cancel to zero and stop scrolling on that axis.
        final float difference = endSpeed - startSpeed;
        final float value;
        if (difference < 0) {
            value = -this.interpolator.getInterpolation(-difference);
        } else if (difference > 0) {
            value = this.interpolator.getInterpolation(difference);
        } else {
            return 0;
        }
        return clampFloat(value, -1, 1);
    }

    /**
     * While animating is still set, the scroller has not started, so clearing isActive makes the
     * pending runnable return at once. Otherwise stop() begins the ramp-down, and the runnable
     * keeps going until isFinished.
     */
    public final void requestStop() {
        // Allow ScrollRunnable to ramp down.
        if (this.animating) {
            this.isActive = false;
        } else {
            this.scroller.stop();
        }
    }

    public abstract void scrollBy(int dx, int dy);

    public AutoScrollHelper setActivationDelay(final int delayMillis) {
        this.activationDelay = delayMillis;
        return this;
    }

    public AutoScrollHelper setEdgeType(final int edgeType) {
        this.edgeType = edgeType;
        return this;
    }

    /**
     * Only a switch from enabled to disabled stops a running scroll.
     */
    public AutoScrollHelper setEnabled(final boolean enabled) {
        if (this.enabled && !enabled) {
            requestStop();
        }
        this.enabled = enabled;
        return this;
    }

    public AutoScrollHelper setMaximumEdges(final float maxX, final float maxY) {
        this.maximumEdges[0] = maxX;
        this.maximumEdges[1] = maxY;
        return this;
    }

    public AutoScrollHelper setMaxVelocity(final float maxX, final float maxY) {
        // Callers pass pixels per second; the stored value is pixels per millisecond.
        this.maxVelocity[0] = maxX / 1000;
        this.maxVelocity[1] = maxY / 1000;
        return this;
    }

    /**
     * Handles every event for the touched view v, which can differ from the scrolled view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!this.enabled) {
            return false;
        }
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here, so a down event also runs the move branch below and
                // computes a velocity at once.
                this.needsStart = true;
                this.hasFired = false;
            case MotionEvent.ACTION_MOVE:
                // The edge zone is measured on the touched view, while the speed scales with the
                // target view's size.
                final float x = computeAxisDelta(HORIZONTAL, event.getX(), v.getWidth(), this.view.getWidth());
                final float y = computeAxisDelta(VERTICAL, event.getY(), v.getHeight(), this.view.getHeight());
                this.scroller.setVelocity(x, y);
                // A new scroll starts only when none is active and the velocity points in a
                // direction the subclass can scroll.
                if (!this.isActive && shouldAnimate()) {
                    startAnimating();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestStop();
                break;
        }
        // Touch events are consumed only in exclusive mode and only while scrolling is active.
        return this.exclusive && this.isActive;
    }

    public AutoScrollHelper setMinVelocity(final float minX, final float minY) {
        this.minVelocity[0] = minX / 1000;
        this.minVelocity[1] = minY / 1000;
        return this;
    }

    public AutoScrollHelper setRampUpDuration(final int durationMillis) {
        this.scroller.setRampUpDuration(durationMillis);
        return this;
    }

    public AutoScrollHelper setRampDownDuration(final int durationMillis) {
        this.scroller.setRampDownDuration(durationMillis);
        return this;
    }

    public AutoScrollHelper setRelativeStart(final float relativeStartX, final float relativeStartY) {
        this.relativeStart[0] = relativeStartX;
        this.relativeStart[1] = relativeStartY;
        return this;
    }

    public AutoScrollHelper setRelativeVelocity(final float relativeVelocityX, final float relativeVelocityY) {
        this.relativeVelocity[0] = relativeVelocityX / 1000;
        this.relativeVelocity[1] = relativeVelocityY / 1000;
        return this;
    }

    /**
     * A zero direction short-circuits, so canScroll is asked only for a real direction of -1 or 1.
     */
    public boolean shouldAnimate() {
        final ScrollState scroller = this.scroller;
        final int verticalDirection = scroller.getDirectionY();
        final int horizontalDirection = scroller.getDirectionX();
        return verticalDirection != 0 && canScrollVertically(verticalDirection)
                || horizontalDirection != 0 && canScrollHorizontally(horizontalDirection);
    }

    /**
     * The runnable is created once and reused. animating tells it to call scroller.start() on its
     * next run. After the first start of a gesture, hasFired makes later starts run at once,
     * without the delay.
     */
    public final void startAnimating() {
        if (this.runnable == null) {
            this.runnable = new ScrollRunnable();
        }
        this.isActive = true;
        this.animating = true;
        if (this.hasFired || this.activationDelay <= 0) {
            this.runnable.run();
        } else {
            ViewCompat.postOnAnimationDelayed(this.view, this.runnable, this.activationDelay);
        }
        this.hasFired = true;
    }

    /**
     * Time-based ramp that scales frame time by a speed factor. It must be started before
     * computeDelta, and stop() switches it to ramp-down.
     */
    public static class ScrollState {
        // Current interpolator multiplier (used during ramp down).
        public float rampMultiplier;
        // The calculated velocity in pixels per millisecond.
        public float targetVelocityX;
        public float targetVelocityY;
        // The scroll delta for the current frame (used to prevent jitter).
        public int deltaX;
        public int deltaY;
        public int effectiveRampDuration;
        public long startTime;
        public long stopTime;
        public long lastUpdateTime;
        // Desired time to ramp up and ramp down.
        public int rampUpDuration;
        public int rampDownDuration;

        public ScrollState() {
            // stopTime -1 marks not stopped, so isFinished stays false and getRampAlpha uses the
            // ramp-up branch.
            this.startTime = Long.MIN_VALUE;
            this.stopTime = -1;
            this.lastUpdateTime = 0;
            this.deltaX = 0;
            this.deltaY = 0;
        }

        /**
         * A 0 -> 1 -> 0 curve: 0 and 1 give 0, 0.5 gives 1, and 0.25 gives 0.75.
         */
        public final float parabolic(final float alpha) {
            return alpha * 4f * (1f - alpha);
        }

        /**
         * Example: at full ramp (alpha 0.5, factor 1), a 16 ms frame at 0.63 px/ms gives 10.08,
         * truncated to 10 px. Small deltas truncate to zero.
         */
        public void computeDelta() {
            if (this.lastUpdateTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            final long currentTime = AnimationUtils.currentAnimationTimeMillis();
            final float deltaTime = parabolic(getRampAlpha(currentTime)) * (currentTime - this.lastUpdateTime);
            // 间隔更新时间, 用来计算delta
            this.lastUpdateTime = currentTime;
            this.deltaX = (int) (deltaTime * this.targetVelocityX);
            this.deltaY = (int) (deltaTime * this.targetVelocityY);
        }

        public int getDeltaX() {
            return this.deltaX;
        }

        public int getDeltaY() {
            return this.deltaY;
        }

        public int getDirectionX() {
            // A zero velocity gives 0/0 = NaN, which the int cast turns into 0; otherwise the
            // result is -1 or 1.
            return (int) (this.targetVelocityX / Math.abs(this.targetVelocityX));
        }

        public int getDirectionY() {
            return (int) (this.targetVelocityY / Math.abs(this.targetVelocityY));
        }

        // Ramps up to 0.5 after start() and from the stop value towards 1 after stop().
        public final float getRampAlpha(final long currentTime) {
            if (currentTime < this.startTime) {
                return 0;
            }
            final long timeSinceRampUp;
            final float minValue;
            if (this.stopTime >= 0 && currentTime >= this.stopTime) {
                final float relative = clampFloat(
                        (float) (currentTime - this.stopTime) / this.effectiveRampDuration, 0f, 1f);
                return (1f - this.rampMultiplier) + this.rampMultiplier * relative;
            } else {
                timeSinceRampUp = currentTime - this.startTime;
                minValue = clampFloat((float) timeSinceRampUp / this.rampUpDuration, 0f, 1f);
                return 0.5f * minValue;
            }
        }

        /**
         * stopTime must be positive, so an unstopped scroller (-1) never counts as finished.
         */
        public boolean isFinished() {
            // Whether the ramp down after stop() has completed.
            return this.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > (this.stopTime + this.effectiveRampDuration);
        }

        /**
         * The ramp-down never lasts longer than the scroller has been running: stopped 200 ms
         * after start with rampDownDuration 500 gives 200 ms. rampMultiplier keeps the current
         * alpha so the ramp-down continues smoothly from the current speed.
         */
        public void stop() {
            final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            this.effectiveRampDuration = clampInt((int) (currentAnimationTimeMillis - this.startTime), 0,
                    this.rampDownDuration);
            this.rampMultiplier = getRampAlpha(currentAnimationTimeMillis);
            this.stopTime = currentAnimationTimeMillis;
        }

        public void setRampDownDuration(final int rampDownDuration) {
            this.rampDownDuration = rampDownDuration;
        }

        public void setRampUpDuration(final int rampUpDuration) {
            this.rampUpDuration = rampUpDuration;
        }

        public void setVelocity(final float x, final float y) {
            this.targetVelocityX = x;
            this.targetVelocityY = y;
        }

        /**
         * lastUpdateTime becomes nonzero here, which computeDelta requires. rampMultiplier 0.5 is
         * the full-speed alpha.
         */
        public void start() {
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            this.stopTime = -1;
            this.lastUpdateTime = this.startTime;
            this.rampMultiplier = 0.5f;
            this.deltaX = 0;
            this.deltaY = 0;
        }
    }

    /**
     * The absolute maximum velocity.
     */
    private static final float MAX_VELOCITY_MULTIPLIER = 1575f;

    /**
     * The absolute minimum velocity.
     */
    private static final float MIN_VELOCITY_MULTIPLIER = 315f;
    /**
     * The edge zone is 20% of the touched view's size on each axis.
     */
    private static final float RELATIVE_START_X = 0.2f;
    private static final float RELATIVE_START_Y = 0.2f;
    // The default velocity. This is expressed in relative-percent
    // per second.
    private static final float RELATIVE_VELOCITY_X = 1f;
    private static final float RELATIVE_VELOCITY_Y = 1f;
    // When true, auto-scrolling is running.
    public boolean isActive;

    /**
     * Runs once per animation frame while isActive stays set, then stops reposting itself.
     */
    public class ScrollRunnable implements Runnable { // 每帧继续回调自己

        @Override
        public void run() {
            if (!AutoScrollHelper.this.isActive) {
                return;
            }
            // Handle the initial ramp and setup.
            if (AutoScrollHelper.this.animating) {
                // Only the first run after startAnimating restarts the ramp, so speed builds up
                // from zero.
                AutoScrollHelper.this.animating = false;
                AutoScrollHelper.this.scroller.start();
            }
            final ScrollState scroller = AutoScrollHelper.this.scroller;
            // Ends the scroll once the ramp-down is over or the subclass can no longer scroll in
            // the current direction.
            if (scroller.isFinished() || !shouldAnimate()) {
                AutoScrollHelper.this.isActive = false;
                return;
            }
            // Cancel the target touch event if necessary.
            if (AutoScrollHelper.this.needsStart) {
                AutoScrollHelper.this.needsStart = false;
                cancelTargetTouch();
            }
            // Keep ourselves running.
            scroller.computeDelta();
            // Deltas are whole pixels, so a frame with a fraction of a pixel scrolls nothing.
            scrollBy(scroller.getDeltaX(), scroller.getDeltaY());
            ViewCompat.postOnAnimation(AutoScrollHelper.this.view, this);
        }

    }

}
