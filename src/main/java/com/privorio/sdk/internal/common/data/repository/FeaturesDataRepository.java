/*
 * Serves as the FeaturesRepository by forwarding connection work to a ChargerConnectorManager and
 * pairing work to a ChargerPairManager, and keeps no state beyond those two references. The
 * connector manager supplies the Bluetooth, cloud and connected feature data sources. Each pairing
 * call first copies the current connected data source into the pair manager and then starts
 * pairing, so pairing uses whatever connection exists at that moment. Results flow back only
 * through the callbacks passed in.
 */
package com.privorio.sdk.internal.common.data.repository;

import com.privorio.sdk.charger.connector.ChargerConnectorManager;
import com.privorio.sdk.charger.feature.pair.data.entity.PairEntity;
import com.privorio.sdk.charger.feature.pair.domain.PairStatus;
import com.privorio.sdk.charger.pairConnector.ChargerPairManager;
import com.privorio.sdk.internal.common.data.BluetoothDataSource;
import com.privorio.sdk.internal.common.data.CloudDataSource;
import com.privorio.sdk.internal.common.data.FeatureDataSource;
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioChargerModel;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FeaturesDataRepository implements FeaturesRepository {
    private final ChargerConnectorManager chargerConnectorManager;
    private final ChargerPairManager pairConnectorManager;

    /**
     * Both managers are required, and the parameter checks throw at once if either is null rather
     * than failing on first use.
     */
    public FeaturesDataRepository(ChargerConnectorManager chargerConnectorManager, ChargerPairManager pairConnectorManager) {
        Intrinsics.checkNotNullParameter(chargerConnectorManager, "chargerConnectorManager");
        Intrinsics.checkNotNullParameter(pairConnectorManager, "pairConnectorManager");
        this.chargerConnectorManager = chargerConnectorManager;
        this.pairConnectorManager = pairConnectorManager;
    }

    @Override
    public void connect(String chargerAddress, Long chargerId, PrivorioChargerModel chargerModel, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onConnect, Function0<Unit> onDisconnect) {
        Intrinsics.checkNotNullParameter(chargerModel, "chargerModel");
        Intrinsics.checkNotNullParameter(onConnect, "onConnect");
        Intrinsics.checkNotNullParameter(onDisconnect, "onDisconnect");
        this.chargerConnectorManager.connect(chargerId, chargerAddress, chargerModel, onConnect, onDisconnect);
    }

    @Override
    public void disconnect(String chargerAddress, Long chargerId) {
        this.chargerConnectorManager.disconnect();
    }

    @Override
    public BluetoothDataSource getBluetoothDataSource() {
        return this.chargerConnectorManager.getBluetoothDataSource();
    }

    @Override
    public CloudDataSource getCloudDataSource() {
        return this.chargerConnectorManager.getCloudDataSource();
    }

    @Override
    public FeatureDataSource getConnectedDataSource() {
        // Asks the connector manager on every call and caches nothing here.
        return this.chargerConnectorManager.getConnectedDataSource();
    }

    @Override
    public boolean isPairedToCharger() {
        return this.pairConnectorManager.isPairedToCharger();
    }

    @Override
    public void pair(long chargerId, PrivorioChargerModel chargerModel, Function0<Unit> onPairStart, Function1<? super PrivorioResult<? extends SdkInternalError, Integer>, Unit> onSessionsSyncing, Function1<? super PrivorioResult<? extends SdkInternalError, PairEntity>, Unit> onPaired) {
        Intrinsics.checkNotNullParameter(chargerModel, "chargerModel");
        Intrinsics.checkNotNullParameter(onSessionsSyncing, "onSessionsSyncing");
        Intrinsics.checkNotNullParameter(onPaired, "onPaired");
        // Refreshes the pair manager's data source from the connector immediately before pairing,
        // so pairing uses the connection current at this call; pairFromWatch and pairPublicCharge
        // do the same.
        this.pairConnectorManager.setConnectedDataSource(getConnectedDataSource());
        this.pairConnectorManager.pair(chargerId, chargerModel, onPairStart, onSessionsSyncing, onPaired);
    }

    @Override
    public void pairFromWatch(long chargerId, PrivorioChargerModel chargerModel, Function1<? super PrivorioResult<? extends SdkInternalError, PairEntity>, Unit> onPaired) {
        Intrinsics.checkNotNullParameter(chargerModel, "chargerModel");
        Intrinsics.checkNotNullParameter(onPaired, "onPaired");
        this.pairConnectorManager.setConnectedDataSource(getConnectedDataSource());
        this.pairConnectorManager.pairFromWatch(chargerId, chargerModel, onPaired);
    }

    @Override
    public void pairPublicCharge(long chargerId, PrivorioChargerModel chargerModel, Function1<? super PrivorioResult<? extends SdkInternalError, Integer>, Unit> onSessionsSyncing, Function1<? super PrivorioResult<? extends SdkInternalError, PairEntity>, Unit> onPaired) {
        Intrinsics.checkNotNullParameter(chargerModel, "chargerModel");
        Intrinsics.checkNotNullParameter(onSessionsSyncing, "onSessionsSyncing");
        Intrinsics.checkNotNullParameter(onPaired, "onPaired");
        this.pairConnectorManager.setConnectedDataSource(getConnectedDataSource());
        this.pairConnectorManager.pairPublicCharge(chargerId, chargerModel, onSessionsSyncing, onPaired);
    }

    @Override
    public void setNotPaired() {
        this.pairConnectorManager.setNotPaired();
    }

    @Override
    public void updatePairStatus(PairStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // The check throws on a null status before the pair manager sees it.
        this.pairConnectorManager.updatePairStatus(status);
    }
}
