/*
 * Holds typed references to the views of the container layout. bind looks up the required children
 * by id in a fixed order and throws at the first one that is missing, naming it. inflate creates
 * the layout and then binds it. The root must be a ConstraintLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContainerBinding implements ViewBinding {
    public final LinearLayout containerLayout;

    public final ImageView iconImage;

    public final ConstraintLayout root;

    public final TextView statusText;

    public final TextView titleText;

    public final TextView valueText;

    public ContainerBinding(ConstraintLayout root, LinearLayout containerLayout, TextView titleText, ImageView iconImage, TextView valueText, TextView statusText) {
        this.root = root;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.statusText = statusText;
    }

    public static ContainerBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported.
        int id;
        // Labelled block: each nested check either reaches the return or drops out of the block
        // with id still naming the view that was not found.
        missingId: {
            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.containerLayout);
            if (containerLayout != null) {
                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
                if (titleText != null) {
                    id = R.id.iconImage;
                    ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
                    if (iconImage != null) {
                        id = R.id.valueText;
                        TextView valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
                        if (valueText != null) {
                            id = R.id.statusText;
                            TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
                            if (statusText != null) {
                                return new ContainerBinding((ConstraintLayout) rootView, containerLayout,
                                        titleText, iconImage, valueText, statusText);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed. getResourceName turns the numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ContainerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while the view stays unattached; it is added only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
