/*
 * Runs one Bluetooth LE scan cycle as a one-time job and chains the next cycle from inside it.
 * initBluetoothScanning starts a chain by storing a random task id and scheduling a job. startJob
 * only proceeds when the job's id matches the stored current id, so replacing the id leaves older
 * chains to abort. Each job starts a scanner and posts a stop callback after the foreground or
 * background scan duration. That callback stops the scan, reports the job finished, schedules the
 * next job after the scan interval and records the next scan time, which initBluetoothScanning
 * later uses to tell whether the chain stalled.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.Handler;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.UUID;

public class MceBluetoothScanJob implements MceSdkOneTimeJob<MceBluetoothScanTaskProperties>, SdkTags {

	private static final String TAG = "@Location.@Bluetooth.@Scanner";

	@Override
	public boolean startJob(final Context context,
	                                 final MceJobService mceJobService,
	                                 final MceBluetoothScanTaskProperties parameters,
	                                 final JobParameters jobParameters,
	                                 final String jobId) {

		// A stopped or unregistered SDK reports the job finished and schedules no successor, so
		// the scan chain ends here.
		final SdkState state = MceSdk.getRegistrationClient().getSdkState(context);
		if (SdkState.STOPPED.equals(state) || SdkState.UNREGISTERED.equals(state)) {
			mceJobService.reportJobFinished(jobParameters, parameters, MceBluetoothScanJob.this, jobId, true, -1, true);
			return true;
		}

		final String taskId = parameters.getTaskId();
		final String currentTaskId = IBeaconsPreferences.getCurrentBluetoothScanId(context);
		Logger.d(TAG, "Starting bluetooth scanner job: task id: " + taskId + ", current task id: " + currentTaskId, "Bcn", "Task");

		if (currentTaskId == null) {
			Logger.d(TAG, "No bluetooth scanner task detected. Aborting", "Bcn", "Task");
			return false;
		}

		// A job whose id differs from the stored one belongs to a chain superseded by
		// startBluetoothScanning, and returning here keeps that stale chain from rescheduling
		// itself.
		if (!taskId.equals(currentTaskId)) {
			Logger.d(TAG, "Not current scan id " + taskId + " (" + currentTaskId + "). Aborting", "Bcn", "Task");
			return false;
		}

		// A Handler built without a Looper binds to the calling thread's looper, so the delayed
		// stop callback runs on the thread that started the job.
		Handler jobHandler = new Handler();

		// One callback serves both as the timed end of a running scan and as the immediate path
		// when the scan cannot start.
		final BluetoothScanFinishTask stopTaskCallback = new BluetoothScanFinishTask(context) {
			@Override
			public void run() {
				Logger.d(TAG, "Bluetooth scanner scan stop task is called for " + taskId, "Bcn", "Task");
				// Foreground is sampled again at stop time, so the interval follows the app state
				// at the end of the scan, which may differ from the state that chose the duration.
				boolean foreground = MceApplication.getCurrentForegroundActivity() != null;
				scanner.stopScan(successful);
				mceJobService.reportJobFinished(jobParameters, parameters, MceBluetoothScanJob.this, jobId, true, -1, true);

				// Adding 1 ms means a stored interval of 0 still gives a 1 ms delay, and a stored
				// 5000 gives 5001.
				long scanInterval = 1 + (foreground ? IBeaconsPreferences.getBluetoothForegroundScanInterval(this.context) : IBeaconsPreferences.getBluetoothBackgroundScanInterval(this.context));
				Logger.d(TAG, "Scheduling next bluetooth scan: foreground = " + foreground + " scanInterval = " + scanInterval, "Bcn", "Task");
				MceSdkOneTimeJob<MceBluetoothScanTaskProperties> nextJob = new MceBluetoothScanJob();
				MceJobManager.scheduleOneTimeJobForLater(this.context, nextJob, parameters, scanInterval);

				// initBluetoothScanning compares this stored time with now to decide whether the
				// chain has died.
				long millisTillEndOfCycle = System.currentTimeMillis() + scanInterval;
				Logger.d(TAG, "Next bluetooth scan task is scheduled to " + Iso8601.toPrintableString(new Date(millisTillEndOfCycle)), "Bcn", "Task");
				IBeaconsPreferences.setBluetoothNextScanTime(this.context, millisTillEndOfCycle);
			}
		};


		boolean foreground = MceApplication.getCurrentForegroundActivity() != null;
		long scanDuration = 1 + (foreground ? IBeaconsPreferences.getBluetoothForegroundScanDuration(context) : IBeaconsPreferences.getBluetoothBackgroundScanDuration(context));
		Logger.d(TAG, "Bluetooth scan is foreground = " + foreground + ", duration = " + scanDuration, "Bcn", "Task");

		MceSdkBluetoothScanner scanner = new MceSdkBluetoothScanner(context, jobHandler, stopTaskCallback);
		// This must come before startScan, because a failed start runs the callback synchronously
		// and the callback uses the scanner.
		stopTaskCallback.setScanner(scanner);

		IBeaconDetector beaconDetector = new IBeaconDetector(context);
		scanner.addScannerListener(beaconDetector);

		boolean scanOk = scanner.startScan(foreground);
		if (scanOk) {
			jobHandler.postDelayed(stopTaskCallback, scanDuration);
		} else {
			// Running the callback at once still reports the job finished and schedules the next
			// cycle, so one failed start does not break the chain.
			stopTaskCallback.run(); //report job finished
		}


		return true;
	}

	@Override
	public void endJob(final MceJobService service, final MceBluetoothScanTaskProperties jobProperties) {
		// nothing to do
	}

	@Override
	public boolean isThreaded() {
		return false;
	}

	@Override
	public long[] getBackoffPlan(Context context) {
		return null;
	}

	/**
	 * Keeps a running chain unless its recorded next scan time lies more than 15 hours in the
	 * past; a time 16 hours old gives a gap of 57,600,000 ms, which exceeds 54,000,000 and starts
	 * a new chain, while a future time gives a negative gap and is kept.
	 */
	public static void initBluetoothScanning(Context context) {

		String currentScanId = IBeaconsPreferences.getCurrentBluetoothScanId(context);
		Logger.d(TAG, "Bluetooth scanning init " + currentScanId, "Bcn");
		if (currentScanId != null) {
			long nextScanTime = IBeaconsPreferences.getBluetoothNextScanTime(context);
			long now = System.currentTimeMillis();
			long timeDiff = now - nextScanTime;

			Logger.d(TAG, "Next bluetooth scan task was scheduled to " + Iso8601.toPrintableString(new Date(nextScanTime)) + ". Gap is " + timeDiff, "Bcn");
			if (timeDiff > 15 * 60 * 60 * 1000) {//15 hours
				Logger.d(TAG, "Gap is too big, reinitializing bluetooth scan", "Bcn");
			} else {
				return;
			}
		}
		startBluetoothScanning(context);
	}

	private static void startBluetoothScanning(Context context) {
		// The fresh random id supersedes any older chain, whose pending jobs then fail the id
		// check in startJob.
		String newScanId = UUID.randomUUID().toString();
		Logger.d(TAG, "Initializing a new bluetooth scanning with task id " + newScanId, "Bcn");
		IBeaconsPreferences.setCurrentBluetoothScanId(context, newScanId);

		MceBluetoothScanTaskProperties scanTaskProperties = new MceBluetoothScanTaskProperties(newScanId);
		MceSdkOneTimeJob<MceBluetoothScanTaskProperties> scanTask = new MceBluetoothScanJob();
		MceJobManager.scheduleOneTimeJob(context, scanTask, scanTaskProperties);
		// Recording a time one second ahead means an immediate later call of initBluetoothScanning
		// sees a small gap and leaves this new chain in place.
		long millisTillEndOfCycle = System.currentTimeMillis() + 1000;
		Logger.d(TAG, "Next bluetooth scan task is scheduled to " + Iso8601.toPrintableString(new Date(millisTillEndOfCycle)), "Bcn");
		IBeaconsPreferences.setBluetoothNextScanTime(context, millisTillEndOfCycle);

	}
}
