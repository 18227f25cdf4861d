@file:JvmName("ModelBridgeKt")

package com.privorio.sdk.model

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

fun PrivorioSchedule.disable() = PrivorioScheduleKt.disable(this)

fun PrivorioOcppConfig.hasSecureLayerResourcesPresent() = PrivorioOcppConfigKt.hasSecureLayerResourcesPresent(this)
