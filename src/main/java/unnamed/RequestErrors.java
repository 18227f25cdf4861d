package unnamed;

/** Sorts a failed request: 0 for an answer that a retry won't change (4xx), 1 for one worth retrying. */
public final class RequestErrors {
    public static int classify(Exception e) {
        if (e instanceof ConfigRequester.StatusException) {
            int status = ((ConfigRequester.StatusException) e).statusCode;
            return status >= 400 && status < 500 ? 0 : 1;
        }
        return 1;
    }
}
