/*
 * Shows one category's videos in a vertical RecyclerView and hands each tapped video to the
 * hosting activity. The video list may arrive before or after the view exists: setVideos stores it
 * and pushes it to the adapter if one is already built, and onCreateView replays the stored list
 * once it builds the adapter.
 */
package com.prinevio.azkarga.presentation.screen.help.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinevio.azkarga.data.model.help.model.VideoHelpR
import com.prinevio.dependencies.clases.BaseFragment
import com.prinevio.azkarga.presentation.screen.help.activity.MobilityThirtySecondsActivity
import unnamed.RecyclerListBinding
import unnamed.VideoListAdapter

class MobilityVideosFragment : BaseFragment(), VideoListAdapter.Listener {

    private lateinit var binding: RecyclerListBinding
    /**
     * Stays null until onCreateView runs; the activity reads it to select or clear a video after
     * the player returns.
     */
    var adapter: VideoListAdapter? = null
    private var videos: List<VideoHelpR> = emptyList()

    /**
     * Sets the list of videos for this fragment and updates the adapter if initialized.
     *
     * @param videos List of [VideoHelpR] to set for the adapter.
     */
    fun setVideos(videos: List<VideoHelpR>) {
        this.videos = videos
        adapter?.updateVideos(videos)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        adapter = VideoListAdapter(this)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Covers setVideos having been called before the view was created.
        if (videos.isNotEmpty()) {
            adapter?.updateVideos(videos)
        }

        return binding.root
    }

    override fun openVideoPlayer(videoUrls: List<String>, position: Int) {
        // Under any other host activity the cast yields null and the tap is ignored.
        val activity = requireActivity() as? MobilityThirtySecondsActivity
        activity?.openVideoPlayer(videoUrls, position)
    }
}
