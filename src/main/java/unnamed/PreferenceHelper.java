package unnamed;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/** A fragment that shows a platform PreferenceScreen in a list. */
public final class PreferenceHelper extends MessagePart {
    public PreferenceManager manager;
    public PreferenceScreen screen;
    public ListView list;

    public PreferenceManager getPreferenceManager() {
        if (manager == null)
            manager = new PreferenceManager(requireActivity(), 100);
        return manager;
    }

    public View getContentView() {
        return list;
    }

    public PreferenceScreen getPreferenceScreen() {
        return screen;
    }

    public void setPreferenceScreen(PreferenceScreen screen) {
        this.screen = screen;
        if (list != null) screen.bind(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(inflater.getContext());
        if (screen != null) screen.bind(list);
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        list = null;
    }
}
