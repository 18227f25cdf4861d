/*
 * Relays an incoming broadcast as a new broadcast with a fixed callback action, copying across the
 * shared item's id and the source screen extras.
 */
package com.prinevio.azkarga.presentation.screen.community.broadcastreceiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ShareBroadcastReceiver: BroadcastReceiver() {

    // Forwards the shared item's id and source screen to the in-app share callback
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        val newIntent = Intent("com.prinevio.azkarga.SHARE_INTENT_ACTION_CALLBACK")
        // A missing "newId" extra is forwarded as -1, so receivers must treat -1 as no id.
        newIntent.putExtra("newId", intent.getLongExtra("newId", -1))
        // If the incoming intent lacks this extra, the forwarded value is null.
        newIntent.putExtra("source_activity", intent.getStringExtra("source_activity"))

        context.sendBroadcast(newIntent)
    }
}
