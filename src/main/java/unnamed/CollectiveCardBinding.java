package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

/**
 * View binding of the collective card included in the spot detail: its container, the icon background, the
 * collective's percentage and the adhered (group or single) text.
 */
public final class CollectiveCardBinding implements ViewBinding {
    public final ConstraintLayout container;

    public final ImageView iconBackground;

    public final TextView percentText;

    public final TextView adheredText;

    public CollectiveCardBinding(ConstraintLayout container, ImageView iconBackground, TextView percentText, TextView adheredText) {
        this.container = container;
        this.iconBackground = iconBackground;
        this.percentText = percentText;
        this.adheredText = adheredText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return container;
    }

    public static CollectiveCardBinding bind(View rootView) {
        int id = R.id.collective_card_icon_background;
        ImageView iconBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconBackground != null) {
            id = R.id.collective_card_percent_text;
            TextView percentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (percentText != null) {
                id = R.id.collective_card_adhered_text;
                TextView adheredText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (adheredText != null) {
                    return new CollectiveCardBinding((ConstraintLayout) rootView, iconBackground, percentText, adheredText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
