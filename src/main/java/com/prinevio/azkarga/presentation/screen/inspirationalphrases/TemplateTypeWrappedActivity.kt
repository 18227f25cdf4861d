/*
 * Runs a full-screen, paged walkthrough of phrases passed in through the intent. Page 0 is a start
 * card, the last page is a closing card with share and repeat actions, and every page between them
 * auto-advances on a timer while a segmented step bar fills. onResume drives setup each time the
 * activity returns to the front: it reads the extras, records the phrases as displayed, and either
 * rebuilds the pager or, after the share chooser, only redraws the closing card. The pager's
 * page-change callback picks the layout, starts or stops the timer and recolours the screen, and
 * one main-thread Handler carries every timer.
 */
package com.prinevio.azkarga.presentation.screen.inspirationalphrases

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2

import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse

import java.io.File
import java.io.FileOutputStream

import unnamed.AppBaseActivity
import androidx.core.content.ContextCompat
import unnamed.IconRegistry
import unnamed.InspirationalPhraseAdapter
import unnamed.InspirationalPhraseViewModel
import unnamed.PlanCodeValidator
import unnamed.StatusBarHelper
import unnamed.StepsScreenBinding
import unnamed.StringUtils

/**
 * Shows a sequence of inspirational phrases in a ViewPager2.
 *
 * The first page is a start state with a single CTA, the intermediate pages
 * auto-advance while the step bar animates, and the last page shows the
 * final CTAs (share and restart, the second one underlined).
 */
class TemplateTypeWrappedActivity : AppBaseActivity() {
    /**
     * View binding inflated in onCreate; every other method reaches the views through it, so none
     * of them may run before onCreate.
     */
    private lateinit var binding: StepsScreenBinding

    /**
     * Used by the click listeners and trackPhraseView; onCreate calls the app component's inject
     * for this activity before anything here reads it.
     */
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel

    private lateinit var viewPagerAdapter: InspirationalPhraseAdapter

    /**
     * Filled from the intent extras in readIntentExtras on every onResume and passed to the view
     * model when the phrases are marked displayed and deleted.
     */
    private lateinit var userCode: String

    /**
     * Pages map one-to-one onto this list: index 0 is the start card, the last index is the
     * closing card, and the indices between them are the timed steps.
     */
    private lateinit var listInspirationalPhraseResponse: List<InspirationalPhraseResponse>

    /**
     * Mirrors the pager's selected position; the timer, the click listeners and the state methods
     * all read it to decide what to show.
     */
    private var currentPage = 0
    /**
     * Single main-thread queue for the auto-advance runnables; removeCallbacksAndMessages(null) on
     * it cancels every pending step at once.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onActivityResult when the share chooser returns, so the next onResume only redraws
     * the closing card instead of rebuilding the pager.
     */
    private var returnedFromShare = false
    /**
     * Gates auto-advance: scheduleAutoAdvance refuses to post while it is true, and a runnable
     * already posted checks it again before moving the pager.
     */
    private var paused = false
    /**
     * Kept so setupPager can unregister the previous callback, because onResume may run setupPager
     * many times for the same pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Sets up the step bars: one segment per intermediate page, spaced.
     */
    private fun setupStepBars() {
        val stepBars = binding.stepBars
        // The start and closing pages get no segment, e.g. 6 phrases give 4 segments, and page p
        // fills segment p - 1.
        val totalSteps = listInspirationalPhraseResponse.size - 2
        stepBars.setTotalSteps(totalSteps)
        stepBars.setStepSpacing(4f)
    }

    /**
     * Colores del formato INVERTED.
     */
    private fun applyInvertedColors() {
        // Fondo general
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        // Iconos
        binding.secondImage.setColorFilter(ContextCompat.getColor(this, R.color.black200))
        // Barra de pasos
        binding.stepBars.setColors(
            ContextCompat.getColor(this, R.color.black200),
            ContextCompat.getColor(this, R.color.white900),
        )

        // Tarjeta
        binding.firstLayout.background.colorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.inspirational_card_inverted),
                PorterDuff.Mode.SRC_IN,
            )
        // Icono principal
        binding.firstImage.setColorFilter(ContextCompat.getColor(this, R.color.white999))
        // Título
        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white999))
        // Subtítulo / Counter
        binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.green100))
        // Inverted palette: white root background with darker icon, step-bar and card tints;
        // SRC_IN recolours the card drawable while keeping its shape from its alpha.
        binding.counterText.setTextColor(ContextCompat.getColor(this, R.color.green100))
    }

    /**
     * Colores por defecto (formato no reconocido).
     */
    private fun applyDefaultColors() {
        // Fondo general
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.blue190))
        // Iconos
        binding.secondImage.setColorFilter(ContextCompat.getColor(this, R.color.there))
        // Barra de pasos
        binding.stepBars.setColors(
            ContextCompat.getColor(this, R.color.blue150),
            ContextCompat.getColor(this, R.color.white900),
        )

        // Tarjeta
        binding.firstLayout.background.colorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.there999),
                PorterDuff.Mode.SRC_IN,
            )
        // Icono principal
        binding.firstImage.setColorFilter(ContextCompat.getColor(this, R.color.blue_deep))
        // Título
        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.blue_deep))
        // Subtítulo / Counter
        binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.green330))
        // Fallback for any format other than NORMAL or INVERTED, including an empty one.
        binding.counterText.setTextColor(ContextCompat.getColor(this, R.color.green330))
    }

    /**
     * Colores del formato NORMAL.
     */
    private fun applyNormalColors() {
        // Fondo general
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.blue250))
        // Iconos
        binding.secondImage.setColorFilter(ContextCompat.getColor(this, R.color.there))
        // Barra de pasos
        binding.stepBars.setColors(
            ContextCompat.getColor(this, R.color.blue150),
            ContextCompat.getColor(this, R.color.white900),
        )

        // Tarjeta
        binding.firstLayout.background.colorFilter =
            PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.there999),
                PorterDuff.Mode.SRC_IN,
            )
        // Icono principal
        binding.firstImage.setColorFilter(ContextCompat.getColor(this, R.color.blue_deep))
        // Título
        binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.blue_deep))
        // Subtítulo / Counter
        binding.subtitleText.setTextColor(ContextCompat.getColor(this, R.color.green330))
        // Matches the fallback palette in every colour except the root background.
        binding.counterText.setTextColor(ContextCompat.getColor(this, R.color.green330))
    }

    /**
     * Aplica la paleta de colores según el campo `format` de la frase.
     */
    private fun applyFormatColors(format: String) {
        // Runs on every page selection, so each page can switch the whole screen's palette through
        // its own format value.
        when (format) {
            STATUS_FORMAT_NORMAL -> applyNormalColors()
            STATUS_FORMAT_INVERTED -> applyInvertedColors()
            else -> applyDefaultColors()
        }
    }

    /**
     * Wires the pager callback and defers startPresentation until the root view has been laid out;
     * must run before initPagerAdapter so the first selection is observed.
     */
    private fun setupPager() {
        // Enable user swipe for slide transitions
        binding.pager.isUserInputEnabled = true

        // Drops the callback left by an earlier onResume, so each page change runs one handler and
        // not one per resume.
        pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Ignores positions outside the phrase list before it is indexed below.
                    if (position < 0 || position > listInspirationalPhraseResponse.size - 1) return

                    currentPage = position
                    when (currentPage) {
                        // Page 0 takes this branch first, so a one-phrase list shows the start
                        // card and never the closing card.
                        0 -> {
                            pauseAnimation()
                            showStartState()
                        }
                        // A branch value computed at runtime: the last index shows the closing
                        // card with the timer stopped.
                        listInspirationalPhraseResponse.size - 1 -> {
                            pauseAnimation()
                            showFinalState()
                        }
                        else -> {
                            // Every intermediate page, whether reached by swipe, timer or tap,
                            // restarts the timer here; showProgressState clears the queue so only
                            // one timer runs.
                            resumeAnimation()
                            showProgressState()
                        }
                    }
                    applyFormatColors(listInspirationalPhraseResponse[position].format)
                }
            }.also { pageChangeCallback = it },
        )

        // Start presentation after layout is measured
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Called once the view tree has measured its views; the listener removes itself,
                // so startPresentation runs once for each setupPager.
                override fun onGlobalLayout() {
                    this@TemplateTypeWrappedActivity.startPresentation()
                    binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            },
        )
    }

    /**
     * Inflates a separate share layout with no parent, sizes it to the full screen, draws it into
     * a bitmap, writes it to a PNG in app storage and passes that path to shareImage.
     */
    private fun shareAsImage() {
        // Renders the share layout off-screen into a PNG file and shares it
        val inflater = LayoutInflater.from(this.applicationContext)
        val customView = inflater.inflate(R.layout.share_content, null) as FrameLayout
        val title = customView.findViewById<TextView>(R.id.shareTextView)
        // The text comes from the current phrase's buttonDatoAdicional1 read as HTML; a null value
        // gives empty text.
        title.text =
            Html.fromHtml(
                listInspirationalPhraseResponse[currentPage].buttonDatoAdicional1 ?: "",
                Html.FROM_HTML_MODE_LEGACY,
            )

        // Both specs are EXACTLY the display size, because a view inflated without a parent has no
        // size until it is measured and laid out by hand.
        customView.measure(
            View.MeasureSpec.makeMeasureSpec(
                this.resources.displayMetrics.widthPixels,
                View.MeasureSpec.EXACTLY,
            ),
            View.MeasureSpec.makeMeasureSpec(
                this.resources.displayMetrics.heightPixels,
                View.MeasureSpec.EXACTLY,
            ),
        )

        // draw() paints only at laid-out bounds, so layout must follow measure and come before
        // drawing.
        customView.layout(0, 0, customView.measuredWidth, customView.measuredHeight)

        val bitmap =
            Bitmap.createBitmap(
                customView.measuredWidth,
                customView.measuredHeight,
                Bitmap.Config.ARGB_8888,
            )

        val canvas = Canvas(bitmap)
        customView.draw(canvas)
        // The file name is fixed by a string resource, so each share writes over the previous
        // image in the same internal files directory.
        val path = File(filesDir, StringUtils.concat(getString(R.string.carousel_share_image), ".png"))
        // use closes the stream even if compress throws; PNG is lossless, so the quality argument
        // of 100 does not change the output.
        FileOutputStream(path).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        shareImage(path.absolutePath)
    }

    /**
     * Length of the current step, rewritten by updateDuration before every animation and timer;
     * starts at the 5000 ms default.
     */
    private var stepDurationMs = STEP_DURATION_MS

    /**
     * Schedules auto-advance to the next step.
     */
    private fun scheduleAutoAdvance() {
        // Returns on pause so no new timer starts while the start or closing card is shown.
        if (paused) return
        if (currentPage >= listInspirationalPhraseResponse.size) return

        updateDuration(currentPage)
        // Step index is page minus one, e.g. page 3 animates segment 2 over stepDurationMs.
        binding.stepBars.animateToStep(currentPage - 1, stepDurationMs)
        // Fires 10 ms after the step's length, e.g. 5010 ms for the default step, and moves to the
        // next page unless paused meanwhile.
        handler.postDelayed(
            {
                if (paused) return@postDelayed
                // Auto-advance to next page
                if (currentPage < listInspirationalPhraseResponse.size - 1) {
                    // Advancing with animation fires onPageSelected, which resumes the timer for
                    // an intermediate page or stops it and shows the closing card for the last
                    // one.
                    currentPage++
                    binding.pager.setCurrentItem(currentPage, true)
                    updatePageCounter(currentPage)
                }
            },
            stepDurationMs + 10L,
        )
    }

    private fun updatePageCounter(position: Int) {
        // Shows the page index over the number of timed steps, e.g. page 2 of 7 phrases gives the
        // arguments 2 and 5 to the counter string.
        val text = getString(R.string.inspirational_counter, position, listInspirationalPhraseResponse.size - 2)
        binding.counterText.text = text
    }

    /**
     * Reads the step length from buttonDatoAdicional1 as whole seconds and pushes it to the step
     * bar.
     */
    private fun updateDuration(position: Int) {
        stepDurationMs =
            if (listInspirationalPhraseResponse[position].buttonDatoAdicional1.isNullOrEmpty() ||
                listInspirationalPhraseResponse[position].buttonDatoAdicional1.toLongOrNull() == null
            ) {
                // Null, empty or non-numeric text falls back to 5000 ms, e.g. "abc" gives 5000.
                5000L
            } else {
                // A numeric value is read as seconds, e.g. "7" gives 7000 ms.
                listInspirationalPhraseResponse[position].buttonDatoAdicional1.toLong() * 1000
            }

        binding.stepBars.setAnimationDurationMs(stepDurationMs)
    }

    private fun applyStatusBarStyle() {
        // Color de fondo de los slots inferiores
        val slotColor = R.color.there90_inspiration

        // Passes the colour resource id, not a resolved colour, to setSlotBackgrounds for the two
        // bottom slots.
        setSlotBackgrounds(
            slotColor,
            binding.secondSlot,
            binding.thirdSlot,
        )

        // El estilo de la status bar se decide con el color de fondo del propio layout.
        val bgColor = (binding.root.background as? ColorDrawable)?.color
        // Reads the root's colour at call time, which in onResume comes before startPresentation
        // applies the phrase palette; a non-colour background falls back to the inverse of
        // isLightTheme.
        val lightStatusBar =
            bgColor?.let { StatusBarHelper.isLightColor(it) } ?: !StatusBarHelper.isLightTheme()
        StatusBarHelper.setLightStatusBar(this, lightStatusBar)
    }

    /**
     * Runs once the layout is measured: colours from the first phrase, builds the step segments,
     * loads page 0's duration, then attaches the click listeners.
     */
    private fun startPresentation() {
        // Aplicar formato según el campo `format` de la primera frase
        applyFormatColors(listInspirationalPhraseResponse[0].format)
        setupStepBars()
        updateDuration(0)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // Imagen
        binding.secondImage.setOnClickListener {
            // The close icon ends the activity whatever page is showing.
            finish()
        }

        // Card principal
        binding.firstLayout.setOnClickListener {
            // On the start card a tap jumps to page 1 without animation; the callback and the
            // lines below both start the timer, and showProgressState keeps only the latest one.
            if (currentPage == 0) {
                currentPage++
                binding.pager.setCurrentItem(currentPage, false)
                resumeAnimation()
                showProgressState()
            } else if (currentPage == listInspirationalPhraseResponse.size - 1 &&
                inspirationalPhraseViewModel.isValidValue(listInspirationalPhraseResponse[currentPage].buttonCta1) &&
                listInspirationalPhraseResponse[currentPage].buttonCta1 == BTN_TYPE_SHARE_WRAP
            ) {
                // On the closing card the share happens only when buttonCta1 passes isValidValue
                // and equals SHARE_WRAP; on other pages a tap does nothing.
                shareAsImage()
            }
        }

        // Subtítulo / CTA FINAL
        binding.subtitleText.setOnClickListener {
            // Only the closing card with buttonCta2 equal to FIRST_ELEMENT restarts the
            // walkthrough; the handler is cleared first so a pending step cannot move the pager
            // after the jump.
            if (currentPage == listInspirationalPhraseResponse.size - 1 &&
                inspirationalPhraseViewModel.isValidValue(listInspirationalPhraseResponse[currentPage].buttonCta2) &&
                listInspirationalPhraseResponse[currentPage].buttonCta2 == BTN_TYPE_REPEAT_PHRASE
            ) {
                // Cancel any auto-advance in progress
                handler.removeCallbacksAndMessages(null)
                // Go back to first page
                currentPage = 0
                // Jumps without animation; the callback also reaches page 0 and shows the start
                // card with the timer paused.
                binding.pager.setCurrentItem(currentPage, false)
                pauseAnimation()
                showStartState()
            }
        }
    }

    /**
     * Creates the pager adapter and shows the first page.
     */
    fun initPagerAdapter() {
        // A fresh adapter is built over the current list on each initContent that is not a return
        // from sharing.
        viewPagerAdapter =
            InspirationalPhraseAdapter(
                context = this,
                activity = this,
                listResponses = listInspirationalPhraseResponse,
            )

        binding.pager.adapter = viewPagerAdapter
        // Selects page 0 and resets currentPage to match it.
        binding.pager.setCurrentItem(0, false)
        currentPage = 0
    }

    fun shareImage(imagePath: String) {
        val file = File(imagePath)

        // The authority must name a FileProvider declared for the app; getUriForFile throws
        // IllegalArgumentException if it does not, or if the file lies outside that provider's
        // configured paths.
        val photoURI = FileProvider.getUriForFile(applicationContext, PROVIDER_FILE, file)
        val myIntent = Intent(Intent.ACTION_SEND)
        myIntent.type = PNG_SHARE_TYPE
        myIntent.putExtra(Intent.EXTRA_STREAM, photoURI)
        // Lets the chosen app read the content URI without needing access to the app's private
        // files.
        myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The request code is what onActivityResult matches to set returnedFromShare.
        startActivityForResult(
            Intent.createChooser(
                myIntent,
                getString(R.string.carousel_share_image),
            ),
            SHARE_REQUEST_CODE,
        )
    }

    /**
     * Navigates to the next page if available.
     */
    fun goToNextPage() {
        // Does nothing on the last page; clears pending steps before moving so an old timer cannot
        // advance twice.
        if (currentPage < listInspirationalPhraseResponse.size - 1) {
            handler.removeCallbacksAndMessages(null)
            currentPage++
            binding.pager.setCurrentItem(currentPage, true)
            // The callback fired by setCurrentItem makes the same choice; both paths pause or
            // clear the queue first.
            if (currentPage == listInspirationalPhraseResponse.size - 1) {
                pauseAnimation()
                showFinalState()
            } else {
                resumeAnimation()
                showProgressState()
            }
        }
    }

    fun goToPreviousPage() {
        // Mirror of goToNextPage: stays put on page 0, and reaching page 0 shows the start card
        // with the timer stopped.
        if (currentPage > 0) {
            handler.removeCallbacksAndMessages(null)
            currentPage--
            binding.pager.setCurrentItem(currentPage, true)
            if (currentPage == 0) {
                pauseAnimation()
                showStartState()
            } else {
                resumeAnimation()
                showProgressState()
            }
        }
    }

    /**
     * Marks the phrases as displayed for the current user.
     */
    fun trackPhraseView() {
        // Whether the set has zero priority is read from the first phrase alone and sent with the
        // user code.
        val isZero = listInspirationalPhraseResponse[0].isZeroPriority()
        inspirationalPhraseViewModel.markDisplayed(isZero, userCode)
        // Runs on every onResume, including the return from the share chooser.
        PlanCodeValidator.setInspirationalPhraseShown(true)
        // Deletes only the first phrase for this user, not the whole list.
        inspirationalPhraseViewModel.deletePhrase(userCode, listInspirationalPhraseResponse[0])
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code clears the flag, so only a return from the share chooser skips
        // the pager rebuild.
        returnedFromShare = requestCode == SHARE_REQUEST_CODE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        // Only inflates and sets the layout; data loading waits for onResume because the extras
        // are read there.
        binding = StepsScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending steps so no runnable touches the pager after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Must run first: the lateinit list and user code are used by every later step in this
        // method.
        readIntentExtras()
        AzkargaApplication.getInstance().setInspirationalPhrasePending(false)
        applyStatusBarStyle()
        trackPhraseView()
        // Rebuilds the pager, or only redraws the closing card after sharing, once the status bar
        // and tracking are done.
        initContent()
        AzkargaApplication.getInstance().setInspirationalPhraseOnScreen(true)
    }

    /**
     * Start card: hides step bar, fourth slot, icon and subtitle, and takes its title from the
     * current phrase's buttonText1.
     */
    fun showStartState() {
        binding.stepBars.visibility = View.GONE
        binding.fourthSlot.visibility = View.GONE

        binding.secondSlot.visibility = View.VISIBLE
        binding.firstLayout.visibility = View.VISIBLE
        binding.firstImage.visibility = View.GONE
        binding.subtitleText.visibility = View.GONE
        // Read at currentPage, so callers must set currentPage before calling.
        binding.titleText.text = listInspirationalPhraseResponse[currentPage].buttonText1
    }

    fun showFinalState() {
        binding.stepBars.visibility = View.GONE
        binding.fourthSlot.visibility = View.GONE

        binding.secondSlot.visibility = View.VISIBLE

        binding.firstLayout.visibility = View.VISIBLE
        // buttonText1 may hold an icon key and a title split by ";", e.g. "star;Done" gives the
        // icon for "star" and the title "Done".
        val split = listInspirationalPhraseResponse[currentPage].buttonText1.split(";")
        if (split.size == 2) {
            binding.titleText.text = split[1]
            binding.firstImage.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    IconRegistry.getResourceId(split[0]),
                ),
            )
            binding.firstImage.visibility = View.VISIBLE
        } else {
            // Without exactly two parts the first part is the title, e.g. "a;b;c" shows "a", and
            // text with no ";" is shown whole.
            binding.firstImage.visibility = View.GONE
            binding.titleText.text = split[0]
        }
        binding.subtitleText.visibility = View.VISIBLE

        val spannable =
            SpannableString(listInspirationalPhraseResponse[currentPage].buttonText2).apply {
                // Underlines the whole of buttonText2; the span runs from 0 to its length.
                setSpan(UnderlineSpan(), 0, length, 0)
            }
        binding.subtitleText.text = spannable
    }

    /**
     * Shows the step bar, sets the finished segments, restarts this step's animation, then
     * replaces any pending step with a new timer.
     */
    fun showProgressState() {
        binding.stepBars.visibility = View.VISIBLE
        binding.fourthSlot.visibility = View.VISIBLE
        binding.secondSlot.visibility = View.GONE
        updateDuration(currentPage)
        // Earlier segments show as filled before the current one animates, e.g. page 3 fills up to
        // segment 2.
        binding.stepBars.setAnimatedProgress(currentPage - 1)
        binding.stepBars.invalidate()
        binding.stepBars.animateToStep(currentPage - 1, stepDurationMs)
        handler.removeCallbacksAndMessages(null)
        // Queue was just cleared, so the timer posted here after 10 ms is the only one pending.
        handler.postDelayed({ scheduleAutoAdvance() }, 10)
        updatePageCounter(currentPage)
    }

    fun initContent() {
        // After sharing the pager and adapter already exist, so only the closing card is redrawn
        // and the flag is reset for the next resume.
        if (returnedFromShare) {
            returnedFromShare = false
            showFinalState()
        } else {
            // Callback first, then adapter, so selecting page 0 is observed by the current
            // callback.
            setupPager()
            initPagerAdapter()
            showStartState()
        }
    }

    fun pauseAnimation() {
        // Set before clearing the queue so a runnable already running sees the pause and stops.
        paused = true
        handler.removeCallbacksAndMessages(null)
        binding.stepBars.cancelAnimation()
    }

    fun resumeAnimation() {
        // Clears the flag first, as scheduleAutoAdvance returns at once while paused.
        paused = false
        scheduleAutoAdvance()
    }

    private fun readIntentExtras() {
        // With no extras nothing is assigned and the fields keep their earlier values.
        intent.extras?.let {
            // The template turns a missing user code into the text "null".
            userCode = "${it.getString(KEY_USER_CODE)}"
            // Unchecked cast of whatever Serializable sits under the key; a wrong type fails only
            // when a phrase is read.
            @Suppress("UNCHECKED_CAST")
            listInspirationalPhraseResponse = it.getSerializable(KEY_PHRASES_LIST) as List<InspirationalPhraseResponse>
        }
    }

    /**
     * Extra keys, format and button-type values compared against phrase fields, share request
     * code, and share file settings.
     */
    companion object {
        private const val STEP_DURATION_MS = 5000L
        private const val SHARE_REQUEST_CODE = 2
        const val KEY_USER_CODE = "userCode"
        const val KEY_PHRASES_LIST = "inspirationalListPhrase"

        const val STATUS_FORMAT_INVERTED = "INVERTED"
        const val STATUS_FORMAT_NORMAL = "NORMAL"
        /**
         * Value buttonCta2 must equal for the subtitle tap to return to the start card.
         */
        const val BTN_TYPE_REPEAT_PHRASE = "FIRST_ELEMENT"
        /**
         * Value buttonCta1 must equal for the card tap on the closing page to share an image.
         */
        const val BTN_TYPE_SHARE_WRAP = "SHARE_WRAP"

        /**
         * Authority passed to FileProvider.getUriForFile; it must match the provider the app
         * declares.
         */
        private const val PROVIDER_FILE = "es.prinevio.recargaverde.provider"
        private const val PNG_SHARE_TYPE = "image/png"
    }
}
