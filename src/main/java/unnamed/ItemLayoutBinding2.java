/*
 * Holds direct references to a constraint layout's image view and two text views. bind looks up
 * each child by id in a fixed order and builds the binding only when all three are found;
 * otherwise it throws, naming the first missing id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemLayoutBinding2 implements vka {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ItemLayoutBinding2(ConstraintLayout rootView, ImageView imageView, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemLayoutBinding2 bind(View view) {
        // i records which id the error message will name; each successful lookup moves it on to
        // the next id before that id is searched.
        int i = 2131363641;
        ImageView imageView = (ImageView) ViewLookup.findChild(view, R.id.image_view);
        if (imageView != null) {
            i = R.id.title_text;
            TextView titleText = (TextView) ViewLookup.findChild(view, R.id.title_text);
            if (titleText != null) {
                i = R.id.subtitle_text;
                TextView subtitleText = (TextView) ViewLookup.findChild(view, R.id.subtitle_text);
                if (subtitleText != null) {
                    // The root view itself is cast, so bind requires the given view to be a
                    // ConstraintLayout.
                    return new ItemLayoutBinding2((ConstraintLayout) view, imageView, titleText, subtitleText);
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the recorded id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
