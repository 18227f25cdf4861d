/*
 * Volley request that posts form parameters and decodes the response body with Gson into a
 * SignatureResponse, which it hands to the listener. A body that cannot be decoded reaches the
 * error listener as a ParseError instead.
 */
package com.lorlavan.tpvvinapplibrary.net;

import com.android.volley.ParseError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorlavan.tpvvinapplibrary.signing.SignatureResponse;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public final class GsonRequest<T> extends Request<T> {

    public final Gson gson = new Gson();
    public final Class<T> responseClass;
    public final Response.Listener<T> listener;
    public final Map<String, String> headers = null;
    public final Map<String, String> params;

    public GsonRequest(final String url, final Map<String, String> params, final Response.Listener<T> listener,
                       final Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST, so getParams supplies the form body.
        super(1, url, errorListener);
        // The response class is fixed, so deliverResponse hands the listener a SignatureResponse
        // whatever T the caller chose.
        this.responseClass = (Class<T>) SignatureResponse.class;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final Response<T> parseNetworkResponse(final NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, with Volley's default used when none
            // is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            return Response.success(gson.fromJson(json, responseClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public final void deliverResponse(final T response) {
        listener.onResponse(response);
    }

    @Override
    public final Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // headers is always null, so Volley's default headers are sent.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        return params != null ? params : super.getParams();
    }
}
