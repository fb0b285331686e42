/*
 * Assigns the given ViewModelProvider factory to the success fragment's factory field. It replaces
 * any earlier value and does no null check.
 */
package app.core;

import nav.gov.hu.icon.ui.main.createInvoice.summary.SuccessfulInvoiceCreationFragment;

public final class SuccessfulInvoiceCreationFragmentInjector {

    public static void injectFactory(SuccessfulInvoiceCreationFragment successfulInvoiceCreationFragment, androidx.lifecycle.ViewModelProvider.Factory factory) {
        successfulInvoiceCreationFragment.factory = factory;
    }
}
