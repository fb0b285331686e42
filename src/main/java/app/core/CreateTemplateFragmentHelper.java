/*
 * Injects a ViewModelProvider.Factory into a CreateTemplateFragment by writing its
 * viewModelFactory field directly.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

import nav.gov.hu.icon.ui.main.templates.create.CreateTemplateFragment;

public final class CreateTemplateFragmentHelper {
    public static void injectViewModelFactory(CreateTemplateFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
