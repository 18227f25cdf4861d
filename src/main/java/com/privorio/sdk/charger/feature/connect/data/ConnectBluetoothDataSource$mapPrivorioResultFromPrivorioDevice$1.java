/*
 * Failure branch used when folding a connection result. It attaches a trace of the error to the
 * error itself under the key "Response", then passes that error to the stored response callback as
 * a failure result.
 */
package com.privorio.sdk.charger.feature.connect.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.tracking.TrackingHelperKt;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;
import kotlin.Unit;

final class ConnectBluetoothDataSource$mapPrivorioResultFromPrivorioDevice$1 extends Lambda implements Function1 {
    /**
     * Callback that receives the failure; set once by the constructor.
     */
    final Function1 response;

    public ConnectBluetoothDataSource$mapPrivorioResultFromPrivorioDevice$1(Function1 function1) {
        super(1);
        this.response = function1;
    }

    @Override
    public Object invoke(Object o) {
        invoke((SdkInternalError) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull SdkInternalError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Pair[] pairArr = new Pair[1];
        Function1 function1 = this.response;
        pairArr[0] = new Pair<>("Response", TrackingHelperKt.buildResponseTrace(error));
        // The payload is set before the callback runs, so the receiver already sees the trace.
        error.setPayload(MapsKt.mapOf(pairArr));
        function1.invoke(PrivorioResultKt.failure(error));
    }
}
