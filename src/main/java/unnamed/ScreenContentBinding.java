/*
 * Data binding for an RFID card detail screen with 36 slots: the root in slot 0, an included
 * header layout in slot 1 bound as DashboardItemBinding, and views located by id in slots 2 to 35.
 * Because it owns a child binding, executeBindings, hasPendingBindings and invalidateAll each
 * forward to the header as well as tracking this binding's own dirty flag. The array constructor
 * casts every slot for ActivityDetailRfidCardBinding and registers the header as a contained
 * binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScreenContentBinding extends ActivityDetailRfidCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // setIncludes on index 0 declares that the root holds a single include tagged
        // header_first_level, which is bound into slot 1 from the given layout, so id-mapped slots
        // start at 2.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(36);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"header_first_level"}, new int[]{1}, new int[]{R.layout.header_first_level});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is the index the array constructor casts, so moving an id means
        // changing the matching cast.
        sViewsWithIds.put(R.id.rfid_detail_scroll, 2);
        sViewsWithIds.put(R.id.rfid_detail_status_layout, 3);
        sViewsWithIds.put(R.id.rfid_detail_status_title, 4);
        sViewsWithIds.put(R.id.rfid_detail_card_number, 5);
        sViewsWithIds.put(R.id.rfid_detail_status_text, 6);
        sViewsWithIds.put(R.id.rfid_detail_status_divider, 7);
        sViewsWithIds.put(R.id.rfid_detail_block_layout, 8);
        sViewsWithIds.put(R.id.rfid_detail_block_switch, 9);
        sViewsWithIds.put(R.id.navigation_selection_detail_text, 10);
        sViewsWithIds.put(R.id.rfid_detail_block_description, 11);
        sViewsWithIds.put(R.id.rfid_detail_block_divider, 12);
        sViewsWithIds.put(R.id.rfid_detail_card_data_layout, 13);
        sViewsWithIds.put(R.id.rfid_detail_card_container, 14);
        sViewsWithIds.put(R.id.rfid_detail_card_title, 15);
        sViewsWithIds.put(R.id.rfid_detail_card_image, 16);
        sViewsWithIds.put(R.id.rfid_detail_data_layout, 17);
        sViewsWithIds.put(R.id.rfid_detail_code_label, 18);
        sViewsWithIds.put(R.id.rfid_detail_code_value, 19);
        sViewsWithIds.put(R.id.rfid_detail_id_label, 20);
        sViewsWithIds.put(R.id.rfid_detail_id_value, 21);
        sViewsWithIds.put(R.id.rfid_detail_state_label, 22);
        sViewsWithIds.put(R.id.rfid_detail_state_value, 23);
        sViewsWithIds.put(R.id.rfid_detail_actions_divider, 24);
        sViewsWithIds.put(R.id.rfid_detail_lost_layout, 25);
        sViewsWithIds.put(R.id.rfid_detail_lost_title, 26);
        sViewsWithIds.put(R.id.rfid_detail_lost_texts, 27);
        sViewsWithIds.put(R.id.rfid_detail_lost_description, 28);
        sViewsWithIds.put(R.id.rfid_detail_lost_arrow, 29);
        sViewsWithIds.put(R.id.rfid_detail_stolen_layout, 30);
        sViewsWithIds.put(R.id.rfid_detail_stolen_title, 31);
        sViewsWithIds.put(R.id.rfid_detail_stolen_texts, 32);
        sViewsWithIds.put(R.id.rfid_detail_stolen_description, 33);
        sViewsWithIds.put(R.id.rfid_detail_stolen_arrow, 34);
        sViewsWithIds.put(R.id.viewSnack, 35);
    }

    public ScreenContentBinding(@Nullable DataBindingComponent dataBindingComponent2, View view) {
        // 36 must cover slot 0, the include in slot 1 and slots 2 to 35 from the table; a table
        // entry above 35 would fall outside the array.
        this(dataBindingComponent2, view, ViewDataBinding.mapBindings(dataBindingComponent2, view, 36, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // After its own flag is cleared, the header's pending bindings run as well, so a rebind of
        // this screen also refreshes the header.
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the header counts, and the header is checked
        // after the lock is released.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value reads as pending, and the header is invalidated too so that both
            // rebind.
            this.mDirtyFlags = 2L;
        }
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    public ScreenContentBinding(DataBindingComponent dataBindingComponent2, View view, Object[] objArr) {
        // The local field count is 1 here, while the variable-free bindings pass 0. Slot 1 is cast
        // to DashboardItemBinding because the include mapping stores the binding itself there. The
        // arguments do not follow slot order: slot 25 is first and slot 35 is last.
        super(dataBindingComponent2, view, 1, (ConstraintLayout) objArr[25], (ConstraintLayout) objArr[30], (ConstraintLayout) objArr[14], (ConstraintLayout) objArr[13], (ConstraintLayout) objArr[3], (ConstraintLayout) objArr[8], (View) objArr[7], (DashboardItemBinding) objArr[1], (ImageView) objArr[29], (ImageView) objArr[16], (ImageView) objArr[34], (LinearLayout) objArr[27], (LinearLayout) objArr[32], (ScrollView) objArr[2], (View) objArr[12], (Switch) objArr[9], (TextView) objArr[28], (TextView) objArr[26], (TextView) objArr[6], (TextView) objArr[4], (TextView) objArr[33], (TextView) objArr[31], (TextView) objArr[11], (TextView) objArr[15], (ConstraintLayout) objArr[17], (TextView) objArr[19], (TextView) objArr[23], (TextView) objArr[21], (TextView) objArr[18], (TextView) objArr[22], (TextView) objArr[20], (TextView) objArr[5], (TextView) objArr[10], (View) objArr[24], (LinearLayout) objArr[35]);
        this.mDirtyFlags = -1L;
        // Registers the header as a child of this binding, so its rebind requests go through this
        // one.
        setContainedBinding(this.includedHeader);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs after the header is set and registered, because invalidateAll also invalidates the
        // header.
        invalidateAll();
    }
}
