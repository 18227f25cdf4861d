/*
 * Converts charger data between cloud API responses, Bluetooth status payloads, the SDK's public
 * Privorio models and the cached ChargerEntity. Status is mapped in two steps: one of the
 * toStatusEntity overloads first turns a raw response into a CloudStatusEntity or a
 * BluetoothStatusEntity. toPrivorioChargerStatus then reads that StatusEntity and picks the
 * Bluetooth or the cloud state table by the entity's runtime class. Charger info goes directly
 * from ChargerInfoEntity to PrivorioChargerInfo or ChargerEntity, with each nested config, profile
 * or version object null-checked before it is read. The mapper keeps no state, and because the
 * constructor is private every caller reaches it through INSTANCE.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.charger.feature.status.data.entity.BluetoothStatusEntity;
import com.privorio.sdk.charger.feature.status.data.entity.CloudStatusEntity;
import com.privorio.sdk.charger.feature.status.data.entity.StatusEntity;
import com.privorio.sdk.internal.api.response.ChargerConfigResponse;
import com.privorio.sdk.internal.api.response.ChargerStatusResponse;
import com.privorio.sdk.internal.api.response.entity.ChargerInfoEntity;
import com.privorio.sdk.internal.api.response.entity.ChargerUserProfileEntity;
import com.privorio.sdk.internal.api.response.entity.ContractStatusEntity;
import com.privorio.sdk.internal.api.response.entity.CountryEntity;
import com.privorio.sdk.internal.api.response.entity.CurrencyEntity;
import com.privorio.sdk.internal.api.response.entity.StateEntity;
import com.privorio.sdk.internal.bapi.response.entity.ChargerStatusEntity;
import com.privorio.sdk.internal.cache.data.entity.ChargerEntity;
import com.privorio.sdk.internal.cache.data.entity.ChargerVersionInfoEntity;
import com.privorio.sdk.internal.common.extension.LongExtensionsKt;
import com.privorio.sdk.internal.common.extension.StringExtensionsKt;
import com.privorio.sdk.model.PrivorioChargeType;
import com.privorio.sdk.model.PrivorioChargerCurrentPhase;
import com.privorio.sdk.model.PrivorioChargerInfo;
import com.privorio.sdk.model.PrivorioChargerModel;
import com.privorio.sdk.model.PrivorioChargerState;
import com.privorio.sdk.model.PrivorioChargerStatus;
import com.privorio.sdk.model.PrivorioChargerVersionInfo;
import com.privorio.sdk.model.PrivorioInternetConnectionType;
import com.privorio.sdk.model.PrivorioMidStatus;
import com.privorio.sdk.model.PrivorioOcppStatus;
import com.privorio.sdk.model.PrivorioPowerSharingStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ChargerMapper {
    /**
     * Single shared instance, which is the only way outside code can reach these methods since the
     * constructor is private.
     */
    public static final ChargerMapper INSTANCE = new ChargerMapper();

    private ChargerMapper() {
    }

    public final List<PrivorioChargerInfo> toPrivorioChargersInfo(List<ChargerInfoEntity> chargers) {
        // The list is presized to the input, so a null list fails here on size(). The output keeps
        // the input order, and an empty input gives an empty list.
        List<PrivorioChargerInfo> result = new ArrayList<>(chargers.size());
        for (ChargerInfoEntity charger : chargers) {
            result.add(INSTANCE.toPrivorioChargerInfo(charger));
        }
        return result;
    }

    public final PrivorioChargerInfo toPrivorioChargerInfo(ChargerInfoEntity charger) {
        // The model is worked out once up front because it fills both the model field and the
        // fallback name below.
        PrivorioChargerModel model = StringExtensionsKt.toChargerType(charger.getPartNumber());
        ContractStatusEntity contractStatus = charger.getContractStatus();
        String name = charger.getName();
        ChargerConfigResponse configData = charger.getConfigData();
        ChargerVersionInfoEntity versionInfo = charger.getVersionInfo();
        // When the charger has no name, one is built from its id and model. The state comes from
        // statusId through the cloud table, so an unrecognised id becomes UNKNOWN. With no config
        // data, locked is false and the connection type is looked up from null. A missing
        // versionInfo stays null.
        return new PrivorioChargerInfo(
                charger.getId(),
                charger.getContractId(),
                contractStatus != null ? ContractStatusMapper.INSTANCE.toPrivorioStatusContract(contractStatus) : null,
                name != null ? name : LongExtensionsKt.toChargerNameFormatted(charger.getId(), model),
                model,
                parseStateFromCloud(charger.getStatusId()),
                configData != null && configData.isLocked(),
                PrivorioChargerCurrentPhase.Companion.get(charger.getCurrentMode()),
                PrivorioInternetConnectionType.Companion.get(configData != null ? configData.getConnectionType() : null),
                charger.getWifiSignal(),
                charger.getImageUrl(),
                versionInfo != null ? toPrivorioChargerVersionInfo(versionInfo) : null,
                isAdminOrSuperAdminForCharger(charger));
    }

    /**
     * Returns true only when config data and a user profile both exist and the profile id is
     * exactly 1 or 4. Any other id, or a missing config or profile, gives false.
     */
    private boolean isAdminOrSuperAdminForCharger(ChargerInfoEntity charger) {
        ChargerConfigResponse configData = charger.getConfigData();
        ChargerUserProfileEntity userProfile = configData != null ? configData.getUserProfile() : null;

        if (userProfile != null && userProfile.getId() == 1L) {
            return true;
        }

        if (userProfile != null && userProfile.getId() == 4L) {
            return true;
        }

        return false;
    }

    /**
     * Copies the current version, latest version and update flag across unchanged.
     */
    private PrivorioChargerVersionInfo toPrivorioChargerVersionInfo(ChargerVersionInfoEntity versionInfo) {
        return new PrivorioChargerVersionInfo(versionInfo.getCurrentVersion(), versionInfo.getLatestVersion(),
                versionInfo.getUpdateAvailable());
    }

    // Cloud/Bluetooth data layer
    public final PrivorioChargerStatus toPrivorioChargerStatus(StatusEntity statusEntity, PrivorioChargerModel chargerModel) {
        // Only minAvailableCurrent needs the charger model. The state is picked by
        // statusToPrivorioChargerState, so the same numeric status reads differently for Bluetooth
        // and cloud entities. A literal false fills the argument after batteryPercentage whatever
        // the entity holds.
        return new PrivorioChargerStatus(
                statusEntity.isLocked(),
                INSTANCE.statusToPrivorioChargerState(statusEntity),
                statusEntity.isOnline(),
                statusEntity.maxChargingCurrent(),
                statusEntity.maxAvailableCurrent(),
                statusEntity.minAvailableCurrent(chargerModel),
                statusEntity.chargingSpeed(),
                statusEntity.chargingTime(),
                statusEntity.chargingAddedRange(),
                statusEntity.chargingCost(),
                statusEntity.chargingAddedEnergy(),
                statusEntity.chargingPower(),
                statusEntity.userId(),
                PrivorioPowerSharingStatus.Companion.get(statusEntity.powerSharingStatus()),
                PrivorioMidStatus.Companion.get(statusEntity.midStatus()),
                PrivorioOcppStatus.Companion.get(statusEntity.ocppStatus()),
                statusEntity.batteryPercentage(),
                false,
                statusEntity.greenEnergy(),
                statusEntity.gridEnergy());
    }

    // Cloud data layer
    public final CloudStatusEntity toStatusEntity(ChargerStatusResponse response) {
        // Config data is read without a null check, so the response must carry it. Locked is true
        // only when the config's locked value equals 1; for example, 0 or 2 both give unlocked. A
        // missing battery percentage becomes -1, and a missing green energy value becomes 1.0F.
        Integer batteryPercentage = response.getBatteryPercentage();
        Float greenEnergy = response.getGreenEnergy();
        return new CloudStatusEntity(
                response.getConfigData().getLocked() == 1,
                response.getConfigData().getMaxChargingCurrent(),
                response.getConfigData().getMaxAvailableCurrent(),
                response.getStatusId(),
                response.getAddedRange(),
                response.getAddedEnergy(),
                response.getCost(),
                response.getChargingPower(),
                response.getChargingTime(),
                response.getChargingSpeed(),
                response.getPowerSharingStatus(),
                response.getMidStatus(),
                response.getUserId(),
                batteryPercentage != null ? batteryPercentage.intValue() : -1,
                greenEnergy != null ? greenEnergy.floatValue() : 1.0F,
                response.getOcppStatus());
    }

    // Bluetooth data layer
    public final BluetoothStatusEntity toStatusEntity(ChargerStatusEntity chargerStatusEntity, int status, boolean locked) {
        // The status code and locked flag come from the caller, not from this payload. A missing
        // power-sharing, MID, OCPP or battery value becomes -1, a missing userId becomes -1L and
        // missing charging power becomes -1.0. Missing green energy becomes 0.0 here, while the
        // cloud overload defaults it to 1.0F.
        Integer powerSharingStatus = chargerStatusEntity.getPowerSharingStatus();
        Integer midStatus = chargerStatusEntity.getMidStatus();
        Long userId = chargerStatusEntity.getUserId();
        Integer ocppStatus = chargerStatusEntity.getOcppStatus();
        Integer batteryPercentage = chargerStatusEntity.getBatteryPercentage();
        Double chargingPower = chargerStatusEntity.getChargingPower();
        Double greenEnergy = chargerStatusEntity.getGreenEnergy();
        return new BluetoothStatusEntity(
                locked,
                status,
                chargerStatusEntity.getCurrent(),
                chargerStatusEntity.getL1(),
                chargerStatusEntity.getL2(),
                chargerStatusEntity.getL3(),
                chargerStatusEntity.getStartTime(),
                chargerStatusEntity.getEnergyConsumption(),
                chargerStatusEntity.getStatusId(),
                powerSharingStatus != null ? powerSharingStatus.intValue() : -1,
                midStatus != null ? midStatus.intValue() : -1,
                userId != null ? userId.longValue() : -1L,
                ocppStatus != null ? ocppStatus.intValue() : -1,
                batteryPercentage != null ? batteryPercentage.intValue() : -1,
                chargingPower != null ? chargingPower.doubleValue() : -1.0,
                greenEnergy != null ? greenEnergy.doubleValue() : 0.0);
    }

    /**
     * Flattens a charger and its optional config, profile and version objects into the cache
     * entity. Absent strings become "", numbers 0 and flags false. The group id, country code,
     * state ISO2 code, both max currents, the currency and the image URL can still be null.
     */
    public final ChargerEntity fromChargerInfoEntity(ChargerInfoEntity charger) {
        ChargerConfigResponse configData = charger.getConfigData();
        CountryEntity chargerCountry = configData != null ? configData.getChargerCountry() : null;
        StateEntity chargerState = configData != null ? configData.getChargerState() : null;
        PrivorioChargeType chargeType = PrivorioChargeType.Companion.get(configData != null ? configData.getChargeType() : null);
        CurrencyEntity energyPriceCurrency = configData != null ? configData.getEnergyPriceCurrency() : null;
        String midSerialNumber = configData != null ? configData.getMidSerialNumber() : null;
        Integer midSafetyMargin = configData != null ? configData.getMidSafetyMargin() : null;
        Integer midSafetyMarginUnit = configData != null ? configData.getMidSafetyMarginUnit() : null;
        ChargerUserProfileEntity userProfile = configData != null ? configData.getUserProfile() : null;
        String userProfileName = userProfile != null ? userProfile.getName() : null;
        Integer wifiSignal = charger.getWifiSignal();
        Integer firmwareVersion = charger.getFirmwareVersion();
        String softwareVersion = charger.getSoftwareVersion();
        ChargerVersionInfoEntity versionInfo = charger.getVersionInfo();
        String softwareCurrentVersion = versionInfo != null ? versionInfo.getCurrentVersion() : null;
        String softwareLatestVersion = versionInfo != null ? versionInfo.getLatestVersion() : null;
        String ocppUrlAddress = configData != null ? configData.getOcppUrlAddress() : null;
        String ocppChargePointIdentity = configData != null ? configData.getOcppChargePointIdentity() : null;
        String ocppPassword = configData != null ? configData.getOcppPassword() : null;
        String ocppSslCertificate = configData != null ? configData.getOcppSslCertificate() : null;
        // The charge type falls back to PRIVATE when the lookup returns null, which covers the
        // case of missing config data. Contract charging counts only when the value is
        // Boolean.TRUE, so null gives false.
        return new ChargerEntity(
                charger.getId(),
                charger.getName(),
                configData != null ? configData.getChargerGroupId() : null,
                chargerCountry != null ? chargerCountry.getCode() : null,
                chargerState != null ? chargerState.getIso2() : null,
                charger.getPartNumber(),
                chargeType != null ? chargeType : PrivorioChargeType.PRIVATE,
                Boolean.TRUE.equals(configData != null ? configData.getContractChargingAvailable() : null),
                PrivorioChargerCurrentPhase.Companion.get(charger.getCurrentMode()),
                configData != null ? Integer.valueOf(configData.getMaxChargingCurrent()) : null,
                configData != null ? Integer.valueOf(configData.getMaxAvailableCurrent()) : null,
                configData != null ? configData.getEnergyPrice() : 0.0F,
                energyPriceCurrency != null ? CurrencyMapper.INSTANCE.toPrivorioCurrency(energyPriceCurrency) : null,
                configData != null && configData.isMultiUser(),
                configData != null && configData.isAutoLockEnabled(),
                configData != null && configData.isAutoLockEnabled() ? configData.getAutoLockTime() : 0,
                configData != null && configData.getMidEnabled() == 1,
                midSerialNumber != null ? midSerialNumber : "",
                midSafetyMargin != null ? midSafetyMargin.intValue() : 0,
                midSafetyMarginUnit != null ? midSafetyMarginUnit.intValue() : 0,
                userProfile != null ? userProfile.getId() : 0L,
                userProfileName != null ? userProfileName : "",
                PrivorioInternetConnectionType.Companion.get(configData != null ? configData.getConnectionType() : null),
                wifiSignal != null ? wifiSignal.intValue() : 0,
                String.valueOf(firmwareVersion != null ? firmwareVersion.intValue() : 0),
                softwareVersion != null ? softwareVersion : "",
                softwareCurrentVersion != null ? softwareCurrentVersion : "",
                softwareLatestVersion != null ? softwareLatestVersion : "",
                versionInfo != null && versionInfo.getUpdateAvailable(),
                charger.getImageUrl(),
                ChargerPlanMapper.INSTANCE.toPrivorioChargerPlan(configData != null ? configData.getPlan() : null),
                "ocpp".equals(configData != null ? configData.getOcppConfigMode() : null),
                ocppUrlAddress != null ? ocppUrlAddress : "",
                ocppChargePointIdentity != null ? ocppChargePointIdentity : "",
                ocppPassword != null ? ocppPassword : "",
                ocppSslCertificate != null ? ocppSslCertificate : "");
    }

    /**
     * Maps a Bluetooth status code to the public state. A code with no matching ChargerStatus
     * gives UNKNOWN rather than an exception. LOCKED folds into READY, and both SCHEDULE_END and
     * CONNECTED_WAITING_SCHEDULE give CONNECTED_WAITING_NEXT_SCHEDULE.
     */
    private PrivorioChargerState parseStateFromBluetooth(int status) {
        BluetoothStatusEntity.ChargerStatus chargerStatus = BluetoothStatusEntity.ChargerStatus.Companion.get(status);
        if (chargerStatus == null) {
            return PrivorioChargerState.UNKNOWN;
        }
        switch (chargerStatus) {
            case READY:
            case LOCKED:
                return PrivorioChargerState.READY;
            case CHARGING:
                return PrivorioChargerState.CHARGING;
            case DISCHARGING:
                return PrivorioChargerState.DISCHARGING;
            case CONNECTED_WAITING_CAR:
                return PrivorioChargerState.CONNECTED_WAITING_CAR_DEMAND;
            case CONNECTED_WAITING_SCHEDULE:
                return PrivorioChargerState.CONNECTED_WAITING_NEXT_SCHEDULE;
            case PAUSED:
                return PrivorioChargerState.CONNECTED_PAUSED;
            case SCHEDULE_END:
                return PrivorioChargerState.CONNECTED_WAITING_NEXT_SCHEDULE;
            case ERROR:
                return PrivorioChargerState.ERROR;
            case CONNECTED_WAITING_CURRENT_ASSIGNATION:
                return PrivorioChargerState.CONNECTED_IN_QUEUE_BY_POWER_SHARING;
            case UNCONFIGURED_POWER_SHARING:
                return PrivorioChargerState.NOT_CONFIGURED_POWER_SHARING;
            case QUEUE_BY_POWER_BOOST:
                return PrivorioChargerState.CONNECTED_IN_QUEUE_BY_POWER_BOOST;
            case CONNECTED_WAITING_ADMIN_AUTH_FOR_MID:
                return PrivorioChargerState.CONNECTED_MID_FAILED;
            case CONNECTED_MID_SAFETY_MARGIN_EXCEEDED:
                return PrivorioChargerState.CONNECTED_MID_SAFETY_MARGIN_EXCEEDED;
            case OCPP_UNAVAILABLE:
                return PrivorioChargerState.UNAVAILABLE_OCPP;
            case OCPP_CHARGE_FINISHING:
                return PrivorioChargerState.CONNECTED_OCPP_CHARGE_FINISH;
            case OCPP_RESERVED:
                return PrivorioChargerState.LOCKED_OCPP_RESERVED;
            case QUEUE_BY_ECO_SMART:
                return PrivorioChargerState.CONNECTED_IN_QUEUE_BY_ECO_SMART;
            case UPDATING:
                return PrivorioChargerState.UPDATING;
            // This branch can only run for a ChargerStatus constant not listed above. It throws
            // instead of returning a state, so any constant added to that enum needs a case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps a cloud status code to the public state. It serves both toPrivorioChargerInfo, through
     * statusId, and cloud StatusEntity values. Each numbered pair such as CHARGING_1 and
     * CHARGING_2 collapses into one state, OFFLINE becomes UNAVAILABLE, and an unrecognised code
     * gives UNKNOWN.
     */
    private PrivorioChargerState parseStateFromCloud(int status) {
        CloudStatusEntity.ChargerStatus chargerStatus = CloudStatusEntity.ChargerStatus.Companion.get(status);
        if (chargerStatus == null) {
            return PrivorioChargerState.UNKNOWN;
        }
        switch (chargerStatus) {
            case OFFLINE:
                return PrivorioChargerState.UNAVAILABLE;
            case CHARGING_1:
            case CHARGING_2:
                return PrivorioChargerState.CHARGING;
            case DISCHARGING_1:
            case DISCHARGING_2:
                return PrivorioChargerState.DISCHARGING;
            case CONNECTED_WAITING_SCHEDULE_1:
            case CONNECTED_WAITING_SCHEDULE_2:
                return PrivorioChargerState.CONNECTED_WAITING_NEXT_SCHEDULE;
            case CONNECTED_PAUSED_BY_USER_1:
            case CONNECTED_PAUSED_BY_USER_2:
                return PrivorioChargerState.CONNECTED_PAUSED;
            case CONNECTED_WAITING_CAR_1:
            case CONNECTED_WAITING_CAR_2:
                return PrivorioChargerState.CONNECTED_WAITING_CAR_DEMAND;
            case CONNECTED_WAITING_CURRENT_ASSIGNATION_1:
            case CONNECTED_WAITING_CURRENT_ASSIGNATION_2:
                return PrivorioChargerState.CONNECTED_IN_QUEUE_BY_POWER_SHARING;
            case CONNECTED_QUEUE_BY_POWER_BOOST_1:
            case CONNECTED_QUEUE_BY_POWER_BOOST_2:
                return PrivorioChargerState.CONNECTED_IN_QUEUE_BY_POWER_BOOST;
            // Waiting to unlock and locked are both reported as READY, the same state as an idle,
            // ready charger.
            case WAITING_TO_UNLOCK:
            case LOCKED:
            case READY:
                return PrivorioChargerState.READY;
            case UNCONFIGURED_POWER_SHARING:
                return PrivorioChargerState.NOT_CONFIGURED_POWER_SHARING;
            case ERROR_1:
            case ERROR_2:
                return PrivorioChargerState.ERROR;
            case CONNECTED_WAITING_ADMIN_AUTH_FOR_MID:
                return PrivorioChargerState.CONNECTED_MID_FAILED;
            case CONNECTED_MID_SAFETY_MARGIN_EXCEEDED:
                return PrivorioChargerState.CONNECTED_MID_SAFETY_MARGIN_EXCEEDED;
            case OCPP_UNAVAILABLE:
                return PrivorioChargerState.UNAVAILABLE_OCPP;
            case OCPP_CHARGE_FINISHING:
                return PrivorioChargerState.CONNECTED_OCPP_CHARGE_FINISH;
            case OCPP_RESERVED:
                return PrivorioChargerState.LOCKED_OCPP_RESERVED;
            case UPDATING:
                return PrivorioChargerState.UPDATING;
            case CONNECTED_QUEUE_BY_ECO_SMART:
                return PrivorioChargerState.CONNECTED_IN_QUEUE_BY_ECO_SMART;
            default:
                // Like the Bluetooth table, this throws for any cloud ChargerStatus constant that
                // has no case above, so a new constant needs a mapping here.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Picks the table by runtime type: only BluetoothStatusEntity uses the Bluetooth codes. Every
     * other StatusEntity, CloudStatusEntity included, is read with the cloud codes, so a new
     * subclass would be read that way too.
     */
    private PrivorioChargerState statusToPrivorioChargerState(StatusEntity statusEntity) {
        return statusEntity instanceof BluetoothStatusEntity
                ? parseStateFromBluetooth(statusEntity.getStatus())
                : parseStateFromCloud(statusEntity.getStatus());
    }

}
