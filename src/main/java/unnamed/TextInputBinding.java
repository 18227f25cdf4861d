/*
 * Holds typed references to a ConstraintLayout root, its TextInputLayout and its edit text. bind
 * looks up each child by id through wka.a, in order, and returns a binding only when both are
 * found; otherwise it throws NullPointerException naming the id that failed.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements vka {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final AppCompatEditText inputEditText;

    public TextInputBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextInputLayout inputLayout,
            @NonNull final AppCompatEditText inputEditText) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.inputEditText = inputEditText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextInputBinding bind(@NonNull final View rootView) {

        // id follows the lookup in progress, so the exception names the first view not found.
        int id = R.id.inputLayout;
        TextInputLayout inputLayout = (TextInputLayout) wka.a(rootView, R.id.inputLayout);
        if (inputLayout != null) {

            id = R.id.inputEditText;
            AppCompatEditText inputEditText = (AppCompatEditText) wka.a(rootView, R.id.inputEditText);
            if (inputEditText != null) {
                // Casting rootView throws ClassCastException when the root is not a
                // ConstraintLayout.
                return new TextInputBinding((ConstraintLayout) rootView, inputLayout, inputEditText);
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
