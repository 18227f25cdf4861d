package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 *Clase auxiliar para obtener valores almacenados de la calculadora
 */
class BatteryRangeResult : Serializable {
    /**
     *Tiempo de carga
     */
    @SerializedName("time")
    var time: Double? = null

    /**
     *Coste de carga
     */
    @SerializedName("cost")
    var cost: Double? = null

    /**
     *Energía de carga
     */
    @SerializedName("energy")
    var energy: Double? = null

    /**
     *Potencia de carga
     */
    @SerializedName("power")
    var power: Double? = null

    /**
     *Carga inicial de la bateria del vehiculo
     */
    @SerializedName("initialValuePercentage")
    var initialValuePercentage: Double? = null

    /**
     *Carga final de la bateria del vehiculo
     */
    @SerializedName("finalValuePercentage")
    var finalValuePercentage: Double? = null

    /**
     * Nullable like the other values, so stored results without this key leave it null.
     */
    @SerializedName("correctionCoefficient")
    var correctionCoefficient: Double? = null
}
