/*
 * Bundles codLote, an Int paymentDay and a nested RequestData for Gson. equals, hashCode and
 * toString are all built from these three fields.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

class PaymentMethodBuyEnergyData {

    @SerializedName("codLote")
    private var codLote: String? = null

    /**
     * paymentDay is a boxed Int, so a missing JSON key leaves it null rather than 0.
     */
    @SerializedName("paymentDay")
    private var paymentDay: Int? = null

    /**
     * The JSON key is requestClientData, while the field name and its toString label are
     * requestData. Renaming on the JSON side means editing this annotation, not the field.
     */
    @SerializedName("requestClientData")
    private var requestData: RequestData? = null

    fun toIndentedString(o: Any?): String {
        return if (o == null) "null" else o.toString().replace("\n", "\n    ")
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val data = o as PaymentMethodBuyEnergyData
        return codLote == data.codLote
                && paymentDay == data.paymentDay
                && requestData == data.requestData
    }

    override fun hashCode(): Int {
        return Objects.hash(codLote, paymentDay, requestData)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class PaymentMethodBuyEnergyData {\n")
        sb.append("    codLote: ").append(toIndentedString(codLote)).append("\n")
        sb.append("    paymentDay: ").append(toIndentedString(paymentDay)).append("\n")
        sb.append("    requestData: ").append(toIndentedString(requestData)).append("\n")
        sb.append("}")
        return sb.toString()
    }
}
