package com.prinevio.azkarga.presentation.screen.paymentmethod

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import com.prinevio.azkarga.domain.model.MyPrinevioCollective
import com.prinevio.azkarga.domain.model.OrderNumber
import com.prinevio.azkarga.domain.model.PaymentMethod
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioBenefitsActivity
import com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioFragment
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment
import com.lorlavan.tpvvinapplibrary.ErrorResponse
import com.lorlavan.tpvvinapplibrary.IPaymentResult
import com.lorlavan.tpvvinapplibrary.ResultResponse
import java.lang.invoke.MethodHandles
import javax.inject.Inject
import unnamed.ActivityPaymentMethodRebrandingBinding
import unnamed.AnalyticsUtils
import unnamed.AppBaseActivity
import unnamed.FeatureFlags
import unnamed.InspirationalPhraseNavigator
import unnamed.InspirationalPhraseViewModel
import unnamed.PaymentConfig
import unnamed.PaymentMethodViewModel
import unnamed.SnackBarMessage
import unnamed.SessionListener
import unnamed.SnackbarHelper
import unnamed.CacheDataStore
import unnamed.ScreenViewModelFactory
import unnamed.VpnTimerController

/**
 * Displays the payment method and its details.
 *
 * Primary screen for account's payment method. It allows user to register a new card, check their registered card
 * and unlink it from current account. It also shows affiliation to the collective payment discount
 * and gives access to information about the discount.
 */
class PaymentMethodRebrandingActivity:
    AppBaseActivity(),
    SessionListener {
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    @Inject
    lateinit var accountManager: AccountManager
    @Inject lateinit var inspirationalPhraseManager: InspirationalPhraseNavigator
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel
    private lateinit var paymentMethodViewModel: PaymentMethodViewModel
    private lateinit var binding: ActivityPaymentMethodRebrandingBinding
    private var paymentPresenter: VpnTimerController? = null
    private var customerType = -1
    private var supportPhone: String? = null
    private var foreignSupportPhone: String? = null
    private var shouldUseAlternateText = false
    private var isProcessingPayment: Boolean = false
    private var changeCardVisibilityBeforeStack: Int? = null
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object {
        private val TAG = MethodHandles.lookup().lookupClass().simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything below reads viewModelFactory, accountManager or
        // inspirationalPhraseManager.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        binding = ActivityPaymentMethodRebrandingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // While a fragment sits on the back stack, for example the one opened from the promo
        // banner, the change-card button is hidden. Its earlier visibility is restored when the
        // stack empties.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                binding.changeCardButton.visibility = changeCardVisibilityBeforeStack ?: View.VISIBLE
                changeCardVisibilityBeforeStack = null
            } else {
                if (changeCardVisibilityBeforeStack == null) {
                    changeCardVisibilityBeforeStack = binding.changeCardButton.visibility
                }
                binding.changeCardButton.visibility = View.GONE
            }
        }
        // Check customer's type
        customerType = CacheDataStore.getInstance(this).societyId
        // Initializes a new instance of the [VpnTimerController].
        paymentPresenter = VpnTimerController(
            this,
            this,
            AzkargaApplication.instance().environment,
            GeneralDataShared.getInstance(AzkargaApplication.context()).getPaymentSettings(),
        )
        // AndroidX requires launchers to be registered before the activity reaches STARTED, so
        // this cannot move to a click handler. Only result codes 100 and 102 close this screen
        // with RESULT_OK; any other code leaves it open.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 100 ||
                result.resultCode == 102
            ) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Set before the first onResume so that the resume right after creation does not reload
        // again. setupViewModels already loads for customerType 1. Only the payment result
        // callbacks clear it.
        isProcessingPayment = true
        setupViewModels()
        setupClickListeners()
        updateCollectiveState()
    }

    /**
     * Reloads the payment method once a payment result has been received.
     */
    override fun onResume() {
        super.onResume()
        // Reloads once each time a payment callback has cleared the flag.
        if (!isProcessingPayment) {
            paymentMethodViewModel.loadPaymentMethod()
            isProcessingPayment = true
        }
    }

    /**
     * Checks if the provided collective qualifies for a payment discount.
     *
     * A discount is only applicable if:
     * 1. The [collective] object is not null.
     * 2. The user has the collective card.
     * 3. The user is registered in Spain ([isSpanishSociety] is true).
     * 4. The subscriber is an active member of the collective (`adhered == true`).
     *
     * @param collective the collective information associated with the user's account.
     * @param isSpanishSociety a boolean flag indicating if the user's account is part of the
     * Spanish demarcation.
     * @return `true` if the user is eligible for a discount, `false` otherwise.
     */
    private fun isEligibleForCollectiveDiscount(
        collective: MyPrinevioCollective?,
        isSpanishSociety: Boolean
    ) = collective != null &&
            collective.cardPrinevioCollective &&
            isSpanishSociety &&
            collective.adhered

    /**
     * Checks if the collective information is missing.
     */
    private fun isCollectiveMissing(collective: MyPrinevioCollective?) = collective == null

    /**
     * Checks if a user should be shown the promotional banner for the collective.
     *
     * This is the case if:
     * 1. A [collective] object exists (is not null).
     * 2. The user does not already have the collective card.
     * 3. The user is registered in the Spanish market ([isSpanishSociety] is true).
     * 4. The subscriber is NOT yet an active member of the collective (`adhered == false`).
     *
     * @param collective the collective information associated with the user's account.
     * @param isSpanishSociety a boolean flag indicating if the user's account is part of the Spanish demarcation.
     * @return `true` if the user should be shown a promotional banner for the collective, `false` otherwise.
     */
    private fun isNotAdheredCollective(collective: MyPrinevioCollective?, isSpanishSociety: Boolean) = collective != null &&
            !collective.cardPrinevioCollective &&
            isSpanishSociety &&
            !collective.adhered

    /**
     * Checks if an adhered user in Spain does not have a collective card.
     *
     * This is the case if:
     * 1. The [collective] object exists (is not null).
     * 2. The user does not have a collective card.
     * 3. The user is registered in the Spanish market ([isSpanishSociety] is true).
     * 4. The subscriber is adhered to the collective (`adhered` is true).
     *
     * @param collective the collective information associated with the user's account.
     * @param isSpanishSociety a boolean flag indicating if the user's account is part of the Spanish demarcation.
     * @return `true` if the user is adhered without a collective card, `false` otherwise.
     */
    private fun isAdheredCollectiveWithoutCard(collective: MyPrinevioCollective?, isSpanishSociety: Boolean) = collective != null &&
            !collective.cardPrinevioCollective &&
            isSpanishSociety &&
            collective.adhered

    /**
     * Reads the account's current value once, without observing it, so later account changes do
     * not refresh the banner. A null account behaves like a missing collective.
     */
    private fun updateCollectiveState() {
        val newAccount = accountManager.getNewAccount().value
        val myPrinevioCollective = newAccount?.myPrinevioCollective
        val isSpanishSociety = customerType == 1
        // Branch order matters. The first two checks already require a non-null collective. A
        // non-null collective outside the Spanish society, or one with the card but not adhered,
        // falls through to the else branch and is hidden.
        when {
            isEligibleForCollectiveDiscount(myPrinevioCollective, isSpanishSociety) -> {
                showCollectiveDiscount(myPrinevioCollective)
            }
            isAdheredCollectiveWithoutCard(myPrinevioCollective, isSpanishSociety) -> {
                showCollectiveIcon(myPrinevioCollective)
            }
            isCollectiveMissing(myPrinevioCollective) -> {
                hideCollectiveBanner()
            }
            isNotAdheredCollective(myPrinevioCollective, isSpanishSociety) -> {
                showPromoBanner()
            }
            else -> hideCollectiveBanner()
        }
    }

    private fun hideCollectiveBanner() {
        binding.collectiveBanner.visibility = View.GONE
        binding.collectiveBannerDivider.visibility = View.GONE
    }

    private fun showPromoBanner() {
        setBannerClickListener { onMyPrinevioClicked(it) }
        binding.collectiveBannerDescription.text = getString(R.string.txt_collective_promo_discount)
        binding.collectiveBannerTitle.text = getString(R.string.txt_collective_promo_title)
    }

    private fun showCollectiveIcon(collective: MyPrinevioCollective?) {
        setBannerClickListener { onBenefitsClicked(it) }
        // A null percentage leaves the description empty. toInt() drops any fraction, so 12.5
        // would show as 12.
        binding.collectiveBannerDescription.text = collective?.percentageDiscount?.let {
            getString(R.string.txt_collective_percentage_discount, it.toInt())
        }
        binding.collectiveBannerTitle.text = getString(R.string.txt_collective_features)
    }

    /**
     * Unlike the other two visible states, this one attaches no click listener, background or
     * ripple to the banner.
     */
    private fun showCollectiveDiscount(collective: MyPrinevioCollective?) {
        binding.collectiveBanner.visibility = View.VISIBLE
        binding.collectiveBannerTitle.text = getString(R.string.txt_collective_features)
        binding.collectiveBannerDescription.text = collective?.percentageDiscount?.let {
            getString(R.string.txt_collective_discount_discount, it.toInt())
        }
    }

    /**
     * Shared by the clickable banner states. It makes the banner visible, clickable and styled
     * with the ripple foreground.
     */
    private fun setBannerClickListener(listener: View.OnClickListener) {
        binding.collectiveBanner.apply {
            visibility = View.VISIBLE
            isClickable = true
            background = ContextCompat.getDrawable(context, R.drawable.bck_banner_myiberdrola)
            foreground = ContextCompat.getDrawable(context, R.drawable.banner_ripple)
            setOnClickListener(listener)
        }
    }

    private fun onBenefitsClicked(view: View) {
        startActivity(Intent(this, MyPrinevioBenefitsActivity::class.java))
    }

    private fun onMyPrinevioClicked(view: View) {
        // Added to the back stack so that Back pops it. This also triggers the back-stack listener
        // that hides the change-card button.
        val myPrinevioFragment = MyPrinevioFragment.newInstance(false)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.full_fragment_container, myPrinevioFragment)
            .addToBackStack(null)
            .commit()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onHelpClicked(view: View) {
        // Re-reads the society from preferences rather than using customerType. The bottom-sheet
        // variant below always passes true.
        val isSocietyTwo = CacheDataStore.getInstance(this).societyId == 2
        PaymentMethodNeedHelpBottomSheetFragment.newInstance(
            isSocietyTwo,
            supportPhone,
            foreignSupportPhone
        ).show(
            supportFragmentManager,
            "modal_payment_method"
        )
    }

    private fun onCancelClicked(view: View) {
        showCancelDialog()
    }

    private fun onUnlinkClicked(view: View) {
        showUnlinkDialog()
    }

    private fun onSecondaryButtonClicked(view: View) {
        showCancelDialog()
    }

    private fun onBottomSheetHelpClicked(view: View) {
        PaymentMethodNeedHelpBottomSheetFragment.newInstance(
            true,
            supportPhone,
            foreignSupportPhone
        ).show(
            supportFragmentManager,
            "bottom_sheet_payment_method"
        )
    }

    private fun setupViewModels() {
        // Setup inspirational phrases viewmodel.
        inspirationalPhraseViewModel = ViewModelProvider(this, viewModelFactory)
            .get(InspirationalPhraseViewModel::class.java)
        // Observers registered after the load calls still get the latest value, because LiveData
        // delivers its current value when the observer becomes active.
        inspirationalPhraseViewModel.getPhrases().observe(
            this,
            showInspirationalPhrases(),
        )

        paymentMethodViewModel = ViewModelProvider(this, viewModelFactory)
            .get(PaymentMethodViewModel::class.java)
        supportPhone = paymentMethodViewModel.getSupportPhone(this, customerType)
        foreignSupportPhone = paymentMethodViewModel.getForeignSupportPhone(this, customerType)
        // Only customerType 1 loads a card. Every other society shows the no-card state and never
        // loads one.
        if (customerType == 1) {
            paymentMethodViewModel.loadPaymentMethod()
            paymentMethodViewModel.loadPlanes()
        } else {
            showNoCardState()
        }
        paymentMethodViewModel.paymentMethodLiveData.observe(
            this,
            onPaymentMethodLoaded()
        )
        paymentMethodViewModel.successLiveData.observe(
            this,
            onProgressFinished()
        )
        paymentMethodViewModel.errorLiveData.observe(
            this,
            onProgressError()
        )
        // Each emitted order number goes to the presenter. Nothing happens if the presenter is
        // null.
        paymentMethodViewModel.orderNumberLiveData.observe(this) {
            paymentPresenter?.startRemovalConditional(it)
        }
    }

    private fun setupClickListeners() {
        // Setup items click listeners.
        binding.backButton.setOnClickListener(::onBackClicked)
        binding.firstUnderlinedText.paintFlags = binding.firstUnderlinedText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.secondUnderlinedText.paintFlags = binding.secondUnderlinedText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.helpButton.setOnClickListener(::onHelpClicked)
        binding.registerCardLink.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(::onCancelClicked)
        }
        binding.deleteCardLink.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(::onUnlinkClicked)
        }
        binding.changeCardButton.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(::onSecondaryButtonClicked)
        }
    }

    private fun onProgressFinished() =
        Observer<Boolean> { success ->
            if (success) {
                // On success the finish screen is opened, and this screen also switches to the
                // pending-action state for when the user comes back.
                startActivity(
                    FinishScreenActivity.launcher.createIntent(
                        context = this,
                        title = getString(R.string.txt_rec_finish_title),
                        message = getString(R.string.txt_rec_finish_desc),
                        buttonText = getString(R.string.btn_accept),
                        isError = false,
                    ),
                )
                showCardRegisteredState()
            } else {
                SnackbarHelper.showSnackbarInLayout(
                    this,
                    SnackBarMessage(
                        getString(R.string.txt_call_to_action_payment_method_changed_error),
                        SnackBarMessage.SnackbarType.ERROR,
                    ),
                    binding.viewSnack,
                )
            }
        }

    /**
     * Only a false value sets the flag, and nothing here clears it. Once set, every later unlink
     * dialog in this activity uses the alternate description.
     */
    private fun onProgressError() =
        Observer<Boolean> { success ->
            if (!success) {
                shouldUseAlternateText = true
            }
        }

    private fun onPaymentMethodLoaded() =
        Observer<PaymentMethod> { paymentMethod ->
            showPaymentMethod(paymentMethod)
        }

    private fun showInspirationalPhrases() =
        Observer<List<InspirationalPhraseResponse>?> { phrases ->
            inspirationalPhraseManager.openPhrasesFor(
                phrases,
                this,
                inspirationalPhraseViewModel,
                accountManager
            )
        }

    private fun showPaymentMethod(paymentMethod: PaymentMethod) {
        // A payment method with a null reference leaves the current card state untouched.
        paymentMethod.reference?.let {
            binding.paymentMethodImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_card))
            binding.paymentMethodTitle.text = getString(R.string.txt_payment_method_registered_title)
            binding.paymentMethodDescription.text = paymentMethod.alias
            binding.registerCardLink.visibility = View.GONE
            binding.deleteCardLink.visibility = View.VISIBLE
            binding.changeCardButton.visibility = View.VISIBLE
        }
    }

    private fun showNoCardState() {
        binding.paymentMethodImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_card_add))
        // The register link stays hidden here as well. In this state the help view is the only
        // action offered.
        binding.registerCardLink.visibility = View.GONE
        binding.paymentMethodTitle.text = getString(R.string.txt_payment_method_no_registered_title)
        binding.paymentMethodDescription.text = getString(R.string.txt_payment_method_default_desc)
        binding.noCardHelpView.apply {
            visibility = View.VISIBLE
            setOnClickListener(::onBottomSheetHelpClicked)
        }
    }

    private fun showCardRegisteredState() {
        binding.paymentMethodImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_card_register))
        binding.paymentMethodTitle.text = getString(R.string.txt_payment_method_pending_action)
        binding.paymentMethodDescription.text = getString(R.string.txt_card_process_desc)
        // In this state the register link is the visible action, and it opens the same warning
        // dialog as the change-card button.
        binding.registerCardLink.visibility = View.VISIBLE
        binding.deleteCardLink.visibility = View.GONE
        binding.changeCardButton.visibility = View.GONE
    }

    private fun showCancelDialog() {
        // Both buttons clear the card warning flag and log the choice. Only accept requests an
        // order number, which starts the card registration flow.
        val cancel = ModalDialogModel(
            title = getString(R.string.txt_dialog_warning_title),
            description = getString(R.string.txt_dialog_warning_delete_desc),
            button1Text = getString(R.string.btn_accept),
            button2Text = getString(R.string.btn_cancel),
            onButton1Click = {
                FeatureFlags.getInstance().setShowCardWarning(false)
                AnalyticsUtils.logEvent(
                    AzkargaApplication.context(),
                    "advertencia-tarjeta",
                    Bundle().apply {
                        putString("entorno", AnalyticsUtils.environment())
                        putString("advertenciaTarjeta", "accept")
                        putString("screen_name", "payment_method")
                    },
                )
                paymentMethodViewModel.loadOrderId()
            },
            onButton2Click = {
                FeatureFlags.getInstance().setShowCardWarning(false)
                AnalyticsUtils.logEvent(
                    AzkargaApplication.context(),
                    "advertencia-tarjeta",
                    Bundle().apply {
                        putString("entorno", AnalyticsUtils.environment())
                        putString("advertenciaTarjeta", "cancel")
                        putString("screen_name", "payment_method")
                    },
                )
            },
            {},
            null,
            ModalDialogFragment.ButtonLayoutType.LINK,
        )
        // Uses the same fragment tag as the unlink dialog and the help sheet opened from
        // helpButton.
        ModalDialogFragment(cancel).show(supportFragmentManager, "modal_payment_method")
    }

    private fun showUnlinkDialog() {
        val unlink = ModalDialogModel(
            title = getString(R.string.txt_payment_method_delete_title),
            description =
                getString(
                    if (shouldUseAlternateText) {
                        R.string.txt_payment_method_delete_desc_alt
                    } else {
                        R.string.txt_payment_method_delete_desc
                    },
                ),
            button1Text = getString(R.string.txt_payment_method_delete_positive),
            button2Text = getString(R.string.txt_payment_method_delete_negative),
            onButton1Click = {
                paymentMethodViewModel.updateProfile()
            },
            onButton2Click = {},
            {},
            null,
            ModalDialogFragment.ButtonLayoutType.LINK,
        )
        ModalDialogFragment(unlink).show(supportFragmentManager, "modal_payment_method")
    }

    override fun onPaymentStart(vararg args: Any?) {
        // Requires at least one argument. A non-null value of any other type makes the cast throw,
        // while null skips registration.
        val orderNumber = args[0] as OrderNumber?
        orderNumber?.let {
            PaymentConfig.registerCard(
                this,
                it.orderNumber,
                it.contractNumber.toString(),
                object : IPaymentResult {
                    override fun paymentResultKO(errorResponse: ErrorResponse?) {
                        // The processing flag is cleared only when a presenter exists. Otherwise
                        // later resumes keep skipping the reload.
                        paymentPresenter?.let { presenter ->
                            presenter.startSetupWithVpn(errorResponse)
                            isProcessingPayment = false
                        }
                    }

                    override fun paymentResultOK(resultResponse: ResultResponse?) {
                        paymentPresenter?.let { presenter ->
                            presenter.startSetupVpnFallback()
                            isProcessingPayment = false
                        }
                    }
                },
            )
        }
    }

    /**
     * On error registering the card.
     */
    override fun onPaymentError(vararg errorResponse: Any?) {
        AnalyticsUtils.trackError("KO Registro Tarjeta", "105")
        // Stops the loading state before the error snackbar is shown. Requires at least one
        // argument.
        paymentMethodViewModel.setLoading(false)
        paymentMethodViewModel.processSnackBarPaymentError(this, binding.viewSnack, TAG, errorResponse[0])
    }

    /**
     * Opens the finish screen.
     */
    override fun onPaymentCancel(vararg args: Any?) {
        startActivity(
            FinishScreenActivity.launcher.createIntent(
                this,
                getString(R.string.txt_unlink_finish_title),
                getString(R.string.txt_unlink_finish_desc),
                getString(R.string.btn_accept),
                false,
            ),
        )
    }
}
