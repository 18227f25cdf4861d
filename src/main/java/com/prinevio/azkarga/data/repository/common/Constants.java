package com.prinevio.azkarga.data.repository.common;

import com.prinevio.azkarga.AzkargaApplication;

import es.prinevio.recargaverde.R;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Error tables the repositories match an error code against: a code found here is shown with the
 * app's own text rather than the server's. The English tables feed analytics.
 */
public final class Constants {

    private static final int ERROR_GENERIC = R.string.error_generic;
    private static final int ERROR_LOGIN = R.string.error_login_message;

    private Constants() {
    }

    /** Backend error codes (HTTP statuses 400, 404 and 500 when the body has none). */
    public static Map<Integer, String> getErrors500() {
        return errors500(AzkargaApplication.getStringResource(ERROR_GENERIC));
    }

    public static Map<Integer, String> getErrors500English() {
        return errors500(AzkargaApplication.getStringEnglish(ERROR_GENERIC));
    }

    /** OAuth error codes (RFC 6749, section 5.2) of the token host. */
    public static Map<String, String> getErrors400() {
        return errors400(AzkargaApplication.getStringResource(ERROR_LOGIN), AzkargaApplication.getStringResource(ERROR_GENERIC));
    }

    public static Map<String, String> getErrors400English() {
        return errors400(AzkargaApplication.getStringEnglish(ERROR_LOGIN), AzkargaApplication.getStringEnglish(ERROR_GENERIC));
    }

    private static Map<Integer, String> errors500(String generic) {
        Map<Integer, String> errors = new LinkedHashMap<>();
        errors.put(404, generic);
        errors.put(500, generic);
        return errors;
    }

    private static Map<String, String> errors400(String login, String generic) {
        Map<String, String> errors = new LinkedHashMap<>();
        errors.put("invalid_grant", login);
        errors.put("invalid_request", generic);
        errors.put("invalid_client", generic);
        errors.put("unauthorized_client", generic);
        errors.put("unsupported_grant_type", generic);
        return errors;
    }
}
