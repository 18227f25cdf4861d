/*
 * Extension alias that returns the BCP 47 language tag of this Locale.
 */
package unnamed

import java.util.Locale

fun Locale.getLanguageTag() = toLanguageTag()
