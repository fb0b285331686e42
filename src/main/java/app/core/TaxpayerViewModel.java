/*
 * View model that looks up a taxpayer by tax number through the injected InvoiceApiService. It
 * returns the service's answer as LiveData wrapped in Resource.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import nav.gov.hu.icon.network.model.common.Context;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.request.TaxpayerRequest;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerResponse;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class TaxpayerViewModel extends BaseViewModel {
    @NotNull
    public final InvoiceApiService services;

    /**
     * Created by the dependency injector, which supplies the service; a null service fails at
     * once.
     */
    @Inject
    public TaxpayerViewModel(@NotNull InvoiceApiService services) {
        Intrinsics.checkNotNullParameter(services, "services");
        this.services = services;
    }

    @NotNull
    public final LiveData<Resource<TaxpayerResponse>> fetchTaxpayer(@NotNull String taxNumber) {
        Intrinsics.checkNotNullParameter(taxNumber, "taxNumber");
        InvoiceApiService services = this.services;
        // Context with all of its default values
        Context context = new Context();
        // Each call builds a fresh request with a fresh Context and issues its own query through
        // queryTaxpayer.
        return services.queryTaxpayer((TaxpayerRequest) (new TaxpayerRequest(context, taxNumber)));
    }
}
