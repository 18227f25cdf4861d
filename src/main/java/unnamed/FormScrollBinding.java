package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no included layouts. Slot 0 is the ScrollView root, and slots 1 to 54 are found by
 * view ID.
 */
public class FormScrollBinding extends FormScrollBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewIdToIndex;
    public long mDirtyFlags;
    public final ScrollView scrollRoot;

    static {
        // Each slot from 1 to 54 has exactly one entry. Together with root slot 0 that makes 55
        // slots.
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(2131363771, 1);
        sViewIdToIndex.put(2131363761, 2);
        sViewIdToIndex.put(2131363765, 3);
        sViewIdToIndex.put(2131364413, 4);
        sViewIdToIndex.put(2131364402, 5);
        sViewIdToIndex.put(2131364403, 6);
        sViewIdToIndex.put(2131364404, 7);
        sViewIdToIndex.put(2131364405, 8);
        sViewIdToIndex.put(2131364400, 9);
        sViewIdToIndex.put(2131364401, 10);
        sViewIdToIndex.put(2131364410, 11);
        sViewIdToIndex.put(2131364412, 12);
        sViewIdToIndex.put(2131364411, 13);
        sViewIdToIndex.put(2131363666, 14);
        sViewIdToIndex.put(2131362186, 15);
        sViewIdToIndex.put(2131362192, 16);
        sViewIdToIndex.put(2131362190, 17);
        sViewIdToIndex.put(2131361936, 18);
        sViewIdToIndex.put(2131361935, 19);
        sViewIdToIndex.put(2131361992, 20);
        sViewIdToIndex.put(2131361929, 21);
        sViewIdToIndex.put(2131361933, 22);
        sViewIdToIndex.put(2131364075, 23);
        sViewIdToIndex.put(2131365225, 24);
        sViewIdToIndex.put(2131361928, 25);
        sViewIdToIndex.put(2131361934, 26);
        sViewIdToIndex.put(2131361930, 27);
        sViewIdToIndex.put(2131361931, 28);
        sViewIdToIndex.put(2131361932, 29);
        sViewIdToIndex.put(2131362029, 30);
        sViewIdToIndex.put(2131362027, 31);
        sViewIdToIndex.put(2131362028, 32);
        sViewIdToIndex.put(2131362025, 33);
        sViewIdToIndex.put(2131362026, 34);
        sViewIdToIndex.put(2131362030, 35);
        sViewIdToIndex.put(2131362031, 36);
        sViewIdToIndex.put(2131364647, 37);
        sViewIdToIndex.put(2131364140, 38);
        sViewIdToIndex.put(2131364646, 39);
        sViewIdToIndex.put(2131364645, 40);
        sViewIdToIndex.put(2131364644, 41);
        sViewIdToIndex.put(2131364643, 42);
        sViewIdToIndex.put(2131363349, 43);
        sViewIdToIndex.put(2131363348, 44);
        sViewIdToIndex.put(2131365034, 45);
        sViewIdToIndex.put(2131365020, 46);
        sViewIdToIndex.put(2131365027, 47);
        sViewIdToIndex.put(2131365030, 48);
        sViewIdToIndex.put(2131362567, 49);
        sViewIdToIndex.put(2131362573, 50);
        sViewIdToIndex.put(2131362574, 51);
        sViewIdToIndex.put(2131365046, 52);
        sViewIdToIndex.put(2131365052, 53);
        sViewIdToIndex.put(2131365049, 54);
    }

    public FormScrollBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 55 is the highest bindings index read by the other constructor plus one: 54 + 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, includedLayouts, sViewIdToIndex));
    }

    // Clears the dirty flags; this layout has no expressions to evaluate.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags decide.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is ever set here, and executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    public FormScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in index order. Each cast must
        // match the view type at that index, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (TextView)bindings[25], (ImageView)bindings[21], (ConstraintLayout) bindings[27], (ImageView)bindings[28], (TextView)bindings[29], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[26], (TextView)bindings[19], (ConstraintLayout) bindings[18], (TextView)bindings[20], (ConstraintLayout) bindings[33], (TextView)bindings[34], (ConstraintLayout) bindings[31], (TextView)bindings[32], (ConstraintLayout) bindings[30], (ConstraintLayout) bindings[35], (TextView)bindings[36], (ImageView)bindings[15], (TextView)bindings[17], (TextView)bindings[16], (ConstraintLayout) bindings[49], (ImageView)bindings[50], (ConstraintLayout) bindings[51], (TextView)bindings[44], (ConstraintLayout) bindings[43], (ConstraintLayout) bindings[14], (LinearLayout) bindings[2], (TextView)bindings[3], (ConstraintLayout) bindings[1], (TextView)bindings[23], (ImageView)bindings[38], (ConstraintLayout) bindings[9], (TextView)bindings[10], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (ImageView)bindings[7], (TextView)bindings[8], (ConstraintLayout) bindings[11], (ImageView)bindings[13], (TextView)bindings[12], (ConstraintLayout) bindings[4], (CustomCheckboxView) bindings[42], (TextView)bindings[41], (TextView)bindings[40], (TextView)bindings[39], (ConstraintLayout) bindings[37], (ConstraintLayout) bindings[46], (TextView)bindings[47], (ConstraintLayout) bindings[48], (ConstraintLayout) bindings[45], (ConstraintLayout) bindings[52], (ConstraintLayout) bindings[54], (TextView)bindings[53], (TextView)bindings[24]);
        // Starts with every bit set until invalidateAll() below replaces this with 0x1.
        mDirtyFlags = -1L;
        scrollRoot = (ScrollView)bindings[0];
        scrollRoot.setTag(null);
        setRootTag(root);
        // Runs last, after scrollRoot and the root are set up.
        invalidateAll();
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
