/*
 * Callback-based contract for reading and changing a charger's schedules; each method reports
 * through a PrivorioResult whose error is an SdkInternalError. Reads yield the schedule list,
 * adding yields the added schedule, and updating or deleting yields only Unit.
 */
package com.privorio.sdk.charger.feature.schedules.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioSchedule;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface SchedulesDataSource {
    void getSchedules(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioSchedule>>, Unit> response);

    void addSchedule(long chargerId, PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioSchedule>, Unit> response);

    void updateSchedule(long chargerId, PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response);

    void deleteSchedule(long chargerId, PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response);
}
