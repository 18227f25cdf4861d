/*
 * Obtains OAuth authorization codes and access or refresh tokens from OauthApi, picking client
 * identifiers and redirect URLs by appType and, for authorize, by the environment. authorize sends
 * the user's credentials combined with an encoded key and yields an authorization response.
 * getAccessOrRefreshToken then either exchanges a code when isAppStart is true or refreshes the
 * token kept in session preferences. Both results go through parseResponseOauth.
 */
package com.prinevio.azkarga.data.repository;

import android.net.Uri;
import android.util.Base64;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.model.login.OauthAccessOrRefreshTokenResponse;
import com.prinevio.azkarga.data.model.login.OauthAccessTokenRequest;
import com.prinevio.azkarga.data.model.login.OauthAuthorizeResponse;
import com.prinevio.azkarga.data.model.login.OauthRefreshTokenRequest;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import retrofit2.Response;

import unnamed.OauthDataSource;

public class OauthRepository extends Repository implements OauthDataSource {

	private OauthApi api;

	/**
	 * Only Gson goes to the base Repository; the OauthApi stays in this class's own field.
	 */
	public OauthRepository(OauthApi api, Gson gson) {
		super(gson);
		this.api = api;
	}

	@Override
	public Resource<OauthAuthorizeResponse> authorize(String user, String password, int appType) throws IOException {

		String apptype = "";

		// appType 1 picks the first client and every other value picks the second. NO_PADDING
		// drops trailing '=' characters and NO_WRAP keeps the output on one line; each flag is a
		// single bit, so adding them works like OR-ing them.
		if(appType == 1){
			apptype = Base64.encodeToString("CLIENT_ID_A".getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING + Base64.NO_WRAP + Base64.URL_SAFE + Base64.NO_CLOSE);
		} else {
			apptype = Base64.encodeToString("CLIENT_ID_B".getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING + Base64.NO_WRAP + Base64.URL_SAFE + Base64.NO_CLOSE);
		}

		String responseType = "code";
		Uri redirectUri = null;

		if(appType == 1){
			redirectUri = Uri.parse(Environments.getRedirectAuthorizeUrl());
		} else {
			redirectUri = Uri.parse(Environments.getRedirectAuthorizeUrlPt());
		}

		// The credentials are joined as user:password and then Base64-encoded. With user "u" and
		// password "p", "u:p" becomes dTpw, so the value sent is the encoded key, an underscore,
		// then dTpw.
		String prehash = user + ":" + password;
		String subscriptionKey = null;

		// The encoded key depends on both the environment flag and appType, which gives four
		// cases; unlike the client id, this encoding keeps its padding.
		if(Environments.getDevelop()){
			// Development app key
			if(appType == 1){
				subscriptionKey = Base64.encodeToString(
						"CLIENT_ID_A:DEV_CLIENT_SECRET_A".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP + Base64.URL_SAFE + Base64.NO_CLOSE);
			} else {
				subscriptionKey = Base64.encodeToString(
						"CLIENT_ID_B:DEV_CLIENT_SECRET_B".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP + Base64.URL_SAFE + Base64.NO_CLOSE);
			}
		} else {
			// Production app key
			if(appType == 1){
				subscriptionKey = Base64.encodeToString(
						"CLIENT_ID_A:PROD_CLIENT_SECRET_A".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP + Base64.URL_SAFE + Base64.NO_CLOSE);
			} else {
				subscriptionKey = Base64.encodeToString(
						"CLIENT_ID_B:PROD_CLIENT_SECRET_B".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP + Base64.URL_SAFE + Base64.NO_CLOSE);
			}
		}

		// Add authkey value to the prehash
		prehash = subscriptionKey + "_" + Base64.encodeToString(
				prehash.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP + Base64.URL_SAFE + Base64.NO_CLOSE);

		// Sends response type "code", the client id, the combined credentials and the redirect
		// URI; execute runs the call synchronously and blocks the calling thread.
		return parseResponseOauth(api.authorize(responseType, apptype, prehash, redirectUri, "11").execute());
	}

	/* Exchanges an authorization code for an access token, or refreshes the stored token */
	@Override
	public Resource<OauthAccessOrRefreshTokenResponse> getAccessOrRefreshToken(String authorizationCode, boolean isAppStart, int appType) throws IOException {
		// grantType starts as refresh_token and changes only on the app-start path;
		// authorizationCode is not used when isAppStart is false.
		String refreshToken = null;
		String grantType = "refresh_token";
		String apptype = "";

		if(appType == 1){
			apptype = Base64.encodeToString("CLIENT_ID_A".getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING + Base64.NO_WRAP + Base64.URL_SAFE + Base64.NO_CLOSE);
		} else {
			apptype = Base64.encodeToString("CLIENT_ID_B".getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING + Base64.NO_WRAP + Base64.URL_SAFE + Base64.NO_CLOSE);
		}


		Uri redirectUri = null;

		if(appType == 1){
			redirectUri = Uri.parse(Environments.getRedirectAuthorizeUrl());
		} else {
			redirectUri = Uri.parse(Environments.getRedirectAuthorizeUrlPt());
		}

		if(isAppStart){
			// The verifier value is the unpadded client id with one '=' added, and the redirect
			// URI is picked by appType in the same way as in authorize.
			String stringToVerify = apptype + "=";
			grantType = "authorization_code";
			String encodedBytes = stringToVerify;
			String redirectUriString = redirectUri.toString();
			OauthAccessTokenRequest oauthAccessTokenRequest = new OauthAccessTokenRequest(grantType, authorizationCode, encodedBytes, redirectUriString);
			Response<OauthAccessOrRefreshTokenResponse> response = api.accessToken(oauthAccessTokenRequest).execute();
			return parseResponseOauth(response);
		} else {
			// The refresh request carries the refresh token kept in session preferences and the
			// same verifier value, but no redirect URI.
			refreshToken = AzkargaApplication.getSessionPreferences().getRefreshToken();
			String stringToVerify = apptype + "=";
			String encodedBytes = stringToVerify;
			OauthRefreshTokenRequest oauthAccessTokenRequest = new OauthRefreshTokenRequest(grantType, refreshToken, encodedBytes);
			Response<OauthAccessOrRefreshTokenResponse> response = api.refreshToken(oauthAccessTokenRequest).execute();
			return parseResponseOauth(response);
		}

	}
}
