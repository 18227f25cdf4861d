/*
 * Models a charger connection as a sealed class with three cases (none, Bluetooth or cloud), each
 * holding an optional charger id, Bluetooth name and model.
 */
package com.privorio.sdk.charger.connector

import com.privorio.sdk.model.PrivorioChargerModel

internal sealed class ChargerConnectedBy(
    val chargerId: Long?,
    val bluetoothName: String?,
    val chargerModel: PrivorioChargerModel?
) {
    class None(
        chargerId: Long? = null,
        bluetoothName: String? = null,
        chargerModel: PrivorioChargerModel? = null
    ) : ChargerConnectedBy(chargerId, bluetoothName, chargerModel)

    class Bluetooth(
        chargerId: Long?,
        bluetoothName: String?,
        chargerModel: PrivorioChargerModel?
    ) : ChargerConnectedBy(chargerId, bluetoothName, chargerModel)

    /**
     * Cloud always passes null as bluetoothName, so a Cloud value never carries a Bluetooth name.
     */
    class Cloud(
        chargerId: Long?,
        chargerModel: PrivorioChargerModel?
    ) : ChargerConnectedBy(chargerId, null, chargerModel)
}
