package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryRequest;
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryResponse;

public final class DataExchangeListFetcher extends FunctionReferenceImpl implements UnaryFunction<InvoiceRequestQueryRequest, LiveData<Resource<InvoiceRequestQueryResponse>>> {
    public DataExchangeListFetcher(InvoiceApiService invoiceApiService) {
        super(1, invoiceApiService, InvoiceApiService.class, "getDataExchangeList", "getDataExchangeList(Lnav/gov/hu/icon/network/model/invoice/InvoiceRequestQueryRequest;)Landroidx/lifecycle/LiveData;", 0);
    }

    @Override
    public final LiveData<Resource<InvoiceRequestQueryResponse>> invoke(InvoiceRequestQueryRequest p0) {
        Intrinsics.checkNotNullParameter(p0, "");
        return ((InvoiceApiService) this.receiver).getDataExchangeList(p0);
    }
}
