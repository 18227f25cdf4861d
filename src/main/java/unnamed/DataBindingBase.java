/*
 * Abstract data binding for one layout that keeps final references to its containers, text and
 * image views, and five included sub-bindings, all set once in the constructor. The component,
 * root and local field count go to ViewDataBinding first. bind supplies
 * ActivityUtils.defaultComponent to bindWithComponent, which hands the component, the view and a
 * fixed layout ID to the inherited f and casts the result.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The base binding class.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    /**
     * Each view field is final and assigned only in the constructor, so a binding never points at
     * a different view after it is created.
     */
    public final ConstraintLayout constraintLayout;

    public final CoordinatorLayout coordinatorLayout;

    public final CoordinatorLayout bottomCoordinatorLayout;

    public final LinearLayout linearLayout;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final FrameLayout fragmentContainer;

    public final FrameLayout overlayContainer;

    public final ImageView logoImage;

    public final ImageView iconImage;

    public final ImageView closeImage;

    public final LinearLayout headerLayout;

    public final LinearLayout actionsLayout;

    public final FrameLayout progressContainer;

    public final FrameLayout errorContainer;

    public final RelativeLayout emptyLayout;

    public final TextView subtitleText;

    public final TextView actionText;

    public final LinearLayout bottomLayout;

    public final CoordinatorLayout snackbarContainer;

    public final View dividerView;

    public final View shadowView;

    /**
     * Included layouts are kept as their own binding objects, so their children are reached
     * through these rather than as direct views.
     */
    public final IncludedBannerBinding loadingBinding;

    public final SearchBarBinding searchBarBinding;

    public final AppBarBinding appBarBinding;

    public final ListItemBinding emptyStateBinding;

    public final FooterBinding footerBinding;

    /**
     * Binds the given view with the given binding component.
     * @param view the view to bind
     * @param bindingComponent the binding component to use
     */
    @Deprecated
    public static DataBindingBase bindWithComponent(View view,
            @Nullable Object bindingComponent) {
        // The cast succeeds only if f returns a DataBindingBase for this layout ID; any other type
        // throws ClassCastException.
        return (DataBindingBase) f(bindingComponent, view, 2131558550);
    }

    /**
     * Binds the given view with the default binding component.
     * @param view the view to bind
     */
    public static DataBindingBase bind(View view) {
        // Callers without a component of their own get the default one here.
        return bindWithComponent(view, ActivityUtils.defaultComponent());
    }

    /**
     * Parameter order differs from field declaration order, for example appBarBinding follows
     * titleText and emptyStateBinding follows contentLayout; many parameters share a type, so a
     * swapped argument still compiles and binds the wrong view.
     */
    public DataBindingBase(Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout constraintLayout,
            CoordinatorLayout coordinatorLayout,
            CoordinatorLayout bottomCoordinatorLayout,
            LinearLayout linearLayout,
            TextView titleText,
            AppBarBinding appBarBinding,
            LinearLayout contentLayout,
            ListItemBinding emptyStateBinding,
            FrameLayout fragmentContainer,
            FrameLayout overlayContainer,
            ImageView logoImage,
            ImageView iconImage,
            ImageView closeImage,
            IncludedBannerBinding loadingBinding,
            FooterBinding footerBinding,
            LinearLayout headerLayout,
            LinearLayout actionsLayout,
            FrameLayout progressContainer,
            FrameLayout errorContainer,
            SearchBarBinding searchBarBinding,
            RelativeLayout emptyLayout,
            TextView subtitleText,
            TextView actionText,
            LinearLayout bottomLayout,
            CoordinatorLayout snackbarContainer,
            View dividerView,
            View shadowView) {
        // The super call must come before any field assignment; localFieldCount tells
        // ViewDataBinding how many observable local fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomCoordinatorLayout = bottomCoordinatorLayout;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.appBarBinding = appBarBinding;
        this.contentLayout = contentLayout;
        this.emptyStateBinding = emptyStateBinding;
        this.fragmentContainer = fragmentContainer;
        this.overlayContainer = overlayContainer;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.loadingBinding = loadingBinding;
        this.footerBinding = footerBinding;
        this.headerLayout = headerLayout;
        this.actionsLayout = actionsLayout;
        this.progressContainer = progressContainer;
        this.errorContainer = errorContainer;
        this.searchBarBinding = searchBarBinding;
        this.emptyLayout = emptyLayout;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.bottomLayout = bottomLayout;
        this.snackbarContainer = snackbarContainer;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
    }
}
