package com.privorio.sdk.internal.bapi.request.entity

import com.google.gson.annotations.SerializedName

/**
 * This class is used to represent the status of a data transaction in the Bluetooth communication process.
 * It contains the status, type, and MD5 checksum of the transaction.
 *
 * @property status The status of the transaction: 0 (start) or 1 (end).
 * @property type The type of the transaction, e.g. 0 (for OCPP TLS file).
 * @property md5 The MD5 checksum of the transaction.
 */
data class DataTransactionStatusEntity(
    @SerializedName("status") val status: String,
    @SerializedName("type") val type: String,
    @SerializedName("md5") val md5: String = "",
) {
    /**
     * Status and type are sent as strings, so these codes are the text "0" and "1", not numbers.
     * STATUS_START and TYPE_OCPP_TLS_FILE share "0" but belong to different fields.
     */
    companion object {
        const val STATUS_START = "0"
        const val STATUS_END = "1"
        const val TYPE_OCPP_TLS_FILE = "0"
    }
}
