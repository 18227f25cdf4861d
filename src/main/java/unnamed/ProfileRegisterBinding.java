/*
 * Data binding for a registration form that includes one header layout. Static tables map view ids
 * and the include to 41 slots; the constructor casts those slots for RegisterFormBinding, then
 * keeps the root layout and an optional header binding. Dirty tracking covers this binding and its
 * included binding together: executeBindings, hasPendingBindings and invalidateAll each also act
 * on includedLayout. No variables are bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.azkarga.presentation.customviews.customedittext.CustomAutoCompleteTextView;
import com.prinevio.azkarga.presentation.customviews.customedittext.CustomEditTextRegister;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileRegisterBinding extends RegisterFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mainLayout;
    @Nullable
    public final HeaderBinding4 headerBinding;

    static {
        // The view in slot 0 includes header_first_level, whose binding goes to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, new String[]{"header_first_level"},
                new int[]{3},
                new int[]{R.layout.header_first_level});
        // Maps view ids to slots 4 to 40; slots 0 and 3 come from the root and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registerForm, 4);
        sViewsWithIds.put(R.id.profilePicture, 5);
        sViewsWithIds.put(R.id.nameRegisterET, 6);
        sViewsWithIds.put(R.id.nameRegisterErrorTV, 7);
        sViewsWithIds.put(R.id.lastNameRegisterET, 8);
        sViewsWithIds.put(R.id.lastNameRegisterErrorTV, 9);
        sViewsWithIds.put(R.id.nicknameRegisterET, 10);
        sViewsWithIds.put(R.id.msgNicknameRegisterTV, 11);
        sViewsWithIds.put(R.id.nicknameSeparatorView, 12);
        sViewsWithIds.put(R.id.nicknameRegisterErrorTV, 13);
        sViewsWithIds.put(R.id.phoneRegisterET, 14);
        sViewsWithIds.put(R.id.phoneRegisterErrorTV, 15);
        sViewsWithIds.put(R.id.emailRegisterTIL, 16);
        sViewsWithIds.put(R.id.emailRegisterET, 17);
        sViewsWithIds.put(R.id.emailRegisterConfirmTIL, 18);
        sViewsWithIds.put(R.id.emailRegisterConfirmET, 19);
        sViewsWithIds.put(R.id.emailRegisterErrorTV, 20);
        sViewsWithIds.put(R.id.termsAndWPAll, 21);
        sViewsWithIds.put(R.id.acceptAllCheckBox, 22);
        sViewsWithIds.put(R.id.acceptAllTitle, 23);
        sViewsWithIds.put(R.id.yourCustomerAcceptGroupTV, 24);
        sViewsWithIds.put(R.id.yourCustomerAcceptWPCB, 25);
        sViewsWithIds.put(R.id.yourCustomerAcceptWPTV, 26);
        sViewsWithIds.put(R.id.greenlingPlusAcceptWPCB, 27);
        sViewsWithIds.put(R.id.greenlingPlusAcceptWPTV, 28);
        sViewsWithIds.put(R.id.greenlingAcceptWPCB, 29);
        sViewsWithIds.put(R.id.greenlingAcceptWPTV, 30);
        sViewsWithIds.put(R.id.marketingAcceptGroupTV, 31);
        sViewsWithIds.put(R.id.thirdPartyCollectionAcceptWPCB, 32);
        sViewsWithIds.put(R.id.thirdPartyCollectionAcceptWPTV, 33);
        sViewsWithIds.put(R.id.marketingAcceptWPCB, 34);
        sViewsWithIds.put(R.id.marketingAcceptWPTV, 35);
        sViewsWithIds.put(R.id.scrollTCLayout, 36);
        sViewsWithIds.put(R.id.containerProgressLayout, 37);
        sViewsWithIds.put(R.id.backButtonRegisterLayout, 38);
        sViewsWithIds.put(R.id.buttonAccept, 39);
        sViewsWithIds.put(R.id.contentLayout, 40);
    }


    public ProfileRegisterBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 41 slots match the size given to the include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public ProfileRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding; the order of the casts must
        // match the slot each view was mapped to.
        super(bindingComponent, root, 1
                , (TextView) bindings[15]
                , (Button) bindings[39]
                , (CheckBox) bindings[35]
                , (CheckBox) bindings[30]
                , (CheckBox) bindings[27]
                , (CheckBox) bindings[33]
                , (CheckBox) bindings[20]
                , (CheckBox) bindings[23]
                , (LinearLayout) bindings[29],
                (LinearLayout) bindings[26],
                (CustomEditTextRegister) bindings[6],
                (CustomAutoCompleteTextView) bindings[14],
                (CustomEditTextRegister) bindings[8]
                , (CustomEditTextRegister) bindings[5]
                , (CustomAutoCompleteTextView) bindings[17]
                , (CustomEditTextRegister) bindings[7],
                (CustomAutoCompleteTextView) bindings[19]
                , (TextView) bindings[16],
                (TextView) bindings[18],
                (DashboardItemBinding) bindings[3],
                (LinearLayout) bindings[38],
                (LinearLayout) bindings[1],
                (ScrollView) bindings[4],
                (TextView) bindings[11],
                (ImageView) bindings[12],
                (TextView) bindings[10],
                (View) bindings[13],
                (ConstraintLayout) bindings[9],
                (TextView) bindings[36],
                (TextView) bindings[31],
                (TextView) bindings[32],
                (TextView) bindings[28],
                (TextView) bindings[34],
                (TextView) bindings[21],
                (TextView) bindings[22],
                (TextView) bindings[25],
                (TextView) bindings[24],
                (LinearLayout) bindings[40],
                (LinearLayout) bindings[37]);
        // Registers includedLayout, a field of the superclass, as a binding contained in this one.
        this.setContainedBinding(this.includedLayout);

        this.containerLayout.setTag(null);
        // The root layout is not passed to the superclass, so it is kept and its tag cleared here.
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        // Slot 2 is optional; the header binding is created only when a view was found there and
        // is null otherwise.
        Object tmpContentLayout = bindings[2];
        if (tmpContentLayout != null) {
            this.headerBinding = HeaderBinding4.bind((View) tmpContentLayout);
        } else {
            this.headerBinding = null;
        }

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The included binding is executed after this one's flag is cleared.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Pending when either this binding's own flags or the included binding report work.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The included binding is invalidated first, so its pending state is already set when the
        // rebind is requested.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

}
