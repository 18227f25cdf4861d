/*
 * Binds a toolbar layout's views by index and tracks a pending rebind through one dirty-flag
 * field. The first constructor has mapBindings fill a seven-slot array from the id-to-index table;
 * the second hands those slots to the superclass. invalidateAll marks the binding dirty and
 * requests a rebind, hasPendingBindings reports the mark, and executeBindings clears it without
 * updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ToolbarLayoutBinding4 extends ToolbarBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131364073, 1);
        sViewsWithIds.put(2131365670, 2);
        sViewsWithIds.put(2131365695, 3);
        sViewsWithIds.put(2131365666, 4);
        sViewsWithIds.put(2131365665, 5);
        sViewsWithIds.put(2131365660, 6);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ToolbarLayoutBinding4(@Nullable DataBindingComponent2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    public ToolbarLayoutBinding4(DataBindingComponent2 bindingComponent, View root,
                                 Object[] bindings) {
        // Slots are passed out of index order, with slot 6, the Button, second and slots 5 and 4
        // last, so each cast must match its slot's view type.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (Button) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
