/*
 * Shows the signed-in user's RFID recharge cards, with usable cards and their status, blocked
 * cards, a banner for requested cards and an empty state that invites a card request. onCreateView
 * injects dependencies and keeps the inflater. onViewCreated creates the view model, observes its
 * LiveData and renders whatever the view model already holds. onResume asks for a fresh list, and
 * the response reaches setCards, which stores requests and cards in the view model and re-renders.
 * Card, request and profile actions open other activities. onActivityResult rechecks request
 * eligibility and can send the user home with a pending card id, and setCards consumes a
 * pending-card flag held by MainActivity to open one card detail.
 */
package com.prinevio.azkarga.presentation.screen.rfid

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.rechargecard.RfidCard
import com.prinevio.azkarga.data.model.rechargecard.RfidCardListResponse
import com.prinevio.azkarga.data.model.user.ResponseFindUser
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.azkarga.presentation.screen.editprofile.EditProfileActivity
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import unnamed.ActivityResultHost
import unnamed.AnalyticsUtils
import unnamed.AppBaseActivity
import unnamed.DialogLifecycleListener
import unnamed.FragmentRfidCardBinding
import unnamed.ItemRfidCardBinding
import unnamed.ItemRfidCardSimpleBinding
import unnamed.RfidCardsViewModel
import unnamed.SnackBarMessage
import unnamed.ScreenViewModelFactory

class RfidCardFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): RfidCardFragment = RfidCardFragment()
    }

    /**
     * Lateinit, so reading it before onCreateView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRfidCardBinding
    lateinit var navigationBarController: ActivityResultHost
    lateinit var accountManager: AccountManager
    /**
     * Read in setupObservers, which runs after the inject call in onCreateView, so injection must
     * keep happening first.
     */
    lateinit var viewModelFactory: ScreenViewModelFactory

    /**
     * Stays null until setupObservers runs, and every use goes through a null-safe call, so calls
     * made earlier do nothing instead of failing.
     */
    var viewModel: RfidCardsViewModel? = null
        private set
    /**
     * Kept from onCreateView to inflate card rows; while it is null the row bindings are null and
     * no rows are added.
     */
    private var cardInflater: LayoutInflater? = null

    /**
     * Written only by updateRequestVisibility. When it is true, openRequestCard logs its event but
     * does not start RequestRfidCardActivity.
     */
    private var canRequestCard = false

    /**
     * Makes view_request_card log once for each stretch of empty lists. It resets when cards
     * appear, so a list that becomes empty again logs again.
     */
    private var requestCardTracked = false

    private val logTag = RfidCardFragment::class.java.simpleName

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement ActivityResultHost; every later
        // call on navigationBarController depends on this cast.
        navigationBarController = context as ActivityResultHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so a recreated view is injected again before onViewCreated
        // reads the factory.
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        val act = activity
        if (act is MainActivity) {
            // The drawer stays locked while this view exists and is unlocked again in
            // onDestroyView.
            act.lockDrawer()
        }
        cardInflater = inflater
        // The layout is inflated with the fragment's own layoutInflater. The inflater passed in is
        // kept separately for card rows.
        binding = FragmentRfidCardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.cardListResponse?.removeObservers(this)
        (activity as? MainActivity)?.unlockDrawer()
    }

    override fun onResume() {
        super.onResume()

        activity?.let { act ->
            (act as? MainActivity)?.hideBottombar(false)
            (act as? MainActivity)?.hideActionBar(false)
            (act as? MainActivity)?.hideSpotPanels()
        }

        // Refresh list every time we return to fragment
        viewModel?.fetchCardList()
        // With no argument, the status bar takes the main background colour, undoing the ivory set
        // in onStop.
        setStatusBarColor()
        navigationBarController.onFragmentResumed()
    }

    override fun onStop() {
        super.onStop()
        // Without arguments neither branch runs. With the flag set, the status bar turns ivory;
        // otherwise the host is told the fragment detached.
        arguments?.let { args ->
            if (args.getBoolean("TOOL_BAR_REBRANDING_PROVISIONAL")) {
                setStatusBarColor(R.color.ivory)
            } else {
                navigationBarController.onFragmentDetached()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setupUi, because it creates the view model that the render methods read;
        // on the first view those methods find no cards until onResume fetches them.
        setupObservers()
        setupUi()
        setupClickListeners()
    }

    private fun setupObservers() {
        // Scoped to the fragment rather than its view, so the same instance and its stored cards
        // survive view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)[RfidCardsViewModel::class.java]
        viewModel?.setLoading(true)

        viewModel?.run {
            // The LiveData properties are nullable, so any that are null get no observer. All
            // observers are bound to the view lifecycle.
            snackBarMessage?.observe(viewLifecycleOwner, ::showMainMessage)
            cardListResponse?.observe(viewLifecycleOwner, ::setCards)
            findUserResponse?.observe(viewLifecycleOwner, ::handleUserResult)
            addUserSuccess?.observe(viewLifecycleOwner, ::handleRefreshSignal)
        }
    }

    private fun setupUi() {
        setupToolbar()

        updateEmptyState()
        // updateEmptyState has already rendered the blocked list; every render clears its
        // container first, so repeating it leaves no duplicate rows.
        renderCards()
        updateRequestVisibility()
    }

    private fun setupClickListeners() {
        // Añadir tarjeta
        binding.addCardItem.root.setOnClickListener(this::onAddCardClicked)

        // Boton solicitar tarjeta
        binding.requestCardLayout.root.setOnClickListener(this::onRequestCardButtonClicked)

        // Boton volver a home
        binding.homeButton.setOnClickListener(this::onHomeClicked)

        binding.retryButton.setOnClickListener(this::onRetryClicked)
    }

    private fun setupToolbar() {
        binding.toolbar.backButton.setOnClickListener(this::onToolbarBackClicked)
        binding.toolbar.titleText.setText(R.string.default_cards)
    }

    /**
     * Hard cast: a host that is not MainActivity throws here.
     */
    private fun showMainMessage(message: SnackBarMessage?) {
        (requireActivity() as MainActivity)
            .showSnackbar(message, logTag)
    }

    private fun handleUserResult(result: ResponseFindUser) {
        routeUser(result)
    }

    /**
     * The Boolean is ignored; every emission, even false or null, refetches the list.
     */
    private fun handleRefreshSignal(success: Boolean?) {
        refreshCards()
    }

    fun refreshCards() {
        viewModel?.fetchCardList()
    }

    private fun onCardClicked(card: RfidCard, view: View) {
        openCardDetail(card)
    }

    private fun onAddCardClicked(view: View) {
        openRequestCard()
    }

    private fun onRequestCardButtonClicked(view: View) {
        openRequestCard()
    }

    private fun onHomeClicked(view: View) {
        // Clears any pending card id before going home, so nothing reopens a card detail later.
        MainActivity.setPendingRfidCardId(null)
        goHome()
    }

    private fun onRetryClicked(view: View) {
        viewModel?.let {
            // May be null when the account or its customer data is missing, and is passed on as
            // is. The answer comes back through findUserResponse to routeUser.
            val idNumber = (accountManager.newAccount.value)?.customerData?.identificationNumber
            it.findUser(idNumber)
        }
    }

    private fun onToolbarBackClicked(view: View) {
        arguments?.let {
            if (it.getBoolean("TOOL_BAR_REBRANDING_PROVISIONAL")) {
                // With the flag set, the fragment removes itself instead of going back; only the
                // no-arguments path also calls onFragmentDetached.
                parentFragmentManager.beginTransaction().remove(this).commit()
            } else {
                requireActivity().onBackPressed()
            }
        } ?: run {
            requireActivity().onBackPressed()
            navigationBarController.onFragmentDetached()
        }
    }

    private fun onActivateCardClicked(view: View) {
        openActivateCard()
    }

    fun openEditProfile() {
        val intent = Intent(context, EditProfileActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("MODE_DATOS_FISCALES", true)
        bundle.putInt("workflowMode", 3)
        bundle.putBoolean("FROM_PR", false)
        intent.putExtras(bundle)
        // Request code 1. onActivityResult does nothing specific for it beyond
        // updateRequestVisibility, which runs for every result.
        startActivityForResult(intent, 1)
    }

    fun goHome() {
        // The flag is set even when the host is not MainActivity and no help screen opens.
        MainActivity.setReturnToHome(true)

        (activity as? MainActivity)?.openHelpContact()
    }

    fun showSupportDialog() {
        val title = getString(R.string.apc_header_modal_rfid_card_not_disponible_title)
        val format = getString(R.string.apc_modal_rfid_card_not_disponible)
        val phone = AzkargaApplication.getInstance().getConfig("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE")
        // The configured phone fills the single argument of the localized format string.
        val bodyPart =  java.lang.String.format(format, phone)
        val leftButtonLabel = getString(R.string.phone_call)
        AppDialogCustomView.showDialogWithCallback(activity, true, null, title, bodyPart, leftButtonLabel, null, object : DialogLifecycleListener {
            override fun onDialogShown(dialog: Dialog) {
                val intent = Intent(Intent.ACTION_DIAL)
                val phone = AzkargaApplication.getInstance().getConfig("com.prinevio.azkarga.CUSTOMER_SUPPORT_PHONE")
                // With a configured value of 123 the URI becomes tel:123. ACTION_DIAL opens the
                // dialer with that number filled in, without placing the call.
                val telephoneNumber =  java.lang.String.format("tel:%1\$s", phone)
                intent.data = Uri.parse(telephoneNumber)
                this@RfidCardFragment.requireContext().startActivity(intent)
            }

            override fun onDialogDismissed(dialog: Dialog) {
                dialog.dismiss()
            }

        },  /* isNew = */false)
    }

    fun openRequestCard() {
        // Logged on every tap, even when no activity is started below.
        logRequestCardEvent()
        if (!canRequestCard) {
            val intent = Intent(context, RequestRfidCardActivity::class.java)
            val extras = Bundle()
            intent.putExtras(extras)
            startActivityForResult(intent, 1)
        }
    }

    /**
     * Flow for each list response. A null response skips storing and visibility changes, but the
     * error state and the pending-card check below still run.
     */
    private fun setCards(response: RfidCardListResponse?) {

        if (response != null) {
            viewModel?.setRequestedCards(response.cardRequests)
            viewModel?.setRfidCards(response.cards)

            if (viewModel?.hasNoCards() == true) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.cardsLayout.visibility = View.GONE
                if (!requestCardTracked) {
                    logViewRequestCardEvent()
                    requestCardTracked = true
                }
            } else {
                binding.emptyLayout.visibility = View.GONE
                binding.cardsLayout.visibility = View.VISIBLE
                // Only the non-empty branch re-renders the lists. In the empty branch old rows
                // stay in the containers but are hidden with cardsLayout.
                updateEmptyState()

                requestCardTracked = false
            }
        }

        updateErrorState()

        // The flag is cleared before the lookup, so a pending id that matches no loaded card is
        // dropped and not retried on the next response.
        if (MainActivity.hasPendingRfidCard()) {
            MainActivity.setRfidCardPending(false)
            val pendingCardId = MainActivity.getRfidCardIdFromContact()
            val card = findCard(pendingCardId)

            if (card != null) {
                openCardDetail(card)
            }
        }
    }

    fun logRequestCardEvent() {
        val params = Bundle()
        params.putString("form_name", "tarjeta_recarga")
        // Both values are null when no account is loaded and are passed on as null.
        val userId = accountManager.newAccount.value?.customerData?.deltaCustomerId
        val collective = accountManager.newAccount.value?.myPrinevioCollective?.name
        val params2 = AnalyticsUtils.buildUserDimensions(userId,collective)
        AnalyticsUtils.logEvent("begin_request_card", params, params2)
    }

    fun logViewRequestCardEvent() {
        val params = Bundle()
        params.putString("form_name", "tarjeta_recarga")
        val userId = accountManager.newAccount.value?.customerData?.deltaCustomerId
        val collective = accountManager.newAccount.value?.myPrinevioCollective?.name
        val params2 = AnalyticsUtils.buildUserDimensions(userId,collective)
        AnalyticsUtils.logEvent("view_request_card", params, params2)
    }

    fun openActivateCard() {
        val intent = Intent(context, ActivateRfidCardActivity::class.java)
        startActivity(intent)
    }

    fun showConfirmDialog() {
        AppDialogCustomView.showDialogWithCallback(
            requireActivity(),
            false,
            null,
            getString(R.string.userrecargapopuptitle),
            getString(R.string.userrecargapopupbodytext),
            getString(R.string.userrecargapopupcfmbtntext),
            null,
            object : DialogLifecycleListener {
                override fun onDialogShown(dialog: Dialog) {
                    // Runs from the listener's onDialogShown callback with "0" and empty strings.
                    // A success signal on addUserSuccess then triggers refreshCards.
                    viewModel?.registerUser("0", "", "", "", "", "", "")
                }

                override fun onDialogDismissed(dialog: Dialog) {
                }
            },
            false
        )
    }

    fun routeUser(user: ResponseFindUser) {
        // Checks run in order: not a Delta customer goes to profile editing whatever the address;
        // a Delta customer with isFicticialAdress gets the support dialog; otherwise the confirm
        // dialog.
        if (!user.isDeltaCustomer) {
            openEditProfile()
        } else if (user.isFicticialAdress) {
            showSupportDialog()
        } else {
            showConfirmDialog()
        }
    }

    private fun findCard(rfidCardId: String): RfidCard? {
        // This is an exact match on the card id; cards without an id never match. The first
        // matching card in list order wins.
        return viewModel?.rfidCards?.firstOrNull { it.rfidCardId == rfidCardId }
    }

    fun openCardDetail(card: RfidCard) {
        val intent = Intent(context, DetailRfidCardActivity::class.java)
        intent.putExtra("EXTRA_RFID_CARD_ACTIVE_CARD", card)
        // Request code 2, which onActivityResult matches to read back an external card id.
        startActivityForResult(intent, 2)
    }

    fun renderCardList(){
        val cards = viewModel?.usableCards
        // Cleared first so each call rebuilds the list; a null usableCards leaves it empty.
        binding.cardsContainer.removeAllViews()
        cards?.let {
            it.forEach { card ->

                val itemMainBinding = cardInflater?.let {
                    ItemRfidCardBinding.inflate(it, binding.cardsContainer, false)
                }

                itemMainBinding?.let {
                    it.labelText.text = requireContext().getString(R.string.card)
                    it.codeText.text = card.cardCode
                    it.root.setOnClickListener { view -> onCardClicked(card, view) }

                    // Mapping: active-or-pending with status "2" gives white/active and "1" gives
                    // yellow/pending. Any other accepted status keeps the row's inflated defaults,
                    // and everything else shows red/inactive.
                    if (RfidCardsViewModel.isActiveOrPending(card)) {
                        if (card.status == "2") {
                            it.statusIndicator.background = requireContext().getDrawable(R.drawable.bg_circle_white)
                            it.statusText.text = requireContext().getString(R.string.card_rfid_active)
                        } else if (card.status == "1") {
                            it.statusIndicator.background = requireContext().getDrawable(R.drawable.bg_circle_yellow)
                            it.statusText.text = requireContext().getString(R.string.card_rfid_pending)
                        }
                    } else {
                        // Inactive
                        it.statusIndicator.background = requireContext().getDrawable(R.drawable.bg_circle_red)
                        it.statusText.text = requireContext().getString(R.string.card_rfid_inactive)
                    }

                    binding.cardsContainer.addView(it.root)
                }
            }
        }
    }

    fun updateRequestVisibility(){
        // A null view model counts as false, which hides the retry button and status view.
        val canActivateCard = viewModel?.loadIdentification(accountManager) == true
        if (canActivateCard) {
            canRequestCard = true
            binding.retryButton.visibility = View.VISIBLE
            binding.addCardItem.statusView.visibility = View.VISIBLE
        }else{
            canRequestCard = false
            binding.retryButton.visibility = View.GONE
            binding.addCardItem.statusView.visibility = View.GONE
        }
    }

    fun renderCards(){
        val cards = viewModel?.blockedCards
        binding.blockedCardsContainer.removeAllViews()
        cards?.let {
            if (it.isNotEmpty()) {
                it.forEach { card ->
                    val row = cardInflater?.let {
                        ItemRfidCardSimpleBinding.inflate(it, binding.blockedCardsContainer, false)
                    }

                    row?.let {
                        // Every row in the blocked list gets the stolen-card label, whatever the
                        // card's own status.
                        it.labelText.text = requireContext().getString(R.string.stolen_card)
                        it.codeText.text = card.cardCode

                        binding.blockedCardsContainer.addView(it.root)
                    }
                }
            }
        }
    }

    private fun updateEmptyState() {
        // Based on all stored cards (rfidCards), not only the usable ones rendered below.
        if (viewModel?.rfidCards?.isNotEmpty() == true) {
            binding.cardsTitle.visibility = View.VISIBLE
        } else {
            binding.cardsTitle.visibility = View.GONE
        }
        updateCardBanner()
        renderCardList()
        renderCards()
    }

    fun updateCardBanner() {
        val cards = viewModel?.getRequestedCards()
        // Hidden for a null or empty request list. With at least one request, tapping the banner
        // opens ActivateRfidCardActivity.
        if (cards.isNullOrEmpty()) {
            binding.inStockBanner.root.visibility = View.GONE
        } else {
            binding.inStockBanner.root.visibility = View.VISIBLE
            binding.inStockBanner.leadingIcon.visibility = View.GONE
            binding.inStockBanner.trailingIcon.visibility = View.GONE
            binding.inStockBanner.messageText.text = getString(R.string.card_in_stock)
            binding.inStockBanner.actionIcon.visibility = View.VISIBLE
            binding.inStockBanner.root.setOnClickListener(this::onActivateCardClicked)
        }
    }

    fun updateErrorState() {
        // A null view model makes the comparison false, so the request prompt stays hidden until
        // cards have been loaded.
        if (viewModel?.hasNoActiveCards() == true) {
            binding.requestCardLayout.root.visibility = View.VISIBLE
        } else {
            binding.requestCardLayout.root.visibility = View.GONE
        }
    }

    /**
     * Defaults to the main background colour. Nothing happens when the host is not a
     * AppBaseActivity.
     */
    private fun setStatusBarColor(colorResId: Int = R.color.backgroundMain) {
        // requireActivity throws if the fragment is detached; the safe cast only skips hosts that
        // are not AppBaseActivity.
        val act = (requireActivity() as? AppBaseActivity)
        act?.applyStatusColor(colorResId, null, binding.root)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Runs for every result, whatever the request or result code, so request eligibility is
        // rechecked after any launched screen returns.
        updateRequestVisibility()

        // Example: detail returns result code 2 with external id "A1", so "A1" is stored as the
        // pending card id and goHome runs. A missing extra does nothing.
        if (requestCode == 2 && resultCode == 2) {
            data?.let {
                val externalId = it.getStringExtra("EXTRA_RFID_CARD_EXTERNAL_ID")
                externalId?.let { pendingId ->
                    MainActivity.setPendingRfidCardId(pendingId)
                    goHome()
                }
            }
        }
    }
}
