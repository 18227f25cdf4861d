/*
 * Shows the detail screen of one plan and drives the flow for contracting or cancelling it,
 * sending analytics at each step. In onResume a plan is read from the launching intent's JSON
 * extra and a full plan list is requested. Three view models push data back through LiveData
 * observers, which fill the views, re-select the plan from the fresh list and record its position.
 * The action button runs an account check, then either a profile-completion dialog, a saved-card
 * payment dialog or a card registration screen. Results from launched screens all return through
 * one shared launcher, whose result codes decide the next step.
 */
package com.prinevio.azkarga.presentation.screen.mydiscounts

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.plans.Plan
import com.prinevio.azkarga.data.model.plans.PlansListResponse
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.editprofile.EditProfileActivity
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.azkarga.presentation.screen.pdf.VisorPdfActivity
import com.prinevio.azkarga.presentation.screen.validacioncontratacion.RegisterCardNewProductsActivity
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment
import java.io.Serializable
import javax.inject.Inject
import unnamed.AnalyticsUtils
import unnamed.AppBaseActivity
import unnamed.CancelPlanViewModel
import unnamed.DateFormatter
import unnamed.ImageLoader
import unnamed.MainScreenBinding
import unnamed.NewProductsViewModel
import unnamed.NumberFormatter
import unnamed.PlansListViewModel
import unnamed.TagState
import unnamed.ScreenViewModelFactory

/**
 * Activity that displays information about a personalized product plan
 * and allows the user to review its benefits and available actions.
 */
class ProductPlanActivity : AppBaseActivity() {

    /**
     * Set in onCreate before any other method touches the views, so every method below assumes
     * onCreate has run.
     */
    lateinit var binding: MainScreenBinding

    /**
     * Filled by the injection call in initViewModels, not at construction.
     */
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    /**
     * These three view models are assigned in initViewModels and read by every observe method, so
     * they must not be accessed earlier.
     */
    lateinit var plansListViewModel: PlansListViewModel
    lateinit var cancelPlanViewModel: CancelPlanViewModel
    lateinit var newProductsViewModel: NewProductsViewModel
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Guards the view_item event so it is sent at most once per activity instance; onCreate resets
     * it and observePlansResponse sets it after the first successful match.
     */
    private var planSelected = false
    /**
     * Position of the selected plan in the loaded plan list, zero-based; the analytics methods
     * send it plus one. loadPlanFromIntent resets it to 0 on every resume, and the observers
     * overwrite it once the plan is found in the list.
     */
    private var planIndex: Int = 1
    /**
     * Stays "undefined" unless the saved-card dialog is confirmed, so a purchase reached through
     * card registration is tracked with "undefined".
     */
    private var paymentType = "undefined"
    /**
     * Registered as a field initializer so the registration happens before the activity starts, as
     * the result API requires. The edit-profile, card registration and plan OK screens are all
     * launched through it, so one when block handles every result code they return.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            // For RESULT_OK, data may be null; the safe calls then compare null with 300 and true,
            // both false, and the activity finishes.
            Activity.RESULT_OK -> {
                // 300 is the same workflowMode value showBasicUserDialog puts into the
                // edit-profile bundle.
                if (result.data?.getIntExtra(
                        "workflowMode",
                        0
                    ) == 300
                ) {
                    // Basic user workflow (mode = 300)
                    startNewProductsFlow()
                } else if(result.data?.getBooleanExtra("EXTRA_HAS_REGISTERED_CARD_NAME", false) == true) {
                    // A card was registered, so the plan is contracted straight away without
                    // asking again.
                    confirmPlanSelection()
                } else {
                    finish()
                }
            }
            2 -> {
                finish()
            }
            5 -> {
                startNewProductsFlow()
            }
            // Result code 4 is passed on unchanged to whichever screen started this activity.
            4 -> {
                setResult(4)
                finish()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the main binding
        binding = MainScreenBinding.inflate(layoutInflater)

        // Set the activity's content to the inflated layout
        setContentView(binding.root)

        // Registering with this activity as lifecycle owner ties the callback to its lifecycle, so
        // no manual removal is needed.
        setupBackHandler()

        // Must run before the observe methods below, which read the lateinit view models and would
        // throw UninitializedPropertyAccessException otherwise.
        initViewModels()

        // Each observe method adds new observers, so each must be called once per activity
        // instance or every event would be handled twice.
        observePlan()
        observeCancelPlan()
        observeNewProducts()
        setupLinks()
        // Observers do not deliver until the activity is started, so resetting the flag after
        // registering them still comes before any view_item tracking.
        planSelected = false
    }

    /**
     * Back, the header link and the header back button all end here, returning to the discounts
     * section of MainActivity. CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the
     * task and drops the activities above it instead of stacking a new copy.
     */
    fun setupBackHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val intent = Intent(this@ProductPlanActivity, MainActivity::class.java).apply {
                    putExtra("EXTRA_FRAGMENT_NAME", "FRAGMENT_MY_DISCOUNTS")
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                startActivity(intent)
                finish()
            }
        })
    }

    /**
     * Runs on every return to the foreground, including after launched screens close, so the plan
     * is re-read from the intent and the list reloaded each time.
     */
    public override fun onResume() {
        super.onResume()
        loadPlanFromIntent()
        plansListViewModel.loadPlans()
        setupSystemBars(
            R.color.white, R.color.white,
            binding.leftPanel,
            binding.layoutSection1
        )
    }

    /**
     * The injection call fills viewModelFactory and accountManager, so it must precede the
     * ViewModelProvider lines. ViewModelProvider returns the same instance for this activity
     * across configuration changes, so view model state survives rotation.
     */
    private fun initViewModels() {
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        this.plansListViewModel =
            ViewModelProvider(this, viewModelFactory).get(PlansListViewModel::class.java)
        this.cancelPlanViewModel =
            ViewModelProvider(this, viewModelFactory).get(CancelPlanViewModel::class.java)
        this.newProductsViewModel =
            ViewModelProvider(this, viewModelFactory).get(NewProductsViewModel::class.java)
    }

    fun observeCancelPlan() {
        // On success the plan name is read from the selected plan before finish, since the event
        // needs it; a false value only shows the generic error and keeps the screen open.
        cancelPlanViewModel.getCancelSuccess().observe(this) { isOk ->
            if (isOk) {
                val planName = plansListViewModel.getSelectedPlan().value?.name
                trackCancelPlan(planName)
                finish()
            } else {
                cancelPlanViewModel.showErrorGeneral()
            }
        }
        // Any non-null error message opens the failure screen; the message text itself is not
        // shown.
        cancelPlanViewModel.getCancelError().observe(this) { errorMsg ->
            errorMsg?.let { openPlanKoScreen() }
        }
        cancelPlanViewModel.isLoading().observe(this) { isLoading ->
            MainActivity.showLoading(this, isLoading)

        }
    }


    fun observeNewProducts() {
        // The emitted value is ignored: any identification result leads to showBasicUserDialog,
        // which decides between the profile dialog and the payment-card check.
        newProductsViewModel.getIdentificationChecked().observe(this) {
            showBasicUserDialog()
        }
        // True opens the saved-card payment dialog, false opens card registration; the card is
        // never passed as expired from here.
        newProductsViewModel.getHasPaymentCard().observe(this) { isPayment ->
            isPayment?.let {
                showPaymentOrRegisterCard(isPayment, false)
            }
        }
        // The add_to_cart event is sent after the check starts and only when a plan is selected,
        // so a tap with no plan loaded still starts the flow but logs nothing.
        binding.actionButton.setOnClickListener {
            requestIdentificationOrComplete()
            // Step 1 analytics: Add to Cart (Adding plan to cart)
            plansListViewModel.getSelectedPlan().value?.let { plan ->
                trackAddToCart(plan, planIndex)
            }
        }
    }

    fun observePlanLists() {
        plansListViewModel.getSecondaryItems().observe(this) { items ->
            binding.cellSecondary.setItems(items)
        }
        // An empty list hides the view, but the title and items are still set, so the view is
        // ready if a later non-empty list shows it.
        plansListViewModel.getSnowflakeItems().observe(this) { items ->
            if (items.isEmpty()) {
                binding.snowflakeView.visibility = View.GONE
            } else {
                binding.snowflakeView.visibility = View.VISIBLE
            }
            val subtitle = getString(R.string.solo_para_ti)
            binding.snowflakeView.setTitle(subtitle)
            binding.snowflakeView.setItems(items)
        }
        plansListViewModel.getPrimaryItems().observe(this) { items ->
            binding.cellPrimary.setItems(items)
        }
    }

    /**
     * Registers the selected-plan observer and then the list and response observers, so calling it
     * once wires all plan data to the screen.
     */
    fun observePlan() {
        plansListViewModel.getSelectedPlan().observe(this) { plan ->
            if (plan != null) {
                // Load the plan image with fitCenter
                val options = RequestOptions().fitCenter()
                ImageLoader.load(
                    binding.imgItemPlansType,
                    plan.planImage,
                    requestOptions = options,
                    onLoaded = { }
                )

                binding.headerBinding.headerTitle.text = plan.name
                binding.subtitleText.text = plan.planTitleWithPromo
                binding.titleText.text = plan.description
                binding.headerBinding.headerDescription.visibility = View.GONE
                updateTag(plan)

                // initialize index based on list
                plansListViewModel.getPlansResponse().value?.planList?.let { allPlans ->
                    val idx = allPlans.indexOfFirst { it.planId == plan.planId }
                    if (idx >= 0) this.planIndex = idx
                }

                // A plan in use or in its last days cannot be contracted, so the footer with the
                // action button is hidden.
                if (plan.isInUse == true || plan.areLastDays == true) {
                    binding.footerLayout.visibility = View.GONE
                } else {
                    // The bubble appears only when the launching intent carries an active plan;
                    // its click opens a new instance of this screen with that JSON as
                    // EXTRA_PLAN_SERIALIZED, which that instance's loadPlanFromIntent reads.
                    intent?.getStringExtra("EXTRA_ACTIVE_PLAN_SERIALIZED")?.let { activeDiscountDetailJson ->
                        binding.bubbleView.bind(
                            variant = BubbleView.Variant.INFO,
                            title = null,
                            message = getString(R.string.azkarga_challenge_detail_bubble_rules_text),
                            actionText = getString(R.string.azkarga_challenge_detail_bubble_rules_cta),
                            onClick = {
                                val intent = Intent(this, ProductPlanActivity::class.java)
                                intent.putExtra("EXTRA_PLAN_SERIALIZED", activeDiscountDetailJson)
                                startActivity(intent)
                            },
                            onCloseClick = null
                        )
                        binding.bubbleView.visibility = View.VISIBLE
                        binding.footerLayout.visibility = View.GONE
                    }
                }
            } else {
                // With no plan selected the footer is shown again.
                binding.footerLayout.visibility = View.VISIBLE
            }
        }

        observePlanLists()
        observePlansResponse()
    }

    fun observePlansResponse() {
        // Each new list refreshes the selected plan from it, then, on the first list that contains
        // the selected plan, records its position and sends view_item once. A null planList gives
        // -1 through the elvis, so nothing is tracked.
        plansListViewModel.getPlansResponse().observe(this) { plansResponse ->
            plansResponse?.let {
                selectPlanFromResponse(it)
                if (!planSelected) {
                    plansListViewModel.getSelectedPlan().value?.let { currentPlan ->
                        val idx = it.planList?.indexOfFirst { p -> p.planId == currentPlan.planId } ?: -1
                        if (idx >= 0) {
                            planIndex = idx
                            trackViewItem(currentPlan, idx)
                            planSelected = true
                        }
                    }
                }
            }
        }
        // A purchase event is tracked with the position and payment type held at that moment, then
        // the OK screen opens through the shared launcher.
        plansListViewModel.getPurchaseSuccess().observe(this) { isPurchased ->
            if (isPurchased) {
                plansListViewModel.getSelectedPlan().value?.let { plan ->
                    trackPurchase(plan, planIndex, paymentType)
                }
                openPlanOkScreen()
            }
        }
        plansListViewModel.getPurchaseError().observe(this) { errorMsg ->
            errorMsg?.let { openPlanKoScreen() }
        }
    }

    fun setupLinks() {
        // Adding the underline flag with or keeps any paint flags already set on the link.
        binding.headerBinding.headerLink.paintFlags =
            binding.headerBinding.headerLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.headerBinding.headerLink.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.headerBinding.headerBackButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Only the first button cancels the plan; the result arrives through observeCancelPlan, which
     * finishes the activity on success.
     */
    fun showCancelDialog(planName: String) {
        val model = ModalDialogModel(
            title = getString(R.string.dialog_cancel_plan_title),
            description = getString(R.string.dialog_cancel_plan_description, planName),
            button1Text = getString(R.string.dialog_cancel_plan_button1),
            button2Text = getString(R.string.prinevio_button_text_cancel),
            onButton1Click = {
                // Confirm → call API and finish
                cancelPlanViewModel.cancelPlan()
            },
            onButton2Click = {
            },
            onCloseClick = {
            },
            buttonLayoutType = ModalDialogFragment.ButtonLayoutType.LINK
        )
        ModalDialogFragment(dialogModel = model).show(
            supportFragmentManager,
            "TAG_CANCEL_DIALOG"
        )
    }

    /**
     * Called with the payment-card check result: true asks to pay with the saved card, false opens
     * card registration whose result returns through resultLauncher.
     */
    fun showPaymentOrRegisterCard(isPayment: Boolean, isExpiredCard: Boolean) {
        if (isPayment) {
            // Payment dialog
            val model = ModalDialogModel(
                title = getString(R.string.myiberdrola_pay_with_saved_card_question),
                description = String.format(
                    getString(R.string.myiberdrola_subscription_fee_with_tax_text),
                    plansListViewModel.getSelectedPlan().value?.subscriptionFeeWithTax?.let {
                        // The fee is formatted only when present; with no plan or no fee, null is
                        // passed to String.format.
                        NumberFormatter.formatTwoDecimalsComma(
                            it
                        )
                    }
                ),
                button1Text = getString(R.string.prinevio_button_text_confirm),
                button2Text = getString(R.string.prinevio_button_text_cancel),
                onButton1Click = {
                    plansListViewModel.getSelectedPlan().value?.let { plan ->
                        paymentType = "tarjeta_guardada"
                        // paymentType is set before tracking so the later purchase event carries
                        // the same value.
                        trackPaymentInfo(plan, planIndex, paymentType)
                    }
                    confirmPlanSelection()
                },
                onButton2Click = {
                },
                onCloseClick = {
                },
                buttonLayoutType = ModalDialogFragment.ButtonLayoutType.VERTICAL
            )
            ModalDialogFragment(dialogModel = model).show(
                supportFragmentManager,
                "TAG_PAY_PLAN_DIALOG"
            )
        } else {
            // Register card
            val intent = Intent(
                applicationContext,
                RegisterCardNewProductsActivity::class.java
            )
            // Each value is read from the selected plan at launch time; the price is sent as text,
            // so a missing fee becomes the string "null".
            intent.putExtra("EXTRA_PLAN_ID_NAME", plansListViewModel.getSelectedPlan().value?.planId)
            intent.putExtra("EXTRA_PRICE_NAME", plansListViewModel.getSelectedPlan().value?.subscriptionFeeWithTax.toString())
            intent.putExtra("toContractPlanName", plansListViewModel.getSelectedPlan().value as Serializable?)
            intent.putExtra("isExpired", isExpiredCard)
            // An empty string is sent when no conditions URL exists, so the extra is always
            // present.
            plansListViewModel.getConditionsPdfUrl()?.let {
                intent.putExtra("urlConditionsPdf", it)
            } ?: run {
                intent.putExtra("urlConditionsPdf", "")
            }
            resultLauncher.launch(intent)
        }
    }

    /**
     * In use and not in last days gives the positive tag; last days gives the alert tag whatever
     * isInUse holds; anything else hides the panel. For example isInUse true with areLastDays null
     * falls to the last case, because null equals neither false nor true.
     */
    fun updateTag(plan: Plan) {
        val tagView = binding.tagState
        binding.rightPanel.visibility = View.VISIBLE
        if (plan.isInUse == true && plan.areLastDays == false) {
            tagView.setTagState(TagState.POSITIVE)
            tagView.setTagText(getString(R.string.en_uso))
        } else if (plan.areLastDays == true) {
            tagView.setTagState(TagState.ALERT)
            tagView.setTagText(getString(R.string.ultimos_dias))
        } else {
            binding.rightPanel.visibility = View.GONE
            tagView.setTagState(TagState.NEUTRAL)
            tagView.setTagText(getString(R.string.sin_promocion))
        }
    }

    /**
     * The conditions for the app language are chosen with no fallback: in Spanish an empty Spanish
     * URL opens nothing even if an English one exists, and the reverse.
     */
    fun openConditionsPdf(plan: Plan?) {
        plan?.let { currentPlan ->
            val conditionWithData = if (plansListViewModel.isSpanishLanguage()) {
                currentPlan.conditionEs?.takeIf { !it.urlConditions.isNullOrEmpty() }
            } else {
                currentPlan.conditionEn?.takeIf { !it.urlConditions.isNullOrEmpty() }
            }
            conditionWithData?.let {
                startActivity(Intent(applicationContext, VisorPdfActivity::class.java).apply {
                    putExtra("uriNamePdf", it.urlConditions)
                })
            }
        }
    }

    /**
     * Finds the fresh copy of the selected plan by planId in the new list and passes it back as
     * JSON to setPlanFromJson, the same entry point loadPlanFromIntent uses. If the plan is not in
     * the list, nothing changes.
     */
    fun selectPlanFromResponse(pListResponse: PlansListResponse) {
        val selectedPlan = pListResponse.planList?.firstOrNull {
            it.planId == plansListViewModel.getSelectedPlan().value?.planId
        }
        selectedPlan?.let {
            plansListViewModel.setPlanFromJson(Gson().toJson(it), this)
        }
    }

    /**
     * Starts the card check whose result reaches the getHasPaymentCard observer.
     */
    fun startNewProductsFlow() {
        newProductsViewModel.checkPaymentCard()
    }

    /**
     * Contracting needs a selected plan with an id; the list is reloaded in either case.
     */
    fun confirmPlanSelection() {
        plansListViewModel.getSelectedPlan().value?.planId?.let {
            plansListViewModel.contractPlan(it)
        }
        plansListViewModel.loadPlans()
    }

    fun openPlanOkScreen() {
        // The plan goes as JSON, matching the extra name this screen itself reads, and the screen
        // is launched through resultLauncher so its result codes reach the shared handler.
        val intent = Intent(this, ProductPlanOKActivity::class.java)
        intent.putExtra(
            "EXTRA_PLAN_SERIALIZED",
            Gson().toJson(plansListViewModel.getSelectedPlan().value)
        )
        resultLauncher.launch(intent)
    }

    fun openPlanKoScreen() {
        startActivity(Intent(this, ProductPlanKOActivity::class.java))
    }

    /**
     * Only a basic user gets the dialog; a null or non-basic account skips it and goes straight to
     * the payment-card check.
     */
    fun showBasicUserDialog() {
        val final = this.accountManager.newAccount?.value
        if (final != null && final.isBasicUser()) {
            val model = ModalDialogModel(
                title = getString(R.string.contractprocess_basicuserdialog_title),
                description = getString(R.string.contractprocess_basicuserdialog_message),
                button1Text = getString(R.string.prinevio_button_text_confirm),
                onButton1Click = {
                    trackCompleteProfile()
                    val intent =
                        Intent(applicationContext, EditProfileActivity::class.java).apply {
                            // The bundle asks the edit-profile screen for fiscal-data mode and
                            // workflowMode 300, which resultLauncher checks on its return.
                            val bundle = Bundle()
                            bundle.putBoolean("MODE_DATOS_FISCALES", true)
                            bundle.putInt("workflowMode", 300)
                            putExtras(bundle)
                        }

                    resultLauncher.launch(intent)
                },
                onCloseClick = {
                },
                buttonLayoutType = ModalDialogFragment.ButtonLayoutType.VERTICAL
            )

            ModalDialogFragment(dialogModel = model).show(
                supportFragmentManager,
                "TAG_COMPLETE_PROFILE_DIALOG"
            )
        } else {
            startNewProductsFlow()
        }
    }

    /**
     * A basic user with an identification number is checked first and reaches showBasicUserDialog
     * from the observer; a basic user without one reaches it directly; any other user passes
     * through it to the payment-card check.
     */
    private fun requestIdentificationOrComplete() {
        val account = accountManager.newAccount?.value
        val identification = account?.customerData?.identificationNumber
        if (account != null && identification != null && account.isBasicUser()) {
            newProductsViewModel.checkIdentification(identification)
        } else {
            showBasicUserDialog()
        }
    }

    /**
     * Runs on each resume, so the intent's plan, if any, is re-applied every time; planIndex
     * restarts at 0 until the list observers find the real position.
     */
    private fun loadPlanFromIntent() {
        intent?.getStringExtra("EXTRA_PLAN_SERIALIZED")?.let { json ->
            plansListViewModel.setPlanFromJson(json, this)
        }
        planIndex = 0
    }

    fun trackCompleteProfile() {
        val extras = Bundle().apply {
            putString("form_name", "contratacion_planes")
        }
        val dimensions = AnalyticsUtils.buildUserDimensions(
            accountManager.newAccount?.value?.customerData?.deltaCustomerId,
            accountManager.newAccount?.value?.myPrinevioCollective?.name
        )
        AnalyticsUtils.logEvent("complete_profile", extras, dimensions)
    }

    /**
     * A null or empty plan name is sent as "undefined".
     */
    fun trackCancelPlan(planName: String?) {
        val extras = Bundle().apply {
            putString("form_name", "contratacion_planes")
            putString("plan_name", planName.takeIf { !it.isNullOrEmpty() } ?: "undefined")

        }
        val dimensions = AnalyticsUtils.buildUserDimensions(
            accountManager.newAccount?.value?.customerData?.deltaCustomerId,
            accountManager.newAccount?.value?.myPrinevioCollective?.name
        )
        AnalyticsUtils.logEvent("cancel_plan", extras, dimensions)
    }

    fun trackViewItem(plan: Plan, index: Int) {
        val price = plan.subscriptionFeeWithTax ?: 0.0
        val amount = NumberFormatter.formatTwoDecimalsComma(price).replace(",", ".").toDouble()
        val itemBundle = Bundle().apply {
            putString("item_id", plan.planId?.toString() ?: "undefined")
            putString("item_name", plan.name ?: "undefined")
            putDouble("price", amount)
            putLong("quantity", 1L)
            putString("item_category", "planes_particulares")
            // Sent one-based: planIndex 0 is reported as 1.
            putInt("index", index + 1)
            putString("item_list_name", "mis_descuentos_planes")
        }

        val extras = Bundle().apply {
            putString("form_name", "contratacion_planes")
            putDouble("value", amount)
            putString("currency", "EUR")
            putParcelableArrayList("items", arrayListOf(itemBundle))
        }

        val dimensions = AnalyticsUtils.buildUserDimensions(
            accountManager.newAccount?.value?.customerData?.deltaCustomerId,
            accountManager.newAccount?.value?.myPrinevioCollective?.name
        )

        AnalyticsUtils.logEvent(
            "view_item",
            extras,
            dimensions
        )
    }

    fun trackAddToCart(plan: Plan, index: Int) {
        val price = plan.subscriptionFeeWithTax ?: 0.0
        val amount = NumberFormatter.formatTwoDecimalsComma(price).replace(",", ".").toDouble()
        val itemBundle = Bundle().apply {
            putString("item_id", plan.planId?.toString() ?: "undefined")
            putString("item_name", plan.name ?: "undefined")
            putDouble("price", amount)
            putLong("quantity", 1L)
            putString("item_category", "planes_particulares")
            putInt("index", index + 1)
            putString("item_list_name", "mis_descuentos_planes")
            putString("coupon", "undefined")

            // Calculate discount amount
            var discountAmount = 0.0
            val basePrice = plan.subscriptionFeeWithTax
            // Discount is the tax-inclusive fee times the percentage over 100; a fee of 20.0 with
            // 15 gives 20.0 * 0.15 = 3.0. Without a fee or percentage it stays 0.0.
            if (basePrice != null && plan.promotion?.percentageDiscount != null) {
                discountAmount = basePrice * (plan.promotion!!.percentageDiscount!! / 100.0)
            }
            putDouble("discount", discountAmount)
        }

        val extras = Bundle().apply {
            putString("form_name", "contratacion_planes")
            putDouble("value", amount)
            putString("currency", "EUR")
            putString("coupon", "undefined")
            putParcelableArrayList("items", arrayListOf(itemBundle))
        }

        val dimensions = AnalyticsUtils.buildUserDimensions(
            accountManager.newAccount?.value?.customerData?.deltaCustomerId,
            accountManager.newAccount?.value?.myPrinevioCollective?.name
        )

        AnalyticsUtils.logEvent(
            "add_to_cart",
            extras,
            dimensions
        )
    }

    /**
     * Same item data as trackAddToCart, plus the payment type in the event extras.
     */
    fun trackPaymentInfo(plan: Plan, index: Int, paymentTypeValue: String?) {
        // Step 2 analytics: Payment Info (User selected a payment option)
        val price = plan.subscriptionFeeWithTax ?: 0.0
        val amount = NumberFormatter.formatTwoDecimalsComma(price).replace(",", ".").toDouble()
        val itemBundle = Bundle().apply {
            putString("item_id", plan.planId?.toString() ?: "undefined")
            putString("item_name", plan.name ?: "undefined")
            putDouble("price", amount)
            putLong("quantity", 1L)
            putString("item_category", "planes_particulares")
            putInt("index", index + 1)
            putString("item_list_name", "mis_descuentos_planes")
            putString("coupon", "undefined")

            // Calculate discount amount
            var discountAmount = 0.0
            val basePrice = plan.subscriptionFeeWithTax
            if (basePrice != null && plan.promotion?.percentageDiscount != null) {
                discountAmount = basePrice * (plan.promotion!!.percentageDiscount!! / 100.0)
            }
            putDouble("discount", discountAmount)
        }

        val extras = Bundle().apply {
            putString("form_name", "contratacion_planes")
            putString("payment_type", paymentTypeValue)
            putDouble("value", amount)
            putString("currency", "EUR")
            putString("coupon", "undefined")
            putParcelableArrayList("items", arrayListOf(itemBundle))
        }

        val dimensions = AnalyticsUtils.buildUserDimensions(
            accountManager.newAccount?.value?.customerData?.deltaCustomerId,
            accountManager.newAccount?.value?.myPrinevioCollective?.name
        )

        AnalyticsUtils.logEvent(
            "add_payment_info",
            extras,
            dimensions
        )
    }

    /**
     * The transaction id joins the user id and current timestamp with an underscore. The total is
     * the tax-inclusive fee, and the tax is derived from it by calculateTaxAmount before both get
     * the same comma-to-dot parsing.
     */
    fun trackPurchase(plan: Plan, index: Int, paymentTypeValue: String?) {
        // Step 3 analytics: Purchase (Payment completed successfully)
        val transactionId = "${AzkargaApplication.getInstance().getUserId()}_${DateFormatter.getCurrentTimestamp()}"
        val price = plan.subscriptionFeeWithTax ?: 0.0
        val totalAmount = NumberFormatter.formatTwoDecimalsComma(price).replace(",", ".").toDouble()
        val taxAmountValue = NumberFormatter.formatTwoDecimalsComma(calculateTaxAmount(price)).replace(",", ".").toDouble()

        val itemBundle = Bundle().apply {
            putString("item_id", plan.planId?.toString() ?: "undefined")
            putString("item_name", plan.name ?: "undefined")
            putDouble("price", totalAmount)
            putDouble("tax", taxAmountValue)
            putLong("quantity", 1L)
            putString("item_category", "planes_particulares")
            putInt("index", index + 1)
            putString("item_list_name", "mis_descuentos_planes")
            putString("coupon", "undefined")

            // Calculate discount amount
            var discountAmount = 0.0
            val basePrice = plan.subscriptionFeeWithTax
            if (basePrice != null && plan.promotion?.percentageDiscount != null) {
                discountAmount = basePrice * (plan.promotion!!.percentageDiscount!! / 100.0)
            }
            putDouble("discount", discountAmount)
        }

        val extras = Bundle().apply {
            putString("form_name", "contratacion_planes")
            putString("transaction_id", transactionId)
            putString("payment_type", paymentTypeValue)
            putDouble("value", totalAmount)
            putString("currency", "EUR")
            putDouble("tax", taxAmountValue)
            // Unlike the earlier events, the purchase coupon is the plan's promotion name when
            // present.
            putString("coupon", plan.promotion?.promotionName ?: "undefined")
            putParcelableArrayList("items", arrayListOf(itemBundle))
        }

        val dimensions = AnalyticsUtils.buildUserDimensions(
            accountManager.newAccount?.value?.customerData?.deltaCustomerId,
            accountManager.newAccount?.value?.myPrinevioCollective?.name
        )

        AnalyticsUtils.logEvent(
            "purchase",
            extras,
            dimensions
        )
    }

    /**
     * Extracts the tax part from a tax-inclusive price: price minus price / (1 + rate). With 12.10
     * and the default rate, 12.10 / 1.21 = 10.00, so 2.10 is returned. Zero or negative prices
     * return 0.0.
     */
    fun calculateTaxAmount(priceWithTax: Double, taxRate: Double = 0.21): Double {
        if (priceWithTax <= 0.0) {
            return 0.0
        }
        return priceWithTax - priceWithTax / (1 + taxRate)
    }

    companion object
}
