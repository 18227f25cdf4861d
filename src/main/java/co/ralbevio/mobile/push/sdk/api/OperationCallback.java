package co.ralbevio.mobile.push.sdk.api;

/**
 * Receives the outcome of an asynchronous SDK call.
 */
public interface OperationCallback<T> {

    void onSuccess(T result, OperationResult operationResult);

    void onFailure(T result, OperationResult operationResult);
}
