/*
 * Holds a registration error's message and type, mapped by Gson, with value equality over both
 * fields.
 */
package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class MensajeErrorRegistroVO {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("type")
    var type: String? = null

    /**
     * Comparing exact classes means an instance of a subclass never equals an instance of this
     * class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || MensajeErrorRegistroVO::class.java != other.javaClass) return false
        val that = other as MensajeErrorRegistroVO
        return message == that.message && type == that.type
    }

    /**
     * Hashes the same two fields equals compares, so equal objects give equal hash codes.
     */
    override fun hashCode(): Int {
        return Objects.hash(message, type)
    }

    /**
     * Null fields print as the text null, so message "x" with no type gives
     * MensajeErrorRegistroVO{message='x', type='null'}.
     */
    override fun toString(): String {
        return "MensajeErrorRegistroVO{" +
                "message='" + message + '\''.toString() +
                ", type='" + type + '\''.toString() +
                '}'.toString()
    }


}
