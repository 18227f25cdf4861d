/*
 * Builds the schedule list that remains after a delete and sends it through setSchedules with the
 * original callback, so the caller sees the outcome of that write.
 */
package com.privorio.sdk.charger.feature.schedules.data;

import com.privorio.sdk.model.PrivorioSchedule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DeleteScheduleSuccessHandler extends Lambda implements Function1 {

    final DeleteScheduleResultHandler parent;

    public Object invoke(Object list) {
        invoke((List) list);
        return Unit.INSTANCE;
    }

    public final void invoke(List<PrivorioSchedule> schedules) {
        Intrinsics.checkNotNullParameter(schedules, "schedules");
        SchedulesCloudDataSource schedulesCloudDataSource = parent.dataSource;
        long chargerId = parent.chargerId;
        Iterable list = (Iterable) schedules;
        Collection remaining = (Collection) (new ArrayList());
        Iterator iterator = list.iterator();

        // Keep every schedule except the one being deleted
        while (true) {
            PrivorioSchedule element;
            do {
                if (!iterator.hasNext()) {
                    // Reached when iteration ends: an id that matches nothing sends the full list
                    // unchanged, and an empty fetched list sends an empty one.
                    schedulesCloudDataSource.setSchedules(chargerId, (List) remaining, parent.response);
                    return;
                }
                element = (PrivorioSchedule) iterator.next();
            } while (element.getId() == parent.schedule.getId());
            remaining.add(element);
        }
    }

    public DeleteScheduleSuccessHandler(DeleteScheduleResultHandler deleteScheduleResultHandler) {
        super(1);
        this.parent = deleteScheduleResultHandler;
    }

}
