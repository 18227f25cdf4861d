/*
 * Sets up the monitoring SDK once, when the tracker is constructed, then sends internal trace
 * events to one of three named remote loggers, chosen by the event's source and written at the
 * event's level. Each logger is built lazily on first use and gets the shared device and config
 * attributes at that moment. Callers can replace trackingConfig and then call updateAttributes or
 * updateTags to apply the new values to all three loggers. Those calls build any logger that has
 * not been built yet. Events are dropped while the SDK reports it is not initialized.
 */
package com.privorio.wallboxutils.analytics.trackers.datadog

import android.content.Context
import android.os.Build

import com.privorio.wallboxutils.analytics.core.Trace
import com.privorio.wallboxutils.analytics.core.Tracker
import com.privorio.wallboxutils.analytics.core.TrackingLevel
import com.privorio.wallboxutils.analytics.core.TrackingSource

import java.util.Locale

import unnamed.DatadogSdk
import unnamed.GlobalMonitor
import unnamed.RemoteLogger
import unnamed.SdkConfiguration
import unnamed.SdkCredentials
import unnamed.SessionMonitor

class DataDogTracker(
    context: Context,
    trackingConfig: TrackingConfig) : Tracker() {

    /**
     * Replacing this after construction does not re-run SDK setup. It only affects loggers built
     * later and later calls to updateAttributes or updateTags.
     */
    var trackingConfig = trackingConfig

    /**
     * Built on first access using the config current at that time; later config changes reach it
     * only through updateAttributes or updateTags.
     */
    private val btLogger: RemoteLogger by lazy {
        setupAttributes(
            buildLogger(LOGGER_NAME_BT)
        )
    }

    private val cloudLogger: RemoteLogger by lazy {
        setupAttributes(
            buildLogger(LOGGER_NAME_CLOUD)
        )
    }

    private val sdkLogger: RemoteLogger by lazy {
        setupAttributes(
            buildLogger(LOGGER_NAME_SDK)
        )
    }

    companion object {
        private const val SERVICE_NAME = "Android"
        private const val ENV_NAME_DEV = "Development"
        private const val ENV_NAME_PRO = "Production"
        private const val APP_VARIANT_NAME = "Privorio Android"
        private const val VERSION_NAME_DEV = "develop"
        private const val ATTR_SOURCE_ID = "source_id"
        private const val ATTR_USER_ID = "user_id"
        private const val ATTR_VERSION_NAME = "version_name"
        private const val ATTR_ENVIRONMENT = "environment"
        private const val ATTR_DEVICE_MANUFACTURER = "device_manufacturer"
        private const val ATTR_DEVICE_MODEL = "device_model"
        private const val ATTR_DEVICE_OS = "device_os"
        private const val ATTR_DEVICE_OS_VERSION = "device_os_version"
        private const val ATTR_CLIENT_ID = "client_id"
        private const val ATTR_DEVICE_OS_VALUE = "Android"
        private const val ATTR_CLIENT_ID_VALUE = "Privorio"
        private const val LOGGER_NAME_BT = "Bluetooth"
        private const val LOGGER_NAME_CLOUD = "Cloud"
        private const val LOGGER_NAME_SDK = "Sdk"
        private const val TAG_MODEL = "charger_model"
        private const val TAG_CHARGER_ID = "charger_id"
        private const val TAG_CHARGER_VERSION = "charger_version"
    }

    init {
        // Views are tracked manually, and logs and tracing are enabled. The first-party host is
        // the environment URL reduced to a bare host by buildEnvironmentHostName.
        val trackingConfiguration = SdkConfiguration.Builder(
            trackViewsManually = true,
            useLogs = true,
            useTracing = true,
            android10orLess = true
        ).useDefaultEndpoints()
            .setFirstPartyHosts(listOf(buildEnvironmentHostName(trackingConfig.environmentUrl)))
            .build()

         // The arguments are positional, so their order matters: token, environment name, app
         // variant, RUM token, service name.
         val credentials =  SdkCredentials(
            trackingConfig.token,
            buildEnvironmentName(trackingConfig.versionName),
            APP_VARIANT_NAME,
            trackingConfig.rumToken,
            SERVICE_NAME)


        DatadogSdk.initialize(
            context = context,
            credentials = credentials,
            configuration = trackingConfiguration,
            trackingConsent = trackingConfig.trackingConsent)

        GlobalMonitor.registerIfAbsent(SessionMonitor.Builder().setSamplingRate(100f).build()
        )
    }

    /**
     * The check is case-sensitive and matches anywhere in the string. For example, "2.3.0-develop"
     * gives Development, while "2.3.0" or an empty string gives Production.
     */
    private fun buildEnvironmentName(versionName: String): String {
        return when {
            versionName.contains(VERSION_NAME_DEV) -> ENV_NAME_DEV
            else -> ENV_NAME_PRO
        }
    }

    private fun buildEnvironmentHostName(environmentUrl: String) : String {
        return environmentUrl.removePrefix("https://").removeSuffix("/")
    }

    /**
     * The service name is the source id string, for example "APP". The name passed in is what
     * tells the three loggers apart.
     */
    private fun buildLogger(name: String): RemoteLogger {
        return RemoteLogger
            .Builder()
            .setNetworkInfoEnabled(true)
            .setServiceName(trackingConfig.sourceId.value)
            .setLocalLogsEnabled(trackingConfig.enableLocalLogs)
            .setRemoteLogsEnabled(trackingConfig.enableRemoteLogs)
            .setBundleWithRumEnabled(true)
            .setLoggerName(name)
            .build()
    }

    /**
     * The when over source is exhaustive, so adding a TrackingSource forces a new branch here.
     */
    override fun trackPlatformPerformance(event: Trace.InternalData) {
        if (DatadogSdk.instance.isInitialized()) {
            when (event.source) {
                TrackingSource.Cloud -> sendLogs(cloudLogger, event)
                TrackingSource.Bluetooth -> sendLogs(btLogger, event)
                TrackingSource.Sdk -> sendLogs(sdkLogger, event)
            }
        }
    }

    /**
     * Each level maps to the matching logger call. Null params become an empty attribute map
     * rather than being skipped.
     */
    private fun sendLogs(logger: RemoteLogger, data: Trace.InternalData) {
        when (data.level) {
            TrackingLevel.Info -> logger.info(
                message = data.value,
                throwable = data.throwable,
                attributes = data.params?.toMap() ?: emptyMap()
            )
            TrackingLevel.Debug -> logger.debug(
                message = data.value,
                throwable = data.throwable,
                attributes = data.params?.toMap() ?: emptyMap()
            )
            TrackingLevel.Warning -> logger.warn(
                value = data.value,
                throwable = data.throwable,
                attributes = data.params?.toMap() ?: emptyMap()
            )
            TrackingLevel.Error -> logger.error(
                value = data.value,
                throwable = data.throwable,
                attributes = data.params?.toMap() ?: emptyMap()
            )
        }
    }

    /**
     * Returns the same logger so it can wrap buildLogger in the lazy initializers. The device OS
     * version is the integer SDK level. The environment attribute holds the full URL, not the
     * stripped host.
     */
    private fun setupAttributes(logger: RemoteLogger): RemoteLogger {
        logger.addAttribute(ATTR_SOURCE_ID, trackingConfig.sourceId.value)

        // If userId is empty, user_id is left off instead of being sent as an empty value.
        if(trackingConfig.userId.isNotEmpty()) {
            logger.addAttribute(ATTR_USER_ID, trackingConfig.userId)
        }

        logger.addAttribute(ATTR_CLIENT_ID, ATTR_CLIENT_ID_VALUE)
        logger.addAttribute(ATTR_DEVICE_MANUFACTURER, Build.MANUFACTURER)
        logger.addAttribute(ATTR_DEVICE_MODEL, Build.MODEL)
        logger.addAttribute(ATTR_DEVICE_OS, ATTR_DEVICE_OS_VALUE)
        logger.addAttribute(ATTR_DEVICE_OS_VERSION, Build.VERSION.SDK_INT)
        logger.addAttribute(ATTR_VERSION_NAME, trackingConfig.versionName)
        logger.addAttribute(ATTR_ENVIRONMENT, trackingConfig.environmentUrl)

        return logger
    }

    /**
     * Also removes user_id, which clears it even if it was never added.
     */
    private fun removeAttributes(logger: RemoteLogger): RemoteLogger {
        logger.removeAttribute(ATTR_SOURCE_ID)
        logger.removeAttribute(ATTR_USER_ID)
        logger.removeAttribute(ATTR_CLIENT_ID)
        logger.removeAttribute(ATTR_DEVICE_MANUFACTURER)
        logger.removeAttribute(ATTR_DEVICE_MODEL)
        logger.removeAttribute(ATTR_DEVICE_OS)
        logger.removeAttribute(ATTR_DEVICE_OS_VERSION)
        logger.removeAttribute(ATTR_VERSION_NAME)
        logger.removeAttribute(ATTR_ENVIRONMENT)

        return logger
    }

    /**
     * Removes all tags before adding them again, so stale charger tags do not survive. If
     * trackingCharger is null, all three loggers end up with no charger tags.
     */
    fun updateTags() {
        removeTags(btLogger)
        removeTags(cloudLogger)
        removeTags(sdkLogger)
        setupTags(btLogger)
        setupTags(cloudLogger)
        setupTags(sdkLogger)
    }

    private fun removeTags(logger: RemoteLogger): RemoteLogger {
        logger.removeTag(TAG_MODEL)
        logger.removeTag(TAG_CHARGER_ID)
        logger.removeTag(TAG_CHARGER_VERSION)

        return logger
    }

    private fun setupTags(logger: RemoteLogger): RemoteLogger {
        // Values are lowercased with the device's default locale, so the same charger can produce
        // different tags on devices with different locales.
        trackingConfig.trackingCharger?.let{

            logger.addTag(TAG_MODEL, it.chargerModel.lowercase(Locale.getDefault()))
            logger.addTag(TAG_CHARGER_ID, it.chargerId.lowercase(Locale.getDefault()))
            logger.addTag(TAG_CHARGER_VERSION, it.chargerVersion.lowercase(Locale.getDefault()))
        }

        return logger
    }

    /**
     * Removing first matters for user_id: if the new userId is empty, setupAttributes skips it,
     * and only the removal clears the old value.
     */
    fun updateAttributes() {
        removeAttributes(btLogger)
        removeAttributes(cloudLogger)
        removeAttributes(sdkLogger)
        setupAttributes(btLogger)
        setupAttributes(cloudLogger)
        setupAttributes(sdkLogger)
    }
}
