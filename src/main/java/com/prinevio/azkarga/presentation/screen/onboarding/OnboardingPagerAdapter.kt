/*
 * Builds ViewPager pages for onboarding, one per OnboardingItem in list order. The item's type
 * picks one of three layouts: a GIF layout for STEP1, an image layout with rounded corners for
 * STEP3 and STEP5, and an icons layout for STEP2 and STEP4. instantiateItem inflates the binding,
 * fills its texts, starts any Glide load and attaches the root view to the container. It returns
 * that same view as the page key, which isViewFromObject compares and destroyItem removes.
 */
package com.prinevio.azkarga.presentation.screen.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.prinevio.azkarga.R
import com.bumptech.glide.request.RequestOptions
import unnamed.OnboardingGifStepBinding
import unnamed.OnboardingIconsStepBinding
import unnamed.OnboardingImageStepBinding
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class OnboardingPagerAdapter(
    private val context: Context,
    private val wrappers: List<OnboardingItem>
) : PagerAdapter() {

    @Override
    public override fun getCount() = wrappers.size

    @Override
    public override fun destroyItem(
        iteamContainer: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        // The key here is the root view that instantiateItem returned, so the cast holds and
        // removal detaches exactly that page.
        iteamContainer.removeView(`object` as View)
    }

    @Override
    override fun isViewFromObject(
        view: View,
        `object`: Any
    ): Boolean = view == `object`

    // POSITION_NONE
    @Override
    override fun getItemPosition(`object`: Any): Int = -2

    @Override
    override fun instantiateItem(
        iteamContainer: ViewGroup,
        position: Int
    ): Any {
        // position comes from the ViewPager and lies in 0 until getCount(), so the lookup stays in
        // range.
        val currentWrapper = wrappers[position]
        val resources = context.resources
        // Pixels per dp; at density 3.0 the 16 dp corner radius below becomes 48 px.
        val scale = resources.displayMetrics.density
        val viewLayout = when(currentWrapper.onBoardingType) {
            OnboardingType.STEP1-> {
                // Inflated without a parent; addView attaches the root at the end. This layout
                // gets only the description, no title.
                val binding = OnboardingGifStepBinding.inflate(LayoutInflater.from(context))
                binding.descriptionText.text = currentWrapper.description
                // The target sets the GIF's loop count to 1, so the animation plays once and
                // stops.
                OnboardingImageTarget (binding.animatedImage).also {
                    Glide
                        .with(context)
                        .asGif()
                        .load(R.drawable.onboarding_step1_animation)
                        .apply(RequestOptions())
                        .into(it)
                }
                binding.root
            }

            OnboardingType.STEP3-> {
                val binding = OnboardingImageStepBinding.inflate(LayoutInflater.from(context))
                binding.titleText.text = currentWrapper.title
                binding.descriptionText.text = currentWrapper.description
                val radius = RoundedCorners((16 * scale).toInt())

                Glide
                    .with(context)
                    .load(R.drawable.onboarding_step3_image)
                    .apply(RequestOptions.bitmapTransform(radius))
                    .into(binding.contentLayout.getViewById(R.id.stepImage) as ImageView)

                binding.root
            }

            // Same image layout as STEP3, with its own drawable.
            OnboardingType.STEP5-> {
                val binding = OnboardingImageStepBinding.inflate(LayoutInflater.from(context))
                binding.titleText.text = currentWrapper.title
                binding.descriptionText.text = currentWrapper.description

                val radius = RoundedCorners((16 * scale).toInt())

                Glide
                    .with(context)
                    .load(R.drawable.onboarding_step5_image)
                    .apply(RequestOptions.bitmapTransform(radius))
                    .into(binding.contentLayout.getViewById(R.id.stepImage) as ImageView)

                binding.root
            }
           else -> {
            val binding = OnboardingIconsStepBinding.inflate(LayoutInflater.from(context))
            // Both icons start hidden and each step shows only its own icon, so at most one is
            // visible.
            binding.firstIcon.visibility = View.GONE
            binding.secondIcon.visibility = View.GONE
            when(currentWrapper.onBoardingType){
                OnboardingType.STEP2-> {
                    binding.titleText.text = currentWrapper.title
                    binding.descriptionText.text = currentWrapper.description
                    binding.firstIcon.visibility = View.VISIBLE
                }

                OnboardingType.STEP4-> {
                    binding.titleText.text = currentWrapper.title
                    binding.descriptionText.text = currentWrapper.description
                    binding.secondIcon.visibility = View.VISIBLE
                }

                else -> {}
            }
            binding.root
        }
        }
        // A PagerAdapter must attach the page to the container itself before returning the key.
        iteamContainer.addView(viewLayout)
        return viewLayout
    }
}
