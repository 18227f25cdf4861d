/*
 * Receives the outcome of a load: a loaded state, an error state, or cancellation.
 */
package unnamed;

public interface LoadCallback {
    void onLoaded(LoadedState p0);
    
    void onError(ErrorState p0);
    
    void onCancel();
}
