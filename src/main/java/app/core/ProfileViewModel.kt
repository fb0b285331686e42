package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse

/** The issuer profile that the profile, QR, edit and sync screens share. */
class ProfileViewModel @Inject constructor(private val oszService: ExchangeServices) : ViewModel() {

    /** The latest issuer: from a load, or from a successful sync. */
    val responseLiveData = MediatorLiveData<Resource<IssuerResponse>>()

    private var issuerSource: LiveData<Resource<IssuerResponse>>? = null
    private var syncLiveData: LiveData<Resource<IssuerResponse>>? = null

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
        syncLiveData = oszService.syncIssuer().also { source ->
            responseLiveData.addSource(source) {
                if (it.state == ResourceStatus.SUCCESS) responseLiveData.value = it
            }
        }
    }

    fun syncResult(): LiveData<Resource<IssuerResponse>>? = syncLiveData
}
