/*
 * Holds public final references to the views of the activity_charging_curve layout, built on
 * ViewDataBinding, which keeps the binding component, the root view and the count of local
 * observed fields. inflate asks DataBindingUtil for the default component and passes it to
 * inflateWithOwner. That method calls ViewDataBinding.inflateInternal with the layout, no parent
 * and attachToRoot false, so the returned tree stays detached until a caller adds it somewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindingBase extends ViewDataBinding {

    public final ImageView thumbnail;
    public final ConstraintLayout container;

    public final ImageView badge;

    public final LinearLayout headerLayout;

    public final LineChart chart;

    public final LinearLayout contentLayout;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    public final ContentBinding contentBinding;

    public final TextView titleView;

    public final LinearLayout footerLayout;

    public ActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView thumbnail, ConstraintLayout container, ImageView badge,
            LinearLayout headerLayout, LineChart chart, LinearLayout contentLayout,
            RecyclerView recyclerView, Toolbar toolbar, ContentBinding contentBinding,
            TextView titleView, LinearLayout footerLayout) {
        // ViewDataBinding must be set up first, with the binding component, root and local field
        // count. After that each field is set once here and never reassigned, so callers must pass
        // the views in exactly the parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.container = container;
        this.badge = badge;
        this.headerLayout = headerLayout;
        this.chart = chart;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.contentBinding = contentBinding;
        this.titleView = titleView;
        this.footerLayout = footerLayout;
    }

    /**
     * Marked deprecated, yet inflate still goes through it. A non-null bindingComponent lets a
     * caller supply its own component in place of the default one.
     */
    @Deprecated
    public static ActivityBindingBase inflateWithOwner(final LayoutInflater inflater, @Nullable final Object bindingComponent) {
        return ViewDataBinding.<ActivityBindingBase>inflateInternal(inflater, R.layout.activity_charging_curve, null, false, bindingComponent);
    }

    public static ActivityBindingBase inflate(final LayoutInflater inflater) {
        return inflateWithOwner(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
