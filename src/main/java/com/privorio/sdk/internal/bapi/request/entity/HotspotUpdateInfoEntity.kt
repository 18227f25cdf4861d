package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

/**
 * Hotspot update information entity containing the deb file name, md5 and file size.
 *
 * @param debFileName Deb file name.
 * @param md5 The md5 hash of the deb file.
 * @param fileSize The file size.
 */
data class HotspotUpdateInfoEntity(
    @SerializedName("deb") val debFileName: String,
    @SerializedName("md5") val md5: String,
    @SerializedName("size") val fileSize: String,
)
