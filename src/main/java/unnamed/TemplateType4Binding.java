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
import androidx.viewpager2.widget.ViewPager2;

import com.prinevio.azkarga.common.StepBarsView;

/**
 * View binding for the template_type_4 layout: inspirational phrases as stories, with step bars and a page counter.
 */
public final class TemplateType4Binding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView backButton;

    public final StepBarsView stepBars;

    public final TextView pageCounterText;

    public final LinearLayout contentLayout;

    public final ViewPager2 viewPager;

    public final LinearLayout bottomContainer;

    public TemplateType4Binding(LinearLayout rootView, ImageView backButton, StepBarsView stepBars, TextView pageCounterText, LinearLayout contentLayout, ViewPager2 viewPager, LinearLayout bottomContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.stepBars = stepBars;
        this.pageCounterText = pageCounterText;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.bottomContainer = bottomContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TemplateType4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TemplateType4Binding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.template_type_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static TemplateType4Binding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.stepBars;
            StepBarsView stepBars = ViewBindings.findChildViewById(rootView, id);
            if (stepBars == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.pageCounterText;
            TextView pageCounterText = ViewBindings.findChildViewById(rootView, id);
            if (pageCounterText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }
            return new TemplateType4Binding((LinearLayout) rootView, backButton, stepBars, pageCounterText, contentLayout, viewPager, bottomContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
