/*
 * Each call first reads the view from the weak reference and does nothing once the view has been
 * collected; the builder methods return this so calls can be chained. setListener and
 * setUpdateListener adapt the project's listener interfaces to platform callbacks. Below Jelly
 * Bean the caller's listener is kept as a view tag and wrapped in LegacyAnimatorListener, which
 * also runs the one-shot start and end actions and handles the layer type.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

/**
 * Wraps the {@link android.view.ViewPropertyAnimator} of a weakly held view.
 */
public final class ViewPropertyAnimatorWrapper {

	/**
	 * Held weakly so the wrapper never keeps a detached view alive.
	 */
	public WeakReference<View> viewRef;
	/**
	 * Runs once at the next start through LegacyAnimatorListener, which clears it before running
	 * it.
	 */
	public Runnable startAction = null;
	/**
	 * Runs once at the next end through LegacyAnimatorListener, which clears it before running it.
	 */
	public Runnable endAction = null;
	/**
	 * -1 means no change. Any other value gives the view a hardware layer during the animation,
	 * and onEnd then sets this type and resets the field to -1.
	 */
	public int layerType = -1;

	public ViewPropertyAnimatorWrapper(View view) {
		this.viewRef = new WeakReference<View>(view);
	}

	public ViewPropertyAnimatorWrapper alpha(float value) {
		final View view = viewRef.get();
		if (view != null) {
			view.animate().alpha(value);
		}
		return this;
	}

	public void cancel() {
		final View view = viewRef.get();
		if (view != null) {
			view.animate().cancel();
		}
	}

	/**
	 * Returns 0 when the view has been collected.
	 */
	public long getDuration() {
		final long result;
		final View view = viewRef.get();
		if (view != null) {
			result = view.animate().getDuration();
		} else {
			result = 0;
		}
		return result;
	}

	public ViewPropertyAnimatorWrapper setDuration(long duration) {
		final View view = viewRef.get();
		if (view != null) {
			view.animate().setDuration(duration);
		}
		return this;
	}

	public ViewPropertyAnimatorWrapper setInterpolator(
			Interpolator interpolator) {
		final View view = viewRef.get();
		if (view != null) {
			view.animate().setInterpolator(interpolator);
		}
		return this;
	}

	public ViewPropertyAnimatorWrapper setListener(
			final ViewAnimationListener listener) {
		final View view = viewRef.get();
		if (view != null) {
			ViewAnimationListener real = listener;
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				// keep the caller's listener on the view and route callbacks through the legacy listener
				view.setTag(2113929216, listener);
				real = new LegacyAnimatorListener(this);
			}
			applyListener(view, real);
		}
		return this;
	}

	/**
	 * Bridges the three platform callbacks to the listener and passes the view along; a null
	 * listener clears any listener set earlier.
	 */
	public final void applyListener(final View view, final ViewAnimationListener real) {
		if (real != null) {
			view.animate().setListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationStart(Animator animation) {
					real.onStart(view);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					real.onEnd(view);
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					real.onCancel(view);
				}

			});
		} else {
			view.animate().setListener(null);
		}
	}

	public ViewPropertyAnimatorWrapper setStartDelay(long startDelay) {
		final View view = viewRef.get();
		if (view != null) {
			view.animate().setStartDelay(startDelay);
		}
		return this;
	}

	public ViewPropertyAnimatorWrapper setUpdateListener(
			final ViewUpdateListener listener) {
		final View view = viewRef.get();
		// Update listeners are applied only on KitKat and later; on older versions the call has no
		// effect.
		if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			final ValueAnimator.AnimatorUpdateListener real;
			if (listener != null) {
				real = new ValueAnimator.AnimatorUpdateListener() {

					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						listener.onUpdate(view);
					}
				};
			} else {
				real = null;
			}
			view.animate().setUpdateListener(real);
		}
		return this;
	}

	public void start() {
		final View view = viewRef.get();
		if (view != null) {
			view.animate().start();
		}
	}

	public ViewPropertyAnimatorWrapper translationY(float offset) {
		final View view = viewRef.get();
		if (view != null) {
			view.animate().translationY(offset);
		}
		return this;
	}

	/**
	 * Routes animator callbacks to the wrapper's one-shot actions and to the caller's listener
	 * stored under the fixed view tag.
	 */
	public static class LegacyAnimatorListener implements
			ViewAnimationListener {

		public ViewPropertyAnimatorWrapper wrapper;
		/**
		 * Reset in onStart; below Jelly Bean it stops a second onEnd call from repeating the end
		 * work.
		 */
		public boolean finished;

		public LegacyAnimatorListener(ViewPropertyAnimatorWrapper wrapper) {
			this.wrapper = wrapper;
		}

		@Override
		public void onStart(View view) {
			finished = false;
			if (wrapper.layerType > -1) {
				view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			}
			if (wrapper.startAction != null) {
				// The field is cleared before the action runs, so it fires once even if the
				// animation starts again.
				Runnable action = wrapper.startAction;
				wrapper.startAction = null;
				action.run();
			}
			Object tag = view.getTag(2113929216);
			ViewAnimationListener proxy = tag instanceof ViewAnimationListener ? (ViewAnimationListener) tag
					: null;
			if (proxy != null) {
				proxy.onStart(view);
			}
		}

		@Override
		public void onEnd(View view) {
			if (wrapper.layerType > -1) {
				view.setLayerType(wrapper.layerType, null);
				wrapper.layerType = -1;
			}
			// On Jelly Bean and later the end work always runs; below it, the finished flag limits
			// it to the first end after each start.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
					|| !finished) {
				if (wrapper.endAction != null) {
					Runnable action = wrapper.endAction;
					wrapper.endAction = null;
					action.run();
				}
				Object tag = view.getTag(2113929216);
				ViewAnimationListener proxy = tag instanceof ViewAnimationListener ? (ViewAnimationListener) tag
						: null;
				if (proxy != null) {
					proxy.onEnd(view);
				}
				finished = true;
			}
		}

		@Override
		public void onCancel(View view) {
			// Cancel only reaches the tagged listener; the actions and the layer handling stay
			// with onStart and onEnd.
			Object tag = view.getTag(2113929216);
			ViewAnimationListener proxy = tag instanceof ViewAnimationListener ? (ViewAnimationListener) tag
					: null;
			if (proxy != null) {
				proxy.onCancel(view);
			}
		}

	}

}
