/*
 * Holds fixed references to the six views of a button row, taken once from the bindings array
 * built from the inflated layout, and keeps a dirty flag that the binding lifecycle sets and
 * clears. There are no variables and no observed fields, so running the bindings only clears that
 * flag and never touches the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.azkarga.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonRowBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array, and the second constructor
        // reads the same slots, so changing a number here means changing the matching cast there.
        sViewsWithIds.put(R.id.btnGoTo, 5);
        sViewsWithIds.put(R.id.ivItemImage, 2);
        sViewsWithIds.put(R.id.ivNavigate, 1);
        sViewsWithIds.put(R.id.tvItemSubtitle, 4);
        sViewsWithIds.put(R.id.tvItemTitle, 3);
    }

    public final ConstraintLayout rootLayout;
    public final android.widget.Button btnGoTo;
    public final android.widget.ImageView ivItemImage;
    public final android.widget.ImageView ivNavigate;
    public final android.widget.TextView tvItemSubtitle;
    public final android.widget.TextView tvItemTitle;

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public ButtonRowBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Six is the slot count: slot 0 is the root, and slots 1 to 5 are the ids mapped in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero declares no observable local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.btnGoTo = (android.widget.Button) bindings[5];
        this.ivItemImage = (android.widget.ImageView) bindings[2];
        this.ivNavigate = (android.widget.ImageView) bindings[1];
        this.tvItemSubtitle = (android.widget.TextView) bindings[4];
        this.tvItemTitle = (android.widget.TextView) bindings[3];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one dirty bit and then requests a rebind; the following executeBindings resets
            // the flag to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, so every variable reads as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
