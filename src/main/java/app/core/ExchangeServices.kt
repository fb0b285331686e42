package app.core

import androidx.lifecycle.LiveData
import nav.gov.hu.icon.network.model.news.NewsByIdResponse
import nav.gov.hu.icon.network.model.osz.create.CreateInvoiceRequest
import nav.gov.hu.icon.network.model.osz.create.PrepaymentInvoiceCheckRequest
import nav.gov.hu.icon.network.model.osz.create.response.CreateInvoiceResponse
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadResponse
import nav.gov.hu.icon.network.model.osz.invoices.aggregated.InvoiceAggregatedResponse
import nav.gov.hu.icon.network.model.osz.invoices.request.InvoicesRequest
import nav.gov.hu.icon.network.model.osz.invoices.request.PutFailedDataServiceRequest
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesResponse
import nav.gov.hu.icon.network.model.osz.nav.InvoiceExistenceResponse
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryRequest
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryResponse
import nav.gov.hu.icon.network.model.osz.partner.PartnerDeleteRequest
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerRequest
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerResponse
import nav.gov.hu.icon.network.model.osz.partners.request.PartnersRequest
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse
import nav.gov.hu.icon.network.model.news.NewsResponse
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerRequest
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse
import nav.gov.hu.icon.network.model.osz.product.ProductDeleteRequest
import nav.gov.hu.icon.network.model.osz.product.ProductResponse
import nav.gov.hu.icon.network.model.osz.products.create.CreateProductRequest
import nav.gov.hu.icon.network.model.osz.products.modify.ModifyProductRequest
import nav.gov.hu.icon.network.model.osz.products.request.ProductsRequest
import nav.gov.hu.icon.network.model.osz.products.response.ProductsResponse
import nav.gov.hu.icon.network.model.templates.create.InvoiceTemplateRequest
import nav.gov.hu.icon.network.model.templates.list.GetTemplateListRequest
import nav.gov.hu.icon.network.model.templates.list.GetTemplateListResponse
import nav.gov.hu.icon.network.model.templates.list.GetTemplateResponse
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType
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

    /** Stores the issuer's changed data; the answer carries the stored profile. */
    @PUT("/mobile/oszInvoiceService/issuer")
    fun modifyIssuer(@Body request: IssuerRequest): LiveData<Resource<IssuerResponse>>

    /** Takes the issuer's data over from the tax authority's taxpayer record. */
    @POST("/mobile/oszInvoiceService/issuer/sync")
    fun syncIssuer(): LiveData<Resource<IssuerResponse>>

    /** One page of the news, newest first; pages count from 1. */
    @GET("/mobile/oszInvoiceService/news")
    fun getNews(@Query("page") page: Int, @Query("size") size: Int): LiveData<Resource<NewsResponse>>

    @GET("/mobile/oszInvoiceService/news/{id}")
    fun getNewsById(@Path("id") id: String): LiveData<Resource<NewsByIdResponse>>

    /** The taxpayer's partners that pass the request's filter, in its order, one page. */
    @POST("/mobile/oszInvoiceService/partner/query")
    fun queryPartners(@Body request: PartnersRequest): LiveData<Resource<PartnersResponse>>

    @GET("/mobile/oszInvoiceService/partner/{id}")
    fun getPartner(@Path("id") id: String): LiveData<Resource<PartnerResponse>>

    /** Stores a new partner; the answer carries its id. */
    @POST("/mobile/oszInvoiceService/partner")
    fun savePartner(@Body request: PartnerRequest): LiveData<Resource<PartnerResponse>>

    @PUT("/mobile/oszInvoiceService/partner/{id}")
    fun updatePartner(@Path("id") id: String, @Body request: PartnerRequest): LiveData<Resource<PartnerResponse>>

    @POST("/mobile/oszInvoiceService/partner/delete")
    fun deletePartners(@Body request: PartnerDeleteRequest): LiveData<Resource<Void>>

    /** The cities of a country's zip code. */
    @POST("/mobile/oszInvoiceService/address/city/query")
    fun queryCities(@Body request: CityQueryRequest): LiveData<Resource<CityQueryResponse>>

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

    /** Creates the invoice from the pad, which gives it its number. */
    @POST("/mobile/oszInvoiceService/invoicepads/{invoicePadId}/invoice")
    fun createInvoice(@Path("invoicePadId") invoicePadId: String, @Body request: CreateInvoiceRequest): LiveData<Resource<CreateInvoiceResponse>>

    /** Replaces a stored invoice's data (the request's invoice carries its id). */
    @PUT("/mobile/oszInvoiceService/invoicepads/{invoicePadId}/invoice")
    fun modifyInvoice(@Path("invoicePadId") invoicePadId: String, @Body request: CreateInvoiceRequest): LiveData<Resource<EmptyResult>>

    /** Whether one of the taxpayer's invoices has the number. */
    @GET("/mobile/oszInvoiceService/invoice/existence")
    fun checkInvoiceExistence(@Query("invoiceNumber") invoiceNumber: String): LiveData<Resource<InvoiceExistenceResponse>>

    /** The PDF of an invoice not created yet, under the number the pad will give it. */
    @POST("/mobile/oszInvoiceService/invoice/pdf/preview")
    fun getPdfPreview(@Query("invoicePadId") invoicePadId: String, @Body request: CreateInvoiceRequest): LiveData<Resource<EmptyResult>>

    /** The PDF of a stored invoice. */
    @GET("/mobile/oszInvoiceService/invoicepads/{invoicePadId}/invoice/{invoiceId}/pdf")
    fun getInvoicePdf(@Path("invoicePadId") invoicePadId: String, @Path("invoiceId") invoiceId: String): LiveData<Resource<EmptyResult>>

    @POST("/mobile/oszInvoiceService/invoice/query")
    fun getInvoices(@Body request: InvoicesRequest): LiveData<Resource<InvoicesResponse>>

    @HTTP(method = "DELETE", path = "/mobile/oszInvoiceService/invoice/drafts")
    fun clearDrafts(): LiveData<Resource<EmptyResult>>

    @GET("/mobile/oszInvoiceService/invoicepads")
    fun getInvoicePad(): LiveData<Resource<InvoicePadResponse>>

    @POST("/mobile/oszInvoiceService/invoice/prepayment/check")
    fun checkPrepaymentInvoice(@Body request: PrepaymentInvoiceCheckRequest): LiveData<Resource<EmptyResult>>

    /** An issued invoice with its pad, the actions its state allows and its related invoices. */
    @GET("/mobile/oszInvoiceService/invoicepads/{invoicePadId}/invoice/{invoiceId}")
    fun getAggregatedInvoice(@Path("invoicePadId") invoicePadId: String, @Path("invoiceId") invoiceId: String): LiveData<Resource<InvoiceAggregatedResponse>>

    /** Marks the invoice paid or unpaid; the answer is the stored state. */
    @PUT("/mobile/oszInvoiceService/invoicepads/{invoicePadId}/invoice/{invoiceId}/settled")
    fun getAnnulmentStatus(@Path("invoicePadId") invoicePadId: String, @Path("invoiceId") invoiceId: String, @Query("settled") settled: Boolean): LiveData<Resource<Boolean>>

    /** Sends the invoice to the tax authority. */
    @POST("/mobile/oszInvoiceService/invoicepads/{invoicePadId}/invoice/{invoiceId}/send")
    fun cancelInvoice(@Path("invoicePadId") invoicePadId: String, @Path("invoiceId") invoiceId: String): LiveData<Resource<Void>>

    /** Asks the tax authority for the sent invoice's technical annulment. */
    @POST("/mobile/oszInvoiceService/invoicepads/{invoicePadId}/invoice/{invoiceId}/annulment")
    fun removeInvoicePad(@Path("invoicePadId") invoicePadId: String, @Path("invoiceId") invoiceId: String): LiveData<Resource<Void>>

    /** Turns the invoice's "modify without master" flag, which its next sending carries. */
    @PUT("/mobile/oszInvoiceService/invoicepads/{invoicePadId}/invoice/failedDataService")
    fun modifyFailedDataService(@Path("invoicePadId") invoicePadId: String, @Body request: PutFailedDataServiceRequest): LiveData<Resource<Void>>

    /** The taxpayer's templates that pass the request's filter, in its order, one page. */
    @POST("/mobile/oszInvoiceService/template/query")
    fun getTemplateList(@Body request: GetTemplateListRequest): LiveData<Resource<GetTemplateListResponse>>

    @GET("/mobile/oszInvoiceService/template/{templateId}")
    fun getTemplate(@Path("templateId") templateId: String): LiveData<Resource<GetTemplateResponse>>

    @HTTP(method = "DELETE", path = "/mobile/oszInvoiceService/template/{templateId}")
    fun deleteTemplate(@Path("templateId") templateId: String): LiveData<Resource<EmptyResult>>

    /** Stores the request's new template; the answer is the stored template with its id. */
    @POST("/mobile/oszInvoiceService/template")
    fun getInvoiceTemplate(@Body request: InvoiceTemplateRequest): LiveData<Resource<TemplateWithPadType>>

    /** Replaces the stored template's data with the request's. */
    @PUT("/mobile/oszInvoiceService/template/{templateId}")
    fun getInvoiceTemplateById(@Path("templateId") templateId: String, @Body request: InvoiceTemplateRequest): LiveData<Resource<TemplateWithPadType>>
}
