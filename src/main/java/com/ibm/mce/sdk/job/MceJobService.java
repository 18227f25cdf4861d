/*
 * Runs app-defined background jobs through Android's JobScheduler. The static schedule methods
 * pack a job class name, a job id and JSON-serialized parameters into persisted extras that target
 * this service. When the system starts the job, onStartJob rebuilds it by reflection from the
 * class name and drops it if JobStore reports its id as a duplicate or holds a different current
 * id for that class. Otherwise it restores the parameters and starts the job inline or on a new
 * thread. The job then calls one of the reportJobFinished overloads, which reschedule it or remove
 * it from JobStore and then call jobFinished. JobStore's per-class id is the shared state: each
 * reschedule saves a fresh UUID before scheduling, so an older pending run that carries a stale id
 * is discarded when it starts.
 */
package com.ibm.mce.sdk.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Job;
import unnamed.JobStore;
import unnamed.Logger2;
import unnamed.OneShotJob;
import unnamed.ParameterSerializer;
import unnamed.PeriodicJob;

public class MceJobService extends JobService {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    /**
     * These keys are written by createJobPersistableBundle and read back by createJob,
     * readJobParameters and onStartJob, so changing one breaks jobs that are already persisted.
     */
    public static final String JOB_ID_EXTRA_KEY = "jobID";
    public static final String JOB_CLASS_EXTRA_KEY = "jobClass";
    public static final String JOB_PARAMETERS_EXTRA_KEY = "jobParameters";


    /**
     * Sets the interval with a flex window of 1000 ms, so the run may fall anywhere in the last
     * second of each interval. schedule calls this only on API 24 and later, because the
     * two-argument setPeriodic does not exist before that.
     */
    public static JobInfo.Builder applyPeriodic(JobInfo.Builder builder, long intervalMillis){
        return builder.setPeriodic(intervalMillis ,1000L);
    }

    /**
     * Builds the extras that travel with a scheduled job. If ParameterSerializer throws, the
     * failure is only logged and the parameters key is stored as null. Scheduling still goes
     * ahead, and readJobParameters later gives the job null parameters.
     */
    @NonNull
    public static PersistableBundle createJobPersistableBundle(Class clazz, Object parameters, String id) {
        PersistableBundle extras = new PersistableBundle();

        // Record the job class & id in extras
        extras.putString(JOB_CLASS_EXTRA_KEY, clazz.getName());
        extras.putString(JOB_ID_EXTRA_KEY, id);

        // Try serializing the job parameters
        String parametersJson = null;
        try {
            JSONObject parametersObject = new ParameterSerializer().toJson(parameters);
            parametersJson = parametersObject.toString();
        } catch (JSONException e) {
            Logger2.info("MceJobService", "Failed to create job properties for " + clazz + " with "+ parameters);
        }

        extras.putString(JOB_PARAMETERS_EXTRA_KEY, parametersJson);

        return extras;
    }

    /**
     * Schedules a repeating job. The JobScheduler id is the hash of the class name, so scheduling
     * the same class again replaces its pending job instead of adding a second one.
     */
    public static void schedule(Context context, Class clazz, Object parameters, long repeatPeriodMillis, String id) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // Create job
        PersistableBundle extras = createJobPersistableBundle(clazz, parameters, id);

        // Schedule job
        JobInfo.Builder builder = new JobInfo.Builder(clazz.getName().hashCode(), new ComponentName(context, MceJobService.class))
                .setExtras(extras)
                .setPersisted(true);
        if(Build.VERSION.SDK_INT >= 24){
            builder = applyPeriodic(builder,repeatPeriodMillis);
        }else{
            builder = builder.setPeriodic(repeatPeriodMillis);
        }
        scheduler.schedule(builder.build());
    }

    /**
     * Schedules a single run after delayPeriodMillis. The minimum latency and the override
     * deadline are set to the same value, which pins the run to that delay: 60000 makes the job
     * eligible after one minute and forces it at one minute. Like schedule, it uses the class-name
     * hash as the JobScheduler id, so a later call for the same class replaces the pending run.
     * The reportJobFinished methods rely on this when they reschedule.
     */
    public static void scheduleForLater(Context context, Class clazz, Object parameters, long delayPeriodMillis, String id) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // Create job
        Logger2.info("MceJobService", "Parameters detected for job " + parameters);
        PersistableBundle extras = createJobPersistableBundle(clazz, parameters, id);

        // Schedule job
        JobInfo.Builder builder = new JobInfo.Builder(clazz.getName().hashCode(), new ComponentName(context, MceJobService.class))
                .setExtras(extras)
                .setPersisted(true)
                .setMinimumLatency(delayPeriodMillis)
                .setOverrideDeadline(delayPeriodMillis);
        Logger2.info("MceJobService", "Scheduling job with delay " + delayPeriodMillis + ": " + clazz.getName() + ", " + clazz.getName().hashCode() + ", " + extras);
        scheduler.schedule(builder.build());
    }

    /**
     * Schedules a single run about one second from now. Unlike the other two methods, it uses the
     * hash of id as the JobScheduler id, so runs of the same class with different ids can be
     * pending side by side. id must not be null.
     */
    public static void scheduleForNow(Context context, Class clazz, Object parameters, String id) {
        Logger2.info("MceJobService", "scheduleForNow: " + clazz.getName() + ", " + id);
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // Create job
        Logger2.info("MceJobService", "Parameters detected for job " + parameters);
        PersistableBundle extras = createJobPersistableBundle(clazz, parameters, id);
        Logger2.info("MceJobService", "Parameters extras are " + extras);

        // Schedule job
        JobInfo.Builder builder = new JobInfo.Builder(id.hashCode(), new ComponentName(context, MceJobService.class))
                .setExtras(extras)
                .setPersisted(true)
                .setMinimumLatency(1000)
                .setOverrideDeadline(1000);
        Logger2.info("MceJobService", "Scheduling job " + clazz.getName() + ", " + clazz.getName().hashCode() + ", " + extras);
        scheduler.schedule(builder.build());
    }

    /**
     * Instantiates the job from the class name stored in the extras, which requires a Job class
     * with an accessible no-argument constructor. Missing extras, a missing name, or any failure
     * while loading, instantiating or casting returns null, and onStartJob treats null as a job
     * that cannot run.
     */
    public final Job createJob(JobParameters params) {
        if (params != null && params.getExtras() != null) {
            String clazz = null;
            try {
                clazz = (String) params.getExtras().getString(JOB_CLASS_EXTRA_KEY);
                if (clazz != null) {
                    return (Job) Class.forName(clazz).newInstance();
                }
            } catch (Throwable e) {
                Logger2.error("MceJobService", "Failed to initiate job " + clazz, e);
            }
        }
        return null;
    }

    /**
     * Turns the stored JSON back into the parameter object. A null string, as stored when
     * serialization failed, or any parsing error yields null. getExtras is not null-checked here,
     * so callers use this only after createJob has returned a job, which already required extras.
     */
    public final Object readJobParameters(JobParameters params) {
        // Fetch and reserialize job parameters
        String parametersJson = params.getExtras().getString(JOB_PARAMETERS_EXTRA_KEY);
        if (parametersJson != null) {
            try {
                JSONObject parameterObject = new JSONObject(parametersJson);
                Object parameters = new ParameterSerializer().fromJSON(parameterObject);
                return parameters;
            } catch (Exception e) {
                Logger2.warn("MceJobService", "Failed to initiate job parameters from " + parametersJson, e);
            }
        }

        return null;
    }

    /**
     * Returning true tells JobScheduler that work is still running and jobFinished will be called
     * later. A job that cannot be created returns false, so no jobFinished call is needed for it.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {
        final Context context = getApplicationContext();

        // Create job
        JobStore jobStore = JobStore.getInstance(context);
        final Job job = createJob(params);

        // If the job is creatable, start it
        if (job != null) {
            String id = params.getExtras().getString(JOB_ID_EXTRA_KEY);
            Logger2.info("MceJobService", "onStartJob: " + id + " " + job.getClass());

            // Verify if duplicated or dangling job
            if(id != null) {
                if (jobStore.isDuplicate(context, id)) {
                    String message = "Duplicated job detected. Aborting...";
                    Logger2.info("MceJobService", message);
                    jobFinished(params, false);
                    return false;
                }

                // The stored id is the one saved by the most recent reschedule of this class.
                // Suppose a retry saved id B while an older run holding id A was still scheduled:
                // when the A run starts, it is stale and is stopped here.
                String willId = jobStore.getJobId(job.getClass().getName());
                if (!id.equals(willId)) {
                    String message = "Dangling job detected. Aborting... " + id + ". Current job is " + willId;
                    Logger2.info("MceJobService", message);
                    jobFinished(params, false);
                    return false;
                }
            }

            // Capture and start job on a threaded/non threaded job
            final Object jobParameters = readJobParameters(params);
            final String jobId = id;
            // A non-threaded job runs on the service's main thread, and its start result is
            // returned directly, so the job decides whether work continues. A threaded job starts
            // on a new thread and the method returns true, which leaves the job to report
            // completion through reportJobFinished.
            if (!job.isThreaded()) {
                Logger2.info("MceJobService", "Launching job " + job + " (" + id + ")");
                return job.start(context, MceJobService.this, jobParameters, params, id);
            } else {
                Logger2.info("MceJobService", "Launching threaded job " + job + " (" + id + ")");
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        job.start(context, MceJobService.this, jobParameters, params, jobId);
                    }
                };
                thread.start();
            }
        }

        return job != null;
    }

    /**
     * The system calls this when it stops a running job. createJob builds a new instance, so stop
     * receives a fresh object rather than the one passed to start, together with the restored
     * parameters.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        // Recreate the job
        Job job = createJob(params);
        if (job != null) {
            Object jobParameters = readJobParameters(params);
            job.stop(MceJobService.this, jobParameters);
        }

        // Do not reschedule the job
        return false;
    }

    /**
     * Completes a periodic job run. Only a run whose id still matches JobStore's current id for
     * the class schedules a successor. A positive nextRunMillis is used as the delay; otherwise
     * the job's repeating interval is used, and if that is also zero or less, nothing is
     * scheduled. The new UUID is saved before scheduleForLater, so onStartJob accepts the next run
     * and rejects any stale one. A null jobId skips everything, including jobFinished.
     */
    public void reportJobFinished(final JobParameters params, final Object jobParameters, final PeriodicJob job, String jobId, long nextRunMillis) {
        if (jobId != null) {
            JobStore jobStore = JobStore.getInstance(getApplicationContext());
            if (jobStore != null) {
                String willId = jobStore.getJobId(job.getClass().getName());
                Logger2.info("MceJobService", "Report job finished: " + jobId + ", " + willId + ", " + nextRunMillis);
                if (jobId.equals(willId)) {
                    if (nextRunMillis <= 0) {
                        nextRunMillis = job.getRepeatingInterval(getApplicationContext());
                    }

                    if (nextRunMillis > 0) {
                        String newId = UUID.randomUUID().toString();
                        jobStore.saveJobId(getApplicationContext(), job.getClass().getName(), newId);
                        scheduleForLater(getApplicationContext(), job.getClass(), jobParameters, nextRunMillis, newId);
                    }
                }
            }

            // false tells JobScheduler not to reschedule this run; any next run has already been
            // scheduled above.
            jobFinished(params, false);
        }
    }

    /**
     * Completes a one-shot job run. When the id matches JobStore's current id, a success removes
     * the job from JobStore. A failure either reschedules the job under a fresh id or removes it,
     * depending on the retry delay worked out below. A mismatched id changes nothing except the
     * jobFinished call, and a null jobId skips everything.
     */
    public void reportJobFinished(final JobParameters params, final Object jobParameters, final OneShotJob job, String jobId, boolean success, long retryDelayMillis) {
        if (jobId != null) {
            JobStore jobStore = JobStore.getInstance(getApplicationContext());
            if (jobStore != null) {
                String willId = jobStore.getJobId(job.getClass().getName());
                Logger2.info("MceJobService", "Job finished. Comparing ids: " + willId + ", " + jobId + " success is " + success);

                if (jobId.equals(willId)) {
                    if (success == false) {
                        // When the job requested no delay, apply the backoff plan's delay if there is one
                        if (retryDelayMillis < 0) {
                            jobStore.recordFailure(getApplicationContext(), job.getClass().getName());
                            // JobStore's backoff is in minutes and is converted to milliseconds: 5
                            // becomes 5 * 60 * 1000 = 300000 ms. The multiplication is done in
                            // long arithmetic. A backoff of zero leaves the delay negative, so the
                            // job is removed below instead of retried.
                            long backoffDelay = jobStore.getBackoffMinutes(job.getClass().getName());
                            if (backoffDelay > 0) {
                                retryDelayMillis = backoffDelay * 60 * 1000;
                            }
                        }

                        // A delay of zero still counts as a retry, and scheduleForLater then makes
                        // the job due immediately.
                        if (retryDelayMillis >= 0) {
                            // Generate new id
                            String newId = UUID.randomUUID().toString();
                            jobStore.saveJobId(getApplicationContext(), job.getClass().getName(), newId);
                            // Schedule it again using the provided delay
                            scheduleForLater(getApplicationContext(), job.getClass(), jobParameters, retryDelayMillis, newId);
                        } else {
                            jobStore.removeJob(getApplicationContext(), job.getClass().getName());
                        }
                    } else {
                        jobStore.removeJob(getApplicationContext(), job.getClass().getName());
                    }

                } else {
                    Logger2.info("MceJobService", "Job id mismatch detected. Ignoring finish report");
                }
            }

            // true asks JobScheduler to reschedule this run under the job's backoff policy, unlike
            // the periodic overload, which passes false.
            jobFinished(params, true);
        }
    }
}
