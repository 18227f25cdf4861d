/*
 * Binds a fixed 15-view layout with no variables. The static table maps view ids to slots 1
 * through 14, and mapBindings fills a 15-slot array from it. The constructor casts 14 slots into
 * the superclass and keeps slot 0, the RelativeLayout root, in its own field. The dirty flags,
 * guarded by the instance lock, are the only state and serve only to report and clear pending
 * rebinds.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressButtonBinding extends ProgressButtonLayoutBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values 1 to 14 are slot indexes; the root in slot 0 is found through its tag, not through
     * this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363265, 1);
        sViewsWithIds.put(2131364565, 2);
        sViewsWithIds.put(2131364057, 3);
        sViewsWithIds.put(2131363518, 4);
        sViewsWithIds.put(2131365644, 5);
        sViewsWithIds.put(2131364661, 6);
        sViewsWithIds.put(2131363474, 7);
        sViewsWithIds.put(2131365455, 8);
        sViewsWithIds.put(2131362275, 9);
        sViewsWithIds.put(2131363912, 10);
        sViewsWithIds.put(2131362219, 11);
        sViewsWithIds.put(2131363459, 12);
        sViewsWithIds.put(2131365297, 13);
        sViewsWithIds.put(2131362802, 14);
    }
    /**
     * Keeps the root from slot 0, which the superclass constructor is not given.
     */
    public final android.widget.RelativeLayout rootView;

    public long mDirtyFlags = -1L;

    public ProgressButtonBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 15 slots cover indexes 0 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ProgressButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the superclass order. A view whose type differs from its slot's cast
        // makes construction throw here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Makes hasPendingBindings return true until executeBindings runs.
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
            // Only resets the flags; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
