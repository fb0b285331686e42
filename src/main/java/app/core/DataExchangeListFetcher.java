/*
 * Adapts InvoiceApiService into a one-argument function: each call forwards an invoice-request
 * query to queryInvoiceRequests and returns the LiveData resource that call produces.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryRequest;
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryResponse;

public final class DataExchangeListFetcher implements UnaryFunction<InvoiceRequestQueryRequest, LiveData<Resource<InvoiceRequestQueryResponse>>> {
    /**
     * Stored as Object and cast back to InvoiceApiService on every invoke.
     */
    private final Object receiver;

    public DataExchangeListFetcher(InvoiceApiService invoiceApiService) {
        this.receiver = invoiceApiService;
    }

    @Override
    public final LiveData<Resource<InvoiceRequestQueryResponse>> invoke(InvoiceRequestQueryRequest p0) {
        Intrinsics.checkNotNullParameter(p0, "");
        return ((InvoiceApiService) this.receiver).queryInvoiceRequests(p0);
    }
}
