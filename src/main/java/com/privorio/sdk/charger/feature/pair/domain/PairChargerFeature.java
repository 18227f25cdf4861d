/*
 * Pairs the charger held in the memory data source through the features repository and reports the
 * outcome through caller callbacks. pair sends the charger id and model to the repository, with
 * one callback converting progress errors and another handling the final result. On success over
 * Bluetooth, getSessions checks session availability, synchronizes sessions and records PAIRED or
 * NOT_PAIRED before calling onPaired. pairFromWatch follows a shorter path that only updates
 * memory, and after each pair attempt validateChargerFirmwareExists may schedule a firmware
 * download.
 */
package com.privorio.sdk.charger.feature.pair.domain;

import com.privorio.sdk.charger.feature.sessions.domain.SessionsFeature;
import com.privorio.sdk.internal.PrivorioSdkManager;
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository;
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource;
import com.privorio.sdk.internal.common.util.WorkerManager;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.io.File;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairChargerFeature implements PairFeature {
    
    /**
     * These fields are package-private so the separate callback classes in this package can reach
     * them.
     */
    final FeaturesRepository featuresRepository;
    final MemoryChargerDataSource memoryChargerDataSource;
    final SessionsFeature sessionsFeature;
    
    public PairChargerFeature(FeaturesRepository featuresRepository, MemoryChargerDataSource memoryChargerDataSource, SessionsFeature sessionsFeature) {
        super();
        this.featuresRepository = featuresRepository;
        this.memoryChargerDataSource = memoryChargerDataSource;
        this.sessionsFeature = sessionsFeature;
    }
    
    // The firmware counts as missing unless the charger's firmware folder exists and holds files.
    private final boolean checkFirmwareNotExist(long chargerId) {
        // For charger id 42 this resolves to the 42/firmware folder under the SDK's private files
        // directory.
        File path = new File(PrivorioSdkManager.INSTANCE.getPrivateFilesDirectory(), chargerId + "/firmware");
        // listFiles returns null when the path is not a readable directory, so this check comes
        // before the length is read.
        if (path.isDirectory() && path.listFiles() != null) {
            File[] files = path.listFiles();
            if (files.length != 0) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public void pair(Function0<Unit> onPairing, @NotNull
    Function1<? super PrivorioResult<? extends PrivorioError, Integer>, Unit> onSessionsSyncing, @NotNull
    Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onPaired) {
        // onPairing is passed through as given; progress and completion are wrapped so repository
        // errors reach the caller as PrivorioError.
        featuresRepository.pair(memoryChargerDataSource.getChargerId(), memoryChargerDataSource.getChargerModel(), onPairing,
                new PairChargerFeature$pair$1(onSessionsSyncing),
                new PairChargerFeature$pair$2(this, onPaired, onSessionsSyncing));
    }
    
    /**
     * Called from the pair success path with onPaired as onResponse. Every branch below ends by
     * setting the pair status and then calling onResponse.
     */
    final void getSessions(Function1<? super PrivorioResult<? extends PrivorioError, Integer>, Unit> onSessionsSyncing, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResponse) {
        sessionsFeature.isSessionFeatureAvailable(new PairChargerFeature$getSessions$1(this, onResponse, onSessionsSyncing));
    }
    
    // Pulsar chargers get a firmware download scheduled when no firmware is stored locally.
    final void validateChargerFirmwareExists() {
        if (memoryChargerDataSource.getChargerModel().isChargerAPulsar()) {
            String currentVersion = memoryChargerDataSource.getCurrentVersion();
            if (checkFirmwareNotExist(memoryChargerDataSource.getChargerId())) {
                // The current version is passed for both version arguments.
                WorkerManager.INSTANCE.launchDownloadFirmwareUpdateWorker(memoryChargerDataSource.getChargerId(),
                        currentVersion, currentVersion);
            }
        }
    }
    
    @Override
    public void pairFromWatch(@NotNull
    Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onPaired) {
        // No onPairing or progress callback exists on this path; only the final result is
        // reported.
        featuresRepository.pairFromWatch(memoryChargerDataSource.getChargerId(),
                memoryChargerDataSource.getChargerModel(), new PairChargerFeature$pairFromWatch$1(this, onPaired));
    }
}
