/*
 * Data-binding implementation for a socket-selection detail layout that embeds one included item
 * binding. The static tables tell mapBindings where each view lands in a 13-slot array. The
 * constructor casts those slots into the base-class fields, clears the mapping tags, registers the
 * included binding and schedules a first bind. executeBindings sets no view values of its own; it
 * only clears flags and runs the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinevio.azkarga.presentation.customviews.circleimageview.CircleImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SocketSelectionDetailBinding extends SocketSelectionBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView1;
    /**
     * Starts with all bits set; invalidateAll in the constructor overwrites it with 0x2.
     */
    public long mDirtyFlags = -1L;
    static {
        // Slot 1, the inner container, hosts the include, which is placed in slot 2 using the
        // listed layout ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[] {"layout_socket_selection_item_without_status"}
            , new int[] {2}
            , new int[] {2131558902});
        // Maps each view ID to its slot, 3 through 12, so the constructor can cast bindings[3] to
        // bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363625, 3);
        sViewsWithIds.put(2131366014, 4);
        sViewsWithIds.put(2131366012, 5);
        sViewsWithIds.put(2131366013, 6);
        sViewsWithIds.put(2131362939, 7);
        sViewsWithIds.put(2131366010, 8);
        sViewsWithIds.put(2131366219, 9);
        sViewsWithIds.put(2131366011, 10);
        sViewsWithIds.put(2131366009, 11);
        sViewsWithIds.put(2131362154, 12);
    }
    
    public SocketSelectionDetailBinding(@Nullable final DataBindingComponent bindingComponent,
                               final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
            sIncludes, sViewsWithIds));
    }
    public SocketSelectionDetailBinding(final DataBindingComponent bindingComponent, final View root,
                             final Object[] bindings) {
        // Passes 1 as the local field count and casts slots by position. A slot index that
        // disagrees with sViewsWithIds or sIncludes throws ClassCastException.
        super(bindingComponent, root, 1
            , (Button) bindings[12]
            , (CircleImageView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[9]
            , (LayoutSocketSelectionItemWithoutStatusBinding) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers includedItem, which the super constructor set, as contained in this binding.
        setContainedBinding(includedItem);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all binding expressions and request a rebind.
    @Override
    public void invalidateAll() {
        // Flag access is locked on this instance; the included binding is invalidated outside the
        // lock.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        includedItem.invalidateAll();

        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding's flags are nonzero or if the included binding
            // reports pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if(includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flags first, then runs the included binding's pending work.
            mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(includedItem);
    }
}
