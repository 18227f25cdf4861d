package com.prinevio.azkarga.presentation.screen.mydiscounts

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import unnamed.AppBaseActivity
import unnamed.ProductPlanOkBinding

class ProductPlanOKActivity : AppBaseActivity() {

    /*************************************************************************
     * VARIABLES
     * ***********************************************************************/

    private lateinit var binding: ProductPlanOkBinding
    /**
     * Null when the launching intent carries no EXTRA_PLAN_SERIALIZED extra.
     */
    private var planSerialized: String? = null

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /*************************************************************************
     * ANDROID METHODS OVERRIDE
     * ***********************************************************************/

    /**
     * onCreate
     *
     * Description: Android lifecycle method called when the activity is first created.
     *
     * @param savedInstanceState the saved instance state of the activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get plan serialized
        planSerialized = intent.getStringExtra("EXTRA_PLAN_SERIALIZED")

        // Binding must exist before setupViews, and before onResume shows the snackbar, since it
        // is lateinit.
        initBinding()

        // Control onBackPressed
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithCancel()
            }
        }

        // An enabled callback registered here takes system back away from the default finish, so
        // back runs handleOnBackPressed instead.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        setupViews()
    }

    /**
     * onResume
     *
     * Description: Android lifecycle method called when the activity will start interacting with the user.
     */
    override fun onResume() {
        super.onResume()
        // Called on every resume, so the snackbar reappears whenever the screen comes back to the
        // foreground.
        showSnackbar()
    }

    /*************************************************************************
     * METHODS
     * ***********************************************************************/

    /**
     * showSnackbar
     *
     * Description: Method that shows the Snackbar.
     */
    private fun showSnackbar() {
        displaySnackbar(R.color.status_bar_plan_result, binding.container, binding.root)
    }

    /**
     * initBinding
     *
     * Description: Initializes the view binding for the activity layout.
     * This method inflates the layout using ViewBinding, sets it as the
     * content view of the activity, and injects dependencies.
     */
    private fun initBinding() {
        binding = ProductPlanOkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AzkargaApplication.getInstance().getAppComponent().inject(this)
    }

    /**
     * setupViews
     *
     * Description: Configures the views and their interactive elements for the screen, in particular
     * buttons, text and links.
     */
    private fun setupViews() {
        // Setup buttons
        binding.acceptButton.setOnClickListener { finishWithSuccess() }

        // Cancel label is set in code, so it does not depend on the layout's default text.
        binding.cancelButton.text = getString(R.string.common_cancel_uppercase)
        binding.cancelButton.setOnClickListener { finishWithCancel() }

        // Set title and description
        binding.titleText.text = getString(R.string.per_automatic_renew_popup_title)
        binding.descriptionText.text = getString(R.string.per_automatic_renew_popup_description)

        // Set link text with underline
        binding.linkText.visibility = View.VISIBLE
        binding.linkText.text = getString(R.string.common_info_quiroconsentir)

        // Add underline to link text
        val spannableString = SpannableString(binding.linkText.text.toString())

        // The underline spans the whole string, from 0 to its length; a 12-character label gets
        // [0, 12). EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from being underlined.
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Replaces the plain string set just above with the underlined copy of the same text.
        binding.linkText.text = spannableString

        // The link finishes without calling setResult, so the caller gets the default
        // RESULT_CANCELED (0), which differs from both 2 and 4.
        binding.linkText.setOnClickListener { closeScreen() }
    }

    /**
     * finishWithSuccess
     *
     * Description: Finishes the activity with a success result (result code 2).
     */
    private fun finishWithSuccess() {
        // Accept returns 2, cancel returns 4, and the link sets no code, giving three outcomes the
        // caller can tell apart.
        setResult(2)
        finish()
    }

    /**
     * finishWithCancel
     *
     * Description: Finishes the activity with a cancel result (result code 4).
     */
    private fun finishWithCancel() {
        // Code 4 marks an explicit cancel, distinct from accept (2).
        setResult(4)
        finish()
    }

    /**
     * closeScreen
     *
     * Description: Finishes the activity.
     */
    fun closeScreen() {
        finish()
    }
}
