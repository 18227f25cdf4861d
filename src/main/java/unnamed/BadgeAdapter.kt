/*
 * Shows in a RecyclerView only the badges that have at least one earned level. Each row gets the
 * title and description of that badge's last earned level and its image loaded through Glide. Both
 * the item count and the filtered list are built once, at construction, from the same input list,
 * so later changes to that list do not show. The image is center-cropped and then passed through a
 * custom transformation that rounds only its left corners.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.prinevio.azkarga.data.model.community.Badge

import java.security.MessageDigest

class BadgeAdapter(
    private val context: Context,
    private val nextStepsList: List<Badge?>
) : RecyclerView.Adapter<BadgeAdapter.BadgeViewHolder>() {

    /**
     * Counts exactly the badges that earnedBadges keeps, so the count equals that list's size and
     * every bound position is in range; for badges with levels (false, true), with levels (false),
     * and null, the result is 1.
     */
    private val itemCount: Int = countEarnedBadges(nextStepsList)

    private val earnedBadges: List<Badge?> =
        nextStepsList.filter { badge -> badge?.levels?.any { level -> level?.earned == true } == true }

    fun countEarnedBadges(badges: List<Badge?>): Int {
        var nextStepsSize = 0
        badges.forEach {
            // A badge adds one only when some level has earned == true; null badges and null level
            // lists add nothing.
            it?.levels?.let<_, Any?> { levels ->
                levels.reversed().firstOrNull { it?.earned == true }?.let {
                    nextStepsSize++
                } ?: {
                    // This lambda is only created, never invoked: badges without an earned level are not counted
                    levels.firstOrNull()?.let {
                        nextStepsSize++
                    }
                }
            }
        }
        return nextStepsSize
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        val v = LayoutInflater.from(context).inflate(R.layout.item_badge, parent, false)
        return BadgeViewHolder(v)
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        earnedBadges[position]?.let { badge ->
            badge.levels?.let {
                // Searching the reversed list picks the earned level with the highest index, so a
                // badge with several earned levels shows the last one.
                it.reversed().firstOrNull{ it?.earned == true }?.let {
                    holder.titleView.text = it.titleCard
                    holder.descriptionView.text = it.descriptionCard

                    // Transformations run in the order given, so left rounding is applied to the
                    // output of CenterCrop.
                    Glide.with(context).load(badge.imageCard)
                        .apply(RequestOptions().transform(MultiTransformation(CenterCrop(), LeftRoundedCornersTransformation())))
                        .into(holder.imageView)
                }
            }
        }
    }

    inner class LeftRoundedCornersTransformation(
        private val radius: Int = 40,
        private val margin: Int = 0
    ) : BitmapTransformation() {

        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            val width = toTransform.width
            val height = toTransform.height

            // The output keeps the source bitmap's own size and ignores outWidth and outHeight.
            val output = pool.get(width, height, Bitmap.Config.ARGB_8888)
            // Marked as having alpha so that pixels outside the rounded corners stay transparent.
            output.setHasAlpha(true)

            val canvas = Canvas(output)
            val paint = Paint().apply {
                isAntiAlias = true
                // The shader paints source pixels at the same coordinates, so any shape drawn with
                // this paint shows the matching part of the image.
                shader = BitmapShader(
                    toTransform,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                )
            }

            drawLeftRoundedRect(canvas, paint, width.toFloat(), height.toFloat())

            return output
        }

        // Rounds only the left corners: a rounded rect on the left, covered on its right half by a plain rect
        fun drawLeftRoundedRect(canvas: Canvas, paint: Paint, width: Float, height: Float) {
            // With radius 40, margin 0, width 200 and height 100, the rounded rect spans x 0 to 80
            // and the plain rect spans x 40 to 200, so only the two left corners stay curved.
            val diameter = radius * 2
            val bottom = height - margin
            val leftRect = RectF(margin.toFloat(), margin.toFloat(), (margin + diameter).toFloat(), bottom)
            canvas.drawRoundRect(leftRect, radius.toFloat(), radius.toFloat(), paint)
            val rightRect = RectF((margin + radius).toFloat(), margin.toFloat(), width - margin, bottom)
            canvas.drawRect(rightRect, paint)
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // Radius and margin are part of the key, so different settings are cached as different
            // results.
            val id = "com.prinevio.azkarga.presentation.screen.community.adapter.LeftRoundedCornersTransformation$radius$margin"
            messageDigest.update(id.toByteArray(Key.CHARSET))
        }
    }

    class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.badge_title)
        val descriptionView: TextView = itemView.findViewById(R.id.badge_description)
        val imageView: ImageView = itemView.findViewById(R.id.badge_image)
    }
}
