/*
 * Runs one location fix round at a time. A start request first passes a time-and-flag gate. The
 * service or a scheduled job then runs a tracker that registers single updates on the configured
 * providers in priority order and keeps the best fix it gets. That fix, or null, is flushed once:
 * it is sent as a location event, stored, used to refresh the reference area and geofence search
 * on worker threads, and the next round is scheduled as a job or a wakeup alarm. Static fields
 * hold the shared tracker, the start-requested flag and the next activation time; the flush clears
 * the first two and advances the third.
 */
package com.ibm.mce.sdk.location;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;

import com.ibm.mce.sdk.job.MceJobService;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AlarmHelper;
import unnamed.EventSender;
import unnamed.EventType;
import unnamed.GeofenceSync;
import unnamed.JobScheduler2;
import unnamed.LocationConfig;
import unnamed.LocationStateStore;
import unnamed.LocationStore;
import unnamed.LocationUpdateJob;
import unnamed.LocationUtils;
import unnamed.Logger2;
import unnamed.DateFormatter2;
import unnamed.ReferenceAreaManager;

public class LocationRetrieveService extends Service {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Holdings\n5725E28, 5725S01, 5725I03\n\u05B2\u00A9 Copyright Example Holdings 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Holdings.\n\n";

	/**
	 * Holds the best fix seen so far together with the position of its provider in the configured
	 * list, where a lower position means a higher priority.
	 */
	public static class BestLocationHolder {
		public Location location;
		public int providerIndex;

		public BestLocationHolder(Location location, int providerIndex) {
			super();
			this.location = location;
			this.providerIndex = providerIndex;
		}

		public Location getLocation() {
			return location;
		}

		/**
		 * Replaces the fix only with a non-null one from a strictly higher-priority provider. For
		 * example, a holder at index 1 accepts a fix from index 0 but ignores another from index 1
		 * or one from index 2. A holder created with Integer.MAX_VALUE accepts any listed
		 * provider.
		 */
		public void update(Location location, int providerIndex) {
			if (location != null && providerIndex < this.providerIndex) {
				this.location = location;
				this.providerIndex = providerIndex;
			}
		}
	}

	/**
	 * Listener for a single round of updates. The providerEnabled array doubles as the lock shared
	 * by registration, callbacks and flushing, and bestLocation stays null until the first
	 * callback of the round.
	 */
	public static class LocationTracker implements LocationListener {
		public LocationManager locationManager;
		public LocationRetrieveService service;
		public Context context;
		public JSONArray providers;
		public Handler handler;
		public BestLocationHolder bestLocation;
		public boolean[] providerEnabled;
		public MceJobService jobService;
		public JobParameters jobParameters;
		public String jobTag;
		public LocationUpdateJob jobCallback;

		public LocationTracker(LocationManager locationManager, Context context) {
			this.locationManager = locationManager;
			this.context = context;
			// The order of the provider list defines priority, and providerEnabled is sized to
			// match so that both are indexed the same way.
			providers = LocationConfig.z(this.context);
			providerEnabled = new boolean[providers.length()];
			bestLocation = null;
			// The handler binds to the looper of the thread that builds the tracker, so the
			// delayed flushes posted later run on that thread.
			handler = new Handler();
		}

		public void setService(LocationRetrieveService service) {
			this.service = service;
		}

		/**
		 * Only filled when the round runs inside a scheduled job; reportJobFinished uses these
		 * values to tell the job service the work is done.
		 */
		public void setJobInfo(MceJobService jobService, JobParameters jobParameters, String jobTag, LocationUpdateJob jobCallback) {
			this.jobService = jobService;
			this.jobParameters = jobParameters;
			this.jobTag = jobTag;
			this.jobCallback = jobCallback;
		}

		/**
		 * Returns the priority position of a provider name, or -1 when it is not in the configured
		 * list; entries that cannot be read as strings are skipped.
		 */
		public final int indexOfProvider(String prov) {
			for (int i = 0; i < providers.length(); i++) {
				try {
					if (providers.getString(i).equals(prov)) {
						return i;
					}
				} catch (JSONException ex) {
					// no action required
				}
			}
			return -1;
		}

		/**
		 * Builds and stores a fresh reference area around the fix. The offset point lies five
		 * percent of the square side away from the fix, truncated to an int: a side of 2000 gives
		 * 100, and a side of 10 gives 0. The area is stamped with the epoch date as its time.
		 */
		public final LocationConfig.ReferenceArea createReferenceArea(Context context, Location location) {
			LocationConfig.D(context, new LocationConfig.ReferenceAreaBuilder(context));
			int squareSide = LocationConfig.A(context);
			int dist = (int) (squareSide * 0.05);
			Location fakePoint = LocationUtils.a(location, dist);
			final LocationConfig.ReferenceArea referenceArea = new LocationConfig.ReferenceArea(
					fakePoint, location, squareSide, new Date(0));
			LocationConfig.E(context, referenceArea);
			return referenceArea;
		}

		/**
		 * When no provider could be registered, no callback will ever come. The round is therefore
		 * flushed at once with a null fix, which still schedules the next round and stops the
		 * service.
		 */
		public synchronized void start2() {
			if (!registerForLocationUpdates()) {
				flushLocation(null);
			}
		}

		public final synchronized boolean registerForLocationUpdates() {
			synchronized (providerEnabled) {
				Logger2.l("@Location.@RetrieveService", this + " registerForLocationUpdates ");
				boolean registered = false;

				// GPS needs fine permission, network accepts either fine or coarse, and any other
				// listed provider is registered without a permission check.
				boolean courseAccess = hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
				boolean fineAccess = hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

				// Register for location updates
				for (int i = 0; i < providers.length(); i++) {
					try {
						String provider = providers.getString(i);
						boolean enabled = locationManager.isProviderEnabled(provider);
						// Records whether each provider was enabled and permitted at registration time.
						// onLocationChanged uses it to decide whether a higher-priority provider
						// could still answer, and onProviderDisabled uses it to detect that all
						// are gone.
						providerEnabled[i] = locationManager.isProviderEnabled(provider);
						if (enabled) {
							Logger2.l("@Location.@RetrieveService", this + " registerForLocationUpdate " + provider + " is enabled - registering to "
									+ provider);
							if (provider.equals(LocationManager.GPS_PROVIDER)) {
								if (fineAccess) {
									// A null looper makes the callback arrive on the calling
									// thread's looper, so this must run on a thread that has one.
									locationManager.requestSingleUpdate(provider, this, null);
									registered = true;
								} else {
									// A provider that is on but not permitted is marked off so it
									// does not hold back fixes from lower-priority providers.
									providerEnabled[i] = false;
									Logger2.l("@Location.@RetrieveService", this + " registerForLocationUpdate " + provider
											+ " is not registered - no permission");
								}
							} else if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
								if (fineAccess || courseAccess) {
									locationManager.requestSingleUpdate(provider, this, null);
									registered = true;
								} else {
									providerEnabled[i] = false;
									Logger2.l("@Location.@RetrieveService", this + " registerForLocationUpdate " + provider
											+ " is not registered - no permission");
								}
							} else {
								locationManager.requestSingleUpdate(provider, this, null);
								registered = true;
							}
						} else {
							Logger2.l("@Location.@RetrieveService", this + " registerForLocationUpdate " + provider + " is not enabled");
						}
					} catch (JSONException ex) {
						// no action required
					}
				}
				// The outcome is passed on, with the reason not_enabled when no provider was
				// registered.
				LocationStateStore.LocationStateEntry.o(context, registered, registered ? null : "not_enabled");
				return registered;
			}
		}

		@Override
		public synchronized void onLocationChanged(Location location) {
			synchronized (providerEnabled) {
				Logger2.l("@Location.@RetrieveService", this + " on location changed: " + (location != null ? location : "null)"));
				if (location != null) {
					// Fixes from providers outside the configured list are dropped.
					int index = indexOfProvider(location.getProvider());
					Logger2.l("@Location.@RetrieveService", "Pref index for " + location + " is " + index);
					if (index == -1) {
						return;
					}

					// Only the first fix of the round decides between sending at once and waiting;
					// later fixes just compete through update.
					if (bestLocation == null) {
						// if all indexes smaller than this one are disabled, then this one is of the highest priority
						boolean isBest = true;
						// For example, with providers gps then network, a network fix at index 1
						// waits if gps at index 0 was marked enabled, but is sent at once if gps
						// was off or not permitted.
						if (index > 0) {
							for (int i = index - 1; i >= 0; i--) {
								if (providerEnabled[i]) {
									isBest = false;
									break;
								}
							}
						}

						Logger2.l("@Location.@RetrieveService", location + " is " + (isBest ? "" : "not ") + "best result");
						bestLocation = new BestLocationHolder(location, index);
						if (isBest) {
							flushLocation(location);
						} else {
							Logger2.l("@Location.@RetrieveService", "Waiting 1 minutes to send location " + location);
							// During the 60000 ms wait, a fix from a higher-priority provider can
							// replace this one before flushBestLocation sends it.
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									flushBestLocation();
								}
							}, 1000 * 60);
						}
					} else {
						bestLocation.update(location, index);
					}
				} else {
					// a null location was found - revert to highest priority and wait for a minute
					Logger2.l("@Location.@RetrieveService", "Null location found");
					// A fix is already held and its flush is already handled.
					if (bestLocation != null) {
						return;
					}
					// The Integer.MAX_VALUE priority lets a later fix from any listed provider
					// replace the empty holder within the minute; if none arrives, null is
					// flushed.
					bestLocation = new BestLocationHolder(null, Integer.MAX_VALUE);

					Logger2.l("@Location.@RetrieveService", "Waiting 1 minutes to send location " + location);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							flushBestLocation();
						}
					}, 1000 * 60);
				}
			}
		}

		/**
		 * Runs from the delayed handler callback and sends whatever the holder has, which can be
		 * null.
		 */
		public final void flushBestLocation() {
			Location location = null;
			if (bestLocation != null) {
				location = bestLocation.getLocation();
				Logger2.l("@Location.@RetrieveService", "Flushing provider location tracker with " + location);
			} else {
				Logger2.l("@Location.@RetrieveService", "Flushing provider location tracker not found");
			}

			flushLocation(location);
		}

		public final void flushLocation(final Location location) {
			synchronized (providerEnabled) {
				// Removing the listener first keeps late callbacks from changing state after the
				// round is over.
				locationManager.removeUpdates(this);

				Logger2.l("@Location.@RetrieveService", "Updating location " + location);

				long updateInterval = LocationConfig.v(context);

				long currentTime = System.currentTimeMillis();
				// Setting the next activation to now plus the update interval makes
				// startLocationUpdates refuse new starts until that time passes.
				LocationRetrieveService.setNextActivationTime(currentTime + updateInterval);
				Logger2.a("@Location.@RetrieveService",
						"Next activation time was set to " + DateFormatter2.c(new Date(LocationRetrieveService.getNextActivationTime()))
								+ " at " + DateFormatter2.c(new Date(currentTime)));

				Bundle extras = new Bundle();
				try {
					// The location, possibly null, is serialized and sent as a location update
					// event. If serialization fails, the event is skipped and the flush continues.
					extras.putString("com.ibm.mce.sdk.LOCATION", LocationUtils.f(location).toString());
					EventSender.a(context, EventType.LOCATION_UPDATE, extras, null);
				} catch (JSONException ex) {
					// the location could not be serialized - no event is sent
				}

				// Only a real fix is stored and used for the reference area and geofence work; a
				// null fix goes straight to rescheduling.
				if (location != null) {
					LocationStore.c(context).d(location);

					final LocationConfig.ReferenceArea referenceArea = LocationConfig.s(context);
					// A new area is built when none is stored, when it has no b() point, or when
					// the fix is farther from that point than c().
					if (referenceArea == null || referenceArea.b() == null
							|| referenceArea.b().distanceTo(location) > referenceArea.c()) {
						Logger2.l("@Location.@RetrieveService", "Reference area requires an update");
						final LocationConfig.ReferenceArea newArea = createReferenceArea(context, location);
						// The sync runs on its own thread so it does not block the thread
						// delivering location callbacks; failures are only logged.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									Logger2.l("@Location.@RetrieveService", "Creating new reference area: "
											+ newArea.b() + ",  " + newArea.c() + ", " + DateFormatter2.d(newArea.a()));
									ReferenceAreaManager.s(context).n();
									GeofenceSync.j(context,
											newArea, location);
								} catch (Exception ex) {
									Logger2.d("@Location.@RetrieveService", "Failed to sync reference area", ex);
								}
							}
						}).start();
					} else {
						// An existing area is synced again only when its time stamp is older than
						// the value from LocationConfig.B, the same value the sync alarm uses as
						// its repeat interval.
						if (System.currentTimeMillis() - referenceArea.a().getTime() > LocationConfig.B(context)) {
							new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										Logger2.l("@Location.@RetrieveService", "Synchronizing current reference area: "
												+ referenceArea.b() + ",  " + referenceArea.c() + ", "
												+ DateFormatter2.d(referenceArea.a()));
										GeofenceSync.j(context,
												referenceArea, location);
									} catch (Exception ex) {
										Logger2.d("@Location.@RetrieveService", "Failed to synchronize ref area", ex);
									}
								}
							}).start();
						}
						LocationConfig.ReferenceAreaBuilder builder = LocationConfig.r(context);
						// if the distance between the builder center and current location is smaller
						// than the one used for the last scan, there is no need for a new one
						if (builder == null || builder.h() == null || Math.abs(location.distanceTo(builder.h())) > builder.i()) {
							Logger2.l("@Location.@RetrieveService", "Searching for geofences...");
							GeofenceSync.i(context, location);
						}
					}
				}

				// Re-register location update after a pause
				if (LocationConfig.C(context)) {
					long triggerAt = SystemClock.elapsedRealtime() + updateInterval;

					Logger2.a("@Location.@RetrieveService",
							"Next location update is scheduled at " + DateFormatter2.c(new Date(System.currentTimeMillis()))
									+ " to run after " + updateInterval);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						// finish this job first, then create the next scheduled one
						reportJobFinished();
						// The next job is scheduled with the update interval as its delay.
						JobScheduler2.d(context, new LocationUpdateJob(), null, updateInterval);
					} else {
						new AlarmHelper(context).h(new LocationSyncAlarmListener(), false, true);
						AlarmManager alarmService = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
						Intent i = new Intent(context, LocationUpdateCaller.class);
						// The fixed request code 999 with FLAG_UPDATE_CURRENT reuses one pending
						// intent, so each new alarm replaces the previous one instead of adding
						// another.
						PendingIntent pi = PendingIntent.getBroadcast(context, 999, i, PendingIntent.FLAG_UPDATE_CURRENT);
						// The trigger time comes from elapsedRealtime, matching the
						// ELAPSED_REALTIME_WAKEUP clock, and it fires the LocationUpdateCaller
						// receiver.
						alarmService.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pi);
					}
				} else {
					Logger2.a("@Location.@RetrieveService", "Locations are disabled. Not scheduling next scan");
				}

				// Clearing the flag and the shared tracker lets the next approved start build a
				// fresh tracker with an empty best location.
				LocationRetrieveService.setStartRequested(false);
				LocationRetrieveService.setTracker(null);
				if (service != null) {
					service.stopSelf();
				}
			}
		}

		/**
		 * Does nothing when the round was started by the service rather than by a job.
		 */
		public final void reportJobFinished() {
			if (jobService != null) {
				jobService.reportJobFinished(jobParameters, null, jobCallback, jobTag, true, -1);
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
			synchronized (providerEnabled) {
				int index = indexOfProvider(provider);
				if (index >= 0) {
					if (providerEnabled[index]) {
						Logger2.l("@Location.@RetrieveService", this + " registerForLocationUpdates " + provider + " is disabled");
						providerEnabled[index] = false;

						boolean activeProviders = false;
						for (boolean provStatus : providerEnabled) {
							activeProviders |= provStatus;
						}

						if (!activeProviders) {
							// all providers are disabled - report a null location
							onLocationChanged(null);
						}
					}
				}
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}

	/**
	 * Shared tracker for the current round; it is null between rounds.
	 */
	public static LocationTracker trackerInstance;

	/**
	 * True from an approved start until the flush or the destruction of the service, and blocks
	 * duplicate starts meanwhile.
	 */
	public static boolean startRequested = false;

	/**
	 * Wall-clock time before which starts are refused; -1 means no round has flushed yet in this
	 * process.
	 */
	public static long nextActivationTime = -1;

	public static long getNextActivationTime() {
		return nextActivationTime;
	}

	public static long setNextActivationTime(long newTime) {
		nextActivationTime = newTime;
		return nextActivationTime;
	}

	public static boolean setStartRequested(boolean newVal) {
		startRequested = newVal;
		return startRequested;
	}

	public static LocationTracker setTracker(LocationTracker tracker) {
		trackerInstance = tracker;
		return trackerInstance;
	}

	/**
	 * checkCallingOrSelfPermission also covers the app's own process, so outside an IPC call this
	 * reports the app's own grant.
	 */
	public static boolean hasPermission(Context context, String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Creates the tracker lazily with the application context, so the shared instance does not
	 * hold on to a service or activity.
	 */
	public static LocationTracker getTracker(Context context) {
		if (trackerInstance == null) {
			LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
			trackerInstance = new LocationTracker(locationManager, context.getApplicationContext());
		}

		return trackerInstance;
	}

	/**
	 * Registers and starts the location updates.
	 */
	public static void startLocationUpdates(Context context) {
		if (!LocationConfig.C(context)) {
			Logger2.a("@Location.@RetrieveService", "Locations are disabled");
			return;
		}

		// The interned string literal acts as a process-wide lock, so checking and setting
		// startRequested happen as one step.
		synchronized ("com.ibm.mce.sdk.location.LocationRetrieveService") {
			Logger2.l("@Location.@RetrieveService", "Location updates service start request");
			long currentTime = System.currentTimeMillis();
			// For example, with a 300000 ms interval and a flush at time T, a request at T+100000
			// is denied and one at T+300000 is approved unless startRequested is still true.
			if ((getNextActivationTime() >= 0 && currentTime < getNextActivationTime()) || startRequested) {
				Logger2.l("@Location.@RetrieveService", "Location service start request denied: " + startRequested + " "
						+ DateFormatter2.c(new Date(currentTime)) + " "
						+ DateFormatter2.c(new Date(getNextActivationTime())));
				return;
			}
			Logger2.l("@Location.@RetrieveService", "Location service start request approved: " + startRequested + " "
					+ DateFormatter2.c(new Date(currentTime)) + " "
					+ DateFormatter2.c(new Date(getNextActivationTime())));
			startRequested = true;

			// Lollipop and later run the round as a scheduled job; older versions start this
			// service directly, and a failed start is swallowed.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				JobScheduler2.c(context, new LocationUpdateJob(), null);
			} else {
				Intent i = new Intent();
				i.setClass(context, LocationRetrieveService.class);
				try {
					context.startService(i);
				} catch (Exception ex) {
					// the service could not be started - ignored
				}
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger2.l("@Location.@RetrieveService", "Location update service destroyed");
		// Resetting the flag lets a later request start a new round if the service ends before a
		// flush.
		startRequested = false;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LocationTracker tracker = getTracker(getApplicationContext());
		tracker.setService(this);
		Logger2.l("@Location.@RetrieveService", "Location retrieval service started - starting location updates");
		// START_STICKY asks the system to restart the service after it is killed.
		tracker.start2();

		return START_STICKY;
	}
}
