/*
 * Kotlin extensions on Activity that build and launch Intents: screens opened by class, with
 * optional extras, request codes, back-stack flags or a built-up back stack, plus the file picker
 * and system settings screens. The ForResult variants deliver their answer to the calling Activity
 * under the given request code, so callers must keep those codes distinct. The two screen-mode
 * functions overwrite the decor view's whole set of system UI flags rather than adding to it.
 */
package com.privorio.wallboxutils.extensions

import android.app.Activity
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.TaskStackBuilder

fun Activity.openActivity(intent: Intent) {
    startActivity(intent)
}

fun Activity.openActivityForResult(classToOpen: Class<*>, requestCode: Int) {
    val intent = Intent(this, classToOpen)
    startActivityForResult(intent, requestCode)
}

fun Activity.openActivity(classToOpen: Class<*>) {
    val intent = Intent(this, classToOpen)
    // REORDER_TO_FRONT brings an existing instance of that Activity in this task to the front
    // instead of stacking a new copy.
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    startActivity(intent)
}

fun Activity.openActivityForResult(classToOpen: Class<*>, extras: Bundle, requestCode: Int) {
    val intent = Intent(this, classToOpen)
    intent.putExtras(extras)
    startActivityForResult(intent, requestCode)
}

fun Activity.openActivity(classToOpen: Class<*>, extras: Bundle) {
    val intent = Intent(this, classToOpen)
    intent.putExtras(extras)
    startActivity(intent)
}

fun Activity.openActivityAndClearBackStack(classToOpen: Class<*>) {
    val intent = Intent(this, classToOpen)
    // CLEAR_TASK only takes effect together with NEW_TASK; the pair empties the current task, so
    // the new screen becomes its root and Back leaves the app.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

@Throws(PendingIntent.CanceledException::class)
fun Activity.openActivityWithBackStack(classToOpen: Class<*>, extras: Bundle, vararg classToAddToBackStack: Class<*>) {
    val intent = Intent(this, classToOpen)
    intent.putExtras(extras)

    // The back-stack classes are added first, in the order passed, and the target last, so Back
    // from the target goes to the last class listed; none of them receive the extras.
    val pendingIntentBuilder = TaskStackBuilder.create(this)
    classToAddToBackStack.forEach {
        pendingIntentBuilder.addNextIntent(Intent(this, it))
    }
    pendingIntentBuilder.addNextIntent(intent)
    // Request code 0 with FLAG_UPDATE_CURRENT means a later call replaces the extras of a
    // still-live pending intent with the same code; send() throws CanceledException if that intent
    // was cancelled.
    pendingIntentBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)?.send()
}

fun Activity.openFile(fileType : String = "*/*", requestCode:Int) {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = fileType
    }
    startActivityForResult(intent, requestCode)
}

fun Activity.setupFullScreen() {
    val decorView: View = window.decorView
    decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
}

fun Activity.setupNoFullScreen() {
    val decorView: View = window.decorView
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun Activity.showEnableBluetoothDialog(requestCode: Int) {
    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
    startActivityForResult(intent, requestCode)
}

fun Activity.showLocationSettings(requestCode: Int) {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    startActivityForResult(intent, requestCode)
}
