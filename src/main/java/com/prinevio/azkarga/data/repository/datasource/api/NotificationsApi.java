/*
 * Declares Retrofit GET requests for push registration and notification messages. Each sends its
 * data as query parameters rather than a body, and none sends an Authorization header. The leading
 * slash on each path makes Retrofit resolve it against the host root, so any path segment in the
 * base URL is dropped.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.notifications.GcmResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotificationsApi {

    /**
     * Retrofit leaves out any query parameter passed as null, so a null customerId just drops that
     * key from the URL.
     */
    @GET("/00fwka/rest/register/registerService/registerUseDev")
    Call<GcmResponse> registerUserPush(@Query("deviceId") String deviceId,
                                       @Query("registrationId") String registrationId,
                                       @Query("email") String email,
                                       @Query("brokerName") String brokerName,
                                       @Query("customerId") Integer customerId,
                                       @Query("op_version") String operativeSystemName,
                                       @Query("op_system") String operativeSystem,
                                       @Query("app_version") String applicationVersionName);

    @GET("/00fwka/rest/register/registerService/updateRegId")
    Call<GcmResponse> updateTokenNotifications(@Query("deviceId") String deviceId,
                                               @Query("registrationId") String registrationId,
                                               @Query("customerId") Integer customerId);

    /**
     * getAllMessages is sent as a String rather than a boolean, so the server receives exactly the
     * text the caller passes.
     */
    @GET("/00fwka/rest/notification/notificationService/getNotifications")
    Call<GcmResponse> getNotifications(@Query("deviceId") String deviceId,
                                       @Query("registrationId") String registrationId,
                                       @Query("email") String email,
                                       @Query("customerId") Integer customerId,
                                       @Query("getAllMessages") String getAllMessages);

    /**
     * messageId is a Long, so ids beyond the int range are sent intact.
     */
    @GET("/00fwka/rest/ack/ackNotificationService/changeReadStatus")
    Call<GcmResponse> changeReadStatusNotification(@Query("messageId") Long messageId,
                                                   @Query("deviceId") String deviceId,
                                                   @Query("readFlag") Integer readFlag);
}
