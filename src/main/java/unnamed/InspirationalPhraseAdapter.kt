/*
 * RecyclerView adapter that shows each phrase's title and text and picks one media mode per row: a
 * rounded thumbnail with a play button for a video, a Lottie animation loaded from a URL, or a
 * plain rounded image. Binding sets text colours from the phrase format and then dispatches to
 * bindVideo, bindAnimation or bindImage, each of which sets all three media views through
 * updateVisibility. Images load through Glide into a RoundedBitmapTarget that writes a
 * corner-rounded copy into the holder. The holder keeps that target so a rebind clears the
 * previous request first. Tapping play opens YoutubeVideosActivity through the host activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse
import com.prinevio.azkarga.presentation.customviews.YoutubeVideosActivity

/**
 * The Context is used for inflation, colours and Glide; the Activity is needed because launching
 * the video screen goes through startActivityForResult.
 */
class InspirationalPhraseAdapter (
    private val context: Context,
    private val activity: Activity, // Agregar la referencia a la actividad
    listResponses: List<InspirationalPhraseResponse>
) : RecyclerView.Adapter<InspirationalPhraseAdapter.PhraseViewHolder>() {

    /**
     * Stored by reference, so the item count and items come from the caller's list as it is at
     * each bind.
     */
    private val phrases = listResponses

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_inspirational_phrase, parent, false)
        return PhraseViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        holder.animation.visibility = LottieAnimationView.VISIBLE
        holder.image.visibility = ImageView.GONE
        val phrase = phrases[position]
        // Only the exact, case-sensitive value INVERTED selects the invert colour; any other value
        // gets the dark colour.
        if (phrase.format.equals("INVERTED")){
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.text_invert))
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.text_invert))

        }
        else {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.text_dark))
        }
        holder.title.text = phrase.title
        holder.text.text = phrase.text

        // Branch order matters. A video is used only when an image is also present. An image URL
        // containing ".json" is loaded as a Lottie animation.
        when {
            // A video URL that VideoUrlHelper does not accept still takes this branch, so the row
            // shows no media even though an image exists.
            phrase.video != null && phrase.image != null -> bindVideo(holder, phrase.video!!, phrase)
            phrase.image?.contains(".json") == true -> bindAnimation(holder, phrase.image!!)
            else -> bindImage(holder, phrase)
        }
    }

    override fun getItemCount() = phrases.size

    private fun bindVideo(holder: PhraseViewHolder, videoUrl: String, response: InspirationalPhraseResponse) {
        // Only accepted URLs get the thumbnail and play button; for any other URL, all three media
        // views are hidden.
        if (VideoUrlHelper.isYoutubeUrl(videoUrl)) {
            updateVisibility(holder, showPlayButton = true, showImage = true)
            bindVideoThumbnail(holder, videoUrl, response)
        } else {
            updateVisibility(holder, false)
        }
    }

    /**
     * The thumbnail is the phrase's own image, not a picture fetched from the video.
     */
    private fun bindVideoThumbnail(holder: PhraseViewHolder, videoUrl: String, response: InspirationalPhraseResponse) {
        loadRoundedImage(response, holder)
        val videoId = extractVideoId(videoUrl)
        setupVideoClick(holder, videoId)
    }

    /**
     * Tries two URL shapes in order. If the getStringYoutube marker appears, the id is everything
     * after its first occurrence, with nothing trimmed; for example, a marker of length 3 at index
     * 10 makes the id start at 13. Otherwise the id runs from just after the getStringVideoEquals
     * marker to the next getStringAmpersand marker, or to the end of the URL. When neither marker
     * is present, the id is an empty string, which is still handed to the click handler.
     */
    private fun extractVideoId(url: String): String {
        val vIndexMobile = VideoUrlHelper.getStringYoutube()
        return when {
            url.contains(vIndexMobile) -> {
                val videoIdStart = url.indexOf(VideoUrlHelper.getStringYoutube()) + VideoUrlHelper.getStringYoutube().length
                url.substring(videoIdStart)
            }
            else -> {
                val videoIdTag = VideoUrlHelper.getStringVideoEquals()
                if (url.contains(videoIdTag)) {
                    val startIndex = url.indexOf(VideoUrlHelper.getStringVideoEquals()) + VideoUrlHelper.getStringVideoEquals().length
                    // takeIf turns indexOf's -1 not-found result into null, so the substring then
                    // runs to the end of the URL.
                    val endIndex = url.indexOf(VideoUrlHelper.getStringAmpersand(), startIndex).takeIf { it != -1 }
                    if (endIndex != null) url.substring(startIndex, endIndex) else url.substring(startIndex)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * The listener is replaced on every bind, so a recycled holder's button always launches the
     * current row's id.
     */
    private fun setupVideoClick(holder: PhraseViewHolder, videoId: String) {
        val videoIds = arrayListOf(videoId)
        holder.playButton.setOnClickListener {
            launchVideos(videoIds, it)
        }
    }

    /**
     * The single id is wrapped in a list under the jsonVideos extra; the result comes back to the
     * activity with request code 1.
     */
    private fun launchVideos(videoIds: ArrayList<String>, view: View) {
        val intent = Intent(context, YoutubeVideosActivity::class.java)
        intent.putStringArrayListExtra("jsonVideos", videoIds)
        activity.startActivityForResult(intent,1)
    }

    /**
     * Lottie fetches and parses the animation from the URL itself, and playback starts at once.
     */
    private fun bindAnimation(holder: PhraseViewHolder, animationUrl: String) {
        updateVisibility(holder, showAnimation = true)
        holder.animation.setAnimationFromUrl(animationUrl)
        holder.animation.playAnimation()
    }

    private fun bindImage(holder: PhraseViewHolder, phrase: InspirationalPhraseResponse) {
        updateVisibility(holder, showImage = true)
        loadRoundedImage(phrase, holder)
    }

    private fun updateVisibility(holder: PhraseViewHolder, showPlayButton: Boolean = false, showAnimation: Boolean = false, showImage:Boolean = false) {
        holder.animation.visibility = if (showAnimation) LottieAnimationView.VISIBLE else LottieAnimationView.GONE
        holder.image.visibility = if (showImage) ImageView.VISIBLE else ImageView.GONE
        holder.playButton.visibility = if (showPlayButton) ImageView.VISIBLE else ImageView.GONE
    }

    private fun loadRoundedImage(response: InspirationalPhraseResponse, holder: PhraseViewHolder) {
        // 10dp converted to pixels; for example, density 3.0 gives 30px.
        val cornerRadius = 10 * context.resources.displayMetrics.density

        // Clearing the previous target cancels any pending load for a recycled row, so an older
        // image cannot land in this holder after rebinding.
        holder.imageTarget?.let { Glide.with(context).clear(it) }
        holder.imageTarget = Glide.with(context)
            .asBitmap()
            .load(response.image)
            .into(RoundedBitmapTarget(cornerRadius, holder))
    }

    /**
     * Paints the loaded bitmap into a new bitmap of the same size through a clamped BitmapShader
     * and drawRoundRect. Only the rounded-rectangle area is drawn, so the corners stay
     * transparent.
     */
    private class RoundedBitmapTarget(
        private val radius: Float,
        private val holder: PhraseViewHolder
    ) : CustomTarget<Bitmap>(){
        /**
         * Leaves whatever image the view already shows in place when Glide clears this target.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val output = createBitmap(resource.width, resource.height)
            val canvas = Canvas(output)
            val paint = Paint().apply {
                isAntiAlias = true
                shader = BitmapShader(resource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }

            val rectF = RectF(0f, 0f, resource.width.toFloat(), resource.height.toFloat())
            // The same radius is used on both axes, so the corners are circular arcs.
            canvas.drawRoundRect(rectF, radius, radius, paint)
            holder.image.setImageBitmap(output)
        }
    }

    /**
     * Looks up the row's views once per holder. imageTarget holds the most recent Glide target so
     * the next bind can clear it.
     */
    class PhraseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.item_title_text_view)
        val text: TextView = itemView.findViewById(R.id.item_detail_text_view)
        val image: ImageView = itemView.findViewById(R.id.item_animation_image_view)
        val animation: LottieAnimationView = itemView.findViewById(R.id.item_animation_lottie_view)
        val playButton: ImageButton = itemView.findViewById(R.id.play_button)
        var imageTarget: CustomTarget<Bitmap>? = null
    }
}
