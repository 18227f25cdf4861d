/*
 * Keeps a charger's schedules on the server through PrivorioApi, which here only reads the whole
 * list or sends a whole list. Reads go through getSchedules with a mapper that turns the response
 * into schedule models. Add, update and delete are read-modify-write: each first fetches the
 * current list, then a handler edits a copy and calls setSchedules to send the full list. If the
 * fetch fails, the error goes to the callback and nothing is sent. Add differs only in wrapping
 * the callback so that success returns the schedule.
 */
package com.privorio.sdk.charger.feature.schedules.data;

import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.api.request.SchedulesRequest;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.mapper.ScheduleMapper;
import com.privorio.sdk.model.PrivorioSchedule;
import com.privorio.sdk.service.callback.ApiServiceCallbackNotNullable;
import com.privorio.wallboxutils.model.PrivorioResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SchedulesCloudDataSource implements SchedulesDataSource {

    private final PrivorioApi api;

    public SchedulesCloudDataSource(PrivorioApi api) {
        Intrinsics.checkNotNullParameter(api, "api");

        this.api = api;
    }

    @Override
    public void getSchedules(long chargerId, Function1<? super PrivorioResult<? extends SdkInternalError, ? extends List<PrivorioSchedule>>, Unit> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        SchedulesResponseMapper schedulesResponseMapper = SchedulesResponseMapper.INSTANCE;
        // The mapper turns the raw SchedulesResponse into PrivorioSchedule models before the
        // callback receives them.
        ApiServiceCallbackNotNullable apiCallback = new ApiServiceCallbackNotNullable(response, schedulesResponseMapper);
        this.api.getSchedules(chargerId).enqueue(apiCallback);
    }

    @Override
    public void addSchedule(long chargerId, PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioSchedule>, Unit> response) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(response, "response");
        // The wrapper turns the Unit from the write into the added schedule, which matches the
        // PrivorioSchedule callback type.
        setSchedule(chargerId, schedule, new AddScheduleResultHandler(response, schedule));
    }

    @Override
    public void updateSchedule(long chargerId, PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(response, "response");
        // Update passes the callback straight through, so success carries Unit; a schedule with an
        // unknown id is appended rather than rejected.
        setSchedule(chargerId, schedule, response);
    }

    /**
     * Fetches the latest list of schedules, replaces the schedule with the same id or appends it,
     * and sends the whole list back.
     */
    private final void setSchedule(long chargerId, PrivorioSchedule schedule, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        SetScheduleResultHandler handler = new SetScheduleResultHandler(this, response, schedule, chargerId);
        getSchedules(chargerId, handler);
    }

    final void setSchedules(long chargerId, List<PrivorioSchedule> schedules, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        EmptyResponseMapper respFun = EmptyResponseMapper.INSTANCE;
        ApiServiceCallbackNotNullable callback = new ApiServiceCallbackNotNullable(response, respFun);
        // Package-private so the handlers can call it. The list is converted into charger schedule
        // entities tied to chargerId and sent as one request holding the full list.
        this.api.sendSchedules(chargerId, new SchedulesRequest(ScheduleMapper.INSTANCE.toChargerScheduleEntities(schedules, chargerId))).enqueue(callback);
    }

    @Override
    public void deleteSchedule(long chargerId, PrivorioSchedule schedule, final Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        Intrinsics.checkNotNullParameter(schedule, "schedule");
        Intrinsics.checkNotNullParameter(response, "response");
        DeleteScheduleResultHandler handler = new DeleteScheduleResultHandler(this, response, chargerId, schedule);
        // The fetched list reaches DeleteScheduleResultHandler, which removes the schedule by id
        // and sends the remainder.
        getSchedules(chargerId, handler);
    }
}
