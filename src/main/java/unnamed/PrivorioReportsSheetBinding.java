package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.privorio_reports_sheet: the reports bottom sheet and its header.
 */
public final class PrivorioReportsSheetBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout sheet;
    public final LinearLayout header;
    public final ImageView arrow;

    public PrivorioReportsSheetBinding(LinearLayout root, LinearLayout sheet, LinearLayout header, ImageView arrow) {
        this.root = root;
        this.sheet = sheet;
        this.header = header;
        this.arrow = arrow;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PrivorioReportsSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivorioReportsSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_reports_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivorioReportsSheetBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioReportsHeader;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.privorioReportsArrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            return new PrivorioReportsSheetBinding((LinearLayout) rootView, (LinearLayout) rootView, header, arrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
