package unnamed;

/**
 * Error types that session events are tracked with.
 */
public enum SessionErrorType {
    ERROR_401("error_401"),
    ERROR_403("error_403"),
    ERROR_OKTA("error_okta"),
    ERROR_USER_DATA("error_user_data"),
    USER_LOGOUT("user_logout");

    private final String value;

    SessionErrorType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
