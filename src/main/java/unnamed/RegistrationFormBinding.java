/*
 * Wraps the inflated registration form layout in a binding whose view fields live in the
 * superclass. The constructor collects 32 slots from the layout, passes 31 of them to the
 * superclass in its parameter order, and keeps the root and an optional header binding itself. A
 * dirty flag, guarded by the instance lock, starts fully set; q sets it to one, h clears it and o
 * reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.azkarga.R;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RegistrationFormBinding extends ChargingSpotRegisterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array, with its tag cleared in the constructor.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Stays null when the layout has no view in slot 2.
     */
    @Nullable
    public final HeaderBinding4 includedLayout;

    static {
        // Ids cover slots 3 to 31; slots 0 to 2 are not listed here but are still read by the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registrationForm_userTypeTextView, 3);
        sViewsWithIds.put(R.id.registrationForm_addPublicName, 4);
        sViewsWithIds.put(R.id.registrationForm_email, 5);
        sViewsWithIds.put(R.id.registrationForm_addPublicNif, 6);
        sViewsWithIds.put(R.id.registrationForm_confirmAddPublicNif, 7);
        sViewsWithIds.put(R.id.registrationForm_phone, 8);
        sViewsWithIds.put(R.id.registrationForm_address, 9);
        sViewsWithIds.put(R.id.registrationForm_originPhoneNumber, 10);
        sViewsWithIds.put(R.id.registrationForm_services_title, 11);
        sViewsWithIds.put(R.id.registrationForm_services, 12);
        sViewsWithIds.put(R.id.registrationForm_town, 13);
        sViewsWithIds.put(R.id.registrationForm_address_sector_checkbox, 14);
        sViewsWithIds.put(R.id.registrationForm_address_sector_no_checkbox, 15);
        sViewsWithIds.put(R.id.registrationForm_documentTypeCheckBox, 16);
        sViewsWithIds.put(R.id.registrationForm_nitType, 17);
        sViewsWithIds.put(R.id.registrationForm_data_sector_checkbox, 18);
        sViewsWithIds.put(R.id.registrationForm_data_sector_no_checkbox, 19);
        sViewsWithIds.put(R.id.registrationForm_phone_sector_checkbox, 20);
        sViewsWithIds.put(R.id.registrationForm_nifSectorCheckBox, 21);
        sViewsWithIds.put(R.id.registrationForm_otherSectorCheckBox, 22);
        sViewsWithIds.put(R.id.registrationForm_phone_sector_text, 23);
        sViewsWithIds.put(R.id.registrationForm_other_sector_checkbox, 24);
        sViewsWithIds.put(R.id.registrationForm_electrictySectorCheckBox, 25);
        sViewsWithIds.put(R.id.registrationForm_telephoneSectorCheckBox, 26);
        sViewsWithIds.put(R.id.registrationForm_mailSectorCheckBox, 27);
        sViewsWithIds.put(R.id.registrationForm_name_sector_checkbox, 28);
        sViewsWithIds.put(R.id.registrationForm_addressSectorCheckBox, 29);
        sViewsWithIds.put(R.id.registrationForm_noPublicTxt, 30);
        sViewsWithIds.put(R.id.registrationForm_publicTxt, 31);
    }

    /**
     * All bits set at creation, so o reports pending work until h runs.
     */
    public long mDirtyFlags = -1L;

    public RegistrationFormBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Thirty-two is the slot count and must cover the highest index used, 31.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public RegistrationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example the
        // first is slot 10 and the last is slot 31, so each cast must keep both its type and its
        // slot.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.widget.CheckBox) bindings[29]
                , (android.widget.CheckBox) bindings[24]
                , (android.widget.CheckBox) bindings[21]
                , (android.widget.CheckBox) bindings[27]
                , (android.widget.CheckBox) bindings[14]
                , (android.widget.CheckBox) bindings[17]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[20]
                , (com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditTextRegister) bindings[5]
                , (com.prinevio.azkarga.presentation.customviews.customedittext.CustomAutoCompleteTextView) bindings[9]
                , (com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditTextRegister) bindings[7]
                , (com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditTextRegister) bindings[4]
                , (com.prinevio.azkarga.presentation.customviews.customedittext.CustomAutoCompleteTextView) bindings[12]
                , (com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditTextRegister) bindings[6]
                , (com.prinevio.azkarga.presentation.customviews.customedittext.CustomAutoCompleteTextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ScrollView) bindings[3]
                , (com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditTextRegisterSpinner) bindings[8]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[31]
        );
        // Clears the tag of a superclass view, just as the root's tag is cleared below.
        this.formContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        Object includedLayout = bindings[2];
        // Slot 2 holds the header's root view, which is wrapped in its own binding only when
        // present.
        this.includedLayout = (includedLayout != null) ? HeaderBinding4.bind((View) includedLayout) : null;
        y(root);
        // Runs q, which marks the binding dirty before first use.
        q();
    }

    @Override
    public void h() {
        synchronized (this) {
            // Resets all dirty bits; there is no view work to do before that.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean o() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial value -1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void q() {
        synchronized (this) {
            // Sets one bit under the lock, and only then calls w, outside it.
            mDirtyFlags = 0x1L;
        }
        w();
    }

}
