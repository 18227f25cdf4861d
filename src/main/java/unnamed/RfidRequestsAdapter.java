package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the account's RFID card requests: each row shows the holder's name with the request's
 * state and the card code with the request date. A tap goes to the item click listener with the
 * row's view.
 */
public class RfidRequestsAdapter extends RecyclerView.Adapter<RfidRequestsAdapter.ViewHolder> {

    public final Context context;
    public final List<RfidSolicitudeResponse> items = new ArrayList<>();
    public final String holderName;
    public View.OnClickListener onItemClickListener;

    public RfidRequestsAdapter(Context context, List<RfidSolicitudeResponse> items, String holderName) {
        this.context = context;
        // A null list (requests not loaded yet) starts the adapter empty.
        if (items != null) {
            this.items.addAll(items);
        }
        this.holderName = holderName;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setItems(List<RfidSolicitudeResponse> requests) {
        items.clear();
        if (requests != null) {
            items.addAll(requests);
        }
        notifyDataSetChanged();
    }

    /**
     * The request at the position, or null outside the list (e.g. NO_POSITION).
     */
    public RfidSolicitudeResponse getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRfidCardSimpleBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RfidSolicitudeResponse request = items.get(position);
        String state = request.getDescEstado() == null ? "" : request.getDescEstado();
        holder.binding.labelText.setText(holderName == null ? state : holderName + " - " + state);
        String code = request.getCodTarjeta() == null ? "" : request.getCodTarjeta();
        String date = request.getFechaSolicitud() == null ? "" : DateFormatter.formatDate(request.getFechaSolicitud());
        holder.binding.codeText.setText(code.isEmpty() ? date : code + " - " + date);
        holder.itemView.setOnClickListener(onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemRfidCardSimpleBinding binding;

        public ViewHolder(ItemRfidCardSimpleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
