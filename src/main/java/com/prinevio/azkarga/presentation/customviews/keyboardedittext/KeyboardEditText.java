/*
 * Reports keyboard up and down to one optional listener: each focus change reports true, and
 * releasing the back key before the input method handles it reports false. The listener is a
 * single public field, replaced by each setOnKeyboardListener call; with none set, both hooks only
 * do the default work.
 */
package com.prinevio.azkarga.presentation.customviews.keyboardedittext;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 The keyboard EditText class to get notified when the keyboard is up and down
 */
public class KeyboardEditText extends AppCompatEditText {

    public OnKeyboardListener listener;

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (listener != null) {
            listener.onKeyboardStateChanged(this, true);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the UP action counts, so one back press gives one false callback rather than one
        // each for DOWN and UP.
        if (event.getKeyCode()==KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.onKeyboardStateChanged(this, false);
            }
        }
        // Calling super afterwards keeps the default back handling, so the input method can still
        // close the keyboard.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardListener {

        /**
         * state is true from a focus change, gained or lost, and false after the back key is
         * released.
         */
        void onKeyboardStateChanged(KeyboardEditText editText, boolean state);
    }
}
