/*
 * Models a charging spot as a mutable set of mostly nullable fields that callers fill after
 * construction; the same object also serves as a map cluster item and can be ordered by its
 * coordinates. Sockets live either in a private flat list or inside the socket groups. getSockets
 * merges the two sources, while getSocket, getSocketNew and getStatusSocket each search only one
 * of them. Equality, hashing and toString all walk one shared set of fields, so a field added to
 * or dropped from that set has to change in all three. The copy constructor assigns field by field
 * and shares the referenced lists and objects with its source.
 */
package com.prinevio.azkarga.domain.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.prinevio.map.data.model.Geolocation
import com.prinevio.map.data.model.common.ChargingSpotStatusCode
import java.io.Serializable
import java.math.BigDecimal
import java.util.Arrays

/**
 * compareTo looks only at latitude and longitude, while equals compares dozens of fields, so two
 * different spots at the same point compare as 0; a sorted set or sorted map keyed by this order
 * keeps only one of them. Java serialization of an instance succeeds only if every non-null object
 * it references, such as the geolocation, the socket lists, operator or rating, is serializable as
 * well.
 */
class ChargingSpot() : Comparable<ChargingSpot>, ClusterItem, Serializable {

    var id: Long? = null
    var idPr: Long? = null
    var cuprRoleId: Long? = null
    var name: String = ""
    var status: ChargingSpotStatusCode? = null
    var geolocation: Geolocation? = null
    var distanceNearest: Long? = null
    var txtNivel: String? = null
    var txtNumero: String? = null
    var txtDirLibre: String? = null
    var address: String? = null
    var reservationValidityInSeconds: Int? = null
    /**
     * Reached only through getSockets and setSockets. Null means no flat list was given, which
     * makes getSockets fall back to the groups; an empty list does not trigger that fallback.
     */
    private var sockets: List<ChargingSocket>? = null
    var serialNumber: String? = null
    var internalNumber: String? = null
    var isFavourite: Boolean = false
    var idTomaFisica: Long? = null
    var idTomaLogica: Long? = null
    var numTotal: Int = 0
    var poderMax: String? = null
    var isIndReservaCUPR: Boolean? = null
    var lstServiciosAdicionales: List<AdditionalService>? = null
    var lstHorarios: List<Schedule>? = null
    var idHorario: Long? = null
    var idAcceso: Long? = null
    var desHorario: String? = null
    var codeHorario: String? = null
    var desAcceso: String? = null
    var codeAcceso: String? = null
    var codeAccesoPS: String? = null
    var codeAccessCost: String? = null
    var codeAccessCostDesc: String? = null
    var desAccesoPS: String? = null
    var precioKwhDescuento: BigDecimal? = null
    var descuentoPorcentaje: Int = 0
    var precioKwhTxt: String? = null
    var precioReservaDescuento: BigDecimal? = null
    var precioReservaTxt: String? = null
    var fechaDescIni: String? = null
    var fechaDescFin: String? = null
    var isIndInteroperable: Boolean? = null
    var numTomas: Int = 0
    var idEstadoPr: Int = 0
    var rolPR: String? = null
    var idPrNoOperableTxt: String? = null
    var tfnoContact: String? = null
    var emailContact: String? = null
    var webPage: String? = null
    var isPlugCharge: String? = null
    var isReservable: String? = null
    var isRfidCard: String? = null
    var isApp: String? = null
    var appName: String? = null
    var initDate: String? = null
    var nomOperador: String? = null
    var distance: Float = 0f
    var nomVia: String? = null
    var numVia: String? = null
    var nomMunicipio: String? = null
    var nomProvincia: String? = null
    var nomBloque: String? = null
    var nomEscalera: String? = null
    var nomPlanta: String? = null
    var nomPuerta: String? = null
    var chargingSocketGroupList: List<ChargingSocketGroup>? = null
    var fullRequired: Boolean? = null
    var hasOccupancy: Boolean = false
    var sameCourtesyTime: Boolean? = null
    var freeCancellationMinutes: Int? = null
    var codNotification: Int? = null
    var txtNotification: String? = null
    var setaPulsada: Boolean? = null
    /**
     * Outside the class it can only be changed through setTariffStatus, which takes the enum
     * constant's name as a string.
     */
    var tariffStatus: TariffStatus? = null
        private set
    var messageKeys: List<String>? = null
    var energyLimitSupported: Boolean? = null
    var situation: ChargingSpotSituation? = null
    var isAdvantageous: Boolean = false
    var operator: Operator? = null
    var occupancy: Occupancy? = null
    var isLabelIbd: Boolean = false

    var foldedTitle: String? = null
    var displayedTitle: String? = null
    /**
     * Both default to true, so an instance that never receives these values reports true for each.
     */
    var canUserRecharge: Boolean = true
    var canUserReserve: Boolean = true

    var rating: Rating? = null


    /**
     * Makes a shallow copy: lists, geolocation, operator, occupancy, rating and the private
     * sockets list are shared by reference, so changing one of those objects shows in both
     * instances. Fields this constructor does not assign keep their defaults in the copy. These
     * are codeAccesoPS, codeAccessCost, codeAccessCostDesc, desAccesoPS, fullRequired,
     * hasOccupancy and sameCourtesyTime. cuprRoleId and canUserRecharge are assigned.
     */
    constructor(chargingSpot: ChargingSpot) : this() {
        id = chargingSpot.id
        idPr = chargingSpot.idPr
        cuprRoleId = chargingSpot.cuprRoleId
        name = chargingSpot.name
        status = chargingSpot.status
        geolocation = chargingSpot.geolocation
        distanceNearest = chargingSpot.distanceNearest
        txtNivel = chargingSpot.txtNivel
        txtNumero = chargingSpot.txtNumero
        txtDirLibre = chargingSpot.txtDirLibre
        address = chargingSpot.address
        reservationValidityInSeconds = chargingSpot.reservationValidityInSeconds
        // Copies the private field, not getSockets(), so a source with no flat list yields a copy
        // that still falls back to its own shared group list.
        sockets = chargingSpot.sockets
        serialNumber = chargingSpot.serialNumber
        internalNumber = chargingSpot.internalNumber
        isFavourite = chargingSpot.isFavourite
        idTomaFisica = chargingSpot.idTomaFisica
        idTomaLogica = chargingSpot.idTomaLogica
        numTotal = chargingSpot.numTotal
        poderMax = chargingSpot.poderMax
        isIndReservaCUPR = chargingSpot.isIndReservaCUPR
        lstServiciosAdicionales = chargingSpot.lstServiciosAdicionales
        lstHorarios = chargingSpot.lstHorarios
        idHorario = chargingSpot.idHorario
        idAcceso = chargingSpot.idAcceso
        desHorario = chargingSpot.desHorario
        codeHorario = chargingSpot.codeHorario
        desAcceso = chargingSpot.desAcceso
        codeAcceso = chargingSpot.codeAcceso
        precioKwhDescuento = chargingSpot.precioKwhDescuento
        descuentoPorcentaje = chargingSpot.descuentoPorcentaje
        precioKwhTxt = chargingSpot.precioKwhTxt
        precioReservaDescuento = chargingSpot.precioReservaDescuento
        precioReservaTxt = chargingSpot.precioReservaTxt
        fechaDescIni = chargingSpot.fechaDescIni
        fechaDescFin = chargingSpot.fechaDescFin
        isIndInteroperable = chargingSpot.isIndInteroperable
        numTomas = chargingSpot.numTomas
        idEstadoPr = chargingSpot.idEstadoPr
        rolPR = chargingSpot.rolPR
        idPrNoOperableTxt = chargingSpot.idPrNoOperableTxt
        tfnoContact = chargingSpot.tfnoContact
        emailContact = chargingSpot.emailContact
        webPage = chargingSpot.webPage
        isPlugCharge = chargingSpot.isPlugCharge
        isReservable = chargingSpot.isReservable
        isRfidCard = chargingSpot.isRfidCard
        isApp = chargingSpot.isApp
        appName = chargingSpot.appName
        initDate = chargingSpot.initDate
        nomOperador = chargingSpot.nomOperador
        distance = chargingSpot.distance
        nomVia = chargingSpot.nomVia
        numVia = chargingSpot.numVia
        nomMunicipio = chargingSpot.nomMunicipio
        nomProvincia = chargingSpot.nomProvincia
        nomBloque = chargingSpot.nomBloque
        nomEscalera = chargingSpot.nomEscalera
        nomPlanta = chargingSpot.nomPlanta
        nomPuerta = chargingSpot.nomPuerta
        chargingSocketGroupList = chargingSpot.chargingSocketGroupList
        freeCancellationMinutes = chargingSpot.freeCancellationMinutes
        codNotification = chargingSpot.codNotification
        txtNotification = chargingSpot.txtNotification
        setaPulsada = chargingSpot.setaPulsada
        tariffStatus = chargingSpot.tariffStatus
        messageKeys = chargingSpot.messageKeys
        energyLimitSupported = chargingSpot.energyLimitSupported
        situation = chargingSpot.situation
        isAdvantageous = chargingSpot.isAdvantageous
        operator = chargingSpot.operator
        occupancy = chargingSpot.occupancy
        isLabelIbd = chargingSpot.isLabelIbd
        foldedTitle = chargingSpot.foldedTitle
        displayedTitle = chargingSpot.displayedTitle
        canUserRecharge = chargingSpot.canUserRecharge
        canUserReserve = chargingSpot.canUserReserve
        rating = chargingSpot.rating
    }

    /**
     * Checks the non-null primitive fields first and then the nullable ones with ==, which in
     * Kotlin is a null-safe equals. Lists match only with equal elements in the same order.
     * BigDecimal equality depends on scale, so prices of 1.5 and 1.50 make two spots unequal.
     * Fields left out here do not affect equality at all. These include cuprRoleId, txtNivel,
     * codeHorario, codeAcceso, tariffStatus, operator, occupancy, rating and the title and
     * permission fields.
     */
    private fun areValuesEquals(that: ChargingSpot): Boolean {
        if (isFavourite != that.isFavourite) return false
        if (numTotal != that.numTotal) return false
        if (descuentoPorcentaje != that.descuentoPorcentaje) return false
        if (numTomas != that.numTomas) return false
        if (idEstadoPr != that.idEstadoPr) return false
        // Float.compareTo treats NaN as equal to itself and 0.0f as greater than -0.0f, unlike the
        // primitive == comparison.
        if (distance.compareTo(that.distance) != 0) return false
        if (id != that.id) return false
        if (idPr != that.idPr) return false
        if (name != that.name) return false
        if (status != that.status) return false
        if (geolocation != that.geolocation) return false
        if (distanceNearest != that.distanceNearest) return false
        if (address != that.address) return false
        if (reservationValidityInSeconds != that.reservationValidityInSeconds) return false
        if (sockets != that.sockets) return false
        if (serialNumber != that.serialNumber) return false
        if (internalNumber != that.internalNumber) return false
        if (idTomaFisica != that.idTomaFisica) return false
        if (idTomaLogica != that.idTomaLogica) return false
        if (poderMax != that.poderMax) return false
        if (isIndReservaCUPR != that.isIndReservaCUPR) return false
        if (lstServiciosAdicionales != that.lstServiciosAdicionales) return false
        if (lstHorarios != that.lstHorarios) return false
        if (idHorario != that.idHorario) return false
        if (idAcceso != that.idAcceso) return false
        if (desHorario != that.desHorario) return false
        if (desAcceso != that.desAcceso) return false
        if (precioKwhDescuento != that.precioKwhDescuento) return false
        if (precioKwhTxt != that.precioKwhTxt) return false
        if (precioReservaDescuento != that.precioReservaDescuento) return false
        if (precioReservaTxt != that.precioReservaTxt) return false
        if (fechaDescIni != that.fechaDescIni) return false
        if (fechaDescFin != that.fechaDescFin) return false
        if (isIndInteroperable != that.isIndInteroperable) return false
        if (rolPR != that.rolPR) return false
        if (idPrNoOperableTxt != that.idPrNoOperableTxt) return false
        if (tfnoContact != that.tfnoContact) return false
        if (emailContact != that.emailContact) return false
        if (webPage != that.webPage) return false
        if (isPlugCharge != that.isPlugCharge) return false
        if (isReservable != that.isReservable) return false
        if (isRfidCard != that.isRfidCard) return false
        if (isApp != that.isApp) return false
        if (appName != that.appName) return false
        if (initDate != that.initDate) return false
        if (nomOperador != that.nomOperador) return false
        if (nomVia != that.nomVia) return false
        if (numVia != that.numVia) return false
        if (nomMunicipio != that.nomMunicipio) return false
        if (nomProvincia != that.nomProvincia) return false
        if (nomBloque != that.nomBloque) return false
        if (nomEscalera != that.nomEscalera) return false
        if (nomPlanta != that.nomPlanta) return false
        if (nomPuerta != that.nomPuerta) return false
        return chargingSocketGroupList == that.chargingSocketGroupList
    }

    /**
     * Orders by distanceNearest and yields 0 whenever either side is null. For example, 120
     * against 300 gives a negative result, 300 against 120 a positive one, and null against 300
     * gives 0.
     */
    fun compareToDistance(o: ChargingSpot): Int {
        return if (o.distanceNearest == null) 0 else distanceNearest?.compareTo(o.distanceNearest!!) ?: 0
    }

    override fun equals(o: Any?): Boolean {

        if (this === o) return true
        // The javaClass check, rather than an is-check, means an instance of a subclass is never
        // equal to a plain ChargingSpot, and the reverse holds too.
        if (o == null || javaClass != o.javaClass) return false
        return areValuesEquals(o as ChargingSpot)
    }

    /**
     * A spot without geolocation, or with a missing coordinate, is placed at 0.0 for that
     * coordinate, so it would appear at latitude 0, longitude 0 on the map.
     */
    override fun getPosition(): LatLng {
        return LatLng(geolocation?.latitude ?: 0.0, geolocation?.longitude ?: 0.0)
    }

    /**
     * The cluster item supplies no title, snippet or z-index; each of these three overrides
     * returns null.
     */
    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float? = null

    // Without a flat socket list, the sockets of every group are collected instead
    fun getSockets(): List<ChargingSocket> {
        // A non-null list is returned as it is, even when it is empty, and the groups are not
        // consulted.
        sockets?.let { return it }
        val socketList: MutableList<ChargingSocket> = ArrayList()
        // Each call in this branch builds a new list, so changes to the returned list never reach
        // the groups.
        if (chargingSocketGroupList != null && chargingSocketGroupList?.isNotEmpty() == true) {
            // Groups with a null socket list are skipped. For example, groups holding 2 sockets,
            // null and 1 socket give a list of 3 sockets in group order.
            chargingSocketGroupList?.forEach { group ->
                group.sockets?.let { socketList.addAll(it) }
            }
        }
        return socketList
    }

    fun setSockets(sockets: List<ChargingSocket>?) {
        this.sockets = sockets
    }

    /**
     * Searches only the private flat list, never the groups, and matches the argument against each
     * socket's id. When nothing matches, or the argument or the list is null, it returns a new
     * placeholder socket with id -1 and OUT_OF_SERVICE status instead of null.
     */
    fun getSocket(idTomaFisica: Long?): ChargingSocket {
        val socket = ChargingSocket()
        socket.id = -1L
        socket.status = ChargingSpotStatusCode.OUT_OF_SERVICE
        if (idTomaFisica != null) {
            sockets?.let { sockets ->
                val iterator = sockets.iterator()
                while (iterator.hasNext()) {
                    val current = iterator.next()
                    // Long? == Long? compares by value. The first socket with an equal id wins.
                    if (idTomaFisica == current.id) {
                        return current
                    }
                }
            }

        }
        return socket
    }

    /**
     * Unlike getSocket, this searches only the sockets inside chargingSocketGroupList and compares
     * each socket's idTomaFisica field, not its id. The flat list is ignored. The same placeholder
     * with id -1 and OUT_OF_SERVICE is returned when no group socket matches.
     */
    fun getSocketNew(idTomaFisica: Long?): ChargingSocket {
        var socket = ChargingSocket()
        socket.id = -1L
        socket.status = ChargingSpotStatusCode.OUT_OF_SERVICE
        if (idTomaFisica != null) {
            // Groups are flattened in order, and the first matching socket is returned. For
            // example, groups [A: ids 5, 7] and [B: id 7] return group A's socket for 7.
            return chargingSocketGroupList?.flatMap { it.sockets ?: emptyList() }
                ?.find { it.idTomaFisica == idTomaFisica } ?: socket
        }
        return socket
    }

    /**
     * Looks up a socket's status in the private flat list only. Each of these cases returns
     * OUT_OF_SERVICE: an empty or null list, a null idSocket, no matching socket, and a matching
     * socket whose status is null.
     */
    fun getStatusSocket(idSocket: Long?): ChargingSpotStatusCode {
        var status = ChargingSpotStatusCode.OUT_OF_SERVICE
        if (sockets?.isEmpty() == true) {
            return status
        }
        val iterator: Iterator<ChargingSocket?>
        if (sockets != null && idSocket != null) {
            iterator = sockets?.iterator()!!
            var socket: ChargingSocket
            while (iterator.hasNext()) {
                // The !! throws NullPointerException if the flat list holds a null element.
                socket = iterator.next()!!
                // Boxed Long equality compares values. A socket with a null id never matches,
                // because equals with null is false.
                if (idSocket.equals(socket.id)) {
                    val socketStatus = socket.status
                    if (socketStatus == null) {
                        return status
                    } else {
                        status = socketStatus
                        // Stops at the first match, so with duplicate ids the earlier socket's
                        // status is used.
                        break
                    }
                }
            }
        }
        return status
    }

    /**
     * A null argument sets DISPONIBLE. Any other string must match a constant name exactly, case
     * included, or Enum.valueOf throws IllegalArgumentException and leaves the previous value in
     * place.
     */
    fun setTariffStatus(s: String?) {
        s?.let { tariffStatus = TariffStatus.valueOf(it) } ?: run { tariffStatus = TariffStatus.DISPONIBLE }
    }

    /**
     * For a property whose name starts with "is", Kotlin names the generated getter after the
     * property itself, for example isApp(). These functions expose the same values under
     * get-prefixed names.
     */
    fun getApp(): String? = isApp

    fun getIndInteroperable(): Boolean? = isIndInteroperable

    fun getIndReservaCUPR(): Boolean? = isIndReservaCUPR

    fun getPlugCharge(): String? = isPlugCharge

    fun getReservable(): String? = isReservable

    fun getRfidCard(): String? = isRfidCard

    /**
     * Hashes exactly the fields that areValuesEquals compares, which keeps equal instances on
     * equal hash codes. Because every field is mutable, changing one after the instance is placed
     * in a HashSet or used as a HashMap key leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(
            arrayOf(
                id,
                idPr,
                name,
                status,
                geolocation,
                distanceNearest,
                address,
                reservationValidityInSeconds,
                sockets,
                serialNumber,
                internalNumber,
                isFavourite,
                idTomaFisica,
                idTomaLogica,
                numTotal,
                poderMax,
                isIndReservaCUPR,
                lstServiciosAdicionales,
                lstHorarios,
                idHorario,
                idAcceso,
                desHorario,
                desAcceso,
                precioKwhDescuento,
                descuentoPorcentaje,
                precioKwhTxt,
                precioReservaDescuento,
                precioReservaTxt,
                fechaDescIni,
                fechaDescFin,
                isIndInteroperable,
                numTomas,
                idEstadoPr,
                rolPR,
                idPrNoOperableTxt,
                tfnoContact,
                emailContact,
                webPage,
                isPlugCharge,
                isReservable,
                isRfidCard,
                isApp,
                appName,
                initDate,
                nomOperador,
                distance,
                nomVia,
                numVia,
                nomMunicipio,
                nomProvincia,
                nomBloque,
                nomEscalera,
                nomPlanta,
                nomPuerta,
                chargingSocketGroupList
            )
        )
    }

    /**
     * Compares both coordinates with ==. Two spots that both lack geolocation count as equal,
     * because null == null. A spot without geolocation never matches one that has coordinates,
     * even coordinates of 0.0.
     */
    fun isEqualsGeolocation(chargingSpot: ChargingSpot): Boolean {
        if (geolocation?.latitude == chargingSpot.geolocation?.latitude)
            if (geolocation?.longitude == chargingSpot.geolocation?.longitude)
                return true
        return false
    }

    /**
     * Orders by latitude, then by longitude when latitudes tie. A null coordinate on the other
     * spot counts as 0.0. A null coordinate on this spot yields 0. For example, latitude 40.1
     * against 40.3 is negative, and equal latitudes with longitudes -3.7 and -3.6 are also
     * negative.
     */
    override fun compareTo(other: ChargingSpot): Int {
        return geolocation?.latitude?.compareTo(other.geolocation?.latitude ?: 0.0)?.let {
            if (it == 0) {
                geolocation?.longitude?.compareTo(other.geolocation?.longitude ?: 0.0) ?: 0
            } else it
        } ?: 0
    }

    /**
     * Prints the same fields that equals compares. String values are wrapped in single quotes, so
     * a null string shows as 'null'.
     */
    override fun toString(): String {
        return ("ChargingSpot{" +
                "id=" + this.id +
                ", idPr=" + this.idPr +
                ", name='" + this.name + '\''.toString() +
                ", status=" + this.status +
                ", geolocation=" + this.geolocation +
                ", distanceNearest=" + this.distanceNearest +
                ", address='" + this.address + '\''.toString() +
                ", reservationValidityInSeconds=" + this.reservationValidityInSeconds +
                ", sockets=" + this.sockets +
                ", serialNumber='" + this.serialNumber + '\''.toString() +
                ", internalNumber='" + this.internalNumber + '\''.toString() +
                ", isFavourite=" + this.isFavourite +
                ", idTomaFisica=" + this.idTomaFisica +
                ", idTomaLogica=" + this.idTomaLogica +
                ", numTotal=" + this.numTotal +
                ", poderMax='" + this.poderMax + '\''.toString() +
                ", indReservaCUPR=" + this.isIndReservaCUPR +
                ", lstServiciosAdicionales=" + this.lstServiciosAdicionales +
                ", lstHorarios=" + this.lstHorarios +
                ", idHorario=" + this.idHorario +
                ", idAcceso=" + this.idAcceso +
                ", desHorario='" + this.desHorario + '\''.toString() +
                ", desAcceso='" + this.desAcceso + '\''.toString() +
                ", precioKwhDescuento=" + this.precioKwhDescuento +
                ", descuentoPorcentaje=" + this.descuentoPorcentaje +
                ", precioKwhTxt='" + this.precioKwhTxt + '\''.toString() +
                ", precioReservaDescuento=" + this.precioReservaDescuento +
                ", precioReservaTxt='" + this.precioReservaTxt + '\''.toString() +
                ", fechaDescIni='" + this.fechaDescIni + '\''.toString() +
                ", fechaDescFin='" + this.fechaDescFin + '\''.toString() +
                ", indInteroperable=" + this.isIndInteroperable +
                ", numTomas=" + this.numTomas +
                ", idEstadoPr=" + this.idEstadoPr +
                ", rolPR='" + this.rolPR + '\''.toString() +
                ", idPrNoOperableTxt='" + this.idPrNoOperableTxt + '\''.toString() +
                ", tfnoContact='" + this.tfnoContact + '\''.toString() +
                ", emailContact='" + this.emailContact + '\''.toString() +
                ", webPage='" + this.webPage + '\''.toString() +
                ", plugCharge='" + this.isPlugCharge + '\''.toString() +
                ", reservable='" + this.isReservable + '\''.toString() +
                ", rfidCard='" + this.isRfidCard + '\''.toString() +
                ", app='" + this.isApp + '\''.toString() +
                ", appName='" + this.appName + '\''.toString() +
                ", initDate='" + this.initDate + '\''.toString() +
                ", nomOperador='" + this.nomOperador + '\''.toString() +
                ", distance=" + this.distance +
                ", nomVia='" + this.nomVia + '\''.toString() +
                ", numVia='" + this.numVia + '\''.toString() +
                ", nomMunicipio='" + this.nomMunicipio + '\''.toString() +
                ", nomProvincia='" + this.nomProvincia + '\''.toString() +
                ", nomBloque='" + this.nomBloque + '\''.toString() +
                ", nomEscalera='" + this.nomEscalera + '\''.toString() +
                ", nomPlanta='" + this.nomPlanta + '\''.toString() +
                ", nomPuerta='" + this.nomPuerta + '\''.toString() +
                ", chargingSocketGroupList=" + this.chargingSocketGroupList +
                '}'.toString())
    }
}
