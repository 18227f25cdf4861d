/*
 * Data binding for a stepper screen whose header comes from an included new_stepper_header layout.
 * The static tables size the view array at 7, place the include in slot 3 under parent slot 1, and
 * map four ids to slots 2, 4, 5 and 6. h, o and q keep mDirtyFlags under this object's lock and
 * forward to stepperHeader.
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

public class StepperBinding extends BaseContentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.a(1, new String[]{"new_stepper_header"}, new int[]{3}, new int[]{2131559008});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362093, 2);
        sparseIntArray.put(2131364722, 4);
        sparseIntArray.put(2131365701, 5);
        sparseIntArray.put(2131366257, 6);
    }

    public StepperBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public StepperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is optional: a null there is passed on as null instead of calling
        // ToolbarLayout.bind(). Every other slot is cast directly.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], bindings[2] != null ? ToolbarLayout.bind((View) bindings[2]) : null, (ConstraintLayout) bindings[0], (ProgressBinding) bindings[3], (FrameLayout) bindings[4], (View) bindings[5], (LinearLayout) bindings[6]);
        this.contentContainer.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        x(this.stepperHeader);
        y(root);
        // Ending with q() sets mDirtyFlags to 2, so o() reports pending changes until h() resets
        // them to 0.
        q();
    }

    @Override
    public void h() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.j(this.stepperHeader);
    }

    @Override
    public boolean o() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.stepperHeader.o()) {
            return true;
        }
        return false;
    }

    @Override
    public void q() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.stepperHeader.q();
        w();
    }
}
