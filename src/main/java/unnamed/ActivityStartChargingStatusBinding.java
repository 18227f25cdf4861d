package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of activity_start_charging_status: the five steps of a starting recharge (circle, text, done icon, bar) and the finish button.
 */
public final class ActivityStartChargingStatusBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final TextView firstStepCircle;
    @NonNull
    public final TextView firstStepText;
    @NonNull
    public final ImageView firstStepIcon;
    @NonNull
    public final View firstStepBar;
    @NonNull
    public final TextView secondStepCircle;
    @NonNull
    public final TextView secondStepText;
    @NonNull
    public final ImageView secondStepIcon;
    @NonNull
    public final View secondStepBar;
    @NonNull
    public final TextView thirdStepCircle;
    @NonNull
    public final TextView thirdStepText;
    @NonNull
    public final ImageView thirdStepIcon;
    @NonNull
    public final View thirdStepBar;
    @NonNull
    public final TextView fourthStepCircle;
    @NonNull
    public final TextView fourthStepText;
    @NonNull
    public final ImageView fourthStepIcon;
    @NonNull
    public final View fourthStepBar;
    @NonNull
    public final TextView fifthStepCircle;
    @NonNull
    public final TextView fifthStepText;
    @NonNull
    public final ImageView fifthStepIcon;
    @NonNull
    public final Button finishButton;

    private ActivityStartChargingStatusBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressView, @NonNull TextView firstStepCircle, @NonNull TextView firstStepText, @NonNull ImageView firstStepIcon, @NonNull View firstStepBar, @NonNull TextView secondStepCircle, @NonNull TextView secondStepText, @NonNull ImageView secondStepIcon, @NonNull View secondStepBar, @NonNull TextView thirdStepCircle, @NonNull TextView thirdStepText, @NonNull ImageView thirdStepIcon, @NonNull View thirdStepBar, @NonNull TextView fourthStepCircle, @NonNull TextView fourthStepText, @NonNull ImageView fourthStepIcon, @NonNull View fourthStepBar, @NonNull TextView fifthStepCircle, @NonNull TextView fifthStepText, @NonNull ImageView fifthStepIcon, @NonNull Button finishButton) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.firstStepCircle = firstStepCircle;
        this.firstStepText = firstStepText;
        this.firstStepIcon = firstStepIcon;
        this.firstStepBar = firstStepBar;
        this.secondStepCircle = secondStepCircle;
        this.secondStepText = secondStepText;
        this.secondStepIcon = secondStepIcon;
        this.secondStepBar = secondStepBar;
        this.thirdStepCircle = thirdStepCircle;
        this.thirdStepText = thirdStepText;
        this.thirdStepIcon = thirdStepIcon;
        this.thirdStepBar = thirdStepBar;
        this.fourthStepCircle = fourthStepCircle;
        this.fourthStepText = fourthStepText;
        this.fourthStepIcon = fourthStepIcon;
        this.fourthStepBar = fourthStepBar;
        this.fifthStepCircle = fifthStepCircle;
        this.fifthStepText = fifthStepText;
        this.fifthStepIcon = fifthStepIcon;
        this.finishButton = finishButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartChargingStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartChargingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_start_charging_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartChargingStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_view;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.first_step_circle;
            TextView firstStepCircle = ViewBindings.findChildViewById(rootView, id);
            if (firstStepCircle == null) {
                break missingId;
            }

            id = R.id.first_step_text;
            TextView firstStepText = ViewBindings.findChildViewById(rootView, id);
            if (firstStepText == null) {
                break missingId;
            }

            id = R.id.first_step_icon;
            ImageView firstStepIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstStepIcon == null) {
                break missingId;
            }

            id = R.id.first_step_bar;
            View firstStepBar = ViewBindings.findChildViewById(rootView, id);
            if (firstStepBar == null) {
                break missingId;
            }

            id = R.id.second_step_circle;
            TextView secondStepCircle = ViewBindings.findChildViewById(rootView, id);
            if (secondStepCircle == null) {
                break missingId;
            }

            id = R.id.second_step_text;
            TextView secondStepText = ViewBindings.findChildViewById(rootView, id);
            if (secondStepText == null) {
                break missingId;
            }

            id = R.id.second_step_icon;
            ImageView secondStepIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondStepIcon == null) {
                break missingId;
            }

            id = R.id.second_step_bar;
            View secondStepBar = ViewBindings.findChildViewById(rootView, id);
            if (secondStepBar == null) {
                break missingId;
            }

            id = R.id.third_step_circle;
            TextView thirdStepCircle = ViewBindings.findChildViewById(rootView, id);
            if (thirdStepCircle == null) {
                break missingId;
            }

            id = R.id.third_step_text;
            TextView thirdStepText = ViewBindings.findChildViewById(rootView, id);
            if (thirdStepText == null) {
                break missingId;
            }

            id = R.id.third_step_icon;
            ImageView thirdStepIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdStepIcon == null) {
                break missingId;
            }

            id = R.id.third_step_bar;
            View thirdStepBar = ViewBindings.findChildViewById(rootView, id);
            if (thirdStepBar == null) {
                break missingId;
            }

            id = R.id.fourth_step_circle;
            TextView fourthStepCircle = ViewBindings.findChildViewById(rootView, id);
            if (fourthStepCircle == null) {
                break missingId;
            }

            id = R.id.fourth_step_text;
            TextView fourthStepText = ViewBindings.findChildViewById(rootView, id);
            if (fourthStepText == null) {
                break missingId;
            }

            id = R.id.fourth_step_icon;
            ImageView fourthStepIcon = ViewBindings.findChildViewById(rootView, id);
            if (fourthStepIcon == null) {
                break missingId;
            }

            id = R.id.fourth_step_bar;
            View fourthStepBar = ViewBindings.findChildViewById(rootView, id);
            if (fourthStepBar == null) {
                break missingId;
            }

            id = R.id.fifth_step_circle;
            TextView fifthStepCircle = ViewBindings.findChildViewById(rootView, id);
            if (fifthStepCircle == null) {
                break missingId;
            }

            id = R.id.fifth_step_text;
            TextView fifthStepText = ViewBindings.findChildViewById(rootView, id);
            if (fifthStepText == null) {
                break missingId;
            }

            id = R.id.fifth_step_icon;
            ImageView fifthStepIcon = ViewBindings.findChildViewById(rootView, id);
            if (fifthStepIcon == null) {
                break missingId;
            }

            id = R.id.finish_button;
            Button finishButton = ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            return new ActivityStartChargingStatusBinding((LinearLayout) rootView, progressView, firstStepCircle, firstStepText, firstStepIcon, firstStepBar, secondStepCircle, secondStepText, secondStepIcon, secondStepBar, thirdStepCircle, thirdStepText, thirdStepIcon, thirdStepBar, fourthStepCircle, fourthStepText, fourthStepIcon, fourthStepBar, fifthStepCircle, fifthStepText, fifthStepIcon, finishButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
