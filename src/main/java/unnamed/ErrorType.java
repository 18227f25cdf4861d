package unnamed;

/**
 * Error types of the sign-in service that logout events are tracked with.
 */
public enum ErrorType {
    OKTA_GET_CREDENTIALS("okta_get_credentials");

    private final String value;

    ErrorType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
