/*
 * Tracks one charger link on top of a features repository, which does the actual connecting and
 * knows which data source is active. connect passes the repository the charger's Bluetooth name,
 * id and model from the in-memory charger store. It also passes two callbacks that bring
 * isConnected and connectedBy in line with the repository before the caller is told. isInRange
 * reads that state first and then falls back to the Bluetooth data source.
 */
package com.privorio.sdk.charger.feature.connect.domain;

import com.privorio.sdk.internal.common.data.BluetoothDataSource;
import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository;
import com.privorio.sdk.internal.common.entity.MemoryChargerDataSource;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.sdk.model.PrivorioConnection;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConnectToChargerFeature implements ConnectFeature {

    private final FeaturesRepository featuresRepository;
    private final MemoryChargerDataSource memoryChargerDataSource;

    private boolean isConnected;
    /**
     * Starts as NONE, matching isConnected's default of false; the public setters can make the two
     * disagree if only one of them is called.
     */
    private PrivorioConnection connectedBy;

    public ConnectToChargerFeature(FeaturesRepository featuresRepository,
            MemoryChargerDataSource memoryChargerDataSource) {
        this.featuresRepository = featuresRepository;
        this.memoryChargerDataSource = memoryChargerDataSource;
        this.connectedBy = PrivorioConnection.NONE;
    }

    /**
     * A null active data source is not a BluetoothDataSource, so this is false when nothing is
     * connected.
     */
    private boolean isConnectedByBluetooth() {
        return featuresRepository.getConnectedDataSource() instanceof BluetoothDataSource;
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    @Override
    public PrivorioConnection getConnectedBy() {
        return connectedBy;
    }

    @Override
    public void setConnectedBy(PrivorioConnection connectedBy) {
        this.connectedBy = connectedBy;
    }

    @Override
    public void connect(
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onConnect,
            Function0<Unit> onDisconnect) {
        // The charger's name, id and model are read from memory on each call, so the next connect
        // picks up any change to the stored charger.
        featuresRepository.connect(
                memoryChargerDataSource.getBluetoothName(),
                memoryChargerDataSource.getChargerId(),
                memoryChargerDataSource.getChargerModel(),
                it -> {
                    // The flag comes from whether the repository now has an active data source,
                    // not from whether the result is a success or an error.
                    setConnected(featuresRepository.getConnectedDataSource() != null);
                    // When no data source is active, connectedBy becomes NONE to match
                    // isConnected being false.
                    setConnectedBy(!isConnected()
                            ? PrivorioConnection.NONE
                            : isConnectedByBluetooth()
                            ? PrivorioConnection.BLUETOOTH
                            : PrivorioConnection.CLOUD);
                    // State is updated before onConnect runs, so a caller reading isConnected or
                    // getConnectedBy inside the callback sees the new values.
                    onConnect.invoke(SdkInternalErrorExtensionKt.toPrivorioErrorResult(it));
                    return Unit.INSTANCE;
                },
                () -> {
                    // On disconnect the link is reset and pairing cleared before the caller hears
                    // of it.
                    setConnected(false);
                    setConnectedBy(PrivorioConnection.NONE);
                    featuresRepository.setNotPaired();
                    onDisconnect.invoke();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void disconnect() {
        // Only asks the repository to disconnect; isConnected and connectedBy are reset by the
        // disconnect callback that connect handed to the repository.
        featuresRepository.disconnect(
                memoryChargerDataSource.getBluetoothName(),
                memoryChargerDataSource.getChargerId());
    }

    @Override
    public boolean isInRange() {
        // An active Bluetooth link already counts as in range; a cloud link does not, and falls
        // through to the Bluetooth data source's own check for this charger id.
        if (isConnected() && getConnectedBy() == PrivorioConnection.BLUETOOTH) {
            return true;
        }
        BluetoothDataSource bluetoothDataSource = featuresRepository.getBluetoothDataSource();
        // With no Bluetooth data source, the charger counts as out of range.
        return bluetoothDataSource != null
                && bluetoothDataSource.isInRange(memoryChargerDataSource.getChargerId());
    }
}
