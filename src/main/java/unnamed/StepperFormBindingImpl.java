/*
 * Data-binding implementation for a stepper form whose only bound child is an included
 * new_stepper_header. Static tables describe that include and map plain view ids to slots. The
 * public constructor passes them to mapBindings to collect seven views into an array, which the
 * second constructor unpacks into the base fields. All binding work is delegated to the header:
 * execute, pending check and invalidation each combine this object's flags with the header
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StepperFormBindingImpl extends BaseBindingImpl {
    @Nullable
    public static final SparseIntArray viewIdMap;

    @Nullable
    public static final IncludedLayouts includedLayouts;
    public long dirtyFlags;

    static {
        // Seven slots in total. The view in slot 1 contains the include, whose binding lands in
        // slot 3.
        IncludedLayouts includedLayouts2 = new IncludedLayouts(7);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(1, new String[]{"new_stepper_header"}, new int[]{3}, new int[]{R.layout.new_stepper_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // These ids fill slots 2, 4, 5 and 6. Slot 0 is cast to the root ConstraintLayout in the
        // constructor below.
        sparseIntArray.put(R.id.fl_mainlayout, 2);
        sparseIntArray.put(R.id.wrapperStepperButton, 4);
        sparseIntArray.put(R.id.view2, 5);
        sparseIntArray.put(R.id.llButtons, 6);
    }

    public StepperFormBindingImpl(@Nullable DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock, but the header executes outside it.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.stepperHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With no own dirty flags, pending work depends only on the header.
        return this.stepperHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.stepperHeader.invalidateAll();
        requestRebind();
    }

    public StepperFormBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 may be empty, and then no ToolbarLayout binding is created. The other slots are
        // cast directly and must hold views of the stated classes.
        super(dataBindingComponent, view, 1, (LinearLayout) bindings[1], bindings[2] != null ? ToolbarLayout.bind((View) bindings[2]) : null, (ConstraintLayout) bindings[0], (NewStepperHeaderBinding) bindings[3], (FrameLayout) bindings[4], (View) bindings[5], (LinearLayout) bindings[6]);
        // -1 sets every flag bit until invalidateAll below replaces it with 2.
        this.dirtyFlags = -1;
        this.headerContainer.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.stepperHeader);
        setRootTag(view);
        invalidateAll();
    }
}
