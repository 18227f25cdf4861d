package unnamed

import android.graphics.RenderNode

object RenderEffectResetter {

    // Always clears the node's render effect; the given effect is not applied.
    fun clearRenderEffect(node: RenderNode, effect: RenderEffectTarget) {
        // Passing null to RenderNode removes any effect set earlier.
        node.setRenderEffect(null)
    }
}
