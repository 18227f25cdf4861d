package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding for the activity_mobility_thirty_seconds layout: the mobility videos, one tab per category, under a back header.
 */
public final class ActivityMobilityThirtySecondsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout headerLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public ActivityMobilityThirtySecondsBinding(LinearLayout rootView, LinearLayout headerLayout, TextView titleText, TextView subtitleText, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMobilityThirtySecondsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMobilityThirtySecondsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.prinevio.azkarga.R.layout.activity_mobility_thirty_seconds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each required child in turn; the first one missing names its id in the exception. */
    public static ActivityMobilityThirtySecondsBinding bind(View rootView) {
        int id;
        missingId: {
            id = com.prinevio.azkarga.R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = com.prinevio.azkarga.R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            return new ActivityMobilityThirtySecondsBinding((LinearLayout) rootView, headerLayout, titleText, subtitleText, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
