/*
 * Binds the toolbar layout through data binding. The constructors collect the nine views into the
 * fields of the base binding, and the dirty flag tracks whether a rebind is pending. No variables
 * or expressions are bound, so a rebind only clears that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ToolbarLayoutBinding extends BaseToolbarLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public ToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped: the root in slot 0 plus the eight ids listed in sViewsWithIds.
        // The three-argument constructor then casts each slot into its field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to apply, executing only clears the flags, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.dirtyFlags != 0L;
        }

        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        // Maps each child view's id to its slot in the bindings array; slot 0 is not listed
        // because it is taken by the root, which is cast to Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365686, 1);
        sViewsWithIds.put(2131365680, 2);
        sViewsWithIds.put(2131365681, 3);
        sViewsWithIds.put(2131365683, 4);
        sViewsWithIds.put(2131365682, 5);
        sViewsWithIds.put(2131365688, 6);
        sViewsWithIds.put(2131365687, 7);
        sViewsWithIds.put(2131365167, 8);
    }

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View)bindings[8], (Button)bindings[2], (TextView)bindings[3], (Button)bindings[5], (TextView)bindings[4], (Toolbar)bindings[0], (ConstraintLayout)bindings[1], (TextView)bindings[7], (TextView)bindings[6]);
        // -1 marks everything dirty until invalidateAll below sets the flag to 1 and requests a
        // rebind.
        this.dirtyFlags = -1L;
        this.toolbar.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
