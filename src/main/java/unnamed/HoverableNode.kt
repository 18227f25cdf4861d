/*
 * Compose modifier node that keeps one ix3 interaction in k0 and reports it to an f56 source. On
 * the Main pass, pointer events launch emitEnter or emitExit in the node's coroutine scope, and
 * these suspending emits go through interactionSource.a. I1, called from T0, onDetach and J1, ends
 * the interaction through interactionSource.c instead. k0 is the shared state, and null means no
 * interaction is active.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

internal class HoverableNode(
    private var interactionSource: f56
) : Modifier.Node(), k17 {

    private var k0: ix3? = null

    override fun T0() {
        I1()
    }

    override fun onDetach() {
        I1()
    }

    private suspend fun emitEnter() {
        // The null check means repeated enter events emit only one interaction until it is ended.
        if (k0 == null) {
            val interaction = ix3()
            interactionSource.a(interaction)
            k0 = interaction
        }
    }

    private suspend fun emitExit() {
        k0?.let {
            interactionSource.a(jx3(it))
            k0 = null
        }
    }

    // Ends the current hover interaction without suspending
    fun I1() {
        k0?.let {
            interactionSource.c(jx3(it))
            k0 = null
        }
    }

    override fun J(pointerEvent: r07, pass: t07, bounds: Long) {
        if (pass == t07.Main) {
            val type = pointerEvent.f()
            when {
                u07.i(type, u07.a.a()) -> {
                    coroutineScope.launch { emitEnter() }
                }
                u07.i(type, u07.a.b()) -> {
                    coroutineScope.launch { emitExit() }
                }
            }
        }
    }

    // Switches to another interaction source, ending any hover on the old one
    fun J1(newInteractionSource: f56) {
        if (interactionSource != newInteractionSource) {
            I1()
            interactionSource = newInteractionSource
        }
    }
}
