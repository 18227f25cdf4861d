/*
 * Shows the user's stored payment card and collective discount banner, and drives adding or
 * replacing a card through the payment library's card registration. onCreateView wires everything
 * in a fixed order: it injects dependencies, reads the society id into accountType, builds the
 * VpnTimerController with this fragment, and registers the result launcher. Then it installs click
 * listeners, creates the view models and draws the collective banner. Accepting the card warning
 * asks the view model for an order id, which flows through orderNumberLiveData into the
 * controller. onPaymentStart then starts registerCard, whose results clear isRefreshPending so
 * that onResume reloads the card. isAlternativeFlow, fed by noConsumptionLiveData, only changes
 * the text of the change-card dialog.
 */
package com.prinevio.azkarga.presentation.screen.paymentmethod

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import com.prinevio.azkarga.domain.model.MyPrinevioCollective
import com.prinevio.azkarga.domain.model.NewAccount
import com.prinevio.azkarga.domain.model.OrderNumber
import com.prinevio.azkarga.domain.model.PaymentMethod
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioBenefitsActivity
import com.prinevio.azkarga.presentation.screen.myiberdrola.MyPrinevioFragment
import com.prinevio.dependencies.clases.BaseFragment
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment.ButtonLayoutType
import com.lorlavan.tpvvinapplibrary.ErrorResponse
import com.lorlavan.tpvvinapplibrary.IPaymentResult
import com.lorlavan.tpvvinapplibrary.ResultResponse
import javax.inject.Inject
import unnamed.ActivityResultHost
import unnamed.AnalyticsTracker
import unnamed.AnalyticsUtils
import unnamed.CacheDataStore
import unnamed.InspirationalPhraseNavigator
import unnamed.InspirationalPhraseViewModel
import unnamed.PaymentConfig
import unnamed.PaymentMethodRebrandingBinding
import unnamed.PaymentMethodViewModel
import unnamed.SessionListener
import unnamed.FeatureFlags
import unnamed.SnackBarMessage
import unnamed.ScreenViewModelFactory
import unnamed.VpnTimerController

class PaymentMethodRebrandingFragment : BaseFragment(), SessionListener {
    private lateinit var binding: PaymentMethodRebrandingBinding
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel
    @Inject
    lateinit var inspirationalPhraseManager: InspirationalPhraseNavigator
    private lateinit var paymentMethodViewModel: PaymentMethodViewModel
    @Inject
    lateinit var accountManager: AccountManager
    /**
     * Created in onCreateView, so it is null before then; every use goes through a safe call,
     * making order-number updates and card results no-ops while it is unset.
     */
    private var paymentResultHandler: VpnTimerController? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * One-way latch set by onPaymentAvailabilityChanged; nothing shown resets it to false.
     */
    private var isAlternativeFlow = false
    /**
     * Set in onAttach and read in onResume and onDetach to report those lifecycle steps to the
     * hosting activity.
     */
    private var hostListener: ActivityResultHost? = null
    /**
     * Set to true in onCreateView so the first onResume skips a reload, because setupViewModels
     * has just requested one for the Spanish society.
     */
    private var isRefreshPending = false
    /**
     * Both numbers are filled in setupViewModels from the view model by accountType and may be
     * null; they are only passed through to the help bottom sheet.
     */
    private var supportPhone: String? = null
    private var foreignSupportPhone: String? = null
    /**
     * Stays -1 until onCreateView reads the cached society id; setupViewModels and
     * updateCollectiveView run afterwards and branch on it.
     */
    private var accountType = -1;


    /**
     * Binds the header and card actions. The add and replace actions both open the card warning
     * dialog, while the change action opens the payment-method update dialog.
     */
    private fun setupClickListeners() {
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // OR-ing UNDERLINE_TEXT_FLAG into the existing flags adds the underline without clearing
        // other paint flags already set on the views.
        binding.primaryLinkText.paintFlags = binding.primaryLinkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.secondaryLinkText.paintFlags = binding.secondaryLinkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.needHelpButton.setOnClickListener {
            // Only society id 2 sets the flag; any other id, including SPANISH_SOCIETY_ID, passes
            // false to the sheet.
            val isForeignSociety = CacheDataStore.getInstance(requireActivity()).societyId == 2

            PaymentMethodNeedHelpBottomSheetFragment.newInstance(
                    isForeignSociety,
                    supportPhone,
                    foreignSupportPhone
            ).apply {
                show(this@PaymentMethodRebrandingFragment.requireActivity().supportFragmentManager, FRAGMENT_BOTTOM_SHEET_PAYMENT)
            }
        }

        binding.addCardText.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener { showCardWarningDialog() }
        }

        binding.changeCardText.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener { showLinkDialog() }
        }

        binding.replaceCardButton.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener { showCardWarningDialog() }
        }
    }

    /**
     * Must run after accountType is set. For SPANISH_SOCIETY_ID it requests the stored card and
     * plans; any other society goes straight to the add-card state with no load. The observers
     * below are attached in both cases and are tied to viewLifecycleOwner, so they stop when the
     * view is destroyed.
     */
    private fun setupViewModels() {
        //Setting Inspirational Phrase
        inspirationalPhraseViewModel =
                ViewModelProvider(this, viewModelFactory)[InspirationalPhraseViewModel::class.java]
        inspirationalPhraseViewModel.phrases.observe(viewLifecycleOwner, ::onInspirationalPhrasesChanged)

        //Setting Payment Method Info
        paymentMethodViewModel = ViewModelProvider(this, viewModelFactory)[PaymentMethodViewModel::class.java]
        // Phone numbers are resolved per accountType, so this line must follow the read of the
        // society id in onCreateView.
        supportPhone = paymentMethodViewModel.getSupportPhone(requireActivity(), accountType)
        foreignSupportPhone = paymentMethodViewModel.getForeignSupportPhone(requireActivity(), accountType)
        if (accountType == SPANISH_SOCIETY_ID) {
            this.paymentMethodViewModel.loadPaymentMethod()
            this.paymentMethodViewModel.loadPlanes()
        } else {
            showAddCardState()
        }
        paymentMethodViewModel.paymentMethodLiveData.observe(viewLifecycleOwner, ::onPaymentMethodChanged)
        paymentMethodViewModel.successLiveData.observe(viewLifecycleOwner, ::onPaymentFinished)
        paymentMethodViewModel.noConsumptionLiveData.observe(viewLifecycleOwner, ::onPaymentAvailabilityChanged)
        paymentMethodViewModel.orderNumberLiveData.observe(viewLifecycleOwner, ::updateOrderNumber)
    }

    /**
     * The four collective predicates below are checked in order by updateCollectiveView; this one
     * needs a non-null collective with the card flag set, the Spanish society and adhered true.
     */
    private fun isAdheredCardCollective(
            myPrinevioCollective: MyPrinevioCollective?,
            isSpanishSociety: Boolean
    ): Boolean {
        return myPrinevioCollective != null && myPrinevioCollective.cardPrinevioCollective && isSpanishSociety && myPrinevioCollective.adhered
    }

    /**
     * A null collective always leads to hideCollectiveViews, since the only earlier branches in
     * updateCollectiveView require a non-null collective.
     */
    private fun isCollectiveMissing(myPrinevioCollective: MyPrinevioCollective?): Boolean {
        return myPrinevioCollective == null
    }

    /**
     * True for a Spanish society whose non-null collective has neither the card flag nor adhesion;
     * it selects the join banner.
     */
    private fun isNotAdheredSpanishCollective(
            myPrinevioCollective: MyPrinevioCollective?,
            isSpanishSociety: Boolean
    ): Boolean {
        return myPrinevioCollective != null &&
                !myPrinevioCollective.cardPrinevioCollective &&
                isSpanishSociety &&
                !myPrinevioCollective.adhered
    }

    /**
     * Same as the previous check except adhered must be true; it selects the adhesion prompt that
     * opens the benefits screen.
     */
    private fun isAdheredSpanishCollective(
            myPrinevioCollective: MyPrinevioCollective?,
            isSpanishSociety: Boolean
    ): Boolean {
        return myPrinevioCollective != null &&
                !myPrinevioCollective.cardPrinevioCollective &&
                isSpanishSociety &&
                myPrinevioCollective.adhered
    }

    /**
     * Used for non-Spanish societies, which never load a stored card. It hides the add link and
     * shows a help button instead.
     */
    private fun showAddCardState() {
        binding.cardIcon.setImageDrawable(
            ContextCompat.getDrawable(requireActivity(), ICON_CREDIT_CARD_1)
        )
        binding.addCardText.visibility = View.GONE
        binding.cardTitleText.text = getString(R.string.payment_method_view_card)
        binding.cardDescriptionText.text = getString(R.string.payment_method_no_card)
        binding.noCardHelpButton.apply {
            visibility = View.VISIBLE
            // showNeedHelpSheet always passes true as the first sheet argument. The header help
            // button passes a value computed from the society id.
            setOnClickListener { showNeedHelpSheet(requireActivity()) }
        }
    }

    /**
     * Shown after a card registration reports success. It reopens the add link and hides change
     * and replace until a new payment method arrives.
     */
    private fun showPendingCardState() {
        binding.cardIcon.setImageDrawable(
            ContextCompat.getDrawable(requireActivity(), ICON_BIG_PENDING1)
        )
        binding.cardTitleText.text = getString(R.string.payment_method_view_card_confirm_header)
        binding.cardDescriptionText.text = getString(R.string.payment_method_view_card_confirm_desc)
        binding.addCardText.visibility = View.VISIBLE
        binding.changeCardText.visibility = View.GONE
        binding.replaceCardButton.visibility = View.GONE
    }

    /**
     * Only the first callback acts, asking the view model to update the profile; the other two
     * call empty companion functions. Once isAlternativeFlow has latched, the body text switches
     * to the operation error message.
     */
    private fun showLinkDialog() {
        val clickSwitches = ModalDialogModel(
            getString(R.string.payment_method_update_payment_method_header),
            getString(if (isAlternativeFlow) R.string.operation_error_message_modal else R.string.payment_method_update_payment_method_desc),
            getString(R.string.payment_method_update_payment_method_title),
            getString(R.string.payment_method_update_payment_method_action_button),
            {
                onLinkConfirmed();
                return@ModalDialogModel;
            },
            {
                doNothing();
                return@ModalDialogModel;
            },
            {
                closeWithoutAction();
                return@ModalDialogModel;
            },
            null,
            ButtonLayoutType.LINK
        )
        ModalDialogFragment(clickSwitches).show(
            requireActivity().supportFragmentManager,
            FRAGMENT_MODAL_PAYMENT
        )
    }

    private fun onLinkConfirmed() {
        paymentMethodViewModel.updateProfile()
    }

    /**
     * The accept and cancel callbacks both turn off the card warning flag and log an analytics
     * event; only accept continues the flow by requesting an order id. The third callback does
     * nothing, so dismissing leaves the flag unchanged.
     */
    private fun showCardWarningDialog() {
        // A null local passed as the dialog model's eighth argument, matching the literal null in
        // showLinkDialog.
        val i = null
        val clickSwitches =  ModalDialogModel(
                getString(R.string.benefits_understand),
                getString(R.string.payment_method_card_advice_msg),
                getString(R.string.alert_accept),
                getString(R.string.alert_cancel),
                {
                    onCardWarningAccepted()
                    null
                },
                {
                    onCardWarningCancelled()
                    null
                },
                {
                    ignoreCancel()
                    null
                },
                i,
                ButtonLayoutType.VERTICAL
        )

        ModalDialogFragment(clickSwitches).show(
                requireActivity().supportFragmentManager,
                FRAGMENT_MODAL_PAYMENT
        )
    }

    private fun onCardWarningAccepted() {
        FeatureFlags.getInstance().setShowCardWarning(false)
        val bundle = Bundle()
        bundle.putString("entorno", AnalyticsTracker.getEnvironment())
        bundle.putString("advertenciaTarjeta", "accept")
        bundle.putString("screen_name", "payment_method")
        AnalyticsTracker.logEvent(AzkargaApplication.getAppContext(), "advertencia-tarjeta", bundle)
        // Starts the add-card flow: the order number comes back through orderNumberLiveData to
        // updateOrderNumber and on to the controller.
        paymentMethodViewModel.loadOrderId()
    }

    private fun onCardWarningCancelled() {
        FeatureFlags.getInstance().setShowCardWarning(false)
        val bundle = Bundle()
        bundle.putString("entorno", AnalyticsTracker.getEnvironment())
        bundle.putString("advertenciaTarjeta", "cancel")
        bundle.putString("screen_name", "payment_method")
        AnalyticsTracker.logEvent(AzkargaApplication.getAppContext(), "advertencia-tarjeta", bundle)
    }

    /**
     * A method with a null reference leaves every view as it was, so the add-card or pending state
     * stays on screen.
     */
    private fun showPaymentMethod(method: PaymentMethod) {
        if (method.reference != null) {
            binding.cardIcon.setImageDrawable(
                ContextCompat.getDrawable(requireActivity(), ICON_CREDIT_CARD_2)
            )
            binding.cardTitleText.text = getString(R.string.payment_method_stored_payment_method_title)
            binding.cardDescriptionText.text = method.alias
            binding.addCardText.visibility = View.GONE
            binding.changeCardText.visibility = View.VISIBLE
            binding.replaceCardButton.visibility = View.VISIBLE
        }
    }

    /**
     * Branch order matters. For example, a Spanish collective with the card flag true and adhered
     * false fails all four predicates and falls to else, so it is hidden. Any collective of a
     * non-Spanish society also reaches else.
     */
    private fun updateCollectiveView() {
        val account = accountManager.newAccount.value as NewAccount?
        val myPrinevioCollective = account?.myPrinevioCollective
        val isSpanishSociety = accountType == SPANISH_SOCIETY_ID

        when {
            isAdheredCardCollective(myPrinevioCollective, isSpanishSociety) ->
                showCollectiveDiscount(myPrinevioCollective)

            isAdheredSpanishCollective(myPrinevioCollective, isSpanishSociety) ->
                showAdhesionPrompt(myPrinevioCollective)

            isCollectiveMissing(myPrinevioCollective) ->
                hideCollectiveViews()

            isNotAdheredSpanishCollective(myPrinevioCollective, isSpanishSociety) ->
                showJoinBanner()

            else ->
                hideCollectiveViews()
        }
    }

    /**
     * Informational only: unlike setupBanner, this branch sets no click listener or ripple. If
     * percentageDiscount is null, the safe-call chain sets the description to null.
     */
    private fun showCollectiveDiscount(myPrinevioCollective: MyPrinevioCollective?) {
        binding.collectiveBanner.visibility = View.VISIBLE
        binding.collectiveTitleText.text = getString(R.string.payment_method_view_collective_header)
        binding.collectiveDescriptionText.text = myPrinevioCollective
            ?.percentageDiscount
            ?.let {
                getString(R.string.my_prinevio_discount_info_adherido, it.toInt())
            }
    }

    /**
     * Same discount text handling as showCollectiveDiscount, with the not-adhered string. The
     * banner opens MyPrinevioBenefitsActivity.
     */
    private fun showAdhesionPrompt(myPrinevioCollective: MyPrinevioCollective?) {
        setupBanner { openBenefits() }
        binding.collectiveDescriptionText.text = myPrinevioCollective
            ?.percentageDiscount
            ?.let {
                getString(R.string.my_prinevio_discount_info_no_adherido, it.toInt())
            }
        binding.collectiveTitleText.text = getString(R.string.payment_method_view_collective_header)
    }

    /**
     * Shared by the two clickable banner states; it makes the banner visible and clickable and
     * adds ripple background and foreground before attaching the listener.
     */
    private fun setupBanner(listener: View.OnClickListener) = with(binding.collectiveBanner) {
        visibility = View.VISIBLE
        isClickable = true
        background = ContextCompat.getDrawable(context, R.drawable.ripple_button_white)
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_foreground)
        setOnClickListener(listener)
    }

    private fun showJoinBanner() {
        setupBanner { openMyPrinevioFragment() }
        binding.collectiveDescriptionText.text = getString(R.string.my_prinevio_discount_info_no_adherido_banner)
        binding.collectiveTitleText.text = getString(R.string.my_prinevio_i_want_to_subscribe)
    }

    /**
     * The only place that touches collectiveDetails; the visible branches never change it.
     */
    private fun hideCollectiveViews() {
        binding.collectiveBanner.visibility = View.GONE
        binding.collectiveDetails.visibility = View.GONE
    }



    private fun openBenefits() {
        startActivity(
            Intent(
                    context,
                    MyPrinevioBenefitsActivity::class.java
            )
        )
    }

    /**
     * Replaces the content of R.id.container in the parent manager. addToBackStack(null) lets Back
     * return to this screen.
     */
    private fun openMyPrinevioFragment() {
        val myPrinevioFragment = MyPrinevioFragment()
        val transaction: FragmentTransaction = parentFragmentManager.beginTransaction()
        transaction.replace(R.id.container, myPrinevioFragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * A false value latches isAlternativeFlow to true; a true value is ignored, so the flag never
     * goes back.
     */
    private fun onPaymentAvailabilityChanged(isNoConsumptionActived: Boolean) {
        if (!isNoConsumptionActived) {
            isAlternativeFlow = true
        }
    }

    /**
     * Delegates the phrases to the navigator. getContext() can be null if the fragment is not
     * attached.
     */
    private fun onInspirationalPhrasesChanged(inspirationalPhrasesList: List<InspirationalPhraseResponse?>?) {
        inspirationalPhraseManager.openPhrasesFor(
            inspirationalPhrasesList,
            getContext(),
            inspirationalPhraseViewModel,
            accountManager
        )
    }

    private fun onPaymentMethodChanged(paymentMethod: PaymentMethod) {
        showPaymentMethod(paymentMethod)
    }

    /**
     * Forwards the order number, which may be null, to the controller; nothing happens while the
     * controller is unset.
     */
    private fun updateOrderNumber(orderNumber: OrderNumber?) {
        paymentResultHandler?.startRemovalConditional(orderNumber)
    }

    /**
     * On true it opens the finish screen and then switches the card area to pending. On false it
     * shows an offline error snackbar, which requires the host activity to be MainActivity or the
     * cast throws.
     */
    private fun onPaymentFinished(isFinished: Boolean) {
        if (isFinished) {
            startActivity(
                FinishScreenActivity.launcher.createIntent(
                    requireActivity(),
                    getString(R.string.payment_method_view_card_confirm_bottom_header),
                    getString(R.string.payment_method_view_card_confirm_bottom_desc),
                    getString(R.string.alert_accept),
                    false
                )
            )

            showPendingCardState()
        } else {
            (requireActivity() as MainActivity).showSnackbar(
                SnackBarMessage(
                    getString(R.string.alert_offline_operation),
                    SnackBarMessage.SnackbarType.ERROR
                ), SIMPLE_CLASS_NAME
            )
        }
    }

        /**
         * Expects at least one argument, since arguments[0] is read unchecked. Loading is stopped
         * before the message decision, so the spinner clears even when no message is shown.
         */
        override fun onPaymentError(vararg arguments: Any?) {
            AnalyticsUtils.logEvent("KO Registro Tarjeta", "105");
            paymentMethodViewModel.setLoading(false);

            val errorResponse = paymentMethodViewModel.getErrorResponseFromObject(arguments[0])
            if (paymentMethodViewModel.shouldShowPaymentErrorMessage(errorResponse)) {
                var message: String = getString(R.string.payment_method_view_card_error_msg);

                // With a non-null error the result is the base message, a space, and the formatted
                // description; with null the elvis appends an empty string, so only the base
                // message shows.
                message += errorResponse?.let {
                    val description = errorResponse.getDesc()
                    " " + getString(R.string.benefit_payment_card_error_message, description)
                } ?: ""

                (requireActivity() as MainActivity).showSnackbar(
                    SnackBarMessage(message, SnackBarMessage.SnackbarType.ERROR),
                    SIMPLE_CLASS_NAME
                )
            }
        }

        /**
         * Shows a finish screen only. The card area and isRefreshPending are left as they are.
         */
        override fun onPaymentCancel(vararg arguments: Any?) {
            startActivity(
                FinishScreenActivity.launcher.createIntent(
                    requireActivity(),
                    getString(R.string.payment_method_authorize_add_card_finish_main_header),
                    getString(R.string.payment_method_authorize_add_card_finish_main_desc),
                    getString(R.string.alert_accept),
                    false
                )
            )
        }

        /**
         * A null or non-OrderNumber first argument is handled by the nullable cast and the null
         * check, so no registration starts. The contract number is converted to a string for
         * registerCard.
         */
        override fun onPaymentStart(vararg arguments: Any?) {
            val orderNumber = arguments[0] as OrderNumber?;
            if (orderNumber != null) {
                val id = orderNumber.orderNumber;
                val contractNumber = orderNumber.contractNumber.toString();
                PaymentConfig.registerCard(
                    requireActivity(),
                    id,
                    contractNumber,
                    object : IPaymentResult {
                        // The KO and OK results both clear isRefreshPending, but only while the
                        // controller exists. So the next onResume reloads the card only after a
                        // result was handed to the controller.
                        override fun paymentResultKO(errorResponse: ErrorResponse?) {
                            paymentResultHandler?.let {
                                it.startSetupWithVpn(errorResponse);
                                isRefreshPending = false;
                            }
                        }

                        override fun paymentResultOK(paymentResponse: ResultResponse?) {
                            paymentResultHandler?.let {
                                it.startSetupVpnFallback();
                                isRefreshPending = false;
                            }
                        }
                    });
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            AzkargaApplication.getInstance().getAppComponent().inject(this);
            // Inflated without a parent; the fragment framework attaches the returned root to the
            // container.
            binding = PaymentMethodRebrandingBinding.inflate(layoutInflater);

            accountType =
                CacheDataStore.getInstance(requireActivity()).societyId;
            // The controller receives this fragment, the application repository and the current
            // session data; order numbers and card results are routed to it.
            paymentResultHandler = VpnTimerController(
                requireActivity(),
                this,
                AzkargaApplication.getInstance().getRepository(),
                GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).getSessionData()
            );
            activityResultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPaymentActivityResult(it) };
            isRefreshPending = true
            setupClickListeners()
            setupViewModels()
            updateCollectiveView()
            return binding.getRoot();
        }


        /**
         * The host context must implement ActivityResultHost or the cast throws during attachment.
         */
        override fun onAttach(context: Context) {
            super.onAttach(context);

            hostListener = context as ActivityResultHost;
        }

    //region: Result Handlers
    private fun onPaymentActivityResult(result: ActivityResult) {
        // Only result codes 100 and 102 mark the hosting activity RESULT_OK and finish it; any
        // other code is ignored.
        if (result.resultCode == 100 ||
            result.resultCode == 102
        ) {
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
    }

    private fun showNeedHelpSheet(activity: FragmentActivity) {
        PaymentMethodNeedHelpBottomSheetFragment.newInstance(
            true,
            supportPhone,
            foreignSupportPhone
        ).apply {
            show(activity.supportFragmentManager, FRAGMENT_BOTTOM_SHEET_PAYMENT);
        }
    }

    /**
     * The nullable cast passes for a null activity but throws for a host that is not MainActivity;
     * the host listener is then told the fragment left.
     */
    override fun onDetach() {
        super.onDetach();
        (activity as MainActivity?)?.applyPadding();
        hostListener?.onFragmentDetached();
    }

    /**
     * The host is notified on every resume. The reload below runs for any society type, unlike
     * setupViewModels, which loads only for the Spanish society.
     */
    override fun onResume() {
        super.onResume();
        hostListener?.onFragmentResumed();

        // The flag is cleared once a card payment result arrives; the payment method is then reloaded
        if (!isRefreshPending) {
            paymentMethodViewModel.loadPaymentMethod();
            isRefreshPending = false;
        }
    }

        /**
         * SPANISH_SOCIETY_ID drives both the initial load and the collective predicates. The tags
         * name the dialog and bottom sheet in the activity's fragment manager, and the empty
         * functions are the no-op dialog callbacks.
         */
        companion object {
            private val SIMPLE_CLASS_NAME: String = PaymentMethodRebrandingFragment::class.java.simpleName
            private const val SPANISH_SOCIETY_ID = 1
            private const val FRAGMENT_BOTTOM_SHEET_PAYMENT = "bottom_sheet_payment_method"
            private const val FRAGMENT_MODAL_PAYMENT = "modal_payment_method"
            private const val ICON_CREDIT_CARD_1 = R.drawable.ic_credit_card_add
            private const val ICON_BIG_PENDING1 = R.drawable.about_me_ic_rfid_card
            private const val ICON_CREDIT_CARD_2 = R.drawable.ic_credit_card_stored
            private fun ignoreCancel() {}
            private fun doNothing() {
            }

            private fun closeWithoutAction() {
            }

            fun newInstance(): PaymentMethodRebrandingFragment {
                return PaymentMethodRebrandingFragment();
            }
        }
    }
