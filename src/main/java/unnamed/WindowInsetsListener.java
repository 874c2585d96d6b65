package unnamed;

import android.view.View;

/**
 * Callback that receives a view and a v9 value and returns a v9 value.
 */
public interface WindowInsetsListener {
    
    v9 onApplyWindowInsets(View view, v9 t);
}
