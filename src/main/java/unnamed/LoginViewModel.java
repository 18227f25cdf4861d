/*
 * Runs the login flow and the news shown at start. login sends the lowercased credentials through
 * authRepository with onTokenResult, which routes to handleAuthorizeResponse; a successful
 * authorize stores the returned code and calls fetchAuthCode, whose tokenRepository reports to
 * onAuthorizeResult and so to handleTokenResponse. Successful tokens are saved in the session
 * manager, loginSuccess is posted, and the user is loaded only when the push registration has a
 * user id. Each task is configured with its callback first and then handed to
 * dispatcher.checkSession. Failures are logged to analytics as "error_server" with the customer id
 * and collective name when an account is available.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.ralbevio.mobile.push.sdk.api.MceSdk;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.news.AppNewsResponse;
import com.prinevio.azkarga.data.model.login.OauthAccessOrRefreshTokenResponse;
import com.prinevio.azkarga.data.model.login.OauthAuthorizeResponse;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.core.data.model.Resource;

import java.util.ArrayList;
import java.util.Date;

public class LoginViewModel extends BaseViewModel {
    public final OauthAuthorizeTask authRepository;
    public final LoginTask userRepository;
    public final TokenRefreshTask tokenRepository;
    /**
     * May stay null; logout then uses the application's account manager, and the error logging
     * sends null customer fields.
     */
    public AccountManager accountManager;
    /**
     * validateFields sets these to false for an empty field but never back to true;
     * resetFieldStates restores both.
     */
    public boolean usernameEnabled = true;
    public boolean passwordEnabled = true;
    public final MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> navigateLiveData = new MutableLiveData<>();
    public final CredentialsLoader dispatcher;
    /**
     * Null when the four-argument constructor is used, in which case loadInitialData does nothing.
     */
    public AppNewsTask newsTask;
    public final MutableLiveData<NewsList> campaignsLiveData = new MutableLiveData<>();

    public LoginViewModel(OauthAuthorizeTask authRepository, TokenRefreshTask tokenRepository, LoginTask userRepository, CredentialsLoader dispatcher) {
        this.authRepository = authRepository;
        this.tokenRepository = tokenRepository;
        this.userRepository = userRepository;
        this.dispatcher = dispatcher;
    }

    /** With the news task, the instance of MainActivity also loads the campaigns shown at start. */
    public LoginViewModel(OauthAuthorizeTask authRepository, TokenRefreshTask tokenRepository, LoginTask userRepository, CredentialsLoader dispatcher, AppNewsTask newsTask) {
        this(authRepository, tokenRepository, userRepository, dispatcher);
        this.newsTask = newsTask;
    }

    public LiveData<NewsList> getCampaignsLiveData() {
        return campaignsLiveData;
    }

    /** Loads the app news; without a news task nothing is loaded. */
    public void loadInitialData() {
        if (newsTask != null) {
            // The callback is registered before the task is handed to the dispatcher, so a result
            // can be delivered.
            newsTask.execute(this::onNewsResponse);
            dispatcher.checkSession(newsTask);
        }
    }

    public void onNewsResponse(Resource<AppNewsResponse> resource) {
        switch (resource.status) {
            case SUCCESS:
                NewsList newsList = new NewsList();
                // Null data or a null news list becomes an empty list, so observers always receive
                // a non-null list.
                newsList.news = resource.data != null && resource.data.getNews() != null ? resource.data.getNews() : new ArrayList<>();
                campaignsLiveData.postValue(newsList);
                break;
            case REFRESH_TOKEN_RETRY:
                // On a token-refresh retry the same news task is handed to the dispatcher again.
                dispatcher.checkSession(newsTask);
                break;
            default:
                break;
        }
    }

    public boolean validateFields(String username, String password) {
        boolean success = false;

        // Example: username "" and password "x" only disables the username field and returns
        // false; both empty disables both.
        if (username.isEmpty() && password.isEmpty()) {
            usernameEnabled = false;
            passwordEnabled = false;
        } else if (password.isEmpty()) {
            passwordEnabled = false;
        } else if (username.isEmpty()) {
            usernameEnabled = false;
        } else {
            success = true;
        }

        return success;
    }


    /**
     * The token task reports to onAuthorizeResult, which routes to handleTokenResponse.
     */
    public void fetchAuthCode(String authCode, boolean pdv, boolean p, int societyCode) {
        tokenRepository.configure(authCode, pdv, this::onAuthorizeResult, societyCode);
        dispatcher.checkSession(tokenRepository);
    }

    public void login(String username, String password, int societyCode) {
        // Only the username is lowercased; the password is sent as given.
        authRepository.start(username.toLowerCase(), password, societyCode, this::onTokenResult);
        dispatcher.checkSession(authRepository);
    }

    /** Closes the saved account's session (AccountApi appusuario/logout) through the account manager. */
    public void logout(String accountId, String token, int societyCode) {
        // Falls back to the application's account manager when none was set on this model.
        AccountManager manager = accountManager != null ? accountManager : AzkargaApplication.getInstance().getAccountManager();
        manager.logout();
    }

    public void loadUserIfRegistered() {
        // The user is loaded only when the push registration details carry a non-empty user id.
        String user = MceSdk.getRegistrationClient().getRegistrationDetails(AzkargaApplication.getAppContext()).getUserId();
        if (isValidUserId(user)) {
            userRepository.login(this::onUserLoaded);
            dispatcher.checkSession(userRepository);
        }
    }

    public MutableLiveData<Boolean> getNavigateLiveData() {
        return navigateLiveData;
    }

    public LiveData<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public boolean isUsernameEnabled() {
        return usernameEnabled;
    }

    public boolean isPasswordEnabled() {
        return passwordEnabled;
    }

    public void handleAuthorizeError(Resource<OauthAuthorizeResponse> data) {
        if(data.apiError != null) {
            // A missing or empty error code becomes "unknown", and a missing or empty message
            // falls back to the generic error string.
            String codeError = data.apiError.getCode() == null || data.apiError.getCode().isEmpty() ?"unknown": data.apiError.getCode();
            String descriptionError = getMessageFromApiError(data.apiError) == null || getMessageFromApiError(data.apiError).isEmpty() ?AzkargaApplication.getResourceString(R.string.error_generic): getMessageFromApiError(data.apiError);
            String smCustomerId = null;
            String collectiveName = null;
            // Customer id and collective name are read from the current new-account value; either
            // stays null when that part is absent.
            if(accountManager != null && accountManager.getNewAccount().getValue() != null){
                smCustomerId = accountManager.getNewAccount().getValue().getCustomerData() == null ? null :accountManager.getNewAccount().getValue().getCustomerData().getDeltaCustomerId();
                collectiveName = accountManager.getNewAccount().getValue().getMyPrinevioCollective() == null? null: accountManager.getNewAccount().getValue().getMyPrinevioCollective().getName();

            }
            Bundle auditMessageValues = new Bundle();
            auditMessageValues.putString("error_code", codeError);
            auditMessageValues.putString("error_description", descriptionError);
            auditMessageValues.putString("form_name", "login");

            AnalyticsUtils.logEvent("error_server",auditMessageValues,AnalyticsUtils.buildUserProperties(smCustomerId, collectiveName));

        }

        // Runs whether or not an analytics event was logged, including when apiError is null.
        apiError(data.apiError);
    }

    public void handleAuthorizeSuccess(Resource<OauthAuthorizeResponse> data) {
        if (data.data != null) {
            String code = data.data.getCode();
            AzkargaApplication.getSessionManager().setAuthCode(code);
            // The code is stored in the session manager before being exchanged, using the society
            // id from the cache.
            fetchAuthCode(code, true, false, CacheDataStore.getInstance(AzkargaApplication.getAppContext()).getSocietyId());
        } else {
            showErrorGeneral();
        }

    }

    public void resetFieldStates() {
        usernameEnabled = true;
        passwordEnabled = true;
    }

    public void handleTokenResponse(Resource<OauthAccessOrRefreshTokenResponse> data) {
        // Loading and error dialogs are turned off for the common handling because this method
        // posts its own result and loading state.
        final RequestConfig config = new RequestConfigBuilder().build();
        config.setShowErrorDialog(false);
        config.setShowLoading(false);

        handleResponseCommonWithConfig(data, config);

        // Success with data saves tokens and posts true; success without data shows a generic
        // error and posts false; any other status gets only the common handling.
        if (data.status == Resource.Status.SUCCESS && data.data != null) {
            saveTokens(data.data);
            loginSuccess.postValue(true);
            String user = MceSdk.getRegistrationClient().getRegistrationDetails(AzkargaApplication.getAppContext()).getUserId();
            if (isValidUserId(user)) {
                userRepository.login(this::onUserLoaded);
                dispatcher.checkSession(userRepository);
            } else {
                // No user request follows, so loading is stopped here.
                loadingLiveData.postValue(false);
            }

        } else if (data.status == Resource.Status.SUCCESS) {
            showErrorGeneral();
            loginSuccess.postValue(false);
        }

    }




    public void handleAuthorizeResponse(Resource<OauthAuthorizeResponse> data) {
        final RequestConfig config = new RequestConfigBuilder().build();
        config.setShowErrorDialog(false);
        config.setShowLoading(false);

        handleResponseCommonWithConfig(data, config);

        switch (data.status) {
            case SUCCESS:
                handleAuthorizeSuccess(data);
                break;
            case API_ERROR:
                handleAuthorizeError(data);
                break;
            default:
                break;
        }

    }

    public void onUserLoaded(Resource<Void> data) {

        // Uses the default request config, unlike the two token and authorize handlers.
        handleResponseCommonWithConfig(data, new RequestConfigBuilder().buildDefault());
        if(data.status == Resource.Status.ERROR || data.status == Resource.Status.API_ERROR){
            String codeError = (data.apiError == null || data.apiError.getCode() == null || data.apiError.getCode().isEmpty() )?"unknown": data.apiError.getCode() ;
            String descriptionError = getMessageFromApiError(data.apiError) == null || getMessageFromApiError(data.apiError).isEmpty() ?AzkargaApplication.getResourceString(R.string.error_generic): getMessageFromApiError(data.apiError);
            String smCustomerId = null;
            String collectiveName = null;
            if(accountManager != null && accountManager.getNewAccount().getValue() != null){
                smCustomerId = accountManager.getNewAccount().getValue().getCustomerData() == null ? null :accountManager.getNewAccount().getValue().getCustomerData().getDeltaCustomerId();
                collectiveName = accountManager.getNewAccount().getValue().getMyPrinevioCollective() == null? null: accountManager.getNewAccount().getValue().getMyPrinevioCollective().getName();

            }
            Bundle auditMessageValues = new Bundle();
            auditMessageValues.putString("error_code", codeError);
            auditMessageValues.putString("error_description", descriptionError);
            auditMessageValues.putString("form_name", "login");
            AnalyticsUtils.logEvent("error_server",auditMessageValues,AnalyticsUtils.buildUserProperties(smCustomerId, collectiveName));


            // Loading is stopped only on failure here.
            loadingLiveData.postValue(false);
        }

    }

    public void saveTokens(OauthAccessOrRefreshTokenResponse data){
        String accessToken = data.getAccessToken();
        String refreshToken = data.getRefreshToken();
        // expiresIn is treated as seconds, times 1000 plus the current epoch millis: "3600" gives
        // an expiration one hour from now, and the refresh time uses the withMargin value the same
        // way; a non-numeric value makes Long.parseLong throw NumberFormatException.
        long expiry = ExpirationUtils.withMargin(data.getExpiresIn(), 25);
        long expiryMs = Long.parseLong(data.getExpiresIn());
        String expData = String.valueOf((expiry*1000)+ (new Date()).getTime());
        String absData = String.valueOf((expiryMs*1000)+ (new Date()).getTime());
        AzkargaApplication.getSessionManager().setAccessToken(accessToken);
        AzkargaApplication.getSessionManager().setRefreshToken(refreshToken);
        AzkargaApplication.getSessionManager().setTokenExpiration(absData);
        AzkargaApplication.getSessionManager().setTokenRefreshTime(expData);
        // The app is marked logged in only after all four session values are stored.
        AzkargaApplication.getInstance().setLoggedIn(true);
    }

    public final void onAuthorizeResult(Resource<OauthAccessOrRefreshTokenResponse> data) {
        handleTokenResponse(data);


    }

    public final void onTokenResult(Resource<OauthAuthorizeResponse> data) {
        handleAuthorizeResponse(data);

    }

    public boolean isValidUserId(String user) {
        return user != null && !user.isEmpty();
    }

}
