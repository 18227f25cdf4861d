/*
 * Holds and wires the SDK's shared services. setup fills the app identity fields, the
 * shared-preference stores and the SQLite cache data sources, then builds the Retrofit API, the
 * Bluetooth and cloud data sources and the charger managers, and starts tracking. setupApiAndBt
 * reads the cache sources and identity fields, so it can only run after setup has assigned them,
 * and setupDevelopUrl relies on the same state. The HTTP client takes its auth and connectivity
 * pieces from PrivorioSdkManager's auth SDK, which must be ready first. environmentUrl, userId and
 * chargerInfo pass each new value on to the tracker.
 */
package com.privorio.sdk

import android.app.Application
import android.content.res.AssetManager
import android.os.Build

import com.privorio.bluetooth.external.manager.PrivorioBTDefaultManager
import com.privorio.bluetooth.external.wrapper.BleManagerFactory
import com.privorio.bluetooth.external.wrapper.MacRepositoryFactory
import com.privorio.debug_config.logbox.LogboxHttpLoggingInterceptor
import com.privorio.sdk.charger.connector.ChargerConnectorManager
import com.privorio.sdk.charger.connector.ChargerConnectorManagerImp
import com.privorio.sdk.charger.pairConnector.ChargerPairManager
import com.privorio.sdk.charger.pairConnector.ChargerPairManagerImpl
import com.privorio.sdk.commons.BuildUtils
import com.privorio.sdk.internal.PrivorioSdkManager
import com.privorio.sdk.internal.api.PrivorioApi
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerSchedulesDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerSessionsDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerSuggestedUpdateDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerUserDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheLastSessionDataSource
import com.privorio.sdk.internal.cache.data.datasource.CachePublicChargeSchedulesDataSource
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource
import com.privorio.sdk.internal.cache.data.datasource.SharedPrefsLastSessionDataSource
import com.privorio.sdk.internal.cache.data.datasource.SharedPrefsUserDataSource
import com.privorio.sdk.internal.cache.data.datasource.SqliteChargerDataSource
import com.privorio.sdk.internal.cache.data.datasource.SqliteChargerSchedulesDataSource
import com.privorio.sdk.internal.cache.data.datasource.SqliteChargerSessionsDataSource
import com.privorio.sdk.internal.cache.data.datasource.SqliteChargerSuggestedUpdateDataSource
import com.privorio.sdk.internal.cache.data.datasource.SqliteChargerUserDataSource
import com.privorio.sdk.internal.cache.data.datasource.SqlitePublicChargeSchedulesDataSource
import com.privorio.sdk.internal.cache.data.sqliteDb.PrivorioSdkDbHelper
import com.privorio.sdk.internal.common.data.BluetoothDataSource
import com.privorio.sdk.internal.common.data.CloudDataSource
import com.privorio.sdk.internal.interceptor.CommonHeaderInterceptor
import com.privorio.sdk.tracking.Tracking
import com.privorio.wallboxutils.analytics.trackers.datadog.TrackingCharger
import com.privorio.wallboxutils.analytics.trackers.datadog.TrackingConfig
import com.privorio.wallboxutils.analytics.trackers.datadog.TrackingSourceId
import com.privorio.wallboxutils.extensions.DelegatesExt
import com.privorio.wallboxutils.logger.PrivorioLogInstance
import com.privorio.wallboxutils.shared_prefs.SharedPrefsManager
import com.privorio.wallboxutils.shared_prefs.SharedPrefsManagerImp

import java.util.concurrent.TimeUnit

import kotlin.properties.Delegates

import okhttp3.Authenticator
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.ApiModule
import unnamed.TracingInterceptor
import unnamed.ConsentState
import unnamed.TrackingEventListener

/**
 * testMode and isChina are read only by getApiUrl, where they choose the default host when no
 * explicit url is given.
 */
internal class PrivorioSdkCore(
    private val testMode: Boolean = false,
    private val isChina: Boolean = false
) : Tracking() {

    /**
     * Fields assigned once in setup use notNullSingleValue. The API, data sources and managers
     * that setupApiAndBt rebuilds on every call, including calls from setupDevelopUrl, use
     * notNullMultipleValue.
     */
    var appClient: String by DelegatesExt.notNullSingleValue()
    var assetManager: AssetManager by DelegatesExt.notNullSingleValue()
    var privateDirectory: String by DelegatesExt.notNullSingleValue()
    var userPreferences: CacheUserDataSource by DelegatesExt.notNullSingleValue()
    var lastSessionDataSource: CacheLastSessionDataSource by DelegatesExt.notNullSingleValue()
    var api: PrivorioApi by DelegatesExt.notNullMultipleValue()
    var bluetoothDataSource: BluetoothDataSource by DelegatesExt.notNullMultipleValue()
    var cloudDataSource: CloudDataSource by DelegatesExt.notNullMultipleValue()
    var chargerSessionsDatabase: CacheChargerSessionsDataSource by DelegatesExt.notNullSingleValue()
    var chargerDataSource: CacheChargerDataSource by DelegatesExt.notNullSingleValue()
    var schedulesDatabase: CacheChargerSchedulesDataSource by DelegatesExt.notNullSingleValue()
    var publicChargeSchedulesDataSource: CachePublicChargeSchedulesDataSource by DelegatesExt.notNullSingleValue()
    var chargerUserDataSource: CacheChargerUserDataSource by DelegatesExt.notNullSingleValue()
    var chargerSuggestedUpdateDataSource: CacheChargerSuggestedUpdateDataSource by DelegatesExt.notNullSingleValue()
    var app: Application by DelegatesExt.notNullSingleValue()
    var appVersionName: String by DelegatesExt.notNullSingleValue()
    /**
     * Each assignment forwards the new value to setTrackerEnvironmentUrl. The initial "" is never
     * forwarded, because an observable delegate fires only on assignment.
     */
    var environmentUrl: String by Delegates.observable("") { _, _, newValue ->
        setTrackerEnvironmentUrl(newValue)
    }
    var userId: String by Delegates.observable("") { _, _, newValue ->
        setTrackerUserId(newValue)
    }
    /**
     * clear reassigns a fresh TrackingCharger here, so the tracker is reset through this observer
     * as well.
     */
    var chargerInfo: TrackingCharger by Delegates.observable(TrackingCharger()) { _, _, newValue ->
        setTrackerCharger(newValue)
    }
    var connectorManager: ChargerConnectorManager by DelegatesExt.notNullMultipleValue()
    var pairManager: ChargerPairManager by DelegatesExt.notNullMultipleValue()
    var sharedPrefsManager: SharedPrefsManager by DelegatesExt.notNullSingleValue()

    /**
     * Each call builds a new OkHttpClient, so a URL change through setupDevelopUrl also gets fresh
     * interceptors and a fresh dispatcher.
     */
    private fun createApi(url: String): PrivorioApi =
        Retrofit.Builder()
            .baseUrl(ApiModule.baseUrl(url))
            .client(createHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PrivorioApi::class.java)

    private fun createHttpClient(): OkHttpClient {
        val dispatcher = Dispatcher()
        // With maxRequests at 1, asynchronous calls made through this client run one at a time and
        // later enqueued calls wait in the queue. Synchronous execute calls are not limited by
        // this setting.
        dispatcher.maxRequests = 1
        // Application interceptors run in the order they are added. Tracing sees the request
        // first, then authorization, connectivity and common headers, so both logging interceptors
        // see the headers added before them. The authenticator is consulted when a response comes
        // back 401. The 60-second limit applies to connect, read and write separately.
        return OkHttpClient()
            .newBuilder()
            .connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(TracingInterceptor())
            .dispatcher(dispatcher)
            .authenticator(getAuthorizationAuthenticator())
            .eventListenerFactory(TrackingEventListener.Factory())
            .addInterceptor(getAuthorizationInterceptor())
            .addInterceptor(getConnectivityInterceptor())
            .addInterceptor(getCommonsHeadersInterceptor())
            .addInterceptor(getHttpLoggingInterceptor())
            .addInterceptor(getLogBoxInterceptor())
            .build()
    }

    private fun getAuthorizationInterceptor(): Interceptor {
        // The auth SDK on PrivorioSdkManager must be initialised before this client is created, or
        // this lookup cannot supply the interceptor.
        return PrivorioSdkManager.INSTANCE.authSdk.authInterceptor
    }

    /**
     * Like the interceptor above, this reads the auth SDK at client build time, so that SDK must
     * already be set up.
     */
    private fun getAuthorizationAuthenticator(): Authenticator {
        return PrivorioSdkManager.INSTANCE.authSdk.authAuthenticator
    }

    /**
     * The headers come from appClient (the package name), appVersionName and the OS API level as
     * text, for example "34" on API 34. These fields must be assigned before createHttpClient
     * runs, which setup ensures by calling setupApiAndBt last.
     */
    private fun getCommonsHeadersInterceptor(): CommonHeaderInterceptor {
        return CommonHeaderInterceptor(appClient, appVersionName, Build.VERSION.SDK_INT.toString())
    }

    private fun getConnectivityInterceptor(): Interceptor {
        return PrivorioSdkManager.INSTANCE.authSdk.connectivityInterceptor
    }

    /**
     * Full headers and bodies are logged only in the dev flavor or in debug builds. Otherwise the
     * level is NONE and nothing is logged.
     */
    private fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = if (enableLogs()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
    }

    /**
     * This interceptor is added regardless of enableLogs.
     */
    private fun getLogBoxInterceptor(): LogboxHttpLoggingInterceptor {
        return LogboxHttpLoggingInterceptor()
    }

    /**
     * The order here matters: identity fields and the preference and SQLite data sources must
     * exist before setupApiAndBt, which passes them to BluetoothDataSource and to the
     * common-headers interceptor.
     */
    fun setup(app: Application, versionName: String) {
        this.app = app
        appClient = app.packageName
        appVersionName = versionName
        assetManager = app.assets
        privateDirectory = app.filesDir.absolutePath
        sharedPrefsManager = SharedPrefsManagerImp(app)
        userPreferences = SharedPrefsUserDataSource(context = app, sharedPrefsManager = sharedPrefsManager)
        lastSessionDataSource = SharedPrefsLastSessionDataSource(context = app, sharedPrefsManager = sharedPrefsManager)
        // Uses the same dev-or-debug test that sets the HTTP logging level.
        PrivorioLogInstance.start(enableLogs())

        // One database helper is shared by all six SQLite-backed data sources.
        val privorioSdkDbHelper = PrivorioSdkDbHelper(app)
        chargerSessionsDatabase = SqliteChargerSessionsDataSource(privorioSdkDbHelper)
        schedulesDatabase = SqliteChargerSchedulesDataSource(privorioSdkDbHelper)
        publicChargeSchedulesDataSource = SqlitePublicChargeSchedulesDataSource(privorioSdkDbHelper)
        chargerDataSource = SqliteChargerDataSource(privorioSdkDbHelper)
        chargerUserDataSource = SqliteChargerUserDataSource(privorioSdkDbHelper)
        chargerSuggestedUpdateDataSource = SqliteChargerSuggestedUpdateDataSource(privorioSdkDbHelper)

        // The url is left at its default "", so getApiUrl picks the host from testMode, the China
        // flags or the production default.
        setupApiAndBt(application = app)
        // Starts the tracker with remote logs and RUM off and empty tokens. environmentUrl has
        // already been resolved by setupApiAndBt at this point, so the tracker receives the real
        // host.
        setupLogs(false,false)
    }

    /**
     * Resets only the tracking identity; the observers push "" and a default TrackingCharger to
     * the tracker. Cached data, the API and the managers are left as they are.
     */
    fun clear() {
        this.userId = ""
        this.chargerInfo = TrackingCharger()
    }

    /**
     * A non-empty url is always used as given. Otherwise testMode takes priority over the China
     * flag and build check. Retrofit rejects a base URL without a trailing "/", so any override
     * must end with one.
     */
    private fun getApiUrl(url: String): String =
        if (url.isNotEmpty()) url
        else when {
            testMode -> "https://api-test.wall-box.com/"
            // Example: with url "", testMode false and isChina false, a China app build still
            // resolves to the fawsn host through isChinaApp.
            isChina || BuildUtils.INSTANCE.isChinaApp() -> "https://api.privorio-fawsn.com/"
            else -> "https://api.wall-box.com/"
        }

    /**
     * Rebuilds the API, the Bluetooth manager, both data sources and both charger managers against
     * the given host. It reads this.app, so setup must have run first. An empty url falls back to
     * the default host.
     */
    fun setupDevelopUrl(url: String) {
        setupApiAndBt(url, this.app)
    }

    private fun enableLogs(): Boolean {
        return BuildUtils.INSTANCE.isDevFlavor() || BuildUtils.INSTANCE.isDebugBuild()
    }

    private fun setupApiAndBt(url: String = "", application: Application) {
        // A new Bluetooth manager is created on every call, so objects built by an earlier call
        // keep their old manager.
        val bleManager = PrivorioBTDefaultManager(BleManagerFactory(application).bleManagerWrapper, MacRepositoryFactory.create(application))
        // The URL is assigned before createApi so that the tracker is told the new host through
        // the observer. createApi then reads the resolved value from this field.
        this.environmentUrl = getApiUrl(url)
        this.api = createApi(this.environmentUrl)
        this.bluetoothDataSource = BluetoothDataSource(
            bleManager,
            this.chargerUserDataSource,
            this.chargerDataSource,
            this.userPreferences,
            this.schedulesDatabase
        )
        // The cloud data source captures the api just built, so it must follow that assignment.
        // connectorManager likewise needs both data sources in place before it is created.
        this.cloudDataSource = CloudDataSource(this.api)
        this.connectorManager = ChargerConnectorManagerImp(this.bluetoothDataSource, cloudDataSource)
        this.pairManager = ChargerPairManagerImpl()
    }

    /**
     * setup calls this with both flags off; a later call with tokens restarts the tracker. Consent
     * is always passed as GRANTED and the source is always Sdk.
     */
    fun setupLogs(
        datadogLogsEnabled: Boolean,
        datadogRumEnabled: Boolean,
        datadogToken: String = "",
        datadogRumToken: String = ""
    ) {
        setupTracker(
            app = app,
            trackingConfig = TrackingConfig(
                sourceId = TrackingSourceId.Sdk,
                versionName = appVersionName,
                token = datadogToken,
                // The RUM token is handed on only when RUM is enabled.
                rumToken = if (datadogRumEnabled) datadogRumToken else "",
                environmentUrl = environmentUrl,
                packageName = app.packageName,
                trackingConsent = ConsentState.GRANTED,
                enableRemoteLogs = datadogLogsEnabled,
            )
        )
    }

    companion object {
        /**
         * Used as the connect, read and write timeout, each counted on its own.
         */
        private const val TIMEOUT_IN_SECONDS = 60L
    }

}
