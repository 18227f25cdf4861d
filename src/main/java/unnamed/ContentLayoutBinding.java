/*
 * Binds a layout that has no bindable variables. It maps eleven view ids to slots in a bindings
 * array, hands the views found there to its base class, and keeps a one-bit dirty flag.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the instance lock. With no variables and no observed
 * fields, a rebind has nothing to write to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentLayoutBinding extends DialogBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout root;

    /**
     * Starts at -1 (all bits set), so the binding counts as dirty before the first
     * executeBindings; after that only 0 and 1 are written.
     */
    public long mDirtyFlags = -1;

    // View ids mapped to their binding slots
    static {
        // Slot 0 is kept for the root view, so the ids below fill slots 1 to 11 and mapBindings is
        // asked for 12 slots in all.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.navigation_selection_logo, 1);
        sViewsWithIds.put(R.id.register_card_body, 2);
        sViewsWithIds.put(R.id.register_card_footer, 3);
        sViewsWithIds.put(R.id.register_card_title, 4);
        sViewsWithIds.put(R.id.plan_subscription_layout_two, 5);
        sViewsWithIds.put(R.id.register_card_header, 6);
        sViewsWithIds.put(R.id.register_card_icon, 7);
        sViewsWithIds.put(R.id.plan_subscription_plan_title, 8);
        sViewsWithIds.put(R.id.register_card_coordinator, 9);
        sViewsWithIds.put(R.id.viewSnack, 10);
        sViewsWithIds.put(R.id.register_card_contract_button, 11);
    }

    public ContentLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root2) {
        // mapBindings works from root2 and returns the 12-entry array indexed by the slot numbers
        // in sViewsWithIds; sIncludes is null, so no included layouts are described.
        this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 12, sIncludes, sViewsWithIds));
    }

    public ContentLayoutBinding(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        // Each entry is cast to the type the base constructor expects, in slot order. For example,
        // slot 11 must hold a Button, or a ClassCastException is thrown here.
        super(bindingComponent, root2, 0, (Button) bindings[11], (ConstraintLayout) bindings[6], (ImageView) bindings[7], (CoordinatorLayout) bindings[9], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[8], (LinearLayout) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (LinearLayout) bindings[10]);
        this.root = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root2.
        this.root.setTag(null);
        setRootTag(root2);
        // Sets the dirty flag and requests a first rebind as soon as the views are in place.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag, so hasPendingBindings() reports false until invalidateAll() sets it again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit is used, and it is set before requestRebind() is called.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
