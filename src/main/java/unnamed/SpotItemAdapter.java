package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The recharge tab's search suggestions, one text row per item; a tap hands the item to the
 * listener.
 */
public class SpotItemAdapter extends RecyclerView.Adapter<SpotItemAdapter.ViewHolder> {

    public interface OnItemSelected {
        void onItemSelected(SpotItem item);
    }

    private final List<SpotItem> items;
    private final Context context;
    private final OnItemSelected listener;

    public SpotItemAdapter(List<SpotItem> items, Context context, OnItemSelected listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpotItem item = items.get(position);
        holder.text.setText(item.getText());
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(item));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
