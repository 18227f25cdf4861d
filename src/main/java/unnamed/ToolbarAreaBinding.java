/*
 * Binds a toolbar-area layout to typed fields: mapBindings fills a five-slot array from VIEW_IDS
 * with no included layouts, and the constructor casts each slot into the superclass, binding slot
 * 1 through ImageBinder when it exists. With no variables or expressions, setVariable stores
 * nothing, field changes never trigger a rebind, and executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarAreaBinding extends ProgressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Slot 0 is the root and these four ids fill slots 1 to 4, which is why mapBindings is
        // asked for 5 slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.included, 1);
        VIEW_IDS.put(R.id.label, 2);
        VIEW_IDS.put(R.id.icon, 3);
        VIEW_IDS.put(R.id.title, 4);
    }

    public final ConstraintLayout rootLayout;

    public ToolbarAreaBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public ToolbarAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , bindings[1] != null ? ImageBinder.bind((View) bindings[1]) : null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs last, after rootLayout and the root tag are set, narrowing the flags to 0x1 before
        // requesting a rebind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0
                    | 0x1L;
        }
        super.requestRebind();
    }

    /**
     * All ones before the constructor body runs; invalidateAll then sets 0x1, and executeBindings
     * resets it to 0, the only value for which hasPendingBindings returns false.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
