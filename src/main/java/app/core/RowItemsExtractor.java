/*
 * One-argument function that pulls the row list out of an invoice-request query response;
 * InvoiceRowDataSource passes the shared INSTANCE to its paged superclass.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.List;

import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryResponse;
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestRowItem;
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestRowList;

public final class RowItemsExtractor extends Lambda<List<? extends InvoiceRequestRowItem>> implements UnaryFunction<InvoiceRequestQueryResponse, List<? extends InvoiceRequestRowItem>> {
    public static final RowItemsExtractor INSTANCE = new RowItemsExtractor();

    public RowItemsExtractor() {
        super(1);
    }

    @Override
    public final List<InvoiceRequestRowItem> invoke(InvoiceRequestQueryResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        InvoiceRequestRowList invoiceRequestRowList = response.getInvoiceRequestRowList();
        // Returns null, not an empty list, when the response has no row list; otherwise it returns
        // getInvoiceRequestRow's result as is.
        return invoiceRequestRowList == null ? null : invoiceRequestRowList.getInvoiceRequestRow();
    }
}
