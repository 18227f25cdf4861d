/*
 * Rounds the corners of a bitmap Glide has loaded and shows the copy in the activity's
 * imageViewImage. TemplateType1CActivity.loadImageView builds it with a radius of 16dp converted
 * to pixels, so at density 3.0 the corner radius is 48 bitmap pixels.
 */
package com.prinevio.azkarga.presentation.screen.inspirationalphrases

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class RoundedBitmapTarget(
    val radius: Float,
    private val activity: TemplateType1CActivity
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val roundedBitmap = Bitmap.createBitmap(
            resource.width,
            resource.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(roundedBitmap)
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(resource, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val rectF = RectF(0f, 0f, resource.width.toFloat(), resource.height.toFloat())
        // The shader fills the rounded rectangle with the source pixels at the same size, so the
        // four corners stay transparent, and ARGB_8888 keeps that alpha.
        canvas.drawRoundRect(rectF, radius, radius, paint)
        activity.binding.imageViewImage.setImageBitmap(roundedBitmap)

    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
