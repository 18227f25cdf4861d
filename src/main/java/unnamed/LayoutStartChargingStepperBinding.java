package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout_start_charging_stepper: the row of step marks of the start-charging flow.
 */
public final class LayoutStartChargingStepperBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout stepMarks;

    private LayoutStartChargingStepperBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stepMarks) {
        this.rootView = rootView;
        this.stepMarks = stepMarks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStartChargingStepperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStartChargingStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_start_charging_stepper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStartChargingStepperBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.step_marks;
            LinearLayout stepMarks = ViewBindings.findChildViewById(rootView, id);
            if (stepMarks == null) {
                break missingId;
            }

            return new LayoutStartChargingStepperBinding((LinearLayout) rootView, stepMarks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
