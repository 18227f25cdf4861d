/*
 * Declares two unauthenticated Retrofit POSTs to the same contact path.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.contact.ContactPrivateRequest;
import com.prinevio.azkarga.data.model.contact.ContactPublicRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IssueApi {

    /**
     * The body type passed decides which fields are sent. ResponseBody hands the caller the raw,
     * unparsed reply, which must be closed after reading.
     */
    @POST("appbuzoncontacto/contactar")
    Call<ResponseBody> contactPublic(@Body ContactPublicRequest cpr);

    @POST("appbuzoncontacto/contactar")
    Call<ResponseBody> contactPrivate(@Body ContactPrivateRequest cpr);

}
