/*
 * Routes every charger feature call made over Bluetooth through one object. Each override passes
 * its arguments, unchanged, to a per-feature delegate that is created once at construction from
 * the same PrivorioBTManager. Only scanning and the in-range check use the manager directly.
 * Results come back as PrivorioResult<SdkInternalError, T>, either through a callback or as the
 * return value of a suspend function. The class keeps no mutable state of its own: connection,
 * scan results and cached data live in the manager, in the delegates and in the cache sources
 * passed in.
 */
package com.privorio.sdk.internal.common.data

import com.privorio.bluetooth.external.manager.PrivorioBTManager
import com.privorio.bluetooth.external.model.PrivorioBTDevice
import com.privorio.bluetooth.internal.model.BluetoothError
import com.privorio.sdk.charger.feature.auto_lock.data.AutoLockBluetoothDataSource
import com.privorio.sdk.charger.feature.auto_lock.data.AutoLockDataSource
import com.privorio.sdk.charger.feature.battery_config.data.BatteryConfigBluetoothDataSource
import com.privorio.sdk.charger.feature.battery_config.data.BatteryConfigDataSource
import com.privorio.sdk.charger.feature.charging.data.ChargingBluetoothDataSource
import com.privorio.sdk.charger.feature.charging.data.ChargingDataSource
import com.privorio.sdk.charger.feature.connect.data.ConnectBluetoothDataSource
import com.privorio.sdk.charger.feature.connect.data.ConnectDataSource
import com.privorio.sdk.charger.feature.connectivity.data.ConnectivityBluetoothDataSource
import com.privorio.sdk.charger.feature.connectivity.data.ConnectivityDataSource
import com.privorio.sdk.charger.feature.dynamic_grid_code.data.DynamicGridCodeBluetoothDataSource
import com.privorio.sdk.charger.feature.dynamic_grid_code.data.DynamicGridCodeDataSource
import com.privorio.sdk.charger.feature.dynamic_power_sharing.data.DynamicPowerSharingBluetoothDataSource
import com.privorio.sdk.charger.feature.dynamic_power_sharing.data.DynamicPowerSharingDataSource
import com.privorio.sdk.charger.feature.eco_smart.data.EcoSmartBluetoothDataSource
import com.privorio.sdk.charger.feature.eco_smart.data.EcoSmartDataSource
import com.privorio.sdk.charger.feature.firmware_update.data.FirmwareUpdateBluetoothDataSource
import com.privorio.sdk.charger.feature.firmware_update.data.FirmwareUpdateDataSource
import com.privorio.sdk.charger.feature.firmware_update.data.entity.FirmwareUpdateStatusEntity
import com.privorio.sdk.charger.feature.gesture_config.data.GestureConfigBluetoothDataSource
import com.privorio.sdk.charger.feature.gesture_config.data.GestureConfigDataSource
import com.privorio.sdk.charger.feature.grid_code.data.GridCodeBluetoothDataSource
import com.privorio.sdk.charger.feature.grid_code.data.GridCodeDataSource
import com.privorio.sdk.charger.feature.grounding.data.GroundingBluetoothDataSource
import com.privorio.sdk.charger.feature.grounding.data.GroundingDataSource
import com.privorio.sdk.charger.feature.lock.data.LockBluetoothDataSource
import com.privorio.sdk.charger.feature.lock.data.LockDataSource
import com.privorio.sdk.charger.feature.max_charging_current.data.MaxChargingCurrentBluetoothDataSource
import com.privorio.sdk.charger.feature.max_charging_current.data.MaxChargingCurrentDataSource
import com.privorio.sdk.charger.feature.mid.data.MidConfigBluetoothDataSource
import com.privorio.sdk.charger.feature.mid.data.MidDataSource
import com.privorio.sdk.charger.feature.ocpp.data.OcppConfigBluetoothDataSource
import com.privorio.sdk.charger.feature.ocpp.data.OcppConfigDataSource
import com.privorio.sdk.charger.feature.pair.data.PairBluetoothDataSource
import com.privorio.sdk.charger.feature.pair.data.PairDataSource
import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity
import com.privorio.sdk.charger.feature.power_boost.data.PowerBoostBluetoothDataSource
import com.privorio.sdk.charger.feature.power_boost.data.PowerBoostDataSource
import com.privorio.sdk.charger.feature.power_infusion.data.PowerInfusionBluetoothDataSource
import com.privorio.sdk.charger.feature.power_infusion.data.PowerInfusionDataSource
import com.privorio.sdk.charger.feature.power_sharing.data.PowerSharingBluetoothDataSource
import com.privorio.sdk.charger.feature.power_sharing.data.PowerSharingDataSource
import com.privorio.sdk.charger.feature.price.data.PriceBluetoothDataSource
import com.privorio.sdk.charger.feature.price.data.PriceDataSource
import com.privorio.sdk.charger.feature.reboot.data.RebootBluetoothDataSource
import com.privorio.sdk.charger.feature.reboot.data.RebootDataSource
import com.privorio.sdk.charger.feature.restore.data.RestoreBluetoothDataSource
import com.privorio.sdk.charger.feature.restore.data.RestoreDataSource
import com.privorio.sdk.charger.feature.schedules.data.SchedulesBluetoothDataSource
import com.privorio.sdk.charger.feature.schedules.data.SchedulesDataSource
import com.privorio.sdk.charger.feature.sessions.data.SessionsBluetoothDataSource
import com.privorio.sdk.charger.feature.sessions.data.SessionsDataSource
import com.privorio.sdk.charger.feature.set_country.data.SetChargerCountryBluetoothDataSource
import com.privorio.sdk.charger.feature.set_country.data.SetChargerCountryDataSource
import com.privorio.sdk.charger.feature.set_name.data.SetChargerNameBluetoothDataSource
import com.privorio.sdk.charger.feature.set_name.data.SetChargerNameDataSource
import com.privorio.sdk.charger.feature.software_update.data.SoftwareUpdateBluetoothDataSource
import com.privorio.sdk.charger.feature.software_update.data.SoftwareUpdateDataSource
import com.privorio.sdk.charger.feature.software_update.hotspot.data.GetUpdateDebFileBluetoothDataSource
import com.privorio.sdk.charger.feature.software_update.hotspot.data.GetUpdateDebFileDataSource
import com.privorio.sdk.charger.feature.software_update.hotspot.data.UpdateViaHotspotBluetoothDataSource
import com.privorio.sdk.charger.feature.software_update.hotspot.data.UpdateViaHotspotDataSource
import com.privorio.sdk.charger.feature.software_update.hotspot.domain.HotspotUpdateStatus
import com.privorio.sdk.charger.feature.software_update.internal.data.InternalSoftwareUpdateBluetoothDataSource
import com.privorio.sdk.charger.feature.software_update.internal.data.InternalSoftwareUpdateDataSource
import com.privorio.sdk.charger.feature.status.data.StatusBluetoothDataSource
import com.privorio.sdk.charger.feature.status.data.StatusDataSource
import com.privorio.sdk.charger.feature.status.data.entity.StatusEntity
import com.privorio.sdk.internal.api.response.entity.CheckUpdateEntity
import com.privorio.sdk.internal.bapi.response.entity.StartHotspotUpdateEntity
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerSchedulesDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerUserDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.internal.common.manager.FileUploadManagerFactory
import com.privorio.sdk.model.SyncedChargingSession
import com.privorio.sdk.model.SyncedDischargingSession
import com.privorio.sdk.model.TotalSessionsInfo
import com.privorio.sdk.model.PrivorioAutoLock
import com.privorio.sdk.model.PrivorioBatteryConfig
import com.privorio.sdk.model.PrivorioChargerModel
import com.privorio.sdk.model.PrivorioDynamicGridCode
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureResult
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureSet
import com.privorio.sdk.model.PrivorioDynamicGridCodeLog
import com.privorio.sdk.model.PrivorioDynamicGridCodeLogDetail
import com.privorio.sdk.model.PrivorioDynamicGridCodeRegulation
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus
import com.privorio.sdk.model.PrivorioDynamicPowerSharing
import com.privorio.sdk.model.PrivorioEcoSmart
import com.privorio.sdk.model.PrivorioGestureConfig
import com.privorio.sdk.model.PrivorioGridCode
import com.privorio.sdk.model.PrivorioGridCodeRegulation
import com.privorio.sdk.model.PrivorioIpConfig
import com.privorio.sdk.model.PrivorioMacAddresses
import com.privorio.sdk.model.PrivorioMidConfig
import com.privorio.sdk.model.PrivorioMobileConnectivity
import com.privorio.sdk.model.PrivorioNetworkStatus
import com.privorio.sdk.model.PrivorioOcppConfig
import com.privorio.sdk.model.PrivorioPowerBoost
import com.privorio.sdk.model.PrivorioPowerInfusion
import com.privorio.sdk.model.PrivorioPowerSharing
import com.privorio.sdk.model.PrivorioProxyConfig
import com.privorio.sdk.model.PrivorioSchedule
import com.privorio.sdk.model.PrivorioUser
import com.privorio.sdk.model.PrivorioWifiNetwork
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.map

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One instance satisfies all the feature interfaces, so callers that depend on a single interface
 * still reach the shared manager and delegates. The constructor parameters are not properties:
 * they are read only while the delegate fields below are initialised, and member functions reach
 * the manager through the inherited member of the same name.
 */
internal class BluetoothDataSource(
    bluetoothManager: PrivorioBTManager,
    chargerUserDataSource: CacheChargerUserDataSource,
    chargerDataSource: CacheChargerDataSource,
    userPreferences: CacheUserDataSource,
    schedulesDatabase: CacheChargerSchedulesDataSource
) :
    BaseBluetoothDataSource(bluetoothManager),
    FeatureDataSource,
    ConnectDataSource,
    PairDataSource,
    GestureConfigDataSource,
    GridCodeDataSource,
    PowerBoostDataSource,
    PowerSharingDataSource,
    DynamicPowerSharingDataSource,
    ConnectivityDataSource,
    MaxChargingCurrentDataSource,
    SchedulesDataSource,
    SessionsDataSource,
    FirmwareUpdateDataSource,
    InternalSoftwareUpdateDataSource,
    SoftwareUpdateDataSource,
    GetUpdateDebFileDataSource,
    UpdateViaHotspotDataSource,
    GroundingDataSource,
    RebootDataSource,
    RestoreDataSource,
    LockDataSource,
    StatusDataSource,
    AutoLockDataSource,
    ChargingDataSource,
    SetChargerNameDataSource,
    SetChargerCountryDataSource,
    PriceDataSource,
    MidDataSource,
    OcppConfigDataSource,
    DynamicGridCodeDataSource,
    PowerInfusionDataSource,
    BatteryConfigDataSource,
    EcoSmartDataSource {

    /**
     * Field initialisers run in declaration order when the object is built, so every delegate
     * exists before any method can be called, and each lives as long as this object.
     */
    private val connectDelegate = ConnectBluetoothDataSource(bluetoothManager)
    /**
     * The pair delegate is the only one given the charger-user cache and the user cache. The
     * charger cache it receives is the same instance later given to the auto-lock delegate.
     */
    private val pairDelegate = PairBluetoothDataSource(bluetoothManager, chargerUserDataSource, chargerDataSource, userPreferences)
    /**
     * Most delegates need only the Bluetooth manager, so all Bluetooth traffic for a feature goes
     * through the one manager instance shared by the whole class.
     */
    private val gestureConfigDelegate = GestureConfigBluetoothDataSource(bluetoothManager)
    private val gridCodeDelegate = GridCodeBluetoothDataSource(bluetoothManager)
    private val powerBoostDelegate = PowerBoostBluetoothDataSource(bluetoothManager)
    private val powerSharingDelegate = PowerSharingBluetoothDataSource(bluetoothManager)
    private val dynamicPowerSharingDelegate = DynamicPowerSharingBluetoothDataSource(bluetoothManager)
    /**
     * The connectivity delegate serves every Wi-Fi, mobile, IP, proxy, MAC-address and
     * network-status method below.
     */
    private val connectivityDelegate = ConnectivityBluetoothDataSource(bluetoothManager)
    private val maxChargingCurrentDelegate = MaxChargingCurrentBluetoothDataSource(bluetoothManager)
    /**
     * The schedules database goes only to the schedules delegate, so any schedule caching happens
     * there and not in this class.
     */
    private val schedulesDelegate = SchedulesBluetoothDataSource(bluetoothManager, schedulesDatabase)
    private val sessionsDelegate = SessionsBluetoothDataSource(bluetoothManager)
    /**
     * The firmware update delegate and the two software update delegates below are separate
     * objects, and each keeps its own state.
     */
    private val firmwareUpdateDelegate = FirmwareUpdateBluetoothDataSource(bluetoothManager)
    private val internalSoftwareUpdateDelegate = InternalSoftwareUpdateBluetoothDataSource(bluetoothManager)
    private val softwareUpdateDelegate = SoftwareUpdateBluetoothDataSource(bluetoothManager)
    /**
     * Built with no manager. Its suspend methods take a charger id or a Bluetooth name as
     * arguments instead.
     */
    private val getUpdateDebFileDelegate = GetUpdateDebFileBluetoothDataSource()
    /**
     * The hotspot update delegate owns the suspend start, status and info calls.
     */
    private val updateViaHotspotDelegate = UpdateViaHotspotBluetoothDataSource(bluetoothManager)
    private val groundingDelegate = GroundingBluetoothDataSource(bluetoothManager)
    private val rebootDelegate = RebootBluetoothDataSource(bluetoothManager)
    private val restoreDelegate = RestoreBluetoothDataSource(bluetoothManager)
    private val lockDelegate = LockBluetoothDataSource(bluetoothManager)
    /**
     * The status delegate serves getStatus, which reads one entry chosen by position.
     */
    private val statusDelegate = StatusBluetoothDataSource(bluetoothManager)
    /**
     * Receives the same charger cache instance as the pair delegate, so writes made by one
     * delegate are visible to the other through that cache.
     */
    private val autoLockDelegate = AutoLockBluetoothDataSource(bluetoothManager, chargerDataSource)
    private val chargingDelegate = ChargingBluetoothDataSource(bluetoothManager)
    /**
     * The name, country and price delegates are constructed with no arguments at all.
     */
    private val setChargerNameDelegate = SetChargerNameBluetoothDataSource()
    private val setChargerCountryDelegate = SetChargerCountryBluetoothDataSource()
    private val priceDelegate = PriceBluetoothDataSource()
    private val midConfigDelegate = MidConfigBluetoothDataSource(bluetoothManager)
    /**
     * Given its own coroutine context. Under a SupervisorJob a failing child coroutine does not
     * cancel its siblings, and Dispatchers.IO runs that work off the caller's thread. A new
     * FileUploadManagerFactory is created for each instance of this class.
     */
    private val ocppConfigDelegate: OcppConfigBluetoothDataSource = OcppConfigBluetoothDataSource(
        bluetoothManager,
        SupervisorJob() + Dispatchers.IO,
        FileUploadManagerFactory()
    )
    private val dynamicGridCodeDelegate = DynamicGridCodeBluetoothDataSource(bluetoothManager)
    private val powerInfusionDelegate = PowerInfusionBluetoothDataSource(bluetoothManager)
    private val batteryConfigDelegate = BatteryConfigBluetoothDataSource(bluetoothManager)
    /**
     * The explicit type matches the inferred one and changes nothing.
     */
    private val ecoSmartDelegate: EcoSmartBluetoothDataSource = EcoSmartBluetoothDataSource(bluetoothManager)

    /**
     * Reads the manager's property on every call, so the answer reflects the current state and is
     * never stored here.
     */
    fun isBluetoothDeviceEnabled() = bluetoothManager.isBluetoothEnabled

    /**
     * Adapts the manager's scan to SDK types. onScanStarted is forwarded as is, each found device
     * is reported by name only, and the final device list is converted to an SDK error type and
     * then to names. The expression body returns whatever startScan returns.
     */
    fun scan(
        onScanStarted: () -> Unit,
        onScanning: (String?) -> Unit,
        onScanFinished: (PrivorioResult<SdkInternalError, List<String>>) -> Unit
    ) =
        bluetoothManager.startScan(
            onStart = { onScanStarted() },
            onDeviceFound = { device: PrivorioBTDevice -> onScanning(device.name) },
            onResult = { result: PrivorioResult<BluetoothError, List<PrivorioBTDevice>> ->
                result.toSdkBluetoothInternalResult().mapPrivorioResultFromList(onScanFinished)
            }
        )


    /**
     * Turns the device list into names in the same order with no de-duplication: devices named
     * "A", "A", "B" give ["A", "A", "B"]. The mapped result is delivered to onResult exactly once
     * per call.
     */
    private fun PrivorioResult<SdkInternalError, List<PrivorioBTDevice>>.mapPrivorioResultFromList(
        onResult: (PrivorioResult<SdkInternalError, List<String>>) -> Unit
    ) = onResult(map { devices -> devices.map { it.name } })

    /**
     * Forwards straight to the manager. This class keeps no scan state of its own to reset.
     */
    fun stopScan() {
        bluetoothManager.stopScan()
    }

    /**
     * Starts no scan. It only searches the devices the manager has already collected, so it
     * returns false when nothing has been scanned yet. Both names are lowercased with the default
     * locale, so a device named "CHARGER7" matches an expected name of "charger7". The expected
     * name is recomputed for each device in the list.
     */
    fun isInRange(chargerId: Long): Boolean {
        return bluetoothManager.scannedDevices.any { it.name.lowercase(Locale.getDefault()) == getBluetoothName(chargerId).lowercase(Locale.getDefault()) }
    }

    /**
     * Both the name and the id may be null. Which one identifies the charger is decided by the
     * connect delegate, and the two callbacks are handed over untouched.
     */
    override fun connect(
        bluetoothName: String?,
        chargerId: Long?,
        onConnect: (PrivorioResult<SdkInternalError, Unit>) -> Unit,
        onDisconnect: () -> Unit
    ) =connectDelegate.connect(bluetoothName, chargerId, onConnect, onDisconnect)

    /**
     * Takes the same nullable name and id pair as connect.
     */
    override fun disconnect(bluetoothName: String?, chargerId: Long?) {
        connectDelegate.disconnect(bluetoothName, chargerId)
    }

    /**
     * The three pairing variants share one delegate and therefore the caches it was built with.
     * onPairStarted is optional here.
     */
    override fun pair(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onPairStarted: (() -> Unit)?,
        onResponse: (result: PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) = pairDelegate.pair(chargerId, chargerModel, onPairStarted, onResponse)

    /**
     * Same arguments as pair. Only the delegate method differs.
     */
    override fun pairPublicCharge(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onPairStarted: (() -> Unit)?,
        onResponse: (result: PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) {
        pairDelegate.pairPublicCharge(chargerId, chargerModel, onPairStarted, onResponse)
    }

    /**
     * Unlike the other two variants, this one takes no pair-started callback.
     */
    override fun pairFromWatch(
        chargerId: Long,
        chargerModel: PrivorioChargerModel,
        onResponse: (result: PrivorioResult<SdkInternalError, PairEntity>) -> Unit
    ) = pairDelegate.pairFromWatch(chargerId, chargerModel, onResponse)

    /**
     * All connectivity calls below forward to a single delegate and keep the delegate's callback
     * type unchanged.
     */
    override fun getMobileConnectivity(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioMobileConnectivity>) -> Unit) {
        connectivityDelegate.getMobileConnectivity(chargerId, response)
    }

    override fun isWifiEnabled(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        connectivityDelegate.isWifiEnabled(chargerId, response)
    }

    override fun setMobileConnectivity(
        chargerId: Long,
        mobileConnectivity: PrivorioMobileConnectivity,
        response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        connectivityDelegate.setMobileConnectivity(chargerId, mobileConnectivity, response)
    }

    /**
     * The status is an Int, not a Boolean. It is forwarded without any range check.
     */
    override fun setMobileConnectivityStatus(chargerId: Long, status: Int, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        connectivityDelegate.setMobileConnectivityStatus(chargerId, status, response)
    }

    /**
     * The enabled flag is also passed as an Int, exactly as the caller supplied it.
     */
    override fun enableWifiStatus(chargerId: Long, enabled: Int, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        connectivityDelegate.enableWifiStatus(chargerId, enabled, response)
    }

    override fun getWifiNetworks(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, List<PrivorioWifiNetwork>>) -> Unit) {
        connectivityDelegate.getWifiNetworks(chargerId, response)
    }

    /**
     * The password may be null. Passing it on as null is left to the delegate to interpret.
     */
    override fun setWifiNetwork(chargerId: Long, ssid: String, password: String?, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        connectivityDelegate.setWifiNetwork(chargerId, ssid, password, response)
    }

    /**
     * The PIN and PUK strings are forwarded with no validation in this class.
     */
    override fun unlockMobileSim(chargerId: Long, pin: String, puk: String, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        connectivityDelegate.unlockMobileSim(chargerId, pin, puk, response)
    }

    /**
     * The network type chooses which interface's IP mode is read. The success value is only the
     * mode.
     */
    override fun getIpMode(chargerId: Long, type: PrivorioIpConfig.NetworkType, response: (result: PrivorioResult<SdkInternalError, PrivorioIpConfig.Mode>) -> Unit) {
        connectivityDelegate.getIpMode(chargerId, type, response)
    }

    /**
     * The whole PrivorioIpConfig is sent. Success is reported as a Boolean.
     */
    override fun setIpMode(chargerId: Long, ipConfig: PrivorioIpConfig, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        connectivityDelegate.setIpMode(chargerId, ipConfig, response)
    }

    /**
     * Proxy read and write are symmetric: the read returns a PrivorioProxyConfig and the write
     * accepts one.
     */
    override fun getProxyMode(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioProxyConfig>) -> Unit) {
        connectivityDelegate.getProxyMode(chargerId, response)
    }

    override fun setProxyMode(chargerId: Long, proxyConfig: PrivorioProxyConfig, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        connectivityDelegate.setProxyMode(chargerId, proxyConfig, response)
    }

    /**
     * The success value carries the MAC addresses reported for the charger.
     */
    override fun getMacAddresses(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioMacAddresses>) -> Unit) {
        connectivityDelegate.getMacAddresses(chargerId, response)
    }

    /**
     * Returns a list, so one call may report the status of several networks.
     */
    override fun getNetworksStatus(
        chargerId: Long, response: (result: PrivorioResult<SdkInternalError, List<PrivorioNetworkStatus>>)
        -> Unit
    ) {
        connectivityDelegate.getNetworksStatus(chargerId, response)
    }

    /**
     * The current value is not clamped or checked here. Any limit is enforced by the delegate or
     * by the charger.
     */
    override fun setMaxChargingCurrent(chargerId: Long, current: Int, response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        maxChargingCurrentDelegate.setMaxChargingCurrent(chargerId, current, response)
    }

    /**
     * All schedule operations go through the delegate that also holds the schedules database.
     */
    override fun getSchedules(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, List<PrivorioSchedule>>) -> Unit) {
        schedulesDelegate.getSchedules(chargerId, response)
    }

    /**
     * Only add returns a schedule on success, which the delegate may fill in. Update and delete
     * return Unit.
     */
    override fun addSchedule(chargerId: Long, schedule: PrivorioSchedule, response: (result: PrivorioResult<SdkInternalError, PrivorioSchedule>) -> Unit) {
        schedulesDelegate.addSchedule(chargerId, schedule, response)
    }

    override fun updateSchedule(chargerId: Long, schedule: PrivorioSchedule, response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        schedulesDelegate.updateSchedule(chargerId, schedule, response)
    }

    override fun deleteSchedule(chargerId: Long, schedule: PrivorioSchedule, response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        schedulesDelegate.deleteSchedule(chargerId, schedule, response)
    }

    /**
     * The sessions delegate mixes styles. Reads by position are suspend functions that return
     * their result, while the totals read below uses a callback. The position is not
     * bounds-checked here.
     */
    override suspend fun getSessionAtPosition(chargerId: Long, position: Int): PrivorioResult<SdkInternalError, SyncedChargingSession> =
        sessionsDelegate.getSessionAtPosition(chargerId, position)


    /**
     * Discharging sessions use a separate delegate method and result type, but share the same
     * position-based access.
     */
    override suspend fun getDischargeSessionAtPosition(chargerId: Long, position: Int): PrivorioResult<SdkInternalError, SyncedDischargingSession> =
        sessionsDelegate.getDischargeSessionAtPosition(chargerId, position)

    /**
     * The totals returned here can tell a caller which positions exist before it reads sessions by
     * position.
     */
    override fun getSessionsInfo(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, TotalSessionsInfo>) -> Unit) {
        sessionsDelegate.getSessionsInfo(chargerId, response)
    }

    /**
     * The firmware update methods are split by key. The check and the download take a charger id,
     * while the baud-rate change, preparation and update take a Bluetooth name.
     */
    override fun checkUpdate(chargerId: Long, onResult: (PrivorioResult<SdkInternalError, FirmwareUpdateStatusEntity>) -> Unit) {
        firmwareUpdateDelegate.checkUpdate(chargerId, onResult)
    }

    /**
     * The success value is a String returned by the delegate and passed on unchanged.
     */
    override fun changeBaudRate(bluetoothName: String, onResult: (PrivorioResult<SdkInternalError, String>) -> Unit) {
        firmwareUpdateDelegate.changeBaudRate(bluetoothName, onResult)
    }

    /**
     * Both the new and the current version strings are forwarded as given.
     */
    override fun downloadFirmware(chargerId: Long, newVersion: String, currentVersion: String, onResult: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        firmwareUpdateDelegate.downloadFirmware(chargerId, newVersion, currentVersion, onResult)
    }

    override fun prepareFirmwareUpdate(bluetoothName: String, onResult: (PrivorioResult<SdkInternalError, String>) -> Unit) {
        firmwareUpdateDelegate.prepareFirmwareUpdate(bluetoothName, onResult)
    }

    /**
     * Two phases are reported through separate callbacks: kernel progress and completion, then
     * firmware progress and completion. The file arguments are String values, not File objects.
     */
    override fun updateFirmware(
        bluetoothName: String,
        kernelFile: String,
        firmwareFile: String,
        onKernelProgressUpdate: (Int) -> Unit,
        onKernelUpdated: (PrivorioResult<SdkInternalError, Unit>) -> Unit,
        onFirmwareProgressUpdate: (Int) -> Unit,
        onFirmwareUpdated: (PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        firmwareUpdateDelegate.updateFirmware(bluetoothName, kernelFile, firmwareFile, onKernelProgressUpdate, onKernelUpdated, onFirmwareProgressUpdate, onFirmwareUpdated)
    }

    /**
     * The progress is an Int taken from the internal software update delegate.
     */
    override fun getUpdateSoftwareProgress(chargerId: Long, response: (PrivorioResult<SdkInternalError, Int>) -> Unit) {
        internalSoftwareUpdateDelegate.getUpdateSoftwareProgress(chargerId, response)
    }

    /**
     * The internal delegate answers whether an update exists, and a separate method starts it.
     */
    override fun hasSoftwareUpdate(chargerId: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        internalSoftwareUpdateDelegate.hasSoftwareUpdate(chargerId, response)
    }

    override fun updateSoftware(chargerId: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        internalSoftwareUpdateDelegate.updateSoftware(chargerId, response)
    }

    /**
     * Served by a different delegate from the internal methods above, and returns a
     * CheckUpdateEntity instead of a Boolean.
     */
    override fun checkForSoftwareUpdate(chargerId: Long, response: (PrivorioResult<SdkInternalError, CheckUpdateEntity>) -> Unit) {
        softwareUpdateDelegate.checkForSoftwareUpdate(chargerId, response)
    }

    /**
     * A suspend call keyed by charger id. Its success value only reports whether the request went
     * through.
     */
    override suspend fun requestUpdateFile(chargerId: Long, kernelVersion: String, firmwareVersion: String, fileName: String): PrivorioResult<SdkInternalError, Boolean> =
        getUpdateDebFileDelegate.requestUpdateFile(chargerId, kernelVersion, firmwareVersion, fileName)

    /**
     * Keyed by Bluetooth name rather than charger id. On success it yields a File.
     */
    override suspend fun recoverUpdateFile(bluetoothName: String, fileName: String): PrivorioResult<SdkInternalError, File> =
        getUpdateDebFileDelegate.recoverUpdateFile(bluetoothName, fileName)

    /**
     * The hotspot update steps are all suspend functions on the same delegate.
     */
    override suspend fun startUpdate(chargerId: Long): PrivorioResult<SdkInternalError, StartHotspotUpdateEntity> =
        updateViaHotspotDelegate.startUpdate(chargerId)

    override suspend fun requestUpdateStatus(chargerId: Long): PrivorioResult<SdkInternalError, HotspotUpdateStatus> =
        updateViaHotspotDelegate.requestUpdateStatus(chargerId)

    /**
     * Forwards the same version and file-name arguments that requestUpdateFile takes.
     */
    override suspend fun sendUpdateInfo(chargerId: Long, kernelVersion: String, firmwareVersion: String, fileName: String): PrivorioResult<SdkInternalError, Boolean> =
        updateViaHotspotDelegate.sendUpdateInfo(chargerId, kernelVersion, firmwareVersion, fileName)

    /**
     * The power boost get, set and availability calls share one delegate.
     */
    override fun getPowerBoost(chargerId: Long, response: (PrivorioResult<SdkInternalError, PrivorioPowerBoost>) -> Unit) {
        powerBoostDelegate.getPowerBoost(chargerId, response)
    }

    /**
     * The boost value is a raw Int, passed on unchanged.
     */
    override fun setPowerBoost(chargerId: Long, value: Int, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        powerBoostDelegate.setPowerBoost(chargerId, value, response)
    }

    override fun isPowerBoostAvailable(chargerId: Long, response: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        powerBoostDelegate.isPowerBoostAvailable(chargerId, response)
    }

    /**
     * The success value is nullable, so success may carry null.
     */
    override fun getPowerSharing(chargerId: Long, response: (PrivorioResult<SdkInternalError, PrivorioPowerSharing?>) -> Unit) {
        powerSharingDelegate.getPowerSharing(chargerId, response)
    }

    /**
     * The setter's success value is a nullable Boolean.
     */
    override fun setPowerSharing(
        chargerId: Long,
        powerSharing: PrivorioPowerSharing,
        response: (result: PrivorioResult<SdkInternalError, Boolean?>) -> Unit
    ) {
        powerSharingDelegate.setPowerSharing(chargerId, powerSharing, response)
    }

    /**
     * Dynamic power sharing has its own delegate, separate from plain power sharing, and its read
     * can also succeed with null.
     */
    override fun getDynamicPowerSharing(
        chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicPowerSharing?>)
        -> Unit
    ) {
        dynamicPowerSharingDelegate.getDynamicPowerSharing(chargerId, response)
    }

    override fun setDynamicPowerSharing(
        chargerId: Long,
        dynamicPowerSharing: PrivorioDynamicPowerSharing,
        response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        dynamicPowerSharingDelegate.setDynamicPowerSharing(chargerId, dynamicPowerSharing, response)
    }

    /**
     * Reads return a PrivorioGestureConfig, but writes take a plain Int configuration.
     */
    override fun getGestureConfiguration(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioGestureConfig>) -> Unit) {
        gestureConfigDelegate.getGestureConfiguration(chargerId, response)
    }

    override fun setGestureConfiguration(
        chargerId: Long, configuration: Int, response: (result: PrivorioResult<SdkInternalError, Boolean>)
        -> Unit
    ) {
        gestureConfigDelegate.setGestureConfiguration(chargerId, configuration, response)
    }

    /**
     * Get and set work on a PrivorioGridCode for one charger.
     */
    override fun getGridCode(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioGridCode>) -> Unit) {
        gridCodeDelegate.getGridCode(chargerId, response)
    }

    override fun setGridCode(
        chargerId: Long,
        gridCode: PrivorioGridCode,
        response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        gridCodeDelegate.setGridCode(chargerId, gridCode, response)
    }

    /**
     * The only grid code call that takes no charger id. The delegate answers it without targeting
     * a charger.
     */
    override fun getGridCodeRegulations(response: (result: PrivorioResult<SdkInternalError, List<PrivorioGridCodeRegulation>>) -> Unit) {
        gridCodeDelegate.getGridCodeRegulations(response)
    }

    /**
     * The grounding setter takes an Int status, while the getter reports a Boolean.
     */
    override fun isGroundingEnabled(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        groundingDelegate.isGroundingEnabled(chargerId, response)
    }

    override fun setGroundingStatus(
        chargerId: Long,
        status: Int,
        response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        groundingDelegate.setGroundingStatus(chargerId, status, response)
    }

    /**
     * Reboot and restore each use their own delegate and report a Boolean.
     */
    override fun reboot(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        rebootDelegate.reboot(chargerId, response)
    }

    override fun restore(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        restoreDelegate.restore(chargerId, response)
    }

    /**
     * The lock read reports only a Boolean.
     */
    override fun getLockStatus(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        lockDelegate.getLockStatus(chargerId, response)
    }

    /**
     * Start and end times are nullable Long values, forwarded with the lock flag. Any check of
     * their order is left to the delegate.
     */
    override fun setLockStatus(
        chargerId: Long,
        locked: Boolean,
        startTime: Long?,
        endTime: Long?,
        response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit
    ) {
        lockDelegate.setLockStatus(chargerId, locked, startTime, endTime, response)
    }

    /**
     * The out projection lets the callback receive a result whose value is any subtype of
     * StatusEntity. The position selects which status entry is read.
     */
    override fun getStatus(chargerId: Long, position: Int, response:
        (result: PrivorioResult<SdkInternalError, out StatusEntity>) -> Unit
    ) {
        statusDelegate.getStatus(chargerId, position, response)
    }

    /**
     * The auto-lock delegate also holds the charger cache. Its read may succeed with null.
     */
    override fun getAutoLock(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioAutoLock?>) -> Unit) {
        autoLockDelegate.getAutoLock(chargerId, response)
    }

    override fun setAutoLock(
        chargerId: Long,
        autoLock: PrivorioAutoLock,
        response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit
    ) {
        autoLockDelegate.setAutoLock(chargerId, autoLock, response)
    }

    /**
     * A single method both starts and stops charging, and the start flag chooses which.
     */
    override fun startStopCharging(chargerId: Long, start: Boolean, response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        chargingDelegate.startStopCharging(chargerId, start, response)
    }


    /**
     * Goes to a delegate built without the manager.
     */
    override fun setChargerName(chargerId: Long, value: String, response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        setChargerNameDelegate.setChargerName(chargerId, value, response)
    }

    /**
     * The region may be null. The country code is a required String.
     */
    override fun setChargerCountry(chargerId: Long, countryCode: String, region: String?, response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        setChargerCountryDelegate.setChargerCountry(chargerId, countryCode, region, response)
    }

    /**
     * Both price calls share one delegate, and the currency is a nullable Long in each.
     */
    override fun setCurrency(chargerId: Long, currency: Long?, response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        priceDelegate.setCurrency(chargerId, currency, response)
    }

    /**
     * The price is a Float and is forwarded without rounding or validation.
     */
    override fun setEnergyPrice(chargerId: Long, price: Float, currency: Long?, response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        priceDelegate.setEnergyPrice(chargerId, price, currency, response)
    }

    /**
     * The MID read may succeed with null, while the write requires a non-null config.
     */
    override fun getMidConfig(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioMidConfig?>) -> Unit) {
        midConfigDelegate.getMidConfig(chargerId, response)
    }

    override fun setMidConfig(chargerId: Long, midConfig: PrivorioMidConfig, response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit) {
        midConfigDelegate.setMidConfig(chargerId, midConfig, response)
    }

    /**
     * The OCPP calls run on the delegate that owns its own coroutine context.
     */
    override fun getOcppConfig(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioOcppConfig>) -> Unit) {
        ocppConfigDelegate.getOcppConfig(chargerId, response)
    }

    /**
     * Besides the final result, a separate callback reports certificate upload progress as a
     * percentage Int.
     */
    override fun setOcppConfig(chargerId: Long, ocppConfig: PrivorioOcppConfig, response: (result: PrivorioResult<SdkInternalError, Unit>) -> Unit, onCertificateUploadProgress: (percentage: Int) -> Unit
    ) {
        ocppConfigDelegate.setOcppConfig(chargerId, ocppConfig, response, onCertificateUploadProgress)
    }

    /**
     * The dynamic grid code calls all share one delegate. Most of them pick an item by position.
     */
    override fun getDynamicGridCodeStatus(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeStatus>) -> Unit) {
        dynamicGridCodeDelegate.getDynamicGridCodeStatus(chargerId, response)
    }

    /**
     * Regulation and version are nullable and are sent together with the enabled flag.
     */
    override fun setDynamicGridCodeStatus(chargerId: Long, enabled: Boolean, regulation: String?, version: String?, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        dynamicGridCodeDelegate.setDynamicGridCodeStatus(chargerId, enabled, regulation, version, response)
    }

    /**
     * The country code is required and the version is optional.
     */
    override fun getDynamicGridCodeRegulations(chargerId: Long, countryCode: String, version: String?, response: (result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeRegulation>>) -> Unit) {
        dynamicGridCodeDelegate.getDynamicGridCodeRegulations(chargerId, countryCode, version, response)
    }

    /**
     * The regulation is chosen by position, which refers to the list that
     * getDynamicGridCodeRegulations returns.
     */
    override fun setDynamicGridCodeRegulation(chargerId: Long, position: Int, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        dynamicGridCodeDelegate.setDynamicGridCodeRegulation(chargerId, position, response)
    }

    override fun getDynamicGridCodeFeatures(chargerId: Long, position: Int, response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCode>) -> Unit) {
        dynamicGridCodeDelegate.getDynamicGridCodeFeatures(chargerId, position, response)
    }

    /**
     * Argument order is kept exactly: position comes after the response callback, both in this
     * signature and in the delegate call.
     */
    override fun setDynamicGridCodeFeatures(chargerId: Long, groupId: Int, feature: PrivorioDynamicGridCodeFeatureSet, user: PrivorioUser, response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeFeatureResult>) -> Unit, position: Int) {
        dynamicGridCodeDelegate.setDynamicGridCodeFeatures(chargerId, groupId, feature, user, response, position)
    }

    /**
     * Alerts, logs and log details each take a position, which is forwarded without a bounds
     * check.
     */
    override fun getDynamicGridCodeAlerts(chargerId: Long, position: Int, response: (result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeAlert>>) -> Unit) {
        dynamicGridCodeDelegate.getDynamicGridCodeAlerts(chargerId, position, response)
    }

    override fun getDynamicGridCodeLogs(chargerId: Long, position: Int, response: (result: PrivorioResult<SdkInternalError, List<PrivorioDynamicGridCodeLog>>) -> Unit) {
        dynamicGridCodeDelegate.getDynamicGridCodeLogs(chargerId, position, response)
    }

    /**
     * Returns the detail for the log entry at the given position.
     */
    override fun getDynamicGridCodeLogDetail(chargerId: Long, position: Int, response: (result: PrivorioResult<SdkInternalError, PrivorioDynamicGridCodeLogDetail>) -> Unit) {
        dynamicGridCodeDelegate.getDynamicGridCodeLogDetail(chargerId, position, response)
    }

    /**
     * The power infusion read may succeed with null, and the write reports a Boolean.
     */
    override fun getPowerInfusion(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioPowerInfusion?>) -> Unit) {
        powerInfusionDelegate.getPowerInfusion(chargerId, response)
    }

    override fun setPowerInfusion(chargerId: Long, privorioPowerInfusion: PrivorioPowerInfusion, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        powerInfusionDelegate.setPowerInfusion(chargerId, privorioPowerInfusion, response)
    }

    /**
     * Battery config reads are non-nullable on success, and writes report a Boolean.
     */
    override fun getBatteryConfig(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioBatteryConfig>) -> Unit) {
        batteryConfigDelegate.getBatteryConfig(chargerId, response)
    }

    override fun setBatteryConfig(chargerId: Long, batteryConfig: PrivorioBatteryConfig, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        batteryConfigDelegate.setBatteryConfig(chargerId, batteryConfig, response)
    }

    /**
     * The Eco Smart read may succeed with null. These two methods are the last forwards, and no
     * call in the class adds logic around its delegate.
     */
    override fun getEcoSmartConfig(chargerId: Long, response: (result: PrivorioResult<SdkInternalError, PrivorioEcoSmart?>) -> Unit) {
        ecoSmartDelegate.getEcoSmartConfig(chargerId, response)
    }

    override fun setEcoSmartConfig(chargerId: Long, privorioEcoSmart: PrivorioEcoSmart, response: (result: PrivorioResult<SdkInternalError, Boolean>) -> Unit) {
        ecoSmartDelegate.setEcoSmartConfig(chargerId, privorioEcoSmart, response)
    }
}
