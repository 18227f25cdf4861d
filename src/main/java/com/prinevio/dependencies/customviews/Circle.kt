/*
 * Draws a circular progress indicator: a faint full-circle track with a white arc on top whose
 * length comes from the public angle field, in degrees. The drawing square is worked out from the
 * canvas on the first onDraw and reused on every later draw, so later size changes do not move it.
 * Past 360 degrees the arc is drawn differently and shrinks back toward the top as angle keeps
 * growing.
 */
package com.prinevio.dependencies.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import unnamed.AppUtils

class Circle(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var diameter: Int
    private var bounds: RectF? = null
    var angle = 0f
    private val strokeWidth = AppUtils.dpToPx(context, 3)
    private val progressPaint = Paint()
    private val trackPaint = Paint()

    /**
     * Centers a square of side diameter plus stroke width on the canvas, so the stroke's outer
     * half stays inside it. If the canvas is narrower than diameter, diameter is permanently cut
     * to two thirds of the width. For example, with width 150, diameter 216 and stroke 9, diameter
     * becomes 100 and leftX is (150 - 109) / 2 = 20, using integer division.
     */
    fun computeBounds(canvas: Canvas): RectF {
        val w = canvas.width
        val h = canvas.height
        if (w < diameter) {
            diameter = canvas.width * 2 / 3
        }
        val leftX = (w - (diameter + strokeWidth)) / 2
        val topY = (h - (diameter + strokeWidth)) / 2
        val rightX = (diameter + strokeWidth) + leftX
        val bottomY = (diameter + strokeWidth) + topY
        return RectF(leftX.toFloat(), topY.toFloat(), rightX.toFloat(), bottomY.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bounds == null) {
            bounds = computeBounds(canvas)
        }
        bounds?.let {
            canvas.drawArc(it, -90f, 360f, false, trackPaint)
        }

        // Past one full turn the arc is drawn connected to the center
        if (angle > 360) {
            // This simplifies to 720 - angle, so the arc always ends at the top. For angle 540 it
            // starts at 90 and sweeps 180.
            val sweepAngle = (360 - (angle - 360 - 90) - 90)
            bounds?.let {
                canvas.drawArc(it, angle - 360 - 90, sweepAngle, true, progressPaint)
            }
        } else {
            bounds?.let {
                canvas.drawArc(it, -90f, angle, false, progressPaint)
            }
        }
    }

    companion object {}

    init {
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth.toFloat()
        progressPaint.color = Color.WHITE
        trackPaint.isAntiAlias = true
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeWidth = strokeWidth.toFloat()
        trackPaint.color = Color.argb(50, 255, 255, 255)
        diameter =  AppUtils.dpToPx(context, 72)
    }
}
