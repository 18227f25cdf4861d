/*
 * Plots a charging session's power and energy curves on a two-axis line chart. The session comes
 * from the charging id in the launch intent, and the points arrive from a view model. onCreate
 * registers the view-model observers, reads the extras, sets up the views, shimmer placeholder and
 * orientation listener, and only then requests the load, so the result flows through the chartData
 * observer into setChartData. setChartData builds both series, the axes, the marker and the
 * selection listener, and refills chartDataSets, which the orientation listener also reads to
 * decide whether rotating should open or close the full-screen chart dialog. Selecting a point
 * puts icons on the matching entries and hands them to the view model, whose stored markers are
 * cleared before the next selection.
 */
package com.prinevio.azkarga.presentation.screen.chargingsummary

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.github.mikephil.charting.data.Entry
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.screen.chargingsummary.fragment.FullScreenChartDialogFragment
import unnamed.ActivityBindingBase
import unnamed.AppBaseActivity
import unnamed.ChargingCurveViewModel
import unnamed.ChargingDataPoint
import unnamed.ChartMarkerView
import unnamed.DateFormatter
import unnamed.OrientationListenerBase
import unnamed.PointsAdapter
import unnamed.SuffixValueFormatter
import unnamed.ScreenViewModelFactory
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.components.YAxis
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.LineDataSet
import java.util.Date
import javax.inject.Inject

class ChargingCurveActivity : AppBaseActivity() {
    /**
     * Cleared and refilled in place by each non-empty setChartData, so it holds either nothing or
     * exactly the left and right sets. The chart's LineData and the orientation listener share
     * this same list.
     */
    private val chartDataSets = ArrayList<ILineDataSet>()

    /**
     * Stays null until the first non-empty update; a later null or empty update leaves the
     * previous list in place.
     */
    private var dataPoints: List<ChargingDataPoint<Date, Double, Double>>? = null
    val chartEntries: List<ChargingDataPoint<Date, Double, Double>>? get() = dataPoints
    /**
     * While true, loading-state changes leave chart and thumbnail visibility untouched.
     */
    private var chartLocked: Boolean = false
    /**
     * 0 means no id was passed, and then no load is requested.
     */
    private var chargingId: Long = 0
    private var startTime: String? = null

    private lateinit var binding: ActivityBindingBase
    /**
     * The last dialog shown. A new one is created only when this is null or not visible.
     */
    private var fullScreenChartFragment: FullScreenChartDialogFragment? = null

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    private lateinit var viewModel: ChargingCurveViewModel

    private lateinit var pointsAdapter: PointsAdapter
    private lateinit var mOrientationListener: OrientationListenerBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBindingBase.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before observeViewModel, which reads the lateinit viewModelFactory.
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        // The chartData observer uses pointsAdapter, which setupViews creates later. This works
        // because LiveData delivers to an observer only once the activity is at least started,
        // after onCreate returns.
        observeViewModel()
        // Must precede setupViews, which uses startTime for the title.
        readIntentExtras()
        setupViews()
        showShimmer()
        startOrientationListener(this)

        if (chargingId != 0L) {
            viewModel.load(null, chargingId)
        }
        setupBanner()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops orientation callbacks, which would otherwise keep reaching this destroyed
        // activity.
        mOrientationListener.disable()
    }

    private fun readIntentExtras() {
        intent.extras?.let {
            chargingId = it.getLong("CHARGING_ID", 0)
            // If the bundle lacks START_TIME, startTime becomes an empty string rather than null,
            // so setupViews still sets the title. If there is no extras bundle at all, startTime
            // stays null.
            startTime = it.getString("START_TIME", "")
        }
    }

    private fun setupBanner() {
        setupStatusBar(R.color.status_bar_default, binding.contentLayout, binding.root)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[ChargingCurveViewModel::class.java]
        // Each update redraws the chart and also goes to pointsAdapter.
        viewModel.chartData().observe(this) { data ->
            setChartData(data)
            pointsAdapter.submitList(data!!)
        }

        viewModel.loading().observe(this) { isLoading ->
            updateChartVisibility(isLoading!!)
        }
    }

    private fun setupViews() {
        binding.contentBinding.actionText.apply {
            text = getString(R.string.hbind6_curve_title)
        }

        binding.contentBinding.selectButton.apply {
            // The bitwise or keeps the existing paint flags and only adds underlining.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                // Routing through the back dispatcher lets any registered back callbacks run
                // before the activity finishes.
                onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.contentBinding.closeButton.apply {
            setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        startTime?.let {
            binding.titleView.text = it
        }

        // Uses the default ORIENTATION_UNKNOWN, since this opening is not tied to a rotation.
        binding.badge.setOnClickListener { showFullScreenChart() }

        setupPointsAdapter()
    }

    private fun dismissFullScreenChart() {
        fullScreenChartFragment?.dismiss()
    }

    private fun setupPointsAdapter() {
        pointsAdapter = PointsAdapter(
            onPointClick = { showFullScreenChart() }
        )
        binding.recyclerView.visibility = View.GONE
    }

    private fun startOrientationListener(context: Context) {
        // Captures the chartDataSets list itself, so later refills in setChartData are visible to
        // the listener without re-registering.
        mOrientationListener = object : OrientationListenerBase(context) {
            override fun onChanged(newOrientation: Int, oldOrientation: Int) {
                onOrientationChanged(newOrientation, oldOrientation, chartDataSets)
            }
        }
        mOrientationListener.enable()
    }

    private fun showShimmer() {
        binding.thumbnail.apply {
            // Placeholder shown until loading or data arrival hides the thumbnail.
            background = createShimmerDrawable()
            visibility = View.VISIBLE
        }
    }

    private fun createShimmerDrawable(): ShimmerDrawable {
        val shimmer = Shimmer.AlphaHighlightBuilder()
            .setShape(1)
            .setBaseAlpha(0.9f)
            .build()

        return ShimmerDrawable().apply {
            setShimmer(shimmer)
        }
    }

    private fun updateChartVisibility(isLoading: Boolean) {
        // Loading true hides both chart and thumbnail. Loading false shows the chart but leaves
        // the thumbnail as it is, because setChartData hides it when data arrives.
        if (!chartLocked) {
            if (isLoading) {
                binding.chart.visibility = View.GONE
                binding.thumbnail.visibility = View.GONE
            } else {
                binding.chart.visibility = View.VISIBLE
            }
        }
    }

    // Portrait closes the full-screen chart, landscape opens it.
    private fun onOrientationChanged(
        newOrientation: Int,
        oldOrientation: Int,
        dataSets: List<ILineDataSet>?
    ) {
        // Size above 1 means setChartData has added both sets, so rotating before any data does
        // nothing.
        dataSets?.let {
            if (it.size > 1) {
                when (newOrientation) {
                    // The previous orientation is passed to the dialog.
                    Configuration.ORIENTATION_LANDSCAPE -> showFullScreenChart(oldOrientation)
                    Configuration.ORIENTATION_PORTRAIT -> dismissFullScreenChart()
                }
            }
        }
    }

    private fun showFullScreenChart(orientation: Int = OrientationEventListener.ORIENTATION_UNKNOWN) {
        // Rotation events can arrive while the activity is paused or stopped. Showing a
        // DialogFragment after state is saved throws, so such calls are dropped.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // Prevents stacking: a second landscape event or badge tap while the dialog is visible
            // does nothing.
            if (fullScreenChartFragment == null || fullScreenChartFragment?.isVisible == false) {
                fullScreenChartFragment = FullScreenChartDialogFragment.newInstance(orientation, startTime)
                fullScreenChartFragment?.show(supportFragmentManager, "FullScreenChartDialogFragment")
            }
        }
    }

    fun setChartData(data: List<ChargingDataPoint<Date, Double, Double>>?) {
        // Null or empty input only hides the container. The previous sets and dataPoints stay as
        // they were.
        if (!data.isNullOrEmpty()) {
            binding.container.visibility = View.VISIBLE
            binding.thumbnail.visibility = View.GONE
            binding.chart.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.VISIBLE
            // Without clearing, configureAxes would append two more sets on every update.
            chartDataSets.clear()
            dataPoints = data

            val leftEntries = mutableListOf<Entry>()
            val rightEntries = mutableListOf<Entry>()
            val times = mutableListOf<String>()

            // Example: three points where the second has first == -1.0 give left entries at x 0
            // and 2, right entries at x 0, 1 and 2, and three time labels.
            fillChartEntries(data, leftEntries, rightEntries, times)

            val leftSet = createDataSet(
                entries = leftEntries,
                label = getString(R.string.hbind6_curve_power),
                color = ContextCompat.getColor(this, R.color.charging_curve_power_line),
                axisDependency = YAxis.AxisDependency.LEFT
            )

            val rightSet = createDataSet(
                entries = rightEntries,
                label = getString(R.string.hbind6_curve_energy),
                color = ContextCompat.getColor(this, R.color.charging_curve_energy_line),
                axisDependency = YAxis.AxisDependency.RIGHT
            )

            configureAxes(times, leftSet, rightSet)
            binding.chart.data = LineData(chartDataSets)
            binding.chart.setTouchEnabled(true)

            // The marker gets the full data list, so it can look values up by entry index.
            val marker = ChartMarkerView(
                applicationContext,
                R.layout.chart_marker_view,
                data
            )
            binding.chart.marker = marker

            attachValueListener(leftSet, rightSet)
            binding.chart.setExtraOffsets(0f, 0f, 0f, 15f)
            // notifyDataSetChanged recomputes ranges from the new data before invalidate redraws
            // the chart.
            binding.chart.notifyDataSetChanged()
            binding.chart.invalidate()
        } else {
            binding.container.visibility = View.GONE
        }
    }

    private fun fillChartEntries(
        data: List<ChargingDataPoint<Date, Double, Double>>,
        leftEntries: MutableList<Entry>,
        rightEntries: MutableList<Entry>,
        times: MutableList<String>
    ) {
        // x is the index into data rather than a time, which lets the x axis label each index with
        // times[index].
        data.forEachIndexed { index, item ->
            // Readings of -1.0 are missing values and are not plotted.
            if (item.first != -1.0) leftEntries.add(Entry(index.toFloat(), item.first.toFloat()))
            if (item.second != -1.0) rightEntries.add(Entry(index.toFloat(), item.second.toFloat()))
            // A point whose time can't be formatted still gets its chart entries and an empty
            // label, so times stays aligned with data.
            val time = DateFormatter.format(item.left, "HH:mm") ?: ""
            times.add(time)
        }
    }

    private fun createDataSet(
        entries: List<Entry>,
        label: String,
        color: Int,
        axisDependency: YAxis.AxisDependency
    ): LineDataSet {
        return LineDataSet(entries, label).apply {
            setAxisDependency(axisDependency)
            setColor(color)
            setDrawCircles(false)
            setDrawValues(false)
            setLineWidth(1.5f)
            // Smooths the line between readings instead of drawing straight segments.
            setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)

            // Only the right-axis series gets the fill settings.
            if (axisDependency == YAxis.AxisDependency.RIGHT) {
                setDrawFilled(true)
                setFillColor(ContextCompat.getColor(applicationContext, R.color.charging_curve_energy_fill))
            }
        }
    }

    private fun configureAxes(
        times: MutableList<String>,
        leftSet: LineDataSet,
        rightSet: LineDataSet
    ) {
        binding.chart.apply {
            xAxis.apply {
                // Turns each x index back into its HH:mm label. Labels stay correct even when a
                // series skips indices, because times holds one label per data point.
                setValueFormatter(IndexAxisValueFormatter(times))
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setTextColor(AzkargaApplication.instance().getColor(R.color.hbind6_text_dark))
            }

            // Axis values are shown with their unit suffix: power on the left, energy on the
            // right.
            axisLeft.setValueFormatter(SuffixValueFormatter(getString(R.string.hbind6_curve_power_unit)))
            axisRight.setValueFormatter(SuffixValueFormatter(getString(R.string.hbind6_curve_energy_unit)))

            axisLeft.setTextColor(AzkargaApplication.instance().getColor(R.color.hbind6_text_dark))
            axisRight.setTextColor(AzkargaApplication.instance().getColor(R.color.hbind6_text_dark))

            // Order matters only in that both must be present for the orientation check in
            // onOrientationChanged.
            chartDataSets.add(leftSet)
            chartDataSets.add(rightSet)

            description.setEnabled(false)
            legend.setForm(Legend.LegendForm.LINE)
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
            legend.setTextColor(AzkargaApplication.instance().getColor(R.color.hbind6_text_dark))
        }
    }

    private fun attachValueListener(leftSet: LineDataSet, rightSet: LineDataSet) {
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                e?.let { entry ->
                    val selectedIndex = entry.x.toInt()
                    // Removes the icons from the previously selected entries before marking the
                    // new ones.
                    viewModel.leftMarker()?.setIcon(null)
                    viewModel.rightMarker()?.setIcon(null)

                    // The sets can be shorter than data when -1.0 readings were skipped. Entries
                    // are looked up by x value, and a series with no reading there is skipped.
                    val leftEntry = leftSet.getValues().firstOrNull { it.x.toInt() == selectedIndex }
                    // The view model is updated only for a series that has a reading at this
                    // index, so its stored marker for a missing series keeps pointing at the old,
                    // now icon-less entry.
                    if (leftEntry != null) {
                        leftEntry.setIcon(
                            ContextCompat.getDrawable(applicationContext, R.drawable.hbind6_curve_power_point)
                        )
                        viewModel.selectLeftEntry(leftEntry)
                    }

                    val rightEntry = rightSet.getValues().firstOrNull { it.x.toInt() == selectedIndex }
                    if (rightEntry != null) {
                        rightEntry.setIcon(
                            ContextCompat.getDrawable(applicationContext, R.drawable.hbind6_curve_energy_point)
                        )
                        viewModel.selectRightEntry(rightEntry)
                    }
                }
            }

            override fun onNothingSelected() {
                // Tapping empty space clears both icons but leaves the stored entries in the view
                // model.
                viewModel.leftMarker()?.setIcon(null)
                viewModel.rightMarker()?.setIcon(null)
            }
        }
        )
    }
}
