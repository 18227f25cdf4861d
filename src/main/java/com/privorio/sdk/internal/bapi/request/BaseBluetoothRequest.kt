package com.privorio.sdk.internal.bapi.request

import com.google.gson.annotations.SerializedName
import com.privorio.wallboxutils.bapi.annotations.JsonParamOrder

/**
 * Base class for Bluetooth requests to Privorio devices.
 *
 * This class provides the basic structure for sending commands over a Bluetooth connection,
 * such as the method name, optional parameters, and an optional ID.
 *
 * @param T The type of the parameters for the request.
 *
 * @property name The method name for the Bluetooth request, mapped to the "met" field in the
 *                serialized JSON.
 *
 * @property par The parameters for the request, mapped to the "par" field. It is optional.
 *
 * @property id The ID for the request, mapped to the "id" field. Defaults to 0.
 */
@JsonParamOrder(
    paramsOrder = [
        "met",
        "par",
        "id",
    ],
)
/**
 * The order annotation lists serialized names, not property names, so subclasses that add fields
 * must repeat the full order with their own names inserted. Omitting "par" or "id" from the JSON
 * depends on the serializer settings, since id defaults to 0 rather than null.
 */
open class BaseBluetoothRequest<T> @JvmOverloads constructor(
    @SerializedName("met") val name: String,
    @SerializedName("par") val par: T? = null,
    @SerializedName("id") val id: Int? = 0,
)
