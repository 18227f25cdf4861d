/*
 * Builds readable trace strings for OkHttp requests and Retrofit responses, plus a Gson trace for
 * any value. A request trace is the request's own text followed by its body, which the private
 * bodyToString helper reads. A response trace shows the status code and then either the JSON of
 * the parsed body or the raw error body. Serialization and read failures become text inside the
 * trace rather than being thrown.
 */
package com.privorio.sdk.tracking;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Response;

import okio.Buffer;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingHelperKt {
    public static final String REQUEST_TRACE = "Request";

    public static final String RESPONSE_TRACE = "Response";

    public static final String ERROR_CODE = "error_code";

    public static final String ERROR_MSG = "error_msg";

    public static final String ERROR_CODE_BAPI = "error_code_bapi";

    public static final String buildRequestTraceForCloud(Request receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$buildRequestTraceForCloud");
        StringBuilder builder = new StringBuilder().append(String.valueOf(receiver));
        StringBuilder bodyLine = (new StringBuilder()).append("\nBody: ");
        RequestBody body = receiver.body();
        String bodyText;
        // A missing body, or a body text of null, prints as "-". An empty body prints nothing
        // after "Body: ".
        if (body == null || (bodyText = bodyToString(body)) == null) {
            bodyText = "-";
        }

        String trace = builder.append(bodyLine.append(bodyText).toString()).toString();
        Intrinsics.checkNotNullExpressionValue(trace, "StringBuilder().apply {\n\u2026: \"-\"}\")\n    }.toString()");
        return trace;
    }

    public static final <T> String buildResponseTrace(T receiver) {
        StringBuilder builder;
        String trace;
        try {
            builder = new StringBuilder();
            // Gson serializes the value by reflection. Any exception it raises is caught below and
            // reported in the returned string, so callers always get text back.
            trace = (new Gson()).toJson(receiver);
            Intrinsics.checkNotNullExpressionValue(trace, "Gson().toJson(this)");
        } catch (Exception e) {
            builder = (new StringBuilder()).append("Error building trace: ");
            String message = e.getMessage();
            trace = builder.append(message != null ? message : "").toString();
            return trace;
        }

        builder = builder.append(trace);
        trace = builder.toString();
        Intrinsics.checkNotNullExpressionValue(trace, "StringBuilder().apply {\n…ce))\n        }.toString()");
        return trace;
    }

    public static final <T> String buildResponseTraceForCloud(Response<T> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$buildResponseTraceForCloud");
        StringBuilder builder = new StringBuilder();
        StringBuilder codeLine = builder.append("Code: ");
        int code = receiver.code();
        builder = codeLine.append(code);
        code = receiver.code();
        // Codes 200 through 300 inclusive take the parsed-body branch. For example, a 204 with a
        // null body gives "Code: 204\nBody: null", because Gson writes null as "null".
        if (200 <= code && 300 >= code) {
            builder = builder.append(("\nBody: " + (new Gson()).toJson(receiver.body())));
        } else {
            // The error body is a stream, which Gson cannot write: its text is read instead.
            String errorBody;
            try {
                // string() reads and closes the error body stream, so the caller cannot read it
                // again after the trace is built.
                errorBody = receiver.errorBody() == null ? "null" : receiver.errorBody().string();
            } catch (java.io.IOException e) {
                errorBody = e.toString();
            }
            builder = builder.append(("\nError Body: " + errorBody));
        }

        return builder.toString();
    }

    private static final String bodyToString(RequestBody body) {
        String text;
        try {
            // The body is written into an in-memory okio Buffer and decoded as UTF-8. A write
            // failure becomes "did not work: " plus the exception text.
            Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
                text = buffer.readUtf8();
                if (text != null) {
                    return text;
                }
            }
            text = "";
        } catch (IOException e) {
            text = "did not work: " + e;
        }
        return text;
    }
}
