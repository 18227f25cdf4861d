/*
 * Declares the Retrofit contract the SDK uses to reach its backend: each method describes one HTTP
 * request, and its arguments fill the path segments, query parameters, headers and body. Calling a
 * method sends nothing. It returns a Call that runs the request only when executed or enqueued,
 * and a Call runs once unless cloned. Several methods share one endpoint: three GETs read the same
 * charger status path, and most charger setters POST different body types to the same config path.
 * Paths that begin with a slash resolve against the host root, and the others resolve against the
 * base URL's path.
 */
package com.privorio.sdk.internal.api

import com.privorio.sdk.internal.api.request.ActivateAccountRequest
import com.privorio.sdk.internal.api.request.AutoLockRequest
import com.privorio.sdk.internal.api.request.BillingInfoRequest
import com.privorio.sdk.internal.api.request.ChangePasswordRequest
import com.privorio.sdk.internal.api.request.ChargerVersionsRequest
import com.privorio.sdk.internal.api.request.CloudBaseRequest
import com.privorio.sdk.internal.api.request.CreateUserRequest
import com.privorio.sdk.internal.api.request.CurrencyRequest
import com.privorio.sdk.internal.api.request.CustomerPaymentWrapperRequest
import com.privorio.sdk.internal.api.request.DisableNotificationsRequest
import com.privorio.sdk.internal.api.request.EnergyRequest
import com.privorio.sdk.internal.api.request.FaceImageRequest
import com.privorio.sdk.internal.api.request.GestureConfigRequest
import com.privorio.sdk.internal.api.request.LinkChargerRequest
import com.privorio.sdk.internal.api.request.LockRequest
import com.privorio.sdk.internal.api.request.MaxChargingCurrentRequest
import com.privorio.sdk.internal.api.request.MidConfigRequest
import com.privorio.sdk.internal.api.request.NewPasswordRequest
import com.privorio.sdk.internal.api.request.OcppConfigRequest
import com.privorio.sdk.internal.api.request.PowerInfusionRequest
import com.privorio.sdk.internal.api.request.PublicChargePaymentConfirmationRequest
import com.privorio.sdk.internal.api.request.PublicChargePaymentRequest
import com.privorio.sdk.internal.api.request.RebootChargerRequest
import com.privorio.sdk.internal.api.request.RegisterDeviceTokenRequest
import com.privorio.sdk.internal.api.request.ReportRequest
import com.privorio.sdk.internal.api.request.SchedulesRequest
import com.privorio.sdk.internal.api.request.SessionsRequest
import com.privorio.sdk.internal.api.request.SetBatteryConfigRequest
import com.privorio.sdk.internal.api.request.SetCountryRequest
import com.privorio.sdk.internal.api.request.SetEcoSmartConfigRequest
import com.privorio.sdk.internal.api.request.SetNameRequest
import com.privorio.sdk.internal.api.request.StartStopChargingRequest
import com.privorio.sdk.internal.api.request.UpdateContractRequest
import com.privorio.sdk.internal.api.request.UpdateSoftwareRequest
import com.privorio.sdk.internal.api.request.UpdateUserAndActivateAccountRequest
import com.privorio.sdk.internal.api.request.UpdateUserRequest
import com.privorio.sdk.internal.api.response.BaseResponse
import com.privorio.sdk.internal.api.response.BillingInfoResponse
import com.privorio.sdk.internal.api.response.CanUsePublicChargeResponse
import com.privorio.sdk.internal.api.response.ChangePasswordResponse
import com.privorio.sdk.internal.api.response.ChargerConfigResponse
import com.privorio.sdk.internal.api.response.ChargerDownloadFirmwareResponse
import com.privorio.sdk.internal.api.response.ChargerStatusResponse
import com.privorio.sdk.internal.api.response.ChargersInfoResponse
import com.privorio.sdk.internal.api.response.ChargersUsersResponse
import com.privorio.sdk.internal.api.response.CheckUpdateResponse
import com.privorio.sdk.internal.api.response.ContractResponse
import com.privorio.sdk.internal.api.response.ContractsResponse
import com.privorio.sdk.internal.api.response.CountriesResponse
import com.privorio.sdk.internal.api.response.CurrenciesResponse
import com.privorio.sdk.internal.api.response.CustomerPaymentListResponse
import com.privorio.sdk.internal.api.response.CustomerPaymentResponse
import com.privorio.sdk.internal.api.response.DisabledNotificationsResponse
import com.privorio.sdk.internal.api.response.ForgotPasswordResponse
import com.privorio.sdk.internal.api.response.GetBatteryConfigResponse
import com.privorio.sdk.internal.api.response.GetChargerRatesComputationSamplesResponse
import com.privorio.sdk.internal.api.response.GetContractStatusResponse
import com.privorio.sdk.internal.api.response.GetPaymentChargeDetailsResponse
import com.privorio.sdk.internal.api.response.GetPaymentInfoStatusResponse
import com.privorio.sdk.internal.api.response.InvoicesResponse
import com.privorio.sdk.internal.api.response.LinkChargerResponse
import com.privorio.sdk.internal.api.response.MakeAnInvoicePaymentResponse
import com.privorio.sdk.internal.api.response.PaymentsResponse
import com.privorio.sdk.internal.api.response.PowerInfusionResponse
import com.privorio.sdk.internal.api.response.PublicChargeCostResponse
import com.privorio.sdk.internal.api.response.PublicChargePaymentResponse
import com.privorio.sdk.internal.api.response.SchedulesResponse
import com.privorio.sdk.internal.api.response.ServiceTopicResponse
import com.privorio.sdk.internal.api.response.SessionSyncResponse
import com.privorio.sdk.internal.api.response.SessionsGroupedResponse
import com.privorio.sdk.internal.api.response.SessionsResponse
import com.privorio.sdk.internal.api.response.StatesResponse
import com.privorio.sdk.internal.api.response.TokenResponse
import com.privorio.sdk.internal.api.response.UnlinkChargerResponse
import com.privorio.sdk.internal.api.response.UploadImageResponse
import com.privorio.sdk.internal.api.response.UserHasChargersResponse
import com.privorio.sdk.internal.api.response.UserResponse
import com.privorio.sdk.internal.api.response.entity.ChargerInfoEntity
import com.privorio.wallboxutils.extensions.getLocaleDefault
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Exists only through a Retrofit proxy, so every method needs an HTTP-method annotation, and each
 * Call type must be one the proxy's converters can produce.
 */
internal interface PrivorioApi {

    // COUNTRIES / CURRENCIES / STATES
    @GET("v2/countries")
    @Headers("Accept: application/json")
    fun getCountries(): Call<CountriesResponse>

    /**
     * countryCode is URL-encoded into the path segment, so "ES" yields v2/countries/ES/states.
     */
    @GET("v2/countries/{countryCode}/states")
    @Headers("Accept: application/json")
    fun getCountryStates(
        @Path("countryCode") countryCode: String,
    ): Call<StatesResponse>

    /**
     * A parameterless GET whose only added header is Accept.
     */
    @GET("v2/currencies")
    @Headers("Accept: application/json")
    fun getCurrencies(): Call<CurrenciesResponse>

    // TOKEN
    @Headers("Accept: application/json")
    @GET("api/us_get_user_token")
    fun getUserToken(@Header("Authorization") authorization: String): Call<TokenResponse>

    /**
     * The LinkChargerRequest is serialized as the POST body. Only an Accept header is declared
     * here, so the body's content type comes from the converter.
     */
    @POST("users/chargers/add")
    @Headers("Accept: application/json")
    fun linkCharger(
        @Body request: LinkChargerRequest,
    ): Call<LinkChargerResponse>

    /**
     * Has no Authorization parameter, unlike getUserToken and externalLogin. Credentials for this
     * call are not passed through this interface.
     */
    @Headers("Accept: application/json")
    @GET("users/data")
    fun getUserData(): Call<UserResponse>

    /**
     * Uses the same users/data path as getUserData but with PUT. It returns only a BaseResponse,
     * not the updated user.
     */
    @Headers("Accept: application/json")
    @PUT("users/data")
    fun updateUserData(@Body request: UpdateUserRequest): Call<BaseResponse>

    /**
     * Reads the same v3 path that disableNotifications writes. Neither method declares extra
     * headers.
     */
    @GET("v3/users/disabled-notifications")
    fun getDisabledNotifications(): Call<DisabledNotificationsResponse>

    /**
     * Sends the whole DisableNotificationsRequest with PUT to the path that
     * getDisabledNotifications reads.
     */
    @PUT("v3/users/disabled-notifications")
    fun disableNotifications(@Body request: DisableNotificationsRequest): Call<BaseResponse>

    /**
     * The authorization string is sent verbatim as the header value, so the caller must include
     * any scheme prefix itself.
     */
    @Headers("Accept: application/json")
    @GET("ext/login")
    fun externalLogin(@Header("Authorization") authorization: String): Call<TokenResponse>

    /**
     * Sends the face image request with PUT rather than POST, so repeated uploads target the same
     * master-image resource.
     */
    @Headers("Accept: application/json")
    @PUT("users/rekognition/master-image")
    fun uploadImage(
        @Body request: FaceImageRequest,
    ): Call<UploadImageResponse>

    /**
     * Declares no Accept header, unlike most user endpoints, and depends only on the body and the
     * client's defaults.
     */
    @PUT("password/update")
    fun changePassword(@Body request: ChangePasswordRequest): Call<ChangePasswordResponse>

    /**
     * Combines a caller-supplied Authorization header with a body. Both are required, so neither
     * can be left out at compile time.
     */
    @POST("password")
    fun setNewPassword(
        @Header("Authorization") authorization: String,
        @Body request: NewPasswordRequest,
    ): Call<BaseResponse>

    /**
     * The three query values are URL-encoded and added in declaration order (user_email, langdir,
     * client), so characters such as "@" or spaces are escaped.
     */
    @Headers("Accept: application/json")
    @GET("password/reset/email")
    fun forgotPassword(
        @Query("user_email") userEmail: String,
        @Query("langdir") langDir: String,
        @Query("client") client: String,
    ): Call<ForgotPasswordResponse>

    /**
     * Takes no charger id; the response type covers charger info without a per-charger path.
     */
    @GET("chargers/info")
    @Headers("Content-Type: application/json")
    fun getChargersInfo(): Call<ChargersInfoResponse>

    /**
     * Takes no arguments and returns ChargersUsersResponse, under the v2 user path instead of
     * chargers/.
     */
    @GET("v2/user/chargers/users")
    @Headers("Content-Type: application/json")
    fun getChargersUsers(): Call<ChargersUsersResponse>

    /**
     * Sends exactly the same GET as getGestureConfiguration and getLockStatus. Only the method
     * name differs, so callers choose which fields of ChargerStatusResponse to read.
     */
    @GET("chargers/status/{id}")
    @Headers("Content-Type: application/json")
    fun getChargerStatus(
        @Path("id") chargerId: Long,
    ): Call<ChargerStatusResponse>

    /**
     * Identical request to getChargerStatus. Changing the path here alone would make the gesture
     * read diverge from the other two status reads.
     */
    @GET("chargers/status/{id}")
    @Headers("Content-Type: application/json")
    fun getGestureConfiguration(
        @Path("id") chargerId: Long,
    ): Call<ChargerStatusResponse>

    /**
     * Identical request to getChargerStatus and getGestureConfiguration, returning the same
     * response type.
     */
    @GET("chargers/status/{id}")
    @Headers("Content-Type: application/json")
    fun getLockStatus(
        @Path("id") chargerId: Long,
    ): Call<ChargerStatusResponse>

    // AUTOLOCK
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun setAutoLock(
        @Path("id") id: Long,
        @Body request: AutoLockRequest,
    ): Call<ChargerConfigResponse>

    // LOCK
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun setLockStatus(
        @Path("id") id: Long,
        @Body request: LockRequest,
    ): Call<ChargerConfigResponse>

    // GESTURE
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun setGestureConfiguration(
        @Path("id") id: Long,
        @Body request: GestureConfigRequest,
    ): Call<ChargerConfigResponse>

    // NAME
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun setChargerName(
        @Path("id") id: Long,
        @Body request: SetNameRequest,
    ): Call<ChargerConfigResponse>

    /**
     * Issues the same GET as getMidConfig. Both return ChargerConfigResponse, so the method name
     * only documents intent.
     */
    @GET("chargers/config/{id}")
    @Headers("Content-Type: application/json")
    fun getAutoLock(
        @Path("id") id: Long,
    ): Call<ChargerConfigResponse>

    /**
     * Identical request to getAutoLock. A MID setting change via setMidConfig is read back from
     * this same config response.
     */
    @GET("chargers/config/{id}")
    @Headers("Content-Type: application/json")
    fun getMidConfig(
        @Path("id") id: Long,
    ): Call<ChargerConfigResponse>

    // COUNTRY
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun setChargerCountry(
        @Path("id") id: Long,
        @Body request: SetCountryRequest,
    ): Call<ChargerConfigResponse>

    // CURRENCY
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun setCurrency(
        @Path("id") id: Long,
        @Body request: CurrencyRequest,
    ): Call<ChargerConfigResponse>

    // ENERGY PRICE
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun setEnergyPrice(
        @Path("id") id: Long,
        @Body request: EnergyRequest,
    ): Call<ChargerConfigResponse>

    // MID CONFIG
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun setMidConfig(
        @Path("id") id: Long,
        @Body request: MidConfigRequest,
    ): Call<ChargerConfigResponse>

    // MAX CHARGING CURRENT
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun setMaxChargingCurrent(
        @Path("id") id: Long,
        @Body request: MaxChargingCurrentRequest,
    ): Call<ChargerConfigResponse>

    // REBOOT
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun rebootCharger(
        @Path("id") id: Long,
        @Body request: RebootChargerRequest,
    ): Call<ChargerConfigResponse>

    // START / STOP CHARGING
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun startStopCharging(
        @Path("id") id: Long,
        @Body request: StartStopChargingRequest,
    ): Call<ChargerConfigResponse>

    // UPDATE SOFTWARE
    @Headers("Content-Type: application/json")
    @POST("chargers/config/{id}")
    fun updateSoftware(
        @Path("id") id: Long,
        @Body request: UpdateSoftwareRequest,
    ): Call<ChargerConfigResponse>

    /**
     * The leading slash makes this resolve from the host root. For chargerId 7 and version v it
     * requests /v3/chargers/7/firmware-update?version=v.
     */
    @GET("/v3/chargers/{chargerId}/firmware-update")
    @Headers("Content-Type: application/json")
    fun chargerDownloadFirmware(
        @Path("chargerId") chargerId: Long,
        @Query("version") version: String,
    ): Call<ChargerDownloadFirmwareResponse>

    @GET("/v3/chargers/{chargerId}/software-update")
    @Headers("Content-Type: application/octet-stream")
    fun downloadChargerSoftware(
        @Path("chargerId") chargerId: Long,
    ): Call<ResponseBody>

    // CHARGER SPECS
    @Headers("Content-Type: application/json")
    @POST("chargers/spec/{id}")
    fun sendChargerVersions(
        @Path("id") id: Long,
        @Body request: ChargerVersionsRequest,
    ): Call<BaseResponse>

    /**
     * Reads the same chargers/{id}/schedules path that sendSchedules writes.
     */
    @GET("chargers/{id}/schedules")
    @Headers("Accept: application/json")
    fun getSchedules(
        @Path("id") id: Long,
    ): Call<SchedulesResponse>

    /**
     * POSTs the full SchedulesRequest for one charger and receives only a BaseResponse, so reading
     * back the result needs getSchedules.
     */
    @Headers("Accept: application/json")
    @POST("chargers/{id}/schedules")
    fun sendSchedules(
        @Path("id") id: Long,
        @Body request: SchedulesRequest,
    ): Call<BaseResponse>

    /**
     * Each map entry becomes one query parameter in the map's iteration order, so mapOf("a" to
     * "1", "b" to "2") gives v4/sessions/stats?a=1&b=2.
     */
    @GET("v4/sessions/stats")
    fun getSessionList(
        @QueryMap options: Map<String, String>,
    ): Call<SessionsResponse>

    /**
     * mode fills the path and filters is sent as a single encoded query value. mode "x" with
     * filters "y" gives v4/sessions/calculate/x?filters=y.
     */
    @GET("v4/sessions/calculate/{mode}")
    fun getSessionsGrouped(
        @Path("mode") mode: String,
        @Query("filters") filters: String,
    ): Call<SessionsGroupedResponse>

    /**
     * Uploads session data as a JSON POST body and returns a SessionSyncResponse rather than a
     * BaseResponse.
     */
    @Headers("Accept: application/json")
    @POST("chargers/pulsar/sessions")
    fun sendSessionDataToServer(
        @Body request: SessionsRequest,
    ): Call<SessionSyncResponse>

    /**
     * Returns the same PublicChargePaymentResponse type as confirmPublicChargePayment.
     */
    @POST("v2/payments")
    fun publicChargePayment(@Body request: PublicChargePaymentRequest): Call<PublicChargePaymentResponse>

    /**
     * Posts a confirmation body to the payments/confirm sub-path and shares its response type with
     * publicChargePayment.
     */
    @POST("v2/payments/confirm")
    fun confirmPublicChargePayment(@Body request: PublicChargePaymentConfirmationRequest): Call<PublicChargePaymentResponse>

    /**
     * The Kotlin parameter minutes is sent under the query name time. Charger 42 for 30 minutes
     * gives v2/charger/42/price?time=30.
     */
    @GET("v2/charger/{id}/price")
    fun getPublicChargeCost(
        @Path("id") chargerId: Long,
        @Query("time") minutes: Int,
    ): Call<PublicChargeCostResponse>

    /**
     * Checks public-charge eligibility by order id, not by charger id.
     */
    @GET("v2/orders/{orderId}/public")
    fun canUsePublicCharge(@Path("orderId") orderId: Long): Call<CanUsePublicChargeResponse>

    /**
     * Deserializes straight into ChargerInfoEntity rather than a response wrapper type.
     */
    @GET("v2/charger/{id}/public")
    fun getPublicChargerInfo(@Path("id") chargerId: Long): Call<ChargerInfoEntity>

    /**
     * Retrofit leaves out a query parameter whose value is null. Both dates null gives plain
     * v2/orders, and only startDate gives v2/orders?start_date=….
     */
    @GET("v2/orders")
    fun getPayments(
        @Query("start_date") startDate: Long?,
        @Query("end_date") endDate: Long?,
    ): Call<PaymentsResponse>

    /**
     * Lists customer payment records with no parameters from the v4 customers path that
     * createCustomerPayment posts to.
     */
    @GET("v4/customers")
    fun getCustomerPayment(): Call<CustomerPaymentListResponse>

    /**
     * The leading slash resolves this from the host root, unlike the relative v4/customers calls
     * beside it.
     */
    @GET("/v4/customers/{customerId}/payment-method-setup")
    fun getPaymentMethodSetup(@Path("customerId") customerId: Long): Call<CustomerPaymentResponse>

    /**
     * POSTs the wrapper request to the same v4/customers path that getCustomerPayment reads.
     */
    @POST("v4/customers")
    fun createCustomerPayment(@Body request: CustomerPaymentWrapperRequest): Call<BaseResponse>

    /**
     * Absolute path with no parameters; the status is per user, not per charger.
     */
    @GET("/v3/users/payments-info-status")
    fun getPaymentInfoStatus(): Call<GetPaymentInfoStatusResponse>

    /**
     * Absolute path keyed by charger id and returning GetContractStatusResponse.
     */
    @GET("/v3/chargers/{id}/contract-status")
    fun getChargerContractStatus(@Path("id") id: Long): Call<GetContractStatusResponse>

    /**
     * Reads the same absolute power_infusion path that setPowerInfusion writes with PUT.
     */
    @GET("/v4/chargers/{chargerId}/power_infusion")
    @Headers("Content-Type: application/json")
    fun getPowerInfusion(
        @Path("chargerId") chargerId: Long,
    ): Call<PowerInfusionResponse>

    /**
     * Replaces the power infusion settings for one charger with PUT and returns only a
     * BaseResponse.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v4/chargers/{chargerId}/power_infusion")
    fun setPowerInfusion(
        @Path("chargerId") chargerId: Long,
        @Body request: PowerInfusionRequest,
    ): Call<BaseResponse>

    /**
     * Reads the soc_range resource that setBatteryConfig replaces.
     */
    @GET("/v4/chargers/{chargerId}/soc_range")
    @Headers("Content-Type: application/json")
    fun getBatteryConfig(
        @Path("chargerId") chargerId: Long,
    ): Call<GetBatteryConfigResponse>

    /**
     * PUTs a SetBatteryConfigRequest to the same soc_range path and returns a BaseResponse.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v4/chargers/{chargerId}/soc_range")
    fun setBatteryConfig(
        @Path("chargerId") chargerId: Long,
        @Body request: SetBatteryConfigRequest,
    ): Call<BaseResponse>

    /**
     * The only body here wrapped in CloudBaseRequest. The eco-smart settings are serialized inside
     * that generic wrapper, not at the top level.
     */
    @Headers("Content-Type: application/json")
    @PUT("/v4/chargers/{chargerId}/eco-smart")
    fun setEcoSmartConfig(
        @Path("chargerId") chargerId: Long,
        @Body request: CloudBaseRequest<SetEcoSmartConfigRequest>,
    ): Call<BaseResponse>

    /**
     * GET keyed by charger id that returns precomputed tariff examples.
     */
    @GET("/v3/chargers/{id}/tariff-examples")
    fun getChargerRatesComputationSamples(@Path("id") chargerId: Long): Call<GetChargerRatesComputationSamplesResponse>

    /**
     * Reads the billing-info resource that updateBillingInfo replaces.
     */
    @GET("v3/users/billing-info")
    fun getBillingInfo(): Call<BillingInfoResponse>

    /**
     * PUTs the full BillingInfoRequest to the same path as getBillingInfo.
     */
    @PUT("v3/users/billing-info")
    fun updateBillingInfo(@Body request: BillingInfoRequest): Call<BaseResponse>

    /**
     * Lists invoices with no filter parameters.
     */
    @GET("v3/invoices")
    fun getInvoices(): Call<InvoicesResponse>

    /**
     * A POST with no declared body. The invoice id in the path is the only input.
     */
    @POST("v3/invoices/{id}/pay")
    fun makeAnInvoicePayment(@Path("id") id: Long): Call<MakeAnInvoicePaymentResponse>

    /**
     * Lists all contracts with no filters; getContractById reads a single one.
     */
    @GET("v3/contracts")
    fun getContracts(): Call<ContractsResponse>

    /**
     * Returns the same ContractResponse type as updateContract.
     */
    @GET("v3/contracts/{id}")
    fun getContractById(@Path("id") id: Long): Call<ContractResponse>

    /**
     * PUT to the same path as getContractById. It returns a ContractResponse rather than a
     * BaseResponse.
     */
    @PUT("v3/contracts/{id}")
    fun updateContract(
        @Path("id") id: Long,
        @Body request: UpdateContractRequest,
    ): Call<ContractResponse>

    /**
     * Absolute OCPP path with no Content-Type header, unlike the chargers/config reads, though it
     * shares their response type.
     */
    @GET("/v3/chargers/{id}/ocpp-configuration")
    fun getOCPPConfig(
        @Path("id") id: Long,
    ): Call<ChargerConfigResponse>

    /**
     * POSTs to the same path as getOCPPConfig and returns ChargerConfigResponse, like the other
     * config setters.
     */
    @POST("/v3/chargers/{id}/ocpp-configuration")
    fun setOCPPConfig(
        @Path("id") id: Long,
        @Body request: OcppConfigRequest,
    ): Call<ChargerConfigResponse>

    /**
     * When a Kotlin caller omits lang, the default is computed at each call from
     * getLocaleDefault().getLanguageMapped() and sent as the lang query value.
     */
    @GET("/v3/contact/report-issue/topics")
    fun getTopics(@Query("lang") lang: String = getLocaleDefault().getLanguageMapped()): Call<ServiceTopicResponse>

    /**
     * POSTs a ReportRequest to the absolute report-issue path. Its topics come from getTopics.
     */
    @POST("/v3/contact/report-issue")
    fun sendReport(@Body request: ReportRequest): Call<BaseResponse>

    /**
     * Registers a device token through the request body; deleteDeviceToken removes it by path.
     */
    @POST("/v3/devices")
    fun registerDeviceToken(@Body request: RegisterDeviceTokenRequest): Call<BaseResponse>

    /**
     * The token is path-encoded, so any "/" in it is escaped rather than splitting the path.
     */
    @DELETE("v3/devices/{token}")
    fun deleteDeviceToken(@Path("token") token: String): Call<BaseResponse>

    /**
     * Uses the v3 orders path with an id, separate from the v2 orders list in getPayments.
     */
    @GET("v3/orders/{id}")
    fun getPaymentChargeDetails(@Path("id") id: Long): Call<GetPaymentChargeDetailsResponse>

    /**
     * GET keyed by charger id, with an Accept header, returning CheckUpdateResponse.
     */
    @GET("v3/chargers/{id}/check-updates")
    @Headers("Accept: application/json")
    fun checkSoftwareUpdate(@Path("id") id: Long): Call<CheckUpdateResponse>

    /**
     * Relative selfcreation path. updateUserAndActivateAccount posts a different body type to the
     * absolute /users/selfcreation.
     */
    @POST("users/selfcreation")
    fun createUser(@Body request: CreateUserRequest): Call<BaseResponse>

    /**
     * Absolute path, so it ignores any path segment in the base URL.
     */
    @Headers("Accept: application/json")
    @POST("/users/checkactivation")
    fun activateAccount(@Body request: ActivateAccountRequest): Call<BaseResponse>

    /**
     * Shares the selfcreation endpoint with createUser but uses an absolute path and an
     * UpdateUserAndActivateAccountRequest body.
     */
    @Headers("Accept: application/json")
    @POST("/users/selfcreation")
    fun updateUserAndActivateAccount(@Body request: UpdateUserAndActivateAccountRequest): Call<BaseResponse>

    /**
     * Takes no arguments and returns UserHasChargersResponse.
     */
    @GET("v3/users/chargers")
    @Headers("Accept: application/json")
    fun hasChargers(): Call<UserHasChargersResponse>

    /**
     * Sends a DELETE on the charger's group sub-path, keyed by charger id, with no body.
     */
    @DELETE("v2/charger/{id}/group")
    @Headers("Accept: application/json")
    fun unlinkCharger(@Path("id") id: Long): Call<UnlinkChargerResponse>
}
