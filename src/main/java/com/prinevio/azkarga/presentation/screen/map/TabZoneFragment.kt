/*
 * Shows the places near one charging spot as a list and lets the user filter them by primary type,
 * with each selected type shown as a removable chip. The host must call setChargePoint before the
 * view is created, because onViewCreated reads chargePoint to ask NearbyViewModel for nearby
 * places. Each non-empty result fills the adapter and rebuilds the filter map with every type
 * unselected. Results from the filter sheet and chip removals both go through
 * updateFilteredPlaces, which rebuilds places, the chips and chipCount from nearbyModel. An
 * adapter intent that returns RESULT_OK opens MainActivity and dismisses a parent
 * SpotDetailFragment.
 */
package com.prinevio.azkarga.presentation.screen.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.ChargingSpot
import com.prinevio.azkarga.domain.model.NearbyByPOIsModel
import com.prinevio.azkarga.domain.model.Places
import com.prinevio.dependencies.clases.BaseActivity
import com.prinevio.dependencies.clases.BaseFragment
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.azkarga.presentation.screen.map.adapter.TabZoneServicesAdapter
import com.prinevio.azkarga.presentation.screen.map.details.SpotDetailFragment
import java.util.Locale
import javax.inject.Inject
import unnamed.LoadingBinding
import unnamed.NearbyViewModel
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.ScreenViewModelFactory

class TabZoneFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    private lateinit var binding: LoadingBinding
    private lateinit var nearbyViewModel: NearbyViewModel
    /**
     * Maps each primary type to whether it is selected; stays null until a non-empty model or a
     * filter-sheet result arrives.
     */
    private var filters: Map<String, Boolean>? = null
    /**
     * Number of chips currently in listContainer, shown in the stepper header.
     */
    private var chipCount = 0

    /**
     * Last non-empty model; filtering always starts from its places, while places holds only the
     * subset currently chosen.
     */
    private var nearbyModel: NearbyByPOIsModel? = null
    /**
     * Set only through setChargePoint; reading it earlier in initViewModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chargePoint: ChargingSpot
    /**
     * One sheet instance for the fragment's lifetime, so its result LiveData keeps the last filter
     * map.
     */
    private val  filterSheet = TabZoneFilterBottomSheetFragment()

    private var places = arrayListOf<Places>()
    /**
     * Types that already have a chip, so addChips adds at most one chip per type.
     */
    private var selectedTypes = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Injection must happen before onViewCreated, which uses viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        binding = LoadingBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Registered as a property initializer so it runs during construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = Intent(requireContext(), MainActivity::class.java )
                startActivity(intent)
                (parentFragment as? SpotDetailFragment)?.dismiss()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        nearbyViewModel = ViewModelProvider(this, viewModelFactory)[NearbyViewModel::class.java]

        val latitude = chargePoint.geolocation?.latitude
        val longitude = chargePoint.geolocation?.longitude

        // With no geolocation or a null coordinate nothing is fetched, but the observers are still
        // attached.
        if (latitude != null && longitude != null)
            nearbyViewModel.fetchNearbyPlaces(latitude, longitude)

        observeViewModel()
    }

    private fun observeViewModel() {
        nearbyViewModel.getNearbyPlaces().observe(viewLifecycleOwner) { model ->
            if (model == null) {
                setEmptyStateVisible(true)
            } else {
                if (model.places.isEmpty()) {
                    binding.leftColumn.visibility = View.VISIBLE
                    binding.shimmerLayout.visibility = View.GONE
                    binding.rightColumn.visibility = View.GONE
                    binding.scrollView.visibility = View.GONE
                } else {
                    setEmptyStateVisible(false)
                    val placesOnZone = model.places
                    places = placesOnZone
                    nearbyModel = model
                    showPlaces(model)
                }
            }
        }

        // A sheet result replaces the whole filter map, then the list and chips are rebuilt.
        filterSheet.getFilterResult().observe(viewLifecycleOwner) { result ->
            filters = result
            updateFilteredPlaces()
        }

        nearbyViewModel.getLoadError().observe(viewLifecycleOwner) {
            // Errors reveal coordinatorLayout so the snackbar has a visible host in viewSnackBar.
            binding.coordinatorLayout.visibility = View.VISIBLE
            val data = SnackBarMessage(
                getString(R.string.loading_error),
                SnackBarMessage.SnackbarType.ERROR,
                null,
                null
            )
            SnackbarHelper.showSnackbar(data, binding.viewSnackBar)
        }
    }


    private fun setupRecyclerView(model: NearbyByPOIsModel) {
        if (model.places.isNotEmpty())
            binding.rightColumn.visibility = View.VISIBLE

        // A new adapter is created for every model, so showPlaces must read it back from the
        // RecyclerView afterwards.
        val adapter = TabZoneServicesAdapter(requireContext()) { intent ->
            intentLauncher.launch(intent)
        }
        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }
    }


    private fun showPlaces(model: NearbyByPOIsModel) {
        setupRecyclerView(model)
        val adapter = binding.recyclerView.adapter as TabZoneServicesAdapter
        adapter.updatePlaces(model.places)
        setupFilters(model)
    }

    private fun setupFilters(model: NearbyByPOIsModel) {
        // Duplicate types collapse in toMap and null types get no key; for types cafe, cafe, null,
        // park the map is {cafe=false, park=false}, which also clears any earlier selection.
        filters = model.places.mapNotNull { place ->
            place.primaryType?.let { it to false }
        }.toMap()

        binding.actionButton.setOnClickListener { view ->
            filters?.let { currentFilters ->
                filterSheet.setFilterValues(currentFilters)
                // Casting context to BaseActivity requires the host activity to be one.
                filterSheet.show((context as BaseActivity).supportFragmentManager, "filter_tab_zone")
            }
        }

        // The divider stays hidden until showPlacesList finds selected places.
        binding.stepperHeader.titleText.text = getString(R.string.filter_label)
        binding.stepperHeader.countText.text = String.format(
            chipCount.toString(),
            Locale.getDefault()
        )
        binding.dividerView.visibility = View.GONE

        binding.stepperHeader.root.setOnClickListener { view ->
            filters?.let { currentFilters ->
                filterSheet.setFilterValues(currentFilters)
                // Same action as actionButton, so the header also reopens the sheet with the
                // current selections.
                filterSheet.show((context as BaseActivity).supportFragmentManager, "filter_tab_zone")
            }
        }
    }



    private fun updateFilteredPlaces() {
        places = arrayListOf()

        // No filter selected: show every nearby place again
        if (filters?.values?.all { !it } == true) {
            binding.listContainer.removeAllViews()
            nearbyModel?.places?.let { allPlaces ->
                (binding.recyclerView.adapter as TabZoneServicesAdapter).updatePlaces(allPlaces)
            }
            // places is still empty here, so showPlacesList falls through to showEmptyState, which
            // restores the action button while the adapter lists every place.
            showPlacesList()
        } else {
            binding.listContainer.removeAllViews()
            // Chip state is cleared so addChips can rebuild it from the new places.
            selectedTypes = arrayListOf()
            chipCount = 0
            nearbyModel?.places?.forEach { place ->
                val matches = filters?.filterKeys { it == place.primaryType }
                    ?.filterValues { it }
                matches?.let {
                    matches.forEach { (_, value) ->
                        places.add(place)
                    }
                }
            }
            (binding.recyclerView.adapter as TabZoneServicesAdapter).updatePlaces(places)
            showPlacesList()
        }
    }

    /**
     * Chips follow the order of places, one per distinct type, and chipCount counts them.
     */
    private fun addChips() {
        places.forEach { place ->
            if (selectedTypes.contains(place.primaryType))
                return@forEach

            place.primaryType?.let { primaryType ->
                selectedTypes.add(primaryType)
                chipCount++
                binding.listContainer.addView(
                    createChipButton(primaryType) { view ->  removeChip(primaryType, view) }
                )
            }
        }
    }

    private fun removeChip(categoria: String, chipView: View) {
        // Only the removed type becomes false; {cafe=true, park=true} after removing cafe becomes
        // {cafe=false, park=true}.
        filters = filters?.mapValues { (key, value) -> key != categoria && value }

        // The view, selectedTypes and chipCount are updated at once, then updateFilteredPlaces
        // rebuilds them all from filters.
        binding.listContainer.removeView(chipView)
        selectedTypes.remove(categoria)
        chipCount--

        updateFilteredPlaces()
    }

    private fun createChipButton(text: String, onClick: View.OnClickListener): Button {
        val button = LayoutInflater.from(context)
            .inflate(R.layout.item_tab_zone_service_chips, null) as Button

        // Without a context the chip falls back to WRAP_CONTENT height and zero margins.
        val buttonHeight = context?.resources?.getDimension(R.dimen.filter_chip_height)?.toInt() ?: ViewGroup.LayoutParams.WRAP_CONTENT

        val buttonMargins = context?.resources?.getDimension(R.dimen.medium_margin)?.toInt() ?: 0

        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            buttonHeight
        ).apply {
            marginStart = buttonMargins
            marginEnd = buttonMargins
        }

        button.layoutParams = params
        // Only the label is capitalised, e.g. restaurant becomes Restaurant; the filter keys keep
        // the raw type.
        button.text = text.replaceFirstChar(Char::uppercaseChar)
        button.setOnClickListener(onClick)

        return button
    }

    private fun showPlacesList() {
        // A non-empty filtered list replaces the action button with the header, divider and chips.
        if (places.isNotEmpty()) {
            binding.actionButton.visibility = View.GONE
            binding.stepperHeader.root.visibility = View.VISIBLE
            binding.dividerView.visibility = View.VISIBLE
            addChips()
            binding.stepperHeader.countText.text = String.format(
                "$chipCount",
                Locale.getDefault()
            )
        } else showEmptyState()
    }

    private fun showEmptyState() {
        // Resets chip tracking so the next filter pass starts with no chips counted.
        selectedTypes = arrayListOf()
        chipCount = 0

        binding.actionButton.visibility = View.VISIBLE
        binding.stepperHeader.root.visibility = View.GONE
        binding.dividerView.visibility = View.GONE
    }

    private fun setEmptyStateVisible(visible: Boolean) {
        // true shows only the shimmer; false shows rightColumn and scrollView and hides
        // leftColumn.
        if (visible) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.leftColumn.visibility = View.GONE
            binding.rightColumn.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.leftColumn.visibility = View.GONE
            binding.rightColumn.visibility = View.VISIBLE
            binding.scrollView.visibility = View.VISIBLE
        }
    }


    /**
     * Must be called before the fragment's view is created, since initViewModel reads chargePoint.
     */
    fun setChargePoint(spotList: ChargingSpot) {
        this.chargePoint = spotList
    }

    companion object {
        @JvmStatic
        fun newInstance(): TabZoneFragment {
            return TabZoneFragment()
        }
    }
}
