package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.info_biometric_dialog.
 */
public final class InfoBiometricDialogBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView cancelLink;
    public final Button acceptButton;
    public final ImageView closeButton;

    public InfoBiometricDialogBinding(ConstraintLayout root, TextView cancelLink, Button acceptButton, ImageView closeButton) {
        this.root = root;
        this.cancelLink = cancelLink;
        this.acceptButton = acceptButton;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static InfoBiometricDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoBiometricDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.info_biometric_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoBiometricDialogBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.infoBiometricCancelLink;
            TextView cancelLink = ViewBindings.findChildViewById(rootView, id);
            if (cancelLink == null) {
                break missingId;
            }

            id = R.id.infoBiometricAcceptButton;
            Button acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.infoBiometricCloseButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new InfoBiometricDialogBinding((ConstraintLayout) rootView, cancelLink, acceptButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
