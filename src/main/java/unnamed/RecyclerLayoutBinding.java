/*
 * Concrete data binding for a layout of constraint panels, image and text views and a
 * RecyclerView; it declares no binding variables. The short constructor has mapBindings fill a
 * 15-slot array from the root, and the long one casts each slot in the superclass's parameter
 * order. After construction only the dirty flag changes: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it, each under the object's
 * lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerLayoutBinding extends AbstractDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to its slot in the bindings array, 1 to 14; slot 0 is not in the
        // table.
        sViewsWithIds.put(R.id.socketGroupContainer, 1);
        sViewsWithIds.put(R.id.spotName, 2);
        sViewsWithIds.put(R.id.cardViewContainer, 3);
        sViewsWithIds.put(R.id.evseIdText, 4);
        sViewsWithIds.put(R.id.socketGroupStatusText, 5);
        sViewsWithIds.put(R.id.socketGroupSection, 6);
        sViewsWithIds.put(R.id.status_icon, 7);
        sViewsWithIds.put(R.id.speedText, 8);
        sViewsWithIds.put(R.id.bottomBar, 9);
        sViewsWithIds.put(R.id.restrictionIcon, 10);
        sViewsWithIds.put(R.id.actionLinkText, 11);
        sViewsWithIds.put(R.id.socketGroupFrame, 12);
        sViewsWithIds.put(R.id.emptyText, 13);
        sViewsWithIds.put(R.id.socketsRecycler, 14);
    }

    // 1 = true; 0 = false
    public long mDirtyFlags = -1L;

    public RecyclerLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 15 is one more than the highest slot, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are passed; the casts follow the superclass parameter order, not
        // slot order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tag on the mapped root layout before the binding attaches itself to the root.
        this.linearLayout.setTag(null);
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }
}
