/*
 * Tracks whether the device has a connected active network by registering a connectivity broadcast
 * receiver on the main thread. register() installs the receiver and computes the initial state.
 * Each matching broadcast re-reads the active network info through updateConnected, which notifies
 * a weakly held listener and then a weakly held Runnable, but only when the boolean flips.
 * unregister() removes the receiver and forces the state to disconnected. reset() unregisters,
 * clears the listener and fetches the context and ConnectivityManager again; it does not clear the
 * callback.
 */
package unnamed;

import androidx.annotation.Nullable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melvalor.android.internal.util.SafetyUtil;

import java.lang.ref.WeakReference;

public class NetworkConnectivityMonitor {
    public volatile WeakReference<ConnectivityListener> listener;
    public BroadcastReceiver receiver;
    public Context context;
    public ConnectivityManager connectivityManager;
    /**
     * Volatile so reads from other threads see the latest value; the writes happen in
     * updateConnected, which asserts the main thread.
     */
    public volatile boolean connected;
    public volatile WeakReference<Runnable> callback;

    public NetworkConnectivityMonitor() {
        // No receiver exists yet, so the unregister step inside reset does nothing here.
        reset();
    }

    public boolean isReceiverRegistered() {
        return receiver != null;
    }

    public void reset() {
        unregister();
        listener = null;
        // If no context is available, register and unregister both become no-ops and connected
        // stays false.
        context = ServiceLocator.getContext();
        connectivityManager = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
    }

    public void register() {
        SafetyUtil.assertMainThread();
        // Skipping an existing receiver prevents a second registration.
        if (context != null && !isReceiverRegistered()) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            receiver = new ConnectivityReceiver(new WeakReference<>(this));
            context.registerReceiver(receiver, filter);
            // Runs after the receiver is set, because updateConnected treats an unregistered
            // monitor as disconnected; without this call the state would stay false until the
            // first broadcast.
            updateConnected(connectivityManager);
        }
    }

    public void unregister() {
        if (context != null && isReceiverRegistered()) {
            context.unregisterReceiver(receiver);
            receiver = null;
            // Passing null forces connected to false, which notifies observers if it was true.
            updateConnected(null);
        }
    }

    public final void updateConnected(@Nullable ConnectivityManager connectivityManager) {
        SafetyUtil.assertMainThread();
        NetworkInfo ni;

        // Saving the old value means observers fire only on a change: for example, true followed
        // by true notifies no one.
        boolean currentValue = connected;

        // A missing receiver, manager or active network each counts as disconnected.
        if (isReceiverRegistered()
                && connectivityManager != null
                && (ni = connectivityManager.getActiveNetworkInfo()) != null) {
            connected = ni.isConnected();
        }else{
            connected = false;
        }

        if (connected != currentValue){
            // A listener or Runnable that has been garbage-collected is skipped silently. The
            // listener is notified before the Runnable.
            if (null != listener){
                ConnectivityListener l = listener.get();
                if (null != l){
                    l.onConnectivityChanged(connected);
                }
            }
            if (null != callback){
                Runnable runnable = callback.get();
                if (null != runnable){
                    runnable.run();
                }
            }
        }
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }

    public static class ConnectivityReceiver extends BroadcastReceiver {
        public final WeakReference<NetworkConnectivityMonitor> owner;

        public ConnectivityReceiver(WeakReference<NetworkConnectivityMonitor> owner) {
            this.owner = owner;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            SafetyUtil.assertMainThread();

            NetworkConnectivityMonitor networkConnectivityMonitor = this.owner.get();
            // If the monitor has been collected, the receiver unregisters itself so no further
            // broadcasts arrive.
            if (networkConnectivityMonitor == null) {
                // Shouldn't happen
                MelvalorLogger.log(2000, "ConnectivityManager", null, "Unexpected onReceive, will unregisterReceiver");
                context.unregisterReceiver(this);
                return;
            }

            String action = intent.getAction();
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                return;
            }

            // Routes through the static helpers into updateConnected, using the monitor's stored
            // manager.
            NetworkConnectivityMonitor.refreshConnectivity(networkConnectivityMonitor, getConnectivityManager(networkConnectivityMonitor));
        }
    }

    public static ConnectivityManager getConnectivityManager(NetworkConnectivityMonitor conn){
        return conn.connectivityManager;
    }

    public static void refreshConnectivity(NetworkConnectivityMonitor conn, ConnectivityManager ccc){
        conn.updateConnected(ccc);
    }
}
