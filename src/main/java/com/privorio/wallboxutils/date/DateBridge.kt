@file:JvmName("DateBridgeKt")

package com.privorio.wallboxutils.date

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

fun PrivorioDate.toCloudFormat(): String = PrivorioDateUtilsKt.toCloudFormat(this)
