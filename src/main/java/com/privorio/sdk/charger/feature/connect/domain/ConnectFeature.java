/*
 * Defines how a charger link is driven and observed: a connected flag and the transport it uses,
 * both readable and settable by callers, a connect that reports through callbacks, a disconnect,
 * and a range check.
 */
package com.privorio.sdk.charger.feature.connect.domain;

import com.privorio.sdk.model.PrivorioConnection;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ConnectFeature {
    boolean isConnected();

    void setConnected(boolean isConnected);

    PrivorioConnection getConnectedBy();

    void setConnectedBy(PrivorioConnection connectedBy);

    void connect(
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onConnect,
            Function0<Unit> onDisconnect);

    void disconnect();

    boolean isInRange();
}
