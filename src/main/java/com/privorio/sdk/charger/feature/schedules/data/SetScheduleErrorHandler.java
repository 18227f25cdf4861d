/*
 * Error branch of an add or update: if fetching the current schedules fails, the SdkInternalError
 * is wrapped as a failure and passed to the callback stored on the parent handler, and no write is
 * made.
 */
package com.privorio.sdk.charger.feature.schedules.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SetScheduleErrorHandler extends Lambda implements Function1 {
    final SetScheduleResultHandler parent;

    public Object invoke(Object sdkInternalError) {
        invoke((SdkInternalError) sdkInternalError);
        return Unit.INSTANCE;
    }

    public final void invoke(SdkInternalError it) {
        Intrinsics.checkNotNullParameter(it, "it");
        parent.response.invoke(PrivorioResultKt.failure(it));
    }

    public SetScheduleErrorHandler(SetScheduleResultHandler setScheduleResultHandler) {
        super(1);
        this.parent = setScheduleResultHandler;
    }
}
