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

public final class OnboardingGifStepBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView animatedImage;
    public final TextView descriptionText;

    public OnboardingGifStepBinding(LinearLayout rootView, ImageView animatedImage, TextView descriptionText) {
        this.rootView = rootView;
        this.animatedImage = animatedImage;
        this.descriptionText = descriptionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardingGifStepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingGifStepBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.onboarding_gif_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingGifStepBinding bind(View rootView) {
        int id;
        id = R.id.animated_image;
        ImageView animatedImage = ViewBindings.findChildViewById(rootView, id);
        if (animatedImage != null) {
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText != null) {
                return new OnboardingGifStepBinding((LinearLayout) rootView, animatedImage, descriptionText);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
