package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the inspirational_phrase_card layout: the card that opens the phrase of the day.
 */
public final class InspirationalPhraseCardBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout cardContainer;

    public final View cardBackground;

    public final ImageView imageIcon;

    public final ImageView imageSecondary;

    public final TextView textTitle;

    public final TextView textSubtitle;

    public InspirationalPhraseCardBinding(LinearLayout rootView, LinearLayout cardContainer, View cardBackground, ImageView imageIcon, ImageView imageSecondary, TextView textTitle, TextView textSubtitle) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.cardBackground = cardBackground;
        this.imageIcon = imageIcon;
        this.imageSecondary = imageSecondary;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static InspirationalPhraseCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InspirationalPhraseCardBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.inspirational_phrase_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static InspirationalPhraseCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.cardContainer;
            LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.cardBackground;
            View cardBackground = ViewBindings.findChildViewById(rootView, id);
            if (cardBackground == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imageSecondary;
            ImageView imageSecondary = ViewBindings.findChildViewById(rootView, id);
            if (imageSecondary == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textSubtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }
            return new InspirationalPhraseCardBinding((LinearLayout) rootView, cardContainer, cardBackground, imageIcon, imageSecondary, textTitle, textSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
