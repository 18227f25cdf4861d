/*
 * Data binding for a layout with two keyed views and no variables. mapBindings fills a three-slot
 * array with the root at slot 0, slots 1 and 2 go to the ListItemBinding base, and the root is
 * kept in rootView. mDirtyFlags, guarded by the instance lock, only records whether a rebind is
 * pending, since executeBindings binds nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemBindingImpl extends ListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131364620, 1);
        sViewsWithIds.put(2131366257, 2);
    }
    public final ConstraintLayout rootView;

    public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // Length 3 is the root plus the two keyed slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedViews, sViewsWithIds));
    }
    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag, which ties this binding to root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
