/*
 * Listens for Bluetooth link and adapter on/off broadcasts for the screen it was registered with,
 * and updates that screen and the shared PrivorioViewModel. registerBroadcastReceiver stores the
 * activity and view model, which the handlers use later, and subscribes to four actions. When a
 * link drops, the connected device is cleared and an error or disconnected state is shown, but
 * only while AppConfig reconnect is disabled. When the adapter turns off, the management screen is
 * reset and reconnected to its selected charger if reconnect is enabled, and the schedule list
 * falls back to the disconnect handling. When the adapter turns on, the view model is asked to
 * reconnect; every other action is only logged.
 */
package com.prinevio.azkarga.presentation.screen.privorio.view.comun.bluetoothbroadcastreceivers;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LifecycleOwner;

import com.prinevio.azkarga.presentation.screen.privorio.view.controlmanagement.PrivorioManagementActivity;
import com.prinevio.azkarga.presentation.screen.privorio.view.schedule.PrivorioListadoProgramacionesActivity;

import unnamed.BluetoothReceiverRegistrar;
import unnamed.Charger;
import unnamed.AppLogger;
import unnamed.PrivorioViewModel;
import unnamed.AppConfig;

public class PrivorioBroadcastReceiver extends BroadcastReceiver implements BluetoothReceiverRegistrar {

    private static final String TAG = PrivorioBroadcastReceiver.class.getSimpleName();

    /**
     * Stays null until registerBroadcastReceiver is called with a non-null activity and view
     * model.
     */
    private Activity activity = null;

    private PrivorioViewModel privorioManager = null;

    private void handleDisconnect() {
        // Acts only on these two screen types and only with reconnect disabled; with reconnect
        // enabled, a dropped link changes nothing here.
        if (activity instanceof PrivorioManagementActivity && !AppConfig.isReconnectEnabled()) {
            ((PrivorioManagementActivity) activity).renderDisconnected();
            privorioManager.setConnectedDevice(null);
        } else if (activity instanceof PrivorioListadoProgramacionesActivity && !AppConfig.isReconnectEnabled()) {
            ((PrivorioListadoProgramacionesActivity) activity).hideSchedules();
            ((PrivorioListadoProgramacionesActivity) activity).showErrorState();
            privorioManager.setConnectedDevice(null);
        }
    }

    private void handleBluetoothDisabled() {
        if (activity instanceof PrivorioManagementActivity && AppConfig.isReconnectEnabled()) {
            PrivorioManagementActivity privorioMainSectionActivity = (PrivorioManagementActivity) activity;

            privorioManager.setConnectedDevice(null);
            privorioManager.setView(privorioMainSectionActivity);
            privorioManager.resetConnection();
            // Reconnects using the id of the charger currently selected in the view model,
            // converted to a string.
            privorioMainSectionActivity.connectCharger(Long.toString(((Charger) privorioManager.getSelectedCharger().getValue()).getId()), false);
        } else if (activity instanceof PrivorioListadoProgramacionesActivity) {
            PrivorioListadoProgramacionesActivity privorioSchedules = (PrivorioListadoProgramacionesActivity) activity;
            // Reuses the disconnect handling, which does nothing while reconnect is enabled, and
            // then makes the schedule screen the view model's view either way.
            handleDisconnect();
            privorioManager.setView(privorioSchedules);
        }
    }

    /**
     * Checks the activity passed in as a parameter, not the stored field.
     */
    private void handleBluetoothEnabled(Activity activity) {
        if (activity instanceof PrivorioManagementActivity || activity instanceof PrivorioListadoProgramacionesActivity) {
            privorioManager.reconnect((LifecycleOwner) activity, true);
        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        final String action = intent.getAction();
        // Adapter state changes are taken from the intent extras rather than read at receipt time.
        final int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        try {
            // A broadcast with a null context is ignored entirely.
            if (context != null) {

                if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    AppLogger.debug(TAG, "Device is now connected");
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED.equals(action)) {
                    AppLogger.debug(TAG, "Device is about to disconnect");
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                    AppLogger.debug(TAG, "Device has disconnected");

                    handleDisconnect();

                } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED) && newState == BluetoothAdapter.STATE_OFF) {
                    AppLogger.debug(TAG, "The state of the local Bluetooth adapter has been disabled.");

                    handleBluetoothDisabled();

                } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED) && newState == BluetoothAdapter.STATE_ON) {
                    AppLogger.debug(TAG, "The state of the local Bluetooth adapter has been enabled.");

                    // The receiving context is cast to Activity, and handleBluetoothEnabled then
                    // checks which screen it is.
                    handleBluetoothEnabled((Activity) context);

                } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // Adapter states other than on and off reach this branch and are only logged
                    // with the adapter's current state.
                    AppLogger.debug(TAG, "Device ACTION_STATE_CHANGED, state: " + mBluetoothAdapter.getState());
                } else {
                    AppLogger.debug(TAG, "Device: " + action);
                }
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException thrown by any handler is logged and swallowed, so the
            // broadcast ends without further action.
            AppLogger.error(TAG, "Fragment not attached to a context: Ignoring it.");
        }
    }

    @Override
    public void registerBroadcastReceiver(Activity activity, PrivorioViewModel privorioManager) {
        AppLogger.debug(this.TAG, "Se registra un receptor de broadcast.");

        // If either argument is null, nothing is registered and the stored fields keep their
        // earlier values.
        if (activity != null && privorioManager != null) {
            this.activity = activity;
            this.privorioManager = privorioManager;

            // The same receiver is registered once per action, and a single unregisterReceiver
            // call removes all four registrations.
            activity.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED));
            activity.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED));
            activity.registerReceiver(this, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
            activity.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }

    @Override
    public void unregisterBroadcastReceiver(Activity activity) {
        if (activity != null) {
            try {
                AppLogger.debug(this.TAG, "Se desregistra un receptor de broadcast que había sido registrado previamente.");
                activity.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                AppLogger.error(this.TAG, "Se ha evitado desregistrar un receptor de broadcast que: 1) no había sido registrado previamente o 2) ha sido deshabilitado.");
            }
        }
    }
}
