package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.Environments;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The screens' analytics facade: events go to Firebase Analytics with the parameters set by
 * setParameter, the current screen tag and the environment. Values are sent in the normalised form
 * of the app's analytics ("Plan Básico" -> "plan_basico"); a missing value is "undefined".
 */
public final class AnalyticsUtils {

    /** Contact reasons by the position of the contact form's reason list. */
    public static final List<String> contactReasons =
            Collections.unmodifiableList(Arrays.asList("suggestion", "fault", "query"));

    /** The rows of a home charger's settings screen, as its analytics name them. */
    public static final List<String> rowCopies =
            Collections.unmodifiableList(Arrays.asList("general_information", "basic_settings", "advanced_settings", "update"));

    private static final Map<String, String> parameters = new LinkedHashMap<>();
    private static String screenTag;

    private AnalyticsUtils() {
    }

    public static String environment() {
        return Environments.getAnalyticsEnvironment();
    }

    public static String getEnvironment() {
        return environment();
    }

    public static void logEvent(Context context, String name, Bundle params) {
        Bundle event = params != null ? new Bundle(params) : new Bundle();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (!event.containsKey(entry.getKey())) event.putString(entry.getKey(), entry.getValue());
        }
        if (screenTag != null && !event.containsKey("screen_name")) event.putString("screen_name", screenTag);
        if (!event.containsKey("entorno")) event.putString("entorno", environment());
        FirebaseAnalytics.getInstance(context).logEvent(name, event);
    }

    /** An event with the user's dimensions (see buildUserParams) added to its parameters. */
    public static void logEvent(String name, Bundle params, Bundle userParams) {
        Bundle event = params != null ? new Bundle(params) : new Bundle();
        if (userParams != null) event.putAll(userParams);
        logEvent(AzkargaApplication.getAppContext(), name, event);
    }

    /** A step of a process and its code, e.g. ("Registro tarjeta", "103"). */
    public static void logEvent(String process, String code) {
        Bundle event = new Bundle();
        event.putString("tipo_proceso", formatValue(process));
        event.putString("codigo", code);
        logEvent(AzkargaApplication.getAppContext(), "proceso", event);
    }

    public static void logEventWithUser(String name, Bundle params, Bundle userParams) {
        logEvent(name, params, userParams);
    }

    public static void trackEvent(Context context, String name, Bundle params) {
        logEvent(context, name, params);
    }

    /** A failed process and its error code, e.g. ("KO Registro Tarjeta", "105"). */
    public static void trackError(String process, String code) {
        Bundle event = new Bundle();
        event.putString("tipo_proceso", formatValue(process));
        event.putString("cod_error", code);
        logEvent(AzkargaApplication.getAppContext(), "error", event);
    }

    public static Bundle buildUserParams(String deltaCustomerId, String collectiveName) {
        Bundle user = new Bundle();
        user.putString("delta_customer_id", deltaCustomerId != null ? deltaCustomerId : "undefined");
        user.putString("colectivo", formatValue(collectiveName));
        return user;
    }

    public static Bundle buildUserProperties(String deltaCustomerId, String collectiveName) {
        return buildUserParams(deltaCustomerId, collectiveName);
    }

    public static Bundle buildUserDimensions(String deltaCustomerId, String collectiveName) {
        return buildUserParams(deltaCustomerId, collectiveName);
    }

    /** Sent with every later event; a null value removes it. */
    public static void setParameter(String key, String value) {
        if (value == null) parameters.remove(key);
        else parameters.put(key, value);
    }

    public static void setScreenTag(String tag, Bundle extra) {
        screenTag = tag;
        logEvent(AzkargaApplication.getAppContext(), FirebaseAnalytics.Event.SCREEN_VIEW, extra);
    }

    public static void logScreen(String section, String subsection) {
        Bundle event = new Bundle();
        event.putString("screen_name", section + "/" + subsection);
        logEvent(AzkargaApplication.getAppContext(), FirebaseAnalytics.Event.SCREEN_VIEW, event);
    }

    public static void logFormErrors(Context context, String name, List<String> errors, String formName) {
        Bundle event = new Bundle();
        event.putString("form_name", formName);
        StringBuilder joined = new StringBuilder();
        for (String error : errors) {
            if (joined.length() > 0) joined.append('|');
            joined.append(formatValue(error));
        }
        event.putString("error_description", joined.toString());
        logEvent(context, name, event);
    }

    public static void logCheckboxes(boolean over10kw, boolean under10kw, boolean freeParking, boolean carSharing) {
        Bundle event = new Bundle();
        event.putString("mas_10kw", over10kw ? "yes" : "no");
        event.putString("menos_10kw", under10kw ? "yes" : "no");
        event.putString("parking_gratuito", freeParking ? "yes" : "no");
        event.putString("car_sharing", carSharing ? "yes" : "no");
        logEvent(AzkargaApplication.getAppContext(), "filtros_perfil", event);
    }

    public static void trackNotificationsList() {
        logScreen("notifications", "list");
    }

    public static void trackNotificationsListFromDetail() {
        logScreen("notifications", "list_from_detail");
    }

    public static void trackGuestLogin() {
        logEvent(AzkargaApplication.getAppContext(), "login_invitado", null);
    }

    public static void trackLoginSuccess() {
        logEvent(AzkargaApplication.getAppContext(), "login_ok", null);
    }

    /** After a login the events carry the signed-in user's id. */
    public static void onUserLoggedIn() {
        String userId = AzkargaApplication.getSessionManager().getUserId();
        FirebaseAnalytics.getInstance(AzkargaApplication.getAppContext()).setUserId(userId);
        setParameter("user_id", userId);
    }

    public static String formatValue(String value) {
        if (value == null || value.trim().isEmpty()) return "undefined";
        String plain = Normalizer.normalize(value.trim(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
        return plain.replaceAll("\\s+", "_").toLowerCase(Locale.ROOT);
    }

    public static String formatParam(String value) {
        return formatValue(value);
    }

    public static String formatName(String value) {
        return formatValue(value);
    }

    public static String normalizeParam(String value) {
        return formatValue(value);
    }

    public static String normalizeTextForRegister(String value) {
        return formatValue(value);
    }
}
