package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the dialog_popup layout: the popup that announces a badge earned.
 */
public final class DialogPopupBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView buttonClose;

    public final ImageView imageBadge;

    public final TextView textTitle;

    public final TextView textDescription;

    public final Button buttonSeeBadges;

    public DialogPopupBinding(LinearLayout rootView, ImageView buttonClose, ImageView imageBadge, TextView textTitle, TextView textDescription, Button buttonSeeBadges) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.imageBadge = imageBadge;
        this.textTitle = textTitle;
        this.textDescription = textDescription;
        this.buttonSeeBadges = buttonSeeBadges;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPopupBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.dialog_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static DialogPopupBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.buttonClose;
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imageBadge;
            ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
            if (imageBadge == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textDescription;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.buttonSeeBadges;
            Button buttonSeeBadges = ViewBindings.findChildViewById(rootView, id);
            if (buttonSeeBadges == null) {
                break missingId;
            }
            return new DialogPopupBinding((LinearLayout) rootView, buttonClose, imageBadge, textTitle, textDescription, buttonSeeBadges);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
