/*
 * Binds a form layout of checkboxes, dropdown and suggestion fields, three included summary items
 * and a scroll view. mapBindings fills a 17-slot array, and the constructor casts each slot or,
 * for slots 2 to 4, wraps it in a SummaryItemBinding. No variables are bound; mDirtyFlags, guarded
 * by synchronized(this), is set by invalidateAll at construction and cleared by executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextFieldFormBinding extends BaseTextFieldFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids start at slot 2. Slots 0 and 1 have no entry and come from views mapBindings finds
        // by binding tag; the constructor later clears the tags of rootLayout and formContainer.
        sViewsWithIds.put(R.id.rightFilterSpinner, 2);
        sViewsWithIds.put(R.id.labelRightFilterSpinner, 3);
        sViewsWithIds.put(R.id.spinnerRightFilter, 4);
        sViewsWithIds.put(R.id.textComingSoon, 5);
        sViewsWithIds.put(R.id.labelLeftFilterSpinner, 6);
        sViewsWithIds.put(R.id.labelLeftRightSpinner, 7);
        sViewsWithIds.put(R.id.checkboxOneInputField, 8);
        sViewsWithIds.put(R.id.checkboxOneLabels, 9);
        sViewsWithIds.put(R.id.checkboxTwoInputField, 10);
        sViewsWithIds.put(R.id.checkboxTwoLabels, 11);
        sViewsWithIds.put(R.id.spinnerLeftFilter, 12);
        sViewsWithIds.put(R.id.spinnerLeftFilterBackground, 13);
        sViewsWithIds.put(R.id.textFieldSuggestionsInfoContact, 14);
        sViewsWithIds.put(R.id.textFieldSuggestionsInfoContactBackground, 15);
        sViewsWithIds.put(R.id.summaryOneCarousel, 16);
    }

    /**
     * All bits are set, so the new binding counts as pending.
     */
    public long mDirtyFlags = -1L;

    public TextFieldFormBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 17 is one more than the top index, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public TextFieldFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 16 goes first, and slot 0, the root,
        // goes fifth. Slots 2, 3 and 4 are each bound with SummaryItemBinding.bind only when the
        // view is present, so an absent view yields null for that included binding.
        super(bindingComponent, root, 0, (com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView) bindings[16], (com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView) bindings[15], (com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView) bindings[13], (com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.prinevio.compose.components.textfieldcompose.textfielddropdown.TextFieldDropdownComposeBridgeView) bindings[12], (android.widget.LinearLayout) bindings[11], (com.prinevio.compose.components.textfieldcompose.textfielddropdown.TextFieldDropdownComposeBridgeView) bindings[9], (com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView) bindings[10], (com.prinevio.compose.components.textfieldcompose.textfieldsuggesionscomposable.TextFieldWithSuggestionsComposeBridgeView) bindings[8], bindings[3] != null ? SummaryItemBinding.bind((android.view.View) bindings[3]) : null, bindings[2] != null ? SummaryItemBinding.bind((android.view.View) bindings[2]) : null, bindings[4] != null ? SummaryItemBinding.bind((android.view.View) bindings[4]) : null, (android.widget.LinearLayout) bindings[1], (androidx.core.widget.NestedScrollView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6]);
        rootLayout.setTag(null);
        formContainer.setTag(null);
        // setRootTag runs after the tags are cleared, so the root's tag ends up holding this
        // binding.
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
