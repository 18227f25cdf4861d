package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rows of the corporate profile (company plan) list: plan name, company and an "in use" tag.
 * A click hands the row's profile to the listener.
 */
public class CorporatePlansAdapter extends RecyclerView.Adapter<CorporatePlansAdapter.ViewHolder> {

    public final Function1<CorporateProfilesWrapper, Unit> onProfileClick;
    public final List<CorporateProfilesWrapper> items = new ArrayList<>();

    public CorporatePlansAdapter(Function1<CorporateProfilesWrapper, Unit> onProfileClick) {
        this.onProfileClick = onProfileClick;
    }

    public void setItems(List<CorporateProfilesWrapper> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(PlanItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CorporateProfilesWrapper profile = items.get(position);
        PlanItemBinding binding = holder.binding;
        binding.txtItemPlansName.setText(profile.getPlanName());
        binding.txtItemPlansDescription.setText(profile.getCompanyName());
        // Same "in use" tag as the plans list.
        binding.txtItemPlansStatus.setVisibility(profile.getInUse() ? View.VISIBLE : View.GONE);
        binding.txtItemPlansStatus.setText(R.string.en_uso);
        binding.txtItemPlansPrice.setVisibility(View.GONE);
        binding.imgItemPlansType.setVisibility(View.GONE);
        binding.getRoot().setOnClickListener(v -> onProfileClick.invoke(profile));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final PlanItemBinding binding;

        public ViewHolder(PlanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
