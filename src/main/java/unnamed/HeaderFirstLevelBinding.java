package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose slot 1 holds contentLayout2 and slot 2 an included
 * DashboardItemBinding. The other slots are handed to the superclass.
 */
public class HeaderFirstLevelBinding extends TabbedLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sViewIdToIndex;
    public long mDirtyFlags;
    public final LinearLayout contentLayout2;

    public HeaderFirstLevelBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The slot count 13 has to cover every index the other constructor reads from bindings, 0
        // through 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, sViewIdToIndex));
    }

    // Clears the dirty flags and runs the bindings of the included layout.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    // Pending when this binding or the included one is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // The included binding is checked outside the lock, so its state is not read atomically
        // with mDirtyFlags.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    // Marks everything dirty, including the included layout, and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flags are set before includedLayout.invalidateAll() and requestRebind(), so any rebind they trigger already sees
            // this binding as dirty.
            mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    public HeaderFirstLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView)bindings[5], (TextView)bindings[6], (FragmentContainerView)bindings[7], (ConstraintLayout)bindings[0], (DashboardItemBinding)bindings[2], (LinearLayout)bindings[4], (ViewPager2)bindings[11], (TabItem)bindings[9], (TabItem)bindings[10], (TabLayout)bindings[8], (Toolbar)bindings[3], (LinearLayout)bindings[12]);
        // Starts with every bit set; invalidateAll() at the end of the constructor replaces this with 0x2.
        mDirtyFlags = -1L;
        rootLayout.setTag(null);
        setContainedBinding(includedLayout);
        contentLayout2 = (LinearLayout)bindings[1];
        contentLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Must equal the slot count passed to ViewDataBinding.t.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(1, new String[]{"header_first_level"}, new int[]{2}, new int[]{R.layout.header_first_level});
        sViewIdToIndex = new SparseIntArray();
        // Only slots 3 to 12 have an entry here; slots 0 to 2 have none.
        sViewIdToIndex.put(R.id.full_chart_toolbar, 3);
        sViewIdToIndex.put(R.id.tabbed_layout_content, 4);
        sViewIdToIndex.put(R.id.spot_detail_displayed_title, 5);
        sViewIdToIndex.put(R.id.spot_detail_schedule_folded_text, 6);
        sViewIdToIndex.put(R.id.tabbed_layout_fragment_container, 7);
        sViewIdToIndex.put(R.id.spot_detail_tab_layout, 8);
        sViewIdToIndex.put(R.id.tabbed_layout_first_tab, 9);
        sViewIdToIndex.put(R.id.tabbed_layout_second_tab, 10);
        sViewIdToIndex.put(R.id.tabbed_layout_pager, 11);
        sViewIdToIndex.put(R.id.viewSnack, 12);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
