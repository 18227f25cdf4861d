/*
 * Binds a list of charging spots into rows that show the name, the distance from the user,
 * brand/advantageous/reservable labels, socket icons and a coloured status text. The user's
 * location is read once in the constructor from LocationProvider, and each bind measures from that
 * snapshot. Every bind builds fresh label and socket adapters for its row. A click on the name's
 * parent view passes the spot's id, interoperable flag and position to the listener. onSpotClicked
 * calls the listener directly, so a row click needs a non-null listener.
 */
package com.prinevio.azkarga.presentation.screen.maplist;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.domain.model.ChargingSpotMarkerSerializable;
import com.prinevio.azkarga.domain.model.LocationData;
import com.prinevio.azkarga.domain.model.LogicalSocket;
import com.prinevio.azkarga.domain.model.PhysicalSocket;
import com.prinevio.map.data.model.common.ChargingSpotStatusCode;

import es.prinevio.recargaverde.R;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.LocationProvider;
import androidx.core.content.ContextCompat;
import unnamed.SocketTypeMapper;
import unnamed.LabelAdapter;
import unnamed.FilterItem;
import unnamed.SocketIconsAdapter;
import unnamed.SocketIcon;

public class ChargingSpotAdapter extends RecyclerView.Adapter<ChargingSpotAdapter.ViewHolder> {

    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so a caller that
     * changes the list must notify the adapter.
     */
    public final List<ChargingSpotMarkerSerializable> spots;
    public Context context;
    public ChargingSpotSelectionListener listener;
    /**
     * Boxed so that null means no location was known when the adapter was built; these values are
     * not refreshed later.
     */
    public Double latitude;
    public Double longitude;

    public interface ChargingSpotSelectionListener {
        void onSpotSelected(long id, boolean isInteroperable, LatLng position);
    }

    public ChargingSpotAdapter(List<ChargingSpotMarkerSerializable> spots, Context context,  ChargingSpotSelectionListener listener) {
        this.spots = spots;
        this.context = context;
        if( LocationProvider.getInstance().getLocation().getValue() != null )  {
            this.latitude = ((Location) LocationProvider.getInstance().getLocation().getValue()).getLatitude();
            this.longitude = ((Location) LocationProvider.getInstance().getLocation().getValue()).getLongitude();
        }
        this.listener = listener;
    }

    @Override
    public ChargingSpotAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_map_list_spot, viewGroup, false);
        return new ChargingSpotAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    @Override
    public void onBindViewHolder(ChargingSpotAdapter.ViewHolder holder, int position) {
        ChargingSpotMarkerSerializable spot = this.spots.get(position);
        // Boolean.TRUE.equals treats a null flag as false.
        boolean indInteroperable = Boolean.TRUE.equals(spot.isIndInteroperable());
        // True only when the role is exactly "N"; null gives false.
        boolean rolPrn = spot.getRolPR() != null && spot.getRolPR().equals("N");
        boolean indIsAdvantageous = spot.isAdvantageous();
        boolean indLabelBrand = spot.isLabelIbd();

        ChargingSpotStatusCode chargingSpotStatusCode = (ChargingSpotStatusCode) spot.getStatus();
        LocationData locationData = (LocationData) spot.getLocationData();

        List<LogicalSocket> logicalSockets = spot.getLogicalSockets();
        if(longitude != null && latitude != null){
            float[] results = new float[1];
            // distanceBetween writes the distance in metres into results[0].
            Location.distanceBetween(latitude, longitude, spot.getLatitude(), spot.getLongitude(), results);
            float distance = results[0];
            holder.distanceText.setText(" \u00b7 " + formatDistance(distance));
        }
        boolean isReservation = false;
        // Cleared first so that a recycled row whose spot has no location data does not keep the
        // previous spot's name.
        holder.nameText.setText(null);
        if (locationData != null) {
            holder.nameText.setText(locationData.getCuprName());
            // A null indicator, or missing location data, leaves the spot not reservable.
            boolean indCuprReservationIndicator = Boolean.TRUE.equals(locationData.getCuprReservationIndicator());
            isReservation = indCuprReservationIndicator;
        }

        // labels
        LinearLayoutManager labelLayoutManager = new LinearLayoutManager(context);
        labelLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.labelList.setLayoutManager(labelLayoutManager);
        List<FilterItem> labels = buildLabels(indInteroperable, rolPrn, indIsAdvantageous, isReservation, indLabelBrand);
        LabelAdapter labelAdapter = new LabelAdapter(context, labels);
        holder.labelList.setAdapter(labelAdapter);
        // Label taps are given a no-op handler, so they do nothing.
        labelAdapter.setOnItemClickListener(ChargingSpotAdapter::doNothing);

        // SOCKETS
        holder.socketList.setAdapter(null);
        if (logicalSockets != null && !logicalSockets.isEmpty()) {
            LinearLayoutManager socketLayoutManager = new LinearLayoutManager(context);
            socketLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.socketList.setLayoutManager(socketLayoutManager);
            List<SocketIcon> socketTypes = buildSocketTypes(logicalSockets);
            SocketIconsAdapter socketAdapter = new SocketIconsAdapter(context, socketTypes, false);
            holder.socketList.setAdapter(socketAdapter);
        }
        // The status must be non-null. Any status other than the three checked here is shown as
        // available.
        if (chargingSpotStatusCode.equals(ChargingSpotStatusCode.OUT_OF_SERVICE)) {
            holder.statusText.setText(AzkargaApplication.getResString(R.string.charging_spot_status_outofservice));
            holder.statusText.setTextColor(ContextCompat.getColor(this.context, R.color.charging_spot_status_outofservice));
        } else if (chargingSpotStatusCode.equals(ChargingSpotStatusCode.OCCUPIED)) {
            holder.statusText.setText(AzkargaApplication.getResString(R.string.charging_spot_status_occuped));
            holder.statusText.setTextColor(ContextCompat.getColor(this.context, R.color.charging_spot_status_occuped));
        } else if (chargingSpotStatusCode.equals(ChargingSpotStatusCode.RESERVED)) {
            holder.statusText.setText(AzkargaApplication.getResString(R.string.charging_spot_status_reserved));
            holder.statusText.setTextColor(ContextCompat.getColor(this.context, R.color.charging_spot_status_reserved));
        }else{
            holder.statusText.setText(AzkargaApplication.getResString(R.string.charging_spot_status_available));
            holder.statusText.setTextColor(ContextCompat.getColor(this.context, R.color.charging_spot_status_available));
        }
        ((ViewGroup)holder.nameText.getParent()).setOnClickListener(v -> {
            this.onSpotClicked(spot, v);
        });
    }

    private static void doNothing(View v) {
    }

    // Format distance in kilometres
    public final String formatDistance(float distance) {
        // The input is in metres, so 1234 m becomes 1.234 km; any rounding comes from the
        // spot_distance_km format string.
        return context.getResources().getString(R.string.spot_distance_km, distance / 1000);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView labelList;
        public TextView statusText;
        public TextView nameText;
        public RecyclerView socketList;
        public TextView distanceText;

        /**
         * Views are looked up once per inflated row and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            distanceText = itemView.findViewById(R.id.spot_list_distance_text);
            labelList = itemView.findViewById(R.id.spot_list_label_list);
            statusText = itemView.findViewById(R.id.spot_list_status_text);
            nameText = itemView.findViewById(R.id.spot_list_name_text);
            socketList = itemView.findViewById(R.id.spot_list_socket_list);
        }
    }

    public final void onSpotClicked(ChargingSpotMarkerSerializable spot, View v) {
        // A null interoperable flag is reported as false.
        listener.onSpotSelected(spot.getId(), Boolean.TRUE.equals(spot.isIndInteroperable()), new LatLng(spot.getLatitude(), spot.getLongitude()));
    }

    /**
     * Labels come out in a fixed order: brand, advantageous, reservable. The brand label appears
     * at most once, either when the spot is neither interoperable nor "N"-role or, failing that,
     * when indLabelBrand is set. For example, interoperable=true, rolPrn=false and
     * indLabelBrand=false give no brand label.
     */
    public final List<FilterItem> buildLabels(boolean indInteroperable, boolean rolPrn, boolean indIsAdvantageous,
                                         boolean indCuprReservationIndicator, boolean indLabelBrand) {
        List<FilterItem> labels = new ArrayList<>();
        if (!indInteroperable && !rolPrn) {
            labels.add(new FilterItem("Voltara", null, FilterItem.FeatureType.PRINEVIO_SPOT, true));
        } else if (indLabelBrand) {
            labels.add(new FilterItem("Voltara", null, FilterItem.FeatureType.PRINEVIO_SPOT, true));
        }

        if (indIsAdvantageous) {
            String advantageous = AzkargaApplication.getAppContext().getString(R.string.spot_label_advantageous);
            labels.add(new FilterItem(advantageous, null, FilterItem.FeatureType.ADVANTAGEOUS, false));
        }

        if (indCuprReservationIndicator) {
            String reservationLabel = AzkargaApplication.getResString(R.string.spot_label_reservable);
            labels.add(new FilterItem(reservationLabel, "", FilterItem.FeatureType.RESERVATION, false));
        }

        return labels;
    }

    // sockets
    private List<SocketIcon> buildSocketTypes(List<LogicalSocket> logicalSockets) {
        // Walks every physical socket of every logical socket and collects the distinct icon
        // types.
        List<SocketIcon> socketItems = new ArrayList<>();
        SocketTypeMapper socketTypeMapper = new SocketTypeMapper();
        ChargingSocketTypeDataMapper chargingSocketTypeDataMapper = new ChargingSocketTypeDataMapper();
        // The set removes duplicate mapped types, so two sockets of the same type give one icon.
        Set<Integer> uniqueSockets = new HashSet<>();
        Iterator<LogicalSocket> logicalSocketIterator = logicalSockets.iterator();
        while (logicalSocketIterator.hasNext()) {
            for (PhysicalSocket physicalSocket : logicalSocketIterator.next().getPhysicalSocket()) {
                // Sockets without a type id are skipped.
                Integer idSocket = physicalSocket.getSocketType().getSocketTypeId() != null ? physicalSocket.getSocketType().getSocketTypeId().intValue() : null;
                if (idSocket != null) {
                    // The raw socket id is mapped to an enum, then its ordinal is mapped to the
                    // value SocketIcon takes.
                    uniqueSockets.add(socketTypeMapper.mapOrdinal(chargingSocketTypeDataMapper.map(idSocket).ordinal()));
                }
            }
        }
        // HashSet iteration order is not insertion order, so the icon order need not follow the
        // socket order.
        Iterator<Integer> uniqueSocketsIterator = uniqueSockets.iterator();

        while (uniqueSocketsIterator.hasNext()) {
            int type = uniqueSocketsIterator.next();
            socketItems.add(new SocketIcon(type));
        }

        return socketItems;
    }
}
