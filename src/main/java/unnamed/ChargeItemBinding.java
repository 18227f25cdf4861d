/*
 * Holds the ConstraintLayout root of a charge item row and four typed child views. bind calls
 * ViewBindings.a for each child ID in a fixed order, stops at the first null result, and throws a
 * NullPointerException carrying that ID's resource name; otherwise it builds the binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChargeItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public ChargeItemBinding(ConstraintLayout rootView, ImageView icon,
            TextView titleText, TextView subtitleText,
            TextView valueText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChargeItemBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor, and since id still holds the
        // ID just tried, the message names exactly the missing view.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.a(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.a(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.a(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.a(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ChargeItemBinding((ConstraintLayout) rootView, icon, titleText, subtitleText,
                    valueText);
        }
        // getResourceName turns the numeric ID into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
