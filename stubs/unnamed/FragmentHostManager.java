// Stand-in for the old support library's FragmentManagerImpl (state moves and its animation listener base), which can't be had here.
package unnamed;

import android.view.animation.Animation;

public class FragmentHostManager {
    public void moveToState(HostedFragment fragment, int newState, int transit, int transitionStyle, boolean keepActive) {
        fragment.state = newState;
    }

    /** Hands each animation callback on to the wrapped listener, if any. */
    public static class AnimationListenerBase implements Animation.AnimationListener {
        public final Animation.AnimationListener wrapped;

        public AnimationListenerBase(Animation.AnimationListener wrapped) {
            this.wrapped = wrapped;
        }

        @Override public void onAnimationStart(Animation animation) { if (wrapped != null) wrapped.onAnimationStart(animation); }

        @Override public void onAnimationEnd(Animation animation) { if (wrapped != null) wrapped.onAnimationEnd(animation); }

        @Override public void onAnimationRepeat(Animation animation) { if (wrapped != null) wrapped.onAnimationRepeat(animation); }
    }
}
