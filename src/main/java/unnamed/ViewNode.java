/*
 * Node that wraps a View, with its enabled flag and its parent node.
 */
package unnamed;

import android.view.View;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ViewNode {
   boolean isEnabled();

   ViewNode getParent();

   View getView();
}
