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

import unnamed.b53;
import unnamed.k63;
import unnamed.p63;
import unnamed.s63;
import unnamed.y63;

/**
 * Account, balance and registration endpoints. Some take an Authorization header and some do not,
 * so callers must match each signature rather than assume a token.
 */
public interface AccountApi {
    @y63("appusuario/login") b53<LoginResponse> login(@k63 LoginRequest body);
    @y63("appusuario/logout") b53<Void> logout(@s63("Authorization") String token, @k63 LogoutRequest request);
    @y63("appusuario/olvidopassword") b53<Void> recoverPass(@k63 RecoverPassRequest body);
    /**
     * The same DTO type is used for both the request and the response.
     */
    @y63("appsimplifiedregistration/findClientInDeltaSGPR") b53<SearchByDocumentRR> searchByDocument(@s63("Authorization") String token, @k63 SearchByDocumentRR request);
    /**
     * addUser and addNewDeltaUser post to the same path with different bodies, so server-side
     * changes to that path affect both.
     */
    @y63("appsimplifiedregistration/createClientInDeltaSGPR") b53<AddUserRR> addUser(@s63("Authorization") String token, @k63 AddUserRR request);
    @y63("appsimplifiedregistration/createClientInDeltaSGPR") b53<AddUserRR> addNewDeltaUser(@s63("Authorization") String token, @k63 AddNewDeltaUserRequest body);
    /**
     * Balance queries and additions send no Authorization header, so any identity must travel in
     * the body.
     */
    @y63("appmismovimientos/consultarSaldoDisponible") b53<BalanceRR> checkAvailableBalance(@k63 BalanceRR request);
    @y63("appusuario/consultarDirFiscalCliente") b53<CheckNewUserDataResponse> getUserTaxDirection(@s63("Authorization") String token, @k63 CheckNewUserDataRequest request);
    @y63("appmismovimientos/anyadirSaldo") b53<BalanceRR> addBalance(@k63 AddBalanceRequest request);
    @y63("appmismovimientos/devolucionSaldoMonedero") b53<CheckRefundCompletedResponse> checkRefundCompleted(@s63("Authorization") String token, @k63 CheckRefundCompletedRequest request);
    @y63("appusuario/confirmUser") b53<AddUserRR> addDeltaUser(@k63 AddDeltaUserRequest body);
    @y63("appusuario/actualizarDatosUsuario") b53<Boolean> updateUserData(@s63("Authorization") String authHeader, @k63 UpdateUserRequest request);
    @y63("appusuario/consultarDatosUsuario") b53<CheckUserDataResponse> checkUserData(@k63 CheckUserDataRequest request);
    /**
     * This parameter has no body annotation, unlike its neighbours, so the request object is not
     * marked as the body.
     */
    @y63("appusuario/grabarConsentimientos") b53<Boolean> saveConsents(SaveConsentsRequest request);
    @y63("appmismovimientos/obtenerParametrosRecargaSaldo") b53<RechargeParametersResponse> getRechargeParameters(@s63("Authorization") String token);
    /**
     * This is the only endpoint here with the other method annotation and no body, taking just the
     * header.
     */
    @p63("appgestionpromociones/getClientActivePromotions") b53<List<CheckPromotionsResponse>> getPromotions(@s63("Authorization") String authHeader);
}
