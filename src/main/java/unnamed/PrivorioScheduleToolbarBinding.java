package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import es.prinevio.recargaverde.R;

/**
 * Holds the views of R.layout.privorio_schedule_toolbar.
 */
public final class PrivorioScheduleToolbarBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView btnBack;
    public final TextView tvTitle;
    public final Button btnCancel;
    public final ImageView btnHome;

    public PrivorioScheduleToolbarBinding(LinearLayout root, ImageView btnBack, TextView tvTitle, Button btnCancel, ImageView btnHome) {
        this.root = root;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.btnCancel = btnCancel;
        this.btnHome = btnHome;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PrivorioScheduleToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivorioScheduleToolbarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_schedule_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivorioScheduleToolbarBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioScheduleBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.privorioScheduleTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.privorioScheduleCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.privorioScheduleHome;
            ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            return new PrivorioScheduleToolbarBinding((LinearLayout) rootView, btnBack, tvTitle, btnCancel, btnHome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
