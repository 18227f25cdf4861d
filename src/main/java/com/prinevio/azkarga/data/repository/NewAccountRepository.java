/*
 * Reads account-related data: cache data, new-user data, a transaction and a profile picture. Each
 * method first runs checkSession. In offline mode it then loads a bundled asset; otherwise it
 * calls the matching NewAccountApi endpoint with the current access token. The Response goes to
 * parseResponse, and offline content is wrapped in Response.success so that parseResponse sees it
 * the same way as a network reply. Session exceptions become redirectToLogin's result, and an
 * IOException from a network call reaches the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.model.operations.CheckGetTransactionRequest;
import com.prinevio.azkarga.data.model.operations.CheckGetTransactionResponse;
import com.prinevio.azkarga.data.model.user.CheckCacheDataRequest;
import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataRequest;
import com.prinevio.azkarga.data.model.user.CheckNewUserDataResponse;
import com.prinevio.azkarga.data.model.user.CheckUserImageRequest;
import com.prinevio.azkarga.data.repository.datasource.api.NewAccountApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

import unnamed.JsonHelper;
import unnamed.NewAccountDataSource;
import com.prinevio.core.data.model.Resource;

public class NewAccountRepository extends Repository implements NewAccountDataSource {

    private NewAccountApi api;
    private NewAccountDataMapper mapper;


    public NewAccountRepository(TokenApi tokenApi, NewAccountApi api, NewAccountDataMapper mapper, Gson gson) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;

    }

    @Override
    public Resource<CheckCacheDataResponse> getCacheData() throws IOException {
        try {
            // This is the only method here that passes false to checkSession; the other three pass
            // true.
            checkSession(false);

            CheckCacheDataRequest request = new CheckCacheDataRequest();
            request.setAuthToken(AzkargaApplication.getSession().getAccessToken());
            Response<CheckCacheDataResponse> response = null;

            // The mode is checked on every call, so each request follows whatever isOfflineMode
            // reports at that moment.
            if (AzkargaApplication.isOfflineMode()) {
                // The asset text is parsed by JsonHelper into CheckCacheDataResponse and marked as
                // a successful response, so no network request is made.
                response = Response.success(JsonHelper.fromJson(AzkargaApplication.readAsset(AzkargaApplication.getContext(), "consultarCacheData"), CheckCacheDataResponse.class));
            } else {
                // Online, the token comes from getAccessToken() and is passed straight to the
                // endpoint.
                response = api.checkCacheData(getAccessToken()
                ).execute();
            }

            return parseResponse(response);

        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<CheckNewUserDataResponse> getNewUserData() throws IOException {
        try {
            checkSession(true);

            CheckNewUserDataRequest request = new CheckNewUserDataRequest();
            request.setAuthToken(AzkargaApplication.getSession().getAccessToken());
            Response<CheckNewUserDataResponse> response = null;

            if (AzkargaApplication.isOfflineMode()) {
                // Follows the same offline pattern as getCacheData, with its own asset name and
                // response class.
                response = Response.success(JsonHelper.fromJson(AzkargaApplication.readAsset(AzkargaApplication.getContext(), "consultarDatosNuevoUsuario"), CheckNewUserDataResponse.class));
            } else {
                response = api.checkNewUserData(getAccessToken()
                ).execute();
            }

            return parseResponse(response);

        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<CheckGetTransactionResponse> getTransaction() throws IOException {
        try {
            checkSession(true);

            CheckGetTransactionRequest request = new CheckGetTransactionRequest();
            request.setAuthToken(AzkargaApplication.getSession().getAccessToken());
            Response<CheckGetTransactionResponse> response = null;

            if (AzkargaApplication.isOfflineMode()) {
                // Follows the same offline pattern again, parsed into CheckGetTransactionResponse.
                response = Response.success(JsonHelper.fromJson(AzkargaApplication.readAsset(AzkargaApplication.getContext(), "consultarTransaction"), CheckGetTransactionResponse.class));
            } else {
                // Only the access token is sent; the call carries no transaction identifier.
                response = api.checkGetTransaction(getAccessToken()
                ).execute();
            }

            return parseResponse(response);

        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }
    }


    /**
     * Returns the picture as an untyped ResponseBody rather than as a model class.
     */
    @Override
    public Resource<ResponseBody> getUserImage(String userId) throws IOException {
        try {
            checkSession(true);

            CheckUserImageRequest request = new CheckUserImageRequest();
            request.setAuthToken(AzkargaApplication.getSession().getAccessToken());
            Response<ResponseBody> response = null;
            // Builds the full picture address by appending userId straight after the question
            // mark, with no parameter name and no encoding. For example, userId 42 gives the
            // environment base followed by appuser/getProfilePicture?42.
            String params = Environments.getEVAURL() + "appuser/" + "getProfilePicture?" + userId;
            if (AzkargaApplication.isOfflineMode()) {
                // The offline branch wraps the raw asset content in a ResponseBody,
                // unlike the other methods' typed responses.
                response = Response.success(ResponseBody.create(null, AzkargaApplication.readAsset(AzkargaApplication.getContext(), "consultarPictureUsuario")));
            } else {
                // The address built above goes to the API call together with the token.
                response = api.checkUserImage(getAccessToken(), params).execute();
            }

            return parseResponse(response);

        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }
    }

}
