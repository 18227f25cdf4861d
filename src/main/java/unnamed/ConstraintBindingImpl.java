/*
 * Data-binding class for a layout rooted in a ConstraintLayout, with five child views and no bound
 * variables. The static table maps view ids to slots in the bindings array, and the constructor
 * casts those slots into the base class fields. pendingFlags records whether a rebind is due.
 * Because nothing is bound, executeBindings only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintBindingImpl extends ConstraintBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    public long pendingFlags;
    public final ConstraintLayout rootLayout;

    static {
        // Each id maps to the array slot that holds its view. Slot 0 holds the root, which is why
        // the bindings array is created with six slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(2131364658, 1);
        viewIdToIndex.put(2131363505, 2);
        viewIdToIndex.put(2131365538, 3);
        viewIdToIndex.put(2131365530, 4);
        viewIdToIndex.put(2131364877, 5);
    }

    public ConstraintBindingImpl(@Nullable DataBindingComponent2 component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includedLayouts, viewIdToIndex));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the -1 set in the constructor.
            if (this.pendingFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    public ConstraintBindingImpl(DataBindingComponent2 component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1], (View) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        // With all bits set, every binding is marked dirty until the first executeBindings call.
        // invalidateAll, called below, then sets the flags to 1 and requests a rebind.
        this.pendingFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
}
