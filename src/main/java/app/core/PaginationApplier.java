/*
 * Three-argument function that writes page parameters into an invoice-request query;
 * InvoiceRowDataSource passes the shared INSTANCE to its paged superclass.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryRequest;
import nav.gov.hu.icon.network.model.invoice.PaginationParams;

public final class PaginationApplier extends Lambda implements TernaryFunction {
    public static final PaginationApplier INSTANCE = new PaginationApplier();

    public PaginationApplier() {
        super(3);
    }

    public final InvoiceRequestQueryRequest applyPagination(InvoiceRequestQueryRequest request, int currentPage, int pageSize) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Mutates and returns the same request, replacing any earlier parameters; for example,
        // page 2 and size 20 give PaginationParams(2, 20).
        request.setPaginationParams(new PaginationParams(Integer.valueOf(currentPage), Integer.valueOf(pageSize)));
        return request;
    }

    @Override
    public Object invoke(Object request, Object currentPage, Object pageSize) {
        // The arguments are cast, so a non-Number page or size throws ClassCastException.
        return applyPagination((InvoiceRequestQueryRequest) request, ((Number) currentPage).intValue(), ((Number) pageSize).intValue());
    }
}
