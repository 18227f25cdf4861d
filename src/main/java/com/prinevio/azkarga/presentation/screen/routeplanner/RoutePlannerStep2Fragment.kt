/*
 * Step two of the route planner: the user picks a saved vehicle from a dropdown, or builds one
 * from chained brand, model and edition inputs, and sets the start and end charge percentages with
 * two sliders. onViewCreated injects dependencies and fetches a RoutePlannerViewModel from the
 * externally supplied store owner. It then observes that view model's LiveData lists, which fill
 * the dropdown and the inputs. Each selection is written into viewModel.routeResult and triggers
 * the next load, and updateSubmitState reports either a complete vehicle or empty strings.
 * updateLifecycleOwner and updateViewModelStoreOwner must be called before the view is created,
 * otherwise no observers are registered and every view model call does nothing.
 */
package com.prinevio.azkarga.presentation.screen.routeplanner

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.slider.RangeSlider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.RouteWrapper
import com.prinevio.dependencies.clases.BaseFragment
import com.prinevio.dependencies.customviews.azkarga.customedittext.InputTextCustomView
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.KeyboardUtils
import unnamed.RoutePlannerStep2Binding
import unnamed.RoutePlannerViewModel
import unnamed.ScreenViewModelFactory

@Suppress("TooManyFunctions")
class RoutePlannerStep2Fragment : BaseFragment() {

    /**
     * The factory takes no arguments; the owners are injected afterwards through the two update
     * methods.
     */
    companion object {
        fun newInstance(): RoutePlannerStep2Fragment {
            return RoutePlannerStep2Fragment()
        }
    }

    /**
     * Assigned in onCreateView; every access is null-safe, so calls made before inflation do
     * nothing.
     */
    private var binding: RoutePlannerStep2Binding? = null
    /**
     * Assigned only in observeViewModel; while it is null, every viewModel?. call in this class is
     * skipped.
     */
    private var viewModel: RoutePlannerViewModel? = null
    /**
     * Supplied from outside and used for every observe call, in place of the fragment's own view
     * lifecycle owner.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var viewModelStoreOwner: ViewModelStoreOwner? = null

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    /**
     * Shadows the fragment's context getter and is captured from the view in onViewCreated; it
     * stays null until then.
     */
    private var context: Context? = null

    /**
     * Kept as a field so the exact same instance can be removed before it is registered again.
     */
    private val routeObserver = Observer<RouteWrapper> { route -> applyRouteWrapper(route) }

    /**
     * Restores a saved route. If idCar is set and routeResult already holds a non-empty brand, the
     * manual form is shown. With idCar set and no brand, the car's index is looked up and the
     * matching dropdown entry is selected and loaded. With no idCar, the form is shown.
     */
    private fun applyRouteWrapper(route: RouteWrapper) {
        val idCar = route.idCar
        val start = route.startChargePercentage
        val end = route.endChargePercentage

        if (idCar != null) {
            // True only for a non-empty brand string; a null or empty brandCar gives false.
            val isNew = viewModel?.routeResult?.brandCar.isNullOrEmpty().not()
            if (isNew) {
                setVehicleFormVisible(true)
            } else {
                // When findVehicleIndex returns null, neither the positional selection nor the
                // alias selection below happens.
                val index = viewModel?.findVehicleIndex(idCar)
                val suggestions = binding?.vehicleDropDown?.getSuggestions()
                val aliasOfVehicleToLoad = index?.let {
                    binding?.vehicleDropDown?.getSuggestionAt(it)
                }

                val positionFromVehicleId = if (index != null && suggestions != null) suggestions[index] else null
                if (positionFromVehicleId != null) {
                    binding?.vehicleDropDown?.setSelectedItem(positionFromVehicleId)
                }

                aliasOfVehicleToLoad?.let {
                    binding?.vehicleDropDown?.setSelectedItem(it)
                    context?.let { context ->
                        viewModel?.selectSavedVehicle(context, it)
                    }
                }
            }
        } else {
            setVehicleFormVisible(true)
        }

        // Missing percentages default to 90 and 10, then are clamped by the update methods: 90
        // stays 90, while 10 becomes the end slider's minimum of 20.
        setupStartSlider(start?.toInt() ?: 90)
        setupEndSlider(end?.toInt() ?: 10)
    }

    /**
     * Removing first means repeated calls, one per vehicle-names emission, never stack duplicate
     * route observers.
     */
    private fun observeRouteChanges() {
        lifecycleOwner?.let { owner ->
            viewModel?.getRouteLiveData()?.removeObserver(routeObserver)
            viewModel?.getRouteLiveData()?.observe(owner, routeObserver)
        }
    }

    private fun setupCheckboxListener() {
        binding?.checkbox?.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.setSaveVehicle(isChecked)
        }
    }

    /**
     * Observers are registered only when activity, lifecycleOwner and viewModelStoreOwner are all
     * non-null. The view model is shared with anything else using the same store owner.
     */
    private fun observeViewModel() {

        if (activity != null && lifecycleOwner != null && viewModelStoreOwner != null) {
            viewModel = ViewModelProvider(viewModelStoreOwner!!, viewModelFactory).get(
                RoutePlannerViewModel::class.java
            )

            viewModel?.getVehicleNames()?.observe(lifecycleOwner!!) { list ->
                setupDropdownSuggestions(list)
                // Route observation starts only after the vehicle names have filled the dropdown,
                // so the index lookup in applyRouteWrapper has suggestions to read.
                observeRouteChanges()
            }

            viewModel?.getNewVehicleEnabled()?.observe(lifecycleOwner!!) { visible ->
                setVehicleFormVisible(visible)
            }

            viewModel?.getBrandNames()?.observe(lifecycleOwner!!) { list ->
                updateBrandSuggestions(list)
            }

            viewModel?.getModelNames()?.observe(lifecycleOwner!!) { list ->
                updateModelSuggestions(list)
            }

            viewModel?.getEditionNames()?.observe(lifecycleOwner!!) { list ->
                updateEditionSuggestions(list)
            }
        }
    }

    /**
     * The model input starts disabled and is enabled once model suggestions arrive. Each input
     * shows at most four items.
     */
    private fun setupViews() {

            binding?.brandInput?.let {
                setupBrandInput(it)

                it.setHint(getString(R.string.input_hint_brand), false)
                it.setMaxItems(4, true)
            }
            binding?.modelInput?.let {
                setupModelInput(it)
                it.setHint(getString(R.string.input_hint_model), false)
                it.setComponentEnabled(false)
                it.setMaxItems(4, true)
            }

            binding?.editionInput?.let {
                setupEditionInput(it)
                it.setHint(getString(R.string.input_hint_edition), false)
                it.setMaxItems(4, true)
            }

        binding?.infoButton?.setOnClickListener { showBatteryInfo() }
        // Any touch-down on the root hides the keyboard and every open suggestion list. Returning
        // false lets the event continue to normal handling.
        binding?.root?.setOnTouchListener { view, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                view?.let {
                    KeyboardUtils.hideKeyboard(it)
                    binding?.brandInput?.hideList()
                    binding?.modelInput?.hideList()
                    binding?.editionInput?.hideList()
                    binding?.vehicleDropDown?.hideSuggestions()
                }
                // Reports a click for the touch handled here, as accessibility services expect.
                view?.performClick()
            }
            false
        }
        setupCheckboxListener()
    }

    /**
     * Picking a brand stores it and clears the dependent model and edition, both in routeResult
     * and in the inputs. It then loads the models for that brand.
     */
    private fun setupBrandInput(brandInput: InputTextCustomView) {
        brandInput.setSearchListener(object : InputTextCustomView.SearchListener {
            override fun onQueryChanged(text: String) {
                // updateSubmitState also resets and disables model and edition whenever the brand
                // has no selected item.
                updateSubmitState()
            }

            override fun onSuggestionSelected(text: String) {
                viewModel?.routeResult?.brandCar = text
                viewModel?.routeResult?.modelCar = ""
                viewModel?.routeResult?.editionCar = ""

                clearModelAndEditionInputs()
                updateSubmitState()
                binding?.root?.let {
                    KeyboardUtils.hideKeyboard(it)
                }
                searchBrand()
            }

            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    // Closing the saved-vehicle list keeps only one suggestion list open while the
                    // brand input is in use.
                    binding?.vehicleDropDown?.hideSuggestions()
                    scrollToViewAnchor(brandInput)
                }
            }
        })
    }

    private fun setupEditionInput(editionInput: InputTextCustomView) {
        editionInput.setSearchListener(object : InputTextCustomView.SearchListener {
            override fun onQueryChanged(text: String) {
                updateSubmitState()
            }

            // Edition is the last step, so choosing it can complete the vehicle that
            // updateSubmitState passes on.
            override fun onSuggestionSelected(text: String) {
                viewModel?.routeResult?.editionCar = text
                updateSubmitState()
                binding?.root?.let {
                    KeyboardUtils.hideKeyboard(it)
                }
            }

            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    scrollToViewAnchor(editionInput)
                }
            }
        })
    }

    private fun setupModelInput(modelInput: InputTextCustomView) {
        modelInput.setSearchListener(object : InputTextCustomView.SearchListener {
            override fun onQueryChanged(text: String) {
                updateSubmitState()
                // While no model is selected, the edition input stays disabled.
                if (binding?.modelInput?.hasSelectedItem() == false) {
                    binding?.editionInput?.setComponentEnabled(false)
                }
            }

            // Choosing a model clears any earlier edition and enables the edition input. It then
            // passes the model text to loadModelNames.
            override fun onSuggestionSelected(text: String) {
                viewModel?.routeResult?.modelCar = text
                viewModel?.routeResult?.editionCar = ""
                clearEditionInput()
                binding?.editionInput?.setComponentEnabled(true)
                updateSubmitState()
                binding?.root?.let {
                    KeyboardUtils.hideKeyboard(it)
                }
                searchModel()
            }

            override fun onFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    scrollToViewAnchor(modelInput)
                }
            }
        })
    }

    @Suppress("LongMethod")
    private fun setupDropdownSuggestions(list: List<String>) {
         // Choosing a saved vehicle first resets the route and all inputs, so fields from the
         // earlier vehicle are not carried over, then loads the chosen one.
         binding?.vehicleDropDown?.setSuggestionsWithCallback(list) { selectedItem ->
            viewModel?.resetRoute()
            clearInputs()
            updateSubmitState()
            binding?.root?.let {
                KeyboardUtils.hideKeyboard(it)
            }
            context?.let { context -> viewModel?.selectSavedVehicle(context, selectedItem) }
        }

         // Opening the vehicle dropdown closes the three input lists.
         binding?.vehicleDropDown?.setListenerSuggestionsVisibility { isElementShowingSuggestions ->
             if (isElementShowingSuggestions) {
                 binding?.brandInput?.hideList()
                 binding?.modelInput?.hideList()
                 binding?.editionInput?.hideList()
             }
         }

        // Before the user has made a selection, the last entry of the list is preselected and
        // loaded; afterwards the dropdown shows the new-vehicle label.
        if (viewModel?.selectionMade == false) {
            binding?.vehicleDropDown?.setSelectedItem(list.last())
            updateSubmitState()
            context?.let { viewModel?.selectSavedVehicle(it, list.last()) }
        } else {
            context?.getString(R.string.vehicle_selection_new)?.let {
                binding?.vehicleDropDown?.setSelectedItem(it)
            }
        }
    }

    /**
     * Suggestions are set first so a stored brand can be selected from them; the models are then
     * reloaded for that brand.
     */
    private fun updateBrandSuggestions(list: List<String>) {
        binding?.brandInput?.setSuggestions(list)
        viewModel?.routeResult?.brandCar?.takeIf { it.isNotEmpty() }?.let {
            binding?.brandInput?.setSelectedItem(viewModel?.routeResult?.brandCar.toString())
            updateSubmitState()
            searchBrand()
        }
    }

    /**
     * With exactly one edition, only the cursor is placed at the start and the state is rechecked.
     * Otherwise a stored edition is reselected. Suggestions are set after either case.
     */
    private fun updateEditionSuggestions(list: List<String>) {
        val editionInput = binding?.editionInput ?: return

        when {
            list.size == 1 -> {
                editionInput.getEditText()?.setSelection(0)
                updateSubmitState()
            }
            viewModel?.routeResult?.editionCar?.isNotEmpty() == true -> {
                binding?.editionInput?.setSelectedItem(viewModel?.routeResult?.editionCar.toString())
                updateSubmitState()
            }
        }

        editionInput.setSuggestions(list)
    }

    /**
     * Every emission refreshes and enables the model input, even before the branches below run.
     */
    private fun updateModelSuggestions(list: List<String>) {
        binding ?: return
        binding?.modelInput?.let { modelInput ->
            modelInput.setSuggestions(list)
            modelInput.setComponentEnabled(true)
        }

        when {
            // An empty model list also clears the edition suggestions and requests data again for
            // the current model text.
            list.isEmpty() -> {
                binding?.modelInput?.setSuggestions(emptyList())
                binding?.editionInput?.setSuggestions(emptyList())
                updateSubmitState()
                searchModel()
            }
            viewModel?.routeResult?.modelCar?.isNotEmpty() == true -> {
                binding?.modelInput?.setSelectedItem(viewModel?.routeResult?.modelCar.toString())
                updateSubmitState()
                searchModel()
            }
        }
    }

    private fun searchModel() {
        binding?.modelInput?.getEditText()?.text?.let { text ->
            context?.let { context -> viewModel?.loadModelNames(context, text.toString()) }
        }
    }

    private fun searchBrand() {
        binding?.brandInput?.getEditText()?.text?.let { text ->
            context?.let { context -> viewModel?.loadVehicleModels(context, text.toString()) }
        }
    }

    private fun loadVehicles() {
        // Called from onViewCreated, where the fragment is attached, so requireContext has a
        // context; the result arrives through the vehicle-names observer.
        viewModel?.loadUserVehicles(requireContext())
    }

    private fun clearEditionInput() {
        binding?.editionInput?.resetSelection()
    }

    private fun clearInputs() {
        binding?.brandInput?.resetSelection()
        binding?.modelInput?.resetSelection()
        binding?.editionInput?.resetSelection()
        binding?.checkbox?.isChecked = false
    }

    private fun clearModelAndEditionInputs() {
        binding?.modelInput?.resetSelection()
        binding?.editionInput?.resetSelection()
    }

    private fun setupStartSlider(value: Int) {
        // Clearing first keeps repeated setup calls from stacking listeners.
        binding?.startSlider?.clearOnChangeListeners()
        binding?.startSlider?.addOnChangeListener { slider, newValue, _ ->

            binding?.startLabel?.text =
                context?.getString(R.string.route_planner_form_slider_start_value_label, newValue.toInt())

            binding?.startLabel?.let { label ->
                positionThumbLabel(slider, label)
            }

            // Keeps the end value no higher than the start. For example, with end at 40 and start
            // dragged to 30, setupEndSlider(30) moves the end slider to 30.
            val endMaxValue = binding?.endSlider?.values?.firstOrNull()
            if (endMaxValue != null) {
                val activeEnd = binding?.endSlider!!.values
                if (newValue < activeEnd.last()) {
                    setupEndSlider(newValue.toInt())
                }
            }

            // Every movement, by the user or by a programmatic update, is pushed to the view
            // model.
            viewModel?.setStartChargePercentage(newValue.toInt())
        }
        updateStartSlider(value)
    }

    private fun setupEndSlider(value: Int) {

        binding?.endSlider?.clearOnChangeListeners()
        binding?.endSlider?.addOnChangeListener { slider, newValue, _ ->

            binding?.endLabel?.text =
                context?.getString(R.string.route_planner_form_slider_start_value_label, newValue.toInt())

            binding?.endLabel?.let { label ->
                positionThumbLabel(slider, label)
            }
            viewModel?.setEndChargePercentage(newValue.toInt())
        }
        updateEndSlider(value)
    }

    private fun showBatteryInfo() {
        BatteryLevelInfoFragment().show(
            requireActivity().supportFragmentManager,
            BatteryLevelInfoFragment::class.java.simpleName
        )
    }

    private fun scrollToViewAnchor(view: View) {
        // Posting defers the scroll until after pending layout, such as the keyboard opening, so
        // view.top is current.
        binding?.scrollView?.post {
            binding?.scrollView?.smoothScrollTo(0, view.top)
        }
    }

    fun updateLifecycleOwner(owner: LifecycleOwner?) {
        lifecycleOwner = owner
    }

    private fun updateStartSlider(value: Int) {
        // The post runs later, so binding is read again inside because the view may be gone by
        // then.
        val safeBinding = binding ?: return
        safeBinding.startSlider?.post {
            binding?.startSlider?.valueTo = 100f
            binding?.startSlider?.valueFrom = 20f

            // The range is set first, then the value is clamped into 20 to 100: 10 becomes 20 and
            // 150 becomes 100.
            val clampedValue = when {
                value <= 20 -> 20
                value >= 100 -> 100
                else -> value
            }

            binding?.startSlider?.values = listOf(clampedValue.toFloat())
            viewModel?.setStartChargePercentage(clampedValue)
        }
    }

    private fun updateEndSlider(value: Int) {
        val safeBinding = binding ?: return
        safeBinding.endSlider?.post {
            binding?.endSlider?.valueTo = 60f
            binding?.endSlider?.valueFrom = 20f

            // The end range is 20 to 60: the default 10 becomes 20 and 75 becomes 60. The label
            // and the min and max labels are written here directly.
            val clampedValue = when {
                value <= 20 -> 20
                value >= 60 -> 60
                else -> value
            }

            binding?.endSlider?.values = listOf(clampedValue.toFloat())
            binding?.endLabel?.text = context?.getString(R.string.route_planner_form_slider_start_value_label, clampedValue)
            binding?.endMinLabel?.text = String.format(20.toString())
            binding?.endMaxLabel?.text = String.format(60.toString())
            viewModel?.setEndChargePercentage(clampedValue)
        }
    }

    private fun setVehicleFormVisible(visible: Boolean) {
        // Each non-null stored field is copied into its input before the form is shown and brands
        // are loaded. updateSubmitState runs only when an edition is stored.
        if (visible) {
            viewModel?.routeResult?.aliasCar?.let { aliasCar ->
                binding?.vehicleDropDown?.setSelectedItem(aliasCar)
            }
            viewModel?.routeResult?.brandCar?.let { brandCar ->
                binding?.brandInput?.setSelectedItem(brandCar)
            }
            viewModel?.routeResult?.modelCar?.let { modelCar ->
                binding?.modelInput?.setSelectedItem(modelCar)
            }
            viewModel?.routeResult?.editionCar?.let { editionCar ->
                binding?.editionInput?.setSelectedItem(editionCar)
                updateSubmitState()
            }
            binding?.vehicleForm?.visibility = View.VISIBLE

            context?.let { context -> viewModel?.loadBrands(context) }

        } else {
            binding?.vehicleForm?.visibility = View.GONE
        }
    }

    private fun updateSubmitState() {
        // The texts are read before the reset below, so they reflect what the user currently sees.
        val brand = binding?.brandInput?.getEditText()?.text.toString()
        val model = binding?.modelInput?.getEditText()?.text.toString()
        val edition = binding?.editionInput?.getEditText()?.text.toString()

        if (binding?.brandInput?.hasSelectedItem() == false) {
            binding?.modelInput?.resetSelection()
            binding?.editionInput?.resetSelection()
            binding?.modelInput?.setComponentEnabled(false)
            binding?.editionInput?.setComponentEnabled(false)
        }

        // Only a complete vehicle is passed on; otherwise the selection is cleared
        val isValid = binding?.editionInput?.hasSelectedItem() == true &&
                binding?.brandInput?.hasSelectedItem() == true &&
                binding?.modelInput?.hasSelectedItem() == true

        // The view model receives empty strings for all three fields whenever any one of them is
        // not selected.
        when {
            isValid -> viewModel?.onVehicleSelected(
                brandSpinnerSelectedItem = brand,
                modelSpinnerSelectedItem = model,
                editionSpinnerSelectedItem = edition
            )
            else -> viewModel?.onVehicleSelected(
                brandSpinnerSelectedItem = "",
                modelSpinnerSelectedItem = "",
                editionSpinnerSelectedItem = ""
            )
        }
    }

    private fun positionThumbLabel(slider: RangeSlider, thumbTextView: TextView) {
        // This one-shot layout listener computes once widths are known, then removes itself. For
        // example, range 20 to 100 with value 60 gives 0.5. A 600 px slider with 20 px padding on
        // each side gives a 560 px track, and an 80 px label gives 560×0.5−40+20 = 260. That falls
        // within the bounds of 20 and 560−80−40 = 440.
        thumbTextView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val displayMetrics = DisplayMetrics()
                    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
                    // Centre the label over the thumb, kept inside the slider track
                    val percentage =
                        (slider.values[0] - slider.valueFrom) / (slider.valueTo - slider.valueFrom)
                    val halfThumbTextViewWidth = thumbTextView.width / 2
                    val sliderWidth = slider.width - slider.paddingStart - slider.paddingEnd
                    val minThumbPosition = slider.paddingStart.toFloat()
                    val maxThumbPosition = (sliderWidth - thumbTextView.width).toFloat()
                    val thumbPosition = (sliderWidth * percentage) - halfThumbTextViewWidth + slider.paddingStart
                    val coercedThumbPosition = thumbPosition.coerceIn(minThumbPosition, maxThumbPosition - halfThumbTextViewWidth)
                    thumbTextView.translationX = coercedThumbPosition
                    thumbTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    fun updateViewModelStoreOwner(owner: ViewModelStoreOwner?) {
        viewModelStoreOwner = owner
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated from the fragment's own layoutInflater, without the container.
        binding = RoutePlannerStep2Binding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.trackScreenNames(view.context.getString(R.string.tag_page_route_planner_summary_user), null)
        // context is set first because the later setup and load calls read it.
        context = view.context

        // Injection must precede observeViewModel, which reads the lateinit viewModelFactory.
        // Views are set up before loadVehicles so the listeners exist when results arrive.
        AzkargaApplication.instance().component().inject(this)
        observeViewModel()
        setupViews()
        loadVehicles()
        trackScreenView()
    }

    private fun trackScreenView() {
        // Sends a screen_view event carrying a fixed screen_name path for this step.
        val bundle = Bundle()
        bundle.putString("screen_name", "route_planner/step_2_configure_vehicle")
        AnalyticsTracker.trackEvent(context, "screen_view", bundle)
    }

}
