/*
 * Embeds the MiniHorizontalCompose composable in a classic Android view. The model and state live
 * in Compose MutableState holders that the composable reads, so assigning model from view code
 * triggers recomposition. Clicks are forwarded to a listener that can be replaced at any time.
 */
package com.prinevio.compose.components.minihorizontalcompose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.MiniHorizontalCompose
import unnamed.MiniHorizontalModel
import unnamed.MiniHorizontalState
import unnamed.ThemeManager
import unnamed.ThemeType

class MiniHorizontalComposeBridgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var modelState: MutableState<MiniHorizontalModel> = mutableStateOf(MiniHorizontalModel())
    /**
     * Starts as Idle, and nothing in this class changes it.
     */
    private var stateHolder: MutableState<MiniHorizontalState> = mutableStateOf(MiniHorizontalState.Idle)
    private var listener: () -> Unit = {}

    init {
        ThemeManager.applyTheme(ThemeType.MAIN, context)
    }

    var model: MiniHorizontalModel
        get() = modelState.value
        set(newModel) {
            modelState.value = newModel
        }

    @Composable
    override fun Content() {
        // The trailing lambda calls listener() when it runs instead of capturing the current
        // function, so a listener set after the first composition is still the one used.
        MiniHorizontalCompose(
            model = modelState,
            state = stateHolder
        ) { listener() }
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
