/*
 * Makes the same rounded-corner copy as RoundedBitmapTarget, but for a video thumbnail. After the
 * rounded image is shown, it parses the YouTube id from videoUrl and hands it to setupVideoList,
 * which gives videoButton its click listener. Until a load succeeds, the button gets no listener
 * from here.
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

class RoundedPhraseImageTarget(
    val radius: Float,
    private val activity: TemplateType1CActivity,
    private val videoUrl: String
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
        canvas.drawRoundRect(rectF, radius, radius, paint)
        activity.binding.imageViewImage.setImageBitmap(roundedBitmap)
        // This runs only after the image is set. A URL with neither marker yields the id "", and
        // the list still holds that one entry.
        activity.setupVideoList(activity.parseVideoId(videoUrl))

    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
