/*
 * Data binding for a layout with no bindable variables. A static table maps six view ids to slots
 * in the array that mapBindings fills, and the second constructor hands those slots to the
 * ScrollableFormBinding superclass. The dirty-flag methods only track whether a rebind is pending,
 * and executeBindings clears the flag without writing to any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChargingSummaryBinding extends ScrollableFormBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * 0 means nothing is pending and invalidateAll sets 1; the constructor sets -1, which
     * invalidateAll replaces at the end of construction.
     */
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is left for the root view, which gives 7 slots in total.
        sViewsWithIds.put(R.id.custom_sheet_footer, 1);
        sViewsWithIds.put(R.id.custom_sheet_divider, 2);
        sViewsWithIds.put(R.id.picker_title_text, 3);
        sViewsWithIds.put(R.id.custom_sheet_scroll, 4);
        sViewsWithIds.put(R.id.custom_sheet_header, 5);
        sViewsWithIds.put(R.id.custom_sheet_title, 6);
    }

    public ChargingSummaryBinding(@Nullable DataBindingComponent dataBindingComponent2, View view) {
        this(dataBindingComponent2, view, ViewDataBinding.mapBindings(dataBindingComponent2, view, 7, sIncludes, sViewsWithIds));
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

    public ChargingSummaryBinding(DataBindingComponent dataBindingComponent2, View view, Object[] objArr) {
        // The superclass arguments are not in slot order: slot 2 (the divider) comes first and
        // slot 0 (the root) comes third.
        super(dataBindingComponent2, view, 0, (View) objArr[2], (LinearLayout) objArr[5], (ConstraintLayout) objArr[0], (NestedScrollView) objArr[4], (ConstraintLayout) objArr[1], (TextView) objArr[6], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        // Clears the tag that mapping relied on.
        this.headerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field change ever triggers a rebind.
        return false;
    }
}
