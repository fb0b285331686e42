package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.partners.request.PartnersRequest
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse
import nav.gov.hu.icon.ui.main.osz_invoices.filter.partner.InvoicePartnerUiModel

/**
 * The partner picked for an invoice list's filter (the invoice screens name it PartnerViewModel):
 * the picker publishes it tagged with the request that opened it, and the screen that asked for it
 * reads it from the same value.
 */
class InvoicePartnerViewModel @Inject constructor(private val services: ExchangeServices) : ViewModel() {
    val selectedPartner = MutableLiveData<InvoicePartnerUiModel?>()

    fun getPartnerEvents(): MutableLiveData<InvoicePartnerUiModel?> = selectedPartner

    fun loadPartners(request: PartnersRequest): LiveData<Resource<PartnersResponse>> = services.queryPartners(request)
}
