/*
 * Gives typed access to the children of the main_screen layout, whose root is a LinearLayout.
 * Either inflate overload inflates the layout and passes its root to bind. bind resolves fourteen
 * children by id, wraps the included header in its own PlanHeaderBinding, and builds the instance
 * through the private constructor. Because of this, every instance has all of its views present.
 * The first missing child aborts binding with a NullPointerException naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView;

/**
 * View binding of main_screen: the product plan screen, with its header, plan image, texts and tag, the plan's cell lists, the rules bubble and the footer with its action button.
 */
public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final PlanHeaderBinding headerBinding;
    @NonNull
    public final LinearLayout layoutSection1;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final ImageView imgItemPlansType;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final TagStateView tagState;
    @NonNull
    public final TitledCellView cellPrimary;
    @NonNull
    public final TitledCellView snowflakeView;
    @NonNull
    public final TitledCellView cellSecondary;
    @NonNull
    public final BubbleView bubbleView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final Button actionButton;

    private MainScreenBinding(@NonNull LinearLayout rootView, @NonNull PlanHeaderBinding headerBinding, @NonNull LinearLayout layoutSection1, @NonNull LinearLayout leftPanel, @NonNull ImageView imgItemPlansType, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull LinearLayout rightPanel, @NonNull TagStateView tagState, @NonNull TitledCellView cellPrimary, @NonNull TitledCellView snowflakeView, @NonNull TitledCellView cellSecondary, @NonNull BubbleView bubbleView, @NonNull LinearLayout footerLayout, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.layoutSection1 = layoutSection1;
        this.leftPanel = leftPanel;
        this.imgItemPlansType = imgItemPlansType;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.rightPanel = rightPanel;
        this.tagState = tagState;
        this.cellPrimary = cellPrimary;
        this.snowflakeView = snowflakeView;
        this.cellSecondary = cellSecondary;
        this.bubbleView = bubbleView;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root is returned detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives the inflated root itself. Attaching is
        // done by addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.main_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_binding;
            View headerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (headerBindingView == null) {
                break missingId;
            }
            // The header is bound right away, so a failure inside PlanHeaderBinding.bind surfaces
            // before layout_section1 or any later id is looked up.
            PlanHeaderBinding headerBinding = PlanHeaderBinding.bind(headerBindingView);
            id = R.id.layout_section1;
            // findChildViewById is generic, so no explicit cast appears. A view of the wrong class
            // still fails with ClassCastException at this assignment.
            LinearLayout layoutSection1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutSection1 == null) {
                break missingId;
            }
            id = R.id.left_panel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }
            id = R.id.img_item_plans_type;
            ImageView imgItemPlansType = ViewBindings.findChildViewById(rootView, id);
            if (imgItemPlansType == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.right_panel;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }
            id = R.id.tag_state;
            TagStateView tagState = ViewBindings.findChildViewById(rootView, id);
            if (tagState == null) {
                break missingId;
            }
            id = R.id.cell_primary;
            TitledCellView cellPrimary = ViewBindings.findChildViewById(rootView, id);
            if (cellPrimary == null) {
                break missingId;
            }
            id = R.id.snowflake_view;
            TitledCellView snowflakeView = ViewBindings.findChildViewById(rootView, id);
            if (snowflakeView == null) {
                break missingId;
            }
            id = R.id.cell_secondary;
            TitledCellView cellSecondary = ViewBindings.findChildViewById(rootView, id);
            if (cellSecondary == null) {
                break missingId;
            }
            id = R.id.bubble_view;
            BubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
            if (bubbleView == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // Reached only when all fourteen lookups succeeded. The root must be a LinearLayout
            // for this cast.
            return new MainScreenBinding((LinearLayout) rootView, headerBinding, layoutSection1, leftPanel, imgItemPlansType, subtitleText, titleText, rightPanel, tagState, cellPrimary, snowflakeView, cellSecondary, bubbleView, footerLayout, actionButton);
        }
        // Labels and local variables live in separate namespaces in Java, so this local can share
        // the block label's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
