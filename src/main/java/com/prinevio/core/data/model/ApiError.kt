/*
 * Holds error details sent by the backend, in a Serializable form. Each constructor fills only its
 * own subset of fields and leaves the others null, so readers must check which fields are present.
 * ErrorCode maps the backend's error strings to constants through Gson's SerializedName, which
 * fills errorCode when a response is parsed.
 */
package com.prinevio.core.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ApiError : Serializable {
    /**
     * Every field is nullable and starts as null; which ones hold values depends on the
     * constructor used or on the fields present in the parsed JSON.
     */
    var errorCode: ErrorCode? = null
    var message: String? = null
    var saldoMinimoRecargaInterop: Double? = null
    var error: String? = null
    var loginError: Int? = null
    var customerErrorHeader: Int? = null
    var code: String? = null

    /**
     * This constructor and the next both take a nullable first argument and a String?. Passing a
     * bare null literal as the first argument matches both, and Kotlin reports the call as
     * ambiguous, so callers need a typed value.
     */
    constructor(errorCode: ErrorCode?, message: String?) {
        this.errorCode = errorCode
        this.message = message
    }

    constructor(code: String?, message: String?) {
        this.code = code
        this.message = message
    }

    /**
     * This is the only constructor that sets saldoMinimoRecargaInterop; it also sets errorCode and
     * message.
     */
    constructor(errorCode: ErrorCode?, message: String?, saldoMinimoRecargaInterop: Double?) {
        this.errorCode = errorCode
        this.message = message
        this.saldoMinimoRecargaInterop = saldoMinimoRecargaInterop
    }

    /**
     * This constructor sets only error, loginError and customerErrorHeader; message, errorCode and
     * code stay null.
     */
    constructor(error: String?, loginError: Int?, customerErrorHeader: Int?) {
        this.error = error
        this.loginError = loginError
        this.customerErrorHeader = customerErrorHeader
    }

    /**
     * This constructor sets only the message; every other field stays null.
     */
    constructor(message: String?) {
        this.message = message
    }

    /**
     * Gson matches the JSON text to the SerializedName value, not to the constant name. A string
     * that matches no annotation leaves errorCode null. Java serialization stores enum constants
     * by name, so renaming a constant breaks ApiError objects that were serialized earlier.
     */
    enum class ErrorCode {
        @SerializedName("ERR-AZK-LOGIN")
        ERR_AZK_LOGIN,

        @SerializedName("ERR-AZK-USER-NOT-FOUND")
        ERR_AZK_USER_NOT_FOUND,

        @SerializedName("ERR-AZK-USER-NOT-LOGGED")
        ERR_AZK_USER_NOT_LOGGED,

        @SerializedName("ERR-AZK-NOT-FOUND")
        ERR_AZK_NOT_FOUND,

        @SerializedName("ERR-AZK-PRS-NOT-FOUND")
        ERR_AZK_PRS_NOT_FOUND,

        @SerializedName("ERR-AZK-PR-NOT-FOUND")
        ERR_AZK_PR_NOT_FOUND,

        @SerializedName("ERR-AZK-CURVA-NOT-FOUND")
        ERR_AZK_CURVA_NOT_FOUND,

        @SerializedName("ERR-AZK-CARD-CLIENT-NOT-FOUND")
        ERR_AZK_CARD_CLIENT_NOT_FOUND,

        @SerializedName("ERR-AZK-ACCESS-BD")
        ERR_AZK_ACCESS_BD,

        @SerializedName("ERR-AZK-LOGICAL-ERROR")
        ERR_AZK_LOGICAL_ERROR,

        @SerializedName("ERR-AZK-RECARGA-NOT-FOUND")
        ERR_AZK_RECARGA_NOT_FOUND,

        @SerializedName("ERR-AZK-USER-WITHOUT-PR")
        ERR_AZK_USER_WITHOUT_PR,

        @SerializedName("ERR-AZK-RESERVA-REJECTED")
        ERR_AZK_RESERVA_REJECTED,

        @SerializedName("ERR-AZK-CANCEL-RESERVA-REJECTED")
        ERR_AZK_CANCEL_RESERVA_REJECTED,

        @SerializedName("ERR-AZK-CANCEL-RESERVA-TIMEOUT")
        ERR_AZK_CANCEL_RESERVA_TIMEOUT,

        @SerializedName("ERR-AZK-RECARGA-REJECTED")
        ERR_AZK_RECARGA_REJECTED,

        @SerializedName("ERR-AZK-CANCEL-REC-REJECTED")
        ERR_AZK_CANCEL_REC_REJECTED,

        @SerializedName("ERR-AZK-NOT-RESERVA-PR")
        ERR_AZK_NOT_RESERVA_PR,

        @SerializedName("ERR-AZK-ERROR-WEBSERVICE")
        ERR_AZK_ERROR_WEBSERVICE,

        @SerializedName("ERR-AZK-BAD-REQUEST")
        ERR_AZK_BAD_REQUEST,

        @SerializedName("ERR-AZK-REC-NOT-FOUND")
        ERR_AZK_REC_NOT_FOUND,

        @SerializedName("ERR-AZK-USER-DIFFERENT")
        ERR_AZK_USER_DIFFERENT,

        @SerializedName("ERR-AZK-NOT-RECARGA-CLIENTE")
        ERR_AZK_NOT_RECARGA_CLIENTE,

        @SerializedName("ERR-AZK-NOT-RESERVA-CLIENTE")
        ERR_AZK_NOT_RESERVA_CLIENTE,

        @SerializedName("ERR-AZK-NOT-SALDO")
        ERR_AZK_NOT_SALDO,

        @SerializedName("ERR-AZK-LIMIT-FOUND")
        ERR_AZK_LIMIT_FOUND,

        @SerializedName("ERR-AZK-PR-FAVORITO-DUPLICADO")
        ERR_AZK_PR_FAVORITO_DUPLICADO,

        @SerializedName("ERR-AZK-NOT-PR-FAV-CLIENTE")
        ERR_AZK_NOT_PR_FAV_CLIENTE,

        @SerializedName("ERR-AZK-LIMIT-NEGATIVO")
        ERR_AZK_LIMIT_NEGATIVO,

        @SerializedName("ERR-AZK-SERVICIO-CONTRATADO")
        ERR_AZK_SERVICIO_CONTRATADO,

        @SerializedName("ERR-AZK-FALLO-BUSQUEDA-DOC")
        ERR_AZK_FALLO_BUSQUEDA_DOC,

        @SerializedName("ERR-AZK-CREAR-DIRECCION")
        ERR_AZK_CREAR_DIRECCION,

        @SerializedName("ERR-AZK-USUARIO-DUPLICADO")
        ERR_AZK_USUARIO_DUPLICADO,

        @SerializedName("ERR-AZK-CREAR-CLIENTE")
        ERR_AZK_CREAR_CLIENTE,

        @SerializedName("ERR-AZK-OBTEN-DATOS-CLI")
        ERR_AZK_OBTEN_DATOS_CLI,

        @SerializedName("ERR-AZK-CONTRATAR")
        ERR_AZK_CONTRATAR,

        @SerializedName("ERR-AZK-OBTEN-RS-CLI")
        ERR_AZK_OBTEN_RS_CLI,

        @SerializedName("ERR-AZK-FACTURA-NO-DISPONIBLE")
        ERR_AZK_FACTURA_NO_DISPONIBLE,

        @SerializedName("ERR-AZK-COD-POSTAL-NO-VALIDO")
        ERR_AZK_COD_POSTAL_NO_VALIDO,

        @SerializedName("ERR-AZK-OTRA-RECARGA-EN-CURSO")
        ERR_AZK_OTRA_RECARGA_EN_CURSO,

        @SerializedName("ERR-AZK-OBTEN-TOKEN")
        ERR_AZK_OBTEN_TOKEN,

        @SerializedName("ERR-AZK-PASS-INVALID")
        ERR_AZK_PASS_INVALID,

        @SerializedName("ERR-AZK-PASS-EQUAL-OLD")
        ERR_AZK_PASS_EQUAL_OLD,

        /**
         * The constant name here does not mirror its wire string; matching uses the annotation
         * value only.
         */
        @SerializedName("ERR-AZK-USER-NOT-EXISTS")
        ERR_AZK_USER_NOT_EXITS,

        @SerializedName("ERR-AZK-INVALID-VERSION")
        ERR_AZK_INVALID_VERSION,

        @SerializedName("ERR-AZK-REGISTRO-USUARIO")
        ERR_AZK_REGISTRO_USUARIO,

        @SerializedName("ERR-AZK-UPGRADE-APP")
        ERR_AZK_UPGRADE_APP,

        @SerializedName("ERR-AZK-INVALID-DEVICE")
        ERR_AZK_INVALID_DEVICE,

        @SerializedName("ERR-AZK-FORCE-LOGIN")
        ERR_AZK_FORCE_LOGIN,

        @SerializedName("ERR-AZK-APP-VERSION-OLD")
        ERR_AZK_APP_VERSION_OLD,

        @SerializedName("ERR-AZK-SOL-NO-ENVIADA")
        ERR_AZK_SOL_NO_ENVIADA,

        @SerializedName("ERR-AZK-SOL-NO-DE-CLIENTE")
        ERR_AZK_SOL_NO_DE_CLIENTE,

        @SerializedName("ERR-AZK-TARJETA-NO-EXISTE")
        ERR_AZK_TARJETA_NO_EXISTE,

        @SerializedName("ERR-AZK-SOL-NO-ASOCIADA")
        ERR_AZK_SOL_NO_ASOCIADA,

        @SerializedName("ERR-AZK-NO-DEFINIDO")
        ERR_AZK_NO_DEFINIDO,

        @SerializedName("ERR-AZK-NO-RESERVABLE")
        ERR_AZK_NO_RESERVABLE,

        @SerializedName("ERR-AZK-SIN-RECARGA-EN-CURSO")
        ERR_AZK_SIN_RECARGA_EN_CURSO,

        @SerializedName("ERR-AZK-NOT-SALDO-INTEROP")
        ERR_AZK_NOT_SALDO_INTEROP,

        @SerializedName("ERR-AZK-USER-NOT-ACTIVATED")
        ERR_AZK_USER_NOT_ACTIVATED,

        @SerializedName("ERR-AZK-REQUIRED-VALUES")
        ERR_AZK_REQUIRED_VALUES,

        @SerializedName("ERR-AZK-PROCESS-NOTIFICATION")
        ERR_AZK_PROCESS_NOTIFICATION,

        @SerializedName("ERR-AZK-NO-HAY-MOVIMIENTOS")
        ERR_AZK_NO_HAY_MOVIMIENTOS,

        @SerializedName("ERR-AZK-UNAUTHORIZED")
        ERR_AZK_UNAUTHORIZED,

        /**
         * The wire string spells out INVALID-PARAMETERS while the constant is shortened; code must
         * refer to the constant name.
         */
        @SerializedName("ERR-AZK-INVALID-PARAMETERS")
        ERR_AZK_INVALID_PARAM,

        /**
         * From here on, the wire strings use underscores and an ERROR_ prefix instead of the
         * hyphenated ERR-AZK- form; each must equal the server text exactly.
         */
        @SerializedName("ERROR_AZK_REQUIRED_FIELDS")
        ERROR_AZK_REQUIRED_FIELDS,

        @SerializedName("ERROR_AZK_FIND_USER")
        ERROR_AZK_FIND_USER,

        /**
         * This wire value is a free-text phrase with spaces and quotes, and Gson matches the whole
         * string exactly, including case.
         */
        @SerializedName("Error en el 'find-user'")
        ERROR_FIND_USER_PRUEBA,

        @SerializedName("ERROR_AZK_WRONG_FORMAT_PASSWORD")
        ERROR_AZK_WRONG_FORMAT_PASSWORD,

        @SerializedName("ERROR_AZK_WRONG_FORMAT_TRANSMITTER_COUNTRY_DOC")
        ERROR_AZK_WRONG_FORMAT_TRANSMITTER_COUNTRY_DOC,

        @SerializedName("ERROR_AZK_WRONG_IDENTIFICATION_TYPE")
        ERROR_AZK_WRONG_IDENTIFICATION_TYPE,

        @SerializedName("ERROR_AZK_CREATE_USER")
        ERROR_AZK_CREATE_USER,

        @SerializedName("ERROR_AZK_DOCUMENT_SEARCH_FAILURE")
        ERROR_AZK_DOCUMENT_SEARCH_FAILURE,

        @SerializedName("ERROR_AZK_BASIC_USER_TO_FULL_USER")
        ERROR_AZK_BASIC_USER_TO_FULL_USER,

        /**
         * These three constants use the ERR_ prefix with underscores, and each constant name
         * equals its wire string.
         */
        @SerializedName("ERR_AZK_USER_DATA_NOT_MATCH")
        ERR_AZK_USER_DATA_NOT_MATCH,

        @SerializedName("ERR_AZK_USER_IS_ALREADY_FULL")
        ERR_AZK_USER_IS_ALREADY_FULL,

        @SerializedName("ERR_AZK_FISCAL_ADDRESS_OF_USER")
        ERR_AZK_FISCAL_ADDRESS_OF_USER,

        @SerializedName("ERROR_AZK_REGISTER_USER")
        ERROR_AZK_REGISTER_USER,

        /**
         * This is the last constant; a string added on the server needs a new constant here, or it
         * will parse as null.
         */
        @SerializedName("ERROR_WS_REQUEST_FAILED")
        ERROR_WS_REQUEST_FAILED
    }
}
