package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** The saved-account login's binding (activity_login_saved): slot 0 is the root, the others are found by id. */
public class ScreenLoadingBindingImpl extends ScreenLoadingBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_saved_other_account, 1);
        sViewsWithIds.put(R.id.login_saved_welcome, 2);
        sViewsWithIds.put(R.id.login_saved_guideline, 3);
        sViewsWithIds.put(R.id.login_saved_close, 4);
        sViewsWithIds.put(R.id.login_saved_avatar, 5);
        sViewsWithIds.put(R.id.login_saved_logo, 6);
        sViewsWithIds.put(R.id.login_saved_root, 7);
        sViewsWithIds.put(R.id.login_saved_animation, 8);
        sViewsWithIds.put(R.id.login_saved_progress, 9);
        sViewsWithIds.put(R.id.login_saved_options, 10);
        sViewsWithIds.put(R.id.login_saved_forget_account, 11);
        sViewsWithIds.put(R.id.login_saved_secondary, 12);
        sViewsWithIds.put(R.id.login_saved_message, 13);
        sViewsWithIds.put(R.id.login_saved_status_bar, 14);
    }

    public ScreenLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    public ScreenLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[2], (CoordinatorLayout) bindings[0],
                (Guideline) bindings[3], (ImageButton) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6],
                (ConstraintLayout) bindings[7], (LottieAnimationView) bindings[8], (ProgressBar) bindings[9],
                (RelativeLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13],
                (View) bindings[14]);
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
