/*
 * Holds typed references to one inflated screen's child views so callers avoid repeated lookups.
 * bind finds each child by id under the given view and wraps headerLayout, toolbarLayout and
 * bottomBar in their own bindings. inflate creates the layout detached and then calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinevio.compose.components.progressbarhighlightedcompose.ProgressBarHighlightedComposeBridgeView;

import es.prinevio.recargaverde.R;

/**
 * View binding of progress_bar_screen (the corporate profile list): header, the current plan's
 * progress card, the plan list, the empty state, an error card and a bottom banner.
 */
public final class ProgressBarScreenBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ActionsLayoutBinding headerLayout;
    public final ProgressBarHighlightedComposeBridgeView progressBar;
    public final LinearLayout emptyLayout;
    public final LinearLayout errorLayout;
    public final RecyclerView listView;
    public final LoadErrorScreenBinding toolbarLayout;
    public final CloseBannerBinding bottomBar;

    public ProgressBarScreenBinding(CoordinatorLayout rootView, ActionsLayoutBinding headerLayout, ProgressBarHighlightedComposeBridgeView progressBar,
                                    LinearLayout emptyLayout, LinearLayout errorLayout, RecyclerView listView,
                                    LoadErrorScreenBinding toolbarLayout, CloseBannerBinding bottomBar) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.listView = listView;
        this.toolbarLayout = toolbarLayout;
        this.bottomBar = bottomBar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated with no parent, so the root gets no parent layout params and is not attached; the
     * caller has to add getRoot() to a container itself.
     */
    public static ProgressBarScreenBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.progress_bar_screen, null, false));
    }

    public static ProgressBarScreenBinding bind(View view) {
        // The root must be a CoordinatorLayout or this cast throws ClassCastException. Child
        // lookups are passed on without null checks, so a missing plain view leaves its field
        // null.
        return new ProgressBarScreenBinding((CoordinatorLayout) view,
                ActionsLayoutBinding.bind(view.findViewById(R.id.header_layout)),
                view.findViewById(R.id.progress_bar),
                view.findViewById(R.id.empty_layout),
                view.findViewById(R.id.error_layout),
                view.findViewById(R.id.list_view),
                LoadErrorScreenBinding.bind(view.findViewById(R.id.toolbar_layout)),
                CloseBannerBinding.bind(view.findViewById(R.id.bottom_bar)));
    }
}
