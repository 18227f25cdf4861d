/*
 * Holds a platform name and a version string bound by Gson, with equality, hashing and printing
 * over both.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class VersionVO {

    @SerializedName("plataforma")
    private var plataforma: String? = null

    @SerializedName("version")
    private var version: String? = null




    fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else {
            o.toString().replace("\n", "\n    ")
        }
    }

    override fun equals(o: Any?): Boolean {

        if (this === o) {
            return true
        }
        if (o == null || VersionVO::class.java != o.javaClass) {
            return false
        }
        val versionVO = o as VersionVO


        // Versions compare as plain text, so "1.10" and "1.1" differ and no ordering is implied.
        // Two instances with both fields null are equal.
        return this.plataforma == versionVO.plataforma && this.version == versionVO.version


    }

    override fun hashCode(): Int {
        // Objects.hash(null, null) gives 31*(31*1+0)+0 = 961, so an instance with no values has
        // that fixed hash.
        return Objects.hash(plataforma, version)
    }

    override fun toString(): String {

        val sb = StringBuilder()
        sb.append("class VersionVO {\n")

        sb.append("    plataforma: ").append(toIndentedString(plataforma)).append("\n")
        sb.append("    version: ").append(toIndentedString(version)).append("\n")
        sb.append("}")
        return sb.toString()
    }


}
