/*
 * Binds the shimmer_recycler layout to typed fields, including three nested bindings for included
 * sections. inflate creates the view tree and calls bind. bind walks the required children in a
 * fixed order, wrapping the toolbar in a SavedNewsHeaderBinding and each of the three card views
 * in an IncludedLayoutBinding as soon as it is found. A null lookup ends the walk, and the ID last
 * tried is reported in a NullPointerException. The nested bind calls run mid-walk, so any
 * exception they throw escapes before later children here are checked. The constructor only stores
 * what bind collected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerRecyclerBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout only when the binding is built, after
     * every lookup has succeeded.
     */
    public final ConstraintLayout rootView;

    public final Button button;

    public final ScrollView scrollView;

    /**
     * Built from the view found under R.id.toolbar; the toolbar view itself is not kept as a field
     * of this class.
     */
    public final SavedNewsHeaderBinding headerBinding;

    public final ConstraintLayout containerLayout;

    public final ImageView imageView;

    public final LinearLayout contentLayout;

    public final CircularProgressIndicator progressIndicator;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    /**
     * cardFirst, cardSecond and cardThird wrap the views at R.id.card_first, card_second and
     * card_third, in that order.
     */
    public final IncludedLayoutBinding cardFirst;

    public final IncludedLayoutBinding cardSecond;

    public final IncludedLayoutBinding cardThird;

    public final TextView titleText;

    public final TextView descriptionText;

    public final LinearLayout footerLayout;

    /**
     * Found under R.id.viewSnackBar and looked up only after footerLayout has been found.
     */
    public final LinearLayout viewSnackBar;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding only when all sixteen looked-up children are present, counting both the
     * footer and the snack bar. Four of them, the toolbar and the three cards, are replaced by
     * nested bindings before being stored.
     */
    public static ShimmerRecyclerBinding bind(View view) {
        // id tracks the lookup last tried so the error after the labelled block can name it; if
        // recycler_view is absent, id is R.id.recycler_view when the chain breaks.
        int id;
        missing_id: {
            id = R.id.action_button;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.scroll_view;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                if (scrollView != null) {
                    id = R.id.toolbar;
                    // Kept as a plain View because it is only handed to
                    // SavedNewsHeaderBinding.bind, not stored.
                    View toolbar = ViewBindings.findChildViewById(view, id);
                    if (toolbar != null) {
                        // The header binding is built before container_layout is checked, so any
                        // exception thrown by its bind reaches the caller before the remaining
                        // lookups run.
                        SavedNewsHeaderBinding headerBinding = SavedNewsHeaderBinding.bind(toolbar);
                        id = R.id.container_layout;
                        ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (containerLayout != null) {
                            id = R.id.image_view;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView != null) {
                                id = R.id.content_layout;
                                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (contentLayout != null) {
                                    id = R.id.progress_bar;
                                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, id);
                                    if (progressIndicator != null) {
                                        id = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (recyclerView != null) {
                                            id = R.id.shimmer_layout;
                                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (shimmerLayout != null) {
                                                id = R.id.card_first;
                                                View cardFirst = ViewBindings.findChildViewById(view, id);
                                                if (cardFirst != null) {
                                                    // All three cards use IncludedLayoutBinding, so each included
                                                    // card layout must contain the same child IDs.
                                                    IncludedLayoutBinding cardFirstBinding = IncludedLayoutBinding.bind(cardFirst);
                                                    id = R.id.card_second;
                                                    View cardSecond = ViewBindings.findChildViewById(view, id);
                                                    if (cardSecond != null) {
                                                        // Each card binding is created right after its own
                                                        // lookup succeeds, before the next card is looked
                                                        // up.
                                                        IncludedLayoutBinding cardSecondBinding = IncludedLayoutBinding.bind(cardSecond);
                                                        id = R.id.card_third;
                                                        View cardThird = ViewBindings.findChildViewById(view, id);
                                                        if (cardThird != null) {
                                                            IncludedLayoutBinding cardThirdBinding = IncludedLayoutBinding.bind(cardThird);
                                                            id = R.id.title_text;
                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (titleText != null) {
                                                                id = R.id.description_text;
                                                                TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (descriptionText != null) {
                                                                    id = R.id.footer_layout;
                                                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    // viewSnackBar starts as null so that a missing
                                                                    // footerLayout falls through to the same null check
                                                                    // below. id then still holds R.id.footer_layout, so
                                                                    // the error names the footer rather than the snack
                                                                    // bar.
                                                                    LinearLayout viewSnackBar = null;
                                                                    if (footerLayout != null) {
                                                                        // Reached only when the footer is present; if this
                                                                        // lookup fails, id is R.id.viewSnackBar and that is
                                                                        // the name reported.
                                                                        id = R.id.viewSnackBar;
                                                                        viewSnackBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                    }
                                                                    if (viewSnackBar != null) {
                                                                        // The cast of view to ConstraintLayout happens here,
                                                                        // after all lookups, so a wrong root type shows up
                                                                        // as ClassCastException only once every child was
                                                                        // found.
                                                                        return new ShimmerRecyclerBinding((ConstraintLayout) view, button, scrollView, headerBinding, containerLayout, imageView, contentLayout, progressIndicator, recyclerView, shimmerLayout, cardFirstBinding, cardSecondBinding, cardThirdBinding, titleText, descriptionText, footerLayout, viewSnackBar);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ShimmerRecyclerBinding(ConstraintLayout rootView, Button button, ScrollView scrollView,
        SavedNewsHeaderBinding headerBinding, ConstraintLayout containerLayout, ImageView imageView,
        LinearLayout contentLayout, CircularProgressIndicator progressIndicator, RecyclerView recyclerView,
        ShimmerFrameLayout shimmerLayout, IncludedLayoutBinding cardFirst, IncludedLayoutBinding cardSecond, IncludedLayoutBinding cardThird,
        TextView titleText, TextView descriptionText, LinearLayout footerLayout, LinearLayout viewSnackBar) {
        this.rootView = rootView;
        this.button = button;
        this.scrollView = scrollView;
        this.headerBinding = headerBinding;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.footerLayout = footerLayout;
        this.viewSnackBar = viewSnackBar;
    }

    /**
     * No parent: the root is inflated without layout params from a parent and left detached.
     */
    public static ShimmerRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShimmerRecyclerBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflates against parent without attaching, so the inflater can produce layout params
        // from it while still returning the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.shimmer_recycler, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
