/*
 * Sends app analytics to Firebase and to a second backend reached through apiClient, and turns
 * consent choices into values sent through consentClient and openAppTask. Most tracking helpers
 * build a Bundle and end in trackEventInternal. It logs the event to Firebase, then copies the
 * bundle, adds the event name and device model, and passes it to sendAnalytics, which sends it as
 * JSON with the shared sessionId. All state is static: the clients stay null until init or the
 * constructor stores them, and each send through them checks its client and then calls
 * credentialsLoader.checkSession. buildGlobalParams and startLocationUpdate gather session,
 * account and location data and push it into Firebase user properties through setUserProperties.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.model.analitics.AnalyticsGlobalParams;
import com.prinevio.azkarga.domain.model.MyPrinevioCollective;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utilidades de analítica: Firebase, envío CATS y consentimiento Krux.
 */
public class AnalyticsTracker {

    // ---------------------------------------------------------------------
    //  Estado global
    // ---------------------------------------------------------------------

    // Cliente de envío CATS
    public static ApiClient apiClient;
    /**
     * Must be non-null whenever apiClient, consentClient or openAppTask is set, because each send
     * calls checkSession on it after checking only its own client.
     */
    public static CredentialsLoader credentialsLoader;
    public static OpenAppTask openAppTask;

    // Identificador de sesión enviado con cada evento CATS
    public static String sessionId = "";
    /**
     * Shared generator behind randomHex6 and randomHex3, whose digits make up sessionId.
     */
    public static final SecureRandom random = new SecureRandom();

    // Logger con etiqueta
    public static final AzkargaLog.LogTree logger = AzkargaLog.forTag("AnalyticsUtils");

    // Listas de valores de contexto
    public static final List<String> suggestionKeys =
            Collections.unmodifiableList(Arrays.asList("suggestion", "fault", "query"));
    /**
     * Each of these lists is wrapped with unmodifiableList, so add or remove calls on them throw
     * UnsupportedOperationException and only reads work.
     */
    public static final List<String> paymentKeys =
            Collections.unmodifiableList(Arrays.asList("blance", "pay_with_card"));
    public static final List<String> reimbursementKeys =
            Collections.unmodifiableList(Arrays.asList("reimbursement", "vehicle_charging",
                    "reservation_not_used", "payment_of_instalment"));
    public static final List<String> subscriptionKeys =
            Collections.unmodifiableList(Arrays.asList("yearly", "monthly"));
    public static final List<String> settingsScreens =
            Collections.unmodifiableList(Arrays.asList("general_information", "basic_settings",
                    "advanced_settings", "update_available"));

    // Pantalla usada por trackCurrentScreen()
    public static String currentScreen = "";
    // ---- Clientes inyectados por init(). Pueden ser null hasta init() ----
    public static DataClient dataClient;
    /**
     * While null, sendConsentValues does nothing.
     */
    public static ConsentClient consentClient;

    // ---------------------------------------------------------------------
    //  Constructores
    // ---------------------------------------------------------------------
    public AnalyticsTracker(ApiClient apiClient, OpenAppTask openAppTask, DataClient dataClient,
                            ConsentClient consentClient, CredentialsLoader credentialsLoader) {
        // Creating an instance only forwards to the static init, so a second instance replaces the
        // clients for every caller of the static methods.
        init(apiClient, openAppTask, dataClient, consentClient, credentialsLoader);
    }

    // ---------------------------------------------------------------------
    //  Inicialización: guarda los clientes usados para el envío
    // ---------------------------------------------------------------------
    public static void init(ApiClient apiClient, OpenAppTask openAppTask, DataClient dataClient,
                            ConsentClient consentClient, CredentialsLoader credentialsLoader) {
        // Stores each client as given, null included. A null apiClient turns off sendAnalytics and
        // sendJsonAnalytics, a null consentClient turns off sendConsentValues, and a null
        // openAppTask turns off sendConsent.
        AnalyticsTracker.apiClient = apiClient;
        AnalyticsTracker.openAppTask = openAppTask;
        AnalyticsTracker.dataClient = dataClient;
        AnalyticsTracker.consentClient = consentClient;
        AnalyticsTracker.credentialsLoader = credentialsLoader;
    }

    /**
     * Copies known keys from params into Firebase user properties. A missing or non-String key
     * writes an empty string rather than leaving the property as it was, so a partial bundle
     * blanks the properties it doesn't carry. Example: a bundle with only city=Madrid sets city to
     * Madrid and sets region, logado, cliente, perfil, client_code, crm_category, user_type and
     * user_level to empty, and it clears the user id. Only the userId and user_id properties and
     * crm_loyalty_program stay untouched when their keys are absent.
     */
    public static void setUserProperties(Context context, Bundle params) {
        // Protege si no hay parámetros
        if (params == null) {
            return;
        }

        // ------------------ region / city ------------------
        String city = params.getString("city");
        FirebaseAnalytics.getInstance(context)
                .setUserProperty("city", city != null ? city : "");

        String region = params.getString("region");
        FirebaseAnalytics.getInstance(context)
                .setUserProperty("region", region != null ? region : "");

        // ------------------ login ------------------
        String isLogin = params.getString("logado");
        FirebaseAnalytics.getInstance(context)
                .setUserProperty("logado", isLogin != null ? isLogin : "");

        // ------------------ cliente ------------------
        String clientType = params.getString("cliente");
        FirebaseAnalytics.getInstance(context)
                .setUserProperty("cliente", clientType != null ? clientType : "");

        String profile = params.getString("profile");
        // The bundle key read is profile, while the Firebase property written is perfil.
        FirebaseAnalytics.getInstance(context)
                .setUserProperty("perfil", profile != null ? profile : "");

        String userId = params.getString("userId");
        String userIdSnakeCase = params.getString("user_id");

        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(context);
        // A non-empty userId sets both the userId property and Firebase's user id; a null or empty
        // one clears the user id but leaves the userId property as it was.
        if (userId != null && !userId.isEmpty()) {
            // Propiedad y también como setUserId
            firebase.setUserProperty("userId", userId);
            firebase.setUserId(userId);
        } else {
            // Sin userId se borra el identificador
            firebase.setUserId(null);
        }

        if (userIdSnakeCase != null && !userIdSnakeCase.isEmpty()) {
            // También se guarda la versión con guion bajo como property
            firebase.setUserProperty("user_id", userIdSnakeCase);
        }

        // ------------------ client_code ------------------
        String clientCode = params.getString("client_code");
        FirebaseAnalytics.getInstance(context)
                .setUserProperty("client_code", clientCode != null ? clientCode : "");

        // ------------------ crm_category ------------------
        String crmCategory = params.getString("crm_category");
        FirebaseAnalytics.getInstance(context)
                .setUserProperty("crm_category", crmCategory != null ? crmCategory : "");

        // ------------------ user_type ------------------
        String userType = params.getString("user_type");
        FirebaseAnalytics.getInstance(context)
                .setUserProperty("user_type", userType != null ? userType : "");

        // ------------------ user_level ------------------
        String userLevel = params.getString("user_level");
        FirebaseAnalytics.getInstance(context)
                .setUserProperty("user_level", userLevel != null ? userLevel : "");

        // ------------------ crm_loyalty_program ------------------
        // Se guarda como String
        if (params.containsKey("crm_loyalty_program")) {
            // getBoolean returns false when the value is not a boolean; the property is stored as
            // the text true or false.
            boolean loyaltyProgram = params.getBoolean("crm_loyalty_program");
            FirebaseAnalytics.getInstance(context)
                    .setUserProperty("crm_loyalty_program", String.valueOf(loyaltyProgram));
        }
    }

    /**
     * Renames screen_name to screenName inside the caller's bundle, then serializes every value
     * with bundleToJsonString, which adds app=APP_RP. The JSON goes out with the session id,
     * device model, form content type and app version, and the reply reaches only logCatsResponse.
     * params must be non-null whenever apiClient is set. Example: {screen_name=login,
     * event=login_ok} goes out with the keys screenName, event and app.
     */
    public static void sendAnalytics(Bundle params, Context context) {
        String session = sessionId;
        if (apiClient != null) {
            if (params.containsKey("screen_name")) {
                // getString returns null when the value is not a String, and that null is then
                // stored under screenName.
                String x = params.getString("screen_name");
                params.remove("screen_name");
                params.putString("screenName", x);
            }
            apiClient.send(
                    bundleToJsonString(params),
                    session,
                    DeviceInfo.getModel(),
                    "application/x-www-form-urlencoded",
                    DeviceInfo.getAppVersion(context),
                    AnalyticsTracker::logCatsResponse
            );
            credentialsLoader.checkSession(apiClient);
        }
    }

    /**
     * Merges the caller's String values into kv, changing kv in place, then adds app=APP_RP and
     * sends kv as the body. Unlike sendAnalytics, values that are not Strings (numbers, booleans,
     * lists) are dropped here, because getString returns null for them. screen_name is renamed
     * only when it holds a String. A JSONException stops the merge, but the partial kv is still
     * sent, without app.
     */
    public static void sendJsonAnalytics(Bundle params, Context context, JSONObject kv) {
        String session = sessionId;
        if (apiClient != null) {
            if (params.containsKey("screen_name")) {
                String x = params.getString("screen_name");
                if (x != null) {
                    params.remove("screen_name");
                    params.putString("screenName", x);
                }
            }

            try {
                for (String key : params.keySet() != null ? params.keySet() : new java.util.HashSet<String>()) {
                    String value = params.getString(key);
                    if (value != null) kv.put(key, JSONObject.wrap(value));
                }

                // también añadimos app
                kv.put("app", "APP_RP");

            } catch (JSONException e1) {
                AzkargaLog.logError(e1);
            }

            String json = kv.toString();

            apiClient.send(
                    json,
                    session,
                    DeviceInfo.getModel(),
                    "application/x-www-form-urlencoded",
                    DeviceInfo.getAppVersion(context),
                    AnalyticsTracker::logCatsResponseFromJson
            );
            credentialsLoader.checkSession(apiClient);
        }
    }

    // ---------------------------------------------------------------------
    //  Registro de depuración
    // ---------------------------------------------------------------------
    public static void logEventDebug(String key, Bundle params) {
        // Formats the event name and the JSON of params, and hands the text to
        // TextFormatter.format.
        String message = String.format(Locale.getDefault(), "logEvent: %s, parameters: %s", key, bundleToJson(params));
        TextFormatter.format(message);

    }

    /**
     * Writes one line for each key whose value is a non-empty String. Each value is cast to
     * String, so the first key holding another type, or a null stored as JSONObject.NULL, throws.
     * The catch then ends the loop and the remaining keys go unlogged. bundleToJson is rebuilt for
     * every key, and keys follow the JSONObject's iteration order.
     */
    public static void logEventValues(String key, Bundle params) {
        try {
            final Iterator<String> iter = bundleToJson(params).keys();
            while (iter.hasNext()) {
                final String k = iter.next();
                final String element = ((String) bundleToJson(params).get(k));
                if (!element.isEmpty()) {
                    String message = String.format(Locale.getDefault(), "%s: %s, value: %s", key, k, element);
                    TextFormatter.format(message);
                }
            }

        } catch (Exception ignored) {

        }
    }

    /**
     * Builds the same text as logEventDebug with a prefix, and writes the formatted result through
     * a new ConsoleLogger for the given context.
     */
    public static void logFirebaseEvent(Context context, String key, Bundle params) {
        final String message = String.format(Locale.getDefault(), "FirebaseAnalyticsTraker: logEvent: %s, parameters: %s", key, bundleToJson(params));
        new ConsoleLogger(context).log(TextFormatter.format(message));
    }

    /**
     * Console counterpart of logEventValues, under the same rule that a value that is not a String
     * ends the loop.
     */
    public static void logFirebaseValues(Context context, String key, Bundle params) {
        try {
            final Iterator<String> iter = bundleToJson(params).keys();
            while (iter.hasNext()) {
                final String k = iter.next();
                final String element = ((String) bundleToJson(params).get(k));
                if (!element.isEmpty()) {
                    String message = String.format(Locale.getDefault(), "FirebaseAnalyticsTraker: %s: %s, value: %s", key, k, element);
                    new ConsoleLogger(context).log(TextFormatter.format(message));
                }
            }

        } catch (Exception ignored) {

        }
    }

    /**
     * Sends one Firebase event per item, each carrying only that item as detalle_interaccion. It
     * then makes a single CATS send whose detalle_interaccion is the whole sanitized list as a
     * Gson JSON array, with no screen_name or device_model. Example: two items give two Firebase
     * events and one send carrying a two-element array. A null list sends nothing to Firebase, and
     * its CATS send carries [].
     */
    public static void trackEventWithItems(Context context, String key, List<String> items, String screenName) {
        List<String> normalizedItems = sanitizeList(items);

        for (String final_element : normalizedItems) {
            Bundle value = new Bundle();
            if (screenName != null) value.putString("screen_name", screenName);
            for (int i = 0; i <= normalizedItems.size(); i++) {
                value.putString("detalle_interaccion", final_element);
            }
            FirebaseAnalytics.getInstance(context).logEvent(key, value);
            if (GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isDebug()) {
                logFirebaseEvent(context, key, value);
                logEventDebug(key, value);
            }
        }
        Bundle tim = new Bundle();
        tim.putString("event", key);
        Gson gson = new Gson();
        String jsonNormalizedItems = gson.toJson(normalizedItems);
        tim.putString("detalle_interaccion", jsonNormalizedItems);
        sendAnalytics(tim, context);
    }

    /**
     * Goes straight to trackEventInternal; the other trackEvent overloads and both logEvent
     * methods end up here.
     */
    public static void trackEvent(Context context, String key, Bundle params) {
        trackEventInternal(context, key, params);
    }

    /** trackEvent under the name the screens call it by. */
    public static void logEvent(Context context, String key, Bundle params) {
        trackEvent(context, key, params);
    }

    /**
     * Unlike trackEventInternal, screen_view gets no special handling here, and the name always
     * goes under event. In debug mode, per-key value lines are written rather than the whole
     * bundle. params is copied into ti, so the rename in sendAnalytics leaves the caller's bundle
     * alone.
     */
    public static void trackUserEvent(Context context, String key, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(key, params);
        Bundle ti = new Bundle();
        ti.putAll(params);
        ti.putString("event", key);
        ti.putString("device_model", DeviceInfo.getModel());

        sendAnalytics(ti, context);
        if (GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isDebug()) {
            logEventValues(key, params);
            logFirebaseValues(context, key, params);
        }
    }

    /** A user action on a screen: the screen name and the action done on it. */
    public static void logScreenAction(String screenName, String action) {
        // The action becomes the Firebase event name, and the screen is its only parameter.
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        trackEvent(AzkargaApplication.getAppContext(), action, params);
    }

    /** A charge's summary event: the spot, the charge, its kWh, the tariff type, the kWh rate and the amount. */
    public static void trackEvent(Context context, String key, String spotName, String chargingId, String kwh,
                                  String tariffType, double rate, double amount) {
        // rate and amount are stored as doubles, so Firebase and the CATS JSON get numbers for
        // them, while kwh stays text.
        Bundle params = new Bundle();
        params.putString("charging_spot", spotName);
        params.putString("charging_id", chargingId);
        params.putString("kwh", kwh);
        params.putString("tariff_type", tariffType);
        params.putDouble("rate", rate);
        params.putDouble("amount", amount);
        trackEvent(context, key, params);
    }

    /**
     * Writes screen_name into the caller's bundle, overwriting any earlier value; params must not
     * be null.
     */
    public static void trackEventWithScreen(Context context, String key, Bundle params, String screenName) {
        params.putString("screen_name", screenName);
        trackEventInternal(context, key, params);
    }

    /**
     * Firebase gets either a reduced screen_view bundle or the full params, while the CATS copy
     * always gets the full params. Example: trackScreen with a screen code sends Firebase only
     * screen_name and screen_class, while CódigoPantalla reaches only CATS.
     */
    public static void trackEventInternal(Context context, String eventName, Bundle params) {
        if (FirebaseAnalytics.Event.SCREEN_VIEW.equals(eventName)) {
            Bundle screenParams = new Bundle();
            screenParams.putString(FirebaseAnalytics.Param.SCREEN_NAME, params.getString(FirebaseAnalytics.Param.SCREEN_NAME));
            // screen_class is the simple class name of whatever Context was passed in, so calls
            // made with the application context report that context's class.
            screenParams.putString(FirebaseAnalytics.Param.SCREEN_CLASS, context.getClass().getSimpleName());
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenParams);
        } else {
            // Resto de eventos: se registran con sus parámetros
            FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
        }

        Bundle ti = new Bundle();
        // Working on a copy keeps sendAnalytics from renaming screen_name in the caller's bundle.
        ti.putAll(params);

        // A bundle carrying a kv key gets the event name under e instead of event; the kv value
        // itself goes out as whatever bundleToJsonString makes of it.
        if (params.containsKey("kv")) {
            ti.putString("e", eventName);
        } else {
            ti.putString("event", eventName);
        }

        // device_model is added only to the copy, so it never reaches Firebase.
        ti.putString("device_model", DeviceInfo.getModel());
        sendAnalytics(ti, context);

        // Registro de depuración en modo debug
        if (GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isDebug()) {
            logEventDebug(eventName, params);
            logFirebaseEvent(context, eventName, params);
        }
    }

    // ---------------------------------------------------------------------
    //  Helpers de seguimiento
    // ---------------------------------------------------------------------
    public static void trackScreenNames(String screenName, String screenClass) {
        Bundle X = new Bundle();
        X.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        X.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName);

        Bundle P = new Bundle();
        P.putString("screen_name", screenName);

        if (screenClass != null) {
            P.putString("C\u00f3digoPantalla", "APP_RP_" + screenClass);
        }

    }

    /** Records the screen as the current one and sends its screen view with the screen code. */
    public static void trackScreen(String screenName, String screenCode) {
        trackScreen(AzkargaApplication.getAppContext(), screenName, screenCode);
    }

    /**
     * Stores screenName in currentScreen before sending, so trackCurrentScreen can repeat it
     * later. Example: screenCode HOME adds CódigoPantalla=APP_RP_HOME. That value goes only to
     * CATS, because trackEventInternal reduces screen_view bundles for Firebase.
     */
    public static void trackScreen(Context context, String screenName, String screenCode) {
        currentScreen = screenName;
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        if (screenCode != null) {
            params.putString("C\u00f3digoPantalla", "APP_RP_" + screenCode);
        }
        trackEvent(context, FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * Repeats the last screen stored by trackScreen; before any such call, currentScreen still
     * holds its initial empty value.
     */
    public static void trackCurrentScreen() {
        final String screenName = currentScreen; // Usa el valor guardado.
        final Bundle value = new Bundle();
        value.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        trackEvent(AzkargaApplication.getAppContext(), FirebaseAnalytics.Event.SCREEN_VIEW, value);
    }

    /**
     * Sends the same screen_view as trackScreen, but with no screen code and without updating
     * currentScreen.
     */
    public static void trackScreenView(String screenName) {
        Bundle X = new Bundle();
        X.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        trackEvent(AzkargaApplication.getAppContext(), FirebaseAnalytics.Event.SCREEN_VIEW, X);
    }

    /**
     * addGlobalParams writes into params itself, so the caller's bundle keeps login_status, market
     * and site_languaje afterwards; param must not be null.
     */
    public static void trackEventWithParams(String eventName, Bundle params, AnalyticsGlobalParams param) {
        Bundle updatedParams = addGlobalParams(params, param);
        trackEvent(AzkargaApplication.getAppContext(), eventName, updatedParams);
    }

    /** trackEventWithParams under the names the screens call it by. */
    public static void trackEvent(String eventName, Bundle params, AnalyticsGlobalParams param) {
        trackEventWithParams(eventName, params, param);
    }

    public static void logEvent(String eventName, Bundle params, AnalyticsGlobalParams param) {
        trackEventWithParams(eventName, params, param);
    }

    /** buildGlobalParams under the names the screens call it by. */
    public static AnalyticsGlobalParams userProperties(String deltaId, String entpsGroup) {
        return buildGlobalParams(deltaId, entpsGroup);
    }

    /**
     * Same as buildGlobalParams, including its side effect on the Firebase user properties.
     */
    public static AnalyticsGlobalParams buildParams(String deltaCustomerId, String userCollective) {
        return buildGlobalParams(deltaCustomerId, userCollective);
    }

    public static AnalyticsGlobalParams buildUserParams(String deltaCustomerId, String userCollective) {
        return buildGlobalParams(deltaCustomerId, userCollective);
    }

    public static AnalyticsGlobalParams buildUserProperties(String deltaCustomerId, String userCollective) {
        return buildGlobalParams(deltaCustomerId, userCollective);
    }

    /**
     * The screen name is fixed, and currentScreen is not changed.
     */
    public static void trackNotificationsInbox() {
        Bundle value = new Bundle();
        value.putString("screen_name", "notifications:inbox");
        trackEvent(AzkargaApplication.getAppContext(), FirebaseAnalytics.Event.SCREEN_VIEW, value);
    }

    public static void trackContinueWithoutRegistration() {
        Bundle X = new Bundle();
        X.putString(FirebaseAnalytics.Param.SCREEN_NAME, "login");
        trackEvent(AzkargaApplication.getAppContext(), "clic_continuar_sin_registro", X);
    }

    /**
     * stripAccents turns a null detail into an empty string and drops every character that is not
     * ASCII; for example, Contraseña olvidada becomes Contrasena olvidada.
     */
    public static void trackLoginEvent(String event, String interactionDetail) {
        Bundle X = new Bundle();
        String description = stripAccents(interactionDetail);
        X.putString(FirebaseAnalytics.Param.SCREEN_NAME, "login");
        X.putString("detalle_interaccion", description);
        trackEvent(AzkargaApplication.getAppContext(), event, X);
    }

    public static void trackLoginOk() {
        Bundle X = new Bundle();
        X.putString(FirebaseAnalytics.Param.SCREEN_NAME, "login");
        trackEvent(AzkargaApplication.getAppContext(), "login_ok", X);
    }

    public static void trackRecoverPassword(boolean isFailed) {
        final Bundle param = new Bundle();
        param.putString("tipoProceso", "recarga-publica:login");
        param.putString("subTipoProceso", "recover-password");
        param.putString("tipoActivacion", "");
        param.putString("tipoConversion", "individuals");
        param.putString("paso", "1");
        param.putString("tipoPaso", "intermediate");
        param.putString("detallePaso", "recover-button");
        param.putString("tipoInteraccion", "click");
        if (isFailed) {
            param.putString("resultado", "ko");
            param.putString("validacionDatos", "email:ko");
        } else {
            param.putString("resultado", "ok");
            param.putString("validacionDatos", "email:ok");
        }
        param.putString("datos", "undefined");
    }

    /** A new user finished the sign-up: Firebase's sign_up event, with the environment. */
    public static void logSignUpCompleted() {
        Bundle params = new Bundle();
        params.putString("entorno", getEnvironment());
        // Goes through trackEventInternal like any event other than screen_view, so Firebase and
        // CATS both get entorno.
        trackEvent(AzkargaApplication.getAppContext(), FirebaseAnalytics.Event.SIGN_UP, params);
    }

    public static void trackPrintRegistration() {
        final Bundle param = new Bundle();

        param.putString("screen_name", "registration_step_2_billing_data");
        param.putString("detalle_impresion", "impression");
        param.putString("entorno", getEnvironment());
    }

    /**
     * Maps a validation message id to the form field name reported in analytics. Several ids share
     * one field, and any unlisted id gives desconocido. Example: documento_incorrecto and
     * tipo_de_documento_obligatorio both give documento. A null id throws NullPointerException, as
     * any switch on a null String does.
     */
    public static String mapValidationError(String fieldNameId) {
        switch (fieldNameId) {
            case "error_codigo_postal":
                return "codigo_postal";
            case "municipio_obligatorio":
                return "municipio";
            case "calle_obligatoria":
                return "calle";
            case "numero_obligatorio":
                return "numero";
            case "provincia_obligatoria":
                return "provincia";
            case "pais_obligatorio":
            case "debes_aceptar_las_condiciones":
                return "condiciones_generales";
            case "nombre_obligatorio":
                return "nombre";
            case "apellido_obligatorio":
                return "apellidos";
            case "tipo_de_documento_obligatorio":
            case "documento_incorrecto":
            case "documento_obligatorio":
                return "documento";
            case "email_obligatorio":
                return "correo_electronico";
            case "contrasena_obligatoria":
            case "repetir_contrasena_obligatoria":
                return "contrasena";
            case "contrasena_invalida":
                return "contrasena" ;
            case "debes_ser_mayor_de_18_anos":
                return "mayor_de_18";
            case "otros_obligatorio":
                return "otros";
            default:
                return "desconocido";
        }
    }

    /**
     * Beyond stripping accents, only spaces, hyphens, commas and question marks are handled; other
     * punctuation, such as dots, stays. Example: "Código inválido, ¿reintentar?" loses its accents
     * and the ¿, is lowercased, turns its spaces into underscores and loses the comma and ?,
     * giving codigo_invalido_reintentar. A null input gives an empty string.
     */
    public static String normalizeKey(String input) {
        return stripAccents(input)
                .toLowerCase(Locale.ROOT)
                .replace(" ", "_")
                .replace("-", "_")
                .replace(",", "")
                .replace("?", "");
    }

    /**
     * popup_contenido is fixed to options here, while trackPopupClick lets the caller choose it.
     */
    public static void trackPopupOptionClick(String screenName, String popupOption) {
        final Bundle value = new Bundle();
        value.putString("screen_name", screenName);
        value.putString("popup_contenido", "options");
        value.putString("popup_opcion", popupOption);
        trackEvent(AzkargaApplication.getAppContext(), "popup_clic", value);
    }

    public static void trackPopupClick(String screenName, String popupContent, String popupOption) {
        final Bundle value = new Bundle();
        value.putString("screen_name", screenName);
        value.putString("popup_contenido", popupContent);
        value.putString("popup_opcion", popupOption);
        trackEvent(AzkargaApplication.getAppContext(), "popup_clic", value);
    }

    public static void trackPopupView(String screenName, String popupContent) {
        final Bundle value = new Bundle();
        value.putString("screen_name", screenName);
        value.putString("popup_contenido", popupContent);
        trackEvent(AzkargaApplication.getAppContext(), "popup_view", value);
    }

    public static void trackLinkClick(String screenName, String linkCopy) {
        final Bundle value = new Bundle();
        value.putString("screen_name", screenName);
        value.putString("link_copy", linkCopy);
        trackEvent(AzkargaApplication.getAppContext(), "clic_link", value);
    }

    /**
     * Logs only to Firebase, with no CATS send and no device_model. connectorId is unboxed by
     * putLong, so a null connector throws NullPointerException before anything is logged.
     */
    public static void trackRechargeSummary(Context context, final String action, final String chargingPoint, final Long connectorId) {
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);

        logger.log("registrarEventSummary " + action + " " + chargingPoint + " ");

        final Bundle bundle = new Bundle();
        bundle.putString("puntoRecarga", chargingPoint);
        bundle.putLong("conector", connectorId);
        bundle.putString("cantidad", "especifica");
        bundle.putString("entorno", getEnvironment());

        analytics.logEvent(action, bundle);

        if (GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isDebug()) {
            logEventDebug(action, bundle);
            logFirebaseEvent(context, action, bundle);
        }
    }

    /**
     * A null number stores an empty string under the key instead of a number, so the key is still
     * set.
     */
    public static void setCrashlyticsKey(String s, Long integer) {
        if (integer != null)
            FirebaseCrashlytics.getInstance().setCustomKey(s, integer.longValue());
        else
            FirebaseCrashlytics.getInstance().setCustomKey(s, "");
    }

    // ---------------------------------------------------------------------
    //  Ubicación
    // ---------------------------------------------------------------------
    public static void observeLocation(Context context) {
        // The context must be a LifecycleOwner; any other Context throws ClassCastException
        // here. Each location emitted starts a new thread.
        LocationProvider.getInstance().getLocationLiveData().observe((LifecycleOwner) context, location -> {
            AnalyticsTracker.startLocationThread(context, location);
        });
    }

    /**
     * Runs on the thread started by startLocationThread, so the geocoding lookup and both sends
     * happen off the caller's thread. It builds one bundle, sends it as the event setUserProperty
     * through trackUserEvent, and then applies it as Firebase user properties. If the lookup
     * throws IOException, neither step runs.
     */
    public static void startLocationUpdate(final Context context, final Location location) {
        try {
            Bundle ti = new Bundle();
            String userId = AzkargaApplication.getSessionManager().getUserId();
            if (userId != null && !userId.isEmpty()) {
                ti.putString("user_id", userId);
                ti.putString("userId", userId);
            }

            // region comes from the device locale's country, not from the location; for example, a
            // default locale of es_ES gives ES.
            ti.putString("region", Locale.getDefault().getCountry());
            ReverseGeocoder geocoder = ReverseGeocoder.create(context, Locale.getDefault());
            List<Address> addresses = geocoder.lookup(location.getLatitude(), location.getLongitude(), 1);

            if (addresses != null && !addresses.isEmpty()) {
                // Only one address is requested. Without a match, the city key is absent, and
                // setUserProperties then writes city as empty.
                ti.putString("city", addresses.get(0).getLocality());
            }

            String isLogin = AzkargaApplication.getSessionManager().isLoggedIn() ? "yes" : "no";
            ti.putString("logado", isLogin);

            String client = GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isClient() ? "yes" : "no";
            ti.putString("cliente", client);

            if (AzkargaApplication.getSessionManager().isLoggedIn()) {
                ti.putString("perfil", AzkargaApplication.isB2B() ? "company" : "personal");
            }
            trackUserEvent(context, "setUserProperty", ti);
            setUserProperties(context, ti);
        } catch (IOException ignored) {

        }
    }

    /**
     * Each call starts its own thread, so several location updates arriving close together can run
     * several lookups at the same time.
     */
    public static void startLocationThread(final Context context, Location location) {
        new Thread(() -> startLocationUpdate(context, location)).start();
    }

    // ---------------------------------------------------------------------
    //  Helpers internos
    // ---------------------------------------------------------------------
    public static Bundle addGlobalParams(Bundle params, AnalyticsGlobalParams param) {
        // Market 1 maps to es and any other value to pt, and a null site language falls back to
        // es. Example: market 2, no language and not logged in give login_status=no_logueado,
        // market=pt and site_languaje=es.
        Bundle updatedParams = params != null ? params : new Bundle();
        updatedParams.putString("login_status", param.getLoginStatus() ? "logueado" : "no_logueado");
        updatedParams.putString("market", param.getMarket() == 1 ? "es" : "pt");
        updatedParams.putString("site_languaje", param.getSiteLanguage() != null ? param.getSiteLanguage() : "es");
        return updatedParams;
    }

    /**
     * Spaces become underscores before accents are stripped, and the result then goes through
     * TextNormalizer.normalize. A null list gives an empty list, while a null entry throws
     * NullPointerException at replace. The output keeps the input's order and size.
     */
    public static List<String> sanitizeList(List<String> input) {
        List<String> result = new ArrayList<>();
        if (input == null) return result;
        for (String item : input) {
            // Sustituir espacios por guiones bajos
            String processedItem = item.replace(" ", "_");
            // Eliminar tildes y caracteres especiales
            processedItem = stripAccents(processedItem);

            // Normalizar el texto
            result.add(TextNormalizer.normalize(processedItem));
        }
        return result;
    }

    /**
     * Single-string form of the sanitizeList steps; name must not be null.
     */
    public static String sanitizeName(String name) {
        String processedName = name.replace(" ", "_");
        processedName = stripAccents(processedName);
        return TextNormalizer.normalize(processedName);
    }

    public static String getEnvironment() {
        return Environments.getAnalyticsEnvironment();
    }

    /**
     * Writes through a new FileLogger on each call, unlike the debug helpers above, which use
     * ConsoleLogger or TextFormatter.
     */
    public static void logDebug(Context ctx, String message) {
        String formattedMessage = String.format(Locale.getDefault(), "logEvent: %s", message);
        new FileLogger(ctx).log(formattedMessage);
    }


    /**
     * Collects login state, market, user id, B2B flag, language, user level and collective from
     * the session and the cached account, and returns them as AnalyticsGlobalParams. As a side
     * effect, it pushes them into Firebase user properties. Because setUserProperties writes an
     * empty string for any key it doesn't find, the call also blanks city, region, logado, cliente
     * and perfil.
     */
    public static AnalyticsGlobalParams buildGlobalParams(final String clientCode, final String crmCategoryName) {
        String clientCodeParam = (clientCode != null) ? clientCode : "undefined";

        // Obtenemos los datos necesarios
        final boolean isLoggedIn = AzkargaApplication.getSessionManager().isLoggedIn();
        final int userMarket = CacheDataStore.getInstance(AzkargaApplication.getAppContext()).getSocietyId();
        String userId = AzkargaApplication.getSessionManager().getUserId();
        // A blank id becomes null, so the Firebase user id is cleared instead of being set to
        // spaces.
        if (userId == null || userId.trim().isEmpty()) {
            userId = null;
        }
        final boolean isB2B = AzkargaApplication.isB2B();
        final String languageCode = Locale.getDefault().getLanguage().isEmpty() ? "es" : Locale.getDefault().getLanguage();

        String userLevelValue = AzkargaApplication.isBasicUser() ? "basico" : "completo";

        final NewAccount account = AzkargaApplication.getInstance().getAccountManager().getCachedNewAccount();
        // Obtenemos el objeto de datos del colectivo.
        final MyPrinevioCollective myPrinevioCollective = (account != null) ? account.getMyPrinevioCollective() : null;
        // Si el usuario pertenece a un colectivo, usamos su nombre, si no, lo marcamos como "undefined".
        String ibeCollectiveType = "undefined";
        // The collective's name goes through PriceFormatter.format; without a collective or a
        // name, crm_category stays undefined.
        if (myPrinevioCollective != null && myPrinevioCollective.getName() != null) {
            ibeCollectiveType = PriceFormatter.format(myPrinevioCollective.getName());
        }
        // Determinamos si el usuario está adherido al programa de lealtad.
        boolean isLoyaltyProgramMember = myPrinevioCollective != null && myPrinevioCollective.getAdhered();
        final AnalyticsGlobalParams globalParams = new AnalyticsGlobalParams(
                clientCodeParam, // clientCode
                ibeCollectiveType, // crm_category
                isLoggedIn, // loginStatus
                userMarket, // market
                userId, // userId
                isB2B, // isB2B
                languageCode, // language
                null,
                null,
                null,
                null,
                userLevelValue// userLevel
        );

        // Datos para declarar en las propiedades de usuario de Firebase.
        Bundle bundle = new Bundle();

        if (userId != null) {
            bundle.putString("userId", userId);
            bundle.putString("user_id", userId);
        }
        bundle.putString("client_code", clientCodeParam);
        bundle.putString("crm_category", ibeCollectiveType);
        bundle.putString("user_type", isB2B ? "empresa" : "particular");
        bundle.putString("user_level", userLevelValue);

        // putBoolean means setUserProperties always writes crm_loyalty_program here, as true or
        // false.
        bundle.putBoolean("crm_loyalty_program", isLoyaltyProgramMember);

        // Declaramos las propiedades en Firebase
        setUserProperties(AzkargaApplication.getAppContext(), bundle);

        return globalParams;
    }

    /**
     * Joins hex groups of 6, 3, 3, 3 and 3+6 digits with dashes, 28 characters in all, for example
     * 00a3f1-0b2-fff-04c-1d90012ab. It replaces the shared sessionId, so sends made after the call
     * carry the new id.
     */
    public static void generateSessionId() {
        sessionId = randomHex6() + "-" + randomHex3() + "-" + randomHex3() + "-" + randomHex3() + "-" + randomHex3() + randomHex6();
    }

    /**
     * nextInt(0x1000000) gives a value from 0 to ffffff, and the prefix pads it to six digits.
     * Example: 0xa3f gives a3f, three characters long, so substring(3) adds 000 and the result is
     * 000a3f.
     */
    public static String randomHex6() {
        String hex = Integer.toString(random.nextInt(0x1000000), 16);
        return "000000".substring(hex.length()) + hex;
    }

    /**
     * Three-digit form: a value from 0 to fff, padded with leading zeros, so 0x2 becomes 002.
     */
    public static String randomHex3() {
        String hex = Integer.toString(random.nextInt(0x1000), 16);
        return "000".substring(hex.length()) + hex;
    }

    /**
     * Returns an empty object for a null bundle. Each value is wrapped with JSONObject.wrap, so
     * arrays and collections become JSON arrays, and a key whose put fails is skipped without a
     * log. No app key is added, unlike bundleToJsonString.
     */
    public static JSONObject bundleToJson(Bundle bundl) {
        JSONObject json = new JSONObject();
        if (bundl != null) {
            Set<String> keys = bundl.keySet();
            if (keys != null) {
                for (String key : keys) {
                    try {
                        json.put(key, JSONObject.wrap(bundl.get(key)));
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        return json;
    }

    /**
     * Body builder for sendAnalytics, with the same per-key wrapping as bundleToJson. Here
     * failures are logged, and app=APP_RP is always added, overwriting any bundle key named app. A
     * null bundle gives an empty string rather than {}.
     */
    public static String bundleToJsonString(Bundle bundl) {
        if (bundl == null) return "";
        JSONObject json = new JSONObject();
        Set<String> keys = bundl.keySet();
        if (keys != null) {
            for (String key : keys) {
                try {
                    json.put(key, JSONObject.wrap(bundl.get(key)));
                } catch (JSONException e) {
                    AzkargaLog.logError(e);
                }
            }
        }
        try {
            json.put("app", "APP_RP");
        } catch (Exception e) {
            AzkargaLog.logError(e);
        }
        return json.toString();
    }

    /**
     * NFD splits an accented letter into its base letter plus a combining mark, and the regex then
     * removes every character that is not ASCII. So é becomes e, while symbols with no ASCII base,
     * such as € or ¿, vanish.
     */
    public static String stripAccents(String s) {
        return s != null ? Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "") : "";
    }

    /**
     * Reply callback for sendAnalytics; only the response status is logged.
     */
    public static void logCatsResponse(Resource response) {
        AzkargaLog.log("-----trackCATS RESPONSE----------> %s", response.status);
    }

    /**
     * Reply callback for sendJsonAnalytics, with the same effect.
     */
    public static void logCatsResponseFromJson(Resource response) {
        AzkargaLog.log("-----trackCATS RESPONSE----------> %s", response.status);
    }


    // Traduce la combinación de los cuatro consentimientos a los valores enviados
    public static void trackConsent(boolean sv_consent1, boolean sv_consent2,
                                    boolean sv_consent3, boolean sv_consent4) {
        // The four flags are matched as one tuple against four disjoint lists, and the list
        // holding the tuple picks the values passed to sendConsentValues.
        Boolean[] consentCat = {sv_consent1, sv_consent2, sv_consent3, sv_consent4};

        // -> (0,0,0,0)
        List<Boolean[]> pat_send_0000 = new ArrayList<>();
        pat_send_0000.add(new Boolean[]{false, false, false, false});
        pat_send_0000.add(new Boolean[]{true, true, true, true});
        pat_send_0000.add(new Boolean[]{true, false, true, false});
        pat_send_0000.add(new Boolean[]{true, false, true, true});
        pat_send_0000.add(new Boolean[]{false, true, false, true});
        pat_send_0000.add(new Boolean[]{false, false, false, true});
        pat_send_0000.add(new Boolean[]{false, false, true, false});
        pat_send_0000.add(new Boolean[]{false, false, true, true});

        // -> (1,1,0,0)
        List<Boolean[]> pat_send_1100 = new ArrayList<>();
        pat_send_1100.add(new Boolean[]{true, false, false, false});
        pat_send_1100.add(new Boolean[]{true, true, true, false});
        pat_send_1100.add(new Boolean[]{true, false, false, true});
        pat_send_1100.add(new Boolean[]{true, true, false, true});

        // -> (1,1,1,1)
        List<Boolean[]> pat_send_1111 = new ArrayList<>();
        pat_send_1111.add(new Boolean[]{true, true, false, false});

        // -> (0,0,1,1)
        List<Boolean[]> pat_send_0011 = new ArrayList<>();
        pat_send_0011.add(new Boolean[]{false, true, true, false});
        pat_send_0011.add(new Boolean[]{false, true, false, false});

        // Because no tuple appears in two lists, the order of these checks does not change the
        // result. Example: (true,false,false,false) is in pat_send_1100 and sends 1,1,0,0, while
        // (true,true,false,false) sends 1,1,1,1. The lists cover 15 of the 16 combinations, and
        // (false,true,true,true), which is in none of them, sends nothing.
        if (containsArray(pat_send_0000, consentCat)) {
            sendConsentValues(0, 0, 0, 0);
        } else if (containsArray(pat_send_1100, consentCat)) {
            sendConsentValues(1, 1, 0, 0);
        } else if (containsArray(pat_send_1111, consentCat)) {
            sendConsentValues(1, 1, 1, 1);
        } else if (containsArray(pat_send_0011, consentCat)) {
            sendConsentValues(0, 0, 1, 1);
        }
    }

    // Helpers de consentimiento
    public static void sendConsentValues(int doubleclick_search, int google_analytics, int criteo, int krux) {
        // The two leading 1 arguments are fixed, and the four given values follow in this method's
        // parameter order; the reply goes to logSendResponse.
        if (consentClient != null) {
            consentClient.submit(1, 1, doubleclick_search, google_analytics, criteo, krux,
                    AnalyticsTracker::logSendResponse);
            credentialsLoader.checkSession(consentClient);
        }
    }

    /**
     * Arrays.deepEquals compares element by element in order, so a new array with the same four
     * values matches even though it is a different object.
     */
    public static boolean containsArray(List<Boolean[]> list, Boolean[] target) {
        for (Boolean[] arr : list) {
            if (java.util.Arrays.deepEquals(arr, target)) {
                return true;
            }
        }
        return false;
    }


    public static void logSendResponse(Resource response) {
        AzkargaLog.log("----------RESPONSE ---------- %s", response.status);
    }

    public static void logConsentResponse(Resource response) {
        AzkargaLog.log("----------RESPONSE ---------- %s", response.status);
    }

    /**
     * When no value is stored yet, creates a random UUID and stores it under UUID; later calls
     * return the stored id for as long as AssetReader keeps it.
     */
    public static String getOrCreateUuid() {
        String uuid = AssetReader.getInstance().getString("UUID");
        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            AssetReader.getInstance().putString("UUID", uuid);
        }
        return uuid;
    }

    public static void sendConsent() {
        // Runs only with a non-empty session token and an openAppTask from init. Every numeric
        // flag is fixed at 1, and the id comes from getOrCreateUuid, so the same id is reused
        // across calls.
        if (AzkargaApplication.getSessionManager().getToken() != null && !AzkargaApplication.getSessionManager().getToken().isEmpty()) {
            if (openAppTask != null) {
                openAppTask.configure(
                        getOrCreateUuid(),
                        "bk",
                        "gdpr",
                        "Krux_setConsent",
                        1, 1, 1, 1, 1, 1,
                        AnalyticsTracker::logConsentResponse
                );
                credentialsLoader.checkSession(openAppTask);
            }
        }
    }

    /**
     * Nests the error fields in a kv object and sends it through sendJsonAnalytics, which adds e,
     * device_model and app at the top level. Example: (login, validacion, 401, Clave inválida)
     * sends kv with tipoProceso=login, tipoError=validacion, codError=401 and
     * descError=clave_invalida, next to e=error_interaccion. A null desc_error makes isEmpty throw
     * inside the try, and the catch returns before anything is sent.
     */
    public static void trackErrorJson(String tipo_proceso, String tipo_error, String cod_error, String desc_error) {
        JSONObject ti = new JSONObject();
        JSONObject res = new JSONObject();

        try {
            // construir el JSON plano
            ti.put("tipoProceso", tipo_proceso);
            ti.put("tipoError", tipo_error);
            ti.put("codError", cod_error);
            if (!desc_error.isEmpty()) {
                ti.put("descError", normalizeKey(desc_error));
            } else {
                ti.put("descError", desc_error);
            }

            // meter dentro de "kv"
            res.put("kv", ti);

        } catch (Exception e) {
            // capturar cualquier problema con el JSON
            return; // salir si ha habido error
        }

        Bundle params = new Bundle();
        params.putString("e", "error_interaccion");
        params.putString("device_model", DeviceInfo.getModel());

        sendJsonAnalytics(params, AzkargaApplication.getAppContext(), res);
    }

    public static void trackError(String tipo_proceso, String tipo_error, String cod_error, String desc_error) {
        Bundle value = new Bundle();
        value.putString("tipoProceso", tipo_proceso);
        value.putString("tipoError", tipo_error);
        value.putString("codError", cod_error);
        if (!desc_error.isEmpty()) {
            value.putString("descError", normalizeKey(desc_error));
        } else {
            value.putString("descError", desc_error);
        }

        if (GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isDebug()) {
            logEventDebug("error_interaccion", value);
            logFirebaseEvent(AzkargaApplication.getAppContext(), "error_interaccion", value);
        }
    }

    /** One Firebase user property; a null value clears it. */
    public static void setUserProperty(String name, Long value) {
        FirebaseAnalytics.getInstance(AzkargaApplication.getAppContext())
                .setUserProperty(name, value != null ? String.valueOf(value) : null);
    }

    /** Sets the Firebase user id from the session again; a blank id clears it. */
    public static void refreshUserId(Context context) {
        String userId = AzkargaApplication.getSessionManager().getUserId();
        FirebaseAnalytics.getInstance(context)
                .setUserId(userId == null || userId.trim().isEmpty() ? null : userId);
    }

    /** A screen view, by the screen's path, with no screen code. */
    public static void trackScreen(Context context, String screenName) {
        trackScreen(context, screenName, null);
    }

    /** A user action on a screen: the screen's path, the kind of action, the flow and what was acted on. */
    public static void trackEvent(Context context, String screenName, String eventType, String flow, String detail) {
        // flow and detail go in as ordinary parameters and trackEventWithScreen adds the screen,
        // so all three reach Firebase and CATS under eventType as the event name.
        Bundle params = new Bundle();
        params.putString("flow", flow);
        params.putString("detail", detail);
        trackEventWithScreen(context, eventType, params, screenName);
    }
}
