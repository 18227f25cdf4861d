/*
 * Collects the account calls: session end and post-login device registration, password recovery,
 * user data and profile changes, subscriptions and plans, payment methods, debt, fiscal address,
 * corporate profiles and their plan conditions, and account deletion. Every method except
 * recoverPass sends the caller's string unchanged as the Authorization header. Methods returning
 * Call<Void> report only through the HTTP status. One method reads charge parameters from a path
 * outside the appuser prefix, and one fetches from a full URL supplied at call time.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.debt.DebtResponse;
import com.prinevio.azkarga.data.model.login.LogoutRequest;
import com.prinevio.azkarga.data.model.login.PostLoginRequest;
import com.prinevio.azkarga.data.model.login.RecoverPassRequest;
import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.azkarga.data.model.operations.RechargeParametersRequest;
import com.prinevio.azkarga.data.model.operations.RechargeParametersResponse;
import com.prinevio.azkarga.data.model.suscripciones.GetSubscriptionRequest;
import com.prinevio.azkarga.data.model.user.CheckChangeUserProfileRequest;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.azkarga.data.model.user.FiscalAddressResponse;
import com.prinevio.azkarga.data.model.user.UpdateUserRequest;
import com.prinevio.azkarga.data.model.user.UserCancellationRequest;
import com.prinevio.azkarga.data.model.usercorporateprofile.UpdateCorporateConditionsResponse;
import com.prinevio.azkarga.data.model.usercorporateprofile.UpdateCurrentCorporatePlanRequest;
import com.prinevio.azkarga.data.model.usercorporateprofile.UserCorporateProfile;
import com.prinevio.azkarga.domain.model.Planes;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AppUserApi {

    @POST("appuser/userLogout")
    Call<Void> logout(@Header("Authorization") String token,
                      @Body LogoutRequest request
    );

    @PATCH("appuser/cancelSubscription")
    Call<Void> cancelSubscription(@Header("Authorization") String token);

    /**
     * The response type is Void, so any body the server returns here is discarded and only the
     * status is visible.
     */
    @POST("appuser/getSubscription")
    Call<Void> getSubscription(@Header("Authorization") String token,
                               @Body GetSubscriptionRequest request
    );

    @POST("appuser/update-user-data")
    Call<Void> updateUserData(@Header("Authorization") String token,
                              @Body UpdateUserRequest request
    );

    @POST("appuser/storeInformationDevice")
    Call<Void> postLogin(@Header("Authorization") String token,
                         @Body PostLoginRequest request);

    /**
     * No Authorization header is attached, which makes this the only call in the interface that
     * sends just a body.
     */
    @POST("appuser/forgotPassword")
    Call<Void> recoverPass(@Body RecoverPassRequest request);

    /**
     * A POST without a body, where the token is the only input and the reply is parsed into
     * CheckNewUserDataResponse.
     */
    @POST("appuser/getUserData")
    Call<CheckNewUserDataResponse> checkNewUserData(@Header("Authorization") String token);

    @POST("appuser/changeUserProfile")
    Call<Void> changeUserProfile(@Header("Authorization") String token,
                                 @Body CheckChangeUserProfileRequest request
    );

    /**
     * Sends and receives the same PaymentMethodRR type. The reply is a separate instance built
     * from the response, not the object that was passed in.
     */
    @POST("appuser/getPaymentMethod")
    Call<PaymentMethodRR> getPaymentWays(@Header("Authorization") String token,
                                         @Body PaymentMethodRR payWays
    );

    @POST("appuser/removePaymentMethod")
    Call<Void> removePaymentWays(@Header("Authorization") String token,
                                 @Body PaymentMethodRR paymentMethodRequest
    );

    @GET
    Call<ResponseBody> checkUserImage(@Header("Authorization") String token,
                                      @Url String urlComplete
    );

    @GET("appuser/getDebt")
    Call<DebtResponse> getDebt(@Header("Authorization") String token);

    @GET("appuser/listSubscriptions")
    Call<List<Planes>> getPlanes(@Header("Authorization") String token);

    @POST("appuser/delete-user")
    Call<Void> deleteUser(@Header("Authorization") String token, @Body UserCancellationRequest request);

    /**
     * A POST with no body, where the token alone is sent.
     */
    @POST("appuser/get-fiscal-address")
    Call<FiscalAddressResponse> getUserTaxDirection(@Header("Authorization") String token);

    @GET("appuser/listUserProfiles")
    Call<List<UserCorporateProfile>> getCorporateProfileList(@Header("Authorization") String token);

    /**
     * The path starts with dataRecharge/ rather than appuser/, yet it is still resolved against
     * the same base URL as the rest of this interface.
     */
    @POST("dataRecharge/getRechargeParam")
    Call<RechargeParametersResponse> getRechargeParameters(
            @Header("Authorization") String token,
            @Body RechargeParametersRequest request);

    /**
     * Shares UpdateCurrentCorporatePlanRequest with setGdprCorporatePlan. This call uses PATCH and
     * returns nothing, while the other uses POST and parses an UpdateCorporateConditionsResponse.
     */
    @PATCH("appuser/updateCurrentProductPlan")
    Call<Void> updateCurrentCorporateProductPlan(@Header("Authorization") String token,
                                                 @Body UpdateCurrentCorporatePlanRequest request
    );

    @POST("appuser/setGdprCorporatePlan")
    Call<UpdateCorporateConditionsResponse> setGdprCorporatePlan(@Header("Authorization") String token,
                                                                 @Body UpdateCurrentCorporatePlanRequest request
    );
}
