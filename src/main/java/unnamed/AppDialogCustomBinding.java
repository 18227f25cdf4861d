package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.app_dialog_custom.
 */
public final class AppDialogCustomBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView closeButton;
    public final ImageView resourceImage;
    public final TextView titleText;
    public final TextView messageText;
    public final ImageView resourceAfterMessageImage;
    public final TextView notShowMoreText;
    public final Button positiveButton;
    public final Button negativeButton;
    public final CheckBox notShowMoreCheckBox;

    public AppDialogCustomBinding(ConstraintLayout root, ImageView closeButton, ImageView resourceImage, TextView titleText, TextView messageText, ImageView resourceAfterMessageImage, TextView notShowMoreText, Button positiveButton, Button negativeButton, CheckBox notShowMoreCheckBox) {
        this.root = root;
        this.closeButton = closeButton;
        this.resourceImage = resourceImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.resourceAfterMessageImage = resourceAfterMessageImage;
        this.notShowMoreText = notShowMoreText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.notShowMoreCheckBox = notShowMoreCheckBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AppDialogCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppDialogCustomBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_dialog_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppDialogCustomBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.imgbtn_close_dialog;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.resourceImage;
            ImageView resourceImage = ViewBindings.findChildViewById(rootView, id);
            if (resourceImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.resourceAfterMessageImage;
            ImageView resourceAfterMessageImage = ViewBindings.findChildViewById(rootView, id);
            if (resourceAfterMessageImage == null) {
                break missingId;
            }

            id = R.id.notShowMoreTextView;
            TextView notShowMoreText = ViewBindings.findChildViewById(rootView, id);
            if (notShowMoreText == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.btn_negative;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.notShowMoreCheckBox;
            CheckBox notShowMoreCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (notShowMoreCheckBox == null) {
                break missingId;
            }

            return new AppDialogCustomBinding((ConstraintLayout) rootView, closeButton, resourceImage, titleText, messageText, resourceAfterMessageImage, notShowMoreText, positiveButton, negativeButton, notShowMoreCheckBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
