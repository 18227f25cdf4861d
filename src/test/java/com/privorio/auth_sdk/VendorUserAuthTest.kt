package com.privorio.auth_sdk

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.prinevio.azkarga.SignedInBackend
import com.privorio.auth_sdk.domain.user_auth.model.CreateUserRequest
import com.privorio.wallboxutils.model.PrivorioResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.keystore.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class VendorUserAuthTest {

    @Test
    fun newUserSignsInWithItsPasswordOnlyAndTheSdkKeepsTheToken() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val backend = SignedInBackend.start()
        try {
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
            PrivorioAuthSdk.setup(RuntimeEnvironment.getApplication())
            val created = PrivorioAuthSdk.createUser(
                CreateUserRequest("Eva", null, "pw-1", null, "ES", "eva@example.com", null, "es", true, false, false, null)
            )
            assertTrue(created.toString(), created.isSuccess)
            assertEquals(PrivorioResult.Success(true), PrivorioAuthSdk.checkEmailExists("eva@example.com"))
            assertEquals(PrivorioResult.Success(false), PrivorioAuthSdk.checkEmailExists("nobody@example.com"))

            assertTrue(PrivorioAuthSdk.signIn("eva@example.com", "wrong").isFailure)
            assertEquals("", PrivorioAuthSdk.tokenService.token)

            assertEquals(created, PrivorioAuthSdk.signIn("eva@example.com", "pw-1"))
            assertTrue(PrivorioAuthSdk.tokenService.token.isNotEmpty())
            assertTrue(PrivorioAuthSdk.createUser(
                CreateUserRequest("Eva", null, "pw-2", null, "ES", "eva@example.com", null, "es", true, false, false, null)
            ).isFailure)
        } finally {
            backend.stop()
        }
    }
}
