/*
 * Merges the schedule being saved into the list just fetched from the server and sends the result
 * through setSchedules with the caller's callback. If the schedule's id already exists, the first
 * entry with that id is replaced in place; otherwise the schedule is appended at the end.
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

final class SetScheduleSuccessHandler extends Lambda implements Function1 {

    final SetScheduleResultHandler parent;

    public Object invoke(Object list) {
        invoke((List) list);
        return Unit.INSTANCE;
    }

    public final void invoke(List<PrivorioSchedule> schedules) {
        Intrinsics.checkNotNullParameter(schedules, "schedules");
        // Works on a copy so the list received from the fetch is never modified, even if it is
        // read-only.
        List schedulesCopy = new ArrayList();
        schedulesCopy.addAll((Collection) schedules);
        Iterator iterator = schedulesCopy.iterator();

        // Look for a schedule with the same id among the ones from the server
        Object found;
        while (true) {
            if (iterator.hasNext()) {
                found = iterator.next();
                if (((PrivorioSchedule) found).getId() != parent.schedule.getId()) {
                    continue;
                }
            } else {
                found = null;
            }
            break;
        }

        // At this point found holds the first schedule with the same id, or null when the loop ran
        // out.
        PrivorioSchedule scheduleFromServer = (PrivorioSchedule) found;
        if (scheduleFromServer != null) {
            // Rescans the same copy for the position of that first match, so index stays -1 only
            // if nothing matched; e.g. ids [4, 7, 9] saving 7 give index 1 and [4, new, 9]. Later
            // entries with the same id are left as they are.
            int index = 0;
            Iterator indexIterator = schedulesCopy.iterator();

            while (true) {
                if (indexIterator.hasNext()) {
                    if (((PrivorioSchedule) indexIterator.next()).getId() != parent.schedule.getId()) {
                        index++;
                        continue;
                    }
                } else {
                    index = -1;
                }
                break;
            }

            boolean scheduleFound = index != -1;
            if (scheduleFound) {
                schedulesCopy.set(index, parent.schedule);
            }
        } else {
            // No match: ids [4, 9] saving 7 send [4, 9, 7], and an empty fetched list sends just
            // the new schedule.
            schedulesCopy.add(parent.schedule);
        }

        SchedulesCloudDataSource schedulesCloudDataSource = parent.dataSource;
        long chargerId = parent.chargerId;
        List schedulesClone = schedulesCopy;
        schedulesCloudDataSource.setSchedules(chargerId, schedulesClone, (Function1) parent.response);
    }

    public SetScheduleSuccessHandler(SetScheduleResultHandler setScheduleResultHandler) {
        super(1);
        this.parent = setScheduleResultHandler;
    }
}
