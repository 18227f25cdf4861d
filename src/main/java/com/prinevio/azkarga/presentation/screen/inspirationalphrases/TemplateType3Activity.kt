package com.prinevio.azkarga.presentation.screen.inspirationalphrases

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import javax.inject.Inject
import unnamed.ActivityTemplateType3Binding
import unnamed.AppBaseActivity
import unnamed.TemplateType3PagerAdapter
import unnamed.InspirationalPhraseViewModel
import unnamed.NotificationRouter
import unnamed.PlanCodeValidator
import unnamed.StatusBarHelper

/**
 * Shows a list of inspirational phrases in a pager with a dot indicator and one bottom button that
 * advances through the pages or, on the last page, opens the phrase's call-to-action.
 */
class TemplateType3Activity : AppBaseActivity() {

    // Declaration of the variables that will be used in the class
    private lateinit var binding: ActivityTemplateType3Binding
    private lateinit var viewPagerAdapter: TemplateType3PagerAdapter
    private lateinit var userCode: String
    private lateinit var listInspirationalPhraseResponse: List<InspirationalPhraseResponse>
    // Inyectamos el viewmodel
    @Inject
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel

    private fun loadExtras() {
        // The intent must carry both extras; if they are absent, both lateinit fields stay unset
        // and onResume throws when it first reads them.
        intent.extras?.let { extras ->
            userCode = extras.getString("userCode").toString()
            // Recover the inspirational phrase list from the intent to be used in the screen
            listInspirationalPhraseResponse = extras.getSerializable("inspirationalListPhrase") as List<InspirationalPhraseResponse>
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dagger inject
        AzkargaApplication.getInstance().getAppComponent().inject(this)

        binding = ActivityTemplateType3Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Extras are read again on every resume, so the display mark, the delete and the adapter
        // setup below run on each return to this screen, not only on the first.
        loadExtras()
        AzkargaApplication.getInstance().resumeHandled = false

        // Everything from here on reads element 0, so the passed list must hold at least one
        // phrase or this throws IndexOutOfBoundsException.
        inspirationalPhraseViewModel.markDisplayed(listInspirationalPhraseResponse[0].isZeroPriority(), userCode)

        PlanCodeValidator.setActive(true)
        inspirationalPhraseViewModel.deletePhrase(userCode, listInspirationalPhraseResponse[0])

        // Initialize the view pager adapter
        viewPagerAdapter = TemplateType3PagerAdapter(this, listInspirationalPhraseResponse, listInspirationalPhraseResponse[0].format.equals("INVERTED"))
        // A format compared with equals is false when null, so a missing format gives the adapter
        // the non-inverted layout.
        binding.vpFrag.adapter = viewPagerAdapter
        binding.dotsIndicatorFrag.setViewPager(binding.vpFrag)
        // Passing false jumps to the first page without a scroll animation.
        binding.vpFrag.setCurrentItem(0, false)

        // Update the button text according to the selected page
        binding.vpFrag.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the bottom button label in step with swipes as well as with button taps.
                binding.btnBottomFrag.text = listInspirationalPhraseResponse[position].buttonText1
            }
        })

        // Wait for the layout to be ready to start to show its design
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                populateScreen()

                // Removing the listener inside its own callback makes populateScreen run once per
                // registration, not on every later layout pass.
                binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
        applyStatusBarStyle()
    }

    private fun applyStatusBarStyle() {
        // Color resource id
        val color = R.color.splash_background
        setViewsColor(color, binding.contentLayout, binding.bgFrag)
        // We force the color light in the status bar for not apply light styling to the status bar
        // if the phrase has backgrounds colors dark
        val isColorLight = (binding.root.background as? ColorDrawable)?.color?.let { color ->
            StatusBarHelper.isColorLight(color)
        } ?: !StatusBarHelper.isNightMode() // If no background color is available, we fall back to the device theme
        StatusBarHelper.setStatusBarLight(this, isColorLight)
    }

    private fun populateScreen() {
        // Changes the design according to the format of the inspirational message.
        applyThemeForFormat()
        // Set the text of the CTA button based on the inspirational message
        bindFirstButtonText()
        // Listeners
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(binding) {
            btnClose.setOnClickListener {
                // Closing skips the CTA routing entirely.
                finish()
            }
            btnBottomFrag.setOnClickListener {
                advancePage()
            }
        }
    }

    private fun advancePage() {
        val currentPosition = binding.vpFrag.currentItem

        // With 3 pages, positions 0 and 1 move forward; only position 2, the last, opens the CTA
        // and closes the screen.
        if (currentPosition < viewPagerAdapter.itemCount - 1) {
            // Go to the next page with smooth scroll
            binding.vpFrag.setCurrentItem(currentPosition + 1, true)
        } else {
            if (inspirationalPhraseViewModel.isValidValue(listInspirationalPhraseResponse[currentPosition].buttonCta1)) {
                // Redirect to the CTA section
                NotificationRouter.openDestination(listInspirationalPhraseResponse[currentPosition].buttonCta1, listInspirationalPhraseResponse[currentPosition].buttonDatoAdicional1, null, null, this, null, false)
            }
            // The screen finishes after routing so it does not stay on the back stack behind the
            // destination.
            finish()
        }
    }


    /**
     * orEmpty shows a blank label rather than passing null when the first phrase has no button
     * text.
     */
    private fun bindFirstButtonText() {
        // Set the text of the first button
        binding.btnBottomFrag.text = listInspirationalPhraseResponse[0].buttonText1.orEmpty()
    }

    private fun applyThemeForFormat() {
        // Only the first phrase's format picks the theme for every page; a null or unrecognised
        // format falls through to the default theme.
        when (listInspirationalPhraseResponse[0].format) {
            "NORMAL" -> applyNormalTheme()
            "INVERTED" -> applyInvertedTheme()
            else -> applyDefaultTheme()
        }
    }


    /**
     * SRC_IN keeps the button background's shape and alpha but replaces its colour with the tint.
     */
    private fun applyNormalTheme() {
        // Apply normal styles to the background, the close icon and the button
        with(binding) {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    this@TemplateType3Activity,
                    R.color.status_bar_default
                )
            )
            //A filter is added to tint the close icon
            btnClose.setColorFilter(
                ContextCompat.getColor(
                    this@TemplateType3Activity,
                    R.color.link_text_green
                )
            )
            //Adds a filter to the button to change its color
            btnBottomFrag.background.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        this@TemplateType3Activity,
                        R.color.accent_dark
                    ), PorterDuff.Mode.SRC_IN
                )
            )

            btnBottomFrag.setTextColor(
                ContextCompat.getColor(
                    this@TemplateType3Activity,
                    R.color.on_accent_dark
                )
            )
        }
    }

    /**
     * Every colour here differs from the normal theme, including the close icon tint.
     */
    private fun applyInvertedTheme() {
        // Apply inverted styles to the background, the close icon and the button
        with(binding) {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    this@TemplateType3Activity,
                    R.color.template_01_b_global_inverted_background
                )
            )
            //A filter is added to tint the close icon
            btnClose.setColorFilter(
                ContextCompat.getColor(
                    this@TemplateType3Activity,
                    R.color.template_01_b_global_inverted_icon
                )
            )
            //Adds a filter to the button to change its color
            btnBottomFrag.background.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        this@TemplateType3Activity,
                        R.color.accent_light
                    ), PorterDuff.Mode.SRC_IN
                )
            )
            btnBottomFrag.setTextColor(
                ContextCompat.getColor(
                    this@TemplateType3Activity,
                    R.color.on_accent_light
                )
            )
        }
    }

    //Apply default styles when the format is neither NORMAL nor INVERTED
    private fun applyDefaultTheme() {
        // Apply default styles to the background, the close icon and the button
        with(binding) {
            // The default theme uses the same close, button and text colours as the normal theme;
            // only the root background colour differs.
            root.setBackgroundColor(
                ContextCompat.getColor(
                    this@TemplateType3Activity,
                    R.color.template_01_b_plan_renove_background
                )
            )
            //A filter is added to tint the close icon
            btnClose.setColorFilter(
                ContextCompat.getColor(
                    this@TemplateType3Activity,
                    R.color.link_text_green
                )
            )
            //Adds a filter to the button to change its color
            btnBottomFrag.background.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(
                        this@TemplateType3Activity,
                        R.color.accent_dark
                    ), PorterDuff.Mode.SRC_IN
                )
            )
            btnBottomFrag.setTextColor(
                ContextCompat.getColor(
                    this@TemplateType3Activity,
                    R.color.on_accent_dark
                )
            )
        }
    }

}
