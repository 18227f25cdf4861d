/*
 * Schedules background jobs through Android WorkManager that send charger settings and versions
 * and that check for or download updates. Every launch method follows the same path: a constraint
 * requiring a connected network, an input Data bundle with chargerId plus keys specific to the
 * method, a one-time request for the matching worker class, and enqueueing as unique work under a
 * name. Ten methods use ExistingWorkPolicy.KEEP, so a call made while work of the same name is
 * pending or running is dropped. The power infusion, gesture and eco-smart methods use REPLACE, so
 * the latest call cancels the earlier job and wins.
 */
package com.privorio.sdk.internal.common.util;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.privorio.sdk.internal.common.mapper.GestureConfigMapper;
import com.privorio.sdk.internal.common.worker.CheckSoftwareUpdateWorker;
import com.privorio.sdk.internal.common.worker.DownloadSoftwareUpdateWorker;
import com.privorio.sdk.internal.worker.DownloadFirmwareUpdateWorker;
import com.privorio.sdk.internal.worker.SendAutoLockConfigWorker;
import com.privorio.sdk.internal.worker.SendBatteryConfigWorker;
import com.privorio.sdk.internal.worker.SendChargerVersionWorker;
import com.privorio.sdk.internal.worker.SendEcoSmartConfigWorker;
import com.privorio.sdk.internal.worker.SendGestureConfigurationWorker;
import com.privorio.sdk.internal.worker.SendMidConfigWorker;
import com.privorio.sdk.internal.worker.SendOcppConfigWorker;
import com.privorio.sdk.internal.worker.SendPowerInfusionConfigWorker;
import com.privorio.sdk.internal.worker.SendSchedulesWorker;
import com.privorio.sdk.internal.worker.SendSessionsWorker;
import com.privorio.sdk.model.PrivorioBatteryConfig;
import com.privorio.sdk.model.PrivorioEcoSmart;
import com.privorio.sdk.model.PrivorioGestureConfig;
import com.privorio.sdk.model.PrivorioPowerInfusion;

public final class WorkerManager {
    /**
     * The class has no fields besides this instance, so its methods can be called from any caller
     * without setup order, apart from WorkManager initialization.
     */
    public static final WorkerManager INSTANCE = new WorkerManager();

    private WorkerManager() {
    }

    /**
     * The unique name is fixed rather than per charger. Under KEEP, a second call for any charger
     * made while the first job is queued or running is ignored, along with its chargerId.
     */
    public final void launchSendSchedulesWorker(long chargerId) {
        // The job waits until a network connection exists, and WorkManager keeps it queued across
        // process restarts until then.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SendSchedulesWorker.class).setConstraints(constraints).setInputData(inputData).build();
        // The builder already produces a OneTimeWorkRequest. It is held as a WorkRequest and cast
        // back because beginUniqueWork accepts only one-time requests.
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        // getInstance() without a Context works only after WorkManager has been initialized;
        // otherwise it throws IllegalStateException.
        WorkManager.getInstance().beginUniqueWork("SendSchedulesWorker", ExistingWorkPolicy.KEEP, work).enqueue();
    }

    /**
     * This uses the same pattern as the schedules job under its own unique name, so schedule and
     * session jobs never block each other.
     */
    public final void launchSendSessionsWorker(long chargerId) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SendSessionsWorker.class).setConstraints(constraints).setInputData(inputData).build();
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        WorkManager.getInstance().beginUniqueWork("SendSessionsWorker", ExistingWorkPolicy.KEEP, work).enqueue();
    }

    public final void launchSendOcppConfigWorker(long chargerId) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SendOcppConfigWorker.class).setConstraints(constraints).setInputData(inputData).build();
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        WorkManager.getInstance().beginUniqueWork("SendOcppConfigWorker", ExistingWorkPolicy.KEEP, work).enqueue();
    }

    public final void launchSendMidConfigWorker(long chargerId) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SendMidConfigWorker.class).setConstraints(constraints).setInputData(inputData).build();
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        // The unique name spells MID in capitals, unlike the worker class. Uniqueness matches the
        // exact string, so any lookup or cancel by name must use this spelling.
        WorkManager.getInstance().beginUniqueWork("SendMIDConfigWorker", ExistingWorkPolicy.KEEP, work).enqueue();
    }

    public final void launchSendAutoLockWorker(long chargerId) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SendAutoLockConfigWorker.class).setConstraints(constraints).setInputData(inputData).build();
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        WorkManager.getInstance().beginUniqueWork("SendAutoLockConfigWorker", ExistingWorkPolicy.KEEP, work).enqueue();
    }

    public final void launchDownloadFirmwareUpdateWorker(long chargerId, String newFirmwareVersion, String currentFirmwareVersion) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // Both version strings travel with the job next to the charger id.
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).putString("newFirmwareVersion", newFirmwareVersion).putString("currentFirmwareVersion", currentFirmwareVersion).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(DownloadFirmwareUpdateWorker.class).setConstraints(constraints).setInputData(inputData).build();
        // Example: chargerId 42 with newFirmwareVersion "2.1.0" gives the name "42_2.1.0". A
        // repeat call for that pair while the job is pending is dropped by KEEP, while another
        // version or charger gets its own job and can run in parallel.
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        // One unique download per charger and target firmware version
        WorkManager.getInstance().beginUniqueWork(chargerId + "_" + newFirmwareVersion, ExistingWorkPolicy.KEEP, work).enqueue();
    }

    public final void launchSendChargerVersionWorker(long chargerId, String firmwareVersion, String softwareVersion, String dbVersion) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // All three version strings go into one job. Under the fixed name and KEEP, a newer set
        // reported while an earlier job is pending is discarded.
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).putString("firmwareVersion", firmwareVersion).putString("softwareVersion", softwareVersion).putString("dbVersion", dbVersion).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SendChargerVersionWorker.class).setConstraints(constraints).setInputData(inputData).build();
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        WorkManager.getInstance().beginUniqueWork("SendChargerVersionWorker", ExistingWorkPolicy.KEEP, work).enqueue();
    }

    public final void launchCheckSoftwareUpdateWorker(long chargerId, String chargerModelName) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // The model name is stored under the key "chargerModel", not "chargerModelName".
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).putString("chargerModel", chargerModelName).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(CheckSoftwareUpdateWorker.class).setConstraints(constraints).setInputData(inputData).build();
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        WorkManager.getInstance().beginUniqueWork("CheckSoftwareUpdateWorker", ExistingWorkPolicy.KEEP, work).enqueue();
    }

    public final void launchDownloadSoftwareUpdateWorker(long chargerId, String chargerModelName, String newVersion, String currentVersion) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).putString("chargerModel", chargerModelName).putString("newSoftwareVersion", newVersion).putString("currentSoftwareVersion", currentVersion).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(DownloadSoftwareUpdateWorker.class).setConstraints(constraints).setInputData(inputData).build();
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        // Unlike the firmware download, this unique name ignores charger and version, so only one
        // software download job can exist at a time.
        WorkManager.getInstance().beginUniqueWork("DownloadSoftwareUpdateWorker", ExistingWorkPolicy.KEEP, work).enqueue();
    }

    public final void launchSendBatteryConfigWorker(long chargerId, PrivorioBatteryConfig batteryConfig) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // Only the two percentages are copied out of the config, because Data holds only
        // primitives, strings and arrays of them, not arbitrary objects.
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).putInt("maxBatteryPercentage", batteryConfig.getMaxBatteryPercentage()).putInt("minBatteryPercentage", batteryConfig.getMinBatteryPercentage()).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SendBatteryConfigWorker.class).setConstraints(constraints).setInputData(inputData).build();
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        WorkManager.getInstance().beginUniqueWork("SendBatteryConfigWorker", ExistingWorkPolicy.KEEP, work).enqueue();
    }

    public final void launchSendPowerInfusionConfigWorker(long chargerId, PrivorioPowerInfusion privorioPowerInfusion) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Boolean safetyDischargeEnabled = privorioPowerInfusion.getSafetyDischargeEnabled();
        // A null safetyDischargeEnabled is written as false, so unset and disabled produce the
        // same input, and the key is always present.
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).putInt("powerInfusionInstallationMax", privorioPowerInfusion.getInstallationMaxCurrent()).putBoolean("powerInfusionEnabled", privorioPowerInfusion.getPowerInfusionEnabled()).putBoolean("powerInfusionSafetyDischargeEnabled", safetyDischargeEnabled != null ? safetyDischargeEnabled.booleanValue() : false).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SendPowerInfusionConfigWorker.class).setConstraints(constraints).setInputData(inputData).build();
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        // REPLACE cancels any pending or running job of this name before enqueuing this one, so
        // the newest configuration is the one that gets sent.
        WorkManager.getInstance().beginUniqueWork("SendPowerInfusionConfigWorker", ExistingWorkPolicy.REPLACE, work).enqueue();
    }

    public final void launchSendGestureConfigurationWorker(long chargerId, PrivorioGestureConfig gestureConfig) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // GestureConfigMapper turns the whole gesture configuration into one int, which is stored
        // under "gesture_status".
        Data inputData = new Data.Builder().putLong("chargerId", chargerId).putInt("gesture_status", GestureConfigMapper.INSTANCE.toDecimal(gestureConfig)).build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SendGestureConfigurationWorker.class).setConstraints(constraints).setInputData(inputData).build();
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        WorkManager.getInstance().beginUniqueWork("SendGestureConfigurationWorker", ExistingWorkPolicy.REPLACE, work).enqueue();
    }

    public final void launchSendEcoSmartConfigWorker(long chargerId, PrivorioEcoSmart privorioEcoSmart) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // The mode is stored as its enum constant name, so renaming a constant changes the string
        // the job carries.
        Data.Builder dataBuilder = new Data.Builder().putLong("chargerId", chargerId).putBoolean("enabled", privorioEcoSmart.getEnabled()).putString("mode", privorioEcoSmart.getMode().name());
        // The percentage is only sent when one is set
        Number percentage = privorioEcoSmart.getPercentage();
        if (percentage != null) {
            // intValue() drops any fraction; for example, a percentage of 12.7 is sent as 12.
            dataBuilder.putInt("percentage", percentage.intValue());
        }
        Data inputData = dataBuilder.build();
        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SendEcoSmartConfigWorker.class).setConstraints(constraints).setInputData(inputData).build();
        OneTimeWorkRequest work = (OneTimeWorkRequest) workRequest;
        WorkManager.getInstance().beginUniqueWork("SendEcoSmartConfigWorker", ExistingWorkPolicy.REPLACE, work).enqueue();
    }
}
