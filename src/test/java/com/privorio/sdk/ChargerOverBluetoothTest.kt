package com.privorio.sdk

import android.app.Application
import android.bluetooth.BluetoothManager
import com.clj.fastble.BleManager
import com.google.gson.JsonParser
import com.privorio.bluetooth.external.manager.PrivorioBTDefaultManager
import com.privorio.bluetooth.external.wrapper.BleManagerFactory
import com.privorio.bluetooth.external.wrapper.MacRepositoryFactory
import com.privorio.sdk.charger.feature.dynamic_power_sharing.data.DynamicPowerSharingBluetoothDataSource
import com.privorio.sdk.charger.feature.grid_code.data.GridCodeBluetoothDataSource
import com.privorio.sdk.charger.feature.lock.data.LockBluetoothDataSource
import com.privorio.sdk.internal.bapi.request.GetMidConfigRequest
import com.privorio.sdk.internal.bapi.response.GetLockStatusResponse
import com.privorio.sdk.internal.common.data.BaseBluetoothDataSource
import com.privorio.sdk.internal.common.entity.errors.SdkInternalBluetoothError
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError
import com.privorio.sdk.model.PrivorioDynamicPowerSharing
import com.privorio.sdk.model.PrivorioGridCode
import com.privorio.wallboxutils.model.PrivorioResult
import com.privorio.wallboxutils.model.foldFailure
import com.privorio.wallboxutils.model.foldSuccess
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
import standin.charger.StandInCharger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChargerOverBluetoothTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun <T> await(block: ((T) -> Unit) -> Unit): T {
        val future = CompletableFuture<T>()
        block { future.complete(it) }
        return future.get(10, TimeUnit.SECONDS)
    }

    private fun connectedManager(): PrivorioBTDefaultManager {
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        val manager = PrivorioBTDefaultManager(BleManagerFactory(app).bleManagerWrapper, MacRepositoryFactory.create(app))
        await<PrivorioResult<*, *>> { done -> manager.startScan(null, null) { done(it) } }
        val connected = await<PrivorioResult<*, *>> { done -> manager.connect("WB123456", { done(it) }, null) }
        assertTrue(connected.toString(), connected.isSuccess)
        return manager
    }

    @Test
    fun lockedChargerIsReportedLocked() {
        val lock = LockBluetoothDataSource(connectedManager())
        await<PrivorioResult<SdkInternalError, Boolean>> { done -> lock.setLockStatus(123456, true, 7L, null, done) }
        val status = await<PrivorioResult<SdkInternalError, Boolean>> { done -> lock.getLockStatus(123456, done) }

        assertEquals(PrivorioResult.Success(true), status)
    }

    @Test
    fun dynamicPowerSharingSavedWithoutGridConnectionIsReadBackWithoutIt() {
        val sharing = DynamicPowerSharingBluetoothDataSource(connectedManager())
        val saved = PrivorioDynamicPowerSharing(false, 6, 16, 2, 40)
        val set = await<PrivorioResult<SdkInternalError, Boolean>> { done -> sharing.setDynamicPowerSharing(123456, saved, done) }
        assertEquals(PrivorioResult.Success(true), set)
        val read = await<PrivorioResult<SdkInternalError, PrivorioDynamicPowerSharing?>> { done -> sharing.getDynamicPowerSharing(123456, done) }

        assertEquals(PrivorioResult.Success(saved), read)
    }

    @Test
    fun germanGridCodeSettingsOfTheChargerAreRead() {
        val manager = connectedManager()
        (BleManager.peripherals.first() as StandInCharger).gridCode =
            JsonParser.parseString("""{"usid":7,"cty":"DEU","nor":2,"DE_VDE_4105":{"rrt":10,"uvs":184.0}}""").asJsonObject
        val read = await<PrivorioResult<SdkInternalError, PrivorioGridCode>> { done -> GridCodeBluetoothDataSource(manager).getGridCode(123456, done) }

        assertEquals(read.toString(), 184f, read.foldSuccess()?.deVde4105?.underVoltageTrip)
    }

    @Test
    fun commandTheChargerDoesNotKnowIsReportedWithTheSdkError() {
        val source = object : BaseBluetoothDataSource(connectedManager()) {
            fun getMidConfig(done: (PrivorioResult<SdkInternalError, Boolean>) -> Unit) =
                handleBapiAsync<GetLockStatusResponse, Boolean>(getDeviceName(123456, null), toBapi(GetMidConfigRequest()), System.currentTimeMillis(), done) { true }
        }
        val result = await<PrivorioResult<SdkInternalError, Boolean>> { done -> source.getMidConfig(done) }

        assertTrue(result.toString(), result.foldFailure() is SdkInternalBluetoothError.CommandMethodNotFound)
    }
}
