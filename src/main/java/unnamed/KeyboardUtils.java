package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers of the screens: hide or show it for a view, and hide it when the user
 * touches anything outside a text field.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        hideKeyboard(view != null ? view : activity.getCurrentFocus());
    }

    public static void hide(View view) {
        hideKeyboard(view);
    }

    public static void showKeyboard(Activity activity, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Every view under root that is not a text field hides the keyboard when touched.
     */
    public static void setupHideOnTouch(Activity activity, View root) {
        if (root == null) {
            return;
        }
        if (!(root instanceof EditText)) {
            root.setOnTouchListener((v, event) -> {
                hideKeyboard(activity, v);
                return false;
            });
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupHideOnTouch(activity, group.getChildAt(i));
            }
        }
    }

    public static void setupHideKeyboard(Activity activity, View root) {
        setupHideOnTouch(activity, root);
    }

    public static void setupHideKeyboardOnTouch(Activity activity, View root) {
        setupHideOnTouch(activity, root);
    }

    public static void setupKeyboardHiding(Activity activity, View root) {
        setupHideOnTouch(activity, root);
    }

    public static void initKeyboard(Activity activity, View root) {
        setupHideOnTouch(activity, root);
    }

    public static void configureRootView(Activity activity, View root) {
        setupHideOnTouch(activity, root);
    }
}
