@file:JvmName("EntityBridgeKt")

package com.privorio.sdk.internal.cache.data.entity

import com.privorio.sdk.model.PrivorioUser

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

internal fun ChargerEntity.isPublicChargeEnabled() = ChargerEntityKt.isPublicChargeEnabled(this)

internal fun PrivorioUserDto.toPrivorioUser() = PrivorioUserDtoKt.toPrivorioUser(this)

internal fun PrivorioUser.toPrivorioUserDto() = PrivorioUserDtoKt.toPrivorioUserDto(this)
