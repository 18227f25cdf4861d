/*
 * Boots a push SDK from an Android Application subclass: it loads a configuration from the
 * MceConfig.json asset or from manifest metadata, stores it, and then decides from the
 * autoInitialize flag and the stored SDK state whether to start now. Each init path ends in
 * initSdk, which registers the activity callbacks, clears scheduled jobs and calls reinit. reinit
 * runs once until sdkStopped() resets its guard. It sets up defaults, logging and a crash handler,
 * then posts a security-provider install to the main thread, and only in that callback are
 * plugins, locations and the database set up and the SDK started. All state is held in static
 * fields that every entry point shares, and the activity callbacks use it to track the foreground
 * activity class for Bluetooth scanning, sessions and a service keepalive.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration.DatabaseConfiguration;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration.LocationConfiguration.IBeaconConfiguration;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration.LocationConfiguration.RequestConfiguration;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration.LocationConfiguration.SyncConfiguration;
import co.ralbevio.mobile.push.sdk.api.message.MessageProcessor;
import co.ralbevio.mobile.push.sdk.api.message.MessageProcessorRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationType;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationTypeRegistry;
import co.ralbevio.mobile.push.sdk.beacons.IBeaconsPreferences;
import co.ralbevio.mobile.push.sdk.beacons.MceBluetoothScanner;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.encryption.EncryptionPreferences;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.location.GeofenceStateManager;
import co.ralbevio.mobile.push.sdk.location.LocationBroadcastReceiver;
import co.ralbevio.mobile.push.sdk.location.LocationManager;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences.LocationsState;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.notification.AlertActionRegistry;
import co.ralbevio.mobile.push.sdk.notification.CertificationAlertAction;
import co.ralbevio.mobile.push.sdk.notification.CertificationMessageProcessor;
import co.ralbevio.mobile.push.sdk.notification.ReportAlertAction;
import co.ralbevio.mobile.push.sdk.registration.PhoneHomeManager;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.util.AssetsUtil;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.Logger.LogLevel;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Note: for MceApplication to work, it must be set as the application name in the AndroidManifest
 */
public class MceApplication extends Application implements SdkInitLifecycleCallbacks, SdkTags {
	private static final String TAG = "MceApplication";

	/**
	 * Configuration shared by every init path. It can be set by the static init, by
	 * getMceConfiguration as a side effect, by the metadata loader, or from stored preferences in
	 * initVerification. Once it is non-null, init and firstInit skip loading and reuse it.
	 */
	private static MceSdkConfiguration mceSdkConfiguration;

	/**
	 * True only while restart() is running. restartSdk reads it as a reason to start, and
	 * reinitialize checks it so that it does not start a second restart.
	 */
	private static boolean restart;
	/**
	 * Guard for reinit. It is set on the first call and cleared only by sdkStopped(), so later
	 * init requests return early until then.
	 */
	private static boolean initWasCalled;
	/**
	 * Context used by most preference and subsystem calls. onCreate and the static init set it to
	 * the application context, while initVerification sets it to the Application itself.
	 */
	private static Context appContext;

	/**
	 * The single lifecycle callback instance currently registered, kept so that initSdk can
	 * unregister it before registering a new one.
	 */
	private static MceActivityLifecycleCallbacks activityLifecycleCallbacks;
	/**
	 * Callbacks kept by initDefaultsIfNeeded. restart() reuses them, and restartSdk notifies them
	 * when a start is skipped.
	 */
	private static SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks;
	
	/**
	 * Asset folder listed by loadPlugins. Each file in it is parsed as one plugin JSON document.
	 */
	private static final String PLUGINS_PATH = "mce/plugins";
	
	private static Application application;
	/**
	 * Class of the activity most recently resumed. It is cleared only when an activity of that
	 * same class pauses, stops or is destroyed, so null means no tracked activity is in the
	 * foreground.
	 */
	private static Class currentForegroundActivity;

	public MceSdkConfiguration getMceSdkConfiguration() {
		return null;
	}

	/**
	 * Sets the static application and context before init(this), because init and the loaders read
	 * them. It passes itself as the callbacks, so the empty hook methods below receive the events.
	 * Any Throwable is logged, so a failure in SDK setup does not propagate out of onCreate.
	 */
	@Override
	public void onCreate() {
		try {
			super.onCreate();
			application = this;
			appContext = getApplicationContext();
			init(this);
		} catch (Throwable e) {
			Logger.e(TAG, "Failed onCreate", e);
		}
	}

	/**
	 * Initializes the SDK using the configuration from MceConfig.json or from the Meta data of the AndroidManifest.
	 * @param callbacks
	 * SDK init lifecycle callbacks
	 */
	public void init(SdkInitLifecycleCallbacks callbacks) {
		try {
			// A configuration already set, for example by the static init, takes priority;
			// otherwise the asset file is tried and then the manifest metadata.
			if (mceSdkConfiguration == null) {
				loadMceSdkConfiguration(callbacks);
			}

			// Stored before the null check below, so this call also runs when nothing could be
			// loaded.
			SdkPreferences.setMceConfiguration(application, mceSdkConfiguration);

			if (mceSdkConfiguration != null) {
				SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(application);

				// With autoInitialize off, init continues only if the stored state is STOPPED.
				// Example: state REGISTERED means it returns here and waits for firstInit. State
				// STOPPED means it continues, and the state is reset to UNREGISTERED just below.
				if (!mceSdkConfiguration.isAutoInitialize()) {
					if (SdkState.STOPPED.equals(sdkState)) {
						Logger.d(TAG, "SDK was initiated before. Tentative init is executed");
					} else {
						Logger.d(TAG, "Tentative init. Waiting for internal init call");
						return;
					}
				}

				// A stopped SDK is put back to UNREGISTERED before startup so that it goes through
				// registration again.
				if (SdkState.STOPPED.equals(sdkState)) {
					RegistrationClientImpl.setSdkState(application, SdkState.UNREGISTERED);
				}
				
				initSdk(application, callbacks);
			} else {
				Logger.e(TAG, "No sdk configuration found. Aborting init");
			}
		} catch (Throwable e) {
			Logger.e(TAG, "Failed to init sdk", e);
		}
	}

	/**
	 * Returns a fresh instance each time; the nested class has a private constructor, so instances
	 * are created only here.
	 */
	private static MceActivityLifecycleCallbacks getLifecycleCallbacks() {
		return new MceActivityLifecycleCallbacks();
	}

	/**
	 * Steps in order: drop the previous lifecycle callback so repeated init does not register
	 * twice, register the new one, clear every scheduled job, then run the one-time reinit.
	 */
	private static void initSdk(Application application, SdkInitLifecycleCallbacks callbacks) {
		if (activityLifecycleCallbacks != null) {
			application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
		}
		activityLifecycleCallbacks = getLifecycleCallbacks();
		application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
		MceJobService.clearAllJobs(application);
		reinit(callbacks);
	}

	/**
	 * Reads the static configuration without a null check, so it must already be loaded. The
	 * external storage state is only logged for diagnosis when file logging is on.
	 */
	private static void initSdkLog() {
		Context cntx = appContext;

		if (mceSdkConfiguration.isLogFile()) { 
			String root = Environment.getExternalStorageState();
			Logger.e(TAG, "External storage: " + root + ", " + Environment.getExternalStorageDirectory() + " " + (Environment.getExternalStorageDirectory() != null? Environment.getExternalStorageDirectory().exists(): ""));
		} else {
			Logger.e(TAG, "No log to file");
		}

		// Profile entries are written only when log persistence reports success. Any exception
		// here is swallowed, so a logging problem never stops init.
		try {
			if (Logger.initLogPersistence(cntx, mceSdkConfiguration)) {
				Logger.writeToProfile("appKey", mceSdkConfiguration.getAppKey());
				Logger.writeToProfile("sessionEnabled", String.valueOf(mceSdkConfiguration.isSessionsEnabled()));
				Logger.writeToProfile("sessionDurationInMinutes", String.valueOf(mceSdkConfiguration.getSessionTimeout()));
				Logger.writeToProfile("metricsTimeInterval", String.valueOf(mceSdkConfiguration.getMetricTimeInterval()));
				Logger.writeToProfile("logLevel", String.valueOf(mceSdkConfiguration.getLogLevel()));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Copies the loaded configuration into preferences and subsystems. It is called only from
	 * startMceSdk, which means it runs after the database check and the start decision in
	 * restartSdk.
	 */
	private static void applyMceSdkConfiguration() {
		MceSdk.getNotificationsClient().getNotificationsPreference().setGroupByAttribution(appContext, mceSdkConfiguration.isGroupNotificationsByAttribution());
		MediaManager.initCache(appContext, mceSdkConfiguration);
		Preferences.setLong(appContext, "MCE_SDK_MAX_WAKELOCK_COUNT_PER_HOUR", mceSdkConfiguration.getMaxWakeLocksPerHour());

		SyncConfiguration locationSync = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration();
		if (appContext == null) {
			appContext = application.getApplicationContext();
		}
		
		LocationPreferences.setLocationsSearchRadius(appContext, locationSync.getLocationSearchRadius());
		LocationPreferences.setMinLocationsPerSearch(appContext, locationSync.getMinLocationsForSearch());
		LocationPreferences.setMaxLocationsPerSearch(appContext, locationSync.getMaxLocationsForSearch());

		LocationPreferences.setRefAreaRadius(appContext, locationSync.getSyncRadius());
		LocationPreferences.setSyncInterval(appContext, locationSync.getSyncIntervalInMillis());
		LocationPreferences.setLocationResponsiveness(appContext, locationSync.getLocationResponsivenessInMillis());

		IBeaconConfiguration iBeaconConfiguration = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration();
		// Beacon scan times are configured in seconds and stored multiplied by 1000. Example: a
		// foreground duration of 10 is stored as 10000.
		IBeaconsPreferences.setBluetoothForegroundScanDuration(appContext, iBeaconConfiguration.getBeaconForegroundScanDuration() * 1000);
		IBeaconsPreferences.setBluetoothForegroundScanInterval(appContext, iBeaconConfiguration.getBeaconForegroundScanInterval() * 1000);
		
		IBeaconsPreferences.setBluetoothBackgroundScanDuration(appContext, iBeaconConfiguration.getBeaconBackgroundScanDuration() * 1000);
		IBeaconsPreferences.setBluetoothBackgroundScanInterval(appContext, iBeaconConfiguration.getBeaconBackgroundScanInterval() * 1000);

		// A null UUID skips the setter, so any UUID stored earlier stays in place.
		if (iBeaconConfiguration.getUuid() != null) {
			IBeaconsPreferences.setBeaconsUUID(appContext, iBeaconConfiguration.getUuid());	
		} else {
			Logger.w(TAG, "Beacon UUID is null", "SdLfck", "SdInit", "Loc", "Bcn");
		}
		
		// Acts only if locations were enabled in stored preferences. Beacons still tracked from an
		// earlier run start the Bluetooth scanner at once, and location support is then switched
		// on in either case.
		if (LocationPreferences.isEnableLocations(appContext)) {
			//Handle if already tracked beacons exists, start scanning
			LocationsState locationState = LocationPreferences.getCurrentLocationsState(appContext);
			Logger.d(TAG, "@Location tracked beacons on start are: " + locationState.getTrackedBeaconsIds(), "SdLfck", "SdInit", "Loc", "Bcn");
			if (!locationState.getTrackedBeaconsIds().isEmpty()) {
				Logger.v(TAG, "iBeacons found. Initializing bluetooth scanner", "SdLfck", "SdInit", "Loc", "Bcn");
				MceBluetoothScanner.startBluetoothScanner(appContext);
			} else {
				Logger.v(TAG, "iBeacons not found.", "SdLfck", "SdInit", "Loc", "Bcn");
			}
			
			LocationManager.enableLocationSupport(appContext);
		}
								
		// Only a non-empty base URL replaces the endpoint. The JSON loader stores an empty string
		// when baseUrl is absent, so the default endpoint is kept in that case.
		if ((mceSdkConfiguration.getBaseUrl() != null) && (!mceSdkConfiguration.getBaseUrl().isEmpty())) {
			Endpoint.getInstance().setCustomEndpoint(mceSdkConfiguration.getBaseUrl());
		}
		
		// An interval of zero or less leaves the stored events interval unchanged.
		if (mceSdkConfiguration.getMetricTimeInterval() > 0) {
			SdkPreferences.setEventsInterval(appContext, mceSdkConfiguration.getMetricTimeIntervalInMillis());
		}

		RegistrationClientImpl.setInvalidateExistingUser(application.getApplicationContext(), mceSdkConfiguration.isInvalidateExistingUser());
		RegistrationClientImpl.setAutoReinitialize(application.getApplicationContext(), mceSdkConfiguration.isAutoReinitialize());
		
		MessagingManager.setMessagingServiceImpl(application, mceSdkConfiguration.getMessagingService());
	}
	
	/**
	 * Order of precedence: a configuration already in the static field, then the MceConfig.json
	 * asset, then manifest metadata.
	 */
	private static void loadMceSdkConfiguration(SdkInitLifecycleCallbacks callbacks) {
		if (mceSdkConfiguration == null) {
			loadConfigurationFromConfigFile();
			if (mceSdkConfiguration == null) {
				loadConfigurationFromMetadata(callbacks);
				Logger.d(TAG, "Metadata config loaded");
			} else {
				Logger.d(TAG, "JSON config loaded");
			}
		} else {
			Logger.d(TAG, "Using parameter config");
		}
	}

	/**
	 * The return value is ignored because getMceConfiguration assigns the static field itself. A
	 * missing file leaves the field null, and the metadata is used instead. Any other failure
	 * resets the field to null, because getMceConfiguration assigns it before reading the
	 * remaining keys, and a parse error partway through would otherwise leave a partly filled
	 * configuration.
	 */
	private static void loadConfigurationFromConfigFile() {
		try {
			String configAsString = AssetsUtil.getAssetAsString(appContext, "MceConfig.json");
			MceApplication.getMceConfiguration(configAsString);
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			mceSdkConfiguration = null;
		}
	}

	/**
	 * Parses a JSON configuration, assigns it to the static field and returns it. Only appKey.prod
	 * is required; if it is absent, getJSONObject or getString throws JSONException. Every other
	 * key is optional and falls back to the value the new configuration already holds. An unknown
	 * messagingService name makes Enum.valueOf throw IllegalArgumentException.
	 */
	public static MceSdkConfiguration getMceConfiguration(String jsonConfig) throws JSONException {
		MceSdkConfiguration mceSdkConfiguration;
		
		JSONObject json = new JSONObject(jsonConfig);
		
		String appKey = json.getJSONObject("appKey").getString("prod");
		mceSdkConfiguration = new MceSdkConfiguration(appKey);
		// Assigned before the remaining keys are read, so an exception later in this method leaves
		// this partly filled object in the static field.
		MceApplication.mceSdkConfiguration = mceSdkConfiguration;

		mceSdkConfiguration.setInvalidateExistingUser(json.optBoolean("invalidateExistingUser", mceSdkConfiguration.isInvalidateExistingUser()));		
		mceSdkConfiguration.setAutoReinitialize(json.optBoolean("autoReinitialize", mceSdkConfiguration.isAutoReinitialize()));		
		// optString with no fallback yields an empty string when the key is absent, which
		// applyMceSdkConfiguration treats as keeping the default endpoint.
		mceSdkConfiguration.setBaseUrl(json.optString("baseUrl"));
		
		mceSdkConfiguration.setMessagingService(MceSdkConfiguration.MessagingService.valueOf(json.optString("messagingService", mceSdkConfiguration.getMessagingService().name())));
		
		mceSdkConfiguration.setSessionsEnabled(json.optBoolean("sessionsEnabled", mceSdkConfiguration.isSessionsEnabled()));
		mceSdkConfiguration.setSessionTimeout(json.optInt("sessionTimeout", mceSdkConfiguration.getSessionTimeout()));
		mceSdkConfiguration.setMetricTimeInterval(json.optInt("metricTimeInterval", mceSdkConfiguration.getMetricTimeInterval()));
		// The key is the all-lowercase "loglevel", unlike the camel-case keys around it.
		String logLevel = json.optString("loglevel", mceSdkConfiguration.getLogLevel().name());
		mceSdkConfiguration.setLogLevel(LogLevel.toLogLevel(logLevel));
		mceSdkConfiguration.setLogFile(json.optBoolean("logfile", mceSdkConfiguration.isLogFile()));
		mceSdkConfiguration.setLogIterations(json.optInt("logIterations", mceSdkConfiguration.getLogIterations()));
		mceSdkConfiguration.setLogIterationDurationInHours(json.optInt("logIterationDurationInHours", mceSdkConfiguration.getLogIterationDurationInHours()));
		mceSdkConfiguration.setLogBufferSize(json.optInt("logBufferSize", mceSdkConfiguration.getLogBufferSize()));

		mceSdkConfiguration.setUseInMemoryImageCache(json.optBoolean("useInMemoryImageCache", mceSdkConfiguration.isUseInMemoryImageCache()));
		mceSdkConfiguration.setUseFileImageCache(json.optBoolean("useFileImageCache", mceSdkConfiguration.isUseFileImageCache()));
		mceSdkConfiguration.setInMemoryImageCacheCapacityInMB(json.optInt("inMemoryImageCacheCapacityInMB", mceSdkConfiguration.getInMemoryImageCacheCapacityInMB()));
		mceSdkConfiguration.setFileImageCacheCapacityInMB(json.optInt("fileImageCacheCapacityInMB", mceSdkConfiguration.getFileImageCacheCapacityInMB()));

		mceSdkConfiguration.setGroupNotificationsByAttribution(json.optBoolean("groupNotificationsByAttribution", mceSdkConfiguration.isGroupNotificationsByAttribution()));
		mceSdkConfiguration.setMaxWakeLocksPerHour(json.optLong("maxWakeLocksPerHour", mceSdkConfiguration.getMaxWakeLocksPerHour()));

		mceSdkConfiguration.setAutoInitialize(json.optBoolean("autoInitialize", mceSdkConfiguration.isAutoInitialize()));

		JSONObject locationJson = json.optJSONObject("location");
		if (locationJson != null) {
			JSONObject sync = locationJson.optJSONObject("sync");
			if (sync != null) {
				SyncConfiguration sc = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration();
				sc.setLocationSearchRadius(sync.optInt("locationSearchRadius", sc.getLocationSearchRadius()));
				sc.setSyncRadius(sync.optInt("syncRadius", sc.getSyncRadius()));
				sc.setSyncInterval(sync.optInt("syncInterval", sc.getSyncInterval()));
				sc.setLocationResponsiveness(sync.optInt("locationResponsiveness", sc.getLocationResponsiveness()));
				// Unlike its neighbours, this falls back to 1 rather than to the current value
				// when the key is absent.
				sc.setMinLocationsForSearch(sync.optInt("minLocationsForSearch", 1));
				sc.setMaxLocationsForSearch(sync.optInt("maxLocationsForSearch", sc.getMaxLocationsForSearch()));
			}

			JSONObject request = locationJson.optJSONObject("request");
			if (request != null) {
				RequestConfiguration rc = mceSdkConfiguration.getLocationConfiguration().getRequestConfiguration();
				// Intervals are given in seconds, stored in milliseconds and never below 1000.
				// Example: 30 becomes 30000, and 0 becomes max(1000, 0) = 1000. When the key is
				// absent the current millisecond value is divided by 1000 and multiplied back, so
				// 1500 becomes 1000.
				rc.setInterval(Math.max(1000, request.optLong("interval", (rc.getInterval() / 1000)) * 1000));
				rc.setFastestInterval(Math.max(1000, request.optLong("fastestInterval", (rc.getFastestInterval() / 1000)) * 1000));
				rc.setSmallestDisplacement(request.optInt("smallestDisplacement", rc.getSmallestDisplacement()));
				// Priority is set whenever a request block exists; without a priority key an empty
				// string is passed to getLocationPriority.
				rc.setPriority(LocationBroadcastReceiver.getLocationPriority(request.optString("priority", "")));
			}
			
			JSONObject ibeacon = locationJson.optJSONObject("ibeacon");
			if (ibeacon != null) {
				IBeaconConfiguration ibc = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration();
				ibc.setUuid(ibeacon.optString("uuid", ibc.getUuid()));
				ibc.setBeaconForegroundScanDuration(ibeacon.optInt("beaconForegroundScanDuration", ibc.getBeaconForegroundScanDuration()));
				ibc.setBeaconForegroundScanInterval(ibeacon.optInt("beaconForegroundScanInterval", ibc.getBeaconForegroundScanInterval()));
				ibc.setBeaconBackgroundScanDuration(ibeacon.optInt("beaconBackgroundScanDuration", ibc.getBeaconBackgroundScanDuration()));
				ibc.setBeaconBackgroundScanInterval(ibeacon.optInt("beaconBackgroundScanInterval", ibc.getBeaconBackgroundScanInterval()));
			}
		}
		
		// Only the keys present in the database block override the configuration's existing class
		// names, rotation interval and encryption flag.
		JSONObject databaseJson = json.optJSONObject("database");
		if (databaseJson != null) {
			DatabaseConfiguration dc = mceSdkConfiguration.getDatabaseConfiguration();
			dc.setDatabaseImplClassName(databaseJson.optString("impl", dc.getDatabaseImplClassName()));
			dc.setEncryptionProviderClassName(databaseJson.optString("encryptionProvider", dc.getEncryptionProviderClassName()));
			dc.setKeyGeneratorClassName(databaseJson.optString("keyGenerator", dc.getKeyGeneratorClassName()));
			dc.setKeyRotationIntervalInDays(databaseJson.optInt("keyRotationIntervalInDays", dc.getKeyRotationIntervalInDays()));
			dc.setEncrypted(databaseJson.optBoolean("encrypted", dc.isEncrypted()));
		}
		
		return MceApplication.mceSdkConfiguration;
	}

	/**
	 * Loads SDK parameters from application Meta data and assembles them to a MceSdkConfiguration object
	 */
	private static void loadConfigurationFromMetadata(SdkInitLifecycleCallbacks callbacks) {
		Bundle bundle = null;

		try {
			PackageManager pm = application.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
			bundle = appInfo.metaData;
		} catch (Exception e) {
		}

		if (bundle != null) {
			// The app key is read through toString so that a value of any type is accepted. A
			// missing key creates a configuration with a null key.
			String key = bundle.containsKey("mceAppKey") ? bundle.get("mceAppKey").toString().trim() : null;
			mceSdkConfiguration = new MceSdkConfiguration(key);

			if (bundle.containsKey("loglevel")) {
				// The level is parsed leniently here; the toLogLevel call below then sets the
				// level a second time.
				LogLevel level = LogLevel.toLogLevel(bundle.getString("loglevel"));
				mceSdkConfiguration.setLogLevel(level);
			}

			if (bundle.containsKey("invalidateExistingUser")) {
				// Accepts "true", "yes", "false" and "no" in any letter case. Any other value
				// falls to Bundle.getBoolean, which yields false for a non-boolean entry.
				String invalidate = bundle.get("invalidateExistingUser").toString().toLowerCase();

				if (invalidate.equals("true") || invalidate.equals("yes")) {
					mceSdkConfiguration.setInvalidateExistingUser(true);
				} else if (invalidate.equals("false") || invalidate.equals("no")) {
					mceSdkConfiguration.setInvalidateExistingUser(false);
				} else {
					Boolean boolInvalidate = bundle.getBoolean("invalidateExistingUser");
					mceSdkConfiguration.setInvalidateExistingUser(boolInvalidate);
				}
			}

			if (bundle.containsKey("autoReinitialize")) {
				mceSdkConfiguration.setAutoReinitialize(bundle.getBoolean("autoReinitialize"));
			}

			if (bundle.containsKey("mceSessionEnabled")) {
				mceSdkConfiguration.setSessionsEnabled(bundle.getBoolean("mceSessionEnabled"));
			}

			if (bundle.containsKey("mceSessionDuration")) {
				mceSdkConfiguration.setSessionTimeout(bundle.getInt("mceSessionDuration"));
			}

			if (bundle.containsKey("loglevel")) {
				String slevel = bundle.getString("loglevel");
				LogLevel level = LogLevel.toLogLevel(slevel);
				mceSdkConfiguration.setLogLevel(level);
			}

			if (bundle.containsKey("logfile")) {
				mceSdkConfiguration.setLogFile(bundle.getBoolean("logfile"));
			}

			if (bundle.containsKey("logIterations")) {
				mceSdkConfiguration.setLogIterations(bundle.getInt("logIterations"));
			}

			if (bundle.containsKey("logIterationDurationInHours")) {
				mceSdkConfiguration.setLogIterationDurationInHours(bundle.getInt("logIterationDurationInHours"));
			}

			if (bundle.containsKey("logBufferSize")) {
				mceSdkConfiguration.setLogBufferSize(bundle.getInt("logBufferSize"));
			}

			if (bundle.containsKey("mceServer")) {
				mceSdkConfiguration.setBaseUrl(bundle.get("mceServer").toString());
			}

			if (bundle.containsKey("eventsInterval")) {
				mceSdkConfiguration.setMetricTimeInterval(bundle.getInt("eventsInterval"));
			}

			if (bundle.containsKey("useInMemoryImageCache")) {
				mceSdkConfiguration.setUseInMemoryImageCache(bundle.getBoolean("useInMemoryImageCache"));
			}

			if (bundle.containsKey("useFileImageCache")) {
				mceSdkConfiguration.setUseFileImageCache(bundle.getBoolean("useFileImageCache"));
			}

			if (bundle.containsKey("inMemoryImageCacheCapacityInMB")) {
				mceSdkConfiguration.setInMemoryImageCacheCapacityInMB(bundle.getInt("inMemoryImageCacheCapacityInMB"));
			}

			if (bundle.containsKey("fileImageCacheCapacityInMB")) {
				mceSdkConfiguration.setFileImageCacheCapacityInMB(bundle.getInt("fileImageCacheCapacityInMB"));
			}

			if (bundle.containsKey("groupNotificationsByAttribution")) {
				mceSdkConfiguration.setGroupNotificationsByAttribution(bundle.getBoolean("groupNotificationsByAttribution"));
			}

			if (bundle.containsKey("maxWakeLocksPerHour")) {
				mceSdkConfiguration.setMaxWakeLocksPerHour(bundle.getLong("maxWakeLocksPerHour"));
			}
			
			SyncConfiguration sc = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration();
			if (bundle.containsKey("locationsSearchRadius")) {
				sc.setLocationSearchRadius(bundle.getInt("locationsSearchRadius"));
			}

			if (bundle.containsKey("minLocationsForSearch")) {
				sc.setMinLocationsForSearch(bundle.getInt("minLocationsForSearch"));
			}

			if (bundle.containsKey("maxLocationsForSearch")) {
				// The maximum is floored at 1 here, while the JSON loader stores its value
				// unclamped.
				sc.setMaxLocationsForSearch(Math.max(1, bundle.getInt("maxLocationsForSearch")));
			}

			if (bundle.containsKey("syncRadius")) {
				sc.setSyncRadius(bundle.getInt("syncRadius"));
			}
			
			if (bundle.containsKey("syncInterval")) {
				sc.setSyncInterval(bundle.getInt("syncInterval"));
			}
			
			if (bundle.containsKey("locationResponsiveness")) {
				sc.setLocationResponsiveness(bundle.getInt("locationResponsiveness"));
			}
						
			RequestConfiguration rc = mceSdkConfiguration.getLocationConfiguration().getRequestConfiguration();
			if (bundle.containsKey("locationRequestInterval")) {
				// Seconds are converted to milliseconds with no lower bound, unlike the JSON path.
				// Example: 0 stays 0 here, where the JSON path would give 1000.
				rc.setInterval(bundle.getLong("locationRequestInterval") * 1000);
			}

			if (bundle.containsKey("locationFastestRequestInterval")) {
				rc.setFastestInterval(bundle.getLong("locationFastestRequestInterval") * 1000);
			}

			if (bundle.containsKey("locationSmallestDisplacement")) {
				rc.setSmallestDisplacement(bundle.getInt("locationSmallestDisplacement"));
			}

			if (bundle.containsKey("locationRequestPriority")) {
				rc.setPriority(LocationBroadcastReceiver.getLocationPriority(bundle.getString("locationRequestPriority")));
			}
						
			if (bundle.containsKey("autoInitialize")) {
				mceSdkConfiguration.setAutoInitialize(bundle.getBoolean("autoInitialize"));
			}

			if (bundle.containsKey("inboxControl")) {
			    Logger.w(Logger.TAG, "Unused key found in metadata. ");
			}

			if (bundle.containsKey("messagingService")) {
				String type = bundle.getString("messagingService");
				// An unknown name makes valueOf throw IllegalArgumentException. Nothing in this
				// method catches it, so it propagates to the caller.
				mceSdkConfiguration.setMessagingService(MceSdkConfiguration.MessagingService.valueOf(type));
			}

			IBeaconConfiguration ibc = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration();
			if (bundle.containsKey("beaconForegroundScanDuration")) {
				ibc.setBeaconForegroundScanDuration(bundle.getInt("beaconForegroundScanDuration"));
			}

			if (bundle.containsKey("beaconForegroundScanInterval")) {
				ibc.setBeaconForegroundScanInterval(bundle.getInt("beaconForegroundScanInterval"));
			}

			if (bundle.containsKey("beaconBackgroundScanDuration")) {
				ibc.setBeaconBackgroundScanDuration(bundle.getInt("beaconBackgroundScanDuration"));
			}

			if (bundle.containsKey("beaconBackgroundScanInterval")) {
				ibc.setBeaconBackgroundScanInterval(bundle.getInt("beaconBackgroundScanInterval"));
			}

			if (bundle.containsKey("uuid")) {
				ibc.setUuid(bundle.getString("uuid"));
			}

			DatabaseConfiguration dbc = mceSdkConfiguration.getDatabaseConfiguration();
			if (bundle.containsKey("dbImpl")) {
				dbc.setDatabaseImplClassName(bundle.getString("dbImpl"));
			}

			if (bundle.containsKey("dbEncryptionProvider")) {
				dbc.setEncryptionProviderClassName(bundle.getString("dbEncryptionProvider"));
			}

			if (bundle.containsKey("dbKeyGenerator")) {
				dbc.setKeyGeneratorClassName(bundle.getString("dbKeyGenerator"));
			}

			if (bundle.containsKey("dbEncrypted")) {
				dbc.setEncrypted(bundle.getBoolean("dbEncrypted"));
			}

			if (bundle.containsKey("dbKeyRotationIntervalInDays")) {
				dbc.setKeyRotationIntervalInDays(bundle.getInt("dbKeyRotationIntervalInDays"));
			}

			// The whole bundle is handed to the caller after the built-in keys are applied, so an
			// app can read its own keys. Errors thrown by the callback are ignored.
			if (callbacks != null) {
				try {
					callbacks.handleMetadata(bundle);
				} catch (Throwable t) {					
				}
			}
		}
	}

	/**
	 * Every plugin file is loaded on its own, so a file that fails is logged and the remaining
	 * files are still processed.
	 */
	private static void loadPlugins(SdkInitLifecycleCallbacks callbacks) {
		try {
			String[] plugins = application.getResources().getAssets().list(PLUGINS_PATH);
		
			if (plugins != null && plugins.length > 0) {
				for (String plugin: plugins) {
					try {
						loadPlugin(plugin, callbacks);
					} catch (Throwable e) {
						Logger.e(TAG, "Failed loading plugin " + plugin, e);
					}
				}
			} else {
				Logger.d(TAG, "No Plugins found", "SdLfck", "SdInit", "Plg");
			}
		} catch (Exception e) {
			Logger.e(TAG, "Error loading plugins", e, "SdLfck", "SdInit", "Plg");
		}
	}

	/**
	 * Processes one plugin file in a fixed order: notification actions, notification types,
	 * message processors, then an optional messaging service. A missing asset is treated as "{}"
	 * and registers nothing. Only the callbacks are wrapped in try/catch, so an exception while
	 * loading one entry ends this file and skips its later entries.
	 */
	private static void loadPlugin(String name, SdkInitLifecycleCallbacks callbacks) throws IOException, JSONException, ClassNotFoundException, InstantiationException, IllegalAccessException {
		Logger.d(TAG, "Loading plugin: " + name);
		String json = AssetsUtil.getAssetAsString(appContext, PLUGINS_PATH + "/" + name);
		json = (json != null)? json: "{}"; 

		JSONObject plugin = new JSONObject(json);
		JSONArray actions = plugin.optJSONArray("notification-actions");
		
		if (actions != null) {
			for (int i = 0; i < actions.length(); i++) {
				JSONObject action = actions.getJSONObject(i);
				// The callback fires after loadAction even when the entry had no class and nothing
				// was registered.
				loadAction(action);
				
				if (callbacks != null) {
					try {
						callbacks.onPluginActionLoad(action);
					} catch (Throwable e) {
						Logger.e(TAG, "Error caught in lifecycle callback onPluginActionLoad", e, "SdLfck", "SdInit", "Plg");
					}
				}
			}
		}

		JSONArray types = plugin.optJSONArray("notification-types");
		Logger.d(TAG, "Found types: " + types + " (" + (types != null? types.length(): "null") + ")");
		if (types != null) {
			for (int i = 0; i < types.length(); i++) {
				JSONObject type = types.getJSONObject(i);

				loadType(type);

				if (callbacks != null) {
					try {
						callbacks.onPluginNotificationTypeLoad(type);
					} catch (Throwable e) {
						Logger.e(TAG, "Error caught in lifecycle callback onPluginNotificationTypeLoad", e, "SdLfck", "SdInit", "Plg");
					}
				}
			}
		}

		JSONArray msgProcessors = plugin.optJSONArray("message-processors");
		Logger.d(TAG, "Found message processors: " + msgProcessors + " (" + (msgProcessors != null? msgProcessors.length(): "null") + ")");
		if (msgProcessors != null) {
			for (int i = 0; i < msgProcessors.length(); i++) {
				JSONObject msgProcessor = msgProcessors.getJSONObject(i);
				loadMessageProcessor(application, msgProcessor);

				if (callbacks != null) {
					try {
						callbacks.onPluginMessageProcessorLoad(msgProcessor);
					} catch (Throwable e) {
						Logger.e(TAG, "Error caught in lifecycle callback onPluginMessageProcessorLoad", e, "SdLfck", "SdInit", "Plg");
					}
				}
			}
		}

		// Using null as the fallback makes an absent key come back as null, which skips this
		// block. The class needs a public no-argument constructor. Any failure is logged and not
		// rethrown.
		String messagingServiceImpl = plugin.optString("messagingService", null);
		if (messagingServiceImpl != null) {
			try {
				MessagingService messagingService = (MessagingService) Class.forName(messagingServiceImpl).newInstance();
				MessagingManager.registerCustomMessagingService(messagingService);
				Logger.d(TAG, "Using custom messaging service " + messagingService, "SdLfck", "SdInit", "Plg", "MsgSvc");
			} catch (Exception e) {
				Logger.e(TAG, "Failed to load custom messaging service " + messagingServiceImpl, e, "SdLfck", "SdInit", "Plg", "MsgSvc");
			}
		}
	}

	/**
	 * ProviderInstaller's async install is started from the main looper. Because of that, the rest
	 * of init runs later in the callback and not before reinit returns. The callback is called on
	 * success and on failure alike, so startup continues even when the provider could not be
	 * installed.
	 */
	private static void installProviderIfNeeded(final Context context, final ProviderInstallerCallback providerinstallerCb) {
		Logger.v(TAG, "installProviderIfNeeded: Creating handler.", "SdLfck", "SdInit");
	    Handler handler = new Handler(Looper.getMainLooper());

	    handler.post(new Runnable() {
			@Override
			public void run() {
				Logger.v(TAG, "installProviderIfNeeded: Calling Installer.", "SdLfck", "SdInit");
				ProviderInstaller.installIfNeededAsync(context, new ProviderInstaller.ProviderInstallListener() {
					@Override
					public void onProviderInstalled() {
						Logger.v(TAG, "installProviderIfNeeded: Provider is installed.", "SdLfck", "SdInit");
						providerinstallerCb.onAfterInstall();
					}
	
					@Override
					public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
						// On failure only an error message is built and logged; nothing here shows
						// a dialog or uses the recovery intent.
						GoogleApiAvailability _googleApiAvailability = GoogleApiAvailability.getInstance();
						String _errorString;
						if (_googleApiAvailability == null) {
							_errorString = "GoogleApiAvailability instance Not Available";
						} else if (_googleApiAvailability.isUserResolvableError(errorCode)) {
			            	// Recoverable error, the user can resolve it.
							_errorString =  "Provider Installer error is fixable, use dialog. Error: " + _googleApiAvailability.getErrorString(errorCode);
			            } else {
			            	// Google Play services is not available.
			            	_errorString = "Provider Installer not available. Error: " + _googleApiAvailability.getErrorString(errorCode);
			            }
						Logger.e(TAG, "installProviderIfNeeded: Failed to install provider. Reason: " + _errorString, "SdLfck", "SdInit");
						providerinstallerCb.onAfterInstall();
					}
				});
			}
	    });	    
	}

	/**
	 * Loads and initiates Message Processor from plugin
	 */
	private static void loadMessageProcessor(Context context, JSONObject json) throws ClassNotFoundException, JSONException, InstantiationException, IllegalAccessException {
		Logger.d(TAG, "Loading message processor: " + json, "SdLfck", "SdInit", "Plg");
		Class<?> clazz = Class.forName(json.getString("class"));
		MessageProcessor mp = (MessageProcessor) clazz.newInstance();
		String options = json.optString("initOptions");
		options = (options != null && options.trim().length() > 0)? options.trim(): null;
		JSONObject initOptions = options != null? (new JSONObject(options)): null;
		mp.init(context, initOptions);
		MessageProcessorRegistry.registerMessageProcessor(json.getString("name"), mp);
	}

	/**
	 * Loads and initiates Notification Action from plugin
	 */
	private static Boolean loadAction(JSONObject json) throws ClassNotFoundException, JSONException, InstantiationException, IllegalAccessException {
		// Entries without a class are skipped and return false. Actions are registered under their
		// "type" value, not "name". Unlike message processors and types, init is called only when
		// non-blank initOptions are present.
		if (json.has("class")) {
			Class<?> clazz = Class.forName(json.getString("class"));
			MceNotificationAction mna = (MceNotificationAction) clazz.newInstance();

			String options = json.optString("initOptions");
			if (options != null && options.trim().length() > 0) {
				JSONObject initOptions = new JSONObject(options.trim());
				mna.init(appContext, initOptions);
			}

			String actionName = json.getString("type");
			MceNotificationActionRegistry.registerNotificationAction(appContext, actionName, mna);
			
			return true;
		}
		
		return false;
	}

	/**
	 * Loads and initiates Notification Type from plugin
	 */
	private static void loadType(JSONObject json) throws ClassNotFoundException, JSONException, InstantiationException, IllegalAccessException {
		Logger.d(TAG, "Loading notification type: " + json, "SdLfck", "SdInit", "Plg");
		Class<?> clazz = Class.forName(json.getString("class"));
		MceNotificationType mnt = (MceNotificationType) clazz.newInstance();
		
		String options = json.optString("initOptions");
		JSONObject initOptions = (options != null && options.trim().length() > 0)? (new JSONObject(options.trim())): null;
		mnt.init(appContext, initOptions);
		
		MceNotificationTypeRegistry.registerNotificationType(json.getString("name"), mnt);
	}

	/**
	 * Copies the database configuration into preferences before reinit checks
	 * DbAdapter.isDbAvailable. The rotation interval is floored at one day and converted to
	 * milliseconds with long arithmetic. Example: 30 days gives 30 × 86,400,000 = 2,592,000,000
	 * ms, which is above the int range. A value of 0 gives 86,400,000 ms.
	 */
	private static void initDatabase(Context context) {
		SdkPreferences.setDatabaseImpl(context, mceSdkConfiguration.getDatabaseConfiguration().getDatabaseImplClassName());
		EncryptionPreferences.setEncryptionImpl(context, mceSdkConfiguration.getDatabaseConfiguration().getEncryptionProviderClassName());
		EncryptionPreferences.setKeyGeneratorImpl(context, mceSdkConfiguration.getDatabaseConfiguration().getKeyGeneratorClassName());
		EncryptionPreferences.setDatabaseEncrypted(context, mceSdkConfiguration.getDatabaseConfiguration().isEncrypted());
		EncryptionPreferences.setKeyRotationInterval(context, Math.max(1, mceSdkConfiguration.getDatabaseConfiguration().getKeyRotationIntervalInDays()) * 24L * 60 * 60 * 1000);
	}
	
	private static void initDefaultsIfNeeded(SdkInitLifecycleCallbacks callbacks) {
		// The stored callbacks are replaced on every call, including with null when reinit comes
		// from initVerification.
		sdkInitLifecycleCallbacks = callbacks;
		if (mceSdkConfiguration == null) {
			loadMceSdkConfiguration(callbacks);
		}
		
		// Built-in handlers are registered only under names that are still empty at this point, so
		// a registration made earlier is kept.
		MessageProcessor msgProcessor = MessageProcessorRegistry.getMessageProcessor("certifiedPushMessages");
		if (msgProcessor == null) {
			MessageProcessorRegistry.registerMessageProcessor("certifiedPushMessages", new CertificationMessageProcessor());
		}

		if (AlertActionRegistry.getAlertAction("certify") == null) {
			AlertActionRegistry.registerAlertAction("certify", new CertificationAlertAction());
		}

		if (AlertActionRegistry.getAlertAction("report") == null) {
			AlertActionRegistry.registerAlertAction("report", new ReportAlertAction());
		}
	}

	/**
	 * The synchronous part registers defaults, sets up logging and installs the crash handler.
	 * Plugins, locations, the database and the start itself run only after the provider install
	 * callback.
	 */
	private static void reinit(final SdkInitLifecycleCallbacks callbacks) {
		if (initWasCalled) {
			Logger.d(TAG, "Duplicate init request detected. Aborting init");
			return;
		}
		initWasCalled = true;
		
		initDefaultsIfNeeded(callbacks);
		
		initSdkLog();

		initDefaultExceptionHandler();

		installProviderIfNeeded(appContext, new MceApplication.ProviderInstallerCallback() {
			@Override
			public void onAfterInstall() {
				/*
				 * verify sdk registration state. recover if needed
				 */
				verifySdkState();
				
				loadPlugins(callbacks);

				initLocations(appContext);

				initDatabase(appContext);
				
				// Returning here leaves initWasCalled set, so later reinit calls return early
				// until sdkStopped() clears it.
				if (!DbAdapter.isDbAvailable(appContext)) {
					Logger.e(TAG, "Database not available. Aborting init");
					return;
				}
				
				restartSdk(appContext, callbacks);
			}
		});
	}

	/**
	 * The stopped flag is read before the SDK is marked as initiated. The SDK starts if restart is
	 * set, if it was not stopped, or if autoReinitialize is on. Example: stopped true, restart
	 * false and autoReinitialize false means the start is skipped and onSdkReinitializeNeeded is
	 * sent to the stored callbacks.
	 */
	private static void restartSdk(Context context, SdkInitLifecycleCallbacks callbacks) {
		boolean sdkStopped = RegistrationClientImpl.isSdkStopped(context);
		RegistrationClientImpl.markSdkAsInitiated(context);
		
		if (restart || !sdkStopped || mceSdkConfiguration.isAutoReinitialize()) {
			Logger.d(TAG, "Sdk configuration: " + mceSdkConfiguration, "SdLfck", "SdInit");
			
			Logger.d(TAG, "SDk init: restart = " + restart + ", sdkStopped = " + sdkStopped + ", auto reinitialize: " + mceSdkConfiguration.isAutoReinitialize(), "SdLfck", "SdInit");
			/*
			 * Plugins, locations and database are set up at this point, start the sdk
			 */
			startMceSdk(callbacks);
		} else {
			Logger.d(TAG, "GDPR State detected. SDk start disabled", "SdLfck", "SdInit");
			if (sdkInitLifecycleCallbacks != null) {
				try {
					sdkInitLifecycleCallbacks.onSdkReinitializeNeeded(context);
				} catch (Throwable e) {
					Logger.e(TAG, "Error caught in lifecycle callback onSdkReinitializeNeeded", e, "SdLfck", "SdInit");
				}
			}
		}		
	}

	/**
	 * The configuration is applied to preferences before the registration client starts, so the
	 * start sees the new values. onStart and the phone-home call follow, and an error thrown by
	 * onStart is only logged.
	 */
	private static void startMceSdk(SdkInitLifecycleCallbacks callbacks) {
		applyMceSdkConfiguration();
		Logger.d(TAG, "Sdk configuration was applied", "SdLfck", "SdInit");
		MceSdk.getRegistrationClient().start(application, mceSdkConfiguration);
		Logger.d(TAG, "Sdk started " + mceSdkConfiguration , "SdLfck", "SdInit");
						
		if (callbacks != null) {
			try {
				callbacks.onStart(mceSdkConfiguration);			
			} catch (Throwable e) {
				Logger.e(TAG, "Error caught in lifecycle callback onStart", e);
			}
		}
		
		PhoneHomeManager.onAppStartup(application);
	}

	/**
	 * Location updates start only when locations are enabled, but all geofences are marked as not
	 * on device on every call.
	 */
	private static void initLocations(Context context) {
		if (LocationPreferences.isEnableLocations(context)) {
			LocationBroadcastReceiver.startLocationUpdates(context);
		}

		GeofenceStateManager.getInstance(context).setAllNotOnDevice();
	}

	/**
	 * Wraps whatever default handler is current. The crash is logged and the log flushed before
	 * control passes to the previous handler, so the usual crash handling still runs afterwards.
	 */
	private static void initDefaultExceptionHandler() {
		final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {				
				try {
					Logger.d(TAG, "Unexpected error", e);
					Logger.flush();
				} catch (Throwable logError) {
					Logger.e(TAG, "Failed to log unexpected error " + e.getMessage(), logError);
				}

				if (defaultHandler != null) {
					defaultHandler.uncaughtException(t, e);
				}
			}
		});
	}

	/*
	 * verify sdk registration state. recover if needed
	 */
	private static void verifySdkState() {
		if (MceSdk.getRegistrationClient().getSdkState(application) == null) {
			if (RegistrationClientImpl.isSdkUpdating(application)) {
				RegistrationClientImpl.setSdkState(application, SdkState.UPDATING);
			} else {
				if (RegistrationClientImpl.isSdkStopped(application)) {
					RegistrationClientImpl.setSdkState(application, SdkState.STOPPED);
				} else {
					if (MceSdk.getRegistrationClient().getRegistrationDetails(application).getChannelId() != null) {
						RegistrationClientImpl.setSdkState(application, SdkState.REGISTERED);
					} else {
						RegistrationClientImpl.setSdkState(application, SdkState.UNREGISTERED);
					}
				}
			}
		}
	}

	/**
	 * The hook methods below do nothing; since onCreate passes this instance as the callbacks, a
	 * subclass can override them to receive the events.
	 */
	@Override
	public void handleMetadata(Bundle metadata) {
	}

	@Override
	public void onSdkReinitializeNeeded(Context context) {
	}
	
	@Override
	public void onPluginActionLoad(JSONObject action) {
	}

	@Override
	public void onPluginNotificationTypeLoad(JSONObject type) {
	}
	
	@Override
	public void onPluginMessageProcessorLoad(JSONObject msgProcessor) {
	}
	
	@Override
	public void onStart(MceSdkConfiguration newMceSdkConfiguration) {
	}
	
	/**
	 * Replaces any configuration already in the static field with the given one and then applies
	 * the same autoInitialize rule as the instance init. No file or metadata loading takes place
	 * on this path.
	 */
	public static void init(Application application, MceSdkConfiguration mceSdkConfiguration, SdkInitLifecycleCallbacks callbacks) {
		MceApplication.application = application;
		appContext = application.getApplicationContext();
		MceApplication.mceSdkConfiguration = mceSdkConfiguration;

		try {
			SdkPreferences.setMceConfiguration(application, mceSdkConfiguration);

			SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(application);
			if (!mceSdkConfiguration.isAutoInitialize()) {
				if (SdkState.STOPPED.equals(sdkState)) {
					Logger.d(TAG, "SDK was initiated before. Tentative init is executed");
				} else {
					Logger.d(TAG, "Tentative init. Waiting for internal init call");
					return;
				}
			}

			if (SdkState.STOPPED.equals(sdkState)) {
				RegistrationClientImpl.setSdkState(application, SdkState.UNREGISTERED);
			}
			
			initSdk(application, callbacks);
		} catch (Throwable e) {
			Logger.e(TAG, "Failed to init sdk", e);
		}
	}

	/**
	 * Sets the context and application to the given Application, then returns if reinit has
	 * already run. Otherwise it restores the configuration stored in preferences and runs reinit
	 * with no callbacks, which clears the stored callbacks.
	 */
	private static void initVerification(Application app) {
		appContext = app;
		application = app;
		if (initWasCalled) {
			Logger.d(TAG, "Init was already called. Init is verified");
			return;
		}

		mceSdkConfiguration = SdkPreferences.getMceConfiguration(app);
		if (mceSdkConfiguration == null) {
			Logger.d(TAG, "No configuration was detected. Aborting init verification");
			return;
		}

		reinit(null);
	}

	/**
	 * Initializes the SDK regardless of the autoInitialize setting
	 */
	public static void firstInit(SdkInitLifecycleCallbacks callbacks) {
		try {
			if (mceSdkConfiguration == null) {
				loadMceSdkConfiguration(callbacks);
			}
			
			SdkPreferences.setMceConfiguration(application, mceSdkConfiguration);
			
			if (mceSdkConfiguration != null) {
				SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(application);

				if (SdkState.STOPPED.equals(sdkState)) {
					RegistrationClientImpl.setSdkState(application, SdkState.UNREGISTERED);
				}
				
				initSdk(application, callbacks);
			} else {
				Logger.e(TAG, "No sdk configuration found. Aborting init");
			}
		} catch (Throwable e) {
			Logger.e(TAG, "Failed to first init sdk", e);
		}
	}

	/**
	 * Restarts the SDK, resetting its state to unregistered
	 */
	public static void restart() {
		try {
			restart = true;
			RegistrationClientImpl.setSdkState(appContext, SdkState.UNREGISTERED);
			reinit(sdkInitLifecycleCallbacks);
			restart = false;
			RegistrationClientImpl.setSdkStopped(appContext, false);
		} catch (Throwable e) {
			Logger.e(TAG, "Failed to restart sdk", e);		
		}
	}

	/**
	 * Restarts the SDK if it was stopped and no restart is in progress
	 */
	public static void reinitialize() {
		try {
			boolean sdkStopped = RegistrationClientImpl.isSdkStopped(appContext);
			Logger.d(TAG, "SDk reinitialize: restart = " + restart + ", sdkStopped = " + sdkStopped);
			// Restarts only a stopped SDK, and not while a restart is already in progress.
			if (sdkStopped && !restart) {
				MceApplication.restart();
			}
		} catch (Throwable e) {
			Logger.e(TAG, "Failed to reinitisalize sdk", e);
		}
	}

	/**
	 * Clears the reinit guard so that the next init or restart runs the full startup again.
	 */
	public static void sdkStopped() {
		initWasCalled = false;
	}

	/**
	 * Tracks which activity class is in the foreground. When none is left and the SDK is not
	 * stopped, it puts the Bluetooth scanner in background mode and reports session pauses.
	 * Resumes switch the scanner back to foreground mode and run the service keepalive.
	 */
	public static class MceActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {
		private MceActivityLifecycleCallbacks() {
		}

		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		}
	
		@Override
		public void onActivityDestroyed(Activity activity) {
			try {
				boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());

				// Only an activity of the tracked class clears the foreground marker. An activity
				// of another class being destroyed leaves it set.
				if (activity.getClass().equals(currentForegroundActivity)) {
					MceApplication.currentForegroundActivity = null;
				}
	
				if (!sdkStopped && currentForegroundActivity == null) {
					MceBluetoothScanner.setScannerForeground(false);
				}
			} catch (Throwable e) {
				Logger.e(TAG, "Failed activityDestroyed", e, "SdLfck", "SdAct");
			}
		}
	
		@Override
		public void onActivityPaused(Activity activity) {
			try {
				boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());

				// Example: A pauses, clearing the marker to null, so the scanner goes to
				// background mode and the session is paused. When B then resumes, the marker
				// becomes B and the session resumes.
				if (activity.getClass().equals(currentForegroundActivity)) {
					MceApplication.currentForegroundActivity = null;
				}
	
				if (!sdkStopped && currentForegroundActivity == null) {
					MceBluetoothScanner.setScannerForeground(false);
		
					if (isSessionEnabled(activity)) {
						MceSdk.handleOnPause(activity.getApplicationContext());
					}
				}
			} catch (Throwable e) {
				Logger.e(TAG, "Failed onPause", e, "SdLfck", "SdAct");
			}
		}
		
		/**
		 * Returns null when the activity has no metadata or the lookup fails.
		 */
		private Bundle getActivityMetadata(Activity activity) {
			try {
				PackageManager pm = activity.getPackageManager();
				ActivityInfo activityInfo = pm.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
				return (activityInfo != null)? activityInfo.metaData: null;
			} catch (Exception e) {
				Logger.e(TAG, "Failed to get metadata for activity " + activity.getLocalClassName(), "SdLfck", "SdAct");
			}
			
			return null;
		}
		
		private boolean isSessionEnabled(Activity activity) {
			// Sessions are on by default; an activity can turn them off with an mceSessionEnabled
			// entry in its own metadata.
			boolean sessionEnabled = true;

			Bundle sdkMetadata = getActivityMetadata(activity);
			if (sdkMetadata != null) {
				if (sdkMetadata.containsKey("mceSessionEnabled")) {
					sessionEnabled = sdkMetadata.getBoolean("mceSessionEnabled");
				}
			}
			
			return sessionEnabled;
		}

		@Override
		public void onActivityResumed(Activity activity) {
			try {
				boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());
				
				// Recorded even when the SDK is stopped, so foreground tracking stays current for
				// the pause and stop handlers.
				MceApplication.currentForegroundActivity = activity.getClass();
		
				if (!sdkStopped) {
					if (isSessionEnabled(activity)) {
						MceSdk.handleOnResume(activity.getApplicationContext());
					}
		
					MceBluetoothScanner.setScannerForeground(true);
					
					// The keepalive runs at most once a minute. A stored time of zero or less only
					// schedules the first check 60,000 ms ahead. Example: stored 0 at time t gives
					// t+60,000. A resume at t+90,000 runs ensureAlive and stores t+150,000.
					long ensureServiceAliveTime = SdkPreferences.getNextServiceActivation(activity.getApplicationContext());
					if (ensureServiceAliveTime > 0) {
						if (System.currentTimeMillis() > ensureServiceAliveTime) {
							Logger.d(TAG, "ensuring services");					
							(new AlarmScheduler(activity.getApplicationContext())).ensureAlive(false);
							ensureServiceAliveTime = System.currentTimeMillis() + (1000 * 60);
							SdkPreferences.setNextServiceActivation(activity.getApplicationContext(), ensureServiceAliveTime );
						}
					} else {
						ensureServiceAliveTime = System.currentTimeMillis() + (1000 * 60);
						SdkPreferences.setNextServiceActivation(activity.getApplicationContext(), ensureServiceAliveTime );
					}
				}
			} catch (Throwable e) {
				Logger.e(TAG, "Failed onResume", e, "SdLfck", "SdAct");
			}
		}
	
		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		}
	
		@Override
		public void onActivityStarted(Activity activity) {
		}
	
		@Override
		public void onActivityStopped(Activity activity) {
			try {
				boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());
	
				// Same rule as pause: only the tracked class clears the marker, and the scanner
				// goes to background mode only when no tracked activity remains.
				if (activity.getClass().equals(currentForegroundActivity)) {
					MceApplication.currentForegroundActivity = null;
				}
	
				if (!sdkStopped && currentForegroundActivity == null) {
					MceBluetoothScanner.setScannerForeground(false);
				}
			} catch (Throwable e) {
				Logger.e(TAG, "Failed activityStopped", e, "SdLfck", "SdAct");
			}
		}	
	}

	public static Class getCurrentForegroundActivity() {
		return currentForegroundActivity;
	}
	
	/**
	 * Called once after the provider install attempt, whether it succeeded or failed.
	 */
	public interface ProviderInstallerCallback {
		public void onAfterInstall();
	}
}
