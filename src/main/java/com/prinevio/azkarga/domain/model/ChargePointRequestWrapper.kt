package com.prinevio.azkarga.domain.model

/**
 * Clase auxiliar con los parámetros de filtros y coordenadas enviados en búsqueda
 *
 */
data class ChargePointRequestWrapper(
    /** Filtro para mostrar cargadores ventajosos   */
    @JvmField val spotWithSocketVentajosos: Boolean,
    /** Filtro para los tipos de enchufe   */
    @JvmField val chargingPointTypes: List<ChargingSocketType>?,
    /** Filtro para mostrar solo cargadores disponibles   */
    @JvmField val spotWithSocketAvailable: Boolean,
    /** Identificador del usuario logueado */
    @JvmField val idUserLogged: Long?,
    /** Filtrado por cargadores propios */
    @JvmField val isPrPrinevio: Boolean,
    /** Indica si está seleccionado el filtro "otros" */
    @JvmField val isOtrosSelected: Boolean,
    /** Filtros de la velocidad   */
    @JvmField val speedList: List<SpeedTypeFilter>?,
    /**
     * Datos para el mapa con las coordenadas de búsqueda
     *
     * latitud mínima
     */
    @JvmField val latitudeMin: Double?,
    /** latitud máxima */
    @JvmField val latitudeMax: Double?,
    /** longitud mínima   */
    @JvmField val longitudeMin: Double?,
    /** longitud máxima   */
    @JvmField val longitudeMax: Double?,
    /** Filtro de restricciones de aparcamiento   */
    @JvmField val parkingRestrictionsList: List<Int>?,
    @JvmField val tagIds: List<Int>?,
    @JvmField val severalLogicalSockets: Boolean,
    @JvmField val severalPhysicalSockets: Boolean,
    @JvmField val costTime: Boolean,
    @JvmField val isFree: Boolean,
    @JvmField val isPrInterop: Boolean,
    @JvmField val isPrRestricted: Boolean,
    @JvmField val chargerOperator: List<OperatorLoaderFilter>?,
    @JvmField val sites: List<SitesTypeFilter>?
)
