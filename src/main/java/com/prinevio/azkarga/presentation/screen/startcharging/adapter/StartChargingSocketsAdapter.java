/*
 * Shows the sockets of one charging spot as rows and reports the chosen socket to a
 * SocketSelectionListener. The adapter and its holders share selectedPosition. setBorder reads it
 * to pick each row's border, while a row click or selectSocket changes it and redraws every row.
 * Only AVAILABLE sockets get the enabled style and a click listener; the rest are greyed and
 * ignore taps. The constructor may pre-select one socket and notify the listener before it
 * returns.
 */
package com.prinevio.azkarga.presentation.screen.startcharging.adapter;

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

public class StartChargingSocketsAdapter
    extends RecyclerView.Adapter<StartChargingSocketsAdapter.SocketViewHolder> {

  /**
   * Index into sockets of the highlighted row, or -1 when none is highlighted.
   */
  public int selectedPosition = -1;

  public Context context;
  public ChargingSpot spot;
  public List<ChargingSocket> sockets;
  public SocketSelectionListener listener;
  public SocketTypeMapper iconMapper = new SocketTypeMapper();
  /**
   * Indexed by ChargingSpotStatusCode ordinal in bindStatus, so the array order must follow the
   * enum order.
   */
  public String[] statuses;

  public StartChargingSocketsAdapter(Context context, ChargingSpot spot, List<ChargingSocket> sockets,
      SocketSelectionListener listener) {
    this.context = context;
    this.spot = spot;
    this.sockets = sockets;
    this.listener = listener;
    statuses = context.getResources().getStringArray(R.array.charging_spot_statuses);

    // The listener can be called here, during construction, so it must already be ready to receive
    // a socket.
    selectAvailableSocket(sockets);
  }

  public final void selectAvailableSocket(final List<ChargingSocket> sockets) {
    ChargingSocket selectedSocket = null;

    boolean otherSocketState = false;
    boolean availableSocketFound = false;
    int selectedIndex = -1;

    // Example: with [non-available, AVAILABLE], otherSocketState becomes true and selectedIndex
    // becomes 1. If more than one socket is AVAILABLE, the last one overwrites the earlier ones.
    for (int i = 0; i < sockets.size(); i++) {
      if (sockets.get(i).getStatus() != ChargingSpotStatusCode.AVAILABLE) {
        otherSocketState = true;
      }

      if (sockets.get(i).getStatus() == ChargingSpotStatusCode.AVAILABLE) {
        selectedSocket = sockets.get(i);
        selectedIndex = i;
        availableSocketFound = true;
      }
    }

    // With [non-available, AVAILABLE], all checks pass, so row 1 is highlighted and reported. With
    // [AVAILABLE, AVAILABLE], otherSocketState stays false and nothing is chosen.
    if (shouldAutoSelect(otherSocketState, availableSocketFound, sockets.size(), selectedIndex, selectedSocket)) {
      selectedPosition = selectedIndex;
      listener.onSocketSelected(selectedSocket);
    }
  }

  public final boolean shouldAutoSelect(boolean otherSocketState, boolean availableSocketFound, int socketsSize, int selectedIndex, ChargingSocket selectedSocket) {
    if (!otherSocketState) return false;

    if (!availableSocketFound) return false;

    // Together with both flags, a size of 2 means exactly one socket is AVAILABLE and one is not.
    // Lists of any other size are never pre-selected.
    if (socketsSize != 2) return false;

    if (selectedIndex == -1) return false;

    if (selectedSocket == null) return false;

      return true;
  }

  /**
   * Only moves the highlight; unlike a click, it does not notify the listener. indexOf matches by
   * equals, and a socket not in the list yields -1, so no row is highlighted.
   */
  public void selectSocket(ChargingSocket socket) {
    if (null != socket) {
      selectedPosition = sockets.indexOf(socket);
      notifyDataSetChanged();
    }
  }

  @NonNull @Override public SocketViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_socket_selection_item, parent, false);
    return new SocketViewHolder(view);
  }

  @Override public void onBindViewHolder(@NonNull SocketViewHolder holder, int position) {
    holder.bind(sockets.get(position));
  }

  @Override public int getItemCount() {
    return sockets.size();
  }

  public interface SocketSelectionListener {
    void onSocketSelected(ChargingSocket socket);
  }

  public class SocketViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_socket_id) public TextView tvSocketId;
    @BindView(R.id.socket_type_image) public AppCompatImageView imgSocketType;
    @BindView(R.id.socket_type_name) public TextView tvSocketTypeName;
    @BindView(R.id.socket_status) public TextView tvSocketStatus;
    @BindView(R.id.socket_power) public TextView tvSocketPower;

    /**
     * These defaults are taken from the freshly inflated row. applyEnabledStyle puts them back
     * after a recycled holder was greyed out for an unavailable socket.
     */
    private final ColorStateList defaultIdColors;
    private final Drawable defaultIdBackground;
    private final ColorStateList defaultTypeNameColors;
    private final ColorStateList defaultStatusColors;
    private final ColorStateList defaultPowerColors;

    public SocketViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      defaultIdColors = tvSocketId.getTextColors();
      defaultIdBackground = tvSocketId.getBackground();
      defaultTypeNameColors = tvSocketTypeName.getTextColors();
      defaultStatusColors = tvSocketStatus.getTextColors();
      defaultPowerColors = tvSocketPower.getTextColors();
    }

    public void bind(ChargingSocket socket) {
      boolean clickeable = (socket.getStatus() == ChargingSpotStatusCode.AVAILABLE);

      bindId(socket);
      bindIcon(socket);
      bindTypeName(socket);
      bindStatus(socket);
      bindPower(socket);
      if (clickeable) {
        // The border is chosen by comparing selectedPosition with this holder's adapter position,
        // so bind must run again whenever the selection changes.
        setBorder(clickeable);
        applyEnabledStyle();

        // The lambda captures this bind's socket, so a rebound holder reports the socket it now
        // shows.
        itemView.setOnClickListener(view -> onItemClick(socket, view));
      } else {
        setBorder(clickeable);
        // A recycled holder may still carry the listener of an available socket
        itemView.setOnClickListener(null);

        applyDisabledStyle();
      }
    }

    private void applyEnabledStyle() {
      tvSocketId.setTextColor(defaultIdColors);
      tvSocketId.setBackground(defaultIdBackground);
      // Removes the grey tint that applyDisabledStyle may have left on a recycled icon.
      imgSocketType.clearColorFilter();
      tvSocketTypeName.setTextColor(defaultTypeNameColors);
      tvSocketStatus.setTextColor(defaultStatusColors);
      tvSocketPower.setTextColor(defaultPowerColors);
    }

    /**
     * Disabled colours are set here; enabled rows restore the layout defaults in
     * applyEnabledStyle.
     */
    public final void applyDisabledStyle() {
      tvSocketId.setTextColor(
          ContextCompat.getColor(context, R.color.brown_grey));
      tvSocketId.setBackground(
          context.getDrawable(R.drawable.image_item_socket_id_disabled));

      imgSocketType.setColorFilter(
          ContextCompat.getColor(context, R.color.brown_grey),
          android.graphics.PorterDuff.Mode.SRC_IN);

      tvSocketTypeName.setTextColor(ContextCompat.getColor(context, R.color.brown_grey));

      tvSocketStatus.setTextColor(ContextCompat.getColor(context, R.color.brown_grey));

      tvSocketPower.setTextColor(ContextCompat.getColor(context, R.color.brown_grey));
    }

    public final void setBorder(boolean clickeable) {
      if (clickeable) {
        if (selectedPosition == getAdapterPosition()) {
          itemView.setBackground(
              context.getDrawable(R.drawable.selected_socket_border));
        } else {
          itemView.setBackground(
              context.getDrawable(R.drawable.unselected_socket_border));
        }
      } else {
        itemView.setBackground(
            context.getDrawable(R.drawable.unselected_socket_border));
      }
    }

    /**
     * The icon is chosen from the ordinal of the socket's type.
     */
    public final void bindIcon(@NonNull ChargingSocket socket) {
      this.imgSocketType.setImageResource(
          iconMapper.getIconRes(socket.getType().ordinal()));
    }

    public final void bindId(@NonNull ChargingSocket socket) {
      // INVISIBLE hides the id but keeps its space, so the row layout does not shift.
      if (spot.isIndInteroperable() || spot.getRolPR().equals("N")) {
        tvSocketId.setVisibility(View.INVISIBLE);
      } else {
        tvSocketId.setText(String.valueOf(socket.getCodTomaFisica()));
        tvSocketId.setVisibility(View.VISIBLE);
      }
    }

    public final void bindTypeName(@NonNull ChargingSocket socket) {
      String[] socketTypes =
          context.getResources().getStringArray(R.array.charging_socket_types);
      // Like the status names, the type names are looked up by enum ordinal, so this array must
      // follow the order of the type enum.
      this.tvSocketTypeName.setText(socketTypes[socket.getType().ordinal()]);
    }

    public final void bindPower(@NonNull ChargingSocket socket) {
      String power = String.valueOf(socket.getPower()) + " kW";
      this.tvSocketPower.setText(power);
    }

    public final void bindStatus(@NonNull ChargingSocket socket) {
      int statusIndex = socket.getStatus().ordinal();
      String status = statuses[statusIndex];
      this.tvSocketStatus.setText(status);
    }

    private void onItemClick(ChargingSocket socket, View view) {
      // The position is stored first so that notifyDataSetChanged redraws the borders around the
      // new row. The listener is told afterwards.
      selectedPosition = getAdapterPosition();
      notifyDataSetChanged();
      listener.onSocketSelected(socket);
    }
  }
}
