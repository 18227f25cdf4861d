/*
 * Declares a factory that reports whether it is supported and builds a Magnifier for a view. Each
 * read of Default checks SdkVersion.isAtLeast() and throws UnsupportedOperationException when it
 * is false; otherwise it returns the shared MagnifierFactoryImpl instance.
 */
package unnamed

import android.view.View

interface MagnifierFactory {
    fun isSupported(): Boolean

    fun createMagnifier(
        view: View,
        useTextDefault: Boolean,
        size: DpSize,
        cornerRadius: Dp,
        elevation: Dp,
        clippingEnabled: Boolean,
        density: Density,
        initialZoom: Float
    ): Magnifier

    companion object {
        val Default: MagnifierFactory
            get() {
                if (!SdkVersion.isAtLeast()) {
                    throw UnsupportedOperationException(
                        "Magnifier is only supported on API level 28 and higher."
                    )
                }
                return MagnifierFactoryImpl.INSTANCE
            }
    }
}
