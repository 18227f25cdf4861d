/*
 * Holds a client's bank-account details as Gson-mapped fields, with each JSON key bound to one
 * mutable property through @SerializedName. Two nested enums carry "S"/"N" values, and each has
 * its own TypeAdapter that turns the code letter into an entry and back. equals, hashCode and
 * toString all walk the same field list, so a property added to the class has to be added to all
 * three to keep them consistent. toString builds a multi-line dump and passes each value through
 * indentValue so that nested objects printed inside it stay indented under their label.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Objects

/**
 * Gson builds instances through the no-argument constructor, so a key missing from the JSON leaves
 * its property at the initial value, which is null everywhere except isPintarSwiftSel.
 */
class EntidadDeDatosBancarios {
    @SerializedName("numDniNifCifCu")
    var numDniNifCifCu: String? = null

    @SerializedName("codEntidFinan")
    var codEntidFinan: String? = null

    @SerializedName("nomEntidadFinan")
    var nomEntidadFinan: String? = null

    @SerializedName("codSucurEf")
    var codSucurEf: String? = null

    @SerializedName("nomSucursalEf")
    var nomSucursalEf: String? = null

    @SerializedName("numCuentaDomic")
    var numCuentaDomic: String? = null

    @SerializedName("numCuentaDomicEnm")
    var numCuentaDomicEnm: String? = null

    @SerializedName("valDigCntBco")
    var valDigCntBco: String? = null

    @SerializedName("valDigCntCta")
    var valDigCntCta: String? = null

    @SerializedName("codCliente")
    var codCliente: String? = null

    @SerializedName("tipSrSraEmpresaCu")
    var tipSrSraEmpresaCu: String? = null

    @SerializedName("nomTitularCobro")
    var nomTitularCobro: String? = null

    @SerializedName("nomApd1TitCob")
    var nomApd1TitCob: String? = null

    @SerializedName("nomApd2TitCob")
    var nomApd2TitCob: String? = null

    @SerializedName("numPresnnCob")
    var numPresnnCob: Int? = null

    @SerializedName("indPrnCobCli")
    var indPrnCobCli: String? = null

    @SerializedName("tipDcoIdeTitCu")
    var tipDcoIdeTitCu: String? = null

    @SerializedName("descTipDcoIdeTitCu")
    var descTipDcoIdeTitCu: String? = null

    @SerializedName("nomPaisDirCuenta")
    var nomPaisDirCuenta: String? = null

    @SerializedName("dirCtaBcoFormateada")
    var dirCtaBcoFormateada: String? = null

    /**
     * This key holds a single string, while "IBAN" further down holds a list; Gson matches keys
     * case-sensitively, so the two are read and written independently.
     */
    @SerializedName("iban")
    var iban: String? = null

    /**
     * Declared with element type Any?, so Gson fills it with its generic representations (maps,
     * lists, strings, doubles, booleans) rather than typed objects, and equals compares those
     * element by element.
     */
    @SerializedName("listaPaisesSepa")
    var listaPaisesSepa: MutableList<Any?>? = null

    @SerializedName("ibanTexto")
    var ibanTexto: String? = null

    /**
     * Uses YesNoChoice while mismaDireccion uses YesNoFlag; both enums carry the same codes but
     * are separate types, so a value of one cannot be assigned to the other.
     */
    @SerializedName("mismoTitular")
    var mismoTitular: YesNoChoice? = null

    @SerializedName("mismaDireccion")
    var mismaDireccion: YesNoFlag? = null

    @SerializedName("listaTiposIdentificador")
    var listaTiposIdentificador: MutableList<Any?>? = null

    @SerializedName("entAltadireccionVO")
    var entAltadireccionVO: EntidadDeEntAltadireccionVO? = null

    @SerializedName("codPaisSel")
    var codPaisSel: String? = null

    @SerializedName("idDirCtaSel")
    var idDirCtaSel: String? = null

    /**
     * The JSON key begins with an uppercase S while the property does not; the serialized name
     * alone decides which key is read and written.
     */
    @SerializedName("SwiftBic")
    var swiftBic: String? = null

    @SerializedName("nomPaisSel")
    var nomPaisSel: String? = null

    /**
     * Non-nullable with a false default, so an absent key or a JSON null never leaves it null.
     */
    @SerializedName("pintarSwiftSel")
    var isPintarSwiftSel: Boolean = false

    @SerializedName("numCeldaIbanSel")
    var numCeldaIbanSel: Int? = null

    @SerializedName("longIbanSel")
    var longIbanSel: Int? = null

    /**
     * Separate from the lowercase iban string property; only the letter case of the key tells them
     * apart.
     */
    @SerializedName("IBAN")
    var IBAN: MutableList<Any?>? = null

    /**
     * Annotating the enum type makes Gson use this adapter wherever YesNoFlag appears, instead of
     * its default name-based enum handling.
     */
    @JsonAdapter(YesNoFlag.YesNoFlagAdapter::class)
    enum class YesNoFlag(val value: String) {
        S("S"),
        N("N");

        override fun toString(): String = value

        class YesNoFlagAdapter : TypeAdapter<YesNoFlag?>() {
            override fun write(out: JsonWriter, value: YesNoFlag?) {
                // JsonWriter writes a JSON null when given a null string, so a null property
                // round-trips as null rather than being dropped here.
                out.value(value?.value)
            }

            override fun read(input: JsonReader): YesNoFlag? {
                val value = input.nextString()
                // Searches the entries linearly by code; a string that matches no entry, such as
                // "X", yields null instead of an exception.
                return YesNoFlag.entries.firstOrNull { it.value == value }
            }
        }

        companion object
    }

    /**
     * Same codes and adapter logic as YesNoFlag, but a distinct type bound to mismoTitular.
     */
    @JsonAdapter(YesNoChoice.YesNoChoiceAdapter::class)
    enum class YesNoChoice(val value: String) {
        S("S"),
        N("N");

        override fun toString(): String = value

        class YesNoChoiceAdapter : TypeAdapter<YesNoChoice?>() {
            override fun write(out: JsonWriter, value: YesNoChoice?) {
                out.value(value?.value)
            }

            override fun read(input: JsonReader): YesNoChoice? {
                val value = input.nextString()
                return YesNoChoice.entries.firstOrNull { it.value == value }
            }
        }

        companion object
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check means an instance of a subclass never
        // equals an instance of this class.
        if (other == null || javaClass != other.javaClass) return false
        val bancarios = other as EntidadDeDatosBancarios
        // Enum properties are compared by identity, which is enough because each enum entry is a
        // single instance; the lists are compared by their contents in order.
        return numDniNifCifCu == bancarios.numDniNifCifCu &&
            codEntidFinan == bancarios.codEntidFinan &&
            nomEntidadFinan == bancarios.nomEntidadFinan &&
            codSucurEf == bancarios.codSucurEf &&
            nomSucursalEf == bancarios.nomSucursalEf &&
            numCuentaDomic == bancarios.numCuentaDomic &&
            numCuentaDomicEnm == bancarios.numCuentaDomicEnm &&
            valDigCntBco == bancarios.valDigCntBco &&
            valDigCntCta == bancarios.valDigCntCta &&
            codCliente == bancarios.codCliente &&
            tipSrSraEmpresaCu == bancarios.tipSrSraEmpresaCu &&
            nomTitularCobro == bancarios.nomTitularCobro &&
            nomApd1TitCob == bancarios.nomApd1TitCob &&
            nomApd2TitCob == bancarios.nomApd2TitCob &&
            numPresnnCob == bancarios.numPresnnCob &&
            indPrnCobCli == bancarios.indPrnCobCli &&
            tipDcoIdeTitCu == bancarios.tipDcoIdeTitCu &&
            descTipDcoIdeTitCu == bancarios.descTipDcoIdeTitCu &&
            nomPaisDirCuenta == bancarios.nomPaisDirCuenta &&
            dirCtaBcoFormateada == bancarios.dirCtaBcoFormateada &&
            iban == bancarios.iban &&
            listaPaisesSepa == bancarios.listaPaisesSepa &&
            ibanTexto == bancarios.ibanTexto &&
            mismoTitular === bancarios.mismoTitular &&
            mismaDireccion === bancarios.mismaDireccion &&
            listaTiposIdentificador == bancarios.listaTiposIdentificador &&
            entAltadireccionVO == bancarios.entAltadireccionVO &&
            codPaisSel == bancarios.codPaisSel &&
            idDirCtaSel == bancarios.idDirCtaSel &&
            swiftBic == bancarios.swiftBic &&
            nomPaisSel == bancarios.nomPaisSel &&
            isPintarSwiftSel == bancarios.isPintarSwiftSel &&
            numCeldaIbanSel == bancarios.numCeldaIbanSel &&
            longIbanSel == bancarios.longIbanSel &&
            IBAN == bancarios.IBAN
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects get equal hashes; because
     * every field is a var, changing one after the object is placed in a hash-based set or map
     * changes its hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            numDniNifCifCu, codEntidFinan, nomEntidadFinan, codSucurEf, nomSucursalEf,
            numCuentaDomic, numCuentaDomicEnm, valDigCntBco, valDigCntCta, codCliente,
            tipSrSraEmpresaCu, nomTitularCobro, nomApd1TitCob, nomApd2TitCob, numPresnnCob,
            indPrnCobCli, tipDcoIdeTitCu, descTipDcoIdeTitCu, nomPaisDirCuenta, dirCtaBcoFormateada,
            iban, listaPaisesSepa, ibanTexto, mismoTitular, mismaDireccion, listaTiposIdentificador,
            entAltadireccionVO, codPaisSel, idDirCtaSel, swiftBic, nomPaisSel, isPintarSwiftSel,
            numCeldaIbanSel, longIbanSel, IBAN
        )
    }

    /**
     * The label for isPintarSwiftSel is printed without the "is" prefix to match its JSON key;
     * every value goes through indentValue so multi-line nested output stays aligned.
     */
    override fun toString(): String =
        "class EntidadDeDatosBancarios {\n    numDniNifCifCu: ${indentValue(numDniNifCifCu)}\n" +
            "    codEntidFinan: ${indentValue(codEntidFinan)}\n" +
            "    nomEntidadFinan: ${indentValue(nomEntidadFinan)}\n" +
            "    codSucurEf: ${indentValue(codSucurEf)}\n" +
            "    nomSucursalEf: ${indentValue(nomSucursalEf)}\n" +
            "    numCuentaDomic: ${indentValue(numCuentaDomic)}\n" +
            "    numCuentaDomicEnm: ${indentValue(numCuentaDomicEnm)}\n" +
            "    valDigCntBco: ${indentValue(valDigCntBco)}\n" +
            "    valDigCntCta: ${indentValue(valDigCntCta)}\n" +
            "    codCliente: ${indentValue(codCliente)}\n" +
            "    tipSrSraEmpresaCu: ${indentValue(tipSrSraEmpresaCu)}\n" +
            "    nomTitularCobro: ${indentValue(nomTitularCobro)}\n" +
            "    nomApd1TitCob: ${indentValue(nomApd1TitCob)}\n" +
            "    nomApd2TitCob: ${indentValue(nomApd2TitCob)}\n" +
            "    numPresnnCob: ${indentValue(numPresnnCob)}\n" +
            "    indPrnCobCli: ${indentValue(indPrnCobCli)}\n" +
            "    tipDcoIdeTitCu: ${indentValue(tipDcoIdeTitCu)}\n" +
            "    descTipDcoIdeTitCu: ${indentValue(descTipDcoIdeTitCu)}\n" +
            "    nomPaisDirCuenta: ${indentValue(nomPaisDirCuenta)}\n" +
            "    dirCtaBcoFormateada: ${indentValue(dirCtaBcoFormateada)}\n" +
            "    iban: ${indentValue(iban)}\n" +
            "    listaPaisesSepa: ${indentValue(listaPaisesSepa)}\n" +
            "    ibanTexto: ${indentValue(ibanTexto)}\n" +
            "    mismoTitular: ${indentValue(mismoTitular)}\n" +
            "    mismaDireccion: ${indentValue(mismaDireccion)}\n" +
            "    listaTiposIdentificador: ${indentValue(listaTiposIdentificador)}\n" +
            "    entAltadireccionVO: ${indentValue(entAltadireccionVO)}\n" +
            "    codPaisSel: ${indentValue(codPaisSel)}\n" +
            "    idDirCtaSel: ${indentValue(idDirCtaSel)}\n" +
            "    swiftBic: ${indentValue(swiftBic)}\n" +
            "    nomPaisSel: ${indentValue(nomPaisSel)}\n" +
            "    pintarSwiftSel: ${indentValue(isPintarSwiftSel)}\n" +
            "    numCeldaIbanSel: ${indentValue(numCeldaIbanSel)}\n" +
            "    longIbanSel: ${indentValue(longIbanSel)}\n" +
            "    IBAN: ${indentValue(IBAN)}\n}"

    /**
     * Returns "null" for a null input; otherwise it adds four spaces after each line break, so
     * "a\nb" becomes "a\n    b" and the first line is left unindented.
     */
    fun indentValue(o: Any?): String = o?.let {
        it.toString().replace("\n", "\n    ")
    } ?: "null"
}
