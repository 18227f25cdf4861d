/*
 * Holds an integer id, user name, user email and a Long timestamp in milliseconds.
 */
package com.privorio.sdk.model

data class PrivorioDynamicGridCodeLog(
    val id: Int,
    val userName: String,
    val userEmail: String,
    val dateInMilliSeconds: Long
)
