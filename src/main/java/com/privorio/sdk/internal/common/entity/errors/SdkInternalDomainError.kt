/*
 * Defines the fixed set of domain errors the SDK raises internally. Each is a subtype of a sealed
 * class that passes a numeric code, a text description and an optional payload map up to
 * SdkInternalError. Most entries are singleton objects with no payload, so every use of one shares
 * the same instance and values. The three entries that need per-occurrence detail are classes
 * taking a message string, which toPayloadException wraps into a one-entry map under the
 * PAYLOAD_EXCEPTION key. Codes sit in the 30000 range, grouped by area into blocks, and each code
 * here is distinct.
 */
package com.privorio.sdk.internal.common.entity.errors

/**
 * Because the class is sealed, all its subtypes are listed here, so a when over an instance can
 * cover every case without an else branch; payload defaults to null, which the object entries rely
 * on.
 */
internal sealed class SdkInternalDomainError(
    code: Int,
    description: String,
    payload: Map<String, Any>? = null
) : SdkInternalError(
    code,
    description,
    payload
) {

    /**
     * Common
     */
    object Unknown : SdkInternalDomainError(30001, "Unknown error")

    object ChargerNotConnected : SdkInternalDomainError(30002, "Action requires the device to be connected")

    object ChargerNotPaired : SdkInternalDomainError(30003, "Action requires the device to be paired")

    object ChargerFeatureNotAvailable : SdkInternalDomainError(30004, "The feature is not available")

    object ChargerFeaturePermissionRequired :
        SdkInternalDomainError(30005, "The feature requires a user to have admin privileges for the charger")

    object ChargerFeaturePlanRequired :
        SdkInternalDomainError(30006, "The user doesn't have the required plan to use a feature")

    object ChargerInvalidSchedule :
        SdkInternalDomainError(30007, "Trying to add or update a schedule with invalid values")

    /**
     * Firmware update
     */
    object ChargerFirmwareUpdate : SdkInternalDomainError(30010, "An error occurred during firmware update")

    /**
     * The kernel-file and firmware-file misses get their own codes next to the generic 30010
     * firmware error, so a caller can tell from the code which file was absent.
     */
    object ChargerFirmwareUpdateKernelFileNotFound : SdkInternalDomainError(30011, "Kernel file not found")

    object ChargerFirmwareUpdateFileNotFound : SdkInternalDomainError(30012, "Firmware file not found")

    /**
     * Charger software update
     */
    object ChargerSoftwareUpdate : SdkInternalDomainError(30020, "An error occurred during software update")

    object ChargerSoftwareUpdateOffline :
        SdkInternalDomainError(30021, "Charger is offline and can't update its software")

    object ChargerSoftwareUpdateFileNotFound : SdkInternalDomainError(30022, "Software update file not found")

    /**
     * Public charge
     */
    object PublicChargeAlreadyInUse :
        SdkInternalDomainError(30030, "Charger is already in use with the EV gun connected")

    object PublicChargeSessionAlreadyActive : SdkInternalDomainError(30031, "A public charge session is already active")

    object PublicChargeSessionNotActive : SdkInternalDomainError(30032, "There isn't a public charge session active")

    object PublicChargePaymentRequired :
        SdkInternalDomainError(30033, "A payment is required before start public charge")

    /**
     * Charger operations
     */
    object ChargerUserList : SdkInternalDomainError(30040, "Error sending the list of users to the charger")

    object ChargerStatus : SdkInternalDomainError(30041, "Error receiving the charger status")

    object ChargerSyncSessions : SdkInternalDomainError(30042, "Error synchronizing sessions with the charger")

    object ChargerLockUnlock : SdkInternalDomainError(30043, "Error locking or unlocking the charger")

    object ChargerSetIpConfig : SdkInternalDomainError(30044, "Error setting IP configuration for the charger")

    object ChargerSetProxyConfig : SdkInternalDomainError(30045, "Error setting proxy configuration for the charger")

    object ChargerSetWifiNetwork : SdkInternalDomainError(30046, "Error setting the wifi network for the charger")

    object ChargerEnableDisableWifi : SdkInternalDomainError(30047, "Error enabling/disabling the wifi of the charger")

    object ChargerEnableDisableMobileConnectivity :
        SdkInternalDomainError(30048, "Error enabling/disabling mobile connectivity of the charger")

    object ChargerUnlockMobileSim : SdkInternalDomainError(30049, "Error unlocking the SIM card of the charger")

    object ChargerReboot : SdkInternalDomainError(30050, "Error rebooting the charger")

    object ChargerRestore : SdkInternalDomainError(30051, "Error restoring the charger")

    /**
     * This sits in the operations block although it concerns firmware files, and 30052 differs
     * from 30012, the code for a firmware file that is not found.
     */
    object ChargerFirmwarePendingDownload :
        SdkInternalDomainError(30052, "Firmware files not found. Pending download")

    object ChargerSetDynamicPowerSharingMaxICP :
        SdkInternalDomainError(
            30053,
            "Error trying to set dynamic power sharing, maxIcp must be equal or higher than maxCurrentPerPhase"
        )

    object ChargerSetDynamicPowerSharingNotMaster :
        SdkInternalDomainError(30054, "Error trying to set dynamic power sharing, the charger must be setup as Master")

    object ChargerSetGridCode : SdkInternalDomainError(30055, "Error setting the grid code config of the charger")
    object ChargerSetOcppConfig : SdkInternalDomainError(30056, "Error setting the OCPP config of the charger")
    object ChargerPowerInfusionMaxDischargingCurrent :
        SdkInternalDomainError(
            30057,
            "MaxDischargingCurrent value must always be equal or greater than the maximum current per phase"
        )

    object ChargerBatteryConfigInvalidValues :
        SdkInternalDomainError(
            30058,
            "Max battery percentage value must be greater or equal than zero and greater or equal than the min battery percentage"
        )

    object ChargerSafetyDischargeNotAllowed : SdkInternalDomainError(30059, "Safety Discharge is not allowed")
    object ChargerSaveGridCodeNotAllowed : SdkInternalDomainError(30060, "Modify Grid Code in current charger state is not allowed")

    /**
     * CSME
     */
    object ChargerSetEcoSmart : SdkInternalDomainError(30068, "Error setting the EcoSmart configuration")

    /**
     * Network
     */
    object EmptyResponse : SdkInternalDomainError(30199, "The API/BAPI response is empty")
    /**
     * The network block starts at 30199 and continues at 30201, and no entry here uses 30200.
     */
    object ChargerNeedFirmwareUpdate : SdkInternalDomainError(30201, "Charger needs to be updated")
    object ChargerPairingIsRunning :
        SdkInternalDomainError(30202, "Charger pairing process was already launched and did not finished")

    /**
     * Payload
     */

    companion object {
        // The message of the class entries below is stored in their payload under this key, so
        // readers of that payload look it up with this constant.
        const val PAYLOAD_EXCEPTION = "PAYLOAD_EXCEPTION"
    }

    /**
     * This is a class rather than an object so each instance keeps its own message;
     * FileCannotBeOpened("x") gets code 30203 and payload mapOf(PAYLOAD_EXCEPTION to "x").
     */
    class FileCannotBeOpened(msg: String) :
        SdkInternalDomainError(30203, "The file couldn't be opened", toPayloadException(msg))

    class FileUploadError(msg: String) : SdkInternalDomainError(30204, "The file couldn't be uploaded", toPayloadException(msg))

    /**
     * This follows the same pattern as the file errors, with the failure message carried in
     * payload, whereas the cancelled case at 30206 is an object with a null payload.
     */
    class ChargerHotspotFail(msg:String):  SdkInternalDomainError(30205, "Hotspot connection fail", toPayloadException(msg))
    object ChargerHotspotCancelled : SdkInternalDomainError(30206, "Hotspot connection cancelled")
}

/**
 * Builds a single-entry map, so for msg "timeout" it returns {PAYLOAD_EXCEPTION="timeout"}; being
 * top-level and internal, it can be called from the subtype constructor calls above.
 */
internal fun toPayloadException(msg: String): Map<String, Any> =
    mapOf(Pair(SdkInternalDomainError.PAYLOAD_EXCEPTION, msg))
