package com.prinevio.azkarga.common.token;

import android.util.Base64;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class JWTUtils {


    // No instances of this class please
    private JWTUtils() {
    }

    /**
     * Decodes the body of a received JWT token
     *
     * @param jwt JWT token to decode
     * @return A string with the content of the body of the JWT token
     */
    private static String decodedJWT(String jwt) {
        String content = "";
        try {
            // The payload is the second dot-separated part; a token with no dot throws
            // ArrayIndexOutOfBoundsException, which is not caught here.
            String[] split = jwt.split("\\.");
            content = getJson(split[1]);
        } catch (UnsupportedEncodingException ignore) {
        }
        return content;
    }

    private static String getJson(String strEncoded) throws UnsupportedEncodingException {
        // URL_SAFE decoding expects '-' and '_' in place of '+' and '/', as JWT parts use.
        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    public static String getTokenExpirationDate(final String jwt) {
        String dateTime = "";
        String decodeJwt = decodedJWT(jwt);
        TokenModelWrapper tokenModel = getTokenModel(decodeJwt);
        // exp is in seconds, scaled to milliseconds, e.g. 1700000000 becomes 1700000000000; a
        // missing exp makes this unboxing throw.
        Long timestamp = tokenModel.getExp() * 1000L;
        // The result is the millisecond count as a decimal string, not a formatted date.
        dateTime += timestamp;
        return dateTime;
    }

    private static TokenModelWrapper getTokenModel(String json) {
        Gson gson = new Gson();
        // Field names must match the JSON claim keys exactly for Gson to fill them.
        return gson.fromJson(json, TokenModelWrapper.class);
    }
}
