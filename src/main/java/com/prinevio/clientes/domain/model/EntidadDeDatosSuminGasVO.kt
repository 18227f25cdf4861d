/*
 * Gson-mapped value object with three String fields, cupsGas, empresaDistriGas and consumoGas,
 * each null until Gson sets it from the matching JSON key.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class EntidadDeDatosSuminGasVO {
    @SerializedName("cupsGas")
    private var cupsGas: String? = null

    @SerializedName("empresaDistriGas")
    private var empresaDistriGas: String? = null

    /**
     * Kept as text, so equals compares the exact characters and, for example, "10" and "10.0" are
     * different.
     */
    @SerializedName("consumoGas")
    private var consumoGas: String? = null

    fun toIndentedString(o: Any?): String {
        return o?.toString()?.replace("\n", "\n    ") ?: "null"
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj != null && javaClass == obj::class.java) {
            // Equal only for the exact same class with all three fields equal or both null.
            val suministroGasVO = obj as EntidadDeDatosSuminGasVO
            return cupsGas == suministroGasVO.cupsGas &&
                    empresaDistriGas == suministroGasVO.empresaDistriGas &&
                    consumoGas == suministroGasVO.consumoGas
        }
        return false
    }

    override fun hashCode(): Int {
        // Same three fields as equals; with all three null, this gives 31 * (31 * (31 * 1 + 0) +
        // 0) + 0 = 29791.
        return Objects.hash(cupsGas, empresaDistriGas, consumoGas)
    }

    override fun toString(): String {
        // Prints one field per line under the class name, with null shown as "null".
        return ("class EntidadDeDatosSuminGasVO {\n    cupsGas: " + toIndentedString(cupsGas) + "\n    empresaDistriGas: " + toIndentedString(
            empresaDistriGas
        ) + "\n    consumoGas: " + toIndentedString(consumoGas) + "\n}")
    }
}
