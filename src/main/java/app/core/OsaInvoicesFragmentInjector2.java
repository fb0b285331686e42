/*
 * Injects a ViewModelProvider.Factory into an OsaInvoicesFragment by assigning its factory field
 * directly, without checks.
 */
package app.core;

import nav.gov.hu.icon.ui.main.invoices.OsaInvoicesFragment;

public final class OsaInvoicesFragmentInjector2 {
    public static void injectFactory(OsaInvoicesFragment instance, androidx.lifecycle.ViewModelProvider.Factory factory) {
        instance.factory = factory;
    }
}
