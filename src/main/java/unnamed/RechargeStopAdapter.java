package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps a recharge has gone through while it stops, one row each with the step's text.
 */
public class RechargeStopAdapter extends RecyclerView.Adapter<RechargeStopAdapter.StepHolder> {

    public final List<RechargeStopStatusMasterResponse> items = new ArrayList<>();

    public void updateItems(List<RechargeStopStatusMasterResponse> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StepHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StepHolder(ItemRechargeStopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StepHolder holder, int position) {
        holder.binding.descriptionText.setText(items.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class StepHolder extends RecyclerView.ViewHolder {
        public final ItemRechargeStopBinding binding;

        public StepHolder(ItemRechargeStopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
