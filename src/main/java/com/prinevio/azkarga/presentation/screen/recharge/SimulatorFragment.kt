/*
 * Shows a recharge simulator where a two-thumb range slider picks start and end battery
 * percentages, and the view model requests a cost simulation for a fixed 50 kWh charge on the
 * selected physical socket. The view model comes from the activity's provider, so its min and max
 * percentages outlive this fragment's view and seed the slider on setup. While a thumb is dragged
 * only the view model and the range label change; the simulation request is sent when the touch
 * ends. Simulation results arrive through LiveData and are pushed into the socket adapter as the
 * displayed price.
 */
package com.prinevio.azkarga.presentation.screen.recharge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.dependencies.clases.BaseFragment
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.ChargingSocketAdapter
import unnamed.FragmentSimulatorBinding
import unnamed.NumberFormatter
import unnamed.RechargeViewModel
import unnamed.SnackbarHelper
import unnamed.ScreenViewModelFactory

class SimulatorFragment : BaseFragment() {

    companion object {
        val TAG: String = SimulatorFragment::class.java.simpleName

        fun newInstance() = SimulatorFragment()
    }

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    private lateinit var binding: FragmentSimulatorBinding
    private lateinit var rechargeViewModel: RechargeViewModel
    private var adapter: ChargingSocketAdapter? = null
    /**
     * Charge amount in kWh; it is shown in the header and sent with every simulation request.
     */
    private val defaultCharge: Double = 50.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSimulatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come before observeViewModel, which needs viewModelFactory to build the
        // view model.
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        // Must run before setupViews, because it assigns the lateinit rechargeViewModel that every
        // setup step reads.
        observeViewModel()
        setupViews()
        trackScreenView()
    }

    override fun onResume() {
        super.onResume()
        // Reads the slider's current thumbs and writes them to the view model, then sets the
        // slider to the same whole-number values, so a fractional thumb such as 37.8 becomes 37.
        val (min, max) = sliderValues
        rechargeViewModel.setMinPercent(min)
        rechargeViewModel.setMaxPercent(max)

        binding.rangeSlider.setValues(min.toFloat(), max.toFloat())
    }

    private fun observeViewModel() {
        // Scoped to requireActivity, so the instance and its percentages are shared with other
        // fragments of the same activity.
        rechargeViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[RechargeViewModel::class.java]

        rechargeViewModel.getSimulationLiveData().observe(viewLifecycleOwner) {
            // The emitted value is ignored; refreshTotalCost reads the current LiveData value
            // itself.
            refreshTotalCost()
        }

        rechargeViewModel.snackBarMessage.observe(viewLifecycleOwner) {
            SnackbarHelper.show(requireActivity(), it, binding.viewSnack)
        }

        rechargeViewModel.isLoading().observe(viewLifecycleOwner) {
            MainActivity.showLoading(requireActivity(), it)
        }
    }

    private fun setupViews() {
        bindChargeHeader()
        setupSocketList()
        updateRangeLabel()
        setupSlider()
    }

    private fun bindChargeHeader() {
        // The icon view changes only when a drawable is returned; on null it keeps its layout
        // visibility.
        rechargeViewModel.getSocketIcon(requireContext())?.let {
            binding.socketIcon.visibility = View.VISIBLE
            binding.socketIcon.setImageDrawable(it)
        }
        binding.chargeText.text = NumberFormatter.formatKwh(defaultCharge)
    }

    private fun setupSocketList() {
        // Called before the adapter is built, so getSelectedSocketAsGroup below sees the updated
        // selection.
        rechargeViewModel.updateSelectedSocket()

        binding.socketList.apply {
            layoutManager = LinearLayoutManager(this@SimulatorFragment.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            setHasFixedSize(true)
        }

        adapter = ChargingSocketAdapter(
            context,
            null,
            rechargeViewModel.getSelectedSocketAsGroup(),
            false,
            rechargeViewModel.getChargingSpot()?.isIndInteroperable == true,
            -1.0
        )
        binding.socketList.adapter = adapter
        binding.chargingSpeedText.text = rechargeViewModel.getChargingSpeedText(requireContext())
    }

    private fun trackScreenView() {
        val bundle = Bundle().apply {
            putString("screen_name", "customize_charge")
            putString("condiciones_recarga", "no_rate")
            putString("seccion", "simulator")
        }
        AnalyticsTracker.logEvent(AzkargaApplication.getAppContext(), "screen_view", bundle)
    }

    /* ---------------------------
       Range slider
       --------------------------- */

    private fun setupSlider() {
        configureSliderRange()
        syncSliderWithModel()
        addSliderListeners()
    }

    private fun configureSliderRange() {
        binding.rangeSlider.apply {
            valueFrom = 0f
            valueTo = 100f
        }
    }

    private fun syncSliderWithModel() {
        // Seeds the slider from the view model and sends one simulation right away, so a cost
        // appears without any touch.
        val min = lowerPercent
        val max = upperPercent
        binding.rangeSlider.setValues(min.toFloat(), max.toFloat())
        updateRechargeSimulation(min, max)
    }

    private fun addSliderListeners() {
        binding.rangeSlider.addOnSliderTouchListener(createTouchListener())
        binding.rangeSlider.addOnChangeListener { _, _, _ ->
            onSliderChanged()
        }
    }

    private fun createTouchListener() = object : RangeSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: RangeSlider) {}
        override fun onStopTrackingTouch(slider: RangeSlider) {
            applySelectedRange()
        }
    }

    private fun onSliderChanged() {
        val (min, max) = sliderValues
        // A handle counts as moved when its truncated value differs from the percentage the view
        // model still holds.
        val minChanged = min != rechargeViewModel.getMinPercent()
        val maxChanged = max != rechargeViewModel.getMaxPercent()

        var newMin = min
        var newMax = max

        // Keep the moved handle from reaching or passing the other one
        if (minChanged && newMin >= newMax) {
            newMin -= 1
            binding.rangeSlider.setValues(newMin.toFloat(), newMax.toFloat())
        } else if (maxChanged && newMax <= newMin) {
            newMax += 1
            binding.rangeSlider.setValues(newMin.toFloat(), newMax.toFloat())
        }
        // The view model receives the corrected pair, not the raw thumb values.
        rechargeViewModel.setMinPercent(newMin)
        rechargeViewModel.setMaxPercent(newMax)
        updateRangeLabel()
    }

    private fun applySelectedRange() {
        val (min, max) = sliderValues

        rechargeViewModel.setMinPercent(min)
        rechargeViewModel.setMaxPercent(max)

        // Runs only when a drag ends, so each drag sends at most one simulation request.
        updateRechargeSimulation(min.toDouble(), max.toDouble())
        // Refreshes the adapter price from the previous result before the new simulation arrives
        // through LiveData.
        refreshTotalCost()
    }

    private fun updateRechargeSimulation(min: Double, max: Double) {
        // No request is made when the physical socket id is null.
        rechargeViewModel.getPhysicalSocketId()?.toLong()?.let {
            rechargeViewModel.requestRechargeSimulation(
                defaultCharge,
                min,
                it,
                null,
                max
            )
        }
    }

    private fun updateRangeLabel() {
        // Built from the view model's percentages rather than the slider, so it shows the
        // corrected range from onSliderChanged.
        binding.rangeText.text =
            "${rechargeViewModel.getMinPercent().toInt()}%  -  ${rechargeViewModel.getMaxPercent()}%"
    }

    private fun refreshTotalCost() {
        // A missing simulation value passes null to the adapter's price.
        adapter?.setPrice(rechargeViewModel.getSimulationLiveData().value?.totalCostWithTaxes)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reads the first two thumbs as min and max, truncating each float toward zero.
     */
    private val sliderValues: Pair<Int, Int> get() {
        val values = binding.rangeSlider.values
        val min = values[0].toInt()
        val max = values[1].toInt()
        return min to max
    }

    private val upperPercent: Double get() = rechargeViewModel.getMaxPercent().toDouble()
    private val lowerPercent: Double get() = rechargeViewModel.getMinPercent().toDouble()
}
