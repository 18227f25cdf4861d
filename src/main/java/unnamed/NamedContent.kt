/*
 * Mutable holder pairing an optional key with an optional composable that takes a String.
 */
package unnamed

import androidx.compose.runtime.Composable

class NamedContent {
    var key: rx6? = null
    var content: (@Composable (String) -> Unit)? = null
}
