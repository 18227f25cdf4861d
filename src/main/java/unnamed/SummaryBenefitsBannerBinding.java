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
 * View binding of summary_benefits_banner: the charging summary's benefits banner, with its title, back link, close button and the button that shows the benefits.
 */
public final class SummaryBenefitsBannerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView backLink;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView showBenefitsButton;

    private SummaryBenefitsBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView titleText, @NonNull TextView backLink, @NonNull ImageView closeButton, @NonNull TextView showBenefitsButton) {
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.backLink = backLink;
        this.closeButton = closeButton;
        this.showBenefitsButton = showBenefitsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryBenefitsBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryBenefitsBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_benefits_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryBenefitsBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.back_link;
            TextView backLink = ViewBindings.findChildViewById(rootView, id);
            if (backLink == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.show_benefits_button;
            TextView showBenefitsButton = ViewBindings.findChildViewById(rootView, id);
            if (showBenefitsButton == null) {
                break missingId;
            }
            return new SummaryBenefitsBannerBinding((LinearLayout) rootView, container, titleText, backLink, closeButton, showBenefitsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
