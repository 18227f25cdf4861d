/*
 * Forwards each focus-properties request to the mutable focusPropertiesScope, so replacing that
 * scope changes what gets applied from then on.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties

class FocusPropertiesModifier(
    var focusPropertiesScope: FocusPropertiesScope
) : Modifier.Node(), FocusPropertiesModifierNode {
    override fun applyFocusProperties(focusProperties: FocusProperties) {
        focusPropertiesScope.applyFocusProperties(focusProperties)
    }
}
