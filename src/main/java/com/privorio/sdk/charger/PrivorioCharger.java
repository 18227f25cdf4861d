/*
 * Presents one charger as a single object that implements every feature interface and forwards
 * each call to its own feature object. The constructor stores a repository and five data sources
 * and builds every feature object from them. It then reads the charger model once to fix the id
 * and the hardware capability flags. The plain getters read the shared in-memory charger source on
 * every call, so they show whatever that source holds at the time. Feature operations give no
 * return value and report through callbacks that receive a PrivorioResult holding either an error
 * or a value. Two private helpers build fresh sessions and status features for the features that
 * depend on them.
 */
package com.privorio.sdk.charger;

import com.privorio.sdk.charger.feature.auto_lock.domain.AutoLockChargerFeature;
import com.privorio.sdk.charger.feature.auto_lock.domain.AutoLockFeature;
import com.privorio.sdk.charger.feature.battery_config.domain.BatteryConfigChargerFeature;
import com.privorio.sdk.charger.feature.battery_config.domain.BatteryConfigFeature;
import com.privorio.sdk.charger.feature.charging.domain.ChargingChargerFeature;
import com.privorio.sdk.charger.feature.charging.domain.ChargingFeature;
import com.privorio.sdk.charger.feature.connect.domain.ConnectFeature;
import com.privorio.sdk.charger.feature.connect.domain.ConnectToChargerFeature;
import com.privorio.sdk.charger.feature.connectivity.domain.EthernetChargerFeature;
import com.privorio.sdk.charger.feature.connectivity.domain.EthernetFeature;
import com.privorio.sdk.charger.feature.connectivity.domain.MacAddressChargerFeature;
import com.privorio.sdk.charger.feature.connectivity.domain.MacAddressFeature;
import com.privorio.sdk.charger.feature.connectivity.domain.MobileConnectivityChargerFeature;
import com.privorio.sdk.charger.feature.connectivity.domain.MobileConnectivityFeature;
import com.privorio.sdk.charger.feature.connectivity.domain.NetworkConfigChargerFeature;
import com.privorio.sdk.charger.feature.connectivity.domain.NetworkConfigFeature;
import com.privorio.sdk.charger.feature.connectivity.domain.WifiChargerFeature;
import com.privorio.sdk.charger.feature.connectivity.domain.WifiFeature;
import com.privorio.sdk.charger.feature.dynamic_grid_code.domain.DynamicGridCodeChargerFeature;
import com.privorio.sdk.charger.feature.dynamic_grid_code.domain.DynamicGridCodeFeature;
import com.privorio.sdk.charger.feature.dynamic_power_sharing.domain.DynamicPowerSharingChargerFeature;
import com.privorio.sdk.charger.feature.dynamic_power_sharing.domain.DynamicPowerSharingFeature;
import com.privorio.sdk.charger.feature.eco_smart.domain.EcoSmartChargerFeature;
import com.privorio.sdk.charger.feature.eco_smart.domain.EcoSmartFeature;
import com.privorio.sdk.charger.feature.firmware_update.data.FirmwareUpdateVersionPrefManager;
import com.privorio.sdk.charger.feature.firmware_update.domain.FirmwareUpdateChargerFeature;
import com.privorio.sdk.charger.feature.firmware_update.domain.FirmwareUpdateFeature;
import com.privorio.sdk.charger.feature.gesture_config.domain.GestureConfigChargerFeature;
import com.privorio.sdk.charger.feature.gesture_config.domain.GestureConfigFeature;
import com.privorio.sdk.charger.feature.grid_code.domain.GridCodeChargerFeature;
import com.privorio.sdk.charger.feature.grid_code.domain.GridCodeFeature;
import com.privorio.sdk.charger.feature.grounding.domain.GroundingChargerFeature;
import com.privorio.sdk.charger.feature.grounding.domain.GroundingFeature;
import com.privorio.sdk.charger.feature.lock.domain.LockChargerFeature;
import com.privorio.sdk.charger.feature.lock.domain.LockFeature;
import com.privorio.sdk.charger.feature.max_charging_current.domain.MaxChargingCurrentChargerFeature;
import com.privorio.sdk.charger.feature.max_charging_current.domain.MaxChargingCurrentFeature;
import com.privorio.sdk.charger.feature.mid.domain.MidConfigChargerFeature;
import com.privorio.sdk.charger.feature.mid.domain.MidConfigFeature;
import com.privorio.sdk.charger.feature.ocpp.domain.OcppConfigChargerFeature;
import com.privorio.sdk.charger.feature.ocpp.domain.OcppConfigFeature;
import com.privorio.sdk.charger.feature.pair.domain.PairChargerFeature;
import com.privorio.sdk.charger.feature.pair.domain.PairFeature;
import com.privorio.sdk.charger.feature.power_boost.domain.PowerBoostChargerFeature;
import com.privorio.sdk.charger.feature.power_boost.domain.PowerBoostFeature;
import com.privorio.sdk.charger.feature.power_infusion.domain.PowerInfusionChargerFeature;
import com.privorio.sdk.charger.feature.power_infusion.domain.PowerInfusionFeature;
import com.privorio.sdk.charger.feature.power_sharing.domain.PowerSharingChargerFeature;
import com.privorio.sdk.charger.feature.power_sharing.domain.PowerSharingFeature;
import com.privorio.sdk.charger.feature.price.domain.PriceChargerFeature;
import com.privorio.sdk.charger.feature.price.domain.PriceFeature;
import com.privorio.sdk.charger.feature.reboot.domain.RebootChargerFeature;
import com.privorio.sdk.charger.feature.reboot.domain.RebootFeature;
import com.privorio.sdk.charger.feature.restore.domain.RestoreChargerFeature;
import com.privorio.sdk.charger.feature.restore.domain.RestoreFeature;
import com.privorio.sdk.charger.feature.schedules.domain.SchedulesChargerFeature;
import com.privorio.sdk.charger.feature.schedules.domain.SchedulesFeature;
import com.privorio.sdk.charger.feature.sessions.domain.SessionsChargerFeature;
import com.privorio.sdk.charger.feature.set_country.domain.SetCountryChargerFeature;
import com.privorio.sdk.charger.feature.set_country.domain.SetCountryFeature;
import com.privorio.sdk.charger.feature.set_name.domain.SetNameChargerFeature;
import com.privorio.sdk.charger.feature.set_name.domain.SetNameFeature;
import com.privorio.sdk.charger.feature.software_update.domain.SoftwareUpdateChargerFeature;
import com.privorio.sdk.charger.feature.software_update.domain.SoftwareUpdateFeature;
import com.privorio.sdk.charger.feature.software_update.hotspot.SoftwareUpdateViaHotspotChargerFeature;
import com.privorio.sdk.charger.feature.software_update.hotspot.data.GetUpdateDebFileLocalDataSource;
import com.privorio.sdk.charger.feature.software_update.hotspot.data.HotspotConnectionManagerImp;
import com.privorio.sdk.charger.feature.software_update.hotspot.data.SoftwareUpdateVersionPrefManager;
import com.privorio.sdk.charger.feature.software_update.internal.InternalSoftwareUpdateChargerFeature;
import com.privorio.sdk.charger.feature.status.domain.StatusChargerFeature;
import com.privorio.sdk.charger.feature.status.domain.StatusFeature;
import com.privorio.sdk.internal.PrivorioSdkManager;
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerSessionsDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CacheLastSessionDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource;
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository;
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource;
import com.privorio.sdk.model.PrivorioAutoLock;
import com.privorio.sdk.model.PrivorioBatteryConfig;
import com.privorio.sdk.model.PrivorioChargerCurrentPhase;
import com.privorio.sdk.model.PrivorioChargerModel;
import com.privorio.sdk.model.PrivorioChargerSoftwareUpdate;
import com.privorio.sdk.model.PrivorioChargerStatus;
import com.privorio.sdk.model.PrivorioChargerVersionInfo;
import com.privorio.sdk.model.PrivorioConnection;
import com.privorio.sdk.model.PrivorioCurrency;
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
import com.privorio.sdk.model.PrivorioInternetConnectionType;
import com.privorio.sdk.model.PrivorioIpConfig;
import com.privorio.sdk.model.PrivorioMacAddresses;
import com.privorio.sdk.model.PrivorioMidConfig;
import com.privorio.sdk.model.PrivorioMobileConnectivity;
import com.privorio.sdk.model.PrivorioNetworkStatus;
import com.privorio.sdk.model.PrivorioOcppConfig;
import com.privorio.sdk.model.PrivorioPowerBoost;
import com.privorio.sdk.model.PrivorioPowerInfusion;
import com.privorio.sdk.model.PrivorioPowerSharing;
import com.privorio.sdk.model.PrivorioPowerSharingStatus;
import com.privorio.sdk.model.PrivorioProxyConfig;
import com.privorio.sdk.model.PrivorioSchedule;
import com.privorio.sdk.model.PrivorioWifiNetwork;
import com.privorio.wallboxutils.extensions.StringExtensionsKt;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ChargingCurrentRange;

/**
 * Each interface listed is served by a private field of the matching ChargerFeature type. Adding
 * an interface here means adding a field, a construction step in the constructor and a block of
 * forwarding overrides below.
 */
public class PrivorioCharger
    implements ConnectFeature, PairFeature, GestureConfigFeature, GroundingFeature, PowerBoostFeature, PowerSharingFeature, DynamicPowerSharingFeature, RebootFeature, RestoreFeature, NetworkConfigFeature, WifiFeature, EthernetFeature, MobileConnectivityFeature, LockFeature, StatusFeature, MaxChargingCurrentFeature, SetNameFeature, SetCountryFeature, PriceFeature, MacAddressFeature, SchedulesFeature, AutoLockFeature, ChargingFeature, FirmwareUpdateFeature, SoftwareUpdateFeature, GridCodeFeature, MidConfigFeature, OcppConfigFeature, DynamicGridCodeFeature, PowerInfusionFeature, BatteryConfigFeature, EcoSmartFeature {

    /**
     * One feature object per implemented interface. Each is final and assigned once in the
     * constructor, so for the life of this charger every call for that interface goes to the same
     * instance.
     */
    private final ConnectToChargerFeature connectFeature;
    private final PairChargerFeature pairFeature;
    private final GestureConfigChargerFeature gestureConfigFeature;
    private final GroundingChargerFeature groundingFeature;
    /**
     * Built around a PowerInfusionChargerFeature that the constructor creates as a local. That
     * instance is not the one stored in powerInfusionFeature.
     */
    private final PowerBoostChargerFeature powerBoostFeature;
    private final PowerSharingChargerFeature powerSharingFeature;
    private final DynamicPowerSharingChargerFeature dynamicPowerSharingFeature;
    private final RebootChargerFeature rebootFeature;
    private final RestoreChargerFeature restoreFeature;
    private final NetworkConfigChargerFeature networkConfigFeature;
    private final WifiChargerFeature wifiFeature;
    private final EthernetChargerFeature ethernetFeature;
    private final MobileConnectivityChargerFeature mobileConnectivityFeature;
    private final LockChargerFeature lockFeature;
    private final StatusChargerFeature statusFeature;
    private final MaxChargingCurrentChargerFeature maxChargingCurrentFeature;
    private final SetNameChargerFeature setNameFeature;
    private final SetCountryChargerFeature setCountryFeature;
    private final PriceChargerFeature priceFeature;
    private final MacAddressChargerFeature macAddressFeature;
    /**
     * Schedules are held here with no sessions dependency, unlike pairing, status and grid code,
     * which each get a sessions feature when built.
     */
    private final SchedulesChargerFeature schedulesFeature;
    private final AutoLockChargerFeature autoLockFeature;
    private final ChargingChargerFeature chargingFeature;
    private final FirmwareUpdateChargerFeature firmwareUpdateFeature;
    /**
     * Wraps an internal update path and a hotspot update path, both built in the constructor.
     * Which path serves updateCharger is decided inside this object.
     */
    private final SoftwareUpdateChargerFeature softwareUpdateFeature;
    private final GridCodeChargerFeature gridCodeFeature;
    private final MidConfigChargerFeature midConfigFeature;
    private final OcppConfigChargerFeature ocppConfigFeature;
    /**
     * Receives a PowerInfusionChargerFeature and a StatusChargerFeature that are both created just
     * for it. Neither is the instance held in powerInfusionFeature or statusFeature.
     */
    private final DynamicGridCodeChargerFeature dynamicGridCodeFeature;
    /**
     * The instance that the PowerInfusionFeature overrides forward to. The power boost and dynamic
     * grid code features each hold a different instance built from the same four dependencies.
     */
    private final PowerInfusionChargerFeature powerInfusionFeature;
    private final BatteryConfigChargerFeature batteryConfigFeature;
    private final EcoSmartChargerFeature ecoSmartFeature;


    /**
     * Kept after construction because getSessionsChargerFeature and getStatusChargerFeature read
     * it again. Every feature object receives it together with memoryChargerDataSource.
     */
    private final FeaturesRepository featuresRepository;
    /**
     * Backing store for every plain getter in the GENERAL region. Those getters read it on each
     * call instead of copying values at construction; only id and the capability flags are copied.
     */
    private final MemoryChargerDataSource memoryChargerDataSource;
    /**
     * Used only when building SessionsChargerFeature instances in getSessionsChargerFeature. No
     * other method in this class reads it or chargerSessionsDatabase.
     */
    private final CacheLastSessionDataSource lastSessionDataSource;
    private final CacheChargerSessionsDataSource chargerSessionsDatabase;
    /**
     * Passed to every feature except connect and pair, together with userDataSource.
     */
    private final CacheChargerDataSource chargerDataSource;
    private final CacheUserDataSource userDataSource;

    /**
     * Copied once from memoryChargerDataSource in the constructor. getId keeps returning this
     * value even if the source later reports a different id.
     */
    private final long id;
    /**
     * The capability flags are computed once from the charger model and never recomputed.
     * hasFirmware and hasSoftware also decide whether the version getters return a stored value or
     * a fixed default.
     */
    private final boolean hasFirmware;
    private final boolean hasSoftware;
    private final boolean hasBluetooth;
    private final boolean hasWifi;
    private final boolean hasEthernet;
    /**
     * True when the model reports Wi-Fi or Ethernet capability. Mobile connectivity plays no part
     * in this flag.
     */
    private final boolean hasInternetConnectivity;

    /**
     * Call order matters inside: fields are stored first, then feature objects are built, and the
     * id and capability flags are read last.
     */
    public PrivorioCharger(
        FeaturesRepository featuresRepository,
        MemoryChargerDataSource memoryChargerDataSource,
        CacheLastSessionDataSource lastSessionDataSource,
        CacheChargerSessionsDataSource chargerSessionsDatabase,
        CacheChargerDataSource chargerDataSource,
        CacheUserDataSource userDataSource
    ) {

        // These assignments must come before any feature is built. getSessionsChargerFeature and
        // getStatusChargerFeature, called further down, read these fields through this. If they
        // ran first, every field they read would still be null.
        this.featuresRepository = featuresRepository;
        this.memoryChargerDataSource = memoryChargerDataSource;
        this.lastSessionDataSource = lastSessionDataSource;
        this.chargerSessionsDatabase = chargerSessionsDatabase;
        this.chargerDataSource = chargerDataSource;
        this.userDataSource = userDataSource;

        // The connect feature needs only the repository and the in-memory source. Every other
        // feature is also given at least the charger and user caches, or a sessions feature.
        this.connectFeature = new ConnectToChargerFeature(featuresRepository, memoryChargerDataSource);
        // Pairing gets its own newly built SessionsChargerFeature from getSessionsChargerFeature.
        // It is not the same object as the ones later given to the status and grid code features.
        this.pairFeature = new PairChargerFeature(featuresRepository, memoryChargerDataSource, getSessionsChargerFeature());
        this.gestureConfigFeature = new GestureConfigChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.groundingFeature = new GroundingChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        // Kept as a local and used only as a dependency of the power boost feature. Because it is
        // never stored in a field, the PowerInfusionFeature methods of this class never reach it.
        PowerInfusionChargerFeature powerInfusionChargerFeature = new PowerInfusionChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.powerBoostFeature = new PowerBoostChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource, powerInfusionChargerFeature);
        this.powerSharingFeature = new PowerSharingChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.dynamicPowerSharingFeature = new DynamicPowerSharingChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);

        // Reboot, restore and the features that follow up to charging all take the same four
        // dependencies, in the same order.
        this.rebootFeature = new RebootChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.restoreFeature = new RestoreChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.networkConfigFeature = new NetworkConfigChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.wifiFeature = new WifiChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.ethernetFeature = new EthernetChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.mobileConnectivityFeature = new MobileConnectivityChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.lockFeature = new LockChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        // Status receives another new sessions feature. statusFeature serves getStatus and both
        // notifier methods; the dynamic grid code feature is given a different status instance.
        this.statusFeature = new StatusChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource, getSessionsChargerFeature());
        this.maxChargingCurrentFeature = new MaxChargingCurrentChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.setNameFeature = new SetNameChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.setCountryFeature = new SetCountryChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.priceFeature = new PriceChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.macAddressFeature = new MacAddressChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.schedulesFeature = new SchedulesChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.autoLockFeature = new AutoLockChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.chargingFeature = new ChargingChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        // The SDK context and shared-prefs manager are read from PrivorioSdkManager.INSTANCE. That
        // means PrivorioSdkManager must be set up before any PrivorioCharger is constructed.
        this.firmwareUpdateFeature = new FirmwareUpdateChargerFeature(
            featuresRepository,
            memoryChargerDataSource,
            new FirmwareUpdateVersionPrefManager(PrivorioSdkManager.INSTANCE.getContext(), PrivorioSdkManager.INSTANCE.getSharedPrefsManager()),
            chargerDataSource,
            userDataSource
        );
        // The software update feature and its hotspot path each receive their own
        // SoftwareUpdateVersionPrefManager. Both are built from the same context and shared-prefs
        // manager taken from PrivorioSdkManager.INSTANCE.
        this.softwareUpdateFeature = new SoftwareUpdateChargerFeature(
            featuresRepository, 
            memoryChargerDataSource, 
            chargerDataSource, 
            userDataSource,
            new SoftwareUpdateVersionPrefManager(PrivorioSdkManager.INSTANCE.getContext(), PrivorioSdkManager.INSTANCE.getSharedPrefsManager()),
            new InternalSoftwareUpdateChargerFeature(
                featuresRepository,
                memoryChargerDataSource,
                chargerDataSource,
                userDataSource
            ),
            new SoftwareUpdateViaHotspotChargerFeature(
                featuresRepository,
                memoryChargerDataSource,
                null,
                new HotspotConnectionManagerImp(),
                new GetUpdateDebFileLocalDataSource(),
                new SoftwareUpdateVersionPrefManager(PrivorioSdkManager.INSTANCE.getContext(), PrivorioSdkManager.INSTANCE.getSharedPrefsManager()),
                chargerDataSource,
                userDataSource
            )
        );
        // Grid code is the third feature handed its own SessionsChargerFeature, since each call to
        // getSessionsChargerFeature returns a new object.
        this.gridCodeFeature = new GridCodeChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource, getSessionsChargerFeature());
        this.midConfigFeature = new MidConfigChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.ocppConfigFeature = new OcppConfigChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        // Given a PowerInfusionChargerFeature created inline and a status feature from
        // getStatusChargerFeature, which builds one more sessions feature itself. None of these is
        // shared with the fields of the same types.
        this.dynamicGridCodeFeature = new DynamicGridCodeChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource, new PowerInfusionChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource), getStatusChargerFeature());

        // Created after the power infusion instances given to power boost and to dynamic grid
        // code. Only this instance is reachable through setPowerInfusion, getPowerInfusion and the
        // availability checks.
        this.powerInfusionFeature = new PowerInfusionChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.batteryConfigFeature = new BatteryConfigChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);
        this.ecoSmartFeature = new EcoSmartChargerFeature(featuresRepository, memoryChargerDataSource, chargerDataSource, userDataSource);


        // These reads depend only on memoryChargerDataSource, which was assigned at the top. That
        // is why getModel, an instance method, already works while the constructor is still
        // running.
        this.id = memoryChargerDataSource.getChargerId();
        // getModel is called once per flag, so the model is fetched five times. Each call asks
        // whether it is hardware capable for one PrivorioChargerModel.Capability value.
        this.hasFirmware = getModel().isHardwareCapable$privorio_android_sdk_externalPublicGlobalProdRelease(PrivorioChargerModel.Capability.FIRMWARE);
        this.hasSoftware = getModel().isHardwareCapable$privorio_android_sdk_externalPublicGlobalProdRelease(PrivorioChargerModel.Capability.SOFTWARE);
        this.hasBluetooth = getModel().isHardwareCapable$privorio_android_sdk_externalPublicGlobalProdRelease(PrivorioChargerModel.Capability.BLUETOOTH);
        this.hasWifi = getModel().isHardwareCapable$privorio_android_sdk_externalPublicGlobalProdRelease(PrivorioChargerModel.Capability.WIFI);
        this.hasEthernet = getModel().isHardwareCapable$privorio_android_sdk_externalPublicGlobalProdRelease(PrivorioChargerModel.Capability.ETHERNET);
        // Computed from the two flags above, so it must stay after them. With hasWifi false and
        // hasEthernet true the result is true; it is false only when both are false.
        this.hasInternetConnectivity = this.hasWifi || this.hasEthernet;

    }

    // region GENERAL

    public final long getId() {
        // Returns the value captured in the constructor rather than asking memoryChargerDataSource
        // again.
        return this.id;
    }

    public final String getName() {
        // Read from memoryChargerDataSource on every call. This object keeps no copy of the name.
        return this.memoryChargerDataSource.getChargerName();
    }

    public final String getImageUrl() {
        return this.memoryChargerDataSource.getImageUrl();
    }

    public final String getStateCode() {
        // The state code comes from the memory source as is. This class does not combine it with
        // the country code.
        return this.memoryChargerDataSource.getChargerStateCode();
    }

    public final PrivorioChargerCurrentPhase getCurrentPhase() {
        return this.memoryChargerDataSource.getCurrentPhase();
    }

    public final float getEnergyPrice() {
        // The price and the currency in getCurrency are two separate reads. setEnergyPrice below
        // sends both together through the price feature.
        return this.memoryChargerDataSource.getEnergyPrice();
    }

    public final PrivorioCurrency getCurrency() {
        return this.memoryChargerDataSource.getCurrency();
    }


    public final String getCountryCode() {
        // Reads the stored code. setCountry sends a code and a name through its feature object and
        // does not write here itself.
        return this.memoryChargerDataSource.getChargerCountryCode();
    }

    public final PrivorioChargerModel getModel() {
        // Source of the model used for the capability flags. Unlike those flags, this getter
        // returns the model the memory source holds now.
        return this.memoryChargerDataSource.getChargerModel();
    }

    public final boolean getHasAdminPrivileges() {
        // Mirrors isAdminOrSuperAdmin on the memory source. This class does no role check of its
        // own before forwarding any feature call.
        return this.memoryChargerDataSource.isAdminOrSuperAdmin();
    }

    public final int getMaxChargingCurrent() {
        // Returns the value held in memory. setMaxChargingCurrent goes through its feature object
        // and does not write this value in this class.
        return this.memoryChargerDataSource.getMaxChargingCurrent();
    }

    public final PrivorioChargerStatus getLastKnownStatus() {
        // The stored status is passed through unchecked. getPowerSharingStatus treats a null
        // status as possible and checks for it.
        return this.memoryChargerDataSource.getStatus();
    }

    public final boolean getHasFirmware() {
        // The capability getters return the flags fixed at construction. They do not change if the
        // model in memoryChargerDataSource changes later.
        return this.hasFirmware;
    }

    public final boolean getHasSoftware() {
        return this.hasSoftware;
    }

    public final boolean getHasBluetooth() {
        return this.hasBluetooth;
    }

    public final boolean getHasWifi() {
        return this.hasWifi;
    }

    public final boolean getHasEthernet() {
        return this.hasEthernet;
    }

    public final boolean getHasInternetConnectivity() {
        return this.hasInternetConnectivity;
    }

    public final int getFirmwareVersion$privorio_android_sdk_externalPublicGlobalProdRelease() {
        // Gives 0 without reading the stored version when the model lacks firmware capability.
        // Otherwise toSafeInt converts the current version string to an int. For example, with
        // hasFirmware false, any stored version gives 0.
        return this.hasFirmware ? StringExtensionsKt.toSafeInt(this.memoryChargerDataSource.getCurrentVersion()) : 0;
    }

    public final String getSoftwareVersion$privorio_android_sdk_externalPublicGlobalProdRelease() {
        // Gives an empty string when the model lacks software capability. When it has it, a
        // non-empty current version is returned as is and an empty one gives an empty string, so
        // the version is kept as a string and is not converted.
        return this.hasSoftware ? (this.memoryChargerDataSource.getCurrentVersion().length() > 0 ? this.memoryChargerDataSource.getCurrentVersion() : "") : "";
    }

    public final PrivorioInternetConnectionType getInternetConnectionType() {
        // This is the connection type currently held in memory. It is separate from the fixed
        // hasWifi and hasEthernet flags, which only describe what the hardware supports.
        return this.memoryChargerDataSource.getInternetConnectionType();
    }

    public final int getWifiSignal() {
        // Passed through from the memory source with no range check or conversion here.
        return this.memoryChargerDataSource.getWifiSignal();
    }

    public final PrivorioChargerVersionInfo getVersionInfo() {
        // Builds a new PrivorioChargerVersionInfo on every call from three separate reads: current
        // version, latest version and update available. Nothing is cached.
        return new PrivorioChargerVersionInfo(
            this.memoryChargerDataSource.getCurrentVersion(),
            this.memoryChargerDataSource.getLatestVersion(),
            this.memoryChargerDataSource.getUpdateAvailable()
        );
    }

    public final PrivorioPowerSharingStatus getPowerSharingStatus() {
        // Falls back to STANDALONE in two cases: no status is held in memory, or the held status
        // has no power sharing status. For example, before any status has been stored, this
        // returns STANDALONE rather than null.
        PrivorioChargerStatus status = this.memoryChargerDataSource.getStatus();
        if (status != null) {
            PrivorioPowerSharingStatus powerSharingStatus = status.getPowerSharingStatus();
            if (powerSharingStatus != null) {
                return powerSharingStatus;
            }
        }
        return PrivorioPowerSharingStatus.STANDALONE;
    }

    // endregion
    // region --- ConnectFeature ---

    @Override
    public boolean isInRange() {
        // Answered directly by the connect feature with a boolean. Most feature methods in this
        // class report through callbacks instead.
        return this.connectFeature.isInRange();
    }

    @Override
    public boolean isConnected() {
        // This class keeps no connection flag of its own. The value comes back from whatever the
        // connect feature holds, including anything set through setConnected.
        return this.connectFeature.isConnected();
    }

    @Override
    public void setConnected(boolean connected) {
        // Writes the flag on the connect feature. isConnected then reads it back from the same
        // object.
        this.connectFeature.setConnected(connected);
    }

    @Override
    public PrivorioConnection getConnectedBy() {
        return this.connectFeature.getConnectedBy();
    }

    @Override
    public void setConnectedBy(PrivorioConnection connection) {
        // Records the PrivorioConnection on the connect feature. getConnectedBy returns it from
        // there.
        this.connectFeature.setConnectedBy(connection);
    }

    @Override
    public void connect(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onConnect, Function0<Unit> onDisconnect) {
        // onConnect receives a PrivorioResult holding either an error or Unit. onDisconnect is a
        // separate no-argument callback passed along unchanged with it.
        this.connectFeature.connect(onConnect, onDisconnect);
    }

    @Override
    public void disconnect() {
        // Takes no callback and returns nothing, so this class gives the caller no direct result
        // for the disconnect.
        this.connectFeature.disconnect();
    }

    // endregion
    // region --- PairFeature ---

    @Override
    public void pair(
        Function0<Unit> onPairStarted,
        Function1<? super PrivorioResult<? extends PrivorioError, Integer>, Unit> onSessionsSyncing,
        Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onPaired
    ) {
        // onPairStarted takes no value, onSessionsSyncing receives an Integer or an error, and
        // onPaired receives Unit or an error. All three are forwarded unchanged to the pair
        // feature, which was built with its own sessions feature.
        this.pairFeature.pair(onPairStarted, onSessionsSyncing, onPaired);
    }

    @Override
    public void pairFromWatch(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onPaired) {
        // A variant with one onPaired callback and no started or syncing callbacks. It goes to the
        // same pair feature object.
        this.pairFeature.pairFromWatch(onPaired);
    }



    // endregion
    // region --- GestureConfigFeature ---

    @Override
    public void isGestureConfigFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The availability checks in this class report success as Unit, so the only detail a
        // caller can get beyond yes or no is on the error side of the result.
        this.gestureConfigFeature.isGestureConfigFeatureAvailable(onResult);
    }

    @Override
    public void setGestureConfig(PrivorioGestureConfig gestureConfig, Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> onResult) {
        // The result here carries a Boolean, unlike most setters in this class, which report Unit.
        this.gestureConfigFeature.setGestureConfig(gestureConfig, onResult);
    }

    @Override
    public void getGestureConfig(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioGestureConfig>, Unit> onResult) {
        // The current gesture settings arrive as a PrivorioGestureConfig inside the callback
        // result. Nothing is read from the memory source here.
        this.gestureConfigFeature.getGestureConfig(onResult);
    }

    // endregion
    // region --- GroundingFeature ---

    @Override
    public void isGroundingFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.groundingFeature.isGroundingFeatureAvailable(onResult);
    }

    @Override
    public void isGroundingEnabled(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> onResult) {
        // The enabled state arrives as a Boolean in the callback. enableGrounding takes the wanted
        // state as its first argument, so one method both enables and disables.
        this.groundingFeature.isGroundingEnabled(onResult);
    }

    @Override
    public void enableGrounding(boolean enabled, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.groundingFeature.enableGrounding(enabled, onResult);
    }

    // endregion
    // region --- PowerBoostFeature ---

    @Override
    public void isPowerBoostFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The power boost feature holds the local power infusion instance built in the
        // constructor, not powerInfusionFeature.
        this.powerBoostFeature.isPowerBoostFeatureAvailable(onResult);
    }

    @Override
    public void setPowerBoost(PrivorioPowerBoost powerBoost, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The PrivorioPowerBoost value is forwarded as given. Success reports Unit, so the applied
        // settings must be read back with getPowerBoost.
        this.powerBoostFeature.setPowerBoost(powerBoost, onResult);
    }

    @Override
    public void getPowerBoost(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioPowerBoost>, Unit> onResult) {
        this.powerBoostFeature.getPowerBoost(onResult);
    }

    // endregion
    // region --- PowerSharingFeature ---

    @Override
    public int getMinNumberOfChargersForPowerSharing() {
        // Returned directly by the power sharing feature as an int. This class does not compare
        // any PrivorioPowerSharing against these limits before forwarding setPowerSharing.
        return this.powerSharingFeature.getMinNumberOfChargersForPowerSharing();
    }

    @Override
    public int getMaxNumberOfChargersForPowerSharing() {
        return this.powerSharingFeature.getMaxNumberOfChargersForPowerSharing();
    }

    @Override
    public void isPowerSharingFeatureAvailable(PowerSharingFeature.PowerSharingMethod method, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The method argument is the interface's nested PowerSharingMethod type and is forwarded
        // as given along with the callback.
        this.powerSharingFeature.isPowerSharingFeatureAvailable(method, onResult);
    }

    @Override
    public void setPowerSharing(PrivorioPowerSharing powerSharing, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Sends the whole PrivorioPowerSharing object. getPowerSharingStatus above reads a
        // different value, taken from the last known status in memory.
        this.powerSharingFeature.setPowerSharing(powerSharing, onResult);
    }

    @Override
    public void getPowerSharing(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioPowerSharing>, Unit> onResult) {
        this.powerSharingFeature.getPowerSharing(onResult);
    }

    // endregion
    // region --- DynamicPowerSharingFeature ---

    @Override
    public int getMinNumberOfChargersForDynamicPowerSharing() {
        // The dynamic counterparts of the power sharing limits. They come from a separate feature
        // object, so the two pairs of limits need not match.
        return this.dynamicPowerSharingFeature.getMinNumberOfChargersForDynamicPowerSharing();
    }

    @Override
    public int getMaxNumberOfChargersForDynamicPowerSharing() {
        return this.dynamicPowerSharingFeature.getMaxNumberOfChargersForDynamicPowerSharing();
    }

    @Override
    public void isDynamicPowerSharingFeatureAvailable(DynamicPowerSharingFeature.DynamicPowerSharingMethod method, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Takes the nested DynamicPowerSharingMethod type, which is separate from
        // PowerSharingMethod even though the two checks look alike.
        this.dynamicPowerSharingFeature.isDynamicPowerSharingFeatureAvailable(method, onResult);
    }

    @Override
    public void setDynamicPowerSharing(PrivorioDynamicPowerSharing dynamicPowerSharing, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.dynamicPowerSharingFeature.setDynamicPowerSharing(dynamicPowerSharing, onResult);
    }

    @Override
    public void getDynamicPowerSharing(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioDynamicPowerSharing>, Unit> onResult) {
        this.dynamicPowerSharingFeature.getDynamicPowerSharing(onResult);
    }

    // endregion
    // region --- RebootFeature ---

    @Override
    public void isRebootFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Like every operation in this class, reboot is forwarded without first calling the
        // matching availability check. The feature object alone decides how to handle an
        // unsupported charger.
        this.rebootFeature.isRebootFeatureAvailable(onResult);
    }

    @Override
    public void reboot(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Success reports only Unit. This class does not change the in-memory status or connection
        // state after a reboot.
        this.rebootFeature.reboot(onResult);
    }

    // endregion
    // region --- RestoreFeature ---

    @Override
    public void isRestoreFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.restoreFeature.isRestoreFeatureAvailable(onResult);
    }

    @Override
    public void restore(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Forwarded with only a callback. The restore feature gets the same four dependencies as
        // reboot.
        this.restoreFeature.restore(onResult);
    }

    // endregion
    // region --- NetworkConfigFeature ---

    @Override
    public void getIpMode(PrivorioIpConfig.NetworkType type, Function1<? super PrivorioResult<? extends PrivorioError, ? extends PrivorioIpConfig.Mode>, Unit> onResult) {
        // Takes the network type to ask about. The mode comes back in the callback, typed with a
        // wildcard so any Mode subtype can be delivered.
        this.networkConfigFeature.getIpMode(type, onResult);
    }

    @Override
    public void setIpConfig(PrivorioIpConfig ipConfig, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // One PrivorioIpConfig carries the settings to apply. Through this class only the mode can
        // be read back, by getIpMode, not the full config.
        this.networkConfigFeature.setIpConfig(ipConfig, onResult);
    }

    @Override
    public void getProxyConfig(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioProxyConfig>, Unit> onResult) {
        // Unlike the IP settings, the proxy settings can be both read and written through this
        // class.
        this.networkConfigFeature.getProxyConfig(onResult);
    }

    @Override
    public void setProxyConfig(PrivorioProxyConfig proxyConfig, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.networkConfigFeature.setProxyConfig(proxyConfig, onResult);
    }

    // endregion
    // region --- WifiFeature ---

    @Override
    public void isWifiFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The Wi-Fi availability check is separate from the fixed hasWifi flag. It goes through
        // the feature object, while the flag comes from the model.
        this.wifiFeature.isWifiFeatureAvailable(onResult);
    }

    @Override
    public void isWifiEnabled(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> onResult) {
        this.wifiFeature.isWifiEnabled(onResult);
    }

    @Override
    public void getWifiNetworks(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioWifiNetwork>>, Unit> onResult) {
        // The network list arrives in the callback. The wildcard lets the feature deliver any List
        // of PrivorioWifiNetwork.
        this.wifiFeature.getWifiNetworks(onResult);
    }

    @Override
    public void getWifiNetworkStatus(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioNetworkStatus>, Unit> onResult) {
        // Returns a PrivorioNetworkStatus, the same type that getEthernetNetworkStatus uses,
        // through separate feature objects.
        this.wifiFeature.getWifiNetworkStatus(onResult);
    }

    @Override
    public void setWifiNetwork(String ssid, String password, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // ssid and password are forwarded as given. No validation happens in this class.
        this.wifiFeature.setWifiNetwork(ssid, password, onResult);
    }

    @Override
    public void enableWifi(boolean enabled, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // One boolean both turns Wi-Fi on and off. isWifiEnabled reads the state back through the
        // same feature.
        this.wifiFeature.enableWifi(enabled, onResult);
    }

    // endregion
    // region --- EthernetFeature ---

    @Override
    public void isEthernetFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Ethernet offers only an availability check and a status read here. No Ethernet setters
        // are exposed by this class.
        this.ethernetFeature.isEthernetFeatureAvailable(onResult);
    }

    @Override
    public void getEthernetNetworkStatus(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioNetworkStatus>, Unit> onResult) {
        this.ethernetFeature.getEthernetNetworkStatus(onResult);
    }

    // endregion
    // region --- MobileConnectivityFeature ---

    @Override
    public void isMobileConnectivityFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Separate from hasInternetConnectivity, which ignores mobile connectivity entirely.
        this.mobileConnectivityFeature.isMobileConnectivityFeatureAvailable(onResult);
    }

    @Override
    public void getMobileConnectivity(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioMobileConnectivity>, Unit> onResult) {
        this.mobileConnectivityFeature.getMobileConnectivity(onResult);
    }

    @Override
    public void enableMobileConnectivity(boolean enable, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Toggles with a boolean, while setMobileConnectivity sends a full
        // PrivorioMobileConnectivity. Both report Unit.
        this.mobileConnectivityFeature.enableMobileConnectivity(enable, onResult);
    }

    @Override
    public void setMobileConnectivity(PrivorioMobileConnectivity mobileConnectivity, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.mobileConnectivityFeature.setMobileConnectivity(mobileConnectivity, onResult);
    }

    @Override
    public void unlockMobileSim(String pin, String puk, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Both a PIN and a PUK are passed. This class does not decide which one the feature uses.
        this.mobileConnectivityFeature.unlockMobileSim(pin, puk, onResult);
    }

    // endregion
    // region --- LockFeature ---

    @Override
    public void isLockFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.lockFeature.isLockFeatureAvailable(onResult);
    }

    @Override
    public void lock(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // lock and unlock each take only a callback. The lock state is not written to the memory
        // source in this class.
        this.lockFeature.lock(onResult);
    }

    @Override
    public void unlock(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.lockFeature.unlock(onResult);
    }

    // endregion
    // region --- StatusFeature ---

    @Override
    public void isStatusFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Availability of the status feature itself. getLastKnownStatus above works without it
        // because it only reads memory.
        this.statusFeature.isStatusFeatureAvailable(onResult);
    }

    @Override
    public void getStatus(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioChargerStatus>, Unit> onResult) {
        // Fetches status through the feature object. getLastKnownStatus above only returns what
        // memoryChargerDataSource already holds.
        this.statusFeature.getStatus(onResult);
    }

    @Override
    public void startStatusNotifier(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioChargerStatus>, Unit> onStatusChanged) {
        // The callback receives each status as a PrivorioResult. It is handed to statusFeature, so
        // stopStatusNotifier must be called on this same charger to reach it.
        this.statusFeature.startStatusNotifier(onStatusChanged);
    }

    @Override
    public void stopStatusNotifier() {
        // Takes no arguments and stops whatever notifier statusFeature holds. The separate status
        // instance inside the dynamic grid code feature is not touched.
        this.statusFeature.stopStatusNotifier();
    }

    // endregion
    // region --- MaxChargingCurrentFeature ---

    @Override
    public void isMaxChargingFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.maxChargingCurrentFeature.isMaxChargingFeatureAvailable(onResult);
    }

    @Override
    public List<ChargingCurrentRange> getChargingCurrentRange() {
        // Returned directly as a list of ChargingCurrentRange. setMaxChargingCurrent does not
        // check its argument against these ranges in this class.
        return this.maxChargingCurrentFeature.getChargingCurrentRange();
    }

    @Override
    public void setMaxChargingCurrent(int maxChargingCurrent, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The int is forwarded unchanged. getMaxChargingCurrent above reads the stored value from
        // memory, not from this call.
        this.maxChargingCurrentFeature.setMaxChargingCurrent(maxChargingCurrent, onResult);
    }

    // endregion
    // region --- SetNameFeature ---

    @Override
    public void isSetNameFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.setNameFeature.isSetNameFeatureAvailable(onResult);
    }

    @Override
    public void setName(String name, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The name is forwarded as given. getName above reads memoryChargerDataSource and not the
        // result of this call.
        this.setNameFeature.setName(name, onResult);
    }

    // endregion
    // region --- SetCountryFeature ---

    @Override
    public void isSetCountryFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.setCountryFeature.isSetCountryFeatureAvailable(onResult);
    }

    @Override
    public void setCountry(String countryCode, String countryName, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Takes both a country code and a country name and forwards them unchanged. getCountryCode
        // reads the code back from the memory source.
        this.setCountryFeature.setCountry(countryCode, countryName, onResult);
    }

    // endregion
    // region --- PriceFeature ---

    @Override
    public void isEnergyPriceFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.priceFeature.isEnergyPriceFeatureAvailable(onResult);
    }

    @Override
    public void setCurrency(PrivorioCurrency currency, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Changes only the currency. setEnergyPrice sends a price and a currency together.
        this.priceFeature.setCurrency(currency, onResult);
    }

    @Override
    public void setEnergyPrice(float energyPrice, PrivorioCurrency currency, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The price is a float and is sent together with its currency. getEnergyPrice and
        // getCurrency above read the stored values from memory.
        this.priceFeature.setEnergyPrice(energyPrice, currency, onResult);
    }

    // endregion
    // region --- MacAddressFeature ---

    @Override
    public void isMacAddressFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.macAddressFeature.isMacAddressFeatureAvailable(onResult);
    }

    @Override
    public void getMacAddresses(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioMacAddresses>, Unit> onResult) {
        // All MAC addresses come back together in one PrivorioMacAddresses inside the callback
        // result.
        this.macAddressFeature.getMacAddresses(onResult);
    }

    // endregion
    // region --- SchedulesFeature ---

    @Override
    public void isSchedulesFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.schedulesFeature.isSchedulesFeatureAvailable(onResult);
    }

    @Override
    public void getSchedules(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioSchedule>>, Unit> onResult) {
        // The schedule list arrives in the callback, typed with a wildcard. No copy is kept in
        // this class.
        this.schedulesFeature.getSchedules(onResult);
    }

    @Override
    public void addSchedule(PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends PrivorioError, PrivorioSchedule>, Unit> onResult) {
        // The only schedule call whose callback carries a PrivorioSchedule. updateSchedule and
        // deleteSchedule report Unit.
        this.schedulesFeature.addSchedule(schedule, onResult);
    }

    @Override
    public void updateSchedule(PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.schedulesFeature.updateSchedule(schedule, onResult);
    }

    @Override
    public void deleteSchedule(PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The whole PrivorioSchedule is passed to delete, not an id. Which fields the feature uses
        // to match it is decided inside it.
        this.schedulesFeature.deleteSchedule(schedule, onResult);
    }

    // endregion
    // region --- AutoLockFeature ---

    @Override
    public void isAutoLockFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.autoLockFeature.isAutoLockFeatureAvailable(onResult);
    }

    @Override
    public void setAutoLock(PrivorioAutoLock autoLock, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The settings travel as one PrivorioAutoLock and are read back through getAutoLock on the
        // same feature.
        this.autoLockFeature.setAutoLock(autoLock, onResult);
    }

    @Override
    public void getAutoLock(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioAutoLock>, Unit> onResult) {
        this.autoLockFeature.getAutoLock(onResult);
    }

    // endregion
    // region --- ChargingFeature ---

    @Override
    public void isChargingFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.chargingFeature.isChargingFeatureAvailable(onResult);
    }

    @Override
    public void startCharging(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // startCharging and stopCharging take only a callback. Charging state then shows up
        // through getStatus or the status notifier, not through these calls.
        this.chargingFeature.startCharging(onResult);
    }

    @Override
    public void stopCharging(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.chargingFeature.stopCharging(onResult);
    }

    // endregion
    // region --- FirmwareUpdateFeature ---

    @Override
    public void isFirmwareUpdateFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The firmware feature was built with a FirmwareUpdateVersionPrefManager on the SDK
        // context and shared prefs, unlike most features.
        this.firmwareUpdateFeature.isFirmwareUpdateFeatureAvailable(onResult);
    }

    @Override
    public void hasFirmwareUpdate(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> onResult) {
        // A Boolean result says whether an update exists. It is separate from hasSoftwareUpdate,
        // which returns a richer object.
        this.firmwareUpdateFeature.hasFirmwareUpdate(onResult);
    }

    @Override
    public void updateFirmware(Function0<Unit> onKernelStart, Function1<? super Integer, Unit> onKernelProgressUpdate, Function0<Unit> onKernelUpdated, Function0<Unit> onFirmwareStart, Function1<? super Integer, Unit> onFirmwareProgressUpdate, Function0<Unit> onFirmwareUpdated, Function1<? super PrivorioError, Unit> onFailure) {
        // There are seven callbacks: start, Integer progress and done for the kernel, the same
        // three for the firmware, and onFailure, which takes a bare PrivorioError rather than a
        // result.
        this.firmwareUpdateFeature.updateFirmware(onKernelStart, onKernelProgressUpdate, onKernelUpdated, onFirmwareStart, onFirmwareProgressUpdate, onFirmwareUpdated, onFailure);
    }

    @Override
    public void hasFirmwareToRestore(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> onResult) {
        this.firmwareUpdateFeature.hasFirmwareToRestore(onResult);
    }

    @Override
    public void restoreFirmware(Function0<Unit> onKernelStart, Function1<? super Integer, Unit> onKernelProgressUpdate, Function0<Unit> onKernelUpdated, Function0<Unit> onFirmwareStart, Function1<? super Integer, Unit> onFirmwareProgressUpdate, Function0<Unit> onFirmwareUpdated, Function1<? super PrivorioError, Unit> onFailure) {
        // Restoring uses the same seven-callback shape as updateFirmware. hasFirmwareToRestore
        // gives a Boolean to check first.
        this.firmwareUpdateFeature.restoreFirmware(onKernelStart, onKernelProgressUpdate, onKernelUpdated, onFirmwareStart, onFirmwareProgressUpdate, onFirmwareUpdated, onFailure);
    }

    // endregion
    // region --- SoftwareUpdateFeature ---

    @Override
    public void isSoftwareUpdateFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Boolean>, Unit> onResult) {
        // Unlike the other availability checks, this one's result carries a Boolean rather than
        // Unit.
        this.softwareUpdateFeature.isSoftwareUpdateFeatureAvailable(onResult);
    }

    @Override
    public void hasSoftwareUpdate(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioChargerSoftwareUpdate>, Unit> onResult) {
        // The result is a PrivorioChargerSoftwareUpdate rather than the Boolean that
        // hasFirmwareUpdate gives.
        this.softwareUpdateFeature.hasSoftwareUpdate(onResult);
    }

    @Override
    public void updateCharger(Function0<Unit> onStartUpdate, Function1<? super Integer, Unit> onProgressUpdate, Function0<Unit> onCompletedUpdate, Function1<? super PrivorioError, Unit> onFailure) {
        // Progress arrives as an Integer and failure as a bare PrivorioError. Start and completion
        // are no-argument callbacks.
        this.softwareUpdateFeature.updateCharger(onStartUpdate, onProgressUpdate, onCompletedUpdate, onFailure);
    }

    // endregion
    // region --- GridCodeFeature ---

    @Override
    public void isGridCodeFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.gridCodeFeature.isGridCodeFeatureAvailable(onResult);
    }

    @Override
    public void getGridCode(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioGridCode>, Unit> onResult) {
        // The grid code feature was built with its own sessions feature. This read returns a
        // PrivorioGridCode in the callback.
        this.gridCodeFeature.getGridCode(onResult);
    }

    @Override
    public void setGridCode(PrivorioGridCode gridCode, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.gridCodeFeature.setGridCode(gridCode, onResult);
    }

    @Override
    public void getGridCodeRegulations(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<? extends PrivorioGridCodeRegulation>>, Unit> onResult) {
        // The list type allows any subtype of PrivorioGridCodeRegulation, and the list arrives in
        // the callback.
        this.gridCodeFeature.getGridCodeRegulations(onResult);
    }

    // endregion
    // region --- MidConfigFeature ---

    @Override
    public void isMidConfigFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.midConfigFeature.isMidConfigFeatureAvailable(onResult);
    }

    @Override
    public void setMidConfig(PrivorioMidConfig midConfig, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The settings travel as one PrivorioMidConfig and read back through getMidConfig on the
        // same feature.
        this.midConfigFeature.setMidConfig(midConfig, onResult);
    }

    @Override
    public void getMidConfig(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioMidConfig>, Unit> onResult) {
        this.midConfigFeature.getMidConfig(onResult);
    }

    // endregion
    // region --- OcppConfigFeature ---

    @Override
    public void isOcppConfigFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.ocppConfigFeature.isOcppConfigFeatureAvailable(onResult);
    }

    @Override
    public void setOcppConfig(PrivorioOcppConfig ocppConfig, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult, Function1<? super Integer, Unit> onCertificateUploadProgress) {
        // onCertificateUploadProgress comes after onResult and receives an Integer progress value.
        // The order of the callbacks matters when calling this method.
        this.ocppConfigFeature.setOcppConfig(ocppConfig, onResult, onCertificateUploadProgress);
    }

    @Override
    public void getOcppConfig(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioOcppConfig>, Unit> onResult) {
        // Returns the whole PrivorioOcppConfig in the callback result.
        this.ocppConfigFeature.getOcppConfig(onResult);
    }

    // endregion
    // region --- DynamicGridCodeFeature ---

    @Override
    public void isDynamicGridCodeFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.dynamicGridCodeFeature.isDynamicGridCodeFeatureAvailable(onResult);
    }

    @Override
    public void enableDynamicGridCode(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Enable and disable are separate calls with no argument. Both report Unit.
        this.dynamicGridCodeFeature.enableDynamicGridCode(onResult);
    }

    @Override
    public void disableDynamicGridCode(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.dynamicGridCodeFeature.disableDynamicGridCode(onResult);
    }

    @Override
    public void getDynamicGridCodeFeatures(int index, Function1<? super PrivorioResult<? extends PrivorioError, PrivorioDynamicGridCode>, Unit> onResult) {
        // The index is forwarded unchanged, and so is every other int index in this region. No
        // range check happens in this class.
        this.dynamicGridCodeFeature.getDynamicGridCodeFeatures(index, onResult);
    }

    @Override
    public void getDynamicGridCodeStatus(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioDynamicGridCodeStatus>, Unit> onResult) {
        // Goes to the dynamic grid code feature, which holds its own status feature rather than
        // statusFeature.
        this.dynamicGridCodeFeature.getDynamicGridCodeStatus(onResult);
    }

    @Override
    public void getDynamicGridCodeRegulations(String countryIsoCode, String stateCode, Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioDynamicGridCodeRegulation>>, Unit> onResult) {
        // Both the country code and the state code are given by the caller and forwarded as given.
        this.dynamicGridCodeFeature.getDynamicGridCodeRegulations(countryIsoCode, stateCode, onResult);
    }

    @Override
    public void setDynamicGridCodeRegulation(int index, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Picks a regulation by index. It is the only regulation setter here, and it reports Unit.
        this.dynamicGridCodeFeature.setDynamicGridCodeRegulation(index, onResult);
    }

    @Override
    public void getDynamicGridCodeLogs(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioDynamicGridCodeLog>>, Unit> onResult) {
        // Logs arrive as a list. getDynamicGridCodeLogDetail takes an int index for the detail of
        // one entry.
        this.dynamicGridCodeFeature.getDynamicGridCodeLogs(onResult);
    }

    @Override
    public void getDynamicGridCodeLogDetail(int index, Function1<? super PrivorioResult<? extends PrivorioError, PrivorioDynamicGridCodeLogDetail>, Unit> onResult) {
        this.dynamicGridCodeFeature.getDynamicGridCodeLogDetail(index, onResult);
    }

    @Override
    public void getDynamicGridCodeAlerts(Function1<? super PrivorioResult<? extends PrivorioError, ? extends List<PrivorioDynamicGridCodeAlert>>, Unit> onResult) {
        // Alerts arrive as a list of PrivorioDynamicGridCodeAlert in the callback result.
        this.dynamicGridCodeFeature.getDynamicGridCodeAlerts(onResult);
    }

    @Override
    public void setDynamicGridCodeFeature(int index, PrivorioDynamicGridCodeFeatureSet feature, Function1<? super PrivorioResult<? extends PrivorioError, PrivorioDynamicGridCodeFeatureResult>, Unit> onResult) {
        // Takes both an index and a PrivorioDynamicGridCodeFeatureSet. It is the only call whose
        // result is a PrivorioDynamicGridCodeFeatureResult.
        this.dynamicGridCodeFeature.setDynamicGridCodeFeature(index, feature, onResult);
    }

    // endregion
    // region --- PowerInfusionFeature ---

    @Override
    public void isPowerInfusionFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Goes to the field instance. The power infusion objects inside power boost and dynamic
        // grid code answer only their own callers.
        this.powerInfusionFeature.isPowerInfusionFeatureAvailable(onResult);
    }

    @Override
    public void setPowerInfusion(PrivorioPowerInfusion powerInfusion, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // Settings applied here go through powerInfusionFeature alone. The other power infusion
        // instances built in the constructor receive nothing from this call.
        this.powerInfusionFeature.setPowerInfusion(powerInfusion, onResult);
    }

    @Override
    public void getPowerInfusion(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioPowerInfusion>, Unit> onResult) {
        this.powerInfusionFeature.getPowerInfusion(onResult);
    }

    @Override
    public void isSafetyDischargeAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The safety discharge check is served by the same power infusion field instance and
        // reports Unit on success.
        this.powerInfusionFeature.isSafetyDischargeAvailable(onResult);
    }

    // endregion

    // region --- BatteryConfigFeature ---

    @Override
    public void isBatteryConfigFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        this.batteryConfigFeature.isBatteryConfigFeatureAvailable(onResult);
    }

    @Override
    public void setBatteryConfig(PrivorioBatteryConfig privorioBatteryConfig, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The settings travel as one PrivorioBatteryConfig. The same feature reads them back
        // through getBatteryConfig.
        this.batteryConfigFeature.setBatteryConfig(privorioBatteryConfig, onResult);
    }

    @Override
    public void getBatteryConfig(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioBatteryConfig>, Unit> onResult) {
        this.batteryConfigFeature.getBatteryConfig(onResult);
    }

    // endregion

    // region --- EcoSmartFeature ---

    @Override
    public void isEcoSmartFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The EcoSmart methods follow the same pattern as battery config: an availability check,
        // then set and get through one feature object.
        this.ecoSmartFeature.isEcoSmartFeatureAvailable(onResult);
    }

    @Override
    public void setEcoSmartConfig(PrivorioEcoSmart privorioEcoSmart, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult) {
        // The whole PrivorioEcoSmart is sent, and success reports Unit.
        this.ecoSmartFeature.setEcoSmartConfig(privorioEcoSmart, onResult);
    }

    @Override
    public void getEcoSmartConfig(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioEcoSmart>, Unit> onResult) {
        this.ecoSmartFeature.getEcoSmartConfig(onResult);
    }

    // endregion

    // region --- GetFeatureChargerFeature ---
    private SessionsChargerFeature getSessionsChargerFeature() {
        // Builds a new SessionsChargerFeature on each call from the stored fields, passing null in
        // the fifth position. It is called for pair, status and grid code, and once more through
        // getStatusChargerFeature, so four separate instances exist per charger.
        return new SessionsChargerFeature(
            this.featuresRepository,
            this.memoryChargerDataSource,
            this.lastSessionDataSource,
            this.chargerSessionsDatabase,
            null,
            this.chargerDataSource,
            this.userDataSource
        );
    }

    private StatusChargerFeature getStatusChargerFeature() {
        // Builds a new StatusChargerFeature, separate from statusFeature, with its own sessions
        // feature. It is used only as a dependency of the dynamic grid code feature.
        return new StatusChargerFeature(
                this.featuresRepository,
                this.memoryChargerDataSource,
                this.chargerDataSource,
                this.userDataSource,
                getSessionsChargerFeature()
        );
    }

    // endregion

}
