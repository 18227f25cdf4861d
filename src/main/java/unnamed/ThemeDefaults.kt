/*
 * Computes these shared defaults once, on first access: two from FontFamilyResolving and three
 * styles from ColorScheme.
 */
package unnamed

object ThemeDefaults {
    val HintColorValue = FontFamilyResolving.defaultValue()
    val ItemIconColorValue = FontFamilyResolving.defaultValue()

    val HintColorStyle = ColorScheme.hint()
    val ItemIconColorStyle = ColorScheme.itemIcon()
    val ItemColorStyle = ColorScheme.item()
}
