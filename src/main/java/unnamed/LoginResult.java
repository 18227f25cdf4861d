package unnamed;

/**
 * Outcome of signing in to the charger vendor's account with the app's token.
 */
public class LoginResult {

    public enum ResponseStatus { CORRECTO, ERROR }

    private final ResponseStatus status;
    private final String message;

    public LoginResult(ResponseStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
