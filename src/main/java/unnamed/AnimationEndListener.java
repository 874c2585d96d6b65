/*
 * Wraps an animation listener so that, after the wrapped listener has handled the end of an
 * animation, a PostAnimationRunnable is posted to the container to move the fragment on to its
 * next state.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

public class AnimationEndListener extends FragmentHostManager.AnimationListenerBase {

    public final FragmentHostManager manager;
    public final ViewGroup container;
    public final HostedFragment fragment;

    public AnimationEndListener(FragmentHostManager manager, Animation.AnimationListener listener, ViewGroup container, HostedFragment fragment) {
        super(listener);
        this.manager = manager;
        this.container = container;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        this.container.post(new PostAnimationRunnable(this));
    }
}
