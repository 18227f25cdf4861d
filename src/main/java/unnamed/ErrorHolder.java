/*
 * Immutable holder for an error code taken from a one-value enum.
 */
package unnamed;

public final class ErrorHolder {
    public enum ErrorCode {
        ERROR;
    }

    public final ErrorCode errorCode;

    public ErrorHolder(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
