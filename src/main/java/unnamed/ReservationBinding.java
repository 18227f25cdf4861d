/*
 * Binds a layout whose ConstraintLayout root includes a header layout and holds a CardNumbersView,
 * a scroll view, a coordinator layout, another ConstraintLayout, three linear layouts, a button
 * and a plain view. The array constructor casts 10 slots for the base class, links the included
 * header, then marks everything dirty. executeBindings, hasPendingBindings and invalidateAll each
 * act on this binding and then pass the call on to the header binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.maps.android.R;
import com.prinevio.dependencies.customviews.azkarga.cardnumbers.CardNumbersView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReservationBinding extends ActivityReservationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdIndex;

    static {
        // Eleven slots in all. The root in slot 0 includes the layout reservation_header_new into
        // slot 1, with its resource ID given as a number.
        includes = new ViewDataBinding.IncludedLayouts(11);
        ReservationBinding.includes.setIncludes(0, new String[]{"reservation_header_new"}, new int[]{1}, new int[]{2131559064});
        viewIdIndex = new SparseIntArray();
        // This entry uses the named constant R.id.scrollView from the imported R class, not a
        // literal. Slot 2 therefore follows whatever ID that constant holds, and the constructor
        // casts that slot to ScrollView.
        ReservationBinding.viewIdIndex.put(R.id.scrollView, 2);
        ReservationBinding.viewIdIndex.put(2131363900, 3);
        ReservationBinding.viewIdIndex.put(2131362366, 4);
        ReservationBinding.viewIdIndex.put(2131365701, 5);
        ReservationBinding.viewIdIndex.put(2131362636, 6);
        ReservationBinding.viewIdIndex.put(2131362804, 7);
        ReservationBinding.viewIdIndex.put(2131364554, 8);
        ReservationBinding.viewIdIndex.put(2131362796, 9);
        ReservationBinding.viewIdIndex.put(2131366257, 10);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ReservationBinding(@Nullable final DataBindingComponent component2, final View view) {
        this(component2, view, ViewDataBinding.mapBindings(component2, view, 11, ReservationBinding.includes, ReservationBinding.viewIdIndex));
    }

    public ReservationBinding(final DataBindingComponent component2, final View view, final Object[] array) {
        // Slot 1 holds the included header and is cast to ReservationHeaderView. The other slots
        // follow the base class's parameter order, not index order; for example, slot 4 comes
        // first as the CardNumbersView.
        super(component2, view, 1, (CardNumbersView) array[4], (ConstraintLayout) array[6], (CoordinatorLayout) array[9], (LinearLayout) array[7], (ReservationHeaderView) array[1], (LinearLayout) array[3], (Button) array[8], (ScrollView) array[2], (View) array[5], (LinearLayout) array[10]);
        this.dirtyFlags = -1L;
        // Links the header binding to this one, so its rebind requests are handled through this
        // binding.
        this.setContainedBinding(this.reservationHeader);
        this.rootLayout = (ConstraintLayout) array[0];
        // Drops the root's scan tag before setRootTag ties the root view to this binding.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the header's bindings right after clearing this flag, so one call updates both.
        ViewDataBinding.executeBindingsOn(this.reservationHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // With no work of its own pending, this binding reports the header's state instead.
        if (this.reservationHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Marks the header dirty before the rebind request is scheduled, so the following
        // executeBindings updates it too.
        this.reservationHeader.invalidateAll();
        requestRebind();
    }
}
