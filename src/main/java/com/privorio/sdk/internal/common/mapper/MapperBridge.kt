@file:JvmName("MapperBridgeKt")

package com.privorio.sdk.internal.common.mapper

import com.privorio.sdk.model.PrivorioMidConfig
import com.privorio.sdk.model.PrivorioOcppConfig

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

fun PrivorioMidConfig.toMidConfigEntity() = MidMapperKt.toMidConfigEntity(this)

fun PrivorioOcppConfig.toOcppConfigEntity() = OcppMapperKt.toOcppConfigEntity(this)

fun PrivorioOcppConfig.toOcppConfigRequest() = OcppMapperKt.toOcppConfigRequest(this)

fun com.privorio.sdk.internal.bapi.request.entity.MidConfigEntity.toPrivorioMidConfig() = MidMapperKt.toPrivorioMidConfig(this)

fun com.privorio.sdk.internal.bapi.response.entity.OcppConfigEntity.toPrivorioOcppConfig() = OcppMapperKt.toPrivorioOcppConfig(this)
