/*
 * Holds typed references to the views of a list item layout whose root is a LinearLayout. bind
 * finds the six required children by id in a fixed order and throws at the first missing one,
 * naming its resource. Only when all six are found does it build the binding, casting the root
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemBinding implements ViewBinding {
    public final Button actionButton;

    public final LinearLayout containerLayout;

    public final TextView detailText;

    public final ImageView iconImage;

    public final LinearLayout root;

    public final TextView titleText;

    public final TextView subtitleText;

    public ItemBinding(LinearLayout root, TextView titleText, Button actionButton, ImageView iconImage, LinearLayout containerLayout, TextView subtitleText, TextView detailText) {
        this.root = root;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Lookups run in the order title, action button, icon, container, subtitle, detail. If, for
     * example, the icon is absent, id holds R.id.itemIconImage, and the container, subtitle and
     * detail are never searched.
     */
    public static ItemBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported.
        int id;
        // Leaving this block without returning means one lookup failed, with id naming it.
        missingId: {
            id = R.id.itemTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.itemTitleText);
            if (titleText != null) {
                id = R.id.action_button;
                Button actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
                if (actionButton != null) {
                    id = R.id.itemIconImage;
                    ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.itemIconImage);
                    if (iconImage != null) {
                        id = R.id.itemContainerLayout;
                        LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, R.id.itemContainerLayout);
                        if (containerLayout != null) {
                            id = R.id.subtitleText;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
                            if (subtitleText != null) {
                                id = R.id.detailText;
                                TextView detailText = ViewBindings.findChildViewById(rootView, R.id.detailText);
                                if (detailText != null) {
                                    // The root cast requires the layout's top view to be a
                                    // LinearLayout.
                                    return new ItemBinding((LinearLayout) rootView, titleText, actionButton,
                                            iconImage, containerLayout, subtitleText, detailText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the readable resource name used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
