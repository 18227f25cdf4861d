package com.privorio.sdk.internal.bapi.request

import com.privorio.sdk.internal.bapi.BluetoothCommand
import com.privorio.sdk.internal.bapi.request.entity.DynamicGridCodeRegulationEntity
import com.privorio.sdk.internal.bapi.request.entity.GetDischargeSessionEntity
import com.privorio.sdk.internal.bapi.request.entity.RegulationEntity

// The read requests: the method alone, or the method and what to read.

class GetLockStatusRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_LOCK_STATUS.value)

class GetAutoLockRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_AUTO_LOCK.value)

class GetBatteryConfigRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_BATTERY_CONFIG.value)

class GetDischargeSessionRequest(entity: GetDischargeSessionEntity) :
    BaseBluetoothRequest<GetDischargeSessionEntity>(BluetoothCommand.GET_DISCHARGE_SESSION.value, entity)

class GetDynamicGridCodeStatusRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_DYNAMIC_GRID_CODE_STATUS.value)

class GetDynamicGridCodeRegulationsRequest(entity: DynamicGridCodeRegulationEntity) :
    BaseBluetoothRequest<DynamicGridCodeRegulationEntity>(BluetoothCommand.GET_DYNAMIC_GRID_CODE_REGULATIONS.value, entity)

internal class GetDynamicGridCodeFeaturesRequest(entity: RegulationEntity) :
    BaseBluetoothRequest<RegulationEntity>(BluetoothCommand.GET_DYNAMIC_GRID_CODE_FEATURES.value, entity)

class GetDynamicGridCodeAlertSizeRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_DYNAMIC_GRID_CODE_ALERT_SIZE.value)

class GetDynamicGridCodeAlertRequest(index: Int) :
    BaseBluetoothRequest<Int>(BluetoothCommand.GET_DYNAMIC_GRID_CODE_ALERT.value, index)

class GetDynamicGridCodeLogSizeRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_DYNAMIC_GRID_CODE_LOG_SIZE.value)

class GetDynamicGridCodeLogRequest(index: Int) :
    BaseBluetoothRequest<Int>(BluetoothCommand.GET_DYNAMIC_GRID_CODE_LOG.value, index)

class GetDynamicGridCodeLogDetailRequest(logId: Int) :
    BaseBluetoothRequest<Int>(BluetoothCommand.GET_DYNAMIC_GRID_CODE_LOG_DETAIL.value, logId)

class GetDynamicPowerSharingRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_DYNAMIC_POWER_SHARING.value)

class GetEcoSmartRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_ECO_SMART.value)

class GetGestureConfigurationRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_GESTURE_CONFIGURATION.value)

class GetGridCodeRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_GRID_CODE.value)

class GetGroundingStatusRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_GROUNDING_STATUS.value)

class GetHotspotUpdateStatusRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_HOTSPOT_UPDATE_STATUS.value)

class GetIpModeRequest(type: String) : BaseBluetoothRequest<String>(BluetoothCommand.GET_IP_MODE.value, type)

class GetMacAddressesRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_MAC_ADDRESSES.value)

class GetMidConfigRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_MID_CONFIG.value)

class GetMobileConnectivityRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_MOBILE_CONNECTIVITY.value)

class GetNetworksStatusRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_NETWORKS_STATUS.value)

class GetOcppConfigRequest : BaseBluetoothRequest<String>(BluetoothCommand.GET_OCPP_CONFIG.value)
