package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_start_charging: the header, the step fragments' container, the bottom buttons and the snack bar anchor.
 */
public final class ActivityStartChargingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final HeaderStartChargingBinding header;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final BottomButtonsStartChargingBinding bottomButtons;
    @NonNull
    public final LinearLayout snackbarAnchor;

    private ActivityStartChargingBinding(@NonNull LinearLayout rootView, @NonNull HeaderStartChargingBinding header, @NonNull FrameLayout fragmentContainer, @NonNull BottomButtonsStartChargingBinding bottomButtons, @NonNull LinearLayout snackbarAnchor) {
        this.rootView = rootView;
        this.header = header;
        this.fragmentContainer = fragmentContainer;
        this.bottomButtons = bottomButtons;
        this.snackbarAnchor = snackbarAnchor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartChargingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_start_charging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartChargingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            HeaderStartChargingBinding header = HeaderStartChargingBinding.bind(headerView);

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.bottom_buttons;
            View bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonsView == null) {
                break missingId;
            }
            BottomButtonsStartChargingBinding bottomButtons = BottomButtonsStartChargingBinding.bind(bottomButtonsView);

            id = R.id.snackbar_anchor;
            LinearLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, id);
            if (snackbarAnchor == null) {
                break missingId;
            }

            return new ActivityStartChargingBinding((LinearLayout) rootView, header, fragmentContainer, bottomButtons, snackbarAnchor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
