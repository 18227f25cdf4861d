package com.privorio.sdk

import android.annotation.SuppressLint
import android.app.Application
import com.privorio.auth_sdk.PrivorioAuthSdk
import com.privorio.sdk.commons.BuildUtils
import com.privorio.sdk.service.ServiceSupplier
import com.privorio.sdk.service.PrivorioServiceSupplier

/**
 * Main class to setup and access all services supplied by the SDK
 */
@SuppressLint("StaticFieldLeak")
object PrivorioSdk {

    private var core: PrivorioSdkCore? = null

    /**
     * Every internal access fails until setup has run.
     */
    internal fun getInstance(): PrivorioSdkCore = core ?: throw IllegalArgumentException("Privorio SDK must be initialized")

    /**
     * @param application The Android application object
     * @param isChina true if it is a China market application
     * @param versionName version of the application
     */
    fun setup(application: Application, isChina: Boolean = false, versionName: String) {
        // The auth SDK is set up first, in debug mode for dev flavor or debug builds.
        PrivorioAuthSdk.setup(application, BuildUtils.INSTANCE.isDevFlavor() || BuildUtils.INSTANCE.isDebugBuild())
        // core is assigned only after its own setup returns, so a throw there leaves the SDK
        // uninitialized.
        core = PrivorioSdkCore(isChina = isChina).also { core ->
            core.setup(application, versionName)
        }
    }

    /**
     * Service supplier with all the services available for the application
     */
    val serviceSupplier: PrivorioServiceSupplier by lazy {
        ServiceSupplier()
    }
}
