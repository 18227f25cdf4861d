/*
 * Data-binding class for a stepper screen whose layout includes a header binding and several
 * optional included items. The static tables tell mapBindings which of 29 array slots each tagged
 * view, include and listed id goes into. The constructor reads those slots into the base class and
 * its own fields, then registers the header as a contained binding and calls invalidateAll. Dirty
 * flags are read and written only while synchronized on this binding. Executing bindings clears
 * them and then runs the header's bindings, and pending work is reported when either the flags or
 * the header need it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StepperScreenBinding extends StepperScreenBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView2;
    @Nullable
    public final IncludedItemBinding mboundView4;
    @Nullable
    public final IncludedItemBinding mboundView13;
    @Nullable
    public final IncludedItemBinding mboundView14;
    @Nullable
    public final IncludedItemBinding mboundView5;
    @Nullable
    public final IncludedItemBinding mboundView6;
    @Nullable
    public final IncludedItemBinding mboundView7;
    @Nullable
    public final IncludedItemBinding mboundView8;
    @Nullable
    public final IncludedItemBinding mboundView9;
    @Nullable
    public final IncludedItemBinding mboundView10;
    @Nullable
    public final IncludedItemBinding mboundView11;
    @Nullable
    public final IncludedItemBinding mboundView12;

    static {
        // 29 is the slot count of the array that mapBindings fills; the constructor passes the
        // same count, and both must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Views under slot 1 include new_stepper_header, whose binding lands in slot 15; the
        // constructor reads that slot as ProgressBinding.
        sIncludes.setIncludes(1, new String[] {"new_stepper_header"}, new int[] {15}, new int[] {R.layout.new_stepper_header});
        // Maps view ids to their slots, here 3 and 16 to 28, so the constructor can pick those
        // views out of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131365712, 3);
        sViewsWithIds.put(2131364911, 16);
        sViewsWithIds.put(2131363973, 17);
        sViewsWithIds.put(2131363509, 18);
        sViewsWithIds.put(2131365640, 19);
        sViewsWithIds.put(2131362873, 20);
        sViewsWithIds.put(2131362210, 21);
        sViewsWithIds.put(2131363094, 22);
        sViewsWithIds.put(2131365701, 23);
        sViewsWithIds.put(2131362798, 24);
        sViewsWithIds.put(2131366257, 25);
        sViewsWithIds.put(2131362205, 26);
        sViewsWithIds.put(2131362206, 27);
        sViewsWithIds.put(2131362208, 28);
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the same lock that hasPendingBindings and invalidateAll use, and
        // before the header runs, so no caller sees them in a half-updated state.
        synchronized (StepperScreenBinding.this) {
            mDirtyFlags = 0L;
        }
        // This binding evaluates no expressions of its own here; only the contained header's
        // bindings are executed.
        ViewDataBinding.executeBindingsOn(stepperHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then the header's pending state is checked
        // outside it; either one being true is enough.
        synchronized (StepperScreenBinding.this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (stepperHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (StepperScreenBinding.this) {
            // Marks this binding dirty, invalidates the header as well, and schedules a rebind, so
            // both are redone together.
            mDirtyFlags = 2L;
        }
        stepperHeader.invalidateAll();
        requestRebind();
    }

    public StepperScreenBinding(@Nullable DataBindingComponent component, View rootView) {
        // mapBindings walks rootView and fills a 29-slot array using the include and id tables,
        // and the other constructor takes its views from that array.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 29, sIncludes, sViewsWithIds));
    }

    public StepperScreenBinding(DataBindingComponent component, View rootView, Object[] objects) {
        // Slot 0 is the root ConstraintLayout and slot 1 the header container. Slot 3 is bound as
        // IncludedContentBinding only when present, giving null otherwise.
        super(component, rootView, 1, (ConstraintLayout) objects[26],
                (Button) objects[27], (Button) objects[28], (Button) objects[21],
                (ConstraintLayout) objects[0], (CoordinatorLayout) objects[24],
                (TextView) objects[20], (RecyclerView) objects[22], (ProgressBinding) objects[15],
                (ConstraintLayout) objects[1], (ImageView) objects[18],
                (ConstraintLayout) objects[17], (ShimmerFrameLayout) objects[16],
                (TextView) objects[19], (View) objects[23],
                objects[3] != null ? IncludedContentBinding.bind((View) objects[3]) : null, (LinearLayout) objects[25]);
        // Every flag bit is set at first; invalidateAll at the end of the constructor then resets
        // the flags and requests a rebind.
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find the root, the header container and
        // mboundView2.
        this.stepperRoot.setTag(null);
        // Registers the header as a child binding of this one, the same header that
        // executeBindings, hasPendingBindings and invalidateAll forward to.
        setContainedBinding(stepperHeader);
        headerContainer.setTag(null);
        mboundView2 = (LinearLayout) objects[2];
        mboundView2.setTag(null);
        // Each included item slot is optional; when mapBindings left it null, the field is null
        // and callers must check it.
        mboundView4 = objects[4] != null ? IncludedItemBinding.bind((View) objects[4]) : null;
        mboundView13 = objects[13] != null ? IncludedItemBinding.bind((View) objects[13]) : null;
        mboundView14 = objects[14] != null ? IncludedItemBinding.bind((View) objects[14]) : null;
        mboundView5 = objects[5] != null ? IncludedItemBinding.bind((View) objects[5]) : null;
        mboundView6 = objects[6] != null ? IncludedItemBinding.bind((View) objects[6]) : null;
        mboundView7 = objects[7] != null ? IncludedItemBinding.bind((View) objects[7]) : null;
        mboundView8 = objects[8] != null ? IncludedItemBinding.bind((View) objects[8]) : null;
        mboundView9 = objects[9] != null ? IncludedItemBinding.bind((View) objects[9]) : null;
        mboundView10 = objects[10] != null ? IncludedItemBinding.bind((View) objects[10]) : null;
        mboundView11 = objects[11] != null ? IncludedItemBinding.bind((View) objects[11]) : null;
        mboundView12 = objects[12] != null ? IncludedItemBinding.bind((View) objects[12]) : null;
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(rootView);
        // Forces the first full binding pass once all fields are set.
        invalidateAll();
    }
}
