/*
 * Alert with an integer id, a Long date value in milliseconds, and a message.
 */
package com.privorio.sdk.model

import androidx.annotation.Keep

@Keep
data class PrivorioDynamicGridCodeAlert(
    val id: Int,
    val dateInMilliSeconds: Long,
    val message: String,
)
