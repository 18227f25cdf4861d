package com.privorio.sdk

import android.app.Application
import android.bluetooth.BluetoothManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.clj.fastble.BleManager
import com.google.gson.JsonObject
import com.privorio.auth_sdk.PrivorioAuthSdk
import com.privorio.auth_sdk.domain.user_auth.model.CreateUserRequest
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError
import com.privorio.sdk.model.PrivorioChargerState
import com.privorio.sdk.model.PrivorioConnection
import com.privorio.wallboxutils.model.PrivorioError
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.foldFailure
import com.privorio.wallboxutils.model.foldSuccess
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.charger.StandInCharger
import standin.keystore.AndroidKeyStoreStandIn
import stub.backend.BackendServer
import unnamed.ApiModule

@RunWith(RobolectricTestRunner::class)
// its own sandbox (instrumentedPackages): the SDK makes its service supplier once per class loader, and the app tests
// before it set the SDK up over their own Application
@Config(application = Application::class, instrumentedPackages = ["com.privorio.sdk"])
class ChargerThroughSdkTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /** The SDK's first answer; it comes on the main looper (cloud) or the Bluetooth worker, both run until it does. */
    private fun <T> await(block: ((T) -> Unit) -> Unit): T {
        val answer = AtomicReference<T>()
        block { answer.compareAndSet(null, it) }
        val deadline = System.currentTimeMillis() + 10_000
        while (answer.get() == null) {
            check(System.currentTimeMillis() < deadline) { "the SDK did not answer" }
            Thread.yield()
            ShadowLooper.idleMainLooper()
        }
        return answer.get()
    }

    @Test
    fun chargerLinkedInTheCloudLocksAndUnlocksOverBluetoothRefusesWhatItsModelLacksAndIsLeft() = runBlocking {
        AndroidKeyStoreStandIn.install()
        val backend = BackendServer.start(0)
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, backend.url())
        try {
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
            shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
            backend.sdkChargersMade["123456"] = JsonObject().apply {
                addProperty("puk", "4711")
                addProperty("part_number", "PLP1-0-2-4-9-002-A")
            }

            PrivorioSdk.setup(app, false, "1.0")
            PrivorioAuthSdk.createUser(CreateUserRequest("Eva", null, "pw-1", null, "ES", "eva@example.com", null, "es", true, false, false, null))
            assertTrue(PrivorioAuthSdk.signIn("eva@example.com", "pw-1").isSuccess)
            val chargers = PrivorioSdk.serviceSupplier.chargerService
            assertEquals(PrivorioResult.Success(true), await { done -> chargers.linkCharger(123456, "4711", "ES", null, done) })
            val info = await { done -> chargers.getChargersInfo(done) }
            assertEquals(listOf(123456L), info.foldSuccess()!!.map { it.id })
            // the listed chargers are cached in the background; createChargerBy finds one once it is stored
            val deadline = System.currentTimeMillis() + 10_000
            var cached = chargers.createChargerBy(123456)
            while (cached == null && System.currentTimeMillis() < deadline) cached = chargers.createChargerBy(123456)
            val charger = cached!!
            val found = await<Any> { done -> chargers.scanChargers({}, done, done) }
            assertTrue(found.toString(), found is List<*> && found.isNotEmpty())

            val standIn = BleManager.peripherals.first() as StandInCharger
            val dropped = java.util.concurrent.atomic.AtomicBoolean()
            val connected = await { done -> charger.connect(done, { dropped.set(true) }) }
            assertTrue(connected.toString(), connected.isSuccess)
            val pairAnswers = java.util.concurrent.atomic.AtomicInteger()
            val paired = await<PrivorioResult<PrivorioError, Unit>> { done -> charger.pair({}, {}) { pairAnswers.incrementAndGet(); done(it) } }
            assertTrue(paired.toString(), paired.isSuccess)
            val locked = await { done -> charger.lock(done) }
            assertTrue(locked.toString(), locked.isSuccess)
            assertTrue(standIn.locked)
            val status = await { done -> charger.getStatus(done) }.foldSuccess()!!
            assertTrue(status.isLocked)
            assertEquals(PrivorioChargerState.READY, status.state)
            val unlocked = await { done -> charger.unlock(done) }
            assertTrue(unlocked.toString(), unlocked.isSuccess)
            assertFalse(standIn.locked)
            assertFalse(dropped.get())
            // pairing over Bluetooth answers once, when its session sync has ended
            assertEquals(1, pairAnswers.get())

            val gridCode = await { done -> charger.isGridCodeFeatureAvailable(done) }
            assertEquals(SdkInternalDomainError.ChargerFeatureNotAvailable.code, gridCode.foldFailure()!!.code)

            // the link the phone dropped is told back, and the charger no longer counts as connected
            charger.disconnect()
            val told = System.currentTimeMillis() + 10_000
            while (!dropped.get() && System.currentTimeMillis() < told) Thread.yield()
            assertFalse(charger.isConnected)
            BleManager.peripherals.clear()
            val outOfRange = await { done -> charger.connect(done, {}) }
            assertTrue(outOfRange.toString(), outOfRange.isFailure)
            // a charger it could not reach is linked neither way
            assertEquals(PrivorioConnection.NONE, charger.connectedBy)

            // the vendor cloud keeps its chargers with their PUKs: one never made, or a wrong PUK, is not linked
            assertTrue(await { done -> chargers.linkCharger(654321, "4711", "ES", null, done) }.isFailure)
            assertTrue(await { done -> chargers.linkCharger(123456, "0000", "ES", null, done) }.isFailure)
            // the sessions the charger uploaded, summed by month
            backend.sdkChargerSessions[123456L] = listOf("2024-03-10" to 5000, "2024-03-20" to 3000, "2024-04-02" to 7000).map { (day, wh) ->
                val start = java.time.LocalDate.parse(day).atTime(12, 0).toEpochSecond(java.time.ZoneOffset.UTC)
                JsonObject().apply { addProperty("start", start); addProperty("end", start + 3600); addProperty("energy", wh); addProperty("time", 3600) }
            }
            val year2024 = java.time.LocalDate.of(2024, 1, 1).atStartOfDay().toEpochSecond(java.time.ZoneOffset.UTC) * 1000
            val monthly = await { done -> PrivorioSdk.serviceSupplier.sessionsService.getMonthlySessions(123456, year2024, year2024 + 365L * 86_400_000, done) }
            assertEquals(listOf("2024-03" to 8f, "2024-04" to 7f), monthly.foldSuccess()!!.map { it.dateText to it.energy })
            // unlinked by a user signed in through the vendor login, it leaves the account's chargers
            assertEquals(PrivorioResult.Success(true), await { done -> chargers.unlinkCharger(123456, done) })
            assertEquals(emptyList<Long>(), await { done -> chargers.getChargersInfo(done) }.foldSuccess()!!.map { it.id })
            // an app code the vendor never issued signs no one in
            assertTrue(await { done -> PrivorioSdk.serviceSupplier.authService.login("no-such-code", done) }.isFailure)
            // signed in by a code it issued, a charger it never made is not linked either; one it made is listed with its user as admin
            backend.vendorAppUsers["code-9"] = 9L
            assertTrue(await { done -> PrivorioSdk.serviceSupplier.authService.login("code-9", done) }.isSuccess)
            assertTrue(await { done -> chargers.linkCharger(654321, "4711", "ES", null, done) }.isFailure)
            assertEquals(PrivorioResult.Success(true), await { done -> chargers.linkCharger(123456, "4711", "ES", null, done) })
            assertEquals(listOf(true), await { done -> chargers.getChargersInfo(done) }.foldSuccess()!!.map { it.isAdmin })
            // a charger that takes firmware over Bluetooth but never reports the update baud rate: the update fails, once
            backend.sdkChargersMade["234567"] = JsonObject().apply { addProperty("puk", "4712"); addProperty("part_number", "PLU1-0-2-4-9-002-A") }
            assertEquals(PrivorioResult.Success(true), await { done -> chargers.linkCharger(234567, "4712", "ES", null, done) })
            await { done -> chargers.getChargersInfo(done) }
            var up = chargers.createChargerBy(234567)
            val listed = System.currentTimeMillis() + 10_000
            while (up == null && System.currentTimeMillis() < listed) up = chargers.createChargerBy(234567)
            BleManager.peripherals.add(StandInCharger(234567, "00:11:22:33:44:66"))
            await<Any> { done -> chargers.scanChargers({}, done, done) }
            assertTrue(await { done -> up!!.connect(done, {}) }.isSuccess)
            assertTrue(await<PrivorioResult<PrivorioError, Unit>> { done -> up!!.pair({}, {}, done) }.isSuccess)
            val update = await<PrivorioError> { done -> up!!.updateFirmware({}, {}, {}, {}, {}, {}, done) }
            assertEquals(SdkInternalDomainError.ChargerFirmwareUpdate.code, update.code)
            // set up for the China market, the SDK talks to the China host
            PrivorioSdk.setup(app, true, "1.0")
            assertEquals("https://api.privorio-fawsn.com/", PrivorioSdk.getInstance().environmentUrl)
        } finally {
            System.clearProperty(ApiModule.BACKEND_URL_PROPERTY)
            backend.stop()
        }
    }
}
