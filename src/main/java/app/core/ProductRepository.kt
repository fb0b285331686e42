/*
 * Declares the product data operations. Every method except loadProducts returns LiveData of
 * Resource for the caller to observe.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import nav.gov.hu.icon.network.model.osz.product.ProductResponse
import nav.gov.hu.icon.network.model.osz.products.create.CreateProductRequest
import nav.gov.hu.icon.network.model.osz.products.modify.ModifyProductRequest
import nav.gov.hu.icon.network.model.osz.products.request.ProductsRequest
import nav.gov.hu.icon.network.model.osz.products.response.ProductsResponse

/**
 * The taxpayer's products as the product screens load and change them; loadProducts answers
 * through the getProducts source.
 */
interface ProductRepository {
    fun loadProducts(request: ProductsRequest)

    /**
     * The result is typed as MediatorLiveData, a mutable type, so a caller can add sources to it
     * as well as observe it.
     */
    fun getProducts(): MediatorLiveData<Resource<ProductsResponse>>

    fun getProduct(productId: String): LiveData<Resource<ProductResponse>>

    fun createProduct(request: CreateProductRequest): LiveData<Resource<ProductResponse>>

    fun modifyProduct(productId: String, request: ModifyProductRequest): LiveData<Resource<ProductResponse>>

    /**
     * Void carries no data, so the caller learns whether the delete worked only from the
     * Resource's state.
     */
    fun deleteProduct(productId: String): LiveData<Resource<Void>>
}
