package com.prinevio.azkarga.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view of the photo slider: fits its picture by a fit mode, zooms with a pinch, pans while
 * zoomed and reports a single tap.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class FitMode { FIT_HORIZONTAL, FIT_VERTICAL, FILL_WIDTH }

    private var currentFitMode = FitMode.FILL_WIDTH
    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private var zoom = 1f
    private var onSingleTap: (() -> Unit)? = null

    private val scaleDetector = ScaleGestureDetector(context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val target = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
                val factor = target / zoom
                zoom = target
                zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                applyMatrix()
                return true
            }
        })

    private val gestureDetector = GestureDetector(context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onSingleTap?.invoke()
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (zoom <= MIN_ZOOM) return false
                zoomMatrix.postTranslate(-distanceX, -distanceY)
                applyMatrix()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                applyFitOrZoom()
                return true
            }
        })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setCurrentFitMode(mode: FitMode) {
        currentFitMode = mode
    }

    fun setOnSingleTap(listener: () -> Unit) {
        onSingleTap = listener
    }

    /** Scales the picture to the view by the current fit mode, centred, with no zoom. */
    fun fitToMode() {
        val image = drawable ?: return
        val dw = image.intrinsicWidth.toFloat()
        val dh = image.intrinsicHeight.toFloat()
        val vw = width.toFloat()
        val vh = height.toFloat()
        if (dw <= 0f || dh <= 0f || vw <= 0f || vh <= 0f) return
        val scale = when (currentFitMode) {
            FitMode.FIT_HORIZONTAL -> vw / dw
            FitMode.FIT_VERTICAL -> vh / dh
            FitMode.FILL_WIDTH -> maxOf(vw / dw, vh / dh)
        }
        baseMatrix.reset()
        baseMatrix.postScale(scale, scale)
        baseMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f)
        zoom = MIN_ZOOM
        zoomMatrix.reset()
        applyMatrix()
    }

    /** Leaves the zoom and fits the picture again by its fit mode. */
    fun applyFitOrZoom() {
        fitToMode()
    }

    private fun applyMatrix() {
        val matrix = Matrix(baseMatrix)
        matrix.postConcat(zoomMatrix)
        imageMatrix = matrix
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitToMode()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    companion object {
        private const val MIN_ZOOM = 1f
        private const val MAX_ZOOM = 4f
    }
}
