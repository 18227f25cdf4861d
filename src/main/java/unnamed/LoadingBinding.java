/*
 * Maps the layout inflated by inflate() onto typed fields, so callers reach its buttons, lists,
 * shimmer placeholders and containers without searching by id. Both inflate() overloads end in
 * bind(), which walks the ids in a fixed order. On the way it turns the included header view into
 * its own HeaderBinding. It builds the instance only when every view is found. getRoot() hands
 * back the same ConstraintLayout that bind() was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

/**
 * View binding over the layout inflated by inflate(); bind() requires all 28 looked-up views plus
 * a ConstraintLayout root, and fails on the first one missing.
 */
public final class LoadingBinding implements ViewBinding {
    public final Button actionButton;
    /**
     * Not a view but the HeaderBinding built by HeaderBinding.bind() over the view with id
     * tab_zone_binding, so the header's own views are reached through it.
     */
    public final HeaderBinding stepperHeader;
    public final ConstraintLayout contentContainer;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Filled from tab_zone_decoration_view.
     */
    public final View dividerView;
    /**
     * Filled from tab_zone_image_view.
     */
    public final ImageView logoImage;
    /**
     * placeholderOne and placeholderTwo hold tab_zone_loader_one and tab_zone_loader_two.
     */
    public final View placeholderOne;
    public final View placeholderTwo;
    public final ConstraintLayout detailContainer;
    /**
     * The four shimmer fields map, in order, to tab_zone_item_loader, tab_zone_divider_loader,
     * tab_zone_check_box_background and tab_zone_check_box_progress. All four are plain View
     * lookups, so no cast can fail for them.
     */
    public final View shimmerTopOne;
    public final View shimmerTopTwo;
    public final View shimmerBottomOne;
    public final View shimmerBottomTwo;
    /**
     * Filled from tab_zone_text_view.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Filled from the LinearLayout with id spot_detail_bottom_bar, an id outside the tab_zone_
     * prefix.
     */
    public final LinearLayout overlayContainer;
    /**
     * headerDivider and footerDivider come from tab_zone_divider_top and tab_zone_divider_bottom,
     * the first two ids bind() checks.
     */
    public final View headerDivider;
    public final View footerDivider;

    /**
     * topSpacer and bottomSpacer come from tab_zone_spacer_view and tab_zone_spacer_footer.
     */
    public final View topSpacer;
    public final View bottomSpacer;

    /**
     * Filled from tab_zone_car_recycler.
     */
    public final RecyclerView recyclerView;
    /**
     * Filled from tab_zone_shimmer_container. The view under that id must be a ShimmerFrameLayout,
     * or the cast in bind() throws ClassCastException.
     */
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Filled from tab_zone_separator_view.
     */
    public final View overlayView;

    public final LinearLayout listContainer;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    /**
     * Filled from tab_zone_nested_scroll.
     */
    public final NestedScrollView scrollView;
    /** The empty container in coordinatorLayout that messages attach to. */
    public final LinearLayout viewSnackBar;
    /**
     * The view handed to bind(), cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    /**
     * Arguments follow bind()'s lookup order rather than field order, and several are stored under
     * other names, for example itemLoader into shimmerTopOne and searchContainer into
     * overlayContainer. A new view needs its parameter added at the matching position in the call
     * inside bind().
     */
    public LoadingBinding(ConstraintLayout rootView, View dividerTop, View dividerBottom, Button button, HeaderBinding binding, ConstraintLayout container, View spacerView, View spacerFooter, CoordinatorLayout coordinatorView, View decorationView, LinearLayout listContainer, ImageView imageView, View loaderOne, View loaderTwo, LinearLayout leftColumn, LinearLayout rightColumn, ConstraintLayout detailContainer, NestedScrollView nestedScroll, View itemLoader, View dividerLoader, View checkBoxBackground, View checkBoxProgress, RecyclerView carRecycler, ShimmerFrameLayout shimmerContainer, TextView textView, TextView subtitleText, View separatorView, LinearLayout searchContainer, LinearLayout viewSnackBar) {
        this.rootView = rootView;
        this.headerDivider = dividerTop;
        this.footerDivider = dividerBottom;
        this.actionButton = button;
        this.stepperHeader = binding;
        this.contentContainer = container;
        this.topSpacer = spacerView;
        this.bottomSpacer = spacerFooter;
        this.coordinatorLayout = coordinatorView;
        this.dividerView = decorationView;
        this.listContainer = listContainer;
        this.logoImage = imageView;
        this.placeholderOne = loaderOne;
        this.placeholderTwo = loaderTwo;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.detailContainer = detailContainer;
        this.scrollView = nestedScroll;
        this.shimmerTopOne = itemLoader;
        this.shimmerTopTwo = dividerLoader;
        this.shimmerBottomOne = checkBoxBackground;
        this.shimmerBottomTwo = checkBoxProgress;
        this.recyclerView = carRecycler;
        this.shimmerLayout = shimmerContainer;
        this.titleText = textView;
        this.subtitleText = subtitleText;
        this.overlayView = separatorView;
        this.overlayContainer = searchContainer;
        this.viewSnackBar = viewSnackBar;
    }

    /**
     * Each id is written to i just before its lookup. A null result skips all remaining steps and
     * reaches the throw with i naming the missing view.
     */
    public static LoadingBinding bind(View view) {
        // Example: with both dividers present but tab_zone_button missing, i is
        // R.id.tab_zone_button at the throw and none of the 25 later lookups run.
        int i = R.id.tab_zone_divider_top;
        View dividerTop = ViewBindings.findChildViewById(view, R.id.tab_zone_divider_top);
        if (dividerTop != null) {
            i = R.id.tab_zone_divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(view, R.id.tab_zone_divider_bottom);
            if (dividerBottom != null) {
                i = R.id.tab_zone_button;
                // Typed views are cast at once. A view of the wrong class under a correct id
                // throws ClassCastException here instead of the missing-view error.
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.tab_zone_button);
                if (button != null) {
                    i = R.id.tab_zone_binding;
                    // Looked up as a plain View because only its presence is checked before it is
                    // handed to HeaderBinding.bind().
                    View binding = ViewBindings.findChildViewById(view, R.id.tab_zone_binding);
                    if (binding != null) {
                        // HeaderBinding.bind() runs as soon as the header is found, before the
                        // remaining lookups, so it is called even when a later view turns out to
                        // be missing.
                        HeaderBinding bind = HeaderBinding.bind(binding);
                        i = R.id.tab_zone_container;
                        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.tab_zone_container);
                        if (container != null) {
                            i = R.id.tab_zone_spacer_view;
                            View spacerView = ViewBindings.findChildViewById(view, R.id.tab_zone_spacer_view);
                            if (spacerView != null) {
                                i = R.id.tab_zone_spacer_footer;
                                View spacerFooter = ViewBindings.findChildViewById(view, R.id.tab_zone_spacer_footer);
                                if (spacerFooter != null) {
                                    i = R.id.tab_zone_coordinator_view;
                                    CoordinatorLayout coordinatorView = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.tab_zone_coordinator_view);
                                    if (coordinatorView != null) {
                                        i = R.id.tab_zone_decoration_view;
                                        View decorationView = ViewBindings.findChildViewById(view, R.id.tab_zone_decoration_view);
                                        if (decorationView != null) {
                                            i = R.id.tab_zone_list_container;
                                            LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tab_zone_list_container);
                                            if (listContainer != null) {
                                                i = R.id.tab_zone_image_view;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tab_zone_image_view);
                                                if (imageView != null) {
                                                    i = R.id.tab_zone_loader_one;
                                                    View loaderOne = ViewBindings.findChildViewById(view, R.id.tab_zone_loader_one);
                                                    if (loaderOne != null) {
                                                        i = R.id.tab_zone_loader_two;
                                                        View loaderTwo = ViewBindings.findChildViewById(view, R.id.tab_zone_loader_two);
                                                        if (loaderTwo != null) {
                                                            i = R.id.tab_zone_left_column;
                                                            LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tab_zone_left_column);
                                                            if (leftColumn != null) {
                                                                i = R.id.tab_zone_right_column;
                                                                LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tab_zone_right_column);
                                                                if (rightColumn != null) {
                                                                    i = R.id.tab_zone_detail_container;
                                                                    ConstraintLayout detailContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.tab_zone_detail_container);
                                                                    if (detailContainer != null) {
                                                                        i = R.id.tab_zone_nested_scroll;
                                                                        NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.tab_zone_nested_scroll);
                                                                        if (nestedScroll != null) {
                                                                            i = R.id.tab_zone_item_loader;
                                                                            View itemLoader = ViewBindings.findChildViewById(view, R.id.tab_zone_item_loader);
                                                                            if (itemLoader != null) {
                                                                                i = R.id.tab_zone_divider_loader;
                                                                                View dividerLoader = ViewBindings.findChildViewById(view, R.id.tab_zone_divider_loader);
                                                                                if (dividerLoader != null) {
                                                                                    i = R.id.tab_zone_check_box_background;
                                                                                    View checkBoxBackground = ViewBindings.findChildViewById(view, R.id.tab_zone_check_box_background);
                                                                                    if (checkBoxBackground != null) {
                                                                                        i = R.id.tab_zone_check_box_progress;
                                                                                        View checkBoxProgress = ViewBindings.findChildViewById(view, R.id.tab_zone_check_box_progress);
                                                                                        if (checkBoxProgress != null) {
                                                                                            i = R.id.tab_zone_car_recycler;
                                                                                            RecyclerView carRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tab_zone_car_recycler);
                                                                                            if (carRecycler != null) {
                                                                                                i = R.id.tab_zone_shimmer_container;
                                                                                                ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.tab_zone_shimmer_container);
                                                                                                if (shimmerContainer != null) {
                                                                                                    i = R.id.tab_zone_text_view;
                                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tab_zone_text_view);
                                                                                                    if (textView != null) {
                                                                                                        i = R.id.tab_zone_subtitle_text;
                                                                                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.tab_zone_subtitle_text);
                                                                                                        if (subtitleText != null) {
                                                                                                            i = R.id.tab_zone_separator_view;
                                                                                                            View separatorView = ViewBindings.findChildViewById(view, R.id.tab_zone_separator_view);
                                                                                                            if (separatorView != null) {
                                                                                                                i = R.id.spot_detail_bottom_bar;
                                                                                                                // The local name searchContainer and the field
                                                                                                                // overlayContainer both refer to this view.
                                                                                                                LinearLayout searchContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.spot_detail_bottom_bar);
                                                                                                                if (searchContainer != null) {
                                                                                                                    // This id comes from an R class in another package.
                                                                                                                    // i is assigned first and then reused as the lookup
                                                                                                                    // argument, so the error path still reports this id.
                                                                                                                    i = com.prinevio.azkarga.R.id.viewSnackBar;
                                                                                                                    LinearLayout viewSnackBar = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (viewSnackBar != null) {
                                                                                                                        // Reached only after all lookups succeed; view is
                                                                                                                        // cast to ConstraintLayout here without a check.
                                                                                                                        return new LoadingBinding((ConstraintLayout) view, dividerTop, dividerBottom, button, bind, container, spacerView, spacerFooter, coordinatorView, decorationView, listContainer, imageView, loaderOne, loaderTwo, leftColumn, rightColumn, detailContainer, nestedScroll, itemLoader, dividerLoader, checkBoxBackground, checkBoxProgress, carRecycler, shimmerContainer, textView, subtitleText, separatorView, searchContainer, viewSnackBar);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Callers of bind() and inflate() either get a complete binding or this exception carrying
        // the resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes no parent and false, so the root gets no parent-derived layout params and is never
     * attached.
     */
    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that bind() receives the inflated layout's own root.
        // With true and a parent, LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.tab_zone_services, parent, false);
        // A true flag with a null parent fails at addView with NullPointerException; the
        // one-argument overload avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a missing view throws while the root is already
        // inside parent.
        return bind(root);
    }

    /**
     * Returns the root that bind() received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
