// Stand-in for androidx.lifecycle.ViewModelStore, whose get/put are package-private: view models by key.
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class ModelStore {
    public final HashMap<String, ViewModel> map = new HashMap<>();

    public ViewModel get(String key) { return map.get(key); }

    public void put(String key, ViewModel model) { map.put(key, model); }
}
