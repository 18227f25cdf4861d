/*
 * View binding for the recycler_list layout: a ConstraintLayout root with one RecyclerView.
 * inflate creates the view tree and delegates to bind, which looks up the child and builds the
 * holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /**
     * Looks up the RecyclerView by ID and throws NullPointerException, naming the missing
     * resource, if it's absent. The root must be a ConstraintLayout, or the cast throws.
     */
    public static RecyclerListBinding bind(View rootView) {
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
        }
        return new RecyclerListBinding((ConstraintLayout) rootView, recyclerView);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so parent layout parameters still apply, and then
        // adds the view by hand when asked. parent must be non-null when attachToParent is true.
        View inflated = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(inflated);
        }
        return bind(inflated);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
