/*
 * Declares how a charger link is opened, closed and queried, and which data source serves the
 * active link. Both connect operations report back through callbacks rather than return values.
 * The getters expose the cloud source, the Bluetooth source and the currently connected one.
 */
package com.privorio.sdk.charger.connector;

import com.privorio.sdk.internal.common.data.BluetoothDataSource;
import com.privorio.sdk.internal.common.data.CloudDataSource;
import com.privorio.sdk.internal.common.data.FeatureDataSource;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioChargerModel;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ChargerConnectorManager {
    FeatureDataSource getConnectedDataSource();

    CloudDataSource getCloudDataSource();

    BluetoothDataSource getBluetoothDataSource();

    void connectToLastDevice(Function0<Unit> onDisconnected, Function1<? super SdkInternalError, Unit> onError);

    /**
     * The outcome arrives through onResult as an error or Unit. onAlreadyConnected is a separate
     * callback.
     */
    void connect(Long chargerId, String userEmail, PrivorioChargerModel charger, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onResult, Function0<Unit> onAlreadyConnected);

    void disconnect();

    boolean isConnectedByCloud();

    /**
     * chargerId is a boxed Long, so callers may pass null.
     */
    boolean isChargerConnected(Long chargerId);
}
