/*
 * Runs the IME action callbacks for a text field and keeps a built-in fallback. runImeAction picks
 * the callback from keyboardActions that matches the action and invokes it with this handler as
 * scope. When that callback is null, it falls back to defaultKeyboardAction, which moves focus for
 * Next and Previous and hides the keyboard for Done. keyboardActions and focusManager are lateinit
 * and must be assigned before runImeAction is called.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction

/**
 * keyboardController may be null, in which case Done does nothing at all.
 */
internal class KeyboardActionHandler(
    private val keyboardController: SoftwareKeyboardController?
) : KeyboardActionScope {
    /**
     * Because the handler is passed as scope, a user callback can also call this to get the
     * default behaviour on top of its own.
     */
    override fun defaultKeyboardAction(imeAction: ImeAction) {
        when {
            imeAction == ImeAction.Next -> {
                // This reads focusManager, so an unset focusManager throws here for Next and
                // Previous.
                focusManager.moveFocus(FocusDirection.Next)
            }

            imeAction == ImeAction.Previous -> {
                focusManager.moveFocus(FocusDirection.Previous)
            }

            imeAction == ImeAction.Done -> {
                keyboardController?.hide()
            }

            imeAction == ImeAction.Go -> {
                // Do nothing.
            }

            imeAction == ImeAction.Search -> {
                // Do nothing.
            }

            imeAction == ImeAction.Send -> {
                // Do nothing.
            }

            imeAction == ImeAction.Default -> {
                // Do nothing.
            }

            imeAction == ImeAction.None -> {
                // Do nothing.
            }
        }
    }

    /**
     * The when yields the matching callback or null; Default and None yield null and so reach
     * defaultKeyboardAction, which ignores them. Since invoke returns Unit, the elvis fires only
     * for a missing callback, e.g. Next with onNext null moves focus to the next field.
     */
    fun runImeAction(imeAction: ImeAction) {
        when {
            imeAction == ImeAction.Done ->
                keyboardActions.onDone

            imeAction == ImeAction.Go ->
                keyboardActions.onGo

            imeAction == ImeAction.Next ->
                keyboardActions.onNext

            imeAction == ImeAction.Previous ->
                keyboardActions.onPrevious

            imeAction == ImeAction.Search ->
                keyboardActions.onSearch

            imeAction == ImeAction.Send ->
                keyboardActions.onSend

            imeAction == ImeAction.Default -> {
                /*do nothing*/
                null
            }

            imeAction == ImeAction.None -> {
                /*do nothing*/
                null
            }

            else -> throw IllegalStateException("invalid ImeAction")
        }?.invoke(this) ?: defaultKeyboardAction(imeAction)
        // If the keyboard action is null, call defaultKeyboardAction with the current IME action
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException on the first
     * runImeAction call.
     */
    internal lateinit var keyboardActions: KeyboardActions

    internal lateinit var focusManager: FocusManager
}
