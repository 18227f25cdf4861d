/*
 * Fills a recharge confirmation screen from a RechargeViewModel shared with the hosting activity,
 * and lets the user turn a cash-in option on or off. On view creation the fragment injects its
 * dependencies, subscribes to two activity-scoped LiveData streams, binds every section once
 * through refreshAll and logs a screen view. Later changes re-render through refreshUi, which runs
 * on a done signal when hasMiIbdBalance holds and after either choice in the stop cash-in modal.
 * Help, more-info and add-payment sheets are opened as dialog fragments on the activity's fragment
 * manager. Every bind method uses the lateinit binding, so it must run after onCreateView.
 */
package com.prinevio.azkarga.presentation.screen.recharge

import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.model.AccountManager
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogModel
import com.prinevio.dependencies.customviews.azkarga.popup.ModalDialogFragment
import javax.inject.Inject
import unnamed.AnalyticsTracker
import androidx.core.content.res.ResourcesCompat
import unnamed.FragmentRechargeConfirmationBinding
import unnamed.RechargeInfoType
import unnamed.ImportLabel
import unnamed.NumberFormatter
import unnamed.RechargeCondition
import unnamed.RechargeViewModel
import unnamed.ScreenViewModelFactory

class RechargeConfirmationFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Stays null until observeViewModel fetches it, so every ?. call on it before then does
     * nothing.
     */
    private var viewModel: RechargeViewModel? = null
    private lateinit var binding: FragmentRechargeConfirmationBinding


    /**
     * Tracks whether the details row is open. onCreateView resets it, so the first tap on a new
     * view always expands.
     */
    private var expanded = false

    companion object {
        val TAG: String = RechargeConfirmationFragment::class.java.simpleName
        /**
         * Tag under which the stop cash-in modal is added to parentFragmentManager.
         */
        private const val MODAL_DISMISS_TAG = "ModalDismiss"

        fun newInstance(): RechargeConfirmationFragment {
            return RechargeConfirmationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRechargeConfirmationBinding.inflate(inflater, container, false)
        expanded = false
        return binding.root
    }

    /**
     * The observers are registered with the activity as owner, so they would outlive this view.
     * Clearing them here stops callbacks from reaching a destroyed binding. removeObservers(owner)
     * drops every observer tied to that activity on these two LiveData, not only this fragment's.
     * The recharge condition is also reset, so a new view starts outside cash-in mode.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.setRechargeCondition(null)
        viewModel?.getConditionStepLiveData()?.removeObservers(requireActivity())
        viewModel?.getRechargeDoneLiveData()?.removeObservers(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to come before observeViewModel, because reading the lateinit
        // viewModelFactory earlier throws UninitializedPropertyAccessException.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        observeViewModel()
        refreshAll()
        trackScreenView()
    }

    private fun trackScreenView() {
        val args = Bundle().apply {
            putString("screen_name", "confirm_charge")
        }
        AnalyticsTracker.trackEvent(
            AzkargaApplication.appContext(),
            "screen_view",
            args
        )
    }

    private fun observeViewModel() {
        // Scoping the provider to the activity returns the same view model instance that
        // RechargeActivity and its other fragments get. If the fragment is not attached, activity
        // is null and viewModel stays null.
        viewModel = activity?.let {
            ViewModelProvider(it, viewModelFactory).get(
                RechargeViewModel::class.java
            )
        }

        viewModel?.getConditionStepLiveData()?.observe(
            requireActivity(),
            ::onPaymentStateChanged
        )
        viewModel?.getRechargeDoneLiveData()?.observe(
            requireActivity(),
            ::onStateRefreshed
        )

        binding.buttonText.setOnClickListener(::onNeedHelpClicked)
        binding.rowOne.setOnClickListener(::onInfoIconClicked)
    }

    /**
     * The LiveData carries a RechargeCondition ordinal as an Int. A null value matches neither
     * branch, so it shows nothing.
     */
    private fun onPaymentStateChanged(state: Int?) {
        // Both card tokenization states ask the user to add a payment method
        if (state == RechargeCondition.TOKENIZA_RECARGA.ordinal || state == RechargeCondition.PREAUTORIZA_TOKENIZANDO_RECARGA.ordinal) {
            // Checks for an existing dialog with this tag first, so repeated emissions of a
            // tokenization state do not stack add-payment sheets.
            activity?.takeIf { it.supportFragmentManager.findFragmentByTag("RechargeConfirmationInfoFragment") == null }?.also {
                RechargeConfirmationInfoFragment.newInstance(RechargeInfoType.ADD_PAYMENT.ordinal)
                    .show(
                        it.supportFragmentManager,
                        "RechargeConfirmationInfoFragment"
                    )
            }
        }
    }

    private fun onStateRefreshed(done: Boolean?) {
        // The emitted Boolean is ignored. Only the view model's balance check decides whether the
        // UI is redrawn.
        if (viewModel?.hasMiIbdBalance() == true) refreshUi()
    }

    private fun onNeedHelpClicked(view: View) {
        val infoFragment =
            RechargeConfirmationInfoFragment.newInstance(RechargeInfoType.NEED_HELP.ordinal)
        // Casts the context to FragmentActivity, so this assumes the fragment is hosted directly
        // by an activity.
        infoFragment.show(
            (context as FragmentActivity).supportFragmentManager,
            "RechargeConfirmationInfoFragment"
        )
    }

    private fun onInfoIconClicked(view: View) {
        val fragment = RechargeConfirmationInfoFragment.newInstance(
            RechargeInfoType.MORE_INFO.ordinal
        )
        fragment.show(
            (context as FragmentActivity).supportFragmentManager,
            "RechargeConfirmationInfoFragment"
        )
    }

    fun showRechargeMessage() {
        viewModel?.let {
            if (!it.isRechargeConfigured()) {
                // Only RechargeActivity provides openErrorScreen, so this cast ties the fragment
                // to that host.
                val mainActivity = activity as RechargeActivity
                mainActivity.openErrorScreen(getString(R.string.generic_error_recharge))
            }
        }
    }

    fun bindIcon() {
        // The drawable resource comes from the view model and is tinted blue. If getDrawable
        // returns null, the tint is skipped and the image is cleared.
        val icon =
            ResourcesCompat.getDrawable(requireContext().resources, viewModel!!.getSocketTypeResource(), null)
        icon?.setTint(
            context?.getColor(
                R.color.blue
            )!!
        )
        binding.icon.setImageDrawable(icon)
        binding.textTwentyThree.text = viewModel?.getPhysicalSocketCode()
    }

    fun bindTitle() {
        binding.textTwentySix.text = viewModel?.getChargingSpeedText(requireContext())
    }

    fun refreshUi() {
        // With a recharge condition the screen switches to cash-in mode: energy badge, amount,
        // negative balance difference, both extra rows shown and the checkbox ticked. Otherwise it
        // restores the price title and import label and hides those rows. Each branch reads the
        // balance from a different response object.
        if (viewModel?.hasRechargeCondition() == true) {
            binding.titleText.text = getString(R.string.recharge_more_energy)
            binding.badgeText.text =
                NumberFormatter.formatTwoDecimalsComma(viewModel?.getRechargeEnergy()!!)
            binding.detailText.text = buildAmountText()
            binding.amountText.text =
                "${viewModel?.getEnergyAmountText()} \u20ac"
            // Prefixes a minus sign to the formatted difference so it reads as a deduction from
            // the balance.
            binding.captionText.text =
                "-" + NumberFormatter.formatEuro(viewModel?.getBalanceDifference()!!)
            binding.textTwenty.isVisible = true
            binding.rowSeven.isVisible = true
            binding.textTwentyOne.text = getString(
                R.string.balance_value_recharge_confirmation,
                NumberFormatter.formatTwoDecimalsComma(viewModel?.getRechargeConditionResponse()?.miIbdBalance!!)
            )
            binding.checkbox.setCheckedValue(true)
        } else {

            binding.titleText.text = buildAmountText()
            binding.badgeText.text = viewModel?.getImportLabel()
            binding.rowSeven.isVisible = false
            binding.textTwenty.isVisible = false
            binding.checkbox.setCheckedValue(false)
            binding.textTwentyOne.text = getString(
                R.string.balance_value_recharge_confirmation,
                NumberFormatter.formatTwoDecimalsComma(viewModel?.getRechargeConfigurationResponse()?.miIbdBalance!!)
            )
        }
    }

    private fun bindHeader() {

        binding.valueText.text = viewModel?.getImporteDescription(requireContext())
        binding.badgeText.text = viewModel?.getImportLabel()
        binding.textTwentySeven.text = viewModel?.getImporteText(requireContext())

        binding.titleText.text = buildAmountText()

        // A promo label shows the struck-through original price next to the amount.
        if (viewModel?.isPromoLabel() == true) {
            binding.labelText.isVisible = true
            binding.labelText.text = viewModel?.getStrikethroughPrice()
        } else {
            binding.labelText.isVisible = false
        }

    }

    /**
     * Starts from the greeting string plus a space, then appends text chosen by the
     * configuration's importe. For example, PROMO_NO_100 yields the greeting, the struck base
     * price, then the final price per kWh. PLAN, SIMULADOR and AUTOCHARGE start from a new
     * builder, so they carry no greeting. A null view model, or a null or unmatched importe, gives
     * an empty builder.
     */
    fun buildAmountText(): SpannableStringBuilder {
        viewModel?.let { vm ->
            val basePrice = vm.getSocketPrice()
            val freePrice = vm.getFinalPriceValue()
            val spans = SpannableStringBuilder(resources.getString(R.string.azkarga_greeting) + " ")
            return when (vm.getRechargeConfigurationResponse()?.importe) {
                ImportLabel.BASE -> spans.append(NumberFormatter.formatPricePerKwh(basePrice))
                ImportLabel.PROMO_100 -> spans.append(vm.getStrikethroughText(basePrice))
                    .append(resources.getString(R.string.free))

                ImportLabel.PROMO_NO_100 -> spans.append(vm.getStrikethroughText(basePrice))
                    .append(NumberFormatter.formatPricePerKwh(freePrice))

                // GRATIS formats a literal 0.0 instead of reading the final price from the view
                // model.
                ImportLabel.GRATIS -> spans.append(NumberFormatter.formatPricePerKwh(0.0))

                ImportLabel.PLAN -> SpannableStringBuilder().append(getString(R.string.fourteen))
                ImportLabel.SIMULADOR -> SpannableStringBuilder().append(getString(R.string.recharge_simulator))
                ImportLabel.AUTOCHARGE -> SpannableStringBuilder(getString(R.string.autocharge))

                else -> SpannableStringBuilder().append("")
            }
        }
        return SpannableStringBuilder().append("")
    }

    fun updateBackground() {
        viewModel?.getImporteIcon(requireContext()).let { icon ->
            binding.iconLeading.background = icon
        }
    }

    fun bindAlert() {
        if (viewModel?.isAutocharge() == true) {
            binding.rowTwelve.isVisible = true
            binding.hintText.text = viewModel?.getVehicleAlias()
        } else binding.rowTwelve.isVisible = false
    }

    fun bindNotice() {
        if (viewModel?.isPromoOrFree() == true) {
            binding.rowThirteen.isVisible = true
            binding.summaryText.isVisible = true
            binding.summaryText.text = viewModel?.getPaymentLabelText(requireContext())
        } else {
            binding.summaryText.isVisible = false
            binding.rowThirteen.isVisible = false
        }
    }

    fun hideOptionalViews() {
        // "!= true" also covers a null view model, so rows one and three are hidden unless the
        // state is known to be preauthorized. This method only ever hides them.
        if (viewModel?.isPreauthorizedState() != true) {
            binding.rowOne.isVisible = false
            binding.rowThree.isVisible = false
        }
    }

    fun bindNewAccountSection() {
        binding.rowTwenty.isVisible = true
        // Hands the current value of the new account to the view model before the balance below is
        // read.
        viewModel?.setAccount(accountManager.getNewAccount()?.value!!)
        binding.checkbox.setOnCheckedChangeListener { _, isChecked -> onInfoToggleChanged(isChecked) }
        val iconPopupDrawable = viewModel?.getIconResId()?.let {
            ResourcesCompat.getDrawable(requireContext().resources, it, null)
        }

        binding.badgeIcon.background = iconPopupDrawable
        // The OR keeps the existing paint flags and adds underline. underlineLinks, by contrast,
        // replaces all flags on its views.
        binding.textTwenty.paintFlags = binding.textTwenty.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.textTwenty.setOnClickListener(::onMoreInfoClicked)

        // Shows the available balance. refreshUi later overwrites this same text from whichever
        // response matches the current mode.
        binding.textTwentyOne.text = getString(
            R.string.balance_value_recharge_confirmation,
            NumberFormatter.formatTwoDecimalsComma(viewModel?.getAvailableBalance()!!)
        )
    }

    private fun onMoreInfoClicked(view: View) {
        val fragment = RechargeConfirmationCashInFragment.create(
            RechargeInfoType.MORE_INFO.ordinal
        )
        fragment.show(
            (context as FragmentActivity).supportFragmentManager,
            "RechargeConfirmationCashInFragment"
        )
    }

    /**
     * Ticking the box opens the cash-in info sheet. Unticking it asks for confirmation instead of
     * leaving cash-in mode at once.
     */
    private fun onInfoToggleChanged(isChecked: Boolean) {
        if (isChecked) {
            val fragment = RechargeConfirmationCashInFragment.create(
                RechargeInfoType.MORE_INFO.ordinal
            )
            fragment.show(
                (context as FragmentActivity).supportFragmentManager,
                "RechargeConfirmationCashInFragment"
            )
        } else {
            val dialog = ModalDialogFragment(
                ModalDialogModel(
                    getString(R.string.title_stop_cash_in_dialog),
                    getString(R.string.text_stop_cash_in_dialog),
                    getString(R.string.yes_button_dialog),
                    null,
                    ::onModalAccept,
                    null,
                    ::onModalCancel,
                    null,
                    ModalDialogFragment.ButtonLayoutType.HORIZONTAL
                )
            )
            // Without an outside or back dismissal, the user must press accept or cancel. Both
            // callbacks run refreshUi, which sets the checkbox back to match hasRechargeCondition.
            // So a cancel ticks it again while the condition is still set.
            dialog.isCancelable = false
            dialog.show(parentFragmentManager, MODAL_DISMISS_TAG)

        }
    }

    private fun onModalAccept() {
        // Clearing the condition makes hasRechargeCondition false, so refreshUi takes its
        // non-cash-in branch.
        viewModel?.setRechargeCondition(null)
        refreshUi()
    }

    private fun onModalCancel() {
        refreshUi()
    }

    private fun bindPaymentSummary() {
        if (viewModel?.isCostPerTime() == true) {
            binding.textEighteen.text = viewModel?.getInfoText(requireContext())
            binding.rowNineteen.isVisible = true
            // The occupancy text is parsed as HTML so its markup renders as styled text.
            binding.statusText.text = Html.fromHtml(viewModel?.getOccupancyText())
            binding.textNineteen.text = getString(R.string.see_recharge_details)
            // The details toggle gets a listener only in the cost-per-time branch. Otherwise its
            // row is hidden and has none.
            setupConfirmButton()
        } else binding.rowNineteen.isVisible = false
    }

    private fun setupConfirmButton() {
        binding.detailsToggle.setOnClickListener(::onConfirmClicked)
    }

    private fun onConfirmClicked(view: View) {
        toggleDetails()
    }

    private fun toggleDetails() {
        if (expanded) collapseDetails() else expandDetails()
    }

    private fun collapseDetails() {
        expanded = false
        binding.textNineteen.text = getString(R.string.see_recharge_details)
        val row = binding.rowFourteen
        // Fades the row out over 200 ms and hides it only in the end action, so the fade stays
        // visible. The arrow rotates back to 0 degrees.
        row.animate().alpha(0f).setDuration(200).withEndAction { row.isVisible = false }.start()
        binding.iconNineteen.animate().rotation(0f).setDuration(200).start()
    }

    private fun expandDetails() {
        expanded = true
        binding.textNineteen.text = getString(R.string.close_recharge_details)
        // The row must be made visible before fading in. After a collapse its alpha is 0, so the
        // animation runs from 0 to 1 while the arrow turns to 180 degrees.
        binding.rowFourteen.isVisible = true
        binding.rowFourteen.animate().alpha(1f).setDuration(200).start()
        binding.iconNineteen.animate().rotation(180f).setDuration(200).start()
    }
    fun underlineLinks() {
        // Assignment replaces all paint flags with underline alone, dropping any flags the views
        // already had.
        binding.buttonText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.textNineteen.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * Order matters here. bindHeader overwrites titleText and badgeText, and hideOptionalViews
     * runs after the rows are filled. bindNewAccountSection goes last, so its balance text and
     * checkbox listener are applied on top, but only when the view model reports a MiIbd balance.
     */
    fun refreshAll() {
        showRechargeMessage()
        bindIcon()
        bindTitle()
        bindHeader()
        bindNotice()
        updateBackground()
        hideOptionalViews()
        bindPaymentSummary()
        underlineLinks()
        bindAlert()
        if (viewModel?.hasMiIbdBalance() == true) {
            bindNewAccountSection()
        }

    }
}
