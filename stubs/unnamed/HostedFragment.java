// Stand-in for the old support library's internal Fragment state (what FragmentManagerImpl animates), which can't be had here.
package unnamed;

import android.view.View;

public class HostedFragment {
    public int state;
    public int stateAfterAnimating;
    public View animatingAway;

    public View getAnimatingAway() { return animatingAway; }

    public void setAnimatingAway(View view) { animatingAway = view; }

    public int getStateAfterAnimating() { return stateAfterAnimating; }
}
