package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_recharge (RechargeActivity): slot 0 is the root, which is also the container,
 * slot 1 the included step header's binding, slots 2 to 5 come from VIEW_IDS.
 */
public class ActivityRechargeBinding extends ButtonsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"new_stepper_header"}, new int[]{1}, new int[]{R.layout.new_stepper_header});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recharge_content, 2);
        VIEW_IDS.put(R.id.fragment_step_content, 3);
        VIEW_IDS.put(R.id.recharge_primary_button, 4);
        VIEW_IDS.put(R.id.recharge_secondary_button, 5);
    }

    public long dirtyFlags = 0xffffffffffffffffL;

    public ActivityRechargeBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    public ActivityRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[4], (ConstraintLayout) bindings[0], (FrameLayout) bindings[3],
                (ProgressBinding) bindings[1], (Button) bindings[5], (LinearLayout) bindings[2]);
        this.container.setTag(null);
        setContainedBinding(this.progressIndicator);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.progressIndicator);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return this.progressIndicator.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        this.progressIndicator.invalidateAll();
        requestRebind();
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
