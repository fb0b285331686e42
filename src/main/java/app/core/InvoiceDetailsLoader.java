/*
 * Loads the details of one invoice row and opens the details screen for it. load picks a version
 * from the prefix of the row's original request version. It then asks the view model for that
 * version's details by master id and observes the result on the fragment's view lifecycle. Each
 * result goes through the fragment's network resource handler, whose success callback passes the
 * response to the handler for that version. A handler shows a long snackbar on a null response;
 * otherwise it builds a UI model from the context, row, version, direction and response, and
 * navigates to the details screen with it.
 */
package app.core;

import androidx.fragment.app.Fragment;

import hu.gov.nav.szamlazo.R;
import nav.gov.hu.icon.network.model.osa.details.v1.InvoiceResultResponseV1;
import nav.gov.hu.icon.network.model.osa.details.v2.InvoiceResultResponseV2;
import nav.gov.hu.icon.network.model.osa.details.v3.InvoiceResultResponseV3;
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceDigestRequestRowItem;
import nav.gov.hu.icon.ui.main.invoices.InvoiceVersion;
import nav.gov.hu.icon.ui.main.invoices.details.model.OsaInvoiceDetailsUiModel;
import kotlin.Unit;

public final class InvoiceDetailsLoader {

    /**
     * Supplies the view lifecycle owner, context, strings, snackbars and navigation; load must run
     * while the fragment has a view, because getViewLifecycleOwner throws when there is none.
     */
    public final Fragment fragment;
    public final InvoicesViewModel viewModel;
    public final InvoiceDigestRequestRowItem invoicesItem;

    public InvoiceDetailsLoader(
            Fragment fragment,
            InvoicesViewModel viewModel,
            InvoiceDigestRequestRowItem invoicesItem
    ) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.invoicesItem = invoicesItem;
    }

    public final void load() {

        final String originalRequestVersion = this.invoicesItem.getOriginalRequestVersion();
        // With no version on the row nothing is requested and no message is shown.
        if (originalRequestVersion == null) return;

        InvoiceVersion invoiceVersion;

        // Unrecognised version prefixes fall back to V1.
        if (originalRequestVersion.startsWith("1.")) {
            invoiceVersion = InvoiceVersion.V1;
        } else if (originalRequestVersion.startsWith("2.")) {
            invoiceVersion = InvoiceVersion.V2;
        } else if (originalRequestVersion.startsWith("3.")) {
            invoiceVersion = InvoiceVersion.V3;
        } else {
            invoiceVersion = InvoiceVersion.V1;
        }

        // invoiceVersion can only be V1, V2 or V3 here, so the default branch is reached only by
        // V3.
        switch (invoiceVersion) {
            case V1:
                // The observer is tied to the view lifecycle owner, and each call to load
                // registers another one.
                viewModel.getInvoiceDetailsV1(invoicesItem.getInvoiceMasterId())
                        .observe(fragment.getViewLifecycleOwner(), resource ->
                                FragmentExtensionsKt.handleNetworkResource(fragment, resource, false, null, null, response -> {
                                    // The cast relies on the success callback receiving the V1
                                    // response type requested above.
                                    handleV1Result(invoiceVersion, (InvoiceResultResponseV1) response);
                                    return Unit.INSTANCE;
                                })
                        );
                break;
            case V2:
                viewModel.getInvoiceDetailsV2(invoicesItem.getInvoiceMasterId())
                        .observe(fragment.getViewLifecycleOwner(), resource ->
                                FragmentExtensionsKt.handleNetworkResource(fragment, resource, false, null, null, response -> {
                                    handleV2Result(invoiceVersion, (InvoiceResultResponseV2) response);
                                    return Unit.INSTANCE;
                                })
                        );
                break;
            default:
                viewModel.getInvoiceDetailsV3(invoicesItem.getInvoiceMasterId())
                        .observe(fragment.getViewLifecycleOwner(), resource ->
                                FragmentExtensionsKt.handleNetworkResource(fragment, resource, false, null, null, response -> {
                                    handleV3Result(invoiceVersion, (InvoiceResultResponseV3) response);
                                    return Unit.INSTANCE;
                                })
                        );
                break;
        }
    }

    /**
     * Stops with the same unsuccessful-operation snackbar in either failure case: a null response
     * or a null model.
     */
    private void handleV1Result(InvoiceVersion invoiceVersion, InvoiceResultResponseV1 invoiceResponse) {
        if (invoiceResponse == null) {
            String message = fragment.getString(R.string.lbl_unsuccessful_operation);
            FragmentExtensionsKt.showSnackbarMessage(fragment, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG);
            return;
        }

        final OsaInvoiceDetailsUiModel currentInvoice = OsaInvoiceDetailsUiModel.Companion.fromV1Response(
                fragment.requireContext(), invoicesItem, invoiceVersion, viewModel.getDirection(), invoiceResponse
        );

        // A model that cannot be built is reported exactly like a missing response.
        if (currentInvoice == null) {
            String message = fragment.getString(R.string.lbl_unsuccessful_operation);
            FragmentExtensionsKt.showSnackbarMessage(fragment, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG);
            return;
        }

        // Navigation happens only after both null checks pass.
        FragmentExtensionsKt.navigateWithDirections(fragment, OsaInvoiceNavDirections.FACTORY.showInvoiceDetails(currentInvoice));
    }

    /**
     * Follows the V1 flow for the V2 response type, building the model with fromV2Response.
     */
    private void handleV2Result(InvoiceVersion invoiceVersion, InvoiceResultResponseV2 invoiceResponse) {
        if (invoiceResponse == null) {
            String message = fragment.getString(R.string.lbl_unsuccessful_operation);
            FragmentExtensionsKt.showSnackbarMessage(fragment, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG);
            return;
        }

        final OsaInvoiceDetailsUiModel currentInvoice = OsaInvoiceDetailsUiModel.Companion.fromV2Response(
                fragment.requireContext(), invoicesItem, invoiceVersion, viewModel.getDirection(), invoiceResponse
        );

        FragmentExtensionsKt.navigateWithDirections(fragment, OsaInvoiceNavDirections.FACTORY.showInvoiceDetails(currentInvoice));
    }

    /**
     * Follows the V1 flow for the V3 response type, building the model with fromV3Response.
     */
    private void handleV3Result(InvoiceVersion invoiceVersion, InvoiceResultResponseV3 invoiceResponse) {
        if (invoiceResponse == null) {
            String message = fragment.getString(R.string.lbl_unsuccessful_operation);
            FragmentExtensionsKt.showSnackbarMessage(fragment, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG);
            return;
        }

        final OsaInvoiceDetailsUiModel currentInvoice = OsaInvoiceDetailsUiModel.Companion.fromV3Response(
                fragment.requireContext(), invoicesItem, invoiceVersion, viewModel.getDirection(), invoiceResponse
        );

        FragmentExtensionsKt.navigateWithDirections(fragment, OsaInvoiceNavDirections.FACTORY.showInvoiceDetails(currentInvoice));
    }
}
