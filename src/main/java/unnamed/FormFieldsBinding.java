/*
 * Concrete data binding for a form layout that carries no binding variables. The two-argument
 * constructor has mapBindings walk the root view and fill a 23-slot array, using sViewsWithIds to
 * place the views it finds by key. The three-argument constructor then casts each slot to the type
 * the superclass expects and wraps three slots with SummaryItemBinding.bind. After construction
 * the dirty flag is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it, all under the object's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormFieldsBinding extends SignUpSecondStepBinding {

    /**
     * No included layouts are declared here, so slots 2 to 4 arrive as plain views and are wrapped
     * into bindings in the constructor instead.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each value is the slot index in the bindings array that receives the view for that key;
        // slots 0 and 1 are not in the table.
        sViewsWithIds.put(2131363240, 2);
        sViewsWithIds.put(2131363239, 3);
        sViewsWithIds.put(2131363241, 4);
        sViewsWithIds.put(2131364648, 5);
        sViewsWithIds.put(2131365994, 6);
        sViewsWithIds.put(2131365993, 7);
        sViewsWithIds.put(2131362189, 8);
        sViewsWithIds.put(2131363014, 9);
        sViewsWithIds.put(2131363008, 10);
        sViewsWithIds.put(2131363016, 11);
        sViewsWithIds.put(2131363010, 12);
        sViewsWithIds.put(2131363012, 13);
        sViewsWithIds.put(2131363009, 14);
        sViewsWithIds.put(2131363015, 15);
        sViewsWithIds.put(2131363020, 16);
        sViewsWithIds.put(2131363990, 17);
        sViewsWithIds.put(2131362467, 18);
        sViewsWithIds.put(2131362468, 19);
        sViewsWithIds.put(2131365797, 20);
        sViewsWithIds.put(2131366254, 21);
        sViewsWithIds.put(2131366258, 22);
    }

    // 1 = true; 0 = false
    public long mDirtyFlags = -1L;

    public FormFieldsBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 23 is one more than the highest slot index, 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public FormFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. A slot left empty reaches the superclass as null, except
        // slots 2, 3 and 4, which are checked first because bind needs a real view.
        super(bindingComponent, root, 0
                , (com.prinevio.dependencies.customviews.azkarga.bubble.BubbleView) bindings[8]
                , (com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView) bindings[18]
                , (com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView) bindings[19]
                , (com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView) bindings[10]
                , (com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView) bindings[14]
                , (com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView) bindings[12]
                , (com.prinevio.compose.components.textfieldcompose.textfielddropdown.TextFieldDropdownComposeBridgeView) bindings[13]
                , (com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView) bindings[9]
                , (com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView) bindings[15]
                , (com.prinevio.compose.components.textfieldcompose.textfielddropdown.TextFieldDropdownComposeBridgeView) bindings[11]
                , (com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView) bindings[16]
                , bindings[3] != null ? SummaryItemBinding.bind((View) bindings[3]) : null
                , bindings[2] != null ? SummaryItemBinding.bind((View) bindings[2]) : null
                , bindings[4] != null ? SummaryItemBinding.bind((View) bindings[4]) : null
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[21]
                , (android.widget.LinearLayout) bindings[22]
        );
        // Clears the tag on each of these two views once mapBindings has finished with them; the
        // root then receives this binding as its tag.
        this.formLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, a rebind only clears the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
