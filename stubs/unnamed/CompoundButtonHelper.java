// Stand-in for appcompat's package-private AppCompatProgressBarHelper, which can't be had here: the platform ProgressBar already reads its own drawables.
package unnamed;

import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CompoundButtonHelper {
    public final ProgressBar view;

    public CompoundButtonHelper(ProgressBar view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }
}
