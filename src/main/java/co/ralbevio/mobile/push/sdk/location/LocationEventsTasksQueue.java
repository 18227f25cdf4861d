package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.queue.TasksQueue;

/**
 * The queue of location event batches waiting to reach the push backend.
 */
public class LocationEventsTasksQueue extends TasksQueue {

    public LocationEventsTasksQueue(Context context) {
        super(context, LocationEventsTasksTable.TABLE_NAME);
    }
}
