/*
 * Registration calls: register a new user, find a user by document, and look up candidate
 * addresses. Each sends the caller's string as the Authorization header together with a typed
 * body, and the address lookup returns a list.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.user.AddNewDeltaUserRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressRequest;
import com.prinevio.azkarga.data.model.user.LocateArvatoAddressResponse;
import com.prinevio.azkarga.data.model.user.RegisterUserResponse;
import com.prinevio.azkarga.data.model.user.RequestFindUser;
import com.prinevio.azkarga.data.model.user.ResponseFindUser;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppUserRegistrationApi {

    /**
     * The id is appended as ?id=value. Retrofit omits it when id is null, in which case the
     * request carries only the header and the body.
     */
    @POST("appuserregistration/register-user")
    Call<RegisterUserResponse> addNewDeltaUser(
            @Header("Authorization") String token,
            @Body AddNewDeltaUserRequest request,
            @Query("id") String id
    );

    /**
     * The header string is sent unchanged, as with token elsewhere, so any scheme prefix must
     * already be part of tokenBearer.
     */
    @POST("appuserregistration/find-user")
    Call<ResponseFindUser> searchByDocument(
            @Header("Authorization") String tokenBearer,
            @Body RequestFindUser requestFindUser
    );

    @POST("appuserregistration/get-arvato-address")
    Call<List<LocateArvatoAddressResponse>> getArvatoAddress(
            @Header("Authorization") String token,
            @Body LocateArvatoAddressRequest body
    );

}
