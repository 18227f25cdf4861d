package com.prinevio.azkarga.presentation.screen.mydiscounts

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import unnamed.AppBaseActivity
import unnamed.IconButtonBindingBase

/**
 * ProductPlanKOActivity
 *
 * Activity that handles the KO behavior of a product plan.
 */
class ProductPlanKOActivity : AppBaseActivity() {

    companion object {
        const val LIST_LIMIT = 8
    }

    private lateinit var binding: IconButtonBindingBase

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * onCreate
     *
     * Description: Android lifecycle method called when the activity is first created.
     *
     * @param savedInstanceState the saved instance state of the activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation and injection run here first, because setupListeners and the snackbar in
        // onResume both read the lateinit binding.
        initBinding()

        // Back button behavior logic
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        }

        // Registered enabled and tied to this activity's lifecycle, so system back goes to
        // finishWithResult instead of the default finish.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        setupListeners()
    }

    /**
     * onResume
     *
     * Description: Android lifecycle method called when the activity will start interacting with the user.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so the snackbar shows again each time the
        // screen returns to the foreground.
        showSnackbar()
    }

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
    fun initBinding() {
        binding = IconButtonBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        AzkargaApplication.getInstance().getAppComponent().inject(this)
    }

    /**
     * setupListeners
     *
     * Description: Configures listeners for UI interactive elements (buttons) and sets up views.
     */
    fun setupListeners() {
        // Listeners
        binding.leftIcon.setOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        // Both buttons call the back callback directly, so every exit from this screen ends with
        // the same result.
        binding.actionButton.setOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        // UI text
        binding.messageText.text = this.getString(R.string.api_simulated_subsidy_error_details)
        binding.titleText.text = this.getString(R.string.per_bookmarks_top_bar_header)
    }

    /**
     * finishWithResult
     *
     * Description: Finishes the activity with result code 2.
     */
    private fun finishWithResult() {
        // Result code 2 is also the code ProductPlanOKActivity sets on accept.
        setResult(2)
        finish()
    }
}
