/*
 * Declares the Retrofit endpoints for buying energy: PyS code validation, payment method info,
 * contract state, the unfiltered product and service list, and the package catalog. Each one posts
 * a JSON body. Three read the reply as a list of untyped items, and the other two read it as a
 * single untyped object.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.PaymentMethodBuyEnergyData
import com.prinevio.clientes.domain.model.RequestData
import com.prinevio.clientes.domain.model.RequestDataFilterPys
import com.prinevio.clientes.domain.model.ValidatePysInput
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BuyEnergyControllerApi {

    /**
     * Validates PYS Code
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/buyenergy/validatePyS")
    fun validatePysUsingPOST(@Body input: ValidatePysInput): Call<Any>

    /**
     * Unlike validatePysUsingPOST, this reply is typed as List<Any>, so the converter must receive
     * a JSON array rather than an object.
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/paymentMethodInfoBuyEnergy")
    fun getPaymentMethodInfoBuyEnergyUsingPOST1(@Body data: PaymentMethodBuyEnergyData): Call<List<Any>>

    /**
     * Returns the state of a contract for a client
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/state")
    fun getContractStateUsingPOST(@Body data: RequestData): Call<Any>

    /**
     * Returns the products and services without filter
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/buyenergy/productsAndServicesNoFilter")
    fun getProductsAndServicesNoFilterUsingPOST(@Body data: RequestDataFilterPys): Call<List<Any>>

    /**
     * Returns the Packages Catalog for a clientId and contract
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/app/getPackagesCatalog")
    fun getPackagesCatalogUsingPOST(@Body data: RequestData): Call<List<Any>>

}
