/*
 * Writes the given ViewModelFactory straight into the fragment's factory field, replacing any
 * earlier value.
 */
package app.core;

import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.InputSelectorFragment;

public final class FragmentFieldSetter {

    public static void assign(InputSelectorFragment fragment, ViewModelFactory factory) {
        fragment.factory = factory;
    }
}
