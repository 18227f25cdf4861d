/*
 * Shows a charging activity report for a year or a month. On creation it injects its dependencies,
 * attaches observers to the phrase and dashboard view models, shows the loading skeleton and
 * requests the current year. Each non-null response is stored in dashboardResponse and then drawn
 * as the consumption, cost, savings, recharges, sustainability and heat-map cards, or as the empty
 * state when nothing was recharged. Choosing a period in the date bottom sheet updates the header
 * label and reloads the report. Server, unknown and session-cancel errors go to analytics with the
 * customer id and collective name read from the account manager.
 */
package com.prinevio.azkarga.presentation.screen.dashboard

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.dashboard.DashboardResponse
import com.prinevio.azkarga.domain.model.NewAccount
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.DatePickerBottomSheetFragment
import com.prinevio.azkarga.presentation.screen.dashboard.cards.BottomSheetDashboardEstimatedAtHomeFragment
import com.prinevio.core.data.model.ApiError
import java.lang.ref.WeakReference
import java.util.Calendar
import javax.inject.Inject
import unnamed.ActionCallback
import unnamed.AnalyticsTracker
import unnamed.AppBaseActivity
import unnamed.ComparisonBarView
import unnamed.ConsumptionCard
import unnamed.DashboardBinding
import unnamed.DashboardViewModel
import unnamed.HeatMapView
import unnamed.InspirationalPhraseNavigator
import unnamed.InspirationalPhraseViewModel
import unnamed.RechargesHistoryCard
import unnamed.SavingsCard
import unnamed.SessionMonitor
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.SustainabilityCard
import unnamed.SustainabilityCardViewModel
import unnamed.ScreenViewModelFactory

class DashboardActivity : AppBaseActivity() {

    /**
     * Inflated first in onCreate, so every later method can assume it is set.
     */
    lateinit var binding: DashboardBinding
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel

    private var savingsCardPresenter: SavingsCard? = null
    /**
     * Null until observeViewModels runs. Before that, every call made through the safe-call
     * operator is skipped without any error, including loadDashboard.
     */
    private var dashboardViewModel: DashboardViewModel? = null
    private lateinit var sustainabilityCardViewModel: SustainabilityCardViewModel
    private lateinit var sustainabilityCardPresenter: SustainabilityCard

    @Inject
    lateinit var inspirationalPhraseManager: InspirationalPhraseNavigator

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Set only in showDashboard. Every show*Card method and the estimated-at-home click listener
     * read it, so they must run after the first non-null response.
     */
    private lateinit var dashboardResponse: DashboardResponse
    /**
     * Makes the session-cancel callback log one event per run of cancels. onConfirm clears it, so
     * the next cancel is logged again.
     */
    private var refreshPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before observeViewModels, which reads the injected viewModelFactory,
        // inspirationalPhraseManager and accountManager; in the other order those lateinit reads
        // would throw.
        AzkargaApplication.getInstance()
            .getAppComponent()
            .inject(this)

        // Built directly rather than through ViewModelProvider, holding only a weak reference to
        // this activity, so each activity instance gets its own.
        sustainabilityCardViewModel = SustainabilityCardViewModel(WeakReference(this))

        // Runs before setupViews so that dashboardViewModel is already assigned when setupViews
        // calls loadDashboard; otherwise the first load would be skipped.
        observeViewModels()
        setupViews()
    }

    fun showEstimatedAtHome(estimatedAtHome: Boolean) {
        binding.estimatedAtHomeContainer.visibility = if (estimatedAtHome) View.VISIBLE else View.GONE
        // The underline flag is ORed into the existing flags, so other paint flags stay and
        // calling this again changes nothing.
        binding.estimatedAtHomeLink.paintFlags =
            binding.estimatedAtHomeLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only three of the dashboard LiveData are detached here; the others rely on LiveData
        // dropping lifecycle-bound observers once the owner is destroyed.
        removeObservers()
    }

    override fun onResume() {
        super.onResume()
        // inspirational phrases
        inspirationalPhraseManager.checkAccountFlags(
            inspirationalPhraseViewModel,
            inspirationalPhraseViewModel.getUserIdOrDefault()
        )
        inspirationalPhraseManager.finishIfNoPhrases(this)
        // Despite the name, this only applies the status bar colour through applyStatusBarColor.
        showSnackbar(R.color.locus)

        // A new callback is registered on every resume. Example: cancel, cancel, confirm, cancel
        // logs two events, because the second cancel finds refreshPending already true.
        SessionMonitor.getInstance().register(this, object : ActionCallback {
            override fun onConfirm() {
                refreshPending = false
            }

            override fun onCancel() {
                if (!refreshPending) {
                    refreshPending = true
                    reportUnknownErrorWithMessage()
                }
            }
        })
    }

    // -----------------------------------------------------------------------------------------
    // OBSERVE
    // -----------------------------------------------------------------------------------------

    private fun removeObservers() {
        dashboardViewModel?.isLoading()?.removeObservers(this)
        dashboardViewModel?.dashboardResponse()?.removeObservers(this)
        dashboardViewModel?.requestError()?.removeObservers(this)
    }

    /**
     * A null error or null fields fall back to the code "unknown" and the generic wrong-request
     * text. Any exception while building or logging the event is swallowed, so analytics cannot
     * break the screen.
     */
    private fun reportServerError(error: ApiError?) {
        try {
            val errorCode = error?.code ?: "unknown"
            val errorDescription =
                error?.message ?: AzkargaApplication.getAppString(R.string.dashboard_feedback_wrong_request)
            val params =
                Bundle().apply {
                    putString("error_code", errorCode)
                    putString("error_description", errorDescription)
                    putString("form_name", "dashboard")
                }

            // The safe cast yields null when the account value is null or not a NewAccount, and
            // then both user properties go to buildUserProperties as null.
            val deltaCustomerId = (accountManager.getNewAccount()
                .value as? NewAccount)
                ?.customerData
                ?.deltaCustomerId

            val collectiveName = (accountManager.getNewAccount()
                .value as? NewAccount)
                ?.myPrinevioCollective
                ?.name

            AnalyticsTracker.logEvent(
                "error_server",
                params,
                AnalyticsTracker.buildUserProperties(deltaCustomerId, collectiveName))
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * Logged under the same "error_server" event as real server errors, with the fixed code
     * "unknown" and the generic description.
     */
    private fun reportUnknownError() {
        try {
            val description = AzkargaApplication.getAppString(R.string.dashboard_feedback_wrong_request)

            val params =
                Bundle().apply {
                    putString("error_code", "unknown")
                    putString("error_description", description)
                    putString("form_name", "dashboard")
                }

            val deltaCustomerId = (accountManager.getNewAccount()
                .value as? NewAccount)
                ?.customerData
                ?.deltaCustomerId

            val collectiveName = (accountManager.getNewAccount()
                .value as? NewAccount)
                ?.myPrinevioCollective
                ?.name

            AnalyticsTracker.logEvent(
                "error_server",
                params,
                AnalyticsTracker.buildUserProperties(deltaCustomerId, collectiveName))
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * Called only from the session-cancel callback. It also logs "error_server" with code
     * "unknown", but its description is the you_have_recharged_in_public string.
     */
    private fun reportUnknownErrorWithMessage() {
        try {
            val message = getString(R.string.you_have_recharged_in_public)

            val deltaCustomerId = (accountManager.getNewAccount()
                .value as? NewAccount)
                ?.customerData
                ?.deltaCustomerId

            val collectiveName = (accountManager.getNewAccount()
                .value as? NewAccount)
                ?.myPrinevioCollective
                ?.name

            val params =
                Bundle().apply {
                    putString("error_code", "unknown")
                    putString("error_description", message)
                    putString("form_name", "dashboard")
                }

            AnalyticsTracker.logEvent(
                "error_server",
                params,
                AnalyticsTracker.buildUserProperties(deltaCustomerId, collectiveName))
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * dashboardResponse is assigned on every response, because the estimated-at-home link reads it
     * whatever the total. Every show*Card method reads it too, and they run only when
     * totalRecharged is above zero. Zero or negative totals show the empty state.
     */
    fun showDashboard(dashboard: DashboardResponse) {
        dashboardResponse = dashboard
        if (dashboard.consumption.totalRecharged > 0) {
            showContent()
        } else {
            showEmptyState()
        }

        // A null estimatedAtHome leaves the container's visibility as it was.
        dashboard.estimatedAtHome?.let { showEstimatedAtHome(it) }
    }

    /**
     * Converts a month number to its name from R.array.meses. Example: "3" becomes index 2 and
     * returns the third entry; "13", "abc" or an empty string are out of range or not numbers, so
     * they come back unchanged.
     */
    fun resolveMonthName(context: Context, mesNumero: String): String {
        val meses = context.resources.getStringArray(R.array.meses)
        val index = mesNumero.toIntOrNull()?.minus(1)

        return if (index != null && meses.indices.contains(index)) {
            meses[index]
        } else {
            mesNumero
        }
    }

    fun showDatePicker() {
        try {
            val fragment =
                DatePickerBottomSheetFragment.newInstance { selectedYear, selectedMonth ->
                    val finalMonth = selectedMonth ?: ""
                    val normalizedMonth =
                        try {
                            resolveMonthName(context = this, finalMonth)
                        } catch (e: Exception) {
                            // If resolving the name throws, the raw month text is shown instead.
                            selectedMonth ?: ""
                        }

                    // Example: month "3" and year Y show "<third month name> Y" in the header;
                    // with no month only Y is shown.
                    val monthWithYear =
                        if (selectedMonth.isNullOrEmpty()) selectedYear
                        else "$normalizedMonth $selectedYear"

                    val text = SpannableString(monthWithYear)
                    text.setSpan(UnderlineSpan(), 0, text.length, 0)
                    binding.header.yearSelector.text = text

                    // The request uses the raw month number, not its name, so month "3" and year Y
                    // send "3/Y"; with no month it sends just the year.
                    val formattedDate =
                        if (selectedMonth.isNullOrEmpty()) selectedYear
                        else "$selectedMonth/$selectedYear"

                    // Nothing is redrawn here; the loading and response observers update the
                    // screen when the view model emits.
                    dashboardViewModel?.loadDashboard(time = formattedDate, isPublicUser = AzkargaApplication.isPublicUser())
                }

            // Errors from building or showing the sheet are only printed.
            fragment.show(supportFragmentManager, DatePickerBottomSheetFragment.TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showErrorSnack() {
        val messageUx =
            SnackBarMessage(
                message = getString(R.string.common_feedback_wrong_request),
                tipo = SnackBarMessage.SnackbarType.ERROR
            )
        SnackbarHelper.showSnackMessage(this, messageUx, binding.viewSnack)
    }

    fun showCostCard() {
        // Hidden for public users and when the home cost is null or exactly 0.0. Otherwise the bar
        // compares the public cost, with null as 0.0, against the home cost.
        if (AzkargaApplication.isPublicUser() || (dashboardResponse.consumption.totalCostAtHome == null || dashboardResponse.consumption.totalCostAtHome == 0.0)) {
            binding.cardCost.visibility = View.GONE
        } else {
            binding.cardCost.visibility = View.VISIBLE
            // The instance is not stored; all it needs, including the card view, goes to its
            // constructor.
            ComparisonBarView(
                this,
                getString(R.string.dashboard_comparison_bar_cost),
                dashboardResponse.consumption.totalCostInPublic ?: 0.0,
                dashboardResponse.consumption.totalCostAtHome ?: 0.0,
                binding.cardCost
            )
        }
    }

    fun showSustainabilityCard() {
        val costAtHome = dashboardResponse.consumption.totalCostAtHome
        val sustainabilityResponse = dashboardResponse.sustainability
        // A null home cost is passed as 0.0.
        val sustainability = sustainabilityCardViewModel.buildUiModel(sustainabilityResponse, costAtHome ?: 0.0)

        // A new presenter replaces the previous one on every response.
        sustainabilityCardPresenter = SustainabilityCard(this, binding.cardSustainability)
        sustainabilityCardPresenter.bind(sustainability)
    }

    /**
     * Hides the shimmer and empty state, then draws the cards in order. The consumption card reads
     * the header label, which showDatePicker sets before the reload starts.
     */
    fun showContent() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
        binding.loadingContainer.visibility = View.GONE
        binding.contentContainer.visibility = View.VISIBLE
        binding.emptyState.visibility = View.GONE
        showConsumptionCard()
        showCostCard()
        showSavingsCard()
        showRechargesCard()
        showSustainabilityCard()
        showHeatMap()
    }

    fun showConsumptionCard() {
        // The current header text, for example "2025" or "<month name> 2025", goes in as the
        // period label.
        ConsumptionCard(
            this,
            binding.consumptionCard,
            dashboardResponse.consumption,
            binding.header.yearSelector.text.toString(),
            AzkargaApplication.isPublicUser()
        )
    }

    fun showEmptyState() {
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
        binding.loadingContainer.visibility = View.GONE
        binding.contentContainer.visibility = View.GONE
        binding.emptyState.visibility = View.VISIBLE
    }

    fun showHeatMap() {
        // With a null or empty ranking the container is cleared, so no heat map from an
        // earlier period stays visible.
        if (!dashboardResponse.heatMap?.rechargesRanking.isNullOrEmpty()) {
            binding.heatMapContainer.removeAllViews()
            // The let cannot yield null here, because a non-empty ranking implies heatMap is
            // non-null.
            binding.heatMapContainer.addView(
                dashboardResponse.heatMap?.let { HeatMapView(this, it) },
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        } else {
            binding.heatMapContainer.removeAllViews()
        }
    }

    /**
     * Unlike the cost and savings cards, this card is never hidden, for public users too.
     */
    fun showRechargesCard() {
        RechargesHistoryCard(
            this, dashboardResponse.rechargesHistory, binding.cardRecharges)
    }

    fun showSavingsCard() {
        // Hidden for public users; for others this method does not change the card's visibility.
        if (AzkargaApplication.isPublicUser()) {
            binding.savingsCard.visibility = View.GONE
        } else {
            // savedCost, energyCost and fuelCost fill SavingsCard's first three value slots in
            // that order.
            val costWithoutExtraAvoid =
                dashboardResponse.savings
                    .savedCost
            val costWithExtraAvoided = dashboardResponse.savings.energyCost
            val costWithExtraAvoidedFuel =
                dashboardResponse.savings.fuelCost
            savingsCardPresenter =
                SavingsCard(
                    this,
                    costWithoutExtraAvoid,
                    costWithExtraAvoided,
                    costWithExtraAvoidedFuel,
                    binding.savingsCard
                )
        }
    }

    fun showLoading() {
        binding.shimmerLayout.startShimmer()
        binding.loadingContainer.visibility = View.VISIBLE
        binding.shimmerLayout.visibility = View.VISIBLE

        // For public users the three skeletons for private-only cards are hidden, matching the
        // cost and savings cards that showCostCard and showSavingsCard hide.
        binding.shimmerContent.skeleton.costCardSkeleton.visibility = if (AzkargaApplication.isPublicUser()) View.GONE else View.VISIBLE
        binding.shimmerContent.skeleton.savingsCardSkeleton.visibility = if (AzkargaApplication.isPublicUser()) View.GONE else View.VISIBLE
        binding.shimmerContent.skeleton.privateCardSkeleton.visibility = if (AzkargaApplication.isPublicUser()) View.GONE else View.VISIBLE

        binding.contentContainer.visibility = View.GONE
        binding.emptyState.visibility = View.GONE
    }

    /**
     * Called once per onCreate from setupViews, so recreating the activity logs the view again.
     */
    fun trackActivityReportView() {
        val params = Bundle().apply {
            putString("form_name", "dashboard")
        }

        val deltaCustomerId = (accountManager.getNewAccount()
            .value as? NewAccount)
            ?.customerData
            ?.deltaCustomerId

        val collectiveName = (accountManager.getNewAccount()
            .value as? NewAccount)
            ?.myPrinevioCollective
            ?.name

        AnalyticsTracker.logEvent(
            "view_activity_report",
            params,
            AnalyticsTracker.buildUserProperties(deltaCustomerId, collectiveName))
    }

    /**
     * Logs a "view_detail" event with the post name for public recharge points, using the same
     * account-derived user properties.
     */
    fun trackPublicRechargePointsView() {
        val params = Bundle().apply {
            putString("post_name", "puntos_recarga_publicos")
            putString("form_name", "dashboard")
        }

        val deltaCustomerId = (accountManager.getNewAccount()
            .value as? NewAccount)
            ?.customerData
            ?.deltaCustomerId

        val collectiveName = (accountManager.getNewAccount()
            .value as? NewAccount)
            ?.myPrinevioCollective
            ?.name

        AnalyticsTracker.logEvent(
            "view_detail",
            params,
            AnalyticsTracker.buildUserProperties(deltaCustomerId, collectiveName))
    }

    fun showSnackbar(color: Int) {
        applyStatusBarColor(color, binding.root, binding.topBar)
    }

    fun observeViewModels() {
        // Scoped to this activity through the injected factory; onResume reads it, which is safe
        // because onCreate always runs first.
        inspirationalPhraseViewModel =
            ViewModelProvider(this, viewModelFactory)[InspirationalPhraseViewModel::class.java]

        inspirationalPhraseViewModel.phrases().observe(this, {
            inspirationalPhraseManager.openPhrasesFor(
                it,
                this,
                inspirationalPhraseViewModel,
                accountManager
            )
        })

        dashboardViewModel = ViewModelProvider(this, viewModelFactory)[DashboardViewModel::class.java]

        // Any emission shows the snackbar; the emitted value is ignored.
        dashboardViewModel?.requestError()?.observe(this) {
            showErrorSnack()
        }

        // Only true starts the skeleton; false does nothing here because showDashboard and
        // showEmptyState hide it.
        dashboardViewModel?.isLoading()?.observe(this) { isLoading ->
            if (isLoading) {
                showLoading()
            }
        }

        // A null response shows the empty state and leaves dashboardResponse holding the previous
        // value, if any.
        dashboardViewModel?.dashboardResponse()?.observe(this) { dashboard ->
            if (dashboard != null) {
                showDashboard(dashboard)
            } else {
                showEmptyState()
            }
        }

        // Null errors are ignored.
        dashboardViewModel?.apiError()?.observe(this) { error ->
            error?.let {
                reportServerError(it)
            }
        }

        // Only an explicit true is reported; false and null do nothing.
        dashboardViewModel?.unknownError()?.observe(this) { isUnknownError ->
            if (isUnknownError == true) {
                reportUnknownError()
            }
        }
    }

    fun setupViews() {
        trackActivityReportView()
        showLoading()
        binding.header.title.text = getString(R.string.activity_report_title)
        binding.header.title.visibility = View.VISIBLE

        // The device calendar's year is both the initial header label and the first time value
        // sent to loadDashboard.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        val yearText = SpannableString(currentYear)
        yearText.setSpan(UnderlineSpan(), 0, yearText.length, 0)
        binding.header.yearSelector.text = yearText // year

        val annualText = getString(R.string.dashboard_annual)
        val annualSpannable = SpannableString(annualText)
        annualSpannable.setSpan(UnderlineSpan(), 0, annualSpannable.length, 0)
        binding.header.annualLabel.text = annualSpannable // annual

        dashboardViewModel?.loadDashboard(time = currentYear, isPublicUser = AzkargaApplication.isPublicUser())

        binding.header.backButton.setOnClickListener { finish() }
        // Tapping the annual label closes the screen, just like the back button.
        binding.header.annualLabel.setOnClickListener { finish() }
        binding.header.yearSelector.setOnClickListener { showDatePicker() }

        // Reads dashboardResponse. showEstimatedAtHome, which shows this link's container, is
        // called only from showDashboard after that field is set.
        binding.estimatedAtHomeLink.setOnClickListener {
            val bottomSheet =
                BottomSheetDashboardEstimatedAtHomeFragment.create(
                    estimatedKMPerYear = dashboardResponse.estimatedKMPerYear,
                    estimatedRechargedAtHome = dashboardResponse.estimatedRechargedAtHome,
                    estimatedVehicleConsume = dashboardResponse.estimatedVehicleConsume,
                    estimatedPriceRechargeAtHome = dashboardResponse.estimatedPriceRechargeAtHome
                )

            bottomSheet.show(supportFragmentManager, "EstimatedAtHomeBottomSheet")
        }
    }
}
