/*
 * Shows one inspirational phrase full screen. On each resume it reads the phrase and user code
 * from the intent extras and calls the view model to mark the phrase displayed and delete it.
 * After the container's next layout pass it themes the views, fills the texts, picks one media
 * mode and wires the buttons. The media mode is a rounded still image, a Lottie animation, or a
 * video thumbnail whose play button opens YoutubeVideosActivity. The two Glide targets call back
 * into binding, setVideosJson and parseVideoIdFromUrl, and readExtras must run before anything
 * reads the lateinit phrase or user code.
 */
package com.prinevio.azkarga.presentation.screen.inspirationalphrases

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LineHeightSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import com.prinevio.azkarga.presentation.customviews.YoutubeVideosActivity
import javax.inject.Inject
import unnamed.ActivityTemplateType1BBinding
import unnamed.ViewAnimator
import unnamed.AppBaseActivity
import unnamed.InspirationalPhraseViewModel
import unnamed.NotificationRouter
import unnamed.PlanCodeValidator
import unnamed.StatusBarHelper
import unnamed.VideoUrlHelper
import androidx.core.content.ContextCompat

class TemplateType1BActivity : AppBaseActivity() {

    /**
     * Public because RoundedImageTarget and RoundedVideoThumbnailTarget write into its image view.
     */
    lateinit var binding: ActivityTemplateType1BBinding
    /**
     * Set only by readExtras; reading it before then, or when the intent has no extras, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inspirationalPhraseResponse: InspirationalPhraseResponse
    lateinit var userCode: String
    @Inject
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel

    /**
     * All four views share the same 600 ms duration and 600 ms delay, so they fade in together.
     */
    private val animationDuration = 600L
    private val animationDelay = 600L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        binding = ActivityTemplateType1BBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another activity re-reads the extras and repeats
        // the view model calls below.
        readExtras()
        AzkargaApplication.getInstance().setInspirationalPhrasePending(false)
        inspirationalPhraseViewModel.markDisplayed(inspirationalPhraseResponse.isZeroPriority(), userCode)
        PlanCodeValidator.setPhraseShown(true)
        inspirationalPhraseViewModel.deletePhrase(userCode, inspirationalPhraseResponse)

        // Populate the views once, after the first layout pass
        binding.layoutContainer.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Removing itself after the first callback keeps populate from rerunning on later
            // layout changes; a new listener is still added on each resume.
            override fun onGlobalLayout() {
                populate()
                binding.layoutContainer.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        applyStatusBar(R.color.splash_background)
    }

    private fun readExtras() {
        intent.extras?.let {
            // A missing key makes this non-null cast throw.
            inspirationalPhraseResponse = it.getSerializable("inspirationalPhrase") as InspirationalPhraseResponse
            // getString may return null, and toString then yields the text "null" rather than
            // failing.
            userCode = it.getString("userCode").toString()
        }
    }

    private fun animateViews() {
        ViewAnimator.fadeIn(binding.imageViewImage, this, animationDuration, animationDelay)
        ViewAnimator.fadeIn(binding.textViewTitle, this, animationDuration, animationDelay)
        ViewAnimator.fadeIn(binding.textViewSubtitle, this, animationDuration, animationDelay)
        ViewAnimator.fadeIn(binding.buttonCta, this, animationDuration, animationDelay)
    }

    private fun applyStatusBar(statusBarColorRes: Int) {
        setupSystemBars(statusBarColorRes, statusBarColorRes, binding.statusBarSpace, binding.navigationBarSpace)
        // Reads the root's background as it is at resume, before populate tints the layout
        // container. A background that is not a ColorDrawable falls back to the inverse of the
        // light-mode check.
        val rootBackground = binding.root.background as? ColorDrawable
        val isDarkTheme = rootBackground?.color?.let { StatusBarHelper.isDarkColor(it) } ?: !StatusBarHelper.isLightMode()
        StatusBarHelper.applyStatusBarStyle(this, isDarkTheme)
    }

    private fun populate() {
        animateViews()
        applyThemeByFormat()
        bindTexts()

        // Video takes priority but also needs an image URL for its thumbnail. Otherwise an image
        // URL containing .json anywhere, not only at the end, goes to Lottie, and everything else,
        // including a null image, goes to loadImage.
        if (inspirationalPhraseResponse.video != null && inspirationalPhraseResponse.image != null) {
            loadMedia(inspirationalPhraseResponse.video, inspirationalPhraseResponse.image)
        } else if (inspirationalPhraseResponse.image?.contains(jsonExtension) == true) {
            loadAnimation()
        } else {
            loadImage()
        }
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.imageViewClose.setOnClickListener { finish() }
        binding.buttonCta.setOnClickListener {
            // An invalid first CTA only closes the screen; a valid one routes to its destination
            // and then closes too.
            if (!inspirationalPhraseViewModel.isValidValue(inspirationalPhraseResponse.buttonCta1)) { finish(); return@setOnClickListener }
            NotificationRouter.openDestination(
                inspirationalPhraseResponse.buttonCta1,
                inspirationalPhraseResponse.buttonDatoAdicional1,
                null, null, this, null, false
            )
            finish()
        }
    }

    private fun loadImage() {
        binding.lottieAnimationView.visibility = View.GONE
        // 16 dp in pixels, e.g. 32 px at density 2.0, which RoundedImageTarget uses as its corner
        // radius.
        val cornerRadiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, applicationContext.resources.displayMetrics
        )
        Glide.with(applicationContext)
            .asBitmap()
            .load(inspirationalPhraseResponse.image)
            .into(RoundedImageTarget(cornerRadiusPx, this))
    }

    private fun bindTexts() {
        binding.textViewTitle.text = inspirationalPhraseResponse.title ?: ""

        val source = inspirationalPhraseResponse.text
        // fromHtml returns an immutable Spanned, so it is wrapped in a SpannableString that
        // accepts setSpan; the span covers the whole text, from 0 to length.
        binding.textViewSubtitle.text = if (source != null) {
            // Every line gets 24 dp, truncated to whole pixels:
            // 31 px at density 1.33 (from 31.92).
            SpannableString(Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)).apply {
                setSpan(
                    LineHeightSpan.Standard(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics
                        ).toInt()
                    ),
                    0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else ""

        binding.buttonCta.text = inspirationalPhraseResponse.buttonText1 ?: ""
    }

    /**
     * Inverted palette. The button's background drawable is tinted with SRC_IN, which keeps its
     * shape and replaces its colour.
     */
    private fun applyInvertedTheme() {
        binding.layoutContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_background))
        binding.imageViewClose.setColorFilter(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_icon))
        binding.textViewTitle.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_primary))
        binding.textViewSubtitle.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_primary))
        binding.buttonCta.background.setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(this, R.color.accent_light), PorterDuff.Mode.SRC_IN)
        )
        binding.buttonCta.setTextColor(ContextCompat.getColor(this, R.color.on_accent_light))
    }

    /**
     * Differs from applyNormalTheme only in the container background colour.
     */
    private fun applyDefaultTheme() {
        binding.layoutContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.template_01_b_plan_renove_background))
        binding.imageViewClose.setColorFilter(ContextCompat.getColor(this, R.color.link_text_green))
        binding.textViewTitle.setTextColor(ContextCompat.getColor(this, R.color.company_limit_link))
        binding.textViewSubtitle.setTextColor(ContextCompat.getColor(this, R.color.company_limit_link))
        binding.buttonCta.background.setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(this, R.color.accent_dark), PorterDuff.Mode.SRC_IN)
        )
        binding.buttonCta.setTextColor(ContextCompat.getColor(this, R.color.on_accent_dark))
    }

    private fun applyNormalTheme() {
        binding.layoutContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.status_bar_default))
        binding.imageViewClose.setColorFilter(ContextCompat.getColor(this, R.color.link_text_green))
        binding.textViewTitle.setTextColor(ContextCompat.getColor(this, R.color.company_limit_link))
        binding.textViewSubtitle.setTextColor(ContextCompat.getColor(this, R.color.company_limit_link))
        binding.buttonCta.background.setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(this, R.color.accent_dark), PorterDuff.Mode.SRC_IN)
        )
        binding.buttonCta.setTextColor(ContextCompat.getColor(this, R.color.on_accent_dark))
    }

    private fun applyThemeByFormat() {
        // Matching is case-sensitive; a null or any other format falls back to applyDefaultTheme.
        when (inspirationalPhraseResponse.format) {
            "NORMAL" -> applyNormalTheme()
            "INVERTED" -> applyInvertedTheme()
            else -> applyDefaultTheme()
        }
    }

    /**
     * Only the still image is hidden; Lottie fetches and plays the animation from the image URL.
     */
    fun loadAnimation() {
        binding.imageViewImage.visibility = View.GONE
        binding.lottieAnimationView.setAnimationFromUrl(inspirationalPhraseResponse.image)
        binding.lottieAnimationView.playAnimation()
    }

    fun loadMedia(videoUrl: String, imageUrl: String) {
        // A rejected video URL hides every media view, so no picture is shown even though an image
        // URL exists.
        if (VideoUrlHelper.isValidVideoUrl(videoUrl)) {
            binding.lottieAnimationView.visibility = View.GONE
            binding.imageViewImage.visibility = View.VISIBLE
            binding.buttonPlayVideo.visibility = View.VISIBLE
            // Thumbnails use a 10 dp radius, smaller than the 16 dp used for plain images.
            val cornerRadiusPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, applicationContext.resources.displayMetrics
            )
            Glide.with(applicationContext)
                .asBitmap()
                .load(imageUrl)
                .into(RoundedVideoThumbnailTarget(cornerRadiusPx, this, videoUrl))
        } else {
            binding.lottieAnimationView.visibility = View.GONE
            binding.imageViewImage.visibility = View.GONE
            binding.buttonPlayVideo.visibility = View.GONE
        }
    }

    /**
     * Wraps the single value in an ArrayList because putStringArrayListExtra needs one; the list
     * is built once and reused by every click.
     */
    fun setVideosJson(jsonVideos: String) {
        val jsonArrayList = ArrayList(listOf(jsonVideos))
        binding.buttonPlayVideo.setOnClickListener {
            val intent = Intent(this, YoutubeVideosActivity::class.java)
            intent.putStringArrayListExtra("jsonVideos", jsonArrayList)
            startActivity(intent)
        }
    }

    /**
     * Returns the text from after the VideoUrlHelper.getStringYoutube() marker to the end of the
     * URL. Failing that, it returns the text after the video-equals marker up to the next
     * ampersand marker or the end; otherwise it returns an empty string. For prefix + video-equals
     * marker + "abc" + ampersand marker + "t=1", it returns "abc".
     */
    fun parseVideoIdFromUrl(urlYoutube: String): String =
        when {
            // This branch wins when both markers are present, and it keeps anything after the id,
            // ampersands included.
            urlYoutube.contains(VideoUrlHelper.getStringYoutube()) ->
                urlYoutube.substring(urlYoutube.indexOf(VideoUrlHelper.getStringYoutube()) + VideoUrlHelper.getStringYoutube().length)

            urlYoutube.contains(VideoUrlHelper.getStringVideoEquals()) -> {
                val startIndex = urlYoutube.indexOf(VideoUrlHelper.getStringVideoEquals()) + VideoUrlHelper.getStringVideoEquals().length
                val endIndex = urlYoutube.indexOf(VideoUrlHelper.getStringAmpersand(), startIndex)
                if (endIndex == -1) urlYoutube.substring(startIndex) else urlYoutube.substring(startIndex, endIndex)
            }

            else -> ""
        }

    private companion object {
        private const val jsonExtension = ".json"
    }
}
