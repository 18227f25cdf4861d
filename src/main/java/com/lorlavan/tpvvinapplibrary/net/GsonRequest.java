package com.lorlavan.tpvvinapplibrary.net;

import com.android.volley.ParseError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorlavan.tpvvinapplibrary.signing.SignatureResponse;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import unnamed.cw7;
import unnamed.eb6;
import unnamed.ey3;
import unnamed.g28;

public final class GsonRequest<T> extends cw7<T> {

    public final Gson gson = new Gson();
    public final Class<T> responseClass;
    public final g28.b<T> listener;
    public final Map<String, String> headers = null;
    public final Map<String, String> params;

    public GsonRequest(final String url, final Map<String, String> params, final g28.b<T> listener,
                       final g28.a errorListener) {
        super(1, url, errorListener);
        this.responseClass = (Class<T>) SignatureResponse.class;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final g28<T> parseNetworkResponse(final eb6 response) {
        try {
            String json = new String(response.b, ey3.f(response.c));
            return g28.c(gson.fromJson(json, responseClass), ey3.e(response));
        } catch (UnsupportedEncodingException e) {
            return g28.a(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return g28.a(new ParseError(e));
        }
    }

    @Override
    public final void deliverResponse(final T response) {
        listener.onResponse(response);
    }

    @Override
    public final Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public final Map<String, String> getParams() throws com.android.volley.AuthFailureError {
        return params != null ? params : super.getParams();
    }
}
