package com.prinevio.azkarga.presentation.screen.community

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.data.model.community.Badge
import com.prinevio.azkarga.data.model.community.HeroBanner
import unnamed.ActivityCommunityBadgesBinding
import unnamed.BadgeAdapter
import unnamed.CommunityNewsViewModel

/**
 * The user's community badges. The community screen hands over the hero banner, the badge list
 * and the badge that was tapped (null for none) in "bundle_badges_data"; the tapped badge opens its
 * info sheet. Opened without that extra, the screen shows only its title. Its history button asks
 * for the badges earned by year and opens the badge history with them, under the same extra.
 */
class CommunityBadgesActivity : AppCompatActivity() {
    lateinit var binding: ActivityCommunityBadgesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityBadgesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }

        @Suppress("UNCHECKED_CAST")
        val data = intent.getSerializableExtra("bundle_badges_data") as? Triple<HeroBanner?, List<Badge>?, Badge?>
        showHeroBanner(data?.first)
        showBadges(data?.second.orEmpty())
        // A recreated screen gets its open sheet back from the fragment manager.
        data?.third?.takeIf { savedInstanceState == null }?.let { badge ->
            CommunityBottomSheetBadgeInfoFragment.newInstance(badge).show(supportFragmentManager, "badgeBottomSheet")
        }
        val viewModel = ViewModelProvider(this, AzkargaApplication.getInstance().getAppComponent().viewModelFactory())[CommunityNewsViewModel::class.java]
        viewModel.earnedBadges.observe(this) { earned ->
            earned?.let { startActivity(Intent(this, CommunityBadgesHistoryActivity::class.java).putExtra("bundle_badges_data", it)) }
        }
        binding.historyButton.setOnClickListener { viewModel.requestEarnedBadges() }
    }

    private fun showHeroBanner(heroBanner: HeroBanner?) {
        heroBanner?.title?.let { binding.heroTitle.text = it }
        binding.heroDescription.text = heroBanner?.description.orEmpty()
        if (heroBanner?.image.isNullOrEmpty()) {
            binding.heroImage.visibility = View.GONE
        } else {
            Glide.with(this).load(heroBanner?.image).into(binding.heroImage)
        }
    }

    private fun showBadges(badges: List<Badge>) {
        binding.badgesList.layoutManager = LinearLayoutManager(this)
        binding.badgesList.adapter = BadgeAdapter(this, badges)
    }
}
