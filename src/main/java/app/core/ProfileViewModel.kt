package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryRequest
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryResponse
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerRequest
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse
import nav.gov.hu.icon.ui.main.createInvoice.Country

/** The issuer profile that the profile, QR, edit and sync screens share. */
class ProfileViewModel @Inject constructor(
    private val oszService: ExchangeServices,
    private val addressRepository: AddressRepository,
) : ViewModel() {

    /** The latest issuer: from a load, or from a successful sync. */
    val responseLiveData = MediatorLiveData<Resource<IssuerResponse>>()

    private var issuerSource: LiveData<Resource<IssuerResponse>>? = null
    private var syncLiveData: LiveData<Resource<IssuerResponse>>? = null
    private var submitLiveData: LiveData<Resource<IssuerResponse>>? = null

    /** Loads the issuer on first use. */
    fun issuerResource(): LiveData<Resource<IssuerResponse>> {
        if (issuerSource == null) loadIssuer()
        return responseLiveData
    }

    fun loadIssuer() {
        issuerSource?.let { responseLiveData.removeSource(it) }
        issuerSource = oszService.getIssuer().also { source ->
            responseLiveData.addSource(source) { responseLiveData.value = it }
        }
    }

    fun sync() {
        syncLiveData?.let { responseLiveData.removeSource(it) }
        syncLiveData = oszService.syncIssuer().also { source ->
            responseLiveData.addSource(source) {
                if (it.state == ResourceStatus.SUCCESS) responseLiveData.value = it
            }
        }
    }

    fun syncResult(): LiveData<Resource<IssuerResponse>>? = syncLiveData

    /** Stores the edited issuer; once stored, it is the latest issuer too. */
    fun submitIssuer(request: IssuerRequest): LiveData<Resource<IssuerResponse>> =
        oszService.modifyIssuer(request).map {
            if (it.state == ResourceStatus.SUCCESS) responseLiveData.value = it
            it
        }.also { submitLiveData = it }

    /** Drops the finished submit. */
    fun reset() {
        submitLiveData = null
    }

    /** The cities of a zip code in the country. */
    fun queryCities(zipCode: String, country: Country): LiveData<Resource<CityQueryResponse>> =
        addressRepository.queryCities(CityQueryRequest(countryCode = country.name, zipCode = zipCode))
}
