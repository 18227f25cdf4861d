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
     * Built by HeaderBinding.bind from the view found under its ID, not stored as a plain view.
     */
    public final HeaderBinding stepperHeader;
    public final ConstraintLayout contentContainer;
    public final CoordinatorLayout coordinatorLayout;
    public final View dividerView;
    public final ImageView logoImage;
    public final View placeholderOne;
    public final View placeholderTwo;
    public final ConstraintLayout detailContainer;
    public final View shimmerTopOne;
    public final View shimmerTopTwo;
    public final View shimmerBottomOne;
    public final View shimmerBottomTwo;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout overlayContainer;
    public final View headerDivider;
    public final View footerDivider;

    public final View topSpacer;
    public final View bottomSpacer;

    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    public final View overlayView;

    public final LinearLayout listContainer;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final NestedScrollView scrollView;
    /** The empty container in coordinatorLayout that messages attach to. */
    public final LinearLayout viewSnackBar;
    public final ConstraintLayout rootView;

    /**
     * Takes any values, nulls included; only bind() checks the lookups. Many fields take a
     * parameter of another name: headerDivider gets dividerTop, footerDivider gets dividerBottom,
     * actionButton gets button, stepperHeader gets binding, contentContainer gets container,
     * topSpacer gets spacerView, bottomSpacer gets spacerFooter, coordinatorLayout gets
     * coordinatorView, dividerView gets decorationView, logoImage gets imageView, placeholderOne
     * and placeholderTwo get loaderOne and loaderTwo, scrollView gets nestedScroll, shimmerTopOne
     * gets itemLoader, shimmerTopTwo gets dividerLoader, shimmerBottomOne gets checkBoxBackground,
     * shimmerBottomTwo gets checkBoxProgress, recyclerView gets carRecycler, shimmerLayout gets
     * shimmerContainer, titleText gets textView, overlayView gets separatorView and
     * overlayContainer gets searchContainer.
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
     * Looks views up in a fixed order and stops at the first null. i always holds the ID of the
     * lookup in progress, so the exception names exactly the first missing view; when adding a
     * view, set i before its lookup or the message will name the previous ID.
     */
    public static LoadingBinding bind(View view) {
        int i = 2131362099;
        // Plain View lookups have no cast, so any view type under these IDs is accepted; only the
        // typed lookups can fail, with ClassCastException rather than the NullPointerException
        // below.
        View dividerTop = ViewBindings.findChildViewById(view, 2131362099);
        if (dividerTop != null) {
            i = 2131362100;
            View dividerBottom = ViewBindings.findChildViewById(view, 2131362100);
            if (dividerBottom != null) {
                i = 2131362173;
                Button button = (Button) ViewBindings.findChildViewById(view, 2131362173);
                if (button != null) {
                    i = 2131362174;
                    View binding = ViewBindings.findChildViewById(view, 2131362174);
                    if (binding != null) {
                        // Runs only once the included view is found; any exception from
                        // HeaderBinding.bind propagates unchanged instead of reaching the throw
                        // below.
                        HeaderBinding bind = HeaderBinding.bind(binding);
                        i = 2131362312;
                        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362312);
                        if (container != null) {
                            i = 2131362426;
                            View spacerView = ViewBindings.findChildViewById(view, 2131362426);
                            if (spacerView != null) {
                                i = 2131362427;
                                View spacerFooter = ViewBindings.findChildViewById(view, 2131362427);
                                if (spacerFooter != null) {
                                    i = 2131362802;
                                    CoordinatorLayout coordinatorView = (CoordinatorLayout) ViewBindings.findChildViewById(view, 2131362802);
                                    if (coordinatorView != null) {
                                        i = 2131362929;
                                        View decorationView = ViewBindings.findChildViewById(view, 2131362929);
                                        if (decorationView != null) {
                                            i = 2131363387;
                                            LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131363387);
                                            if (listContainer != null) {
                                                i = 2131363510;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363510);
                                                if (imageView != null) {
                                                    i = 2131363857;
                                                    View loaderOne = ViewBindings.findChildViewById(view, 2131363857);
                                                    if (loaderOne != null) {
                                                        i = 2131363858;
                                                        View loaderTwo = ViewBindings.findChildViewById(view, 2131363858);
                                                        if (loaderTwo != null) {
                                                            i = 2131363926;
                                                            LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(view, 2131363926);
                                                            if (leftColumn != null) {
                                                                i = 2131363997;
                                                                LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(view, 2131363997);
                                                                if (rightColumn != null) {
                                                                    i = 2131364076;
                                                                    ConstraintLayout detailContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364076);
                                                                    if (detailContainer != null) {
                                                                        i = 2131364328;
                                                                        NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view, 2131364328);
                                                                        if (nestedScroll != null) {
                                                                            i = 2131364701;
                                                                            View itemLoader = ViewBindings.findChildViewById(view, 2131364701);
                                                                            if (itemLoader != null) {
                                                                                i = 2131364702;
                                                                                View dividerLoader = ViewBindings.findChildViewById(view, 2131364702);
                                                                                if (dividerLoader != null) {
                                                                                    i = 2131364703;
                                                                                    View checkBoxBackground = ViewBindings.findChildViewById(view, 2131364703);
                                                                                    if (checkBoxBackground != null) {
                                                                                        i = 2131364704;
                                                                                        View checkBoxProgress = ViewBindings.findChildViewById(view, 2131364704);
                                                                                        if (checkBoxProgress != null) {
                                                                                            i = 2131364747;
                                                                                            RecyclerView carRecycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131364747);
                                                                                            if (carRecycler != null) {
                                                                                                i = 2131364905;
                                                                                                ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, 2131364905);
                                                                                                if (shimmerContainer != null) {
                                                                                                    i = 2131365442;
                                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365442);
                                                                                                    if (textView != null) {
                                                                                                        i = 2131365443;
                                                                                                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131365443);
                                                                                                        if (subtitleText != null) {
                                                                                                            i = 2131366279;
                                                                                                            View separatorView = ViewBindings.findChildViewById(view, 2131366279);
                                                                                                            if (separatorView != null) {
                                                                                                                i = 2131366328;
                                                                                                                LinearLayout searchContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131366328);
                                                                                                                if (searchContainer != null) {
                                                                                                                    i = com.prinevio.azkarga.R.id.viewSnackBar;
                                                                                                                    LinearLayout viewSnackBar = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (viewSnackBar != null) {
                                                                                                                        // The root is cast only here, so a root that is not
                                                                                                                        // a ConstraintLayout passes every lookup and then
                                                                                                                        // fails with ClassCastException.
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
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its resource name for the message, and itself throws Resources.NotFoundException if the
        // ID is unknown to these resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * No parent: the root is left unattached and gets no layout params from a parent.
     */
    public static LoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attaching, because LayoutInflater.inflate
        // with true returns the parent instead of the new root and bind() would search the wrong
        // view.
        View root = inflater.inflate(2131558786, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException. The root is attached before bind() runs, so if bind() throws,
            // the root stays in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view given to bind(), the layout's own root, never the parent.
        return this.rootView;
    }
}
