/*
 * Declares the energy bank queries by contract and by client: balances in euros, payment methods,
 * properties and their due dates, end-of-energy date, pending kW, warnings and dashboard
 * consumption. Most methods post an EnergyBankRequest. Replies are typed as Any, except the two
 * list endpoints, which are typed as ArrayList. No request is sent until the caller executes or
 * enqueues the returned Call.
 */
package com.prinevio.clientes.data.api.energy_bank

import com.prinevio.clientes.domain.model.RequestData

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import unnamed.EnergyBankRequest

interface EnergyBankApi {
    /**
     * getBalanceGlobal and getBalance share the request type and differ only by client versus
     * contract scope in the path.
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/balanceInEUR")
    fun getBalanceGlobal(
        @Body contrato: EnergyBankRequest,
    ): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webclibe/api/contract/balanceInEUR")
    fun getBalance(
        @Body contrato: EnergyBankRequest,
    ): Call<Any>

    /**
     * getPaymentMethod and getMetodoPagoCliente mirror each other at contract and client scope,
     * both posting EnergyBankRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/contract/paymentMethod")
    fun getPaymentMethod(
        @Body contrato: EnergyBankRequest,
    ): Call<Any>

    /**
     * The reply is declared as ArrayList, so the converter must produce a list, and a caller
     * iterating it gets untyped elements.
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/contract/properties")
    fun getProperties(
        @Body contrato: EnergyBankRequest,
    ): Call<ArrayList<Any>>

    @Headers("Content-Type:application/json")
    @POST("webclibe/api/contract/dueDateOfAProperty")
    fun getRemainingTime(
        @Body contrato: EnergyBankRequest,
    ): Call<Any>

    /**
     * Only this call and getWarningsByClientUsingPOST take RequestData; the rest post EnergyBankRequest.
     */
    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/getClientData")
    fun getClientDataUsingPOST(
        @Body requestClientData: RequestData,
    ): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/endEnergyDate")
    fun getFechaFinEnergiaCliente(
        @Body requestClientData: EnergyBankRequest,
    ): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/paymentMethod")
    fun getMetodoPagoCliente(
        @Body requestClientData: EnergyBankRequest,
    ): Call<Any>

    /**
     * This path and the one for getConsumosEW begin with a slash and resolve from the host root,
     * while the other paths here resolve under the base URL's path.
     */
    @Headers("Content-Type:application/json")
    @POST("/webclibe/api/warnings/client")
    fun getWarningsByClientUsingPOST(
        @Body requestClientData: RequestData,
    ): Call<ArrayList<Any>>

    @Headers("Content-Type:application/json")
    @POST("/webclibe/api/app/infoDashboard")
    fun getConsumosEW(
        @Body numFactura: EnergyBankRequest,
    ): Call<Any>

    @Headers("Content-Type:application/json")
    @POST("webclibe/api/client/pendingkw")
    fun getKwPendientesCliente(
        @Body request: EnergyBankRequest,
    ): Call<Any>
}
