/*
 * Runs a multi-step route-planning flow in which each step is a fragment swapped into one
 * container, under a header step indicator and above a shared bottom bar. RoutePlannerViewModel
 * owns the step number: the buttons ask it to advance or go back, and this activity observes
 * currentStep, compares it with its own copy and slides the matching fragment in forward or
 * backward, or finishes. Other observed streams drive the primary button, content visibility,
 * pending changes, loading and snackbars. A delivered route detail opens
 * RoutePlannerDetailsActivity and closes this screen. Each resume re-checks location services and
 * permission.
 */
package com.prinevio.azkarga.presentation.screen.routeplanner

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.AnalyticsUtils
import unnamed.AppBaseActivity
import unnamed.BaseBindingImpl
import unnamed.DialogLifecycleListener
import unnamed.FeatureFlags
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import unnamed.LocationProvider
import unnamed.LocationPermissionUtils
import unnamed.RoutePlannerViewModel
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.StepIndicator
import unnamed.ScreenViewModelFactory

class RoutePlannerActivity : AppBaseActivity() {

    companion object {
        private val TAG = RoutePlannerActivity::class.java.simpleName
    }

    private lateinit var binding: BaseBindingImpl
    /**
     * Set to 4 in initState and passed to the StepIndicator, so it must be assigned before
     * initStepper runs.
     */
    var totalSteps = 0
    /**
     * The activity's copy of the step, compared against the view model's value so that only real
     * changes trigger navigation.
     */
    private var currentStep = 0
    /**
     * True whenever the launch intent carries any extras bundle, even one without the step or
     * route keys.
     */
    var hasRouteExtra: Boolean = false
    var hasChanges: Boolean = false
    var dialogView: AppDialogCustomView? = null
    var routeDetail: RouteDetailFinalWrapper? = null

    private lateinit var viewModel: RoutePlannerViewModel
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseBindingImpl.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must happen before observeViewModel, which reads viewModelFactory.
        AzkargaApplication.getInstance().diComponent.inject(this)

        // Order matters: observeViewModel creates viewModel, which initState and readIntentExtras
        // use, and initViews builds the stepper that navigateForward dereferences with !!.
        observeViewModel()
        initState()
        initViews()
        // Shown directly because the currentStep observer ignores a value equal to the local copy,
        // so the initial setCurrentStep does not display step 1.
        navigateForward(currentStep)
        setPrimaryButtonEnabled(true)

        currentLocationManager = LocationProvider.instance
    }

    override fun onResume() {
        super.onResume()

        setupRootLayout()

        FeatureFlags.instance.isRoutePlannerActive = true
        FeatureFlags.instance.isNavigationActive = false

        // Runs on every resume, so returning from the system settings screens re-evaluates
        // location and permission.
        checkLocationAndPermission()
    }

    private fun initViews() {
        showDefaultHeader()
        initStepper()
        setupListeners()
        FeatureFlags.instance.isRoutePlannerActive = true
    }

    private fun setupListeners() {
        binding.headerLayout.closeText.setOnClickListener { showExitDialog() }
        binding.bottomLayout.linkCopy.setOnClickListener {
            val buttonText = binding.bottomLayout.linkCopy.text.toString()
            trackLinkCopied(AnalyticsUtils.normalizeTextForRegister(buttonText))
            viewModel.goBack()
        }
        binding.bottomLayout.primaryButton.setOnClickListener {
            // Disabled before advancing, so a second tap cannot fire until the inputsValid
            // observer enables the button again.
            setPrimaryButtonEnabled(false)
            val buttonText = binding.bottomLayout.primaryButton.text.toString()
            trackButtonClick(AnalyticsUtils.normalizeTextForRegister(buttonText))
            viewModel.advanceStep(this)
        }

        // Debug shortcut: a long press on the title advances to the next step
        binding.headerLayout.headerTitle.setOnLongClickListener {
            if (AzkargaApplication.getInstance().isDebugBuild()) {
                viewModel.advanceStep(this)
            }
            // Returning false leaves the long press unconsumed.
            false
        }
    }

    private fun setupRootLayout() {
        applyBarStyle(
            R.color.route_planner_bar,
            binding.bottomLayout.root,
            binding.root
        )
    }

    private var stepper: StepIndicator? = null

    private fun initStepper() {
        stepper = StepIndicator(
            this,
            binding.headerLayout.stepContainer.root,
            totalSteps,
            false,
            true
        )
    }

    fun showDefaultHeader() {
        binding.headerLayout.headerTitle.text = getText(R.string.route_planner_title)
        binding.headerLayout.headerTitle.visibility = View.VISIBLE
        binding.headerLayout.closeText.visibility = View.VISIBLE
        binding.headerLayout.stepTitle.visibility = View.GONE
    }

    private lateinit var currentLocationManager: LocationProvider

    private fun initState() {
        totalSteps = 4
        currentStep = 1
        hasChanges = false
        readIntentExtras()
        viewModel.setCurrentStep(currentStep)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(RoutePlannerViewModel::class.java)

        // For example, with local step 3 an emitted 2 slides back to step 2, while an emitted 3
        // does nothing.
        viewModel.currentStep.observe(this) { step ->
            if (step != currentStep) goToStep(step)
        }
        viewModel.inputsValid.observe(this) { setPrimaryButtonEnabled(it) }
        viewModel.errorShown.observe(this) { setContentVisible(it) }
        // Null loading states are skipped, so hasChanges keeps its last value.
        viewModel.loadingState.observe(this) { it?.let { setChangesPending(it) } }
        // Each search trigger moves the flow forward by one step through the view model.
        viewModel.getSearchTriggered().observe(this) { viewModel.incrementStep() }
        viewModel.routeDetailLiveData.observe(this) { wrapper ->
            routeDetail = wrapper
            // Opening the details finishes this activity with RESULT_OK, unless dialogView exists
            // and is currently visible.
            if (dialogView == null || !dialogView!!.isVisible)
                openDetails()
        }
        viewModel.isLoading.observe(this) { isLoading ->
            MainActivity.showLoading(this, isLoading)
        }
        viewModel.snackBarMessage.observe(this) { message ->
            SnackbarHelper.showSnackbar(message, binding.viewSnack)
        }
    }

    fun setBinding(binding: BaseBindingImpl) {
        this.binding = binding
    }

    fun setChangesPending(pending: Boolean) {
        // Given a non-null Boolean, this stores pending unchanged.
        hasChanges = (true == pending)
    }

    private fun setPrimaryButtonEnabled(enabled: Boolean) {
        binding.bottomLayout.primaryButton.isEnabled = enabled
    }

    fun showExitDialog() {
        // The onDialogShown branch marks the route cancelled and finishes with RESULT_OK, while
        // the onDialogDismissed branch reopens the details when a route detail has already
        // arrived.
        val callback = object : DialogLifecycleListener {
            override fun onDialogShown(dialog: Dialog) {
                dialog.dismiss()
                viewModel.setRouteCancelled(true)
                finishWithResult(false)
            }

            override fun onDialogDismissed(dialog: Dialog) {
                dialog.dismiss()
                routeDetail?.let { openDetails() }
            }
        }

        // With no pending changes, the screen closes with RESULT_OK without asking.
        if (hasChanges) {
            AppDialogCustomView.showDialogWithCallback(
                this,
                false,
                null,
                getString(R.string.route_planner_exit_message),
                null,
                getString(R.string.accept),
                getString(R.string.cancel),
                callback,
                false
            )
        } else {
            finishWithResult(false)
        }
    }

    fun showLocationDialog() {
        val dialogModel = ModalDialogModel(
            null,
            getString(R.string.location_disabled_title),
            getString(R.string.location_disabled_message),
            getString(R.string.cancel),
            {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Checking resolveActivity avoids an ActivityNotFoundException on devices with no
                // location settings screen.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            },
            {},
            null,
            null,
            ModalDialogFragment.ButtonLayoutType.LINK
        )

        val modalDialogFragment = ModalDialogFragment(dialogModel)
        modalDialogFragment.show(supportFragmentManager, TAG)
    }

    fun showPermissionSnackBar() {
        val snackBarMessage = SnackBarMessage(
            message = getString(R.string.location_permission_message),
            tipo = SnackBarMessage.SnackbarType.INFO,
            actionText = getString(R.string.location_permission_action),
            positiveClick = {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {

                // Neither rationale flag is set, so a runtime request may not show a prompt; the
                // app details settings screen is opened instead.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                }

                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            } else {
                // Otherwise the permission is requested at runtime with request code 200.
                LocationPermissionUtils.requestLocationPermission(this@RoutePlannerActivity, 200)
            }
        })

        SnackbarHelper.showSnackbar(snackBarMessage, binding.viewSnack)
    }

    fun checkLocationAndPermission() {
        // Location services are checked before permission, so at most one of the dialog or the
        // snackbar appears per resume.
        if (!currentLocationManager.isLocationEnabled()) {
            showLocationDialog()
        } else if (!LocationPermissionUtils.hasLocationPermission(this)) {
            showPermissionSnackBar()
        } else {
            // With both conditions met, any permission snackbar left from an earlier resume is
            // cleared.
            SnackbarHelper.removeSnackbar(binding.viewSnack)
        }
    }

    private fun navigateForward(step: Int) {
        updateStepIndicator(step)
        // createStepFragment updates the header and button text even before the transaction. For a
        // step above 3 it returns null, so the indicator moves but the old fragment stays.
        createStepFragment(step)?.let { fragment ->
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                .replace(R.id.fragmentContainer, fragment)
                .commit()
        }
    }

    private fun navigateBackward(step: Int) {
        updateStepIndicator(step)
        createStepFragment(step)?.let { fragment ->
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                .replace(R.id.fragmentContainer, fragment)
                .commit()
        }
    }

    private fun updateStepIndicator(step: Int) {
        // Throws if called before initStepper, which is why onCreate builds the stepper before the
        // first navigation.
        stepper!!.setStep(step)
        updateCopyButtonVisibility(step)
        updateStepText(step)
    }

    private fun updateStepText(step: Int) {
        binding.headerLayout.stepTitle.text =
            getString(R.string.route_planner_step_count, step.toString(), totalSteps.toString())
    }

    private fun goToStep(step: Int) {
        // Leaving happens with RESULT_CANCELED when the step drops below 1, or when a flow
        // launched with extras goes back to step 1. For example, with local step 2 and
        // hasRouteExtra, an emitted 1 finishes instead of showing step 1.
        when {
            (step < currentStep && hasRouteExtra && step == 1) ||
                    (step < 1) -> finishWithResult(true)

            step < currentStep -> navigateBackward(step)

            step > currentStep -> navigateForward(step)
        }

        // The local copy is updated even after finishing, so a later emission of the same value is
        // ignored.
        currentStep = step
    }

    private fun readIntentExtras() {
        // A missing "extra_step" key falls back to step 1. A present route JSON is handed to the
        // view model to rebuild the draft.
        intent.extras?.let { extras ->
            currentStep = extras.getInt("extra_step", 1)

            val json: String? = extras.getString("extra_route_wrapper")
            json?.let { viewModel.restoreRouteDraft(it) }

            hasRouteExtra = true
        }
    }

    private fun getStepName(): String {
        // Step 4 and any other value give an empty name, so the analytics screen name then ends
        // with the folder path alone.
        return when (currentStep) {
            1 -> "paso_1_donde_viajar"
            2 -> "paso_2_configura_vehiculo"
            3 -> "paso_3_resumen"
            else -> ""
        }
    }

    private fun createStepFragment(step: Int): Fragment? = when (step) {
        // Steps 1 and 2 keep the step title visible with the "next" label, and step 3 hides it and
        // switches the button to "calculate". Each fragment is given this activity as lifecycle
        // and ViewModelStore owner, so it can share this activity's view model.
        1 -> RoutePlannerStep1Fragment.newInstance().also { fragment ->
            fragment.setRoutePlannerLifecycleOwner(this)
            fragment.setRoutePlannerViewModelStoreOwner(this)
            binding.headerLayout.stepTitle.text = getString(R.string.route_planner_step1_title)
            binding.headerLayout.stepTitle.visibility = View.VISIBLE
            binding.bottomLayout.primaryButton.setText(R.string.route_planner_next)
        }

        2 -> RoutePlannerStep2Fragment.newInstance().also { fragment ->
            fragment.lifecycleOwner = this
            fragment.viewModelStoreOwner = this
            binding.headerLayout.stepTitle.text = getString(R.string.route_planner_step2_title)
            binding.headerLayout.stepTitle.visibility = View.VISIBLE
            binding.bottomLayout.primaryButton.setText(R.string.route_planner_next)
        }

        3 -> RoutePlannerStep3Fragment.newInstance().also { fragment ->
            fragment.lifecycleOwner = this
            fragment.viewModelStoreOwner = this
            binding.headerLayout.stepTitle.visibility = View.GONE
            binding.bottomLayout.primaryButton.setText(R.string.route_planner_calculate)
        }

        else -> null
    }

    private fun trackLinkCopied(buttonText: String) {
        // The activity's simple class name is appended directly to the path with no separator.
        val screenName = "route_planner/step_4_route_requested" + TAG

        val parameters = Bundle().apply {
            putString("screen_name", screenName)
            putString("link_copy", buttonText)
        }

        AnalyticsTracker.logEvent(
            this@RoutePlannerActivity,
            "clic_link",
            parameters
        )
    }

    private fun trackButtonClick(buttonText: String) {
        val folderPath = "route_planner/step_4_route_requested"
        val stepName = getStepName()
        // No separator is inserted, so on step 2 this gives
        // "route_planner/step_4_route_requestedpaso_2_configura_vehiculo".
        val screenName = folderPath + stepName
        val parameters = Bundle().apply {
            putString("screen_name", screenName)
            putString("boton_copy", buttonText)
        }

        AnalyticsTracker.logEvent(
            this,
            "clic_boton_primario",
            parameters
        )
    }

    private fun updateCopyButtonVisibility(step: Int) {
        // Hidden on the first step only, where its click handler's goBack would have nowhere to
        // go.
        val visibility = if (step == 1) View.GONE else View.VISIBLE
        binding.bottomLayout.linkCopy.visibility = visibility
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            // Step 1, or step 2 when launched with extras, leaves with RESULT_CANCELED. On step 4,
            // pending changes require confirmation through the exit dialog. Every other step
            // delegates to goBack.
            getCurrentStep() == 1 || (getCurrentStep() == 2 && hasRouteExtra) -> finishWithResult(true)
            getCurrentStep() == 4 -> {
                if (!hasChanges) {
                    goBack()
                } else {
                    showExitDialog()
                }
            }
            else -> goBack()
        }
    }

    fun finishWithResult(isDefault: Boolean) {
        // Only the RESULT_OK path clears isRoutePlannerActive, and RESULT_CANCELED leaves the flag
        // set.
        if (isDefault) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK)
            FeatureFlags.instance.isRoutePlannerActive = false
        }
        finish()
    }

    fun setContentVisible(visible: Boolean) {
        // The primary button, the bottom bar and the fragment container always change together
        // from one Boolean.
        setPrimaryButtonEnabled(visible)
        binding.bottomLayout.root.visibility = if (!visible) View.GONE else View.VISIBLE
        binding.fragmentContainer.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    fun getBinding(): BaseBindingImpl {
        return this.binding
    }

    fun getCurrentStep(): Int {
        return currentStep
    }

    fun goBack() {
        // On step 1 nothing happens, because the view model is only asked to step back from a
        // later step.
        if (currentStep > 1) {
            viewModel.goBack()
        }
    }

    fun openDetails() {
        val intent = Intent(this, RoutePlannerDetailsActivity::class.java)
        startActivity(intent)
        // The planner closes with RESULT_OK right after starting the details screen, so back
        // navigation from details does not return here.
        finishWithResult(false)
    }
}
