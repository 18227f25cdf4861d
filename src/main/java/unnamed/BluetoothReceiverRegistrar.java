package unnamed;

import android.app.Activity;

/**
 * A receiver of Bluetooth link and adapter events that a home-charger screen registers while it is
 * in front, with the view model it updates.
 */
public interface BluetoothReceiverRegistrar {

    void registerBroadcastReceiver(Activity activity, PrivorioViewModel privorioManager);

    void unregisterBroadcastReceiver(Activity activity);
}
