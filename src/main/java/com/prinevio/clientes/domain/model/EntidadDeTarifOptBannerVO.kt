/*
 * Holds sixteen nullable JSON-mapped values: texts, an image reference, codes, a link, three money
 * amounts as Doubles, two Dates, a text flag and an untyped list. No field has a default other
 * than null, so any key the JSON omits stays null. equals, hashCode and toString each cover the
 * same sixteen fields in the same order. toString routes each value through toIndentedString for
 * aligned multi-line output.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Objects

class EntidadDeTarifOptBannerVO {

    @SerializedName("codPaqueteWeb")
    private var codPaqueteWeb: String? = null

    @SerializedName("titulo")
    private var titulo: String? = null

    @SerializedName("desc")
    private var desc: String? = null

    @SerializedName("textoBtm")
    private var textoBtm: String? = null

    @SerializedName("img")
    private var img: String? = null

    @SerializedName("codPagDetalleOfe")
    private var codPagDetalleOfe: String? = null

    @SerializedName("urlDetallePaq")
    private var urlDetallePaq: String? = null

    /**
     * A JSON number becomes a Double, so 12.50 and 12.5 parse to the same value and compare equal;
     * a missing key leaves null, which equals treats as different from 0.0.
     */
    @SerializedName("importeAhorro")
    private var importeAhorro: Double? = null

    @SerializedName("codPdtPtlar")
    private var codPdtPtlar: String? = null

    @SerializedName("codProducto")
    private var codProducto: String? = null

    /**
     * How the JSON text for these Dates is parsed depends on the date format set on the Gson
     * instance doing the mapping. Once parsed, Date equality compares the millisecond instant.
     */
    @SerializedName("horDesdeTramo")
    private var horDesdeTramo: Date? = null

    @SerializedName("horHastaTramo")
    private var horHastaTramo: Date? = null

    @SerializedName("imptTotal")
    private var imptTotal: Double? = null

    @SerializedName("impFactuMensu")
    private var impFactuMensu: Double? = null

    @SerializedName("tieneTramos")
    private var tieneTramos: String? = null

    /**
     * Elements typed as Any arrive as Gson's generic JSON forms, such as strings, doubles, lists
     * and maps; list equality then compares them element by element and in order.
     */
    @SerializedName("listaTramos")
    private var listaTramos: List<Any>? = null

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other == null || this.javaClass != other.javaClass) {
            false
        } else {
            val entidadDeTarifOptBannerVO = other as EntidadDeTarifOptBannerVO
            // Identity first, then the exact-class check, then a null-safe == on each field; the
            // first mismatch ends the chain with false.
            this.codPaqueteWeb == entidadDeTarifOptBannerVO.codPaqueteWeb &&
                this.titulo == entidadDeTarifOptBannerVO.titulo &&
                this.desc == entidadDeTarifOptBannerVO.desc &&
                this.textoBtm == entidadDeTarifOptBannerVO.textoBtm &&
                this.img == entidadDeTarifOptBannerVO.img &&
                this.codPagDetalleOfe == entidadDeTarifOptBannerVO.codPagDetalleOfe &&
                this.urlDetallePaq == entidadDeTarifOptBannerVO.urlDetallePaq &&
                this.importeAhorro == entidadDeTarifOptBannerVO.importeAhorro &&
                this.codPdtPtlar == entidadDeTarifOptBannerVO.codPdtPtlar &&
                this.codProducto == entidadDeTarifOptBannerVO.codProducto &&
                this.horDesdeTramo == entidadDeTarifOptBannerVO.horDesdeTramo &&
                this.horHastaTramo == entidadDeTarifOptBannerVO.horHastaTramo &&
                this.imptTotal == entidadDeTarifOptBannerVO.imptTotal &&
                this.impFactuMensu == entidadDeTarifOptBannerVO.impFactuMensu &&
                this.tieneTramos == entidadDeTarifOptBannerVO.tieneTramos &&
                this.listaTramos == entidadDeTarifOptBannerVO.listaTramos
        }
    }

    override fun hashCode(): Int {
        // Hashes the same sixteen fields that equals compares, in the same order, folding from 1
        // with factor 31 and counting 0 for each null.
        return Objects.hash(
            codPaqueteWeb,
            titulo,
            desc,
            textoBtm,
            img,
            codPagDetalleOfe,
            urlDetallePaq,
            importeAhorro,
            codPdtPtlar,
            codProducto,
            horDesdeTramo,
            horHastaTramo,
            imptTotal,
            impFactuMensu,
            tieneTramos,
            listaTramos
        )
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadDeTarifOptBannerVO {\n")
        sb.append("    codPaqueteWeb: ").append(toIndentedString(codPaqueteWeb)).append("\n")
        sb.append("    titulo: ").append(toIndentedString(titulo)).append("\n")
        sb.append("    desc: ").append(toIndentedString(desc)).append("\n")
        sb.append("    textoBtm: ").append(toIndentedString(textoBtm)).append("\n")
        sb.append("    img: ").append(toIndentedString(img)).append("\n")
        sb.append("    codPagDetalleOfe: ").append(toIndentedString(codPagDetalleOfe)).append("\n")
        sb.append("    urlDetallePaq: ").append(toIndentedString(urlDetallePaq)).append("\n")
        // Doubles print through Double.toString, so 10000000.0 shows as 1.0E7 and 12.5 shows as
        // 12.5.
        sb.append("    importeAhorro: ").append(toIndentedString(importeAhorro)).append("\n")
        sb.append("    codPdtPtlar: ").append(toIndentedString(codPdtPtlar)).append("\n")
        sb.append("    codProducto: ").append(toIndentedString(codProducto)).append("\n")
        // Dates print through Date.toString, which renders the instant in the JVM's default time
        // zone, so the same value can read differently on another machine.
        sb.append("    horDesdeTramo: ").append(toIndentedString(horDesdeTramo)).append("\n")
        sb.append("    horHastaTramo: ").append(toIndentedString(horHastaTramo)).append("\n")
        sb.append("    imptTotal: ").append(toIndentedString(imptTotal)).append("\n")
        sb.append("    impFactuMensu: ").append(toIndentedString(impFactuMensu)).append("\n")
        sb.append("    tieneTramos: ").append(toIndentedString(tieneTramos)).append("\n")
        sb.append("    listaTramos: ").append(toIndentedString(listaTramos)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    fun toIndentedString(`object`: Any?): String {
        // Null becomes "null". Otherwise four spaces follow each newline, so "x\ny" becomes "x\n
        // y" and continuation lines sit under the field's label.
        return `object`?.toString()?.replace("\n", "\n    ") ?: "null"
    }
}
