package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.domain.model.SitesMapType;
import com.prinevio.azkarga.domain.model.SitesTypeFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The site types of the map filters as toggle chips (label only), styled like the speed and
 * socket type items. A tap toggles the filter in place.
 */
public class SitesTypeAdapter extends RecyclerView.Adapter<SitesTypeAdapter.SitesTypeViewHolder> {

    private final Context context;
    private final List<SitesTypeFilter> sitesTypes = new ArrayList<>();

    public SitesTypeAdapter(Context context) {
        this.context = context;
    }

    public void submitSitesTypes(List<SitesTypeFilter> newList) {
        sitesTypes.clear();
        if (newList != null) {
            sitesTypes.addAll(newList);
        }
        notifyDataSetChanged();
    }

    /** Every site type with its current selection, as the filters store them. */
    public List<SitesTypeFilter> getSelectedSitesTypes() {
        return sitesTypes;
    }

    @Override
    public int getItemCount() {
        return sitesTypes.size();
    }

    @NonNull
    @Override
    public SitesTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SitesTypeViewHolder(SocketTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SitesTypeViewHolder holder, int position) {
        SitesTypeFilter filter = sitesTypes.get(position);
        SocketTypeItemBinding binding = holder.binding;
        binding.icon.setVisibility(View.GONE);
        binding.label.setText(labelResource(filter.getType()));
        binding.label.setTextColor(context.getColor(R.color.white));
        binding.container.setBackground(ContextCompat.getDrawable(context,
                filter.isSelected() ? R.drawable.bg_selected_view : R.drawable.bg_socket_item_view));
        binding.container.setOnClickListener(v -> {
            filter.setSelected(!filter.isSelected());
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    private static int labelResource(SitesMapType type) {
        if (type == null) {
            return R.string.sites_type_otro;
        }
        switch (type) {
            case COD_EMPLZ_VIA_PUBLICA: return R.string.sites_type_via_publica;
            case COD_EMPLZ_CENTRO_COMER: return R.string.sites_type_centro_comercial;
            case COD_EMPLZ_EST_SERVICIO: return R.string.sites_type_estacion_servicio;
            case COD_EMPLZ_HOTEL: return R.string.sites_type_hotel;
            case COD_EMPLZ_PARKING: return R.string.sites_type_parking;
            case COD_EMPLZ_RESTAURANTE: return R.string.sites_type_restaurante;
            case COD_EMPLZ_COMERCIO: return R.string.sites_type_comercio;
            case COD_EMPLZ_SUPERMERCADO: return R.string.sites_type_supermercado;
            default: return R.string.sites_type_otro;
        }
    }

    public static class SitesTypeViewHolder extends RecyclerView.ViewHolder {
        final SocketTypeItemBinding binding;

        SitesTypeViewHolder(SocketTypeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
