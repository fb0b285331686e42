package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import nav.gov.hu.icon.network.model.common.Context;
import nav.gov.hu.icon.network.model.osa.details.invoiceline.InvoiceLineRequest;
import nav.gov.hu.icon.network.model.osa.details.invoiceline.QueryParams;
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v1.InvoiceLineResponseV1;
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v2.InvoiceLineResponseV2;
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v3.InvoiceLineResponseV3;
import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceDirection;
import nav.gov.hu.icon.network.model.osa.invoices.request.PaginationParams;

/**
 * Queries invoice lines through three API versions that share one request shape.
 */
public final class InvoiceLineRepository extends androidx.lifecycle.ViewModel {

    /**
     * The service for invoices.
     */
    public final InvoiceApiService services;

    /**
     * Constructs a new [InvoiceLineRepository] instance with the provided [InvoiceApiService].
     *
     * @param invoiceApiService The service for invoices.
     */
    @javax.inject.Inject
    public InvoiceLineRepository(InvoiceApiService invoiceApiService) {
        super();
        // A null service is rejected at construction and reported under the name "services".
        Intrinsics.checkNotNullParameter(invoiceApiService, "services");
        this.services = invoiceApiService;
    }

    /**
     * Fetches the invoice lines with the specified [masterId] and [invoiceDirection] for API version 1.
     */
    public final LiveData<Resource<InvoiceLineResponseV1>> fetchInvoiceLinesV1(String masterId, InvoiceDirection invoiceDirection) {
        // A null masterId or invoiceDirection fails here, before any request is built.
        Intrinsics.checkNotNullParameter(masterId, "masterId");
        Intrinsics.checkNotNullParameter(invoiceDirection, "invoiceDirection");
        // All three fetch methods build identical requests; only the endpoint and the response
        // type differ. Keep the pagination values, the Context arguments and the trailing
        // arguments the same across all three.
        return this.services.queryInvoiceLineV1(new InvoiceLineRequest(new PaginationParams(1, 100), new QueryParams(masterId, invoiceDirection), new Context(), null));
    }

    /**
     * Fetches the invoice lines with the specified [masterId] and [invoiceDirection] for API version 2.
     */
    public final LiveData<Resource<InvoiceLineResponseV2>> fetchInvoiceLinesV2(String masterId, InvoiceDirection invoiceDirection) {
        Intrinsics.checkNotNullParameter(masterId, "masterId");
        Intrinsics.checkNotNullParameter(invoiceDirection, "invoiceDirection");
        // This request must stay identical to the V1 and V3 requests.
        return this.services.queryInvoiceLineV2(new InvoiceLineRequest(new PaginationParams(1, 100), new QueryParams(masterId, invoiceDirection), new Context(), null));
    }

    /**
     * Fetches the invoice lines with the specified [masterId] and [invoiceDirection] for API version 3.
     */
    public final LiveData<Resource<InvoiceLineResponseV3>> fetchInvoiceLinesV3(String masterId, InvoiceDirection invoiceDirection) {
        Intrinsics.checkNotNullParameter(masterId, "masterId");
        Intrinsics.checkNotNullParameter(invoiceDirection, "invoiceDirection");
        // This request must stay identical to the V1 and V2 requests.
        return this.services.queryInvoiceLineV3(new InvoiceLineRequest(new PaginationParams(1, 100), new QueryParams(masterId, invoiceDirection), new Context(), null));
    }
}
