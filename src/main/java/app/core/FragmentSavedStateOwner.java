/*
 * Serves a fragment as its lifecycle, view-model and saved-state owner. The ViewModelStore is
 * fixed at construction, while the LifecycleRegistry and SavedStateRegistryController are created
 * lazily by ensureInitialized, which each getter calls. handleLifecycleEvent, setCurrentState,
 * performRestore and performSave use those fields directly, so a getter or ensureInitialized must
 * run before any of them.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistry;

public class FragmentSavedStateOwner implements LifecycleOwnerLike, ResultProvider2 {

    public final ViewModelStore viewModelStore;
    public androidx.lifecycle.LifecycleRegistry lifecycleRegistry = null;
    public androidx.savedstate.SavedStateRegistryController savedStateRegistryController = null;

    public FragmentSavedStateOwner(Fragment fragment, ViewModelStore multicardLifecycleHolder) {
        this.viewModelStore = multicardLifecycleHolder;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // The store is already set; this call only makes sure the registries exist.
        ensureInitialized();
        return viewModelStore;
    }

    public void handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event event) {
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    public void ensureInitialized() {
        // Both objects are created together but only lifecycleRegistry is tested, so isInitialized
        // speaks for both.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
            savedStateRegistryController = androidx.savedstate.SavedStateRegistryController.create(this);
        }
    }

    public boolean isInitialized() {
        return lifecycleRegistry != null;
    }

    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        ensureInitialized();
        return lifecycleRegistry;
    }

    public void performRestore(Bundle bundle) {
        savedStateRegistryController.performRestore(bundle);
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return savedStateRegistryController.getSavedStateRegistry();
    }

    public void performSave(Bundle outBundle) {
        savedStateRegistryController.performSave(outBundle);
    }

    public void setCurrentState(androidx.lifecycle.Lifecycle.State state) {
        lifecycleRegistry.setCurrentState(state);
    }
}
