/*
 * Builds a data binding for a form layout with two ConstraintLayout containers, a scroll view,
 * five CustomCheckboxView instances, two buttons, text views and three nested bindings. The public
 * constructor maps 16 slots in one tree scan. The array constructor casts each slot, wraps slots
 * 2, 3 and 4 in their own bindings and passes everything to the base class. invalidateAll,
 * executeBindings and hasPendingBindings share dirtyFlags under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomCheckboxBinding extends ScrollFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Slots 0 and 1 are not in this map; they are read below as the two containers. Every
        // other view lands at the index paired with its ID, and that index must match the cast
        // used in the constructor.
        CustomCheckboxBinding.viewIdIndex.put(2131365659, 2);
        CustomCheckboxBinding.viewIdIndex.put(2131362854, 3);
        CustomCheckboxBinding.viewIdIndex.put(2131362856, 4);
        CustomCheckboxBinding.viewIdIndex.put(2131364772, 5);
        CustomCheckboxBinding.viewIdIndex.put(2131365851, 6);
        CustomCheckboxBinding.viewIdIndex.put(2131362453, 7);
        CustomCheckboxBinding.viewIdIndex.put(2131362455, 8);
        CustomCheckboxBinding.viewIdIndex.put(2131362454, 9);
        CustomCheckboxBinding.viewIdIndex.put(2131362452, 10);
        CustomCheckboxBinding.viewIdIndex.put(2131362448, 11);
        CustomCheckboxBinding.viewIdIndex.put(2131365849, 12);
        CustomCheckboxBinding.viewIdIndex.put(2131363365, 13);
        CustomCheckboxBinding.viewIdIndex.put(2131365850, 14);
        CustomCheckboxBinding.viewIdIndex.put(2131362128, 15);
    }

    public final ConstraintLayout containerMain;
    public final ConstraintLayout containerSecond;
    public long dirtyFlags = -1L;

    public CustomCheckboxBinding(@Nullable final DataBindingComponent component2, final View view) {
        this(component2, view, ViewDataBinding.mapBindings(component2, view, 16, CustomCheckboxBinding.includes, CustomCheckboxBinding.viewIdIndex));
    }

    public CustomCheckboxBinding(final DataBindingComponent component2, final View view, final Object[] array) {
        // Slots 2, 3 and 4 are root views of nested layouts. Each is wrapped with its own bind
        // call only when present, so a missing view reaches the base class as null instead of
        // failing. The arguments do not follow slot order (for example 11, 10, 7, 9, 8 for the
        // checkboxes), so moving an ID to another slot means changing the matching cast here.
        super(component2, view, 0, (Button) array[15], (CustomCheckboxView) array[11], (CustomCheckboxView) array[10], (CustomCheckboxView) array[7], (CustomCheckboxView) array[9], (CustomCheckboxView) array[8], (TextInputBinding) ((array[3] != null) ? TextInputBinding.bind((View) array[3]) : null), (TextInputBinding) ((array[4] != null) ? TextInputBinding.bind((View) array[4]) : null), (ConstraintLayout) array[13], (ScrollView) array[5], (ContentBinding) ((array[2] != null) ? ContentBinding.bind((View) array[2]) : null), (TextView) array[12], (Button) array[14], (TextView) array[6]);
        this.dirtyFlags = -1L;
        this.containerMain = (ConstraintLayout) array[0];
        // Clearing the container tags drops the markers left from the tree scan. setRootTag then
        // ties the root view to this binding.
        this.containerMain.setTag((Object) null);
        this.containerSecond = (ConstraintLayout) array[1];
        this.containerSecond.setTag((Object) null);
        this.setRootTag(view);
        // Leaves dirtyFlags at 1 and a rebind requested, so a fresh binding always reports pending
        // work.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to expressions, so this only clears the pending state that
            // hasPendingBindings reports.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
