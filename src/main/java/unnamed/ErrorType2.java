package unnamed;

/**
 * Error types that session events are tracked with.
 */
public enum ErrorType2 {
    ERROR_401("error_401"),
    ERROR_403("error_403"),
    ERROR_OKTA("error_okta"),
    ERROR_USER_DATA("error_user_data"),
    USER_LOGOUT("user_logout");

    private final String value;

    ErrorType2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
