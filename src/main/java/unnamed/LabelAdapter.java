package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A horizontal row of labels (FilterItem names), as shown on a spot in the spot list and in the
 * spot detail's feature list. A click on any label goes to the one listener set.
 */
public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {

    public final Context context;
    public final List<FilterItem> items;
    public View.OnClickListener onItemClickListener;

    public LabelAdapter(Context context, List<FilterItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView label = new TextView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd((int) (6 * density));
        label.setLayoutParams(params);
        label.setPadding((int) (8 * density), (int) (2 * density), (int) (8 * density), (int) (2 * density));
        return new LabelViewHolder(label);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        FilterItem item = items.get(position);
        holder.label.setText(item.getName());
        holder.label.setSelected(item.isEnabled());
        holder.label.setOnClickListener(onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public LabelViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
