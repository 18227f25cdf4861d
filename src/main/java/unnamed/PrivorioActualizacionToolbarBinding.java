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
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.privorio_actualizacion_toolbar.
 */
public final class PrivorioActualizacionToolbarBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView closeButton;
    public final ImageView homeButton;

    public PrivorioActualizacionToolbarBinding(LinearLayout root, ImageView backButton, TextView titleText, ImageView closeButton, ImageView homeButton) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.homeButton = homeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PrivorioActualizacionToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivorioActualizacionToolbarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_actualizacion_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivorioActualizacionToolbarBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioUpdateBack;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.privorioUpdateTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.privorioUpdateClose;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.privorioUpdateHome;
            ImageView homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton == null) {
                break missingId;
            }

            return new PrivorioActualizacionToolbarBinding((LinearLayout) rootView, backButton, titleText, closeButton, homeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
