/*
 * Declares the partner operations: listing, fetching by id, creating and updating. Each returns
 * LiveData of a Resource that wraps the partner or partners response, and the fetch and update
 * methods take the partner id as a String.
 */
package app.core;

import androidx.lifecycle.LiveData;

import nav.gov.hu.icon.network.model.osz.partner.response.PartnerRequest;
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerResponse;
import nav.gov.hu.icon.network.model.osz.partners.request.PartnersRequest;
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse;

public interface PartnerApi {

    LiveData<Resource<PartnersResponse>> getPartners(PartnersRequest body);

    LiveData<Resource<PartnerResponse>> updatePartner(String id, PartnerRequest request);

    LiveData<Resource<PartnerResponse>> getPartnerById(String id);

    LiveData<Resource<PartnerResponse>> createPartner(PartnerRequest body);
}
