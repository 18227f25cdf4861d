package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.compose.components.switchcompose.SwitchComposeBridgeView;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root, found by its layout tag; slot 2 is the included header.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filters_header, 1);
        sViewsWithIds.put(R.id.filters_toolbar, 2);
        sViewsWithIds.put(R.id.filters_scroll, 3);
        sViewsWithIds.put(R.id.filters_title, 4);
        sViewsWithIds.put(R.id.filters_subtitle, 5);
        sViewsWithIds.put(R.id.filters_banner, 6);
        sViewsWithIds.put(R.id.filters_sockets, 7);
        sViewsWithIds.put(R.id.filters_sockets_toggle, 8);
        sViewsWithIds.put(R.id.filters_sockets_toggle_text, 9);
        sViewsWithIds.put(R.id.filters_sockets_toggle_icon, 10);
        sViewsWithIds.put(R.id.filters_speeds, 11);
        sViewsWithIds.put(R.id.filters_sites, 12);
        sViewsWithIds.put(R.id.filters_available_row, 13);
        sViewsWithIds.put(R.id.filters_ventajoso_row, 14);
        sViewsWithIds.put(R.id.filters_operator_row, 15);
        sViewsWithIds.put(R.id.filters_logical_sockets_row, 16);
        sViewsWithIds.put(R.id.filters_physical_sockets_row, 17);
        sViewsWithIds.put(R.id.filters_cost_time_row, 18);
        sViewsWithIds.put(R.id.filters_free_row, 19);
        sViewsWithIds.put(R.id.filters_interop_row, 20);
        sViewsWithIds.put(R.id.filters_mercadona_row, 21);
        sViewsWithIds.put(R.id.filters_pr_restricted_row, 22);
        sViewsWithIds.put(R.id.filters_available_switch, 23);
        sViewsWithIds.put(R.id.filters_ventajoso_switch, 24);
        sViewsWithIds.put(R.id.filters_operator_switch, 25);
        sViewsWithIds.put(R.id.filters_logical_sockets_switch, 26);
        sViewsWithIds.put(R.id.filters_physical_sockets_switch, 27);
        sViewsWithIds.put(R.id.filters_cost_time_switch, 28);
        sViewsWithIds.put(R.id.filters_free_switch, 29);
        sViewsWithIds.put(R.id.filters_interop_switch, 30);
        sViewsWithIds.put(R.id.filters_mercadona_switch, 31);
        sViewsWithIds.put(R.id.filters_pr_restricted_switch, 32);
        sViewsWithIds.put(R.id.filters_buttons, 33);
        sViewsWithIds.put(R.id.filters_reset, 34);
        sViewsWithIds.put(R.id.filters_apply, 35);
    }

    public SettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (Button) bindings[35], (SwitchComposeBridgeView) bindings[23],
                (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[18],
                (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[21],
                (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[15], (ImageView) bindings[10], null,
                (TextView) bindings[9], (RecyclerView) bindings[7], (RecyclerView) bindings[12], (RecyclerView) bindings[11],
                (ScrollView) bindings[3], (SwitchComposeBridgeView) bindings[28], (SwitchComposeBridgeView) bindings[25],
                (SwitchComposeBridgeView) bindings[24], (SwitchComposeBridgeView) bindings[29], (SwitchComposeBridgeView) bindings[30],
                (SwitchComposeBridgeView) bindings[32], (SwitchComposeBridgeView) bindings[31], (SwitchComposeBridgeView) bindings[26],
                (SwitchComposeBridgeView) bindings[27], null, (ConstraintLayout) bindings[8],
                IncludedLayoutBinding.bind((View) bindings[2]), (TextView) bindings[5], (Button) bindings[34],
                null, null, null, null, null, null, null, null, null, null, null, (TextView) bindings[4],
                (LinearLayout) bindings[33]);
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
