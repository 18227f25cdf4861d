/*
 * Holds the state of one charging session being set up and drives the requests that start it.
 * Screens fill in the selected spot, socket ids, vehicle, energy, configuration and condition
 * through setters. The getters derive prices, energy limits, labels and occupancy texts from that
 * state. Every request follows the same pattern: a use case is prepared with a callback, then
 * handed to useCaseHandler.checkSession. Each callback runs handleResponseCommonWithConfig,
 * branches on Resource.Status, hands the same use case back to checkSession on
 * REFRESH_TOKEN_RETRY, and delivers results only by postValue on the LiveData fields. The start
 * path goes from startRechargeByCondition through the recharge condition to a direct start, a
 * preauthorization or a step posted for the screen, and a successful start is followed by a master
 * start-status request.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.data.mapper.OrderNumberDataMapper
import com.prinevio.azkarga.data.mapper.PaymentMethodDataMapper
import com.prinevio.azkarga.data.model.map.util.ChargingSpotUtils
import com.prinevio.azkarga.data.model.movements.OrderIdResponse
import com.prinevio.azkarga.data.model.movements.PaymentMethodRR
import com.prinevio.azkarga.data.model.recharge.RechargeConditionRequest
import com.prinevio.azkarga.data.model.recharge.RechargeConditionResponse
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationResponse
import com.prinevio.azkarga.data.model.recharge.RechargeSimulationResponse
import com.prinevio.azkarga.data.model.recharge.StartRechargeRequest
import com.prinevio.azkarga.data.model.recharge.StartRechargeResponse
import com.prinevio.azkarga.data.model.recharge.StartStatusMasterResponse
import com.prinevio.azkarga.data.model.recharge.StartStatusRechargeResponse
import com.prinevio.azkarga.domain.model.ChargingSocket
import com.prinevio.azkarga.domain.model.ChargingSocketGroup
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.azkarga.domain.model.NewAccount
import com.prinevio.azkarga.domain.model.Occupancy
import com.prinevio.azkarga.domain.model.OccupancyRateInfo
import com.prinevio.azkarga.domain.model.OrderNumber
import com.prinevio.azkarga.domain.model.PaymentMethod
import com.prinevio.core.data.model.Resource
import com.prinevio.core.data.model.vehicles.VehicleWrapper

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The use cases are kept as fields because the same instance is passed to checkSession twice: once
 * for the first run and again when a callback sees REFRESH_TOKEN_RETRY.
 */
class RechargeViewModel(
    private val getPaymentMethodUseCase: PaymentMethodTask,
    private val useCaseHandler: CredentialsLoader,
    private val paymentMethodDataMapper: PaymentMethodDataMapper,
    private val generateOrderNumberReserveRechargeUseCase: GenerateOrderNumberUseCase,
    private val startChargingUseCase: StartChargingTask,
    private val orderNumberDataMapper: OrderNumberDataMapper,
    private val chargingMapper: ChargingFactory,
    private val rechargeSimulationUseCase: RechargeSimulationUseCase,
    private val getStartStatusMasterRechargeUseCase: GetStartStatusMasterUseCase,
    private val getStartStatusRechargeUseCase: GetStartStatusUseCase,
    private val getConnectionDisconnectionStatusUseCase: ConnectionStatusTask,
    private val startRechargeUseCase: StartRechargeUseCase,
    private val rechargeConditionUseCase: RechargeConditionUseCase
) : BaseViewModel() {
    /**
     * The selected spot. Its id is force-unwrapped in buildStartRechargeRequest, and it is
     * searched by updateSelectedSocket and getSelectedSocketGroup.
     */
    private var chargingSpot: ChargingSpot? = null
    /**
     * The server's answer to the recharge condition request. While it is non-null,
     * getRechargeEnergy uses requiredPreauthAmount and startRechargeByCondition skips the request.
     */
    private var rechargeCondition: RechargeConditionResponse? = null
    /**
     * Drives almost every label, energy limit and the autocharge switch. While it is null, the
     * getters fall back to false, 0.0, 100.0 or an empty string.
     */
    private var rechargeConfiguration: RechargeConfigurationResponse? = null

    /**
     * Together with logicalSocketId, this selects chargingSocket in updateSelectedSocket. It is
     * also sent in requests, replaced by 0 in the order number request when null.
     */
    private var physicalSocketId: Long? = null
    private var logicalSocketId: Long? = null
    private var socketTypeCode: Int? = null
    private var chargingSocket: ChargingSocket? = null
    /**
     * The per-unit price parsed by updateFinalPrice. computeRechargeAmount multiplies it by
     * energyAmount.
     */
    private var finalPrice: Double? = null
    private var energyAmount: Float? = null
    /**
     * Written only by computeRechargeAmount. When energyControl is on, it is the preauthorized
     * amount.
     */
    private var rechargeAmount: Double? = null
    private var vehicle: VehicleWrapper? = null
    private var cashInAmount: Double? = null
    /**
     * The icon resource from BooleanIntConverter.toIconResource, stored by setAccount and read
     * through getAccountCollective, icon and getIconResId.
     */
    private var accountCollective: Int? = null
    private var rechargeBudget: Double? = null

    private val orderNumberLiveData = MutableLiveData<OrderNumber?>()
    private val errorLiveData = MutableLiveData<String?>()
    /**
     * Starts as a default PaymentMethod instance, so storeOrderId has a value to map before
     * handlePaymentMethodResult replaces it.
     */
    private var paymentMethod: PaymentMethod? = PaymentMethod()
    /**
     * Empty until storeOrderId runs. getPaymentDescription may therefore return the empty string
     * if no order was stored.
     */
    private var orderId: String = ""
    private val summaryLiveData = MutableLiveData<String?>()
    private val subtitleLiveData = MutableLiveData<String?>()
    private val priceLiveData = MutableLiveData<String?>()
    private val detailLiveData = MutableLiveData<String?>()
    private val warningLiveData = MutableLiveData<String?>()

    /**
     * The defaults 20 and 80 apply until setMinPercent or setMaxPercent is called.
     */
    private var minPercent: Int = 20
    private var maxPercent: Int = 80

    private val rechargeSimulationLiveData = MutableLiveData<RechargeSimulationResponse?>()
    private val startStatusMasterResult = MutableLiveData<List<StartStatusMasterResponse?>?>()

    private var startInProgressLiveData = MutableLiveData<Boolean?>()
    private var startStatusLiveData = MutableLiveData<StartStatusRechargeResponse?>()
    private val rechargeDoneLiveData = MutableLiveData<Boolean?>()

    /**
     * Receives the ordinal of a RechargeCondition whose next step is left to the observing screen.
     */
    private val conditionStepLiveData = MutableLiveData<Int?>()

    /**
     * These are the socket type codes 5 to 9 that getSocketIcon maps to icons. The declaration
     * order does not follow the codes, so the values decide the mapping.
     */
    private val typeCodeFirst = 5
    private val typeCodeFourth = 8
    private val typeCodeThird = 7
    private val typeCodeSecond = 6
    private val typeCodeFifth = 9

    /**
     * Compared with promotionPercentage in getPromotionAmount, where a promotion of exactly 100
     * suppresses the promotion amount.
     */
    private val fullPercentage = 100.0

    /**
     * Refers to the same object as rechargeSimulationLiveData, so a value posted under one name
     * reaches observers of the other.
     */
    private var simulationLiveData: MutableLiveData<RechargeSimulationResponse?> = rechargeSimulationLiveData

    /**
     * Refers to the same object as startStatusMasterResult. postStartStatusMaster writes through
     * this name.
     */
    private val startStatusMasterData: MutableLiveData<List<StartStatusMasterResponse?>?> = startStatusMasterResult

    fun setChargingSpot(chargingSpot: ChargingSpot?) {
        this.chargingSpot = chargingSpot
    }

    fun setPhysicalSocketId(idTomaFisica: Long?) {
        this.physicalSocketId = idTomaFisica
    }

    fun setLogicalSocketId(idTomaLogica: Long?) {
        this.logicalSocketId = idTomaLogica
    }

    /**
     * Must run after setChargingSpot and both socket id setters. It keeps the first socket whose
     * logical and physical ids both match, or null when none matches or no spot is set. The price,
     * occupancy and physical-code getters all read the result.
     */
    fun updateSelectedSocket() {
        this.chargingSocket = this.chargingSpot?.getSockets()?.find { socket ->
            socket.idTomaLogica == this.logicalSocketId && socket.idTomaFisica == this.physicalSocketId
        }
    }

    fun setSocketTypeCode(typeCode: Int?) {
        this.socketTypeCode = typeCode
    }

    fun isCostPerTime(): Boolean {
        return this.rechargeConfiguration?.costPerTime ?: false
    }

    /**
     * A null resource is ignored. The stateCode RECARGA_INICIADA posts false to
     * startInProgressLiveData, which getRechargeDoneState exposes. A status of false posts the
     * generic error. Any other response is posted whole to startStatusLiveData.
     * handleStartStatusRechargeResult calls this only after checking that status and stateCode are
     * non-null.
     */
    fun handleStartStatusRecharge(resultado: Resource<StartStatusRechargeResponse?>?) {
        if (resultado != null) {
            if ("RECARGA_INICIADA" == resultado.data?.stateCode) {
                this.startInProgressLiveData.postValue(false)
            } else if (false == resultado.data!!.status) {
                this.errorLiveData.postValue(AzkargaApplication.getAppContext().getString(R.string.something_went_wrong))
            } else {
                this.startStatusLiveData.postValue(resultado.data!!)
            }
        }
    }

    /**
     * Chooses one of four strings from the corporate flag and the courtesy flag. The courtesy
     * strings take the minimum and maximum minutes, and the other two take only the maximum. The
     * cost is always formatted to two decimals with a comma.
     */
    private fun formatCourtesyMessage(
        context: Context,
        occupancyRateCostTaxInc: Double,
        occupancyRateMmMin: String?,
        occupancyRateMmMax: String?,
        hasCourtesyTime: Boolean,
        perfilCorporate: Boolean
    ): String {
        val str = if (perfilCorporate) {
            if (hasCourtesyTime) {
                context.getString(
                    R.string.occupancy_courtesy_corporate,
                    occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                    occupancyRateMmMin,
                    occupancyRateMmMax
                )
            } else {
                context.getString(
                    R.string.occupancy_corporate,
                    occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                    occupancyRateMmMax
                )
            }
        } else if (hasCourtesyTime) {
            context.getString(
                R.string.occupancy_courtesy,
                occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                occupancyRateMmMin,
                occupancyRateMmMax
            )
        } else {
            context.getString(
                R.string.occupancy_standard,
                occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                occupancyRateMmMax
            )
        }
        return str
    }

    fun getFinalPriceValue(): Double {
        val price: String? = SocketPriceCalculator.getFinalPrice(this.chargingSocket)
        if (price != null) { // Verifica si price no es nulo
            val priceDouble: Double? = price.toDoubleOrNull()
            if (priceDouble != null) { // Verifica si la conversión fue exitosa
                return priceDouble
            }
        }
        return 0.0
    }

    /**
     * Sends the fixed first argument, the RECHARGE movement ordinal, the interoperable flag (false
     * when no spot is set), and the spot and physical socket ids with 0 as fallback. The callback
     * calls getRechargeEnergy again when the response arrives, so the amount stored with the order
     * reflects the state at that moment.
     */
    fun requestRechargeOrderNumber() {
        val charging = this.chargingSpot
        this.generateOrderNumberReserveRechargeUseCase.prepareRecharge(
            "2",
            OrderNumberDataMapper.MOVEMENT_TYPE.RECHARGE.ordinal,
            charging?.isIndInteroperable == true, this.chargingSpot?.id ?: 0L, this.physicalSocketId ?: 0L,
            getRechargeEnergy()
        ) { resolve ->
            handleOrderIdResult(
                getRechargeEnergy(),
                resolve
            )
        }
        // The use case is prepared with its request and callback before it is handed to
        // checkSession.
        this.useCaseHandler.checkSession(
            generateOrderNumberReserveRechargeUseCase
        )
    }

    fun setMinPercent(minPercent: Int) {
        this.minPercent = minPercent
    }

    fun setMaxPercent(maxPercent: Int) {
        this.maxPercent = maxPercent
    }

    /**
     * The request is built when this is called, so it reflects the configuration, condition and
     * balances at that moment.
     */
    private fun requestStartRecharge() {
        this.startRechargeUseCase.prepare(
            buildStartRechargeRequest(),
            {
                    resolve ->
                handleStartRechargeResult(
                    resolve
                )
            })
        this.useCaseHandler.checkSession(startRechargeUseCase)
    }

    fun getRechargeConfigurationResponse(): RechargeConfigurationResponse? {
        return this.rechargeConfiguration
    }

    /**
     * Returns the balance difference only when both balances exist and differ, otherwise null.
     */
    fun getBalanceForRequest(): Double? {
        return if (isBalanceChanged()) getBalanceDifference() else null
    }

    fun handleStartStatusMasterResult(resolve: Resource<StartStatusMasterResponse?>) {
        // An empty RequestConfigBuilder configuration keeps the default handling, unlike the
        // condition and simulation handlers, which turn the error dialog off.
        handleResponseCommonWithConfig(resolve, RequestConfigBuilder().build())
        when (resolve.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> this.useCaseHandler.checkSession(
                getStartStatusMasterRechargeUseCase
            )

            Resource.Status.API_ERROR, Resource.Status.ERROR -> {
                var str: String? = AzkargaApplication.getAppContext().getString(R.string.something_went_wrong)
                // The generic text is replaced only when an apiError exists, and the replacement
                // is that error's message, which may itself be null.
                if (resolve.apiError != null) {
                    str = resolve.apiError?.message
                }
                this.loadingLiveData.postValue(false)
                this.errorLiveData.postValue(str)
            }

            Resource.Status.SUCCESS -> {
                val data: Any? = resolve.data
                if (data != null) {
                    // The payload is cast to a list of master responses and posted through
                    // startStatusMasterData.
                    postStartStatusMaster(data as List<StartStatusMasterResponse?>)
                } else {
                    this.errorLiveData.postValue(AzkargaApplication.getAppContext().getString(R.string.something_went_wrong))
                }
            }

            // A LOADING status clears the loading flag here instead of setting it.
            Resource.Status.LOADING -> this.loadingLiveData.postValue(false)

            else -> {
            }
        }
    }

    /**
     * Handles only the two tokenizing conditions. TOKENIZA_RECARGA requests a storage-token order,
     * and PREAUTORIZA_TOKENIZANDO_RECARGA requests a recharge order number. Any other value,
     * including no stored condition, posts the generic error.
     */
    fun handleRechargeCondition() {
        when (rechargeCondition?.rechargeCondition) {
            RechargeCondition.TOKENIZA_RECARGA -> requestStorageToken()
            RechargeCondition.PREAUTORIZA_TOKENIZANDO_RECARGA -> requestRechargeOrderNumber()
            else -> errorLiveData.postValue(AzkargaApplication.getAppContext().getString(R.string.something_went_wrong))
        }
    }

    /**
     * The callback for requestRechargeCondition. With the error dialog off, failures and a missing
     * payload show the recharge condition warning instead. A successful payload is stored and
     * immediately dispatched through navigateByRechargeCondition.
     */
    fun handleRechargeConditionFlow(resolve: Resource<RechargeConditionResponse?>) {
        // Configura la peticion con las opciones adecuadas
        val builder = RequestConfigBuilder().build()
        builder.setShowErrorDialog(false)

        // Usa el builder para manejar la respuesta
        handleResponseCommonWithConfig(resolve, builder)

        // Maneja los diferentes estados de la respuesta
        when (resolve.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(rechargeConditionUseCase)
            Resource.Status.API_ERROR, Resource.Status.ERROR -> {
                setLoading(false)
                showWarning(AzkargaApplication.getInstance().getString(R.string.recharge_condition_error))
            }

            Resource.Status.SUCCESS -> {
                resolve.data?.let { data ->
                    rechargeCondition = data
                    navigateByRechargeCondition()
                } ?: showWarning(AzkargaApplication.getInstance().getString(R.string.recharge_condition_error))
                // Loading is cleared after success and after a missing payload alike.
                setLoading(false)
            }

            else -> {
            }
        }
    }

    /**
     * Reuses a condition already received, or set with setRechargeCondition, rather than asking
     * the server again.
     */
    fun startRechargeByCondition() {
        if (this.rechargeCondition != null) {
            navigateByRechargeCondition()
        } else {
            requestRechargeCondition()
        }
    }

    /**
     * Unlike formatCourtesyMessage, the corporate profile is read from the application here, and
     * only the minimum minutes are inserted.
     */
    fun formatPartnerCourtesyText(
        context: Context,
        occupancyRateMmMin: String?,
        occupancyRateCostTaxInc: Double,
        hasCourtesyTime: Boolean
    ): String {
        val str = if (!AzkargaApplication.isCorporateProfile()) {
            if (hasCourtesyTime) {
                context.getString(
                    R.string.occupancy_partner_courtesy,
                    occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                    occupancyRateMmMin
                )
            } else {
                context.getString(
                    R.string.occupancy_partner,
                    occupancyRateCostTaxInc.formatTwoDecimalsComma()
                )
            }
        } else if (hasCourtesyTime) {
            context.getString(
                R.string.occupancy_partner_courtesy_corporate,
                occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                occupancyRateMmMin
            )
        } else {
            context.getString(
                R.string.occupancy_partner_corporate,
                occupancyRateCostTaxInc.formatTwoDecimalsComma()
            )
        }
        return str
    }

    fun getChargingSpot(): ChargingSpot? {
        return this.chargingSpot
    }

    /**
     * chargingSpot must be set before calling, because its id is force-unwrapped. Outside
     * autocharge, a connected charger sends promotion, payment description and energy as null;
     * otherwise the energy is rounded to two decimals. Autocharge sends the vehicle model id
     * instead. Both forms carry getBalanceForRequest.
     */
    fun buildStartRechargeRequest(): StartRechargeRequest {
        return if (!isAutocharge()) {
            StartRechargeRequest(
                false,
                this.chargingSpot?.id!!,
                if (isChargerConnected()) null else getPromotionAmount(),
                this.physicalSocketId,
                if (isChargerConnected()) null else getPaymentDescription(),
                if (isChargerConnected()) null else getRechargeEnergy().roundTwoDecimals(),
                miPrinevioAmount = getBalanceForRequest()
            )
        } else {
            StartRechargeRequest(
                true,
                this.chargingSpot?.id!!,
                physicalSocketId = this.physicalSocketId,
                vehicleId = vehicle?.modelId,
                miPrinevioAmount = getBalanceForRequest()
            )
        }
    }

    fun isPromoLabel(): Boolean {
        return isAutocharge() && this.rechargeConfiguration?.label == OfferType.PROMO
    }

    /**
     * Returns the cached societyId, which isChargerConnected compares with 2.
     */
    fun getConnectionStatus(): Int {
        return CacheDataStore.getInstance(AzkargaApplication.getInstance()).societyId
    }

    fun getMinPercent(): Int {
        return this.minPercent
    }

    fun isChargerConnected(): Boolean {
        return getConnectionStatus() == 2
    }

    fun getMaxPercent(): Int {
        return this.maxPercent
    }

    /**
     * Must run before computeRechargeAmount, which reads finalPrice. A missing or unparseable
     * price stores 0.0.
     */
    fun updateFinalPrice() {
        val priceString: String? = SocketPriceCalculator.getFinalPrice(chargingSocket)
        finalPrice = priceString?.toDoubleOrNull() ?: 0.0
    }

    /**
     * True only when both balances are present and unequal. For example, 20.0 in the configuration
     * and 15.5 in the condition give true, and getBalanceDifference then returns 4.5.
     */
    fun isBalanceChanged(): Boolean {
        val preAuthorizeBalance: Double? = rechargeCondition?.miIbdBalance
        val fixedBalance: Double? = rechargeConfiguration?.miIbdBalance
        return preAuthorizeBalance != null && fixedBalance != null && preAuthorizeBalance != fixedBalance
    }

    fun setRechargeConfiguration(configuration: RechargeConfigurationResponse?) {
        this.rechargeConfiguration = configuration
    }

    fun getPhysicalSocketCode(): String {
        return chargingSocket?.codTomaFisica ?: ""
    }

    fun setRechargeCondition(condition: RechargeConditionResponse?) {
        this.rechargeCondition = condition
    }

    fun setVehicle(vehicle: VehicleWrapper?) {
        this.vehicle = vehicle
    }

    fun setAccount(account: NewAccount) {
        this.accountCollective = BooleanIntConverter.toIconResource(account.myPrinevioCollective)
    }

    /**
     * Despite its name, this returns true for any of three codes: 8050, 8001 and 6000.
     */
    fun isCard8050code(result: Resource<OrderIdResponse?>): Boolean {
        var isCode = false
        try {
            if (result.apiError?.code != null && (result.apiError?.code == "8050" || result.apiError?.code == "8001" || result.apiError?.code == "6000")) {
                isCode = true
            }
        } catch (e: Exception) {
        }
        return isCode
    }

    fun hasMiIbdBalance(): Boolean {
        return rechargeConfiguration?.miIbdBalance != null
    }

    /**
     * Truncates to two decimals through toInt rather than rounding. For example, energy 12.5 at
     * rate 0.349 gives 4.3625, then 436.25, then 436, then 4.36. A null energyAmount gives 0.0.
     */
    fun calculateAmountFromRate(rate: Double): Double {
        return this.energyAmount?.toDouble()?.times(rate)?.times(100)?.toInt()
            ?.div(100.0) ?: 0.0
    }

    fun getDrawableById(context: Context, resource: Int): Drawable? {
        return ContextCompat.getDrawable(context, resource)
    }

    fun getBalanceText(): String {
        return (this.rechargeConfiguration?.miIbdBalance ?: 0.0).formatTwoDecimalsComma()
    }

    /**
     * Empty when no vehicle is set. A set vehicle must have a non-null alias.
     */
    fun getVehicleAlias(): String {
        val vehicle = this.vehicle
        return if (vehicle != null) vehicle.alias!! else ""
    }

    /**
     * An unparseable price yields 0.0, the same as in getFinalPriceValue.
     */
    fun getSocketPrice(): Double {
        return SocketPriceCalculator.getPrice(chargingSocket).toDoubleOrNull()
            ?: 0.0
    }

    /**
     * SIMULADOR and PLAN share the plan icon, and anything else, including a null configuration,
     * gets the generic amount icon.
     */
    fun getImporteIcon(context: Context): Drawable? {
        val i = when (rechargeConfiguration?.importe) {
            ImportLabel.SIMULADOR, ImportLabel.PLAN -> R.drawable.ic_importe_plan
            ImportLabel.AUTOCHARGE -> R.drawable.ic_importe_autocharge
            else -> R.drawable.ic_recharge_amount
        }
        return getDrawableById(context, i)
    }

    fun getMaxEnergyText(): String {
        return getMaxEnergy().formatKwh()
    }

    /**
     * The initial energy, parsed to three decimals, is returned only when getRechargeEnergy is 0
     * or less and the promotion is missing or not exactly 100. For example, energy 0 with a
     * promotion of 50 returns the initial energy, while a promotion of 100 returns null.
     */
    fun getPromotionAmount(): Double? {
        return if (getRechargeEnergy() <= 0.0 && (this.rechargeConfiguration?.promotionPercentage == null || this.rechargeConfiguration?.promotionPercentage != this.fullPercentage)
        ) {
            NumberFormatter.parseThreeDecimals(getInitialEnergy())
        } else {
            null
        }
    }

    fun getRechargeConditionResponse(): RechargeConditionResponse? {
        return this.rechargeCondition
    }

    /**
     * Has a side effect: rechargeAmount is overwritten on every call. For example, finalPrice
     * 0.349 and energy 12.5 store 4.36 and return the euro text, then " - ", then the kWh text. An
     * amount below 0.001, including a missing price, returns only the kWh text.
     */
    fun computeRechargeAmount(): String {
        var formattedAmount: String
        val isValidAmount: Boolean

        // Calculo del importe de recarga a partir de la energia seleccionada
        this.rechargeAmount = this.finalPrice?.let {
            calculateAmountFromRate(it)
        } ?: 0.0

        // Verificacion si el importe es valido (mayor o igual al limite minimo)
        isValidAmount = this.rechargeAmount?.let { amount ->
            amount >= 0.001
        } ?: false

        // Formateo de la energia seleccionada
        val energy = this.energyAmount?.toDouble() ?: 0.0
        formattedAmount = energy.formatKwh()

        // Si el importe es valido, concatenar el importe en euros con la energia
        if (isValidAmount) {
            val amount = this.rechargeAmount ?: 0.0
            formattedAmount = "${amount.formatEuro()} - $formattedAmount"
        }

        return formattedAmount
    }

    fun getWarningLiveData(): LiveData<String?> {
        return this.warningLiveData
    }

    fun getAccountCollective(): Int? {
        return this.accountCollective
    }

    /** The collective's icon resource that setAccount stores, under the names the screens read. */
    val icon: Int?
        get() = this.accountCollective

    fun getIconResId(): Int? = this.accountCollective

    /**
     * The list must be non-empty, because the first element is read before the loop. Ranges
     * lacking a minimum or maximum are skipped. Free ranges set isCombined, so the first priced
     * range is rendered by buildRangeText as following a free period. Later priced ranges go to
     * buildPreviousRangeText.
     */
    fun buildOccupancyRateText(occupancy: Occupancy, context: Context): String {
        // Verifica que occupanyRateInfo no sea null
        val occupanyRateInfo = occupancy.occupancyRateInfo ?: return ""

        // Variables para almacenar la preparacion del mensaje
        var message = ""
        // Seeds the lower bound shown for the first priced range, using "0" when the first maximum
        // is missing.
        var previousRateMax =
            occupanyRateInfo[0].occupancyRateMmMax?.toString() ?: "0" // Verifica el primer valor
        var isCombined = false
        var isFirst = true

        for (info in occupanyRateInfo) {
            val currentRateMax = info.occupancyRateMmMax?.toString() ?: continue
            val rateMin = info.occupancyRateMmMin?.toString() ?: continue
            val rateCost = info.occupancyRateCostTaxInc ?: 0.0

            // Revisar si el costo es 0 y combinar intervalos
            if (rateCost == 0.0) {
                // A leading free range ending at "0" is widened to "1". For example, a free 0–0
                // range followed by a priced one starts the priced text at 1.
                previousRateMax = if (previousRateMax == "0") "1" else previousRateMax
                isCombined = true
                continue
            }

            // Construccion del mensaje basado en los intervalos
            message = if (isFirst) {
                buildRangeText(
                    rateMin,
                    rateCost,
                    previousRateMax,
                    currentRateMax,
                    isCombined,
                    occupancy.occupancyRateType ?: 0,
                    false
                )
            } else {
                buildPreviousRangeText(occupanyRateInfo, rateCost, previousRateMax, currentRateMax, context)
            }

            // Actualizar datos para la siguiente iteracion
            isFirst = false
            // The current maximum becomes the lower bound for the next priced range.
            previousRateMax = currentRateMax
        }

        return message
    }

    fun getErrorLiveData(): MutableLiveData<String?> {
        return this.errorLiveData
    }

    fun getSimulationLiveData(): MutableLiveData<RechargeSimulationResponse?> {
        return this.simulationLiveData
    }

    /**
     * In the courtesy variants, singularMinute swaps the plural minutes word for the singular. The
     * plural word is used as a regular expression pattern, so any regex metacharacters in that
     * string take effect.
     */
    fun formatStandardText(
        context: Context,
        occupancyRateMmMin: String?,
        occupancyRateCostTaxInc: Double,
        hasCourtesyTime: Boolean,
        singularMinute: Boolean
    ): String {
        var str: String
        if (!AzkargaApplication.isCorporateProfile()) {
            if (hasCourtesyTime) {
                str = context.getString(
                    R.string.occupancy_free_then,
                    occupancyRateMmMin,
                    occupancyRateCostTaxInc.formatTwoDecimalsComma()
                )
                if (singularMinute) {
                    str = Regex(context.getString(R.string.minutes_word)).replace(
                        str,
                        context.getString(R.string.minute_word)
                    )
                }
            } else {
                str = context.getString(
                    R.string.occupancy_from_start,
                    occupancyRateCostTaxInc.formatTwoDecimalsComma()
                )
            }
        } else if (hasCourtesyTime) {
            str = context.getString(
                R.string.occupancy_free_then_corporate,
                occupancyRateMmMin,
                occupancyRateCostTaxInc.formatTwoDecimalsComma()
            )
            if (singularMinute) {
                str = Regex(context.getString(R.string.minutes_word)).replace(
                    str,
                    context.getString(R.string.minute_word)
                )
            }
        } else {
            str = context.getString(
                R.string.occupancy_from_start_corporate,
                occupancyRateCostTaxInc.formatTwoDecimalsComma()
            )
        }
        return str
    }

    /**
     * A minimum of "0" is shown as "1" and forces the singular minute wording. minTime itself only
     * decides that flag, and previousOccupancyRateMmMax is what reaches buildOccupancyMessage as
     * the minimum.
     */
    fun buildRangeText(
        occupancyRateMmMin: String?,
        occupancyRateCostTaxInc: Double,
        previousOccupancyRateMmMax: String?,
        occupancyRateMmMax: String?,
        hasCourtesyTime: Boolean,
        occupancyRateType: Int,
        singularMinute: Boolean
    ): String {
        val minTime = if (occupancyRateMmMin == "0") "1" else occupancyRateMmMin
        val isSingularMinute = if (minTime == "1") true else singularMinute
        return buildOccupancyMessage(
            occupancyRateCostTaxInc,
            previousOccupancyRateMmMax,
            occupancyRateMmMax,
            hasCourtesyTime,
            occupancyRateType,
            AzkargaApplication.isCorporateProfile(),
            isSingularMinute
        )
    }

    /**
     * Without a condition, this is the preauthorized amount: rechargeAmount under energyControl,
     * otherwise the configured preauthorizedAmount. With a condition, it is requiredPreauthAmount,
     * or 0.0.
     */
    fun getRechargeEnergy(): Double {
        return if (!hasRechargeCondition()) {
            getPreauthorizedAmount()
        } else {
            this.rechargeCondition?.requiredPreauthAmount ?: 0.0
        }
    }

    /**
     * Cost-per-time sessions with GRATIS, PROMO_100 or PLAN send an empty description. All others
     * send the stored orderId.
     */
    fun getPaymentDescription(): String {
        return if (this.rechargeConfiguration?.costPerTime == true && (this.rechargeConfiguration?.importe == ImportLabel.GRATIS || this.rechargeConfiguration?.importe == ImportLabel.PROMO_100 || this.rechargeConfiguration?.importe == ImportLabel.PLAN)) {
            ""
        } else {
            this.orderId
        }
    }

    /**
     * Compares the whole text with the fixed code, ignoring case.
     */
    fun isNotSupportedError(errorDesc: String?): Boolean {
        return PaymentConfig.getFixedCode().equals(errorDesc, true)
    }

    fun getSummaryLiveData(): LiveData<String?> {
        return this.summaryLiveData
    }

    /**
     * A null configuration or label is not in the list, so the result is false.
     */
    fun isPromoOrFree(): Boolean {
        return this.rechargeConfiguration?.label in listOf(OfferType.PROMO, OfferType.GRATIS)
    }

    fun getStartStatusMasterLiveData(): MutableLiveData<List<StartStatusMasterResponse?>?> {
        return this.startStatusMasterData
    }

    /**
     * Only codes 5 to 9 have icons; any other code, or none, returns null.
     */
    fun getSocketIcon(context: Context): Drawable? {
        return when (this.socketTypeCode) {
            this.typeCodeFirst -> getDrawableById(context, R.drawable.ic_socket_type_5)
            this.typeCodeSecond -> getDrawableById(context, R.drawable.ic_socket_type_6)
            this.typeCodeThird -> getDrawableById(context, R.drawable.ic_socket_type_7)
            this.typeCodeFourth -> getDrawableById(context, R.drawable.ic_socket_type_8)
            this.typeCodeFifth -> getDrawableById(context, R.drawable.ic_socket_type_9)
            else -> null
        }
    }

    /**
     * Under energyControl this is the user's selected energy, otherwise the configured initial
     * energy, and 0.0 when either is missing.
     */
    fun getInitialEnergy(): Double {
        return if (this.rechargeConfiguration?.energyControl == true) {
            this.energyAmount?.toDouble() ?: 0.0
        } else {
            this.rechargeConfiguration?.selectedInitialEnergy ?: 0.0
        }
    }

    /**
     * Looks for an element equal to the whole text, not one the text starts with. A null text is
     * false.
     */
    fun containsErrorText(strings: Array<String>, searchString: String?): Boolean {
        return if (searchString == null) false else strings.contains(searchString)
    }

    /**
     * The callback handleSimulationResult posts a successful payload to the LiveData that
     * getImportLabel reads.
     */
    fun requestRechargeSimulation(
        power: Double,
        latitude: Double,
        spotId: Long,
        date: String?,
        value: Double
    ) {
        this.rechargeSimulationUseCase.prepare(
            power,
            latitude,
            spotId,
            date,
            value
        ) { result -> handleSimulationResult(result) }
        this.useCaseHandler.checkSession(
            rechargeSimulationUseCase
        )
    }

    /**
     * Covers the one-range case and the free-range-plus-one case. For example, with [free up to
     * 15, 0.10 from 15], hasCourtesyTime is true, the cost comes from index 1, and the time shown
     * is the free range's maximum, "15". With a single priced range, the time shown is its minimum
     * as an integer.
     */
    fun buildOccupancyText(occupancy: Occupancy, context: Context): String {
        val occupancyRateInfo = occupancy.occupancyRateInfo
        var initialTime: String? = null
        var perfilColectivo = 0.0
        var hasCourtesyTime = false
        if (occupancyRateInfo != null) {
            // A free first range means the priced range is the second one
            hasCourtesyTime = occupancyRateInfo[0].occupancyRateCostTaxInc != null &&
                occupancyRateInfo[0].occupancyRateCostTaxInc == 0.0
            val index = if (hasCourtesyTime) 1 else 0
            perfilColectivo =
                occupancyRateInfo[index].occupancyRateCostTaxInc?.toDouble()
                    ?: 0.0
            initialTime = occupancyRateInfo[index].occupancyRateMmMin?.toInt()?.toString()
            if (hasCourtesyTime) {
                initialTime = occupancyRateInfo[0].occupancyRateMmMax.toString()
            }
        }
        // A time of "0" is shown as "1", and "1" then selects the singular minute wording.
        if (initialTime != null && initialTime == "0") {
            initialTime = "1"
        }
        val singularMinute = initialTime != null && initialTime == "1"
        // The rate type that ChargingSpotUtils.OccupancyRateType singles out uses the partner
        // texts, which take no singular flag. Every other type uses formatStandardText.
        return if (occupancy.occupancyRateType == ChargingSpotUtils.OccupancyRateType.MERCADONA.value) {
            formatPartnerCourtesyText(
                context,
                initialTime,
                perfilColectivo,
                hasCourtesyTime
            )
        } else {
            formatStandardText(
                context,
                initialTime,
                perfilColectivo,
                hasCourtesyTime,
                singularMinute
            )
        }
    }

    /**
     * A successful payment method is mapped and passed to setPaymentMethod, which immediately
     * requests the order number. Preauthorization therefore runs as payment method, then order
     * number, then storeOrderId.
     */
    private fun handlePaymentMethodResult(result: Resource<PaymentMethodRR?>) {
        handleResponseCommonWithConfig(
            result,
            RequestConfigBuilder().build()
        )
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> this.useCaseHandler.checkSession(
                getPaymentMethodUseCase
            )

            Resource.Status.API_ERROR, Resource.Status.ERROR -> {
                this.loadingLiveData.postValue(false)
                apiError(
                    result.apiError
                )
            }

            Resource.Status.SUCCESS -> result.data?.let { data ->
                val paymentMethod = paymentMethodDataMapper.mapToView(data)
                setPaymentMethod(paymentMethod)
            }

            else -> {
            }
        }
    }

    /**
     * The courtesy strings receive the minimum twice, around the cost, followed by the maximum.
     * The strings without courtesy take only the cost and the maximum.
     */
    fun formatCorporateText(
        context: Context,
        occupancyRateCostTaxInc: Double,
        occupancyRateMmMin: String?,
        occupancyRateMmMax: String?,
        hasCourtesyTime: Boolean,
        perfilCorporate: Boolean,
        singularMinute: Boolean
    ): String {
        var pure: String
        if (perfilCorporate) {
            if (hasCourtesyTime) {
                pure = context.getString(
                    R.string.occupancy_range_courtesy_corporate,
                    occupancyRateMmMin,
                    occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                    occupancyRateMmMin,
                    occupancyRateMmMax
                )
                if (singularMinute) {
                    pure =
                        Regex(context.getString(R.string.minutes_word)).replace(
                            pure,
                            context.getString(
                                R.string.minute_word
                            )
                        )
                }
            } else {
                pure = context.getString(
                    R.string.occupancy_range_corporate,
                    occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                    occupancyRateMmMax
                )
            }
        } else if (hasCourtesyTime) {
            pure = context.getString(
                R.string.occupancy_range_courtesy,
                occupancyRateMmMin,
                occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                occupancyRateMmMin,
                occupancyRateMmMax
            )
            if (singularMinute) {
                pure =
                    Regex(context.getString(R.string.minutes_word)).replace(
                        pure,
                        context.getString(R.string.minute_word)
                    )
            }
        } else {
            pure = context.getString(
                R.string.occupancy_range,
                occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                occupancyRateMmMax
            )
        }
        return pure
    }

    /**
     * With a null result, only the common handling runs, because no branch matches. A successful
     * payload without data posts nothing.
     */
    fun handleSimulationResult(result: Resource<RechargeSimulationResponse?>?) {
        val config = RequestConfigBuilder().build()
        config.setShowErrorDialog(false)
        handleResponseCommonWithConfig(
            result,
            config
        )
        when (result?.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> this.useCaseHandler.checkSession(
                rechargeSimulationUseCase
            )

            Resource.Status.API_ERROR, Resource.Status.ERROR -> {
                showErrorGeneral()
            }

            Resource.Status.SUCCESS -> {
                val data = result.data
                if (data != null) {
                    this.rechargeSimulationLiveData.postValue(data)
                }
            }

            else -> {
            }
        }
    }

    fun isCaducityError(errorDesc: String?): Boolean {
        return containsErrorText(
            PaymentConfig.getPrefixesA(),
            errorDesc
        )
    }

    /**
     * Setting a payment method also starts the order number request, so any caller of this
     * triggers a network call.
     */
    fun setPaymentMethod(paymentMethod: PaymentMethod?) {
        this.paymentMethod = paymentMethod
        requestRechargeOrderNumber()
    }

    /**
     * A minimum of exactly 0.001 is treated as 0. For example, 0.001 gives 0.0, 5.0 gives 5.0, and
     * a missing configuration gives 0.0.
     */
    fun getMinEnergyValue(): Double {
        return if (this.rechargeConfiguration?.minimumEnergy != 0.001) {
            this.rechargeConfiguration?.minimumEnergy ?: 0.0
        } else {
            0.0
        }
    }

    /**
     * Under energyControl this shows rechargeAmount with two decimals and a comma. Otherwise it
     * shows the configured preauthorized amount with three plain decimals.
     */
    fun getEnergyAmountText(): String {
        val str = if (this.rechargeConfiguration?.energyControl == true) {
            (if (this.rechargeAmount == null) 0.0 else this.rechargeAmount!!.toDouble()).formatTwoDecimalsComma()
        } else {
            (this.rechargeConfiguration?.preauthorizedAmount ?: 0.0).formatThreeDecimalsPlain()
        }
        return str
    }

    fun getPreauthorizedAmount(): Double {
        return if (this.rechargeConfiguration?.energyControl == true) {
            this.rechargeAmount ?: 0.0
        } else {
            this.rechargeConfiguration?.preauthorizedAmount ?: 0.0
        }
    }

    fun isTokenizedRecharge(): Boolean {
        return this.rechargeCondition?.rechargeCondition == RechargeCondition.TOKENIZA_RECARGA
    }

    /**
     * Returns startInProgressLiveData, which receives false when a start status reports
     * RECARGA_INICIADA.
     */
    fun getRechargeDoneState(): MutableLiveData<Boolean?> {
        return this.startInProgressLiveData
    }

    fun getSubtitleLiveData(): LiveData<String?> {
        return this.subtitleLiveData
    }

    fun setEnergyAmount(energyAmount: Float?) {
        this.energyAmount = energyAmount
    }

    /**
     * The promotion percentage is truncated to an Int; for example, 33.9 is shown as 33. A promo
     * without a percentage gives an empty label.
     */
    fun getPaymentLabelText(context: Context): String {
        val str = when (rechargeConfiguration?.label) {
            OfferType.GRATIS ->
                context.getString(R.string.payment_label_free)

            OfferType.PROMO -> {
                val percentage = getPromotionPercentage()?.toInt()
                if (percentage != null) {
                    context.getString(R.string.payment_label_promo, percentage)
                } else {
                    ""
                }
            }

            else -> ""
        }
        return str
    }

    fun getConditionStepLiveData(): MutableLiveData<Int?> {
        return this.conditionStepLiveData
    }

    /**
     * The callback for requestRechargeConditionWithCashIn. It mirrors handleRechargeConditionFlow,
     * but success stores the condition and posts rechargeDone instead of navigating.
     */
    fun handleRechargeConditionResult(result: Resource<RechargeConditionResponse?>) {
        val config = RequestConfigBuilder().build()
        config.setShowErrorDialog(false)
        handleResponseCommonWithConfig(result, config)
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> useCaseHandler.checkSession(rechargeConditionUseCase)
            Resource.Status.API_ERROR, Resource.Status.ERROR -> {
                setLoading(false)
                showWarning(AzkargaApplication.getInstance().getString(R.string.recharge_condition_error))
            }

            Resource.Status.SUCCESS -> {
                val data = result.data
                if (data != null) {
                    this.rechargeCondition = data
                    setRechargeDone()
                } else {
                    showWarning(AzkargaApplication.getInstance().getString(R.string.recharge_condition_error))
                }
                setLoading(false)
            }

            else -> {
            }
        }
    }

    fun getEnergyAmount(): Float? {
        return this.energyAmount
    }

    fun getMinEnergyFloat(): Float {
        return this.rechargeConfiguration?.minimumEnergy?.toFloat() ?: 0.0f
    }

    /**
     * Starts the recharge directly without checking a condition, and raises loading before the
     * request.
     */
    fun startRecharge() {
        setLoading(true)
        requestStartRecharge()
    }

    /**
     * Returns the maximum unless both limits exist and the maximum does not exceed the minimum. In
     * that case it returns getMinEnergyValue plus 1. For example, a minimum of 10 and maximum of 8
     * give 11, while a minimum and maximum of 0.001 give 1.0. A missing configuration gives 100.0.
     */
    fun getMaxEnergy(): Double {
        return if (this.rechargeConfiguration?.minimumEnergy == null || this.rechargeConfiguration?.maximumEnergy == null || !(this.rechargeConfiguration?.maximumEnergy!! <= this.rechargeConfiguration?.minimumEnergy!!)) {
            this.rechargeConfiguration?.maximumEnergy ?: 100.0
        } else {
            getMinEnergyValue() + 1.0
        }
    }

    /**
     * amount is the value captured by the request (getRechargeEnergy, or 0.0 for a storage token)
     * and goes to storeOrderId on success.
     */
    fun handleOrderIdResult(amount: Double, resolve: Resource<OrderIdResponse?>) {
        handleResponseCommonWithConfig(resolve, RequestConfigBuilder().build())
        when (resolve.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> this.useCaseHandler.checkSession(
                generateOrderNumberReserveRechargeUseCase
            )

            Resource.Status.API_ERROR, Resource.Status.ERROR -> handleOrderError(resolve)
            Resource.Status.SUCCESS -> storeOrderId(amount, resolve.data)
            else -> {
            }
        }
    }

    /**
     * On success, the master start status is requested and loading stays on while that request
     * runs.
     */
    private fun handleStartRechargeResult(result: Resource<StartRechargeResponse?>) {
        handleResponseCommonWithConfig(
            result,
            RequestConfigBuilder().build()
        )
        when (result.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> this.useCaseHandler.checkSession(
                startRechargeUseCase
            )
            Resource.Status.API_ERROR, Resource.Status.ERROR -> {
                var msg: String? = AzkargaApplication.getAppContext().getString(R.string.something_went_wrong)
                if (result.apiError != null) {
                    msg = result.apiError?.message
                }
                this.loadingLiveData.postValue(false)
                this.errorLiveData.postValue(msg)
            }

            Resource.Status.SUCCESS -> {
                requestStartStatusMaster()
                setLoading(true)
            }

            else -> {
            }
        }
    }

    fun isDeniedError(errorDesc: String?): Boolean {
        return containsErrorText(
            PaymentConfig.getPrefixesC(),
            errorDesc
        )
    }

    /**
     * The autocharge flag is read when the request is prepared.
     */
    fun requestStartStatusMaster() {
        this.getStartStatusMasterRechargeUseCase.prepare(
            isAutocharge()
        ) { resolve -> handleStartStatusMasterResult(resolve) }
        this.useCaseHandler.checkSession(
            getStartStatusMasterRechargeUseCase
        )
    }

    fun setRechargeBudget(budget: Double?) {
        this.rechargeBudget = budget
    }

    fun setWarningText(text: String?) {
        this.warningLiveData.postValue(text)
    }

    /**
     * RECARGA starts the recharge, and PREAUTORIZA_RECARGA asks for the payment method. The two
     * tokenizing conditions only post their ordinal to conditionStepLiveData for the screen to act
     * on. A null or unknown condition posts the generic error.
     */
    fun navigateByRechargeCondition() {
        when (this.rechargeCondition?.rechargeCondition) {
            RechargeCondition.RECARGA -> requestStartRecharge()
            RechargeCondition.TOKENIZA_RECARGA -> this.conditionStepLiveData.postValue(
                RechargeCondition.TOKENIZA_RECARGA.ordinal
            )
            RechargeCondition.PREAUTORIZA_RECARGA -> requestPreauthorization()
            RechargeCondition.PREAUTORIZA_TOKENIZANDO_RECARGA -> this.conditionStepLiveData.postValue(
                RechargeCondition.PREAUTORIZA_TOKENIZANDO_RECARGA.ordinal
            )
            else -> errorLiveData.postValue(AzkargaApplication.getAppContext().getString(R.string.something_went_wrong))
        }
    }

    fun isAutocharge(): Boolean {
        return this.rechargeConfiguration?.autocharge ?: false
    }

    fun setSummaryText(text: String?) {
        this.summaryLiveData.postValue(text)
    }

    /**
     * Reads the condition held in rechargeConfiguration, not the condition response stored in
     * rechargeCondition.
     */
    fun isPreauthorizedState(): Boolean {
        return this.rechargeConfiguration?.rechargeCondition in listOf(
            RechargeCondition.PREAUTORIZA_RECARGA,
            RechargeCondition.PREAUTORIZA_TOKENIZANDO_RECARGA
        )
    }

    fun resolveHeaderText(context: Context): String {
        return when (this.rechargeConfiguration?.header) {
            HeaderLabel.BASE -> context.getString(R.string.recharge_header_base)
            // PLAN uses the corporate header only for the corporate profile and otherwise falls
            // back to the base header.
            HeaderLabel.PLAN -> context.getString(if (AzkargaApplication.isCorporateProfile()) R.string.recharge_header_corporate else R.string.recharge_header_base)

            HeaderLabel.PREAUTO -> context.getString(R.string.recharge_header_preauthorised)
            HeaderLabel.PLAN_ILIMITADO -> context.getString(R.string.recharge_header_unlimited)
            else -> ""
        }
    }

    fun isCardBankError(errorDesc: String?): Boolean {
        return containsErrorText(
            PaymentConfig.getPaymentPrefixes(),
            errorDesc
        )
    }

    /**
     * BigDecimal.valueOf uses each Double's decimal string form, and the result is rounded HALF_UP
     * to two places. For example, 20.0 minus 15.555 gives 4.445, then 4.45. A missing balance
     * counts as 0.0.
     */
    fun getBalanceDifference(): Double {
        val miIbdBalance: Double = this.rechargeConfiguration?.miIbdBalance ?: 0.0
        val miIbdBalance2: Double = this.rechargeCondition?.miIbdBalance ?: 0.0
        return BigDecimal.valueOf(miIbdBalance).subtract(BigDecimal.valueOf(miIbdBalance2))
            .setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    fun getRechargeAmount(): Double? {
        return this.rechargeAmount
    }

    /**
     * Both the response and its orderId must be non-null. The id is kept for
     * getPaymentDescription, and the mapped order is posted.
     */
    fun storeOrderId(amount: Double, response: OrderIdResponse?) {
        this.orderId = response?.orderId!!
        this.orderNumberLiveData.postValue(
            orderNumberDataMapper.mapNewToView(
                amount,
                this.paymentMethod, response
            )
        )
    }

    /**
     * Despite its name, this returns true for both 8051 and 6001.
     */
    fun isCard8051Code(result: Resource<OrderIdResponse?>): Boolean {
        var isCode = false
        try {
            if (result.apiError?.code != null && (result.apiError?.code == "8051" || result.apiError?.code == "6001")) {
                isCode = true
            }
        } catch (e: Exception) {
        }
        return isCode
    }

    fun getPriceLiveData(): LiveData<String?> {
        return this.priceLiveData
    }

    fun getHeaderText(context: Context): String {
        return resolveHeaderText(context)
    }

    /**
     * The Float counterpart of getMaxEnergy, compared in Float precision. When the maximum does
     * not exceed the minimum, a maximum of exactly 0.001 gives 0.0f; otherwise the result is the
     * minimum plus 1f. For example, a minimum of 10 and maximum of 8 give 11f.
     */
    fun getMaxEnergyFloat(): Float {
        return if (this.rechargeConfiguration?.minimumEnergy == null || this.rechargeConfiguration?.maximumEnergy == null || !(this.rechargeConfiguration?.maximumEnergy!!.toFloat() <= this.rechargeConfiguration?.minimumEnergy!!.toFloat())) {
            this.rechargeConfiguration?.maximumEnergy?.toFloat() ?: 100.0f
        } else if (this.rechargeConfiguration?.maximumEnergy == 0.001) {
            0.0f
        } else {
            this.rechargeConfiguration?.minimumEnergy?.toFloat()?.plus(1.0f) ?: 100.0f
        }
    }

    /**
     * SIMULADOR prefers requiredEnergy from the latest simulation. Because postValue dispatches
     * later, value holds the last delivered payload, and the configured initial energy is used
     * until one arrives.
     */
    fun getImportLabel(): String {
        return when (this.rechargeConfiguration?.importe) {
            ImportLabel.SIMULADOR -> {
                (this.simulationLiveData.value?.requiredEnergy
                    ?: this.rechargeConfiguration?.selectedInitialEnergy
                    ?: 0.0).formatThreeDecimalsPlain()
            }
            ImportLabel.PLAN -> {
                this.getInitialEnergy().formatThreeDecimalsPlain()
            }
            ImportLabel.AUTOCHARGE -> {
                this.getFinalPriceValue().formatTwoDecimals()
            }
            else -> {
                this.getEnergyAmountText()
            }
        }
    }

    fun getStrikethroughPrice(): SpannableString {
        return this.getStrikethroughText(this.getSocketPrice())
    }

    fun setPriceText(text: String?) {
        this.priceLiveData.postValue(text)
    }

    fun getDetailLiveData(): LiveData<String?> {
        return this.detailLiveData
    }

    fun setDetailText(text: String?) {
        this.detailLiveData.postValue(text)
    }

    fun getPromotionPercentage(): Float? {
        return this.rechargeConfiguration?.promotionPercentage?.toFloat()
    }

    fun getImporteText(context: Context): String {
        val string = when (rechargeConfiguration?.importe) {
            ImportLabel.SIMULADOR, ImportLabel.PLAN ->
                context.getString(R.string.importe_estimated)

            ImportLabel.AUTOCHARGE ->
                context.getString(R.string.importe_autocharge)

            // These four amount types all show the currency text. SIMULADOR and PLAN show an
            // estimate, and AUTOCHARGE has its own text.
            ImportLabel.GRATIS, ImportLabel.PROMO_100, ImportLabel.PROMO_NO_100, ImportLabel.BASE ->
                context.getString(R.string.currency_euro)

            else -> ""
        }

        return string
    }

    fun getImporteDescription(context: Context): String {
        val string = when (this.rechargeConfiguration?.importe) {
            ImportLabel.SIMULADOR, ImportLabel.PLAN ->
                context.getString(R.string.importe_plan_description)
            ImportLabel.AUTOCHARGE ->
                context.getString(R.string.importe_autocharge_description)
            // GRATIS and PROMO_100 share the free description, while PROMO_NO_100 and BASE share
            // the discount description.
            ImportLabel.GRATIS, ImportLabel.PROMO_100 ->
                context.getString(R.string.importe_free_description)
            ImportLabel.PROMO_NO_100, ImportLabel.BASE ->
                context.getString(R.string.importe_discount_description)
            else -> ""
        }
        return string
    }

    fun isCard8000Code(result: Resource<OrderIdResponse?>): Boolean {
        var isCode = false
        try {
            if (result.apiError?.code != null) {
                if (result.apiError?.code == "8000") {
                    isCode = true
                }
            }
        } catch (e: Exception) {
        }
        return isCode
    }

    /**
     * All three of header, importe and label must be present.
     */
    fun isRechargeConfigured(): Boolean {
        return this.rechargeConfiguration?.header != null && this.rechargeConfiguration?.importe != null && this.rechargeConfiguration?.label != null
    }

    /**
     * The strike covers only the formatted price, leaving the trailing space plain. The length
     * comes from a second formatting call on the same rate.
     */
    fun getStrikethroughText(rate: Double): SpannableString {
        val spannableString: SpannableString =
            SpannableString(rate.formatPricePerKwh() + " ")
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            rate.formatPricePerKwh().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun hasRechargeCondition(): Boolean {
        return this.rechargeCondition != null
    }

    /**
     * One priced range, or a free range followed by exactly one priced range, gets the single
     * summary from buildOccupancyText. Any other shape gets the range text. For example, [0.10]
     * and [free, 0.10] give the summary, and [free, 0.10, 0.20] gives the range text. The first
     * range's cost must be non-null.
     */
    fun getOccupancyText(): String? {
        var occupancyMessage: String? = null
        val occupancy = this.chargingSocket?.occupancy
        val context = AzkargaApplication.getInstance()

        // Verificamos si tenemos informacion de ocupacion
        if (occupancy?.occupancyRateInfo != null) {
            val firstRate = occupancy.occupancyRateInfo!![0].occupancyRateCostTaxInc!!
            if (firstRate.equals(0.0)) {
                // Un primer intervalo gratuito seguido de otro intervalo
                if (occupancy.occupancyRateInfo!!.size == 2) {
                    return buildOccupancyText(occupancy, context)
                }
            } else if (occupancy.occupancyRateInfo!!.size == 1) {
                return buildOccupancyText(occupancy, context)
            }
            // Si hay mas intervalos, generamos el mensaje por rango
            occupancyMessage = buildOccupancyRateText(occupancy, context)
        }

        return occupancyMessage
    }

    /**
     * The message is replaced only when the error has both a code and a message. The checks run in
     * order: 8000 keeps the generic text, the 8051 group and the 8050 group show the server's
     * message, and any other code uses getMessageFromApiError.
     */
    fun handleOrderError(result: Resource<OrderIdResponse?>) {
        var str: String? = AzkargaApplication.getAppContext().getString(R.string.something_went_wrong)
        if (result.apiError?.code != null && result.apiError?.message != null) {
            if (isCard8000Code(result)) {
                str = AzkargaApplication.getAppContext().getString(R.string.something_went_wrong)
            } else if (isCard8051Code(result)) {
                str = result.apiError?.message
            } else if (isCard8050code(result)) {
                str = result.apiError?.message
            } else {
                str = getMessageFromApiError(result.apiError)
            }
        }
        this.loadingLiveData.postValue(false)
        this.errorLiveData.postValue(str)
    }

    fun getImporteKey(): String {
        val str =
            if (this.rechargeConfiguration?.importe == ImportLabel.GRATIS) "free" else "payment"
        return str
    }

    /**
     * Sends getRechargeEnergy with no cash-in. The callback handleRechargeConditionFlow continues
     * straight into navigateByRechargeCondition.
     */
    fun requestRechargeCondition() {
        setLoading(true)
        rechargeConditionUseCase.prepare(
            RechargeConditionRequest(
                this.rechargeConfiguration?.preauthorization,
                this.rechargeConfiguration?.paymentMethod,
                this.getRechargeEnergy(),
                null
            ),
            { result -> handleRechargeConditionFlow(result) })
        this.useCaseHandler.checkSession(
            rechargeConditionUseCase
        )
    }

    /**
     * Does nothing unless the stored condition is PREAUTORIZA_RECARGA.
     */
    fun requestPreauthorization() {
        if (this.rechargeCondition?.rechargeCondition == RechargeCondition.PREAUTORIZA_RECARGA) {
            this.getPaymentMethodUseCase.configure {
                    result -> handlePaymentMethodResult(result)
            }
            this.useCaseHandler.checkSession(
                getPaymentMethodUseCase
            )
        }
    }

    fun requestStartStatus(messageId: Boolean, idTomaLogica: Long, idTomaFisica: Long) {
        getStartStatusRechargeUseCase.prepare(messageId, idTomaLogica, idTomaFisica) { resolve -> handleStartStatusRechargeResult(resolve) }
        this.useCaseHandler.checkSession(
            getStartStatusRechargeUseCase
        )
    }

    fun handleStartStatusRechargeResult(resolve: Resource<StartStatusRechargeResponse?>) {
        handleResponseCommonWithConfig(resolve, RequestConfigBuilder().build())
        when (resolve.status) {
            Resource.Status.REFRESH_TOKEN_RETRY -> this.useCaseHandler.checkSession(
                getStartStatusRechargeUseCase
            )
            Resource.Status.API_ERROR, Resource.Status.ERROR -> {
                var msg: String? = AzkargaApplication.getAppContext().getString(R.string.something_went_wrong)
                if (resolve.apiError != null) {
                    msg = resolve.apiError?.message
                }
                this.loadingLiveData.postValue(false)
                this.errorLiveData.postValue(msg)
            }
            Resource.Status.SUCCESS -> {
                if (resolve.data != null) {
                    // Both fields must be present, because handleStartStatusRecharge branches on
                    // stateCode and status.
                    if (resolve.data?.status != null && resolve.data?.stateCode != null) {
                        handleStartStatusRecharge(resolve)
                    } else {
                        this.errorLiveData.postValue(AzkargaApplication.getAppContext().getString(R.string.something_went_wrong))
                    }
                } else {
                    this.errorLiveData.postValue(AzkargaApplication.getAppContext().getString(R.string.something_went_wrong))
                }
            }
            Resource.Status.LOADING -> this.loadingLiveData.postValue(false)
            else -> {}
        }
    }

    fun getMinEnergyText(): String {
        return getMinEnergyValue().formatKwh()
    }

    /**
     * Matches only on the logical id. When no group matches, or no spot is set, it returns an
     * empty ChargingSocketGroup rather than null.
     */
    fun getSelectedSocketGroup(): ChargingSocketGroup {
        return this.chargingSpot?.chargingSocketGroupList?.find { group ->
            group.idTomaLogica == this.logicalSocketId
        } ?: ChargingSocketGroup()
    }

    /**
     * Without a socket or type, ordinal 9 is passed to SocketTypeMapper.
     */
    fun getSocketTypeResource(): Int {
        val ordinal = this.chargingSocket?.type?.ordinal ?: 9
        return SocketTypeMapper().map(ordinal)
    }

    fun getStartStatusLiveData(): MutableLiveData<StartStatusRechargeResponse?> {
        return this.startStatusLiveData
    }

    fun setSubtitleText(text: String?) {
        this.subtitleLiveData.postValue(text)
    }

    /**
     * The range is located by comparing its maximum's string with the current one. If it is the
     * final range, the open-ended text shows only the previous maximum. For example, with three
     * ranges where the current maximum belongs to the third, the open-ended text is used.
     */
    fun buildPreviousRangeText(
        occupancyRateInfo: List<OccupancyRateInfo>,
        occupancyRateCostTaxInc: Double,
        previousOccupancyRateMmMax: String?,
        occupancyRateMmMax: String?,
        context: Context
    ): String {
        val lastIndex = occupancyRateInfo.size - 1
        // Position of the range whose upper limit is the current one
        val index = occupancyRateInfo.indexOfFirst { info ->
            info.occupancyRateMmMax?.toString() == occupancyRateMmMax
        }
        return if (lastIndex == index) {
            context.getString(
                R.string.occupancy_previous_range_last,
                occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                previousOccupancyRateMmMax
            )
        } else {
            context.getString(
                R.string.occupancy_previous_range,
                occupancyRateCostTaxInc.formatTwoDecimalsComma(),
                previousOccupancyRateMmMax,
                occupancyRateMmMax
            )
        }
    }

    fun getInfoText(context: Context): String {
        return context.getString(R.string.recharge_info_text)
    }

    /**
     * A null type, or any type other than the one singled out, goes to formatCorporateText, which
     * supports the singular minute wording. The singled-out type goes to formatCourtesyMessage.
     * Both use the application instance as the context.
     */
    fun buildOccupancyMessage(
        occupancyRateCostTaxInc: Double,
        occupancyRateMmMin: String?,
        occupancyRateMmMax: String?,
        hasCourtesyTime: Boolean,
        occupancyRateType: Int?,
        perfilCorporate: Boolean,
        singularMinute: Boolean
    ): String {
        val value = ChargingSpotUtils.OccupancyRateType.MERCADONA.value
        return if (occupancyRateType == null || occupancyRateType != value) {
            formatCorporateText(
                AzkargaApplication.getInstance(),
                occupancyRateCostTaxInc,
                occupancyRateMmMin,
                occupancyRateMmMax,
                hasCourtesyTime,
                perfilCorporate,
                singularMinute
            )
        } else {
            formatCourtesyMessage(
                AzkargaApplication.getInstance(),
                occupancyRateCostTaxInc,
                occupancyRateMmMin,
                occupancyRateMmMax,
                hasCourtesyTime,
                perfilCorporate
            )
        }
    }

    fun getOrderNumberLiveData(): MutableLiveData<OrderNumber?> {
        return this.orderNumberLiveData
    }

    /**
     * Wraps the selected socket alone in a new group. Without a socket, the group's sockets are
     * left as the constructor sets them.
     */
    fun getSelectedSocketAsGroup(): ChargingSocketGroup {
        val group = ChargingSocketGroup()
        val socket = this.chargingSocket
        if (socket != null) {
            group.sockets = mutableListOf(socket)
        }
        return group
    }

    /**
     * The storage-token order carries its fixed first argument and an amount of 0.0, which is what
     * handleOrderIdResult passes on to storeOrderId.
     */
    fun requestStorageToken() {
        this.generateOrderNumberReserveRechargeUseCase.prepare(
            "0",
            OrderNumberDataMapper.MOVEMENT_TYPE.STORAGE_TOKEN.ordinal
        ) { resolve -> handleOrderIdResult(0.0, resolve) }
        this.useCaseHandler.checkSession(
            generateOrderNumberReserveRechargeUseCase
        )
    }

    fun getPhysicalSocketId(): Long? {
        return this.physicalSocketId
    }

    fun setRechargeDone() {
        this.rechargeDoneLiveData.postValue(true)
    }

    fun isCardError(errorDesc: String?): Boolean {
        return containsErrorText(
            PaymentConfig.getPrefixesB(),
            errorDesc
        )
    }

    /**
     * Unlike requestRechargeCondition, this sends getPreauthorizedAmount together with the
     * cash-in. The result goes to handleRechargeConditionResult, which posts rechargeDone rather
     * than navigating.
     */
    fun requestRechargeConditionWithCashIn(cashIn: Double?) {
        setLoading(true)
        this.cashInAmount = cashIn
        rechargeConditionUseCase.prepare(
            RechargeConditionRequest(
                this.rechargeConfiguration?.preauthorization,
                this.rechargeConfiguration?.paymentMethod,
                this.getPreauthorizedAmount(),
                cashIn
            ),
            { result -> handleRechargeConditionResult(result) })
        this.useCaseHandler.checkSession(
            rechargeConditionUseCase
        )
    }

    /**
     * The configuration's balance must be present, because it is force-unwrapped. The checks run
     * in order. For example, with a balance of 10 and a preauthorized amount of 8: 0 gives
     * ERROR_ZERO, 12 gives ERROR_BIGGER_THAN_BALANCE, 9 gives ERROR_BIGGER_THAN_RECHARGE, and 5
     * gives CORRECT.
     */
    fun validateCashIn(cashIn: Double): CashInStatus {
        return if (cashIn <= 0.0) {
            CashInStatus.ERROR_ZERO
        } else if (cashIn > this.rechargeConfiguration?.miIbdBalance!!) {
            CashInStatus.ERROR_BIGGER_THAN_BALANCE
        } else if (cashIn > getPreauthorizedAmount()) {
            CashInStatus.ERROR_BIGGER_THAN_RECHARGE
        } else {
            CashInStatus.CORRECT
        }
    }

    /**
     * The condition's balance takes precedence over the configuration's, with 0.0 when neither
     * exists.
     */
    fun getAvailableBalance(): Double {
        return this.rechargeCondition?.miIbdBalance
            ?: this.rechargeConfiguration?.miIbdBalance
            ?: 0.0
    }

    /**
     * Falls back from the user's choice to the configured initial energy, then to 50.
     */
    fun getSelectedEnergy(): Float {
        return this.energyAmount
            ?: this.rechargeConfiguration?.selectedInitialEnergy?.toFloat()
            ?: 50.0f
    }

    fun getRechargeDoneLiveData(): MutableLiveData<Boolean?> {
        return this.rechargeDoneLiveData
    }

    /**
     * Speed ids 1 to 5 have texts. Any other id, including one from the empty fallback group,
     * gives an empty string.
     */
    fun getChargingSpeedText(context: Context): String {
        return when (getSelectedSocketGroup().idVelocidadCarga) {
            1 -> context.resources.getString(R.string.hcharge_speed_slow)
            2 -> context.resources.getString(R.string.hcharge_speed_semi_fast)
            3 -> context.resources.getString(R.string.hcharge_speed_fast)
            4 -> context.resources.getString(R.string.hcharge_speed_ultra_fast)
            5 -> context.resources.getString(R.string.hcharge_speed_super_fast)
            else -> ""
        }
    }

    fun postStartStatusMaster(list: List<StartStatusMasterResponse?>?) {
        this.startStatusMasterData.postValue(list)
    }
}
