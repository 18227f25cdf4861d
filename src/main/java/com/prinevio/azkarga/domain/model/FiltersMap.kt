/*
 * Holds map filter state as four lists (socket, speed, operator and site filters) plus a set of
 * boolean flags. Each list is built at construction with every entry unselected. Callers toggle
 * entries or flags and compare instances with equals, which ignores list order, while hashCode
 * hashes the lists as sets so the two agree. isAllFiltersNoSelected looks only at the socket list.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable
import java.util.Objects

open class FiltersMap :Serializable{

    /**
     * Built by the private builders below during construction, so each new instance gets its own
     * lists in a fixed order.
     */
    var socketTypes: List<SocketTypeFilter> = getInitialSocketTypeList()
    var speedTypes: List<SpeedTypeFilter> = getInitialSpeedTypeList()
    var operatorLoaderTypes: List<OperatorLoaderFilter> = getInitialOperatorLoaderTypeList()
    var sitesTypes: List<SitesTypeFilter> = getInitialSitesTypeList()
    /**
     * This flag and the five after it are the only flags read by equals and hashCode.
     */
    var isSpotWithSocketAvailable: Boolean = false
    var isSpotWithSocketAppConnector: Boolean = false
    var isSpotWithSocketPrinevio: Boolean = false
    var isSpotWithSocketVentajoso: Boolean = false
    var isSpotWithSocketOnlyCars: Boolean = false
    var isSpotWithSocketOnlyMotorcycles: Boolean = false
    /**
     * Like the flags after it, this is read by neither equals nor hashCode, so two instances that
     * differ only here compare equal.
     */
    var isIsFree: Boolean = false
    var isCostTime: Boolean = false
    var isSpotWithSocketMercadona: Boolean = false
    var isOtrosSelected: Boolean = false
    var isSpotWithSocketPrRestricted: Boolean = false
    var isSeveralPhysicalSockets: Boolean = false
    var isSeveralLogicalSockets: Boolean = false
    var isSpotWithSocketInterop: Boolean = false

    /**
     * Two operator entries, both unselected.
     */
    private fun getInitialOperatorLoaderTypeList(): MutableList<OperatorLoaderFilter> {

        val list = mutableListOf<OperatorLoaderFilter>()
        list.add(
            OperatorLoaderFilter(
                name = OperatorLoaderTypes.PRINEVIO,
                isSelected = false
            )
        )
        list.add(
            OperatorLoaderFilter(
                name = OperatorLoaderTypes.PRINEVIO_BP_PULSE,
                isSelected = false
            )
        )

        return list

    }

    /**
     * Nine site entries, one per listed SitesMapType code, all unselected.
     */
    private fun getInitialSitesTypeList() : MutableList<SitesTypeFilter> {

        val list = mutableListOf<SitesTypeFilter>()
        list.add(SitesTypeFilter(name = SitesMapType.COD_EMPLZ_VIA_PUBLICA, isSelected = false ))
        list.add(SitesTypeFilter( name = SitesMapType.COD_EMPLZ_CENTRO_COMER, isSelected = false ))
        list.add(SitesTypeFilter( name = SitesMapType.COD_EMPLZ_EST_SERVICIO, isSelected = false ))
        list.add(SitesTypeFilter( name = SitesMapType.COD_EMPLZ_HOTEL, isSelected = false ))
        list.add(SitesTypeFilter( name = SitesMapType.COD_EMPLZ_PARKING, isSelected = false ))
        list.add(SitesTypeFilter( name = SitesMapType.COD_EMPLZ_RESTAURANTE, isSelected = false ))
        list.add(SitesTypeFilter( name = SitesMapType.COD_EMPLZ_COMERCIO, isSelected = false ))
        list.add(SitesTypeFilter( name = SitesMapType.COD_EMPLZ_SUPERMERCADO, isSelected = false ))
        list.add(SitesTypeFilter( name = SitesMapType.COD_EMPLZ_OTRO, isSelected = false ))

        return list
    }

    /**
     * Ten socket entries, all unselected, so a fresh instance makes isAllFiltersNoSelected return
     * true.
     */
    private fun getInitialSocketTypeList(): MutableList<SocketTypeFilter> {

        val list = mutableListOf<SocketTypeFilter>()

        list.add(
            SocketTypeFilter(
                name = ChargingSocketType.MENNEKES,
                isSelected = false
            )
        )

        list.add(
            SocketTypeFilter(
                name = ChargingSocketType.TIPO2CABLE,
                isSelected = false
            )
        )

        list.add(
            SocketTypeFilter(
                name = ChargingSocketType.CCS,
                isSelected = false
            )
        )

        list.add(
            SocketTypeFilter(
                name = ChargingSocketType.CHADEMO,
                isSelected = false
            )
        )

        list.add(
            SocketTypeFilter(
                name = ChargingSocketType.SAE_J1772,
                isSelected = false
            )
        )

        list.add(
            SocketTypeFilter(
                name =  ChargingSocketType.CCS1,
                isSelected = false
            )
        )
        list.add(
            SocketTypeFilter(
                name =  ChargingSocketType.TYPE_3A,
                isSelected = false
            )
        )
        list.add(
            SocketTypeFilter(
                name =  ChargingSocketType.TYPE_3C,
                isSelected = false
            )
        )

        list.add(
            SocketTypeFilter(
                name =  ChargingSocketType.SCHUKO,
                isSelected = false
            )
        )

        list.add(
            SocketTypeFilter(
                name =  ChargingSocketType.GENERAL,
                isSelected = false
            )
        )

        return  list
    }

    /**
     * Five speed entries from SLOW to ULTRAFAST, all unselected.
     */
    private fun getInitialSpeedTypeList(): MutableList<SpeedTypeFilter> {

        val list = mutableListOf<SpeedTypeFilter>()

        list.add(
            SpeedTypeFilter(
                name = ChargingSpeedType.SLOW,
                isSelected = false
            )
        )
        list.add(
            SpeedTypeFilter(
                name = ChargingSpeedType.NORMAL,
                isSelected = false
            )
        )
        list.add(
            SpeedTypeFilter(
                name = ChargingSpeedType.FAST,
                isSelected = false
            )
        )
        list.add(
            SpeedTypeFilter(
                name = ChargingSpeedType.SUPERFAST,
                isSelected = false
            )
        )
        list.add(
            SpeedTypeFilter(
                name = ChargingSpeedType.ULTRAFAST,
                isSelected = false
            )
        )


        return list

    }

    /**
     * Two instances are equal when the six compared flags match, each list has the same size as
     * its counterpart, and every entry here is found in the other's list in any order; entries are
     * matched with the filter type's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is FiltersMap) return false

        // Cheap checks come first, so a flag or size mismatch returns false before any list is
        // scanned; the size of speedTypes is checked later, just before its scan.
        if(isSpotWithSocketAvailable != other.isSpotWithSocketAvailable ||
            isSpotWithSocketAppConnector != other.isSpotWithSocketAppConnector ||
            isSpotWithSocketPrinevio != other.isSpotWithSocketPrinevio ||
            isSpotWithSocketVentajoso != other.isSpotWithSocketVentajoso ||
            isSpotWithSocketOnlyCars != other.isSpotWithSocketOnlyCars ||
            isSpotWithSocketOnlyMotorcycles != other.isSpotWithSocketOnlyMotorcycles ||
            socketTypes.size != other.socketTypes.size ||
            operatorLoaderTypes.size != other.operatorLoaderTypes.size ||
            sitesTypes.size != other.sitesTypes.size
        )
            return false

        else {

            // Filter lists are compared by content regardless of order
            socketTypes.forEach {
                // contains is a linear search, so each list costs up to size times size
                // comparisons; for the ten socket entries that is at most 100.
                if(other.socketTypes.contains(it).not())
                    return false
            }

            operatorLoaderTypes.forEach {
                if(other.operatorLoaderTypes.contains(it).not())
                    return false
            }

            sitesTypes.forEach {
                if(other.sitesTypes.contains(it).not())
                    return false
            }

            if(speedTypes.size != other.speedTypes.size)
                return false
            speedTypes.forEach {
                if(other.speedTypes.contains(it).not())
                    return false
            }
        }

        return true

    }

    /**
     * The lists go in as sets, so instances holding the same entries in a different order hash
     * alike, as equals requires; the flags are the same six that equals checks.
     */
    override fun hashCode(): Int {
        return Objects.hash(socketTypes.toSet(), speedTypes.toSet(), operatorLoaderTypes.toSet(), sitesTypes.toSet(), isSpotWithSocketAvailable,
            isSpotWithSocketAppConnector, isSpotWithSocketPrinevio, isSpotWithSocketVentajoso,
            isSpotWithSocketOnlyCars, isSpotWithSocketOnlyMotorcycles
        )
    }

    /**
     * Only socketTypes is read; speed, operator and site selections and the boolean flags play no
     * part.
     */
    fun isAllFiltersNoSelected(): Boolean {
        var count = 0
        for(socketTypeFilter in socketTypes) {
            if(socketTypeFilter.isSelected == false)
                count ++
        }

        // True only when every socket entry was counted: with 10 entries and one selected, count
        // is 9 and the result is false; an empty list gives 0 == 0 and returns true.
        return if(socketTypes.size == count) {
           true
        } else {
            false
        }
    }

}
