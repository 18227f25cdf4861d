/*
 * Data binding for a layout with no bound variables. The constructor finds six views by index and
 * passes them to the superclass, and dirtyFlags only records whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemVehicleDetailBinding extends ActionSheetBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 to 5 are slots in the array that mapBindings returns; slot 0 holds the root.
        sViewsWithIds.put(R.id.layout_close, 1);
        sViewsWithIds.put(R.id.imageClose, 2);
        sViewsWithIds.put(R.id.align_model, 3);
        sViewsWithIds.put(R.id.retrieve, 4);
        sViewsWithIds.put(R.id.delete, 5);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ItemVehicleDetailBinding(@Nullable DataBindingComponent2 component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemVehicleDetailBinding(DataBindingComponent2 component, View root, Object[] os) {
        // The superclass gets slots in the order 3, 5, 4, 2, 1, each cast to its view type.
        super(component, root, 0, (LinearLayout) os[3], (TextView) os[5], (Button) os[4], (TextView) os[2], (TextView) os[1]);
        rootLayout = (ConstraintLayout) os[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
