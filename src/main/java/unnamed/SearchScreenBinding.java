/*
 * Binds a search screen layout in which slot 2 is an included layout, wrapped in its own
 * InputContainerBinding. mapBindings fills an 8-slot array: slots 2 to 7 come from the id table,
 * and slots 0 and 1 come from view tags. The constructor casts or wraps each slot for the
 * superclass. It takes no variables and observes nothing, so the dirty flags are its only state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchScreenBinding extends SearchLayoutBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No key maps to 0 or 1. Those two slots are found by tag, which is why the constructor clears
     * both their tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.routePlannerStep1_lastRoute, 2);
        sViewsWithIds.put(R.id.socketGroupSection, 3);
        sViewsWithIds.put(R.id.routePlannerStep1_filterView, 4);
        sViewsWithIds.put(R.id.routePlannerStep1_searchView, 5);
        sViewsWithIds.put(R.id.routePlannerStep1_listContainer, 6);
        sViewsWithIds.put(R.id.routePlannerStep1_titleText, 7);
    }

    public long mDirtyFlags = -1L;

    public SearchScreenBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 8 slots cover indexes 0 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is not cast. When present it is bound as its own InputContainerBinding, and when
        // absent the superclass receives null.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , bindings[2] != null ? InputContainerBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[0]
            , (com.prinevio.dependencies.customviews.azkarga.customsearch.SearchCustomView) bindings[5]
            , (com.prinevio.dependencies.customviews.azkarga.customsearch.SearchCustomView) bindings[4]
            );
        // Both tag-located views have their tags cleared once mapping is done.
        this.emptyContainer.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bindings as pending until executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind.
        return false;
    }
}
