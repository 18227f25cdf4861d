package com.prinevio.azkarga.presentation.screen.onboarding

import android.widget.ImageView
import unnamed.AnimatedGifDrawable
import unnamed.ImageTarget

/**
 * Shows an animated GIF that plays one time. A null resource clears the image.
 */
internal class OnboardingImageTarget(
    view: ImageView,
) : ImageTarget<AnimatedGifDrawable>(view) {

    @Override
    override fun setResource(resource: AnimatedGifDrawable?) {
        resource?.setLoopCount(1)
       view.setImageDrawable(resource)
    }

}
