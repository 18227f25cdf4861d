package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.queue.TasksQueue;

/**
 * The queue of attribute changes waiting to reach the push backend.
 */
public class AttributesTasksQueue extends TasksQueue {

    public AttributesTasksQueue(Context context) {
        super(context, AttributesTasksTable.TABLE_NAME);
    }
}
