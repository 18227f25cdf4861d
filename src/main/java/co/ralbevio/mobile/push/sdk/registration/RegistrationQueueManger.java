package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.queue.TasksQueue;

/**
 * The queue of registration tasks.
 */
public class RegistrationQueueManger extends QueueManger {

    private static TasksQueue registrationQueue;

    public RegistrationQueueManger(Context context) {
        super(context, getRegistrationQueue(context));
    }

    public static synchronized TasksQueue getRegistrationQueue(Context context) {
        if (registrationQueue == null) {
            registrationQueue = new TasksQueue(context, RegistrationTasksTable.TABLE_NAME);
        }
        return registrationQueue;
    }
}
