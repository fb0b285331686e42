package app.core

import androidx.lifecycle.LiveData
import nav.gov.hu.icon.network.model.news.NewsByIdResponse
import nav.gov.hu.icon.network.model.news.NewsResponse
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse
import nav.gov.hu.icon.network.model.osz.product.ProductDeleteRequest
import nav.gov.hu.icon.network.model.osz.product.ProductResponse
import nav.gov.hu.icon.network.model.osz.products.create.CreateProductRequest
import nav.gov.hu.icon.network.model.osz.products.modify.ModifyProductRequest
import nav.gov.hu.icon.network.model.osz.products.request.ProductsRequest
import nav.gov.hu.icon.network.model.osz.products.response.ProductsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The online-invoicing (OSZ) backend service, which the app also calls ApiServices and OszService;
 * its calls are added here as the screens that make them come into the build.
 */
interface ExchangeServices {
    @GET("/mobile/oszInvoiceService/issuer")
    fun getIssuer(): LiveData<Resource<IssuerResponse>>

    /** Takes the issuer's data over from the tax authority's taxpayer record. */
    @POST("/mobile/oszInvoiceService/issuer/sync")
    fun syncIssuer(): LiveData<Resource<IssuerResponse>>

    /** One page of the news, newest first; pages count from 1. */
    @GET("/mobile/oszInvoiceService/news")
    fun getNews(@Query("page") page: Int, @Query("size") size: Int): LiveData<Resource<NewsResponse>>

    @GET("/mobile/oszInvoiceService/news/{id}")
    fun getNewsById(@Path("id") id: String): LiveData<Resource<NewsByIdResponse>>

    /** One page of the taxpayer's products that match the request's filters, in its order. */
    @POST("/mobile/oszInvoiceService/products/query")
    fun getProducts(@Body request: ProductsRequest): LiveData<Resource<ProductsResponse>>

    @GET("/mobile/oszInvoiceService/products/{productId}")
    fun getProduct(@Path("productId") productId: String): LiveData<Resource<ProductResponse>>

    @POST("/mobile/oszInvoiceService/products")
    fun createProduct(@Body request: CreateProductRequest): LiveData<Resource<ProductResponse>>

    @PUT("/mobile/oszInvoiceService/products/{productId}")
    fun modifyProduct(
        @Path("productId") productId: String,
        @Body request: ModifyProductRequest
    ): LiveData<Resource<ProductResponse>>

    /** Deletes the products of the request's id list. */
    @HTTP(method = "DELETE", path = "/mobile/oszInvoiceService/products", hasBody = true)
    fun deleteProduct(@Body request: ProductDeleteRequest): LiveData<Resource<Void>>
}
