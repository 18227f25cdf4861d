/*
 * Concrete data binding for a tabbed layout that has no bound variables and no observed fields.
 * mapBindings walks the root into a 12-slot array using the ID table. The array constructor casts
 * each slot, binds the header view through ContentBinding when it is present, and clears the tags
 * of the two unnamed containers. Because nothing else can change, the dirty-flag methods only
 * track whether the first bind has run.
 */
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

public class TabsBinding extends TabsLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView1;
    /**
     * -1 marks everything dirty, so hasPendingBindings returns true before the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        // There are no included layouts, so the header is bound by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not in this table; the entries with IDs start at slot 2.
        sViewsWithIds.put(R.id.full_chart_header, 2);
        sViewsWithIds.put(R.id.full_chart_toolbar, 3);
        sViewsWithIds.put(R.id.spot_detail_displayed_title, 4);
        sViewsWithIds.put(R.id.spot_detail_schedule_folded_text, 5);
        sViewsWithIds.put(R.id.tabbed_layout_fragment_container, 6);
        sViewsWithIds.put(R.id.spot_detail_tab_layout, 7);
        sViewsWithIds.put(R.id.tabbed_layout_first_tab, 8);
        sViewsWithIds.put(R.id.tabbed_layout_second_tab, 9);
        sViewsWithIds.put(R.id.tabbed_layout_pager, 10);
        sViewsWithIds.put(R.id.viewSnack, 11);
    }

    public TabsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 12 is the highest slot in the table plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, because no variable or field can mark anything else
                // dirty.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }

    public TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (FragmentContainerView) bindings[6]
            , (ViewPager2) bindings[10]
            , (TabItem) bindings[8]
            , (TabItem) bindings[9]
            , (TabLayout) bindings[7]
            , (Toolbar) bindings[3]
            , bindings[2] != null ? ContentBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable ID, though no value is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and field changes never
        // trigger a rebind.
        return false;
    }
}
