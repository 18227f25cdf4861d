/*
 * Holds typed references to the children of one list screen layout, including four bindings for
 * included cell layouts. inflate and inflateAttached inflate the layout by its numeric resource id
 * and pass the root to bind. bind looks up seventeen children by numeric id, wraps each included
 * cell's root in its own binding, and constructs the instance. The first missing child aborts
 * binding with a NullPointerException naming that id. All fields are final, and getRoot returns
 * the root given to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * primaryCell and secondPrimaryCell are separate CellPrimaryBinding instances over two different
 * included views. separatorView is a plain View with no binding of its own.
 */
public final class ListScreenBinding3 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final ImageView iconImage;
    public final LinearLayout itemsLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView valueText;
    public final CellPrimaryBinding primaryCell;
    public final CellIconBinding iconCell;
    public final CellPrimaryBinding secondPrimaryCell;
    public final CellTitleBinding titleCell;
    public final View separatorView;
    public final CellDetailBinding detailCell;

    /**
     * Parameters are stored in field order. Four ConstraintLayout and four TextView parameters
     * share types, so a swapped argument compiles and silently binds the wrong view.
     */
    public ListScreenBinding3(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView, LinearLayout linearLayout, NestedScrollView nestedScrollView, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, CellPrimaryBinding cellPrimaryBinding, CellIconBinding cellIconBinding, CellPrimaryBinding cellPrimaryBinding2, CellTitleBinding cellTitleBinding, View view, CellDetailBinding cellDetailBinding) {
        this.rootView = constraintLayout;
        this.headerLayout = constraintLayout2;
        this.contentLayout = constraintLayout3;
        this.footerLayout = constraintLayout4;
        this.iconImage = imageView;
        this.itemsLayout = linearLayout;
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.labelText = textView3;
        this.valueText = textView4;
        this.primaryCell = cellPrimaryBinding;
        this.iconCell = cellIconBinding;
        this.secondPrimaryCell = cellPrimaryBinding2;
        this.titleCell = cellTitleBinding;
        this.separatorView = view;
        this.detailCell = cellDetailBinding;
    }

    /**
     * Lookups run strictly in order, each nested inside the success of the one before. The id is
     * reassigned just before each lookup. Example: if every view up to the RecyclerView is found
     * but 2131365392 is absent, i holds 2131365392 when the nesting falls through, and the message
     * names that resource. The root must be a ConstraintLayout because it is cast at the end.
     */
    public static ListScreenBinding3 bind(View view) {
        // id of the view currently looked up, reported when it is missing
        int i = 2131362647;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362647);

        if (constraintLayout != null) {
            i = 2131362655;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362655);

            if (constraintLayout2 != null) {
                i = 2131362682;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362682);

                if (constraintLayout3 != null) {
                    i = 2131363510;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131363510);

                    if (imageView != null) {
                        i = 2131363926;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363926);

                        if (linearLayout != null) {
                            i = 2131364329;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131364329);

                            if (nestedScrollView != null) {
                                i = 2131364639;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364639);

                                if (recyclerView != null) {
                                    i = 2131365392;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365392);

                                    if (textView != null) {
                                        i = 2131365425;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131365425);

                                        if (textView2 != null) {
                                            i = 2131365442;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131365442);

                                            if (textView3 != null) {
                                                i = 2131365443;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131365443);

                                                if (textView4 != null) {
                                                    i = 2131366286;
                                                    // The included cell's root is fetched as a plain
                                                    // View and then handed to CellPrimaryBinding.bind,
                                                    // which searches inside that subtree. Any exception
                                                    // that nested bind throws is not caught here and
                                                    // propagates out of this bind.
                                                    View primaryCellView = ViewBindings.findChildViewById(view, 2131366286);

                                                    if (primaryCellView != null) {
                                                        CellPrimaryBinding cellPrimaryBinding = CellPrimaryBinding.bind(primaryCellView);
                                                        i = 2131366287;
                                                        View iconCellView = ViewBindings.findChildViewById(view, 2131366287);

                                                        if (iconCellView != null) {
                                                            // Each cell is bound as soon as its root is found,
                                                            // so a failure inside a cell surfaces before later
                                                            // ids are looked up.
                                                            CellIconBinding cellIconBinding = CellIconBinding.bind(iconCellView);
                                                            i = 2131366288;
                                                            View secondPrimaryCellView = ViewBindings.findChildViewById(view, 2131366288);

                                                            if (secondPrimaryCellView != null) {
                                                                CellPrimaryBinding cellPrimaryBinding2 = CellPrimaryBinding.bind(secondPrimaryCellView);
                                                                i = 2131366290;
                                                                View titleCellView = ViewBindings.findChildViewById(view, 2131366290);

                                                                if (titleCellView != null) {
                                                                    CellTitleBinding cellTitleBinding = CellTitleBinding.bind(titleCellView);
                                                                    i = 2131366293;
                                                                    View separator = ViewBindings.findChildViewById(view, 2131366293);

                                                                    if (separator != null) {
                                                                        i = 2131366294;
                                                                        View detailCellView = ViewBindings.findChildViewById(view, 2131366294);

                                                                        if (detailCellView != null) {
                                                                            // Only after every lookup has succeeded is the
                                                                            // detail cell bound, inline in the constructor call,
                                                                            // unlike the three earlier cells. The root is cast
                                                                            // to ConstraintLayout.
                                                                            return new ListScreenBinding3((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, imageView, linearLayout, nestedScrollView, recyclerView, textView, textView2, textView3, textView4, cellPrimaryBinding, cellIconBinding, cellPrimaryBinding2, cellTitleBinding, separator, CellDetailBinding.bind(detailCellView));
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
        // Every failed lookup ends here. getResourceName converts the last recorded numeric id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ListScreenBinding3 inflate(LayoutInflater layoutInflater) {
        // A null parent means the root gets no layout params from a parent.
        return inflateAttached(layoutInflater, null, false);
    }

    public static ListScreenBinding3 inflateAttached(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches; attachment is done by addView below so that bind receives
        // the inflated root. viewGroup must not be null when attachToParent is true.
        View inflate = layoutInflater.inflate(2131558783, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
