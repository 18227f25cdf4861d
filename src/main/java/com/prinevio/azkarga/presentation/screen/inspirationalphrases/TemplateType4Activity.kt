/*
 * Shows a group of phrases from the intent as auto-advancing pages in a ViewPager2, with a step
 * progress bar and a page counter. Each onResume re-reads the extras and reports the first phrase
 * as displayed and deleted through the view model. It then keeps only template "4" phrases that
 * share one parent id, sorted by id, and wires a page callback that picks the theme, duration and
 * counter for each page. Advancing is driven by handler posts, so handler clearing, the paused
 * flag and currentIndex must stay consistent across the page callback, manual navigation and
 * pause/resume.
 */
package com.prinevio.azkarga.presentation.screen.inspirationalphrases

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2

import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse

import javax.inject.Inject

import unnamed.AppBaseActivity
import androidx.core.content.ContextCompat
import unnamed.InspirationalPhraseViewModel
import unnamed.PlanCodeValidator
import unnamed.StatusBarHelper
import unnamed.TemplateType4Binding
import unnamed.TemplateType4PagerAdapter

class TemplateType4Activity : AppBaseActivity() {

    private lateinit var binding: TemplateType4Binding
    private lateinit var viewPagerAdapter: TemplateType4PagerAdapter
    /**
     * Read from the "userCode" extra; toString() turns a missing extra into the text "null" rather
     * than leaving it null.
     */
    private lateinit var userCode: String
    /**
     * Holds the full extra list until onResume replaces it with the filtered, sorted group; every
     * index used after that refers to the filtered list.
     */
    private lateinit var inspirationalPhraseList: List<InspirationalPhraseResponse>
    /**
     * Pager position that auto-advance works from; onPageSelected and the manual navigation
     * methods keep it equal to the pager's current item.
     */
    private var currentIndex = 0
    /**
     * Set only by pauseAutoAdvance and resumeAutoAdvance; onPause does not touch it.
     */
    private var paused = false
    @Inject
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel
    private val handler = android.os.Handler(Looper.getMainLooper())
    /**
     * Kept so onPause can unregister it; otherwise each resume would add another callback and
     * every page change would schedule advances more than once.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Milliseconds for the current page, shared by the step bar animation and the delay before the
     * next advance; updateProgressDurationForPage overwrites it per page.
     */
    private var animationDuration = 5000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onResume uses inspirationalPhraseViewModel.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        this.binding = TemplateType4Binding.inflate(this.layoutInflater)
        setContentView(this.binding.getRoot())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending advance posts so none run against a destroyed activity.
        this.handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // onResume rebuilds the page callback and schedules auto-advance again.
        this.handler.removeCallbacksAndMessages(null)
        this.pageChangeCallback?.let { this.binding.viewPager.unregisterOnPageChangeCallback(it) }
        this.pageChangeCallback = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the unfiltered list from the intent is restored each time
        // before the group is filtered again.
        this.readIntentExtras()
        AzkargaApplication.getInstance().setInspirationalPhrasePending(false)
        // Uses element 0 of the unfiltered intent list, so the list must be non-empty here; these
        // calls repeat each time the activity resumes.
        this.inspirationalPhraseViewModel.markDisplayed(
            this.inspirationalPhraseList.get(0).isZeroPriority(),
            this.userCode
        )
        PlanCodeValidator.setValidated(true)
        this.inspirationalPhraseViewModel.deletePhrase(
            this.userCode,
            this.inspirationalPhraseList.get(0)
        )
        // Group key: the parent id of the first template "4" entry; it is null when no entry has
        // that template.
        val parentId: Int? = this.inspirationalPhraseList.firstOrNull { inspiration -> inspiration.getTemplateId() == "4" }?.getParentId()
        // Example: template "4" items with ids 7 and 3 under parent 2, plus one under parent 5,
        // give [3, 7].
        val filteredList = this.inspirationalPhraseList.filter {
            inspiration -> inspiration.getTemplateId() == "4" && inspiration.getParentId() == parentId
        }.sortedWith(IdComparator())
        this.inspirationalPhraseList = filteredList
        this.viewPagerAdapter = TemplateType4PagerAdapter(this, filteredList)
        this.binding.viewPager.setAdapter(this.viewPagerAdapter)
        this.binding.viewPager.setCurrentItem(0, false)
        currentIndex = 0 // Resetear currentIndex
        setupPageChangeListener()
        // Content setup waits for the first global layout and the listener removes itself, so it
        // runs once per resume.
        this.binding.getRoot().getViewTreeObserver()?.addOnGlobalLayoutListener(object :
            android.view.ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                setupContent()
                this@TemplateType4Activity.binding.getRoot().getViewTreeObserver()?.removeOnGlobalLayoutListener(
                    this
                )
            }
        })
        // Reads whatever background the root has at this moment, which the layout listener's theme
        // has not yet set on this pass.
        applyStatusBarTheme()
    }

    private fun readIntentExtras() {
        val extras = this.intent.extras
        if (extras != null) {
            this.userCode = extras.getString("userCode").toString()
            // Unchecked cast: the extra must hold a serializable List of
            // InspirationalPhraseResponse or the cast fails.
            this.inspirationalPhraseList = extras.getSerializable("inspirationalListPhrase") as List<InspirationalPhraseResponse>
        }
    }

    private fun setupContent() {
        // Theme of the first page; later pages are themed in onPageSelected.
        val format = this.inspirationalPhraseList[0].getFormat()
        this.applyTheme(format)
        this.setupProgressBar()
        this.updateProgressDurationForPage(0)
        this.setupBackButton()
        this.updatePageCounter(currentIndex)
    }

    private fun applyTheme(format: String) {
        // Any format other than "INVERTED" or "NORMAL", including an empty one, falls to the
        // default theme.
        when (format) {
            "INVERTED" -> this.applyInvertedTheme()
            "NORMAL" -> this.applyNormalTheme()
            else -> this.applyDefaultTheme()
        }
    }

    private fun applyDefaultTheme() {
        this.binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.azul_m_600))
        this.binding.backButton.setColorFilter(ContextCompat.getColor(this, R.color.blanco_n_100))
        // Step bar colors are the same in all three themes; only background, back button tint and
        // counter color differ.
        this.binding.stepBars.setColors(
            ContextCompat.getColor(this, R.color.blanco_a_600),
            ContextCompat.getColor(this, R.color.blanco_a_300)
        )
        this.binding.pageCounterText.setTextColor(this.resources.getColor(R.color.blanco_a_400))
    }

    private fun applyInvertedTheme() {
        this.binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.blanco_n_200))
        this.binding.backButton.setColorFilter(ContextCompat.getColor(this, R.color.blanco_n_400))
        this.binding.stepBars.setColors(
            ContextCompat.getColor(this, R.color.blanco_a_600),
            ContextCompat.getColor(this, R.color.blanco_a_300)
        )
        this.binding.pageCounterText.setTextColor(this.resources.getColor(R.color.blanco_a_200))
    }

    private fun applyNormalTheme() {
        this.binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.azul_r_400))
        this.binding.backButton.setColorFilter(ContextCompat.getColor(this, R.color.blanco_n_100))
        this.binding.stepBars.setColors(
            ContextCompat.getColor(this, R.color.blanco_a_600),
            ContextCompat.getColor(this, R.color.blanco_a_300)
        )
        this.binding.pageCounterText.setTextColor(this.resources.getColor(R.color.blanco_a_400))
    }

    private fun setupBackButton() {
        this.binding.backButton.setOnClickListener { finish() }
    }

    fun setupProgressBar() {
        val progressBar = this.binding.stepBars
        // One step per phrase in the filtered group.
        progressBar.totalSteps = this.inspirationalPhraseList.size
        progressBar.stepSpacing = 4f
    }

    private fun applyStatusBarTheme() {
        setupSystemBars(R.color.template_01_status_bar_background, binding.contentLayout, binding.bottomContainer)
        val rootDrawable = binding.root.background
        // Only a ColorDrawable background yields a color; any other drawable makes the icon choice
        // fall back to the system dark mode setting.
        val bgColor = when (rootDrawable) {
            is ColorDrawable -> rootDrawable.color
            else -> null
        }
        // A light background gets dark icons; with no color, dark icons are used only when the
        // system is not in dark mode.
        val isDarkIcons = bgColor?.let { StatusBarHelper.isLightColor(it) } ?: !StatusBarHelper.isDarkMode()
        StatusBarHelper.setLightStatusBar(this, isDarkIcons)
    }

    fun setupPageChangeListener() {
        binding.viewPager.isUserInputEnabled = true
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Fires for swipes and for programmatic moves, so it resets the handler and restarts
            // timing from the new page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
                // Actualizar duración de la página actual
                updateProgressDurationForPage(position)
                // Actualizar contador inmediatamente
                updatePageCounter(position)

                applyTheme(inspirationalPhraseList[position].getFormat())

                binding.stepBars.setAnimatedProgress(currentIndex)
                binding.stepBars.invalidate()
                binding.stepBars.animateToStep(currentIndex, animationDuration)
                // Cancels the running advance so only one timer chain exists; the 10 ms post then
                // starts a new one.
                handler.removeCallbacksAndMessages(null) // Remover callbacks anteriores
                handler.postDelayed({
                    scheduleAutoAdvance()
                }, 10L)
            }
        }.also { pageChangeCallback = it })
        // Programar autoavance para la primera página con delay
        handler.postDelayed({
            scheduleAutoAdvance()
        }, 10L)
    }

    private fun scheduleAutoAdvance() {
        if (paused) return

        // Guards against indexing past the list in updateProgressDurationForPage.
        if (currentIndex >= inspirationalPhraseList.size) return

        // Actualizar duración de la página actual
        updateProgressDurationForPage(currentIndex)
        binding.stepBars.animateToStep(currentIndex, animationDuration)
        // Example: with 5000 ms the next page comes 5010 ms after scheduling, letting the bar
        // animation finish first.
        handler.postDelayed({
            // Delay para pasar a la siguiente pantalla
            onAutoAdvance()
        }, animationDuration + 10)
    }

    private fun onAutoAdvance() {
        if (paused) return

        // At the last page the chain stops and no further post is made.
        if (currentIndex < inspirationalPhraseList.size - 1) {
            currentIndex++
            binding.viewPager.setCurrentItem(currentIndex, true)
            updatePageCounter(currentIndex)
            scheduleAutoAdvance()
        }
    }

    fun pauseAutoAdvance() {
        paused = true
        // Clearing the handler stops any pending advance; resumeAutoAdvance restarts timing for
        // the current page from zero.
        handler.removeCallbacksAndMessages(null) // Cancela callbacks
        binding.stepBars.cancelAnimation() // Cancela animación al pausar
    }

    fun resumeAutoAdvance() {
        paused = false
        scheduleAutoAdvance()
    }

    fun isPaused(): Boolean = paused

    fun goToNextPage() {
        // No-op on the last page; goToPreviousPage likewise ignores page 0.
        if (currentIndex < inspirationalPhraseList.size - 1) {
            handler.removeCallbacksAndMessages(null) // Cancela callbacks anteriores
            currentIndex++
            binding.viewPager.setCurrentItem(currentIndex, true)
            updateProgressDurationForPage(currentIndex)
            binding.stepBars.setAnimatedProgress(currentIndex)
            binding.stepBars.invalidate()
            binding.stepBars.animateToStep(currentIndex, animationDuration)
            // Programa el siguiente autoadvance igual que al iniciar
            handler.postDelayed({
                scheduleAutoAdvance()
            }, 10L)
            updatePageCounter(currentIndex)
        }
    }

    fun goToPreviousPage() {
        if (currentIndex > 0) {
            handler.removeCallbacksAndMessages(null) // Cancela callbacks anteriores
            currentIndex--
            binding.viewPager.setCurrentItem(currentIndex, true)
            updateProgressDurationForPage(currentIndex)
            binding.stepBars.setAnimatedProgress(currentIndex)
            binding.stepBars.invalidate()
            binding.stepBars.animateToStep(currentIndex, animationDuration)
            // Programa el siguiente autoadvance igual que al iniciar
            handler.postDelayed({
                scheduleAutoAdvance()
            }, 10L)
            updatePageCounter(currentIndex)
        }
    }

    private fun updateProgressDurationForPage(position: Int) {
        // Per-page duration in ms as text; e.g. "8000" gives 8000, null or "" gives 5000, and
        // non-numeric text makes toLong throw.
        val duration = this.inspirationalPhraseList[position].getButtonDatoAdicional1()
        if (!duration.isNullOrEmpty()) {
            this.animationDuration = duration.toString().toLong()
        } else {
            this.animationDuration = 5000L
        }
        this.binding.stepBars.setAnimationDurationMs(this.animationDuration)
    }

    private fun updatePageCounter(position: Int) {
        // Shows one-based position over group size, e.g. position 0 of 3 passes 1 and 3 to the
        // format.
        val counterText = getString(R.string.template_counter_format, position + 1, inspirationalPhraseList.size)
        binding.pageCounterText.text = counterText
    }

    /**
     * Orders phrases by ascending getId() using compareValues, which ranks a null id before any
     * non-null one.
     */
    class IdComparator : Comparator<InspirationalPhraseResponse> {
        override fun compare(o1: InspirationalPhraseResponse, o2: InspirationalPhraseResponse): Int {
            return compareValues(o1.getId(), o2.getId())
        }
    }

    companion object {
    }
}
