/*
 * A data binding for a layout with a main view holder and a no-connection panel (image, text,
 * retry button) that binds no variables. One dirty flag, read and written under the object's lock,
 * lets the binding framework schedule work. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ContentLayoutBinding2 extends BaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero means a binding pass is pending; the constructor sets -1, and invalidateAll then
     * replaces it with 1.
     */
    public long mDirtyFlags;

    static {
        // Maps view ids to slots in the array that mapBindings fills, which is sized 6; slot 0 is
        // left for the root.
        sViewsWithIds = new SparseIntArray();
        ContentLayoutBinding2.sViewsWithIds.put(R.id.no_connection_iv, 1);
        ContentLayoutBinding2.sViewsWithIds.put(R.id.main_view_holder, 2);
        ContentLayoutBinding2.sViewsWithIds.put(R.id.no_connection_layout, 3);
        ContentLayoutBinding2.sViewsWithIds.put(R.id.retry_btn, 4);
        ContentLayoutBinding2.sViewsWithIds.put(R.id.no_connection_txt, 5);
    }

    public ContentLayoutBinding2(@Nullable final DataBindingComponent2 bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, ContentLayoutBinding2.sIncludes, ContentLayoutBinding2.sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public ContentLayoutBinding2(final DataBindingComponent2 bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ImageView) array[2], (ConstraintLayout) array[0], (ConstraintLayout) array[1], (TextView) array[3], (TextView) array[5], (TextView) array[4]);
        this.mDirtyFlags = -1L;
        // Clears the root layout's tag and tags the root view, so the framework can find this
        // binding from that view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Forces a first pass: the flag becomes 1, a rebind is requested, and executeBindings will
        // later reset the flag to 0.
        this.invalidateAll();
    }
}
