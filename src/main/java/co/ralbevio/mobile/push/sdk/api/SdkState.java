package co.ralbevio.mobile.push.sdk.api;

/**
 * Where the SDK stands with the push backend.
 */
public enum SdkState {
    UNREGISTERED, UPDATING, REGISTERED, STOPPED
}
