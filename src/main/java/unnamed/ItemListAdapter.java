/*
 * Shows a list of RatingItem rows in a RecyclerView, each with a category icon, a formatted value
 * and a count/total text. onCreateViewHolder inflates one row layout, and the holder records that
 * layout's original text colors. onBindViewHolder then looks the item up by position and picks
 * highlighted or default styling from its count. Taps on the icon's parent go to a single
 * no-argument listener, so the listener is not told which row was tapped.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick();
    }

    public final Context context;
    public final LayoutInflater inflater;
    public List<RatingItem> items;
    public final OnItemClickListener listener;

    public ItemListAdapter(Context context, List<RatingItem> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // The inflater is obtained once from the given context and reused for every row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null listener makes taps do nothing, and the tapped view itself is ignored.
     */
    public final void onItemClick(View v) {
        if (listener != null) {
            listener.onItemClick();
        }
    }

    public final void bindIcon(int position, ItemViewHolder viewHolder) {
        RatingItem item = items.get(position);
        // The icon comes from the item's category resource id; passing a null theme loads the
        // drawable without applying theme attributes.
        viewHolder.icon.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), item.getCategory().getIconRes(), null));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        RatingItem item = items.get(position);
        bindIcon(position, viewHolder);

        // A null value is shown as 0.0 instead of failing when it is unboxed.
        Double value = item.getValue() != null ? item.getValue() : 0.0d;
        viewHolder.amountText.setText(NumberFormatter.formatKw(value));
        // For example, a count of 3 and a total of 5 displays "3/5".
        viewHolder.countText.setText(item.getCount() + "/" + item.getTotal());

        // Only a positive count sets the highlighted text colors. Zero or a negative count restores
        // the layout's text colors and changes the background and the icon tint.
        if (item.getCount() > 0) {
            viewHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_spot_socket_summary_available));
            viewHolder.amountText.setTextColor(context.getColor(R.color.spot_socket_summary_text_available));
            viewHolder.countText.setTextColor(context.getColor(R.color.spot_socket_summary_text_available));
            viewHolder.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.spot_socket_summary_icon_available)));
        } else {
            viewHolder.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_spot_socket_summary_none));
            viewHolder.amountText.setTextColor(viewHolder.amountTextDefaultColors);
            viewHolder.countText.setTextColor(viewHolder.countTextDefaultColors);
            viewHolder.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.spot_socket_summary_icon_none)));
        }

        ((ViewGroup) viewHolder.icon.getParent()).setOnClickListener(this::onItemClick);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_spot_socket_summary, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public View container;
        public TextView amountText;
        public TextView countText;
        public ColorStateList amountTextDefaultColors;
        public ColorStateList countTextDefaultColors;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.spot_socket_summary_icon);
            container = itemView.findViewById(R.id.spot_socket_summary_container);
            amountText = itemView.findViewById(R.id.spot_socket_summary_power);
            countText = itemView.findViewById(R.id.spot_socket_summary_count);
            // Captured right after inflation, before any bind changes them, so the else branch in
            // onBindViewHolder can restore the layout's own colors on a recycled row that was
            // highlighted earlier.
            amountTextDefaultColors = amountText.getTextColors();
            countTextDefaultColors = countText.getTextColors();
        }
    }
}
