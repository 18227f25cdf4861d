/*
 * Shows a failure screen after a charge stop does not succeed, with an optional server error code
 * in the title. onCreate inflates the layout, binds both buttons and the back gesture to
 * finishing, and then fills in the texts from the launch extras.
 */
package com.prinevio.azkarga.presentation.screen.recharge

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import unnamed.AppBaseActivity
import unnamed.IconButtonBindingBase

class StopRechargeKoActivity: AppBaseActivity() {

    lateinit var binding: IconButtonBindingBase

    companion object {
        private const val ERROR_CODE_KEY = "API_ERROR_CODE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setupClickListeners()
        bindErrorMessage()
        registerBackHandler()
    }

    fun registerBackHandler() {
        // Back finishes without setting a result, just as both buttons do through close.
        onBackPressedDispatcher
            .addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finish()
                    }
                }
            )
    }

    override fun onResume() {
        super.onResume()
        setStatusColor()
    }

    private fun initBinding() {
        binding = IconButtonBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        AzkargaApplication.getInstance().getAppComponent().inject(this)
    }

    private fun setupClickListeners() {
        binding.leftIcon.setOnClickListener {
            close()
        }
        binding.actionButton.setOnClickListener {
            close()
        }
    }

    private fun setStatusColor() {
        applyStatusColor(R.color.backgroundRedATMS, binding.container, binding.root)
    }

    fun close() {
        finish()
    }

    private fun bindErrorMessage() {
        val loadData = intent.extras
        // When the extra is absent, errorCode is null and the title is only the server error
        // string. A code such as 123 gives that string followed by " [123]".
        val errorCode = loadData?.getString(ERROR_CODE_KEY)
        val errorCodeText = "[$errorCode]"

        var errorMessage = getString(R.string.ko_error_server)
        errorCode?.let {
            errorMessage += " $errorCodeText"
        }

        binding.messageText.text = getString(R.string.ko_error_server_subtitle)
        binding.titleText.text = errorMessage
        binding.actionButton.text = getString(R.string.ko_retry_button)
    }
}
