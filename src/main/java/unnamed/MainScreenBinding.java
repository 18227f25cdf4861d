package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView;
import com.prinevio.dependencies.customviews.azkarga.cellmain.CellMainView;
import com.prinevio.dependencies.customviews.azkarga.snowflake.SnowflakeView;
import com.prinevio.dependencies.customviews.azkarga.tag.TagView;

/**
 * Holds direct references to the views of one inflated screen, so callers avoid repeated id
 * lookups. All fields are final and set once. bind returns an instance only when every listed view
 * was found.
 */
public final class MainScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout headerLayout;
    public final Button actionButton;
    public final BubbleView bubbleView;
    public final CellMainView firstCellView;
    public final CellMainView secondCellView;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout summaryLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout optionsLayout;
    public final TextView titleText;
    public final ListItemBinding3 listItem;
    public final ShapeableImageView pictureImage;
    /**
     * This is the same object as rootView, because bind passes the root for both parameters.
     */
    public final ConstraintLayout mainLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout actionsLayout;
    public final TextView subtitleText;
    public final NestedScrollView scrollView;
    public final SnowflakeView snowflakeView;
    public final TagView tagView;
    public final TextView messageText;
    public final View separatorView;
    public final LinearLayout buttonsLayout;

    /**
     * Stores the views exactly as given, with no null checks. Several neighbouring parameters
     * share a type, so a swapped argument would still compile. Keep the argument order in step
     * with bind.
     */
    public MainScreenBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, Button button, BubbleView bubbleView, CellMainView cellMainView, CellMainView cellMainView2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, CoordinatorLayout coordinatorLayout, LinearLayout linearLayout2, TextView textView, ListItemBinding3 listItemBinding3, ShapeableImageView shapeableImageView, ConstraintLayout constraintLayout5, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView2, NestedScrollView nestedScrollView, SnowflakeView snowflakeView, TagView tagView, TextView textView3, View view, LinearLayout linearLayout5) {
        this.rootView = constraintLayout;
        this.headerLayout = linearLayout;
        this.actionButton = button;
        this.bubbleView = bubbleView;
        this.firstCellView = cellMainView;
        this.secondCellView = cellMainView2;
        this.infoLayout = constraintLayout2;
        this.detailLayout = constraintLayout3;
        this.summaryLayout = constraintLayout4;
        this.coordinatorLayout = coordinatorLayout;
        this.optionsLayout = linearLayout2;
        this.titleText = textView;
        this.listItem = listItemBinding3;
        this.pictureImage = shapeableImageView;
        this.mainLayout = constraintLayout5;
        this.contentLayout = linearLayout3;
        this.actionsLayout = linearLayout4;
        this.subtitleText = textView2;
        this.scrollView = nestedScrollView;
        this.snowflakeView = snowflakeView;
        this.tagView = tagView;
        this.messageText = textView3;
        this.separatorView = view;
        this.buttonsLayout = linearLayout5;
    }

    /**
     * Looks up each required child of view by id in a fixed order and stops at the first one that
     * is absent. Because of that order, when several views are missing, the exception names the
     * earliest one in this sequence.
     */
    public static MainScreenBinding bind(View view) {
        // id of the view currently looked up, reported when it is missing
        int i = 2131361915;

        // Every lookup below follows the same pattern: set i, then search. When a search fails and
        // control falls out of the nest, i still holds the id that failed.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131361915);
        if (linearLayout != null) {
            i = 2131362123;
            Button button = (Button) ViewBindings.findChildViewById(view, 2131362123);
            if (button != null) {
                i = 2131362193;
                BubbleView bubbleView = (BubbleView) ViewBindings.findChildViewById(view, 2131362193);
                if (bubbleView != null) {
                    i = 2131362407;
                    CellMainView cellMainView = (CellMainView) ViewBindings.findChildViewById(view, 2131362407);
                    if (cellMainView != null) {
                        i = 2131362408;
                        CellMainView cellMainView2 = (CellMainView) ViewBindings.findChildViewById(view, 2131362408);
                        if (cellMainView2 != null) {
                            i = 2131362609;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362609);
                            if (constraintLayout != null) {
                                i = 2131362754;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362754);
                                if (constraintLayout2 != null) {
                                    i = 2131362763;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362763);
                                    if (constraintLayout3 != null) {
                                        i = 2131362765;
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, 2131362765);
                                        if (coordinatorLayout != null) {
                                            i = 2131362792;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131362792);
                                            if (linearLayout2 != null) {
                                                i = 2131362870;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362870);
                                                if (textView != null) {
                                                    i = 2131363320;
                                                    View itemRoot = ViewBindings.findChildViewById(view, 2131363320);
                                                    if (itemRoot != null) {
                                                        // The nested binding is built as soon as its root is
                                                        // found. If a view inside it is missing, that
                                                        // binding's own bind throws and names its own id,
                                                        // and the remaining lookups here never run.
                                                        ListItemBinding3 listItemBinding3 = ListItemBinding3.bind(itemRoot);
                                                        i = 2131363608;
                                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131363608);
                                                        if (shapeableImageView != null) {
                                                            // view itself becomes the root and must be a
                                                            // ConstraintLayout. Any other type fails with
                                                            // ClassCastException, not with the missing-view
                                                            // message, and only once all earlier lookups have
                                                            // succeeded.
                                                            ConstraintLayout rootView = (ConstraintLayout) view;
                                                            i = 2131363885;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363885);
                                                            if (linearLayout3 != null) {
                                                                i = 2131363901;
                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, 2131363901);
                                                                if (linearLayout4 != null) {
                                                                    i = 2131364497;
                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131364497);
                                                                    if (textView2 != null) {
                                                                        i = 2131364780;
                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131364780);
                                                                        if (nestedScrollView != null) {
                                                                            i = 2131365019;
                                                                            SnowflakeView snowflakeView = (SnowflakeView) ViewBindings.findChildViewById(view, 2131365019);
                                                                            if (snowflakeView != null) {
                                                                                i = 2131365248;
                                                                                TagView tagView = (TagView) ViewBindings.findChildViewById(view, 2131365248);
                                                                                if (tagView != null) {
                                                                                    i = 2131365617;
                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131365617);
                                                                                    if (textView3 != null) {
                                                                                        i = 2131365701;
                                                                                        View separator = ViewBindings.findChildViewById(view, 2131365701);
                                                                                        if (separator != null) {
                                                                                            i = 2131366257;
                                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, 2131366257);
                                                                                            if (linearLayout5 != null) {
                                                                                                // rootView is passed twice, filling both rootView
                                                                                                // and mainLayout.
                                                                                                return new MainScreenBinding(rootView, linearLayout, button, bubbleView, cellMainView, cellMainView2, constraintLayout, constraintLayout2, constraintLayout3, coordinatorLayout, linearLayout2, textView, listItemBinding3, shapeableImageView, rootView, linearLayout3, linearLayout4, textView2, nestedScrollView, snowflakeView, tagView, textView3, separator, linearLayout5);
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes from the layout file are not
     * applied at this point.
     */
    public static MainScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must not be null, or addView throws
     * NullPointerException.
     */
    public static MainScreenBinding inflateAttached(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below. Inflating with
        // attach set to true would return the parent instead of the layout's root, and bind would
        // then search and cast the wrong view. viewGroup is still passed so the root gets layout
        // parameters matching it.
        View inflate = layoutInflater.inflate(2131558494, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Always the view that bind was given.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
