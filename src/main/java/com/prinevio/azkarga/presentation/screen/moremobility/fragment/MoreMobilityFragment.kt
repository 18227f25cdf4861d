/*
 * Shows a carousel screen with a caption, a two-column grid of navigation cards and a pager of
 * banners, all filled from the activity-scoped GetMoreMobilityViewModel. onCreateView inflates the
 * binding, and onViewCreated then injects dependencies, sets up the host activity and toolbar,
 * starts the view model and logs an analytics event. Loading, error and response LiveData drive
 * which views are visible. Navigation requests can come from card or banner clicks or from
 * arguments set by newInstance. Arguments are read after each response and removed once used.
 */
package com.prinevio.azkarga.presentation.screen.moremobility.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.domain.model.NewAccount
import com.prinevio.dependencies.clases.BaseFragment
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import com.prinevio.azkarga.presentation.screen.moremobility.MoreMobilityDetailedDiscountActivity
import com.prinevio.azkarga.presentation.screen.moremobility.MoreMobilityServicesActivity
import es.prinevio.recargaverde.R
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.CarouselLayoutBinding
import unnamed.FeatureFlags
import unnamed.GetMoreMobilityViewModel
import unnamed.InterestingBannersAdapter
import unnamed.NavigationCardsAdapter
import unnamed.NotificationAction
import unnamed.SnackBarMessage
import unnamed.ScreenViewModelFactory

class MoreMobilityFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated, so every later step can use it.
     */
    lateinit var binding: CarouselLayoutBinding
    lateinit var moreMobilityViewModel: GetMoreMobilityViewModel
    /**
     * Both adapters are rebuilt from scratch on every response that carries data for them.
     */
    lateinit var navigationCardsAdapter: NavigationCardsAdapter
    lateinit var interestingBannersAdapter: InterestingBannersAdapter

    companion object {

        /**
         * Creates a new [MoreMobilityFragment] instance and stores the passed navigation data in the bundle.
         *
         * @param action the navigation action, or empty for none.
         * @param navigationId the specific service or discount ID to navigate to (optional).
         */
        fun newInstance(
            action: String,
            navigationId: String?
        ): MoreMobilityFragment =
            MoreMobilityFragment().apply {
                // An empty action leaves arguments unset, while an unknown non-empty action still
                // sets an empty bundle, which handleArguments then ignores.
                if (action.isNotEmpty()) {
                    val notificationArguments = Bundle()

                    when (action) {
                        // Both the enum's value and the literal name are accepted, so either form
                        // starts the same navigation.
                        NotificationAction.MARKET_SERVICES.valor,
                            "MARKET_SERVICES" -> {
                            notificationArguments.putBoolean("toMarketPlaceServices", true)
                            // A null or empty id is left out of the bundle, so handleArguments
                            // later reads null for it.
                            if (!navigationId.isNullOrEmpty()) {
                                notificationArguments.putString("idService", navigationId)
                            }
                        }

                        NotificationAction.MARKET_DISCOUNTS.valor,
                            "MARKET_DISCOUNTS" -> {
                            notificationArguments.putBoolean("toMarketPlaceDiscounts", true)
                            if (!navigationId.isNullOrEmpty()) {
                                notificationArguments.putString("idDiscount", navigationId)
                            }
                        }
                    }

                    arguments = notificationArguments
                }
            }
    }

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * View created lifecycle callback
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before initData and trackMarketPlaceView, because they read
        // viewModelFactory and accountManager.
        AzkargaApplication.getInstance().component().inject(this)
        setupMainActivity()
        setupHeader()
        initData()
        trackMarketPlaceView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CarouselLayoutBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FeatureFlags.getInstance().setFlag(false)

        // The view model belongs to the activity and outlives this view, so its response is
        // cleared here when the view goes away.
        moreMobilityViewModel.clearResponse()
    }

    /**
     * Initialize view model and his observers
     */
    private fun initData() {
        // Observers are attached before start, so the updates that start triggers reach them.
        initViewModel()
        observeViewModel()

        moreMobilityViewModel.start()
    }

    /**
     * Requires a MainActivity host, because each call casts activity and the cast throws
     * otherwise.
     */
    private fun setupMainActivity() {
        (activity as MainActivity).hideSpotPanels()
        (activity as MainActivity).applyDrawableIcons()
        (activity as MainActivity).updateReservationStep(3)
    }

    private fun setupHeader() {
        configureToolbar(R.color.status_bar_default, binding.pageIndicator, null)
    }

    /**
     * Create the viewModel
     */
    private fun initViewModel() {
        // The view model is scoped to the activity, not the fragment, so it is shared and kept
        // across fragment instances. If activity is null, the field stays uninitialised.
        activity?.let {
            moreMobilityViewModel = ViewModelProvider(
                it,
                viewModelFactory
            ).get(GetMoreMobilityViewModel::class.java)
        }
    }

    /**
     * Register the viewModel observers
     */
    fun observeViewModel() {
        observeLoading()
        observeError()
        observeResponse()
    }

    fun observeResponse() {
        moreMobilityViewModel.response.observe(
            viewLifecycleOwner
        ) { response ->
            response?.let {
                it.description?.let { description ->
                    binding.firstCaptionText.text = description
                }

                // sortedBy puts null sections and null sectionIds first. For example, ids 3, null,
                // 1 display as null, 1, 3.
                it.sections?.takeIf { it.isNotEmpty() }?.let { sections ->
                    navigationCardsAdapter = NavigationCardsAdapter(
                        requireContext(),
                        sections.sortedBy { section -> section?.sectionId },
                        ::onNavigationClick
                    )
                    with(binding.recyclerView) {
                        adapter = navigationCardsAdapter
                        // Two columns, so five sections fill three rows and the last row holds one
                        // card.
                        layoutManager = GridLayoutManager(
                            requireContext(),
                            2
                        )
                    }
                }

                // contentLayout is made visible only here, so it stays hidden after loading unless
                // the response has banners.
                it.interesting?.takeIf { it.isNotEmpty() }?.let { interestingItems ->
                    binding.contentLayout.isVisible = true
                    interestingBannersAdapter = InterestingBannersAdapter(
                        requireContext(),
                        interestingItems,
                        ::onNavigationClick
                    )
                    with(binding.bannerPager) {
                        adapter = interestingBannersAdapter
                        // Jumps to the first banner without animation, so a rebuilt pager never
                        // starts partway through the list.
                        setCurrentItem(
                            0,
                            false
                        )
                    }
                    binding.pageIndicator.apply {
                        setViewPager(binding.bannerPager)
                        // A single banner needs no page indicator
                        isVisible = (interestingItems.size > 1)
                    }
                }

                // This runs after every non-null response; handleArguments consumes the navigation
                // flag, so the navigation happens once, and the discount lookup sees the
                // discounts just delivered.
                handleArguments()
            }
        }
    }

    fun observeError() {
        moreMobilityViewModel.error.observe(
            viewLifecycleOwner
        ) { showErrorDialog() }
    }

    fun observeLoading() {
        moreMobilityViewModel.loading.observe(
            viewLifecycleOwner
        ) { state ->
            if (state) {
                showContent()
            } else {
                showEmptyState()
            }
        }
    }

    fun showContent() {
        with(binding) {
            secondShimmerLayout.isVisible = true
            firstShimmerLayout.isVisible = true
            secondTitleText.isVisible = true
            firstCaptionText.isVisible = false
            recyclerView.isVisible = false
            contentLayout.isVisible = false
        }
    }

    fun showEmptyState() {
        with(binding) {
            secondShimmerLayout.isVisible = false
            firstShimmerLayout.isVisible = false
            secondTitleText.isVisible = false
            firstCaptionText.isVisible = true
            recyclerView.isVisible = true
        }
    }

    private fun showErrorDialog() {
        (activity as MainActivity).showSnackbar(
            SnackBarMessage(
                getString(R.string.error_generic),
                SnackBarMessage.SnackbarType.NEGATIVE
            ),
            MoreMobilityFragment::class.java.simpleName
        )
    }

    private fun trackMarketPlaceView() {
        with(Bundle()) {
            putString(
                "form_name",
                "mas_movilidad"
            )
            // If no account is loaded, the cast yields null, and the customer id and collective
            // name are passed as null.
            AnalyticsTracker.trackEventWithParams(
                "view_market_place",
                this,
                AnalyticsTracker.buildGlobalParams(
                    (accountManager.newAccount.value as NewAccount?)?.customerData?.deltaCustomerId,
                    (accountManager.newAccount.value as NewAccount?)?.myPrinevioCollective?.name
                )
            )
        }
    }

    /**
     * Handles a click on a navigation card or an interesting banner.
     */
    fun onNavigationClick(
        action: String,
        idRoute: String?
    ) {
        // Actions that match neither the services nor the discounts case go to
        // MainActivity.findMatchingFilter unchanged.
        when (action) {
            NotificationAction.MARKET_SERVICES.valor,
            "MARKET_SERVICES" ->{
                openServiceDetail(idRoute)
            }

            NotificationAction.MARKET_DISCOUNTS.valor,
            "MARKET_DISCOUNTS" ->{
                openDiscountDetail(idRoute)
            }

            else ->
                (activity as MainActivity).findMatchingFilter(
                    action,
                    idRoute
                )
        }
    }

    fun openServiceDetail(idService: String?) {
        startActivity(Intent(context, MoreMobilityServicesActivity::class.java).apply {
            // The id is passed through even when it is null.
            putExtra("navigateToServiceById", idService)
        })
    }

    fun openDiscountDetail(idDiscount: String?) {
        // Discounts are looked up in the last delivered response and matched by the string form of
        // discountId. For example, discountId 42 matches "42". A null idDiscount never matches,
        // because toString always returns a non-null string.
        val discountDetail = moreMobilityViewModel.response.value?.discounts?.find {
            it?.discountId.toString() == idDiscount
        }

        if (discountDetail != null) {
            val intent = Intent(context, MoreMobilityDetailedDiscountActivity::class.java).apply {
                putExtra("EXTRA_DISCOUNT", discountDetail)
            }
            startActivity(intent)
        } else {
            // Both a missing response and an unknown id lead to the generic error snackbar.
            showErrorDialog()
        }
    }

    fun handleArguments() {
        arguments?.let { bundle ->
            if (bundle.getBoolean("toMarketPlaceServices")) {
                bundle.remove("toMarketPlaceServices")
                openServiceDetail(bundle.getString("idService"))
            } else if (bundle.getBoolean("toMarketPlaceDiscounts")) {
                bundle.remove("toMarketPlaceDiscounts")
                openDiscountDetail(bundle.getString("idDiscount"))
            }
        }
    }
}
