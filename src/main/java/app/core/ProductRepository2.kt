/*
 * Serves product data from ExchangeServices as LiveData of Resource. Single-product reads, create,
 * modify and delete are passed straight through. The product list goes through one long-lived
 * MediatorLiveData: loadProducts detaches the previous service source, requests a new one and
 * attaches it. Observers of getProducts therefore receive only the latest request's results.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.osz.product.ProductDeleteRequest
import nav.gov.hu.icon.network.model.osz.product.ProductResponse
import nav.gov.hu.icon.network.model.osz.products.create.CreateProductRequest
import nav.gov.hu.icon.network.model.osz.products.modify.ModifyProductRequest
import nav.gov.hu.icon.network.model.osz.products.request.ProductsRequest
import nav.gov.hu.icon.network.model.osz.products.response.ProductsResponse
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency

class ProductRepository2
@Inject
constructor(private val oszService: ExchangeServices) : ProductRepository {

    // This same instance is returned to every caller of getProducts, so observers stay attached
    // across reloads.
    private val productsMediator = MediatorLiveData<Resource<ProductsResponse>>()

    // Holds the source attached to the mediator so the next load can remove it.
    private var currentSource: LiveData<Resource<ProductsResponse>>? = null

    override fun loadProducts(request: ProductsRequest) {

            // Removing the old source first stops a late answer to an earlier request from
            // overwriting the newer list.
            currentSource?.let { productsMediator.removeSource(it) }

            currentSource = oszService.getProducts(request.withCurrencyFilter())

            currentSource?.let {
                productsMediator.addSource(it) { productsMediator.value = it }
            }

    }

    override fun getProduct(productId: String): LiveData<Resource<ProductResponse>> {
        return oszService.getProduct(productId)
    }

    override fun getProducts(): MediatorLiveData<Resource<ProductsResponse>> {
        return productsMediator
    }

    override fun createProduct(request: CreateProductRequest): LiveData<Resource<ProductResponse>> =
        oszService.createProduct(request)

    override fun modifyProduct(
        productId: String,
        request: ModifyProductRequest
    ): LiveData<Resource<ProductResponse>> {
        return oszService.modifyProduct(productId, request)
    }

    override fun deleteProduct(productId: String): LiveData<Resource<Void>> {
        // A single id is wrapped in a list together with a new Context.
        val request = ProductDeleteRequest(Context(), listOf(productId))
        return oszService.deleteProduct(request)
    }

    // apply changes the caller's request object itself. A currency of NONE is replaced by null
    // before the request is sent.
    private fun ProductsRequest.withCurrencyFilter() = apply {
        if (productQueryFilters.currency == InvoiceCurrency.NONE) {
            productQueryFilters = productQueryFilters.copy(currency = null)
        }
    }
}
