/*
 * Passes this node to focusRequester.e().b after attaching, and to focusRequester.e().t before
 * super.onDetach runs.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

internal class FocusRequesterModifierNode(
    var focusRequester: FocusRequester
) : Modifier.Node(), FocusRequesterProvider {
    override fun onAttach() {
        super.onAttach()
        focusRequester.e().b(this)
    }

    override fun onDetach() {
        focusRequester.e().t(this)
        super.onDetach()
    }
}
