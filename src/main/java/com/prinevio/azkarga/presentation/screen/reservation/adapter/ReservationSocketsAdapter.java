/*
 * Lists the sockets of one charging spot, one row each, and lets the user pick one available
 * socket. The chosen row is held in selectedPosition. The constructor's auto-selection,
 * selectSocket and row clicks write it, and each row's background reads it. After every change
 * except the constructor's, notifyDataSetChanged redraws all rows. Each pick is reported to the
 * SocketSelectionListener, and only sockets whose status is AVAILABLE can be clicked.
 */
package com.prinevio.azkarga.presentation.screen.reservation.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;
import com.prinevio.azkarga.domain.model.ChargingSpot;

import es.prinevio.recargaverde.R;

import java.util.List;

import unnamed.SocketTypeMapper;

public class ReservationSocketsAdapter extends RecyclerView.Adapter<ReservationSocketsAdapter.SocketViewHolder> {

    public SocketTypeMapper iconMapper = new SocketTypeMapper();

    public Context context;
    public ChargingSpot spot;
    public List<ChargingSocket> sockets;
    /**
     * Status labels are indexed by the status enum ordinal, so the array order must follow the
     * enum order.
     */
    public String[] statuses;
    public SocketSelectionListener listener;

    /**
     * -1 means no row is selected; each row compares this value with its adapter position.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public interface SocketSelectionListener {
        void onSocketSelected(ChargingSocket socket);
    }

    public ReservationSocketsAdapter(Context context, ChargingSpot spot, List<ChargingSocket> sockets, SocketSelectionListener listener) {
        this.context = context;
        this.spot = spot;
        this.sockets = sockets;
        this.listener = listener;
        this.statuses = context.getResources().getStringArray(R.array.charging_spot_statuses);
        // Runs before the adapter is attached to a list, so a selection made here reaches the
        // listener without a redraw.
        autoSelectSocket(sockets);
    }

    public final void autoSelectSocket(List<ChargingSocket> sockets) {
        boolean unavailableSockets = false;
        boolean AvailableSockets = false;
        int POSsocket = -1;
        ChargingSocket socketDisponible = null;
        // Records whether any socket is unavailable and remembers the last available one. For
        // [unavailable, available] both flags are set and POSsocket is 1. For [available,
        // available] no socket is unavailable, so nothing is auto-selected.
        for (int i = 0; i < sockets.size(); i++) {
            if (!(sockets.get(i).getStatus() == ChargingSpotStatusCode.AVAILABLE)) {
                unavailableSockets = true;
            }
            if (sockets.get(i).getStatus() == ChargingSpotStatusCode.AVAILABLE) {
                socketDisponible = sockets.get(i);
                POSsocket = i;
                AvailableSockets = true;
            }
        }
        if (canAutoSelect(unavailableSockets, AvailableSockets, sockets.size(), POSsocket, socketDisponible)) {
            selectedPosition = POSsocket;
            // In the fragment, this stores the socket in the view model before setupSocketList
            // reads it back.
            listener.onSocketSelected(socketDisponible);
        }
    }

    // Auto-selection only applies to two sockets where one is available and the other is not
    public final boolean canAutoSelect(boolean unavailableSockets, boolean AvailableSockets, int size, int POSsocket, ChargingSocket socketDisponible) {
        if (!unavailableSockets) {
            return false;
        }
        if (!AvailableSockets) {
            return false;
        }
        // With exactly two sockets and both flags set, the last available socket is the only
        // available one.
        if (size != 2) {
            return false;
        }
        if (POSsocket == -1) {
            return false;
        }
        return socketDisponible != null;
    }

    @NonNull
    @Override
    public SocketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_socket_selection_item, parent, false);
        return new SocketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SocketViewHolder holder, int position) {
        holder.bind(sockets.get(position));
    }

    @Override
    public int getItemCount() {
        return sockets.size();
    }

    public void selectSocket(ChargingSocket socket) {
        // indexOf uses equals, so a null or absent socket yields -1 and clears the highlight. The
        // full refresh redraws every border.
        selectedPosition = sockets.indexOf(socket);
        notifyDataSetChanged();
    }

    public class SocketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_socket_id)
        public TextView tvSocketId;
        @BindView(R.id.socket_type_image)
        public AppCompatImageView imgSocketType;
        @BindView(R.id.socket_type_name)
        public TextView tvSocketTypeName;
        @BindView(R.id.socket_status)
        public TextView tvSocketStatus;
        @BindView(R.id.socket_power)
        public TextView tvSocketPower;

        private ColorStateList defaultIdColor;
        private Drawable defaultIdBackground;
        private ColorStateList defaultTypeNameColor;
        private ColorStateList defaultStatusColor;
        private ColorStateList defaultPowerColor;

        public SocketViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Colours and background are read from the freshly inflated layout, before any
            // disabled style is applied, so applyEnabledStyle can restore them on a recycled row.
            defaultIdColor = tvSocketId.getTextColors();
            defaultIdBackground = tvSocketId.getBackground();
            defaultTypeNameColor = tvSocketTypeName.getTextColors();
            defaultStatusColor = tvSocketStatus.getTextColors();
            defaultPowerColor = tvSocketPower.getTextColors();
        }

        private void applyEnabledStyle() {
            tvSocketId.setTextColor(defaultIdColor);
            tvSocketId.setBackground(defaultIdBackground);
            imgSocketType.clearColorFilter();
            tvSocketTypeName.setTextColor(defaultTypeNameColor);
            tvSocketStatus.setTextColor(defaultStatusColor);
            tvSocketPower.setTextColor(defaultPowerColor);
        }

        /**
         * Rows are recycled, so every row resets its click listener and colours here.
         */
        public void bind(ChargingSocket socket) {
            boolean selectable;
            selectable = socket.getStatus() == ChargingSpotStatusCode.AVAILABLE;
            bindId(socket);
            bindImage(socket);
            bindTypeName(socket);
            bindStatus(socket);
            bindPower(socket);
            if (selectable) {
                applyBackground(selectable);
                applyEnabledStyle();
                itemView.setOnClickListener(view -> onItemClick(socket, view));
            } else {
                // An unavailable row always gets the unselected border, even if selectedPosition
                // points to it.
                applyBackground(selectable);
                itemView.setOnClickListener(null);
                applyDisabledStyle();
            }
        }

        public final void applyDisabledStyle() {
            tvSocketId.setTextColor(ContextCompat.getColor(context, R.color.brown_grey));
            tvSocketId.setBackground(context.getDrawable(R.drawable.image_item_socket_id_disabled));
            // SRC_IN tints every opaque pixel of the icon grey; applyEnabledStyle removes the
            // filter again.
            imgSocketType.setColorFilter(ContextCompat.getColor(context, R.color.brown_grey), PorterDuff.Mode.SRC_IN);
            tvSocketTypeName.setTextColor(ContextCompat.getColor(context, R.color.brown_grey));
            tvSocketStatus.setTextColor(ContextCompat.getColor(context, R.color.brown_grey));
            tvSocketPower.setTextColor(ContextCompat.getColor(context, R.color.brown_grey));
        }

        public final void applyBackground(boolean selectable) {
            if (selectable) {
                // getAdapterPosition is compared with selectedPosition, so only the row at the
                // stored index gets the selected border.
                if (selectedPosition == getAdapterPosition()) {
                    itemView.setBackground(context.getDrawable(R.drawable.selected_socket_border));
                } else {
                    itemView.setBackground(context.getDrawable(R.drawable.unselected_socket_border));
                }
            } else {
                itemView.setBackground(context.getDrawable(R.drawable.unselected_socket_border));
            }
        }

        public final void bindId(@NonNull ChargingSocket socket) {
            // The physical socket code is hidden for interoperable spots or when the role is "N".
            // INVISIBLE keeps the view's layout space.
            if (spot.isIndInteroperable() || spot.getRolPR().equals("N")) {
                tvSocketId.setVisibility(View.INVISIBLE);
            } else {
                tvSocketId.setText(String.valueOf(socket.getCodTomaFisica()));
                tvSocketId.setVisibility(View.VISIBLE);
            }
        }

        public final void bindImage(@NonNull ChargingSocket socket) {
            // The icon and the name both come from the socket type's enum ordinal, so the mapper
            // and the charging_socket_types array must follow the enum order.
            imgSocketType.setImageResource(iconMapper.getIconRes(socket.getType().ordinal()));
        }

        public final void bindTypeName(@NonNull ChargingSocket socket) {
            // The array is read from resources again on every bind.
            String[] socketTypes = context.getResources().getStringArray(R.array.charging_socket_types);
            tvSocketTypeName.setText(socketTypes[socket.getType().ordinal()]);
        }

        public final void bindStatus(@NonNull ChargingSocket socket) {
            int status = socket.getStatus().ordinal();
            tvSocketStatus.setText(statuses[status]);
        }

        public final void bindPower(@NonNull ChargingSocket socket) {
            // For a power of 22 the text is "22 kW"; the number is formatted by plain string
            // concatenation.
            String txtPower = socket.getPower() + " kW";
            tvSocketPower.setText(txtPower);
        }

        private void onItemClick(ChargingSocket socket, View view) {
            // Reads the position at click time, so it stays correct after the list has shifted.
            // The full refresh moves the selected border from the old row to the new one, and
            // clicking the selected row again reports it once more.
            selectedPosition = getAdapterPosition();
            notifyDataSetChanged();
            listener.onSocketSelected(socket);
        }
    }
}
