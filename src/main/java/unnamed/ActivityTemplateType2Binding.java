package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding for the activity_template_type_2 layout: inspirational phrases paged one by one, with an indicator above and below.
 */
public final class ActivityTemplateType2Binding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView closeButton;

    public final LinearLayout phraseContainer;

    public final ViewPager2 viewPager;

    public final LinearLayout indicatorLayout;

    public final CircleIndicator3 indicatorTop;

    public final CircleIndicator3 indicatorBottom;

    public final Button nextButton;

    public ActivityTemplateType2Binding(LinearLayout rootView, ImageView closeButton, LinearLayout phraseContainer, ViewPager2 viewPager, LinearLayout indicatorLayout, CircleIndicator3 indicatorTop, CircleIndicator3 indicatorBottom, Button nextButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.phraseContainer = phraseContainer;
        this.viewPager = viewPager;
        this.indicatorLayout = indicatorLayout;
        this.indicatorTop = indicatorTop;
        this.indicatorBottom = indicatorBottom;
        this.nextButton = nextButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTemplateType2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTemplateType2Binding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.activity_template_type_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ActivityTemplateType2Binding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.phraseContainer;
            LinearLayout phraseContainer = ViewBindings.findChildViewById(rootView, id);
            if (phraseContainer == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.indicatorLayout;
            LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.indicatorTop;
            CircleIndicator3 indicatorTop = ViewBindings.findChildViewById(rootView, id);
            if (indicatorTop == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.indicatorBottom;
            CircleIndicator3 indicatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (indicatorBottom == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.nextButton;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            return new ActivityTemplateType2Binding((LinearLayout) rootView, closeButton, phraseContainer, viewPager, indicatorLayout, indicatorTop, indicatorBottom, nextButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
