/*
 * Shows charging spots in a RecyclerView, with a title, a notification icon, a warning icon and a
 * horizontal nested list of socket groups in each row. Every bind builds a new SocketGroupAdapter
 * and registers this adapter as its group click listener. Socket taps therefore come back through
 * onSocketClick and go on to the OnSpotSocketClickListener from setListener. Two list-wide facts
 * go to every nested adapter: allSocketGroupsSingle, computed once in the constructor, and
 * isSingleSocket, worked out again on each bind. Icon taps open a tooltip through the fragment
 * manager or a dialog that needs the context to be an Activity.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.ChargingSpotStatus;
import com.prinevio.azkarga.presentation.screen.map.utils.CustomTooltipDiscountLabelFragment;

import es.prinevio.recargaverde.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.InfoOption;
import unnamed.InfoOptionsDialog;
import unnamed.OnSocketGroupClickListener;
import unnamed.OnSpotSocketClickListener;

public class SpotsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnSocketGroupClickListener {
    /**
     * Computed once from the constructor's list, so later edits to that list don't update it.
     */
    public final boolean allSocketGroupsSingle;
    public final Context context;
    public final FragmentManager fragmentManager;
    public final LayoutInflater inflater;
    /**
     * Must be set before any socket tap reaches onSocketClick, which calls it without a check.
     */
    public OnSpotSocketClickListener listener;
    public final List<ChargingSpot> spots;

    public class SpotsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_id)
        public TextView itemIdTv;

        @BindView(R.id.ivNotification)
        public ImageView ivNotification;

        @BindView(R.id.ivWarning)
        public ImageView ivWarning;

        @BindView(R.id.socket_group_recycler_view)
        public RecyclerView socketGroupRv;

        public SpotsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Orientation 0 is horizontal and not reversed, so a spot's socket groups scroll
            // sideways.
            this.socketGroupRv.setLayoutManager(new LinearLayoutManager(SpotsAdapter.this.context, 0, false));
            // Tells RecyclerView that adapter content changes don't alter the nested list's own
            // size.
            this.socketGroupRv.setHasFixedSize(true);
        }
    }

    public SpotsAdapter(Context context, List<ChargingSpot> list, FragmentManager fragmentManager) {
        this.context = context;
        this.spots = list;
        this.allSocketGroupsSingle = allSocketGroupsSingle(list);
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.fragmentManager = fragmentManager;
    }

    /**
     * Builds a dialog with two options, each with a localized title, subtitle and image. The cast
     * requires the adapter's context to be an Activity.
     */
    private void showBlockedSpotPopup(View view) {
        ArrayList<InfoOption> arrayList = new ArrayList<>();
        arrayList.add(new InfoOption(this.context.getString(R.string.popup_setaBloqueada_optionATitle), this.context.getString(R.string.popup_setaBloqueada_optionASubtitle), R.drawable.desbloqueo_1));
        arrayList.add(new InfoOption(this.context.getString(R.string.popup_setaBloqueada_optionBTitle), this.context.getString(R.string.popup_setaBloqueada_optionBSubtitle), R.drawable.desbloqueo_2));
        new InfoOptionsDialog((Activity) this.context, this.context.getString(R.string.popup_setaBloqueada_title), this.context.getString(R.string.popup_setaBloqueada_subtitle), this.context.getString(R.string.popup_setaBloqueada_info), arrayList).show();
    }

    private void showNotification(ChargingSpot chargingSpot, View view) {
        // Codes 2 to 6 map to fixed localized messages, 7 shows the spot's own text, and any other
        // code does nothing. Binding attaches this handler only for a non-null code of 2 or more.
        switch (chargingSpot.getCodNotification().intValue()) {
            case 2:
                showTooltip(view, this.context.getString(R.string.charging_spot_notification_cod_2));
                return;
            case 3:
                showTooltip(view, this.context.getString(R.string.charging_spot_notification_cod_3));
                return;
            case 4:
                showTooltip(view, this.context.getString(R.string.charging_spot_notification_cod_4));
                return;
            case 5:
                showTooltip(view, this.context.getString(R.string.charging_spot_notification_cod_5));
                return;
            case 6:
                showTooltip(view, this.context.getString(R.string.charging_spot_notification_cod_6));
                return;
            case 7:
                showTooltip(view, chargingSpot.getTxtNotification());
                return;
            default:
                return;
        }
    }

    @Override
    public void onSocketClick(Long spotId, Long socketId, String source, View view, boolean singleSocket) {
        // Replaces the nested adapter's singleSocket argument with isSingleSocket(), so the outer
        // listener learns whether the whole list holds exactly one socket.
        this.listener.onSocketClick(spotId, socketId, source, view, isSingleSocket());
    }

    public List<ChargingSpot> getSpots() {
        return this.spots;
    }

    /**
     * Returns false as soon as any group of any spot holds more than one socket. An empty spot
     * list, or spots without groups, gives true; groups of sizes 1, 1 and 2 give false.
     */
    public final boolean allSocketGroupsSingle(List<ChargingSpot> list) {
        for (ChargingSpot chargingSpot : list) {
            for (ChargingSocketGroup chargingSocketGroup : chargingSpot.getChargingSocketGroupList()) {
                if (chargingSocketGroup.getSockets().size() > 1) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return this.spots.size();
    }

    /**
     * True only for exactly one spot that has exactly one group holding exactly one socket. One
     * spot with two single-socket groups gives false.
     */
    public final boolean isSingleSocket() {
        return this.spots.size() == 1 && this.spots.get(0).getChargingSocketGroupList().size() == 1 && this.spots.get(0).getChargingSocketGroupList().get(0).getSockets().size() == 1;
    }

    public void setListener(OnSpotSocketClickListener listener) {
        this.listener = listener;
    }

    public final void showTooltip(View view, String text) {
        // Each call shows a new tooltip fragment, registered in the manager under this tag.
        CustomTooltipDiscountLabelFragment.newInstance(view, text).show(this.fragmentManager, "CustomTooltipDiscountLabelFragment");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SpotsViewHolder spotsViewHolder = (SpotsViewHolder) holder;
        final ChargingSpot chargingSpot = this.spots.get(i);
        String rolPR = chargingSpot.getRolPR();
        // A role of "N" hides the title but keeps its space (INVISIBLE, 4), and the flag is also
        // handed to the nested adapter.
        boolean isRolPrN = rolPR.equals("N");
        boolean isComingSoon = chargingSpot.getStatus() == ChargingSpotStatus.PROXIMAMENTE;
        // A null indInteroperable counts as false.
        boolean isInteroperable = (chargingSpot.getIndInteroperable() == null || !chargingSpot.getIndInteroperable().booleanValue()) ? false : true;
        // Coming-soon or interoperable spots show only the name. Other spots get a prefix, so idPr
        // 15 and name "Plaza" give "ID. 15 - Plaza".
        spotsViewHolder.itemIdTv.setText((isComingSoon || isInteroperable) ? chargingSpot.getName() : "ID. " + chargingSpot.getIdPr() + " - " + chargingSpot.getName());
        spotsViewHolder.itemIdTv.setVisibility(isRolPrN ? 4 : 0);
        // A missing code or a code below 2 means no notification, so the icon is GONE (8).
        if (chargingSpot.getCodNotification() == null || chargingSpot.getCodNotification().intValue() < 2) {
            spotsViewHolder.ivNotification.setVisibility(8);
        } else {
            spotsViewHolder.ivNotification.setVisibility(0);
            // Code 7 needs the spot's own text, so without it the icon is hidden again.
            if (chargingSpot.getCodNotification().intValue() == 7 && (chargingSpot.getTxtNotification() == null || chargingSpot.getTxtNotification().isEmpty())) {
                spotsViewHolder.ivNotification.setVisibility(8);
            }
            spotsViewHolder.ivNotification.setOnClickListener(view -> showNotification(chargingSpot, view));
        }
        // A set setaPulsada flag shows the warning icon, and tapping it opens the blocked-spot
        // dialog.
        if (chargingSpot.getSetaPulsada().equals(Boolean.TRUE)) {
            spotsViewHolder.ivWarning.setVisibility(0);
            spotsViewHolder.ivWarning.setOnClickListener(view -> showBlockedSpotPopup(view));
        } else {
            spotsViewHolder.ivWarning.setVisibility(8);
        }
        // A new nested adapter is made on each bind from the spot's groups and id, the flags
        // worked out above, and the two list-wide single-socket facts.
        SocketGroupAdapter socketGroupAdapter = new SocketGroupAdapter(this.context, chargingSpot.getChargingSocketGroupList(), chargingSpot.getId(), chargingSpot.isIndInteroperable(), isRolPrN, isComingSoon, isSingleSocket(), this.allSocketGroupsSingle);
        spotsViewHolder.socketGroupRv.setAdapter(socketGroupAdapter);
        // Registering this adapter sends the nested adapter's socket taps to onSocketClick.
        socketGroupAdapter.setListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new SpotsViewHolder(this.inflater.inflate(R.layout.item_spot_detail, viewGroup, false));
    }
}
