/*
 * Binds a layout made of a close Button, a CoordinatorLayout, footer and empty-state
 * LinearLayouts, a RecyclerView and an included toolbar. bind calls wka.a with rootView and each
 * id in turn and null-checks each result. The first null ends the chain with a
 * NullPointerException that names that id's resource; otherwise all seven fields are set, and
 * getRoot returns the ConstraintLayout root. inflate loads the layout without attaching and then
 * adds it to the parent itself if asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarLayoutBinding2 implements vka {
    public final Button closeButton;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout emptyStateLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarBinding;

    public ToolbarLayoutBinding2(ConstraintLayout rootView, Button closeButton2, CoordinatorLayout coordinatorLayout2, LinearLayout footerLayout2, RecyclerView recyclerView2, ToolbarBinding toolbarBinding2, LinearLayout emptyStateLayout2) {
        this.root = rootView;
        this.closeButton = closeButton2;
        this.coordinatorLayout = coordinatorLayout2;
        this.footerLayout = footerLayout2;
        this.recyclerView = recyclerView2;
        this.toolbarBinding = toolbarBinding2;
        this.emptyStateLayout = emptyStateLayout2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ToolbarLayoutBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ToolbarLayoutBinding2 inflate(LayoutInflater inflater, @ri6 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here and attaching is done by addView, so parent must be non-null
        // when attachToParent is true.
        View root2 = inflater.inflate(2131558518, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ToolbarLayoutBinding2 bind(View rootView) {
        // i tracks the current id, so the exception message names the first id whose result was
        // null.
        int i = 2131362164;
        Button closeButton2 = (Button) wka.a(rootView, i);
        if (closeButton2 != null) {
            i = 2131362794;
            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) wka.a(rootView, i);
            if (coordinatorLayout2 != null) {
                i = 2131363899;
                LinearLayout footerLayout2 = (LinearLayout) wka.a(rootView, i);
                if (footerLayout2 != null) {
                    i = 2131364623;
                    RecyclerView recyclerView2 = (RecyclerView) wka.a(rootView, i);
                    if (recyclerView2 != null) {
                        i = 2131365664;
                        // Kept as a plain View and passed to ToolbarBinding.bind to build the
                        // nested toolbar binding before the last id is checked.
                        View toolbarBinding2 = wka.a(rootView, i);
                        if (toolbarBinding2 != null) {
                            ToolbarBinding toolbarBinding3 = ToolbarBinding.bind(toolbarBinding2);
                            i = 2131366257;
                            LinearLayout emptyStateLayout2 = (LinearLayout) wka.a(rootView, i);
                            if (emptyStateLayout2 != null) {
                                // Reached only when every result was non-null; rootView itself is
                                // cast to ConstraintLayout.
                                return new ToolbarLayoutBinding2((ConstraintLayout) rootView, closeButton2, coordinatorLayout2, footerLayout2, recyclerView2, toolbarBinding3, emptyStateLayout2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id held in i to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
