package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinevio.azkarga.R;

/**
 * View binding for the included_header layout: a screen header with its title (E), close button
 * (z) and three action icons (w, x, y). Field names are the ones its screens read.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    public final ConstraintLayout B;

    public final ImageView w;

    public final ImageView x;

    public final ImageView y;

    public final ImageView z;

    public final TextView E;

    public IncludedLayoutBinding(ConstraintLayout B, ImageView w, ImageView x, ImageView y, ImageView z, TextView E) {
        this.B = B;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.E = E;
    }

    @Override
    public ConstraintLayout getRoot() {
        return B;
    }

    public static IncludedLayoutBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.included_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static IncludedLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.included_header_first_icon;
            ImageView w = ViewBindings.findChildViewById(rootView, id);
            if (w == null) {
                break missingId;
            }
            id = R.id.included_header_second_icon;
            ImageView x = ViewBindings.findChildViewById(rootView, id);
            if (x == null) {
                break missingId;
            }
            id = R.id.included_header_third_icon;
            ImageView y = ViewBindings.findChildViewById(rootView, id);
            if (y == null) {
                break missingId;
            }
            id = R.id.included_header_close;
            ImageView z = ViewBindings.findChildViewById(rootView, id);
            if (z == null) {
                break missingId;
            }
            id = R.id.included_header_title;
            TextView E = ViewBindings.findChildViewById(rootView, id);
            if (E == null) {
                break missingId;
            }
            return new IncludedLayoutBinding((ConstraintLayout) rootView, w, x, y, z, E);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
