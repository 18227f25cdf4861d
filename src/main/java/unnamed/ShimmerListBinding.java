/*
 * Data-binding class for a shimmer list layout. A static table maps view ids to slots 3 to 14 of a
 * 15-slot array that mapBindings fills from the root. The constructor casts those slots to typed
 * views for the superclass, binds the included layout found in slot 2, and then invalidates
 * everything. No variables are bound, so executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerListBinding extends ViewDataBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its index in the bindings array. Slots 0 to 2 are not in
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTermsOfUse, 3);
        sViewsWithIds.put(R.id.topContainer, 4);
        sViewsWithIds.put(R.id.pin_image, 5);
        sViewsWithIds.put(R.id.pin_title, 6);
        sViewsWithIds.put(R.id.pin_address, 7);
        sViewsWithIds.put(R.id.chat_btn_container, 8);
        sViewsWithIds.put(R.id.txt_expires, 9);
        sViewsWithIds.put(R.id.btn_favourite, 10);
        sViewsWithIds.put(R.id.btn_barcode, 11);
        sViewsWithIds.put(R.id.btn_share, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.bottomContainer, 14);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true until executeBindings first
     * runs.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final IncludedBinding includedBinding1;

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag. There are no expressions to evaluate, so this is the whole
            // binding pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit and then requests a rebind, which later reaches
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ShimmerListBinding(@Nullable DataBindingComponent2 bindingComponent, View root) {
        // 15 is the size of the bindings array, indices 0 to 14, and it must cover the highest
        // index used in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ShimmerListBinding(DataBindingComponent2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0        , (ConstraintLayout) bindings[8]        , (ImageView) bindings[10]        , (TextView) bindings[12]        , (TextView) bindings[11]        , (ImageView) bindings[5]        , (ConstraintLayout) bindings[4]        , (TextView) bindings[7]        , (TextView) bindings[6]        , (ConstraintLayout) bindings[9]        , (ConstraintLayout) bindings[0]        , (RecyclerView) bindings[13]        , (ConstraintLayout) bindings[3]        , (ShimmerFrameLayout) bindings[1]        , (LinearLayout) bindings[14]        );
        // Clears the tag that data binding left on the view after mapping.
        this.rootLayout.setTag(null);
        Object include0 = bindings[2];
        // Slot 2 holds the included layout's root. If it is null, includedBinding1 stays null, and
        // callers must check it.
        this.includedBinding1 = (include0 != null) ? IncludedBinding.bind((View) bindings[2]) : null;
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Runs last, after all fields and tags are set, so the requested rebind sees a fully built
        // object.
        invalidateAll();
    }
}
