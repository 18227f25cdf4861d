/*
 * Binds a header layout made of a ConstraintLayout root in slot 0, a TextView in slot 1 and a
 * Button in slot 2, and tracks rebind state in a single dirty flag. q sets the flag to 1 and then
 * calls w, h resets it to 0, and o reports whether it is nonzero, each flag access holding the
 * instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class HeaderLayoutBinding extends HeaderDataBindingBase {

    @ri6
    public static final jla.i sIncludes = null;
    @ri6
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout root;

    /**
     * The initial -1 makes o return true until h first runs.
     */
    public long mDirtyFlags = -1;

    // View ids mapped to their binding slots
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root, so collectBindings is asked for three slots in total.
        sparseIntArray.put(2131366193, 1);
        sViewsWithIds.put(2131366192, 2);
    }

    public HeaderLayoutBinding(@ri6 DataBindingComponent2 bindingComponent, View root2) {
        this(bindingComponent, root2, jla.collectBindings(bindingComponent, root2, 3, sIncludes, sViewsWithIds));
    }

    public HeaderLayoutBinding(DataBindingComponent2 bindingComponent, View root2, Object[] bindings) {
        // The array is indexed by slot number: entry 2 is cast to Button and entry 1 to TextView.
        super(bindingComponent, root2, 0, (Button) bindings[2], (TextView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        bindRootView(root2);
        // Construction ends with the dirty flag set.
        q();
    }

    @Override
    public void h() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean o() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        w();
    }

}
