/*
 * Applies the same pattern to an edit-form layout: eight view ids map to slots 1 to 8 of a
 * nine-slot array filled by mapBindings. The root in slot 0 is kept as rootLayout, and the other
 * slots go to EditFormBindingBase. Slot 1 is not passed as a view but wrapped in a nested
 * ContentBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class EditFormBinding extends EditFormBindingBase {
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
        sViewsWithIds.put(2131365659, 1);
        sViewsWithIds.put(2131363819, 2);
        sViewsWithIds.put(2131362983, 3);
        sViewsWithIds.put(2131363597, 4);
        sViewsWithIds.put(2131365331, 5);
        sViewsWithIds.put(2131366247, 6);
        sViewsWithIds.put(2131363970, 7);
        sViewsWithIds.put(2131365332, 8);
    }

    public EditFormBinding(@Nullable DataBindingComponent dataBindingComponent2, View view) {
        this(dataBindingComponent2, view, BaseBinding.mapBindings(dataBindingComponent2, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind here, because no variables or observables feed any
        // view.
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

    public EditFormBinding(DataBindingComponent dataBindingComponent2, View view, Object[] objArr) {
        // Slot 1 is turned into a ContentBinding only when present; if mapping left it null, the
        // superclass receives null, so code using that binding must handle its absence. Slot 6 is
        // passed as a plain View.
        super(dataBindingComponent2, view, 0, (AppCompatEditText) objArr[3], (AppCompatImageView) objArr[4], (ConstraintLayout) objArr[2], (RecyclerView) objArr[7], (TextView) objArr[5], (TextView) objArr[8], objArr[1] != null ? ContentBinding.bind((View) objArr[1]) : null, (View) objArr[6]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, after the superclass fields and rootLayout are set.
        invalidateAll();
    }
}
