/*
 * Success branch used when folding a connection result: the connected device is ignored and the
 * stored response callback receives a success carrying Unit, so callers learn only that the
 * connection worked.
 */
package com.privorio.sdk.charger.feature.connect.data;

import com.privorio.bluetooth.external.model.PrivorioBTDevice;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ConnectBluetoothDataSource$mapPrivorioResultFromPrivorioDevice$2 extends Lambda implements Function1 {
    final Function1 response;

    public ConnectBluetoothDataSource$mapPrivorioResultFromPrivorioDevice$2(Function1 function1) {
        super(1);
        this.response = function1;
    }

    @Override
    public Object invoke(Object o) {
        invoke((PrivorioBTDevice) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull PrivorioBTDevice it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The device is only null-checked; it is not forwarded.
        response.invoke(PrivorioResultKt.success(Unit.INSTANCE));
    }
}
