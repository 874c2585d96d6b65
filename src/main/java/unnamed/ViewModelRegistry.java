/*
 * Finds view models in a ModelStore by string key and creates them through the Factory when the
 * store holds no instance of the requested type. getOrCreate derives the key from the class's
 * canonical name, while getOrCreateByKey accepts any key.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
public class ViewModelRegistry {
  public final ModelStore store;
  public final Factory factory;

  public ViewModelRegistry(ModelStore store, Factory factory) {
    this.factory = factory;
    this.store = store;
  }

  public interface Factory {
    <WG extends ViewModel> WG create(Class<WG> modelType);
  }

  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T getOrCreate(Class<T> modelType) {
    String name = modelType.getCanonicalName();
    if (name == null)
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");

    final String DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey";
    // For class com.example.MainModel the key is
    // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.MainModel".
    return getOrCreateByKey(DEFAULT_KEY + ":" + name, modelType);
  }

  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T getOrCreateByKey(String key, Class<T> modelType) {
    final ViewModel existing = store.get(key);
    // isInstance is false for null or another type, so either case creates a new model and stores
    // it under the same key.
    if (modelType.isInstance(existing))
      return (T)existing;

    final T vm = factory.create(modelType);
    store.put(key, vm);

    return vm;
  }
}
