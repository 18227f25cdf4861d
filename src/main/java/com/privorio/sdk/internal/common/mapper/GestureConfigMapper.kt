/*
 * Converts between a three-bit gesture status integer and the three PrivorioGestureConfig flags,
 * in both directions.
 */
package com.privorio.sdk.internal.common.mapper

import com.privorio.sdk.internal.bapi.response.entity.GestureConfigEntity
import com.privorio.sdk.model.PrivorioGestureConfig

object GestureConfigMapper {
    internal fun toPrivorioGestureConfig(gestureConfigEntity: GestureConfigEntity): PrivorioGestureConfig =
            toPrivorioGestureConfig(gestureConfigEntity.status)

    /**
     * Pads the binary form to three digits, so the last character is the 1 bit (lock), the middle
     * one the 2 bit and the first one the 4 bit; status 5 gives "101", which turns lock and
     * pause/start on and change current off.
     */
    fun toPrivorioGestureConfig(status: Int): PrivorioGestureConfig =
            "%3s".format(status.toString(2)).replace(' ', '0').toCharArray().let {
                PrivorioGestureConfig(
                        lockEnable = it[2] == '1',
                        changeCurrentEnable = it[1] == '1',
                        pauseStartEnable = it[0] == '1'
                )
            }

    /**
     * Inverse of toPrivorioGestureConfig(Int); an all-enabled config gives 7.
     */
    fun toDecimal(gestureConfiguration: PrivorioGestureConfig): Int = 
        (if (gestureConfiguration.lockEnable) 1 else 0) +
                (if (gestureConfiguration.changeCurrentEnable) 2 else 0) +
                (if (gestureConfiguration.pauseStartEnable) 4 else 0)
}
