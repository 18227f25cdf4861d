/*
 * Gson model of permission flags, one Boolean per JSON key.
 */
package com.privorio.sdk.internal.api.response.entity

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, which gives a no-arg constructor that Gson calls, so an absent key
 * leaves allPermissions true and the others false.
 */
internal data class UserPermissionsEntity(
    @SerializedName("all_permissions")
    val allPermissions: Boolean = true,
    @SerializedName("lock_unlock")
    val lockUnlock: Boolean = false,
    @SerializedName("change_current")
    val changeCurrent: Boolean = false,
    @SerializedName("manage_schedules")
    val manageSchedules: Boolean = false,
    @SerializedName("play_pause")
    val playPause: Boolean = false,
    @SerializedName("charger_settings")
    val chargerSettings: Boolean = false
)
