/*
 * Turns any Volley failure into an ErrorResponse with code 5550 and a short message chosen by the
 * error's type. The message goes to the wrapped ResponseHandler's onError, so callers see one
 * error shape whatever failed.
 */
package com.lorlavan.tpvvinapplibrary.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;

import com.android.volley.Response;

import com.lorlavan.tpvvinapplibrary.network.RequestService;

public final class VolleyErrorAdapter implements Response.ErrorListener {

    public final RequestService.ResponseHandler callback;

    public VolleyErrorAdapter(RequestService.ResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String msg;

        // Timeout is tested first. Volley's NoConnectionError is a NetworkError, so it must match
        // here, as TIME_OUT, before the NETWORK_ERROR branch below could claim it.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            msg = "TIME_OUT";
        } else if (error instanceof AuthFailureError) {
            msg = "AUTH_FAILURE_ERROR";
        } else if (error instanceof ServerError) {
            msg = "SERVER_ERROR";
        } else if (error instanceof NetworkError) {
            msg = "NETWORK_ERROR";
        } else if (error instanceof ParseError) {
            msg = "PARSE_ERROR";
        } else {
            // Any other VolleyError, including a plain VolleyError, still reaches the callback,
            // with an empty message.
            msg = "";
        }

        callback.onError(new ErrorResponse("5550", msg));
    }
}
