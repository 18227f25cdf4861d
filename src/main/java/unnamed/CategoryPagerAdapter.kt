package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.prinevio.azkarga.data.model.help.model.VideoHelpR
import com.prinevio.azkarga.presentation.screen.help.fragment.MobilityVideosFragment

/**
 * One page of mobility videos per category, in the map's order; the category is the page title.
 */
class CategoryPagerAdapter(
    activity: FragmentActivity,
    private val videosByCategory: Map<String, List<VideoHelpR>>
) : FragmentStateAdapter(activity) {

    private val categories = videosByCategory.keys.toList()

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment =
        MobilityVideosFragment().apply { setVideos(videosByCategory[categories[position]].orEmpty()) }

    fun getPageTitle(position: Int): String = categories[position]
}
