/*
 * Shows one inspirational phrase as a full-screen panel. On every resume it reads the phrase and
 * user code from the intent extras, records the phrase as displayed, and asks the view model to
 * delete it. After the first layout pass it fades the views in, picks colours from the phrase
 * format, fills in the texts, loads a cropped image with rounded corners, and wires up the
 * buttons. The binding, the phrase and the user code are shared by all these steps, so
 * readIntentExtras must run before any method that reads them.
 */
package com.prinevio.azkarga.presentation.screen.inspirationalphrases

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import unnamed.AppBaseActivity
import unnamed.InspirationalPhraseViewModel
import unnamed.NotificationRouter
import unnamed.PanelBinding
import unnamed.PlanCodeValidator
import unnamed.StatusBarHelper
import unnamed.ViewAnimator

class TemplateType1AActivity : AppBaseActivity(){

    private lateinit var binding: PanelBinding
    /**
     * Set only in readIntentExtras, and only when the intent has extras; every later step reads
     * it.
     */
    private lateinit var inspirationalPhraseResponse: InspirationalPhraseResponse
    /**
     * Comes from the same extras bundle as the phrase; it is passed to markDisplayed and
     * deletePhrase.
     */
    lateinit var userCode: String

    @Inject
    lateinit var inspirationalPhraseViewModel: InspirationalPhraseViewModel


    private val fadeInDuration = 600L
    private val fadeOutDuration = 600L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the view model is first used in onResume.
        AzkargaApplication.getInstance().getAppComponent().inject(this);
        binding = PanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Extras are read again on each resume, before anything uses the phrase or the user code.
        readIntentExtras()
        AzkargaApplication.getInstance().setPhrasePending(false)
        // The phrase's zero-priority flag and the user code are passed along when the phrase is
        // marked as shown.
        this.inspirationalPhraseViewModel.markDisplayed(inspirationalPhraseResponse.isZeroPriority(), userCode)
        PlanCodeValidator.setPhraseShown(true)

        // The stored phrase is removed as soon as it is shown, not when the user closes the panel.
        inspirationalPhraseViewModel.deletePhrase(userCode, inspirationalPhraseResponse)

        // initViews needs measured sizes, because scheduleImageLoad reads the image width. The
        // listener removes itself after its first call, but a new one is added on each resume, so
        // the views are set up again after every resume.
        binding.contentLayout.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                initViews()
                binding.contentLayout.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })

        updateStatusBarColor(R.color.template_01_status_bar_background)
    }

    /**
     * Reads the serialized extra from intent
     */
    private fun readIntentExtras() {
        intent.extras?.let { bundle ->
            inspirationalPhraseResponse = bundle.getSerializable("inspirationalPhrase") as InspirationalPhraseResponse
            // Kotlin's toString on a null String gives the text "null", so a missing key turns
            // userCode into that word rather than null.
            userCode = bundle.getString("userCode").toString()
        }
    }

    /**
     * The views start fading before they are coloured and filled in; the image arrives later,
     * asynchronously.
     */
    private fun initViews(){
        animateViews()
        applyTheme()
        bindTexts()
        scheduleImageLoad()
        setClickListeners()
    }

    /**
     * Each of the four views gets a 600 ms fade-in and a 600 ms fade-out value.
     */
    fun animateViews() {
        ViewAnimator.fade(binding.imageViewImage, this, fadeInDuration, fadeOutDuration)
        ViewAnimator.fade(binding.textViewTitle, this, fadeInDuration, fadeOutDuration)
        ViewAnimator.fade(binding.textViewSubtitle, this, fadeInDuration, fadeOutDuration)
        ViewAnimator.fade(binding.buttonCta, this, fadeInDuration, fadeOutDuration)
    }


    fun applyTheme() {
        // The match is exact and case-sensitive, so a null or unknown format uses the fallback
        // colours.
        when (inspirationalPhraseResponse.format) {
            "NORMAL" -> applyNormalTheme()
            "INVERTED" -> applyInvertedTheme()
            else -> applyFallbackTheme()
        }
    }

    fun applyInvertedTheme() {
        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_background))
        binding.firstIcon.setColorFilter(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_icon))
        binding.textViewTitle.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_primary))
        binding.textViewSubtitle.setTextColor(ContextCompat.getColor(this, R.color.template_01_b_global_inverted_primary))
        // SRC_IN tints the button's background drawable while keeping its own shape.
        binding.buttonCta.background.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(this, R.color.accent_light), PorterDuff.Mode.SRC_IN))
        binding.buttonCta.setTextColor(ContextCompat.getColor(this, R.color.on_accent_light))
    }

    fun applyFallbackTheme() {
        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.template_01_b_plan_renove_background))
        binding.firstIcon.setColorFilter(ContextCompat.getColor(this, R.color.link_text_green))
        binding.textViewTitle.setTextColor(ContextCompat.getColor(this, R.color.company_limit_link))
        binding.textViewSubtitle.setTextColor(ContextCompat.getColor(this, R.color.company_limit_link))
        binding.buttonCta.background.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(this, R.color.accent_dark), PorterDuff.Mode.SRC_IN))
        binding.buttonCta.setTextColor(ContextCompat.getColor(this, R.color.on_accent_dark))
    }

    /**
     * Uses the same colours as the fallback theme except for the background colour.
     */
    fun applyNormalTheme() {
        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.status_bar_default))
        binding.firstIcon.setColorFilter(ContextCompat.getColor(this, R.color.link_text_green))
        binding.textViewTitle.setTextColor(ContextCompat.getColor(this, R.color.company_limit_link))
        binding.textViewSubtitle.setTextColor(ContextCompat.getColor(this, R.color.company_limit_link))
        binding.buttonCta.background.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(this, R.color.accent_dark), PorterDuff.Mode.SRC_IN))
        binding.buttonCta.setTextColor(ContextCompat.getColor(this, R.color.on_accent_dark))
    }

    fun updateStatusBarColor(@ColorRes bgColorRes: Int) {
        setupSystemBars(bgColorRes, bgColorRes, binding.firstContainer, binding.secondContainer)

        // If the root background is not a plain ColorDrawable, the status bar icons are chosen
        // from dark mode instead, and are light in dark mode.
        val bgColor = (binding.root.background as? ColorDrawable)?.color
        StatusBarHelper.setLightStatusBar(
            this,
            bgColor?.let { StatusBarHelper.isLightColor(it) }
                ?: !StatusBarHelper.isDarkMode()
        )
    }

    fun setClickListeners() {
        binding.firstIcon.setOnClickListener {
            finish()
        }
        binding.buttonCta.setOnClickListener {
            // A CTA value that fails the view model check just closes the panel without opening
            // anything.
            if (!inspirationalPhraseViewModel.isValidValue(inspirationalPhraseResponse.buttonCta1)) { finish(); return@setOnClickListener }
            // Opens the CTA target with its extra data; the panel closes right after, as it also
            // does when the close icon is tapped.
            NotificationRouter.openDestination(
                inspirationalPhraseResponse.buttonCta1,
                inspirationalPhraseResponse.buttonDatoAdicional1,
                null,
                null,
                this,
                null,
                false
            )
            finish()
        }
    }


    fun scheduleImageLoad() {
        // Worked example: at density 2.0 the corner radius is 32 px and the minimum image height
        // is 360 px.
        val density = applicationContext.resources.displayMetrics.density
        val cornerRadius = 16 * density
        // Read after layout, so this is the measured width, which is used as the crop width.
        val screenWidth = binding.imageViewImage.width
        val fallbackHeight = (180 * density).toInt()

        binding.imageViewImage.minimumHeight = fallbackHeight
        // This runs after the current layout pass and raises the view to at least the fallback
        // height before the image is loaded.
        binding.imageViewImage.post {
            if (binding.imageViewImage.height < fallbackHeight) {
                val lp = binding.imageViewImage.layoutParams
                lp.height = fallbackHeight
                binding.imageViewImage.layoutParams = lp
            }

            // Used only if the view still reports zero height when the bitmap arrives.
            val height = fallbackHeight

            Glide.with(applicationContext)
                .asBitmap()
                .load(inspirationalPhraseResponse.image)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Worked example: view 1080×360, bitmap 540×540. Then scaleX = 2 and
                        // scaleY ≈ 0.67, so the scale is 2 and the bitmap becomes 1080×1080. That
                        // gives offsetX 0 and a 1080×360 crop, so the image covers the view fully
                        // in both directions.
                        val scaleX = screenWidth.toFloat() / resource.width
                        val currentHeight = if (binding.imageViewImage.height > 0) {
                            binding.imageViewImage.height
                        } else {
                            height
                        }
                        val scaleY = currentHeight.toFloat() / resource.height

                        // Cover-scale the image, then crop it to the view's bounds
                        val scale = max(scaleX, scaleY)
                        val scaledWidth = (scale * resource.width).toInt()
                        val scaledHeight = (scale * resource.height).toInt()
                        val scaledBitmap = Bitmap.createScaledBitmap(resource, scaledWidth, scaledHeight, true)

                        // The crop is centred horizontally; the offset is 0 when the scaled width
                        // does not exceed the view width.
                        val offsetX = max((scaledWidth - screenWidth) / 2, 0)
                        val cropWidth = min(screenWidth, scaledWidth)
                        val cropHeight = min(currentHeight, scaledHeight)

                        // In the example above, TOP gives 0, CENTER gives 360 and BOTTOM gives
                        // 720; unknown or null values use the top edge.
                        val alignOffsetY = when (inspirationalPhraseResponse.imageAlign) {
                            "TOP" -> 0
                            "CENTER" -> (scaledHeight - cropHeight) / 2
                            "BOTTOM" -> scaledHeight - cropHeight
                            else -> 0
                        }

                        // Keeps the crop origin from going negative.
                        val cropY = max(alignOffsetY, 0)
                        val cropped = Bitmap.createBitmap(scaledBitmap, offsetX, cropY, cropWidth, cropHeight)

                        // ARGB_8888 gives an alpha channel, so the pixels outside the rounded
                        // rectangle stay transparent.
                        val output = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(output)
                        val paint = Paint().apply {
                            isAntiAlias = true
                            // The shader paints the cropped pixels, so drawRoundRect fills the
                            // rounded shape with the image.
                            shader = BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                        }

                        // The radius is capped at half the crop height, so a very short image
                        // becomes a pill shape instead of an invalid one.
                        val radius = min(cornerRadius, cropHeight / 2f)
                        val rect = RectF(0f, 0f, cropWidth.toFloat(), cropHeight.toFloat())
                        canvas.drawRoundRect(rect, radius, radius, paint)

                        binding.imageViewImage.setImageBitmap(output)
                    }

                    // Nothing is cleared here, so the image view keeps the last output bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    fun bindTexts() {
        // orEmpty shows an empty string instead of null for a missing title, text or button label.
        binding.textViewTitle.text = inspirationalPhraseResponse.title.orEmpty()
        binding.textViewSubtitle.text = inspirationalPhraseResponse.text.orEmpty()
        binding.buttonCta.text = inspirationalPhraseResponse.buttonText1.orEmpty()
    }
}
