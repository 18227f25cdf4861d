package unnamed

/**
 * Reads YouTube links: the markers that the screens look for, the video id that the player
 * (YoutubeVideosActivity) takes, and the thumbnail of a video.
 */
object VideoUrlHelper {

    private const val YOUTUBE_SHORT = "youtu.be/"
    private const val YOUTUBE_HOST = "youtube.com"
    private const val VIDEO_EQUALS = "v="
    private const val AMPERSAND = "&"
    private const val THUMBNAIL_URL = "https://img.youtube.com/vi/%s/hqdefault.jpg"

    @JvmStatic
    fun getStringYoutube(): String = YOUTUBE_SHORT

    @JvmStatic
    fun getStringVideoEquals(): String = VIDEO_EQUALS

    @JvmStatic
    fun getStringAmpersand(): String = AMPERSAND

    @JvmStatic
    fun isYoutubeUrl(url: String?): Boolean =
        url != null && (url.contains(YOUTUBE_SHORT) || url.contains(YOUTUBE_HOST))

    @JvmStatic
    fun isValidVideoUrl(url: String?): Boolean = isYoutubeUrl(url)

    @JvmStatic
    fun isYoutubeVideo(url: String?): Boolean = isYoutubeUrl(url)

    /** The id after youtu.be/ or after v= (up to the next &); a value with neither is taken as the id. */
    @JvmStatic
    fun getVideoIdFromUrl(url: String?): String {
        val value = url?.trim() ?: return ""
        return when {
            value.contains(YOUTUBE_SHORT) -> value.substring(value.indexOf(YOUTUBE_SHORT) + YOUTUBE_SHORT.length).substringBefore('?')
            value.contains(VIDEO_EQUALS) -> {
                val start = value.indexOf(VIDEO_EQUALS) + VIDEO_EQUALS.length
                val end = value.indexOf(AMPERSAND, start)
                if (end == -1) value.substring(start) else value.substring(start, end)
            }
            else -> value
        }
    }

    @JvmStatic
    fun getVideoUrl(videoTag: String?): String = getVideoIdFromUrl(videoTag)

    @JvmStatic
    fun extractVideoUrl(video: String?): String = getVideoIdFromUrl(video)

    @JvmStatic
    fun getThumbnailUrl(videoTag: String?): String = String.format(THUMBNAIL_URL, getVideoIdFromUrl(videoTag))

    @JvmStatic
    fun extractThumbnailUrl(video: String?): String = getThumbnailUrl(video)

    /** Trims the link and gives it https when it comes without a scheme. */
    @JvmStatic
    fun normalizeUrl(url: String?): String {
        val value = url?.trim() ?: return ""
        return if (value.isEmpty() || value.contains("://")) value else "https://$value"
    }
}
