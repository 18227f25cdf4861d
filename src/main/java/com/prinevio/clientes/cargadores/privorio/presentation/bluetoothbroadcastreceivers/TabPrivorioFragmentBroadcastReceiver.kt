/*
 * Listens for Bluetooth link and adapter broadcasts for a PrivorioActivity and refreshes the
 * current tab fragment when the link drops or the adapter is switched on or off.
 * registerBroadcastReceiver subscribes this one instance to four actions. onReceive finds the
 * fragment, decides from the action whether the UI needs an update, and hands off to
 * updateFragments, which reads the activity's view model. unregisterBroadcastReceiver removes all
 * four subscriptions at once.
 */
package com.prinevio.clientes.cargadores.privorio.presentation.bluetoothbroadcastreceivers

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import com.prinevio.clientes.cargadores.privorio.presentation.PrivorioActivity
import unnamed.AppLogger
import unnamed.BluetoothReceiverCallbacks
import unnamed.PrivorioFragmentCallbacks
import unnamed.PrivorioFragmentRefreshable

/**
 * Receives Bluetooth link and adapter state broadcasts and pushes the current privorio state to the
 * visible tab fragment when the connection is lost or the adapter is toggled.
 */
class TabPrivorioFragmentBroadcastReceiver : BroadcastReceiver(),
	BluetoothReceiverCallbacks {

	companion object {
		@JvmField
		val TAG = TabPrivorioFragmentBroadcastReceiver::class.java.simpleName
	}

	/**
	 * A fragment implementing PrivorioFragmentCallbacks gets the view model's current state,
	 * skipped while that state has no value; otherwise a refreshable fragment reloads its own
	 * data. The callbacks check comes first, so a fragment implementing both is only given the
	 * state. The pending action is cleared in every case, even for a null fragment.
	 */
	fun updateFragments(activity: PrivorioActivity, fragment: Fragment?) {
		if (fragment is PrivorioFragmentCallbacks) {
			val state = activity.viewModel?.stateData()?.value
			if (state != null) {
				fragment.updateState(state)
			}
		} else if (fragment is PrivorioFragmentRefreshable) {
			fragment.refreshData()
			fragment.reloadCharger()
		}
		// Reset pending action
		activity.viewModel?.setPendingAction(null)
	}

	/**
	 * Only ACL_DISCONNECTED and adapter changes to STATE_OFF or STATE_ON set updateUI. Connect,
	 * disconnect-requested and intermediate adapter states such as turning on are only logged.
	 */
	override fun onReceive(context: Context, intent: Intent) {
		val action = intent.action
		val ba: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
		var updateUI = false

		// The fragment lookup and the update both sit inside the try, so an IllegalStateException
		// from either is logged and the broadcast is dropped.
		try {
			// Recuperar el fragment (si fuera necesario)
			val activity = context as PrivorioActivity
			val fragment = activity.findFragment(
				activity.supportFragmentManager,
				PrivorioActivity.PrivorioTab.values()
			)

			if (BluetoothDevice.ACTION_ACL_CONNECTED == action) {
				AppLogger.debug(TAG, "Device is now connected")
			} else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED == action) {
				AppLogger.debug(TAG, "Device is about to disconnect")
			} else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
				AppLogger.debug(TAG, "Device has disconnected")
				updateUI = true
			} else if (BluetoothAdapter.ACTION_STATE_CHANGED == action
				&& intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_OFF
			) {
				AppLogger.debug(TAG, "The state of the local Bluetooth adapter has been disabled.")
				updateUI = true
			} else if (BluetoothAdapter.ACTION_STATE_CHANGED == action
				&& intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON
			) {
				AppLogger.debug(TAG, "The state of the local Bluetooth adapter has been enabled.")
				updateUI = true
			} else if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
				AppLogger.debug(TAG, "Device ACTION_STATE_CHANGED, state: " + ba.state)
			} else {
				AppLogger.debug(TAG, "Device: $action")
			}

			if (updateUI) {
				// Actualizamos la información de los fragmentos
				updateFragments(activity, fragment)
			}
		} catch (ise: IllegalStateException) {
			AppLogger.warn(
				TAG,
				"Fragment not attached to a context: Ignoring it."
			)
		}
	}

	/**
	 * Each action has its own filter but uses the same receiver instance, so one
	 * unregisterReceiver call later removes all four; a null activity registers nothing.
	 */
	fun registerBroadcastReceiver(activity: Activity?) {
		AppLogger.debug(TAG, "Se registra un receptor de broadcast.")
		activity?.registerReceiver(
			this,
			IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED)
		)
		activity?.registerReceiver(
			this,
			IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
		)
		activity?.registerReceiver(
			this,
			IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED)
		)
		activity?.registerReceiver(
			this,
			IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
		)
	}

	/**
	 * The IllegalArgumentException thrown for a receiver that is not registered is caught and
	 * logged, so calling this twice or before registering does not throw.
	 */
	override fun unregisterBroadcastReceiver(activity: Activity?) {
		if (activity != null) {
			try {
				AppLogger.debug(
					TAG,
					"Se desregistra un receptor de broadcast que había sido registrado previamente."
				)
				activity.unregisterReceiver(this)
			} catch (e: IllegalArgumentException) {
				AppLogger.warn(
					TAG,
					("Se ha evitado desregistrar un receptor de broadcast que: " + "1) no había sido registrado previamente o " + "2) ha sido deshabilitado.")
				)
			}
		}
	}

}
