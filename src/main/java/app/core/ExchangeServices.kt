package app.core

import androidx.lifecycle.LiveData
import nav.gov.hu.icon.network.model.news.NewsByIdResponse
import nav.gov.hu.icon.network.model.news.NewsResponse
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse
import retrofit2.http.GET
import retrofit2.http.POST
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
}
