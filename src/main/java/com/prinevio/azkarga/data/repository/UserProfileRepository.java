/*
 * Handles account profile operations through UserProfilesApi. These are cancelling a subscription,
 * switching the active profile, listing corporate profiles, querying a subscription, and updating
 * the corporate plan or its GDPR choice. Each method calls checkSession(true), then executes one
 * synchronous call carrying getAccessToken() and passes the Retrofit response to parseResponse.
 * SessionRequiredException or SessionExpiredException turns into redirectToLogin(). Several
 * methods return Resource<Void>, so no response body reaches their callers.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.model.suscripciones.GetSubscriptionRequest;
import com.prinevio.azkarga.data.model.user.CheckChangeUserProfileRequest;
import com.prinevio.azkarga.data.model.usercorporateprofile.UpdateCorporateConditionsResponse;
import com.prinevio.azkarga.data.model.usercorporateprofile.UpdateCurrentCorporatePlanRequest;
import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.data.repository.datasource.api.UserProfilesApi;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;
import com.prinevio.core.data.model.Resource;
import unnamed.UserProfileDataSource;

public class UserProfileRepository extends Repository implements UserProfileDataSource {

    private UserProfilesApi api;

    /**
     * The parameter order tokenApi, api, gson differs from the other repositories here; the
     * factory's newInstance follows this order.
     */
    @Inject
    public UserProfileRepository(TokenApi tokenApi, UserProfilesApi api, Gson gson) {
        super(tokenApi, gson);
        this.api = api;
    }

    @Override
    public Resource<Void> cancelSubscription() throws IOException {

        try {
            // This class passes true to checkSession, whereas the other repositories shown pass
            // false.
            checkSession(true);
            Response<Void> response = api.cancelSubscription(getAccessToken()).execute();
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<Void> changeUserProfile(int profileId) throws IOException {

        try {
            checkSession(true);
            // The request is created empty and then filled through its setter. profileId is passed
            // on without any range check here.
            final CheckChangeUserProfileRequest request = new CheckChangeUserProfileRequest();
            request.setProfileId(profileId);
            final Response<Void> response = api.changeUserProfile(getAccessToken(), request)
                    .execute();
            return parseResponse(response);

        } catch (SessionExpiredException | SessionRequiredException exception) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<UserCorporateProfile>> getCorporateProfileList() throws IOException {

        try {
            checkSession(true);
            final Response<List<UserCorporateProfile>> response =
                    api.getCorporateProfileList(getAccessToken()).execute();
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }

    /**
     * Obtiene el estado de una suscripción.
     */
    @Override
    public Resource<Void> getSubscription(int type) throws IOException {

        try {
            checkSession(true);
            // type is sent unchanged inside a GetSubscriptionRequest. With Void as the body type,
            // the Resource carries no response content.
            final GetSubscriptionRequest request = new GetSubscriptionRequest(type);
            final Response<Void> response = api.getSubscription(getAccessToken(), request).execute();
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<UpdateCorporateConditionsResponse> setGdprCorporatePlan(
            Integer gdprUserAction) throws IOException {

        try {
            checkSession(true);
            // This reuses UpdateCurrentCorporatePlanRequest to carry gdprUserAction, the same
            // request type updateCurrentCorporatePlan sends. The endpoint is what separates the
            // two actions.
            final UpdateCurrentCorporatePlanRequest request
                    = new UpdateCurrentCorporatePlanRequest(gdprUserAction);
            // Unlike updateCurrentCorporatePlan, this call expects an
            // UpdateCorporateConditionsResponse body.
            final Response<UpdateCorporateConditionsResponse> response =
                    api.setGdprCorporatePlan(getAccessToken(), request).execute();
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<Void> updateCurrentCorporatePlan(Integer userActionType) throws IOException {

        try {
            checkSession(true);
            final UpdateCurrentCorporatePlanRequest request
                    = new UpdateCurrentCorporatePlanRequest(userActionType);
            // The response body type is Void, so callers receive only the outcome of the plan
            // update.
            final Response<Void> response = api
                    .updateCurrentCorporateProductPlan(getAccessToken(), request)
                    .execute();
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }
}
