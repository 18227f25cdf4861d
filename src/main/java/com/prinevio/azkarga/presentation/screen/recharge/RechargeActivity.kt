/*
 * Runs a step-by-step wizard that configures a charging session and then starts payment and
 * charging. Intent extras give the configuration that decides which steps exist, each step is a
 * fragment swapped into one container, and the two footer buttons move forward or back through the
 * `steps` list. On the confirmation step the view model starts the recharge, payment results come
 * back through the `SessionListener` callbacks, and view-model LiveData then opens either the
 * charging-status screen or an error screen. Separately, a one-shot flag in the application can
 * load inspirational phrases and open one template screen over the wizard.
 */
package com.prinevio.azkarga.presentation.screen.recharge

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationResponse
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.azkarga.domain.model.OrderNumber
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.model.ErrorType
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1AActivity
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType1BActivity
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType2Activity
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateType3Activity
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateTypeWrappedActivity
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.azkarga.presentation.screen.map.details.RechargeAndReserveKOActivity
import com.prinevio.core.data.model.vehicles.VehicleWrapper
import com.lorlavan.tpvvinapplibrary.ErrorResponse
import com.lorlavan.tpvvinapplibrary.IPaymentResult
import com.lorlavan.tpvvinapplibrary.ResultResponse
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.AppBaseActivity
import unnamed.ButtonsBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.InspirationalPhraseNavigator
import unnamed.InspirationalPhraseStore
import unnamed.InspirationalPhraseViewModel
import unnamed.JsonHelper
import unnamed.PaymentConfig
import unnamed.PhraseTemplate
import unnamed.RechargeViewModel
import com.bumptech.glide.request.RequestListener
import unnamed.SessionListener
import unnamed.SnackbarHelper
import unnamed.StepIndicator
import com.bumptech.glide.request.target.Target
import unnamed.ScreenViewModelFactory
import unnamed.VpnTimerController

/**
 * Implements `SessionListener`, so `VpnTimerController` reports payment start, cancel and error to
 * the `onPayment*` methods below; `paymentInProgress` is shared by those callbacks, `goBack` and
 * `onResume`.
 */
class RechargeActivity : AppBaseActivity(), SessionListener {

    /**
     * Field-injected in `onCreate`, then replaced by a provider-scoped instance in
     * `observeAndInit` when phrases are due; `onResume` uses whichever instance is current.
     */
    @Inject
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel

    @Inject
    lateinit var inspirationalPhraseManager: InspirationalPhraseNavigator

    /**
     * Built at the end of `onCreate`, after the observers are registered; the order-number
     * observer dereferences it with `!!`.
     */
    private var orderPresenter: VpnTimerController? = null

    // Indicates if a payment process is currently in progress
    private var paymentInProgress = false

    lateinit var binding: ButtonsBinding
    private var stepper: StepIndicator? = null

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Obtained from the factory in `initViewModels`, so it is non-null after `onCreate`, but every
     * use still goes through `?.`.
     */
    var viewModel: RechargeViewModel? = null

    private lateinit var rechargeConfigurationResponse: RechargeConfigurationResponse
    private lateinit var chargingSpot: ChargingSpot
    /**
     * Default 0 here, but `readIntentExtras` falls back to -1 when the extra is absent.
     */
    private var parkingRestrictionId: Int = 0
    private var selectedVehicle: VehicleWrapper? = null
    /**
     * -1 means no socket was chosen; only other values overwrite the charging spot's physical
     * socket.
     */
    private var physicalSocketId = -1L
    private var logicalSocketId = -1L
    private val transitionDelay = 3000

    /**
     * One-based index into `steps`: step n is `steps[n - 1]`; `onNextClick` and `goBack` keep it
     * in the range 1 to the size of `steps`.
     */
    private var currentStep = 1
    /**
     * Overwritten by `buildSteps` before the stepper is created, so the initial 3 is only a
     * placeholder.
     */
    private var stepCount = 3
    private var lastStep = 1
    /**
     * Ordered fragment tags for the wizard; it is filled once by `buildSteps` and always ends with
     * the confirmation tag.
     */
    private val steps = ArrayList<String>()

    /**
     * Passed as both fields of the synthetic error that `onResume` raises when a payment was left
     * in progress.
     */
    private val defaultErrorCode = "9915"

    /**
     * Registered as a field initializer, which is before the activity is created, as the result
     * API requires. Screens started through it report back to `onPaymentActivityResult`.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onPaymentActivityResult(result)
        }

    /**
     * The order of steps matters: injection must precede `initViewModels` because it uses
     * `viewModelFactory`; extras must be read before `initSteps` because `buildSteps` reads the
     * configuration.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Routes system back through `goBack`, so back walks to the previous step instead of
        // closing the wizard, and is ignored while a payment runs.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })

        binding = ButtonsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Dagger field injection happens here, after the layout is set and before any injected
        // field is touched.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        initViewModels()
        readIntentExtras()
        initSteps()

        // Created after the LiveData observers exist; those observers fire only once the activity
        // is started, which is after `onCreate` returns.
        orderPresenter = VpnTimerController(
            this, this,
            AzkargaApplication.getInstance().getiUserDataSource(),
            GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).getSessionData()
        )
    }

    /**
     * Marks phrases as loaded even for a null list, then opens only the first phrase whose
     * `replays` is above 0. For replays [0, 2, 5] only the second phrase is shown.
     */
    private fun showInspirationalPhrases(response: List<InspirationalPhraseResponse>?) {
        AzkargaApplication.getInstance().setInspirationalPhrasesLoaded(true)

        // A null response opens nothing; the list is also forwarded whole so template screens can
        // pick siblings.
        response?.let {
            for (phrase in it) {
                if (phrase.replays > 0) {
                    showTemplate(phrase, it)
                    break
                }
            }
        }
    }

    /**
     * Stores the full list and updates the replay count for the chosen phrase under the current
     * user code, then dispatches on the phrase's template type; a null template or any unlisted
     * type opens nothing.
     */
    private fun showTemplate(
        inspirationalPhrase: InspirationalPhraseResponse,
        inspirationalListPhrase: List<InspirationalPhraseResponse>
    ) {
        val userCode = getUserCode()
        inspirationalPhraseViewModel.savePhrases(userCode, inspirationalListPhrase)
        inspirationalPhraseViewModel.updateReplays(userCode, inspirationalPhrase)

        val template = inspirationalPhraseViewModel.getTemplate(inspirationalPhrase)
        template?.let { type ->
            when (type) {
                PhraseTemplate.TEMPLATE_1A -> openTemplate1A(userCode, inspirationalPhrase)
                // Type 1B opens the wrapped screen only when the next list entry is a type-4
                // phrase with the same parent; in that case every phrase sharing that parent is
                // passed together.
                PhraseTemplate.TEMPLATE_1B -> {
                    if (hasWrappedTemplate(inspirationalPhrase, inspirationalListPhrase)) {
                        // `hasWrappedTemplate` only compares parent ids, so this `!!` relies on
                        // the phrase itself having a parent id.
                        val parentId = inspirationalPhrase.parentId!!.toInt()
                        val filteredList = filterByParent(inspirationalListPhrase, parentId)
                        openTemplateWrapped(userCode, filteredList)
                    } else {
                        openTemplate1B(userCode, inspirationalPhrase)
                    }
                }
                PhraseTemplate.TEMPLATE_2 -> openTemplate2(
                    userCode,
                    inspirationalPhrase,
                    inspirationalListPhrase
                )
                PhraseTemplate.TEMPLATE_3 -> openTemplate3(
                    userCode,
                    inspirationalPhrase,
                    inspirationalListPhrase
                )
                else -> {}
            }
        }
    }

    /**
     * Opens only when the view model reports the phrase as available for this user, given the
     * enabled flag, and records that a phrase was shown.
     */
    private fun openTemplate1A(userCode: String, inspirationalPhrase: InspirationalPhraseResponse) {
        val previewFlag = inspirationalPhraseViewModel.isEnabled()
        if (inspirationalPhraseViewModel.isPhraseAvailable(userCode, inspirationalPhrase, previewFlag)) {
            val intent = Intent(this, TemplateType1AActivity::class.java)
            intent.putExtra("userCode", userCode)
            intent.putExtra("inspirationalPhrase", inspirationalPhrase)
            // Starts the template only after its image has been fetched, or at once if it has no
            // image.
            startWithImage(intent, inspirationalPhrase)
            MainActivity.setInspirationalPhraseShown(true)
        }
    }

    /**
     * Same availability gate as 1A. An image path ending in `.json` is started without prefetching
     * through Glide; any other image goes through `startWithImage`.
     */
    private fun openTemplate1B(userCode: String, inspirationalPhrase: InspirationalPhraseResponse) {
        val previewFlag = inspirationalPhraseViewModel.isEnabled()
        if (inspirationalPhraseViewModel.isPhraseAvailable(userCode, inspirationalPhrase, previewFlag)) {
            val intent = Intent(this, TemplateType1BActivity::class.java)
            intent.putExtra("userCode", userCode)
            intent.putExtra("inspirationalPhrase", inspirationalPhrase)

            if (inspirationalPhrase.image?.endsWith(".json") == true) {
                startActivity(intent)
            } else {
                startWithImage(intent, inspirationalPhrase)
            }
            MainActivity.setInspirationalPhraseShown(true)
        }
    }

    /**
     * Receives the sibling list built from the phrase's parent id. That list contains at least the
     * phrase itself, so index 0 exists when called from `showTemplate`.
     */
    private fun openTemplateWrapped(
        userCode: String,
        filteredInspirationalListPhrase: List<InspirationalPhraseResponse>
    ) {
        val previewFlag = inspirationalPhraseViewModel.isEnabled()
        // Availability is checked for the first sibling only, and it stands for the whole group.
        val first = filteredInspirationalListPhrase[0]
        if (inspirationalPhraseViewModel.isPhraseAvailable(userCode, first, previewFlag)) {
            val intent = Intent(this, TemplateTypeWrappedActivity::class.java)
            intent.putExtra("userCode", userCode)
            // Copied into an `ArrayList` so it can go into the intent as a serializable extra.
            intent.putExtra(
                "inspirationalListPhrase",
                ArrayList(filteredInspirationalListPhrase)
            )
            startActivity(intent)
            MainActivity.setInspirationalPhraseShown(true)
        }
    }

    /**
     * Secondary advances or confirms; primary goes back and is visible only on the confirmation
     * step.
     */
    private fun bindButtons() {
        binding.secondaryButton.setOnClickListener { onNextClick() }
        binding.primaryButton.setOnClickListener { goBack() }
    }

    /**
     * Runs only when the application-wide flag is set, and clears it straight away, so one load
     * can trigger this at most once until something sets the flag again.
     */
    private fun observeAndInit() {
        if (AzkargaApplication.getInstance().shouldShowInspirationalPhrases()) {
            AzkargaApplication.getInstance().setShouldShowInspirationalPhrases(false)
            // Replaces the injected instance with one scoped to this activity, so the `phrases`
            // observer below and `onResume` share it.
            inspirationalPhraseViewModel = ViewModelProvider(
                this,
                viewModelFactory
            )[InspirationalPhraseViewModel::class.java]

            // A new day for the stored user id turns the preview flag and phrase visibility off;
            // otherwise both are turned on.
            if (InspirationalPhraseStore.getInstance(this).isNewDay(inspirationalPhraseViewModel.getUserIdOrDefault())) {
                inspirationalPhraseViewModel.setEnabled(false)
                inspirationalPhraseViewModel.setPhraseVisible(false)
            } else {
                inspirationalPhraseViewModel.setEnabled(true)
                inspirationalPhraseViewModel.setPhraseVisible(true)
            }

            // Each list delivered opens at most one template through `showInspirationalPhrases`.
            inspirationalPhraseViewModel.phrases.observe(this) { inspirationalPhraseResponseList: List<InspirationalPhraseResponse> ->
                this.showInspirationalPhrases(
                    inspirationalPhraseResponseList
                )
            }
        }
    }

    /**
     * Both observer sets are registered during `onCreate`, before the extras are pushed into the
     * view model.
     */
    private fun initViewModels() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[RechargeViewModel::class.java]

        observeAndInit()
        observeViewModel()
    }

    /**
     * Maps view-model outputs to navigation: the order number triggers the session controller, and
     * each error LiveData opens a result screen with a fixed error type.
     */
    private fun observeViewModel() {
        // An order number asks the session controller to start; the `!!` is safe because values
        // are delivered only after `onCreate` created the controller.
        viewModel?.getOrderNumberLiveData()?.observe(this) { orderNumber ->
            orderPresenter!!.startRemovalConditional(orderNumber)
        }

        // The `!!` assumes the loading LiveData never emits null.
        viewModel?.isLoading()?.observe(this) { loading ->
            MainActivity.showLoading(
                this,
                loading!!
            )
        }
        // The price, detail, warning, summary and subtitle channels each ignore null, so clearing
        // one does not reopen a screen. A non-null price value opens the generic screen with fixed
        // texts and discards its own message.
        viewModel?.getPriceLiveData()?.observe(this) { error: String? ->
            error?.let { openGenericErrorScreen() }
        }
        viewModel?.getDetailLiveData()?.observe(this) { error: String? ->
            error?.let { openTypedErrorScreen(it, ErrorType.CARD_DENIED) }
        }
        viewModel?.getWarningLiveData()?.observe(this) { error: String? ->
            error?.let { openTypedErrorScreen(it, ErrorType.CARD_IBERDOLA_ERROR) }
        }
        viewModel?.getSummaryLiveData()?.observe(this) { error: String? ->
            error?.let { openTypedErrorScreen(it, ErrorType.CARD_BANK_ERROR) }
        }
        viewModel?.getSubtitleLiveData()?.observe(this) { error: String? ->
            error?.let { openTypedErrorScreen(it, ErrorType.CARD_CADUCITY) }
        }
        // Unlike the channels above, this one also opens the error screen for null, with a null
        // message.
        viewModel?.getErrorLiveData()?.observe(this) { error: String? ->
            openErrorScreen(
                error
            )
        }

        // A non-null start result opens the charging-status screen with the spot's id, position
        // and interoperability flag, plus the auto-charge and paid or free flags from the view
        // model.
        viewModel?.getStartStatusMasterLiveData()?.observe(this) { result ->
            result?.let {
                val intent1 = Intent(this, StartChargingStatusActivity::class.java)
                intent1.putExtra("charginSpotId", chargingSpot.idPr)
                intent1.putExtra("isIndInteroperable", chargingSpot.isIndInteroperable)
                intent1.putExtra("charginSpotPosition", chargingSpot.position)
                intent1.putExtra("extraChargingSpotSelected", chargingSpot)
                intent1.putExtra("action", "CHARGING")
                intent1.putExtra("autocharge", viewModel?.isAutocharge())
                intent1.putExtra("isfreeOrPaid", viewModel?.getImporteKey())

                // The start result is saved as JSON in shared app data before the status screen is
                // launched.
                val generalDataShared = GeneralDataShared.getInstance(this)
                val value = JsonHelper.toJson(it)
                generalDataShared.saveChargingStatus(value)

                // Launched through `resultLauncher`, so when the status screen ends,
                // `onPaymentActivityResult` forwards its result and closes this wizard.
                resultLauncher.launch(intent1)
            }
        }
        viewModel?.snackBarMessage?.observe(this) { message ->
            SnackbarHelper.showSnackbarInLayout(this, message, binding.contentLayout)
        }
    }

    /**
     * `buildSteps` must run first: the stepper, the first fragment and the button labels all index
     * into `steps`.
     */
    private fun initSteps() {
        stepCount = buildSteps()
        setupStepper()
        showStep(1)
        bindButtons()
    }

    /**
     * Forward navigation: it updates the indicator, titles and buttons for the step, then swaps in
     * a fresh fragment with a right-to-left slide.
     */
    private fun showStep(step: Int) {
        goToStep(step)
        updateButtonVisibility(step)

        val fragment: Fragment = createStepFragment(step)

        // `commitAllowingStateLoss` lets the swap run even after state is saved, for example from
        // a LiveData callback, at the cost of the transaction not being restored.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
            .replace(R.id.fragment_step_content, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Same as `showStep`, but the slide animations are reversed for backward navigation.
     */
    private fun showPreviousStep(step: Int) {
        goToStep(step)
        updateButtonVisibility(step)

        val fragment: Fragment = createStepFragment(step)

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right) // back animation
            .replace(R.id.fragment_step_content, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * True only when a second entry exists, its template is type 4, and it shares the parent id of
     * the given phrase. For [A(parent 7), B(type 4, parent 7)] the result is true.
     */
    private fun hasWrappedTemplate(
        inspirationalPhrase: InspirationalPhraseResponse,
        inspirationalListPhrase: List<InspirationalPhraseResponse>
    ): Boolean {
        return (inspirationalListPhrase.size > 1
                && inspirationalListPhrase[1] != null
                && inspirationalPhraseViewModel.getTemplate(inspirationalListPhrase[1]) == PhraseTemplate.TEMPLATE_4
                && inspirationalPhrase.parentId == inspirationalListPhrase[1].parentId)
    }

    /**
     * On the confirmation step the back button is shown and the forward button reads confirm; on
     * every other step back is hidden and forward reads next.
     */
    private fun updateButtonVisibility(step: Int) {
        val currentTag = steps[step - 1]

        if (currentTag == RechargeConfirmationFragment.TAG) {
            binding.primaryButton.visibility = View.VISIBLE
            binding.secondaryButton.text = getString(R.string.cta_confirmar)
        } else {
            binding.primaryButton.visibility = View.GONE
            binding.secondaryButton.text = getString(R.string.cta_siguiente)
        }
    }

    /**
     * Without extras nothing is read, and `rechargeConfigurationResponse` and `chargingSpot` stay
     * uninitialised, which `buildSteps` and later code require.
     */
    private fun readIntentExtras() {
        if (intent.extras != null) {
            rechargeConfigurationResponse =
                intent.getSerializableExtra("rechargeConfigurationResponse") as RechargeConfigurationResponse

            chargingSpot = intent.getSerializableExtra("chargingSpotSelected") as ChargingSpot

            // A provided physical socket id is written straight onto the charging spot, so the
            // spot passed to the view model and to later screens carries it.
            physicalSocketId = intent.getLongExtra("physicalSocketIdSelected", -1L)
            if (physicalSocketId != -1L) chargingSpot.idTomaFisica = physicalSocketId

            logicalSocketId = intent.getLongExtra("logicalSocketIdSelected", -1L)
            // -1 is the fallback when the extra is absent, and it is passed on as the socket type
            // code.
            parkingRestrictionId = intent.getIntExtra("parkingRestrictionIdSelected", -1)
            selectedVehicle = intent.getSerializableExtra("SELECTED_VEHICLE") as VehicleWrapper?

            viewModel?.setRechargeConfiguration(this.rechargeConfigurationResponse)
            // `updateSelectedSocket` is called only after the spot, both socket ids and the type
            // code are set, then the vehicle is set last.
            viewModel?.setChargingSpot(this.chargingSpot)
            viewModel?.setPhysicalSocketId(this.physicalSocketId)
            viewModel?.setLogicalSocketId(this.logicalSocketId)
            viewModel?.setSocketTypeCode(this.parkingRestrictionId)
            viewModel?.updateSelectedSocket()
            viewModel?.setVehicle(this.selectedVehicle)
        }
    }

    /**
     * Unknown tags fall back to the confirmation fragment; every call builds a new instance.
     */
    private fun createStepFragment(step: Int): Fragment {
        val tag = steps[step - 1]

        return when (tag) {
            SimulatorFragment.TAG -> SimulatorFragment.newInstance()
            SelectAmountFragment.TAG -> SelectAmountFragment.newInstance()
            RechargeConfirmationFragment.TAG -> RechargeConfirmationFragment.newInstance()
            else -> RechargeConfirmationFragment.newInstance()
        }
    }

    /**
     * Returns the account's user id when an account value exists; otherwise it returns the literal
     * "0000". The `!!` assumes an existing account always has an id.
     */
    private fun getUserCode(): String {
        var userCode = ""
        if (accountManager.getNewAccount()?.value != null) {
            userCode = accountManager.getNewAccount()?.value?.idUsuario!!
        } else userCode = "0000"
        return userCode
    }

    /**
     * Ignored while a payment is running. From step 1 it closes the activity; otherwise it moves
     * back one step, for example from 3 to 2.
     */
    private fun goBack() {
        if (paymentInProgress) return

        if (currentStep != 1) {
            currentStep--
            lastStep = currentStep

            // The stored condition-step value is cleared before the earlier fragment is created.
            viewModel?.getConditionStepLiveData()?.value = null
            showPreviousStep(currentStep)
        } else {
            finish()
        }
    }

    /**
     * Same gate as the other templates. It passes the phrase and all siblings sharing its parent
     * id, but no user code.
     */
    private fun openTemplate2(
        userCode: String,
        inspirationalPhrase: InspirationalPhraseResponse,
        inspirationalListPhrase: List<InspirationalPhraseResponse>
    ) {
        val previewFlag = inspirationalPhraseViewModel.isEnabled()
        if (!inspirationalPhraseViewModel.isPhraseAvailable(userCode, inspirationalPhrase, previewFlag)) return
        val intent = Intent(this, TemplateType2Activity::class.java)
        intent.putExtra("inspirationalPhrase", inspirationalPhrase)

        // The `!!` requires the phrase to have a parent id; a null parent id throws here.
        val parentId = inspirationalPhrase.parentId!!.toInt()
        val filteredInspirationalListPhrase = filterByParent(inspirationalListPhrase, parentId)

        intent.putExtra(
            "inspirationalListPhrase",
            ArrayList(filteredInspirationalListPhrase)
        )
        startActivity(intent)
        MainActivity.setInspirationalPhraseShown(true)
    }

    /**
     * Keeps phrases whose parent id converts to `parentId`, in the original order; phrases without
     * a parent id are dropped.
     */
    private fun filterByParent(
        listInspirationalPhraseResponse: List<InspirationalPhraseResponse>,
        parentId: Int
    ): List<InspirationalPhraseResponse> {
        return listInspirationalPhraseResponse
            .filter { response -> isChildOf(parentId, response) }
    }

    private fun isChildOf(
        parentId: Int,
        inspirationalPhrase: InspirationalPhraseResponse
    ): Boolean {
        val phraseParentId = inspirationalPhrase.parentId
        // The parent id is converted with `toInt` before comparison, so both sides are compared as
        // Ints.
        return phraseParentId != null && phraseParentId.toInt() == parentId
    }

    /**
     * Passes the user code and the same-parent sibling list, but not the phrase itself.
     */
    private fun openTemplate3(
        userCode: String,
        inspirationalPhrase: InspirationalPhraseResponse,
        inspirationalListPhrase: List<InspirationalPhraseResponse>
    ) {
        val previewFlag = inspirationalPhraseViewModel.isEnabled()
        if (!inspirationalPhraseViewModel.isPhraseAvailable(userCode, inspirationalPhrase, previewFlag)) return

        val intent = Intent(this, TemplateType3Activity::class.java)
        intent.putExtra("userCode", userCode)
        val parentId = inspirationalPhrase.parentId!!.toInt()
        val filteredInspirationalListPhrase = filterByParent(inspirationalListPhrase, parentId)
        intent.putExtra("inspirationalListPhrase", ArrayList(filteredInspirationalListPhrase))
        startActivity(intent)
        MainActivity.setInspirationalPhraseShown(true)
    }

    /**
     * A cancelled payment clears the in-progress flag and asks the view model to start the
     * recharge again.
     */
    public override fun onPaymentCancel(vararg objects: Any?) {
        paymentInProgress = false
        viewModel?.startRecharge()
    }

    /**
     * Resolves the first argument into an error through the view model, then checks its `desc`
     * against the error families in order; the first match wins.
     */
    public override fun onPaymentError(vararg objects: Any?) {
        paymentInProgress = false
        viewModel?.setLoading(false)

        // Only `objects[0]` is read, so callers must pass at least one argument; `onResume` passes
        // an `ErrorResponse`.
        val current = viewModel?.getErrorResponseFromObject(objects[0])
        current?.let { error ->
            val code = error.desc

            when {
                // This `return` leaves `onPaymentError` itself, because `let` is inline; the same
                // setter also serves as the fallback for unmatched codes.
                viewModel?.isNotSupportedError(code) == true -> {
                    viewModel?.setPriceText(code)
                    return
                }

                viewModel?.isCaducityError(code) == true -> {
                    viewModel?.setSubtitleText(code)
                }

                viewModel?.isDeniedError(code) == true -> {
                    viewModel?.setDetailText(code)
                }

                viewModel?.isCardError(code) == true -> {
                    viewModel?.setWarningText(code)
                }

                viewModel?.isCardBankError(code) == true -> {
                    viewModel?.setSummaryText(code)
                }

                else -> viewModel?.setPriceText(code)
            }
        }
    }

    /**
     * Sets the in-progress flag before anything else, so back is blocked and `onResume` treats a
     * return to this screen as a payment error.
     */
    public override fun onPaymentStart(vararg objects: Any?) {
        paymentInProgress = true

        // The order data arrives as the first vararg; a null value exits without calling the
        // payment library.
        val mOrderNumber = objects[0] as OrderNumber?
        if (mOrderNumber == null) return

        val orderNumber = mOrderNumber.orderNumber
        val amount = mOrderNumber.amount
        val reference = mOrderNumber.paymentMethod.reference
        val contractNumber = mOrderNumber.contractNumber.toString()

        // A tokenized recharge registers the card for the order and contract without an amount;
        // otherwise the amount and payment reference are charged directly.
        if (viewModel?.isTokenizedRecharge() == true) {
            // Both branches report to the session controller: success calls
            // `startSetupVpnFallback`, and failure passes the library's error to
            // `startSetupWithVpn`.
            PaymentConfig.registerCard(this, orderNumber,
                contractNumber,
                object : IPaymentResult {
                    override fun paymentResultOK(response: ResultResponse) {
                        orderPresenter?.startSetupVpnFallback()
                    }

                    override fun paymentResultKO(errorResponse: ErrorResponse) {
                        orderPresenter?.startSetupWithVpn(errorResponse)
                    }
                })
        } else {
            PaymentConfig.payWithAmount(this, orderNumber, amount,
                reference, contractNumber,
                true,
                object : IPaymentResult {
                    override fun paymentResultOK(response: ResultResponse) {
                        orderPresenter?.startSetupVpnFallback()
                    }

                    override fun paymentResultKO(errorResponse: ErrorResponse) {
                        orderPresenter?.startSetupWithVpn(errorResponse)
                    }
                })
        }
    }

    /**
     * Prefetches the phrase image and starts the given intent only after the image is ready, so
     * the template can show it at once; with no image it starts immediately.
     */
    private fun startWithImage(
        intent: Intent,
        inspirationalPhrase: InspirationalPhraseResponse
    ) {
        // Null and empty image strings both skip the prefetch.
        if (inspirationalPhrase.getImage() == null || inspirationalPhrase.getImage()
                .isEmpty() || inspirationalPhrase.getImage() == ""
        ) {
            startActivity(intent)
        } else {
            val glideUrl = inspirationalPhrase.getImage()
            // `submit` loads into no view; the `AUTOMATIC` disk cache lets the template screen
            // reuse the fetched data.
            Glide.with(this).load(glideUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .listener(object : RequestListener<Drawable?> {
                    // Returning true marks the event as handled, so Glide does not pass the
                    // drawable on to the target.
                    override fun onResourceReady(
                        resource: Drawable, model: Any,
                        target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        startActivity(intent)
                        return true
                    }

                    // On load failure the intent is never started, so no template screen opens.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return true
                    }
                })
                .submit()
        }
    }

    /**
     * The indicator is built for the final `stepCount`, and the header is filled for `lastStep`,
     * which is 1 when called from `initSteps`.
     */
    private fun setupStepper() {
        stepper = StepIndicator(this, binding.progressIndicator.stepsLayout.root, stepCount, false, true)
        updateStepTitle(lastStep)
        updateStepSubtitle(lastStep)
        updateNextLabel(lastStep)

        // The close button finishes the activity at once, without walking back through the steps
        // or checking `paymentInProgress`.
        binding.progressIndicator.closeButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Both intermediate steps read next and confirmation reads confirm; an unknown tag leaves the
     * button blank.
     */
    private fun updateNextLabel(step: Int) {
        val tag = steps[step - 1]

        val label = when (tag) {
            SimulatorFragment.TAG -> getString(R.string.cta_siguiente)
            SelectAmountFragment.TAG -> getString(R.string.cta_siguiente)
            RechargeConfirmationFragment.TAG -> getString(R.string.cta_confirmar)
            else -> ""
        }

        binding.secondaryButton.text = label
    }

    /**
     * Keeps the indicator, title, subtitle and forward label in sync for the given one-based step.
     */
    private fun goToStep(step: Int) {
        stepper?.setCurrentStep(step)

        updateStepTitle(step)
        updateStepSubtitle(step)
        updateNextLabel(step)
    }

    /**
     * The confirmation subtitle comes from the view model, so it can depend on the chosen options;
     * it is empty if the view model is null.
     */
    private fun updateStepSubtitle(step: Int) {
        val tag = steps[step - 1]

        val text = when (tag) {
            SimulatorFragment.TAG -> getString(R.string.inn_subtitle_simulator)
            SelectAmountFragment.TAG -> getString(R.string.select_amount_subtitle)
            RechargeConfirmationFragment.TAG -> viewModel?.getHeaderText(this) ?: ""
            else -> ""
        }
        binding.progressIndicator.subtitleText.text = text
    }

    /**
     * Both intermediate steps share one title; confirmation gets its own.
     */
    private fun updateStepTitle(step: Int) {
        val tag = steps[step - 1]

        val text = when (tag) {
            SimulatorFragment.TAG -> getString(R.string.customize_charging_title)
            SelectAmountFragment.TAG -> getString(R.string.customize_charging_title)
            RechargeConfirmationFragment.TAG -> getString(R.string.cta_recargar)
            else -> ""
        }

        binding.progressIndicator.titleText.text = text
    }

    /**
     * Appends tags in a fixed order (simulator, amount, confirmation) and returns the count. For
     * simulator true and energy control false, `steps` becomes [Simulator, Confirmation] and 2 is
     * returned.
     */
    private fun buildSteps(): Int {
        val hasSimulator = rechargeConfigurationResponse.simulator == true
        val hasEnergyControl = rechargeConfigurationResponse.energyControl == true

        // Starts at 1 for the confirmation step that is always added last; each optional step that
        // is enabled adds one.
        var count = 1
        if (hasSimulator) {
            count++
            steps.add(SimulatorFragment.TAG)
        }

        if (hasEnergyControl) {
            count++
            steps.add(SelectAmountFragment.TAG)
        }
        // With both flags off, the wizard has only this step, so the first screen is already the
        // confirmation screen.
        steps.add(RechargeConfirmationFragment.TAG)
        return count
    }

    /**
     * Reads the tag of the current step: intermediate steps advance by one, and confirmation asks
     * the view model to start the recharge instead of moving.
     */
    private fun onNextClick() {
        val tag = steps[currentStep - 1]

        when (tag) {
            SimulatorFragment.TAG, SelectAmountFragment.TAG -> {
                currentStep++
                lastStep = currentStep

                showStep(currentStep)
                trackCustomizeScreen()
            }

            // The step does not change here; the outcome arrives through the view-model LiveData
            // and the payment callbacks.
            RechargeConfirmationFragment.TAG -> {
                viewModel?.startRechargeByCondition()
                trackConfirmClick()
            }
        }
    }

    /**
     * Result codes 5001 and 5006 are passed on to this activity's caller with their data; any
     * other code sets no result. In every case the wizard finishes.
     */
    fun onPaymentActivityResult(result: ActivityResult) {
        if (result.resultCode == 5001)
            setResult(5001, result.data)
        else if (result.resultCode == 5006)
            setResult(5006, result.data)

        finish()
    }

    /**
     * Starts the error screen with a fixed title and the given message, then finishes the wizard
     * without waiting for a result.
     */
    fun openErrorScreen(errorMessage: String?) {
        val intent = Intent(this, RechargeAndReserveKOActivity::class.java)
        intent.putExtra(
            "extraHeaderTitle",
            getString(R.string.recharge_ko_title)
        )
        intent.putExtra("errorMessage", errorMessage)
        startActivity(intent)

        finish()
    }

    /**
     * Both extras are optional, and the error type goes in as a JSON string.
     */
    private fun openTypedErrorScreen(
        errorMessage: String?,
        errorType: ErrorType?
    ) {
        val intent = Intent(this, RechargeAndReserveKOActivity::class.java)

        errorMessage?.let {
            intent.putExtra(
                "errorMessage",
                it
            )
        }

        errorType?.let {
            intent.putExtra(
                "extraErrorType",
                JsonHelper.toJson(it)
            )
        }

        // Launched for a result so that closing the error screen also finishes this wizard through
        // `onPaymentActivityResult`.
        resultLauncher.launch(intent)
    }

    /**
     * Uses fixed retry texts rather than the error value, then finishes straight away, like
     * `openErrorScreen`.
     */
    private fun openGenericErrorScreen() {
        val intent = Intent(this, RechargeAndReserveKOActivity::class.java)
        intent.putExtra(
            "extraHeaderTitle",
            getString(R.string.credentials_ko_retry)
        )
        intent.putExtra(
            "errorMessage",
            getString(R.string.purchase_ko_subtitle)
        )
        startActivity(intent)
        finish()
    }

    /**
     * Logs a primary-button click with the confirm screen name.
     */
    private fun trackConfirmClick() {
        val params = Bundle()
        params.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "confirm_charge"
        )
        params.putString(
            "boton_copy",
            "start_charge"
        )

        // Logs through the application context, while `trackCustomizeScreen` passes the activity.
        AnalyticsTracker.logEvent(AzkargaApplication.getAppContext(), "clic_boton_primario", params)
    }

    /**
     * Also sets the analytics current screen before logging the click, so the event is tied to the
     * customise screen.
     */
    private fun trackCustomizeScreen() {
        val params = Bundle()
        params.putString(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "customize_charge"
        )
        params.putString(
            "boton_copy",
            "charge"
        )

        FirebaseAnalytics.getInstance(this)
            .setCurrentScreen(this, "customize_charge", null)

        AnalyticsTracker.logEvent(this, "clic_boton_primario", params)
    }

    /**
     * Runs on every resume, including the first, after `onCreate` has set up the phrase view model
     * and binding.
     */
    override fun onResume() {
        super.onResume()
        // Uses the phrase view model that is current at this point, injected or replaced.
        inspirationalPhraseManager.checkAccountFlags(inspirationalPhraseViewModel, inspirationalPhraseViewModel.getUserIdOrDefault())
        inspirationalPhraseManager.finishIfNoPhrases(this)
        setupHeader()

        // If payment was in progress and activity resumed, treat as payment error
        if (paymentInProgress) {
            // Returning to this screen while the flag is set means the payment flow left without
            // reporting, so a synthetic error is sent through the normal error path, which also
            // clears the flag.
            onPaymentError(ErrorResponse(defaultErrorCode, defaultErrorCode))
        }
    }

    /**
     * The status bar colour is applied again on each resume.
     */
    private fun setupHeader() {
        setStatusBarColor(R.color.primary_purple, binding.container, binding.root)
    }

    companion object {
        /**
         * Simple class name, usable as a log or lookup tag.
         */
        val TAG: String = RechargeActivity::class.java.simpleName
    }
}
