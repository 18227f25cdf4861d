package unnamed

import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlin.Unit

/**
 * Plays a list of YouTube videos in the player of YoutubeVideosActivity, from a start minute, one
 * after the other. When the last one ends it asks to close. The index and minute reached are read
 * back when the screen closes.
 */
object VideoPlaybackController {

    private var videos: List<String> = emptyList()
    private var startMinute = 0f
    private var options: IFramePlayerOptions = IFramePlayerOptions.default
    private var lifecycle: Lifecycle? = null
    private var playerView: YouTubePlayerView? = null
    private var onCloseRequest: (() -> Unit)? = null
    private var currentSecond = 0f

    var videoIndex = 0
        private set

    val minuteVideo: Float
        get() = currentSecond / 60f

    fun setVideos(videos: List<String>) {
        this.videos = videos
    }

    fun setStartMinute(minute: Float) {
        startMinute = minute
        currentSecond = minute * 60f
    }

    fun configure(controls: Int, rel: Int, fullscreen: Int) {
        options = IFramePlayerOptions.Builder().controls(controls).rel(rel).fullscreen(fullscreen).build()
    }

    fun attach(lifecycle: Lifecycle, index: Int) {
        this.lifecycle = lifecycle
        videoIndex = index.coerceIn(0, (videos.size - 1).coerceAtLeast(0))
    }

    fun setPlayerView(view: YouTubePlayerView) {
        playerView = view
        lifecycle?.addObserver(view)
        view.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                videos.getOrNull(videoIndex)?.let { youTubePlayer.loadVideo(it, startMinute * 60f) }
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                currentSecond = second
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                if (state != PlayerConstants.PlayerState.ENDED) return
                if (videoIndex + 1 < videos.size) {
                    videoIndex++
                    currentSecond = 0f
                    youTubePlayer.loadVideo(videos[videoIndex], 0f)
                } else {
                    onCloseRequest?.invoke()
                }
            }
        }, options)
    }

    fun setOnCloseRequest(callback: () -> Unit) {
        onCloseRequest = callback
    }

    fun release() {
        playerView?.let { view ->
            lifecycle?.removeObserver(view)
            view.release()
        }
        playerView = null
        lifecycle = null
        onCloseRequest = null
    }
}
