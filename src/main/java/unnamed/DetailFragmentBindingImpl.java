package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailFragmentBindingImpl extends DetailFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spot_detail_name_text, 1);
        sViewsWithIds.put(R.id.spot_detail_status_text, 2);
        sViewsWithIds.put(R.id.spot_detail_icon_image, 3);
        sViewsWithIds.put(R.id.spot_detail_border_view, 4);
        sViewsWithIds.put(R.id.spot_detail_header_layout, 5);
        sViewsWithIds.put(R.id.spot_detail_subtitle_text, 6);
        sViewsWithIds.put(R.id.spot_detail_banner_layout, 7);
        sViewsWithIds.put(R.id.spot_detail_timer_text, 8);
        sViewsWithIds.put(R.id.spot_detail_time_text, 9);
        sViewsWithIds.put(R.id.spot_detail_details_layout, 10);
        sViewsWithIds.put(R.id.spot_detail_battery_level_text, 11);
        sViewsWithIds.put(R.id.spot_detail_unit_text, 12);
        sViewsWithIds.put(R.id.spot_detail_info_layout, 13);
        sViewsWithIds.put(R.id.spot_detail_price_text, 14);
        sViewsWithIds.put(R.id.spot_detail_savings_text, 15);
        sViewsWithIds.put(R.id.spot_detail_recharge_cost_layout, 16);
        sViewsWithIds.put(R.id.spot_detail_description_text, 17);
        sViewsWithIds.put(R.id.spot_detail_right_text, 18);
        sViewsWithIds.put(R.id.spot_detail_summary_layout, 19);
        sViewsWithIds.put(R.id.spot_detail_label_text, 20);
        sViewsWithIds.put(R.id.spot_detail_start_text, 21);
        sViewsWithIds.put(R.id.spot_detail_row_layout, 22);
        sViewsWithIds.put(R.id.spot_detail_error_text, 23);
        sViewsWithIds.put(R.id.spot_detail_card_layout, 24);
        sViewsWithIds.put(R.id.spot_detail_chip_layout, 25);
        sViewsWithIds.put(R.id.spot_detail_photo_layout, 26);
        sViewsWithIds.put(R.id.spot_detail_slider_layout, 27);
        sViewsWithIds.put(R.id.spot_detail_footer_text, 28);
        sViewsWithIds.put(R.id.spot_detail_footer_layout, 29);
        sViewsWithIds.put(R.id.spot_detail_action_button, 30);
        sViewsWithIds.put(R.id.spot_detail_caption_text, 31);
        sViewsWithIds.put(R.id.spot_detail_bottom_layout, 32);
        sViewsWithIds.put(R.id.spot_detail_middle_layout, 33);
        sViewsWithIds.put(R.id.spot_detail_list_layout, 34);
    }

    public DetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public DetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                null, (TextView) bindings[6], null, null, (TextView) bindings[15], null, (TextView) bindings[8],
                (ConstraintLayout) bindings[7], null, (ConstraintLayout) bindings[32], (ImageView) bindings[3],
                (TextView) bindings[17], null, null, null, (ConstraintLayout) bindings[24],
                (ConstraintLayout) bindings[25], null, null, (TextView) bindings[23], (TextView) bindings[28], null,
                (Button) bindings[30], (ConstraintLayout) bindings[10], null, null, null,
                (ConstraintLayout) bindings[29], (ConstraintLayout) bindings[13], null, null, null,
                (TextView) bindings[1], (ConstraintLayout) bindings[34], null, null, (ConstraintLayout) bindings[33],
                (TextView) bindings[14], (ConstraintLayout) bindings[26], (TextView) bindings[18], null,
                (TextView) bindings[21], null, (ConstraintLayout) bindings[22], (TextView) bindings[2],
                (ConstraintLayout) bindings[27], (View) bindings[4], (ConstraintLayout) bindings[19], null, null, null,
                (ConstraintLayout) bindings[5], null, (TextView) bindings[9], null, (ConstraintLayout) bindings[16],
                (TextView) bindings[12], (TextView) bindings[11], null, null, (TextView) bindings[20], null,
                (TextView) bindings[31], null);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
