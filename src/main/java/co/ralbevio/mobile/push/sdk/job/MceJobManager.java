/*
 * Static entry points that schedule, cancel, back off and restart SDK jobs while keeping
 * MceJobRegistry in step with MceJobService. Each call first gets the registry singleton, and if
 * it cannot be loaded the call only logs an error. Scheduling writes one registry entry per job
 * class name with a fresh random id and a scheduled time, then passes the same id to
 * MceJobService. A class that already has an entry is not scheduled again. validateJobs later
 * finds entries whose scheduled time has passed and restarts them under a new id, and the registry
 * records the old id as cleared.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;
import android.text.format.DateUtils;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * can be used to schedule new jobs, cancel existing jobs, increase a job's backoff and restart
 * expired jobs.
 *
 */
public class MceJobManager implements SdkTags {

    private static final String TAG = "MceJobManager";

    /**
     * Grace period added to every recorded scheduled time: 2 minutes, or 120000 ms. An entry
     * counts as expired only once this much time has passed beyond its intended start. restart
     * uses it too, so a restarted job that is still registered after 2 minutes can be found
     * expired again by validateJobs.
     */
    private static final long EXPIRE_DELAY = 2 * DateUtils.MINUTE_IN_MILLIS;


    /**
     * Removes the class's entry. The registry also records the removed id as cleared, so
     * isDuplicate reports it afterwards.
     */
    public static void cancel(Context context, Class<? extends MceSdkJob> aClass) {
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry != null) {
            registry.clearEntry(context, aClass.getName());
        } else {
            Logger.e(TAG, "Fatal error: job registry was not loaded", "Task");
        }
    }

    /**
     * Moves the class's entry one step along its backoff plan, stopping at the last step. A class
     * with no entry only logs a failure inside the registry.
     */
    public static void increaseBackoff(Context context, Class<? extends MceSdkJob> aClass) {
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry != null) {
            registry.increaseBackoff(context, aClass.getName());
        } else {
            Logger.e(TAG, "Fatal error: job registry was not loaded", "Task");
        }
    }

    public static void restart(Context context, Class<? extends MceSdkJob> aClass, Object parameters) {
        Logger.d(TAG, "Restarting job " + aClass + " with parameters " + parameters, "Task");

        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry == null) {
            Logger.e(TAG, "Fatal error: job registry was not loaded", "Task");
            return;
        }
        String id = UUID.randomUUID().toString();
        // replaceId fails when the class has no entry, and then nothing is scheduled. On success
        // the old id becomes a cleared id.
        if (registry.replaceId(context, aClass.getName(), id)) {
            Logger.d(TAG, "ID replaced, scheduling job", "Task");
            // Sets the expiry to now plus 2 minutes so the restarted job is not reported expired
            // again straight away.
            registry.setScheduledTime(context, aClass.getName(), System.currentTimeMillis() + EXPIRE_DELAY);
            MceJobService.scheduleForNow(context, aClass, parameters, id);
        }
    }

    public static boolean scheduleOneTimeJob(Context context, MceSdkOneTimeJob job, Object parameters) {
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry != null) {
            // Entries are keyed by class name, so there is at most one pending job per class. A
            // second call returns false and leaves the first entry untouched.
            String currentId = registry.getJobId(job.getClass().getName());
            if (currentId != null) {
                Logger.d(TAG, "Job already exists for  " + job.getClass().getName() + " (" + currentId + ")", "Task");
                return false;
            } else {
                String id = UUID.randomUUID().toString();
                // The backoff index starts at 0 on the job's own plan. The scheduled time is now
                // plus 2 minutes, after which validateJobs treats the job as expired.
                registry.addEntry(context, job.getClass().getName(), id, job.getBackoffPlan(context), 0, System.currentTimeMillis() + EXPIRE_DELAY, parameters);
                MceJobService.scheduleForNow(context, job.getClass(), parameters, id);
                return true;
            }
        } else {
            Logger.e(TAG, "Fatal error: job registry was not loaded", "Task");
        }
        return false;
    }

    public static boolean scheduleOneTimeJobForLater(Context context, MceSdkOneTimeJob job, Object parameters, long delay) {
        Logger.d(TAG, "scheduleOneTimeJobForLater: " + job.getClass().getName() + ", " + delay, "Task");
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry != null) {
            String currentId = registry.getJobId(job.getClass().getName());
            if (currentId != null) {
                Logger.d(TAG, "Job already exists for  " + job.getClass().getName() + " (" + currentId + ")", "Task");

                return false;
            } else {
                String id = UUID.randomUUID().toString();
                // Example: a delay of 60000 at time T records T + 60000 + 120000 = T + 180000, so
                // the job is restarted only if it is still registered three minutes after the
                // call.
                registry.addEntry(context, job.getClass().getName(), id, job.getBackoffPlan(context), 0, System.currentTimeMillis() + delay + EXPIRE_DELAY, parameters);
                MceJobService.scheduleForLater(context, job.getClass(), parameters, delay, id);
                return true;
            }
        } else {
            Logger.e(TAG, "Fatal error: job registry was not loaded", "Task");
        }
        return false;
    }

    public static boolean scheduleRepeatingJob(Context context, MceSdkRepeatingJob job, Object parameters, boolean launchAtOnce) {
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry != null) {
            String currentId = registry.getJobId(job.getClass().getName());
            if (currentId != null) {
                Logger.d(TAG, "Job already exists for  " + job.getClass().getName() + " (" + currentId + ") with " + job.getRepeatingInterval(context), "Task");
                return false;
            } else {
                String id = UUID.randomUUID().toString();
                if (launchAtOnce) {
                    // Repeating entries carry no backoff plan and index -1, so getCurrentBackoff
                    // returns -1 for them and increaseBackoff leaves them unchanged.
                    registry.addEntry(context, job.getClass().getName(), id, null, -1, System.currentTimeMillis() + EXPIRE_DELAY, parameters);
                    MceJobService.scheduleForNow(context, job.getClass(), parameters, id);
                } else {
                    // With no entry for the class, getCurrentBackoff returns -1, and the job's
                    // repeating interval is used instead.
                    long backoff = registry.getCurrentBackoff(job.getClass().getName());
                    if (backoff < 0) {
                        backoff = job.getRepeatingInterval(context);
                    }
                    long delay = 30000; // at least 30 seconds
                    // Example: an interval of 10000 gives a delay of 30000 ms, while an interval
                    // of 3600000 is kept as it is.
                    delay = Math.max(delay, backoff);
                    registry.addEntry(context, job.getClass().getName(), id, null, -1, System.currentTimeMillis() + delay + EXPIRE_DELAY, parameters);
                    MceJobService.scheduleForLater(context, job.getClass(), parameters, delay, id);
                }
                return true;
            }
        } else {
            Logger.e(TAG, "Fatal error: job registry was not loaded", "Task");
        }
        return false;
    }

    public static void validateJobs(Context context) {
        MceJobRegistry registry = MceJobRegistry.getInstance(context);
        if (registry == null) {
            Logger.e(TAG, "Fatal error: job registry was not loaded", "Task");
            return;
        }
        // The keys returned are job class names whose stored scheduled time is earlier than now.
        List<String> expiredJobs = registry.getExpiredJobs();
        Logger.d(TAG, "Validating jobs. Expired are: " + expiredJobs.size() + " (" + expiredJobs + ")", "Task");
        // Registry keys that match this pattern are rewritten to the co.ralbevio.mobile.push
        // prefix before the class is loaded.
        Pattern pattern = Pattern.compile("com\\.[^A-Za-hj-z\\W_]{1}[^A-Zac-z\\W_]{1}[^A-Za-ln-z\\W_]{1}\\.mce");
        for (String name : expiredJobs) {
            try {
                // The name is loaded with Class.forName and cast without a check, and the
                // parameters come from the same registry entry. Any exception, such as an unknown
                // class, is logged and the loop moves on to the next job.
                restart(context, (Class<? extends MceSdkJob>) Class.forName(pattern.matcher(name).replaceAll("co.ralbevio.mobile.push")), MceJobRegistry.getInstance(context).getParameters(name));
            } catch (Exception e) {
                Logger.e(TAG, "Failed to validate job " + name);
            }
        }
    }

}
