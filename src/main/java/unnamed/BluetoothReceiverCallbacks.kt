package unnamed

import android.app.Activity

/** A Bluetooth broadcast receiver that its screen unregisters when it goes. */
interface BluetoothReceiverCallbacks {
    fun unregisterBroadcastReceiver(activity: Activity?)
}
