/*
 * Inflates a tabbed pager layout and wraps its views. inflate goes through bind, which looks up
 * six children by id through ViewLookup.findChildViewById in a fixed order and throws
 * NullPointerException naming the first missing one. The root view is cast to LinearLayout and
 * stored twice, as rootLayout and as tabContainer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabbedPagerBinding implements vka {
    public final LinearLayout rootLayout;
    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout headerLayout;
    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabbedPagerBinding(LinearLayout rootLayout, Button actionButton,
                              TextView titleText, TextView subtitleText,
                              ConstraintLayout headerLayout, LinearLayout tabContainer,
                              TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static TabbedPagerBinding inflateWithoutParent(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    public static TabbedPagerBinding inflate(LayoutInflater layoutInflater, @ri6 ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout's own root. A non-null viewGroup still
        // supplies layout parameters, and attaching happens through addView below, which throws
        // NullPointerException if viewGroup is null.
        View root = layoutInflater.inflate(2131558472, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static TabbedPagerBinding bind(View view) {
        // i tracks the id currently being looked up, so the failure message names the missing
        // view.
        int i = 2131361996;
        Button actionButton = (Button) ViewLookup.findChildViewById(view, 2131361996);
        if (actionButton != null) {
            i = 2131361999;
            TextView titleText = (TextView) ViewLookup.findChildViewById(view, 2131361999);
            if (titleText != null) {
                i = 2131363311;
                TextView subtitleText = (TextView) ViewLookup.findChildViewById(view, 2131363311);
                if (subtitleText != null) {
                    i = 2131363823;
                    ConstraintLayout headerLayout = (ConstraintLayout) ViewLookup.findChildViewById(view, 2131363823);
                    if (headerLayout != null) {
                        // Cast only after the first four lookups succeed, so a root of another
                        // type raises ClassCastException only once those views exist.
                        LinearLayout root = (LinearLayout) view;
                        i = 2131365237;
                        TabLayout tabLayout = (TabLayout) ViewLookup.findChildViewById(view, 2131365237);
                        if (tabLayout != null) {
                            i = 2131366252;
                            ViewPager2 viewPager = (ViewPager2) ViewLookup.findChildViewById(view, 2131366252);
                            if (viewPager != null) {
                                // root is passed twice, making tabContainer the same object as
                                // rootLayout; no separate container is looked up.
                                return new TabbedPagerBinding(root, actionButton,
                                        titleText, subtitleText,
                                        headerLayout, root,
                                        tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Example: if titleText is missing, i is 2131361999 when this runs and its resource name
        // is reported.
        String valueOf = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(valueOf));
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
