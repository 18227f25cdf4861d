package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;

import java.util.Map;

/**
 * Runs the head task of a queue. Both the alarm path (QueueAlarmListener) and the job path
 * (QueueJob) run queued tasks this way.
 */
public interface QueueTask {

    /** Whether the task was done; the backend reply, when there was one. */
    class QueuedOperationResult {
        private final boolean success;
        private final HttpHelper.Response response;

        public QueuedOperationResult(boolean success) {
            this(success, null);
        }

        public QueuedOperationResult(boolean success, HttpHelper.Response response) {
            this.success = success;
            this.response = response;
        }

        public boolean isSuccess() {
            return success;
        }

        public HttpHelper.Response getResponse() {
            return response;
        }
    }

    QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras);

    QueueManger getQueueManger(Context context);

    BackOff getBackoff(Context context);
}
