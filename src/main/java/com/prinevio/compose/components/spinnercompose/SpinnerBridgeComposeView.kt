/*
 * Wraps the Spinner composable in a classic Android view whose visibility is driven by show and
 * hide through a MutableState. The dismiss flags start false and can only be changed by private
 * setters. The theme is applied inside Content, so it runs on each composition rather than once at
 * construction.
 */
package com.prinevio.compose.components.spinnercompose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.Spinner
import unnamed.ThemeManager
import unnamed.ThemeType

class SpinnerBridgeComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts false, so the spinner begins hidden until show is called.
     */
    private var visible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Both flags stay false unless they are changed from within this class.
     */
    private val dismissOnBackPress: MutableState<Boolean> = mutableStateOf(false)
    private val dismissOnClickOutside: MutableState<Boolean> = mutableStateOf(false)

    fun hide() {
        this.visible.value = false
    }

    fun show() {
        this.visible.value = true
    }

    private fun setDismissOnBackPress(value: Boolean) {
        this.dismissOnBackPress.value = value
    }

    private fun setDismissOnClickOutside(value: Boolean) {
        this.dismissOnClickOutside.value = value
    }

    @Composable
    override fun Content() {
        ThemeManager.applyTheme(ThemeType.MAIN, context)
        Spinner(
            visible = this.visible,
            dismissOnBackPress = this.dismissOnBackPress.value,
            dismissOnClickOutside = this.dismissOnClickOutside.value
        )
    }
}
