package com.prinevio.azkarga.presentation.screen.privorio.view

import android.app.Activity
import android.app.TimePickerDialog
import android.bluetooth.BluetoothManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.KeyCharacterMap
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.google.gson.JsonObject
import com.prinevio.azkarga.BackendRule
import com.prinevio.azkarga.SignedInBackend
import com.prinevio.azkarga.Tap
import com.prinevio.azkarga.presentation.screen.privorio.view.controlmanagement.PrivorioManagementActivity
import com.prinevio.azkarga.presentation.screen.privorio.view.schedule.PrivorioAltaModificacionProgramacionActivity
import com.prinevio.azkarga.presentation.screen.privorio.view.schedule.PrivorioListadoProgramacionesActivity
import com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioActualizacionActivity
import com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettingsActivity
import com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettingsAdvancedConfigActivity
import com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettingsBasicConfigurationActivity
import com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettingsGeneralInformationActivity
import com.privorio.auth_sdk.PrivorioAuthSdk
import com.privorio.auth_sdk.domain.user_auth.model.CreateUserRequest
import com.privorio.sdk.PrivorioSdk
import es.prinevio.recargaverde.R
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.charger.StandInCharger
import standin.keystore.AndroidKeyStoreStandIn
import stub.backend.BackendServer
import unnamed.ApiModule
import unnamed.PrivorioConfigViewModel

/**
 * The home-charger screens, each started by Android with the extras it reads, driving the
 * charger in Bluetooth range (the stand-in) that the user linked to their vendor account.
 */
@RunWith(RobolectricTestRunner::class)
// each test in its own sandbox (a package of its screens instrumented): the SDK makes its service
// supplier and charger cache once per class loader, over the first test's Application
class PrivorioScreensJobTest {

    companion object {
        private const val SERIAL = "123456"
        private lateinit var backend: BackendServer

        /** The vendor cloud the SDK reaches; the SDK is set up with the app, so its address is set before. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendServer.start(0)
            System.setProperty(ApiModule.BACKEND_URL_PROPERTY, backend.url())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty(ApiModule.BACKEND_URL_PROPERTY)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val charger = StandInCharger(SERIAL.toLong(), cloud = { serial, held -> backend.sdkSoftwareCheck(serial.toString(), held) })

    private fun <T> await(block: ((T) -> Unit) -> Unit): T {
        val answer = AtomicReference<T>()
        block { answer.compareAndSet(null, it) }
        BackendRule.settle { answer.get() != null }
        return answer.get()
    }

    /**
     * The phone is online with Bluetooth on, the charger is in range, and the user has linked it to
     * their vendor account, so the SDK holds it.
     */
    @Before
    fun userWithALinkedChargerInRange() = runBlocking {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
        BleManager.peripherals.clear()
        BleManager.peripherals.add(charger)
        backend.sdkChargersMade[SERIAL] = JsonObject().apply {
            addProperty("puk", "4711")
            addProperty("part_number", "PLP1-0-2-4-9-002-A")
            addProperty("software", charger.softwareVersion)
        }
        PrivorioAuthSdk.createUser(CreateUserRequest("Eva", null, "pw-1", null, "ES", "eva@example.com", null, "es", true, false, false, null))
        assertTrue(PrivorioAuthSdk.signIn("eva@example.com", "pw-1").isSuccess)
        val chargers = PrivorioSdk.serviceSupplier.chargerService
        assertTrue(await<Any> { done -> chargers.linkCharger(SERIAL.toLong(), "4711", "ES", null, done) }.toString().contains("true"))
        await<Any> { done -> chargers.getChargersInfo(done) }
        BackendRule.settle { chargers.createChargerBy(SERIAL.toLong()) != null }
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Android tells each network callback that the screen registers, at once, of the network already there. */
    private fun <A : Activity> start(screen: Class<A>, intent: Intent): A {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val registered = shadowOf(connectivity).networkCallbacks.toSet()
        val resumed = Robolectric.buildActivity(screen, intent.setClass(app, screen)).create().start().postCreate(null).resume()
        (shadowOf(connectivity).networkCallbacks - registered).forEach { it.onAvailable(connectivity.activeNetwork!!) }
        return resumed.visible().topActivityResumed(true).also { screens.add(it) }.get()
    }

    /** Closing the screens stops their status polling. */
    @After
    fun closeScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
    }

    private lateinit var request: Intent

    /** The screen the given one started for a result, started in its turn. */
    private fun <A : Activity> next(from: Activity, screen: Class<A>): A {
        request = shadowOf(from).nextStartedActivityForResult.intent
        assertEquals(screen.name, request.component!!.className)
        return start(screen, request)
    }

    /** Taps the list's first row, once the list has laid it out. */
    private fun tapFirstRow(list: RecyclerView) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        Tap.shown(list.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    /** Scrolls the screen as the user does until the view is in the window, then taps it. */
    private fun scrollToAndTap(view: View) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        Tap.shown(view)
    }

    /** The view shows with a size inside the window, and a text view with its words. */
    private fun assertSeen(view: View) {
        assertTrue("$view is not shown", view.isShown && view.height > 0 && view.getGlobalVisibleRect(Rect()))
        assertTrue("$view has no words", view !is TextView || view.text.isNotEmpty())
    }

    /** The message shows on the screen with the words the user should read. */
    private fun assertMessageSeen(screen: Activity, words: String) {
        val found = ArrayList<View>()
        BackendRule.settle {
            found.clear()
            screen.window.decorView.findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT)
            found.removeAll { (it as? TextView)?.text?.toString() != words }
            found.isNotEmpty()
        }
        assertTrue("\"$words\" is not on screen", found.isNotEmpty())
        assertSeen(found[0])
    }

    /** The user clears the field and types the keys on the phone's keyboard. */
    private fun type(field: EditText, keys: String) {
        field.requestFocus()
        field.text.clear()
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(keys.toCharArray()).forEach { field.dispatchKeyEvent(it) }
    }

    private fun pickTime(field: TextView, hour: Int, minute: Int) {
        scrollToAndTap(field)
        BackendRule.settle { ShadowDialog.getLatestDialog() is TimePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        Tap.shown(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        BackendRule.settle { field.text.isNotEmpty() }
    }

    @Test
    @Config(instrumentedPackages = ["com.prinevio.azkarga.presentation.screen.privorio.view.controlmanagement"])
    fun chargerLockedChargedAndItsCurrentSetFromItsControlScreen() {
        // the user opens the screen away from the charger: it cannot connect and offers Retry
        BleManager.peripherals.clear()
        val screen = start(PrivorioManagementActivity::class.java, Intent()
            .putExtra("INTENT_SERIAL_NUMBER_CARGADOR", SERIAL).putExtra("INTENT_NOMBRE_CARGADOR", "Garage"))
        val content = screen.binding.content
        BackendRule.settle { content.statusText.text == screen.getString(R.string.privorio_state_disconnected) }
        assertSeen(content.toolbar.title)
        Tap.scrolledTo(content.retryButton)
        // while it tries again the screen says so, under the charger's name, in place of the last state and the controls
        assertFalse(content.statusText.isShown || content.retryButton.isShown || content.lockButton.isShown)
        assertEquals(screen.getString(R.string.privorio_state_connecting), content.shimmer.statusText.text)
        assertSeen(content.shimmer.statusText)
        assertSeen(content.toolbar.title)
        BackendRule.settle { !content.loadingLayout.isShown }
        assertMessageSeen(screen, screen.getString(R.string.privorio_connect_hint))

        BleManager.peripherals.add(charger)
        Tap.scrolledTo(content.retryButton)
        BackendRule.settle { content.lockButton.tag == false && content.lockButton.isEnabled }

        scrollToAndTap(content.lockButton)
        BackendRule.settle { charger.locked && content.lockButton.tag == true }
        assertTrue(charger.locked)
        scrollToAndTap(content.lockButton)
        BackendRule.settle { !charger.locked }
        assertTrue(!charger.locked)

        charger.carConnected = true
        BackendRule.settle { content.chargeButton.hasOnClickListeners() && content.chargeButton.tag == false }
        scrollToAndTap(content.chargeButton)
        BackendRule.settle { charger.charging }
        assertTrue(charger.charging)
        BackendRule.settle { content.chargeButton.tag == true && content.chargeButton.hasOnClickListeners() }
        scrollToAndTap(content.chargeButton)
        BackendRule.settle { !charger.charging }
        assertTrue(!charger.charging)

        val slider = content.powerSlider
        slider.setProgress(10f / 26f)
        val drag = shadowOf(slider as SeekBar).onSeekBarChangeListener
        drag.onStartTrackingTouch(slider)
        drag.onStopTrackingTouch(slider)
        BackendRule.settle { charger.maxChargingCurrent == 16 }
        assertEquals(16, charger.maxChargingCurrent)
    }

    @Test
    @Config(instrumentedPackages = ["com.prinevio.azkarga.presentation.screen.privorio.view.schedule"])
    fun scheduleAddedEditedAndDeletedOnTheCharger() {
        val list = start(PrivorioListadoProgramacionesActivity::class.java, Intent()
            .putExtra("INTENT_SERIAL_NUMBER_CARGADOR", SERIAL).putExtra("INTENT_NOMBRE_CARGADOR", "Garage"))
        BackendRule.settle { list.binding.emptyText.text == list.getString(R.string.privorio_schedules_empty) }

        Tap.shown(list.binding.addScheduleButton)
        var form = next(list, PrivorioAltaModificacionProgramacionActivity::class.java)
        BackendRule.settle { form.binding.scheduleForm.isEnabled }
        // nothing entered yet: no error shows
        assertFalse(form.binding.errorHoraInicio.isShown || form.binding.errorHoraFin.isShown || form.binding.errorDias.isShown)
        pickTime(form.binding.tvHoraInicio, 8, 0)
        pickTime(form.binding.tvHoraFin, 10, 30)
        scrollToAndTap(form.binding.btnLunes)
        scrollToAndTap(form.binding.btnEliminar) // a new schedule's form saves with this button
        BackendRule.settle { form.isFinishing }
        val slot = (0 until StandInCharger.SCHEDULE_SLOTS).first { (charger.schedule(it)?.get("days")?.asInt ?: 0) != 0 }
        assertEquals("0800", charger.schedule(slot)!!.get("start").asString)
        assertEquals("1030", charger.schedule(slot)!!.get("stop").asString)

        shadowOf(list).receiveResult(request, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        BackendRule.settle { list.binding.schedulesList.adapter?.itemCount == 1 }
        tapFirstRow(list.binding.schedulesList)
        form = next(list, PrivorioAltaModificacionProgramacionActivity::class.java)
        BackendRule.settle { form.binding.scheduleForm.isEnabled }
        pickTime(form.binding.tvHoraFin, 11, 0)
        scrollToAndTap(form.binding.btnGuardar)
        BackendRule.settle { form.isFinishing }
        assertEquals("1100", charger.schedule(slot)!!.get("stop").asString)

        shadowOf(list).receiveResult(request, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        BackendRule.settle { list.binding.schedulesList.adapter?.itemCount == 1 }
        tapFirstRow(list.binding.schedulesList)
        form = next(list, PrivorioAltaModificacionProgramacionActivity::class.java)
        BackendRule.settle { form.binding.scheduleForm.isEnabled }
        scrollToAndTap(form.binding.btnEliminar)
        Tap.shown(SignedInBackend.dialog(form).binding.positiveButton)
        BackendRule.settle { form.isFinishing }
        assertEquals(0, charger.schedule(slot)!!.get("days").asInt)
    }

    @Test
    @Config(instrumentedPackages = ["com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettings"])
    fun newNameAndPowerBoostCurrentKeptByTheCharger() {
        val settings = start(PrivorioSettingsActivity::class.java, Intent().putExtra("INTENT_SERIAL_NUMBER_CARGADOR", SERIAL))
        // the settings rows show without the basic settings' Wi-Fi form and Save, and the basic settings without the rows
        assertFalse(settings.binding.wifiNameInput.isShown || settings.binding.connectButton.isShown)
        // the phone finds the home network nearby
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(ScanResult().apply { SSID = "Casa"; capabilities = "[WPA2-PSK]" }))
        Tap.shown(settings.binding.basicConfigRow)
        val basic = next(settings, PrivorioSettingsBasicConfigurationActivity::class.java)
        BackendRule.settle { basic.binding.connectButton.isShown }
        assertFalse(basic.binding.generalInfoRow.isShown || basic.binding.advancedConfigRow.isShown)
        assertFalse(basic.binding.wifiNameError.isShown || basic.binding.passwordError.isShown || basic.binding.chargeLimitError.isShown)
        // the charger has no network yet: the user sets one, and the basic settings opened again report it
        val wifi = ViewModelProvider(basic)[PrivorioConfigViewModel::class.java]
        BackendRule.settle { wifi.connectionInfo().value != null }
        assertTrue(basic.binding.wifiNameInput.isEnabled && basic.binding.passwordInput.isEnabled)
        // the user opens the networks under the Wi-Fi header and picks it
        Tap.shown(basic.binding.wifiHeaderLayout)
        assertSeen(basic.binding.clearButton)
        tapFirstRow(basic.binding.networkList)
        assertEquals("Casa", basic.binding.wifiNameInput.text.toString())
        basic.binding.passwordInput.setText("pw-wifi")
        scrollToAndTap(basic.binding.connectButton)
        BackendRule.settle { wifi.wifiResult().value != null }
        assertMessageSeen(basic, basic.getString(R.string.charge_operation_complete_ok))
        Tap.shown(settings.binding.basicConfigRow)
        val reopened = next(settings, PrivorioSettingsBasicConfigurationActivity::class.java)
        BackendRule.settle { reopened.binding.wifiNameInput.text.toString() == "Casa" }
        assertEquals("Casa", reopened.binding.wifiNameInput.text.toString())

        Tap.shown(settings.binding.generalInfoRow)
        val general = next(settings, PrivorioSettingsGeneralInformationActivity::class.java)
        BackendRule.settle { general.binding.nameInput.text.isNotEmpty() }
        assertFalse(general.binding.nameError.isShown)
        general.binding.nameInput.setText("Garage")
        Tap.shown(general.binding.saveButton)
        // the stand-in's server thread writes the name: wait until this thread sees its value, not only its key
        BackendRule.settle { backend.sdkChargersMade[SERIAL]!!.get("name")?.asString == "Garage" }
        assertEquals("Garage", backend.sdkChargersMade[SERIAL]!!.get("name")?.asString)
        assertMessageSeen(general, general.getString(R.string.charge_operation_complete_ok))

        Tap.shown(settings.binding.advancedConfigRow)
        val advanced = next(settings, PrivorioSettingsAdvancedConfigActivity::class.java)
        BackendRule.settle { advanced.binding.limitInput.text.isNotEmpty() }
        assertFalse(advanced.binding.limitError.isShown)
        advanced.binding.powerBoostSwitch.isChecked = true
        type(advanced.binding.limitInput, "2O0") // a letter O typed for a zero: the field takes digits only
        assertEquals("20", advanced.binding.limitInput.text.toString())
        Tap.shown(advanced.binding.saveButton)
        BackendRule.settle { charger.powerBoost == 20 }
        assertEquals(20, charger.powerBoost)
        assertMessageSeen(advanced, advanced.getString(R.string.charge_operation_complete_ok))
    }

    @Test
    @Config(instrumentedPackages = ["com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettingsBasic"])
    fun networkNameTypedByHandBeforeThePhoneFoundAnyNetwork() {
        // the phone's Wi-Fi scan has found nothing yet: the user opens the networks and types the name
        val settings = start(PrivorioSettingsActivity::class.java, Intent().putExtra("INTENT_SERIAL_NUMBER_CARGADOR", SERIAL))
        Tap.shown(settings.binding.basicConfigRow)
        val basic = next(settings, PrivorioSettingsBasicConfigurationActivity::class.java)
        BackendRule.settle { ViewModelProvider(basic)[PrivorioConfigViewModel::class.java].connectionInfo().value != null }
        Tap.shown(basic.binding.wifiHeaderLayout)
        type(basic.binding.wifiNameInput, "Casa")
        assertEquals("Casa", basic.binding.wifiNameInput.text.toString())
    }

    @Test
    @Config(instrumentedPackages = ["com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioSettingsBasicConfiguration"])
    fun networkWithAnAccentInItsNameSetOnTheCharger() {
        val settings = start(PrivorioSettingsActivity::class.java, Intent().putExtra("INTENT_SERIAL_NUMBER_CARGADOR", SERIAL))
        Tap.shown(settings.binding.basicConfigRow)
        val basic = next(settings, PrivorioSettingsBasicConfigurationActivity::class.java)
        val wifi = ViewModelProvider(basic)[PrivorioConfigViewModel::class.java]
        BackendRule.settle { wifi.connectionInfo().value != null }
        Tap.shown(basic.binding.wifiHeaderLayout)
        basic.binding.wifiNameInput.setText("Cafetería")
        basic.binding.passwordInput.setText("pw-wifi")
        scrollToAndTap(basic.binding.connectButton)
        BackendRule.settle { wifi.wifiResult().value != null }
        assertMessageSeen(basic, basic.getString(R.string.charge_operation_complete_ok))
    }

    @Test
    @Config(instrumentedPackages = ["com.prinevio.azkarga.presentation.screen.privorio.view.settings.PrivorioActualizacion"])
    fun softwareUpdateOfferedByTheVendorCloudReachesTheCharger() {
        val control = Intent().putExtra("INTENT_SERIAL_NUMBER_CARGADOR", SERIAL).putExtra("INTENT_NOMBRE_CARGADOR", "Garage")
        // the vendor offers the software the charger runs: neither the control screen nor its settings offer an update
        backend.sdkSoftwareOffered[SERIAL] = charger.softwareVersion
        var screen = start(PrivorioManagementActivity::class.java, control)
        val checks = ViewModelProvider(screen)[PrivorioConfigViewModel::class.java]
        BackendRule.settle { checks.getFirmwareUpdate().value != null && checks.getSoftwareUpdate().value != null }
        assertFalse(screen.binding.content.updateButton.isShown)
        scrollToAndTap(screen.binding.content.settingsButton)
        assertFalse(next(screen, PrivorioSettingsActivity::class.java).binding.updateRow.isShown)
        screens.reversed().forEach { it.pause().stop().destroy() }
        screens.clear()

        // the vendor offers newer software; the next time the user opens the screen it and its settings offer the update
        backend.sdkSoftwareOffered[SERIAL] = "6.0.2"
        screen = start(PrivorioManagementActivity::class.java, control)
        val offer = screen.binding.content.updateButton
        BackendRule.settle { offer.isShown }
        assertTrue(offer.isEnabled)
        scrollToAndTap(offer)
        assertEquals(PrivorioActualizacionActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
        scrollToAndTap(screen.binding.content.settingsButton)
        val settings = next(screen, PrivorioSettingsActivity::class.java)
        Tap.shown(settings.binding.updateRow)
        val update = next(settings, PrivorioActualizacionActivity::class.java)
        BackendRule.settle { update.binding.actionButton.isEnabled }

        Tap.shown(update.binding.actionButton)
        BackendRule.settle { update.binding.statusText.text == update.getString(R.string.privorio_update_finished) }
        assertEquals("6.0.2", charger.softwareVersion)

        // reopened, the control screen offers no update for the version the charger now holds
        screens.reversed().forEach { it.pause().stop().destroy() }
        screens.clear()
        screen = start(PrivorioManagementActivity::class.java, control)
        val again = ViewModelProvider(screen)[PrivorioConfigViewModel::class.java]
        BackendRule.settle { again.getFirmwareUpdate().value != null && again.getSoftwareUpdate().value != null }
        assertFalse(screen.binding.content.updateButton.isShown)
    }
}
