/*
 * Copies a ChargePointNewResponse into a ChargingSpot passed in by the caller, setting its fields
 * in place rather than building a new object. mapFirstLevel fills the spot-level data: identity,
 * address, status, services, schedules, access, notifications and rating.
 * mapChargingSocketGroupList builds one ChargingSocketGroup per logical socket, one ChargingSocket
 * per physical socket and a Rate per applied rate. Reserve time, free cancellation time and
 * maximum recharge amounts are read from CacheDataStore through the application instance, so the
 * application must already exist when these run. composeAddress, convertDateFormatToMillis and
 * OccupancyRateType.fromValue are standalone helpers.
 */
package com.prinevio.azkarga.data.model.map.util

import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper
import com.prinevio.azkarga.data.mapper.ChargingSpotSituationDataMapper
import com.prinevio.azkarga.data.mapper.ChargingSpotStatusCodeDataMapper
import com.prinevio.azkarga.data.model.map.ChargePointNewResponse
import com.prinevio.azkarga.domain.model.AdditionalService
import com.prinevio.azkarga.domain.model.AppliedRate
import com.prinevio.azkarga.domain.model.ChargingSocket
import com.prinevio.azkarga.domain.model.ChargingSocketGroup
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.azkarga.domain.model.LogicalSocket
import com.prinevio.azkarga.domain.model.ParkingRestriction
import com.prinevio.azkarga.domain.model.PhysicalSocket
import com.prinevio.azkarga.domain.model.Promotion
import com.prinevio.azkarga.domain.model.Rate
import com.prinevio.azkarga.domain.model.Rating
import com.prinevio.azkarga.domain.model.Recharge
import com.prinevio.azkarga.domain.model.Reservation
import com.prinevio.azkarga.domain.model.Schedule
import com.prinevio.azkarga.domain.model.ScheduleType
import com.prinevio.azkarga.domain.model.Status
import com.prinevio.map.data.model.Geolocation
import com.prinevio.map.data.model.common.ChargingSpotStatusCode
import com.prinevio.map.data.model.common.SupplyPointData

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import unnamed.CacheDataStore

/**
 * See [ChargingSpot] class.
 */
class ChargingSpotUtils private constructor() {

    init {
        throw IllegalStateException("Utility class")
    }

    companion object {
        /**
         * Sets the socket's status from the physical socket, plus potMaxima and power, which both
         * receive maxPower. If the physical socket has a status but no statusCode, or the mapper
         * is null, the socket's status ends up null. A missing status maps the OUT_OF_SERVICE name
         * instead.
         */
        private fun estadoTomaFisica(
            chargingSocket: ChargingSocket,
            physicalSocket: PhysicalSocket,
            chargingSpotStatusCodeDataMapper: ChargingSpotStatusCodeDataMapper?
        ) {
            var chargingSpotStatusCode: ChargingSpotStatusCode? = null
            if (physicalSocket.status != null) {
                physicalSocket.status?.statusCode?.let { statusCode ->
                    chargingSpotStatusCode = chargingSpotStatusCodeDataMapper?.map(statusCode)
                }
                // Runs after logicalSocketStatus in mapChargingSockets, and writes status, not
                // logicStatus, so the two values stay separate.
                chargingSocket.status = chargingSpotStatusCode
            } else {
                chargingSocket.status =
                    chargingSpotStatusCodeDataMapper?.map(ChargingSpotStatusCode.OUT_OF_SERVICE.toString())
            }
            chargingSocket.potMaxima = physicalSocket.maxPower
            chargingSocket.power = physicalSocket.maxPower
        }

        /**
         * Replaces the group's idRestriction with a fresh copy of the logical socket's
         * restrictions, or with an empty list when there are none. mapChargingSockets calls it
         * once per physical socket, and each call gives the same content.
         */
        private fun getParkingRestriction(
            logicalSocket: LogicalSocket,
            chargingSocketGroup: ChargingSocketGroup,
        ) {
            val parkingRestriction = ArrayList<ParkingRestriction>()
            if (logicalSocket.parkingRestriction != null) {
                for (restriction in logicalSocket.parkingRestriction ?: emptyList()) {
                    parkingRestriction.add(restriction)
                }
            }
            chargingSocketGroup.idRestriction = parkingRestriction
        }

        /**
         * Chooses the group's logic status in this order: the logical socket's own status, but
         * only if it has a statusCode; otherwise the first physical socket's status, whatever its
         * code; otherwise a new Status with OUT_OF_SERVICE's status value. The result is never
         * null.
         */
        private fun getStatus(
            logicalSocket: LogicalSocket
        ): Status {
            val result = if (logicalSocket.status?.statusCode != null) {
                logicalSocket.status!!
            } else if (!logicalSocket.physicalSocket.isNullOrEmpty() && logicalSocket.physicalSocket!![0].status != null) {
                logicalSocket.physicalSocket!![0].status!!
            } else Status().apply { statusCode = ChargingSpotStatusCode.OUT_OF_SERVICE.status }
            return result
        }

        /**
         * Like getStatus, but it accepts the logical status even without a statusCode. The
         * out-of-service fallback here uses the constant's toString() rather than its status
         * property.
         */
        private fun logicalSocketStatus(logicalSocket: LogicalSocket?, chargingSocket: ChargingSocket) {
            if (logicalSocket?.status != null) {
                chargingSocket.logicStatus = logicalSocket.status
            } else if (logicalSocket?.physicalSocket?.get(0)?.status != null) {
                chargingSocket.logicStatus = logicalSocket?.physicalSocket?.get(0)?.status
            } else {
                val status = Status()
                status.statusCode = ChargingSpotStatusCode.OUT_OF_SERVICE.toString()
                chargingSocket.logicStatus = status
            }
        }

        /**
         * The access fields change only when accessType is present, with missing strings stored as
         * "". isIndInteroperable is true only for chargePointTypeCode "I", and rolPR holds the raw
         * code. mapChargingSocketGroupList sets these same two fields again, this time without
         * checking accessType.
         */
        private fun mapAccessType(chargingSpot: ChargingSpot, chargePointNewResponse: ChargePointNewResponse) {
            if (chargePointNewResponse.locationData?.accessType != null) {
                chargingSpot.desAcceso = chargePointNewResponse.locationData?.accessType?.accessTypeDesc ?: ""
                chargingSpot.codeAcceso = chargePointNewResponse.locationData?.accessType?.accessCodeType ?: ""
                chargingSpot.codeAccesoPS = chargePointNewResponse.locationData?.accessType?.accessCodeTypePS ?: ""
                chargingSpot.isIndInteroperable = chargePointNewResponse.locationData?.chargePointTypeCode == "I"
                chargingSpot.rolPR = chargePointNewResponse.locationData?.chargePointTypeCode ?: ""
                chargingSpot.desAccesoPS = chargePointNewResponse.locationData?.accessType?.accessTypeDescPS ?: ""
            }

            // The access cost fields are copied as they are and may be null even when accessCost
            // is present.
            if (chargePointNewResponse.locationData?.accessCost != null) {
                chargingSpot.codeAccessCost = chargePointNewResponse.locationData?.accessCost?.accessCostCodePS
                chargingSpot.codeAccessCostDesc = chargePointNewResponse.locationData?.accessCost?.accessCostDescPS
            }
        }

        private fun mapAdditionalServices(chargingSpot: ChargingSpot, chargePointNewResponse: ChargePointNewResponse) {
            // A missing location gives coordinates 0.0, 0.0 rather than a null geolocation.
            val geolocation = Geolocation()
            geolocation.latitude = chargePointNewResponse.locationData?.latitude ?: 0.0
            geolocation.longitude = chargePointNewResponse.locationData?.longitude ?: 0.0
            chargingSpot.geolocation = geolocation

            chargingSpot.isIndReservaCUPR = chargePointNewResponse.locationData?.cuprReservationIndicator
            chargingSpot.isFavourite = chargePointNewResponse.locationData?.favorite
                ?: false
            chargingSpot.energyLimitSupported = chargePointNewResponse.locationData?.energyLimitSupported

            val lstServiciosAdicionales = chargePointNewResponse.locationData?.lstAdditionalServices?.map {
                AdditionalService(
                    idServicio = it.additionalServiceId,
                    description = it.additionalServiceDesc
                )
            }?.toMutableList()
            // When the response has no service list, the spot keeps whatever
            // lstServiciosAdicionales it already held.
            if (lstServiciosAdicionales != null) {
                chargingSpot.lstServiciosAdicionales = lstServiciosAdicionales
            }
        }

        private fun mapBasicData(chargingSpot: ChargingSpot, chargePointNewResponse: ChargePointNewResponse) {
            chargingSpot.id = chargePointNewResponse.locationData?.cuprId
            chargingSpot.idPr = chargePointNewResponse.cpId
            chargingSpot.name = chargePointNewResponse.locationData?.cuprName ?: ""
            chargingSpot.cuprRoleId = chargePointNewResponse.locationData?.cuprRoleId
            chargingSpot.serialNumber = chargePointNewResponse.serialNumber
            chargingSpot.internalNumber = chargePointNewResponse.chargePointInternalId
            chargingSpot.fullRequired = chargePointNewResponse.fullRequired
            chargingSpot.sameCourtesyTime = chargePointNewResponse.sameCourtesyTime

            // The cached reserve time is a string holding minutes. For example, "15" becomes 900
            // seconds, while null or non-numeric text gives 0.
            chargingSpot.reservationValidityInSeconds = parseMinutesToSeconds(
                CacheDataStore.getInstance(AzkargaApplication.getInstance()).reserveTime?.toIntOrNull()
            )
            chargingSpot.foldedTitle = chargePointNewResponse.foldedTitle
            chargingSpot.displayedTitle = chargePointNewResponse.displayedTitle
        }

        private fun mapChargingSockets(
            chargingSocketGroup: ChargingSocketGroup,
            logicalSocket: LogicalSocket,
            chargePointIsInterop: Boolean,
            chargingSocketTypeDataMapper: ChargingSocketTypeDataMapper?,
            chargingSpotStatusCodeDataMapper: ChargingSpotStatusCodeDataMapper?
        ) {
            // Creates one ChargingSocket per physical socket, in list order. If physicalSocket is
            // null, the group gets an empty list.
            val chargingSockets = logicalSocket.physicalSocket?.map { physicalSocket ->
                val chargingSocket = ChargingSocket()
                chargingSocket.idTomaLogica = logicalSocket.logicalSocketId
                chargingSocket.idTomaFisica = physicalSocket.physicalSocketId
                chargingSocket.codTomaLogica = logicalSocket.logicalSocketCode
                getParkingRestriction(logicalSocket, chargingSocketGroup)
                chargingSocket.codTomaFisica = physicalSocket.physicalSocketCode
                chargingSocket.type = chargingSocketTypeDataMapper?.map(physicalSocket.socketType?.socketTypeId?.toInt())
                chargingSocket.idTipoConector = physicalSocket.socketType?.socketTypeId?.toInt()
                chargingSocket.tipoConector = physicalSocket.socketType?.socketName
                // logicStatus is taken from the logical socket and status from the physical
                // socket, so every socket in a group has the same logicStatus.
                logicalSocketStatus(logicalSocket, chargingSocket)
                estadoTomaFisica(chargingSocket, physicalSocket, chargingSpotStatusCodeDataMapper)
                // Only the first occupancy entry is kept, and it is null when the list is missing
                // or empty.
                chargingSocket.occupancy = physicalSocket.appliedRate?.occupancy?.getOrNull(0)
                // The rate is left untouched when there is no applied rate. The physical socket id
                // becomes the rate's id.
                physicalSocket.appliedRate?.let { chargingSocket.rate = mapRate(it, chargePointIsInterop, physicalSocket.physicalSocketId) }
                chargingSocket.chargeType = physicalSocket.chargeSpeed?.chargeSpeedId?.toInt()
                chargingSocket
            }?.toMutableList() ?: ArrayList()
            chargingSocketGroup.sockets = chargingSockets
        }

        private fun mapLastNotification(chargingSpot: ChargingSpot, chargePointNewResponse: ChargePointNewResponse) {
            // The cached value is read as whole minutes. Null or non-numeric text stores null
            // here, unlike the reserve time, which falls back to 0.
            chargingSpot.freeCancellationMinutes = CacheDataStore.getInstance(AzkargaApplication.getInstance()).freeCancellationTime?.toIntOrNull()

            if (chargePointNewResponse.locationData?.lastNotification != null) {
                chargingSpot.codNotification =
                    chargePointNewResponse.locationData?.lastNotification?.notificationId?.toInt()
                chargingSpot.txtNotification =
                    chargePointNewResponse.locationData?.lastNotification?.notificationDescription
            }
            // Only an explicit true sets setaPulsada; null and false both give false.
            chargingSpot.setaPulsada = chargePointNewResponse.emergencyStopButtonPressed == true

            if (chargePointNewResponse.messageKeys != null) {
                // Null entries are dropped. When the response has no keys at all, the previous
                // messageKeys stay in place.
                chargingSpot.messageKeys = chargePointNewResponse.messageKeys?.filterNotNull()
            }

            mapNoOperBlock(chargingSpot, chargePointNewResponse)
        }

        private fun mapLocationData(chargingSpot: ChargingSpot, chargePointNewResponse: ChargePointNewResponse) {
            // Every address and location field below is skipped when locationData is null. The
            // four flags after this block are copied either way.
            chargePointNewResponse.locationData?.let {
                val supplyPointData: SupplyPointData? = it.supplyPointData
                val cpAddress = supplyPointData?.cpAddress

                if (cpAddress != null) {
                    chargingSpot.nomVia = cpAddress.streetName
                    chargingSpot.numVia = cpAddress.streetNum
                    chargingSpot.nomMunicipio = cpAddress.townName
                    chargingSpot.nomProvincia = cpAddress.regionName

                    // When cpAddress is present, the composed address is used. Otherwise the
                    // free-text additionalInfoAddress becomes the address, and it is stored in
                    // txtDirLibre in both cases.
                    chargingSpot.address = composeAddress(cpAddress.streetName, cpAddress.streetNum, cpAddress.townName, cpAddress.regionName)
                } else {
                    chargingSpot.address = it.additionalInfoAddress
                }

                chargingSpot.operator = it.operator
                chargingSpot.txtNivel = it.level
                chargingSpot.txtNumero = it.number
                chargingSpot.txtDirLibre = it.additionalInfoAddress
            }

            chargingSpot.isAdvantageous = chargePointNewResponse.advantageous
            chargingSpot.isLabelIbd = chargePointNewResponse.labelIbd
            chargingSpot.canUserRecharge = chargePointNewResponse.canUserRecharge
            chargingSpot.canUserReserve = chargePointNewResponse.canUserReserve
        }

        /**
         * initDate gets "--" when creationDate is null or contains only characters up to space,
         * which trim removes. For example, "  " gives "--", and any other text is copied
         * unchanged. Since creationDate is known to be non-null in the middle branch, its != false
         * test works the same as isNotEmpty.
         */
        private fun mapNoOperBlock(chargingSpot: ChargingSpot, chargePointNewResponse: ChargePointNewResponse) {
            if (chargePointNewResponse.creationDate == null) {
                chargingSpot.initDate = "--"
            } else if (chargePointNewResponse.creationDate?.trim { it <= ' ' }?.isNotEmpty() != false) {
                chargingSpot.initDate = chargePointNewResponse.creationDate
            } else {
                chargingSpot.initDate = "--"
            }
        }

        /**
         * Only the discount field depends on the flag: descuentoReservaPorcentaje for
         * reservations, descuentoPorcentaje for recharges. idPromocion, promActivaHasta,
         * nombrePromocion and promotionDesc are written in both cases. Because mapRate maps the
         * reservation before the recharge, a recharge promotion overwrites these four fields when
         * both promotions exist.
         */
        private fun mapPromotion(rate: Rate, promotion: Promotion?, isReservationPromotion: Boolean) {
            promotion?.let {
                val percentageDiscount = it.percentageDiscount?.toInt() ?: 0
                val promotionId = it.promotionId?.toInt() ?: 0
                // The literal text "null" is treated the same as a missing end date and stored as
                // "".
                val promotionEndDate = if (it.promotionEndDate == "null") "" else it.promotionEndDate ?: ""
                val promotionName = it.promotionName ?: ""
                val promotionDesc = it.promotionDesc ?: ""

                if (isReservationPromotion) {
                    rate.apply {
                        descuentoReservaPorcentaje = percentageDiscount
                        idPromocion = promotionId
                        promActivaHasta = promotionEndDate
                        nombrePromocion = promotionName
                        this.promotionDesc = promotionDesc
                    }
                } else {
                    rate.apply {
                        descuentoPorcentaje = percentageDiscount
                        idPromocion = promotionId
                        promActivaHasta = promotionEndDate
                        nombrePromocion = promotionName
                        this.promotionDesc = promotionDesc
                    }
                }
            }
        }

        /**
         * The order of the mapping steps matters, as explained in mapPromotion. Which cached
         * maximum is used depends on whether the charge point type code is "I", and the cached
         * value is converted to Double.
         */
        private fun mapRate(appliedRate: AppliedRate, chargePointIsInterop: Boolean, physicalSocketId: Long?): Rate {
            val rate = Rate().apply {
                id = physicalSocketId
                mapReservation(this, appliedRate.reservation)
                mapRecharge(this, appliedRate.recharge)
                remainingKwhSuscription = appliedRate.remainingKwhSuscription
                importeMaxRecarga = if (chargePointIsInterop) {
                    CacheDataStore.getInstance(AzkargaApplication.getAppContext())
                        .maxRechargeAmountInterop
                        .toDouble()
                } else {
                    CacheDataStore.getInstance(AzkargaApplication.getAppContext())
                        .maxRechargeAmountOwn
                        .toDouble()
                }
            }

            return rate
        }

        private fun mapRating(chargingSpot: ChargingSpot, chargePointNewResponse: ChargePointNewResponse) {
            val itemRating = chargePointNewResponse.rating
            itemRating?.let {
                chargingSpot.rating = Rating().apply {
                    prRating = it.prRating
                    numberOfRatings = it.numberOfRatings
                }
            }
        }

        /**
         * price and consumption both receive the base price, precioKwhDescuento gets finalPrice,
         * and precioKwhTxt is price as text, or "0.0" when absent. A missing recharge leaves all
         * of these at Rate's defaults.
         */
        private fun mapRecharge(rate: Rate, recharge: Recharge?) {
            recharge?.let {
                rate.apply {
                    price = it.price ?: 0.0
                    precioKwhTxt = it.price?.toString() ?: "0.0"
                    consumption = it.price ?: 0.0
                    precioKwhDescuento = it.finalPrice ?: 0.0
                    priceWithTaxes = it.priceWithTaxes ?: 0.0
                    requiredPreauthAmount = it.requiredPreauthAmount
                    mapPromotion(this, it.promotion, false)
                    rechargeRateId = it.rateId ?: 0L
                    rechargeTypeRate = it.typeRate ?: ""
                    promotion = it.promotion
                }
            }
        }

        /**
         * Only the text field comes from the base price. Both precioReservaDescuento and the
         * numeric reservation take finalPrice, which falls back to 0.0.
         */
        private fun mapReservation(rate: Rate, reservation: Reservation?) {
            reservation?.let {
                rate.apply {
                    precioReservaTxt = it.price?.toString() ?: "0.0"
                    precioReservaDescuento = it.finalPrice ?: 0.0
                    this.reservation = it.finalPrice ?: 0.0
                    mapPromotion(this, it.promotion, true)
                    reservationRateId = it.rateId ?: 0L
                    reservationTypeRate = it.typeRate ?: ""
                }
            }
        }

        /**
         * Schedule description and code are changed only when scheduleType is present.
         */
        private fun mapScheduleType(chargingSpot: ChargingSpot, chargePointNewResponse: ChargePointNewResponse) {
            val scheduleType: ScheduleType? = chargePointNewResponse.locationData?.scheduleType
            if (scheduleType != null) {
                chargingSpot.desHorario = scheduleType.scheduleTypeDesc
                chargingSpot.codeHorario = scheduleType.scheduleCodeType
            }
        }

        private fun mapSchedules(chargingSpot: ChargingSpot, chargePointNewResponse: ChargePointNewResponse) {
            // Each Schedule also stores the location's cuprId. When the list is absent, the spot's
            // existing lstHorarios stays.
            val lstHorarios = chargePointNewResponse.locationData?.lstSchedules?.map { scheduleResponse ->
                Schedule().apply {
                    horaInicio = scheduleResponse.startTime
                    horaFin = scheduleResponse.endTime
                    numDiaSem = scheduleResponse.weekDayNum
                    idCupr = chargePointNewResponse.locationData?.cuprId
                }
            }?.toMutableList()

            if (lstHorarios != null) {
                chargingSpot.lstHorarios = lstHorarios
            }
        }

        private fun mapStatusAndSituation(
            chargingSpot: ChargingSpot,
            chargePointNewResponse: ChargePointNewResponse,
            chargingSpotStatusCodeDataMapper: ChargingSpotStatusCodeDataMapper,
            chargingSpotSituationDataMapper: ChargingSpotSituationDataMapper
        ) {
            // The spot status changes only when both cpStatus and its statusCode exist. The
            // situation is always mapped, even with a null situationCode.
            chargePointNewResponse.cpStatus?.let {
                it.statusCode?.let { statusCode -> chargingSpot.status = chargingSpotStatusCodeDataMapper.map(statusCode) }
            }

            chargingSpot.situation = chargingSpotSituationDataMapper.map(chargePointNewResponse.locationData?.situationCode)
        }

        /**
         * Null gives 0; otherwise minutes are multiplied by 60, so 15 gives 900. Because this is
         * Int arithmetic, values above 35791394 minutes wrap around.
         */
        private fun parseMinutesToSeconds(minutes: Int?): Int {
            val seconds: Int
            if (minutes == null) {
                seconds = 0
            } else {
                seconds = minutes * 60
            }
            return seconds
        }

        /**
         * Joins the non-empty parts with ", " and ends the result with ".". Each part is skipped
         * if it is null, "null", "" or a single space; other blank strings are kept. The street
         * number appears only after a street name. For example, ("Main", "5", null, "North") gives
         * "Main, 5, North.", and (null, "5", "Town", null) gives "Town.". When every part is
         * skipped, the result is "".
         */
        @JvmStatic
        fun composeAddress(
            nombreVia: String?, numeroVia: String?,
            nombreMunicipio: String?, nombreProvincia: String?
        ): String {
            val address = StringBuilder()
            if (nombreVia != null && "null" != nombreVia && "" != nombreVia && " " != nombreVia) {
                address.append(nombreVia)
            }
            if (numeroVia != null && "null" != numeroVia && "" != numeroVia && " " != numeroVia && address.isNotEmpty()) {
                address.append(",").append(" ").append(numeroVia)
            }
            if (nombreMunicipio != null && "null" != nombreMunicipio && "" != nombreMunicipio && " " != nombreMunicipio) {
                if (address.isNotEmpty()) {
                    address.append(",").append(" ")
                }
                address.append("").append(nombreMunicipio)
            }
            if (nombreProvincia != null && "null" != nombreProvincia && "" != nombreProvincia && " " != nombreProvincia) {
                if (address.isNotEmpty()) {
                    address.append(",").append(" ")
                }
                address.append(nombreProvincia)
            }
            if (address.isNotEmpty()) {
                address.append(".")
            }

            return address.toString()
        }

        /**
         * Parses the text in the default time zone and then adds that zone's offset at that
         * instant. The returned millis therefore carry the local wall-clock fields as if they were
         * UTC. A null input parses to 0 and returns the zone's offset at the epoch. A parse
         * failure is rethrown as a new ParseException whose message is the input and whose error
         * offset is 0.
         */
        @JvmStatic
        @Throws(ParseException::class)
        fun convertDateFormatToMillis(dateString: String?): Long {
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            try {
                val date = if (null != dateString) formatter.parse(dateString) else null
                var timeMillis = date?.time ?: 0L
                val timeZone = TimeZone.getDefault()
                timeMillis = timeMillis + timeZone.getOffset(timeMillis)
                return timeMillis
            } catch (e: ParseException) {
                throw ParseException(dateString, 0)
            }
        }

        const val RESERVE_TIME = "ReserveTime"

        /**
         * Null entries in the logical socket list are skipped, and a missing list gives an empty
         * group list. Group-level name, maximum power and speed come from the first physical
         * socket, falling back to null, 0.0 and 0 respectively.
         */
        @JvmStatic
        fun mapChargingSocketGroupList(
            chargingSpot: ChargingSpot,
            value: ChargePointNewResponse,
            chargingSocketTypeDataMapper: ChargingSocketTypeDataMapper?,
            chargingSpotStatusCodeDataMapper: ChargingSpotStatusCodeDataMapper?
        ) {
            val logicalSockets = value.logicalSocket?.filterNotNull()?.map { logicalSocket ->
                val chargingSocketGroup = ChargingSocketGroup()
                chargingSocketGroup.idTomaLogica = logicalSocket.logicalSocketId
                chargingSocketGroup.codTomaLogica = logicalSocket.logicalSocketCode
                chargingSocketGroup.evseId = logicalSocket.evseId
                chargingSocketGroup.idRestriction = (logicalSocket.parkingRestriction?.toMutableList() ?: ArrayList())
                chargingSocketGroup.logicStatus = getStatus(logicalSocket)

                chargingSocketGroup.fechaActualizacion = logicalSocket.status?.updateDate
                chargingSocketGroup.nomAsociado = logicalSocket.physicalSocket?.firstOrNull()?.socketType?.socketName
                chargingSocketGroup.reservationInProgress = logicalSocket.reservationInProgress
                chargingSocketGroup.potenciaMax = logicalSocket.physicalSocket?.firstOrNull()?.maxPower ?: 0.0
                chargingSocketGroup.idVelocidadCarga = logicalSocket.physicalSocket?.firstOrNull()?.chargeSpeed?.chargeSpeedId?.toInt() ?: 0

                // Runs after idRestriction is set above; getParkingRestriction then replaces it
                // with a list of the same content.
                mapChargingSockets(
                    chargingSocketGroup,
                    logicalSocket,
                    "I" == value.locationData?.chargePointTypeCode,
                    chargingSocketTypeDataMapper,
                    chargingSpotStatusCodeDataMapper
                )

                chargingSocketGroup
            }?.toMutableList() ?: ArrayList()
            chargingSpot.chargingSocketGroupList = logicalSockets

            // Tariff status and spot occupancy come only from the first physical socket of the
            // first logical socket. Occupancy changes only when that list is non-empty.
            value.logicalSocket?.firstOrNull()?.physicalSocket?.firstOrNull()?.appliedRate?.let { appliedRate ->
                chargingSpot.setTariffStatus(appliedRate.tariffStatus)
                if (appliedRate.occupancy?.isNotEmpty() == true) {
                    chargingSpot.occupancy = appliedRate.occupancy?.get(0)
                }
            }

            // Looks only at the first logical socket's physical sockets. hasOccupancy is set true
            // when any of them has occupancy data, and it is never reset to false here.
            value.logicalSocket?.firstOrNull()?.physicalSocket?.forEach {
                if (!it.appliedRate?.occupancy.isNullOrEmpty()) {
                    chargingSpot.hasOccupancy = true
                }
            }

            chargingSpot.isIndInteroperable = value.locationData?.chargePointTypeCode == "I"
            chargingSpot.rolPR = value.locationData?.chargePointTypeCode ?: ""
        }

        /**
         * Runs the spot-level mappers in a fixed order. mapNoOperBlock sets initDate both inside
         * mapLastNotification and again directly afterwards. chargingSocketGroupList is not
         * touched here; mapChargingSocketGroupList fills it.
         */
        @JvmStatic
        fun mapFirstLevel(
            chargingSpot: ChargingSpot,
            response: ChargePointNewResponse,
            chargingSpotStatusCodeDataMapper: ChargingSpotStatusCodeDataMapper,
            chargingSpotSituationDataMapper: ChargingSpotSituationDataMapper
        ) {
            mapBasicData(chargingSpot, response)
            mapLocationData(chargingSpot, response)
            mapStatusAndSituation(chargingSpot, response, chargingSpotStatusCodeDataMapper, chargingSpotSituationDataMapper)
            mapAdditionalServices(chargingSpot, response)
            mapSchedules(chargingSpot, response)
            mapScheduleType(chargingSpot, response)
            mapAccessType(chargingSpot, response)
            mapLastNotification(chargingSpot, response)
            mapNoOperBlock(chargingSpot, response)
            mapRating(chargingSpot, response)
        }
    }

    enum class OccupancyRateType(val value: Int) {
        MERCADONA(1), PUBLICA(2);

        companion object {
            @JvmStatic
            fun fromValue(value: Int?): OccupancyRateType? {
                var type: OccupancyRateType? = null
                for (item in OccupancyRateType.values()) {
                    if (value != null && value == item.value) {
                        type = item
                    }
                }
                return type
            }
        }
    }
}
