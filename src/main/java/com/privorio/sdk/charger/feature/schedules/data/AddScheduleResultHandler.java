/*
 * Turns the Unit result of a schedule write into the PrivorioSchedule result that addSchedule
 * promises. It keeps the caller's callback and the schedule that was written. When the write
 * finishes, it folds the result: an error reaches the callback as a failure, and success reaches
 * it as a success holding that same stored schedule.
 */
package com.privorio.sdk.charger.feature.schedules.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioSchedule;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class AddScheduleResultHandler extends Lambda implements Function1 {

    final Function1 response;
    final PrivorioSchedule schedule;

    /**
     * Untyped Function1 entry point that casts its argument to PrivorioResult, so an argument of
     * any other type throws ClassCastException.
     */
    public Object invoke(Object privorioResult) {
        invoke((PrivorioResult) privorioResult);
        return Unit.INSTANCE;
    }

    public final void invoke(PrivorioResult<? extends SdkInternalError, Unit> result) {
        Intrinsics.checkNotNullParameter(result, "result");
        class AddScheduleErrorHandler extends Lambda implements Function1 {

            public Object invoke(Object error) {
                invoke((SdkInternalError) error);
                return Unit.INSTANCE;
            }

            public final void invoke(SdkInternalError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                response.invoke(PrivorioResultKt.failure(error));
            }

            public AddScheduleErrorHandler() {
                super(1);
            }
        }

        class AddScheduleSuccessHandler extends Lambda implements Function1 {

            public Object invoke(Object unit) {
                invoke((Unit) unit);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The success value is the schedule object given to addSchedule, not anything read
                // from the server reply, which carries only Unit.
                response.invoke(PrivorioResultKt.success(schedule));
            }

            public AddScheduleSuccessHandler() {
                super(1);
            }
        }

        PrivorioResultKt.fold(result, new AddScheduleErrorHandler(), new AddScheduleSuccessHandler());
    }

    public AddScheduleResultHandler(Function1 response, PrivorioSchedule privorioSchedule) {
        super(1);
        this.response = response;
        this.schedule = privorioSchedule;
    }
}
