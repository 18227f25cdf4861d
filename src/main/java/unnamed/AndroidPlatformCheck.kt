package unnamed

object AndroidPlatformCheck {
    val isAndroidPlatform: Boolean

    init {
        // isSuccess is false when android.os.Build cannot be loaded, so the first access does not fail.
        isAndroidPlatform = kotlin.runCatching { Class.forName("android.os.Build") }.isSuccess
    }
}
