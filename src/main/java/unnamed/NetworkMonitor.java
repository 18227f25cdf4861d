package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

/**
 * Follows the phone's default network for the screen in front: one listener at a time, told on the
 * main thread when the network comes or goes.
 */
public final class NetworkMonitor {

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    private final Handler main = new Handler(Looper.getMainLooper());
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback callback;

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    /** Replaces the listener registered before, if any. */
    public void register(Context context, NetworkStateListener listener) {
        unregister();
        connectivityManager = context.getSystemService(ConnectivityManager.class);
        callback = new ConnectivityManager.NetworkCallback() {
            // Android first reports the network already there when the listener registers:
            // that one did not come.
            private Network present = connectivityManager.getActiveNetwork();

            @Override
            public void onAvailable(Network network) {
                if (network.equals(present)) present = null;
                else main.post(listener::onNetworkAvailable);
            }

            @Override
            public void onLost(Network network) {
                main.post(listener::onNetworkLost);
            }
        };
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    public void unregister() {
        if (callback != null) {
            connectivityManager.unregisterNetworkCallback(callback);
            callback = null;
        }
    }
}
