package app.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistry;

public class FragmentSavedStateOwner implements LifecycleOwnerLike, ResultProvider2 {

    public final ViewModelStore viewModelStore;
    public androidx.lifecycle.f lifecycleRegistry = null;
    public androidx.savedstate.a savedStateRegistryController = null;

    public FragmentSavedStateOwner(Fragment fragment, ViewModelStore multicardLifecycleHolder) {
        this.viewModelStore = multicardLifecycleHolder;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        ensureInitialized();
        return viewModelStore;
    }

    public void handleLifecycleEvent(androidx.lifecycle.d.b event) {
        // Uses the registry without calling ensureInitialized, so a getter or ensureInitialized
        // must run first.
        lifecycleRegistry.h(event);
    }

    public void ensureInitialized() {
        // Both fields are created together, so testing one of them is enough for isInitialized.
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new androidx.lifecycle.f(this);
            savedStateRegistryController = androidx.savedstate.a.a(this);
        }
    }

    public boolean isInitialized() {
        return lifecycleRegistry != null;
    }

    @Override
    public androidx.lifecycle.d getLifecycle() {
        ensureInitialized();
        return lifecycleRegistry;
    }

    public void performRestore(Bundle bundle) {
        // As with handleLifecycleEvent, this needs the controller to exist already. performSave
        // has the same requirement.
        savedStateRegistryController.c(bundle);
    }

    @Override
    public SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return savedStateRegistryController.b();
    }

    public void performSave(Bundle outBundle) {
        savedStateRegistryController.d(outBundle);
    }

    public void setCurrentState(androidx.lifecycle.d.c state) {
        lifecycleRegistry.o(state);
    }
}
