/*
 * Members-injection helper that writes the given ViewModelProvider.Factory into the fragment's
 * factory field, with no checks on either argument.
 */
package app.core;

import nav.gov.hu.icon.ui.main.createInvoice.partner.CreateInvoicePartnerFragment;

public final class CreateInvoicePartnerBinder {
    public static void injectViewModelFactory(CreateInvoicePartnerFragment createInvoicePartnerFragment, androidx.lifecycle.ViewModelProvider.Factory factory) {
        createInvoicePartnerFragment.factory = factory;
    }
}
