/*
 * Binds a fixed layout of 25 views with no variables or expressions, exposing them through fields
 * set by the superclass constructor. The static table sends each view id to a slot. The root-only
 * constructor has mapBindings fill a 25-slot array from that table, and the array constructor
 * casts each slot into place. The dirty flags are the only state and are guarded by the instance
 * lock: construction sets them, invalidateAll schedules a rebind, and executeBindings only clears
 * them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

public class AnimatedListBinding extends AnimatedListLayoutBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362673, 1);
        sViewsWithIds.put(2131363936, 2);
        sViewsWithIds.put(2131363533, 3);
        sViewsWithIds.put(2131363870, 4);
        sViewsWithIds.put(2131363937, 5);
        sViewsWithIds.put(2131365473, 6);
        sViewsWithIds.put(2131364406, 7);
        sViewsWithIds.put(2131365472, 8);
        sViewsWithIds.put(2131365436, 9);
        sViewsWithIds.put(2131362835, 10);
        sViewsWithIds.put(2131363948, 11);
        sViewsWithIds.put(2131363532, 12);
        sViewsWithIds.put(2131363940, 13);
        sViewsWithIds.put(2131363523, 14);
        sViewsWithIds.put(2131365489, 15);
        sViewsWithIds.put(2131363929, 16);
        sViewsWithIds.put(2131363514, 17);
        sViewsWithIds.put(2131365456, 18);
        sViewsWithIds.put(2131363917, 19);
        sViewsWithIds.put(2131363507, 20);
        sViewsWithIds.put(2131365426, 21);
        sViewsWithIds.put(2131363941, 22);
        sViewsWithIds.put(2131363524, 23);
        sViewsWithIds.put(2131365492, 24);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public AnimatedListBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 25 must exceed the highest slot index in sViewsWithIds, which is 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public AnimatedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. A view
        // whose type differs from its cast makes construction throw here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tag that let mapBindings find this slot-0 view, once the array has been
        // filled.
        this.relativeLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, and hasPendingBindings treats any nonzero value the same
                // way.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; once it runs, the flags read 0 and hasPendingBindings turns
        // false.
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
            // Clears the flags without touching any view, since nothing here depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
}
