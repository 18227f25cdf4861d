/*
 * Passes its arguments straight to buildParagraph; span styles and placeholders default to empty
 * lists when omitted.
 */
package unnamed

internal fun createParagraph(
    text: String,
    style: ResolvedTextStyle,
    spanStyles: List<AnnotatedText.Range<TextStyle>> = listOf(),
    placeholders: List<AnnotatedText.Range<Placeholder>> = listOf(),
    density: Density2,
    fontFamilyResolver: FontFamilyResolving.Binding
): Paragraph {
    return buildParagraph(text, style, spanStyles, placeholders, density, fontFamilyResolver)
}
