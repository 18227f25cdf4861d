/*
 * View binding for a ConstraintLayout row holding one image and two text views. bind looks each
 * child up by id in turn and builds the binding only when all three are found; getRoot returns the
 * layout it was built from.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintItemBinding implements ViewBinding {

    public final ImageView imageView;

    public final ConstraintLayout root;

    public final TextView textView;

    public final TextView textView2;

    public ConstraintItemBinding(ConstraintLayout root, ImageView imageView, TextView textView, TextView textView2) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    public static ConstraintItemBinding bind(View rootView) {
        // i holds the id currently being looked up, so the exception names the first missing view;
        // for example, if textView is absent, i still equals R.id.textView when the throw is
        // reached.
        int i = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView != null) {
            i = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
            if (textView != null) {
                i = R.id.textView2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView2);
                if (textView2 != null) {
                    // rootView itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new ConstraintItemBinding((ConstraintLayout) rootView, imageView, textView, textView2);
                }
            }
        }
        // Reached when any of the three lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
