/*
 * Receives the schedule list fetched before an add or update and folds it into one of two
 * handlers. The error handler forwards the failure, and the success handler merges the stored
 * schedule into the list and writes it back. Both read the data source, callback, schedule and
 * charger id kept here.
 */
package com.privorio.sdk.charger.feature.schedules.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioSchedule;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SetScheduleResultHandler extends Lambda implements Function1 {
    final SchedulesCloudDataSource dataSource;
    final Function1 response;
    final PrivorioSchedule schedule;
    final long chargerId;

    /**
     * Untyped entry point used when this object is passed as a plain Function1; it casts its
     * argument to PrivorioResult.
     */
    public Object invoke(Object privorioResult) {
        invoke((PrivorioResult) privorioResult);
        return Unit.INSTANCE;
    }

    public final void invoke(PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioSchedule>> privorioResult) {
        Intrinsics.checkNotNullParameter(privorioResult, "privorioResult");
        PrivorioResultKt.fold(privorioResult, new SetScheduleErrorHandler(this), new SetScheduleSuccessHandler(this));
    }

    public SetScheduleResultHandler(SchedulesCloudDataSource schedulesCloudDataSource, Function1 function1, PrivorioSchedule privorioSchedule, long chargerId) {
        super(1);
        this.dataSource = schedulesCloudDataSource;
        this.response = function1;
        this.schedule = privorioSchedule;
        this.chargerId = chargerId;
    }
}
