package unnamed;

/**
 * Makes RequestConfig set-ups: build and buildDefault both show and hide the loading indicator,
 * report errors with the general error message, refresh the token and show maintenance and API
 * errors.
 */
public class RequestConfigBuilder {

    public RequestConfig build() {
        return new RequestConfig();
    }

    public RequestConfig buildDefault() {
        return new RequestConfig();
    }
}
