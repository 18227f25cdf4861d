/*
 * Sends a JSON body to the gateway and routes the answer back to a ResponseHandler. sendRequest
 * resolves the URL through TPVVConfiguration and wraps the JSON text in the form parameter
 * "datoEntrada". It builds a GsonRequest whose success and failure go through
 * VolleyResponseAdapter and VolleyErrorAdapter. The request is then queued on the one shared
 * RequestQueueHolder, which is created on first use. getInstance hands out a single shared
 * service.
 */
package com.lorlavan.tpvvinapplibrary.http;

import android.content.Context;

import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.network.RequestService;
import com.lorlavan.tpvvinapplibrary.net.GsonRequest;
import com.lorlavan.tpvvinapplibrary.net.RequestQueueHolder;
import com.lorlavan.tpvvinapplibrary.signing.SignatureResponse;

import java.util.HashMap;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

public final class VolleyRequestService implements RequestService<String, JSONObject, SignatureResponse, ErrorResponse> {

    public static VolleyRequestService instance;
    public final Context context;

    public VolleyRequestService(Context context) {
        this.context = context;
    }

    public final void sendRequest(Object url, Object json, RequestService.ResponseHandler responseCallback) {
        // The url and json arguments are untyped and cast here. Passing anything but a String and
        // a JSONObject throws ClassCastException before any request is built.
        String requestUrl = TPVVConfiguration.gatewayUrl((String) url);
        JSONObject jsonRequest = (JSONObject) json;
        HashMap<String, String> params = new HashMap<>();
        params.put("datoEntrada", jsonRequest.toString());
        jsonRequest.toString();
        Request request = new GsonRequest<>(requestUrl, params, new VolleyResponseAdapter(responseCallback), new VolleyErrorAdapter(responseCallback));
        // The first attempt has a 20000 ms timeout, with one retry. With a backoff multiplier of
        // 1.0, Volley grows the timeout by itself, so the retry waits 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0F));
        Context context = this.context;
        RequestQueueHolder queueHolder;
        // Lazily creates the shared request queue holder
        synchronized (RequestQueueHolder.class) {
            if (RequestQueueHolder.instance == null) {
                RequestQueueHolder.instance = new RequestQueueHolder(context);
            }
            queueHolder = RequestQueueHolder.instance;
        }
        queueHolder.getRequestQueue().add(request);
    }

    /**
     * Only the first call's Context is kept. Later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized VolleyRequestService getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyRequestService(context);
        }

        return instance;
    }
}
