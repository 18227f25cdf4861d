/*
 * Answers each charger feature interface it implements by forwarding every call to one
 * feature-specific cloud data source, built once in the constructor from the shared PrivorioApi. A
 * caller passes a charger id plus a result callback, or a coroutine continuation for the
 * suspending calls. The delegate's result reaches the caller unchanged: no method here transforms,
 * caches or retries anything. Parameters that Kotlin treats as non-null are checked on entry, so a
 * null fails at once, before any delegate runs. Some delegates serve several interfaces' worth of
 * calls, such as connectivity, firmware update and the hotspot update steps.
 */
package com.privorio.sdk.internal.common.data;

import com.privorio.sdk.charger.feature.auto_lock.data.AutoLockCloudDataSource;
import com.privorio.sdk.charger.feature.auto_lock.data.AutoLockDataSource;
import com.privorio.sdk.charger.feature.battery_config.data.BatteryConfigCloudDataSource;
import com.privorio.sdk.charger.feature.battery_config.data.BatteryConfigDataSource;
import com.privorio.sdk.charger.feature.charging.data.ChargingCloudDataSource;
import com.privorio.sdk.charger.feature.charging.data.ChargingDataSource;
import com.privorio.sdk.charger.feature.connect.data.ConnectCloudDataSource;
import com.privorio.sdk.charger.feature.connect.data.ConnectDataSource;
import com.privorio.sdk.charger.feature.connectivity.data.ConnectivityCloudDataSource;
import com.privorio.sdk.charger.feature.connectivity.data.ConnectivityDataSource;
import com.privorio.sdk.charger.feature.dynamic_grid_code.data.DynamicGridCodeCloudDataSource;
import com.privorio.sdk.charger.feature.dynamic_grid_code.data.DynamicGridCodeDataSource;
import com.privorio.sdk.charger.feature.dynamic_power_sharing.data.DynamicPowerSharingCloudDataSource;
import com.privorio.sdk.charger.feature.dynamic_power_sharing.data.DynamicPowerSharingDataSource;
import com.privorio.sdk.charger.feature.eco_smart.data.EcoSmartCloudDataSource;
import com.privorio.sdk.charger.feature.eco_smart.data.EcoSmartDataSource;
import com.privorio.sdk.charger.feature.firmware_update.data.FirmwareUpdateCloudDataSource;
import com.privorio.sdk.charger.feature.firmware_update.data.FirmwareUpdateDataSource;
import com.privorio.sdk.charger.feature.firmware_update.data.entity.FirmwareUpdateStatusEntity;
import com.privorio.sdk.charger.feature.gesture_config.data.GestureConfigCloudDataSource;
import com.privorio.sdk.charger.feature.gesture_config.data.GestureConfigDataSource;
import com.privorio.sdk.charger.feature.grid_code.data.GridCodeCloudDataSource;
import com.privorio.sdk.charger.feature.grid_code.data.GridCodeDataSource;
import com.privorio.sdk.charger.feature.grounding.data.GroundingCloudDataSource;
import com.privorio.sdk.charger.feature.grounding.data.GroundingDataSource;
import com.privorio.sdk.charger.feature.lock.data.LockCloudDataSource;
import com.privorio.sdk.charger.feature.lock.data.LockDataSource;
import com.privorio.sdk.charger.feature.max_charging_current.data.MaxChargingCurrentCloudDataSource;
import com.privorio.sdk.charger.feature.max_charging_current.data.MaxChargingCurrentDataSource;
import com.privorio.sdk.charger.feature.mid.data.MidConfigCloudDataSource;
import com.privorio.sdk.charger.feature.mid.data.MidDataSource;
import com.privorio.sdk.charger.feature.ocpp.data.OcppConfigCloudDataSource;
import com.privorio.sdk.charger.feature.ocpp.data.OcppConfigDataSource;
import com.privorio.sdk.charger.feature.pair.data.PairCloudDataSource;
import com.privorio.sdk.charger.feature.pair.data.PairDataSource;
import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity;
import com.privorio.sdk.charger.feature.power_boost.data.PowerBoostCloudDataSource;
import com.privorio.sdk.charger.feature.power_boost.data.PowerBoostDataSource;
import com.privorio.sdk.charger.feature.power_infusion.data.PowerInfusionCloudDataSource;
import com.privorio.sdk.charger.feature.power_infusion.data.PowerInfusionDataSource;
import com.privorio.sdk.charger.feature.power_sharing.data.PowerSharingCloudDataSource;
import com.privorio.sdk.charger.feature.power_sharing.data.PowerSharingDataSource;
import com.privorio.sdk.charger.feature.price.data.PriceCloudDataSource;
import com.privorio.sdk.charger.feature.price.data.PriceDataSource;
import com.privorio.sdk.charger.feature.reboot.data.RebootCloudDataSource;
import com.privorio.sdk.charger.feature.reboot.data.RebootDataSource;
import com.privorio.sdk.charger.feature.restore.data.RestoreCloudDataSource;
import com.privorio.sdk.charger.feature.restore.data.RestoreDataSource;
import com.privorio.sdk.charger.feature.schedules.data.SchedulesCloudDataSource;
import com.privorio.sdk.charger.feature.schedules.data.SchedulesDataSource;
import com.privorio.sdk.charger.feature.sessions.data.SessionsCloudDataSource;
import com.privorio.sdk.charger.feature.sessions.data.SessionsDataSource;
import com.privorio.sdk.charger.feature.set_country.data.SetChargerCountryCloudDataSource;
import com.privorio.sdk.charger.feature.set_country.data.SetChargerCountryDataSource;
import com.privorio.sdk.charger.feature.set_name.data.SetChargerNameCloudDataSource;
import com.privorio.sdk.charger.feature.set_name.data.SetChargerNameDataSource;
import com.privorio.sdk.charger.feature.software_update.data.SoftwareUpdateCloudDataSource;
import com.privorio.sdk.charger.feature.software_update.data.SoftwareUpdateDataSource;
import com.privorio.sdk.charger.feature.software_update.hotspot.data.GetUpdateDebFileCloudDataSource;
import com.privorio.sdk.charger.feature.software_update.hotspot.data.GetUpdateDebFileDataSource;
import com.privorio.sdk.charger.feature.software_update.hotspot.data.UpdateViaHotspotCloudDataSource;
import com.privorio.sdk.charger.feature.software_update.hotspot.data.UpdateViaHotspotDataSource;
import com.privorio.sdk.charger.feature.software_update.hotspot.domain.HotspotUpdateStatus;
import com.privorio.sdk.charger.feature.software_update.internal.data.InternalSoftwareUpdateCloudDataSource;
import com.privorio.sdk.charger.feature.software_update.internal.data.InternalSoftwareUpdateDataSource;
import com.privorio.sdk.charger.feature.status.data.StatusCloudDataSource;
import com.privorio.sdk.charger.feature.status.data.StatusDataSource;
import com.privorio.sdk.charger.feature.status.data.entity.StatusEntity;
import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.response.entity.CheckUpdateEntity;
import com.privorio.sdk.internal.bapi.response.entity.StartHotspotUpdateEntity;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.SyncedChargingSession;
import com.privorio.sdk.model.SyncedDischargingSession;
import com.privorio.sdk.model.TotalSessionsInfo;
import com.privorio.sdk.model.PrivorioAutoLock;
import com.privorio.sdk.model.PrivorioBatteryConfig;
import com.privorio.sdk.model.PrivorioChargerModel;
import com.privorio.sdk.model.PrivorioDynamicGridCode;
import com.privorio.sdk.model.PrivorioDynamicGridCodeAlert;
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureResult;
import com.privorio.sdk.model.PrivorioDynamicGridCodeFeatureSet;
import com.privorio.sdk.model.PrivorioDynamicGridCodeLog;
import com.privorio.sdk.model.PrivorioDynamicGridCodeLogDetail;
import com.privorio.sdk.model.PrivorioDynamicGridCodeRegulation;
import com.privorio.sdk.model.PrivorioDynamicGridCodeStatus;
import com.privorio.sdk.model.PrivorioDynamicPowerSharing;
import com.privorio.sdk.model.PrivorioEcoSmart;
import com.privorio.sdk.model.PrivorioGestureConfig;
import com.privorio.sdk.model.PrivorioGridCode;
import com.privorio.sdk.model.PrivorioGridCodeRegulation;
import com.privorio.sdk.model.PrivorioIpConfig;
import com.privorio.sdk.model.PrivorioMacAddresses;
import com.privorio.sdk.model.PrivorioMidConfig;
import com.privorio.sdk.model.PrivorioMobileConnectivity;
import com.privorio.sdk.model.PrivorioNetworkStatus;
import com.privorio.sdk.model.PrivorioOcppConfig;
import com.privorio.sdk.model.PrivorioPowerBoost;
import com.privorio.sdk.model.PrivorioPowerInfusion;
import com.privorio.sdk.model.PrivorioPowerSharing;
import com.privorio.sdk.model.PrivorioProxyConfig;
import com.privorio.sdk.model.PrivorioSchedule;
import com.privorio.sdk.model.PrivorioUser;
import com.privorio.sdk.model.PrivorioWifiNetwork;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * One final object stands in wherever any of these feature data sources is expected, so callers
 * can hold a single reference for every feature. Being final, it cannot be subclassed to swap one
 * feature's behaviour; that takes changing how the matching field below is constructed.
 */
public final class CloudDataSource
        implements FeatureDataSource,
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
        InternalSoftwareUpdateDataSource,
        SoftwareUpdateDataSource,
        FirmwareUpdateDataSource, GetUpdateDebFileDataSource,
        UpdateViaHotspotDataSource, GroundingDataSource, LockDataSource,
        StatusDataSource, RebootDataSource, RestoreDataSource, AutoLockDataSource,
        ChargingDataSource, SetChargerNameDataSource, SetChargerCountryDataSource, PriceDataSource, MidDataSource, OcppConfigDataSource, DynamicGridCodeDataSource, PowerInfusionDataSource, BatteryConfigDataSource, EcoSmartDataSource {

    /**
     * Every delegate field is final and assigned exactly once in the constructor. Each feature
     * therefore talks to the same delegate for this object's whole life, and any state that
     * delegate keeps is shared by all calls routed to it.
     */
    private final ConnectCloudDataSource connectCloud;
    private final PairCloudDataSource pairCloud;
    private final GestureConfigCloudDataSource gestureConfigCloud;
    private final GridCodeCloudDataSource gridCodeCloud;
    private final PowerBoostCloudDataSource powerBoostCloud;
    private final PowerSharingCloudDataSource powerSharingCloud;
    private final DynamicPowerSharingCloudDataSource dynamicPowerSharingCloud;
    /**
     * Serves the whole connectivity surface: Wi-Fi enable, status and network list, IP mode, proxy
     * mode, mobile connectivity and its status, MAC addresses, network status and SIM unlock all
     * route to this one instance.
     */
    private final ConnectivityCloudDataSource connectivityCloud;
    private final MaxChargingCurrentCloudDataSource maxChargingCurrentCloud;
    private final SchedulesCloudDataSource schedulesCloud;
    private final SessionsCloudDataSource sessionsCloud;
    /**
     * Backs hasSoftwareUpdate, getUpdateSoftwareProgress and updateSoftware, while
     * checkForSoftwareUpdate goes to the separate softwareUpdateCloud below, so the two update
     * paths do not share a delegate.
     */
    private final InternalSoftwareUpdateCloudDataSource internalSoftwareUpdateCloud;
    private final SoftwareUpdateCloudDataSource softwareUpdateCloud;
    /**
     * Mixes two keying styles: changeBaudRate, prepareFirmwareUpdate and updateFirmware identify
     * the charger by Bluetooth name, while checkUpdate and downloadFirmware use the numeric
     * charger id.
     */
    private final FirmwareUpdateCloudDataSource firmwareUpdateCloud;
    /**
     * Handles the update-file steps of the hotspot flow (requestUpdateFile, recoverUpdateFile);
     * the status, info and start steps go to updateViaHotspotCloud instead.
     */
    private final GetUpdateDebFileCloudDataSource getUpdateDebFileCloud;
    private final UpdateViaHotspotCloudDataSource updateViaHotspotCloud;
    private final GroundingCloudDataSource groundingCloud;
    private final LockCloudDataSource lockCloud;
    private final StatusCloudDataSource statusCloud;
    private final RebootCloudDataSource rebootCloud;
    private final RestoreCloudDataSource restoreCloud;
    private final AutoLockCloudDataSource autoLockCloud;
    private final ChargingCloudDataSource chargingCloud;
    private final SetChargerNameCloudDataSource setChargerNameCloud;
    private final SetChargerCountryCloudDataSource setChargerCountryCloud;
    private final PriceCloudDataSource priceCloud;
    private final MidConfigCloudDataSource midConfigCloud;
    private final OcppConfigCloudDataSource ocppConfigCloud;
    /**
     * Receives every dynamic grid code call, both the index-based reads (alerts, features, logs,
     * log detail) and the status, regulation and feature writes.
     */
    private final DynamicGridCodeCloudDataSource dynamicGridCodeCloud;
    private final PowerInfusionCloudDataSource powerInfusionCloud;
    private final BatteryConfigCloudDataSource batteryConfigCloud;

    private final EcoSmartCloudDataSource ecoSmartCloud;

    private final PrivorioApi api;

    /**
     * Builds all delegates eagerly, so construction cost and any delegate constructor failure
     * surface here rather than on first use of a feature.
     */
    public CloudDataSource(PrivorioApi api) {
        // Runs before any delegate is created, so a null api throws without leaving a half-built
        // object.
        Intrinsics.checkNotNullParameter(api, "api");

        // Connect, pair and gesture config delegates receive the api; the argument each delegate
        // takes is fixed here, so a delegate that needs the api must be given it in this
        // constructor.
        this.connectCloud = new ConnectCloudDataSource(api);
        this.pairCloud = new PairCloudDataSource(api);
        this.gestureConfigCloud = new GestureConfigCloudDataSource(api);
        // Grid code, power boost, power sharing, dynamic power sharing and connectivity delegates
        // are built with no arguments, so none of them receives this api instance.
        this.gridCodeCloud = new GridCodeCloudDataSource();
        this.powerBoostCloud = new PowerBoostCloudDataSource();
        this.powerSharingCloud = new PowerSharingCloudDataSource();
        this.dynamicPowerSharingCloud = new DynamicPowerSharingCloudDataSource();
        this.connectivityCloud = new ConnectivityCloudDataSource();
        this.maxChargingCurrentCloud = new MaxChargingCurrentCloudDataSource(api);
        this.schedulesCloud = new SchedulesCloudDataSource(api);
        // Sessions is built without the api, unlike the schedules delegate above it.
        this.sessionsCloud = new SessionsCloudDataSource();
        this.internalSoftwareUpdateCloud = new InternalSoftwareUpdateCloudDataSource(api);
        this.softwareUpdateCloud = new SoftwareUpdateCloudDataSource(api);
        this.firmwareUpdateCloud = new FirmwareUpdateCloudDataSource(api);
        // Both hotspot update delegates and the grounding delegate are built with no arguments.
        this.getUpdateDebFileCloud = new GetUpdateDebFileCloudDataSource();
        this.updateViaHotspotCloud = new UpdateViaHotspotCloudDataSource();
        this.groundingCloud = new GroundingCloudDataSource();
        this.lockCloud = new LockCloudDataSource(api);
        this.statusCloud = new StatusCloudDataSource(api);
        this.rebootCloud = new RebootCloudDataSource(api);
        // Restore is built without the api, while reboot on the line above receives it.
        this.restoreCloud = new RestoreCloudDataSource();
        this.autoLockCloud = new AutoLockCloudDataSource(api);
        this.chargingCloud = new ChargingCloudDataSource(api);
        this.setChargerNameCloud = new SetChargerNameCloudDataSource(api);
        this.setChargerCountryCloud = new SetChargerCountryCloudDataSource(api);
        this.priceCloud = new PriceCloudDataSource(api);
        this.midConfigCloud = new MidConfigCloudDataSource(api);
        this.ocppConfigCloud = new OcppConfigCloudDataSource(api);
        // Dynamic grid code is built without the api, as is the eco smart delegate at the end of
        // this block.
        this.dynamicGridCodeCloud = new DynamicGridCodeCloudDataSource();
        this.powerInfusionCloud = new PowerInfusionCloudDataSource(api);
        this.batteryConfigCloud = new BatteryConfigCloudDataSource(api);
        this.ecoSmartCloud = new EcoSmartCloudDataSource();

        this.api = api;
    }

    /**
     * Schedule and response are checked first, so a null throws synchronously and the callback is
     * never invoked. The callback is typed to carry a PrivorioSchedule, not Unit as updateSchedule
     * and deleteSchedule use, so the added schedule as reported by the delegate can come back.
     */
    @Override
    public void addSchedule(long chargerId, PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioSchedule>, Unit> response) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(response, "response");
        schedulesCloud.addSchedule(chargerId, schedule, response);
    }

    /**
     * Keyed by Bluetooth name rather than charger id. On success the callback carries a String
     * supplied by the firmware delegate.
     */
    @Override
    public void changeBaudRate(String bluetoothName, Function1<? super PrivorioResult<? extends SdkInternalError, String>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(bluetoothName, "bluetoothName");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        firmwareUpdateCloud.changeBaudRate(bluetoothName, onResult);
    }

    /**
     * The charger id is a primitive long and cannot be null, so only the callback needs a check;
     * this call goes to softwareUpdateCloud, not the internal update delegate.
     */
    @Override
    public void checkForSoftwareUpdate(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, CheckUpdateEntity>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        softwareUpdateCloud.checkForSoftwareUpdate(chargerId, response);
    }

    /**
     * Reports a FirmwareUpdateStatusEntity through onResult; only the callback is checked because
     * chargerId is primitive.
     */
    @Override
    public void checkUpdate(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, FirmwareUpdateStatusEntity>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        firmwareUpdateCloud.checkUpdate(chargerId, onResult);
    }

    /**
     * Name and id are both nullable and passed on unchecked; only the two callbacks are required.
     * onConnect receives the connection outcome, while onDisconnect takes no arguments and is
     * handed over so the delegate can signal a later disconnect.
     */
    @Override
    public void connect(String name, Long id, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onConnect, Function0<Unit> onDisconnect) {
        Intrinsics.checkNotNullParameter(onConnect, "onConnect");
        Intrinsics.checkNotNullParameter(onDisconnect, "onDisconnect");
        connectCloud.connect(name, id, onConnect, onDisconnect);
    }

    @Override
    public void deleteSchedule(long chargerId, PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(response, "response");
        schedulesCloud.deleteSchedule(chargerId, schedule, response);
    }

    /**
     * Performs no null checks at all and returns nothing, so the caller gets no confirmation; name
     * and id reach the delegate exactly as given, including null.
     */
    @Override
    public void disconnect(String name, Long id) {
        connectCloud.disconnect(name, id);
    }

    /**
     * Both version strings are required. The Boolean in the result comes straight from the
     * firmware delegate.
     */
    @Override
    public void downloadFirmware(long chargerId, String newVersion, String currentVersion, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(newVersion, "newVersion");
        Intrinsics.checkNotNullParameter(currentVersion, "currentVersion");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        firmwareUpdateCloud.downloadFirmware(chargerId, newVersion, currentVersion, onResult);
    }

    /**
     * The int status goes to the delegate as given, with no range check here.
     */
    @Override
    public void enableWifiStatus(long chargerId, int status, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.enableWifiStatus(chargerId, status, response);
    }

    /**
     * Only the callback is checked; the id is primitive.
     */
    @Override
    public void getAutoLock(long id, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioAutoLock>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        autoLockCloud.getAutoLock(id, response);
    }

    /**
     * Result type PrivorioBatteryConfig matches what setBatteryConfig later takes, so a read value
     * can be edited and written back.
     */
    @Override
    public void getBatteryConfig(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioBatteryConfig>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        batteryConfigCloud.getBatteryConfig(chargerId, response);
    }

    /**
     * A suspending call: the Object returned is either the finished PrivorioResult or the
     * coroutine suspension marker, passed back from the sessions delegate untouched. Neither the
     * position nor the continuation is checked here.
     */
    @Override
    public Object getDischargeSessionAtPosition(long chargerId, int position, Continuation<? super PrivorioResult<? extends SdkInternalError, SyncedDischargingSession>> continuation) {
        return sessionsCloud.getDischargeSessionAtPosition(chargerId, position, continuation);
    }

    /**
     * Index is forwarded as given; no bounds check happens at this level, so an out-of-range index
     * is whatever the delegate makes of it.
     */
    @Override
    public void getDynamicGridCodeAlerts(long chargerId, int index, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioDynamicGridCodeAlert>>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        dynamicGridCodeCloud.getDynamicGridCodeAlerts(chargerId, index, response);
    }

    /**
     * Same index pattern as the alerts call, but the result is a single PrivorioDynamicGridCode
     * rather than a list.
     */
    @Override
    public void getDynamicGridCodeFeatures(long chargerId, int index, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioDynamicGridCode>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        dynamicGridCodeCloud.getDynamicGridCodeFeatures(chargerId, index, response);
    }

    /**
     * Returns one PrivorioDynamicGridCodeLogDetail for the given index.
     */
    @Override
    public void getDynamicGridCodeLogDetail(long chargerId, int index, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioDynamicGridCodeLogDetail>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        dynamicGridCodeCloud.getDynamicGridCodeLogDetail(chargerId, index, response);
    }

    /**
     * The list counterpart of getDynamicGridCodeLogDetail; both take a charger id and an int
     * index.
     */
    @Override
    public void getDynamicGridCodeLogs(long chargerId, int index, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioDynamicGridCodeLog>>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        dynamicGridCodeCloud.getDynamicGridCodeLogs(chargerId, index, response);
    }

    /**
     * countryCode is required but regulation may be null and is forwarded unchecked, which lets a
     * caller query by country alone.
     */
    @Override
    public void getDynamicGridCodeRegulations(long chargerId, String countryCode, String regulation, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioDynamicGridCodeRegulation>>, Unit> response) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(response, "response");
        dynamicGridCodeCloud.getDynamicGridCodeRegulations(chargerId, countryCode, regulation, response);
    }

    /**
     * Status here is PrivorioDynamicGridCodeStatus; the matching write, setDynamicGridCodeStatus,
     * takes separate autolock and OCPP values instead of this type.
     */
    @Override
    public void getDynamicGridCodeStatus(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioDynamicGridCodeStatus>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        dynamicGridCodeCloud.getDynamicGridCodeStatus(chargerId, response);
    }

    /**
     * Only the callback is checked before delegating.
     */
    @Override
    public void getDynamicPowerSharing(long id, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioDynamicPowerSharing>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        dynamicPowerSharingCloud.getDynamicPowerSharing(id, response);
    }
    /**
     * Result type matches the PrivorioEcoSmart object that setEcoSmartConfig expects.
     */
    @Override
    public void getEcoSmartConfig(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioEcoSmart>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ecoSmartCloud.getEcoSmartConfig(chargerId, response);
    }

    /**
     * Reads the gesture setting as a PrivorioGestureConfig, while setGestureConfiguration writes
     * it as a plain int status.
     */
    @Override
    public void getGestureConfiguration(long id, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioGestureConfig>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        gestureConfigCloud.getGestureConfiguration(id, response);
    }

    /**
     * Reads as PrivorioGridCode, the same type that setGridCode writes.
     */
    @Override
    public void getGridCode(long id, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioGridCode>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        gridCodeCloud.getGridCode(id, response);
    }

    /**
     * The only read in this class that takes no charger id, since it asks for the regulation list
     * as a whole.
     */
    @Override
    public void getGridCodeRegulations(Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<? extends PrivorioGridCodeRegulation>>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        gridCodeCloud.getGridCodeRegulations(response);
    }

    /**
     * The NetworkType decides which interface's IP mode is read; it is required, and the result is
     * a PrivorioIpConfig.Mode rather than a full config.
     */
    @Override
    public void getIpMode(long id, PrivorioIpConfig.NetworkType type, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends PrivorioIpConfig.Mode>, Unit> response) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.getIpMode(id, type, response);
    }

    /**
     * Lock state comes back as a Boolean; setLockStatus takes extra nullable lock and id values.
     */
    @Override
    public void getLockStatus(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        lockCloud.getLockStatus(chargerId, response);
    }

    /**
     * Only the callback is checked; MAC addresses come from the connectivity delegate.
     */
    @Override
    public void getMacAddresses(long id, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioMacAddresses>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.getMacAddresses(id, response);
    }

    /**
     * Result type is the same PrivorioMidConfig that setMidConfig requires.
     */
    @Override
    public void getMidConfig(long id, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioMidConfig>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        midConfigCloud.getMidConfig(id, response);
    }

    /**
     * Reads the full mobile connectivity object; the enable flag alone is written through
     * setMobileConnectivityStatus.
     */
    @Override
    public void getMobileConnectivity(long id, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioMobileConnectivity>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.getMobileConnectivity(id, response);
    }

    /**
     * Returns a list of PrivorioNetworkStatus, one entry per network as supplied by the
     * connectivity delegate.
     */
    @Override
    public void getNetworksStatus(long id, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioNetworkStatus>>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.getNetworksStatus(id, response);
    }

    /**
     * Result type is the PrivorioOcppConfig that setOcppConfig accepts.
     */
    @Override
    public void getOcppConfig(long id, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioOcppConfig>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        ocppConfigCloud.getOcppConfig(id, response);
    }

    /**
     * Reads the setting; availability is asked separately through isPowerBoostAvailable.
     */
    @Override
    public void getPowerBoost(long id, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioPowerBoost>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        powerBoostCloud.getPowerBoost(id, response);
    }

    /**
     * Only the callback is checked before delegating.
     */
    @Override
    public void getPowerInfusion(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioPowerInfusion>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        powerInfusionCloud.getPowerInfusion(chargerId, response);
    }

    /**
     * Only the callback is checked before delegating.
     */
    @Override
    public void getPowerSharing(long id, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioPowerSharing>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        powerSharingCloud.getPowerSharing(id, response);
    }

    /**
     * Reads a full PrivorioProxyConfig, the type setProxyMode writes.
     */
    @Override
    public void getProxyMode(long id, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioProxyConfig>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.getProxyMode(id, response);

    }

    /**
     * Returns the list that addSchedule, updateSchedule and deleteSchedule operate on for the same
     * charger id.
     */
    @Override
    public void getSchedules(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioSchedule>>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        schedulesCloud.getSchedules(chargerId, response);
    }

    /**
     * Suspending like getDischargeSessionAtPosition but yields a SyncedChargingSession; the
     * returned Object is the result or the suspension marker, taken as-is from the sessions
     * delegate.
     */
    @Override
    public Object getSessionAtPosition(long chargerId, int position, Continuation<? super PrivorioResult<? extends SdkInternalError, SyncedChargingSession>> continuation) {
        return sessionsCloud.getSessionAtPosition(chargerId, position, continuation);
    }

    /**
     * Callback-based, unlike the two position-based session reads, which suspend.
     */
    @Override
    public void getSessionsInfo(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, TotalSessionsInfo>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        sessionsCloud.getSessionsInfo(chargerId, response);
    }

    /**
     * Index is forwarded unchecked; the result is any StatusEntity subtype the delegate supplies.
     */
    @Override
    public void getStatus(long chargerId, int index, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends StatusEntity>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        statusCloud.getStatus(chargerId, index, response);
    }

    /**
     * Progress arrives as an Integer; what scale it uses is decided by the delegate.
     */
    @Override
    public void getUpdateSoftwareProgress(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Integer>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        internalSoftwareUpdateCloud.getUpdateSoftwareProgress(chargerId, response);
    }

    /**
     * Lists PrivorioWifiNetwork entries; a chosen network is applied through setWifiNetwork.
     */
    @Override
    public void getWifiNetworks(long id, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioWifiNetwork>>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.getWifiNetworks(id, response);
    }

    /**
     * Answers a Boolean through the internal update delegate, not through softwareUpdateCloud.
     */
    @Override
    public void hasSoftwareUpdate(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        internalSoftwareUpdateCloud.hasSoftwareUpdate(chargerId, response);
    }

    /**
     * Reads the flag that setGroundingStatus writes as an int.
     */
    @Override
    public void isGroundingEnabled(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        groundingCloud.isGroundingEnabled(chargerId, response);

    }

    /**
     * A separate Boolean check from getPowerBoost; both use the same power boost delegate.
     */
    @Override
    public void isPowerBoostAvailable(long id, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        powerBoostCloud.isPowerBoostAvailable(id, response);

    }

    /**
     * Reads a Boolean, while enableWifiStatus writes the state as an int.
     */
    @Override
    public void isWifiEnabled(long id, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.isWifiEnabled(id, response);
    }

    /**
     * chargerModel and onResponse are required, but onTimeout may be null and is passed on
     * unchecked, so a caller can pair without a timeout handler.
     */
    @Override
    public void pair(long chargerId, PrivorioChargerModel chargerModel, Function0<Unit> onTimeout, Function1<? super PrivorioResult<? extends SdkInternalError, PairEntity>, Unit> onResponse) {
        Intrinsics.checkNotNullParameter(chargerModel, "chargerModel");
        Intrinsics.checkNotNullParameter(onResponse, "onResponse");
        pairCloud.pair(chargerId, chargerModel, onTimeout, onResponse);
    }

    /**
     * Unlike pair and pairPublicCharge it takes no timeout callback, so only the response callback
     * reports the outcome.
     */
    @Override
    public void pairFromWatch(long chargerId, PrivorioChargerModel chargerModel, Function1<? super PrivorioResult<? extends SdkInternalError, PairEntity>, Unit> onResponse) {
        Intrinsics.checkNotNullParameter(chargerModel, "chargerModel");
        Intrinsics.checkNotNullParameter(onResponse, "onResponse");
        pairCloud.pairFromWatch(chargerId, chargerModel, onResponse);
    }

    /**
     * Same checks as pair: the model and response callback are required, the timeout callback may
     * be null.
     */
    @Override
    public void pairPublicCharge(long chargerId, PrivorioChargerModel chargerModel, Function0<Unit> onTimeout, Function1<? super PrivorioResult<? extends SdkInternalError, PairEntity>, Unit> onResponse) {
        Intrinsics.checkNotNullParameter(chargerModel, "chargerModel");
        Intrinsics.checkNotNullParameter(onResponse, "onResponse");
        pairCloud.pairPublicCharge(chargerId, chargerModel, onTimeout, onResponse);
    }

    /**
     * Keyed by Bluetooth name; the String result comes from the firmware delegate.
     */
    @Override
    public void prepareFirmwareUpdate(String bluetoothName, Function1<? super PrivorioResult<? extends SdkInternalError, String>, Unit> onResult) {
        Intrinsics.checkNotNullParameter(bluetoothName, "bluetoothName");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        firmwareUpdateCloud.prepareFirmwareUpdate(bluetoothName, onResult);
    }

    /**
     * Only the callback is checked; the Boolean result is the delegate's.
     */
    @Override
    public void reboot(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        rebootCloud.reboot(chargerId, response);
    }
    /**
     * Suspending; no parameter is checked here, so null strings reach the delegate. The returned
     * Object is either a PrivorioResult holding a File or the suspension marker.
     */
    @Override
    public Object recoverUpdateFile(String newVersion, String bluetoothName,
                                    Continuation<? super PrivorioResult<? extends SdkInternalError, ? extends File>> continuation) {
        return getUpdateDebFileCloud.recoverUpdateFile(newVersion, bluetoothName, continuation);
    }

    /**
     * Suspending; the id and all three strings reach the delegate unchecked, and the returned
     * Object is passed back unchanged.
     */
    @Override
    public Object requestUpdateFile(long id, String newVersion, String currentVersion, String bluetoothName,
                                    Continuation<? super PrivorioResult<? extends SdkInternalError, Boolean>> continuation) {
        return getUpdateDebFileCloud.requestUpdateFile(id, newVersion, currentVersion, bluetoothName, continuation);
    }

    /**
     * Suspending; yields a HotspotUpdateStatus result or the suspension marker from the hotspot
     * delegate.
     */
    @Override
    public Object requestUpdateStatus(long chargerId, Continuation<? super PrivorioResult<? extends SdkInternalError, ? extends HotspotUpdateStatus>> continuation) {
        return updateViaHotspotCloud.requestUpdateStatus(chargerId, continuation);
    }

    /**
     * Only the callback is checked; the restore delegate is one of those built without the api.
     */
    @Override
    public void restore(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        restoreCloud.restore(chargerId, response);
    }

    /**
     * Suspending; url, hash and newVersion go to the hotspot delegate without null checks, and the
     * Boolean result or suspension marker comes back unchanged.
     */
    @Override
    public Object sendUpdateInfo(long chargerId, String url, String hash,
                                 String newVersion, Continuation<? super PrivorioResult<? extends SdkInternalError, Boolean>> continuation) {
        return updateViaHotspotCloud.sendUpdateInfo(chargerId, url, hash, newVersion, continuation);
    }

    /**
     * Both the auto-lock value and the callback are required; the result carries Unit, so success
     * has no payload.
     */
    @Override
    public void setAutoLock(long id, PrivorioAutoLock autoLock, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(autoLock, "autoLock");
        Intrinsics.checkNotNullParameter(response, "response");
        autoLockCloud.setAutoLock(id, autoLock, response);
    }

    /**
     * Both the config and the callback are required; the result carries a Boolean.
     */
    @Override
    public void setBatteryConfig(long id, PrivorioBatteryConfig batteryConfig, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(batteryConfig, "batteryConfig");
        Intrinsics.checkNotNullParameter(response, "response");
        batteryConfigCloud.setBatteryConfig(id, batteryConfig, response);
    }

    /**
     * countryCode is required while regulation may be null, matching
     * getDynamicGridCodeRegulations.
     */
    @Override
    public void setChargerCountry(long id, String countryCode, String regulation, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(response, "response");
        setChargerCountryCloud.setChargerCountry(id, countryCode, regulation, response);
    }

    /**
     * Name value and callback are required; a null name throws before the delegate runs.
     */
    @Override
    public void setChargerName(long id, String value, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(response, "response");
        setChargerNameCloud.setChargerName(id, value, response);

    }

    /**
     * currency is a nullable Long and is forwarded unchecked, so null reaches the price delegate
     * as is.
     */
    @Override
    public void setCurrency(long chargerId, Long currency, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        priceCloud.setCurrency(chargerId, currency, response);
    }

    /**
     * feature and user are required; timeout is the last argument, after the callback, and goes to
     * the delegate unchecked.
     */
    @Override
    public void setDynamicGridCodeFeatures(long id, int gridCodeId, PrivorioDynamicGridCodeFeatureSet feature, PrivorioUser user, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioDynamicGridCodeFeatureResult>, Unit> response, int timeout) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(response, "response");
        dynamicGridCodeCloud.setDynamicGridCodeFeatures(id, gridCodeId, feature, user, response, timeout);
    }

    /**
     * regulation is an int here, unlike the String regulation used by setChargerCountry.
     */
    @Override
    public void setDynamicGridCodeRegulation(long id, int regulation, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        dynamicGridCodeCloud.setDynamicGridCodeRegulation(id, regulation, response);
    }

    /**
     * autolockSource and ocppVersion may be null and are forwarded unchecked; only the callback is
     * required.
     */
    @Override
    public void setDynamicGridCodeStatus(long id, boolean autolock, String autolockSource, String ocppVersion, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        dynamicGridCodeCloud.setDynamicGridCodeStatus(id, autolock, autolockSource, ocppVersion, response);
    }

    /**
     * Both the config and the callback are required.
     */
    @Override
    public void setDynamicPowerSharing(long id, PrivorioDynamicPowerSharing dynamicPowerSharing, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(dynamicPowerSharing, "dynamicPowerSharing");
        Intrinsics.checkNotNullParameter(response, "response");
        dynamicPowerSharingCloud.setDynamicPowerSharing(id, dynamicPowerSharing, response);
    }

    /**
     * Both the eco smart object and the callback are required.
     */
    @Override
    public void setEcoSmartConfig(long chargerId, PrivorioEcoSmart privorioEcoSmart, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(privorioEcoSmart, "privorioEcoSmart");
        Intrinsics.checkNotNullParameter(response, "response");
        ecoSmartCloud.setEcoSmartConfig(chargerId, privorioEcoSmart, response);
    }

    /**
     * The price is a primitive float, so it cannot be null, while energyPriceTax is a nullable
     * Long passed on as given.
     */
    @Override
    public void setEnergyPrice(long chargerId, float energyPrice, Long energyPriceTax, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        priceCloud.setEnergyPrice(chargerId, energyPrice, energyPriceTax, response);
    }

    /**
     * Writes the gesture setting as an int status, with no range check here.
     */
    @Override
    public void setGestureConfiguration(long id, int status, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        gestureConfigCloud.setGestureConfiguration(id, status, response);
    }

    /**
     * Both the grid code and the callback are required.
     */
    @Override
    public void setGridCode(long id, PrivorioGridCode gridCode, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(gridCode, "gridCode");
        Intrinsics.checkNotNullParameter(response, "response");
        gridCodeCloud.setGridCode(id, gridCode, response);
    }

    /**
     * The int status is forwarded as given.
     */
    @Override
    public void setGroundingStatus(long chargerId, int status, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        groundingCloud.setGroundingStatus(chargerId, status, response);
    }

    /**
     * Takes a full PrivorioIpConfig, while getIpMode returns only its Mode.
     */
    @Override
    public void setIpMode(long id, PrivorioIpConfig ipConfig, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(ipConfig, "ipConfig");
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.setIpMode(id, ipConfig, response);
    }

    /**
     * lock and id are nullable Longs separate from chargerId and are forwarded unchecked; only the
     * callback is required.
     */
    @Override
    public void setLockStatus(long chargerId, boolean status, Long lock, Long id, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        lockCloud.setLockStatus(chargerId, status, lock, id, response);
    }

    /**
     * The int current goes to the delegate with no range check at this level.
     */
    @Override
    public void setMaxChargingCurrent(long id, int maxChargingCurrent, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        maxChargingCurrentCloud.setMaxChargingCurrent(id, maxChargingCurrent, response);
    }

    /**
     * Both the MID config and the callback are required.
     */
    @Override
    public void setMidConfig(long id, PrivorioMidConfig midConfig, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(midConfig, "midConfig");
        Intrinsics.checkNotNullParameter(response, "response");
        midConfigCloud.setMidConfig(id, midConfig, response);
    }

    /**
     * Both the connectivity object and the callback are required.
     */
    @Override
    public void setMobileConnectivity(long id, PrivorioMobileConnectivity mobileConnectivity, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(mobileConnectivity, "mobileConnectivity");
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.setMobileConnectivity(id, mobileConnectivity, response);
    }

    /**
     * Takes an int status and returns a Boolean, unlike setMobileConnectivity, which returns Unit.
     */
    @Override
    public void setMobileConnectivityStatus(long id, int status, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.setMobileConnectivityStatus(id, status, response);
    }

    /**
     * Three non-null values are required, including the progress callback, which takes an Integer
     * and is passed to the delegate as given.
     */
    @Override
    public void setOcppConfig(long id, PrivorioOcppConfig ocppConfig, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response, Function1<? super Integer, Unit> onCertificateUploadProgress) {
        Intrinsics.checkNotNullParameter(ocppConfig, "ocppConfig");
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(onCertificateUploadProgress, "onCertificateUploadProgress");
        ocppConfigCloud.setOcppConfig(id, ocppConfig, response, onCertificateUploadProgress);
    }

    /**
     * The int status is forwarded as given.
     */
    @Override
    public void setPowerBoost(long chargerId, int status, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        powerBoostCloud.setPowerBoost(chargerId, status, response);
    }

    /**
     * Both the power infusion object and the callback are required.
     */
    @Override
    public void setPowerInfusion(long chargerId, PrivorioPowerInfusion privorioPowerInfusion, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(privorioPowerInfusion, "privorioPowerInfusion");
        Intrinsics.checkNotNullParameter(response, "response");
        powerInfusionCloud.setPowerInfusion(chargerId, privorioPowerInfusion, response);
    }

    /**
     * Both the power sharing object and the callback are required.
     */
    @Override
    public void setPowerSharing(long id, PrivorioPowerSharing powerSharing, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(powerSharing, "powerSharing");
        Intrinsics.checkNotNullParameter(response, "response");
        powerSharingCloud.setPowerSharing(id, powerSharing, response);
    }

    /**
     * Both the proxy config and the callback are required.
     */
    @Override
    public void setProxyMode(long id, PrivorioProxyConfig proxyConfig, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(proxyConfig, "proxyConfig");
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.setProxyMode(id, proxyConfig, response);
    }

    /**
     * ssid is required but password may be null and is passed on unchecked.
     */
    @Override
    public void setWifiNetwork(long id, String ssid, String password, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.setWifiNetwork(id, ssid, password, response);
    }

    /**
     * One call covers both directions: the start flag decides whether charging starts or stops,
     * and success carries Unit.
     */
    @Override
    public void startStopCharging(long chargerId, boolean start, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        chargingCloud.startStopCharging(chargerId, start, response);
    }

    /**
     * Suspending; yields a StartHotspotUpdateEntity result or the suspension marker from the
     * hotspot delegate.
     */
    @Override
    public Object startUpdate(long chargerId, Continuation<? super PrivorioResult<? extends SdkInternalError, StartHotspotUpdateEntity>> continuation) {
        return updateViaHotspotCloud.startUpdate(chargerId, continuation);
    }

    /**
     * Both pin and puk are required, so a null for either throws before the delegate runs.
     */
    @Override
    public void unlockMobileSim(long id, String pin, String puk, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        Intrinsics.checkNotNullParameter(puk, "puk");
        Intrinsics.checkNotNullParameter(response, "response");
        connectivityCloud.unlockMobileSim(id, pin, puk, response);
    }

    /**
     * All seven arguments are checked, so a missing callback fails before anything is sent. The
     * kernel and firmware stages each get a progress callback taking an Integer and a completion
     * callback carrying Unit.
     */
    @Override
    public void updateFirmware(String bluetoothName, String kernelFile, String firmwareFile, Function1<? super Integer, Unit> onKernelProgressUpdate, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onKernelUpdated, Function1<? super Integer, Unit> onFirmwareProgressUpdate, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onFirmwareUpdated) {
        Intrinsics.checkNotNullParameter(bluetoothName, "bluetoothName");
        Intrinsics.checkNotNullParameter(kernelFile, "kernelFile");
        Intrinsics.checkNotNullParameter(firmwareFile, "firmwareFile");
        Intrinsics.checkNotNullParameter(onKernelProgressUpdate, "onKernelProgressUpdate");
        Intrinsics.checkNotNullParameter(onKernelUpdated, "onKernelUpdated");
        Intrinsics.checkNotNullParameter(onFirmwareProgressUpdate, "onFirmwareProgressUpdate");
        Intrinsics.checkNotNullParameter(onFirmwareUpdated, "onFirmwareUpdated");
        firmwareUpdateCloud.updateFirmware(bluetoothName, kernelFile, firmwareFile, onKernelProgressUpdate, onKernelUpdated, onFirmwareProgressUpdate, onFirmwareUpdated);
    }

    /**
     * Schedule and callback are required; success carries Unit, unlike addSchedule.
     */
    @Override
    public void updateSchedule(long chargerId, PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(response, "response");
        schedulesCloud.updateSchedule(chargerId, schedule, response);
    }

    /**
     * Runs through the internal update delegate, the same one that reports
     * getUpdateSoftwareProgress.
     */
    @Override
    public void updateSoftware(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        internalSoftwareUpdateCloud.updateSoftware(chargerId, response);
    }
}
