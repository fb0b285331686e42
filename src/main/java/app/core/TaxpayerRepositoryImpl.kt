package app.core

import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.request.TaxpayerRequest

/** The taxpayer registry's query, through the OSA service. */
class TaxpayerRepositoryImpl @Inject constructor(private val services: InvoiceApiService) : TaxpayerRepository {
    override fun fetchTaxpayer(request: TaxpayerRequest) = services.queryTaxpayer(request)
}
