// Stand-in for the Navigation SDK (com.google.android.libraries.navigation), which no registry serves:
// a result that is handed to its listener once both are there.
package com.google.android.libraries.navigation;

public class ListenableResultFuture<T> {
    public interface OnResultListener<T> {
        void onResult(T result);
    }

    private T result;
    private boolean done;
    private OnResultListener<T> listener;

    void setResult(T value) {
        result = value;
        done = true;
        if (listener != null) listener.onResult(value);
    }

    public void setOnResultListener(OnResultListener<T> onResultListener) {
        listener = onResultListener;
        if (done && listener != null) listener.onResult(result);
    }

    public boolean isDone() { return done; }

    public T get() { return result; }
}
