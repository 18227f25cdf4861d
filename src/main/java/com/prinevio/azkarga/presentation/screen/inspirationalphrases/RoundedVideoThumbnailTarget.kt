/*
 * Draws a video thumbnail with rounded corners in the same way as RoundedImageTarget. Once the
 * thumbnail is ready, it passes the video id parsed from videoUrl to the activity, which gives the
 * play button its click handler.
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

class RoundedVideoThumbnailTarget(
    private val cornerRadius: Float,
    private val activity: TemplateType1BActivity,
    private val videoUrl: String
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Paints the loaded thumbnail into a rounded rectangle
        val roundedBitmap = Bitmap.createBitmap(resource.width, resource.height, Bitmap.Config.ARGB_8888)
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
        // The play button's click handler is set only here, so it exists only after the thumbnail
        // has loaded. A URL the parser does not recognise yields an empty id, which is still
        // passed on.
        activity.setVideosJson(activity.parseVideoIdFromUrl(videoUrl))
    }

    override fun onLoadCleared(drawable: Drawable?) {
    }
}
