package unnamed;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for a layout with no variables. executeBindings only clears the dirty flags, so
 * binding never changes any view.
 */
public class DetailContentBinding extends SummaryGuidelinesBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array filled by mapBindings. Slots run from 1 to
        // 38. Slot 0 is the root, which is read separately in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365275, 1);
        sViewsWithIds.put(2131363278, 2);
        sViewsWithIds.put(2131363296, 3);
        sViewsWithIds.put(2131363576, 4);
        sViewsWithIds.put(2131363549, 5);
        sViewsWithIds.put(2131365546, 6);
        sViewsWithIds.put(2131365407, 7);
        sViewsWithIds.put(2131362242, 8);
        sViewsWithIds.put(2131362262, 9);
        sViewsWithIds.put(2131365276, 10);
        sViewsWithIds.put(2131363279, 11);
        sViewsWithIds.put(2131363297, 12);
        sViewsWithIds.put(2131363577, 13);
        sViewsWithIds.put(2131363550, 14);
        sViewsWithIds.put(2131365547, 15);
        sViewsWithIds.put(2131365408, 16);
        sViewsWithIds.put(2131362243, 17);
        sViewsWithIds.put(2131365277, 18);
        sViewsWithIds.put(2131363280, 19);
        sViewsWithIds.put(2131363298, 20);
        sViewsWithIds.put(2131363578, 21);
        sViewsWithIds.put(2131363551, 22);
        sViewsWithIds.put(2131365548, 23);
        sViewsWithIds.put(2131362244, 24);
        sViewsWithIds.put(2131362263, 25);
        sViewsWithIds.put(2131365278, 26);
        sViewsWithIds.put(2131363281, 27);
        sViewsWithIds.put(2131363299, 28);
        sViewsWithIds.put(2131363579, 29);
        sViewsWithIds.put(2131363552, 30);
        sViewsWithIds.put(2131365549, 31);
        sViewsWithIds.put(2131362245, 32);
        sViewsWithIds.put(2131365279, 33);
        sViewsWithIds.put(2131363282, 34);
        sViewsWithIds.put(2131363580, 35);
        sViewsWithIds.put(2131363553, 36);
        sViewsWithIds.put(2131365550, 37);
        sViewsWithIds.put(2131365409, 38);
    }
    public final android.widget.RelativeLayout boundRootLayout;

    // Non-zero while bindings are pending.
    public long mDirtyFlags = -1;
    public DetailContentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 39 is the array size and must exceed the largest slot, 38. sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public DetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Arguments follow the
        // superclass parameter order, not slot order: bindings[8] goes first because slot 8 holds
        // the first button. A wrong slot either fails its cast or hands over the wrong view.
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
        this.boundRootLayout.setTag(null);
        // Marks the root view as belonging to this binding, after the root layout's own tag was
        // cleared.
        setRootTag(root);
        // Leaves construction with a rebind already requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and write of mDirtyFlags happens under this object's lock. 0x1 is the
                // only flag this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        synchronized(this) {
            // Clears all flags, so hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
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
