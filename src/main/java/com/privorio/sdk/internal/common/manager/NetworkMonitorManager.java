/*
 * Declares the contract for checking connectivity and observing network changes. Results come back
 * through Kotlin function callbacks: hasInternetConnection reports either success or an
 * SdkInternalError, and subscribers receive NetworkConnection values.
 */
package com.privorio.sdk.internal.common.manager;

import com.privorio.sdk.internal.common.entity.NetworkConnection;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface NetworkMonitorManager {
   void hasInternetConnection(Function0<Unit> onSuccess, Function1<? super SdkInternalError, Unit> onError);

   void subscribeToNetworkChanges(Function1<? super NetworkConnection, Unit> onNetworkChange);

   void unsubscribeToNetworkChanges();

   boolean getLatestConnectionState();

   boolean getLastStatusNetwork();

   void start();

   void stop();
}
