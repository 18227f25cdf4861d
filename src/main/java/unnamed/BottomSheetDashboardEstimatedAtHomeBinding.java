package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the bottom_sheet_dashboard_estimated_at_home layout: the sheet that explains
 * the dashboard's estimate of charging at home.
 */
public final class BottomSheetDashboardEstimatedAtHomeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView estimatedText;

    public BottomSheetDashboardEstimatedAtHomeBinding(LinearLayout rootView, TextView estimatedText) {
        this.rootView = rootView;
        this.estimatedText = estimatedText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetDashboardEstimatedAtHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetDashboardEstimatedAtHomeBinding inflate(LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.bottom_sheet_dashboard_estimated_at_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetDashboardEstimatedAtHomeBinding bind(View rootView) {
        int id = com.prinevio.azkarga.R.id.estimatedText;
        TextView estimatedText = ViewBindings.findChildViewById(rootView, id);
        if (estimatedText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new BottomSheetDashboardEstimatedAtHomeBinding((LinearLayout) rootView, estimatedText);
    }
}
