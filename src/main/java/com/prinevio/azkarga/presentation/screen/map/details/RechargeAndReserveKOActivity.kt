/*
 * Shows an error screen whose texts and button behavior come from Intent extras: a header title, a
 * message, a JSON-encoded error type and a link action code. onCreate reads the extras before
 * setupListeners, since the listener choice, the default texts and the type-specific texts all
 * depend on them; a known error type then overwrites the default texts. Buttons finish the screen,
 * returning result 9100 for GENERIC_PROCESS_NOTIFICATION on accept or dismiss, or the link action
 * code as both result code and extra. Each resume logs a screen view with the error code and
 * message.
 */
package com.prinevio.azkarga.presentation.screen.map.details

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.presentation.model.ErrorType
import unnamed.AppBaseActivity
import unnamed.IconButtonBinding
import unnamed.JsonHelper
import unnamed.ScreenViewModelFactory

/**
 * Error-state screen shown when charging / reservation / card validation fails.
 * Used for both Recharge and Reserve flows — error type is passed via Intent.
 */
class RechargeAndReserveKOActivity : AppBaseActivity() {

    companion object {
        val TAG = RechargeAndReserveKOActivity::class.java.simpleName
    }

    lateinit var binding: IconButtonBinding
    lateinit var viewModelFactory: ScreenViewModelFactory

    // Passed in via Intent extras
    private var errorType: ErrorType? = null
    /**
     * Set only in showErrorState, so it stays null when no error type was passed and is then left
     * out of the analytics event.
     */
    private var errorCode: String? = null
    /**
     * Empty defaults keep the text checks in setupListeners and the analytics bundle free of null.
     */
    private var headerTitle: String = ""
    private var errorMessage: String = ""

    // ---- Lifecycle ----

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IconButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        readIntentExtras()
        registerBackHandler()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        showToolbar()
        logScreenView()
    }

    // ---- Setup ----

    private fun readIntentExtras() {
        // Without extras every field keeps its default: no error type and empty texts, so the
        // unknown-error header is shown.
        if (intent.extras != null) {
            // toString on a missing extra yields the text "null", which setupListeners treats the
            // same as an empty title.
            headerTitle = intent.getStringExtra("extraHeaderTitle").toString()
            errorMessage = intent.getStringExtra("errorMessage") ?: ""

            intent.extras?.let { bundle ->
                errorType = JsonHelper.fromJson(
                    bundle.getString("extraErrorType"),
                    ErrorType::class.java,
                )
            }
        }
    }

    private fun showToolbar() {
        configureStatusBar(
            null,
            R.color.status_bar_default,
            binding.container,
            binding.root,
        )
    }

    private fun setupListeners() {
        // Link action 0, also returned when there are no extras, means plain accept and cancel;
        // any other value makes both icons return that value through finishWithLinkAction.
        if (getLinkAction() == 0) {
            binding.leftIcon.setOnClickListener { onAcceptClicked(it) }
            binding.rightIcon.setOnClickListener { onCancelClicked(it) }
        } else {
            binding.leftIcon.setOnClickListener { onLinkActionClicked(it) }
            binding.rightIcon.setOnClickListener { onSecondaryLinkClicked(it) }
        }

        if (headerTitle.isNotEmpty() && headerTitle != "null") {
            binding.messageText.text = headerTitle
        } else {
            binding.messageText.text = getString(R.string.recharge_unknown_error_header)
        }

        binding.titleText.text = errorMessage
        binding.actionButton.setOnClickListener { onDismissClicked(it) }

        // Runs after the default texts, so a known error type overrides both headerTitle and
        // errorMessage. errorMessage is passed as the code, or null when it is empty.
        errorType?.let { showErrorState(it, errorMessage.ifEmpty { null }) }
    }

    // ---- Click handlers ----

    private fun onAcceptClicked(v: android.view.View) {
        // 9100 is set only for GENERIC_PROCESS_NOTIFICATION; for any other type the screen
        // finishes with the default result.
        if (errorType == ErrorType.GENERIC_PROCESS_NOTIFICATION) {
            setResult(9100, Intent())
        }
        finish()
    }

    private fun onCancelClicked(v: android.view.View) { finish() }

    /**
     * Both link handlers return the same code, so in link mode the two icons behave alike.
     */
    private fun onLinkActionClicked(v: android.view.View) { finishWithLinkAction(getLinkAction()) }

    private fun onSecondaryLinkClicked(v: android.view.View) { finishWithLinkAction(getLinkAction()) }

    private fun onDismissClicked(v: android.view.View) {
        if (errorType == ErrorType.GENERIC_PROCESS_NOTIFICATION) {
            setResult(9100, Intent())
        }
        finish()
    }

    // ---- Error state ----

    fun showErrorState(type: ErrorType, code: String?) {
        // Each branch writes both messageText and titleText, replacing the Intent texts; only
        // CARD_GENERAL uses the code, and any unlisted type falls to showUnknownError.
        this.errorCode = code
        when (type) {
            ErrorType.CARD_GENERAL -> showCardGeneralError(code)
            ErrorType.CARD_CADUCITY -> showCardExpiredError()
            ErrorType.CARD_DENIED -> showCardDeniedError()
            ErrorType.CARD_IBERDOLA_ERROR -> showCardPrinevioError()
            ErrorType.CARD_BANK_ERROR -> showCardBankError()
            ErrorType.RESERVE_NOTIFICATION -> showReserveError()
            ErrorType.GENERIC_PROCESS_NOTIFICATION -> showGenericError()
            else -> showUnknownError()
        }
    }

    /**
     * Reads the extra on each call rather than caching it, and returns 0 when the Intent has no
     * extras or no such key.
     */
    fun getLinkAction(): Int =
        if (intent.extras != null) intent.getIntExtra("extraLinkAction", 0)
        else 0

    fun showCardBankError() {
        binding.messageText.text = getString(R.string.payment_error_title)
        binding.titleText.text = getString(R.string.payment_error_bank_message)
    }

    fun showCardExpiredError() {
        binding.messageText.text = getString(R.string.card_expired_header)
        binding.titleText.text = getString(R.string.card_expired_message)
    }

    fun showCardGeneralError(code: String?) {
        binding.messageText.text = getString(R.string.card_payment_error_title)
        // Example: code "E12" shows error_generic, a space, then error_code_format filled with
        // "E12"; with null only error_generic is shown.
        if (code != null) {
            binding.titleText.text = getString(R.string.error_generic) + " " + getString(R.string.error_code_format, code)
        } else {
            binding.titleText.text = getString(R.string.error_generic)
        }
    }

    fun showCardDeniedError() {
        binding.messageText.text = getString(R.string.card_denied_header)
        binding.titleText.text = getString(R.string.card_denied_message)
    }

    fun showGenericError() {
        binding.messageText.text = getString(R.string.try_again_later)
        binding.titleText.text = getString(R.string.something_went_wrong)
    }

    fun showCardPrinevioError() {
        binding.messageText.text = getString(R.string.payment_error_title)
        binding.titleText.text = getString(R.string.payment_error_provider_message)
    }

    fun showReserveError() {
        binding.messageText.text = getString(R.string.reserve_error_header)
        binding.titleText.text = getString(R.string.something_went_wrong)
    }

    fun showUnknownError() {
        binding.messageText.text = getString(R.string.recharge_unknown_error_header)
        binding.titleText.text = getString(R.string.something_went_wrong)
    }

    // ---- Navigation helpers ----

    fun registerBackHandler() {
        // Enabled from creation and tied to this activity's lifecycle, so back finishes with the
        // default result even for GENERIC_PROCESS_NOTIFICATION, where accept and dismiss return
        // 9100.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { finish() }
        })
    }

    fun finishWithLinkAction(action: Int) {
        // The code is sent both as the result code and as the extraLinkAction extra, so the caller
        // can read it from either.
        setResult(action, Intent().apply {
            putExtra("extraLinkAction", action)
        })
        finish()
    }

    // ---- Analytics ----

    fun logScreenView() {
        // Runs on every resume; errorCode is already filled by then, because onCreate calls
        // showErrorState before the first onResume.
        val analytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "start_charge_error")
        }
        errorCode?.let { bundle.putString("codError", it) }
        // descError is always sent, possibly empty, while codError appears only when an error type
        // reached showErrorState.
        bundle.putString("descError", errorMessage)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
