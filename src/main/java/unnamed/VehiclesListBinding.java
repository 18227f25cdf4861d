package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of the vehicle list (VehiclesListActivity, VehiclesListFragment): the header,
 * the list of the user's vehicles and the add button, and the empty container that messages attach to.
 */
public final class VehiclesListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout snackbarContainer;
    public final LinearLayout toolbarContainer;
    public final NewProductsHeaderBinding header;
    public final RecyclerView vehiclesRecycler;
    public final Button addVehicleButton;

    public VehiclesListBinding(CoordinatorLayout rootView, LinearLayout toolbarContainer, NewProductsHeaderBinding header,
            RecyclerView vehiclesRecycler, Button addVehicleButton, LinearLayout snackbarContainer) {
        this.rootView = rootView;
        this.snackbarContainer = snackbarContainer;
        this.toolbarContainer = toolbarContainer;
        this.header = header;
        this.vehiclesRecycler = vehiclesRecycler;
        this.addVehicleButton = addVehicleButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static VehiclesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VehiclesListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.vehicles_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static VehiclesListBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.toolbarContainer;
            LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.vehiclesRecycler;
            RecyclerView vehiclesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (vehiclesRecycler == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.addVehicleButton;
            Button addVehicleButton = ViewBindings.findChildViewById(rootView, id);
            if (addVehicleButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.snackbarContainer;
            LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }
            return new VehiclesListBinding((CoordinatorLayout) rootView, toolbarContainer, NewProductsHeaderBinding.bind(header),
                    vehiclesRecycler, addVehicleButton, snackbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
