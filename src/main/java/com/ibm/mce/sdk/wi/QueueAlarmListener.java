/*
 * Base for wakeful listeners that process a queue and report a result. On success, the queue
 * manager processes the queue again. On failure, a 429 response's Retry-After header becomes a
 * backoff override, a 404 response resets app state, and the queue manager handles the failure.
 * scheduleAlarms does nothing, and the maximum alarm age follows the subclass's backoff interval.
 */
package com.ibm.mce.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.Map;

import unnamed.AppStateHandler;
import unnamed.BackoffPolicy;
import unnamed.Logger;
import unnamed.QueueManager;
import unnamed.ResponseUtils.ServerResponse;

public abstract class QueueAlarmListener extends WakefulAlarmListener {

    /**
     * Pairs a success flag with an optional server response. Both fields are public and can be
     * changed after construction.
     */
    public static class QueueResult {
        public boolean success;
        public ServerResponse response;

        public QueueResult(boolean success) {
            this(success, null);
        }

        public QueueResult(boolean success, ServerResponse response) {
            this.success = success;
            this.response = response;
        }

        /**
         * 
         * @return server response if applicable. Otherwise return {@code null}
         */
        public ServerResponse getResponse() {
            return response;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor Inc. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";  //$NON-NLS-1$

    public QueueAlarmListener(String className) {
        super(className);
    }

    /**
     * Sets the context returned by {@link #getApplicationContext()} instead of the service's own
     * application context.
     * 
     * @param context
     */
    public void setContext(Context context) {
        // Because WakefulAlarmListener.doWakefulWork passes getApplicationContext() to
        // onWakefulTrigger, setting this changes the context the queue trigger receives.
        this.context = context;
    }

    public Context context;

    @Override
    public Context getApplicationContext() {
        // A null field falls back to the service's own application context.
        if (context != null) {
            return context;
        }
        return super.getApplicationContext();
    }

    public void cancelBackOff(Context context) {
        Logger.verbose("QueueAlarmListener", "Cancel backoff of  " + this.getClass());//$NON-NLS-1$ //$NON-NLS-2$
        // reset and increase change the state of whatever BackoffPolicy the subclass returns for
        // this context.
        getBackoff(context).reset();
    }

    public void increaseBackOff(Context context) {
        Logger.verbose("QueueAlarmListener", "Increase backoff of " + this.getClass()); //$NON-NLS-1$ //$NON-NLS-2$
        getBackoff(context).increase();
    }

    /**
     * Called when the queue alarm is triggered.
     * 
     * @param context
     * @param extra
     * @return the result of processing the queue
     */
    public abstract QueueResult onQueueTrigger(Context context, Map<String, String> extra);

    public abstract QueueManager getQueueManger(Context context);

    public abstract BackoffPolicy getBackoff(Context context);

    @Override
    public abstract Class getJobClass(Context context);

    @Override
    public void onWakefulTrigger(Context context, Map<String, String> extra) {
        // Subclasses must return a non-null result. A null one throws here, and the exception is
        // caught and logged by the wakeful service.
        QueueResult result = onQueueTrigger(context, extra);
        ServerResponse response = result.getResponse();
        Logger.info("QueueAlarmListener", "Checking response for " + this.getClass() //$NON-NLS-1$ //$NON-NLS-2$
                + ": " + (response != null ? response.getCode() : "NULL")); //$NON-NLS-1$//$NON-NLS-2$
        if (result.isSuccess()) {
            // Only a successful result lets the queue manager continue processing.
            getQueueManger(context).processQueue();
        } else {
            // Example: a header of "120" calls setBackoffOverride with 120. A non-numeric value
            // throws while parsing, that error is swallowed, and no override is set.
            if (response != null && response.getCode() == 429) {
                String backoff = response.getHeader("Retry-After"); //$NON-NLS-1$
                Logger.info("QueueAlarmListener", "Received backoff: " + backoff); //$NON-NLS-1$ //$NON-NLS-2$
                if (backoff != null) {
                    try {
                        setBackoffOverride(context, Long.parseLong(backoff));
                    } catch (Exception e) {
                        // ignore a backoff value that cannot be parsed
                    }
                }
            } else if (response != null && response.getCode() == 404) {
                // A 404 resets app state, and the failure is still passed to handleFailure below.
                AppStateHandler.resetState(context);
            }

            Logger.info(
                    "QueueAlarmListener", response != null ? "Operation failed on server: response {" + "code = " //$NON-NLS-1$ //$NON-NLS-2$
                            + response.getCode() + ", status message = " //$NON-NLS-1$ //$NON-NLS-2$
                            + response.getStatusMessage() + " & message = " //$NON-NLS-1$ //$NON-NLS-2$
                            + response.getMessage() + "}" //$NON-NLS-1$ //$NON-NLS-2$
                    : "Operation failed on server: response NULL"); //$NON-NLS-1$
            // Called for every failed result, including after a 429 or 404 has been handled.
            getQueueManger(context).handleFailure();
        }
    }

    public void setBackoffOverride(Context context, long override) {
        getBackoff(context).setOverride(override);
    }

    @Override
    public long getMaxAge(Context context) {
        // The maximum age tracks the current backoff interval, so it changes as the backoff
        // increases or resets.
        return getSchedulingInterval(context);
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager am, PendingIntent pi, boolean wakeup) {
        // do nothing here.
    }

    /**
     * Returns the scheduling interval in milliseconds.
     * 
     * @param context
     */
    public long getSchedulingInterval(Context context) {
        // The interval is whatever the subclass's BackoffPolicy reports for this context.
        return getBackoff(context).getInterval();
    }
}
