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
 * View binding of header_start_charging: close button, step title and subtitle, and the steps of the start-charging flow.
 */
public final class HeaderStartChargingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView stepsTitle;
    @NonNull
    public final TextView stepsSubtitle;
    @NonNull
    public final LayoutStartChargingStepperBinding stepper;

    private HeaderStartChargingBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView stepsTitle, @NonNull TextView stepsSubtitle, @NonNull LayoutStartChargingStepperBinding stepper) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.stepsTitle = stepsTitle;
        this.stepsSubtitle = stepsSubtitle;
        this.stepper = stepper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderStartChargingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderStartChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_start_charging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderStartChargingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.steps_title;
            TextView stepsTitle = ViewBindings.findChildViewById(rootView, id);
            if (stepsTitle == null) {
                break missingId;
            }

            id = R.id.steps_subtitle;
            TextView stepsSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (stepsSubtitle == null) {
                break missingId;
            }

            id = R.id.stepper;
            View stepperView = ViewBindings.findChildViewById(rootView, id);
            if (stepperView == null) {
                break missingId;
            }
            LayoutStartChargingStepperBinding stepper = LayoutStartChargingStepperBinding.bind(stepperView);

            return new HeaderStartChargingBinding((LinearLayout) rootView, closeButton, stepsTitle, stepsSubtitle, stepper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
