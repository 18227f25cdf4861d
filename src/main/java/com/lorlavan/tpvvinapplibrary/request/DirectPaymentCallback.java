/*
 * Turns the gateway's answer to a direct payment into one call on the owning task's listener:
 * onSuccess with the response data, or onError with an ErrorResponse. A network error passes
 * straight through, while a parsed answer is judged by its outer code, inner data, response code
 * and authorisation code.
 */
package com.lorlavan.tpvvinapplibrary.request;

import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.network.RequestServiceHolder;
import com.lorlavan.tpvvinapplibrary.response.GenericResponse;

public final class DirectPaymentCallback implements
        RequestServiceHolder.ResponseCallback<GenericResponse, ErrorResponse> {
    public final DirectPaymentTask task;

    public DirectPaymentCallback(DirectPaymentTask task) {
        this.task = task;
    }

    @Override
    public final void onError(ErrorResponse directPaymentResponseDataVolleyError) {
        task.listener.onError(new DirectPaymentTask.Result(directPaymentResponseDataVolleyError));
    }

    @Override
    public final void onSuccess(GenericResponse data) {

        // Success needs all four: outer code "0", inner data present, a response code that parses
        // to 0–99 such as "0000", and a non-empty authorisation code; response "0190" falls to the
        // next branch.
        if ("0".equals(data.getCode()) && data.getDatosRespuesta() != null && DirectPaymentTask.isValidCode(task, data.getDatosRespuesta().getResponse()) && !data.getDatosRespuesta().getAuthorisationCode().isEmpty()) {
            DirectPaymentTask.Result result = new DirectPaymentTask.Result(data.getDatosRespuesta());
            task.listener.onSuccess(result);
        } else if ("0".equals(data.getCode()) && data.getDatosRespuesta() != null && !DirectPaymentTask.isValidCode(task, null)) {
            // no code is checked here, so any other "0" answer with data ends as error 78
            ErrorResponse errorResponse = new ErrorResponse("78", data.getDatosRespuesta().getResponse());
            task.listener.onError(new DirectPaymentTask.Result(errorResponse));
        } else {
            // Reached when the outer code is not "0" or the inner data is missing, so the outer
            // code and description are passed on as they came.
            ErrorResponse errorResponse = new ErrorResponse(data.getCode(), data.getDesc());
            task.listener.onError(new DirectPaymentTask.Result(errorResponse));
        }
    }
}
