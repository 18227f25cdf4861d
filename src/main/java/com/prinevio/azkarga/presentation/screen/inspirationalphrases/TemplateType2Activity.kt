/*
 * Shows the inspirational phrases passed in the launching Intent in a ViewPager2, restyles the
 * screen for each phrase's format, and on the last page either finishes or routes to the phrase's
 * call-to-action. onCreate injects the view model and inflates the binding. Then each onResume
 * reads the extras, records the first phrase as displayed, builds the pager and registers a page
 * callback. After the next layout it applies the current phrase's theme, button text and click
 * listeners. userCode and listInspirationalPhraseResponse are set in loadIntentExtras and must
 * exist before anything else in onResume reads them.
 */
package com.prinevio.azkarga.presentation.screen.inspirationalphrases

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import javax.inject.Inject
import unnamed.ActivityTemplateType2Binding
import unnamed.AppBaseActivity
import unnamed.InspirationalPhraseAdapter
import unnamed.InspirationalPhraseStore
import unnamed.InspirationalPhraseViewModel
import unnamed.NotificationRouter
import unnamed.PlanCodeValidator
import unnamed.StatusBarHelper

class TemplateType2Activity : AppBaseActivity() {


    private lateinit var binding : ActivityTemplateType2Binding

    private lateinit var viewPagerAdapter: InspirationalPhraseAdapter

    /**
     * Set by onActivityResult when request code 1 returns RESULT_OK. onResume then keeps the
     * existing adapter instead of rebuilding the pager.
     */
    private var resultOk: Boolean = false

    private lateinit var userCode: String

    private lateinit var listInspirationalPhraseResponse: List<InspirationalPhraseResponse>

    @Inject
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel

    /**
     * With no extras, neither lateinit field is assigned, so the reads in onResume throw
     * UninitializedPropertyAccessException. A missing "userCode" key becomes the text "null"
     * through toString().
     */
    private fun loadIntentExtras() {
        intent.extras?.let { extras ->
            userCode = extras.getString("userCode").toString()
            listInspirationalPhraseResponse =
                extras.getSerializable("inspirationalListPhrase") as List<InspirationalPhraseResponse>
        }
    }

    private fun applyStatusBarColor() {
        val yellowColor = com.prinevio.azkarga.R.color.dynamic_phrase_title_yellow

        applyColorToViews(yellowColor, binding.phraseContainer, binding.indicatorLayout)

        // setBackgroundColor stores a ColorDrawable, so after any theme call its color picks the
        // icon style. A non-color background falls back to light icons unless dark mode is on.
        val backgroundColor = (binding.root.background as? ColorDrawable)?.color
        val useLightIcons = if (backgroundColor != null) {
            StatusBarHelper.isLightColor(backgroundColor)
        } else {
            !StatusBarHelper.isDarkMode()
        }

        StatusBarHelper.setLightStatusBar(this, useLightIcons)
    }

    /**
     * Reads the page the pager is on now. It is called from the one-shot layout listener in
     * onResume, after the adapter is attached.
     */
    private fun setupPhrase() {
        val item = listInspirationalPhraseResponse[binding.viewPager.currentItem]
        val format = item.format

        applyFormat(format)
        bindButtonText()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener { finish() }
        binding.nextButton.setOnClickListener { goToNextPhraseOrFinish() }
    }

    /**
     * Only the current page's phrase text is used here. Other pages set their own text when they
     * are selected.
     */
    private fun bindButtonText() {
        val item = listInspirationalPhraseResponse[binding.viewPager.currentItem]
        val text = item.buttonText1
        // A null buttonText1 shows an empty label here. onPageSelected assigns the value directly,
        // without this fallback.
        binding.nextButton.text = text ?: ""
    }

    /**
     * The inverted theme is the only one that shows the top indicator and hides the bottom one.
     * SRC_IN tints the button's background drawable with the color while keeping the drawable's
     * shape.
     */
    private fun applyInvertedTheme() {
        binding.indicatorTop.visibility = View.VISIBLE
        binding.indicatorBottom.visibility = View.INVISIBLE

        binding.root.setBackgroundColor(
            ContextCompat.getColor(this, R.color.greyE6)
        )

        binding.closeButton.setColorFilter(
            ContextCompat.getColor(this, R.color.grey1F)
        )

        binding.nextButton.background.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.green2F),
                PorterDuff.Mode.SRC_IN
            )
        )

        binding.nextButton.setTextColor(
            ContextCompat.getColor(this, R.color.green)
        )
    }
    private fun applyDefaultTheme() {
        binding.indicatorTop.visibility = View.INVISIBLE
        binding.indicatorBottom.visibility = View.VISIBLE

        binding.root.setBackgroundColor(
            ContextCompat.getColor(this, R.color.greyF0)
        )

        binding.closeButton.setColorFilter(
            ContextCompat.getColor(this, R.color.white)
        )

        binding.nextButton.background.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.green00),
                PorterDuff.Mode.SRC_IN
            )
        )

        binding.nextButton.setTextColor(
            ContextCompat.getColor(this, R.color.blue)
        )
    }

    /**
     * This matches applyDefaultTheme except for the root background, greyF1 here and greyF0 there.
     */
    private fun applyNormalTheme() {
        binding.indicatorTop.visibility = View.INVISIBLE
        binding.indicatorBottom.visibility = View.VISIBLE

        binding.root.setBackgroundColor(
            ContextCompat.getColor(this, R.color.greyF1)
        )

        binding.closeButton.setColorFilter(
            ContextCompat.getColor(this, R.color.white)
        )

        binding.nextButton.background.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.green00),
                PorterDuff.Mode.SRC_IN
            )
        )

        binding.nextButton.setTextColor(
            ContextCompat.getColor(this, R.color.blue)
        )
    }
    /**
     * Example with three phrases: at positions 0 and 1 the pager scrolls to the next page. At
     * position 2, an invalid buttonCta1 just finishes. A valid one opens the destination with
     * buttonDatoAdicional1 and then finishes.
     */
    fun goToNextPhraseOrFinish() {
        val currentPosition = binding.viewPager.currentItem
        if (currentPosition < viewPagerAdapter.itemCount - 1) {
            binding.viewPager.setCurrentItem(currentPosition + 1, true)
        } else {
            if (!inspirationalPhraseViewModel.isValidValue(listInspirationalPhraseResponse[currentPosition].buttonCta1)) { finish(); return }
            val buttonCTA = listInspirationalPhraseResponse[currentPosition].buttonCta1
            val buttonDatoAdicional = listInspirationalPhraseResponse[currentPosition].buttonDatoAdicional1
            NotificationRouter.openDestination(
                buttonCTA,
                buttonDatoAdicional,
                null,
                null,
                this,
                null,
                false
            )
            finish()
        }
    }
    /**
     * The match is exact and case-sensitive. Any other value, such as "normal", gets the default
     * theme.
     */
    fun applyFormat(format: String) {
        when (format) {
            "NORMAL" -> applyNormalTheme()
            "INVERTED" -> applyInvertedTheme()
            else -> applyDefaultTheme() // default case
        }
    }

    companion object {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK sets the flag. Other results leave it as it was.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            resultOk = true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any use of inspirationalPhraseViewModel. The binding inflated
        // below is the one every other method uses.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        binding = ActivityTemplateType2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()

        loadIntentExtras()

        // The bookkeeping below always uses phrase 0, whatever page is showing. An empty list
        // would throw IndexOutOfBoundsException.
        AzkargaApplication.getInstance().setInspirationalPhrasePending(false)

        inspirationalPhraseViewModel.markDisplayed(
            listInspirationalPhraseResponse[0].isZeroPriority,
            userCode
        )

        val currentPhraseId = listInspirationalPhraseResponse[0].id

        PlanCodeValidator.setInspirationalPhraseActive(true)

        val phraseStore = InspirationalPhraseStore.getInstance(this)
        phraseStore.setPhraseShown(userCode, currentPhraseId, true)

        inspirationalPhraseViewModel.updateReplays(userCode, listInspirationalPhraseResponse[0])


        // The pager is rebuilt and reset to page 0 unless a RESULT_OK came back for request code
        // 1. In that case the current adapter and position are kept.
        if (!resultOk) {
            viewPagerAdapter = InspirationalPhraseAdapter(this, this,listInspirationalPhraseResponse)
            binding.viewPager.adapter = viewPagerAdapter
            binding.indicatorTop.setViewPager(binding.viewPager)
            binding.indicatorBottom.setViewPager(binding.viewPager)
            binding.viewPager.setCurrentItem(0, false)
        }

        // Keeps the theme and button label in step with the selected page, because setupPhrase
        // only styles the page that is current at layout time.
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                applyFormat(listInspirationalPhraseResponse[position].format)
                binding.nextButton.text = listInspirationalPhraseResponse[position].buttonText1
            }
        })

        // Runs setupPhrase once after the next layout pass, then removes itself so later layouts
        // do not reapply it.
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    setupPhrase()
                    binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })

        // This runs before the layout callback above, so it sees the background colour set before
        // this resume restyles the page.
        applyStatusBarColor()
    }
}
