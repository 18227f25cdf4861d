/*
 * Converts between flat maps of strings and JSON text by plain string handling. parseParams cuts a
 * text into top-level pieces, rejoins the pieces of a one-level nested object, then pulls a key
 * and a value out of each piece. toJsonString writes a map back, leaving null and brace-holding
 * values unquoted so a nested object keeps its shape. toSignedJson serializes a map with
 * toJsonString, hashes that text through Sha256Util, and returns signature and text as a
 * JSONObject. All methods are static and share no state.
 */
package com.lorlavan.tpvvinapplibrary.crypto;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.hash.Sha256Util;
import com.lorlavan.tpvvinapplibrary.signing.SignedMessageRequest;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCodec {

    // Splits a flat JSON text into key/value pairs at the commas outside quoted texts; a value that is a one-level nested object is kept as raw text
    public static HashMap<String, String> parseParams(final String json) {

        String jsonOneLvlCurent = "";
        HashMap<String, String> parmas = new HashMap<String, String>();
        // The lookahead lets a comma split only when an even number of quotes follows it, so
        // commas inside quoted values stay: {"a":"x,y","b":"z"} gives the pieces {"a":"x,y" and
        // "b":"z"}.
        List<String> delimtest1 = new LinkedList<String>(Arrays.asList(json.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")));
        Vector<String> aux1 = new Vector<String>();
        LinkedList<String> aux2 = new LinkedList<String>();

        boolean oneLvlJSON = false;
        for (String e : delimtest1) {

            if (oneLvlJSON) {
                if (e.contains("}")) {
                    aux2.add(jsonOneLvlCurent + e);
                    jsonOneLvlCurent = "";
                    oneLvlJSON = false;
                } else
                    jsonOneLvlCurent += (e + ",");
            } else {
                // More than two colon parts plus an opening brace marks a key whose value opens an
                // object, as in "m":{"k":"v" (three parts); the leading {"a":"x of the outer
                // object has only two parts and stays a plain piece.
                if (Arrays.asList(e.split(":")).size() > 2 && e.contains("{")) {
                    if (e.contains("}"))
                        aux2.add(e);
                    else {
                        jsonOneLvlCurent += (e + ",");
                        oneLvlJSON = true;
                    }
                } else
                    aux2.add(e);
            }
        }

        for (String e : aux2) {
            if (e.contains("\"")) {
                // The key runs from after the first quote to just before the first colon, which
                // assumes the key's closing quote sits right before the colon: "b":"z"} gives b.
                String dicVal = e.substring(e.indexOf('"') + 1, e.indexOf(":") - 1);
                String dicParams = e.substring(e.indexOf(":") + 1, e.length());
                if (dicParams.contains("{") && dicParams.contains("}")) {
                    // The nested value is cut at its first closing brace, so only one level of
                    // nesting comes through whole.
                    dicParams = dicParams.substring(dicParams.indexOf("{"), dicParams.indexOf("}") + 1);
                } else {
                    if (dicParams.contains("}"))
                        dicParams = dicParams.substring(0, dicParams.indexOf("}"));
                    // A trailing outer brace is dropped first, then the first quote and the last
                    // character are cut off: "z"} becomes "z" and then z; unquoted values such as
                    // numbers stay as written, and the text null becomes a Java null.
                    if (dicParams.contains("\""))
                        dicParams = dicParams.substring(dicParams.indexOf('"') + 1, dicParams.length() - 1);
                    else if (dicParams.equals("null"))
                        dicParams = null;
                }
                parmas.put(dicVal, dicParams);
            }
        }
        return parmas;
    }

    public static JSONObject toSignedJson(final HashMap<String, String> params)
            throws JSONException, UnsupportedEncodingException, NoSuchAlgorithmException {
        String requestSerialized = toJsonString(params);
        // The signature is the lowercase hex SHA-256 of the serialized text followed by the
        // license; the key order comes from HashMap iteration, so any change in order or spacing
        // changes the signature.
        String signature = Sha256Util.sha256Hex(requestSerialized + TPVVConfiguration.getLicense());

        SignedMessageRequest request = new SignedMessageRequest(signature, requestSerialized);

        Gson gson = new GsonBuilder().create();

        String requestJson;
        JSONObject jsonObject = new JSONObject();
        requestJson = gson.toJson(request, SignedMessageRequest.class);
        return new JSONObject(gson.toJson(request, SignedMessageRequest.class));
    }

    // Writes the map entries as a JSON object; a value holding a one-level object goes in unquoted, a null value as JSON null
    public static String toJsonString(final HashMap<String, String> params) {
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        String paramsTextJson = "{";
        while (it.hasNext()) {

            Map.Entry<String, String> pairsParams = it.next();

            // Only the last entry skips the trailing comma; an empty map yields {}.
            if (!it.hasNext()) {
                if (pairsParams.getValue() == null || pairsParams.getValue().contains("{") && pairsParams.getValue().contains("}")) { // null or jsonOneLvl
                    paramsTextJson += "\"" + pairsParams.getKey() + "\"" + ":" + pairsParams.getValue();
                } else {
                    paramsTextJson += "\"" + pairsParams.getKey() + "\"" + ":" + "\"" + pairsParams.getValue() + "\"";
                }
            } else {
                if (pairsParams.getValue() == null || pairsParams.getValue().contains("{") && pairsParams.getValue().contains("}")) { // null or jsonOneLvl
                    paramsTextJson += "\"" + pairsParams.getKey() + "\"" + ":" + pairsParams.getValue() + ",";
                } else {
                    paramsTextJson += "\"" + pairsParams.getKey() + "\"" + ":" + "\"" + pairsParams.getValue() + "\",";
                }
            }
        }
        paramsTextJson += "}";
        return paramsTextJson;
    }     
}
