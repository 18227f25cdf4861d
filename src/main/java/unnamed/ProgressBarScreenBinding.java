package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prinevio.compose.components.progressbarhighlightedcompose.ProgressBarHighlightedComposeBridgeView;

/**
 * Abstract data-binding base for progress_bar_screen; subclasses pass in the views mapped from the
 * inflated layout.
 */
public abstract class ProgressBarScreenBinding extends ViewDataBinding {
    public final ProgressBarHighlightedComposeBridgeView progressBar;
    public final CoordinatorLayout coordinatorLayout;
    public final ActionsLayoutBinding actionsScreenLayout;
    public final LoadErrorScreenBinding loadError;
    public final LinearLayout bottomLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout summaryLayout;
    public final RecyclerView actionsList;
    public final ToolbarLayoutBinding toolbarLayout;
    public final ShimmerFrameLayout headerShimmer;
    public final ShimmerFrameLayout contentShimmer;
    public final ShimmerFrameLayout listShimmer;
    public final TextView descriptionText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;

    /**
     * Subclasses pass views positionally. Several parameters share a type, so reordering them
     * would silently swap views without a compile error.
     */
    public ProgressBarScreenBinding(Object obj, View view, int i, ProgressBarHighlightedComposeBridgeView progressBar, CoordinatorLayout coordinatorLayout, ActionsLayoutBinding actionsScreenLayout, LoadErrorScreenBinding loadError, LinearLayout bottomLayout, LinearLayout contentLayout, LinearLayout headerLayout, LinearLayout infoLayout, LinearLayout summaryLayout, RecyclerView actionsList, ToolbarLayoutBinding toolbarLayout, ShimmerFrameLayout headerShimmer, ShimmerFrameLayout contentShimmer, ShimmerFrameLayout listShimmer, TextView descriptionText, TextView titleText, TextView subtitleText, TextView infoText) {
        super(obj, view, i);
        this.progressBar = progressBar;
        this.coordinatorLayout = coordinatorLayout;
        this.actionsScreenLayout = actionsScreenLayout;
        this.loadError = loadError;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.summaryLayout = summaryLayout;
        this.actionsList = actionsList;
        this.toolbarLayout = toolbarLayout;
        this.headerShimmer = headerShimmer;
        this.contentShimmer = contentShimmer;
        this.listShimmer = listShimmer;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
    }

    /**
     * Takes the binding component as a plain Object. Prefer inflate, which supplies the default
     * component.
     */
    @Deprecated
    public static ProgressBarScreenBinding inflateWithComponent(LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching; the caller adds the root view itself.
        return (ProgressBarScreenBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.progress_bar_screen, null, false, obj);
    }

    public static ProgressBarScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
