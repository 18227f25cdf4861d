package unnamed;

import android.view.View;

import es.prinevio.recargaverde.R;

/**
 * Data-binding implementation for the dashboard layout. The layout has no bound variables, so a
 * single dirty bit stands for "rebind needed".
 */
public class DashboardBindingImpl extends DashboardBinding {

    public DashboardBindingImpl(Object bindingComponent, View root) {
        super(bindingComponent, root, 0
            , root.findViewById(R.id.dashboard_top_bar)
            , HeaderDashboardBinding.bind(root.findViewById(R.id.dashboard_header))
            , root.findViewById(R.id.dashboard_loading_container)
            , root.findViewById(R.id.dashboard_shimmer_layout)
            , DashboardShimmerBinding.bind(root.findViewById(R.id.dashboard_shimmer_content))
            , root.findViewById(R.id.dashboard_empty_state)
            , root.findViewById(R.id.dashboard_content_container)
            , root.findViewById(R.id.dashboard_estimated_at_home_container)
            , root.findViewById(R.id.dashboard_estimated_at_home_link)
            , root.findViewById(R.id.dashboard_consumption_card)
            , root.findViewById(R.id.dashboard_card_cost)
            , root.findViewById(R.id.dashboard_savings_card)
            , root.findViewById(R.id.dashboard_card_recharges)
            , root.findViewById(R.id.dashboard_card_sustainability)
            , root.findViewById(R.id.dashboard_heat_map_container)
            , root.findViewById(R.id.dashboard_view_snack)
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no variables to apply, so executing only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
