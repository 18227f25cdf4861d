/*
 * Holds a record of 21 nullable private fields, which Gson fills by reflection from the JSON keys
 * named in each @SerializedName. Nothing in the class assigns a field after its null initializer,
 * so values come only from deserialization. equals, hashCode and toString each walk the same 21
 * fields in the same order. toString passes every value through toIndentedString, so nested
 * objects print indented. Adding or renaming a field means updating all three methods together;
 * otherwise equal objects could hash differently or print incompletely.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Objects

/**
 * The class is final, so the exact-class test in equals only ever rejects objects of other types.
 * With no getters or setters, the private fields are reachable only through reflection or the
 * three overrides below.
 */
class TpvDataModel {

    /**
     * Nested object; equality, hashing and printing defer to AltaOfertaBde's own equals, hashCode
     * and toString.
     */
    @SerializedName("altaOfertaBde")
    private var altaOfertaBde: AltaOfertaBde? = null

    /**
     * The amount is kept as text exactly as received, with no numeric parsing or rounding, so
     * "10.0" and "10.00" compare unequal.
     */
    @SerializedName("amountEur")
    private var amountEur: String? = null

    @SerializedName("codAuthorization")
    private var codAuthorization: String? = null

    @SerializedName("codClient")
    private var codClient: String? = null

    @SerializedName("codConfiTpvIbd")
    private var codConfiTpvIbd: String? = null

    /**
     * Typed as Double, so a JSON number such as 12345 is stored as 12345.0 and printed that way by
     * toString.
     */
    @SerializedName("codContract")
    private var codContract: Double? = null

    @SerializedName("contractMethod")
    private var contractMethod: String? = null

    @SerializedName("contractStatus")
    private var contractStatus: String? = null

    /**
     * Typed as Any, so Gson builds generic structures for it (maps, lists, strings, numbers,
     * booleans) rather than a specific class, and equals compares those structures through their
     * own equals.
     */
    @SerializedName("contratacionData")
    private var contratacionData: Any? = null

    @SerializedName("idTransaccion")
    private var idTransaccion: Int? = null

    @SerializedName("ipAddressClient")
    private var ipAddressClient: String? = null

    @SerializedName("method")
    private var method: String? = null

    @SerializedName("numCardCountry")
    private var numCardCountry: String? = null

    /**
     * Map equality is by entries, so two maps with the same pairs are equal regardless of
     * iteration order.
     */
    @SerializedName("postMap")
    private var postMap: Map<String, String>? = null

    @SerializedName("prepaymentContractId")
    private var prepaymentContractId: Double? = null

    @SerializedName("responseStatus")
    private var responseStatus: String? = null

    @SerializedName("responseTpv")
    private var responseTpv: String? = null

    @SerializedName("tipCard")
    private var tipCard: String? = null

    /**
     * The Date is parsed with whatever date format the Gson instance is configured with, and
     * equals compares the instant in milliseconds.
     */
    @SerializedName("transactionDate")
    private var transactionDate: Date? = null

    @SerializedName("urlKo")
    private var urlKo: String? = null

    @SerializedName("urlOk")
    private var urlOk: String? = null




    /**
     * Returns "null" for null; otherwise it returns the value's toString with four spaces inserted
     * after every line break, so a nested multi-line value stays indented under its field label.
     * For example, "a\nb" becomes "a\n    b".
     */
    fun toIndentedString(o: Any?): String {
        return if (o == null) {
            "null"
        } else {
            o.toString().replace("\n", "\n    ")
        }
    }

    /**
     * Checks the same-instance shortcut first, then an exact runtime-class match, then a null-safe
     * == over every field. Two instances whose fields are all null are equal.
     */
    override fun equals(o: Any?): Boolean {

        if (this === o) {
            return true
        }
        if (o == null || TpvDataModel::class.java != o.javaClass) {
            return false
        }
        val tpvDataModel = o as TpvDataModel


        // Must cover the same fields that hashCode hashes. A field hashed there but not compared
        // here would let equal objects get different hashes.
        return this.altaOfertaBde == tpvDataModel.altaOfertaBde &&
                this.amountEur == tpvDataModel.amountEur &&
                this.codAuthorization == tpvDataModel.codAuthorization &&
                this.codClient == tpvDataModel.codClient &&
                this.codConfiTpvIbd == tpvDataModel.codConfiTpvIbd &&
                this.codContract == tpvDataModel.codContract &&
                this.contractMethod == tpvDataModel.contractMethod &&
                this.contractStatus == tpvDataModel.contractStatus &&
                this.contratacionData == tpvDataModel.contratacionData &&
                this.idTransaccion == tpvDataModel.idTransaccion &&
                this.ipAddressClient == tpvDataModel.ipAddressClient &&
                this.method == tpvDataModel.method &&
                this.numCardCountry == tpvDataModel.numCardCountry &&
                this.postMap == tpvDataModel.postMap &&
                this.prepaymentContractId == tpvDataModel.prepaymentContractId &&
                this.responseStatus == tpvDataModel.responseStatus &&
                this.responseTpv == tpvDataModel.responseTpv &&
                this.tipCard == tpvDataModel.tipCard &&
                this.transactionDate == tpvDataModel.transactionDate &&
                this.urlKo == tpvDataModel.urlKo &&
                this.urlOk == tpvDataModel.urlOk


    }

    /**
     * Objects.hash is null-safe, counting null as 0. It folds each field as 31*result + hash in
     * this order, so reordering the arguments changes the value but not its consistency with
     * equals.
     */
    override fun hashCode(): Int {
        return Objects.hash(
                altaOfertaBde,
                amountEur,
                codAuthorization,
                codClient,
                codConfiTpvIbd,
                codContract,
                contractMethod,
                contractStatus,
                contratacionData,
                idTransaccion,
                ipAddressClient,
                method,
                numCardCountry,
                postMap,
                prepaymentContractId,
                responseStatus,
                responseTpv,
                tipCard,
                transactionDate,
                urlKo,
                urlOk
        )
    }

    /**
     * Builds a brace-delimited block with one "name: value" line per field, each indented four
     * spaces; a null prints as the word null. The labels are literal text and must be edited by
     * hand if a field is renamed.
     */
    override fun toString(): String {

        val sb = StringBuilder()
        sb.append("class TpvDataModel {\n")

        sb.append("    altaOfertaBde: ").append(toIndentedString(altaOfertaBde))
            .append("\n")
        sb.append("    amountEur: ").append(toIndentedString(amountEur)).append("\n")
        sb.append("    codAuthorization: ").append(toIndentedString(codAuthorization))
            .append("\n")
        sb.append("    codClient: ").append(toIndentedString(codClient)).append("\n")
        sb.append("    codConfiTpvIbd: ").append(toIndentedString(codConfiTpvIbd))
            .append("\n")
        sb.append("    codContract: ").append(toIndentedString(codContract)).append("\n")
        sb.append("    contractMethod: ").append(toIndentedString(contractMethod))
            .append("\n")
        sb.append("    contractStatus: ").append(toIndentedString(contractStatus))
            .append("\n")
        sb.append("    contratacionData: ").append(toIndentedString(contratacionData))
            .append("\n")
        sb.append("    idTransaccion: ").append(toIndentedString(idTransaccion))
            .append("\n")
        sb.append("    ipAddressClient: ").append(toIndentedString(ipAddressClient))
            .append("\n")
        sb.append("    method: ").append(toIndentedString(method)).append("\n")
        sb.append("    numCardCountry: ").append(toIndentedString(numCardCountry))
            .append("\n")
        // A map prints through its own toString, as {key=value, ...}.
        sb.append("    postMap: ").append(toIndentedString(postMap)).append("\n")
        sb.append("    prepaymentContractId: ")
            .append(toIndentedString(prepaymentContractId)).append("\n")
        sb.append("    responseStatus: ").append(toIndentedString(responseStatus))
            .append("\n")
        sb.append("    responseTpv: ").append(toIndentedString(responseTpv)).append("\n")
        sb.append("    tipCard: ").append(toIndentedString(tipCard)).append("\n")
        sb.append("    transactionDate: ").append(toIndentedString(transactionDate))
            .append("\n")
        sb.append("    urlKo: ").append(toIndentedString(urlKo)).append("\n")
        sb.append("    urlOk: ").append(toIndentedString(urlOk)).append("\n")
        sb.append("}")
        return sb.toString()
    }


}
