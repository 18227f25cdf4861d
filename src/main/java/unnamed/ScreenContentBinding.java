package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScreenContentBinding extends ActivityDetailRfidCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // 36 slots. Slot 1 is filled by the included header layout, not by an id lookup.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(36);
        sIncludes = includedLayouts;
        // Includes are declared for the view at index 0. The layout name and id here must match
        // the layout file.
        includedLayouts.setIncludes(0, new String[]{"header_first_level"}, new int[]{1}, new int[]{2131558805});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364786, 2);
        sViewsWithIds.put(2131362665, 3);
        sViewsWithIds.put(2131365420, 4);
        sViewsWithIds.put(2131365528, 5);
        sViewsWithIds.put(2131365419, 6);
        sViewsWithIds.put(2131363161, 7);
        sViewsWithIds.put(2131362669, 8);
        sViewsWithIds.put(2131365220, 9);
        sViewsWithIds.put(2131365538, 10);
        sViewsWithIds.put(2131365431, 11);
        sViewsWithIds.put(2131364838, 12);
        sViewsWithIds.put(2131362659, 13);
        sViewsWithIds.put(2131362651, 14);
        sViewsWithIds.put(2131365462, 15);
        sViewsWithIds.put(2131363504, 16);
        sViewsWithIds.put(2131365463, 17);
        sViewsWithIds.put(2131365469, 18);
        sViewsWithIds.put(2131365464, 19);
        sViewsWithIds.put(2131365471, 20);
        sViewsWithIds.put(2131365466, 21);
        sViewsWithIds.put(2131365470, 22);
        sViewsWithIds.put(2131365465, 23);
        sViewsWithIds.put(2131365597, 24);
        sViewsWithIds.put(2131362639, 25);
        sViewsWithIds.put(2131365418, 26);
        sViewsWithIds.put(2131363914, 27);
        sViewsWithIds.put(2131365417, 28);
        sViewsWithIds.put(2131363501, 29);
        sViewsWithIds.put(2131362646, 30);
        sViewsWithIds.put(2131365430, 31);
        sViewsWithIds.put(2131363919, 32);
        sViewsWithIds.put(2131365429, 33);
        sViewsWithIds.put(2131363508, 34);
        sViewsWithIds.put(2131366257, 35);
    }

    public ScreenContentBinding(@Nullable DataBindingComponent dataBindingComponent2, View view) {
        // The count matches the array above: the root at 0, the header at 1, and ids at 2 to 35.
        this(dataBindingComponent2, view, ViewDataBinding.mapBindings(dataBindingComponent2, view, 36, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The included header has its own dirty state, so it is executed explicitly after this
        // binding clears its own state.
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work when either this binding or the included header is dirty.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 rather than 1; the super call declares one local field.
            this.mDirtyFlags = 2L;
        }
        // Invalidating here also marks the header dirty, so the next executeBindings refreshes it
        // too.
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    public ScreenContentBinding(DataBindingComponent dataBindingComponent2, View view, Object[] objArr) {
        // Casts follow the slot indices from sViewsWithIds. Changing a layout id without updating
        // both the map and this call breaks the casts.
        super(dataBindingComponent2, view, 1, (ConstraintLayout) objArr[25], (ConstraintLayout) objArr[30], (ConstraintLayout) objArr[14], (ConstraintLayout) objArr[13], (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[8], (View) objArr[7], (DashboardItemBinding) objArr[1], (ImageView) objArr[29], (ImageView) objArr[16], (ImageView) objArr[34], (LinearLayout) objArr[27], (LinearLayout) objArr[32], (ScrollView) objArr[2], (View) objArr[12], (Switch) objArr[9], (TextView) objArr[28], (TextView) objArr[26], (TextView) objArr[6], (TextView) objArr[4], (TextView) objArr[33], (TextView) objArr[31], (TextView) objArr[11], (TextView) objArr[15], (ConstraintLayout) objArr[17], (TextView) objArr[19], (TextView) objArr[23], (TextView) objArr[21], (TextView) objArr[18], (TextView) objArr[22], (TextView) objArr[20], (TextView) objArr[5], (TextView) objArr[10], (View) objArr[24], (LinearLayout) objArr[35]);
        this.mDirtyFlags = -1L;
        // The header is registered as contained before invalidateAll, so it is linked when the
        // first rebind is requested.
        setContainedBinding(this.includedHeader);
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clears the mapping tag before setRootTag ties the view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
