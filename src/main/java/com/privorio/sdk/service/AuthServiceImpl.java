/*
 * Logs a user in with an external token, and logs out by wiping local state. login enqueues
 * externalLogin, and LoginCallback stores the returned JWT in the TokenService. getUser then
 * fetches the profile, caches it in the user data source and only after that reports success to
 * the caller. The token, user and charger stores are taken from PrivorioSdkManager once, at
 * construction, and are shared by login, getUser and clearPreferences; the API client is looked up
 * again on each request.
 */
package com.privorio.sdk.service;

import com.privorio.auth_sdk.domain.token.TokenService;
import com.privorio.sdk.PrivorioSdk;
import com.privorio.sdk.internal.PrivorioSdkManager;
import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.response.TokenResponse;
import com.privorio.sdk.internal.api.response.UserResponse;
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalApiError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.sdk.internal.common.mapper.UserMapper;
import com.privorio.sdk.model.PrivorioUser;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * An implementation of the {@link PrivorioAuthService} interface.
 *
 * @see [PrivorioAuthService]
 */
public final class AuthServiceImpl implements PrivorioAuthService {
    private final TokenService authPersistor;
    private final CacheChargerDataSource chargerCache;
    private final CacheUserDataSource userDataPreferences;

    /**
     * Wipes the token, user and charger stores before touching the SDK instance. Those three are
     * therefore cleared even when getting or clearing the instance throws
     * IllegalArgumentException, which is only printed.
     */
    private final void clearPreferences() {
        this.authPersistor.clear();
        this.userDataPreferences.clear();
        this.chargerCache.clear();
        try {
            PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().clear();
        } catch (IllegalArgumentException e) {
            String message = "SDK Clearing data: " + e;
            System.out.println(message);
        }
    }

    /**
     * Looked up on every call rather than kept in a field.
     */
    private final PrivorioApi getApi() {
        return PrivorioSdkManager.INSTANCE.getApi();
    }

    /**
     * Completes a login by loading the profile; each branch below invokes the callback once.
     */
    private final void getUser(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onUserObtained) {
        final Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> callback = onUserObtained;
        getApi().getUserData().enqueue(new Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    UserResponse response2 = response.body();
                    // A successful response with an empty body is treated as a missing user:
                    // stored data is cleared and a 500 "User not found" error is reported.
                    if (response2 != null) {
                        PrivorioUser user = UserMapper.INSTANCE.toPrivorioUser(response2);
                        AuthServiceImpl.this.userDataPreferences.saveUser(user);
                        ((Function1) callback).invoke(new PrivorioResult.Success<>(Unit.INSTANCE));
                        return;
                    }
                    AuthServiceImpl.this.clearPreferences();
                    ((Function1) callback).invoke(PrivorioResultKt.failure(SdkInternalErrorExtensionKt.toPrivorioError(new SdkInternalApiError.HttpStatusCode(500, "User not found"))));
                    return;
                }
                // Any non-successful status also clears all stored data, so the token saved by
                // LoginCallback is removed again when the profile cannot be loaded.
                AuthServiceImpl.this.clearPreferences();
                ((Function1) callback).invoke(PrivorioResultKt.failure(SdkInternalErrorExtensionKt.toPrivorioError(SdkInternalErrorExtensionKt.toSdkInternalApiError(response))));
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ((Function1) callback).invoke(PrivorioResultKt.failure(SdkInternalErrorExtensionKt.toPrivorioError(new SdkInternalApiError.HttpStatusCode(500, t.toString()))));
            }
        });
    }

    public final class LoginCallback implements Callback<TokenResponse> {
        private final Function1<PrivorioResult<? extends PrivorioError, Unit>, Unit> onLogin;

        @Override // retrofit2.Callback
        public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // On success the JWT is saved only when a body is present, but getUser runs even
            // without a body. The caller learns the outcome only from getUser.
            if (response.isSuccessful()) {
                TokenResponse response2 = response.body();
                if (response2 != null) {
                    AuthServiceImpl.this.authPersistor.saveToken(response2.getJwt());
                }
                AuthServiceImpl.this.getUser(this.onLogin);
                return;
            }
            // A failed login status is converted to an error without clearing any stored data.
            this.onLogin.invoke(PrivorioResultKt.failure(SdkInternalErrorExtensionKt.toPrivorioError(SdkInternalErrorExtensionKt.toSdkInternalApiError(response))));
        }

        @Override // retrofit2.Callback
        public void onFailure(Call<TokenResponse> call, Throwable t) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(t, "t");
            this.onLogin.invoke(PrivorioResultKt.failure(SdkInternalErrorExtensionKt.toPrivorioError(new SdkInternalApiError.HttpStatusCode(500, t.toString()))));
        }

        public LoginCallback(final Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onLogin) {
            Intrinsics.checkNotNullParameter(onLogin, "onLogin");
            // The double cast only widens the callback's generic type so it can be handed on to
            // getUser.
            this.onLogin = (Function1<PrivorioResult<? extends PrivorioError, Unit>, Unit>) (Function1) onLogin;
        }
    }

    @Override
    public void login(String token, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onLogin) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(onLogin, "onLogin");
        // Returns at once; onLogin is called later from LoginCallback or from getUser.
        getApi().externalLogin(token).enqueue(new LoginCallback(onLogin));
    }

    @Override
    public void logout() {
        // Logout works only on local data and makes no API request.
        clearPreferences();
    }

    /**
     * This object keeps the store instances that the manager returns at this moment.
     */
    public AuthServiceImpl() {
        PrivorioSdkManager manager = PrivorioSdkManager.INSTANCE;
        this.authPersistor = manager.getTokenService();
        this.userDataPreferences = manager.getUserDataSource();
        this.chargerCache = manager.getChargerDataSource();
    }
}
