/*
 * Context helpers for resource lookup by name, drawable tinting, opening a URL, and checking
 * network and location state; tintDrawable builds on getDrawableBy.
 */
package com.privorio.wallboxutils.extensions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.privorio.wallboxutils.logger.PrivorioLog

fun Context.getLocalisedLegalDocumentsUrl(countryIso: String?, resourceName: String, defaultRes: Int): Int {
    return if (countryIso != null) {
        val resources = this.resources
        // Resolves a country-specific string resource by name, e.g. resourceName "terms" and
        // countryIso "ES" look up "terms_es"; getIdentifier returns 0 when no such resource
        // exists, which selects defaultRes.
        val localisedDocId = resources
            .getIdentifier("${resourceName}_${countryIso.toLowerCase(getLocaleDefault())}", "string", this.packageName)

        if (localisedDocId != 0) localisedDocId else defaultRes
    } else {
        defaultRes
    }
}

fun Context.tintDrawable(@DrawableRes drawable: Int, @ColorRes color: Int): Drawable? {
    val drawableRes = this.getDrawableBy(drawable)
    // applyTintColor is called on the same instance that is returned; a missing drawable yields
    // null with no tint.
    drawableRes?.applyTintColor(color, this)
    return drawableRes
}

fun Context.openUrl(url: String) {
    val intent =  Intent(Intent.ACTION_VIEW, Uri.parse(url))
    this.startActivity(intent)
}

fun Context.getConnectivityManager(): ConnectivityManager {
    return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}

fun Context.isNetworkAvailable(): Boolean {
    return this.getConnectivityManager().isNetworkAvailable()
}

fun Context.isLocationEnabled(): Boolean {
    var isOn = false
    try {
        // Any mode other than LOCATION_MODE_OFF counts as enabled; if the setting is missing, the
        // error is logged and false is returned.
        isOn = Settings.Secure.getInt(this.contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
    } catch (e: Settings.SettingNotFoundException) {
        PrivorioLog.error(e, "Error in Context.isLocationEnabled")
    }

    return isOn
}

fun Context.getDrawableBy(@DrawableRes drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}
