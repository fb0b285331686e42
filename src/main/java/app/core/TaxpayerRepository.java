/*
 * Contract for fetching taxpayer data: a TaxpayerRequest goes in, and LiveData comes back that
 * carries a Resource wrapping the TaxpayerResponse.
 */
package app.core;

import androidx.lifecycle.LiveData;

import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.request.TaxpayerRequest;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerResponse;

public interface TaxpayerRepository {

    LiveData<Resource<TaxpayerResponse>> fetchTaxpayer(TaxpayerRequest request);

}
