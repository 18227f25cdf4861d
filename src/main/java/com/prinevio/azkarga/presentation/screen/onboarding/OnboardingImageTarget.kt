/*
 * Glide target that shows an animated GIF in an ImageView and sets it to play once rather than
 * loop; a null resource clears the image.
 */
package com.prinevio.azkarga.presentation.screen.onboarding

import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget

internal class OnboardingImageTarget(
    view: ImageView,
) : ImageViewTarget<GifDrawable>(view) {

    @Override
    override fun setResource(resource: GifDrawable?) {
        resource?.setLoopCount(1)
       view.setImageDrawable(resource)
    }

}
