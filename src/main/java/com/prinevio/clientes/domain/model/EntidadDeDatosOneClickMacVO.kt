/*
 * Holds one large JSON payload as a flat set of nullable fields that Gson fills by reflection,
 * matching each field to its @SerializedName key, with nested JSON objects typed as other model
 * classes. The class declares no accessors or setters, so nothing in it writes the fields after
 * construction; Gson populates them while building the instance. toString, equals and hashCode
 * each walk the same 49 fields in the same order. Adding, removing or renaming a field means
 * editing all three together, or equal instances could hash differently and the text dump would go
 * stale.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * Extends EmptyModel, but toString, equals and hashCode below never call the superclass, so any
 * state EmptyModel holds takes no part in the text dump, equality or hashing of this class.
 */
class EntidadDeDatosOneClickMacVO : EmptyModel() {

    /**
     * This is the only field initialised to a non-null value. Gson builds the instance through the
     * no-argument constructor, which runs this initialiser, so a payload without the key leaves an
     * empty string here. A key that is present with an explicit JSON null overwrites it with null.
     */
    @SerializedName("fechaNacimiento")
    private var fechaNacimiento: String? = ""

    /**
     * Gson reads the declared generic type, so each element is deserialised into EntidadDeCNAEVO.
     * List equality in equals is order-sensitive, so the same entries in a different order make
     * two instances unequal.
     */
    @SerializedName("listaCnae")
    private var listaCnae: List<EntidadDeCNAEVO>? = null

    @SerializedName("listaCnaeNegocios")
    private var listaCnaeNegocios: List<EntidadDeCNAEVO>? = null

    /**
     * A single nested object beside the two lists. Nothing in this class checks that it matches an
     * entry of either list, so it can hold any CNAE value or none.
     */
    @SerializedName("cnaeSeleccionado")
    private var cnaeSeleccionado: EntidadDeCNAEVO? = null

    /**
     * The flag is kept as raw text and this class never interprets it. The other flag-style String
     * fields are held the same way.
     */
    @SerializedName("indBloquearCNAE")
    private var indBloquearCNAE: String? = null

    /**
     * The element type is Any, so Gson fills this list with its generic representations: JSON
     * objects become maps, arrays become lists, numbers become Double and strings stay String.
     * equals and hashCode therefore compare those generic structures rather than typed objects.
     */
    @SerializedName("tiposDocumentosHogar")
    private var tiposDocumentosHogar: List<Any>? = null

    @SerializedName("tiposDocumentosNegocio")
    private var tiposDocumentosNegocio: List<Any>? = null

    /**
     * Like the CNAE pair above, this holds a list together with a separately deserialised selected
     * entry. The two are compared independently in equals.
     */
    @SerializedName("listaProveedores")
    private var listaProveedores: List<EntidadDeDistribuidorasEle>? = null

    @SerializedName("proveedorSelec")
    private var proveedorSelec: EntidadDeDistribuidorasEle? = null

    @SerializedName("indBloquearProveedor")
    private var indBloquearProveedor: String? = null

    /**
     * The JSON key comes from the annotation, not the property name. The property can be renamed
     * in code without touching the payload, but changing the annotation string changes which key
     * Gson reads and writes.
     */
    @SerializedName("getliteralTramos")
    private var getliteralTramos: String? = null

    @SerializedName("efvAdicional")
    private var efvAdicional: List<Any>? = null

    /**
     * Nested model fields are compared and hashed through their own equals and hashCode, so
     * equality at this level reaches only as deep as those classes define it.
     */
    @SerializedName("datosCliente")
    private var datosCliente: EntidadDeDatosPaso1VO? = null

    @SerializedName("indBloquearCliente")
    private var indBloquearCliente: String? = null

    @SerializedName("indMultiCliente")
    private var indMultiCliente: String? = null

    /**
     * The list and the single ctaBancaria below are independent fields. An account present in one
     * is not looked up or checked against the other.
     */
    @SerializedName("listaCtasBancarias")
    private var listaCtasBancarias: List<EntidadDeDatosCuentaBancariasVO>? = null

    @SerializedName("ctaBancaria")
    private var ctaBancaria: EntidadDeDatosCuentaBancariasVO? = null

    @SerializedName("indBloquearCtaBancaria")
    private var indBloquearCtaBancaria: String? = null

    @SerializedName("indRobinson")
    private var indRobinson: String? = null

    @SerializedName("indRobinsonElec")
    private var indRobinsonElec: String? = null

    @SerializedName("checkCCGG")
    private var checkCCGG: String? = null

    @SerializedName("infoPaqueteWeb")
    private var infoPaqueteWeb: EntidadDeTarifOptBannerVO? = null

    @SerializedName("infoTarifOpt")
    private var infoTarifOpt: EntidadDeTarifOptBannerVO? = null

    @SerializedName("datosCorrespondencia")
    private var datosCorrespondencia: EntidadDeDatosPaso3VO? = null

    @SerializedName("codCliente")
    private var codCliente: String? = null

    /**
     * This is declared Int? rather than String, so Gson reads it as a JSON int. A fractional or
     * out-of-range number makes the whole parse fail instead of leaving this field null, while a
     * missing key or an explicit null leaves it null.
     */
    @SerializedName("codRecepSumin")
    private var codRecepSumin: Int? = null

    @SerializedName("codPS")
    private var codPS: Int? = null

    @SerializedName("codContrato")
    private var codContrato: Int? = null

    @SerializedName("cupsEntrada")
    private var cupsEntrada: String? = null

    @SerializedName("idDireccion")
    private var idDireccion: String? = null

    @SerializedName("datosSuministro")
    private var datosSuministro: EntidadDeDatosSuministroVO? = null

    @SerializedName("indBloquearRefCatastral")
    private var indBloquearRefCatastral: String? = null

    @SerializedName("infoTokenSMS")
    private var infoTokenSMS: EntidadDeDatosTokenVO? = null

    @SerializedName("codigoPINsms")
    private var codigoPINsms: String? = null

    @SerializedName("indHoneypot")
    private var indHoneypot: String? = null

    @SerializedName("datosTramosPersonalizados")
    private var datosTramosPersonalizados: EntidadDeDatosPaso42VO? = null

    @SerializedName("indCuentaValidada")
    private var indCuentaValidada: String? = null

    @SerializedName("indConfCambioCond")
    private var indConfCambioCond: String? = null

    @SerializedName("indConfDPG")
    private var indConfDPG: String? = null

    @SerializedName("indConsentimiento01")
    private var indConsentimiento01: String? = null

    @SerializedName("indConsentimiento02")
    private var indConsentimiento02: String? = null

    @SerializedName("indConsentimiento03")
    private var indConsentimiento03: String? = null

    @SerializedName("indConsentimiento04")
    private var indConsentimiento04: String? = null

    /**
     * Its EntidadDeDatosPadrinoVO value prints across several lines, which is the case the indent
     * helper exists for in toString below.
     */
    @SerializedName("datosPadrino")
    private var datosPadrino: EntidadDeDatosPadrinoVO? = null

    @SerializedName("mensajeCabecera")
    private var mensajeCabecera: String? = null

    @SerializedName("mensajeCuotaBanco")
    private var mensajeCuotaBanco: String? = null

    /**
     * Uses the same Int parsing as the other numeric codes, so a non-integral JSON value here also
     * aborts deserialisation of the whole payload.
     */
    @SerializedName("ideSsnOneClick")
    private var ideSsnOneClick: Int? = null

    @SerializedName("mensajeMantenerCF")
    private var mensajeMantenerCF: String? = null

    /**
     * This is the last field, and every method below ends with it. A new field appended after it
     * must be added at the end of toString, equals and hashCode as well.
     */
    @SerializedName("listaPrefijosMovil")
    private var listaPrefijosMovil: List<Any>? = null

    /**
     * Builds a multi-line dump with one "name: value" line per field, in declaration order. Each
     * value passes through indent, so a nested multi-line toString has every line after its first
     * shifted four more spaces. For example, datosPadrino's "class EntidadDeDatosPadrinoVO {\n
     * tiposDocumentos: null\n}" comes out with its field line at eight spaces and its closing
     * brace at four, lined up under this field's name. Null values print as the text null.
     */
    override fun toString() =
        "class EntidadDeDatosOneClickMacVO {\n" +
                "    fechaNacimiento: ${indent(fechaNacimiento)}\n" +
                "    listaCnae: ${indent(listaCnae)}\n" +
                "    listaCnaeNegocios: ${indent(listaCnaeNegocios)}\n" +
                "    cnaeSeleccionado: ${indent(cnaeSeleccionado)}\n" +
                "    indBloquearCNAE: ${indent(indBloquearCNAE)}\n" +
                "    tiposDocumentosHogar: ${indent(tiposDocumentosHogar)}\n" +
                "    tiposDocumentosNegocio: ${indent(tiposDocumentosNegocio)}\n" +
                "    listaProveedores: ${indent(listaProveedores)}\n" +
                "    proveedorSelec: ${indent(proveedorSelec)}\n" +
                "    indBloquearProveedor: ${indent(indBloquearProveedor)}\n" +
                "    getliteralTramos: ${indent(getliteralTramos)}\n" +
                "    efvAdicional: ${indent(efvAdicional)}\n" +
                "    datosCliente: ${indent(datosCliente)}\n" +
                "    indBloquearCliente: ${indent(indBloquearCliente)}\n" +
                "    indMultiCliente: ${indent(indMultiCliente)}\n" +
                "    listaCtasBancarias: ${indent(listaCtasBancarias)}\n" +
                "    ctaBancaria: ${indent(ctaBancaria)}\n" +
                "    indBloquearCtaBancaria: ${indent(indBloquearCtaBancaria)}\n" +
                "    indRobinson: ${indent(indRobinson)}\n" +
                "    indRobinsonElec: ${indent(indRobinsonElec)}\n" +
                "    checkCCGG: ${indent(checkCCGG)}\n" +
                "    infoPaqueteWeb: ${indent(infoPaqueteWeb)}\n" +
                "    infoTarifOpt: ${indent(infoTarifOpt)}\n" +
                "    datosCorrespondencia: ${indent(datosCorrespondencia)}\n" +
                "    codCliente: ${indent(codCliente)}\n" +
                "    codRecepSumin: ${indent(codRecepSumin)}\n" +
                "    codPS: ${indent(codPS)}\n" +
                "    codContrato: ${indent(codContrato)}\n" +
                "    cupsEntrada: ${indent(cupsEntrada)}\n" +
                "    idDireccion: ${indent(idDireccion)}\n" +
                "    datosSuministro: ${indent(datosSuministro)}\n" +
                "    indBloquearRefCatastral: ${indent(indBloquearRefCatastral)}\n" +
                "    infoTokenSMS: ${indent(infoTokenSMS)}\n" +
                "    codigoPINsms: ${indent(codigoPINsms)}\n" +
                "    indHoneypot: ${indent(indHoneypot)}\n" +
                "    datosTramosPersonalizados: ${indent(datosTramosPersonalizados)}\n" +
                "    indCuentaValidada: ${indent(indCuentaValidada)}\n" +
                "    indConfCambioCond: ${indent(indConfCambioCond)}\n" +
                "    indConfDPG: ${indent(indConfDPG)}\n" +
                "    indConsentimiento01: ${indent(indConsentimiento01)}\n" +
                "    indConsentimiento02: ${indent(indConsentimiento02)}\n" +
                "    indConsentimiento03: ${indent(indConsentimiento03)}\n" +
                "    indConsentimiento04: ${indent(indConsentimiento04)}\n" +
                "    datosPadrino: ${indent(datosPadrino)}\n" +
                "    mensajeCabecera: ${indent(mensajeCabecera)}\n" +
                "    mensajeCuotaBanco: ${indent(mensajeCuotaBanco)}\n" +
                "    ideSsnOneClick: ${indent(ideSsnOneClick)}\n" +
                "    mensajeMantenerCF: ${indent(mensajeMantenerCF)}\n" +
                "    listaPrefijosMovil: ${indent(listaPrefijosMovil)}\n" +
                "}"

    // Indents nested multi-line values so they line up inside toString()
    fun indent(o: Any?) = o?.toString()?.replace("\n", "\n    ") ?: "null"

    /**
     * Value equality over all 49 fields, with no reference to identity or to the superclass beyond
     * the checks below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes instead of using an is-check, so an instance of a
        // subclass never equals an instance of this class. This keeps equals symmetric.
        if (other == null || javaClass != other.javaClass) return false
        return this.let {
            // The cast cannot fail, because the class check above has already passed. The local
            // named other shadows the parameter as its typed view.
            val other = other as EntidadDeDatosOneClickMacVO
            // Kotlin's == on nullable values is null-safe: two nulls are equal, null against a
            // value is unequal, and otherwise it delegates to equals. The && chain stops at the
            // first field that differs.
            fechaNacimiento == other.fechaNacimiento &&
                    listaCnae == other.listaCnae &&
                    listaCnaeNegocios == other.listaCnaeNegocios &&
                    cnaeSeleccionado == other.cnaeSeleccionado &&
                    indBloquearCNAE == other.indBloquearCNAE &&
                    tiposDocumentosHogar == other.tiposDocumentosHogar &&
                    tiposDocumentosNegocio == other.tiposDocumentosNegocio &&
                    listaProveedores == other.listaProveedores &&
                    proveedorSelec == other.proveedorSelec &&
                    indBloquearProveedor == other.indBloquearProveedor &&
                    getliteralTramos == other.getliteralTramos &&
                    efvAdicional == other.efvAdicional &&
                    datosCliente == other.datosCliente &&
                    indBloquearCliente == other.indBloquearCliente &&
                    indMultiCliente == other.indMultiCliente &&
                    listaCtasBancarias == other.listaCtasBancarias &&
                    ctaBancaria == other.ctaBancaria &&
                    indBloquearCtaBancaria == other.indBloquearCtaBancaria &&
                    indRobinson == other.indRobinson &&
                    indRobinsonElec == other.indRobinsonElec &&
                    checkCCGG == other.checkCCGG &&
                    infoPaqueteWeb == other.infoPaqueteWeb &&
                    infoTarifOpt == other.infoTarifOpt &&
                    datosCorrespondencia == other.datosCorrespondencia &&
                    codCliente == other.codCliente &&
                    codRecepSumin == other.codRecepSumin &&
                    codPS == other.codPS &&
                    codContrato == other.codContrato &&
                    cupsEntrada == other.cupsEntrada &&
                    idDireccion == other.idDireccion &&
                    datosSuministro == other.datosSuministro &&
                    indBloquearRefCatastral == other.indBloquearRefCatastral &&
                    infoTokenSMS == other.infoTokenSMS &&
                    codigoPINsms == other.codigoPINsms &&
                    indHoneypot == other.indHoneypot &&
                    datosTramosPersonalizados == other.datosTramosPersonalizados &&
                    indCuentaValidada == other.indCuentaValidada &&
                    indConfCambioCond == other.indConfCambioCond &&
                    indConfDPG == other.indConfDPG &&
                    indConsentimiento01 == other.indConsentimiento01 &&
                    indConsentimiento02 == other.indConsentimiento02 &&
                    indConsentimiento03 == other.indConsentimiento03 &&
                    indConsentimiento04 == other.indConsentimiento04 &&
                    datosPadrino == other.datosPadrino &&
                    mensajeCabecera == other.mensajeCabecera &&
                    mensajeCuotaBanco == other.mensajeCuotaBanco &&
                    ideSsnOneClick == other.ideSsnOneClick &&
                    mensajeMantenerCF == other.mensajeMantenerCF &&
                    listaPrefijosMovil == other.listaPrefijosMovil
        }
    }

    /**
     * Calls Objects.hash over the same fields as equals, so equal instances always get the same
     * hash. The hash starts at 1 and folds in each field as 31 times the running value plus the
     * field's hash, with null counting as 0. Two fields holding "" and null would give 31 * (31 *
     * 1 + 0) + 0 = 961. Integer overflow simply wraps.
     */
    override fun hashCode() =
        Objects.hash(
            fechaNacimiento,
            listaCnae,
            listaCnaeNegocios,
            cnaeSeleccionado,
            indBloquearCNAE,
            tiposDocumentosHogar,
            tiposDocumentosNegocio,
            listaProveedores,
            proveedorSelec,
            indBloquearProveedor,
            getliteralTramos,
            efvAdicional,
            datosCliente,
            indBloquearCliente,
            indMultiCliente,
            listaCtasBancarias,
            ctaBancaria,
            indBloquearCtaBancaria,
            indRobinson,
            indRobinsonElec,
            checkCCGG,
            infoPaqueteWeb,
            infoTarifOpt,
            datosCorrespondencia,
            codCliente,
            codRecepSumin,
            codPS,
            codContrato,
            cupsEntrada,
            idDireccion,
            datosSuministro,
            indBloquearRefCatastral,
            infoTokenSMS,
            codigoPINsms,
            indHoneypot,
            datosTramosPersonalizados,
            indCuentaValidada,
            indConfCambioCond,
            indConfDPG,
            indConsentimiento01,
            indConsentimiento02,
            indConsentimiento03,
            indConsentimiento04,
            datosPadrino,
            mensajeCabecera,
            mensajeCuotaBanco,
            ideSsnOneClick,
            mensajeMantenerCF,
            listaPrefijosMovil
        )
}
