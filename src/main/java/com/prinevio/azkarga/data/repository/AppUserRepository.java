/*
 * Wraps the account endpoints of AppUserApi behind the AccountApi interface and turns each remote
 * call into a Resource. Almost every method follows one sequence: checkSession first, then the
 * access token from getAccessToken plus an optional request body go to the api, the call is
 * executed and the response is passed to parseResponse. A SessionRequiredException or
 * SessionExpiredException raised in that try block replaces the result with redirectToLogin(),
 * while an IOException from execute() reaches the caller. recoveryPassword alone skips the session
 * check and the token, and getParamsRecharge alone passes false to checkSession.
 */
package com.prinevio.azkarga.data.repository;

import co.ralbevio.mobile.push.sdk.api.MceSdk;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.model.debt.DebtResponse;
import com.prinevio.azkarga.data.model.login.LogoutRequest;
import com.prinevio.azkarga.data.model.login.PostLoginRequest;
import com.prinevio.azkarga.data.model.login.RecoverPassRequest;
import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.azkarga.data.model.operations.RechargeParametersRequest;
import com.prinevio.azkarga.data.model.operations.RechargeParametersResponse;
import com.prinevio.azkarga.data.model.suscripciones.GetSubscriptionRequest;
import com.prinevio.azkarga.data.model.user.CheckChangeUserProfileRequest;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataRequest;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.azkarga.data.model.user.CheckUserImageRequest;
import com.prinevio.azkarga.data.model.user.FiscalAddressResponse;
import com.prinevio.azkarga.data.model.user.UpdateUserRequest;
import com.prinevio.azkarga.data.model.user.UserCancellationRequest;
import com.prinevio.azkarga.data.model.usercorporateprofile.UpdateCorporateConditionsResponse;
import com.prinevio.azkarga.data.model.usercorporateprofile.UpdateCurrentCorporatePlanRequest;
import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;
import com.prinevio.azkarga.data.repository.datasource.api.AppUserApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import unnamed.AccountApi;

/**
 * Session checking, token lookup, response parsing and the login redirect all come from
 * Repository, which the constructor sets up with tokenApi and gson. This class only picks the
 * endpoint and the request body for each operation.
 */
public class AppUserRepository extends Repository implements AccountApi {
    /**
     * The only state of this class, assigned once in the constructor and used by every method. It
     * is not null-checked, so a null api fails on its first use with a NullPointerException that
     * none of the catch blocks handle.
     */
    private final AppUserApi api;

    /**
     * The argument order (tokenApi, gson, api) is the order AppUserRepository_Factory.newInstance
     * uses.
     */
    public AppUserRepository(OauthApi tokenApi, Gson gson, AppUserApi api) {
        super(tokenApi, gson);
        this.api = api;
    }

    @Override
    public Resource<Void> cancelSubscription() throws IOException {
        try {
            // Kept as the first statement: if it throws either session exception, getAccessToken
            // and the network request are skipped and redirectToLogin() supplies the result. The
            // methods below repeat this pattern.
            super.checkSession(true);
            // execute() blocks until the response arrives. A transport failure leaves as
            // IOException because only the two session exceptions are caught.
            return super.parseResponse(api.cancelSubscription(super.getAccessToken()).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<Void> changeUserProfile(int idProfile) throws IOException {
        try {
            super.checkSession(true);
            CheckChangeUserProfileRequest checkChangeUserProfileRequest = new CheckChangeUserProfileRequest();
            // The profile id travels in the request body, not the path. Any int, including 0 or a
            // negative value, is forwarded without checks.
            checkChangeUserProfileRequest.setProfileId(idProfile);
            return super.parseResponse(api.changeUserProfile(super.getAccessToken(),checkChangeUserProfileRequest).execute());
        } catch (SessionExpiredException | SessionRequiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<Void> deletePaymentMethod() throws IOException {
        try {
            super.checkSession(true);
            // The body is a new PaymentMethodRR with no fields set by this method;
            // getPaymentMethod sends the same kind of empty object.
            PaymentMethodRR paymentMethodRequest = new PaymentMethodRR();
            return super.parseResponse(api.removePaymentWays(super.getAccessToken(), paymentMethodRequest).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<Void> deleteUser() throws IOException {
        try {
            super.checkSession(true);
            // Passed to the api with no fields set here, so the request carries only the access
            // token and whatever the UserCancellationRequest constructor provides.
            UserCancellationRequest userCancellationRequest = new UserCancellationRequest();
            return super.parseResponse(
                    api.deleteUser(
                            super.getAccessToken(),
                            userCancellationRequest
                    ).execute()
            );
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<List<UserCorporateProfile>> getCorporateProfileList() throws IOException {
        try {
            super.checkSession(true);
            return super.parseResponse(api.getCorporateProfileList(super.getAccessToken()).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }


    @Override
    public Resource<DebtResponse> getDebt() throws IOException {
        try {
            super.checkSession(true);
            return super.parseResponse(api.getDebt(super.getAccessToken()).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<CheckNewUserDataResponse> getNewUserData() throws IOException {
        try {
            super.checkSession(true);
            // Built but not sent with the call
            CheckNewUserDataRequest request = new CheckNewUserDataRequest();
            request.setAuthToken(AzkargaApplication.getInstance().getAuthToken());
            return super.parseResponse(api.checkNewUserData(super.getAccessToken()).execute());
        } catch (SessionExpiredException | SessionRequiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<RechargeParametersResponse> getParamsRecharge(long idFuel, long idComuntity) throws IOException {
        try {
            // Passes false where every other session-checked method in this class passes true. The
            // access token is still read and sent afterwards.
            super.checkSession(false);
            // The two ids enter the request in the order (idFuel, idComuntity). Both are long, so
            // swapping them at a call site still compiles.
            RechargeParametersRequest request = new RechargeParametersRequest(idFuel, idComuntity);
            return super.parseResponse(api.getRechargeParameters(super.getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<PaymentMethodRR> getPaymentMethod() throws IOException {
        try {
            super.checkSession(true);
            PaymentMethodRR paymentMethodRequest = new PaymentMethodRR();

            // The parsed response has the same PaymentMethodRR type as the empty request body
            // built above.
            return super.parseResponse(api.getPaymentWays(super.getAccessToken(), paymentMethodRequest).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<List<Planes>> getPlanes() throws IOException {
        try {
            super.checkSession(true);
            return super.parseResponse(api.getPlanes(super.getAccessToken()).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<Void> getSubscription(int idClient) throws IOException {
        try {
            super.checkSession(true);
            // idClient goes in the request body. Because the result type is Void, the returned
            // Resource carries no subscription data.
            GetSubscriptionRequest getSubscriptionRequest = new GetSubscriptionRequest(idClient);
            return super.parseResponse(api.getSubscription(super.getAccessToken(), getSubscriptionRequest).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }
    @Override
    public Resource<ResponseBody> getUserImage(String locale) throws IOException {
        try {
            super.checkSession(true);
            // Built but not sent with the call
            CheckUserImageRequest request = new CheckUserImageRequest();
            request.setAuthToken(AzkargaApplication.getInstance().getAuthToken());
            // The whole URL is built here rather than taken from a fixed path: the base from
            // Environments.getEVAURL(), then "appuser/getProfilePicture?", then locale. For
            // example, locale "lang=es" ends the URL in "getProfilePicture?lang=es". No separator
            // or encoding is added, so the base must end in '/' and locale must already be an
            // encoded query string without a leading '?'.
            String url = Environments.getEVAURL() + "appuser/getProfilePicture?" + locale;
            // The result stays a raw okhttp3 ResponseBody, not a mapped model class.
            return super.parseResponse(api.checkUserImage(super.getAccessToken(),url).execute());
        } catch (SessionExpiredException | SessionRequiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<FiscalAddressResponse> getUserTaxDirection() throws IOException {
        try {
            super.checkSession(true);
            return super.parseResponse(api.getUserTaxDirection(super.getAccessToken()).execute());
        } catch (SessionExpiredException | SessionRequiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<Void> logout() throws IOException {
        try {
            // If the session check fails, the logout request is never sent and the login redirect
            // is returned instead.
            super.checkSession(true);
            // The id from the application singleton is turned into text with String.valueOf before
            // it goes into the request body.
            LogoutRequest logoutRequest = new LogoutRequest(String.valueOf(AzkargaApplication.getInstance().getLogoutId()));
            return super.parseResponse(api.logout(super.getAccessToken(), logoutRequest).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<Void> postLogin() throws IOException {
        try {
            super.checkSession(true);
            // Reads the user id from the push SDK's registration details for the application
            // context. This runs after checkSession, so no lookup is made when a session exception
            // is thrown.
            String user_Id = MceSdk.getRegistrationClient().getRegistrationDetails(AzkargaApplication.getAppContext()).getUserId();
            PostLoginRequest postLoginRequest = new PostLoginRequest(user_Id);
            return super.parseResponse(api.postLogin(super.getAccessToken(), postLoginRequest).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<Void> recoveryPassword(String userEmail) throws IOException {
        // There is no checkSession and no access token, so this is the only method here that runs
        // without a session and the only one with no redirectToLogin path. userEmail is forwarded
        // unchecked, and an IOException still propagates.
        RecoverPassRequest recoverPassRequest = new RecoverPassRequest(userEmail);
        return super.parseResponse(api.recoverPass(recoverPassRequest).execute());
    }

    @Override
    public Resource<UpdateCorporateConditionsResponse> setGdprCorporatePlan(Integer planId) throws IOException {
        try {
            super.checkSession(true);
            // Uses the same request body type as updateCurrentCorporatePlan but a different
            // endpoint, and expects an UpdateCorporateConditionsResponse back instead of Void.
            UpdateCurrentCorporatePlanRequest gdprRequest = new UpdateCurrentCorporatePlanRequest(planId);
            return super.parseResponse(api.setGdprCorporatePlan(super.getAccessToken(),gdprRequest).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }

    @Override
    public Resource<Void> updateCurrentCorporatePlan(Integer planId) throws IOException {
        try {
            super.checkSession(true);
            UpdateCurrentCorporatePlanRequest updateCurrentCorporatePlanRequest = new UpdateCurrentCorporatePlanRequest(planId);
            return super.parseResponse(
                    api.updateCurrentCorporateProductPlan(
                            super.getAccessToken(),
                            updateCurrentCorporatePlanRequest).execute()
            );
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }


    @Override
    public Resource<Boolean> updateUserData(String userName, byte[] userImage) throws IOException {
        try {
            super.checkSession(true);
            // The name and the image bytes are sent together in one request body, and the result
            // is a Boolean taken from the parsed response.
            UpdateUserRequest updateUserRequest = new UpdateUserRequest(userName, userImage);
            return super.parseResponse(api.updateUserData(super.getAccessToken(), updateUserRequest).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return super.redirectToLogin();
        }
    }
}
