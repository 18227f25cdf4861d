package com.prinevio.dependencies.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import unnamed.DebugLogger

/**
 * A base class for an EditText that handles user focus and keyboard interaction behavior.
 */

abstract class FocusAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    /**
     * Becomes true once updateFocus has cleared focus, so clearFocus is not repeated until an
     * update with a visible keyboard resets it.
     */
    private var focusCleared: Boolean = false
    private var keyboardListener: KeyboardListener? = null

    private fun initialize() {
        attachListeners()
    }

    /**
     * Attaches the keyboard, editor action and focus listeners to the EditText.
     *
     * The OnEditorActionListener captures the following actions:
     * - `EditorInfo.IME_ACTION_SEARCH`
     * - `EditorInfo.IME_ACTION_DONE`
     * - Additionally, it captures the 'Enter' key down event (KeyEvent).
     *
     * @see updateFocus
     * @see showKeyboardOnFocus
     */
    private fun attachListeners() {
        // The listener is only stored here. It is invoked from onKeyPreIme with visible = false.
        setOnKeyboardListener(KeyboardListener { view: FocusAwareEditText?, visible: Boolean ->
            this.handleKeyboardVisibility(view, visible)
        })

        setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
            this.handleEditorAction(view, actionId, event)
        })

        // Setting another focus or editor action listener later replaces these, and the keyboard
        // then no longer opens on focus or clears focus on actions.
        onFocusChangeListener =
            OnFocusChangeListener { view: View, hasFocus: Boolean ->
                this.showKeyboardOnFocus(view, hasFocus)
            }
    }


    /**
     * Handles the visibility of the keyboard for the focused EditText.
     *
     * This function updates the focus state of the provided EditText based on the keyboard visibility.
     * If the EditText is currently focused, the focus will be updated accordingly.
     *
     * @param editText The EditText whose focus may need to be updated.
     * @param isKeyboardVisible A boolean indicating if the keyboard is visible.
     *
     * @see updateFocus
     */
    private fun handleKeyboardVisibility(
        editText: FocusAwareEditText?,
        isKeyboardVisible: Boolean
    ) {
        if (editText?.hasFocus() == true) {
            updateFocus(isKeyboardVisible)
        }
    }

    /**
     * Handles editor actions triggered from the keyboard or programmatically.
     *
     * This function processes the SEARCH and DONE actions and ENTER key down events.
     * It updates the focus state of the provided EditText based on the action taken.
     *
     * @param textView The TextView (EditText) that the action was performed on.
     * @param actionId The action identifier that specifies what action was taken.
     * @param event The KeyEvent associated with the action, if applicable (can be null).
     *
     * @return Boolean Always false, so the event is not consumed.
     *
     * @see updateFocus
     */
    private fun handleEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        val isSearchAction = actionId == EditorInfo.IME_ACTION_SEARCH
        val isDoneAction = actionId == EditorInfo.IME_ACTION_DONE
        // A null event, as sent with IME actions that carry no key event, never counts as an Enter
        // press.
        val isEnterKeyDown = event?.run { this.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER }
            ?: false

        if (isSearchAction || isDoneAction || isEnterKeyDown) {
            updateFocus(false)
        }

        return false
    }

    /**
     * Displays the soft keyboard when the specified view gains focus.
     *
     * This method checks if the provided view is in focus and retrieves the
     * [InputMethodManager] to show the soft keyboard.
     *
     * @param view The view that should receive focus and display the keyboard.
     * @param hasFocus Indicates whether the view currently has focus.
     *
     * @see InputMethodManager.showSoftInput
     */
    private fun showKeyboardOnFocus(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val imm =
                view!!.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT is a request the system may decline, so focus alone does not guarantee
            // the keyboard appears.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            updateFocus(true)
        }
    }


    /**
     * Updates the focus state of the view based on the keyboard visibility.
     * Clears focus if the keyboard is hidden; resets the internal state for future interactions if the keyboard is shown.
     *
     * @param showVirtualKeyboard Indicates whether the soft keyboard is visible.
     */
    private fun updateFocus(showVirtualKeyboard: Boolean) {
        try {
            // A visible keyboard only resets the flag; focus is never requested here.
            if (showVirtualKeyboard) {
                if (focusCleared) {
                    focusCleared = false
                }
            } else if (!focusCleared) {
                // If clearFocus throws, the flag stays false, so the next hidden-keyboard update
                // tries again. The exception is only logged.
                clearFocus()
                focusCleared = true
            }
        } catch (e: Exception) {
            DebugLogger.e(
                "Acme", e.message
            )
        }
    }

    private fun setOnKeyboardListener(listener: KeyboardListener) {
        this.keyboardListener = listener
    }

    /**
     * Handles key pre-IME events, specifically for managing the visibility of the keyboard.
     *
     * This method detects when the back key is pressed (keyCode KEYCODE_BACK) and the action
     * is an "up" event, indicating that the user has released the key. When this occurs,
     * it notifies the registered keyboard listener that the keyboard visibility has changed.
     *
     * @param keyCode The key code of the key that was pressed.
     * @param event The KeyEvent object associated with the pre-IME event.
     * @return Boolean Indicates whether this function has consumed the event.
     *         It returns the result of the superclass's implementation, which may either
     *         let the parent view further process the event or consume it.
     *
     * @see KeyboardListener
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Pre-IME handling sees the back key before the keyboard consumes it. The listener is told
        // the keyboard is hidden even if it was not showing.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            keyboardListener?.let {
                it.onKeyboardVisibilityChanged(this, false)
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }


    /**
     * Running in the abstract base means every subclass gets these listeners before its own init
     * blocks run.
     */
    init {
        initialize()
    }

    /**
     * Interface for listening to changes in the keyboard visibility.
     *
     * Implement this interface to receive callbacks when the visibility of the
     * keyboard changes, allowing you to respond appropriately to keyboard
     * appearances and disappearances.
     */
    fun interface KeyboardListener {
        fun onKeyboardVisibilityChanged(editText: FocusAwareEditText?, visible: Boolean)
    }
}
