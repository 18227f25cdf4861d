/*
 * Builds a dashboard card with recharge totals, a collective balance line and a bar chart of
 * public and home periods, switching between kWh energy and € cost data. The constructor stores
 * its inputs, inflates into itself and takes over the parent. It then runs a fixed sequence:
 * formatter, toggle, totals, collective info, which ends by drawing the energy chart. Both charts
 * share one periodFormatter derived from energy data, and each redraw rebuilds the series from
 * consumption.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.dashboard.Consumption
import com.prinevio.azkarga.data.model.dashboard.CostPeriod

internal class ConsumptionCard : ConstraintLayout {

    private val binding: ConsumptionBinding
    private val consumption: Consumption
    private val date: String
    /**
     * Public lateinit, set only by initPeriodFormatter; reading it earlier throws
     * UninitializedPropertyAccessException, and the cost chart reuses this energy-derived value.
     */
    lateinit var periodFormatter: ChartVista
    private val isCorporate: Boolean

    constructor(
        context: Context,
        parent: ConstraintLayout,
        consumption: Consumption,
        date: String,
        isCorporate: Boolean
    ) : super(context) {
        this.consumption = consumption
        this.date = date
        this.isCorporate = isCorporate
        binding = ConsumptionBinding.inflate(LayoutInflater.from(context), this, true)
        // Only one card is kept in parent. Any previous content is dropped before this card fills
        // it with MATCH_PARENT in both directions.
        parent.removeAllViews()
        parent.addView(this, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Must run before bindCollectiveInfo, because that draws the energy chart, which reads
        // periodFormatter. When both energy lists are null or empty, periodFormatter falls back to
        // the default period.
        initPeriodFormatter()
        setupToggle()
        bindTotals()
        bindCollectiveInfo()
    }

    /**
     * Returns null when the dates can't be formatted, leaving a null slot in the list given to the
     * chart builder. The label is split into the formatted avg plus a space, the unit plus two
     * spaces, and formatPercentOf(avg, totalAvg) in parentheses.
     */
    private fun buildChartData(
        values: List<Double>,
        dates: List<String>,
        avg: Double,
        totalAvg: Double,
        colorRes: Int,
        labelRes: Int,
        unit: String
    ): ChartSeries? {
        val formattedDates =
            ChartDataBuilder.formatDates(dates, "yyyy-MM-dd") ?: return null
        val formattedAvg = NumberFormatter.formatEuroEs(avg)
        val percentAvg = NumberFormatter.formatPercentOf(avg, totalAvg)
        return ChartSeries(
            values,
            formattedDates,
            context.getColor(colorRes),
            AzkargaApplication.getStringResource(labelRes),
            "$formattedAvg ",
            "$unit  ",
            "($percentAvg)"
        )
    }

    /**
     * Example: a 12-character balanceText and the name "Team" give a 17-character full string, and
     * the bold span covers indices 13 to 17.
     */
    private fun balanceLabel(balance: Double, name: String): SpannableString {
        val balanceText = AzkargaApplication.getFormattedString(
            R.string.month_x_parameter,
            NumberFormatter.formatEuroEs(balance)
        )
        val full = "$balanceText $name"
        val span = SpannableString(full)
        // Starting at balanceText.length + 1 skips the joining space, so only the name is bold.
        span.setSpan(StyleSpan(Typeface.BOLD), balanceText.length + 1, full.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * A non-empty public energy list wins; otherwise the home list is passed even when null or
     * empty.
     */
    private fun initPeriodFormatter() {
        val publicData = consumption.energyPeriodInPublic
        val homeData = consumption.energyPeriodAtHome
        periodFormatter =
            if (publicData?.isNotEmpty() == true) createPeriodFormatter(publicData) else createPeriodFormatter(
                homeData
            )
    }

    /**
     * The result always has two entries, the public series first and the home series second.
     */
    private fun buildSeries(isEnergy: Boolean): List<ChartSeries?> {
        val publicPeriod =
            if (isEnergy) consumption.energyPeriodInPublic else consumption.costPeriodInPublic
        val homePeriod =
            if (isEnergy) consumption.energyPeriodAtHome else consumption.costPeriodAtHome
        return buildChartSets(publicPeriod, homePeriod, isEnergy)
    }

    /**
     * Example: entries (5.0, d1), (null, d2), (3.0, null) keep only (5.0, d1), since a null value
     * counts as 0.0 and must be above zero. Entries keep their input order; nothing here sorts
     * them.
     */
    private fun buildChartSets(
        periodDataInPublic: List<CostPeriod>?,
        periodDataAtHome: List<CostPeriod>?,
        isEnergy: Boolean
    ): List<ChartSeries?> {
        // Despite the "AtHome" names, these two lists come from the public period. The "Main"
        // lists come from the home period.
        // Values and dates are taken from the same entries, so each value keeps its own date.
        val shownInPublic = periodDataInPublic?.filter { (it.value ?: 0.0) > 0.0 && it.date != null }.orEmpty()
        val sortedAtHome = shownInPublic.map { it.value ?: 0.0 }
        val sortedDatesAtHome = shownInPublic.mapNotNull { it.date }
        val shownAtHome = periodDataAtHome?.filter { (it.value ?: 0.0) > 0.0 && it.date != null }.orEmpty()
        val sortedMain = shownAtHome.map { it.value ?: 0.0 }
        val sortedDatesMain = shownAtHome.mapNotNull { it.date }
        // Uses the same test as the filter, so it is true exactly when shownAtHome is non-empty;
        // without home data both series get the diary_chart_label_daily label.
        val hasMainData = periodDataAtHome
            ?.any { (it.value ?: 0.0) > 0.0 && it.date != null }
            ?: false
        // Each series passes its own total, with null turned into 0.0, as avg and the overall
        // total as totalAvg.
        return listOf(
            buildChartData(
                sortedAtHome,
                sortedDatesAtHome,
                if (isEnergy) consumption.totalRechargedInPublic ?: 0.0 else consumption.totalCostInPublic
                    ?: 0.0,
                if (isEnergy) consumption.totalRecharged else consumption.totalCost,
                R.color.primary,
                if (hasMainData) R.string.home_title else R.string.diary_chart_label_daily,
                if (isEnergy) "kWh" else "€"
            ),
            buildChartData(
                sortedMain,
                sortedDatesMain,
                if (isEnergy) consumption.totalRechargedAtHome ?: 0.0 else consumption.totalCostAtHome
                    ?: 0.0,
                if (isEnergy) consumption.totalRecharged else consumption.totalCost,
                R.color.cape_cod_90,
                if (hasMainData) R.string.boss_title else R.string.diary_chart_label_daily,
                if (isEnergy) "kWh" else "€"
            )
        )
    }

    // Falls back to a 31-day period when the first date can't be read
    private fun createPeriodFormatter(energyPeriod: List<CostPeriod>?): ChartVista {
        // When date passes isValidYear, Month() uses its default argument and energyPeriod is not
        // read.
        if (ChartDataBuilder.isValidYear(date)) {
            return ChartVista.Month()
        }
        // Only the first entry's date counts, even one the chart filter drops for a zero value; a
        // getMaxDayOfMonth result of 30 gives Month(30).
        val periodFormatter1 = energyPeriod
            ?.firstOrNull()
            ?.date
            ?.let { firstDate ->
                ChartDataBuilder.getMaxDayOfMonth(firstDate, "yyyy-MM-dd")?.let { max ->
                    ChartVista.Month(max.toInt())
                }
            }
        return periodFormatter1 ?: ChartVista.Month(31)

    }

    private fun bindTotals() {
        binding.totalRechargedText.text = NumberFormatter.formatEuroEs(consumption.totalRecharged)
        binding.totalCostText.text = NumberFormatter.formatEuroEs(consumption.totalCost)
        // INVISIBLE keeps the cost group's space, so neighbouring views don't shift.
        binding.costGroup.visibility = if (isCorporate) INVISIBLE else VISIBLE
    }

    private fun setupToggle() {
        // No click listener is set here, so toggleExpanded can't run and the energy chart stays.
        if (isCorporate) {
            binding.toggleContainer.visibility = GONE
            return
        }
        binding.toggleContainer.visibility = VISIBLE
        binding.toggle.toggleButton.setOnClickListener { toggleExpanded() }
    }

    private fun bindCollectiveInfo() {
        val collective = consumption.miPrinevioCollective
        // With a null collective the container keeps its visibility from the layout.
        collective?.let { binding.collectiveContainer.visibility = if (it.adhered && !isCorporate) VISIBLE else GONE }
        collective?.let { col ->
            col.totalRechargeBalance?.toDouble()?.let { balance ->
                col.name?.let { name ->
                    binding.collective.balanceText.text = balanceLabel(balance, name)
                }
            }
        }
        val icon = if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            BooleanIntConverter.accessibleIconRes(collective)
        } else {
            BooleanIntConverter.iconRes(collective)
        }
        // -1 from the converters means no icon, leaving the image as inflated.
        if (icon != -1) {
            binding.collective.icon.setImageResource(icon)
        }
        // Default to energy chart
        showEnergyChart()
    }

    private fun showCostChart() {
        binding.barChart.setChartModel(ChartDataBuilder.buildChartData(context, buildSeries(false), periodFormatter, "€", true))
    }

    private fun showEnergyChart() {
        binding.barChart.setChartModel(ChartDataBuilder.buildChartData(context, buildSeries(true), periodFormatter, "kWh", true))
    }

    /**
     * The view's own isSelected flag holds the state: true shows the cost chart with the indicator
     * at the end, false the energy chart with it at the start.
     */
    private fun toggleExpanded() {
        isSelected = !isSelected
        val c = ConstraintSet()
        c.clone(binding.toggle.root)
        val set = AutoTransition()
        set.duration = 500
        set.interpolator = DecelerateInterpolator()

        if (isSelected) {
            showCostChart()
        } else {
            showEnergyChart()
        }

        c.clear(binding.toggle.indicator.id, ConstraintSet.START)
        c.clear(binding.toggle.indicator.id, ConstraintSet.END)
        // 0 is ConstraintSet.PARENT_ID, so the indicator is pinned to the parent's matching edge.
        c.connect(
            binding.toggle.indicator.id,
            if (isSelected) ConstraintSet.END else ConstraintSet.START,
            0,
            if (isSelected) ConstraintSet.END else ConstraintSet.START
        )

        // Starting the transition before applyTo makes the constraint change animate over 500 ms;
        // the reverse order would jump without animation.
        TransitionManager.beginDelayedTransition(binding.toggle.root, set)
        c.applyTo(binding.toggle.root)
    }
}
