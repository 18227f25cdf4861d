/*
 * Implements the account data source on top of the shared Repository base. Each method builds a
 * request model from its arguments, from the mapper or from the account id held by
 * AzkargaApplication, runs the matching AccountApi call, and hands the raw response to
 * parseResponse to get a Resource. Most methods first call checkSession and turn a
 * SessionRequiredException or SessionExpiredException into redirectToLogin(); isDeltaClient, login
 * and recoveryPassword skip that check. The calls differ in the authorization they send:
 * getAccessToken(), the app-level getApiAuthorization(), or nothing. An IOException from a call is
 * not caught and reaches the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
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
import com.prinevio.azkarga.data.model.user.SearchByDocumentRR;
import com.prinevio.azkarga.data.model.user.UpdateUserRequest;
import com.prinevio.azkarga.data.repository.datasource.api.AccountApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.model.AccountRegister;
import com.prinevio.azkarga.presentation.model.UserDeltaRegisterData;

import java.io.IOException;
import java.util.List;

import unnamed.AccountDataSource;
import unnamed.DeviceUtils;
import unnamed.JsonUtils;
import com.prinevio.core.data.model.Resource;
import unnamed.ResponseWrapper;

public class AccountRepository extends Repository implements AccountDataSource {

    private AccountApi api;

    /**
     * The mapper builds the request models for increaseBalance and for the three register methods.
     */
    private NewAccountDataMapper mapper;

    /**
     * tokenApi and gson go up to Repository, which supplies the checkSession, getAccessToken,
     * parseResponse and redirectToLogin calls used below.
     */
    public AccountRepository(TokenApi tokenApi, AccountApi api, NewAccountDataMapper mapper,
                             Gson gson) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<CheckRefundCompletedResponse> checkRefundCompleted() throws IOException {
        try {
            // The session is checked before the request is built, so when the check fails the
            // account id is never read and no call is made.
            checkSession(true);

            // Create the request
            CheckRefundCompletedRequest requestModel = new CheckRefundCompletedRequest(Long.valueOf(AzkargaApplication.getInstance().getAccountId()));

            // The access token goes as a separate argument, while the account id travels inside
            // the request body.
            return parseResponse(api.checkRefundCompleted(getAccessToken(), requestModel).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            // Both session exceptions end here with the same result, so the return value does not
            // show which one happened.
            return redirectToLogin();
        }
    }

    @Override
    public Resource<RechargeParametersResponse> getParamsRechargeBalance() throws IOException {
        try {
            checkSession(true);

            // This call takes only the access token and sends no request body.
            return parseResponse(api.getRechargeParameters(getAccessToken()).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<CheckPromotionsResponse>> getPromotions() throws IOException {
        try {
            checkSession(true);

            return parseResponse(api.getPromotions(getAccessToken()).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * Loads the signed-in user's data. In mock mode checkSession still runs and the request model
     * is still built, but only the stored reply under the key consultarDatosUsuario is parsed and
     * passed on to parseResponse.
     */
    public Resource<CheckUserDataResponse> getUserData() throws IOException {
        try {
            checkSession(true);

            // Create the request model
            CheckUserDataRequest requestModel = new CheckUserDataRequest();

            requestModel.setIdUsuario(Long.valueOf(AzkargaApplication.getInstance().getAccountId()));
            // Here the auth token travels inside the request body, and checkUserData receives no
            // getAccessToken() argument, unlike the other session-checked calls.
            requestModel.setAuthToken(AzkargaApplication.getInstance().getAuthToken());

            // Mock mode answers from local data instead of calling the service
            return parseResponse(AzkargaApplication.isMockEnabled()
                    ? ResponseWrapper.g(
                            (CheckUserDataResponse) JsonUtils.c(
                                    AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(),
                                            "consultarDatosUsuario"),
                                    CheckUserDataResponse.class))
                    : api.checkUserData(requestModel).execute());
        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<CheckNewUserDataResponse> getUserTaxDirection() throws IOException {
        try {
            checkSession(true);

            // Create the request model
            CheckNewUserDataRequest requestModel = new CheckNewUserDataRequest();
            requestModel.setIdUsuario(Long.valueOf(AzkargaApplication.getInstance().getAccountId()));
            // Unlike getUserData, this request carries the auth token in its body and also sends
            // getAccessToken() alongside it.
            requestModel.setAuthToken(AzkargaApplication.getInstance().getAuthToken());

            return parseResponse(api.getUserTaxDirection(getAccessToken(), requestModel).execute());
        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * The mapper turns the account and the float amount into an AddBalanceRequest, with no
     * rounding step in this method, and addBalance is called with no authorization argument.
     */
    public Resource<BalanceRR> increaseBalance(NewAccount account, float imCargaMoneda) throws IOException {
        try {
            checkSession(true);

            // Create the request model
            AddBalanceRequest request = mapper.mapToAddBalanceRequest(account, imCargaMoneda);

            return parseResponse(api.addBalance(request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * There is no session check, so this lookup works without a session; it sends the app-level
     * API authorization, and the request carries the document plus two DeviceUtils values.
     */
    @Override
    public Resource<SearchByDocumentRR> isDeltaClient(String document) throws IOException {
        // Generate request
        SearchByDocumentRR rr = new SearchByDocumentRR(document, DeviceUtils.h(), DeviceUtils.e());

        // Execute
        return parseResponse(api.searchByDocument(AzkargaApplication.getApiAuthorization(), rr).execute());
    }

    /**
     * There is no session check here. The request packs the credentials, the device id, the
     * save-credentials flag and three DeviceUtils values, and in mock mode the stored reply under
     * the key login is used instead.
     */
    @Override
    public Resource<LoginResponse> login(String user, String password, String deviceId, boolean isToSaveCredentials) throws IOException {
        // Generate request
        LoginRequest rr = new LoginRequest(
                user, password, deviceId, isToSaveCredentials,
                DeviceUtils.a(AzkargaApplication.getAppContext()), DeviceUtils.h(), DeviceUtils.f());

        // Mock mode answers from local data instead of calling the service
        return parseResponse(AzkargaApplication.isMockEnabled()
                ? ResponseWrapper.g(
                        (LoginResponse) JsonUtils.c(
                                AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(),
                                        "login"),
                                LoginResponse.class))
                : api.login(rr).execute());
    }

    /**
     * Logout needs a live session: it sends the account id in the body and the access token as an
     * argument.
     */
    @Override
    public Resource<Void> logout() throws IOException {
        try {
            checkSession(true);

            // Create the request model
            LogoutRequest request = new LogoutRequest(Long.valueOf(AzkargaApplication.getInstance().getAccountId()));

            return parseResponse(api.logout(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * This runs without a session check and without an authorization argument, and the email goes
     * into the request as given.
     */
    @Override
    public Resource<Void> recoveryPassword(String email) throws IOException {
        // Create the request model
        RecoverPassRequest request = new RecoverPassRequest(email);

        return parseResponse(api.recoverPass(request).execute());
    }

    @Override
    public Resource<AddUserRR> registerDeltaUser(AccountRegister register) throws IOException {
        try {
            // The register methods pass false to checkSession, where the calls above pass true; a
            // session exception still leads to the login redirect.
            checkSession(false);

            // Create the request model
            AddDeltaUserRequest request = mapper.mapAccountRegisterDeltaToRepository(register);

            return parseResponse(api.addDeltaUser(request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<AddUserRR> registerNewDeltaUser(UserDeltaRegisterData deltaRegisterData) throws IOException {
        try {
            checkSession(false);

            // Create the request model
            AddNewDeltaUserRequest request = mapper.mapAccountRegisterNewDeltaToRepository(deltaRegisterData);

            // This call sends the app-level API authorization, while registerDeltaUser above sends
            // none.
            return parseResponse(api.addNewDeltaUser(AzkargaApplication.getApiAuthorization(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<AddUserRR> registerNewUser(AccountRegister register) throws IOException {
        try {
            checkSession(false);

            // Create the request model
            AddUserRR request = mapper.mapAccountRegisterToRepository(register);

            return parseResponse(api.addUser(AzkargaApplication.getApiAuthorization(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * idUser and authToken come from the caller instead of from AzkargaApplication, and the image
     * data is passed through unchanged.
     */
    @Override
    public Resource<Boolean> updateUserData(Long idUser, String authToken, String image, byte[] byteArray) throws IOException {
        try {
            checkSession(true);

            // Create the request model
            UpdateUserRequest request = new UpdateUserRequest(idUser, authToken, image, byteArray);

            return parseResponse(api.updateUserData(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }


}
