package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.util.HttpHelper;

/**
 * POJO class used to determine status and message of the server operation.
 */
public class OperationResult {

    /**
     * Status of the server call.
     */
    private boolean success;

    /**
     * Throwable if error occurred.
     */
    private Throwable error;

    /**
     * Http response message and details.
     */
    private HttpHelper.Response httpResponse;

    /**
     *
     * @param success Status of the server call.
     * @param httpResponse Http response message and details.
     * @param error Throwable if error occurred.
     */
    public OperationResult(boolean success,
                           HttpHelper.Response httpResponse,
                           Throwable error) {
        // The fields are assigned only here, since the class has no setters. Any argument may be
        // null.
        this.success = success;
        this.error = error;
        this.httpResponse = httpResponse;
    }

    /**
     * Returns the error that occurred, if any.
     * @return Throwable or null.
     */
    public Throwable getError() {
        return error;
    }

    /**
     * This may be null.
     */
    public HttpHelper.Response getHttpResponse() {
        return httpResponse;
    }

    /**
     * Returns status result of the server call.
     * @return status flag.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * This returns null when no HTTP response was supplied.
     */
    public String getMessage() {
        if(httpResponse != null) {
            return httpResponse.getHttpResponseMessage();
        }
        return null;
    }
}
