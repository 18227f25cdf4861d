package unnamed;

/**
 * Error types of the credential check, tracked with the screen they happened on.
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
