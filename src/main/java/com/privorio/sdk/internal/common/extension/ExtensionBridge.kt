@file:JvmName("ExtensionBridgeKt")

package com.privorio.sdk.internal.common.extension

import com.google.gson.Gson
import com.privorio.sdk.model.PrivorioChargerModel

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

fun Long.toChargerNameFormatted(chargerModel: PrivorioChargerModel) = LongExtensionsKt.toChargerNameFormatted(this, chargerModel)

fun Long.toPrivorioBluetoothName() = LongExtensionsKt.toPrivorioBluetoothName(this)

fun String.toChargerRevision() = StringExtensionsKt.toChargerRevision(this)

fun String.toChargerSerialNumber() = StringExtensionsKt.toChargerSerialNumber(this)

fun String.toChargerType() = StringExtensionsKt.toChargerType(this)

fun Gson.toString(anyObject: Any): String = GsonExtensionsKt.toString(this, anyObject)
