package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.db.DefaultSdkDatabaseSecretKeyGenerator;
import co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl;
import co.ralbevio.mobile.push.sdk.encryption.DefaultSdkEncryptionProvider;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.Property;

/**
 * Configuration object that can be used to configure the SDK during initialization.
 */
@SuppressWarnings("unused")
public final class MceSdkConfiguration {

    /**
     * Holds BCMS endpoint.
     */
    @Property
    private String baseUrl = "https://mobile-sdk-lib-ca-1.example";

    /**
     * Alphanumeric key used to uniquely identify the application to APTC.
     */
    @Property
    private String appKey = null;

    /**
     * When set to true, this flag will cause a reset of the user session when the MceSdk is
     * initialized which is useful while developing, or uninstalling/installing an app and testing.
     */
    @Property
    private boolean invalidateExistingUser = false;

    /**
     * When set to true, the MceSdk will restart self when a push message arrives if SDK
     * (or Application) is not initialized.
     */
    @Property
    private boolean autoReinitialize = true;

    /**
     * Holds the messaging service name used by SDK Library for communication with APTC.
     * Default value is {@link MceSdkConfiguration.MessagingService#fcm}
     */
    @Property
    private MessagingService messagingService = MessagingService.fcm;

    /**
     * When this flag is set to false, session tracking is disabled.
     */
    @Property
    private boolean sessionsEnabled = true;

    /**
     * Session timeout value (in minutes) for search session tracking.
     */
    @Property
    private int sessionTimeout = 20;

    /**
     * Time interval in minutes used to report collected metrics to APTC. Default value is 3.
     */
    @Property
    private int metricTimeInterval = 3;

    /**
     * When set to true, notifications are grouped by attribution.
     */
    @Property
    private boolean groupNotificationsByAttribution = false;

    /**
     * Logging level. Default is {@link Logger.LogLevel#error}
     */
    @Property
    private Logger.LogLevel logLevel = Logger.LogLevel.error;

    /**
     * When set to true, SDK will log to a file. Default is false.
     */
    @Property
    private boolean logFile = false;

    /**
     * Log iteration for rolling file logging.
     */
    @Property
    private int logIterations = 1;
    /**
     * Define log iteration duration in hours. Default is 0 hours.
     */
    @Property
    private int logIterationDurationInHours = 0;
    /**
     * Holds the log buffer size, set how many log lines should be buffered totally.
     * The default number is 10.
     */
    @Property
    private int logBufferSize = 10;

    /**
     * When set to true, SDK will use in memory media cache.
     */
    @Property
    private boolean useInMemoryImageCache = true;

    /**
     * When set to true, SDK will use file system media cache.
     */
    @Property
    private boolean useFileImageCache = true;

    /**
     * Define in memory media cache capacity (MB). Only be applied when useInMemoryImageCache is true.
     */
    @Property
    private int inMemoryImageCacheCapacityInMB = 20;

    /**
     * Define file system media cache capacity (MB). Only be applied when useFileImageCache is true.
     */
    @Property
    private int fileImageCacheCapacityInMB = 100;

    /**
     * Maximum WakeLocks per hour that can be used by the SDK. Default value is 60.
     */
    @Property
    private long maxWakeLocksPerHour = 60;

    /**
     * Default to true, database and sdk will be initialized when the application starts.
     */
    @Property
    private boolean autoInitialize = true;

    /**
     * Location configuration.
     */
    @Property
    private LocationConfiguration locationConfiguration = new LocationConfiguration();

    /**
     * SDK database configuration. Default is encryption off.
     */
    @Property
    private DatabaseConfiguration databaseConfiguration = new DatabaseConfiguration();

    /**
     * Constructor.
     */
    public MceSdkConfiguration() {
    }

    /**
     * Constructor.
     * @param appKey BCMS application key.
     */
    public MceSdkConfiguration(String appKey) {
        // The key is stored as given, with no null or format check. The no-argument constructor
        // leaves it null.
        this.appKey = appKey;
    }

    /**
     * Returns BCMS endpoint.
     * @return Endpoint URL.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns public API KEY.
     * @return Value set by the client.
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * Returns SDK database configuration.
     * @return SDK database configuration.
     */
    public DatabaseConfiguration getDatabaseConfiguration() {
        // This returns the held instance itself, not a copy. Calling its setters changes this
        // configuration directly.
        return databaseConfiguration;
    }

    /**
     * If this flag is true, the MceSdk will reset the user when the MceSdk is initialized which is useful
     * while developing, or uninstalling/installing an app and testing.
     * @return True if MceSdk instance user must be invalidated before initialization.
     */
    public boolean isInvalidateExistingUser() {
        return invalidateExistingUser;
    }

    /**
     * When this flag is set to true SDK will restart self when a push message arrives.
     * @return True if MceSdk will restart in case of incoming mail when it is not running, false if not.
     */
    public boolean isAutoReinitialize() {
        return autoReinitialize;
    }

    /**
     * Returns messaging service in use by the MceSdk.
     * Default messaging service is {@link co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration.MessagingService#fcm}
     * @return Messaging service.
     */
    public MessagingService getMessagingService() {
        return messagingService;
    }

    /**
     * Returns true if SDK session tracking is enabled.
     * @return SDK session tracking flag.
     */
    public boolean isSessionsEnabled() {
        return sessionsEnabled;
    }

    /**
     * Returns time in minutes for search session tracking. Default is 20 minutes.
     * @return Value set by client.
     */
    public int getSessionTimeout() {
        return sessionTimeout;
    }

    /**
     * Returns time in millisecond for search session tracking. Default is 20 minutes in milliseconds.
     * @return Value set by client.
     */
    public long getSessionTimeoutInMillis() {
        // The long literal 60000L makes the product long, so large minute values don't wrap as
        // they would in int arithmetic. The default of 20 minutes gives 20 × 60000 = 1,200,000 ms.
        // The setter does not clamp, so zero or negative minutes come out here as zero or negative
        // milliseconds.
        return sessionTimeout * 60000L;
    }

    /**
     * Returns time interval in minutes to send metrics. Default is 3 minutes.
     * @return  Value set by client.
     */
    public int getMetricTimeInterval() {
        return metricTimeInterval;
    }

    /**
     * Returns time interval in milliseconds to send metrics. Default is 3 minutes in millis.
     * @return  Value set by client.
     */
    public long getMetricTimeIntervalInMillis() {
        // Multiplying by 60000L does the arithmetic in long, as in getSessionTimeoutInMillis. The
        // default of 3 minutes gives 180,000 ms. No lower bound is applied, so a stored 0 returns
        // 0.
        return metricTimeInterval * 60000L;
    }

    /**
     * True if notifications are grouped by attribution.
     * @return Grouping notifications flag.
     */
    public boolean isGroupNotificationsByAttribution() {
        return groupNotificationsByAttribution;
    }

    /**
     * Logging level. Default is {@link Logger.LogLevel#error}
     * @return Level set by client.
     */
    public Logger.LogLevel getLogLevel() {
        return logLevel;
    }

    /**
     * When set to true, SDK will log to a file. Default is false.
     * @return Logging flag.
     */
    public boolean isLogFile() {
        return logFile;
    }


    /**
     * Returns number of log iterations. Default is 1.
     * @return Number of log iterations.
     */
    public int getLogIterations() {
        return logIterations;
    }

    /**
     * Returns log iteration duration in hours. Default is 0 hours
     * @return Log duration in hours.
     */
    public int getLogIterationDurationInHours() {
        return logIterationDurationInHours;
    }

    /**
     * Returns log buffer size.
     * @return Log buffer size.
     */
    public int getLogBufferSize() {
        return logBufferSize;
    }

    /**
     * Returns true if in memory image cache is enabled. Default is true.
     * @return Cache enabled flag.
     */
    public boolean isUseInMemoryImageCache() {
        return useInMemoryImageCache;
    }

    /**
     * Returns true if file system image cache is enabled. Default is true.
     * @return Cache enabled flag.
     */
    public boolean isUseFileImageCache() {
        return useFileImageCache;
    }

    /**
     * Returns in memory image cache capacity in MB. Default value is 20 Mb.
     * @return Value set by client.
     */
    public int getInMemoryImageCacheCapacityInMB() {
        return inMemoryImageCacheCapacityInMB;
    }

    /**
     * Returns file system image cache capacity in MB. Default value is 100 Mb.
     * @return Value set by client.
     */
    public int getFileImageCacheCapacityInMB() {
        return fileImageCacheCapacityInMB;
    }

    /**
     * Returns maximum WakeLocks per hour that can be used by SDK. Default value is 60.
     *
     * @return Maximum value set by client.
     */
    public long getMaxWakeLocksPerHour() {
        return maxWakeLocksPerHour;
    }

    /**
     * Returns true if SDK should be initialized automatically when application is started. Default is true.
     * If false, SDK has to be initialized manually when application is started.
     * @return True if SDK will always be initialized on application create.
     */
    public boolean isAutoInitialize() {
        return autoInitialize;
    }

    /**
     * Returns location configuration.
     * @return Location configuration.
     */
    public LocationConfiguration getLocationConfiguration() {
        // This returns the held instance, so changes made through its nested request, sync and
        // iBeacon objects apply to this configuration.
        return locationConfiguration;
    }

    /**
     * Sets base endpoint url.
     * @param baseUrl Base url.
     */
    public void setBaseUrl(String baseUrl) {
        // The URL is stored as given, and null or empty values are accepted. It replaces the field
        // default.
        this.baseUrl = baseUrl;
    }

    /**
     * Sets messaging service.
     * @param messagingService Messaging service.
     */
    public void setMessagingService(MessagingService messagingService) {
        // Any value is accepted, including null. The field default is fcm.
        this.messagingService = messagingService;
    }

    /**
     * If this flag is true, the MceSdk will reset the user when the MceSdk is initialized which is useful
     * while developing, or uninstalling/installing an app and testing.
     * @param invalidateExistingUser True if SDK should always be initialized for new user.
     */
    public void setInvalidateExistingUser(boolean invalidateExistingUser) {
        this.invalidateExistingUser = invalidateExistingUser;
    }

    /**
     * When this flag is set to true SDK will restart self when a push message arrives.
     * @param autoReinitialize True if SDK should be restarted when incoming message is received.
     */
    public void setAutoReinitialize(boolean autoReinitialize) {
        this.autoReinitialize = autoReinitialize;
    }

    /**
     * When this flag is set to false, session tracking is disabled.
     * @param sessionsEnabled Value of the flag.
     */
    public void setSessionsEnabled(boolean sessionsEnabled) {
        this.sessionsEnabled = sessionsEnabled;
    }

    /**
     * Sets time in minutes for search session tracking.
     * @param sessionTimeout Value to set.
     */
    public void setSessionTimeout(int sessionTimeout) {
        // The value is stored without a bound, unlike the location and beacon setters.
        // getSessionTimeoutInMillis multiplies whatever is stored here.
        this.sessionTimeout = sessionTimeout;
    }

    /**
     * Sets time interval in minutes used to report collected metrics to APTC
     * @param metricTimeInterval Interval in minutes
     */
    public void setMetricTimeInterval(int metricTimeInterval) {
        // The value is stored without a bound. getMetricTimeIntervalInMillis converts it as
        // minutes × 60000.
        this.metricTimeInterval = metricTimeInterval;
    }

    /**
     * Sets boolean flag that groups notifications by attribution id.
     * @param groupNotificationsByAttribution True if notifications should be grouped by attribution id, false if not.
     */
    public void setGroupNotificationsByAttribution(boolean groupNotificationsByAttribution) {
        this.groupNotificationsByAttribution = groupNotificationsByAttribution;
    }

    /**
     * Sets logging level used by SDK.
     * @param logLevel Level to set.
     */
    public void setLogLevel(Logger.LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * Sets logging to file flag.
     * @param logFile True if you want SDK to log in a file.
     */
    public void setLogFile(boolean logFile) {
        this.logFile = logFile;
    }

    /**
     * Sets number of log iterations.
     * @param logIterations Number of log iterations.
     */
    public void setLogIterations(int logIterations) {
        // The value is stored as given, and zero or negative values are not adjusted.
        this.logIterations = logIterations;
    }

    /**
     * Sets log iteration duration in hours. Default is 0 hours.
     * @param logIterationDurationInHours Log iteration hour.
     */
    public void setLogIterationDurationInHours(int logIterationDurationInHours) {
        // The value is stored as given. The field default is 0 hours.
        this.logIterationDurationInHours = logIterationDurationInHours;
    }

    /**
     * Sets log buffer size. Minimum value is 1.
     * @param value Value to set.
     */
    public void setLogBufferSize(int value) {
        // Zero and negative values become 1, so the buffer is never sized below one line through
        // this setter. For example, -5 is stored as 1, and 10 is stored as 10. This is the only
        // clamped setter in the top-level configuration.
        this.logBufferSize = Math.max(1, value);
    }

    /**
     * Sets In memory image cache flag.
     * @param useInMemoryImageCache True if image cache should be used to store images in memory.
     */
    public void setUseInMemoryImageCache(boolean useInMemoryImageCache) {
        this.useInMemoryImageCache = useInMemoryImageCache;
    }

    /**
     * Sets File system image cache flag.
     * @param useFileImageCache True if file system image cache should be used to store images.
     */
    public void setUseFileImageCache(boolean useFileImageCache) {
        this.useFileImageCache = useFileImageCache;
    }

    /**
     * Sets in memory image cache capacity in MB. Default value is 20 Mb.
     * @param inMemoryImageCacheCapacityInMB Value to set.
     */
    public void setInMemoryImageCacheCapacityInMB(int inMemoryImageCacheCapacityInMB) {
        // The value is stored unbounded. MediaManager.initCache multiplies it by 1024 × 1024 in
        // int arithmetic, so the default 20 becomes 20,971,520 bytes.
        this.inMemoryImageCacheCapacityInMB = inMemoryImageCacheCapacityInMB;
    }

    /**
     * Sets file system image cache capacity in MB. Default value is 100 Mb.
     * @param fileImageCacheCapacityInMB Value to set.
     */
    public void setFileImageCacheCapacityInMB(int fileImageCacheCapacityInMB) {
        // The value is stored unbounded. MediaManager.initCache multiplies it as a long, so the
        // default 100 becomes 104,857,600 bytes.
        this.fileImageCacheCapacityInMB = fileImageCacheCapacityInMB;
    }

    /**
     * Sets maximum WakeLocks per hour that SDK can use.
     * @param maxWakeLocksPerHour Value to set.
     */
    public void setMaxWakeLocksPerHour(long maxWakeLocksPerHour) {
        // The value is stored without a bound. The field default is 60.
        this.maxWakeLocksPerHour = maxWakeLocksPerHour;
    }

    /**
     * Enables/Disables initialization of SDK when application create is invoked.
     * @param autoInitialize True if SDK should be initialized automatically when the application starts.
     */
    public void setAutoInitialize(boolean autoInitialize) {
        // This only records the flag. The value is read back through isAutoInitialize.
        this.autoInitialize = autoInitialize;
    }

    /**
     * Nested configuration objects appear through their own toString methods. The appKey value is
     * printed verbatim inside quotes.
     */
    @Override
    public String toString() {
        return "MceSdkConfiguration{" +
                "baseUrl='" + baseUrl + '\'' +
                ", appKey='" + appKey + '\'' +
                ", invalidateExistingUser=" + invalidateExistingUser +
                ", autoReinitialize=" + autoReinitialize +
                ", messagingService=" + messagingService +
                ", sessionsEnabled=" + sessionsEnabled +
                ", sessionTimeout=" + sessionTimeout +
                ", metricTimeInterval=" + metricTimeInterval +
                ", groupNotificationsByAttribution=" + groupNotificationsByAttribution +
                ", logLevel=" + logLevel +
                ", logFile=" + logFile +
                ", logIterations=" + logIterations +
                ", logIterationDurationInHours=" + logIterationDurationInHours +
                ", logBufferSize=" + logBufferSize +
                ", useInMemoryImageCache=" + useInMemoryImageCache +
                ", useFileImageCache=" + useFileImageCache +
                ", inMemoryImageCacheCapacityInMB=" + inMemoryImageCacheCapacityInMB +
                ", fileImageCacheCapacityInMB=" + fileImageCacheCapacityInMB +
                ", locationConfiguration=" + locationConfiguration +
                ", autoInitialize=" + autoInitialize +
                ", maxWakeLocksPerHour=" + maxWakeLocksPerHour +
                ", databaseConfiguration=" + databaseConfiguration +
                '}';
    }

    /**
     * Defines messaging service to use.
     */
    public enum MessagingService {
        /**
         * Firebase cloud messaging service.
         */
        fcm,
        /**
         * Custom data provider
         */
        custom
    }

    /**
     * Provider classes are held by name as strings. The defaults come from Class.getName(), so
     * they follow the referenced classes if those are renamed or moved.
     */
    public static class DatabaseConfiguration {

        /**
         * SDK default database class name.
         */
        @Property
        private String databaseImplClassName = AndroidDatabaseImpl.class.getName();

        /**
         * Flag that shows if database has encryption enabled or not.
         */
        @Property
        private boolean encrypted = false;

        /**
         * Encryption provider class name that SDK will instantiate.
         */
        @Property
        private String encryptionProviderClassName = DefaultSdkEncryptionProvider.class.getName();

        /**
         * Secret key generator class name that SDK will instantiate.
         */
        @Property
        private String keyGeneratorClassName = DefaultSdkDatabaseSecretKeyGenerator.class.getName();

        /**
         * Time interval in days, for key rotation that should be performed. Default is 30 days.
         */
        @Property
        private int keyRotationIntervalInDays = 30;

        /**
         * Keeps the field defaults: encryption off, the default provider class names and 30 days
         * between key rotations.
         */
        public DatabaseConfiguration() {}

        /**
         * Get class name of db implementation provider.
         * @return Name of the class.
         */
        public String getDatabaseImplClassName() {
            return databaseImplClassName;
        }

        /**
         * Check if database has encryption enabled or not.
         * @return True if encryption is enabled.
         */
        public boolean isEncrypted() {
            return encrypted;
        }

        /**
         * Get class name of encryption provider.
         * @return Name of the class.
         */
        public String getEncryptionProviderClassName() {
            return encryptionProviderClassName;
        }

        /**
         * Get class name of db encryption key provider.
         * @return Name of the class.
         */
        public String getKeyGeneratorClassName() {
            return keyGeneratorClassName;
        }

        /**
         * Get NO OF DAYS after which key rotation should be performed.
         * @return NO OF DAYS.
         */
        public int getKeyRotationIntervalInDays() {
            return keyRotationIntervalInDays;
        }

        /**
         * Any string is accepted, including null or a name that matches no class.
         */
        public void setDatabaseImplClassName(String databaseImplClassName) {
            this.databaseImplClassName = databaseImplClassName;
        }

        /**
         * This only records the flag. The provider and key generator names are kept regardless of
         * its value.
         */
        public void setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
        }

        /**
         * Any string is accepted without checking that it names a loadable class.
         */
        public void setEncryptionProviderClassName(String encryptionProviderClassName) {
            this.encryptionProviderClassName = encryptionProviderClassName;
        }

        /**
         * The parameter name differs from the field, but the value is stored as the key generator
         * class name.
         */
        public void setKeyGeneratorClassName(String secretKeyProviderClassName) {
            this.keyGeneratorClassName = secretKeyProviderClassName;
        }

        /**
         * The value is stored unbounded, with no minimum applied as in the sync setters.
         */
        public void setKeyRotationIntervalInDays(int keyRotationIntervalInDays) {
            this.keyRotationIntervalInDays = keyRotationIntervalInDays;
        }

        /**
         * The class names are printed in quotes. Only names are shown, not instances.
         */
        @Override
        public String toString() {
            return "DatabaseConfiguration{" +
                    "databaseImplClassName='" + databaseImplClassName + '\'' +
                    ", encrypted=" + encrypted +
                    ", encryptionProviderClassName='" + encryptionProviderClassName + '\'' +
                    ", keyGeneratorClassName='" + keyGeneratorClassName + '\'' +
                    ", keyRotationIntervalInDays=" + keyRotationIntervalInDays +
                    '}';
        }
    }

    /**
     * Location configuration class.
     */
    public static final class LocationConfiguration {

        /**
         * Configure fused location provider client request.
         */
        @Property
        private RequestConfiguration requestConfiguration = new RequestConfiguration();

        /**
         * Location synchronization configuration.
         */
        @Property
        private SyncConfiguration syncConfiguration = new SyncConfiguration();

        /**
         * iBeacon configuration.
         */
        @Property
        private IBeaconConfiguration iBeaconConfiguration = new IBeaconConfiguration();

        /**
         * Returns location request configuration.
         * @return Request configuration.
         */
        public RequestConfiguration getRequestConfiguration() {
            // This returns the held instance, not a copy. Its setters change this location
            // configuration in place.
            return requestConfiguration;
        }

        /**
         * Returns location synchronization configuration.
         * @return Synchronization configuration.
         */
        public SyncConfiguration getSyncConfiguration() {
            // This returns the held instance, so the clamping setters on it change this
            // configuration directly.
            return syncConfiguration;
        }

        /**
         * Returns iBeacon configuration.
         * @return iBeacon configuration.
         */
        public IBeaconConfiguration getiBeaconConfiguration() {
            // This returns the held instance, not a copy.
            return iBeaconConfiguration;
        }

        /**
         * Each nested configuration is rendered by its own toString.
         */
        @Override
        public String toString() {
            return "LocationConfiguration{" +
                    "requestConfiguration=" + requestConfiguration +
                    ", syncConfiguration=" + syncConfiguration +
                    ", iBeaconConfiguration=" + iBeaconConfiguration +
                    '}';
        }

        /**
         * Location request configuration.
         */
        public static final class RequestConfiguration {

            /**
             * The desired interval for active location updates, in milliseconds.
             */
            @Property
            private long interval = 5 * 1000;

            /**
             * The fastest rate in milliseconds at which location updates are handled.
             */
            @Property
            private long fastestInterval = 1 * 1000;

            /**
             * The smallest displacement in meters, which updates should be sent about, i.e.
             * this sets the threshold distance which needs to pass in order to trigger location update.
             * The default smallest displacement is 100 meters.
             */
            @Property
            private int smallestDisplacement = 100; //meters

            /**
             * The priority of the location request, a hint for which location sources to use.
             */
            @Property
            private int priority = -1;

            /**
             * Constructor.
             */
            public RequestConfiguration() {
            }

            /**
             * Returns the desired interval for active location updates, in milliseconds.
             * @return Interval in millis.
             */
            public long getInterval() {
                return interval;
            }

            /**
             * Returns the fastest interval for active location updates, in milliseconds.
             * @return Interval in millis.
             */
            public long getFastestInterval() {
                return fastestInterval;
            }

            /**
             * Returns smallest displacement threshold desired, in meters.
             * @return Smallest displacement.
             */
            public int getSmallestDisplacement() {
                return smallestDisplacement;
            }

            /**
             * Returns the priority of the location request, a hint for which location sources to use.
             * @return Location priority.
             */
            public int getPriority() {
                return priority;
            }

            /**
             * Sets the desired interval for active location updates, in milliseconds.
             * @param interval Value to set.
             */
            public void setInterval(long interval) {
                // The value is stored as given, with no floor and no comparison against
                // fastestInterval.
                this.interval = interval;
            }

            /**
             * Sets the fastest interval for active location updates, in milliseconds.
             * @param fastestInterval Value to set.
             */
            public void setFastestInterval(long fastestInterval) {
                // The value is stored as given, with no comparison against interval.
                this.fastestInterval = fastestInterval;
            }

            /**
             * Sets smallest displacement threshold desired, in meters.
             * @param smallestDisplacement Value to set.
             */
            public void setSmallestDisplacement(int smallestDisplacement) {
                // The value is stored as given. Negative meters are not adjusted.
                this.smallestDisplacement = smallestDisplacement;
            }

            /**
             * Sets priority for location request. See {@link #getPriority()} for further information.
             * @param priority Value to set.
             */
            public void setPriority(int priority) {
                // Any int is accepted. The field starts at -1.
                this.priority = priority;
            }

            /**
             * This lists the raw stored values.
             */
            @Override
            public String toString() {
                return "RequestConfiguration{" +
                        "interval=" + interval +
                        ", fastestInterval=" + fastestInterval +
                        ", smallestDisplacement=" + smallestDisplacement +
                        ", priority=" + priority +
                        '}';
            }
        }

        /**
         * Location sync configuration.
         */
        public static final class SyncConfiguration {

            /**
             * Defines time interval in seconds between 2 location sync calls to BCMS.
             */
            @Property
            private int syncInterval = 15 * 60;

            /**
             * Radius in meters from current location. If location updated same location cycle
             * by more than this value we do no search for new geofences. Also, if sync
             * already happen in the same time period none new geofences will be monitored.
             */
            @Property
            private int syncRadius = 100 * 1000; //100km

            /**
             * Radius in meters of location span that we perform search on BCMS. Since we as client
             * are always aware of our location, this is 'hint' for server side algorithm that search
             * locations only in this span from client side.
             */
            @Property
            private int locationSearchRadius = 2 * 1000; //2km

            /**
             * Location sync responsiveness in seconds.
             */
            @Property
            private int locationResponsiveness = 5 * 60; //5 minutes

            /**
             * Minimum number of last locations sent to server for search purposes.
             */
            @Property
            private int minLocationsForSearch = 1;

            /**
             * Maximum number of last locations sent to server for search purposes.
             */
            @Property
            private int maxLocationsForSearch = 10;

            /**
             * Constructor.
             */
            public SyncConfiguration() {
            }

            /**
             * Returns location sync interval in seconds.
             * @return sync interval in seconds.
             */
            public int getSyncInterval() {
                return syncInterval;
            }

            /**
             * Returns location sync interval in milliseconds.
             * @return sync interval in milliseconds.
             */
            public long getSyncIntervalInMillis() {
                // The seconds value is widened to long by 1000L before multiplying, so the default
                // 900 s gives 900,000 ms. Because the setter keeps at least 300 s, values set
                // through it give at least 300,000 ms.
                return syncInterval * 1000L;
            }


            /**
             * Returns radius in meters from the current location. If location updated same
             * location cycle by more than this value we do no search for new geofences. Also,
             * if sync already happen in the same time period none new geofences will be monitored.
             * @return sync radius in meters.
             */
            public int getSyncRadius() {
                return syncRadius;
            }

            /**
             * Returns radius in meters of location span that we perform search on BCMS. Since we
             * as client are always aware of our location, this is 'hint' for server side
             * algorithm that search locations only in this span from client side.
             * @return search radius in meters.
             */
            public int getLocationSearchRadius() {
                return locationSearchRadius;
            }

            /**
             * Returns location sync responsiveness in seconds.
             * Default: 300 seconds
             * @return location sync responsiveness in seconds.
             */
            public int getLocationResponsiveness() {
                return locationResponsiveness;
            }

            /**
             * Returns location sync responsiveness in milliseconds.
             * @return location sync responsiveness in milliseconds.
             */
            public long getLocationResponsivenessInMillis() {
                // The default of 300 s gives 300,000 ms, computed in long. Because the setter
                // keeps at least 1 s, values set through it give at least 1,000 ms.
                return locationResponsiveness * 1000L;
            }

            /**
             * Minimum number of last locations sent to server for search purposes.
             * @return the number of last locations sent to server for search purposes.
             */
            public int getMinLocationsForSearch() {
                return minLocationsForSearch;
            }

            /**
             * Maximum number of last locations sent to server for search purposes.
             * @return the number of last locations sent to server for search purposes.
             */
            public int getMaxLocationsForSearch() {
                return maxLocationsForSearch;
            }

            /**
             * Sets location sync interval in seconds.
             * Default value is 15min (900 seconds), minimum value is 300 seconds.
             * @param syncInterval Interval in seconds.
             */
            public void setSyncInterval(int syncInterval) {
                // Values below 300 seconds are raised to 300, so 60 becomes 300 while 1200 is
                // kept. The field starts at 900, which already meets this floor.
                this.syncInterval = Math.max(5 * 60, syncInterval);
            }

            /**
             * Sets sync radius in meters. See {@link #getSyncRadius()} for additional information.
             * Default value is 100km (100.000m), minimum value is 100m.
             * @param syncRadius Radius in meters.
             */
            public void setSyncRadius(int syncRadius) {
                // Values below 100 m are raised to 100, so 0 becomes 100. The default of 100,000 m
                // is kept as is.
                this.syncRadius = Math.max(100, syncRadius);
            }

            /**
             * Sets radius in meters of location span that we perform search on BCMS. See
             * {@link #getLocationSearchRadius()} for additional information.
             * Default value is 2km (2.000m)
             * @param locationSearchRadius Radius in meters.
             */
            public void setLocationSearchRadius(int locationSearchRadius) {
                // Zero and negative radii become 1 m. Any positive value is stored unchanged,
                // including values above the sync radius.
                this.locationSearchRadius = Math.max(1, locationSearchRadius);
            }

            /**
             * Sets location sync responsiveness. See
             * {@link #getLocationResponsiveness()} for additional information.
             * Default value is 300 seconds, minimum value is 1 second.
             * @param locationResponsiveness Interval in seconds.
             */
            public void setLocationResponsiveness(int locationResponsiveness) {
                // Zero and negative values become 1 second. The millis getter then returns at
                // least 1,000 ms.
                this.locationResponsiveness = Math.max(1, locationResponsiveness);
            }

            /**
             * Sets minimal number of last locations sent to server for search purposes.
             * @param minLocationsForSearch Number of last locations.
             */
            public void setMinLocationsForSearch(int minLocationsForSearch) {
                // Raised to at least 1. This is clamped independently of maxLocationsForSearch, so
                // the two setters don't compare their values.
                this.minLocationsForSearch = Math.max(1, minLocationsForSearch);
            }

            /**
             * Sets maximum number of last locations sent to server for search purposes.
             * @param maxLocationsForSearch Number of last locations.
             */
            public void setMaxLocationsForSearch(int maxLocationsForSearch) {
                // Raised to at least 1. This is clamped independently of minLocationsForSearch.
                this.maxLocationsForSearch = Math.max(1, maxLocationsForSearch);
            }

            /**
             * This shows the stored seconds and meters, not the millisecond conversions.
             */
            @Override
            public String toString() {
                return "SyncConfiguration{" +
                        "syncInterval=" + syncInterval +
                        ", syncRadius=" + syncRadius +
                        ", locationSearchRadius=" + locationSearchRadius +
                        ", locationResponsiveness=" + locationResponsiveness +
                        ", minLocationsForSearch=" + minLocationsForSearch +
                        ", maxLocationsForSearch=" + maxLocationsForSearch +
                        '}';
            }
        }

        /**
         * iBeacon configuration.
         */
        public static final class IBeaconConfiguration {

            /**
             * Holds beacons UUID prefix.
             */
            @Property
            private String uuid = null;

            /**
             * Beacon foreground scan duration in seconds.
             */
            @Property
            private int beaconForegroundScanDuration = 5;

            /**
             * Beacon foreground scan interval in seconds.
             */
            @Property
            private int beaconForegroundScanInterval = 30;

            /**
             * Beacon background scan duration in seconds.
             */
            @Property
            private int beaconBackgroundScanDuration = 30;

            /**
             * Beacon background scan interval in seconds.
             */
            @Property
            private int beaconBackgroundScanInterval = 300;

            /**
             * Constructor.
             */
            public IBeaconConfiguration() {
            }

            /**
             * Returns beacon foreground scan duration in seconds.
             * @return Duration in seconds.
             */
            public int getBeaconForegroundScanDuration() {
                return beaconForegroundScanDuration;
            }

            /**
             * Returns beacon foreground scan interval in seconds.
             * @return Interval in seconds.
             */
            public int getBeaconForegroundScanInterval() {
                return beaconForegroundScanInterval;
            }

            /**
             * Returns beacon background scan duration in seconds.
             * @return Duration in seconds.
             */
            public int getBeaconBackgroundScanDuration() {
                return beaconBackgroundScanDuration;
            }

            /**
             * Returns beacon background scan interval in seconds.
             * @return Interval in seconds.
             */
            public int getBeaconBackgroundScanInterval() {
                return beaconBackgroundScanInterval;
            }

            /**
             * Sets beacon foreground scan duration in seconds. Minimum value is 1 second.
             * @param beaconForegroundScanDuration Duration in seconds.
             */
            public void setBeaconForegroundScanDuration(int beaconForegroundScanDuration) {
                // Zero and negative durations become 1 second. Positive values are stored
                // unchanged, and there is no check against the scan interval.
                this.beaconForegroundScanDuration = Math.max(1, beaconForegroundScanDuration);
            }

            /**
             * Sets beacon foreground scan interval in seconds. Minimum value is 1 second.
             * @param beaconForegroundScanInterval Interval in seconds.
             */
            public void setBeaconForegroundScanInterval(int beaconForegroundScanInterval) {
                // Zero and negative intervals become 1 second. The default is 30.
                this.beaconForegroundScanInterval = Math.max(1, beaconForegroundScanInterval);
            }

            /**
             * Sets beacon background scan duration in seconds. Minimum value is 1 second.
             * @param beaconBackgroundScanDuration Duration in seconds.
             */
            public void setBeaconBackgroundScanDuration(int beaconBackgroundScanDuration) {
                // Zero and negative durations become 1 second. The default is 30.
                this.beaconBackgroundScanDuration = Math.max(1, beaconBackgroundScanDuration);
            }

            /**
             * Sets beacon background scan interval in seconds. Minimum value is 1 second.
             * @param beaconBackgroundScanInterval Interval in seconds.
             */
            public void setBeaconBackgroundScanInterval(int beaconBackgroundScanInterval) {
                // Zero and negative intervals become 1 second. The default is 300.
                this.beaconBackgroundScanInterval = Math.max(1, beaconBackgroundScanInterval);
            }

            /**
             * Returns beacons UUID prefix.
             * @return UUID string.
             */
            public String getUuid() {
                // This returns null unless setUuid was called with a value.
                return uuid;
            }

            /**
             * Sets beacons UUID prefix.
             * @param uuid UUID string.
             */
            public void setUuid(String uuid) {
                // Null is accepted, and the field starts as null.
                this.uuid = uuid;
            }

            /**
             * The uuid is printed in quotes and shows as 'null' when unset.
             */
            @Override
            public String toString() {
                return "IBeaconConfiguration{" +
                        "uuid='" + uuid + '\'' +
                        ", beaconForegroundScanDuration=" + beaconForegroundScanDuration +
                        ", beaconForegroundScanInterval=" + beaconForegroundScanInterval +
                        ", beaconBackgroundScanDuration=" + beaconBackgroundScanDuration +
                        ", beaconBackgroundScanInterval=" + beaconBackgroundScanInterval +
                        '}';
            }
        }
    }
}
