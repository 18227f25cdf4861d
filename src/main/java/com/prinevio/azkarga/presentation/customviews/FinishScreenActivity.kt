/*
 * Shows a full-screen success or error result built from intent extras, and returns a result code
 * to the caller when the user taps. createIntent packs the title, message, button text and error
 * flag. onCreate reads them back, styles the screen by the flag, and wires the icon and button to
 * handlers that set a code and finish. The flag is kept in isError so onResume can restyle the
 * system bars in the matching colour each time the screen returns.
 */
package com.prinevio.azkarga.presentation.customviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.prinevio.azkarga.R
import com.prinevio.dependencies.clases.BaseActivity
import androidx.core.content.ContextCompat
import unnamed.FinishScreenBinding

class FinishScreenActivity : BaseActivity() {

    private lateinit var binding: FinishScreenBinding
    /**
     * Set in onCreate and read again in applyTheme; onCreate runs before onResume, so the value is
     * ready when applyTheme reads it.
     */
    private var isError: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FinishScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Extract parameters from intent
        val title = intent.getStringExtra(EXTRA_TITLE)
        val message = intent.getStringExtra(EXTRA_MESSAGE)
        val buttonText = intent.getStringExtra(EXTRA_BUTTON_TEXT)
        // A missing extra defaults to false, which gives the success styling.
        isError = intent.getBooleanExtra(EXTRA_IS_ERROR, false)

        // Configure UI with provided data
        with(binding) {
            titleText.text = title
            messageText.text = message
            button.text = buttonText

            icon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@FinishScreenActivity,
                    R.drawable.ic_home
                )
            )

            // Success look: orange background, white text and a white button; the icon returns 102
            // and the button returns 100.
            if (!isError) {
                backgroundView.setBackgroundColor(
                    ContextCompat.getColor(
                        this@FinishScreenActivity,
                        R.color.orange
                    )
                )
                titleText.setTextColor(
                    ContextCompat.getColor(
                        this@FinishScreenActivity,
                        R.color.white
                    )
                )
                messageText.setTextColor(
                    ContextCompat.getColor(
                        this@FinishScreenActivity,
                        R.color.white
                    )
                )
                button.setBackgroundResource(R.drawable.shape_rounded_button_white)
                button.setTextColor(
                    ContextCompat.getColor(
                        this@FinishScreenActivity,
                        R.color.dark_grey
                    )
                )
                illustration.setImageResource(R.drawable.ic_carga_satisfactoria)
                icon.setOnClickListener { onPrimaryButtonClick(it) }
                button.setOnClickListener { onSecondaryButtonClick(it) }

            } else {
                // Error look: indigo background, dimmed text, an outlined button and a grey-tinted
                // icon; the icon still returns 102, while the button returns 101.
                backgroundView.setBackgroundColor(
                    ContextCompat.getColor(
                        this@FinishScreenActivity,
                        R.color.indigo
                    )
                )
                titleText.setTextColor(
                    ContextCompat.getColor(
                        this@FinishScreenActivity,
                        R.color.white_80
                    )
                )
                messageText.setTextColor(
                    ContextCompat.getColor(
                        this@FinishScreenActivity,
                        R.color.white_80
                    )
                )
                button.setBackgroundResource(R.drawable.shape_rounded_button_border)
                button.setTextColor(
                    ContextCompat.getColor(
                        this@FinishScreenActivity,
                        R.color.light_text
                    )
                )
                illustration.setImageResource(R.drawable.ic_carga_error)
                icon.setColorFilter(
                    ContextCompat.getColor(
                        this@FinishScreenActivity,
                        R.color.white_60
                    )
                )
                icon.setOnClickListener { onErrorPrimaryButtonClick(it) }
                button.setOnClickListener { onErrorSecondaryButtonClick(it) }
            }
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        // The code is set before finish so that it is delivered with the result; both icon
        // handlers set the same 102.
        setResult(102)
        finish()
    }

    private fun onSecondaryButtonClick(view: View) {
        setResult(100)
        finish()
    }

    private fun onErrorPrimaryButtonClick(view: View) {
        setResult(102)
        finish()
    }

    private fun onErrorSecondaryButtonClick(view: View) {
        // Only the error button yields 101, so the caller can tell it apart from the success
        // button's 100.
        setResult(101)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Restyles on every resume, not only at creation, and reuses the isError value read in
        // onCreate.
        applyTheme()
    }

    private fun applyTheme() {

        val backgroundColorId = if (isError) {
            R.color.indigo
        } else {
            R.color.orange
        }

        // Passes the same colour that onCreate gave backgroundView, together with the container
        // and icon, to the inherited applyBarStyle.
        applyBarStyle(backgroundColorId, binding.container, binding.icon)

    }

    /**
     * Keeps the extras keys private; the codes set by the click handlers reach the caller only if
     * it starts this activity for a result.
     */
    companion object launcher {
        // Extras keys
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_MESSAGE = "extra_message"
        private const val EXTRA_BUTTON_TEXT = "extra_button_text"
        private const val EXTRA_IS_ERROR = "extra_is_error"

        // Launch this activity with the given parameters
        fun createIntent(
            context: Context,
            title: String,
            message: String,
            buttonText: String,
            isError: Boolean
        ): Intent {
            return Intent(context, FinishScreenActivity::class.java).apply {
                // Writes the four extras under the same keys that onCreate reads; all the texts
                // are non-null here.
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_MESSAGE, message)
                putExtra(EXTRA_BUTTON_TEXT, buttonText)
                putExtra(EXTRA_IS_ERROR, isError)
            }
        }
    }
}
