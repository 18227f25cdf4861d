/*
 * Static access point to the SDK's shared services. Most getters forward to the PrivorioSdk
 * instance that getInstance returns at call time, and nothing is cached here. The auth getters use
 * PrivorioAuthSdk's own singleton instead. isAdminOrSuperAdminForCharger combines the cached
 * charger data source with a profile id check.
 */
package com.privorio.sdk.internal;

import android.content.Context;
import android.content.res.AssetManager;

import com.privorio.auth_sdk.PrivorioAuthSdk;
import com.privorio.auth_sdk.domain.token.TokenService;
import com.privorio.sdk.PrivorioSdk;
import com.privorio.sdk.charger.connector.ChargerConnectorManager;
import com.privorio.sdk.charger.pairConnector.ChargerPairManager;
import com.privorio.sdk.internal.api.PrivorioApi;
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerSessionsDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerSuggestedUpdateDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CacheChargerUserDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CacheLastSessionDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CachePublicChargeSchedulesDataSource;
import com.privorio.sdk.internal.cache.data.datasource.CacheUserDataSource;
import com.privorio.sdk.internal.cache.data.entity.ChargerEntity;
import com.privorio.sdk.internal.common.data.BluetoothDataSource;
import com.privorio.sdk.internal.common.data.CloudDataSource;
import com.privorio.wallboxutils.shared_prefs.SharedPrefsManager;

/**
 * Singleton with a private constructor and no fields besides INSTANCE, so it holds no references
 * to the services it returns.
 */
public final class PrivorioSdkManager {
    public static final PrivorioSdkManager INSTANCE = new PrivorioSdkManager();

    private PrivorioSdkManager() {
    }

    public final PrivorioApi getApi() {
        // The SDK instance is looked up anew on every call, so each getter reflects whatever
        // getInstance returns at that moment.
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getApi();
    }

    public final String getAppClient() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getAppClient();
    }

    public final AssetManager getAssetManager() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getAssetManager();
    }

    public final PrivorioAuthSdk getAuthSdk() {
        // Comes from PrivorioAuthSdk's singleton, not from the PrivorioSdk instance like the other
        // getters.
        return PrivorioAuthSdk.INSTANCE;
    }

    public final BluetoothDataSource getBluetoothDataSource() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getBluetoothDataSource();
    }

    public final ChargerConnectorManager getChargerConnectorManager() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getConnectorManager();
    }

    public final CacheChargerDataSource getChargerDataSource() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getChargerDataSource();
    }

    public final ChargerPairManager getChargerPairManager() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getPairManager();
    }

    public final CacheChargerSessionsDataSource getChargerSessionsDatabase() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getChargerSessionsDatabase();
    }

    public final CacheChargerSuggestedUpdateDataSource getChargerSuggestedUpdateDataSource() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getChargerSuggestedUpdateDataSource();
    }

    public final CacheChargerUserDataSource getChargerUserDataSource() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getChargerUserDataSource();
    }

    public final CloudDataSource getCloudDataSource() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getCloudDataSource();
    }

    public final Context getContext() {
        // The context is whatever the SDK instance exposes through getApp.
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getApp();
    }

    public final CacheLastSessionDataSource getLastSessionDataSource() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getLastSessionDataSource();
    }

    public final String getPrivateFilesDirectory() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getPrivateDirectory();
    }

    public final CachePublicChargeSchedulesDataSource getPublicChargeSchedulesDataSource() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getPublicChargeSchedulesDataSource();
    }

    public final SharedPrefsManager getSharedPrefsManager() {
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getSharedPrefsManager();
    }

    public final TokenService getTokenService() {
        // Goes through getAuthSdk, so the token service follows the auth singleton rather than the
        // SDK instance.
        return getAuthSdk().getTokenService();
    }

    public final CacheUserDataSource getUserDataSource() {
        // Backed by getUserPreferences on the SDK instance even though the getter is named for the
        // user data source.
        return PrivorioSdk.INSTANCE.getInstance$privorio_android_sdk_externalPublicGlobalProdRelease().getUserPreferences();
    }

    /**
     * Reads only the locally cached charger, with no network call. Returns true when the cached
     * profile id is 1 or 4, and false otherwise, including when the charger is not cached.
     * Example: profile 4 skips the early true, then the fallback evaluates charger != null && 4 ==
     * 4, giving true. Profile 2 gives false, and an uncached id yields null and false.
     */
    public final boolean isAdminOrSuperAdminForCharger(long chargerId) {
        ChargerEntity charger = getChargerDataSource().getCharger(chargerId);
        // Negated test: the branch is taken for a null charger or for any profile other than 1.
        if (!(charger != null && charger.getUserProfileId() == 1)) {
            // Re-checks null before reading the profile, because a null charger also reaches this
            // line.
            return charger != null && charger.getUserProfileId() == 4;
        }
        return true;
    }
}
