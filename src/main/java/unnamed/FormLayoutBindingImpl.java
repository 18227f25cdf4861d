/*
 * Concrete data binding for a vehicle form layout. The static block records which resource ids go
 * to which slots of a 26-entry bindings array, and where a header layout is included. mapBindings
 * fills that array from the view tree, and the three-argument constructor casts each slot into the
 * typed fields of ActivityAddVehicleBinding. The binding declares no variables of its own. Its
 * dirty flags only track a full invalidation, and rebinding work is forwarded to the included
 * header binding, which it registers as a contained binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormLayoutBindingImpl extends ActivityAddVehicleBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 26 is the bindings array size and must match the count passed to ViewDataBinding.t. Every index the
        // constructor reads must stay below it.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        sIncludes = includedLayouts;
        // Index 0, the root, includes header_first_level, and that binding lands in slot 3. The
        // constructor reads slot 3 back as the DashboardItemBinding for includedHeader.
        includedLayouts.setIncludes(0, new String[]{"header_first_level"}, new int[]{3}, new int[]{R.layout.header_first_level});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put maps a view id to its slot. For example, vehicle_alias_input goes to slot 6,
        // which the constructor casts to EditText. Slots 0, 1 and 3 are not listed. Slots 0 and 1
        // are the two views whose tags the constructor clears, and slot 3 comes from the include
        // above.
        sparseIntArray.put(R.id.vehicle_buttons, 2);
        sparseIntArray.put(R.id.vehicle_title, 4);
        sparseIntArray.put(R.id.vehicle_alias_label, 5);
        sparseIntArray.put(R.id.vehicle_alias_input, 6);
        sparseIntArray.put(R.id.vehicle_alias_error, 7);
        sparseIntArray.put(R.id.vehicle_brand_label, 8);
        sparseIntArray.put(R.id.vehicle_brand_dropdown, 9);
        sparseIntArray.put(R.id.vehicle_brand_arrow, 10);
        sparseIntArray.put(R.id.vehicle_brand_divider, 11);
        sparseIntArray.put(R.id.vehicle_brand_error, 12);
        sparseIntArray.put(R.id.vehicle_model_label, 13);
        sparseIntArray.put(R.id.vehicle_model_dropdown, 14);
        sparseIntArray.put(R.id.vehicle_model_arrow, 15);
        sparseIntArray.put(R.id.vehicle_model_divider, 16);
        sparseIntArray.put(R.id.vehicle_model_error, 17);
        sparseIntArray.put(R.id.vehicle_edition_label, 18);
        sparseIntArray.put(R.id.vehicle_edition_dropdown, 19);
        sparseIntArray.put(R.id.vehicle_edition_arrow, 20);
        sparseIntArray.put(R.id.vehicle_edition_divider, 21);
        sparseIntArray.put(R.id.vehicle_edition_error, 22);
        sparseIntArray.put(R.id.vehicle_default_check, 23);
        sparseIntArray.put(R.id.vehicle_snackbar_container, 24);
        sparseIntArray.put(R.id.viewSnack, 25);
    }

    public FormLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the filled array that the other
        // constructor unpacks. Its size of 26 must equal the IncludedLayouts size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock. The header is handed to ViewDataBinding.j outside it.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock first. Only when they are clear does
        // the answer depend on the header, so a pending rebind in either one returns true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includedHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 marks the binding fully dirty. The header is invalidated as well, and
            // requestRebind follows so that a later executeBindings picks up the change.
            this.mDirtyFlags = 2L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    public FormLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 may be absent, which gives null instead of a ModalBinding.bind call. Every other
        // slot is cast directly, so a view of the wrong type in the layout throws
        // ClassCastException here. The 1 is the localFieldCount handed to ViewDataBinding.
        super(bindingComponent, root, 1, (TextView) bindings[4], bindings[2] != null ? ModalBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[1], (CheckBox) bindings[23], (ConstraintLayout) bindings[0], (EditText) bindings[6], (TextView) bindings[7], (DashboardItemBinding) bindings[3], (TextView) bindings[5], (TextView) bindings[8], (TextView) bindings[18], (TextView) bindings[13], (TextView) bindings[9], (ImageView) bindings[10], (TextView) bindings[12], (TextView) bindings[19], (ImageView) bindings[20], (TextView) bindings[22], (TextView) bindings[14], (ImageView) bindings[15], (TextView) bindings[17], (View) bindings[11], (View) bindings[21], (View) bindings[16], (LinearLayout) bindings[25], (CoordinatorLayout) bindings[24]);
        // -1 sets every flag bit; the invalidateAll call at the end of the constructor then
        // narrows it to 2.
        this.mDirtyFlags = -1L;
        // Clears the tags on the two views that have no entry in sViewsWithIds, slots 1 and 0.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // setContainedBinding links the header binding to this one.
        setContainedBinding(this.includedHeader);
        // setRootTag stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value; no field of this class holds a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are handled, so a field change never marks this binding dirty.
        return false;
    }
}
