package unnamed;

/**
 * Told when a link comes or goes: the phone's network (onNetworkAvailable / onNetworkLost, from
 * NetworkMonitor) or its Bluetooth adapter (onConnected / onDisconnected, from
 * BluetoothStateMonitor). A screen overrides the pair it listens to.
 */
public interface NetworkStateListener {

    default void onNetworkAvailable() {
        onConnected();
    }

    default void onNetworkLost() {
        onDisconnected();
    }

    default void onConnected() {
    }

    default void onDisconnected() {
    }
}
