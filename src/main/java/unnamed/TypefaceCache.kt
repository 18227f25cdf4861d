/*
 * Keeps the last inputs used to resolve a typeface key, and asks TypefaceResolver2 again only when
 * one of them changes. The key is computed once at construction and read through key. update
 * compares all five inputs and, if any differ, stores them all and recomputes.
 */
package unnamed

internal class TypefaceCache(
    private var layoutDirection: LayoutDirection?,
    private var density: Density2?,
    private var fontFamilyResolver: FontFamilyResolving.Binding?,
    private var resolvedStyle: ResolvedTextStyle,
    private var typeface: Any?
) {
    /**
     * Initialized after the constructor properties, so computeKey sees the values passed in.
     */
    private var cachedKey: Long = computeKey()

    val key: Long
        get() = cachedKey

    private fun computeKey(): Long {
        return TypefaceResolver2.resolve(
            resolvedStyle,
            density,
            fontFamilyResolver
        )
    }

    fun update(
        newLayoutDirection: LayoutDirection?,
        newDensity: Density2?,
        newFontFamilyResolver: FontFamilyResolving.Binding?,
        newResolvedStyle: ResolvedTextStyle,
        newTypeface: Any?
    ) {
        // layoutDirection is compared by identity and the rest by equals. A change in
        // layoutDirection or typeface also triggers recomputation, even though neither is passed
        // to the resolver.
        if (
            newLayoutDirection !== layoutDirection ||
            newDensity != density ||
            newFontFamilyResolver != fontFamilyResolver ||
            newResolvedStyle != resolvedStyle ||
            newTypeface != typeface
        ) {
            layoutDirection = newLayoutDirection
            density = newDensity
            fontFamilyResolver = newFontFamilyResolver
            resolvedStyle = newResolvedStyle
            typeface = newTypeface
            cachedKey = computeKey()
        }
    }
}
