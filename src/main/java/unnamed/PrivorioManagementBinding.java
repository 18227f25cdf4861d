package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.privorio_management: the charger control screen and its reports sheet.
 */
public final class PrivorioManagementBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final LinearLayout rootLayout;
    public final PrivorioManagementContentBinding content;
    public final PrivorioReportsSheetBinding reportsSheet;

    public PrivorioManagementBinding(CoordinatorLayout root, LinearLayout rootLayout, PrivorioManagementContentBinding content, PrivorioReportsSheetBinding reportsSheet) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.content = content;
        this.reportsSheet = reportsSheet;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static PrivorioManagementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivorioManagementBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivorioManagementBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioManagementContent;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            PrivorioManagementContentBinding binding_content = PrivorioManagementContentBinding.bind(content);
            id = R.id.privorioManagementReportsSheet;
            View reportsSheet = ViewBindings.findChildViewById(rootView, id);
            if (reportsSheet == null) {
                break missingId;
            }
            PrivorioReportsSheetBinding binding_reportsSheet = PrivorioReportsSheetBinding.bind(reportsSheet);
            id = R.id.privorioManagementSnackbar;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            return new PrivorioManagementBinding((CoordinatorLayout) rootView, rootLayout, binding_content, binding_reportsSheet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
