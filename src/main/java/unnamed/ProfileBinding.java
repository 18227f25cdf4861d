/*
 * Binds a ConstraintLayout screen holding two CircleImageView images, five text views and a
 * RecyclerView, without included layouts or bound expressions. One tree scan fills nine slots. The
 * array constructor casts slots 1 to 8 for the base class and keeps slot 0 as rootLayout.
 * dirtyFlags, guarded by the object's lock, records whether invalidateAll has asked for a rebind
 * that executeBindings has not yet run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.presentation.customviews.circleimageview.CircleImageView;

public class ProfileBinding extends BaseBinding4 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Eight IDs fill slots 1 to 8. Slot 0 is the root, stored below as rootLayout, so the
        // array size passed below is 9.
        ProfileBinding.viewIdIndex.put(2131365169, 1);
        ProfileBinding.viewIdIndex.put(2131365168, 2);
        ProfileBinding.viewIdIndex.put(2131364871, 3);
        ProfileBinding.viewIdIndex.put(2131362939, 4);
        ProfileBinding.viewIdIndex.put(2131363766, 5);
        ProfileBinding.viewIdIndex.put(2131362938, 6);
        ProfileBinding.viewIdIndex.put(2131363763, 7);
        ProfileBinding.viewIdIndex.put(2131364634, 8);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ProfileBinding(@Nullable final DataBindingComponent component2, final View view) {
        this(component2, view, ViewDataBinding.mapBindings(component2, view, 9, ProfileBinding.includes, ProfileBinding.viewIdIndex));
    }

    public ProfileBinding(final DataBindingComponent component2, final View view, final Object[] array) {
        // Slots reach the base class in its parameter order, not index order; for example, slot 6
        // is the first image and slot 4 the second. A view of the wrong type in any slot throws
        // ClassCastException here.
        super(component2, view, 0, (CircleImageView) array[6], (CircleImageView) array[4], (TextView) array[7], (TextView) array[5], (RecyclerView) array[8], (TextView) array[3], (TextView) array[2], (TextView) array[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        // Drops the root's scan tag, then setRootTag ties the root view to this binding.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound to expressions, executing only resets the flag to 0.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
