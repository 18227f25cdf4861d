/*
 * Declares Retrofit calls on user profiles and subscriptions, mixing POST, GET and PATCH. Every
 * method except getListMovements sends the caller's Authorization value. Several return
 * Call<Void>, so for those only the HTTP status reports success.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.suscripciones.GetSubscriptionRequest;
import com.prinevio.azkarga.data.model.suscripciones.ListMovementsRequest;
import com.prinevio.azkarga.data.model.suscripciones.ListMovementsResponse;
import com.prinevio.azkarga.data.model.user.CheckChangeUserProfileRequest;
import com.prinevio.azkarga.data.model.usercorporateprofile.UpdateCorporateConditionsResponse;
import com.prinevio.azkarga.data.model.usercorporateprofile.UpdateCurrentCorporatePlanRequest;
import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface UserProfilesApi {

    /**
     * Posts to the same path as ProfilesApi.changeUserProfile, but without the versionApp header.
     */
    @POST("appuser/changeUserProfile")
    Call<Void> changeUserProfile(@Header("Authorization") String authorization, @Body CheckChangeUserProfileRequest checkChangeUserProfileRequest);

    /**
     * Sent as a POST with a body; Call<Void> drops any reply body, so only the status comes back.
     */
    @POST("appuser/getSubscription")
    Call<Void> getSubscription(@Header("Authorization") String authorization, @Body GetSubscriptionRequest getSubscriptionRequest);

    @GET("appuser/listUserProfiles")
    Call<List<UserCorporateProfile>> getCorporateProfileList(@Header("Authorization") String authorization);

    @PATCH("appuser/updateCurrentProductPlan")
    Call<Void> updateCurrentCorporateProductPlan(@Header("Authorization") String authorization,
                                                 @Body UpdateCurrentCorporatePlanRequest updateCurrentCorporatePlanRequest);

    /**
     * A PATCH that carries only the Authorization header and no body.
     */
    @PATCH("appuser/cancelSubscription")
    Call<Void> cancelSubscription(@Header("Authorization") String authorization);

    /**
     * This is the only call here without an Authorization header; its reply is parsed into
     * ListMovementsResponse.
     */
    @PATCH("appuseroperation/getListMovements")
    Call<ListMovementsResponse> getListMovements(@Body ListMovementsRequest listMovementsRequest);

    /**
     * Uses the same request type as updateCurrentCorporateProductPlan, but as a POST with a parsed
     * reply.
     */
    @POST("appuser/setGdprCorporatePlan")
    Call<UpdateCorporateConditionsResponse> setGdprCorporatePlan(@Header("Authorization") String authorization,
                                                                 @Body UpdateCurrentCorporatePlanRequest updateCurrentCorporatePlanRequest);

}
