package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.privorio_schedules_list: a charger's schedules and the add button.
 */
public final class PrivorioSchedulesListBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView titleBack;
    public final RecyclerView schedulesList;
    public final LinearLayout emptyView;
    public final TextView emptyText;
    public final Button addScheduleButton;
    public final LinearLayout snackbarContainer;

    public PrivorioSchedulesListBinding(LinearLayout root, TextView titleBack, RecyclerView schedulesList, LinearLayout emptyView, TextView emptyText, Button addScheduleButton, LinearLayout snackbarContainer) {
        this.root = root;
        this.titleBack = titleBack;
        this.schedulesList = schedulesList;
        this.emptyView = emptyView;
        this.emptyText = emptyText;
        this.addScheduleButton = addScheduleButton;
        this.snackbarContainer = snackbarContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PrivorioSchedulesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivorioSchedulesListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_schedules_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivorioSchedulesListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioSchedulesTitle;
            TextView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }
            id = R.id.privorioSchedulesList;
            RecyclerView schedulesList = ViewBindings.findChildViewById(rootView, id);
            if (schedulesList == null) {
                break missingId;
            }
            id = R.id.privorioSchedulesEmpty;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.privorioSchedulesEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.privorioSchedulesAdd;
            Button addScheduleButton = ViewBindings.findChildViewById(rootView, id);
            if (addScheduleButton == null) {
                break missingId;
            }
            id = R.id.privorioSchedulesSnackbar;
            LinearLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }

            return new PrivorioSchedulesListBinding((LinearLayout) rootView, titleBack, schedulesList, emptyView, emptyText, addScheduleButton, snackbarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
