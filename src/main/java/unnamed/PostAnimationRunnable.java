/*
 * Finishes a fragment's exit animation: if the fragment is still marked as animating away, the
 * mark is cleared and the fragment is moved to the state stored for after the animation.
 */
package unnamed;

public class PostAnimationRunnable implements Runnable {

    public final AnimationEndListener owner;

    public PostAnimationRunnable(AnimationEndListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Once the mark is cleared, any later run of this check does nothing, so the state move
        // happens at most once per mark.
        if (this.owner.fragment.getAnimatingAway() != null) {
            this.owner.fragment.setAnimatingAway(null);
            FragmentHostManager fragmentManager = this.owner.manager;
            HostedFragment fragment = this.owner.fragment;
            fragmentManager.moveToState(fragment, fragment.getStateAfterAnimating(), 0, 0, false);
        }
    }
}
