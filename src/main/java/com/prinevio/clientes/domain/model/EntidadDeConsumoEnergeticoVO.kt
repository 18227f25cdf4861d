/*
 * Holds one energy-consumption view as a plain value object that Gson fills and writes through the
 * @SerializedName keys on its private fields. It carries the view code, totals and annual means,
 * the period dates, a nested chart object, the next-invoice amount and date, the allowed date
 * bounds, two comparison date ranges and an aggregation-level map. The nested Vista enum uses its
 * own Gson adapter, so it travels as its one-letter string. equals, hashCode and toString all
 * cover the same twenty fields, and toString passes each value through indent so that nested
 * multi-line output lines up.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Objects

/**
 * Has no constructor parameters, so Gson builds it through the default constructor and the field
 * initializers run. Any key missing from the JSON therefore leaves its field at null or false.
 */
class EntidadDeConsumoEnergeticoVO {
    /**
     * Vista
     *
     * Values: A,M,S,D,H
     */
    @JsonAdapter(Vista.VistaTypeAdapter::class)
    enum class Vista(val value: String) {
        /**
         * Each constant's value equals its name, but only value is matched on the wire and in
         * fromValue. Renaming a constant while keeping its value leaves the JSON format unchanged.
         */
        A("A"), M("M"), S("S"), D("D"), H("H");

        /**
         * Returns the wire code rather than the constant name, so string templates and this
         * class's toString print the same letter that Gson writes.
         */
        override fun toString(): String {
            return value
        }

        class VistaTypeAdapter : TypeAdapter<Vista>() {
            /**
             * Writes the bare code as a JSON string, for example M becomes "M".
             */
            override fun write(out: JsonWriter, enumeration: Vista) {
                out.value(enumeration.value)
            }

            /**
             * Takes the token as a string and looks it up with fromValue. An unknown code such as
             * "W" gives null, and the non-null assertion then throws, which aborts parsing of the
             * whole enclosing object.
             */
            override fun read(`in`: JsonReader): Vista {
                return Vista.fromValue(`in`.nextString())!!
            }
        }

        companion object {
            /**
             * Scans the five constants in declaration order and compares exactly and
             * case-sensitively. "m", an empty string or null all return null.
             */
            fun fromValue(value: String?): Vista? {
                for (b in values()) {
                    if (b.value == value) {
                        return b
                    }
                }
                return null
            }
        }
    }

    @SerializedName("vista")
    private var vista: Vista? = null

    @SerializedName("consumoTotal")
    private var consumoTotal: String? = null

    /**
     * Gson fills this from a JSON array of numbers, and the list's own equals decides equality in
     * equals.
     */
    @SerializedName("consumosMediosAnuales")
    private var consumosMediosAnuales: List<Double>? = null

    @SerializedName("fechaDesdePer")
    private var fechaDesdePer: String? = null

    @SerializedName("fechaHastaPer")
    private var fechaHastaPer: String? = null

    @SerializedName("graficoConsumoEnergeticoVO")
    private var graficoConsumoEnergeticoVO: EntidadDeGraficoConsumoEnergeticoVO? = null

    @SerializedName("importeProximaFactura")
    private var importeProximaFactura: String? = null

    @SerializedName("fechaProximaFactura")
    private var fechaProximaFactura: String? = null

    @SerializedName("fechaMinPermitida")
    private var fechaMinPermitida: String? = null

    @SerializedName("fechaMaxPermitida")
    private var fechaMaxPermitida: String? = null

    @SerializedName("txtNoData")
    private var txtNoData: String? = null

    @SerializedName("textoTipoGrafico")
    private var textoTipoGrafico: String? = null

    /**
     * A primitive-backed Boolean with a false default. An absent "indMostrarImporteProxFactura"
     * key reads as false, not null.
     */
    @SerializedName("indMostrarImporteProxFactura")
    private var isIndMostrarImporteProxFactura: Boolean = false

    @SerializedName("fechaDesde1")
    private var fechaDesde1: String? = null

    @SerializedName("fechaHasta1")
    private var fechaHasta1: String? = null

    @SerializedName("fechaDesde2")
    private var fechaDesde2: String? = null

    @SerializedName("fechaHasta2")
    private var fechaHasta2: String? = null

    /**
     * Compared by content in equals and hashCode, so two maps with the same entries in a different
     * order still match.
     */
    @SerializedName("mapNivelAgregacion")
    private var mapNivelAgregacion: Map<String, Boolean>? = null

    @SerializedName("comparativaAgregacion")
    private var comparativaAgregacion: String? = null

    /**
     * Like the other flag, it defaults to false when the key is absent. Note that the JSON key
     * drops the "is" prefix of the property name.
     */
    @SerializedName("hayComparativaAgregacion")
    private var isHayComparativaAgregacion: Boolean = false

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to this one.
     * All twenty fields are then compared with null-tolerant Objects.equals.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val that = o as EntidadDeConsumoEnergeticoVO
        return Objects.equals(vista, that.vista) && Objects.equals(consumoTotal, that.consumoTotal) && Objects.equals(consumosMediosAnuales, that.consumosMediosAnuales) && Objects.equals(fechaDesdePer, that.fechaDesdePer) && Objects.equals(fechaHastaPer, that.fechaHastaPer)
                && Objects.equals(graficoConsumoEnergeticoVO, that.graficoConsumoEnergeticoVO) && Objects.equals(importeProximaFactura, that.importeProximaFactura) && Objects.equals(fechaProximaFactura, that.fechaProximaFactura) && Objects.equals(fechaMinPermitida, that.fechaMinPermitida)
                && Objects.equals(fechaMaxPermitida, that.fechaMaxPermitida) && Objects.equals(txtNoData, that.txtNoData) && Objects.equals(textoTipoGrafico, that.textoTipoGrafico) && Objects.equals(isIndMostrarImporteProxFactura, that.isIndMostrarImporteProxFactura)
                && Objects.equals(fechaDesde1, that.fechaDesde1) && Objects.equals(fechaHasta1, that.fechaHasta1) && Objects.equals(fechaDesde2, that.fechaDesde2) && Objects.equals(fechaHasta2, that.fechaHasta2)
                && Objects.equals(mapNivelAgregacion, that.mapNivelAgregacion) && Objects.equals(comparativaAgregacion, that.comparativaAgregacion) && Objects.equals(isHayComparativaAgregacion, that.isHayComparativaAgregacion)
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects always get equal hashes.
     * Keep this list in step with equals when you add a field.
     */
    override fun hashCode(): Int {
        return Objects.hash(vista, consumoTotal, consumosMediosAnuales,
            fechaDesdePer, fechaHastaPer, graficoConsumoEnergeticoVO,
            importeProximaFactura, fechaProximaFactura, fechaMinPermitida,
            fechaMaxPermitida, txtNoData, textoTipoGrafico,
            isIndMostrarImporteProxFactura, fechaDesde1, fechaHasta1,
            fechaDesde2, fechaHasta2, mapNivelAgregacion,
            comparativaAgregacion, isHayComparativaAgregacion
        )
    }

    /**
     * Labels each field with its JSON key, for example "indMostrarImporteProxFactura" instead of
     * the property name.
     */
    override fun toString(): String {

        return "class EntidadDeConsumoEnergeticoVO {\n" +
                "    vista: ${indent(vista)}\n" +
                "    consumoTotal: ${indent(consumoTotal)}\n" +
                "    consumosMediosAnuales: ${indent(consumosMediosAnuales)}\n" +
                "    fechaDesdePer: ${indent(fechaDesdePer)}\n" +
                "    fechaHastaPer: ${indent(fechaHastaPer)}\n" +
                "    graficoConsumoEnergeticoVO: ${indent(graficoConsumoEnergeticoVO)}\n" +
                "    importeProximaFactura: ${indent(importeProximaFactura)}\n" +
                "    fechaProximaFactura: ${indent(fechaProximaFactura)}\n" +
                "    fechaMinPermitida: ${indent(fechaMinPermitida)}\n" +
                "    fechaMaxPermitida: ${indent(fechaMaxPermitida)}\n" +
                "    txtNoData: ${indent(txtNoData)}\n" +
                "    textoTipoGrafico: ${indent(textoTipoGrafico)}\n" +
                "    indMostrarImporteProxFactura: ${indent(isIndMostrarImporteProxFactura)}\n" +
                "    fechaDesde1: ${indent(fechaDesde1)}\n" +
                "    fechaHasta1: ${indent(fechaHasta1)}\n" +
                "    fechaDesde2: ${indent(fechaDesde2)}\n" +
                "    fechaHasta2: ${indent(fechaHasta2)}\n" +
                "    mapNivelAgregacion: ${indent(mapNivelAgregacion)}\n" +
                "    comparativaAgregacion: ${indent(comparativaAgregacion)}\n" +
                "    hayComparativaAgregacion: ${indent(isHayComparativaAgregacion)}\n" +
                "}"
    }

    /**
     * Returns "null" for a null value. Otherwise it puts four spaces after every line break, so
     * "a\nb" becomes "a\n    b" and a nested object's lines sit under its field label.
     */
    fun indent(o: Any?): String {
        return if (o == null) {
            "null"
        } else o.toString().replace("\n".toRegex(), "\n    ")
    }
}
