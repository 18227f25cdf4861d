/*
 * Describes one client entry for Gson with seven strings, one Long and seven coded fields typed by
 * nested enums. Each enum keeps its JSON text in value and is bound through @JsonAdapter to its
 * own TypeAdapter. That adapter writes value and reads by exact match, so an unrecognised code
 * deserialises to null instead of failing. equals and hashCode cover all fifteen fields, and
 * toString shows each enum by its JSON text because every enum's toString returns value.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Objects

class EntidadClienteListaVO {

    @SerializedName("codCliente")
    private var codCliente: String? = null

    /**
     * Enum-typed fields like this one are read through the enum's own adapter; a JSON null or an
     * unknown code both leave the field null.
     */
    @SerializedName("indRestringido")
    private var indRestringido: IndRestringido? = null

    @SerializedName("nomCliente")
    private var nomCliente: String? = null

    @SerializedName("indGestionado")
    private var indGestionado: IndGestionado? = null

    @SerializedName("tipPermiso")
    private var tipPermiso: String? = null

    @SerializedName("grupoClaseCli")
    private var grupoClaseCli: GrupoClaseCli? = null

    @SerializedName("grupoMercaComer")
    private var grupoMercaComer: GrupoMercaComer? = null

    @SerializedName("numDniNifCif")
    private var numDniNifCif: String? = null

    @SerializedName("tipDocumento")
    private var tipDocumento: TipDocumento? = null

    @SerializedName("tipClaseCli")
    private var tipClaseCli: TipClaseCli? = null

    @SerializedName("razonSocial")
    private var razonSocial: String? = null

    @SerializedName("tipCliente")
    private var tipCliente: String? = null

    /**
     * Defaults to a fixed non-null string. Gson builds the object through the no-argument
     * constructor, so the default survives when the key is absent. It is replaced with null when
     * the JSON holds an explicit null.
     */
    @SerializedName("fecNacCte")
    private var fecNacCte = "9999-01-01"

    /**
     * Primitive, so an absent key leaves 0 and a JSON null leaves it unchanged; this class never
     * derives it from fecNacCte or the reverse.
     */
    @SerializedName("fecNacCteMillis")
    private var fecNacCteMillis: Long = 0

    @SerializedName("tipMercaComer")
    private var tipMercaComer: TipMercaComer? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        return if (o == null || javaClass != o.javaClass) {
            false
        } else {
            // Enum fields compare by constant identity and fecNacCteMillis by primitive value; all
            // fifteen fields must match for equality.
            val entidadClienteListaVO = o as EntidadClienteListaVO?
            codCliente == entidadClienteListaVO!!.codCliente &&
                    indRestringido == entidadClienteListaVO.indRestringido &&
                    nomCliente == entidadClienteListaVO.nomCliente &&
                    indGestionado == entidadClienteListaVO.indGestionado &&
                    tipPermiso == entidadClienteListaVO.tipPermiso &&
                    grupoClaseCli == entidadClienteListaVO.grupoClaseCli &&
                    grupoMercaComer == entidadClienteListaVO.grupoMercaComer &&
                    numDniNifCif == entidadClienteListaVO.numDniNifCif &&
                    tipDocumento == entidadClienteListaVO.tipDocumento &&
                    tipClaseCli == entidadClienteListaVO.tipClaseCli &&
                    razonSocial == entidadClienteListaVO.razonSocial &&
                    tipCliente == entidadClienteListaVO.tipCliente &&
                    fecNacCte == entidadClienteListaVO.fecNacCte &&
                    fecNacCteMillis == entidadClienteListaVO.fecNacCteMillis &&
                    tipMercaComer == entidadClienteListaVO.tipMercaComer
        }
    }

    override fun hashCode(): Int {
        // Enum.hashCode is identity-based, so equal objects hash alike within one JVM run, but the
        // numbers can differ between runs and should not be persisted.
        return Objects.hash(
            codCliente, indRestringido, nomCliente, indGestionado,
            tipPermiso, grupoClaseCli, grupoMercaComer, numDniNifCif, tipDocumento, tipClaseCli,
            razonSocial, tipCliente, fecNacCte, fecNacCteMillis, tipMercaComer
        )
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("class EntidadClienteListaVO {\n")
        sb.append("    codCliente: ").append(indent(codCliente)).append("\n")
        sb.append("    indRestringido: ").append(indent(indRestringido)).append("\n")
        sb.append("    nomCliente: ").append(indent(nomCliente)).append("\n")
        sb.append("    indGestionado: ").append(indent(indGestionado)).append("\n")
        sb.append("    tipPermiso: ").append(indent(tipPermiso)).append("\n")
        // Enum toString returns value, so a GrupoClaseCli.ORGANISMO prints here as
        // ORGANISMO_OFICIAL, not as its constant name.
        sb.append("    grupoClaseCli: ").append(indent(grupoClaseCli)).append("\n")
        sb.append("    grupoMercaComer: ").append(indent(grupoMercaComer)).append("\n")
        sb.append("    numDniNifCif: ").append(indent(numDniNifCif)).append("\n")
        sb.append("    tipDocumento: ").append(indent(tipDocumento)).append("\n")
        sb.append("    tipClaseCli: ").append(indent(tipClaseCli)).append("\n")
        sb.append("    razonSocial: ").append(indent(razonSocial)).append("\n")
        sb.append("    tipCliente: ").append(indent(tipCliente)).append("\n")
        sb.append("    fecNacCte: ").append(indent(fecNacCte)).append("\n")
        sb.append("    fecNacCteMillis: ").append(indent(fecNacCteMillis)).append("\n")
        sb.append("    tipMercaComer: ").append(indent(tipMercaComer)).append("\n")
        sb.append("}")
        return sb.toString()
    }

    fun indent(o: Any?): String {
        // Nests multi-line values by four spaces; null prints as null.
        return if (o != null) o.toString().replace("\n", "\n    ") else "null"
    }

    /**
     * Eleven codes whose JSON text differs from the constant name (ES_PARTICULAR is
     * CLIENTE_ES_PARTICULAR), so Enum.valueOf cannot map the JSON and the adapter searches by
     * value instead.
     */
    @JsonAdapter(GrupoMercaComer.GrupoMercaComerAdapter::class)
    enum class GrupoMercaComer(val value: String) {

        ES_PARTICULAR("CLIENTE_ES_PARTICULAR"),
        /**
         * The trailing underscore belongs only to the constant name; the JSON text is
         * CLIENTE_ES_GRAN_CUENTA.
         */
        ES_GRAN_CUENTA_("CLIENTE_ES_GRAN_CUENTA"),
        PT_GRAN_CUENTA("CLIENTE_PT_GRAN_CUENTA"),
        PT_PARTICULAR("CLIENTE_PT_PARTICULAR"),
        FR("CLIENTE_FR"),
        ALEMAN("CLIENTE_ALEMAN"),
        OTRO("CLIENTE_OTRO"),
        IT("CLIENTE_IT"),
        IT_TELEM("CLIENTE_IT_TELEM"),
        IT_GESTOR("CLIENTE_IT_GESTOR"),
        IT_PARTICULAR("CLIENTE_IT_PARTICULAR");

        /**
         * Lets string templates and the outer toString show the JSON code rather than the constant
         * name.
         */
        override fun toString(): String {
            return value
        }

        class GrupoMercaComerAdapter : TypeAdapter<GrupoMercaComer>() {
            override fun write(out: JsonWriter, value: GrupoMercaComer?) {
                // With @JsonAdapter's default nullSafe setting, Gson writes JSON null itself and
                // calls this only with a constant; the safe call covers a direct call with null.
                out.value(value?.value)
            }

            // Unknown values map to null
            override fun read(reader: JsonReader): GrupoMercaComer? {
                // JSON null never reaches here because the default nullSafe wrapper returns null
                // first. A number token is returned as text, while a boolean, array or object
                // token makes nextString throw IllegalStateException.
                val raw = reader.nextString()
                // Exact, case-sensitive match in declaration order: "CLIENTE_FR" gives FR,
                // "cliente_fr" gives null; the values are distinct, so at most one constant
                // matches.
                return GrupoMercaComer.entries.firstOrNull { it.value == raw }
            }
        }

        companion object

    }

    /**
     * Six codes; ORGANISMO travels as ORGANISMO_OFICIAL and PARTICULAR_PA_AU_ as PARTICULAR, so
     * the JSON text, not the constant name, is the lookup key.
     */
    @JsonAdapter(GrupoClaseCli.GrupoClaseCliAdapter::class)
    enum class GrupoClaseCli(val value: String) {

        PARTICULAR_PA_AU_("PARTICULAR"),
        PYME("PYME"),
        ORGANISMO("ORGANISMO_OFICIAL"),
        GRAN_CUENTA("GRAN_CUENTA"),
        COMUNIDAD_PROPIETARIOS("COMUNIDAD_PROPIETARIOS"),
        OTROS("OTROS");

        override fun toString(): String {
            return value
        }

        class GrupoClaseCliAdapter : TypeAdapter<GrupoClaseCli>() {
            override fun write(out: JsonWriter, value: GrupoClaseCli?) {
                out.value(value?.value)
            }

            // Unknown values map to null
            override fun read(reader: JsonReader): GrupoClaseCli? {
                val raw = reader.nextString()
                // For example "GRAN_CUENTA" yields GRAN_CUENTA, while "ORGANISMO" matches no value
                // and yields null.
                return GrupoClaseCli.entries.firstOrNull { it.value == raw }
            }
        }

        companion object

    }

    /**
     * Sixteen single letters A to P whose names equal their values; an unlisted letter such as Q
     * still reads as null.
     */
    @JsonAdapter(TipMercaComer.TipMercaComerAdapter::class)
    enum class TipMercaComer(val value: String) {

        A("A"),
        B("B"),
        C("C"),
        D("D"),
        E("E"),
        F("F"),
        G("G"),
        H("H"),
        I("I"),
        J("J"),
        K("K"),
        L("L"),
        M("M"),
        N("N"),
        O("O"),
        P("P");

        override fun toString(): String {
            return value
        }

        class TipMercaComerAdapter : TypeAdapter<TipMercaComer>() {
            override fun write(out: JsonWriter, value: TipMercaComer?) {
                out.value(value?.value)
            }

            // Unknown values map to null
            override fun read(reader: JsonReader): TipMercaComer? {
                val raw = reader.nextString()
                return TipMercaComer.entries.firstOrNull { it.value == raw }
            }
        }

        companion object

    }

    /**
     * Two codes, S and N; any other text, including lowercase s, reads as null, so the field holds
     * S, N or null.
     */
    @JsonAdapter(IndRestringido.IndRestringidoAdapter::class)
    enum class IndRestringido(val value: String) {

        S("S"),
        N("N");

        override fun toString(): String {
            return value
        }

        class IndRestringidoAdapter : TypeAdapter<IndRestringido>() {
            override fun write(out: JsonWriter, value: IndRestringido?) {
                out.value(value?.value)
            }

            // Unknown values map to null
            override fun read(reader: JsonReader): IndRestringido? {
                val raw = reader.nextString()
                // "S" yields S; "Y" or "" yield null rather than an exception.
                return IndRestringido.entries.firstOrNull { it.value == raw }
            }
        }

        companion object

    }

    /**
     * Same S/N codes and null-on-unknown reading as IndRestringido, but a separate type with its
     * own adapter.
     */
    @JsonAdapter(IndGestionado.IndGestionadoAdapter::class)
    enum class IndGestionado(val value: String) {

        S("S"),
        N("N");

        override fun toString(): String {
            return value
        }

        class IndGestionadoAdapter : TypeAdapter<IndGestionado>() {
            override fun write(out: JsonWriter, value: IndGestionado?) {
                out.value(value?.value)
            }

            // Unknown values map to null
            override fun read(reader: JsonReader): IndGestionado? {
                val raw = reader.nextString()
                return IndGestionado.entries.firstOrNull { it.value == raw }
            }
        }

        companion object

    }

    /**
     * Three codes NI, CI and CT, each serialised as its own name.
     */
    @JsonAdapter(TipDocumento.TipDocumentoAdapter::class)
    enum class TipDocumento(val value: String) {

        NI("NI"),
        CI("CI"),
        CT("CT");

        override fun toString(): String {
            return value
        }

        class TipDocumentoAdapter : TypeAdapter<TipDocumento>() {
            override fun write(out: JsonWriter, value: TipDocumento?) {
                out.value(value?.value)
            }

            // Unknown values map to null
            override fun read(reader: JsonReader): TipDocumento? {
                val raw = reader.nextString()
                return TipDocumento.entries.firstOrNull { it.value == raw }
            }
        }

        companion object

    }

    /**
     * Eleven two-letter codes, read by exact value match like the other enums; an unlisted code
     * gives null.
     */
    @JsonAdapter(TipClaseCli.TipClaseCliAdapter::class)
    enum class TipClaseCli(val value: String) {

        NE("NE"),
        AY("AY"),
        OF("OF"),
        PA("PA"),
        AU("AU"),
        AP("AP"),
        SP("SP"),
        RG("RG"),
        DI("DI"),
        CP("CP"),
        IN("IN");

        override fun toString(): String {
            return value
        }

        class TipClaseCliAdapter : TypeAdapter<TipClaseCli>() {
            override fun write(out: JsonWriter, value: TipClaseCli?) {
                out.value(value?.value)
            }

            // Unknown values map to null
            override fun read(reader: JsonReader): TipClaseCli? {
                val raw = reader.nextString()
                // "PA" yields PA; "pa" or "XX" yield null.
                return TipClaseCli.entries.firstOrNull { it.value == raw }
            }
        }

        companion object

    }

}
