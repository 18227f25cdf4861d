/*
 * Bottom sheet where the user enters a cash-in amount for a recharge. onCreateDialog builds the
 * expanded sheet and reads the type argument into the companion's selectedType. It then gets the
 * activity-scoped RechargeViewModel, sets up the Compose input view and binds the clicks, in that
 * order, since input setup reads the view model. Text changes become a two-decimal amount. The
 * button or the keyboard's Next action sends it to validateCashIn, which either stores it,
 * requests the recharge condition and dismisses, or shows an error.
 */
package com.prinevio.azkarga.presentation.screen.recharge

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.text.KeyboardActions
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.recharge.RechargeConfigurationResponse
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import com.prinevio.compose.components.cardsnumbers.CardsNumbersBridgeComposeView
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import unnamed.CardsNumbersBinding
import unnamed.CashInStatus
import androidx.compose.foundation.text.KeyboardActionScope
import unnamed.KeyboardUtils
import unnamed.NumberFormatter
import unnamed.RechargeInfoType
import unnamed.RechargeViewModel
import unnamed.ScreenViewModelFactory

class RechargeConfirmationCashInFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: CardsNumbersBinding
    /**
     * Filled by the inject call in onCreateDialog, which must run before setupViewModel uses it.
     */
    @Inject
    lateinit var viewModelFactory: ScreenViewModelFactory
    private lateinit var rechargeViewModel: RechargeViewModel
    /**
     * The amount that confirmRecharge validates; it is 0.0 until a text change or container tap
     * sets it, and it is kept when input cannot be parsed.
     */
    private var amount = 0.0

    private fun loadTypeFromArguments() {
        // With no arguments at all, selectedType keeps its earlier value, which another instance
        // may have set because it lives in the companion. An ordinal outside entries throws.
        this.arguments?.let { arguments ->
            val selectedTypeOrdinal = arguments.getInt("type")
            // "type" is an ordinal into RechargeInfoType.entries. A missing key reads as 0, the
            // first entry. The result goes into the shared companion field.
            selectedType = RechargeInfoType.entries[selectedTypeOrdinal]
        }
    }

    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        binding = CardsNumbersBinding.inflate(layoutInflater)
        bottomSheet.setContentView(binding.root)
        (binding.root.parent as View).setBackgroundColor(Color.TRANSPARENT)
        BottomSheetBehavior.from(binding.root.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        // Order matters: setupInputView reads the icon and balance from the view model that
        // setupViewModel fetches.
        loadTypeFromArguments()
        setupViewModel()
        setupInputView()
        bindClickListeners()

        return bottomSheet
    }

    private fun bindClickListeners() {
        binding.pillButton.setOnClickListener(::onConfirmClick)
        // A tap on the container does not close the sheet; it resets the input to a suggested
        // amount.
        binding.container.setOnClickListener(::onCancelClick)
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        confirmRecharge()
    }
    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.stepperSummaryMainTitle.resetState()
        // Suggests the smaller of the pending balance and the cash already in the machine: with
        // 20.0 pending, cash of 35.5 gives 20.0 and cash of 12.5 gives 12.5. A null response
        // counts as 0.0 pending.
        val rechargeConfigurationResponse : RechargeConfigurationResponse? = rechargeViewModel.getRechargeConfigurationResponse()
        val totalPendingToRechargeAmount = rechargeConfigurationResponse?.miIbdBalance ?: 0.0
        val cashAlreadyInTheMachine = rechargeViewModel.getRechargeAmount() ?: 0.0
        if (cashAlreadyInTheMachine >= totalPendingToRechargeAmount) {
            // toString gives a dot form such as 12.5, unlike the comma format that onAmountChanged
            // writes.
            binding.stepperSummaryMainTitle.setPrice(totalPendingToRechargeAmount.toString())
            amount = totalPendingToRechargeAmount
        } else {
            binding.stepperSummaryMainTitle.setPrice(cashAlreadyInTheMachine.toString())
            amount = cashAlreadyInTheMachine
        }
    }

    private fun setupViewModel() {
        // Scoped to the activity, so this sheet shares the instance with anything else in that
        // activity that asks for RechargeViewModel.
        rechargeViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[RechargeViewModel::class.java]
        binding.stepperSummaryMainTitle.setValueChangeListener {
            text -> onAmountChanged(binding.stepperSummaryMainTitle, text)
        }
    }

    private fun onAmountChanged(view: CardsNumbersBridgeComposeView, textValue: String) {
        // Commas become dots, then the value is rounded HALF_UP to two places: "12,345" gives
        // 12.345 and then 12.35. Text that is not a number leaves the view and amount unchanged.
        val doubleValue = textValue.replace(Regex(","), ".").toDoubleOrNull()
        doubleValue?.let {
            val cashPrice = BigDecimal.valueOf(it).setScale(2, RoundingMode.HALF_UP).toDouble()

            binding.stepperSummaryMainTitle.showSuccess()
            view.setPrice(NumberFormatter.formatTwoDecimalsComma(cashPrice))
            amount = cashPrice
        }
    }

    private fun setupInputView() {
        binding.stepperSummaryMainTitle.applyKeyboardOptions()
        binding.stepperSummaryMainTitle.setClickableState(true)
        // Throws if the view model has no icon when the sheet is created.
        binding.stepperSummaryMainTitle.setIcon(rechargeViewModel.icon!!)
        binding.stepperSummaryMainTitle.setTitle(getString(R.string.cash_in_title))
        binding.stepperSummaryMainTitle.setSupportingText(getString(R.string.cash_in_balance, rechargeViewModel.getBalanceText()))
        binding.stepperSummaryMainTitle.setPlaceholder(rechargeViewModel.getBalanceText())
        binding.stepperSummaryMainTitle.setValueSymbol(getString(R.string.currency_euro))
        binding.stepperSummaryMainTitle.setKeyboardActions(KeyboardActions(onNext = { onKeyboardDone(this) }))
        binding.stepperSummaryMainTitle.showLoading()
    }

    private fun onKeyboardDone(@Suppress("UNUSED_PARAMETER") keyboardActionScope: KeyboardActionScope) {
        confirmRecharge()
    }

    private fun confirmRecharge() {
        KeyboardUtils.hideKeyboard(binding.root)
        // On any error the sheet stays open with amount unchanged, so the user can edit and
        // confirm again.
        val result = rechargeViewModel.validateCashIn(amount)

        when (result) {
            CashInStatus.CORRECT -> {
                binding.stepperSummaryMainTitle.resetState()
                rechargeViewModel.setRechargeBudget(amount)
                rechargeViewModel.requestRechargeConditionWithCashIn(amount)
                // dismiss triggers onDismiss, so setRechargeDone runs after the budget is set and
                // the request is made.
                dismiss()
            }

            CashInStatus.ERROR_ZERO -> {
                binding.stepperSummaryMainTitle.setErrorText(getString(R.string.cash_in_error_zero))
                binding.stepperSummaryMainTitle.showError()
            }

            CashInStatus.ERROR_BIGGER_THAN_BALANCE -> {
                binding.stepperSummaryMainTitle.setErrorText(getString(R.string.cash_in_error_balance))
                binding.stepperSummaryMainTitle.showError()
            }

            CashInStatus.ERROR_BIGGER_THAN_RECHARGE -> {
                binding.stepperSummaryMainTitle.setErrorText(getString(R.string.cash_in_error_recharge))
                binding.stepperSummaryMainTitle.showError()
            }
        }
    }

    @Override
    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, confirmed or not, so setRechargeDone is also called when the
        // user closes the sheet without confirming.
        super.onDismiss(dialog)
        rechargeViewModel.setRechargeDone()
    }

    companion object {
        /**
         * One value shared by all instances that outlives each fragment; loadTypeFromArguments
         * overwrites it in each onCreateDialog that has arguments.
         */
        var selectedType: RechargeInfoType? = null

        /**
         * type is an ordinal of RechargeInfoType.
         */
        fun create(type: Int): RechargeConfirmationCashInFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val rechargeConfirmCashIn = RechargeConfirmationCashInFragment()
            rechargeConfirmCashIn.arguments = bundle
            return rechargeConfirmCashIn
        }
    }

    @Override
    override fun show(manager: FragmentManager, tag: String?) {
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(this, tag)
        // commitAllowingStateLoss lets the sheet show even after the activity has saved its state;
        // the add can then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }
}
