package unnamed;

/**
 * Receives either a failure or a response for a listener and its key.
 */
public interface ResponseObserver {
    void onFailure(Listener<?> paramListener, ListenerKey paramListenerKey);

    void onResponse(Listener<?> paramListener, ListenerKey paramListenerKey, ListenerResponse<?> paramListenerResponse);
}
