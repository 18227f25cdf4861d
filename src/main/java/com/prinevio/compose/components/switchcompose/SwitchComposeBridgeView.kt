/*
 * Puts a Compose switch inside an Android View so that View-based layouts and code can host it.
 * The checked flag is held in a MutableState that wraps an immutable model. Setters swap in a
 * copied model, and Content reads the current value each time it recomposes. init applies the
 * theme and creates both state holders before any getter or composition can use them.
 */
package com.prinevio.compose.components.switchcompose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.SwitchModel
import unnamed.SwitchStyle
import unnamed.SwitchCompose
import unnamed.ThemeManager
import unnamed.ThemeType

class SwitchComposeBridgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private lateinit var modelState: MutableState<SwitchModel>
    private lateinit var styleState: MutableState<SwitchStyle>

    /**
     * Starts as a no-op so that Content has a callback to pass before a listener is set.
     */
    private var onCheckedChange: (Boolean) -> Unit = {}

    init {
        initModels()
    }

    @Composable
    override fun Content() {
        val internalModel = remember { modelState }
        val internalStyle = remember { styleState }
        SwitchCompose(
            model = internalModel.value,
            style = internalStyle.value,
            onCheckedChange = onCheckedChange
        )
    }

    val model: SwitchModel
        get() {
            return modelState.value
        }

    private fun initModels() {
        ThemeManager.applyTheme(ThemeType.MAIN, context)
        modelState = mutableStateOf(SwitchModel(false))
        styleState = mutableStateOf(SwitchStyle())
    }

    fun isChecked(): Boolean {
        return modelState.value.isChecked
    }

    fun setCheckState(checked: Boolean) {
        // Assigning a new copy changes the state's value, and that is what triggers recomposition.
        // For example, setCheckState(true) on SwitchModel(false) stores a new model whose
        // isChecked is true.
        modelState.value = modelState.value.copy(isChecked = checked)
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        onCheckedChange = listener
    }

}
