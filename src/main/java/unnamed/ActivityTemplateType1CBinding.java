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
 * View binding for the activity_template_type_1c layout: one inspirational phrase with an image, an animation or a video, and two buttons.
 */
public final class ActivityTemplateType1CBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final View statusBarView;

    public final ImageView buttonBack;

    public final LinearLayout containerLayout;

    public final ImageView imageViewImage;

    public final LottieAnimationView lottieView;

    public final ImageView videoButton;

    public final TextView textViewTitle;

    public final TextView textViewSubtitle;

    public final LinearLayout buttonCta1;

    public final ImageView iconCta1;

    public final TextView textButtonCta1;

    public final Button buttonCta2;

    public final View navigationBarView;

    public ActivityTemplateType1CBinding(LinearLayout rootView, View statusBarView, ImageView buttonBack, LinearLayout containerLayout, ImageView imageViewImage, LottieAnimationView lottieView, ImageView videoButton, TextView textViewTitle, TextView textViewSubtitle, LinearLayout buttonCta1, ImageView iconCta1, TextView textButtonCta1, Button buttonCta2, View navigationBarView) {
        this.rootView = rootView;
        this.statusBarView = statusBarView;
        this.buttonBack = buttonBack;
        this.containerLayout = containerLayout;
        this.imageViewImage = imageViewImage;
        this.lottieView = lottieView;
        this.videoButton = videoButton;
        this.textViewTitle = textViewTitle;
        this.textViewSubtitle = textViewSubtitle;
        this.buttonCta1 = buttonCta1;
        this.iconCta1 = iconCta1;
        this.textButtonCta1 = textButtonCta1;
        this.buttonCta2 = buttonCta2;
        this.navigationBarView = navigationBarView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTemplateType1CBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTemplateType1CBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.activity_template_type_1c, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ActivityTemplateType1CBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.statusBarView;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.buttonBack;
            ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.imageViewImage;
            ImageView imageViewImage = ViewBindings.findChildViewById(rootView, id);
            if (imageViewImage == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.videoButton;
            ImageView videoButton = ViewBindings.findChildViewById(rootView, id);
            if (videoButton == null) {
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
            id = com.prinevio.azkarga.R.id.buttonCta1;
            LinearLayout buttonCta1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonCta1 == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.iconCta1;
            ImageView iconCta1 = ViewBindings.findChildViewById(rootView, id);
            if (iconCta1 == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.textButtonCta1;
            TextView textButtonCta1 = ViewBindings.findChildViewById(rootView, id);
            if (textButtonCta1 == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.buttonCta2;
            Button buttonCta2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonCta2 == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.navigationBarView;
            View navigationBarView = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarView == null) {
                break missingId;
            }
            return new ActivityTemplateType1CBinding((LinearLayout) rootView, statusBarView, buttonBack, containerLayout, imageViewImage, lottieView, videoButton, textViewTitle, textViewSubtitle, buttonCta1, iconCta1, textButtonCta1, buttonCta2, navigationBarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
