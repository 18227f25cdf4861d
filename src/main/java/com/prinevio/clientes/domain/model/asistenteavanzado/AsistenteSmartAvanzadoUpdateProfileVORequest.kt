/*
 * Holds a profile-update request as a mutable bag of nullable fields, where each Kotlin property
 * is tied by a Gson SerializedName to a JSON key spelled as shown, so Gson reads and writes those
 * keys rather than the property names. Only codContrato lacks a default, so callers must pass it,
 * though it may be null; everything else starts as null. The hand-written equals and hashCode both
 * cover all 38 properties, so two requests are equal only when every field matches. toString lists
 * the same fields in the same order, routing each value through indent.
 */
package com.prinevio.clientes.domain.model.asistenteavanzado

import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * @param codContrato Contract code
 */
data class AsistenteSmartAvanzadoUpdateProfileVORequest(

    @SerializedName("codContrato")
    var codContrato: String?,

    @SerializedName("tpcode")
    var tpcode: String? = null,

    @SerializedName("tpuser")
    var tpuser: String? = null,

    @SerializedName("EMAIL")
    var eMAIL: String? = null,

    @SerializedName("PHONE_NUMBER")
    var pHONENUMBER: Number? = null,

    @SerializedName("FIRST_NAME")
    var fIRSTNAME: String? = null,

    @SerializedName("FIRST_SURNAME")
    var fIRSTSURNAME: String? = null,

    @SerializedName("SECOND_SURNAME")
    var sECONDSURNAME: String? = null,

    @SerializedName("HOUSE_TYPE")
    var hOUSETYPE: String? = null,

    @SerializedName("HOUSE_SIZE")
    var hOUSESIZE: Int? = null,

    @SerializedName("ZIPCODE")
    var zIPCODE: Int? = null,

    @SerializedName("COOKING_TYPE")
    var cOOKINGTYPE: String? = null,

    @SerializedName("HEATING_TYPE")
    var hEATINGTYPE: String? = null,

    @SerializedName("AC_TYPE")
    var aCTYPE: String? = null,

    @SerializedName("HOT_WATER_TYPE")
    var hOTWATERTYPE: String? = null,

    @SerializedName("PEOPLE")
    var pEOPLE: Int? = null,

    @SerializedName("BEDROOMS")
    var bEDROOMS: Int? = null,

    @SerializedName("CLIMACONTROL")
    var isCLIMACONTROL: Boolean? = null,

    @SerializedName("SOLAR_PANELS")
    var isSOLARPANELS: Boolean? = null,

    @SerializedName("SOLAR_INSTALLATION")
    var sOLARINSTALLATION: Number? = null,

    @SerializedName("PREFTEMPLOW")
    var pREFTEMPLOW: Int? = null,

    @SerializedName("PREFTEMPHIGH")
    var pREFTEMPHIGH: Int? = null,

    @SerializedName("EVCONTROL")
    var isEVCONTROL: Boolean? = null,

    @SerializedName("EV_SERIAL")
    var eVSERIAL: Int? = null,

    @SerializedName("EV_JWT")
    var eVJWT: String? = null,

    @SerializedName("EV_key")
    var evKey: String? = null,

    @SerializedName("EV_qty")
    var evQty: Int? = null,

    @SerializedName("SENSIKEY")
    var sENSIKEY: String? = null,

    @SerializedName("VACATION_MODE")
    var isVACATIONMODE: Boolean? = null,

    @SerializedName("MIRUBEE_BUILDING_ID")
    var mIRUBEEBUILDINGID: Int? = null,

    @SerializedName("MIRUBEE_METER_ID")
    var mIRUBEEMETERID: Int? = null,

    @SerializedName("FULLCHARGETIME_HOUR")
    var fULLCHARGETIMEHOUR: Int? = null,

    @SerializedName("FULLCHARGETIME_MINUTES")
    var fULLCHARGETIMEMINUTES: Int? = null,

    @SerializedName("WH_Control_optn")
    var isWhControlOptn: Boolean? = null,

    @SerializedName("CONTRACTED_POWER")
    var cONTRACTEDPOWER: Number? = null,

    @SerializedName("AUTONOMOUS")
    var isAUTONOMOUS: Boolean? = null,

    @SerializedName("Plug_device_id")
    var plugDeviceId: String? = null,

    @SerializedName("Plug_key")
    var plugKey: String? = null
) {
    // Replaces the data-class equality with an explicit field-by-field comparison. It must stay in
    // step with hashCode: a property added to the constructor but left out here would make
    // equal-looking requests compare unequal, or the reverse.
    override fun equals(other: Any?): Boolean {
        // Checking identity first returns true at once when an object is compared with itself,
        // before any field is read.
        if (this === other) {
            return true
        }
        // Requires the exact same runtime class rather than an instanceof test, so null or any
        // object of another class yields false before the cast below.
        if (other == null || AsistenteSmartAvanzadoUpdateProfileVORequest::class.java != other.javaClass) {
            return false
        }
        // This cast cannot fail because the class check above has passed, and it lets the later
        // comparisons read other's properties directly.
        other as AsistenteSmartAvanzadoUpdateProfileVORequest
        // Each comparison uses Kotlin ==, which is null-safe: two nulls count as equal, and null
        // against a value counts as unequal. The Number fields rely on the boxed type's own
        // equals, so an Int 5 and a Double 5.0 in pHONENUMBER do not match.
        return codContrato == other.codContrato &&
            aCTYPE == other.aCTYPE &&
            isAUTONOMOUS == other.isAUTONOMOUS &&
            bEDROOMS == other.bEDROOMS &&
            isCLIMACONTROL == other.isCLIMACONTROL &&
            cONTRACTEDPOWER == other.cONTRACTEDPOWER &&
            cOOKINGTYPE == other.cOOKINGTYPE &&
            eMAIL == other.eMAIL &&
            isEVCONTROL == other.isEVCONTROL &&
            eVJWT == other.eVJWT &&
            eVSERIAL == other.eVSERIAL &&
            evKey == other.evKey &&
            evQty == other.evQty &&
            fIRSTNAME == other.fIRSTNAME &&
            fIRSTSURNAME == other.fIRSTSURNAME &&
            sECONDSURNAME == other.sECONDSURNAME &&
            fULLCHARGETIMEHOUR == other.fULLCHARGETIMEHOUR &&
            fULLCHARGETIMEMINUTES == other.fULLCHARGETIMEMINUTES &&
            hEATINGTYPE == other.hEATINGTYPE &&
            hOTWATERTYPE == other.hOTWATERTYPE &&
            hOUSESIZE == other.hOUSESIZE &&
            hOUSETYPE == other.hOUSETYPE &&
            mIRUBEEBUILDINGID == other.mIRUBEEBUILDINGID &&
            mIRUBEEMETERID == other.mIRUBEEMETERID &&
            pEOPLE == other.pEOPLE &&
            pHONENUMBER == other.pHONENUMBER &&
            pREFTEMPHIGH == other.pREFTEMPHIGH &&
            pREFTEMPLOW == other.pREFTEMPLOW &&
            plugDeviceId == other.plugDeviceId &&
            plugKey == other.plugKey &&
            sENSIKEY == other.sENSIKEY &&
            sOLARINSTALLATION == other.sOLARINSTALLATION &&
            isSOLARPANELS == other.isSOLARPANELS &&
            isVACATIONMODE == other.isVACATIONMODE &&
            isWhControlOptn == other.isWhControlOptn &&
            zIPCODE == other.zIPCODE &&
            tpcode == other.tpcode &&
            tpuser == other.tpuser
    }

    // Hashes the same 38 properties that equals compares, so equal requests always give equal
    // hashes. All fields are vars, so changing one after storing the object in a hash-based set or
    // map changes its hash.
    override fun hashCode(): Int = Objects.hash(
        codContrato,
        aCTYPE,
        isAUTONOMOUS,
        bEDROOMS,
        isCLIMACONTROL,
        cONTRACTEDPOWER,
        cOOKINGTYPE,
        eMAIL,
        isEVCONTROL,
        eVJWT,
        eVSERIAL,
        evKey,
        evQty,
        fIRSTNAME,
        fIRSTSURNAME,
        sECONDSURNAME,
        fULLCHARGETIMEHOUR,
        fULLCHARGETIMEMINUTES,
        hEATINGTYPE,
        hOTWATERTYPE,
        hOUSESIZE,
        hOUSETYPE,
        mIRUBEEBUILDINGID,
        mIRUBEEMETERID,
        pEOPLE,
        pHONENUMBER,
        pREFTEMPHIGH,
        pREFTEMPLOW,
        plugDeviceId,
        plugKey,
        sENSIKEY,
        sOLARINSTALLATION,
        isSOLARPANELS,
        isVACATIONMODE,
        isWhControlOptn,
        zIPCODE,
        tpcode,
        tpuser
    )

    // Builds a multi-line dump with one field per line, in the same order as equals rather than
    // declaration order. Most labels are the JSON keys, but a few use the property spelling, such
    // as evKey, plugDeviceId and whControlOptn. Every value goes through indent so that a
    // multi-line nested value stays aligned under its label.
    override fun toString() : String = "class AsistenteSmartAvanzadoUpdateProfileVORequest {\n" +
        "    codContrato: ${indent(this.codContrato)}\n" +
        "    AC_TYPE: ${indent(this.aCTYPE)}\n" +
        "    AUTONOMOUS: ${indent(this.isAUTONOMOUS)}\n" +
        "    BEDROOMS: ${indent(this.bEDROOMS)}\n" +
        "    CLIMACONTROL: ${indent(this.isCLIMACONTROL)}\n" +
        "    CONTRACTED_POWER: ${indent(this.cONTRACTEDPOWER)}\n" +
        "    COOKING_TYPE: ${indent(this.cOOKINGTYPE)}\n" +
        "    EMAIL: ${indent(this.eMAIL)}\n" +
        "    EVCONTROL: ${indent(this.isEVCONTROL)}\n" +
        "    EV_JWT: ${indent(this.eVJWT)}\n" +
        "    EV_SERIAL: ${indent(this.eVSERIAL)}\n" +
        "    evKey: ${indent(this.evKey)}\n" +
        "    evQty: ${indent(this.evQty)}\n" +
        "    FIRST_NAME: ${indent(this.fIRSTNAME)}\n" +
        "    FIRST_SURNAME: ${indent(this.fIRSTSURNAME)}\n" +
        "    SECOND_SURNAME: ${indent(this.sECONDSURNAME)}\n" +
        "    FULLCHARGETIME_HOUR: ${indent(this.fULLCHARGETIMEHOUR)}\n" +
        "    FULLCHARGETIME_MINUTES: ${indent(this.fULLCHARGETIMEMINUTES)}\n" +
        "    HEATING_TYPE: ${indent(this.hEATINGTYPE)}\n" +
        "    HOT_WATER_TYPE: ${indent(this.hOTWATERTYPE)}\n" +
        "    HOUSE_SIZE: ${indent(this.hOUSESIZE)}\n" +
        "    HOUSE_TYPE: ${indent(this.hOUSETYPE)}\n" +
        "    MIRUBEE_BUILDING_ID: ${indent(this.mIRUBEEBUILDINGID)}\n" +
        "    MIRUBEE_METER_ID: ${indent(this.mIRUBEEMETERID)}\n" +
        "    PEOPLE: ${indent(this.pEOPLE)}\n" +
        "    PHONE_NUMBER: ${indent(this.pHONENUMBER)}\n" +
        "    PREFTEMPHIGH: ${indent(this.pREFTEMPHIGH)}\n" +
        "    PREFTEMPLOW: ${indent(this.pREFTEMPLOW)}\n" +
        "    plugDeviceId: ${indent(this.plugDeviceId)}\n" +
        "    plugKey: ${indent(this.plugKey)}\n" +
        "    SENSIKEY: ${indent(this.sENSIKEY)}\n" +
        "    SOLAR_INSTALLATION: ${indent(this.sOLARINSTALLATION)}\n" +
        "    SOLAR_PANELS: ${indent(this.isSOLARPANELS)}\n" +
        "    VACATION_MODE: ${indent(this.isVACATIONMODE)}\n" +
        "    whControlOptn: ${indent(this.isWhControlOptn)}\n" +
        "    ZIPCODE: ${indent(this.zIPCODE)}\n" +
        "    tpcode: ${indent(this.tpcode)}\n" +
        "    tpuser: ${indent(this.tpuser)}\n" +
        "}"

    /**
    * Converts the given object to a string, indenting every line after the first by four spaces.
    * @param o the object to indent
    * @return the indented string, or "null" for a null object
    */
    fun indent(o: Any?): String {
        // A null field is printed as the text null instead of calling toString on it.
        if (o == null) {
            return "null"
        }
            // Only line feeds are rewritten, each becoming a line feed plus four spaces. For
            // example, a value whose toString is a, newline, b becomes a, newline, four spaces, b.
            // A value with no line feed comes back unchanged.
            return o.toString().replace("\n", "\n    ")
    }
}
