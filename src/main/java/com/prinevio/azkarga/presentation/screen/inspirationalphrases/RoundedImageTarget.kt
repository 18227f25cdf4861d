/*
 * Turns a bitmap loaded by Glide into a rounded-corner copy and shows that copy in the activity's
 * image view.
 */
package com.prinevio.azkarga.presentation.screen.inspirationalphrases

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget

class RoundedImageTarget(
    private val cornerRadius: Float,
    private val activity: TemplateType1BActivity
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Paints the loaded bitmap into a rounded rectangle
        val roundedBitmap = Bitmap.createBitmap(resource.width, resource.height, Bitmap.Config.ARGB_8888)
        // The fresh ARGB_8888 bitmap starts transparent, so pixels outside the rounded rectangle
        // stay clear; because the rectangle matches the source size, the shader samples the source
        // 1:1.
        Canvas(roundedBitmap).apply {
            drawRoundRect(
                RectF(0f, 0f, resource.width.toFloat(), resource.height.toFloat()),
                cornerRadius,
                cornerRadius,
                Paint().apply {
                    isAntiAlias = true
                    shader = BitmapShader(resource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                }
            )
        }
        activity.binding.imageViewImage.setImageBitmap(roundedBitmap)
    }

    /**
     * The view holds the new bitmap, not Glide's resource, so nothing is released here.
     */
    override fun onLoadCleared(drawable: Drawable?) {
    }
}
