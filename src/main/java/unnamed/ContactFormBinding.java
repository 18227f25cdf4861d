/*
 * Data binding for a contact form layout without variables. A static table assigns fourteen view
 * ids to slots 1 to 14 of a fifteen-slot array filled by mapBindings, and the array constructor
 * casts each slot to its view type for ContactFormBindingBase. The root view in slot 0 is kept
 * here as rootLayout. The dirty-flag methods record a pending rebind without updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ContactFormBinding extends ContactFormBindingBase {
    @Nullable
    public static final BaseBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        BaseBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        sViewsWithIds = new SparseIntArray();
        // Each entry's slot number is the index the array constructor reads, so renumbering an
        // entry means changing the matching cast.
        sViewsWithIds.put(2131362280, 1);
        sViewsWithIds.put(2131364334, 2);
        sViewsWithIds.put(2131364338, 3);
        sViewsWithIds.put(2131363606, 4);
        sViewsWithIds.put(2131363883, 5);
        sViewsWithIds.put(2131364788, 6);
        sViewsWithIds.put(2131364335, 7);
        sViewsWithIds.put(2131363882, 8);
        sViewsWithIds.put(2131365580, 9);
        sViewsWithIds.put(2131365579, 10);
        sViewsWithIds.put(2131363671, 11);
        sViewsWithIds.put(2131363668, 12);
        sViewsWithIds.put(2131364496, 13);
        sViewsWithIds.put(2131365869, 14);
    }

    public ContactFormBinding(@Nullable DataBindingComponent dataBindingComponent2, View view) {
        // 15 is the root slot plus the fourteen mapped ids, and the returned array goes to the
        // next constructor.
        this(dataBindingComponent2, view, BaseBinding.mapBindings(dataBindingComponent2, view, 15, sIncludes, sViewsWithIds));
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ContactFormBinding(DataBindingComponent dataBindingComponent2, View view, Object[] objArr) {
        // Argument order is not slot order: slot 1 is first and slot 14 is last, cast to a Button.
        // A wrong index gives a ClassCastException or the wrong view at runtime.
        super(dataBindingComponent2, view, 0, (ConstraintLayout) objArr[1], (ImageView) objArr[4], (TextView) objArr[12], (LinearLayout) objArr[11], (View) objArr[8], (View) objArr[5], (TextView) objArr[2], (TextView) objArr[7], (TextView) objArr[3], (LinearLayout) objArr[13], (ScrollView) objArr[6], (TextView) objArr[10], (TextView) objArr[9], (Button) objArr[14]);
        this.mDirtyFlags = -1L;
        // The root comes from slot 0 and is not passed to the superclass. Its tag is cleared, and
        // setRootTag attaches this binding to the view so it can be found from it later.
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, and executeBindings later resets the flag
        // to 0.
        invalidateAll();
    }
}
