/*
 * Edit text that drops its own focus when the keyboard is dismissed with back or when a submit
 * action arrives, and asks for the soft keyboard when it gains focus. The constructor installs
 * three listeners on the view itself. A back key release calls the keyboard listener with false,
 * which reaches updateFocus(false) and clearFocus; focusCleared records that the focus was
 * cleared, so later hide signals do nothing until focus returns.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.prinevio.azkarga.AzkargaApplication;

public abstract class KeyboardAwareEditText extends AppCompatEditText {

    // Listener interface for keyboard visibility changes
    public interface OnKeyboardListener {
        void onKeyboardVisibilityChanged(KeyboardAwareEditText editText, boolean visible);
    }

    /**
     * Set to the built-in handler at construction; setOnKeyboardListener replaces it, after which
     * back no longer clears focus.
     */
    public OnKeyboardListener keyboardListener;
    /**
     * True after this view cleared its own focus, false again once focus returns.
     */
    public boolean focusCleared = false;

    public KeyboardAwareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        initListeners();
    }

    private void initListeners() {
        setOnKeyboardListener((editText, visible) -> handleKeyboardChange(editText, visible));

        // Callers that set their own editor action or focus change listener replace these, losing
        // submit handling or the keyboard request.
        setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));

        setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                updateFocus(true);
            }
            // Passing false does nothing, so losing focus does not hide the keyboard.
            KeyboardAwareEditText.showSoftKeyboard(view, hasFocus);
        });
    }

    public final void handleKeyboardChange(KeyboardAwareEditText editText, boolean visible) {
        if (editText.hasFocus()) {
            updateFocus(visible);
        }
    }

    public final boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (isSubmitAction(actionId, event)) {
            updateFocus(false);
        }
        // Returning false lets the default action handling run as well.
        return false; // Let default behavior proceed
    }

    /**
     * True for the Search or Done IME actions, or for an Enter key press on its down event; the
     * event is null for plain IME actions, hence the null check.
     */
    public final boolean isSubmitAction(int actionId, KeyEvent event) {
        return actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    }

    public final void updateFocus(boolean hasFocus) {
        try {
            if (hasFocus) {
                if (focusCleared) {
                    focusCleared = false;
                }
            } else {
                if (!focusCleared) {
                    // Set before clearFocus, so the focus change that clearFocus triggers finds
                    // the flag already set.
                    focusCleared = true;
                    this.clearFocus();
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void showSoftKeyboard(View view, boolean forceShow) {
        if (forceShow) {
            // Looks up the input method service through the application object, not this view's
            // context.
            InputMethodManager inputManager = (InputMethodManager) AzkargaApplication.getInstance()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Handles keyboard dismissal
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back counts, so one press reports the keyboard hidden once.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) &&
                (event.getAction() == KeyEvent.ACTION_UP)) {
            if (keyboardListener != null) {
                keyboardListener.onKeyboardVisibilityChanged(this, false);
            }
        }
        // Still calls the superclass, so back keeps closing the keyboard as usual.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Set a custom keyboard visibility listener
     * @param listener The listener to handle keyboard events
     */
    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.keyboardListener = listener;
    }
}
