/*
 * Sends contact messages to one endpoint in two forms: without credentials using the public
 * request, or with the Authorization header using the private request.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.contact.ContactPrivateRequest;
import com.prinevio.azkarga.data.model.contact.ContactPublicRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppContactApi {

    @POST("appcontact/contact")
    Call<ResponseBody> contactPublic(@Body ContactPublicRequest request);//NO LLEVA TOKEN

    /**
     * The path is the same as contactPublic's, so the server can tell the two apart only by the
     * body type and the added header.
     */
    @POST("appcontact/contact")
    Call<ResponseBody> contactPrivate(@Header("Authorization") String token,
                                      @Body ContactPrivateRequest request);
}
