/*
 * Holds public final references to a layout's views on top of ViewDataBinding: a toolbar, a
 * TabLayout with two TabItems, a ViewPager2, a fragment container and a DashboardItemBinding. It
 * defines no inflate method, so instances must come from code that constructs a concrete subclass.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TabbedLayoutBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    public final FragmentContainerView fragmentContainer;

    public final ConstraintLayout rootLayout;

    public final DashboardItemBinding includedLayout;

    public final LinearLayout contentLayout;

    public final ViewPager2 pager;

    public final TabItem firstTab;

    public final TabItem secondTab;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final LinearLayout footerLayout;

    public TabbedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView titleView, TextView subtitleView, FragmentContainerView fragmentContainer,
            ConstraintLayout rootLayout, DashboardItemBinding includedLayout,
            LinearLayout contentLayout, ViewPager2 pager, TabItem firstTab, TabItem secondTab,
            TabLayout tabLayout, Toolbar toolbar, LinearLayout footerLayout) {
        // The base class receives the binding component, root view and local field count before
        // the final fields are set. The views must arrive in parameter order, since several share
        // a type and a swap would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
        this.includedLayout = includedLayout;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }

}
