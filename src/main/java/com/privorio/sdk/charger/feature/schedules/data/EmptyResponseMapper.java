/*
 * Response mapper that discards the BaseResponse and yields Unit, so a successful schedule write
 * reports no data. It keeps no state, so one shared INSTANCE serves every call.
 */
package com.privorio.sdk.charger.feature.schedules.data;

import com.privorio.sdk.internal.api.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyResponseMapper extends Lambda implements Function1 {
    public static final EmptyResponseMapper INSTANCE = new EmptyResponseMapper();

    public final void invoke(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "<anonymous parameter 0>");
    }

    public Object invoke(Object o) {
        invoke((BaseResponse) o);
        return Unit.INSTANCE;
    }

    public EmptyResponseMapper() {
        super(1);
    }

}
