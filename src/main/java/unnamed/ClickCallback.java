package unnamed;

import android.view.View;

/** Click listener for code that needs no view: override onClick() or onClicked(). */
public abstract class ClickCallback implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        onClick();
    }

    public void onClick() {
        onClicked();
    }

    public void onClicked() {
    }
}
