package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.privorio_actualizacion: the update of a charger and its progress.
 */
public final class PrivorioActualizacionBinding implements ViewBinding {
    public final LinearLayout root;

    public final PrivorioActualizacionToolbarBinding toolbar;
    public final ImageView statusImage;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final TextView progressDetail;
    public final Button actionButton;
    public final LinearLayout snackbarContainer;

    public PrivorioActualizacionBinding(LinearLayout root, PrivorioActualizacionToolbarBinding toolbar, ImageView statusImage, TextView statusText, ProgressBar progressBar, TextView progressDetail, Button actionButton, LinearLayout snackbarContainer) {
        this.root = root;
        this.toolbar = toolbar;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.progressDetail = progressDetail;
        this.actionButton = actionButton;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PrivorioActualizacionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivorioActualizacionBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_actualizacion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivorioActualizacionBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioUpdateToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            PrivorioActualizacionToolbarBinding binding_toolbar = PrivorioActualizacionToolbarBinding.bind(toolbar);
            id = R.id.privorioUpdateImage;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }
            id = R.id.privorioUpdateStatus;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.privorioUpdateProgress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.privorioUpdateProgressDetail;
            TextView progressDetail = ViewBindings.findChildViewById(rootView, id);
            if (progressDetail == null) {
                break missingId;
            }
            id = R.id.privorioUpdateAction;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.privorioUpdateSnackbar;
            LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            return new PrivorioActualizacionBinding((LinearLayout) rootView, binding_toolbar, statusImage, statusText, progressBar, progressDetail, actionButton, snackbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
