/*
 * Shows the progress of starting a charging session as a five-step indicator and polls the backend
 * until the session starts, expires or fails. On creation it reads the selected spot from the
 * intent extras, labels the steps from a cached JSON list of start statuses, and schedules a first
 * status request. Each request runs once on its own single-thread scheduler through
 * RechargeViewModel. The response comes back through LiveData to handleStartStatus, which restyles
 * the steps and, for each in-progress state, schedules the next request with an interval read from
 * CacheDataStore. A finished recharge opens the OK screen through an activity-result launcher,
 * errors and expired linking open the KO screen, and back or the finish button ask for
 * confirmation before closing with a result code.
 */
package com.prinevio.azkarga.presentation.screen.recharge

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import com.prinevio.azkarga.data.model.recharge.StartStatusMasterResponse
import com.prinevio.azkarga.data.model.recharge.StartStatusRechargeResponse
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.azkarga.domain.model.StateCodeRecharge
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.azkarga.presentation.screen.map.details.RechargeAndReserveKOActivity
import com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.ActivityStartChargingStatusBinding
import unnamed.AppBaseActivity
import unnamed.FeatureFlags
import unnamed.InspirationalPhraseNavigator
import unnamed.InspirationalPhraseViewModel
import unnamed.RechargeViewModel
import unnamed.CacheDataStore
import unnamed.ScreenViewModelFactory

class StartChargingStatusActivity : AppBaseActivity() {

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Not injected: setupViewModels obtains it from viewModelFactory, and its phrases feed
     * inspirationalPhraseManager.
     */
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel

    @Inject
    lateinit var inspirationalPhraseManager: InspirationalPhraseNavigator

    /**
     * Obtained from the injected factory in setupViewModels; its LiveData drives every screen
     * change after the initial render.
     */
    private var rechargeViewModel: RechargeViewModel? = null
    private var binding: ActivityStartChargingStatusBinding? = null
    private var screenTracked = false
    private var chargingSpot: ChargingSpot? = null
    private var rechargeLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Read from the "isfreeOrPaid" extra and sent with the screen-view event.
     */
    var freeOrPaid: String? = null
    /**
     * Decides whether step two starts active with default texts or with the progress view hidden,
     * and is passed with each status request.
     */
    var autoCharge = false
    /**
     * Stays -1 only when the intent carries no extras at all; with extras but no "charginSpotId"
     * key, readIntentExtras stores 0.
     */
    var chargingSpotId: Long= -1
    private var chargingSpotPosition: LatLng? = LatLng(0.0, 0.0)
    /**
     * Seconds between status requests, kept as text and parsed with toLong, so it must hold a
     * whole number; setChargingStarted replaces it after each response.
     */
    private var pollingIntervalSeconds = "3"
    private var interoperable: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartChargingStatusBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        setupBackPressHandler()
        // Injection must run before setupViewModels reads the lateinit viewModelFactory and before
        // any observer reaches accountManager or inspirationalPhraseManager; touching them earlier
        // would throw.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        // Extras are read before tracking and rendering, since trackScreenView sends freeOrPaid
        // and showInitialState branches on autoCharge.
        readIntentExtras()
        registerFinishDialogListener()
        setupFinishButton()
        setupViewModels()
        // Registered during onCreate because the Activity Result API requires registration before
        // the activity reaches STARTED.
        setupRechargeLauncher()
        // Runs after the view model exists, so the delayed first request can reach it.
        loadCachedStatuses()
        trackScreenView()
        screenTracked = true
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()

        // screenTracked is set after the call in onCreate, so resumes do not log the screen view
        // again.
        if (!screenTracked) {
            trackScreenView()
            screenTracked = true
        }
    }

    private fun setupToolbar() {
        applyBarStyle(R.color.status_bar_plan_result, null, binding?.root)
    }

    private fun readIntentExtras() {
        // Runs only when extras exist; each value falls back to its default when its key is
        // missing, and the position and spot may come back null.
        intent?.extras?.run {
            chargingSpotId = intent.getLongExtra("charginSpotId", 0)
            interoperable = intent.getBooleanExtra("isIndInteroperable", false)
            chargingSpotPosition = intent.extras?.getParcelable("charginSpotPosition")
            chargingSpot =
                intent.extras?.getSerializable("extraChargingSpotSelected") as ChargingSpot?
            freeOrPaid = intent.getStringExtra("isfreeOrPaid")
            autoCharge = intent.getBooleanExtra("autocharge", false)
        }
    }

    private fun registerFinishDialogListener() {
        // The dialog type's value serves both as the fragment result key and as the boolean key
        // inside the result bundle.
        val key = RechargeConfirmationFinishDialogFragment.Companion.DialogType.CancelStartRecharge().value
        supportFragmentManager.setFragmentResultListener(key, this) { _, bundle ->
            if (bundle.getBoolean(key)) {
                // Only a true answer returns 5006 with an empty intent and closes; a false answer
                // leaves the screen open.
                setResult(5006, Intent())
                finish()
            }
        }
    }

    private fun setupViewModels() {

        val factory = ViewModelProvider(this, viewModelFactory)
        inspirationalPhraseViewModel = factory.get(InspirationalPhraseViewModel::class.java)
        rechargeViewModel = factory.get(RechargeViewModel::class.java)

        // Each observer is tied to this activity's lifecycle; the start-status observer drops null
        // values before handleStartStatus.
        inspirationalPhraseViewModel.phrases.observe(this) { onStatusListChanged(it) }
        rechargeViewModel?.isLoading()?.observe(this) { onLoadingChanged(it) }
        rechargeViewModel?.getErrorLiveData()?.observe(this) { onErrorChanged(it) }
        rechargeViewModel?.getRechargeDoneState()?.observe(this) { onRechargeFinished(it) }
        rechargeViewModel?.getStartStatusLiveData()?.observe(this) { it?.let(::onStatusResponse) }
    }

    private fun setupRechargeLauncher() {
        rechargeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onActivityResult(it) }
    }

    private fun onStatusListChanged(list: List<InspirationalPhraseResponse>) {
        inspirationalPhraseManager.openPhrasesFor(
            list,
            this,
            inspirationalPhraseViewModel,
            accountManager
        )
    }

    private fun onLoadingChanged(loading: Boolean) {
        MainActivity.showLoading(this, loading)
    }

    private fun onErrorChanged(message: String?) = showErrorScreen(message)

    /**
     * The Boolean is not inspected: any emission, including false or null, opens the OK screen.
     */
    private fun onRechargeFinished(finished: Boolean?) = navigateToRechargeOk()

    private fun onStatusResponse(result: StartStatusRechargeResponse) = handleStartStatus(result)

    private fun navigateToRechargeOk() {
        // Forwards the spot extras under the same keys this screen read them from, and launches
        // through rechargeLauncher so the OK screen's result returns to onActivityResult.
        Intent(this@StartChargingStatusActivity, RechargeAndReserveOKActivity::class.java).apply {
            putExtra("charginSpotId", chargingSpotId)
            putExtra("isIndInteroperable", interoperable)
            putExtra("charginSpotPosition", chargingSpotPosition)
            putExtra("extraChargingSpotSelected", chargingSpot)
            putExtra("action", "CHARGING")
        }
            .let { rechargeLauncher?.launch(it) }
    }

    fun onActivityResult(result: ActivityResult) {
        // 5001 with data is passed on to the caller unless FeatureFlags' flagT is set, then the
        // screen closes; 5001 without data leaves this screen open, and any other code closes it
        // without setting a result.
        if (result.resultCode == 5001) {
            result.data?.let {
                if (!FeatureFlags.getInstance().flagT) setResult(5001, it)
                finish()
            }
        } else finish()
    }

    private fun setupFinishButton() =
        binding?.finishButton?.setOnClickListener { onFinishClick(it) }


    fun onFinishClick(view: View) = showFinishDialog()

    // Requests the start status once after the current polling interval
    private fun scheduleStatusPolling() {
        // For example "3" gives 3 * 1000 = 3000 ms. Each call makes its own scheduler that runs
        // one refreshStatus, which shuts it down.
        val delay = pollingIntervalSeconds.toLong() * 1000
        val scheduler = Executors.newSingleThreadScheduledExecutor()
        scheduler.schedule({ refreshStatus(scheduler) }, delay, TimeUnit.MILLISECONDS)
    }

    private fun trackScreenView() {
        val firebase = FirebaseAnalytics.getInstance(this)
        val screenName = "start_charge_connecting_vehicle"
        // Sets the current screen, then logs a SCREEN_VIEW event carrying the screen name and the
        // free-or-paid value.
        firebase.setCurrentScreen(this, screenName, null)
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString("condiciones_recarga", freeOrPaid)
        }
        firebase.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    private fun showInitialState() {
        // Resets all five steps before labels are applied: step one inactive, step two depending
        // on autoCharge, steps three to five in the active style.
        binding?.apply {
            styleStepInactive(firstStepCircle, firstStepText, firstStepBar)
            if (autoCharge) {
                showDefaultTexts()
                styleStepActive(secondStepCircle, secondStepText, secondStepBar)
            } else {
                progressView.visibility = View.GONE
                styleStepInactive(secondStepCircle, secondStepText, secondStepBar)
            }
            styleStepActive(thirdStepCircle, thirdStepText, thirdStepBar)
            styleStepActive(fourthStepCircle, fourthStepText, fourthStepBar)
            styleStepActive(fifthStepCircle, fifthStepText)
        }
    }

    /**
     * The style helpers share one shape, with the bar optional because the fifth step has none;
     * active uses the active background, brand-colored circle text, a strong subhead and a grey200
     * bar.
     */
    private fun styleStepActive(circle: TextView?, text: TextView?, bar: View? = null) {
        circle?.run {
            setBackgroundResource(R.drawable.bg_start_status_active)
            setTextColor(getColor(R.color.brand_base_main))
        }
        text?.setTextAppearance(R.style.TextSubheadStrong)
        bar?.setBackgroundResource(R.color.grey200)
    }

    /**
     * Completed steps get white circle text and show the step's icon; nothing in this screen hides
     * the icon again.
     */
    private fun styleStepCompleted(
        circle: TextView?,
        text: TextView?,
        icon: ImageView?,
        bar: View? = null
    ) {
        circle?.run {
            setBackgroundResource(R.drawable.bg_start_status_completed)
            setTextColor(ContextCompat.getColor(this@StartChargingStatusActivity, R.color.white))
        }
        text?.setTextAppearance(R.style.TextSubheadLightShade300)
        bar?.setBackgroundResource(R.color.hcharge_step_bar)
        icon?.visibility = View.VISIBLE
    }

    private fun styleStepInactive(circle: TextView?, text: TextView?, bar: View? = null) {
        circle?.run {
            setBackgroundResource(R.drawable.bg_start_status_inactive)
            setTextColor(
                ContextCompat.getColor(
                    this@StartChargingStatusActivity,
                    R.color.brand_base_main
                )
            )
        }
        text?.setTextAppearance(R.style.TextSubheadLightShade300)
        bar?.setBackgroundResource(R.color.hcharge_step_bar)
    }

    /**
     * Used only in autoCharge mode, to set the circle labels of steps two to five from string
     * resources.
     */
    private fun showDefaultTexts() {
        binding?.apply {
            secondStepCircle.text = getString(R.string.recharge_start_connecting_status)
            thirdStepCircle.text = getString(R.string.recharge_start_started_status)
            fourthStepCircle.text = getString(R.string.recharge_start_activated_status)
            fifthStepCircle.text = getString(R.string.recharge_start_plugin_status)
        }
    }

    /**
     * Labels steps by each entry's stateCode: a later entry with the same code overwrites an
     * earlier label, codes outside the five steps are ignored, and an empty list leaves only the
     * initial styling.
     */
    private fun renderStatusList(list: List<StartStatusMasterResponse>) {
        showInitialState()
        for (i in list) {
            when (i.stateCode){
                StateCodeRecharge.ESPERANDO_VINCULACION -> setFirstStepText(i.description)
                StateCodeRecharge.SOLICITANDO_INICIO -> setSecondStepText(i.description)
                StateCodeRecharge.ACTIVANDO_CARGADOR -> setThirdStepText(i.description)
                StateCodeRecharge.ENCHUFANDO_EV -> setFourthStepText(i.description)
                StateCodeRecharge.RECARGA_INICIADA -> setFifthStepText(i.description)
                else -> Unit
            }
        }
    }

    /**
     * Only the waiting state completes step one; the later states restyle from step two onward and
     * leave step one as earlier calls set it.
     */
    private fun showWaitingState() {
        binding?.apply {
            styleStepCompleted(firstStepCircle, firstStepText, firstStepIcon, firstStepBar)
            styleStepInactive(secondStepCircle, secondStepText, secondStepBar)
        }
    }

    private fun showSearchingState() {
        binding?.apply {
            styleStepCompleted(secondStepCircle, secondStepText, secondStepIcon, secondStepBar)
            styleStepInactive(thirdStepCircle, thirdStepText, thirdStepBar)
        }
    }

    private fun showActivatingState() {
        binding?.apply {
            styleStepCompleted(secondStepCircle, secondStepText, secondStepIcon, secondStepBar)
            styleStepCompleted(thirdStepCircle, thirdStepText, thirdStepIcon, thirdStepBar)
            styleStepInactive(fourthStepCircle, fourthStepText, fourthStepBar)
        }
    }

    private fun showPlugState() {
        binding?.apply {
            styleStepCompleted(secondStepCircle, secondStepText, secondStepIcon, secondStepBar)
            styleStepCompleted(thirdStepCircle, thirdStepText, thirdStepIcon, thirdStepBar)
            styleStepCompleted(fourthStepCircle, fourthStepText, fourthStepIcon, fourthStepBar)
            styleStepInactive(fifthStepCircle, fifthStepText)
        }
    }

    private fun showChargingState() {
        binding?.apply {
            styleStepCompleted(secondStepCircle, secondStepText, secondStepIcon, secondStepBar)
            styleStepCompleted(thirdStepCircle, thirdStepText, thirdStepIcon, thirdStepBar)
            styleStepCompleted(fourthStepCircle, fourthStepText, fourthStepIcon, fourthStepBar)
            styleStepCompleted(fifthStepCircle, fifthStepText, fifthStepIcon)
        }
    }

    private fun setChargingStarted(started: Boolean) {
        // Example: a RECARGA_INICIADA response stores transactionPollingTime, and every other
        // state stores startStatusPollingTime.
        pollingIntervalSeconds = if (started) {
            CacheDataStore.getInstance(this@StartChargingStatusActivity).transactionPollingTime
        } else {
            CacheDataStore.getInstance(this@StartChargingStatusActivity).startStatusPollingTime
        }
    }

    private fun showErrorScreen(message: String?) {
        // Opens the KO screen with the start header title and the message, then finishes without
        // setting a result; reached from the error LiveData and from an expired linking state.
        Intent(this@StartChargingStatusActivity, RechargeAndReserveKOActivity::class.java).apply {
            putExtra("extraHeaderTitle", getString(R.string.recharge_and_reserve_header_title_start))
            putExtra("errorMessage", message)
        }.run {
            startActivity(this)
            finish()
        }
    }


    private fun loadCachedStatuses() {
        GeneralDataShared.getInstance(this).cachedStartStatusMasters.let {
            // The cached value is parsed by Gson as a JSON array of StartStatusMasterResponse;
            // polling starts right after the labels are drawn.
            renderStatusList(Gson().fromJson(it, Array<StartStatusMasterResponse>::class.java).toList())
            scheduleStatusPolling()
        }
    }

    private fun handleStartStatus(result: StartStatusRechargeResponse) {
        result.stateCode?.let {
            // The state string must match a StateCodeRecharge constant name exactly, since valueOf
            // throws otherwise; a null stateCode skips everything, so no further poll is
            // scheduled.
            val state=StateCodeRecharge.valueOf(it)
            // Runs before the branch so the interval is already updated when scheduleStatusPolling
            // reads it.
            setChargingStarted(state == StateCodeRecharge.RECARGA_INICIADA)
            // States not listed here change only the interval, with no restyle and no new poll;
            // RECARGA_INICIADA and VINCULACION_EXPIRADA also schedule no further request.
            when (state) {
                StateCodeRecharge.ESPERANDO_VINCULACION -> {
                    showWaitingState()
                    scheduleStatusPolling()
                }

                StateCodeRecharge.SOLICITANDO_INICIO -> {
                    showSearchingState()
                    scheduleStatusPolling()
                }

                StateCodeRecharge.ACTIVANDO_CARGADOR -> {
                    showActivatingState()
                    scheduleStatusPolling()
                }

                StateCodeRecharge.ENCHUFANDO_EV -> {
                    showPlugState()
                    scheduleStatusPolling()
                }

                StateCodeRecharge.RECARGA_INICIADA -> showChargingState()
                StateCodeRecharge.VINCULACION_EXPIRADA -> showErrorScreen(getString(R.string.recharge_start_time_expired_notifybody))
            }
        }
    }

    private fun setupBackPressHandler() {
        // Enabled from the start, so back never closes the screen directly; it opens the same
        // confirmation dialog as the finish button.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBackPressedConfirm()
            })
    }

    private fun onBackPressedConfirm() = showFinishDialog()

    private fun refreshStatus(scheduler: ScheduledExecutorService) {
        // Runs on the scheduler's worker thread, and takes the spot and physical socket from
        // TabRechargeFragment's static getters rather than from this screen's extras.
        rechargeViewModel?.requestStartStatus(
                    autoCharge,
                    TabRechargeFragment.getSelectedSpotId(),
                    TabRechargeFragment.getSelectedPhysicalSocketId()
                )
        // Shutting down lets this one-use scheduler's thread end once the task returns.
        scheduler.shutdown()
    }

    private fun showFinishDialog() {
        // The dialog's answer comes back through the listener set in registerFinishDialogListener.
        RechargeConfirmationFinishDialogFragment.newInstance(RechargeConfirmationFinishDialogFragment.Companion.DialogType.CancelStartRecharge()).apply {
            show(supportFragmentManager, tag)
        }
    }

    /**
     * Each of these setters writes a description from the cached status list into its step's text
     * view; a null description shows empty text.
     */
    private fun setFirstStepText(text: String?) {
        binding?.firstStepText?.text = text
    }

    private fun setSecondStepText(text: String?) {
        binding?.secondStepText?.text = text
    }

    private fun setThirdStepText(text: String?) {
        binding?.thirdStepText?.text = text
    }

    private fun setFourthStepText(text: String?) {
        binding?.fourthStepText?.text = text
    }

    private fun setFifthStepText(text: String?) {
        binding?.fifthStepText?.text = text
    }
}
