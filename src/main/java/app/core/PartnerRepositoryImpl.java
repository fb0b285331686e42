/*
 * Implements the partner API by forwarding each call to the injected ExchangeServices. Listing
 * goes to queryPartners, lookup by id to getPartner, creation to savePartner and update to
 * updatePartner. Every method first rejects null arguments through Kotlin's parameter checks, so a
 * null fails before any service call. Results are the LiveData of Resource exactly as the service
 * returns it, with no caching or mapping added here.
 */
package app.core;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import nav.gov.hu.icon.network.model.osz.partner.response.PartnerRequest;
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerResponse;
import nav.gov.hu.icon.network.model.osz.partners.request.PartnersRequest;
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse;

public final class PartnerRepositoryImpl implements PartnerApi {
    public final ExchangeServices oszService;

    /**
     * Receives the service by constructor injection; a null service throws immediately.
     */
    @Inject
    public PartnerRepositoryImpl(ExchangeServices exchangeServices) {
        Intrinsics.checkNotNullParameter(exchangeServices, "oszService");
        this.oszService = exchangeServices;
    }

    @Override
    public LiveData<Resource<PartnersResponse>> getPartners(PartnersRequest partnersRequest) {
        Intrinsics.checkNotNullParameter(partnersRequest, "request");
        return this.oszService.queryPartners(partnersRequest);
    }

    @Override
    public LiveData<Resource<PartnerResponse>> updatePartner(String str, PartnerRequest partnerRequest) {
        Intrinsics.checkNotNullParameter(str, "partnerId");
        Intrinsics.checkNotNullParameter(partnerRequest, "request");
        return this.oszService.updatePartner(str, partnerRequest);
    }

    @Override
    public LiveData<Resource<PartnerResponse>> getPartnerById(String str) {
        Intrinsics.checkNotNullParameter(str, "partnerId");
        return this.oszService.getPartner(str);
    }

    @Override
    public LiveData<Resource<PartnerResponse>> createPartner(PartnerRequest partnerRequest) {
        Intrinsics.checkNotNullParameter(partnerRequest, "request");
        return this.oszService.savePartner(partnerRequest);
    }
}
