/*
 * Turns a loaded badge bitmap into a shareable card. Glide hands the bitmap to onResourceReady,
 * which inflates the share-card layout off screen and fills in the image, a title built from the
 * earned level and the badge title, and the share description. It then draws the card into a new
 * bitmap, writes it as a PNG into the app's internal files directory, and passes the path to the
 * fragment's shareImage. Nothing is kept between loads, so onLoadCleared has nothing to release.
 */
package com.prinevio.azkarga.presentation.screen.community

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prinevio.azkarga.R
import java.io.File
import java.io.FileOutputStream

class BadgeImageTarget(val fragment: CommunityBottomSheetBadgeInfoFragment) : CustomTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    // Renders the share card with the loaded badge image, saves it as a PNG and opens the share sheet
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val frameLayout = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.badge_share_card, null) as FrameLayout
        frameLayout.findViewById<ImageView>(R.id.badge_share_image).setImageBitmap(resource)
        val titleView = frameLayout.findViewById<TextView>(R.id.badge_share_title)
        val descriptionView = frameLayout.findViewById<TextView>(R.id.badge_share_description)
        val levels = fragment.badge.levels
        // Ends up as the title of the last earned level in array order. With levels 1 and 2 earned
        // it is level 2's title; with none earned it stays empty, so the share title then starts
        // with a space.
        var levelTitle = ""
        if (levels != null) {
            for (level in levels) {
                if (level != null && level.earned == true) {
                    levelTitle = level.title ?: ""
                }
            }
        }
        val shareTitle = levelTitle + " " + fragment.badge.badgeTitle
        titleView.setText(shareTitle)
        descriptionView.setText(fragment.badge.shareDescription)
        val displayMetrics = fragment.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // The inflated view is never attached, so it has no size until it is measured at exactly
        // the screen width and height and laid out; draw would render nothing before that.
        frameLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        frameLayout.layout(0, 0, frameLayout.measuredWidth, frameLayout.measuredHeight)
        val bitmap = Bitmap.createBitmap(frameLayout.measuredWidth, frameLayout.measuredHeight, Bitmap.Config.ARGB_8888)
        frameLayout.draw(Canvas(bitmap))
        // The file name comes from the share title, so sharing the same badge at the same level
        // writes over the same file.
        val file = File(fragment.requireContext().filesDir, "$shareTitle.png")
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val absolutePath = file.absolutePath
        val context = fragment.requireContext()
        fragment.shareImage(context, absolutePath)
    }
}
