/*
 * Shows the sockets of one charging spot in a RecyclerView and reports taps to a SocketListener as
 * (socket, showDetails, isDirectCharge): (false, false) for a selection, (true, false) for
 * details, (false, true) for a direct charge. The constructor loads the status labels and runs
 * refreshSelection, which may preselect a socket and call the listener before any row is bound, so
 * the listener must already be usable. selectedPosition is shared by the adapter and every holder:
 * the constructor, taps and setSelectedSocket write it, and setBackgroundState reads it to
 * highlight a row.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import java.util.List;

public class SocketListAdapter extends RecyclerView.Adapter<SocketListAdapter.SocketViewHolder> {

    /**
     * The holders use this for strings, colours and drawables on every bind.
     */
    public Context context;

    public interface SocketListener {
        void onSocketClicked(ChargingSocket socket, boolean showDetails, boolean isDirectCharge);
    }

    public ChargingSpot chargingSpot;
    public List<ChargingSocket> sockets;
    public SocketListener listener;
    public SocketTypeMapper iconMapper = new SocketTypeMapper();
    /**
     * -1 means no row is highlighted; any other value is compared with each holder's adapter
     * position.
     */
    public int selectedPosition = -1;
    /**
     * Loaded once; bindStatus indexes it by status ordinal, so the array's order must follow the
     * ChargingSpotStatusCode declaration order.
     */
    public String[] statusLabels;

    public SocketListAdapter(Context context, ChargingSpot chargingSpot, List<ChargingSocket> chargingSockets, SocketListener listener) {
        this.context = context;
        this.chargingSpot = chargingSpot;
        this.sockets = chargingSockets;
        this.listener = listener;
        this.statusLabels = context.getResources().getStringArray(R.array.charging_state_connector);
        refreshSelection(chargingSockets);
    }

    /**
     * Preselects a socket when a two-socket spot has exactly one usable socket. A non-null status
     * other than AVAILABLE or EV_CONNECTED counts as unavailable, an EV_CONNECTED socket is always
     * a candidate, and an AVAILABLE socket is a candidate only while nothing is connected;
     * otherwise it also counts as unavailable. Null statuses are skipped. Example: [EV_CONNECTED,
     * AVAILABLE] makes index 0 the candidate and marks the second socket unavailable, so
     * selectedPosition becomes 0 and the listener receives (socket 0, false, false).
     */
    public final void refreshSelection(List<ChargingSocket> chargingSockets) {
        int socketPosition = -1;
        ChargingSocket chargingSocketSelected = null;
        boolean isAnotherOneUnavailable = false;
        boolean isThereAnySocketAvailable = false;

        // Computed before the loop because an AVAILABLE socket must know about a connected socket
        // that may appear later in the list.
        boolean isAnyConnectedSocket = hasEvConnected(chargingSockets, false);

        for(int i = 0; i < chargingSockets.size(); i++) {
            if (chargingSockets.get(i).getStatus() != null &&
                    ! (chargingSockets.get(i).getStatus() == ChargingSpotStatusCode.AVAILABLE ||
                   chargingSockets.get(i).getStatus() == ChargingSpotStatusCode.EV_CONNECTED))
                isAnotherOneUnavailable = true;

            if (chargingSockets.get(i).getStatus() != null && chargingSockets.get(i).getStatus() == ChargingSpotStatusCode.EV_CONNECTED){
                socketPosition = i;
                chargingSocketSelected = chargingSockets.get(i);
                isThereAnySocketAvailable = true;
            }

            // Each match overwrites the previous one, so the last match wins. Example: with two
            // AVAILABLE sockets and none connected, index 1 is kept, but nothing counts as
            // unavailable, so no preselection happens.
            if (chargingSockets.get(i).getStatus() != null && chargingSockets.get(i).getStatus() == ChargingSpotStatusCode.AVAILABLE && !isAnyConnectedSocket) {
                socketPosition = i;
                chargingSocketSelected = chargingSockets.get(i);
                isThereAnySocketAvailable = true;
            } else if (chargingSockets.get(i).getStatus() != null && chargingSockets.get(i).getStatus() == ChargingSpotStatusCode.AVAILABLE && isAnyConnectedSocket) {
                isAnotherOneUnavailable = true;
            }
        }

        if (shouldAutoSelect(isAnotherOneUnavailable, isThereAnySocketAvailable, chargingSockets.size(), socketPosition, chargingSocketSelected)) {
            selectedPosition = socketPosition;
            listener.onSocketClicked(chargingSocketSelected, false, false);
        }
    }

    /**
     * The second argument is the starting result. It is returned unchanged when no socket is
     * EV_CONNECTED, including for an empty list. Callers here pass false.
     */
    public final boolean hasEvConnected(List<ChargingSocket> chargingSockets, boolean isAnyConnectedSocket) {
        for(int i = 0; i < chargingSockets.size(); i++) {
            if (chargingSockets.get(i).getStatus() != null && chargingSockets.get(i).getStatus() == ChargingSpotStatusCode.EV_CONNECTED)
                isAnyConnectedSocket = true;
        }
        return isAnyConnectedSocket;
    }

    /**
     * Requires exactly two sockets; refreshSelection sets socketPosition and
     * chargingSocketSelected together with isThereAnySocketAvailable, so the last two checks hold
     * whenever that flag does.
     */
    public final boolean shouldAutoSelect(boolean isAnotherOneUnavailable, boolean isThereAnySocketAvailable, int chargingSocketSize, int socketPosition, ChargingSocket chargingSocketSelected) {
        return isAnotherOneUnavailable &&
                isThereAnySocketAvailable &&
                chargingSocketSize == 2 &&
                socketPosition != -1 &&
                chargingSocketSelected != null;
    }

    @Override
    public SocketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so it gets layout parameters, but not attached, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.socket_item_view, parent, false);
        return new SocketViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SocketViewHolder holder, int position) {
        ChargingSocket chargingSocket = sockets.get(position);
        holder.bind(chargingSocket);
    }

    @Override
    public int getItemCount() {
        return sockets.size();
    }

    public class SocketViewHolder extends RecyclerView.ViewHolder {
        public TextView connectorIdText;
        public AppCompatImageView iconView;
        public TextView typeText;
        public TextView statusText;
        public TextView powerText;

        /**
         * Captured once per holder so that untint can undo tintUnavailable when a recycled row is
         * bound to a usable socket.
         */
        private final ColorStateList defaultIdColors;
        private final Drawable defaultIdBackground;
        private final ColorStateList defaultTypeColors;
        private final ColorStateList defaultStatusColors;
        private final ColorStateList defaultPowerColors;

        public SocketViewHolder(View itemView) {
            super(itemView);
            connectorIdText = itemView.findViewById(R.id.connector_id_text);
            iconView = itemView.findViewById(R.id.socket_icon);
            typeText = itemView.findViewById(R.id.socket_type_text);
            statusText = itemView.findViewById(R.id.socket_status_text);
            powerText = itemView.findViewById(R.id.socket_power_text);
            defaultIdColors = connectorIdText.getTextColors();
            defaultIdBackground = connectorIdText.getBackground();
            defaultTypeColors = typeText.getTextColors();
            defaultStatusColors = statusText.getTextColors();
            defaultPowerColors = powerText.getTextColors();
        }

        /**
         * A row is in one of three states. A selectable socket (EV_CONNECTED, or AVAILABLE while
         * nothing is connected) can show the selected background and selects on tap. An AVAILABLE
         * socket while another has an EV connected opens details. Anything else, including a null
         * status, is greyed out and starts a direct charge.
         */
        public void bind(ChargingSocket chargingSocket) {
            boolean isAvailable = chargingSocket.getStatus() != null && chargingSocket.getStatus() == ChargingSpotStatusCode.AVAILABLE;
            boolean isEvConnected = chargingSocket.getStatus() != null && chargingSocket.getStatus() == ChargingSpotStatusCode.EV_CONNECTED;

            bindConnectorCode(chargingSocket);
            bindIcon(chargingSocket);
            bindTypeLabel(chargingSocket);
            bindStatus(chargingSocket);
            bindPower(chargingSocket);

            // Does the same check as hasEvConnected, repeated on every bind so that it reflects
            // the current contents of sockets.
            boolean isAnyEvConnected = false;
            for (int i = 0; i < sockets.size(); i++) {
                if (sockets.get(i).getStatus() != null && sockets.get(i).getStatus() == ChargingSpotStatusCode.EV_CONNECTED)
                    isAnyEvConnected = true;
            }

            // Rows are recycled, so the layout's colours are restored before an unavailable row
            // greys them again.
            untint();
            if (isEvConnected || (isAvailable && !isAnyEvConnected)) {
                    setBackgroundState(true);
                    // The click listener is replaced on every bind, so a recycled row never keeps
                    // the previous socket's action.
                    itemView.setOnClickListener(v -> onSocketSelected(chargingSocket, v));
            } else if (isAvailable) {
                setBackgroundState(false);
                itemView.setOnClickListener(v -> onDetailsClick(chargingSocket, v));
            } else {
                itemView.setOnClickListener(v -> onDirectChargeClick(chargingSocket, v));
                setBackgroundState(false);
                tintUnavailable();
            }
        }

        private void untint() {
            connectorIdText.setTextColor(defaultIdColors);
            connectorIdText.setBackground(defaultIdBackground);
            iconView.clearColorFilter();
            typeText.setTextColor(defaultTypeColors);
            statusText.setTextColor(defaultStatusColors);
            powerText.setTextColor(defaultPowerColors);
        }

        /**
         * Greys the connector code and its ring, the texts, and the icon; the SRC_IN filter keeps
         * only the icon's shape.
         */
        public final void tintUnavailable() {
            connectorIdText.setTextColor(ContextCompat.getColor(context, R.color.gray_secondary));
            connectorIdText.setBackground(context.getDrawable(R.drawable.shape_ring_round_grey));
            iconView.setColorFilter(ContextCompat.getColor(context, R.color.gray_secondary), PorterDuff.Mode.SRC_IN);
            typeText.setTextColor(ContextCompat.getColor(context, R.color.gray_secondary));
            statusText.setTextColor(ContextCompat.getColor(context, R.color.gray_secondary));
            powerText.setTextColor(ContextCompat.getColor(context, R.color.gray_secondary));
        }

        /**
         * notifyDataSetChanged rebinds every row, so the previously highlighted row loses its
         * selected background before the listener is notified.
         */
        public final void onSocketSelected(ChargingSocket chargingSocket, View v) {
            selectedPosition = this.getAdapterPosition();
            notifyDataSetChanged();
            listener.onSocketClicked(chargingSocket, false, false);
        }

        public final void onDetailsClick(ChargingSocket chargingSocket, View v) {
            listener.onSocketClicked(chargingSocket, true, false);
        }

        public final void onDirectChargeClick(ChargingSocket chargingSocket, View v) {
            listener.onSocketClicked(chargingSocket, false, true);
        }

        /**
         * Only selectable rows can show the selected shape; other rows get the plain ripple even
         * when their position equals selectedPosition.
         */
        public final void setBackgroundState(boolean isAvailable) {
            if (isAvailable) {
                if (selectedPosition == getAdapterPosition()) {
                    itemView.setBackground(context.getDrawable(R.drawable.shape_selected_socket));
                } else {
                    itemView.setBackground(context.getDrawable(R.drawable.ripple_white_rounded_and_stroke_corners));
                }
            } else {
                itemView.setBackground(context.getDrawable(R.drawable.ripple_white_rounded_and_stroke_corners));
            }
        }

        /**
         * The icon is chosen by the type's ordinal, so SocketTypeMapper's mapping depends on the
         * type enum's declaration order.
         */
        public final void bindIcon(ChargingSocket chargingSocket) {
            iconView.setImageResource(
                    iconMapper.map(chargingSocket.getType().ordinal())
            );
        }

        public final void bindConnectorCode(ChargingSocket chargingSocket) {
            // INVISIBLE rather than GONE, so the view keeps its space in the row layout.
            if (chargingSpot.isIndInteroperable() || chargingSpot.getRolPR().equals("N")) {
                connectorIdText.setVisibility(View.INVISIBLE);
            } else {
                connectorIdText.setText(String.valueOf(chargingSocket.getCodTomaFisica()));
                connectorIdText.setVisibility(View.VISIBLE);
            }
        }

        public final void bindTypeLabel(ChargingSocket chargingSocket) {
            // Indexed by type ordinal, so an enum constant beyond the array's end throws
            // ArrayIndexOutOfBoundsException.
            String[] types = context.getResources().getStringArray(R.array.charging_socket_types);
            typeText.setText(types[chargingSocket.getType().ordinal()]);
        }

        public final void bindPower(ChargingSocket chargingSocket) {
            String powerValue = NumberFormatter.formatKw(chargingSocket.getPower());
            powerText.setText(powerValue);
        }

        public final void bindStatus(ChargingSocket chargingSocket) {
            if (chargingSocket.getStatus() == null) {
                statusText.setText("");
                return;
            }
            int statusPos = chargingSocket.getStatus().ordinal();
            statusText.setText(statusLabels[statusPos]);
        }
    }

    /**
     * indexOf compares with equals: a socket missing from the list sets -1 and clears the
     * highlight, while null leaves the current selection unchanged and the listener is not called.
     */
    public void setSelectedSocket(ChargingSocket selectedSocket) {
        if (selectedSocket != null) {
            selectedPosition = sockets.indexOf(selectedSocket);
            notifyDataSetChanged();
        }
    }
}
