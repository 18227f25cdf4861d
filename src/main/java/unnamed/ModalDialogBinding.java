package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.modal_dialog.
 */
public final class ModalDialogBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView closeButton;
    public final ImageView image;
    public final TextView titleText;
    public final TextView descriptionText;
    public final FrameLayout customViewContainer;
    public final LinearLayout verticalButtonsLayout;
    public final Button verticalButton1;
    public final Button verticalButton2;
    public final LinearLayout linkButtonsLayout;
    public final Button linkButton1;
    public final TextView linkButton2;
    public final LinearLayout horizontalButtonsLayout;
    public final Button horizontalButton1;
    public final Button horizontalButton2;
    public final LinearLayout horizontalSmallButtonsLayout;
    public final Button horizontalSmallButton1;
    public final Button horizontalSmallButton2;

    public ModalDialogBinding(LinearLayout root, ImageView closeButton, ImageView image, TextView titleText, TextView descriptionText, FrameLayout customViewContainer, LinearLayout verticalButtonsLayout, Button verticalButton1, Button verticalButton2, LinearLayout linkButtonsLayout, Button linkButton1, TextView linkButton2, LinearLayout horizontalButtonsLayout, Button horizontalButton1, Button horizontalButton2, LinearLayout horizontalSmallButtonsLayout, Button horizontalSmallButton1, Button horizontalSmallButton2) {
        this.root = root;
        this.closeButton = closeButton;
        this.image = image;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.customViewContainer = customViewContainer;
        this.verticalButtonsLayout = verticalButtonsLayout;
        this.verticalButton1 = verticalButton1;
        this.verticalButton2 = verticalButton2;
        this.linkButtonsLayout = linkButtonsLayout;
        this.linkButton1 = linkButton1;
        this.linkButton2 = linkButton2;
        this.horizontalButtonsLayout = horizontalButtonsLayout;
        this.horizontalButton1 = horizontalButton1;
        this.horizontalButton2 = horizontalButton2;
        this.horizontalSmallButtonsLayout = horizontalSmallButtonsLayout;
        this.horizontalSmallButton1 = horizontalSmallButton1;
        this.horizontalSmallButton2 = horizontalSmallButton2;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ModalDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ModalDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.modal_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ModalDialogBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.modalCloseButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.modalImage;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.modalTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.modalDescriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.modalCustomViewContainer;
            FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (customViewContainer == null) {
                break missingId;
            }

            id = R.id.modalVerticalButtonsLayout;
            LinearLayout verticalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (verticalButtonsLayout == null) {
                break missingId;
            }

            id = R.id.modalVerticalButton1;
            Button verticalButton1 = ViewBindings.findChildViewById(rootView, id);
            if (verticalButton1 == null) {
                break missingId;
            }

            id = R.id.modalVerticalButton2;
            Button verticalButton2 = ViewBindings.findChildViewById(rootView, id);
            if (verticalButton2 == null) {
                break missingId;
            }

            id = R.id.modalLinkButtonsLayout;
            LinearLayout linkButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (linkButtonsLayout == null) {
                break missingId;
            }

            id = R.id.modalLinkButton1;
            Button linkButton1 = ViewBindings.findChildViewById(rootView, id);
            if (linkButton1 == null) {
                break missingId;
            }

            id = R.id.modalLinkButton2;
            TextView linkButton2 = ViewBindings.findChildViewById(rootView, id);
            if (linkButton2 == null) {
                break missingId;
            }

            id = R.id.modalHorizontalButtonsLayout;
            LinearLayout horizontalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (horizontalButtonsLayout == null) {
                break missingId;
            }

            id = R.id.modalHorizontalButton1;
            Button horizontalButton1 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalButton1 == null) {
                break missingId;
            }

            id = R.id.modalHorizontalButton2;
            Button horizontalButton2 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalButton2 == null) {
                break missingId;
            }

            id = R.id.modalHorizontalSmallButtonsLayout;
            LinearLayout horizontalSmallButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (horizontalSmallButtonsLayout == null) {
                break missingId;
            }

            id = R.id.modalHorizontalSmallButton1;
            Button horizontalSmallButton1 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalSmallButton1 == null) {
                break missingId;
            }

            id = R.id.modalHorizontalSmallButton2;
            Button horizontalSmallButton2 = ViewBindings.findChildViewById(rootView, id);
            if (horizontalSmallButton2 == null) {
                break missingId;
            }

            return new ModalDialogBinding((LinearLayout) rootView, closeButton, image, titleText, descriptionText, customViewContainer, verticalButtonsLayout, verticalButton1, verticalButton2, linkButtonsLayout, linkButton1, linkButton2, horizontalButtonsLayout, horizontalButton1, horizontalButton2, horizontalSmallButtonsLayout, horizontalSmallButton1, horizontalSmallButton2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
