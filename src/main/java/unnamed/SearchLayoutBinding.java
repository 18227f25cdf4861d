/*
 * Abstract data binding for R.layout.route_planner_step1. It holds a title, two LinearLayout
 * containers, a ScrollView, two SearchCustomView instances and the binding of an included input
 * layout. The static inflate methods create it through ViewDataBinding.inflateInternal with no
 * parent and without attaching, so the caller places the returned root in a view hierarchy.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.dependencies.customviews.azkarga.customsearch.SearchCustomView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

public abstract class SearchLayoutBinding extends ViewDataBinding {
    /**
     * Binding of an included layout, so that layout's own views can be reached through this one.
     */
    public final InputContainerBinding includedBinding;
    public final LinearLayout listContainer;
    public final LinearLayout emptyContainer;
    public final SearchCustomView filterView;
    public final ConstraintLayout root;
    public final ScrollView scrollView;
    public final SearchCustomView searchView;
    public final TextView titleText;

    public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root2, TextView titleText2, LinearLayout listContainer2, InputContainerBinding includedBinding2, LinearLayout emptyContainer2, ScrollView scrollView2, SearchCustomView searchView2, SearchCustomView filterView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root2;
        this.titleText = titleText2;
        this.listContainer = listContainer2;
        this.includedBinding = includedBinding2;
        this.emptyContainer = emptyContainer2;
        this.scrollView = scrollView2;
        this.searchView = searchView2;
        this.filterView = filterView2;
    }

    @Deprecated
    public static SearchLayoutBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, no container supplies layout params. The cast
        // expects the binding for this layout to extend this class.
        return (SearchLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.route_planner_step1, null, false, component);
    }

    public static SearchLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
