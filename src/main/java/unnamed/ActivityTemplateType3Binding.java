package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

/**
 * View binding for the activity_template_type_3 layout: inspirational phrases paged as fragments, with dots and a bottom button.
 */
public final class ActivityTemplateType3Binding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView btnClose;

    public final LinearLayout contentLayout;

    public final FrameLayout bgFrag;

    public final ViewPager2 vpFrag;

    public final CircleIndicator3 dotsIndicatorFrag;

    public final Button btnBottomFrag;

    public ActivityTemplateType3Binding(LinearLayout rootView, ImageView btnClose, LinearLayout contentLayout, FrameLayout bgFrag, ViewPager2 vpFrag, CircleIndicator3 dotsIndicatorFrag, Button btnBottomFrag) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.contentLayout = contentLayout;
        this.bgFrag = bgFrag;
        this.vpFrag = vpFrag;
        this.dotsIndicatorFrag = dotsIndicatorFrag;
        this.btnBottomFrag = btnBottomFrag;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTemplateType3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTemplateType3Binding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.activity_template_type_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ActivityTemplateType3Binding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.bgFrag;
            FrameLayout bgFrag = ViewBindings.findChildViewById(rootView, id);
            if (bgFrag == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.vpFrag;
            ViewPager2 vpFrag = ViewBindings.findChildViewById(rootView, id);
            if (vpFrag == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.dotsIndicatorFrag;
            CircleIndicator3 dotsIndicatorFrag = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicatorFrag == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.btnBottomFrag;
            Button btnBottomFrag = ViewBindings.findChildViewById(rootView, id);
            if (btnBottomFrag == null) {
                break missingId;
            }
            return new ActivityTemplateType3Binding((LinearLayout) rootView, btnClose, contentLayout, bgFrag, vpFrag, dotsIndicatorFrag, btnBottomFrag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
