/*
 * Binds a layout whose ConstraintLayout root holds one included layout plus a button, a text view,
 * a FrameLayout and a LinearLayout, and keeps the included binding in step with this one.
 * invalidateAll marks both dirty. executeBindings clears this binding's flag and then runs the
 * included binding. hasPendingBindings is true while either has pending work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class HeaderLevelBinding extends BaseBinding3 {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        // The six slots each need an include entry. Slot 0, the root, includes one layout named
        // header_first_level, whose binding goes into slot 1, with that layout's resource ID given
        // as a number.
        includes = new IncludedLayouts(6);
        HeaderLevelBinding.includes.setIncludes(0, new String[]{"header_first_level"}, new int[]{1}, new int[]{2131558805});
        viewIdIndex = new SparseIntArray();
        HeaderLevelBinding.viewIdIndex.put(2131363213, 2);
        HeaderLevelBinding.viewIdIndex.put(2131362164, 3);
        HeaderLevelBinding.viewIdIndex.put(2131362180, 4);
        HeaderLevelBinding.viewIdIndex.put(2131366257, 5);
    }

    public long dirtyFlags = -1L;

    public HeaderLevelBinding(@Nullable final DataBindingComponent component2, final View view) {
        this(component2, view, ViewDataBinding.mapBindings(component2, view, 6, HeaderLevelBinding.includes, HeaderLevelBinding.viewIdIndex));
    }

    public HeaderLevelBinding(final DataBindingComponent component2, final View view, final Object[] array) {
        // Slot 1 arrives already bound as a DashboardItemBinding, because mapBindings creates
        // bindings for included layouts. Slot 0, the root, is passed as the ConstraintLayout.
        super(component2, view, 1, (Button) array[3], (TextView) array[4], (FrameLayout) array[2], (DashboardItemBinding) array[1], (ConstraintLayout) array[0], (LinearLayout) array[5]);
        this.dirtyFlags = -1L;
        // Links the included binding to this one, so its rebind requests are handled through this
        // binding.
        this.setContainedBinding(this.headerFirstLevel);
        this.mainContainer.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the included binding right after clearing this flag, so one call brings both up to
        // date.
        ViewDataBinding.executeBindingsOn(this.headerFirstLevel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // This binding has no pending work of its own here, so the answer falls to the included
        // binding.
        if (this.headerFirstLevel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidates the included binding before the rebind request, so when executeBindings
        // runs, the child also has work to do.
        this.headerFirstLevel.invalidateAll();
        requestRebind();
    }
}
