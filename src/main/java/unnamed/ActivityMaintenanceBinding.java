package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.activity_maintenance.
 */
public final class ActivityMaintenanceBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView descriptionText;
    public final Button confirmButton;

    public ActivityMaintenanceBinding(ConstraintLayout root, ConstraintLayout container, TextView titleText, TextView descriptionText, Button confirmButton) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.confirmButton = confirmButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityMaintenanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMaintenanceBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMaintenanceBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.maintenanceContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.maintenanceTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.maintenanceDescriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.maintenanceConfirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            return new ActivityMaintenanceBinding((ConstraintLayout) rootView, container, titleText, descriptionText, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
