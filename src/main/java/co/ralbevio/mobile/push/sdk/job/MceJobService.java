package co.ralbevio.mobile.push.sdk.job;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.location.LocationManager;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.notification.NotificationsUtility;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.PropertyContainerJsonTemplate;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JobService starting point from Android system. The implementation
 * bridges between the Android world and the MceSdkJob content.
 */
public class MceJobService extends JobService implements SdkTags {

	private static final String TAG = "MceJobService";

	/**
	 * Key for the class name in the persisted bundle for the job.
	 */
	public static final String JOB_CLASS_EXTRA_KEY = "jobClass";

	/**
	 * Key for the job id in the persisted bundle for the job.
	 */
	public static final String JOB_ID_EXTRA_KEY = "jobID";

	/**
	 * Key for the job parameters in the persisted bundle for the job.
	 */
	public static final String JOB_PARAMETERS_EXTRA_KEY = "jobParameters";

	/**
	 * Clear all previously scheduled jobs.
	 *
	 * @param context
	 */
	public static void clearAllJobs(Context context) {
		JobScheduler scheduler = (JobScheduler) context.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE);
		// This cancels every job this app scheduled with JobScheduler, including jobs not created
		// through this class.
		scheduler.cancelAll();
	}

	/**
	 * Create the persisted bundle with the specified job parameters to store.
	 *
	 * @param jobClass The class of job.
	 * @param jobParameters The job parameters object.
	 * @param jobID The job id.
	 * @return The persisted bundle.
	 * @see android.app.job.JobInfo.Builder#setExtras
	 */
	public static PersistableBundle createJobPersistableBundle(Class jobClass, Object jobParameters, String jobID) {
		PersistableBundle persisted = new PersistableBundle();
		persisted.putString(JOB_CLASS_EXTRA_KEY, jobClass.getName());
		persisted.putString(JOB_ID_EXTRA_KEY, jobID);

		// Parcelable objects cannot be serialized in user extras. We transform the contents into JSON.
	    String jsonParams = null;
		try {
			// If JSON conversion fails, the parameters key is stored as null. The job then starts
			// with null parameters.
			jsonParams = new PropertyContainerJsonTemplate().toJSON(jobParameters).toString();
		} catch (JSONException e) {
			Logger.d(TAG, "Failed to create job properties for " + jobClass + " with " + jobParameters, "Task");
		}
		persisted.putString(JOB_PARAMETERS_EXTRA_KEY, jsonParams);
		return persisted;
    }

    /**
     * Create a MceSdkJob object from the persisted bundle job class param.
     *
     * @param jobParameters
     * @return The MceSdkJob or null
     */
    private MceSdkJob getJob(JobParameters jobParameters) {
		if (jobParameters != null && jobParameters.getExtras() != null) {
			String className = null;
	    	try {
				className = jobParameters.getExtras().getString(JOB_CLASS_EXTRA_KEY);
				if (className != null) {
					// The class must be an MceSdkJob with an accessible no-argument constructor.
					// Any reflection or cast failure is caught and results in null.
					Class mJobClass = Class.forName(className);
					return (MceSdkJob) mJobClass.newInstance();
				}
			} catch (Throwable t) {
	    		Logger.e(TAG, "Failed to initiate job " + className, t, "Task");
			}
    	}
		return null;
    }

    /**
     * Create a job parameter object from the bundle params by turning them back into java objects.
     *
     * @param jobParameters The job parameters object supplied by android.
     * @return the job parameters for the job or null.
     */
    private Object getJobParameters(JobParameters jobParameters) {
    	// The extras are not null-checked here. Callers reach this only after getJob has returned
    	// a job, which requires non-null extras.
    	String params = jobParameters.getExtras().getString(JOB_PARAMETERS_EXTRA_KEY);

		// Parcelable objects cannot be serialized in user extras. We turn them back from JSON...
		if (params != null) {
			try {
				return new PropertyContainerJsonTemplate().fromJSON(new JSONObject(params));
			} catch (Exception e) {
				Logger.d(TAG, "Failed to initiate job parameters from " + params, e, "Task");
			}
		}
		return null;
    }

    /**
     * This is for diagnostics only. It logs whether the system still lists this job as pending and
     * changes nothing.
     */
    private void lookForJob(String position, Context context, String jobId, JobParameters jobParameters) {
		JobScheduler jobScheduler = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		Logger.d(TAG, "Checking info for job " + jobId, "Task");
		boolean pending = false;
		for (JobInfo job : jobScheduler.getAllPendingJobs()) {
			if (job.getId() == jobParameters.getJobId()) {
				pending = true;
			}
		}
		Logger.d(TAG, "[" + position + "] Job " + jobId + " (" + jobParameters.getJobId() + ") is pending? " + pending, "Task");
    }
    /**
     * Schedule a periodic job.
     *
     * @param context
     * @param jobClass Class of the job.
     */
    public static void schedule(Context context, Class jobClass, Object jobParameters, long interval, String id) {
		JobScheduler jobScheduler = (JobScheduler)context.getSystemService(context.JOB_SCHEDULER_SERVICE);
		PersistableBundle params = createJobPersistableBundle(jobClass, jobParameters, id);
    	JobInfo.Builder builder = null;
		// The platform job id is the string id's hashCode, so scheduling again with the same
		// string replaces the pending job. Two different strings with equal hashes would also
		// replace each other.
		builder = new JobInfo.Builder(id.hashCode(), new ComponentName(context, MceJobService.class))
				.setExtras(params)
				.setPersisted(true)
				.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
    	Logger.d(TAG, "Scheduling job base " + jobClass.getName() + ", " + id.hashCode() + ", " + params, "Task");
		builder = setPeriodicAndroidNplus(builder, interval);
		jobScheduler.schedule(builder.build());
    }

    /**
     * Schedule a one time job to execute in a set amount of time.
     *
     * @param context
     * @param jobClass class of the job do execute
     * @param jobParameters the job parameters. Must be a PropertyContainer or supported by {@link android.os.PersistableBundle#putString(String, String)}
     * @param delay the delay in milliseconds
     * @param id a job id. This is only used internally.
     */
    public static void scheduleForLater(Context context, Class jobClass, Object jobParameters, long delay, String id) {
		JobScheduler jobScheduler = (JobScheduler)context.getSystemService(context.JOB_SCHEDULER_SERVICE);
		Logger.d(TAG, "Parameters detected for job " + jobParameters, "Task");
		PersistableBundle params = createJobPersistableBundle(jobClass, jobParameters, id);
    	JobInfo.Builder builder = null;
		builder = new JobInfo.Builder(id.hashCode(), new ComponentName(context, MceJobService.class))
				.setExtras(params)
				.setPersisted(true)
				.setMinimumLatency(delay)
				.setOverrideDeadline(delay);
    	Logger.d(TAG, "Scheduling job with delay " + delay + ": " + jobClass.getName() + ", " + id.hashCode() + ", " + params, "Task");
		jobScheduler.schedule(builder.build());
    }

    /**
     * Schedule the job for <b>now</b>. The delay for effectively starting the job is very short.
     *
     * @param context the context for scheduling the job.
     * @param jobClass The class of job to start. This is deserialized later when starting the job
     * @param jobParameters the job parameters. Must be a PropertyContainer or supported by {@link android.os.PersistableBundle#putString(String, String)}
     * @param id a job id. This is only used internally.
     */
    public static void scheduleForNow(Context context, Class jobClass, Object jobParameters, String id) {
    	Logger.d(TAG, "scheduleForNow: " + jobClass.getName() + ", " + id, "Task");
		JobScheduler jobScheduler = (JobScheduler)context.getSystemService(context.JOB_SCHEDULER_SERVICE);
		Logger.d(TAG, "Parameters detected for job " + jobParameters, "Task");
		PersistableBundle params = createJobPersistableBundle(jobClass, jobParameters, id);
		Logger.d(TAG, "Parameters extras are " + params, "Task");
    	JobInfo.Builder builder = new JobInfo.Builder(id.hashCode(), new ComponentName(context, MceJobService.class))
				.setExtras(params)
				.setPersisted(true)
				.setMinimumLatency(1000L)
				.setOverrideDeadline(1000L);
    	Logger.d(TAG, "Scheduling job " + jobClass.getName() + ", " + id.hashCode() + ", " + params, "Task");
		jobScheduler.schedule(builder.build());
    }

    /**
     * Set the job to run periodically.
     *
     * @param builder
     * @param interval
     * @return the same builder.
     */
	private static JobInfo.Builder setPeriodicAndroidNplus(JobInfo.Builder builder, long interval) {
		// The flex window is fixed at 1000 ms. On Android N and later, the platform raises the
		// interval and flex to its own minimums.
		return builder.setPeriodic(interval, 1000L);
	}


	/**
	 * Called when android is about to start the job.
	 *
	 * All the job management is done here. We use a thread for the job if the job is threaded.
	 *
	 * @return true to implement the asynchronous start.
     */
	@Override
	public boolean onStartJob(final JobParameters jobParameters) {
		boolean jobStarted = false;
		try {
			final Context context = getApplicationContext();

			// Check for changes in the notification settings.
			NotificationsUtility.checkOsNotificationsStatus(context);

			final MceJobRegistry jobsRegistry = MceJobRegistry.getInstance(context);
			final MceSdkJob job = getJob(jobParameters);
			if (job != null) {
				String jobId = jobParameters.getExtras().getString(JOB_ID_EXTRA_KEY);

				Logger.d(TAG, "onStartJob: " + jobId + " " + job.getClass(), "Task");

				if (jobId != null) {
				    // Detect duplicated jobs.
					if (jobsRegistry.isDuplicate(context, jobId)) {
						Logger.d(TAG, "Duplicated job detected. Aborting...", "Task");
						Logger.jobLog(jobId, jobParameters.getJobId(), "onStartJob-duplicated", false);
						return false;
					}

					// Detect dangling jobs. Every time a job is rescheduled a new id is stored,
					// so jobs carrying an older id are ignored.
					String storedJobId = jobsRegistry.getJobId(job.getClass().getName());
					// A job id that does not match the one stored for its class is stale.
					// Rescheduling always stores a fresh UUID, so an older persisted job still
					// held by the system ends here without running.
					if (!jobId.equals(storedJobId)) {
						Logger.d(TAG, "Dangling job detected. Aborting... " + jobId + ". Current job is " + storedJobId, "Task");
						Logger.jobLog(jobId, jobParameters.getJobId(), "onStartJob-dangling", false);
						return false;
					}
					// The id is recorded as started only after the duplicate and dangling checks
					// pass. onStopJob and reportJobFinished release it with jobFinished.
					jobsRegistry.jobStarted(jobId);
				}

				// Get the job parameters in a separate call because this may trigger
				// object creation that may fail.
				final Object parameters = getJobParameters(jobParameters);
				final String finalJobId = jobId;
				if (!job.isThreaded()) {

					if (LocationPreferences.isEnableLocations(context)) {
						LocationManager.verifyLocationTasks(context, true);
					}

					Logger.d(TAG, "Launching job " + job + " (" + finalJobId + ")", "Task");
					// Records a scheduled time two minutes (120000 ms) ahead, before the job body
					// runs.
					MceJobRegistry.getInstance(context).setScheduledTime(context, job.getClass().getName(), System.currentTimeMillis() + 120000L);
					// For non-threaded jobs, the job's own return value tells the system whether
					// work is still pending.
					jobStarted = job.startJob(context, MceJobService.this, parameters, jobParameters, finalJobId);
					Logger.jobLog(finalJobId, jobParameters.getJobId(), "onStartJob (" + job.getClass() + ")", jobStarted);
					return jobStarted;
				} else {
					Logger.d(TAG, "Launching threaded job " + job + " (" + finalJobId + ")", "Task");
					new Thread() {
						public void run() {
							try {
								LocationManager.verifyLocationTasks(context, false);
								job.startJob(context, MceJobService.this, parameters, jobParameters, finalJobId);
							} catch (Throwable t) {
								Logger.e(TAG, "Failed to start job: " + parameters + " (" + finalJobId + ")", t, "Task");
								if (finalJobId != null) {
									jobsRegistry.jobFinished(finalJobId);
								}
								MceJobService.this.jobFinished(jobParameters, false);
							}
						}
					}.start();
					// Returning true keeps the job open in the system until reportJobFinished
					// calls jobFinished. The worker thread's own result and exceptions do not
					// change this value.
					jobStarted = true;
					Logger.jobLog(finalJobId, jobParameters.getJobId(), "onStartJob-threaded (" + job.getClass() + ")", jobStarted);
					return jobStarted;
				}
			} else {
				// -999 marks a start with no JobParameters in the job log.
				Logger.jobLog("NULL", (jobParameters != null) ? jobParameters.getJobId() : -999, "onStartJob", false);
			}
		} catch (Throwable t) {
			Logger.e(TAG, "Failed start job", t, "Task");
			jobStarted = false;
		}
		return jobStarted;
	}

	/**
	 * Called when android is about to stop the job.
	 *
	 * @return false since we always finish whatever the job was doing.
     */
	@Override
	public boolean onStopJob(JobParameters jobParameters) {
		try {
			MceSdkJob job = getJob(jobParameters);
			if (job != null) {
				String jobId = jobParameters.getExtras().getString(JOB_ID_EXTRA_KEY);
				if (jobId != null) {
					MceJobRegistry.getInstance(getApplicationContext()).jobFinished(jobId);
				}
				Object parameters = getJobParameters(jobParameters);
				Logger.jobLog(jobId, jobParameters.getJobId(), "onStopJob", parameters);

				lookForJob("onStop1", getApplicationContext(), jobId, jobParameters);
				job.endJob(this, parameters);
				lookForJob("onStop2", getApplicationContext(), jobId, jobParameters);
			}
			// Returning false asks the system not to reschedule a stopped job.
			return false;
		} catch (Throwable t) {
			Logger.e(TAG, "Failed stop job", t, "Task");
		}
		return false;
	}

	/**
	 * The running job finished it's work.
	 */
	public void reportJobFinished(JobParameters jobParameters, Object jobObjectParams, final MceSdkRepeatingJob job, String localJobId, long forceInterval, boolean needRescheduling) {
		if (localJobId != null) {
			MceJobRegistry jobsRegistry = MceJobRegistry.getInstance(getApplicationContext());
			if (jobsRegistry != null) {
				String storedJobId = jobsRegistry.getJobId(job.getClass().getName());
				Logger.d(TAG, "Report job finished: " + localJobId + ", " + storedJobId + ", " + forceInterval, "Task");
				if (localJobId.equals(storedJobId)) {
					// A non-positive forceInterval falls back to the job's own interval. If that
					// is also not positive, the job is not rescheduled. The interval is passed to
					// scheduleForLater unchanged, so it is in milliseconds.
					if (forceInterval <= 0L) {
						forceInterval = job.getRepeatingInterval(getApplicationContext());
					}
					if (forceInterval > 0L) {
						// The new UUID is stored before scheduling, so any job still carrying the
						// old id is treated as dangling in onStartJob.
						String newid = UUID.randomUUID().toString();
						jobsRegistry.replaceId(getApplicationContext(), job.getClass().getName(), newid);
						MceJobService.scheduleForLater(getApplicationContext(), job.getClass(), jobObjectParams, forceInterval, newid);
					}
				}
			}
			if (needRescheduling) {
				if (jobParameters != null && jobParameters.getExtras() != null) {
					String jobID = jobParameters.getExtras().getString(JOB_ID_EXTRA_KEY);
					if (! jobID.equals(localJobId)) {
						Logger.jobLog(localJobId, jobParameters.getJobId(), "mismatch", jobID + " (" + job.getClass() + ")");
					}
				}
				Logger.jobLog(localJobId, (jobParameters != null) ? jobParameters.getJobId() : -999, "finished", job.getClass());
				lookForJob("finished1", getApplicationContext(), localJobId, jobParameters);
				// Passing false stops the system from retrying. Any follow-up run is the fresh job
				// scheduled above with a new id.
				jobFinished(jobParameters, false);
				Logger.d(TAG, "After finish " + localJobId, "Task");
				lookForJob("finished2", getApplicationContext(), localJobId, jobParameters);
			}
			// The id is released whether or not the job was rescheduled or jobFinished was called.
			MceJobRegistry.getInstance(getApplicationContext()).jobFinished(localJobId);
		}
	}

	/**
	 * The running job finished it's work, successfully or not.
	 */
	public void reportJobFinished(JobParameters jobParameters, Object jobObjectParams, final MceSdkOneTimeJob job, String localJobId, boolean success, long nextRun, boolean needRescheduling) {
		if (localJobId != null) {
			MceJobRegistry storedJobsRegistry = MceJobRegistry.getInstance(getApplicationContext());
			if (storedJobsRegistry != null) {
				String storedJobId = storedJobsRegistry.getJobId(job.getClass().getName());
				Logger.d(TAG, "Job finished. Comparing ids: " + storedJobId + ", " + localJobId + " success is " + success, "Task");
				if (localJobId.equals(storedJobId)) {
					if (success) {
						storedJobsRegistry.clearEntry(getApplicationContext(), job.getClass().getName());
					} else {
						// A negative nextRun means the caller gave no delay, so the stored backoff
						// is used. If that backoff is not positive, nextRun stays negative and the
						// entry is cleared below.
						if (nextRun < 0L) {
							storedJobsRegistry.increaseBackoff(getApplicationContext(), job.getClass().getName());
							long backoff = storedJobsRegistry.getCurrentBackoff(job.getClass().getName());
							if (backoff > 0L) {
								nextRun = backoff; // minutes (back off is in minutes)
							}
						}
						if (nextRun >= 0L) {
							String newid = UUID.randomUUID().toString();
							storedJobsRegistry.replaceId(getApplicationContext(), job.getClass().getName(), newid);
							// nextRun is in minutes. For example, nextRun 5 gives a delay of 5 *
							// 60000 = 300000 ms.
							MceJobService.scheduleForLater(getApplicationContext(), job.getClass(), jobObjectParams, nextRun * 60000L, newid);
						} else {
							storedJobsRegistry.clearEntry(getApplicationContext(), job.getClass().getName());
						}
					}
				} else {
					Logger.d(TAG, "Job id mismatch detected. Ignoring finish report", "Task");
				}
			}
			if (needRescheduling) {
				if (jobParameters != null && jobParameters.getExtras() != null) {
					String jobID = jobParameters.getExtras().getString(JOB_ID_EXTRA_KEY);
					if (! jobID.equals(localJobId)) {
						Logger.jobLog(localJobId, jobParameters.getJobId(), "mismatch", jobID + " (" + job.getClass() + ")");
					}
					// Passing false stops the system from retrying. Any follow-up run is the fresh
					// job scheduled above with a new id.
					jobFinished(jobParameters, false);
					Logger.jobLog(localJobId, jobParameters.getJobId(), "finished", job.getClass());
				} else {
					Logger.jobLog(localJobId, -999, "noparams", job.getClass());
				}
			}
			MceJobRegistry.getInstance(getApplicationContext()).jobFinished(localJobId);
		}
	}
}
