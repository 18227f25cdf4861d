package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.prinevio.recargaverde.R;

public final class OnBoardingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewPager viewPager;
    public final LinearLayout dotsContainer;
    public final View indicatorView;
    public final Button primaryButton;
    public final TextView secondaryButton;

    public OnBoardingBinding(LinearLayout rootView, ViewPager viewPager, LinearLayout dotsContainer, View indicatorView, Button primaryButton, TextView secondaryButton) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.dotsContainer = dotsContainer;
        this.indicatorView = indicatorView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnBoardingBinding bind(View rootView) {
        int id;
        id = R.id.view_pager;
        ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager != null) {
            id = R.id.dots_container;
            LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
            if (dotsContainer != null) {
                id = R.id.indicator_view;
                View indicatorView = ViewBindings.findChildViewById(rootView, id);
                if (indicatorView != null) {
                    id = R.id.primary_button;
                    Button primaryButton = ViewBindings.findChildViewById(rootView, id);
                    if (primaryButton != null) {
                        id = R.id.secondary_button;
                        TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            return new OnBoardingBinding((LinearLayout) rootView, viewPager, dotsContainer, indicatorView, primaryButton, secondaryButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
