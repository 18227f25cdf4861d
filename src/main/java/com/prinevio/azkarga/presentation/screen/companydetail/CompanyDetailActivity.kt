/*
 * Shows one corporate plan received through the launching intent's extras: its kWh usage, detail
 * cells, status tag and bubbles. It lets the user select the plan or accept its GDPR terms.
 * onCreate injects dependencies and inflates the binding, then builds three view models from the
 * injected factory. It copies the serialized profile and plan count from the extras into
 * CompanyDetailViewModel, then wires observers, renders, and opens the consent dialog if the terms
 * are still pending. Every render reads the profile through corporateProfilesWrapper, which
 * delegates to viewModel.profile, so initViewModels and loadExtras must run before any UI method.
 * FinishScreenActivity results return through resultLauncher and either close the screen or run
 * selection again.
 */
package com.prinevio.azkarga.presentation.screen.companydetail

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper
import com.prinevio.azkarga.presentation.screen.corporateprofile.CorporateProfileListFragment
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView
import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment
import javax.inject.Inject
import unnamed.AnalyticsUtils
import unnamed.AppBaseActivity
import unnamed.CompanyDetailBinding
import unnamed.CompanyDetailViewModel
import unnamed.GdprViewModel
import unnamed.ItemModel
import unnamed.InspirationalPhraseNavigator
import unnamed.InspirationalPhraseViewModel
import unnamed.ProgressBarState
import unnamed.ProgressPhase
import unnamed.NumberUtils
import unnamed.RightItemTextIconType
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.SpannableLinkBuilder
import unnamed.ScreenViewModelFactory

/*
 * Shows the details of a corporate plan and lets the user select it
 * or accept its terms and conditions.
 */
class CompanyDetailActivity : AppBaseActivity() {

  /**
   * Filled by appComponent.inject inside initBinding, which onCreate calls before initViewModels
   * reads it.
   */
  @Inject
  lateinit var viewModelFactory: ScreenViewModelFactory

  /**
   * Not injected: initViewModels assigns it, and both onResume and the phrases observer read it
   * afterwards.
   */
  lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel

  @Inject
  lateinit var accountManager: AccountManager

  @Inject
  lateinit var inspirationalPhraseManager: InspirationalPhraseNavigator

  /**
   * Assigned in initBinding; every update method writes into its views.
   */
  private lateinit var binding: CompanyDetailBinding
  /**
   * Holds the profile, the plan count and the selection result; it is created with this activity
   * as owner, so it outlives configuration changes.
   */
  private lateinit var viewModel: CompanyDetailViewModel
  private lateinit var gdprViewModel: GdprViewModel

  /**
   * Each read goes to the view model, so touching this before initViewModels throws because
   * viewModel is lateinit.
   */
  val corporateProfilesWrapper: CorporateProfilesWrapper
    get() = viewModel.profile

  /**
   * Assigned at the end of onCreate; the finish-screen methods launch through it only from
   * observers, which fire after that point.
   */
  private lateinit var resultLauncher: ActivityResultLauncher<Intent>

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Injection happens in here, so it must come before initViewModels uses viewModelFactory.
    initBinding()
    setupBackHandler()
    initViewModels()
    // Must precede observers and rendering, since every one of them reads the profile this stores.
    loadExtras()
    observeViewModels()
    setupPlanDetails()
    refreshUi()
    trackScreenView()
    setupListeners()
    // The androidx result API requires registration before the activity reaches STARTED, which is
    // why it sits in onCreate.
    registerResultLauncher()

    // Runs on every creation, including recreation after a configuration change, so the consent
    // dialog can appear again while terms stay pending.
    checkGdprAccepted()
  }

  public override fun onResume() {
    super.onResume()

    inspirationalPhraseManager.checkAccountFlags(
      inspirationalPhraseViewModel,
      inspirationalPhraseViewModel.getUserIdOrDefault()
    )
    inspirationalPhraseManager.finishIfNoPhrases(this)

    setupStatusBarColor()

    // Redraws so that changes made while paused, such as an account refresh, reach the widgets.
    refreshUi()
  }

  // Status Bar color
  private fun setupStatusBarColor() {
    setStatusBarColor(R.color.status_bar_default, binding.ratingHeader.root, binding.planHeader.contentLayout)
  }

  private fun trackScreenView() {
    AnalyticsUtils.trackEvent(
      this,
      "screen_view",
      Bundle().apply {
        // The same "plans_list/plan_details/" prefix plus the formatted plan name is used by the
        // click events below.
        putString("screen_name", "plans_list/plan_details/${AnalyticsUtils.formatName(corporateProfilesWrapper.planName)}")
        // Reports consent as "yes" or "no" from acceptedGdpr.
        putString("condiciones_aceptadas", if (corporateProfilesWrapper.acceptedGdpr) "yes" else "no")
      }
    )
  }

  fun initViewModels() {
    // All three share this activity as ViewModelStoreOwner and the same factory.
    inspirationalPhraseViewModel = ViewModelProvider(this, viewModelFactory)[InspirationalPhraseViewModel::class.java]
    viewModel = ViewModelProvider(this, viewModelFactory)[CompanyDetailViewModel::class.java]
    gdprViewModel = ViewModelProvider(this, viewModelFactory)[GdprViewModel::class.java]
  }

  /**
   * Equal counts already count as reached. For example, 100 used against a 100 limit gives true.
   * Callers check hasKwhAvailable first so the limit is present.
   */
  fun isKwhLimitReached(): Boolean {
    val profile = corporateProfilesWrapper
    val limit = profile.kwhAvailable
    val used = profile.usedKwh
    return used >= limit
  }

  /**
   * A null limit sends the text and progress methods down their unlimited branches.
   */
  fun hasKwhAvailable(): Boolean {
    return corporateProfilesWrapper.kwhAvailable != null
  }

  /**
   * The value is tri-state. True flags the list fragment for reload, refreshes the account and
   * redraws. False opens the consent dialog. Null leaves everything untouched.
   */
  fun onCanChangePlanResult(isCanChangePlan: Boolean?) {
    when (isCanChangePlan) {
      true -> {
        CorporateProfileListFragment.setReloadPending(true)
        accountManager.refreshAccount()
        refreshUi()
      }
      false -> showGdprDialog(corporateProfilesWrapper)
      null -> { /* Do nothing — do NOT mark reload */ }
    }
  }

  fun selectPlan() {
    // The outcome arrives later through the canChangePlan observer, not from this call.
    viewModel.selectProfile(corporateProfilesWrapper.opeProfileId)
    trackSelectClick()
  }

  // ========== AUXILIARY METHODS ==========

  fun showFinishScreenSuccess(isGdprAccepted: Boolean) {
    if (isGdprAccepted) {
      val intent = FinishScreenActivity.createIntent(
        this@CompanyDetailActivity,
        title = getString(R.string.company_gdpr_accepted_title),
        message = getString(R.string.something_went_wrong),
        buttonText = getString(R.string.accept),
        isError = false
      )

      // The result code this screen returns is handled in registerResultLauncher.
      resultLauncher.launch(intent)
    }
  }

  fun showFinishScreenError() {
    val intent = FinishScreenActivity.createIntent(
      this@CompanyDetailActivity,
      title = getString(R.string.company_gdpr_error_title),
      message = getString(R.string.company_gdpr_error_message),
      buttonText = getString(R.string.accept),
      isError = true
    )
    resultLauncher.launch(intent)
  }

  fun openMainScreen() {
    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the activities above
    // it, instead of stacking a new instance.
    val intent = Intent(this, MainActivity::class.java)
      .putExtra("EXTRA_OPEN_DRAWER", true)
      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    startActivity(intent)
  }

  fun trackTermsClick() {
    AnalyticsUtils.trackEvent(
      this,
      "clic_link",
      Bundle().apply {
        putString("screen_name", "plans_list/plan_details/${AnalyticsUtils.formatName(corporateProfilesWrapper.planName)}")
        putString("link_copy", "see_conditions")
      }
    )
  }

  fun trackSelectClick() {
    AnalyticsUtils.trackEvent(
      this,
      "clic_boton_primario",
      Bundle().apply {
        putString("screen_name", "plans_list/plan_details/${AnalyticsUtils.formatName(corporateProfilesWrapper.planName)}")
        putString("boton_copy", "select")
      }
    )
  }

  fun initBinding() {
    AzkargaApplication.getInstance().appComponent.inject(this)
    binding = CompanyDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  fun updateInUseBubble() {
    val profile = corporateProfilesWrapper

    // Only show "in use" bubble if KWH limit is reached
    val limitReached = hasKwhAvailable() && profile.inUse && isKwhLimitReached()

    // hasKwhAvailable is checked first so isKwhLimitReached never compares against a missing
    // limit. The bubble also needs the plan to be in use.
    if (limitReached) {
      // With more than one plan, the text gains a second link back to the plan list.
      val hasMultipleProfiles = getPlanCount() > 1

      binding.inUseBubble.bind(
        variant = BubbleView.Variant.NEGATIVE,
        title = null,
        message = null,
        spannableMessage = buildTermsText(hasMultipleProfiles),
        actionText = null,
        onClick = null
      )

      binding.inUseBubble.visibility = View.VISIBLE
    } else {
      binding.inUseBubble.visibility = View.GONE
    }
  }

  fun updateGdprBubble() {
    val profile = corporateProfilesWrapper

    // The bubble stays visible until consent is recorded; its action reads the profile again at
    // click time.
    if (!profile.acceptedGdpr) {
      binding.gdprBubble.bind(
        variant = BubbleView.Variant.ALERT,
        title = null,
        message = getString(R.string.company_gdpr_bubble_message, profile.planName),
        actionText = getString(R.string.company_gdpr_bubble_action),
        onClick = { showGdprDialog(corporateProfilesWrapper) }
      )
      binding.gdprBubble.visibility = View.VISIBLE
    } else {
      binding.gdprBubble.visibility = View.GONE
    }
  }

  fun updateSelectButton() {
    // The rating label is always hidden on this screen; the header only carries the select button.
    with(binding.ratingHeader) {
      ratingLabel.visibility = View.GONE
      selectButton.text = getString(R.string.company_select_plan)

      // Enable button only if:
      // 1. Plan is NOT currently in use (!profile.inUse)
      // 2. There is more than one plan
      // 3. GDPR accepted
      val canSelectPlan = !corporateProfilesWrapper.inUse &&
        getPlanCount() > 1 &&
        corporateProfilesWrapper.acceptedGdpr

      // For example, a plan in use, or a count of 0 or 1, leaves the button disabled even when
      // terms are accepted.
      selectButton.isEnabled = canSelectPlan
    }
  }

  fun setupListeners() {
    binding.ratingHeader.selectButton.setOnClickListener {
      selectPlan()
    }

    // The click opens urlTerms with ACTION_VIEW and then records the link event.
    binding.cellTerms.setActionListener {
      val urlTerms = corporateProfilesWrapper.urlTerms
      val uri = Uri.parse(urlTerms)
      val intent = Intent(Intent.ACTION_VIEW, uri)
      startActivity(intent)
      trackTermsClick()
    }
  }

  fun updateProgressBar() {
    val profile = corporateProfilesWrapper
    // Rounded once here; the footer value and its percentage both use this rounded figure.
    val usedKwh = NumberUtils.roundToInt(profile.usedKwh.toDouble())

    if (hasKwhAvailable()) {
      showKwhProgress(usedKwh, profile)
    } else {
      showNonKwhProgress(profile)
    }
  }

  /**
   * The footer percentage is used times 100 divided by the limit. For example, 45 used of 180
   * gives 25.0.
   */
  fun showKwhProgress(usedKwh: Int, profile: CorporateProfilesWrapper) {
    // Footer model with period information
    val usageModel = ItemModel(
      value = usedKwh.toString(),
      valueSuffix = "kWh",
      subtitle = profile.kwhAvailable.toString(),
      subtitleSuffix = "kWh",
      subtitleDescription = getString(R.string.company_kwh_available_label),
      valueDescription = getString(R.string.company_kwh_used_label),
      title = getPeriodText(),
      progress = (usedKwh.toFloat() * 100) / profile.kwhAvailable!!.toFloat()
    )

    val progress = binding.progressBar
    // With terms pending, the bar shows an error state and the plan limit, and no footer is bound.
    if (!profile.acceptedGdpr) {
      progress.setStateError()
      progress.setTitle(getString(R.string.company_gdpr_pending_title, profile.planName))
      progress.setCurrentDescription(getString(R.string.company_gdpr_pending_kwh, profile.kwhAvailable.toString()))
    } else {
      // Uses the unrounded usedKwh, so 180 minus 45.4 gives 134.6. The result turns negative once
      // usage passes the limit.
      val remainingKwh = calculateRemainingKwh(profile)
      progress.setStateLoading()
      progress.setTitle(getString(R.string.company_kwh_title))
      progress.setCurrentDescription(getString(R.string.company_kwh_remaining_description))
      progress.setCurrentValue(remainingKwh)
      progress.setCurrentValueLabel("kWh")

      // Both branches bind phase Done and differ only in indicator. At or over the limit, an
      // in-use plan shows Critical; below it, Warning; a plan not in use shows Default either way.
      if (usedKwh >= profile.kwhAvailable) {
        val indicatorState = when {
          profile.inUse -> ProgressBarState.Critical
          else -> ProgressBarState.Default
        }
        progress.bindFooter(usageModel, ProgressPhase.Done, indicatorState)
      } else {
        val indicatorState = when {
          profile.inUse -> ProgressBarState.Warning
          else -> ProgressBarState.Default
        }
        progress.bindFooter(usageModel, ProgressPhase.Done, indicatorState)
      }
    }
  }

  /**
   * On an unlimited plan, the consumed kWh is the main value and the period text is the
   * description, with no footer.
   */
  fun showNonKwhProgress(profile: CorporateProfilesWrapper) {
    if (!profile.acceptedGdpr) {
      binding.progressBar.run {
        setStateError()
        setTitle(getString(R.string.company_gdpr_pending_title_unlimited))
        setCurrentDescription(getString(R.string.company_gdpr_pending_description))
      }
    } else {
      binding.progressBar.run {
        setStateLoading()
        setTitle(getString(R.string.company_kwh_title))
        setCurrentValue(profile.usedKwh.toFloat())
        setCurrentValueLabel("kWh")
        setCurrentDescription(getPeriodText())
      }
    }
  }

  /**
   * Reached only through the hasKwhAvailable branch, where the limit is non-null.
   */
  private fun calculateRemainingKwh(profile: CorporateProfilesWrapper): Float {
    return (profile.kwhAvailable!!.toDouble() - profile.usedKwh.toDouble()).toFloat()
  }

  fun updateAvailableText() {
    val message = if (hasKwhAvailable()) {
      getString(R.string.company_available_text, (corporateProfilesWrapper.kwhAvailable ?: 0).toString(), "kWh")
    } else {
      getString(R.string.company_available_unlimited)
    }
    binding.availableText.text = message
    binding.availableText.isVisible = true
  }

  fun setupPlanDetails() {
    binding.planHeader.run {
      // Routes through the dispatcher, so the callback from setupBackHandler resets flags and
      // finishes.
      contentLayout.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
      actionText.text = "${getString(R.string.company_header_prefix)} ${corporateProfilesWrapper.planName}"
      subtitleText.visibility = View.GONE
      // Only the paint flag is added with OR, so the title keeps its existing paint flags.
      titleText.paintFlags = titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
  }

  /**
   * Missing company, registration or end dates show as empty strings. The terms cell gets its
   * click action in setupListeners.
   */
  fun bindCellDetails() {
    // Cell 1
    binding.cellCompany.run {
      setTitle(getString(R.string.company_cell_company))
      setRightItemTextBodyLType(corporateProfilesWrapper.companyName ?: "")
      setLoading()
    }

    // Cell 2
    binding.cellRegistration.run {
      setTitle(getString(R.string.company_cell_registration))
      setRightItemTextBodyLType(corporateProfilesWrapper.registrationDate ?: "")
      setLoading()
    }

    // Cell 3
    binding.cellPeriod.run {
      setTitle(getString(R.string.company_cell_period))
      setRightItemTextBodyLType(corporateProfilesWrapper.periodEndDate ?: "")
      setLoading()
    }

    // Cell 4
    binding.cellTerms.run {
      setTitle(getString(R.string.company_cell_terms))
      setIcon(R.drawable.ic_company_terms)
      setRightItemTextIconType(RightItemTextIconType(iconResId = R.drawable.about_me_ic_chevron))
    }
  }

  /**
   * The callback is enabled from the start and replaces default back handling. It is tied to this
   * activity's lifecycle, so it is removed on destroy.
   */
  fun setupBackHandler() {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        inspirationalPhraseManager.resetFlags()
        finish()
      }
    })
  }

  /**
   * Registers proper callback after returning to this Activity
   */
  fun registerResultLauncher() {
    // Codes 101 and 102 close the screen only when more than one plan exists. RESULT_OK and 100
    // re-run selection for the current profile. Any other code, including cancel, is ignored.
    resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      when (result.resultCode) {
        101,
        102 -> {
          if (getPlanCount() > 1) {
            finish()
          }
        }

        Activity.RESULT_OK, 100 -> {
          viewModel.selectProfile(corporateProfilesWrapper.opeProfileId)
        }

        else -> {
        }
      }
    }
  }

  /**
   * Each call rebuilds every widget from the current profile, so repeated calls from onCreate,
   * onResume and the plan-change result give the same view.
   */
  fun refreshUi() {
    updateTag()
    updateAvailableText()
    updateInUseBubble()
    updateProgressBar()
    bindCellDetails()
    updateGdprBubble()
    updateSelectButton()
  }

  /**
   * Parts are joined with single spaces. Each link is named by text that also appears in fullText.
   * The first link opens the main screen, and the second goes back through the dispatcher, which
   * finishes this screen.
   */
  fun buildTermsText(showExpandText: Boolean): SpannableString {
    val baseText = getString(R.string.company_limit_text_start)
    val linkText1 = getString(R.string.company_limit_link_personal)
    val middleText = getString(R.string.company_limit_text_middle)
    val linkText2 = getString(R.string.company_limit_link_other_plan)
    val endText = getString(R.string.company_limit_text_end)

    val fullText = if (showExpandText) {
      "$baseText $linkText1 $middleText $linkText2 $endText"
    } else {
      "$baseText $linkText1 $endText"
    }

    val spannableLink = if (showExpandText) {
      SpannableLinkBuilder
        .create(this@CompanyDetailActivity, fullText, R.color.company_limit_link)
        .addLink(
          SpannableLinkBuilder.Link(
            text = linkText1,
            listener = { openMainScreen() }
          )
        )
        .addLink(
          SpannableLinkBuilder.Link(
            text = linkText2,
            listener = { onBackPressedDispatcher.onBackPressed() }
          )
        )
        .build()
    } else {
      SpannableLinkBuilder
        .create(this@CompanyDetailActivity, fullText, R.color.company_limit_link)
        .addLink(
          SpannableLinkBuilder.Link(
            text = linkText1,
            listener = { openMainScreen() }
          )
        )
        .build()
    }

    return spannableLink
  }

  fun updateTag() {
    val tagView = binding.tagView
    val detailPlan = corporateProfilesWrapper

    // Pending terms take precedence. A plan that is in use but not accepted shows the not-accepted
    // tag in reset state, not the error state.
    when {
      !detailPlan.acceptedGdpr -> {
        tagView.setTagText(getString(R.string.company_tag_not_accepted))
        tagView.resetState()
      }

      detailPlan.inUse -> {
        tagView.setTagText(getString(R.string.company_tag_in_use))
        tagView.setErrorState()
      }

      else -> {
        tagView.setTagText(getString(R.string.charging_spot_status_available))
        tagView.showIcon()
      }
    }
  }

  /**
   * Accepting calls acceptGdpr, and its outcome comes back through the gdprResponse and
   * isGdprAccepted observers. Cancel and close do nothing, so the alert bubble remains available
   * to reopen the dialog.
   */
  fun showGdprDialog(plan: CorporateProfilesWrapper) {
    // Create clickable spannable for text in the dialog
    val fullText = getString(R.string.company_gdpr_terms_text)
    val linkText = getString(R.string.company_gdpr_terms_link)

    val spannableLink = SpannableLinkBuilder
      .create(this@CompanyDetailActivity, fullText, R.color.link_text_green)
      .addLink(
        SpannableLinkBuilder.Link(
          text = linkText,
          listener = { openTermsUrl(plan) }
        )
      )
      .build()

    // Set up custom view with checkbox
    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_gdpr_conditions, null, false)
    // The layout is inflated with no parent and passed to the dialog as its custom view.
    val checkboxGdpr = dialogView.findViewById<CustomCheckboxView>(R.id.checkboxCondition)
    val termsTextView = dialogView.findViewById<TextView>(R.id.txtTermsCondition)
    termsTextView.run {
      // Set the SpannableString with clickable link
      setText(spannableLink, TextView.BufferType.SPANNABLE)
      movementMethod = LinkMovementMethod.getInstance()
    }

    // Set up ModalDialogFragment with DialogModel
    val dialogModel = ModalDialogModel(
      title = getString(R.string.company_gdpr_dialog_title),
      description = getString(R.string.company_gdpr_dialog_description, plan.planName),
      button1Text = getString(R.string.company_gdpr_accept),
      button2Text = getString(R.string.company_gdpr_cancel),
      onButton1Click = {
        gdprViewModel.acceptGdpr(plan.opeProfileId)
      },
      onButton2Click = { },
      onCloseClick = { },
      imageResId = null,
      buttonLayoutType = ModalDialogFragment.ButtonLayoutType.HORIZONTAL_SMALL,
      customView = dialogView,
      // The accept button starts disabled and is enabled only when the checkbox is checked
      isPrimaryButtonEnabled = false
    )

    val dialog = ModalDialogFragment(dialogModel)
    dialog.show(supportFragmentManager, "GDPR_DIALOG")

    // The listener closes over the dialog instance, so each checkbox change toggles that dialog's
    // buttons; unchecking disables accept again.
    checkboxGdpr.setOnCheckedChangeListener { _, isChecked ->
      dialog.setButtonsEnabled(isChecked)
    }
  }

  /**
   * Comes from the NUMBER_OF_PLANS extra. Bundle.getInt returns 0 when the key is absent, which
   * disables selection.
   */
  private fun getPlanCount(): Int {
    return viewModel.planCount
  }

  fun getPeriodText(): String {
    val startDateText = corporateProfilesWrapper.periodStartDate
    val endDateText = corporateProfilesWrapper.periodEndDate

    return getString(R.string.company_period, startDateText, endDateText)
  }

  /**
   * Opens the dialog only for pending terms; accepted plans show no prompt on entry.
   */
  fun checkGdprAccepted() {
    val profile = corporateProfilesWrapper
    if (!profile.acceptedGdpr) {
      showGdprDialog(profile)
    }
  }

  /**
   * Loading is hidden even when the message is null; only a non-null message is shown in the
   * llSnackBar layout.
   */
  fun showSnackBar(snackBarMsg: SnackBarMessage?) {
    viewModel.hideLoading()
    snackBarMsg?.let {
      val layout: LinearLayout = binding.llSnackBar
      SnackbarHelper.showSnackbarInLayout(this, it, layout)
    }
  }

  fun openTermsUrl(profile: CorporateProfilesWrapper) {
    profile.urlTerms.run {
      val uri = Uri.parse(profile.urlTerms)
      val intent = Intent(Intent.ACTION_VIEW, uri)
      startActivity(intent)
    }
  }

  // ========== OBSERVERS ==========

  fun observeViewModels() {
    // Each emitted phrase list is handed to the navigator with this activity and the account
    // manager.
    inspirationalPhraseViewModel.getPhrases().observe(this) { phrases ->
      this.inspirationalPhraseManager.openPhrasesFor(
        phrases,
        this,
        inspirationalPhraseViewModel,
        accountManager
      )
    }

    viewModel.canChangePlan.observe(this) { canChangePlan ->
      onCanChangePlanResult(canChangePlan)
    }

    viewModel.snackBarMessage.observe(this) { snackBarMsg ->
      showSnackBar(snackBarMsg)
    }

    viewModel.profile

    // A non-null response shows the error finish screen. It also writes
    // MainActivity.isGdprAccepted into the profile object returned by the getter, via apply,
    // before storing it back.
    gdprViewModel.gdprResponse.observe(this) {
      it?.let {
        showFinishScreenError()
        viewModel.setProfile(
          corporateProfilesWrapper.apply {
            acceptedGdpr = MainActivity.isGdprAccepted
          }
        )
      }
    }

    // Null values are skipped; only a true value launches the success screen.
    gdprViewModel.isGdprAccepted.observe(this) { isGdprAccepted ->
      isGdprAccepted?.let {
        showFinishScreenSuccess(isGdprAccepted)
      }
    }
  }

  private fun loadExtras() {
    // Without extras, neither the profile nor the plan count is set.
    intent.extras?.let { bundle ->
      val corporateProfilesWrapper =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          bundle.getSerializable(
            "CORPORATE_PROFILES_WRAPPER",
            CorporateProfilesWrapper::class.java
          )
        } else {
          @Suppress("DEPRECATION")
          bundle.getSerializable("CORPORATE_PROFILES_WRAPPER") as CorporateProfilesWrapper
        }
      viewModel.setProfile(corporateProfilesWrapper)

      val profileCount = bundle.getInt("NUMBER_OF_PLANS")
      viewModel.setPlanCount(profileCount)
    }
  }

  companion object
}
