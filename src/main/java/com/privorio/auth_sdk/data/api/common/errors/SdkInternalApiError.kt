/*
 * Defines the API-level errors the SDK reports, each carrying a numeric code in the 20000 range
 * and a readable description through its SdkInternalError base. Most are singletons with fixed
 * codes. HttpStatusCode is a class because each instance carries the server's status and message.
 * safeApiCall produces three of these from thrown exceptions: InternetConnectionNotAvailable,
 * HttpStatusCode and Unknown.
 */
package com.privorio.auth_sdk.data.api.common.errors

import com.privorio.wallboxutils.annotations.Chapuza
import com.privorio.wallboxutils.annotations.ChapuzaLevel

@Chapuza(level = ChapuzaLevel.CODE_SMELL, message = "This will be fixed on https://issues.example/browse/APPS-1338")
internal sealed class SdkInternalApiError(
    code: Int,
    description: String,
    payload: Map<String, Any>? = null
) : SdkInternalError(code, description, payload) {
    object Unknown : SdkInternalApiError(20001, "Unknown API error")
    object ParseResponse : SdkInternalApiError(20002, "Error parsing API response")
    /**
     * The constructor's code parameter is the HTTP status, not this error's code, which is always
     * 20003. For example, a 404 with message "Not Found" gives code 20003, the description "The
     * response’s HTTP status code 404: Not Found", and a payload built from 404 and "Not Found".
     */
    class HttpStatusCode(code: Int, msg: String) : SdkInternalApiError(
        code = 20003,
        description = "The response\u2019s HTTP status code $code: $msg",
        payload = SdkInternalApiErrorKt.toPayloadApiException(code, msg)
    )

    object LoginRetryLimit : SdkInternalApiError(
        code = 20005,
        description = "User has reached the retry limit to log in with a wrong email and/or password"
    )

    object InvalidRegisterEmail : SdkInternalApiError(
        code = 20006,
        description = "Register a user with an already registered email"
    )

    object InvalidEmailOrPassword : SdkInternalApiError(
        code = 20007,
        description = "Email and/or the password are incorrect"
    )

    object EmailNotConfirmed : SdkInternalApiError(
        code = 20016,
        description = "User email hasn't been confirmed"
    )

    object InternetConnectionNotAvailable :
        SdkInternalApiError(code = 20199, description = "The device has not internet connection")

    companion object {
        const val PAYLOAD_CODE = "PAYLOAD_CODE"
        const val PAYLOAD_MSG = "PAYLOAD_MSG"
    }
}
