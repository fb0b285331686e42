/*
 * Implements InvoiceService by forwarding each call unchanged to the injected ExchangeServices and
 * returning the LiveData it produces, with no caching, retry or mapping in between. Non-null
 * parameters are checked first, so a null argument fails here before any service call is made.
 * Each result type is wrapped in Resource, and calls with nothing to return use EmptyResult.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import javax.inject.Inject;

import nav.gov.hu.icon.network.model.osz.create.CreateInvoiceRequest;
import nav.gov.hu.icon.network.model.osz.create.PrepaymentInvoiceCheckRequest;
import nav.gov.hu.icon.network.model.osz.create.response.CreateInvoiceResponse;
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadResponse;
import nav.gov.hu.icon.network.model.osz.invoices.request.InvoicesRequest;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesResponse;
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse;
import nav.gov.hu.icon.network.model.osz.nav.InvoiceExistenceResponse;

public final class InvoiceRepository implements InvoiceService {

    /**
     * The only state; it is set once by the constructor and used by every method.
     */
    public final ExchangeServices oszService;

    /**
     * Marked for injection, so the dependency-injection container supplies the ExchangeServices
     * instance.
     */
    @Inject
    public InvoiceRepository(ExchangeServices oszService) {
        Intrinsics.checkNotNullParameter(oszService, "oszService");
        this.oszService = oszService;
    }

    @Override
    public LiveData<Resource<InvoicesResponse>> getInvoices(InvoicesRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return this.oszService.getInvoices(request);
    }

    @Override
    public LiveData<Resource<EmptyResult>> modifyInvoice(String invoicePadId, CreateInvoiceRequest request) {
        Intrinsics.checkNotNullParameter(invoicePadId, "");
        Intrinsics.checkNotNullParameter(request, "request");
        // Neither the pad id nor the request is validated here beyond the null checks.
        return this.oszService.modifyInvoice(invoicePadId, request);
    }

    @Override
    public LiveData<Resource<InvoiceExistenceResponse>> checkInvoiceExistence(String invoiceNumber) {
        Intrinsics.checkNotNullParameter(invoiceNumber, "invoiceNumber");
        return this.oszService.checkInvoiceExistence(invoiceNumber);
    }

    /**
     * Takes no arguments, so nothing is checked before delegating.
     */
    @Override
    public LiveData<Resource<EmptyResult>> clearDrafts() {
        return this.oszService.clearDrafts();
    }

    @Override
    public LiveData<Resource<InvoicePadResponse>> getInvoicePad() {
        return this.oszService.getInvoicePad();
    }

    @Override
    public LiveData<Resource<EmptyResult>> checkPrepaymentInvoice(PrepaymentInvoiceCheckRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return this.oszService.checkPrepaymentInvoice(request);
    }

    /**
     * Takes the same arguments as modifyInvoice, but the LiveData carries a CreateInvoiceResponse
     * instead of EmptyResult.
     */
    @Override
    public LiveData<Resource<CreateInvoiceResponse>> createInvoice(String invoicePadId, CreateInvoiceRequest request) {
        Intrinsics.checkNotNullParameter(invoicePadId, "");
        Intrinsics.checkNotNullParameter(request, "request");
        return this.oszService.createInvoice(invoicePadId, request);
    }

    @Override
    public LiveData<Resource<IssuerResponse>> getIssuer() {
        return this.oszService.getIssuer();
    }
}
