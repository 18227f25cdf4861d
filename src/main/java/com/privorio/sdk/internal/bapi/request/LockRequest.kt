package com.privorio.sdk.internal.bapi.request

import com.google.gson.annotations.SerializedName
import com.privorio.sdk.internal.bapi.BluetoothCommand
import com.privorio.wallboxutils.bapi.annotations.JsonParamExcludeNulls
import com.privorio.wallboxutils.bapi.annotations.JsonParamOrder

/**
 * Lock request.
 *
 * Null fields are excluded from the serialized request.
 *
 * @param par Int, lock value sent to the charger.
 * @param userId Long, user id. Can be null.
 * @param paymentId String, payment id. Can be null.
 *
 */
@JsonParamExcludeNulls(exclude = true)
@JsonParamOrder(paramsOrder = ["met", "par", "usid", "ordid", "id"])
class LockRequest(
    par: Int,
    @SerializedName("usid") val userId: Long?,
    @SerializedName("ordid") val paymentId: String? = null,
) :
    BaseBluetoothRequest<Int>(BluetoothCommand.LOCK.value, par)
