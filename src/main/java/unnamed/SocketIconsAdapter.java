package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of socket type icons, as shown in the spot list and the favourites list. Compact rows use
 * smaller icons.
 */
public class SocketIconsAdapter extends RecyclerView.Adapter<SocketIconsAdapter.IconViewHolder> {

    public final Context context;
    public final List<SocketIcon> icons;
    public final boolean compact;

    public SocketIconsAdapter(Context context, List<SocketIcon> icons, boolean compact) {
        this.context = context;
        this.icons = icons;
        this.compact = compact;
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) ((compact ? 20 : 28) * density);
        ImageView image = new ImageView(context);
        // Params of the list's own layout manager (a flexbox row in the spot information needs its kind).
        RecyclerView.LayoutParams params = ((RecyclerView) parent).getLayoutManager().generateDefaultLayoutParams();
        params.width = size;
        params.height = size;
        params.setMarginEnd((int) (4 * density));
        image.setLayoutParams(params);
        image.setImportantForAccessibility(ImageView.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return new IconViewHolder(image);
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, int position) {
        holder.icon.setImageResource(icons.get(position).getIconRes());
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public IconViewHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
