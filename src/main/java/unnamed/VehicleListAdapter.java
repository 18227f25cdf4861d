/*
 * RecyclerView adapter that lists the user's vehicles, one card per entry showing the alias and a
 * brand, model and edition line. A card click passes through a shared click-handled flag, logs an
 * analytics event and reports the vehicle to the listener. setVehicles swaps in a new list and
 * redraws every row.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.core.data.model.vehicles.VehicleWrapper;

import java.util.List;

public class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.VehicleViewHolder> {

    /**
     * The constructor and setVehicles store the given list as is, without copying it; getItemCount
     * needs it to be non-null.
     */
    public List<VehicleWrapper> vehicles;
    public Context context;
    public VehicleSelectionListener listener;

    public interface VehicleSelectionListener {
        void onVehicleSelected(VehicleWrapper vehicle);
    }

    public VehicleListAdapter(Context context, List<VehicleWrapper> vehicles, VehicleSelectionListener listener) {
        this.vehicles = vehicles;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle, parent, false);
        return new VehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder holder, int position) {
        VehicleWrapper vehicle = vehicles.get(position);
        holder.aliasText.setText(vehicle.getAlias());
        // For example, brand "B", model "M" and edition "E" give "B M E".
        holder.brandText.setText(vehicle.getBrand() + " " + vehicle.getModel() + " " + vehicle.getEdition());

        // The lambda captures this position's vehicle; rebinding replaces the listener, so a
        // recycled card reports its new vehicle.
        holder.cardLayout.setOnClickListener(v -> onVehicleClick(vehicle, v));
    }

    public final void onVehicleClick(VehicleWrapper vehicle, View view) {
        // A global flag lets only the first click through until the vehicle screen it opens
        // (AddVehicleActivity) is destroyed and clears it.
        if (!FeatureFlags.getInstance().isClickHandled()) {
            // The flag is set before logging and notifying, so further taps are ignored for as
            // long as the flag stays true.
            FeatureFlags.getInstance().setClickHandled(true);
            logScreenView();
            listener.onVehicleSelected(vehicle);
        }
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public static class VehicleViewHolder extends RecyclerView.ViewHolder {
        public TextView aliasText;
        public TextView brandText;
        public ConstraintLayout cardLayout;

        public VehicleViewHolder(View itemView) {
            super(itemView);
            aliasText = itemView.findViewById(R.id.item_vehicle_name);
            brandText = itemView.findViewById(R.id.item_vehicle_label);
            cardLayout = itemView.findViewById(R.id.item_vehicle_detail_card);
        }
    }

    public final void logScreenView() {
        Bundle bundle = new Bundle();
        String MY_VEHICLES_SCREEN = "my_electric_vehicles";
        bundle.putString("screen_name", MY_VEHICLES_SCREEN);
        // The event and screen names are fixed strings, so every row click logs the same event
        // whichever vehicle was tapped.
        AnalyticsTracker.logEvent(context, "clic_row", bundle);
    }

    public void setVehicles(List<VehicleWrapper> vehicles) {
        this.vehicles = vehicles;
        // Rebinds every visible row, because no per-item change is computed.
        notifyDataSetChanged();
    }
}
