package com.prinevio.azkarga.presentation.screen.help.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.help.model.VideoHelpR
import com.prinevio.azkarga.presentation.customviews.YoutubeVideosActivity
import com.prinevio.azkarga.presentation.screen.help.fragment.MobilityVideosFragment
import unnamed.ActivityMobilityThirtySecondsBinding
import unnamed.AppBaseActivity
import unnamed.CategoryPagerAdapter
import unnamed.VideoListAdapter

class MobilityThirtySecondsActivity : AppBaseActivity(), VideoListAdapter.Listener {

    private lateinit var binding: ActivityMobilityThirtySecondsBinding
    private lateinit var viewPagerAdapter: CategoryPagerAdapter

    private var currentVideoIndex = 0
    private var currentMinute = 0F

    private val videosByCategory = mutableMapOf<String, List<VideoHelpR>>()

    companion object

    /**
     * Initialized all views and listeners.
     */
    fun setupViews() = with(binding) {
        headerLayout.setOnClickListener { onBackPressed() }
        titleText.paintFlags = titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        subtitleText.text = intent.getStringExtra("intent_mobility_title")
        loadVideos()
    }

    /**
     * Loads videos from intent and configures the ViewPager and TabLayout.
     */
    fun loadVideos() {
        val category = intent.getStringExtra("intent_mobility_category")

        val json = intent.getStringExtra("intent_mobility_videos")
        // Without this extra no adapter is attached and viewPagerAdapter stays uninitialized, so
        // anything reading it later would throw.
        json?.let {
            val type = object : TypeToken<Map<String, List<VideoHelpR>>>() {}.type
            val fullMap = Gson().fromJson<Map<String, List<VideoHelpR>>>(it, type)

            // Existing categories are never overwritten, so on a repeated load the first list
            // stored for a category wins.
            fullMap.forEach { (videoCategory, videoList) ->
                if (videoCategory !in videosByCategory) {
                    videosByCategory[videoCategory] = videoList
                }
            }

            viewPagerAdapter = CategoryPagerAdapter(this, videosByCategory)
            binding.viewPager.adapter = viewPagerAdapter

            // Each tab's tag is set to its page title so selectTabByTag can match the category
            // extra against it.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.tag = viewPagerAdapter.getPageTitle(position)
                tab.text = viewPagerAdapter.getPageTitle(position)
            }.attach()

            // This runs after attach() so the tabs already exist; an unknown category leaves the
            // default tab selected.
            category?.let {
                binding.tabLayout.selectTabByTag(it)
            }
        }
    }

    /**
     * Selects a tab in the [TabLayout] by its tag name.
     *
     * @param tag The string identifier representing the tab to be selected.
     */
    fun TabLayout.selectTabByTag(tag: String) {
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            // The first tab with a matching tag wins, and no match leaves the selection unchanged.
            if (tab?.tag == tag) {
                selectTab(tab)
                break
            }
        }
    }

    /**
     * Initializes the tabbed category layout (TabLayout and ViewPager).
     */
    private fun setupPager() = with(binding) {
        // First argument is a resource id handed to the base layout setup
        setupTabbedCategoryLayout(
            R.color.status_bar_default,
            viewPager,
            root
        )
    }

    /**
     * Handles the result from the video player and updates the current playback state.
     *
     * @param requestCode The integer request code originally supplied to startActivityForResult().
     * @param resultCode The integer result code returned by the child activity via setResult().
     * @param data An Intent containing the result data from the child activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 8888 is the request code openVideoPlayer uses, so only results from the video player are
        // handled here.
        if (requestCode == 8888 && resultCode == Activity.RESULT_OK) {

            // ViewPager2 tags its page fragments as "f" followed by the item id
            val scrollableFragment = supportFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}")
            // If no page fragment is found under that tag, or it is another type, the result is
            // dropped.
            val fragment = scrollableFragment as? MobilityVideosFragment
            val adapter = fragment?.adapter

            adapter?.let {
                // Missing data falls back to index 0 and minute 0, which clears the selection
                // below.
                currentVideoIndex = data?.getIntExtra("videoIndex", 0) ?: 0
                currentMinute = data?.getFloatExtra("minuteVideo", 0F) ?: 0F

                // The video stays highlighted only when the player reports a real index and a
                // nonzero minute, for example index 2 at 1.5.
                if (currentVideoIndex != -1 && currentMinute != 0F) {
                    it.selectVideo(currentVideoIndex)
                } else {
                    it.clearSelection()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMobilityThirtySecondsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AzkargaApplication.getInstance().getAppComponent().inject(this)
        setupViews()
    }

    /**
     * Sets up the tabbed pager layout each time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        setupPager()
    }

    override fun openVideoPlayer(videoUrls: List<String>, position: Int) {
        val intent = Intent(this, YoutubeVideosActivity::class.java)
            .putExtra("jsonVideos", ArrayList(videoUrls))
        // Opening a different video restarts it at minute 0; reopening the same one resumes from
        // the stored minute.
        if (position != currentVideoIndex) {
            currentMinute = 0F
        }
        currentVideoIndex = position
        intent.putExtra(
            "minuteVideo",
            currentMinute
        ).putExtra("videoIndex", currentVideoIndex)
        startActivityForResult(intent, 8888)
    }
}
