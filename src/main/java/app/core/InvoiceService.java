/*
 * Declares the invoice operations the app can request: clearing drafts, listing invoices, reading
 * the invoice pad and issuer, checking a prepayment invoice, checking whether an invoice exists,
 * and creating or modifying an invoice by id. Each returns LiveData wrapping a Resource, so
 * callers observe the outcome instead of waiting for it, and operations with no payload use
 * EmptyResult.
 */
package app.core;

import androidx.lifecycle.LiveData;

import nav.gov.hu.icon.network.model.osz.create.CreateInvoiceRequest;
import nav.gov.hu.icon.network.model.osz.create.PrepaymentInvoiceCheckRequest;
import nav.gov.hu.icon.network.model.osz.create.response.CreateInvoiceResponse;
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadResponse;
import nav.gov.hu.icon.network.model.osz.invoices.request.InvoicesRequest;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesResponse;
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse;
import nav.gov.hu.icon.network.model.osz.nav.InvoiceExistenceResponse;

public interface InvoiceService {
    LiveData<Resource<EmptyResult>> clearDrafts();
    LiveData<Resource<InvoicesResponse>> getInvoices(InvoicesRequest request);
    LiveData<Resource<InvoicePadResponse>> getInvoicePad();
    LiveData<Resource<IssuerResponse>> getIssuer();
    LiveData<Resource<EmptyResult>> checkPrepaymentInvoice(PrepaymentInvoiceCheckRequest request);
    LiveData<Resource<CreateInvoiceResponse>> createInvoice(String invoiceId, CreateInvoiceRequest request);
    LiveData<Resource<InvoiceExistenceResponse>> checkInvoiceExistence(String invoiceId);
    LiveData<Resource<EmptyResult>> modifyInvoice(String invoiceId, CreateInvoiceRequest request);
}
