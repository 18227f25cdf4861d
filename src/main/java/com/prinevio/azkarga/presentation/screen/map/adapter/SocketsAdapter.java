/*
 * Shows the charging sockets of one socket group in a RecyclerView, one row per socket. Each row
 * shows the socket's id badge, connector icon and name, maximum power and per-kWh price. The
 * constructor keeps the group's socket list and the display flags, onCreateViewHolder inflates
 * item_socket rows, and onBindViewHolder fills each row from the socket at its position, with the
 * flags deciding what shows. A row tap goes through onSocketClicked to the listener from
 * setListener, which must be set before any tap because the click path calls it without a check.
 */
package com.prinevio.azkarga.presentation.screen.map.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSocketStatus;

import es.prinevio.recargaverde.R;

import java.util.List;

import unnamed.OnSocketClickListener;
import unnamed.SocketIconMapper;

public class SocketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Overwritten with the socket at the position being bound on every onBindViewHolder call, so
     * outside binding it holds the last socket bound.
     */
    public ChargingSocket currentSocket;
    public boolean hidePrice;
    public boolean hideSocketId;
    /**
     * Turns a socket type's ordinal into a drawable resource for the types that have their own
     * icon.
     */
    public SocketIconMapper iconMapper = new SocketIconMapper();
    public LayoutInflater inflater;
    public OnSocketClickListener listener;
    public boolean singleSocket;
    public List<ChargingSocket> sockets;
    public Long spotId;
    /**
     * One status for the whole adapter, not per socket: any value other than AVAILABLE greys the
     * id badge of every row.
     */
    public ChargingSocketStatus status;
    public boolean usePhysicalId;

    public class SocketsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_item_socket)
        public ConstraintLayout rootItemSocket;

        @BindView(R.id.item_socket_icon)
        public ImageView socketIcon;

        @BindView(R.id.item_socket_id)
        public TextView socketId;

        @BindView(R.id.item_socket_power)
        public TextView socketPower;

        @BindView(R.id.price_socket_individual)
        public TextView socketPriceIndividual;

        @BindView(R.id.item_socket_type_text)
        public TextView socketType;

        public SocketsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the list reference returned by getSockets, so later changes to that list show up in
     * getItemCount and binding.
     */
    public SocketsAdapter(Context context, ChargingSocketGroup chargingSocketGroup, Long spotId, boolean usePhysicalId, boolean hideSocketId, ChargingSocketStatus chargingSocketStatus, boolean hidePrice, boolean singleSocket) {
        this.context = context;
        this.sockets = chargingSocketGroup.getSockets();
        this.spotId = spotId;
        this.usePhysicalId = usePhysicalId;
        this.hideSocketId = hideSocketId;
        this.hidePrice = hidePrice;
        this.singleSocket = singleSocket;
        this.status = chargingSocketStatus;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    /**
     * Reports the logical socket id by default, and usePhysicalId swaps in the physical one; for
     * example, logical 12 and physical 40 send 40.
     */
    private void onSocketClicked(int i, View view) {
        Long idTomaLogica = getSocket(i).getIdTomaLogica();
        Long idTomaFisica = getSocket(i).getIdTomaFisica();
        if (this.usePhysicalId) {
            idTomaLogica = idTomaFisica;
        }
        // Tags the call with the source "SocketAdapter" and also passes the socket's logic status,
        // the tapped view and the singleSocket flag.
        this.listener.onSocketClick(this.spotId, idTomaLogica, "SocketAdapter", getSocket(i).getLogicStatus(), view, this.singleSocket);
    }

    /**
     * Throws for a position outside the list, as List.get does.
     */
    public ChargingSocket getSocket(int i) {
        return this.sockets.get(i);
    }

    @Override
    public int getItemCount() {
        List<ChargingSocket> list = this.sockets;
        // A null socket list shows no rows instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setListener(OnSocketClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        boolean isGenericType = false;
        this.currentSocket = getSocket(i);
        SocketsViewHolder socketsViewHolder = (SocketsViewHolder) holder;
        // The array is indexed by socket type ordinal, so its order must follow the declaration
        // order of the type enum.
        String[] stringArray = this.context.getResources().getStringArray(R.array.charging_socket_types);
        // The lambda captures the position from this bind, so a tap resolves the socket at that
        // index when it happens.
        socketsViewHolder.rootItemSocket.setOnClickListener(view -> onSocketClicked(i, view));
        // The badge shows only when neither usePhysicalId nor hideSocketId is set; otherwise it is
        // GONE (8) and takes no space.
        if (!this.usePhysicalId && !this.hideSocketId) {
            if (this.status != ChargingSocketStatus.AVAILABLE) {
                socketsViewHolder.socketId.setTextColor(this.context.getResources().getColor(R.color.new_brown_grey_two));
                ColorStateList colorStateList = ContextCompat.getColorStateList(this.context, R.color.brown_grey);
                socketsViewHolder.socketId.setBackgroundTintList(colorStateList);
            }
            // Shows the physical socket code, although taps in this mode report the logical id.
            socketsViewHolder.socketId.setText(String.valueOf(this.currentSocket.getCodTomaFisica()));
            socketsViewHolder.socketId.setVisibility(0);
        } else {
            socketsViewHolder.socketId.setVisibility(8);
        }
        // Takes the type's display name from the same resources as the five localized names below,
        // so the string comparisons can match.
        String typeName = stringArray[this.currentSocket.getType().ordinal()];
        // Socket types without a dedicated icon are shown with the generic one
        if (!typeName.equals(this.context.getString(R.string.charging_socket_type_schuko)) && !typeName.equals(this.context.getString(R.string.charging_socket_type_sae_j1772)) && !typeName.equals(this.context.getString(R.string.charging_socket_type_mennekes)) && !typeName.equals(this.context.getString(R.string.charging_socket_type_ccs)) && !typeName.equals(this.context.getString(R.string.charging_socket_type_chademo))) {
            isGenericType = true;
        }
        // Generic types share one icon, and the others ask the mapper using the type ordinal.
        if (isGenericType) {
            socketsViewHolder.socketIcon.setImageResource(R.drawable.ic_socket_general);
        } else {
            socketsViewHolder.socketIcon.setImageResource(this.iconMapper.getIconRes(this.currentSocket.getType().ordinal()));
        }
        // For generic types the label falls back in order: the localized connector name, then the
        // raw connector name, then the unknown-type string. Known types use their name from the
        // array.
        if (isGenericType && this.currentSocket.getTipoConectorI18n() != null) {
            socketsViewHolder.socketType.setText(this.currentSocket.getTipoConectorI18n());
        } else if (isGenericType && this.currentSocket.getTipoConectorI18n() == null && this.currentSocket.getTipoConector() != null) {
            socketsViewHolder.socketType.setText(this.currentSocket.getTipoConector());
        } else if (isGenericType && this.currentSocket.getTipoConectorI18n() == null && this.currentSocket.getTipoConector() == null) {
            socketsViewHolder.socketType.setText(this.context.getString(R.string.charging_type_unknown));
        } else {
            socketsViewHolder.socketType.setText(stringArray[this.currentSocket.getType().ordinal()]);
        }
        // Power text appears only when a maximum is set. Otherwise the view is INVISIBLE (4),
        // which keeps its space in the layout.
        if (this.currentSocket.getPotMaxima() != null) {
            socketsViewHolder.socketPower.setText(this.context.getString(R.string.socket_power_format, this.currentSocket.getPotMaxima().toString()));
            socketsViewHolder.socketPower.setVisibility(0);
        } else {
            socketsViewHolder.socketPower.setVisibility(4);
        }
        // The price comes from the rate's per-kWh text; hidePrice makes the view GONE (8).
        if (!this.hidePrice) {
            socketsViewHolder.socketPriceIndividual.setText(this.context.getString(R.string.socket_price_format, this.currentSocket.getRate().getPrecioKwhTxt()));
            socketsViewHolder.socketPriceIndividual.setVisibility(0);
        } else {
            socketsViewHolder.socketPriceIndividual.setVisibility(8);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new SocketsViewHolder(this.inflater.inflate(R.layout.item_socket, viewGroup, false));
    }
}
