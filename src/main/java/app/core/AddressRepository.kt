package app.core

import androidx.lifecycle.LiveData
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryRequest
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryResponse

/** The address lookups of the partner and profile forms, through the online-invoicing service. */
class AddressRepository @Inject constructor(private val oszService: ExchangeServices) {
    fun queryCities(request: CityQueryRequest): LiveData<Resource<CityQueryResponse>> =
        oszService.queryCities(request)
}
