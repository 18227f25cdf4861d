/*
 * Binds a list item layout that declares no variables. The first constructor collects seven views
 * from the root, and the second hands slots 1 to 6 to the parent binding and keeps slot 0 as the
 * root layout. Dirty flags are set once at construction, and executeBindings only clears them
 * because there are no expressions to evaluate.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class LayoutBindingImpl2 extends ListItemBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The values 1 to 6 are the slots of the bindings array that the second constructor casts
        // and passes on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361998, 1);
        sViewsWithIds.put(2131361997, 2);
        sViewsWithIds.put(2131361999, 3);
        sViewsWithIds.put(2131365627, 4);
        sViewsWithIds.put(2131365628, 5);
        sViewsWithIds.put(2131365174, 6);
    }

    public long mDirtyFlags = -1;
    public final ConstraintLayout mboundView0;

    public LayoutBindingImpl2(@Nullable DataBindingComponent2 bindingComponent, View root) {
        // 7 is the slot count: the root at slot 0 plus the six keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutBindingImpl2(DataBindingComponent2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it makes hasPendingBindings return true
                // until executeBindings runs.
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

}
