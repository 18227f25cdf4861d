/*
 * Draws a row of star images for a rating from zero to numStars, shown to the nearest half star,
 * with an optional average-rating label and rating count beside it. Every setter stores its value
 * and calls updateStars, which discards the star views and rebuilds them from the current fields.
 * Those fields are shared state that each rebuild reads. In editable mode a touch becomes a
 * whole-star rating through setRating, which clamps the value and notifies the listener. In
 * indicator mode touches go to LinearLayout, the listener stays silent and the indicator wrapper
 * is shown.
 */
package com.prinevio.azkarga.presentation.customviews.customratingbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.prinevio.azkarga.R
import kotlin.math.roundToInt
import unnamed.NumberFormatter

class CustomRatingBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callback fired by setRating with the already clamped value; it is not called while the bar
     * is in indicator mode.
     */
    interface OnRatingChangeListener {
        fun onRatingChanged(ratingBar: CustomRatingBarView, rating: Double)
    }

    private var ratingChangeListener: OnRatingChangeListener? = null

    private var rating: Double = 0.0

    fun getRating(): Double = rating

    /**
     * Clamps to 0..numStars before storing, e.g. 7.2 with five stars becomes 5.0 and -1 becomes
     * 0.0, then redraws; the listener gets the clamped value, and the stars are redrawn even when
     * the value is unchanged.
     */
    fun setRating(rating: Double) {
        this.rating = if (rating < 0)
            0.0
        else if (rating > numStars)
            numStars.toDouble()
        else rating

        updateStars()

        ratingChangeListener?.let { listener ->
            if (!indicator) {
                listener.onRatingChanged(this, this.rating)
            }
        }
    }

    private var numStars: Int = 5

    fun getNumStars(): Int = numStars

    /**
     * No range check here: with 0 or a negative count the star loop in updateStars adds no views.
     */
    fun setNumStars(numStars: Int) {
        this.numStars = numStars
        updateStars()
    }

    private var indicator: Boolean = false

    /**
     * Indicator mode also turns off clickability, and onTouchEvent hands touches to LinearLayout
     * instead of changing the rating.
     */
    fun setIndicator(indicator: Boolean) {
        this.indicator = indicator
        updateStars()
        isClickable = !indicator
    }

    private var indicatorColor: Int? = null

    /**
     * Redraws only in indicator mode, the only mode in which createStarView reads this colour;
     * otherwise the value waits for the next rebuild.
     */
    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        if (indicator) {
            updateStars()
        }
    }

    private var emptyStarDrawable: Drawable? = null
    private var halfStarDrawable: Drawable? = null
    private var fullStarDrawable: Drawable? = null
    /**
     * Per-state tints; null or 0 leaves the drawable untinted, which is why the attribute reads
     * below default to 0.
     */
    private var emptyStarColor: Int? = null
    private var halfStarColor: Int? = null
    private var fullStarColor: Int? = null

    /**
     * Pixels of left margin placed before every star except the first.
     */
    private var starPadding: Int = 2

    fun setStarPadding(starPadding: Int) {
        this.starPadding = starPadding
        updateStars()
    }

    /**
     * Width and height of each star view in pixels.
     */
    private var starSize: Int = 23

    fun setStarSize(starSize: Int) {
        this.starSize = starSize
        updateStars()
    }

    private val averageRatingTextView: TextView
    private val numberOfRatingsTextView: TextView

    private val starContainer: LinearLayout

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.layout_custom_rating_bar, this, true)

        averageRatingTextView = findViewById(R.id.tv_average_rating)
        numberOfRatingsTextView = findViewById(R.id.tv_number_of_ratings)

        starContainer = findViewById<LinearLayout>(R.id.ll_star_container)

        // XML values are written straight to the backing fields, so setRating's clamp and listener
        // are not involved and the stars are drawn once at the end of init.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RatingBar)
            numStars = typedArray.getInt(R.styleable.RatingBar_numStars1, numStars)
            rating = typedArray.getFloat(R.styleable.RatingBar_rating1, rating.toFloat()).toDouble()
            emptyStarDrawable = typedArray.getDrawable(R.styleable.RatingBar_emptyStarDrawable1)
            halfStarDrawable = typedArray.getDrawable(R.styleable.RatingBar_halfStarDrawable1)
            fullStarDrawable = typedArray.getDrawable(R.styleable.RatingBar_fullStarDrawable1)
            starPadding = typedArray.getDimensionPixelSize(R.styleable.RatingBar_starPadding1, starPadding)
            indicator = typedArray.getBoolean(R.styleable.RatingBar_indicator1, false)
            indicatorColor = typedArray.getColor(R.styleable.RatingBar_indicatorColor1, 0)
            emptyStarColor = typedArray.getColor(R.styleable.RatingBar_emptyStarColor1, 0)
            halfStarColor = typedArray.getColor(R.styleable.RatingBar_halfStarColor1, 0)
            fullStarColor = typedArray.getColor(R.styleable.RatingBar_fullStarColor1, 0)
            starSize = typedArray.getDimensionPixelSize(R.styleable.RatingBar_starSize1, starSize)
            typedArray.recycle()
        }

        // A drawable missing from XML falls back to the bundled star icon for that state.
        if (emptyStarDrawable == null) emptyStarDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star_empty)
        if (fullStarDrawable == null) fullStarDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star_full)
        if (halfStarDrawable == null) halfStarDrawable = ContextCompat.getDrawable(context, R.drawable.ic_star_half)

        // Must come after starContainer is looked up, since updateStars clears and fills it.
        updateStars()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        ratingChangeListener = listener
    }

    /**
     * Each call starts from an empty container, so earlier star views and their tints are
     * discarded.
     */
    private fun updateStars() {
        starContainer.removeAllViews()

        updateIndicatorVisibility()

        // Rounded to the nearest half star
        val roundedRating = (rating * 2).roundToInt() / 2.0

        // With rating 3.3, 6.6 rounds to 7 and gives 3.5, so stars 0 to 2 are full, star 3 is half
        // and star 4 is empty.
        for (i in 0 until numStars) {
            val starView = createStarView(i, roundedRating)

            starContainer.addView(starView)
        }
    }

    private fun updateIndicatorVisibility() {
        val indicatorWrapper = findViewById<LinearLayout>(R.id.ll_indicator_wrapper)

        indicatorWrapper.visibility = if (indicator) VISIBLE else GONE
    }

    /**
     * The left margin goes only on stars after the first, so the row has no leading gap.
     */
    private fun createStarView(index: Int, clampedRating: Double): ImageView {
        val starView = ImageView(context)
        val params = LayoutParams(starSize, starSize)
        if (index > 0) {
            params.setMargins(starPadding, 0, 0, 0)
        }
        starView.layoutParams = params

        val (drawable, color) = getStarDrawableAndColor(index, clampedRating)
        drawable?.let {
            // A non-zero indicator colour in indicator mode overrides the per-state colour. The
            // star is then copied from its constant state before mutate, so the tint lands on the
            // copy; without a constant state the original is mutated.
            val useIndicatorColor = indicator && indicatorColor != null && indicatorColor != 0
            val star = if (useIndicatorColor) (it.constantState?.newDrawable(resources) ?: it).mutate() else it.mutate()
            val tint = if (useIndicatorColor) indicatorColor else color
            if (tint != null && tint != 0) {
                DrawableCompat.setTint(star, tint)
            }
            starView.setImageDrawable(star)
        }

        return starView
    }

    /**
     * Star index i is full when the rounded rating reaches i+1, half when it lies strictly between
     * i and i+1, and empty otherwise; with half-star rounding the half case only occurs at i+0.5.
     */
    private fun getStarDrawableAndColor(index: Int, clampedRating: Double): Pair<Drawable?, Int?> {
        return when {
            clampedRating >= (index + 1) -> fullStarDrawable to fullStarColor
            clampedRating > index && clampedRating < (index + 1) -> halfStarDrawable to halfStarColor
            else -> emptyStarDrawable to emptyStarColor
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indicator) {
            return super.onTouchEvent(event)
        }

        // Down, move and up each call setRating, so the listener can fire many times during one
        // drag.
        if (event.action == MotionEvent.ACTION_DOWN ||
            event.action == MotionEvent.ACTION_MOVE ||
            event.action == MotionEvent.ACTION_UP) {
            val touchPosition = event.x
            val ratingWidth = width
            // The x position as a fraction of the whole view's width, times numStars, rounded up:
            // on a 200 px wide five-star view, x=50 gives 1.25, so 2 stars.
            val newRating = kotlin.math.ceil((touchPosition / ratingWidth) * numStars).toFloat()
            setRating(newRating.toDouble())
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Null hides the label; otherwise the text comes from NumberFormatter.formatTwoDecimals and
     * goes to the String overload, which also hides the label when that text is empty.
     */
    fun setAverageRatingText(averageRating: Double?) {
        if (averageRating == null) {
            averageRatingTextView.visibility = GONE

            return
        }

        setAverageRatingText(NumberFormatter.formatTwoDecimals(averageRating))
    }

    private fun setAverageRatingText(text: String?) {
        if (text.isNullOrEmpty()) {
            averageRatingTextView.visibility = GONE

            return
        }

        averageRatingTextView.visibility = VISIBLE
        averageRatingTextView.text = text
    }

    fun setNumberOfRatingsText(numberOfRatings: Int?) {
        if (numberOfRatings == null) {
            numberOfRatingsTextView.visibility = GONE

            return
        }

        setNumberOfRatingsText(NumberFormatter.formatInt(numberOfRatings))
    }

    private fun setNumberOfRatingsText(text: String?) {
        if (text.isNullOrEmpty()) {
            numberOfRatingsTextView.visibility = GONE

            return
        }

        numberOfRatingsTextView.visibility = VISIBLE
        // The formatted count is passed as the format argument of the TEXT_NUMBER_OF_RATINGS
        // string resource.
        numberOfRatingsTextView.text = context.getString(R.string.TEXT_NUMBER_OF_RATINGS, text)
    }
}
