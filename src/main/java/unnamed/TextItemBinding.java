/*
 * Binds the icon and label views of the text item layout to typed fields. bind looks up each one
 * by id and throws naming the first missing view; inflate creates the layout and then calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TextItemBinding implements RootBinding {

    public final ConstraintLayout rootView;

    public final ImageView iconImage;
    public final TextView titleText;

    public TextItemBinding(ConstraintLayout root, ImageView iconImage,
                           TextView titleText) {
        this.rootView = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    /**
     * id is updated before each lookup so the exception can name the view that was not found; a
     * root that is not a ConstraintLayout throws ClassCastException.
     */
    public static TextItemBinding bind(View rootView) {

        int id = R.id.icon_image;
        ImageView iconImage = ((ImageView) ViewLookup.findChildViewById(rootView, id));
        if (iconImage != null) {

            id = R.id.label_text;
            TextView titleText = ((TextView) ViewLookup.findChildViewById(rootView, id));
            if (titleText != null) {
                return new TextItemBinding((ConstraintLayout) rootView, iconImage, titleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached so that bind gets the new root, then adds it to parent manually; parent
     * must be non-null when attachToParent is true.
     */
    public static TextItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
