/*
 * Modifier node that writes its tag into the receiver each time applySemantics runs; tag can be
 * reassigned.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class TagSemanticsModifier(var tag: String) : Modifier.Node(), SemanticsProvider {

    override fun applySemantics(semantics: SemanticsReceiver) {
        SemanticsTags.setTag(semantics, tag)
    }
}
