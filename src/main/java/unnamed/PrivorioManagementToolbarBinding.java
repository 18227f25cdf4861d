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
 * Holds the views of R.layout.privorio_management_toolbar: back, the charger's name and how it is connected.
 */
public final class PrivorioManagementToolbarBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView backButton;
    public final TextView title;
    public final ImageView connectionIcon;

    public PrivorioManagementToolbarBinding(LinearLayout root, ImageView backButton, TextView title, ImageView connectionIcon) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
        this.connectionIcon = connectionIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PrivorioManagementToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivorioManagementToolbarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.privorio_management_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivorioManagementToolbarBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.privorioManagementBack;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.privorioManagementTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.privorioManagementConnectionIcon;
            ImageView connectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (connectionIcon == null) {
                break missingId;
            }

            return new PrivorioManagementToolbarBinding((LinearLayout) rootView, backButton, title, connectionIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
