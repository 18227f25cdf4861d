/*
 * Data binding for a layout that declares no variables. mapBindings collects the root and four
 * keyed views into a five-slot array, and the second constructor hands those slots to the
 * ActivityFeedBinding base. mDirtyFlags, guarded by the instance lock, only records whether a
 * rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityFeedBindingImpl extends ActivityFeedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each key maps to the bindings slot, 1 to 4, where mapBindings stores the matching view;
        // slot 0 is the root.
        sViewsWithIds.put(2131365689, 1);
        sViewsWithIds.put(2131364614, 2);
        sViewsWithIds.put(2131366257, 3);
        sViewsWithIds.put(2131365332, 4);
    }

    public ActivityFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedViews, sViewsWithIds));
    }
    public ActivityFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 may be absent, and then the included ContentBinding is passed as null.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            , bindings[1] != null ? ContentBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit 0x1 makes hasPendingBindings report true until
                // executeBindings clears the flags.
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
