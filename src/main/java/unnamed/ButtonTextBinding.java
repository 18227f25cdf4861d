/*
 * Builds a data binding over a layout with a ConstraintLayout root, a button and two text views,
 * and tracks whether a rebind is pending. The public constructor scans the view tree once and
 * hands the found views to the array constructor. invalidateAll, executeBindings and
 * hasPendingBindings all read or write one dirtyFlags value under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ButtonTextBinding extends BaseBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Maps view IDs to slots in the array that mapBindings fills. Slot 0 is the root, so these
        // entries start at 1, and the array size passed below is 4.
        ButtonTextBinding.viewIdIndex.put(2131365188, 1);
        ButtonTextBinding.viewIdIndex.put(2131364133, 2);
        ButtonTextBinding.viewIdIndex.put(2131362144, 3);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ButtonTextBinding(@Nullable final DataBindingComponent component2, final View view) {
        this(component2, view, ViewDataBinding.mapBindings(component2, view, 4, ButtonTextBinding.includes, ButtonTextBinding.viewIdIndex));
    }

    public ButtonTextBinding(final DataBindingComponent component2, final View view, final Object[] array) {
        // Slot 3 is cast to Button and slots 2 and 1 to TextView. A layout whose IDs hold other
        // view types fails here with a ClassCastException.
        super(component2, view, 0, (Button) array[3], (TextView) array[2], (TextView) array[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so running the bindings only clears the pending flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
