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

public final class OnboardingIconsStepBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView descriptionText;
    public final ImageView firstIcon;
    public final ImageView secondIcon;

    public OnboardingIconsStepBinding(LinearLayout rootView, TextView titleText, TextView descriptionText, ImageView firstIcon, ImageView secondIcon) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardingIconsStepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingIconsStepBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_icons_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingIconsStepBinding bind(View rootView) {
        int id;
        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText != null) {
                id = R.id.first_icon;
                ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
                if (firstIcon != null) {
                    id = R.id.second_icon;
                    ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
                    if (secondIcon != null) {
                        return new OnboardingIconsStepBinding((LinearLayout) rootView, titleText, descriptionText, firstIcon, secondIcon);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
