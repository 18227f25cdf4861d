/*
 * Runs a swipeable onboarding pager and, when it ends, records the outcome in shared preferences,
 * logs analytics and either hands off to a login flow or returns a result code. onCreate logs the
 * first screen view, resolves the two brand colors, then builds the pager. The pager's listener
 * blends the background while leaving the first page and relabels the buttons on each selection.
 * currentPage is shared by the pager listener, the button handlers and the analytics helpers. The
 * handlers increment it before logging, so the logged screen name is offset by one.
 */
package com.prinevio.azkarga.presentation.screen.onboarding

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.azkarga.presentation.screen.main.MainActivity
import unnamed.AccountCallbackRegistry
import unnamed.AnalyticsUtils
import unnamed.AppBaseActivity
import unnamed.OktaCredentialsResult
import unnamed.OnBoardingBinding

class OnBoardingActivity : AppBaseActivity() {

    private lateinit var binding: OnBoardingBinding

    private lateinit var pagerAdapter: OnboardingPagerAdapter

    private var currentScreenName: String? = null
    /**
     * Zero-based pager index: onPageSelected sets it, while advancePage and finishOnboarding
     * increment it before logging a click.
     */
    private var currentPage: Int = 0

    private val screenNameStep1 = "onboarding1"
    private val screenNameStep2 = "onboarding2"
    private val screenNameStep3 = "onboarding3"
    private val screenNameStep4 = "onboarding4"

    private val startColorRes = R.color.onboarding_green
    private val endColorRes = R.color.onboarding_green_308
    /**
     * Fallback colors, replaced in onCreate when the color resources resolve.
     */
    private var startColor = Color.parseColor("#00A443")
    private var endColor = Color.parseColor("#00402A")
    /**
     * Filled only by createSteps, which appends, so a second call would duplicate all five items.
     */
    private val steps: MutableList<OnboardingItem> = mutableListOf()

    private val animationDuration = 1000

    private fun setupViewPager() {
        pagerAdapter = OnboardingPagerAdapter(this, createSteps())
        binding.viewPager.adapter = pagerAdapter
        // steps is already filled here because createSteps ran as the adapter argument on the line
        // above. With five steps the limit is 4, which keeps every page attached.
        binding.viewPager.offscreenPageLimit = steps.size - 1
        // The listener does not fire for the initial page, so the buttons for page 0 are set
        // directly.
        configureButtons(currentPage)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, negativeOffset: Float, negativeOffsetPixels: Int) {
                // Position 0 means the scroll is between the first and second pages, so the offset
                // from 0 to 1 picks the blend. For example, 0.5 gives the color halfway from
                // startColor to endColor, and any later position shows endColor alone.
                if (position == 0) {
                    animateBackgroundColor(binding.root, startColor, endColor, negativeOffset)
                } else {
                    binding.root.setBackgroundColor(endColor)
                }
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
                showPage(currentPage)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * The animator is never started: setCurrentFraction evaluates the ARGB blend at that fraction
     * and calls the update listener at once, so the one-millisecond duration has no effect on
     * timing.
     */
    fun animateBackgroundColor(view: View, fromColor: Int, toColor: Int, negativeOffset: Float) {
        val duration = 1L
        val colorAnim = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor).apply {
            this.duration = duration
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                view.setBackgroundColor(value)
            }
        }
        colorAnim.setCurrentFraction(negativeOffset)
    }

    private fun applyThemeColor(colorRes: Int) {
        applySystemBarColors(colorRes, colorRes, binding.dotsContainer, binding.indicatorView)
    }

    private fun advancePage() {
        currentPage++
        binding.viewPager.setCurrentItem(currentPage, true)
        // Because currentPage was already incremented, the click is logged under the screen name
        // of the page the user just left, so tapping on page 0 logs onboarding1.
        val buttonText = AnalyticsUtils.normalizeTextForRegister(binding.primaryButton.text.toString())
        trackButtonClick(buttonText)
    }

    private fun trackButtonClick(buttonText: String) {
        val screenName = getScreenNameForPage()
        val buttonData = Bundle().apply {
            putString("screen_name", screenName)
            putString("boton_copy", buttonText)
        }
        AnalyticsUtils.logEvent(this, "clic_boton_primario", buttonData)
    }

    fun showPage(page: Int) {
        // Indices up to steps.size reconfigure the buttons and log a view, and only a larger index
        // finishes.
        if (page > steps.size) {
            finish()
        } else {
            configureButtons(page)
            trackScreenView(page)
        }
    }

    fun trackScreenView(page: Int) {
        val screenData = Bundle()
        // Shifts the zero-based page to 1..4. Pages 0 and 1 also recolor the system bars, pages 2
        // and 3 keep whatever colors were set last, and page 4 logs nothing.
        when (page + 1) {
            1 -> {
                currentScreenName = screenNameStep1
                screenData.putString("screen_name", currentScreenName)
                AnalyticsUtils.logEvent(this, "screen_view", screenData)
                applyThemeColor(startColorRes)
            }

            2 -> {
                currentScreenName = screenNameStep2
                screenData.putString("screen_name", currentScreenName)
                AnalyticsUtils.logEvent(this, "screen_view", screenData)
                applyThemeColor(endColorRes)
            }

            3 -> {
                currentScreenName = screenNameStep3
                screenData.putString("screen_name", currentScreenName)
                AnalyticsUtils.logEvent(this, "screen_view", screenData)
            }

            4 -> {
                currentScreenName = screenNameStep4
                screenData.putString("screen_name", currentScreenName)
                AnalyticsUtils.logEvent(this, "screen_view", screenData)
            }
        }
    }

    fun configureButtons(page: Int) {
        // Page 0 shows only a start button, pages 1 to 3 add an underlined skip link, and page 4
        // pairs start with an underlined later link. Each call replaces the previous listeners.
        when (page) {
            0 -> {
                binding.primaryButton.text = getString(R.string.onboarding_start_button)
                binding.secondaryButton.visibility = View.INVISIBLE
                binding.primaryButton.setOnClickListener { onStartNextClick(this) }
            }

            1, 2, 3 -> {
                binding.primaryButton.text = getString(R.string.onboarding_next_button)
                val secondaryText = SpannableString(getString(R.string.onboarding_skip))
                secondaryText.setSpan(UnderlineSpan(), 0, secondaryText.length, 0)
                binding.secondaryButton.text = secondaryText
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.setOnClickListener { onSkipClick(this) }
                binding.primaryButton.setOnClickListener { onNextClick(this) }
            }

            4 -> {
                binding.primaryButton.text = (getString(R.string.onboarding_start_button))
                val secondaryText = SpannableString(
                    getString(R.string.onboarding_later)
                )
                secondaryText.setSpan(UnderlineSpan(), 0, secondaryText.length, 0)
                binding.secondaryButton.text = secondaryText
                binding.secondaryButton.visibility = View.VISIBLE
                binding.secondaryButton.setOnClickListener { onLaterClick(this) }
                binding.primaryButton.setOnClickListener { onContinueClick(this) }
            }
        }
    }

    fun createSteps(): List<OnboardingItem> {
        steps.add(
            OnboardingItem(
                getString(R.string.onboarding_step1_title),
                getString(R.string.onboarding_step1_description),
                OnboardingType.STEP1
            )
        )
        steps.add(
            OnboardingItem(
                getString(R.string.onboarding_step2_title),
                getString(R.string.onboarding_step2_description),
                OnboardingType.STEP2
            )
        )
        steps.add(
            OnboardingItem(
                getString(R.string.onboarding_step3_title),
                getString(R.string.onboarding_step3_description),
                OnboardingType.STEP3
            )
        )
        steps.add(
            OnboardingItem(
                getString(R.string.onboarding_step4_title),
                getString(R.string.onboarding_step4_description),
                OnboardingType.STEP4
            )
        )
        steps.add(
            OnboardingItem(
                getString(R.string.onboarding_step5_title),
                getString(R.string.onboarding_step5_description),
                OnboardingType.STEP5
            )
        )
        return steps
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val screenDataOnBoard1 = Bundle()
        screenDataOnBoard1.putString("screen_name", screenNameStep1)
        AnalyticsUtils.logEvent(this, "screen_view", screenDataOnBoard1)
        resolveColorHex(startColorRes)?.let {
            startColor = Color.parseColor(it)
        }
        resolveColorHex(endColorRes)?.let {
            endColor = Color.parseColor(it)
        }
        applyThemeColor(startColorRes)
        setupViewPager()
    }

    /**
     * Drops the alpha byte and formats the RGB as six uppercase hex digits, so 0xFF00A443 becomes
     * #00A443 and parseColor yields an opaque color. Any exception, such as a missing resource,
     * returns null and leaves the fallback color in place.
     */
    fun resolveColorHex(colorRes: Int): String? {
        return try {
            val color = ContextCompat.getColor(this, colorRes)
            val hexColor = String.format("#%06X", (0xFFFFFF and color))
            hexColor
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        fun onOktaCredentialsResult(
            activity: OnBoardingActivity,
            saveCredentials: Boolean,
            oktaCredentials: OktaCredentialsResult,
        ) {
            // The application processes the credentials before the screen closes.
            AzkargaApplication.getInstance().processOktaCredentials(saveCredentials, oktaCredentials)
            activity.finish()
        }

        fun onStartNextClick(activity: OnBoardingActivity) = activity.advancePage()

        fun onNextClick(activity: OnBoardingActivity) = activity.advancePage()

        /**
         * Skipping marks onboarding finished but passes neither flag, so finishOnboarding lowers
         * the counter instead of marking onboarding completed.
         */
        fun onSkipClick(activity: OnBoardingActivity) {
            MainActivity.setOnboardingFinished(true)
            activity.finishOnboarding(false, false)
        }

        fun onContinueClick(activity: OnBoardingActivity) {
            MainActivity.setOnboardingFinished(true)
            activity.finishOnboarding(true, false)
        }

        /**
         * The only path with isLater true, which yields result 5432.
         */
        fun onLaterClick(activity: OnBoardingActivity) {
            MainActivity.setRemindLater(true)
            MainActivity.setOnboardingFinished(true)
            activity.finishOnboarding(false, true)
        }
    }

    /**
     * Called after currentPage is incremented, so each index names the previous screen, and 0 or
     * anything above 4 gives an empty string.
     */
    fun getScreenNameForPage(): String {
        return when (currentPage) {
            0 -> ""
            1 -> screenNameStep1
            2 -> screenNameStep2
            3 -> screenNameStep3
            4 -> screenNameStep4
            else -> ""
        }
    }


    /**
     * Back behaves like skip for the stored counter and the result, but does not call
     * setOnboardingFinished.
     */
    override fun onBackPressed() {
        finishOnboarding(false, false)

    }

    fun finishOnboarding(isContinue: Boolean, isLater: Boolean) {
        // The counter is read before any update, so the login check below uses the value from
        // before the decrement.
        val totalPages = GeneralDataShared.getInstance(AzkargaApplication.getInstance()).getOnboardingCounter()

        // Continue or later mark onboarding completed and leave the counter alone, otherwise the
        // counter is stored one lower, so 3 becomes 2.
        if (isLater || isContinue) {
            GeneralDataShared.getInstance(AzkargaApplication.getInstance()).setOnboardingCompleted(true)
        } else {
            GeneralDataShared.getInstance(AzkargaApplication.getAppContext())
                .setOnboardingCounter(totalPages - 1)
        }

        currentPage++
        val buttonText = AnalyticsUtils.normalizeTextForRegister(binding.primaryButton.text.toString())
        trackButtonClick(buttonText)

        MainActivity.setComingFromOnboarding(true)

        // The login request is chosen only for a logged-out user whose counter read as 2 and who
        // did not pick later. For example, skipping with counter 2 stores 1 and asks for
        // credentials, while skipping with counter 3 stores 2 and returns 5433.
        if (AzkargaApplication.getInstance().isLoggedIn().not()
            && totalPages == 2
            && isLater.not()
        ) {
            AccountCallbackRegistry.requestOktaCredentials(this) { saveCredentials, oktaCredentials ->
                onOktaCredentialsResult(this, saveCredentials, oktaCredentials)
            }
        } else {
            if (isLater) {
                setResult(5432)
                // Later also clears the coming-from-onboarding flag set just above.
                MainActivity.setComingFromOnboarding(false)
            } else {
                setResult(5433)
            }
        }
        // Reached on every path, including right after the credentials request.
        finish()
    }
}
