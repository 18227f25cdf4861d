/*
 * Shows one inspirational phrase full screen. The phrase and a user code come from the launching
 * intent, and each resume calls markDisplayed and deletePhrase on the view model. The content is
 * filled once after the next layout pass. The format field picks one of three colour themes, and
 * the video and image fields choose between a YouTube thumbnail, a Lottie animation and a rounded
 * image. The Glide targets call back into binding, parseVideoId and setupVideoList. The CTA
 * buttons either route through NotificationRouter and close the screen, or render an off-screen
 * share card to a PNG and open a share chooser.
 */
package com.prinevio.azkarga.presentation.screen.inspirationalphrases

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LineHeightSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import com.prinevio.azkarga.presentation.customviews.YoutubeVideosActivity
import java.io.File
import java.io.FileOutputStream
import unnamed.ActivityTemplateType1CBinding
import unnamed.AppBaseActivity
import unnamed.IconRegistry
import unnamed.InspirationalPhraseViewModel
import unnamed.NotificationRouter
import unnamed.PlanCodeValidator
import unnamed.StatusBarHelper
import unnamed.StringUtils
import unnamed.VideoUrlHelper
import unnamed.ViewAnimator

class TemplateType1CActivity : AppBaseActivity() {

    /**
     * Public so that RoundedBitmapTarget and RoundedPhraseImageTarget can write into
     * imageViewImage.
     */
    lateinit var binding: ActivityTemplateType1CBinding
    /**
     * Not assigned anywhere in this class. It is first read in onResume, after the inject(this)
     * call in onCreate.
     */
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel
    /**
     * Set only by loadExtras. If the intent carries no extras, it stays uninitialized, and the
     * first read in onResume throws UninitializedPropertyAccessException.
     */
    private lateinit var inspirationalPhraseResponse: InspirationalPhraseResponse
    private lateinit var userCode: String

    companion object

    /**
     * Duration and delay are passed unchanged to every fadeIn call, so the five views get
     * identical timing.
     */
    private val animationDuration = 600L
    private val animationDelay = 600L
    /**
     * An image URL containing this text anywhere is treated as a Lottie animation, but only when
     * no video is set.
     */
    private val jsonExtension = ".json"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView and before onResume, which is the first reader of the
        // injected view model.
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        binding = ActivityTemplateType1CBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        loadExtras()

        // These calls run on every resume, not only the first. Returning from the share chooser or
        // the video screen repeats them.
        AzkargaApplication.getInstance().setCanShowInspirationalPhrase(false)
        inspirationalPhraseViewModel.markDisplayed(inspirationalPhraseResponse.isZeroPriority(), userCode)
        PlanCodeValidator.setInspirationalPhraseShown(true)
        inspirationalPhraseViewModel.deletePhrase(userCode, inspirationalPhraseResponse)

        // The listener runs loadContent after the next layout pass and then unregisters itself, so
        // each resume loads the content once. Without the removal, it would rerun on every layout
        // change.
        binding.containerLayout.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                loadContent()
                binding.containerLayout.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        applyStatusBarColor(R.color.template_01_status_bar_background)
    }

    private fun loadExtras() {
        val extras = intent.extras
        // Both lateinit fields are assigned only inside this block.
        extras?.let {
            inspirationalPhraseResponse =
                it.getSerializable("inspirationalPhrase") as InspirationalPhraseResponse
            // getString returns null for a missing key, and toString on that null gives the text
            // "null" instead of throwing.
            userCode = it.getString("userCode").toString()
        }
    }

    private fun onBackButtonClick(view: View) {
        finish()
    }

    /**
     * If isValidValue rejects buttonCta1, the click does nothing. "SHARE_WRAP" keeps the screen
     * open while sharing. Any other value is passed with buttonDatoAdicional1 to
     * NotificationRouter, and the screen closes.
     */
    private fun onCta1Click(view: View) {
        if (inspirationalPhraseViewModel.isValidValue(inspirationalPhraseResponse.buttonCta1)) {
            if (inspirationalPhraseResponse.buttonCta1 == "SHARE_WRAP") {
                shareAsImage()
            } else {
                NotificationRouter.openDestination(
                    inspirationalPhraseResponse.buttonCta1,
                    inspirationalPhraseResponse.buttonDatoAdicional1,
                    null, null, this, null, false
                )
                finish()
            }
        }
    }

    /**
     * Unlike CTA1, no extra data is passed. The value "FIRST_ELEMENT" leaves the click without
     * effect and the screen open.
     */
    private fun onCta2Click(view: View) {
        if (inspirationalPhraseViewModel.isValidValue(inspirationalPhraseResponse.buttonCta2)) {
            if (inspirationalPhraseResponse.buttonCta2 != "FIRST_ELEMENT") {
                NotificationRouter.openDestination(
                    inspirationalPhraseResponse.buttonCta2,
                    null, null, null, this, null, false
                )
                finish()
            }
        }
    }

    /**
     * The fades start before the theme, texts and media are applied. Click listeners are attached
     * last, so the buttons do nothing until this has run.
     */
    private fun loadContent() {
        applyFadeAnimations()
        applyThemeByFormat()
        bindTexts()

        val videoUrl = inspirationalPhraseResponse.video
        val image = inspirationalPhraseResponse.image

        // Having both fields set beats the Lottie check, so a ".json" image with a video is still
        // loaded as a bitmap thumbnail. Example: with no video and image "x/anim.json", the code
        // goes to loadAnimation; with no video and no image, it reaches loadImageView.
        if (videoUrl != null && image != null) {
            showVideoThumbnail(videoUrl, image)
        } else if (image?.contains(jsonExtension) == true) {
            loadAnimation()
        } else {
            loadImageView()
        }

        setupClickListeners()
    }

    private fun bindTexts() {
        binding.textViewTitle.text = inspirationalPhraseResponse.title.orEmpty()

        // Null text leaves the subtitle empty. The HTML is parsed first, then one line-height span
        // covers the whole result.
        val formattedText = inspirationalPhraseResponse.text?.let {
            val spannable = SpannableString(Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY))
            // This is 24dp in pixels. At density 1.33125 it is 31.95, which toInt truncates to 31.
            val lineHeightPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                resources.displayMetrics
            ).toInt()

            spannable.setSpan(
                LineHeightSpan.Standard(lineHeightPx),
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable
        } ?: ""

        binding.textViewSubtitle.text = formattedText

        // "icon;label" shows an icon next to the label, otherwise only the label is shown
        val cta1Parts = inspirationalPhraseResponse.buttonText1.split(";")
        // Example: "share;Share" shows the label "Share" with the icon IconRegistry maps "share"
        // to. "a;b;c" splits into three parts, so only "a" is shown and iconCta1 is left
        // untouched.
        if (cta1Parts.size == 2) {
            binding.textButtonCta1.text = cta1Parts[1]
            val icon = IconRegistry.getResourceId(cta1Parts[0])
            binding.iconCta1.setImageDrawable(AppCompatResources.getDrawable(applicationContext, icon))
            binding.iconCta1.visibility = View.VISIBLE
        } else {
            binding.textButtonCta1.text = cta1Parts[0]
        }

        // A null buttonText2 becomes an empty string, and the underline always spans the whole
        // label.
        val cta2Raw = inspirationalPhraseResponse.buttonText2.orEmpty()
        val spannable = SpannableString(cta2Raw).apply {
            setSpan(UnderlineSpan(), 0, cta2Raw.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.buttonCta2.text = spannable
    }

    private fun loadImageView() {
        binding.lottieView.visibility = View.GONE
        // This is 16dp as pixels, for example 48 at density 3.0. The corner is drawn in bitmap
        // pixels, so its on-screen size changes if imageViewImage scales the bitmap.
        val radius = 16 * applicationContext.resources.displayMetrics.density

        // Glide is given the application context, so the request is not bound to this activity's
        // lifecycle. The target writes straight into binding when the bitmap arrives.
        Glide.with(applicationContext)
            .asBitmap()
            .load(inspirationalPhraseResponse.image)
            .into(RoundedBitmapTarget(radius, this))
    }

    private fun loadAnimation() {
        // The image view is hidden, and the animation is loaded from the image URL itself.
        binding.imageViewImage.visibility = View.GONE
        binding.lottieView.setAnimationFromUrl(inspirationalPhraseResponse.image)
        binding.lottieView.playAnimation()
    }

    private fun applyFadeAnimations() {
        ViewAnimator.fadeIn(binding.imageViewImage, this, animationDuration, animationDelay)
        ViewAnimator.fadeIn(binding.textViewTitle, this, animationDuration, animationDelay)
        ViewAnimator.fadeIn(binding.textViewSubtitle, this, animationDuration, animationDelay)
        ViewAnimator.fadeIn(binding.buttonCta1, this, animationDuration, animationDelay)
        ViewAnimator.fadeIn(binding.buttonCta2, this, animationDuration, animationDelay)
    }

    private fun applyThemeByFormat() {
        // Any format other than these two, including null, gets the default theme.
        when (inspirationalPhraseResponse.format) {
            "NORMAL" -> applyNormalTheme()
            "INVERTED" -> applyInvertedTheme()
            else -> applyDefaultTheme()
        }
    }

    /**
     * Differs from applyNormalTheme only in the container background colour; every other view gets
     * the same colour.
     */
    private fun applyDefaultTheme() {
        binding.containerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.template_01_b_plan_renove_background))
        binding.buttonBack.setColorFilter(ContextCompat.getColor(this, R.color.template_01_b_global_icon))
        binding.textViewTitle.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_plan_renove_primary))
        binding.textViewSubtitle.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_plan_renove_primary))
        // SRC_IN keeps the background drawable's shape and alpha and replaces its colour with the
        // button colour.
        binding.buttonCta1.background.setColorFilter(
            android.graphics.PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.template_01_b_plan_renove_button_primary_background),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        )
        binding.iconCta1.setColorFilter(ContextCompat.getColor(this, R.color.template_01_b_plan_renove_button_primary))
        binding.textButtonCta1.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_plan_renove_button_primary))
        binding.buttonCta2.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_global_icon))
    }

    private fun applyNormalTheme() {
        binding.containerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.template_01_a_global_background))
        binding.buttonBack.setColorFilter(ContextCompat.getColor(this, R.color.template_01_b_global_icon))
        binding.textViewTitle.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_plan_renove_primary))
        binding.textViewSubtitle.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_plan_renove_primary))
        binding.buttonCta1.background.setColorFilter(
            android.graphics.PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.template_01_b_plan_renove_button_primary_background),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        )
        binding.iconCta1.setColorFilter(ContextCompat.getColor(this, R.color.template_01_b_plan_renove_button_primary))
        binding.textButtonCta1.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.template_01_b_plan_renove_button_primary
            )
        )
        binding.buttonCta2.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_global_icon))
    }

    private fun applyInvertedTheme() {
        binding.containerLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_background))
        binding.buttonBack.setColorFilter(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_icon))
        binding.textViewTitle.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_primary))
        binding.textViewSubtitle.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_primary))
        binding.buttonCta1.background.setColorFilter(
            android.graphics.PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.template_01_b_inverted_button_primary_background),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
        )
        binding.iconCta1.setColorFilter(ContextCompat.getColor(this, R.color.template_01_b_inverted_button_primary))
        binding.textButtonCta1.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_inverted_button_primary))
        binding.buttonCta2.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_icon))
    }

    /**
     * Each call replaces the earlier listeners, so a repeated loadContent does not stack click
     * handlers.
     */
    private fun setupClickListeners() {
        binding.buttonBack.setOnClickListener { view -> onBackButtonClick(view) }
        binding.buttonCta1.setOnClickListener { view -> onCta1Click(view) }
        binding.buttonCta2.setOnClickListener { view -> onCta2Click(view) }
    }

    private fun showVideoThumbnail(videoUrl: String, imageUrl: String) {
        // A non-YouTube video URL hides the image, the animation and the video button, so the
        // screen shows no media even though an image was given.
        if (VideoUrlHelper.isYoutubeUrl(videoUrl)) {
            binding.lottieView.visibility = View.GONE
            binding.imageViewImage.visibility = View.VISIBLE
            // videoButton becomes visible before the thumbnail loads. It gets its click listener
            // only from RoundedPhraseImageTarget, once loading succeeds.
            binding.videoButton.visibility = View.VISIBLE

            val radius = 16 * applicationContext.resources.displayMetrics.density
            Glide.with(applicationContext)
                .asBitmap()
                .load(imageUrl)
                .into(RoundedPhraseImageTarget(radius, this, videoUrl))
        } else {
            binding.lottieView.visibility = View.GONE
            binding.imageViewImage.visibility = View.GONE
            binding.videoButton.visibility = View.GONE
        }
    }

    // Takes the video id that follows either known URL marker, or "" when none is present
    fun parseVideoId(urlYoutube: String): String {
        // Example for the second marker: if the text after it is "abc", then the ampersand marker,
        // then "t=5", the id is "abc". With no ampersand later in the URL, everything after the
        // marker is taken. The first marker is checked first, and its branch never cuts at an
        // ampersand. Only the first occurrence of each marker counts.
        return when {
            urlYoutube.contains(VideoUrlHelper.getStringYoutube()) -> {
                urlYoutube.substring(
                    urlYoutube.indexOf(VideoUrlHelper.getStringYoutube()) + VideoUrlHelper.getStringYoutube().length
                )
            }

            urlYoutube.contains(VideoUrlHelper.getStringVideoEquals()) -> {
                val startIndex = urlYoutube.indexOf(VideoUrlHelper.getStringVideoEquals()) + VideoUrlHelper.getStringVideoEquals().length
                val endIndex = urlYoutube.indexOf(VideoUrlHelper.getStringAmpersand(), startIndex)
                if (endIndex == -1) urlYoutube.substring(startIndex)
                else urlYoutube.substring(startIndex, endIndex)
            }

            else -> ""
        }
    }

    fun setupVideoList(videoId: String) {
        // The list always holds exactly one id. A new call replaces the previous listener and its
        // list.
        val videos = ArrayList<String>(listOf(videoId))
        binding.videoButton.setOnClickListener { view -> openVideoList(videos, view) }
    }

    private fun openVideoList(videos: ArrayList<String>, view: View) {
        val intent = Intent(this, YoutubeVideosActivity::class.java)
        // YoutubeVideosActivity receives the ids under the "jsonVideos" extra key.
        intent.putStringArrayListExtra("jsonVideos", videos)
        startActivity(intent)
    }

    private fun applyStatusBarColor(colorRes: Int) {
        // The same colour resource is used for both the status bar and the navigation bar.
        setSystemBarsColor(colorRes, colorRes, binding.statusBarView, binding.navigationBarView)

        // Only a plain ColorDrawable on the root view yields a colour; otherwise the choice falls
        // back to the inverse of dark mode. This reads binding.root, while the theme methods
        // colour containerLayout, and it runs in onResume before loadContent.
        val bgColor = (binding.root.background as? ColorDrawable)?.color
        val lightIcons = bgColor?.let { StatusBarHelper.isLightColor(it) } ?: !StatusBarHelper.isDarkMode()
        StatusBarHelper.setLightStatusBar(this, lightIcons)
    }

    /**
     * Loads the phrase image and draws it, with buttonDatoAdicional1 as the HTML body, onto a
     * screen-sized card inflated off-screen. It then saves the card as a PNG in filesDir and
     * passes the path to shareImage.
     */
    fun shareAsImage() {
        val imageUrl = inspirationalPhraseResponse.image
        val glide = Glide.with(applicationContext)

        glide
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val inflater = LayoutInflater.from(applicationContext)
                    // Inflated with no parent, so nothing is attached to the window. The exact
                    // measure specs below set its size.
                    val rootView = inflater.inflate(R.layout.share_template_layout, null) as FrameLayout

                    // The downloaded picture lies behind the text, inside the card's padding.
                    rootView.findViewById<ImageView>(R.id.imageViewShare).setImageBitmap(resource)

                    val bodyTextView = rootView.findViewById<TextView>(R.id.textViewBody)
                    bodyTextView.text = Html.fromHtml(
                        inspirationalPhraseResponse.buttonDatoAdicional1,
                        Html.FROM_HTML_MODE_LEGACY
                    )

                    val metrics = resources.displayMetrics
                    val width = metrics.widthPixels
                    val height = metrics.heightPixels

                    // Measure and layout must both run before draw, because a detached view never
                    // gets a layout pass. Example: a 1080x2340 screen gives a 1080x2340 ARGB_8888
                    // bitmap of 1080*2340*4 = 10,108,800 bytes.
                    rootView.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                    )
                    rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)

                    val bitmap = Bitmap.createBitmap(
                        rootView.measuredWidth,
                        rootView.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    rootView.draw(Canvas(bitmap))

                    // The name is fixed, so each share overwrites the previous file.
                    val file = File(filesDir, StringUtils.concat(getString(R.string.share_image_tite), ".png"))
                    // PNG is lossless, so the quality value 100 has no effect. use closes the
                    // stream even if compress throws.
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }

                    shareImage(file.absolutePath)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    fun shareImage(imagePath: String) {
        val imageFile = File(imagePath)
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared and its paths cover the file's directory.
        val imageUri: Uri = FileProvider.getUriForFile(
            applicationContext,
            "es.prinevio.recargaverde.provider",
            imageFile
        )

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // Without this flag, the receiving app could not read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The chooser title reuses the same string resource as the file name.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_image_tite)))
    }

}
