/*
 * Binds a filter form of spinners and titles. Views are collected into a 15-slot array, cast, and
 * passed to the base class, with the root ConstraintLayout in slot 0. No variables are bound; a
 * synchronized dirty flag is set by invalidateAll at construction and cleared by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

public class FilterSpinnersBinding extends BaseFilterSpinnersBinding  {
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        // Indices 1 to 14 fill the array after the root at slot 0. Each must be unique and below
        // the array size of 15.
        sViewsWithIds.put(R.id.filterSpinnersContainer, 1);
        sViewsWithIds.put(R.id.titleSecondInstance, 2);
        sViewsWithIds.put(R.id.titleCategories, 3);
        sViewsWithIds.put(R.id.spinnerCategories, 4);
        sViewsWithIds.put(R.id.titleStates, 5);
        sViewsWithIds.put(R.id.textRegister, 6);
        sViewsWithIds.put(R.id.titleTipology, 7);
        sViewsWithIds.put(R.id.spinnerTypology, 8);
        sViewsWithIds.put(R.id.spinnerRegister, 9);
        sViewsWithIds.put(R.id.spinnerSecondInstance, 10);
        sViewsWithIds.put(R.id.titleRegister, 11);
        sViewsWithIds.put(R.id.spinnerState, 12);
        sViewsWithIds.put(R.id.titleLocality, 13);
        sViewsWithIds.put(R.id.spinnerLocality, 14);
    }

    /**
     * All bits are set, so a new binding reports pending work until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public FilterSpinnersBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FilterSpinnersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 0 comes first, then
        // the spinners from slots 4, 10, 14 and 8, then the text views.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.Spinner) bindings[4], (android.widget.Spinner) bindings[10], (android.widget.Spinner) bindings[14], (android.widget.Spinner) bindings[8], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
