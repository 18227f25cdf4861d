package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells one listener when the phone's Bluetooth adapter turns on (onConnected) or off
 * (onDisconnected).
 */
public final class BluetoothStateMonitor {

    private static final BluetoothStateMonitor INSTANCE = new BluetoothStateMonitor();

    private Context context;
    private BroadcastReceiver receiver;

    public static BluetoothStateMonitor getInstance() {
        return INSTANCE;
    }

    public void start(Context context, NetworkStateListener listener) {
        stop();
        this.context = context;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context received, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    listener.onConnected();
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    listener.onDisconnected();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
