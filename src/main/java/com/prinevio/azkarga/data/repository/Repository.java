/*
 * Turns Retrofit responses into Resource results for subclasses. A successful response becomes a
 * success that wraps its body. A failed or null response goes through a chain of status-code
 * branches that build an error, forced-update, maintenance or session-expired Resource, and most
 * branches report the failure to AnalyticsTracker. There are two parallel paths: parseResponse for
 * the general API and parseResponseOauth for the OAuth flow, and they treat 400, 401, 403, 418 and
 * 423 differently. Session expiry clears map state and user data, forces logout, and registers a
 * callback that opens the login screen. An OkHttp error body can be read only once, so the OAuth
 * 423 path copies its text into fresh responses before parsing it twice.
 */
package com.prinevio.azkarga.data.repository;

import android.app.Activity;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.repository.common.Constants;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.presentation.screen.map.MapFragment;
import com.prinevio.core.data.model.ApiError;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.data.model.maintenance.MaintenanceResponse;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import es.prinevio.recargaverde.R;
import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.Unit;
import unnamed.AnalyticsTracker;
import unnamed.SessionChecker;
import unnamed.AccountCallbackRegistry;
import unnamed.AnalyticsScreen;
import unnamed.SessionErrorType;
import unnamed.LoadingManager;

public abstract class Repository{

    private OauthApi oauthApi;
    private TokenApi tokenApi;
    private RecaptchaManager recaptchaManager;
    /**
     * Read by getErrorResponse and parseMaintenanceResponse to decode error bodies. If it is null,
     * decoding a non-empty body throws, and both methods catch that and fall back to a generic
     * result.
     */
    protected Gson gson;

    /**
     * Leaves every field null, so gson is null too.
     */
    public Repository() {
    }

    /**
     * tokenApi and recaptchaManager stay null.
     */
    public Repository(OauthApi oauthApi, Gson gson) {
        this.oauthApi = oauthApi;
        this.gson = gson;
    }

    /**
     * oauthApi and recaptchaManager stay null.
     */
    public Repository(TokenApi tokenApi, Gson gson) {
        this.tokenApi = tokenApi;
        this.gson = gson;
    }

    public Repository(OauthApi oauthApi, Gson gson, RecaptchaManager recaptchaManager) {
        this.oauthApi = oauthApi;
        this.gson = gson;
        this.recaptchaManager = recaptchaManager;
    }

    /**
     * Only gson is set; the three API and manager fields stay null.
     */
    public Repository(Gson gson) {
        this.gson = gson;
    }

    /**
     * Clears map state, user data and the session through the session manager. Navigation to login
     * is not done directly: it is deferred to a callback registered with AccountCallbackRegistry,
     * and only when a current activity exists. With no current activity the user is logged out,
     * but nothing is registered to navigate.
     */
    public static void goToLoginSessionExpired(){
        // Captured before any state is cleared and reused inside the callback below, which runs
        // later and needs the same activity.
        final Activity activity = AzkargaApplication.getCurrentActivity();
        LoadingManager.getInstance().show();
        MapFragment.clearMapState();
        LoadingManager.getInstance().hide();
        AzkargaApplication.getInstance().clearUserData();
        AzkargaApplication.getInstance().getSessionManager().forceLogout();
        if(activity != null) {
            // The callback ignores both of its arguments and returns Unit.INSTANCE, as the Kotlin
            // function type requires.
            AccountCallbackRegistry.INSTANCE.register (activity, (unused, s) -> {
                            AzkargaApplication.getInstance().navigateToLogin(activity);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Procesa la respuesta de apirest
     */
    public Resource parseResponse(Response response) {

        // This amounts to response == null || !response.isSuccessful(). Retrofit treats codes 200
        // to 299 as successful, so a 204 returns a success whose body is null. A null response
        // reaches parseOtherResponse and yields a session-expired error without a logout.
        if (response == null || !(response != null && response.isSuccessful())) {
         return parseOtherResponse(response);
        }

        return Resource.success(response.body());
    }

    /**
     * Procesa la respuesta de apirest (Para openId)
     */
    public Resource parseResponseOauth(Response response) {

        // Same test as parseResponse, but failures go to the OAuth branch table, where a null
        // response also logs the user out.
        if (response == null || !(response.isSuccessful())) {
            return parseOtherResponseOauth(response);
        }

        return Resource.success(response.body());
    }

    /**
     * Maps a failed general-API response to a Resource by status code. Null gives a
     * session-expired error, 405 a forced update, 503 API maintenance and 418 an upgrade error.
     * 423 gives service maintenance parsed from the body, and 400, 404 and 500 are delegated to
     * processErrorCode. 401 always logs out, while 403 logs out only for an expired, started
     * session. Any other code decodes the error body if one exists.
     */
    private Resource parseOtherResponse(Response response) {
        Resource resource = null;
        // Unlike the OAuth path, a null response here clears data but does not call
        // goToLoginSessionExpired.
        if (response == null){
            resource = getSessionExpiredError();
        } else {
            if (response.code() == 405) {
                // Every tracked error goes to both trackError and trackErrorJson, with the
                // status as the second value, for example "back:405".
                AnalyticsTracker.trackError(response.raw().request().url().toString(), "back:" + response.code(), "", "");
                AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(), "back:" + response.code(), "", "");
                resource = Resource.forceUpdateApp();
            } else if (response.code() == 503) {
                AnalyticsTracker.trackError(response.raw().request().url().toString(), "back:" + response.code(), "", "");
                AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(), "back:" + response.code(), "", "");
                resource = Resource.apiMaintenance();
            } else if (response.code() == 418) {
                AnalyticsTracker.trackError(response.raw().request().url().toString(), "back:" + response.code(), "", "Nueva versi\u00f3n disponible");
                AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(), "back:" + response.code(), "", "Nueva versi\u00f3n disponible");
                // The body is not read; the result always carries the fixed code
                // ERR_AZK_UPGRADE_APP with a null message.
                resource = Resource.apiError(null, null, new ApiError(ApiError.ErrorCode.ERR_AZK_UPGRADE_APP, null));
            } else if (response.code() == 423) {
                AnalyticsTracker.trackError(response.raw().request().url().toString(), "back:" + response.code(), "", "El servicio no est\u00e1 disponible actualmente. Disculpe las molestias");
                AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(), "back:" + response.code(), "", "El servicio no est\u00e1 disponible actualmente. Disculpe las molestias");
                // parseMaintenanceResponse consumes the error body, so it cannot be read again
                // after this call.
                resource = Resource.serviceMaintenance(parseMaintenanceResponse(response));
            } else if (response.code() == 400 || response.code() == 500 || response.code() == 404) {
                // No tracking here, because processErrorCode reports these codes itself.
                resource = processErrorCode(response);
            } else if (response.code() == 401) {
                AnalyticsTracker.trackError(response.raw().request().url().toString(), "back:" + response.code(), "", "");
                AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(), "back:" + response.code(), "", "");
                // The session event is recorded with the request URL before the logout clears user
                // data.
                AzkargaApplication.getInstance().trackSessionEvent(AnalyticsScreen.LOGOUT.getValue(), SessionErrorType.ERROR_401.getValue(), response.raw().request().url().toString());
                // getSessionExpiredError then clears map state and user data a second time; the
                // repeat is harmless.
                goToLoginSessionExpired();
                resource = getSessionExpiredError();
            } else if (response.code() == 403) {
                // Unlike the other branches, 403 passes the status itself as the third value, for
                // example "403".
                AnalyticsTracker.trackError(response.raw().request().url().toString(), "back:" + response.code(), String.valueOf(response.code()), "");
                AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(), "back:" + response.code(), String.valueOf(response.code()), "");
                AzkargaApplication.getInstance().trackSessionEvent(AnalyticsScreen.LOGOUT.getValue(), SessionErrorType.ERROR_403.getValue(), response.raw().request().url().toString());
                // Both conditions must hold. With no token, isSessionStarted short-circuits,
                // SessionChecker is never consulted, and the call gets a plain error instead of a
                // logout.
                if (isSessionStarted() && SessionChecker.isSessionExpired(AzkargaApplication.getAppContext())) {
                    goToLoginSessionExpired();
                    resource = getSessionExpiredError();
                } else {
                    // The session is left in place and the loading indicator is hidden, so a 403
                    // on a live session ends with an empty-message error.
                    LoadingManager.getInstance().hide();
                    resource = Resource.error("", null);
                }
            } else {
                // Covers every code not listed above. For example, a 409 with a body is decoded by
                // getErrorResponse, and without a body it becomes an empty-message error. Neither
                // case is tracked.
                if (response.errorBody() != null) {
                    resource = getErrorResponse(response);
                } else {
                    resource = Resource.error("", null);
                }
            }
        }
        return resource;
    }

    /**
     * For the OAuth flow, 405 means forced update as in parseOtherResponse; 401/403/418/423 read the
     * error body and fall back to the HTTP status for the code and a string resource for the
     * message. Only 401 and a null response log out.
     */
    private Resource parseOtherResponseOauth(Response response) {
        Resource resource = null;
        if(response == null){
            // A null response in the OAuth flow performs the full logout before the error is
            // returned.
            goToLoginSessionExpired();
            resource = getSessionExpiredError();
        }else{
            if(response.code() == 405) {
                // The forced update here is returned without any tracking call.
                resource = Resource.forceUpdateApp();
            }else if(response != null && response.code() == 400) {
                // A 400 is mapped through the error-string tables in processErrorCodeOauth.
                resource = processErrorCodeOauth(response);
            }else if(response != null && response.code() == 401) {
                // getErrorResponseOauth guarantees a non-null apiError, so the getCode and
                // getMessage calls below cannot fail on it.
                resource = getErrorResponseOauth(response);
                String errorCode;
                String errorMessage;
                // Blank values fall back to defaults. For example, a body of {} gives errorCode
                // "401" and the localized error_login_message text.
                if(((Resource) resource).apiError.getCode() != null && !((Resource) resource).apiError.getCode().isEmpty()){
                    errorCode = ((Resource) resource).apiError.getCode();
                } else {
                    errorCode = String.valueOf(response.code());
                }

                if(((Resource) resource).apiError.getMessage() != null && !((Resource) resource).apiError.getMessage().isEmpty()){
                    errorMessage = ((Resource) resource).apiError.getMessage();
                } else {
                    errorMessage = AzkargaApplication.getStringResource(R.string.error_login_message);
                }

                // Logout runs before tracking; response.raw() is still available to build the
                // tracked URL.
                goToLoginSessionExpired();

                AnalyticsTracker.trackError(response.raw().request().url().toString(),"back:" + response.code(),errorCode,errorMessage);
                AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(),"back:" + response.code(),errorCode,errorMessage);

                // A fresh ApiError holding only the chosen code and message replaces the decoded
                // one, and the error body is dropped.
                resource = Resource.apiError(null,null,new ApiError(errorCode,errorMessage));
            }else if(response != null && response.code() == 403) {
                resource = getErrorResponseOauth(response);
                String errorCode;
                String errorMessage;
                if(((Resource) resource).apiError.getCode() != null && !((Resource) resource).apiError.getCode().isEmpty()){
                    errorCode = ((Resource) resource).apiError.getCode();
                } else {
                    errorCode = String.valueOf(response.code());
                }

                if(((Resource) resource).apiError.getMessage() != null && !((Resource) resource).apiError.getMessage().isEmpty()){
                    errorMessage = ((Resource) resource).apiError.getMessage();
                } else {
                    // A 403 in the OAuth flow does not log out, and its message falls back to
                    // error_generic rather than the login message.
                    errorMessage = AzkargaApplication.getStringResource(R.string.error_generic);
                }

                AnalyticsTracker.trackError(response.raw().request().url().toString(),"back:" + response.code(),errorCode,errorMessage);
                AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(),"back:" + response.code(),errorCode,errorMessage);

                resource = Resource.apiError(null,null,new ApiError(errorCode,errorMessage));
            }else if(response != null && response.code() == 418) {
                // This handles 418 like 403, so the result carries the server's code or "418"
                // instead of the ERR_AZK_UPGRADE_APP code used by parseOtherResponse.
                resource = getErrorResponseOauth(response);
                String errorCode;
                String errorMessage;
                if(((Resource) resource).apiError.getCode() != null && !((Resource) resource).apiError.getCode().isEmpty()){
                    errorCode = ((Resource) resource).apiError.getCode();
                } else {
                    errorCode = String.valueOf(response.code());
                }

                if(((Resource) resource).apiError.getMessage() != null && !((Resource) resource).apiError.getMessage().isEmpty()){
                    errorMessage = ((Resource) resource).apiError.getMessage();
                } else {
                    errorMessage = AzkargaApplication.getStringResource(R.string.error_generic);
                }

                AnalyticsTracker.trackError(response.raw().request().url().toString(),"back:" + response.code(),errorCode,errorMessage);
                AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(),"back:" + response.code(),errorCode,errorMessage);

                resource = Resource.apiError(null,null,new ApiError(errorCode,errorMessage));
            }else if(response != null && response.code() == 423) {
                // The body is read into a string once, because it is needed twice below and an
                // OkHttp body can be consumed only once. The result is null if there is no body or
                // the read fails.
                String maintenanceJson = readErrorBody(response);
                // withErrorBody wraps the saved text in a new response, so this parse does not
                // exhaust the copy used for maintenance below.
                resource = getErrorResponseOauth(withErrorBody(response, maintenanceJson));
                String errorCode;
                String errorMessage;
                if(((Resource) resource).apiError.getCode() != null && !((Resource) resource).apiError.getCode().isEmpty()){
                    errorCode = ((Resource) resource).apiError.getCode();
                } else {
                    errorCode = String.valueOf(response.code());
                }

                if(((Resource) resource).apiError.getMessage() != null && !((Resource) resource).apiError.getMessage().isEmpty()){
                    errorMessage = ((Resource) resource).apiError.getMessage();
                } else {
                    errorMessage = AzkargaApplication.getStringResource(R.string.error_generic);
                }

                AnalyticsTracker.trackError(response.raw().request().url().toString(),"back:" + response.code(),errorCode,errorMessage);
                AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(),"back:" + response.code(),errorCode,errorMessage);

                // A second fresh copy feeds the maintenance parse. The ApiError decoded above only
                // supplies the tracked code and message.
                resource = Resource.serviceMaintenance(parseMaintenanceResponse(withErrorBody(response, maintenanceJson)));
            }else{
                // Codes such as 404 or 500 in the OAuth flow end here and are decoded without
                // tracking or logout.
                if ( response!= null && response.errorBody() != null){
                    resource = getErrorResponse(response) ;
                } else {
                    resource = Resource.error("",null);
                }
            }
        }
        return resource;
    }

    /**
     * Procesamiento específico de error para apirest
     */
    public Resource processErrorCode(Response response) {;
        // Any exception below, including a null apiError on the result of getErrorResponse, is
        // caught at the end and yields the generic error message.
        try {
            Resource resource = getErrorResponse(response);
            String errorCode;
            String errorMessage;

            // The server's code is preferred, and the HTTP status is used only when that code is
            // null or empty.
            if(((Resource) resource).apiError.getCode() != null && !((Resource) resource).apiError.getCode().isEmpty()){
                errorCode = ((Resource) resource).apiError.getCode();
            } else if (response!= null){
                errorCode = String.valueOf(response.code());
            }else{
                errorCode = "unknown";
            }

            if(((Resource) resource).apiError.getMessage() != null && !((Resource) resource).apiError.getMessage().isEmpty()){
                errorMessage = ((Resource) resource).apiError.getMessage();
            } else {
                errorMessage = AzkargaApplication.getStringResource(R.string.error_generic);
            }


            // This loop only tracks. The code string is compared with each integer key as text, so
            // a body code "12" matches key 12, and the English text for that key is what gets
            // reported.
            for (Map.Entry<Integer, String> entry : Constants.getErrors500English().entrySet()) {
                int key = entry.getKey();
                String value = entry.getValue();

                if(errorCode.equals(String.valueOf(key))) {
                    AnalyticsTracker.trackError(response.raw().request().url().toString(), "back:" + response.code(), errorCode, value);
                    AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(), "back:" + response.code(), errorCode, value);
                }
            }

            // This returns the localized text for the first matching key. A matched code is
            // therefore tracked once by the loop above and skips the tracking below.
            for (Map.Entry<Integer, String> entry : Constants.getErrors500().entrySet()) {
                int key = entry.getKey();
                String value = entry.getValue();

                if(errorCode.equals(String.valueOf(key))) {

                    return Resource.apiError(null, null, new ApiError(errorCode, value));
                }
            }

            // Unmatched codes are tracked with the English generic text. The returned message is
            // still the server's or the localized generic one.
            AnalyticsTracker.trackError(response.raw().request().url().toString(),"back:" + response.code(),errorCode,AzkargaApplication.getStringEnglish(R.string.error_generic));
            AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(), "back:" + response.code(), errorCode,AzkargaApplication.getStringEnglish(R.string.error_generic));

            return Resource.apiError(null,null,new ApiError(errorCode,errorMessage));

        }catch (Exception ex) {
            return Resource.error(AzkargaApplication.getStringResource(R.string.error_generic), null);
        }
    }

    /**
     * Procesamiento específico de error para apirest openId
     */
    public Resource processErrorCodeOauth(Response response) {
        try {
            // This uses getErrorResponse rather than getErrorResponseOauth, so a null apiError is
            // possible here and ends in the catch below.
            Resource resource = getErrorResponse(response);
            String errorCode;

            if(((Resource) resource).apiError.getCode() != null && !((Resource) resource).apiError.getCode().isEmpty()){
                errorCode = ((Resource) resource).apiError.getCode();
            } else if (response!= null){
                errorCode = String.valueOf(response.code());
            }else{
                errorCode = "unknown";
            }

            // Matching is on apiError.getError(), not on the code, and a null error string matches
            // nothing.
            for (Map.Entry<String, String> entry : Constants.getErrors400English().entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if(((Resource) resource).apiError.getError()!=null && ((Resource) resource).apiError.getError().equals(key)) {
                    AnalyticsTracker.trackError(response.raw().request().url().toString(), "back:" + response.code(),errorCode, value);
                    AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(), "back:" + response.code(),errorCode, value);
                }
            }

            for (Map.Entry<String, String> entry : Constants.getErrors400().entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if(((Resource) resource).apiError.getError()!=null && ((Resource) resource).apiError.getError().equals(key)) {
                    // The returned code is the body's code or the HTTP status, paired with the
                    // localized text of the matched key.
                    return Resource.apiError(null, null, new ApiError(errorCode, value));
                }
            }

            AnalyticsTracker.trackError(response.raw().request().url().toString(),"back:" + response.code(),errorCode,AzkargaApplication.getStringEnglish(R.string.error_login_message));
            AnalyticsTracker.trackErrorJson(response.raw().request().url().toString(), "back:" + response.code(), errorCode,AzkargaApplication.getStringEnglish(R.string.error_login_message));

            // An unmatched error becomes a plain error carrying only the localized login message,
            // so errorCode does not reach the caller.
            return Resource.error(AzkargaApplication.getStringResource(R.string.error_login_message), null);
        }catch (Exception ex) {
            return Resource.error(AzkargaApplication.getStringResource(R.string.error_login_message), null);
        }
    }

    /**
     * Error de sesión expirada
     */
    public Resource getSessionExpiredError() {
        MapFragment.clearMapState();
        AzkargaApplication.getInstance().clearUserData();
        // The message and data are both null. This does no logout or navigation; callers that need
        // those call goToLoginSessionExpired first.
        return Resource.error(null, null);
    }

    // Metodo para forzar el login porque se ha cerrado la sesión
    public Resource redirectToLogin(){
        AzkargaApplication.getInstance().clearUserData();
        // parseResponse(null) routes to getSessionExpiredError, so user data is cleared twice and
        // map state once. No logout or navigation happens.
        return parseResponse(null);
    }

    // Errores de respuesta
    public Resource getErrorResponse(Response response) {
        Resource resource = null;
        try {
            String aux = "";
            // The body reference is kept for the result, but string() below consumes it, so the
            // ResponseBody passed on has already been read.
            ResponseBody errorBody = response.errorBody();
            if (response.errorBody() != null) {
                aux = response.errorBody().string();
            }
            // An empty body becomes an ApiError with the generic message, and anything else is
            // decoded with gson. Malformed JSON, a null gson or a null response throws and lands
            // in the catch.
            resource = Resource.apiError("apiError",errorBody,
                    aux.isEmpty() ? new ApiError(AzkargaApplication.getStringResource(R.string.error_generic)) : gson.fromJson(aux, ApiError.class));
        } catch (Exception ex) {
            resource = Resource.error(AzkargaApplication.getStringResource(R.string.error_generic), null);
        }
        return resource;
    }

    /**
     * This guarantees a non-null apiError by substituting ApiError("", ""). The empty code and
     * message make callers fall back to the HTTP status and a string resource.
     */
    private Resource getErrorResponseOauth(Response response) {
        Resource resource = getErrorResponse(response);
        return resource.apiError != null ? resource : Resource.apiError(null, null, new ApiError("", ""));
    }

    /**
     * Consumes the body and returns null both when no body exists and when reading it fails.
     */
    private String readErrorBody(Response response) {
        try {
            return response.errorBody() != null ? response.errorBody().string() : null;
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * When json is null the original response is returned unchanged. Otherwise it builds a new
     * Retrofit error response with the same content type and raw response, holding an unread copy
     * of the text.
     */
    private Response withErrorBody(Response response, String json) {
        return json == null ? response : Response.error(ResponseBody.create(response.errorBody().contentType(), json), response.raw());
    }

    /**
     * Returns an empty MaintenanceResponse when there is no body or when reading or decoding
     * throws, and it consumes the body when one exists.
     */
    private MaintenanceResponse parseMaintenanceResponse(Response response) {
        MaintenanceResponse model = new MaintenanceResponse();
        try {
            if (response.errorBody() != null) {
                String json = response.errorBody().string();
                model = gson.fromJson(json, MaintenanceResponse.class);
            }
        } catch (Exception ignore) {
        }
        return model;
    }

    private boolean isSessionStarted() {
        String token = AzkargaApplication.getInstance().getToken();
        // A session counts as started only when the token is neither null nor empty.
        return token != null && !token.isEmpty();
    }

    public void checkSession(boolean authRequired) throws SessionRequiredException, SessionExpiredException, IOException {
        // This only throws SessionRequiredException, when authRequired is set and there is no
        // token. With authRequired false it never throws.
        if (authRequired && !isSessionStarted()) {
            throw new SessionRequiredException();
        }
    }

    public String getAccessToken() {
        // For example, token "abc" gives "Bearer abc", a null token gives "", and an empty token
        // gives "Bearer ".
        return AzkargaApplication.getInstance().getToken() != null ? "Bearer " + AzkargaApplication.getInstance().getToken() : "";
    }
}
