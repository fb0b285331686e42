/*
 * Keeps view models under string keys. A model replaced by put gets onCleared, and clear clears
 * every model. keys returns a copy, so iterating it is unaffected by later changes to the store.
 */
package app.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ViewModelStore {

    public final HashMap<String, ViewModel> map;

    public ViewModelStore() {
        map = new HashMap<>();
    }

    public final void put(String key, ViewModel viewModel) {
        // A replaced model gets onCleared; putting the same instance again clears it even though
        // it stays stored.
        final ViewModel oldViewModel = map.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }

    public final ViewModel get(String key) {
        return map.get(key);
    }

    public Set<String> keys() {
        return new HashSet<>(map.keySet());
    }

    /**
     * Clears internal storage and notifies ViewModels that they are no longer used.
     */
    public final void clear() {

        // Every model is cleared before the map is emptied.
        for (ViewModel vm : map.values()) {
            vm.clear();
        }

        map.clear();
    }
}
