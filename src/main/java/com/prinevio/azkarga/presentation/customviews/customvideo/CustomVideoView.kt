/*
 * Wraps an inflated layout holding a background image, a play button and a click overlay. Callers
 * can set the image from a drawable resource or load it from a string with Glide, cropped to fill.
 */
package com.prinevio.azkarga.presentation.customviews.customvideo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import unnamed.CustomVideoBinding

class CustomVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent, then attached as this view's child in init.
     */
    private val binding: CustomVideoBinding = CustomVideoBinding.inflate(LayoutInflater.from(context))

    private val backgroundImageView = binding.backgroundImage
    private val playButton = binding.playButton

    init {
        addView(binding.root)
    }

    fun setBackgroundImage(@DrawableRes backgroundImage: Int) {
        backgroundImageView.setImageResource(backgroundImage)
    }

    fun setBackgroundImage(backgroundImage: String) {
        val context = binding.backgroundImage.context

        Glide.with(context)
            .load(backgroundImage)
            .centerCrop()
            .into(binding.backgroundImage)
    }

    /**
     * The listener is set only on the overlay; play-button clicks call performClick on the
     * overlay, so both views reach the same listener.
     */
    fun setOnClick(onClickListener: OnClickListener) {
        playButton.setOnClickListener { performDelegatedClick(it) }

        binding.clickOverlay.setOnClickListener(onClickListener)
    }

    private fun performDelegatedClick(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.clickOverlay.performClick()
    }

}
