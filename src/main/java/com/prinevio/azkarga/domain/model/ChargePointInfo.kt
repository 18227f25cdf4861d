package com.prinevio.azkarga.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Clase que contiene los datos de un punto de carga
 */
open class ChargePointInfo {

    /** Si es ventajoso   */
    @SerializedName("advantageous")
    var advantageous = false

    /**  Nombre del punto de carga   */
    @SerializedName("foldedTitle")
    var foldedTitle: String? = null

    /**  Indica si el spot tiene hora pico  */
    @SerializedName("hasOccupancyRate")
    var hasOccupancyRate = false

    /** True solo para los cargadores propios  */
    @SerializedName("isPrinevio")
    var isPrinevio = false

    /**
     * Keeps its false default when the JSON omits the key.
     */
    @SerializedName("isInterop")
    var isInterop = false

    /**   Hora pico  */
    @SerializedName("occupancy")
    var occupancy: List<Occupancy>? = null

    /**
     * Clase  ReserveLocationData que es serializada
     * por gson y contiene los datos sobre el spot
     */
    @SerializedName("locationData")
    private var locationData = ReserveLocationData()

    /**
     * Clase PhysicalSocket que ha sido serializada
     * por gson
     */
    @SerializedName("physicalSocket")
    private var physicalSocket = PhysicalSocket()

    /**
     * Returns the held instance itself, so changes made through it affect this object.
     */
    fun getPhysicalSocket(): PhysicalSocket {
        return physicalSocket
    }

    /**
     * Never stores null: a null argument is replaced by an empty PhysicalSocket, so the getter can
     * be read without null checks.
     */
    fun setPhysicalSocket(physicalSocket: PhysicalSocket?) {
        this.physicalSocket = physicalSocket ?: PhysicalSocket()
    }

    fun getLocationData(): ReserveLocationData {
        return locationData
    }

    /**
     * Same null rule as the socket setter: null becomes an empty ReserveLocationData.
     */
    fun setLocationData(locationData: ReserveLocationData?) {
        this.locationData = locationData ?: ReserveLocationData()
    }
}
