/*
 * Shows the user's plans and promotions in two lists and waits until both have loaded before it
 * renders either. Each time the fragment resumes, it clears two loaded flags and asks both view
 * models to load again. Each LiveData observer stores its value, sets its flag and calls
 * renderIfReady, which fills the screen through updateContent once both flags are set. Rendering
 * the plans logs a view_item_list analytics event. Tapping a plan logs select_item and opens
 * ProductPlanActivity for a result, and result code 4 sends MainActivity back to its map screen.
 */
package com.prinevio.azkarga.presentation.screen.mydiscounts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.plans.Plan
import com.prinevio.azkarga.data.model.plans.PlansListResponse
import com.prinevio.azkarga.domain.model.UserPromotion
import com.prinevio.dependencies.clases.BaseFragment
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import javax.inject.Inject
import unnamed.ActivityResultHost
import unnamed.AnalyticsUtils
import unnamed.AppBaseActivity
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.JsonHelper
import unnamed.MyDiscountsBinding
import unnamed.PlansAdapter
import unnamed.PlansListViewModel
import unnamed.PriceFormatter
import unnamed.PromotionsAdapter
import unnamed.PromotionsViewModel
import unnamed.SnackBarMessage
import unnamed.SnackbarHelper
import unnamed.ScreenViewModelFactory

/**
 * Pantalla de 'Mis descuentos'.
 */
class MyDiscountsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Every method that touches a view depends on it, so none may run
     * before the view exists.
     */
    private lateinit var binding: MyDiscountsBinding

    /**
     * Set in onAttach by casting the context, so the hosting activity must implement
     * ActivityResultHost or the cast throws.
     */
    private var host: ActivityResultHost? = null

    private lateinit var myPromotionsAdapter: PromotionsAdapter
    private lateinit var plansListAdapter: PlansAdapter

    /**
     * Filled by the inject call in observeViewModels, so it cannot be read before that call.
     */
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    @Inject
    lateinit var accountManager: AccountManager

    private lateinit var plansListViewModel: PlansListViewModel
    private lateinit var promotionsViewModel: PromotionsViewModel

    /**
     * Both flags must be true before renderIfReady draws anything, and onResume clears them before
     * every reload.
     */
    private var isPlansLoaded = false
    private var isPromotionsLoaded = false

    /**
     * Keeps the last value from each observer, so whichever result arrives second can render both.
     */
    private var plansResponse: PlansListResponse? = null
    private var promotions: List<UserPromotion>? = null

    /**
     * Copied into columns only when updateContent finds neither plans nor promotions.
     */
    private val defaultColumns = 2
    var columns = 0

    /**
     * Registered as a property initializer, so it exists before the fragment starts, which launch
     * needs. Only result code 4 resets MainActivity to the map; any other code leaves this screen
     * as it is.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 4) {
            (activity as? MainActivity)?.resetToMapScreen()
        }
    }

    /**
     * Binds the ui to the elements in the screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container.
        binding = MyDiscountsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters are created before the observers are registered, because an observer callback
        // can reach updateContent, which writes to plansListAdapter.
        setupViews()
        setupAdapters()
        observeViewModels()
    }

    /**
     * Sets the toolbar texts and the back listeners.
     */
    private fun setupViews() {
        binding.toolbar.backButton.setOnClickListener {
            goBack()
        }
        binding.toolbar.toolbarTitle.text = getString(R.string.title_toolbar_mydiscount)

        binding.toolbar.descriptionText.text = getString(R.string.text_mydiscount_title)

        val text = getString(R.string.text_back)

        // Wraps the back text so a span can underline it.
        val underlinedText = SpannableString(
            text
        ).apply {
            // The span covers index 0 through text.length, so the whole string is underlined.
            setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        binding.toolbar.backLink.text = underlinedText

        binding.toolbar.backLink.setOnClickListener {
            goBack()
        }
    }

    /**
     * Creates all the ViewModels and observes them. */
    private fun observeViewModels() {
        // Injection runs here, before viewModelFactory is read. Creating the view models above
        // this call would read an uninitialized lateinit property.
        AzkargaApplication.getInstance()
            .getAppComponent()
            .inject(this)

        // The provider is scoped to this fragment, so repeated calls return the same view model
        // instances while the fragment lives.
        plansListViewModel =
            ViewModelProvider(this, viewModelFactory).get(PlansListViewModel::class.java)

        promotionsViewModel =
            ViewModelProvider(this, viewModelFactory).get(PromotionsViewModel::class.java)

        // A null response still counts as loaded, and updateContent treats it as having no plans.
        plansListViewModel.getPlansResponse().observe(viewLifecycleOwner) { response: PlansListResponse? ->
            isPlansLoaded = true
            plansResponse = response
            renderIfReady()
        }

        promotionsViewModel.getPromotions().observe(viewLifecycleOwner) { promos: List<UserPromotion>? ->
            isPromotionsLoaded = true
            promotions = promos
            renderIfReady()
        }
        // Only the plans view model reports snackbar messages, and null messages are ignored.
        plansListViewModel.snackBarMessage.observe(viewLifecycleOwner) { snackBarMessage: SnackBarMessage? ->
            snackBarMessage?.let {
                SnackbarHelper.showSnackbarInLayout(
                    activity,
                    snackBarMessage,
                    binding.viewSnack
                )
            }
        }
    }

    /** Setup and attach the adapters to the layouts. */
    private fun setupAdapters() {
        // The select_item event is logged before the product screen is launched.
        plansListAdapter = PlansAdapter { plan, index ->
            trackSelectItem(plan, index)
            openProductPlan(plan, index)
        }
        // Taps on promotions do nothing.
        myPromotionsAdapter = PromotionsAdapter { _, _ -> }

        binding.plansRecycler.adapter = plansListAdapter
        binding.plansRecycler.layoutManager = LinearLayoutManager(requireContext())

        binding.promotionsRecycler.adapter = myPromotionsAdapter
        binding.promotionsRecycler.layoutManager = LinearLayoutManager(requireContext())
    }

    /** Displays a spinner while loading and then content. */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.loadingView.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.loadingView.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Displays the user promotions if any are available.
     *
     * If no promotions are available, the recycler view and its title are hidden.
     */
    fun showPromotions(userPromotions: List<UserPromotion>) {
        // An empty list hides the promotion title, its list and the toolbar description. A
        // non-empty list shows them and passes a copy to the adapter.
        if (userPromotions.isNotEmpty()) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.promotionsTitle.visibility = View.VISIBLE
            binding.promotionsRecycler.visibility = View.VISIBLE
            binding.toolbar.descriptionText.visibility = View.VISIBLE
            myPromotionsAdapter.setPromotions(userPromotions.toList())
        } else {
            binding.promotionsTitle.visibility = View.GONE
            binding.promotionsRecycler.visibility = View.GONE
            binding.toolbar.descriptionText.visibility = View.GONE
        }
    }

    /**
     * Builds and sends the view item list event obtained from plan features
     *
     * @param plans The list of obtained plans to be tracked
     */
    private fun sendViewItemList(plans: List<Plan>) {
        val itemsParcelableList = plans.mapIndexed { index, plan ->
            val pricePerMonth = PriceFormatter.format(plan.subscriptionFeeWithTax ?: 0.0)
            val monthlyPriceFormatted = pricePerMonth.replace(",", ".").toDouble()

            Bundle().apply {
                // A missing id or name is logged as "undefined". Index is logged one-based, so the
                // first plan is index 1.
                putString("item_id", plan.planId?.toString() ?: "undefined")
                putString("item_name", plan.name ?: "undefined")
                putDouble("price", monthlyPriceFormatted)
                putLong("quantity", 1L)
                putString("item_category", "planes_particulares")
                putInt("index", index + 1)
                putString("item_list_name", "mis_descuentos_planes")
            }
        }

        val analyticsBundle = Bundle().apply {
            putString("form_name", "contratacion_planes")
            putParcelableArrayList("items", ArrayList(itemsParcelableList))
        }

        // The customer id and collective name are read through null-safe calls, so they are passed
        // as null when the account holds no value.
        AnalyticsUtils.logEvent(
            "view_item_list",
            analyticsBundle,
            AnalyticsUtils.buildUserDimensions(
                accountManager.newAccount?.value?.customerData?.deltaCustomerId,
                accountManager.newAccount?.value?.myPrinevioCollective?.name
            )
        )
    }

    /**
     * Updates the UI with the plans response and promotions list.
     *
     * If both are empty, an 'empty' layout is displayed.
     */
    fun updateContent(plansListResponse: PlansListResponse?, promotions: List<UserPromotion>?) {
        // A null response, a null list and an empty list all count as having no plans.
        val planList = plansListResponse?.planList
        val hasPlans = planList?.isNotEmpty() == true
        val hasPromotions = promotions?.isNotEmpty() == true

        // When there are neither plans nor promotions, the empty layout replaces the content.
        if (!hasPlans && !hasPromotions) {
            binding.contentLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.toolbar.descriptionText.visibility = View.GONE
            columns = defaultColumns
        } else {
            binding.emptyLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE

            // Show / hide plans title and list
            if (planList?.isNotEmpty() == true) {
                binding.plansRecycler.visibility = View.VISIBLE
                binding.plansTitle.visibility = View.VISIBLE

                plansListAdapter.setPlans(planList.toList())

                // The event is sent on every render that has plans, which means once after each
                // resume's reload.
                sendViewItemList(planList)
            } else {
                binding.plansRecycler.visibility = View.GONE
                binding.plansTitle.visibility = View.GONE
            }

            // Show / hide promotions title and list
            showPromotions(promotions ?: emptyList())
        }
    }

    /**
     * Forwards the status bar style to the hosting activity.
     * If the activity is not a [AppBaseActivity], the call won't do anything.
     */
    fun setStatusBarColor(
        resource: Int,
        viewToResize: View?,
        customMessageContainer: View?
    ) {
        (requireActivity() as? AppBaseActivity)?.setStatusBarColor(
            resource,
            viewToResize,
            customMessageContainer
        )
    }

    /** Renders the view if all data has been loaded and updates the visible layout. */
    fun renderIfReady() {
        // If the plans arrive first, nothing is drawn until the promotions observer also fires,
        // and the reverse holds too.
        if (isPlansLoaded && isPromotionsLoaded) {
            setLoading(false)
            updateContent(plansResponse, promotions)
        }
    }

    fun goBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Opens the product plan screen for the selected plan.
     */
    fun openProductPlan(plan: Plan, index: Int) {
        // The chosen plan travels as JSON, along with its adapter position.
        val intent = Intent(requireContext(), ProductPlanActivity::class.java).apply {
            putExtra("EXTRA_PLAN_SERIALIZED", JsonHelper.toJson(plan))
            putExtra("index", index)
            // The first plan marked isInUse is added as the active plan only when it is not equal
            // to the chosen plan. If no plan is in use, or the chosen plan is the active one, this
            // extra is left out.
            plansListViewModel
                .getPlansResponse()
                .value
                ?.planList
                ?.find { it.isInUse == true }
                ?.takeIf { it != plan }
                ?.let { putExtra("EXTRA_ACTIVE_PLAN_SERIALIZED", JsonHelper.toJson(it)) }
        }

        resultLauncher.launch(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the context does not implement ActivityResultHost.
        host = context as ActivityResultHost
    }

    override fun onResume() {
        super.onResume()
        host?.onFragmentResumed()
        applyStatusBarStyle()

        // The flags are cleared before the loads start, so renderIfReady waits for fresh values
        // from both view models instead of drawing cached ones.
        isPlansLoaded = false
        isPromotionsLoaded = false
        plansListViewModel.loadPlans()
        promotionsViewModel.loadPromotions()
    }

    override fun onDetach() {
        super.onDetach()
        (activity as MainActivity?)?.applyPadding()
        host?.onFragmentDetached()
    }

    fun applyStatusBarStyle() {
        // Reads binding, so it must run only while the view exists, as it does when called from
        // onResume.
        setStatusBarColor(
            resource = R.color.blue,
            viewToResize = binding.contentLayout,
            customMessageContainer = binding.root
        )
    }

    fun trackSelectItem(plan: Plan, index: Int) {
        // Builds the same item fields as sendViewItemList, but for the single tapped plan.
        val pricePerMonth = PriceFormatter.format(plan.subscriptionFeeWithTax ?: 0.0)
        val monthlyPriceFormatted = pricePerMonth.replace(",", ".").toDouble()

        val bundleItem = Bundle().apply {
            putString("item_id", plan.planId?.toString() ?: "undefined")
            putString("item_name", plan.name ?: "undefined")
            putDouble("price", monthlyPriceFormatted)
            putLong("quantity", 1L)
            putString("item_category", "planes_particulares")
            putInt("index", index + 1)
            putString("item_list_name", "mis_descuentos_planes")
        }

        val analyticsBundle = Bundle().apply {
            putString("form_name", "contratacion_planes")
            putParcelableArrayList("items", arrayListOf(bundleItem))
        }

        AnalyticsUtils.logEvent(
            "select_item",
            analyticsBundle,
            AnalyticsUtils.buildUserDimensions(
                accountManager.newAccount?.value?.customerData?.deltaCustomerId,
                accountManager.newAccount?.value?.myPrinevioCollective?.name
            )
        )
    }
}
