// Stand-in for the Datadog logs/RUM/tracing SDK that the privorio SDKs report to (no registry
// serves it, and its host is a tracker): the members that DataDogTracker and PrivorioSdkCore
// call. Logs go to android.util.Log when local logs are on; nothing is sent anywhere.
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.Response

enum class ConsentState { GRANTED, NOT_GRANTED, PENDING }

class SdkCredentials(
    val clientToken: String, val envName: String, val variant: String, val rumApplicationId: String?, val serviceName: String?
)

class SdkConfiguration private constructor(val firstPartyHosts: List<String>) {
    class Builder(trackViewsManually: Boolean, useLogs: Boolean, useTracing: Boolean, android10orLess: Boolean) {
        private var hosts: List<String> = emptyList()
        fun useDefaultEndpoints() = this
        fun setFirstPartyHosts(hosts: List<String>) = apply { this.hosts = hosts }
        fun build() = SdkConfiguration(hosts)
    }
}

class DatadogSdk private constructor() {
    private var initialized = false
    fun isInitialized() = initialized

    companion object {
        val instance = DatadogSdk()

        fun initialize(context: Context, credentials: SdkCredentials, configuration: SdkConfiguration, trackingConsent: ConsentState) {
            instance.initialized = true
        }
    }
}

class SessionMonitor private constructor(val samplingRate: Float) {
    class Builder {
        private var rate = 100f
        fun setSamplingRate(rate: Float) = apply { this.rate = rate }
        fun build() = SessionMonitor(rate)
    }

    // The app's screens use the same name for their connection check: check() answers once,
    // register() answers now and again whenever the connection comes back or is lost.
    fun check(context: Context, callback: ActionCallback) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) callback.onConfirm() else callback.onCancel()
    }

    fun register(context: Context, callback: ActionCallback) {
        check(context, callback)
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return
        registered?.let { runCatching { manager.unregisterNetworkCallback(it) } }
        registered = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = callback.onConfirm()
            override fun onLost(network: Network) = callback.onCancel()
        }.also { manager.registerDefaultNetworkCallback(it) }
    }

    private var registered: ConnectivityManager.NetworkCallback? = null

    companion object {
        private val shared = SessionMonitor(100f)

        @JvmStatic
        fun getInstance() = shared
    }
}

object GlobalMonitor {
    var monitor: SessionMonitor? = null
        private set

    fun registerIfAbsent(monitor: SessionMonitor): Boolean {
        if (this.monitor != null) return false
        this.monitor = monitor
        return true
    }
}

class RemoteLogger private constructor(private val name: String, private val localLogs: Boolean) {
    private val attributes = mutableMapOf<String, Any?>()
    private val tags = mutableMapOf<String, String>()

    fun addAttribute(key: String, value: Any?) { attributes[key] = value }
    fun removeAttribute(key: String) { attributes.remove(key) }
    fun addTag(key: String, value: String) { tags[key] = value }
    fun removeTag(key: String) { tags.remove(key) }

    fun info(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = log(Log.INFO, message, throwable)
    fun debug(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = log(Log.DEBUG, message, throwable)
    fun warn(value: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = log(Log.WARN, value, throwable)
    fun error(value: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) = log(Log.ERROR, value, throwable)

    private fun log(priority: Int, message: String, throwable: Throwable?) {
        if (localLogs) Log.println(priority, name, message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }

    class Builder {
        private var name = ""
        private var local = false
        fun setNetworkInfoEnabled(enabled: Boolean) = this
        fun setServiceName(name: String) = this
        fun setLocalLogsEnabled(enabled: Boolean) = apply { local = enabled }
        fun setRemoteLogsEnabled(enabled: Boolean) = this
        fun setBundleWithRumEnabled(enabled: Boolean) = this
        fun setLoggerName(name: String) = apply { this.name = name }
        fun build() = RemoteLogger(name, local)
    }
}

/** Tracing header interceptor: hands the request on unchanged. */
class TracingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/** Network event listener: records nothing. */
class TrackingEventListener : EventListener() {
    class Factory : EventListener.Factory {
        override fun create(call: Call): EventListener = TrackingEventListener()
    }
}
