/*
 * Holds five font values, loaded from FontDefinitions when this object is first accessed.
 */
package unnamed

object FontFamilies {
    val regularFont = FontDefinitions.regularFont()
    val mediumFont = FontDefinitions.mediumFont()
    val boldFont = FontDefinitions.boldFont()
    val lightFont = FontDefinitions.lightFont()
    val thinFont = FontDefinitions.thinFont()
}
