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

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for the activity_template_type_1b layout: one inspirational phrase with an image, an animation or a video, and a button.
 */
public final class ActivityTemplateType1BBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final View statusBarSpace;

    public final ImageView imageViewClose;

    public final LinearLayout layoutContainer;

    public final ImageView imageViewImage;

    public final LottieAnimationView lottieAnimationView;

    public final ImageView buttonPlayVideo;

    public final TextView textViewTitle;

    public final TextView textViewSubtitle;

    public final Button buttonCta;

    public final View navigationBarSpace;

    public ActivityTemplateType1BBinding(LinearLayout rootView, View statusBarSpace, ImageView imageViewClose, LinearLayout layoutContainer, ImageView imageViewImage, LottieAnimationView lottieAnimationView, ImageView buttonPlayVideo, TextView textViewTitle, TextView textViewSubtitle, Button buttonCta, View navigationBarSpace) {
        this.rootView = rootView;
        this.statusBarSpace = statusBarSpace;
        this.imageViewClose = imageViewClose;
        this.layoutContainer = layoutContainer;
        this.imageViewImage = imageViewImage;
        this.lottieAnimationView = lottieAnimationView;
        this.buttonPlayVideo = buttonPlayVideo;
        this.textViewTitle = textViewTitle;
        this.textViewSubtitle = textViewSubtitle;
        this.buttonCta = buttonCta;
        this.navigationBarSpace = navigationBarSpace;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTemplateType1BBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTemplateType1BBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.activity_template_type_1b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ActivityTemplateType1BBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.statusBarSpace;
            View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (statusBarSpace == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imageViewClose;
            ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.layoutContainer;
            LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imageViewImage;
            ImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
            if (imageViewImage == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.buttonPlayVideo;
            ImageView buttonPlayVideo = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlayVideo == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textViewSubtitle;
            TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubtitle == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.buttonCta;
            Button buttonCta = ViewBindings.findChildViewById(rootView, id);
            if (buttonCta == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.navigationBarSpace;
            View navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarSpace == null) {
                break missingId;
            }
            return new ActivityTemplateType1BBinding((LinearLayout) rootView, statusBarSpace, imageViewClose, layoutContainer, imageViewImage, lottieAnimationView, buttonPlayVideo, textViewTitle, textViewSubtitle, buttonCta, navigationBarSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
