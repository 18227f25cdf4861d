/*
 * Binds a phrase-card layout. bind passes each of eight view ids under the root to wka.a, treats a
 * null result as a missing view, and either returns a binding that holds all eight views or throws
 * with the name of the first missing id. getRoot returns the root view to satisfy vka.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PhraseCardBinding implements vka {
    public final LinearLayout footerContainer;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final ConstraintLayout rootView;

    public final ImageView arrowImage;

    public final ImageView closeImage;

    public final ImageView iconImage;

    public final TextView subtitleText;

    public final TextView titleText;

    public PhraseCardBinding(ConstraintLayout rootView, TextView titleText, ImageView iconImage, LinearLayout firstContainer, LinearLayout secondContainer, TextView subtitleText, ImageView arrowImage, ImageView closeImage, LinearLayout footerContainer) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.subtitleText = subtitleText;
        this.arrowImage = arrowImage;
        this.closeImage = closeImage;
        this.footerContainer = footerContainer;
    }

    /**
     * Checks views in a fixed order: title, icon, first container, second container, subtitle,
     * arrow, close, footer. id always holds the id just tried, so the first null drops through to
     * the throw with that id. Example: if iconImage is null, the message names the iconImage
     * resource, and later views are never looked up.
     */
    public static PhraseCardBinding bind(View rootView) {

        int id = R.id.titleText;
        TextView titleText = (TextView) wka.a(rootView, id);
        if (titleText != null) {
            id = R.id.iconImage;
            ImageView iconImage = (ImageView) wka.a(rootView, id);
            if (iconImage != null) {
                id = R.id.firstContainer;
                LinearLayout firstContainer = (LinearLayout) wka.a(rootView, id);
                if (firstContainer != null) {
                    id = R.id.secondContainer;
                    LinearLayout secondContainer = (LinearLayout) wka.a(rootView, id);
                    if (secondContainer != null) {
                        id = R.id.subtitleText;
                        TextView subtitleText = (TextView) wka.a(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.arrowImage;
                            ImageView arrowImage = (ImageView) wka.a(rootView, id);
                            if (arrowImage != null) {
                                id = R.id.closeImage;
                                ImageView closeImage = (ImageView) wka.a(rootView, id);
                                if (closeImage != null) {
                                    id = R.id.footerContainer;
                                    LinearLayout footerContainer = (LinearLayout) wka.a(rootView, id);
                                    if (footerContainer != null) {
                                        // The cast requires the root itself to be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException instead of the missing-view
                                        // exception.
                                        return new PhraseCardBinding((ConstraintLayout) rootView, titleText, iconImage, firstContainer, secondContainer, subtitleText, arrowImage, closeImage, footerContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
