package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.domain.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import es.prinevio.recargaverde.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows of the charging history: plan (or contract), date and amount. In selection mode each row carries a check
 * box and a tap toggles the item's isSelected instead of calling the listener.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    public final boolean selectable;
    public final Function1<HistoryItem, Unit> listener;
    public final List<HistoryItem> items = new ArrayList<>();

    public HistoryAdapter(boolean selectable, Function1<HistoryItem, Unit> listener) {
        this.selectable = selectable;
        this.listener = listener;
    }

    /** Replaces all rows, so an empty list clears the rows of an earlier load. */
    public void setItems(List<HistoryItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public List<HistoryItem> getSelectedItems() {
        List<HistoryItem> selected = new ArrayList<>();
        for (HistoryItem item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        HistoryItem item = items.get(position);
        String title = item.getPlanName() != null && !item.getPlanName().isEmpty() ? item.getPlanName() : item.getContract();
        holder.title.setText(title);
        holder.date.setText(item.showDate());
        Double price = item.getFinalPrice() != null ? item.getFinalPrice() : item.getFinalMovementsPrice();
        holder.amount.setText(price != null ? String.format(Locale.getDefault(), "%.2f €", price) : "");
        holder.check.setVisibility(selectable ? View.VISIBLE : View.GONE);
        holder.check.setChecked(item.isSelected());
        holder.itemView.setOnClickListener(view -> {
            if (selectable) {
                item.setSelected(!item.isSelected());
                holder.check.setChecked(item.isSelected());
            } else if (listener != null) {
                listener.invoke(item);
            }
        });
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox check;
        public final TextView title;
        public final TextView date;
        public final TextView amount;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.historyItem_check);
            title = itemView.findViewById(R.id.historyItem_title);
            date = itemView.findViewById(R.id.historyItem_date);
            amount = itemView.findViewById(R.id.historyItem_amount);
        }
    }
}
