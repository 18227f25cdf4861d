/*
 * Abstract data-binding base that holds typed references to a tabbed screen's views: title and
 * subtitle text, a fragment container, a pager, two tab items, the tab layout, a toolbar, an
 * included header binding and a footer. A subclass supplies each view to the constructor. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * stores the rest.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TabsLayoutBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final FragmentContainerView fragmentContainer;

  public final ViewPager2 viewPager;

  public final TabItem firstTab;

  public final TabItem secondTab;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final ContentBinding includedHeader;

  public final LinearLayout footer;

  public TabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText,
      FragmentContainerView fragmentContainer, ViewPager2 viewPager,
      TabItem firstTab, TabItem secondTab, TabLayout tabLayout,
      Toolbar toolbar, ContentBinding includedHeader,
      LinearLayout footer) {
    // The first three arguments go to ViewDataBinding unchanged. Every view argument is stored as
    // passed, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.fragmentContainer = fragmentContainer;
    this.viewPager = viewPager;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.includedHeader = includedHeader;
    this.footer = footer;
  }
}
