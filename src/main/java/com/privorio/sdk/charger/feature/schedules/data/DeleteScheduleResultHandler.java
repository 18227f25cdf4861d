/*
 * Receives the schedule list fetched for a delete and folds it into one of two handlers that both
 * read this object's fields. The error handler forwards the failure, and the success handler
 * filters out the deleted schedule and writes the rest back. This object holds the data source,
 * callback, charger id and target schedule for them.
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

final class DeleteScheduleResultHandler extends Lambda implements Function1 {

    final SchedulesCloudDataSource dataSource;
    final Function1 response;
    final long chargerId;
    final PrivorioSchedule schedule;

    public Object invoke(Object privorioResult) {
        invoke((PrivorioResult) privorioResult);
        return Unit.INSTANCE;
    }

    public final void invoke(PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioSchedule>> privorioResult) {
        Intrinsics.checkNotNullParameter(privorioResult, "privorioResult");
        // New handlers are built for each result, and both share this instance instead of copying
        // its fields.
        PrivorioResultKt.fold(privorioResult, new DeleteScheduleErrorHandler(this), new DeleteScheduleSuccessHandler(this));
    }

    public DeleteScheduleResultHandler(SchedulesCloudDataSource schedulesCloudDataSource, Function1 function1, long chargerId, PrivorioSchedule privorioSchedule) {
        super(1);
        this.dataSource = schedulesCloudDataSource;
        this.response = function1;
        this.chargerId = chargerId;
        this.schedule = privorioSchedule;
    }
}
