/*
 * Carries the same fields as the log entry plus a feature id and a list of parameter entries.
 */
package com.privorio.sdk.model

data class PrivorioDynamicGridCodeLogDetail(
    val id: Int,
    val userName: String,
    val userEmail: String,
    val dateInMilliSeconds: Long,
    val featureId: String,
    val parameters: List<PrivorioDynamicGridCodeLogParam>
)
