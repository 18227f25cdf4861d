/*
 * Cloud-based connect: instead of opening a link, it checks the charger's status through the API
 * and reports either connected or ChargerNotConnected to onConnect. onDisconnect is never invoked,
 * and disconnect does nothing.
 */
package com.privorio.sdk.charger.feature.connect.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ConnectCloudDataSource implements ConnectDataSource {
    private final PrivorioApi api;

    public ConnectCloudDataSource(@NotNull PrivorioApi api) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
    }

    @Override
    public void connect(@Nullable String bluetoothName, @Nullable Long chargerId, @NotNull final Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> onConnect, @NotNull Function0<Unit> onDisconnect) {
        Intrinsics.checkNotNullParameter(onConnect, "onConnect");
        Intrinsics.checkNotNullParameter(onDisconnect, "onDisconnect");
        // Only a charger id that is neither null nor -1 can be queried; otherwise the call fails
        // at once with ChargerNotConnected, and no payload is set here. bluetoothName is ignored.
        if (chargerId != null && !chargerId.equals(Long.valueOf(-1))) {
            // The callback class decides success from the HTTP result and the status id.
            api.getChargerStatus(chargerId).enqueue(new ConnectCloudDataSource$connect$1(onConnect));
        } else {
            ((Function1) onConnect).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerNotConnected.INSTANCE));
        }
    }

    @Override
    public void disconnect(@Nullable String bluetoothName, @Nullable Long chargerId) {
    }
}
