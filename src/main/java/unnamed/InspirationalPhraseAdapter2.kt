/*
 * Binds each phrase response to a page showing a title, an HTML body and one media slot: a rounded
 * video thumbnail with a play button, a Lottie animation loaded from a URL, or a rounded static
 * image. onBindViewHolder sets the text colour, then the media, then the listeners, all on the
 * same holder. A full-size overlay takes every touch. Vertical drags are rewritten and handed to
 * the NestedScrollView. Taps on the outer thirds page through the hosting
 * TemplateTypeWrappedActivity, and a held press in the middle third pauses it. Each holder keeps
 * its Glide target so onViewRecycled can cancel the load, and attaching a holder rewinds its text
 * and animation.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import com.prinevio.azkarga.presentation.customviews.YoutubeVideosActivity
import com.prinevio.azkarga.presentation.screen.inspirationalphrases.TemplateTypeWrappedActivity
import kotlin.math.abs

class InspirationalPhraseAdapter2(
    private val context: Context,
    private val responses: List<InspirationalPhraseResponse>
) : RecyclerView.Adapter<InspirationalPhraseAdapter2.ViewHolder>() {

    /**
     * Suffix that marks an image URL as a Lottie JSON file instead of a bitmap; bindMedia checks
     * for it.
     */
    private val jsonExtension = ".json"

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.titleTextView)
        val bodyView: TextView = itemView.findViewById(R.id.bodyTextView)
        val imageView: ImageView = itemView.findViewById(R.id.phraseImageView)
        val animationView: LottieAnimationView = itemView.findViewById(R.id.phraseAnimationView)
        val playButton: ImageButton = itemView.findViewById(R.id.playVideoButton)
        val scrollView: NestedScrollView = itemView.findViewById(R.id.textScrollView)
        val overlay: FrameLayout = itemView.findViewById(R.id.touchOverlay)
        /**
         * The Glide bitmap target last started by showVideoThumbnail or loadRoundedImage.
         * onViewRecycled clears it so a load for the previous item cannot keep writing into a
         * reused holder.
         */
        var imageTarget: Target<Bitmap>? = null
    }

    override fun getItemCount(): Int = responses.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = responses[position]
        holder.titleView.text = response.title
        // The body is parsed as HTML in legacy mode, and the SpannableString keeps the resulting
        // styling spans.
        holder.bodyView.text = SpannableString(Html.fromHtml(response.text, Html.FROM_HTML_MODE_LEGACY))

        applyTextColor(response, holder)
        bindMedia(response, holder)
        bindListeners(response, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_inspirational_phrase, parent, false)
        return ViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The scroll is posted so it runs after layout, so every page that comes back on screen
        // starts at the top of its text.
        holder.scrollView.post { holder.scrollView.scrollTo(0, 0) }

        // Only holders that bindMedia switched to the Lottie branch have a visible animation to
        // restart.
        if (holder.animationView.visibility == View.VISIBLE) {
            resetAnimation(holder)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Stops the animation, drops the play listener and cancels both Glide loads, so the next
        // item bound here starts without the previous item's state.
        holder.animationView.cancelAnimation()
        holder.animationView.clearAnimation()
        holder.playButton.setOnClickListener(null)
        holder.imageTarget?.let { Glide.with(context).clear(it) }
        holder.imageTarget = null
        Glide.with(context).clear(holder.imageView)
    }

    /**
     * Restarts from frame 0 at full opacity, which undoes the dimmed pause that toggleAnimation
     * leaves at alpha 0.7.
     */
    fun resetAnimation(holder: ViewHolder) {
        val animation = holder.animationView
        animation.cancelAnimation()
        animation.alpha = 1f
        animation.progress = 0f
        animation.playAnimation()
    }

    fun applyTextColor(response: InspirationalPhraseResponse, holder: ViewHolder) {
        // Only the exact string "INVERTED" gives white text; any other format, null included,
        // gives black.
        val textColor = if (response.format == "INVERTED") R.color.white else R.color.black
        holder.titleView.setTextColor(ContextCompat.getColor(context, textColor))
        holder.bodyView.setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun bindMedia(response: InspirationalPhraseResponse, holder: ViewHolder) {
        val video = response.video
        val image = response.image

        // Branch order decides the media. Video plus image always means a thumbnail, even if the
        // image ends in .json. With no video, a ".json" image goes to Lottie. Everything else,
        // including a null image, falls to the static image branch.
        when {
            video != null && image != null -> showVideoThumbnail(video, image, holder)
            image?.endsWith(jsonExtension) == true -> loadAnimationUrl(holder, image)
            else -> bindStaticImage(holder, response)
        }
    }

    fun bindStaticImage(holder: ViewHolder, response: InspirationalPhraseResponse) {
        setVisibilities(holder, image = true)
        loadRoundedImage(response, holder)
    }

    fun showVideoThumbnail(video: String, thumbnailUrl: String, holder: ViewHolder) {
        // A video that is not on YouTube leaves all three media views hidden and loads nothing.
        // Because the play button stays hidden, isTouchOnButton never matches.
        if (!VideoUrlHelper.isYoutubeVideo(video)) {
            holder.animationView.isVisible = false
            holder.imageView.isVisible = false
            holder.playButton.isVisible = false
            return
        }

        setVisibilities(holder, image = true, playButton = true)
        // The 16 dp corner radius is converted to pixels; for example, density 2.0 gives 32 px.
        val radius = 16 * context.resources.displayMetrics.density

        holder.imageTarget = Glide.with(context)
            .asBitmap()
            .load(thumbnailUrl)
            .into(object : CustomBitmapTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The loaded bitmap is painted through a clamped BitmapShader into a same-size
                    // ARGB_8888 bitmap, clipped to a rounded rectangle. The pixels outside the
                    // corners stay transparent.
                    val roundedBitmap = Bitmap.createBitmap(resource.width, resource.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(roundedBitmap)
                    val paint = Paint()
                    paint.isAntiAlias = true
                    paint.shader = BitmapShader(resource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    val rect = RectF(0f, 0f, resource.width.toFloat(), resource.height.toFloat())
                    canvas.drawRoundRect(rect, radius, radius, paint)
                    holder.imageView.setImageBitmap(roundedBitmap)
                }

                // Nothing is reset here; onViewRecycled separately clears imageView itself.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners(response: InspirationalPhraseResponse, holder: ViewHolder) {
        // These variables are captured by the touch listener and live for one binding. ACTION_DOWN
        // resets them, and the other branches and the delayed runnable read and set them.
        var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        var startY = 0f
        var hasMovedVertically = false
        var isLongPress = false
        // A fresh handler per binding, so removeCallbacksAndMessages(null) below only drops this
        // holder's pending long-press check.
        val handler = Handler(Looper.getMainLooper())
        val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()

        holder.playButton.setOnClickListener {
             // The id taken from the response's video URL is what gets sent on as the single list
             // entry.
             openYoutubeVideos(VideoUrlHelper.getVideoIdFromUrl(response.video))
        }

        // Vertical drags are forwarded to the scroll view; taps and long presses drive the page navigation.
        holder.overlay.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.y
                    hasMovedVertically = false
                    isLongPress = false

                    // A press inside the play button clicks it at once. MOVE, UP and CANCEL over
                    // the button also return early, so that gesture never reaches scrolling or
                    // navigation.
                    if (isTouchOnButton(event, holder)) {
                        holder.playButton.performClick()
                        return@setOnTouchListener true
                    }

                    // The DOWN event is copied because the framework reuses the original after
                    // dispatch. The copy is recycled when the delayed check runs.
                    val pressEvent = MotionEvent.obtain(event)
                    // After the long-press timeout, if no drag has started, the press counts as
                    // long. It pauses the activity when it lands in the middle third and toggles a
                    // visible Lottie animation.
                    handler.postDelayed({
                        if (!hasMovedVertically) {
                            isLongPress = true
                            onCenterPress(pressEvent, v)
                            if (holder.animationView.isVisible) {
                                toggleAnimation(holder)
                            }
                        }
                        pressEvent.recycle()
                    }, longPressTimeout)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (isTouchOnButton(event, holder)) return@setOnTouchListener true
                    val deltaY = abs(event.y - startY)
                    // Dragging starts at one tenth of the touch slop; for example, a slop of 24 px
                    // starts it after 2.4 px. A synthetic DOWN is sent first so the scroll view
                    // begins a gesture of its own. The pending long press is then dropped.
                    if (deltaY > 0.1 * touchSlop && !hasMovedVertically) {
                        val downEvent = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_DOWN }
                        forwardTouchEvent(downEvent, holder.overlay, holder.scrollView)
                        downEvent.recycle()
                        hasMovedVertically = true
                        handler.removeCallbacksAndMessages(null)
                    }
                    // Once dragging, every MOVE is forwarded, including the one that started the
                    // drag.
                    forwardIfMoved(event, holder, hasMovedVertically)
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (isTouchOnButton(event, holder)) return@setOnTouchListener true

                    // CANCEL is treated like UP: the long press is dropped, a drag is handed to
                    // the scroll view, and otherwise navigation runs.
                    handler.removeCallbacksAndMessages(null)
                    forwardIfMoved(event, holder, hasMovedVertically)
                    // Navigation runs to end a long press, which resumes playback, or for a plain
                    // tap. A drag only goes to the scroll view.
                    if (isLongPress || !hasMovedVertically) {
                        onTapNavigation(event, v, holder, isLongPress)
                    }
                }

                else -> return@setOnTouchListener false
            }
            true
        }
    }

    fun openYoutubeVideos(jsonVideos: String) {
        // putStringArrayListExtra needs an ArrayList, so the single id is wrapped in a one-element
        // list.
        val videoUrl = listOf(jsonVideos)
        val videoUrlsArrayList = ArrayList(videoUrl)
        val intent = Intent(context, YoutubeVideosActivity::class.java).apply {
            putStringArrayListExtra("jsonVideos", videoUrlsArrayList)
        }
        context.startActivity(intent)
    }

    fun onTapNavigation(event: MotionEvent, view: View, holder: ViewHolder, long: Boolean) {
        // Nothing happens unless the context is a TemplateTypeWrappedActivity.
        val parent = context as? TemplateTypeWrappedActivity ?: return

        // Releasing a long press resumes both the activity and the Lottie animation at full
        // opacity. A tap picks a third: with width 900, x < 300 goes back, x > 600 goes forward,
        // and 300..600 does nothing.
        if(long){
            parent.resumeAnimation()
            holder.animationView.resumeAnimation()
            holder.animationView.alpha = 1f
        } else{
            val x = event.x
            val width = view.width
            when {
                x < width / 3f -> parent.goToPreviousPage()
                x > 2 * width / 3f -> parent.goToNextPage()
            }
        }
    }

    fun onCenterPress(event: MotionEvent, view: View) {
        val width = view.width
        val x = event.x
        // The range includes both ends; for example, width 900 gives 300..600, which matches the
        // dead zone of a tap in onTapNavigation.
        if (x in (width / 3f)..(2 * width / 3f)) {
            (context as? TemplateTypeWrappedActivity)?.pauseAnimation()
        }
    }

    /**
     * Returns whether the event was forwarded; the callers here ignore the result.
     */
    fun forwardIfMoved(event: MotionEvent, holder: ViewHolder, moved: Boolean): Boolean {
        if (moved) {
            forwardTouchEvent(event, holder.overlay, holder.scrollView)
            return true
        }
        return false
    }

    /**
     * Compares the event's raw screen point with the button's on-screen rectangle, edges included.
     * A hidden button never matches.
     */
    fun isTouchOnButton(event: MotionEvent, holder: ViewHolder): Boolean {
        if (!holder.playButton.isVisible) return false
        val coords = IntArray(2)
        holder.playButton.getLocationOnScreen(coords)
        val rawX = event.rawX
        val rawY = event.rawY
        return rawX >= coords[0] && rawX <= coords[0] + holder.playButton.width &&
            rawY >= coords[1] && rawY <= coords[1] + holder.playButton.height
    }

    fun loadAnimationUrl(holder: ViewHolder, url: String) {
        setVisibilities(holder, animation = true)
        // Lottie fetches and parses the JSON from the URL itself, with no Glide target involved.
        holder.animationView.setAnimationFromUrl(url)
    }

    fun loadRoundedImage(response: InspirationalPhraseResponse, holder: ViewHolder) {
        // Static images use an 8 dp radius, half of the thumbnail's 16 dp.
        val radius = 8 * context.resources.displayMetrics.density

        holder.imageTarget = Glide.with(context)
            .asBitmap()
            .load(response.image)
            .into(object : CustomBitmapTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val roundedBitmap = Bitmap.createBitmap(resource.width, resource.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(roundedBitmap)
                    val paint = Paint()
                    paint.isAntiAlias = true
                    paint.shader = BitmapShader(resource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    val rect = RectF(0f, 0f, resource.width.toFloat(), resource.height.toFloat())
                    canvas.drawRoundRect(rect, radius, radius, paint)
                    holder.imageView.setImageBitmap(roundedBitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * The copied event is shifted by the target's screen origin minus the source's, then
     * dispatched to the target and recycled.
     */
    private fun forwardTouchEvent(event: MotionEvent, fromView: View, toView: View) {
        try {
            val fromCoords = IntArray(2)
            val toCoords = IntArray(2)
            fromView.getLocationOnScreen(fromCoords)
            toView.getLocationOnScreen(toCoords)

            val dx = (toCoords[0] - fromCoords[0]).toFloat()
            val dy = (toCoords[1] - fromCoords[1]).toFloat()

            val adjusted = MotionEvent.obtain(event)
            adjusted.offsetLocation(dx, dy)
            toView.dispatchTouchEvent(adjusted)
            adjusted.recycle()
        } catch (e: Exception) {
            val fallbackEvent = MotionEvent.obtain(event)
            toView.dispatchTouchEvent(fallbackEvent)
            fallbackEvent.recycle()
        }
    }

    /**
     * Every call sets all three views, so any flag left out hides its view.
     */
    fun setVisibilities(
        holder: ViewHolder,
        animation: Boolean = false,
        image: Boolean = false,
        playButton: Boolean = false
    ) {
        holder.animationView.isVisible = animation
        holder.playButton.isVisible = playButton
        holder.imageView.isVisible = image
    }

    /**
     * A pause dims the animation to alpha 0.7 and a resume brings it back to 1. resetAnimation and
     * the long-press release in onTapNavigation also set alpha 1.
     */
    fun toggleAnimation(holder: ViewHolder) {
        val animation = holder.animationView
        if (animation.isAnimating) {
            animation.pauseAnimation()
            animation.alpha = 0.7f
        } else {
            animation.resumeAnimation()
            animation.alpha = 1f
        }
    }
}
