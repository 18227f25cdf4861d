/*
 * Concrete data binding for a layout whose tagged views are gathered into one array and passed to
 * the base class. The first constructor has mapBindings walk the root into a 39-slot array using
 * sViewsWithIds; the second casts each slot to its widget type and hands the views over in the
 * base constructor's order. Binding state lives in mDirtyFlags: the constructor's invalidateAll
 * marks it dirty and requests a rebind, and executeBindings only clears it, since setVariable
 * stores nothing and onFieldChange never reports a change.
 */
package unnamed;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailContentBinding extends SummaryGuidelinesBindingBase  {

    /**
     * Null, so mapBindings treats the layout as having no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id to the array slot that mapBindings stores that view in; slots 1 to 38 each
        // appear once, and slot 0 is left for the RelativeLayout read into boundRootLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.summary_guidelines_first_layout, 1);
        sViewsWithIds.put(R.id.summary_guidelines_guideline_one, 2);
        sViewsWithIds.put(R.id.summary_guidelines_guideline_six, 3);
        sViewsWithIds.put(R.id.summary_guidelines_sixth_image, 4);
        sViewsWithIds.put(R.id.summary_guidelines_first_image, 5);
        sViewsWithIds.put(R.id.summary_guidelines_fourth_label, 6);
        sViewsWithIds.put(R.id.summary_guidelines_first_label, 7);
        sViewsWithIds.put(R.id.summary_guidelines_first_button, 8);
        sViewsWithIds.put(R.id.summary_guidelines_first_text, 9);
        sViewsWithIds.put(R.id.summary_guidelines_second_layout, 10);
        sViewsWithIds.put(R.id.summary_guidelines_guideline_two, 11);
        sViewsWithIds.put(R.id.summary_guidelines_guideline_seven, 12);
        sViewsWithIds.put(R.id.summary_guidelines_seventh_image, 13);
        sViewsWithIds.put(R.id.summary_guidelines_second_image, 14);
        sViewsWithIds.put(R.id.summary_guidelines_fifth_label, 15);
        sViewsWithIds.put(R.id.summary_guidelines_second_label, 16);
        sViewsWithIds.put(R.id.summary_guidelines_second_button, 17);
        sViewsWithIds.put(R.id.summary_guidelines_third_layout, 18);
        sViewsWithIds.put(R.id.summary_guidelines_guideline_three, 19);
        sViewsWithIds.put(R.id.summary_guidelines_guideline_eight, 20);
        sViewsWithIds.put(R.id.summary_guidelines_eighth_image, 21);
        sViewsWithIds.put(R.id.summary_guidelines_third_image, 22);
        sViewsWithIds.put(R.id.summary_guidelines_sixth_label, 23);
        sViewsWithIds.put(R.id.summary_guidelines_third_button, 24);
        sViewsWithIds.put(R.id.summary_guidelines_second_text, 25);
        sViewsWithIds.put(R.id.summary_guidelines_fourth_layout, 26);
        sViewsWithIds.put(R.id.summary_guidelines_guideline_four, 27);
        sViewsWithIds.put(R.id.summary_guidelines_guideline_nine, 28);
        sViewsWithIds.put(R.id.summary_guidelines_ninth_image, 29);
        sViewsWithIds.put(R.id.summary_guidelines_fourth_image, 30);
        sViewsWithIds.put(R.id.summary_guidelines_seventh_label, 31);
        sViewsWithIds.put(R.id.summary_guidelines_fourth_button, 32);
        sViewsWithIds.put(R.id.summary_guidelines_fifth_layout, 33);
        sViewsWithIds.put(R.id.summary_guidelines_guideline_five, 34);
        sViewsWithIds.put(R.id.summary_guidelines_tenth_image, 35);
        sViewsWithIds.put(R.id.summary_guidelines_fifth_image, 36);
        sViewsWithIds.put(R.id.summary_guidelines_eighth_label, 37);
        sViewsWithIds.put(R.id.summary_guidelines_third_label, 38);
    }
    public final android.widget.RelativeLayout boundRootLayout;

    // Non-zero while bindings are pending.
    public long mDirtyFlags = -1;
    public DetailContentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 39 covers slot 0 plus slots 1 to 38 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public DetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observables are tracked. Slots are read out of
        // numeric order because the base constructor groups its parameters by widget type: buttons
        // 8, 17, 24 and 32 come first, then text views 9 and 25, guidelines, images, section
        // layouts and labels. A slot cast to the wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]);
        this.boundRootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker the layout used to place this view in the bindings
        // array; setRootTag then ties this binding to root so it can be found from the view.
        this.boundRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings reports true until the scheduled
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the initial -1 where all bits are set; both values
                // are non-zero, so either counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock used for writes, so the 64-bit value is never
            // seen mid-update; the return happens after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags and binds nothing, since no variables or observable fields feed any
            // view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and value, including null, but stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks the binding dirty or triggers a rebind.
        return false;
    }
}
