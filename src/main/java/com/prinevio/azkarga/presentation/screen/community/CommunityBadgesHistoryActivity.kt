/*
 * Shows a user's badge history, which arrives as a serialized response in the launching intent, in
 * a list with an empty-state and error fallback. onCreate inflates the layout, injects
 * dependencies, subscribes to the view model and only then fills the list from the intent. Tapping
 * a row asks the view model for that badge's progress, and the observer opens a bottom sheet for
 * the first badge returned. Any null response, empty history or true flag from badgesLoading hides
 * the list and shows an error snackbar whose retry calls refreshNews.
 */
package com.prinevio.azkarga.presentation.screen.community

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.Badge
import com.prinevio.azkarga.data.model.community.BadgeHistory
import com.prinevio.azkarga.data.model.community.GetBadgesProgressResponse
import com.prinevio.azkarga.data.model.community.GetEarnedBadgesResponse
import com.prinevio.azkarga.presentation.model.AccountManager
import unnamed.AnalyticsTracker
import unnamed.BadgeHistoryAdapter
import unnamed.AppBaseActivity
import unnamed.CommunityNewsViewModel
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.SocketListLoadingBinding
import unnamed.ScreenViewModelFactory

class CommunityBadgesHistoryActivity : AppBaseActivity() {
    lateinit var binding: SocketListLoadingBinding
    lateinit var viewModelFactory: ScreenViewModelFactory
    lateinit var accountManager: AccountManager
    lateinit var recyclerViewBadgesAdapter: BadgeHistoryAdapter

    lateinit var communityViewModel: CommunityNewsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = SocketListLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must run before observeViewModel, which reads the lateinit viewModelFactory;
        // reversing the order would throw on first access.
        AzkargaApplication.getInstance().appComponent.inject(this)

        setupWindowInsets()

        observeViewModel()

        initScreen()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar sizes so content stays clear of the status and
            // navigation bars after enableEdgeToEdge; returning insets unconsumed lets child views
            // see them too.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun initScreen() {
        setupEmptyState()
        // The "bundle_badges_data" extra must be present and hold a GetEarnedBadgesResponse, since
        // the cast has no fallback.
        val data = intent.getSerializableExtra("bundle_badges_data") as GetEarnedBadgesResponse
        showBadgeHistory(data.badgeHistory)
        trackMedalsScreen()
    }

    private fun setupEmptyState() {
        binding.includedBinding.messageText.text =
            ContextCompat.getString(this, R.string.generics_empty_generic)
        binding.includedBinding.messageText.visibility = View.VISIBLE

        val spannableString = SpannableString(getString(R.string.order_assistance_retry))
        // Underlines the whole retry label, from index 0 to its length, with no span flags.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        binding.includedBinding.actionText.text = spannableString

        binding.includedBinding.actionButton.setOnClickListener { onCloseClicked(it) }

        binding.includedBinding.secondaryView.visibility = View.GONE
    }

    private fun observeViewModel() {
        communityViewModel =
            ViewModelProvider(this, viewModelFactory)[CommunityNewsViewModel::class.java]

        communityViewModel.earnedBadges.observe(this) { response ->
            handleEarnedBadges(response)
        }

        communityViewModel.badgesProgress.observe(this) { response ->
            handleBadgesProgress(response)
        }

        // Each true value from badgesLoading is handled as an error and raises the snackbar; false
        // values do nothing.
        communityViewModel.badgesLoading.observe(this) { isLoading ->
            handleErrorFlag(isLoading)
        }
    }


    private fun handleEarnedBadges(response: GetEarnedBadgesResponse?) {
        // A non-null response only switches back to the list view; its contents are not rendered
        // here.
        response?.let { setEmptyStateVisible(false) } ?: showErrorSnackbar()
    }

    private fun handleBadgesProgress(response: GetBadgesProgressResponse?) {
        // Only the first badge is shown, so a null response, null badges or an empty list all lead
        // to the error path.
        val firstBadge = response?.badges?.firstOrNull()
        firstBadge?.let { showBadgeInfo(it) } ?: showErrorSnackbar()
    }

    private fun handleErrorFlag(hasError: Boolean) {
        if (hasError) showErrorSnackbar()
    }


    private fun showBadgeInfo(badge: Badge?) {
        badge?.let {
            CommunityBottomSheetBadgeInfoFragment.newInstance(it).show(
                this.supportFragmentManager, "badgeBottomSheet"
            )
        }
    }

    /**
     * true hides the list and shows the scroll view with the shimmer; false does the reverse. No
     * other state is kept.
     */
    private fun setEmptyStateVisible(visible: Boolean) {
        if (visible) {
            binding.recyclerView.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            binding.loadingShimmer.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            binding.loadingShimmer.visibility = View.GONE
        }
    }

    private fun showErrorSnackbar() {
        // The list is hidden first so the snackbar always appears over the empty state.
        setEmptyStateVisible(true)
        SnackbarHelper.showSnackbarInLayout(
            this,
            SnackBarMessage(
                ContextCompat.getString(this, R.string.my_medals_data_error),
                SnackBarMessage.SnackbarType.ERROR,
                ContextCompat.getString(this, R.string.generic_advise_retry),
                { retryLoad(it) }
            ), binding.viewSnackBar
        )
    }

    private fun retryLoad(view: View) {
        // Retry refreshes the view model whichever request failed, and the view argument is not
        // read.
        communityViewModel.refreshNews()
    }

    fun getBadgeIdInfoBottomSheet(badgeId: Int) {
        communityViewModel.requestBadgesProgress(badgeId)
    }

    /**
     * An empty or null list shows the empty state plus the error snackbar. Otherwise a new adapter
     * is built on each call, and a row click passes a badge id to getBadgeIdInfoBottomSheet. That
     * result returns through the badgesProgress observer.
     */
    fun showBadgeHistory(badgesHistory: List<BadgeHistory?>?) {
        if (!badgesHistory.isNullOrEmpty()) {
            setEmptyStateVisible(false)

            recyclerViewBadgesAdapter = BadgeHistoryAdapter(this, badgesHistory) {
                getBadgeIdInfoBottomSheet(it)
            }
            binding.recyclerView.adapter = recyclerViewBadgesAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(this)

            recyclerViewBadgesAdapter.notifyDataSetChanged()
        } else {
            setEmptyStateVisible(true)
            showErrorSnackbar()
        }
    }

    private fun trackMedalsScreen() {
        // With no current account, both the customer id and collective name passed to
        // buildUserParams are null.
        val account = accountManager.newAccount.value
        val customerData = account?.customerData?.deltaCustomerId
        val collective = account?.myPrinevioCollective?.name
        AnalyticsTracker.trackEvent(
            "my_medals", null, AnalyticsTracker.buildUserParams(
                customerData, collective
            )
        )
    }

    /**
     * The View parameter matches the click-listener shape so the action button can call this
     * directly.
     */
    fun onCloseClicked(view: View) {
        finish()
    }
}
