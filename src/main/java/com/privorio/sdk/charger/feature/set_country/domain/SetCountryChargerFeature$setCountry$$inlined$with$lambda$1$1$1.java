/*
 * Completion callback for the cloud set-country request. On success it records the new country and
 * state codes in the feature's in-memory charger data, then passes the converted result to the
 * caller's onResult. It reads the codes, the feature and onResult through the two enclosing
 * function objects it is linked to.
 */
package com.privorio.sdk.charger.feature.set_country.domain;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetCountryChargerFeature$setCountry$$inlined$with$lambda$1$1$1 extends Lambda implements Function1 {
    /**
     * Link to the request-sending function; that function's own this$0 holds the captured codes,
     * feature and onResult.
     */
    final SetCountryChargerFeature$setCountry$$inlined$with$lambda$1$1 this$0;

    public SetCountryChargerFeature$setCountry$$inlined$with$lambda$1$1$1(SetCountryChargerFeature$setCountry$$inlined$with$lambda$1$1 o) {
        super(1);
        this.this$0 = o;
    }

    @Override
    public Object invoke(Object o) {
        invoke((PrivorioResult) o);
        return Unit.INSTANCE;
    }

    public final void invoke(PrivorioResult<? extends SdkInternalError, Unit> privorioResult) {
        Intrinsics.checkNotNullParameter(privorioResult, "privorioResult");
        // Memory is updated before onResult runs, so code reacting to a success already sees the
        // new codes. A failure leaves memory unchanged.
        if (privorioResult.isSuccess()) {
            SetCountryChargerFeature$setCountry$$inlined$with$lambda$1 o = this.this$0.this$0;
            o.$feature.updateChargerPropertiesInMemory(o.$countryCode, o.$stateCode);
        }
        // Runs for both success and failure, converting the SdkInternalError side into a
        // PrivorioError.
        this.this$0.this$0.$onResult.invoke(SdkInternalErrorExtensionKt.toPrivorioErrorResult(privorioResult));
    }
}
