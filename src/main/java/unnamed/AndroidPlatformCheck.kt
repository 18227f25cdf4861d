package unnamed

object AndroidPlatformCheck {
    val isAndroidPlatform = false

    init {
        // getOrThrow rethrows, so the first access fails when android.os.Build cannot be loaded.
        kotlin.runCatching { Class.forName("android.os.Build") }.getOrThrow()
    }
}
