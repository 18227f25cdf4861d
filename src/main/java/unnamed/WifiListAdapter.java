package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.domain.model.WifiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi networks the phone found, one row each, filtered by the name typed; a tapped network is
 * told through getItemClicks.
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.Holder> {

    private final Context context;
    private final List<WifiItem> all;
    private final List<WifiItem> shown = new ArrayList<>();
    private final MutableLiveData<WifiItem> itemClicks = new MutableLiveData<>();

    public WifiListAdapter(Context context, List<WifiItem> items) {
        this.context = context;
        this.all = new ArrayList<>(items);
        shown.addAll(items);
    }

    public LiveData<WifiItem> getItemClicks() {
        return itemClicks;
    }

    /** The networks whose name holds the text, whatever its case. */
    public void filter(String text) {
        shown.clear();
        for (WifiItem item : all) {
            if (item.getWifiName().toLowerCase().contains(text.toLowerCase())) {
                shown.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WifiItem item = shown.get(position);
        holder.row.setText(item.getWifiName());
        holder.row.setOnClickListener(v -> itemClicks.setValue(item));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView row;

        Holder(TextView row) {
            super(row);
            this.row = row;
        }
    }
}
