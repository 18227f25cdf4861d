/*
 * Pairs a code with its description, both nullable strings from JSON, and bases equals, hashCode
 * and toString on the two together.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeSrSraRazonSocialVO {

    @SerializedName("srSraRazonSocial")
    private var srSraRazonSocial: String? = null

    @SerializedName("descSrSraRazonSocial")
    private var descSrSraRazonSocial: String? = null

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other == null || this.javaClass != other.javaClass) {
            false
        } else {
            val entidadDeSrSraRazonSocialVO = other as EntidadDeSrSraRazonSocialVO
            // Both values must match: the same code with a different description makes the
            // instances unequal.
            this.srSraRazonSocial == entidadDeSrSraRazonSocialVO.srSraRazonSocial &&
                this.descSrSraRazonSocial == entidadDeSrSraRazonSocialVO.descSrSraRazonSocial
        }
    }

    override fun hashCode(): Int {
        // Order matters in Objects.hash: ("a", null) gives (31 + 97) * 31 = 3968, while two nulls
        // give 31 * 31 = 961.
        return Objects.hash(srSraRazonSocial, descSrSraRazonSocial)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeSrSraRazonSocialVO {\n")
        // Each value sits on its own indented line under the class header; a new instance prints "
        // srSraRazonSocial: null".
        sb.append("    srSraRazonSocial: ").append(toIndentedString(srSraRazonSocial)).append("\n")
        sb.append("    descSrSraRazonSocial: ").append(toIndentedString(descSrSraRazonSocial)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun toIndentedString(`object`: Any?): String {
        return `object`?.toString()?.replace("\n", "\n    ") ?: "null"
    }
}
