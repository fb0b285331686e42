/*
 * Declares the mobile back end's HTTP endpoints as a Retrofit interface, covering login and
 * sessions, device pairing and push-token registration, taxpayer lookup, invoice digests, lines
 * and results, statistics, invoice pads, invoice requests and annulments. Retrofit turns each
 * method into one request: the verb and path come from the annotation, each @Path argument is put
 * into its matching brace segment, each @Body argument is serialized as the request body and each
 * @Header argument is sent as a header. Every method returns a LiveData of Resource, so callers
 * observe the outcome rather than block on it. The interface holds no state.
 */
package app.core

import androidx.lifecycle.LiveData
import nav.gov.hu.icon.network.model.createsession.CreateMobileSessionRequest
import nav.gov.hu.icon.network.model.createsession.CreateSessionRequest
import nav.gov.hu.icon.network.model.createsession.CreateSessionResponse
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingFinishRequest
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingFinishResponse
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestItemsResponse
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryRequest
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestQueryResponse
import nav.gov.hu.icon.network.model.login.LoginMobileRequest
import nav.gov.hu.icon.network.model.login.LoginRequest
import nav.gov.hu.icon.network.model.login.LoginResponse
import nav.gov.hu.icon.network.model.login.SendFirebaseTokenRequest
import nav.gov.hu.icon.network.model.login.SendFirebaseTokenResponse
import nav.gov.hu.icon.network.model.osa.annulment.AnnulmentsRequest
import nav.gov.hu.icon.network.model.osa.annulment.AnnulmentsResponse
import nav.gov.hu.icon.network.model.osa.annulment.approve.InvoiceAnnulmentModifyRequest
import nav.gov.hu.icon.network.model.osa.annulment.details.AnnulmentDetailsResponse
import nav.gov.hu.icon.network.model.osa.details.invoiceline.InvoiceLineRequest
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v1.InvoiceLineResponseV1
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v2.InvoiceLineResponseV2
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v3.InvoiceLineResponseV3
import nav.gov.hu.icon.network.model.osa.details.v1.InvoiceResultResponseV1
import nav.gov.hu.icon.network.model.osa.details.v2.InvoiceResultResponseV2
import nav.gov.hu.icon.network.model.osa.details.v3.InvoiceResultResponseV3
import nav.gov.hu.icon.network.model.osa.invoices.request.InvoiceDigestQueryRequest
import nav.gov.hu.icon.network.model.osa.invoices.request.manage.ManageAnnulmentRequest
import nav.gov.hu.icon.network.model.osa.invoices.request.manage.ManageAnnulmentResponse
import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceDigestQueryResponse
import nav.gov.hu.icon.network.model.osa.statistics.request.StatisticsRequest
import nav.gov.hu.icon.network.model.osa.statistics.response.StatisticsResponse
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadQueryResponse
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadRequest
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadResponse
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadsRequest
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.request.TaxpayerRequest
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL has.
 */
interface InvoiceApiService {
    /**
     * Password-style login; login, refreshToken and loginMobile all map onto the same
     * LoginResponse model.
     */
    @POST("/mobile/userService/login")
    fun login(@Body request: LoginRequest): LiveData<Resource<LoginResponse>>

    /**
     * Creates a session from a CreateSessionRequest; createMobileSession returns the same response
     * type for the device flow.
     */
    @POST("/mobile/userService/createSession")
    fun createSession(@Body request: CreateSessionRequest): LiveData<Resource<CreateSessionResponse>>

    /**
     * Sends the refresh token in a header literally named refreshToken, with no body, and gets a
     * new LoginResponse back.
     */
    @GET("/mobile/userService/tokenRefresh")
    fun refreshToken(@Header("refreshToken") refreshToken: String): LiveData<Resource<LoginResponse>>

    @POST("/mobile/navdataService/query/taxpayer")
    fun queryTaxpayer(
        @Body request: TaxpayerRequest
    ): LiveData<Resource<TaxpayerResponse>>

    /**
     * Registers the device's Firebase push token through the device/deviceId path.
     */
    @POST("/mobile/userService/device/deviceId")
    fun registerFirebaseToken(@Body sendFirebaseTokenRequest: SendFirebaseTokenRequest): LiveData<Resource<SendFirebaseTokenResponse>>

    @POST("/mobile/invoiceService/invoiceDigest/query")
    fun queryInvoiceDigest(@Body invoiceDigestQueryRequest: InvoiceDigestQueryRequest): LiveData<Resource<InvoiceDigestQueryResponse>>

    /**
     * Line queries come in three variants: V1 and V2 put their version in the path, while V3 at
     * queryInvoiceLineV3 uses a path with no version segment, and each returns its own response
     * model.
     */
    @POST("/mobile/invoiceService/invoiceHistoryService/v2/invoiceLine/query")
    fun queryInvoiceLineV2(@Body invoiceLineRequest: InvoiceLineRequest): LiveData<Resource<InvoiceLineResponseV2>>

    @POST("/mobile/invoiceService/invoiceHistoryService/v1/invoiceLine/query")
    fun queryInvoiceLineV1(@Body request: InvoiceLineRequest): LiveData<Resource<InvoiceLineResponseV1>>

    @POST("/mobile/invoiceService/statistics/main/query")
    fun queryStatistics(@Body request: StatisticsRequest): LiveData<Resource<StatisticsResponse>>


    /**
     * The id and direction become path segments, so a call with id "42" and direction "OUTBOUND"
     * requests .../v2/invoiceResult/42/OUTBOUND; both strings should be safe as single path
     * segments.
     */
    @GET("/mobile/invoiceService/invoiceHistoryService/v2/invoiceResult/{id}/{invoiceDirection}")
    fun getInvoiceResultV2(
        @Path("id") id: String,
        @Path("invoiceDirection") invoiceDirection: String
    ): LiveData<Resource<InvoiceResultResponseV2>>

    @GET("/mobile/invoiceService/invoiceHistoryService/v1/invoiceResult/{id}/{invoiceDirection}")
    fun getInvoiceResultV1(
        @Path("id") id: String,
        @Path("invoiceDirection") invoiceDirection: String
    ): LiveData<Resource<InvoiceResultResponseV1>>

    /**
     * The V3 line query, served from the unversioned invoiceLine/query path.
     */
    @POST("/mobile/invoiceService/invoiceLine/query")
    fun queryInvoiceLineV3(@Body invoiceLineRequest: InvoiceLineRequest): LiveData<Resource<InvoiceLineResponseV3>>

    /**
     * The V3 invoice result, which takes the same id and direction segments as the V1 and V2 calls
     * on an unversioned path.
     */
    @GET("/mobile/invoiceService/invoiceResult/{id}/{invoiceDirection}")
    fun getInvoiceResultV3(
        @Path("id") id: String,
        @Path("invoiceDirection") invoiceDirection: String
    ): LiveData<Resource<InvoiceResultResponseV3>>


    /**
     * Creating and querying invoice pads are both POSTs and differ only by the trailing /query
     * segment.
     */
    @POST("/mobile/oszInvoiceService/invoicepads")
    fun createInvoicePad(@Body invoicePadRequest: InvoicePadRequest): LiveData<Resource<InvoicePadResponse>>

    @POST("/mobile/oszInvoiceService/invoicepads/query")
    fun queryInvoicePads(@Body invoicePadsRequest: InvoicePadsRequest): LiveData<Resource<InvoicePadQueryResponse>>

    /**
     * DELETE and PUT share the same invoicePadId path; the verb alone picks deletion or
     * modification.
     */
    @DELETE("/mobile/oszInvoiceService/invoicepads/{invoicePadId}")
    fun deleteInvoicePad(@Path("invoicePadId") invoicePadId: String): LiveData<Resource<InvoicePadResponse>>

    /**
     * Modification sends the same InvoicePadRequest body that creation uses, with the target id in
     * the path.
     */
    @PUT("/mobile/oszInvoiceService/invoicepads/{invoicePadId}")
    fun modifyInvoicePad(
        @Path("invoicePadId") invoicePadId: String,
        @Body invoicePadRequest: InvoicePadRequest
    ): LiveData<Resource<InvoicePadResponse>>

    @POST("/mobile/invoiceService/invoiceRequest/query")
    fun queryInvoiceRequests(@Body invoiceRequestQueryRequest: InvoiceRequestQueryRequest): LiveData<Resource<InvoiceRequestQueryResponse>>

    /**
     * Lists the items of one invoice request, which is named by the id in the path.
     */
    @GET("/mobile/invoiceService/invoiceRequest/{id}/list")
    fun getInvoiceRequestItems(@Path("id") id: String): LiveData<Resource<InvoiceRequestItemsResponse>>

    /**
     * Resource<Unit> means no response body is modelled, so only success or failure matters. The
     * same path is read by getAnnulmentDetails with GET.
     */
    @PUT("/mobile/invoiceService/invoiceRequest/{id}/annulment")
    fun modifyInvoiceAnnulment(
        @Path("id") id: String,
        @Body invoiceAnnulmentModifyRequest: InvoiceAnnulmentModifyRequest
    ): LiveData<Resource<Unit>>

    /**
     * The userType segment picks the pairing variant; loginMobile and createMobileSession take the
     * same segment.
     */
    @POST("/mobile/userService/device/devicePairing/{userType}/finish")
    fun finishDevicePairing(@Path("userType") userType: String, @Body devicePairingFinish: DevicePairingFinishRequest): LiveData<Resource<DevicePairingFinishResponse>>

    /**
     * Annulment management posted to a separate annul endpoint, unlike the annulment calls under
     * invoiceRequest.
     */
    @POST("/mobile/invoiceService/annul")
    fun manageAnnulment(@Body manageAnnulmentRequest: ManageAnnulmentRequest): LiveData<Resource<ManageAnnulmentResponse>>

    /**
     * Device-bound login, where the user type is part of the path rather than the body.
     */
    @POST("/mobile/userService/device/{userType}/login")
    fun loginMobile(
        @Path("userType") userType: String,
        @Body loginRequest: LoginMobileRequest
    ): LiveData<Resource<LoginResponse>>

    @POST("/mobile/userService/device/{userType}/createSession")
    fun createMobileSession(
        @Path("userType") userType: String,
        @Body createMobileSessionRequest: CreateMobileSessionRequest
    ): LiveData<Resource<CreateSessionResponse>>


    /**
     * Lists annulments through a POST query under invoiceRequest.
     */
    @POST("/mobile/invoiceService/invoiceRequest/query/annulment")
    fun queryAnnulments(@Body annulmentsRequest: AnnulmentsRequest): LiveData<Resource<AnnulmentsResponse>>

    /**
     * GET on the path that modifyInvoiceAnnulment writes with PUT, returning the annulment's
     * details.
     */
    @GET("/mobile/invoiceService/invoiceRequest/{id}/annulment")
    fun getAnnulmentDetails(@Path("id") id: String): LiveData<Resource<AnnulmentDetailsResponse>>
}
