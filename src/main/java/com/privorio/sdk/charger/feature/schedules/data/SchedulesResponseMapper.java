/*
 * Stateless mapper passed to the API callback in getSchedules. It converts a SchedulesResponse
 * into PrivorioSchedule models by delegating to ScheduleMapper, and one shared INSTANCE serves all
 * calls.
 */
package com.privorio.sdk.charger.feature.schedules.data;

import com.privorio.sdk.internal.api.response.SchedulesResponse;
import com.privorio.sdk.internal.common.mapper.ScheduleMapper;
import com.privorio.sdk.model.PrivorioSchedule;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SchedulesResponseMapper extends Lambda<List<? extends PrivorioSchedule>> implements Function1<SchedulesResponse, List<? extends PrivorioSchedule>> {
    public static final SchedulesResponseMapper INSTANCE = new SchedulesResponseMapper();

    public final List<PrivorioSchedule> invoke(SchedulesResponse schedulesResponse) {
        // A null response throws here, before any mapping is attempted.
        Intrinsics.checkNotNullParameter(schedulesResponse, "schedulesResponse");
        return ScheduleMapper.INSTANCE.toPrivorioSchedules(schedulesResponse);
    }

    public SchedulesResponseMapper() {
        super(1);
    }

}
