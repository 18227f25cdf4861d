package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * View binding of plan_header: the plan screen's header, with its back button and link, title and description.
 */
public final class PlanHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView headerBackButton;
    @NonNull
    public final TextView headerLink;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView headerDescription;

    private PlanHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerBackButton, @NonNull TextView headerLink, @NonNull TextView headerTitle, @NonNull TextView headerDescription) {
        this.rootView = rootView;
        this.headerBackButton = headerBackButton;
        this.headerLink = headerLink;
        this.headerTitle = headerTitle;
        this.headerDescription = headerDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_back_button;
            ImageView headerBackButton = ViewBindings.findChildViewById(rootView, id);
            if (headerBackButton == null) {
                break missingId;
            }
            id = R.id.header_link;
            TextView headerLink = ViewBindings.findChildViewById(rootView, id);
            if (headerLink == null) {
                break missingId;
            }
            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }
            id = R.id.header_description;
            TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
            if (headerDescription == null) {
                break missingId;
            }
            return new PlanHeaderBinding((LinearLayout) rootView, headerBackButton, headerLink, headerTitle, headerDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
