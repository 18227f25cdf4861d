/*
 * Declares the Retrofit endpoints for login, logout, password recovery, client registration,
 * balance, tax address, refunds, user data, consents and promotions. Retrofit turns each method
 * into an HTTP call, and the configured converter serializes the body object; the caller must
 * still execute or enqueue the returned Call. Methods with an Authorization parameter send the
 * given string in that header unchanged, so any prefix it needs must already be in the string.
 * Others, such as login, recoverPass, checkAvailableBalance, addBalance, addDeltaUser and
 * checkUserData, send no such header. Only getPromotions is a GET; every other method is a POST.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.login.LoginRequest;
import com.prinevio.azkarga.data.model.login.LoginResponse;
import com.prinevio.azkarga.data.model.login.LogoutRequest;
import com.prinevio.azkarga.data.model.login.RecoverPassRequest;
import com.prinevio.azkarga.data.model.movements.AddBalanceRequest;
import com.prinevio.azkarga.data.model.movements.BalanceRR;
import com.prinevio.azkarga.data.model.movements.RechargeParametersResponse;
import com.prinevio.azkarga.data.model.user.AddDeltaUserRequest;
import com.prinevio.azkarga.data.model.user.AddNewDeltaUserRequest;
import com.prinevio.azkarga.data.model.user.AddUserRR;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataRequest;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.azkarga.data.model.user.CheckPromotionsResponse;
import com.prinevio.azkarga.data.model.user.CheckRefundCompletedRequest;
import com.prinevio.azkarga.data.model.user.CheckRefundCompletedResponse;
import com.prinevio.azkarga.data.model.user.CheckUserDataRequest;
import com.prinevio.azkarga.data.model.user.CheckUserDataResponse;
import com.prinevio.azkarga.data.model.user.SaveConsentsRequest;
import com.prinevio.azkarga.data.model.user.SearchByDocumentRR;
import com.prinevio.azkarga.data.model.user.UpdateUserRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AccountApi {
    @POST("appusuario/login") Call<LoginResponse> login(@Body LoginRequest body);
    /**
     * With a Void result only the HTTP status is of use to the caller; any response body is
     * discarded.
     */
    @POST("appusuario/logout") Call<Void> logout(@Header("Authorization") String token, @Body LogoutRequest request);
    @POST("appusuario/olvidopassword") Call<Void> recoverPass(@Body RecoverPassRequest body);
    /**
     * SearchByDocumentRR is both the request body and the response type.
     */
    @POST("appsimplifiedregistration/findClientInDeltaSGPR") Call<SearchByDocumentRR> searchByDocument(@Header("Authorization") String token, @Body SearchByDocumentRR request);
    /**
     * addUser and addNewDeltaUser post to the same path and differ only in the body type they
     * serialize.
     */
    @POST("appsimplifiedregistration/createClientInDeltaSGPR") Call<AddUserRR> addUser(@Header("Authorization") String token, @Body AddUserRR request);
    @POST("appsimplifiedregistration/createClientInDeltaSGPR") Call<AddUserRR> addNewDeltaUser(@Header("Authorization") String token, @Body AddNewDeltaUserRequest body);
    @POST("appmismovimientos/consultarSaldoDisponible") Call<BalanceRR> checkAvailableBalance(@Body BalanceRR request);
    @POST("appusuario/consultarDirFiscalCliente") Call<CheckNewUserDataResponse> getUserTaxDirection(@Header("Authorization") String token, @Body CheckNewUserDataRequest request);
    @POST("appmismovimientos/anyadirSaldo") Call<BalanceRR> addBalance(@Body AddBalanceRequest request);
    @POST("appmismovimientos/devolucionSaldoMonedero") Call<CheckRefundCompletedResponse> checkRefundCompleted(@Header("Authorization") String token, @Body CheckRefundCompletedRequest request);
    @POST("appusuario/confirmUser") Call<AddUserRR> addDeltaUser(@Body AddDeltaUserRequest body);
    /**
     * The Boolean result is read from the response body. The header parameter is named authHeader
     * here but is sent the same way as token elsewhere.
     */
    @POST("appusuario/actualizarDatosUsuario") Call<Boolean> updateUserData(@Header("Authorization") String authHeader, @Body UpdateUserRequest request);
    @POST("appusuario/consultarDatosUsuario") Call<CheckUserDataResponse> checkUserData(@Body CheckUserDataRequest request);
    /**
     * This parameter has a body annotation, like its neighbours, so the request object is
     * marked as the body.
     */
    @POST("appusuario/grabarConsentimientos") Call<Boolean> saveConsents(@Body SaveConsentsRequest request);
    /**
     * Takes only the header, so this POST carries no body object.
     */
    @POST("appmismovimientos/obtenerParametrosRecargaSaldo") Call<RechargeParametersResponse> getRechargeParameters(@Header("Authorization") String token);
    /**
     * The response is parsed as a JSON array into the list.
     */
    @GET("appgestionpromociones/getClientActivePromotions") Call<List<CheckPromotionsResponse>> getPromotions(@Header("Authorization") String authHeader);
}
