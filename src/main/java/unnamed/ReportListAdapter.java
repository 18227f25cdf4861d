package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import es.prinevio.recargaverde.R;

/** The rows of the reports list: a month or a day each, with its energy and charging time; a tap is reported. */
public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.Row> {

    /** Told of a tapped row. */
    public interface ItemClickListener {
        void onItemClick(ReportItem report, int position);
    }

    static final class Row extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView value;

        Row(View view) {
            super(view);
            label = view.findViewById(R.id.privorioReportItemLabel);
            value = view.findViewById(R.id.privorioReportItemValue);
        }
    }

    private List<ReportItem> items;
    private final ItemClickListener listener;

    public ReportListAdapter(List<ReportItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void setItems(List<ReportItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_privorio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        ReportItem item = items.get(position);
        row.label.setText(item.getLabel());
        row.value.setText(item.getDate() == null ? "" : String.format(Locale.ROOT, "%.1f kWh · %d h %02d min",
                item.getEnergy(), item.getSeconds() / 3600, item.getSeconds() % 3600 / 60));
        row.itemView.setOnClickListener(listener == null ? null : view -> listener.onItemClick(item, row.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
