/*
 * Supplies one shared default ShadowSpec; getDefaultShadow returns the same instance each call.
 */
package unnamed

object ShadowSpecHolder {
    private val DEFAULT_SHADOW = ShadowSpec(
        ambientShadowAlpha = 0.16f,
        ambientShadowSoftness = 0.10f,
        spotShadowAlpha = 0.08f,
        spotShadowSoftness = 0.10f
    )

    fun getDefaultShadow(): ShadowSpec = DEFAULT_SHADOW
}
