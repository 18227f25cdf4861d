/*
 * Describes a text source with placeholders, a range, density and an emptiness check.
 */
package unnamed

interface TextContent : TextSource {
    val layout: FqName

    val placeholders: List<Placeholder2>

    fun isEmpty(): Boolean

    val range: TextRange

    val density: Density
}
