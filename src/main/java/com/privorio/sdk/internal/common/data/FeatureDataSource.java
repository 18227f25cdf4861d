/*
 * Merges every per-feature charger data source interface into one type, so a single object can
 * serve connection, pairing, configuration, update, session and status operations alike.
 * FeaturesDataRepository obtains an object of this type from its connector manager through
 * getConnectedDataSource. It passes that same object to the pair manager before each pairing call,
 * so callers reach every feature through one reference.
 */
package com.privorio.sdk.internal.common.data;

import com.privorio.sdk.charger.feature.auto_lock.data.AutoLockDataSource;
import com.privorio.sdk.charger.feature.battery_config.data.BatteryConfigDataSource;
import com.privorio.sdk.charger.feature.charging.data.ChargingDataSource;
import com.privorio.sdk.charger.feature.connect.data.ConnectDataSource;
import com.privorio.sdk.charger.feature.connectivity.data.ConnectivityDataSource;
import com.privorio.sdk.charger.feature.dynamic_grid_code.data.DynamicGridCodeDataSource;
import com.privorio.sdk.charger.feature.dynamic_power_sharing.data.DynamicPowerSharingDataSource;
import com.privorio.sdk.charger.feature.eco_smart.data.EcoSmartDataSource;
import com.privorio.sdk.charger.feature.firmware_update.data.FirmwareUpdateDataSource;
import com.privorio.sdk.charger.feature.gesture_config.data.GestureConfigDataSource;
import com.privorio.sdk.charger.feature.grid_code.data.GridCodeDataSource;
import com.privorio.sdk.charger.feature.grounding.data.GroundingDataSource;
import com.privorio.sdk.charger.feature.lock.data.LockDataSource;
import com.privorio.sdk.charger.feature.max_charging_current.data.MaxChargingCurrentDataSource;
import com.privorio.sdk.charger.feature.mid.data.MidDataSource;
import com.privorio.sdk.charger.feature.ocpp.data.OcppConfigDataSource;
import com.privorio.sdk.charger.feature.pair.data.PairDataSource;
import com.privorio.sdk.charger.feature.power_boost.data.PowerBoostDataSource;
import com.privorio.sdk.charger.feature.power_infusion.data.PowerInfusionDataSource;
import com.privorio.sdk.charger.feature.power_sharing.data.PowerSharingDataSource;
import com.privorio.sdk.charger.feature.price.data.PriceDataSource;
import com.privorio.sdk.charger.feature.reboot.data.RebootDataSource;
import com.privorio.sdk.charger.feature.restore.data.RestoreDataSource;
import com.privorio.sdk.charger.feature.schedules.data.SchedulesDataSource;
import com.privorio.sdk.charger.feature.sessions.data.SessionsDataSource;
import com.privorio.sdk.charger.feature.set_name.data.SetChargerNameDataSource;
import com.privorio.sdk.charger.feature.software_update.data.SoftwareUpdateDataSource;
import com.privorio.sdk.charger.feature.software_update.hotspot.data.GetUpdateDebFileDataSource;
import com.privorio.sdk.charger.feature.software_update.hotspot.data.UpdateViaHotspotDataSource;
import com.privorio.sdk.charger.feature.software_update.internal.data.InternalSoftwareUpdateDataSource;
import com.privorio.sdk.charger.feature.status.data.StatusDataSource;

/**
 * Declares no members of its own and only extends 31 interfaces, so any implementing class must
 * supply every abstract method from all of them. If two parents declare methods with the same
 * signature, Java requires compatible return types, and conflicting default methods must be
 * overridden here or in the implementer. A new feature is exposed by adding its interface to this
 * list and implementing it in every class that implements FeatureDataSource.
 */
public interface FeatureDataSource extends ConnectDataSource, PairDataSource, GestureConfigDataSource, GridCodeDataSource, PowerBoostDataSource, PowerSharingDataSource, DynamicPowerSharingDataSource, ConnectivityDataSource, MaxChargingCurrentDataSource, SchedulesDataSource, SessionsDataSource, InternalSoftwareUpdateDataSource, GetUpdateDebFileDataSource, UpdateViaHotspotDataSource, SoftwareUpdateDataSource, FirmwareUpdateDataSource, GroundingDataSource, RebootDataSource, LockDataSource, StatusDataSource, RestoreDataSource, AutoLockDataSource, ChargingDataSource, SetChargerNameDataSource, PriceDataSource, MidDataSource, OcppConfigDataSource, DynamicGridCodeDataSource, PowerInfusionDataSource, BatteryConfigDataSource, EcoSmartDataSource {
}
