package com.privorio.sdk

import android.app.Application
import android.bluetooth.BluetoothManager
import com.privorio.bluetooth.external.manager.PrivorioBTDefaultManager
import com.privorio.bluetooth.external.wrapper.BleManagerFactory
import com.privorio.bluetooth.external.wrapper.MacRepositoryFactory
import com.privorio.sdk.charger.feature.lock.data.LockBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.wallboxutils.model.PrivorioResult
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChargerOverBluetoothTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun <T> await(block: ((T) -> Unit) -> Unit): T {
        val future = CompletableFuture<T>()
        block { future.complete(it) }
        return future.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun lockedChargerIsReportedLocked() {
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val manager = PrivorioBTDefaultManager(BleManagerFactory(app).bleManagerWrapper, MacRepositoryFactory.create(app))
        val found = await<PrivorioResult<*, *>> { done -> manager.startScan(null, null) { done(it) } }
        assertTrue(found.toString(), found.isSuccess)
        val connected = await<PrivorioResult<*, *>> { done -> manager.connect("WB123456", { done(it) }, null) }
        assertTrue(connected.toString(), connected.isSuccess)

        val lock = LockBluetoothDataSource(manager)
        await<PrivorioResult<SdkInternalError, Boolean>> { done -> lock.setLockStatus(123456, true, 7L, null, done) }
        val status = await<PrivorioResult<SdkInternalError, Boolean>> { done -> lock.getLockStatus(123456, done) }

        assertEquals(PrivorioResult.Success(true), status)
    }
}
