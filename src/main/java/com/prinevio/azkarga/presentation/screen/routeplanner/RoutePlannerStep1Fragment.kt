/*
 * Runs the first step of a route planner, where the origin and destination search fields send
 * typed queries to a shared RoutePlannerViewModel and show the suggestions and chosen values it
 * publishes back. The view model is fetched from a ViewModelStoreOwner and observed with a
 * LifecycleOwner, both supplied through setters, so these must be set before the view is created
 * or resumed or no view-model wiring happens. Text written by code goes through setTextSilently,
 * whose flag makes the next query change skip the address search. The first non-empty typed query
 * creates a VpnTimerController, and later search-triggered events go through it, so the step
 * advances only when it calls back continueAfterVpnSetup; without a controller the step advances
 * at once. When location permission is granted, the device location fills an empty origin field.
 */
package com.prinevio.azkarga.presentation.screen.routeplanner

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.RouteWrapper
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.dependencies.clases.BaseFragment
import com.prinevio.dependencies.customviews.azkarga.customsearch.SearchCustomView
import javax.inject.Inject
import unnamed.AlternateVpnController
import unnamed.AnalyticsTracker
import unnamed.KeyboardUtils
import unnamed.LocationTracker
import unnamed.MapViewContract
import unnamed.PermissionUtils
import unnamed.RoutePlannerViewModel
import unnamed.SearchLayoutBinding
import unnamed.StringUtils
import unnamed.VpnTimerController
import unnamed.ScreenViewModelFactory

/**
 * Fragment for Step 1 of the route planner, handling search inputs and location tracking.
 */
class RoutePlannerStep1Fragment : BaseFragment(), MapViewContract, AlternateVpnController {

    companion object {
        fun newInstance(): RoutePlannerStep1Fragment = RoutePlannerStep1Fragment()
    }

    /**
     * Set in onCreateView; every access uses safe calls, so code that runs before inflation does
     * nothing.
     */
    private var binding: SearchLayoutBinding? = null

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    /**
     * Both owners stay null until their setters are called, and while either is null
     * observeViewModel only handles location.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var viewModelStoreOwner: ViewModelStoreOwner? = null
    private var viewModel: RoutePlannerViewModel? = null
    /**
     * Latest value from LocationTracker, null included; it is sent to the view model with every
     * search and selection.
     */
    private var lastLocation: Location? = null
    /**
     * Set by setTextSilently and cleared by the next onSearchTextChanged call, which then skips
     * its search whatever its text.
     */
    private var skipNextSearch = false
    private var vpnTimerController: VpnTimerController? = null
    /**
     * Cleared the first time initVpnController runs with a non-null context and never set again,
     * so at most one controller is created per fragment instance.
     */
    private var vpnInitPending = true

    fun setRoutePlannerLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setRoutePlannerViewModelStoreOwner(owner: ViewModelStoreOwner) {
        viewModelStoreOwner = owner
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchLayoutBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsTracker.trackScreenNames(view.context.getString(R.string.route_planner), null)
        // Injection has to come before observeViewModel, which reads the lateinit
        // viewModelFactory; reading it earlier would throw.
        AzkargaApplication.instance().appComponent().inject(this)

        // observeViewModel goes first because it assigns viewModel; invalidateInputs and
        // observeRouteLiveData do nothing while it is null.
        observeViewModel()
        setupViews()
        setupSearchListeners()
        observeRouteLiveData()
        trackStartRoute()
    }

    override fun onResume() {
        super.onResume()
        // Observers are attached again on each resume; observeViewModel removes the earlier ones
        // first, so they do not pile up.
        if (lifecycleOwner != null) {
            observeViewModel()
        }
        // True only when both fields hold at least one character, for example origin "Bilbao" with
        // an empty destination gives false; postValue hands the value over asynchronously.
        viewModel?.inputsValid?.postValue(
            binding?.filterView?.getSearchEditText()?.text.toString().length > 0 &&
                binding?.searchView?.getSearchEditText()?.text.toString().length > 0
        )
    }

    private fun setupViews() {
        invalidateInputs()

        binding?.filterView?.apply {
            setupSearchCallbacks(this, true)
            setShowClearButton(true)
            setDrawableLeft(R.drawable.bg_icon)
            setTextHint(getString(R.string.your_location_hint))
            setSuggestionLimit(4, true)
        }

        binding?.searchView?.apply {
            setupSearchCallbacks(this, false)
            setShowClearButton(true)
            setDrawableLeft(R.drawable.search_icon)
            setTextHint(getString(R.string.where_to_travel))
            setSuggestionLimit(4, true)
        }

        // TOUCH LISTENER FOR FILTERS (close lists and hide keyboard)
        binding?.root?.setOnTouchListener { view, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                view?.let { KeyboardUtils.hideKeyboard(it) }
                view?.performClick()
                binding?.filterView?.hideSuggestions()
                binding?.searchView?.hideSuggestions()
            }
            // Returning false leaves the touch unconsumed, so normal touch handling goes on after
            // the keyboard and lists are closed.
            false
        }

        val generalData = GeneralDataShared.getInstance(context)
        // The stored last route is shown only while the current time is before its expiration
        // time; at or after it the container is hidden.
        if (System.currentTimeMillis() >= generalData.getLastRouteExpirationTime()) {
            binding?.listContainer?.visibility = View.GONE
        } else {
            val lastPlannedRoute = generalData.getLastRoutePlanned()

            binding?.listContainer?.visibility = View.VISIBLE
            binding?.titleText?.text = getString(R.string.last_route_planned)
            binding?.includedBinding?.destinationText?.text =
                getString(R.string.route_planner_destination, lastPlannedRoute.destiny)

            // The count shown is the number of stages minus one, so 3 stages give 2 and the plural
            // string, and 2 stages give 1 and the singular string.
            val intermediateCount = lastPlannedRoute.route.stages.size - 1
            if (intermediateCount == 1) {
                binding?.includedBinding?.stageText?.text =
                    getString(R.string.route_planner_one_intermediate_stage)
            } else {
                binding?.includedBinding?.stageText?.text =
                    getString(R.string.route_planner_intermediate_stages, intermediateCount.toString())
            }

            // This click listener is only set when the route has not expired; the route goes to
            // the details screen as an Intent extra.
            binding?.emptyContainer?.setOnClickListener {
                val intent = Intent(context, RoutePlannerDetailsActivity::class.java)
                intent.putExtra("extraGoToLastRoutePlanned", lastPlannedRoute)
                startActivity(intent)
            }
        }
    }

    private fun trackStartRoute() {
        Bundle().apply {
            putString("screen_name", "route_planner/step_1_where_to_travel")
            AnalyticsTracker.logEvent(
                context,
                "planificador_rutas_comenzar_ruta",
                this
            )
        }
    }

    fun setupSearchCallbacks(
        searchView: SearchCustomView,
        isOrigin: Boolean
    ) {
        // No listener is installed when the fragment has no activity.
        activity ?: return
        searchView.setOnCustomSearchViewListener(object : SearchCustomView.OnCustomSearchViewListener {
            override fun onSuggestionSelected(suggestion: String?) {
                // A null suggestion becomes an empty string, and isOrigin tells the view model
                // which side is being chosen.
                this@RoutePlannerStep1Fragment.onSuggestionSelected(suggestion.orEmpty(), isOrigin, searchView)
            }

            override fun onQueryChanged(query: String?) {
                onSearchTextChanged(query.orEmpty(), isOrigin)
            }

            override fun onClear() = validateInputs()
        })
    }

    private fun observeViewModel() {
        val storeOwner = viewModelStoreOwner
        val owner = lifecycleOwner
        if (activity != null && storeOwner != null && owner != null) {
            // ViewModelProvider returns the same instance for the same store owner, so this
            // fragment shares its state with other users of that owner.
            viewModel = ViewModelProvider(storeOwner, viewModelFactory)[RoutePlannerViewModel::class.java]

            // removeObservers drops every observer registered with this owner on each LiveData, so
            // the repeated calls from onViewCreated and onResume leave exactly one each.
            viewModel?.getOriginCursor()?.removeObservers(owner)
            viewModel?.getDestinationCursor()?.removeObservers(owner)
            viewModel?.getOriginSuggestion()?.removeObservers(owner)
            viewModel?.getDestinationSuggestion()?.removeObservers(owner)
            viewModel?.getSearchTriggered()?.removeObservers(owner)

            viewModel?.getOriginCursor()?.observe(owner) { cursor ->
                cursor?.let { binding?.filterView?.setSuggestionsFromCursor(it) }
            }

            viewModel?.getDestinationCursor()?.observe(owner) { cursor ->
                cursor?.let { binding?.searchView?.setSuggestionsFromCursor(it) }
            }

            // Values chosen in the view model are written silently, so filling a field does not
            // start a new search but still revalidates.
            viewModel?.getOriginSuggestion()?.observe(owner) { suggestion ->
                binding?.filterView?.getSearchEditText()?.let { setTextSilently(it, suggestion) }
            }

            viewModel?.getDestinationSuggestion()?.observe(owner) { suggestion ->
                binding?.searchView?.getSearchEditText()?.let { setTextSilently(it, suggestion) }
            }

            // Only the emission matters; its value is ignored.
            viewModel?.getSearchTriggered()?.observe(owner) { _ ->
                if (vpnTimerController != null && activity != null) {
                    vpnTimerController?.startSetupWithAlternate(activity)
                } else {
                    viewModel?.incrementStep()
                }
            }
        }

        // This runs even when the owners are missing; requireContext throws if the fragment is
        // detached.
        if (PermissionUtils.hasLocationPermission(requireContext())) {
            observeLocation()
        }
    }

    private fun observeLocation() {
        // Location is observed with the fragment's view lifecycle, not the supplied owner, and
        // removing first avoids duplicate observers.
        LocationTracker.getInstance(context).locationData.removeObservers(viewLifecycleOwner)
        LocationTracker.getInstance(context).locationData.observe(viewLifecycleOwner) { location ->
            lastLocation = location
            location ?: return@observe

            binding?.filterView?.apply {
                // The origin is filled only when it is empty, so text the user typed is never
                // replaced by the current location.
                if (getSearchEditText()?.text?.length == 0) {
                    if (lastLocation != null) {
                        setLocation(getString(R.string.current_location), R.drawable.ic_person)
                    }
                    showRemoveCurrentLocation(this)

                    this@RoutePlannerStep1Fragment.context?.let { ctx ->
                        val currentLocationText = ctx.getString(R.string.current_location)
                        viewModel?.selectSuggestion(ctx, currentLocationText, lastLocation, true)
                    }
                }
            }
        }
    }

    fun onSuggestionSelected(suggestionSelect: String, isOrigin: Boolean, searchView: SearchCustomView) {
        // Guards the requireContext call below.
        context ?: return
        viewModel?.selectSuggestion(
            requireContext(),
            suggestionSelect,
            lastLocation,
            isOrigin
        )

        // The keyboard is shown again on the same field after a selection.
        activity?.let { act ->
            searchView.getSearchEditText()?.let { KeyboardUtils.showKeyboard(act, it) }
        }

        if (isOrigin) {
            updateSearchIcon(suggestionSelect)
        }
    }

    /**
     * The flag has to be set before setText so the query change it causes skips the search;
     * validation reads the field values after the change.
     */
    fun setTextSilently(editText: EditText, text: String) {
        skipNextSearch = true
        editText.setText(text)
        editText.clearFocus()
        validateInputs()
    }

    fun onSearchTextChanged(query: String, isOrigin: Boolean) {
        // Example: after setTextSilently writes "Bilbao", the resulting change only clears the
        // flag, and the next typed character searches. The origin icon is updated either way.
        if (skipNextSearch) {
            skipNextSearch = false
        } else if (StringUtils.isNotEmpty(query)) {
            // The first non-empty query creates the VPN controller; later calls return early.
            initVpnController(activity)
            // The location chosen earlier for this side is cleared before a new address search.
            viewModel?.clearRouteLocations(isOrigin)
            viewModel?.searchAddress(requireContext(), query, lastLocation, isOrigin)
        }
        if (isOrigin) {
            updateSearchIcon(query)
        }
    }

    /**
     * Creates the VPN controller on first use and starts it.
     */
    fun initVpnController(context: Context?) {
        // A null context leaves the flag set, so a later call can still create the controller.
        if (!vpnInitPending || context == null) return

        vpnInitPending = false
        vpnTimerController = VpnTimerController(
            activity,
            this,
            AzkargaApplication.instance().getEnvironment(),
            GeneralDataShared.getInstance(AzkargaApplication.appContext()).getSessionData()
        )

        vpnTimerController?.startRemovalWithAlternate(context)
    }

    fun updateSearchIcon(query: String) {
        // Example: "" or the current-location label gives ic_person, while "Bilbao" gives bg_icon.
        val icon = if (query.isNotEmpty() && query != getString(R.string.current_location)) {
            R.drawable.bg_icon
        } else {
            R.drawable.ic_person
        }
        binding?.filterView?.setDrawableLeft(icon)
    }

    /**
     * Shows the remove current location option
     */
    fun showRemoveCurrentLocation(view: SearchCustomView) =
        view.setRemoveCurrentLocation(true)

    /**
     * Sends the current input texts to the view model for validation
     */
    private fun validateInputs() {
        // Passes the text of both fields and leaves the validity decision to the view model.
        viewModel?.validateInputs(
            binding?.filterView?.getSearchEditText()?.text.toString(),
            binding?.searchView?.getSearchEditText()?.text.toString()
        )
    }

    /**
     * Sets up editor action listeners for search views
     */
    private fun setupSearchListeners() {
        activity?.let { act ->
            binding?.root?.let { KeyboardUtils.hideKeyboard(act, it) }
        }

        // Move from origin to destination
        binding?.filterView?.getSearchEditText()?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding?.searchView?.requestFocus()
                true
            } else {
                v?.let { KeyboardUtils.hideKeyboard(it) }
                false
            }
        }
        // Hide keyboard on destination
        binding?.searchView?.getSearchEditText()?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v?.let { KeyboardUtils.hideKeyboard(it) }
                true
            } else {
                v?.let { KeyboardUtils.hideKeyboard(it) }
                false
            }
        }
    }

    /**
     * Sets up route LiveData observer
     */
    fun observeRouteLiveData() {
        // viewModel must already be set by observeViewModel, or no observer is added.
        activity ?: return
        viewModel?.getRouteLiveData()?.observe(viewLifecycleOwner) { currentRoute ->
            fillRouteInputs(currentRoute)
        }
    }

    /**
     * Fills input fields with the route's origin and destination.
     */
    fun fillRouteInputs(wrapper: RouteWrapper) {
        val currentOrigin = wrapper.origin
        val currentDestination = wrapper.destination
        val currentOriginStr = wrapper.originString
        val currentDestinationStr = wrapper.destinationString
        // Fields are filled only when all four values are non-null, so a partial route leaves them
        // as they are; the second setTextSilently validates with both texts in place.
        if (currentOrigin != null && currentDestination != null && currentOriginStr != null && currentDestinationStr != null) {
            binding?.filterView?.getSearchEditText()?.let { setTextSilently(it, currentOriginStr) }
            binding?.searchView?.getSearchEditText()?.let { setTextSilently(it, currentDestinationStr) }
        }
    }

    /**
     * Marks the inputs as not valid.
     */
    fun invalidateInputs() {
        viewModel?.setInputsValid(false)
    }

    /**
     * Does nothing, so continueAfterVpnRemoval never advances the step.
     */
    override fun onFailure(vararg objects: Any?) {}

    override fun onSuccess(vararg objects: Any?) {
        viewModel?.incrementStep()
    }

    /**
     * A completed setup continues through onSuccess, which moves the planner to the next step.
     */
    override fun continueAfterVpnSetup(vararg args: Any?) = onSuccess(*args)

    override fun continueAfterVpnRemoval(vararg args: Any?) = onFailure(*args)
}
