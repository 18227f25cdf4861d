/*
 * Catalogues the API-side failures the SDK raises internally, each as a case of a sealed hierarchy
 * that forwards a fixed numeric code and message to SdkInternalError. Most cases are singleton
 * objects with no payload. Only HttpStatusCode is a class, because it carries the server's status
 * code and text into a payload map. Since the class is sealed, an exhaustive when over these cases
 * must be updated whenever a case is added.
 */
package com.privorio.sdk.internal.common.entity.errors

internal sealed class SdkInternalApiError(
    code: Int,
    message: String,
    payload: Map<String, Any>? = null
) : SdkInternalError(code, message, payload) {
    object Unknown : SdkInternalApiError(
        code = 20001,
        message = "Unknown API error"
    )

    object ParseResponse : SdkInternalApiError(
        code = 20002,
        message = "Error parsing API response"
    )

    /**
     * The constructor's code is the HTTP status, not the error code. The code passed up is always
     * 20003, and the status and msg are handed to toPayloadApiException to build the payload. So
     * for a 404 response, code is still 20003 and the 404 travels only in the payload.
     */
    class HttpStatusCode(code: Int, msg: String) : SdkInternalApiError(
        code = 20003,
        message = "The response’s HTTP status code",
        payload = SdkInternalApiErrorKt.toPayloadApiException(code, msg)
    )

    object TokenExpired : SdkInternalApiError(
        code = 20004,
        message = "User token has expired"
    )

    object LoginRetryLimit : SdkInternalApiError(
        code = 20005,
        message = "User has reached the retry limit to log in with a wrong email and/or password"
    )

    object InvalidRegisterEmail : SdkInternalApiError(
        code = 20006,
        message = "Register a user with an already registered email"
    )

    object InvalidEmailOrPassword : SdkInternalApiError(
        code = 20007,
        message = "Email and/or the password are incorrect"
    )

    object ChargerNotExist : SdkInternalApiError(
        code = 20008,
        message = "Trying to link a charger with an identifier that doesn't exist"
    )

    object ChargerLimitsReached : SdkInternalApiError(
        code = 20009,
        message = "User reaches the limit of chargers for his/her current plan"
    )

    object ChargerAlreadyLinked : SdkInternalApiError(
        code = 20010,
        message = "Trying to link an already associated charger"
    )

    object ChargerInvalidPuk : SdkInternalApiError(
        code = 20011,
        message = "Link a charger with an invalid PUK"
    )

    object ChargerUnlink : SdkInternalApiError(
        code = 20012,
        message = "Error trying to unlinking the charger"
    )

    object InvalidUserImage : SdkInternalApiError(
        code = 20013,
        message = "The image to be uploaded is invalid"
    )

    object PortraitImageRequired : SdkInternalApiError(20014, "The image must be in portrait mode")

    object InvalidCif : SdkInternalApiError(
        code = 20015,
        message = "The CIF number is invalid"
    )

    object EmailNotConfirmed : SdkInternalApiError(
        code = 20016,
        message = "User email hasn't been confirmed"
    )

    /**
     * Codes 20201 and 20199 sit outside the 20001–20016 run and are not in ascending order, so
     * callers can't treat API codes as one contiguous range.
     */
    object PaymentRequired : SdkInternalApiError(
        code = 20201,
        message = "The action requires a payment"
    )

    object InternetConnectionNotAvailable : SdkInternalApiError(
        code = 20199,
        message = "The device has not internet connection"
    )

    /**
     * Constant string keys, reachable as SdkInternalApiError.PAYLOAD_CODE and
     * SdkInternalApiError.PAYLOAD_MSG without an instance.
     */
    companion object {
        const val PAYLOAD_CODE = "PAYLOAD_CODE"
        const val PAYLOAD_MSG = "PAYLOAD_MSG"
    }
}
