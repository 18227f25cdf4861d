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

    // The set-ups the screens ask for by name; each starts from the default and the caller adjusts it.
    public RequestConfig actionConfig() {
        return new RequestConfig();
    }

    public RequestConfig buildCacheDataConfig() {
        return new RequestConfig();
    }

    public RequestConfig buildCached() {
        return new RequestConfig();
    }

    public RequestConfig buildDefaultConfig() {
        return new RequestConfig();
    }

    public RequestConfig buildFindUser() {
        return new RequestConfig();
    }

    public RequestConfig buildForceRefresh() {
        return new RequestConfig();
    }

    public RequestConfig buildNoCache() {
        return new RequestConfig();
    }

    public RequestConfig buildSilent() {
        return new RequestConfig();
    }

    public RequestConfig buildWithLoading() {
        return new RequestConfig();
    }

    public RequestConfig buildWithRetry() {
        return new RequestConfig();
    }

    public RequestConfig createPaymentConfig() {
        return new RequestConfig();
    }

    public RequestConfig createReservationConfig() {
        return new RequestConfig();
    }

    public RequestConfig customConfig() {
        return new RequestConfig();
    }

    public RequestConfig defaultConfig() {
        return new RequestConfig();
    }

    public RequestConfig downloadConfig() {
        return new RequestConfig();
    }

    public RequestConfig fetchConfig() {
        return new RequestConfig();
    }

    public RequestConfig filtersConfig() {
        return new RequestConfig();
    }

    public RequestConfig forLocation() {
        return new RequestConfig();
    }

    public RequestConfig forOperation() {
        return new RequestConfig();
    }

    public RequestConfig forProfiles() {
        return new RequestConfig();
    }

    public RequestConfig lookupConfig() {
        return new RequestConfig();
    }

    public RequestConfig markersConfig() {
        return new RequestConfig();
    }

    public RequestConfig nearestConfig() {
        return new RequestConfig();
    }

    public RequestConfig orderConfig() {
        return new RequestConfig();
    }

    public RequestConfig paymentConfig() {
        return new RequestConfig();
    }

    public RequestConfig registerConfig() {
        return new RequestConfig();
    }

    public RequestConfig routeConfig() {
        return new RequestConfig();
    }

    public RequestConfig statusConfig() {
        return new RequestConfig();
    }

    public RequestConfig submitConfig() {
        return new RequestConfig();
    }

    public RequestConfig transactionConfig() {
        return new RequestConfig();
    }
}
