/*
 * Shows charging-speed filters as a list whose rows draw five level icons, a title and a subtitle,
 * with text colour and border marking whether each filter is selected. setSpeeds copies items into
 * the adapter's own list and redraws; getSpeeds hands out that same list. onBindViewHolder paints
 * a row from its item's flag, then picks icons and labels by position alone: position 0 is the top
 * tier with all five icons green, and each later position up to 4 greys one more icon. A listener
 * set on each bind toggles the row's flag on tap and writes it back to the item.
 */
package com.prinevio.azkarga.presentation.screen.filters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinevio.azkarga.domain.model.SpeedTypeFilter;

import es.prinevio.recargaverde.R;

import java.util.ArrayList;
import java.util.List;

public class SpeedChargeMapAdapter extends RecyclerView.Adapter<SpeedChargeMapAdapter.SpeedChargeMapViewHolder> {
    /**
     * Created once and only cleared and refilled, so the list from getSpeeds stays the one the
     * rows update.
     */
    public List<SpeedTypeFilter> speeds;
    public Context context;
    public LayoutInflater inflater;

    public SpeedChargeMapAdapter(Context context) {
        this.context = context;
        this.speeds = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Row labels come from position, not from the items, so callers must pass speeds in the order
     * the labels assume.
     */
    public void setSpeeds(List<SpeedTypeFilter> speeds) {
        this.speeds.clear();
        this.speeds.addAll(speeds);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return speeds.size();
    }

    public List<SpeedTypeFilter> getSpeeds() {
        return speeds;
    }

    @Override
    @NonNull
    public SpeedChargeMapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_speed_row, parent, false);
        return new SpeedChargeMapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SpeedChargeMapViewHolder holder, final int position) {

        // Holders are reused, so colour, border and flag are reset from the model on each bind.
        if(speeds.get(position).isSelected()) {
            holder.text.setTextColor(context.getResources().getColor(R.color.light_green_100));
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.custom_border_filters));
            holder.selected = true;
        } else{
            holder.text.setTextColor(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.custom_border_filters_gray));
            speeds.remove("" + (position + 1));
            holder.selected = false;
        }
        // Stores the flag just read back into the same item, so binding leaves the model's
        // selection unchanged.
        speeds.get(position).setSelected(holder.selected);

        // All five icons are reset to green with the top-tier labels first, because a reused
        // holder may still show another position's greyed icons; the branches below only grey out.
        holder.image1.setImageResource(R.drawable.ic_charge_level);
        holder.image2.setImageResource(R.drawable.ic_charge_level);
        holder.image3.setImageResource(R.drawable.ic_charge_level);
        holder.image4.setImageResource(R.drawable.ic_charge_level);
        holder.image5.setImageResource(R.drawable.ic_charge_level);

        holder.image1.setColorFilter(context.getResources().getColor(R.color.light_green_100));
        holder.image2.setColorFilter(context.getResources().getColor(R.color.light_green_100));
        holder.image3.setColorFilter(context.getResources().getColor(R.color.light_green_100));
        holder.image4.setColorFilter(context.getResources().getColor(R.color.light_green_100));
        holder.image5.setColorFilter(context.getResources().getColor(R.color.light_green_100));
        // These top-tier labels stay for position 0 and for any position above 4, since no branch
        // matches those.
        holder.text.setText(context.getString(R.string.speed_socket_ultrafast));
        holder.subtext.setText(context.getString(R.string.charging_speed_velocity_5));

        // Position 1 greys only image5, leaving four green icons.
        if(position == 1){
            holder.image5.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.text.setText(context.getString(R.string.speed_socket_superfast));
            holder.subtext.setText(context.getString(R.string.charging_speed_velocity_4));
        }else if (position == 2){
            holder.image4.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.image5.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.text.setText(context.getString(R.string.speed_socket_fast));
            holder.subtext.setText(context.getString(R.string.charging_speed_velocity_3));
        }else if(position == 3){
            holder.image3.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.image4.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.image5.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.text.setText(context.getString(R.string.speed_socket_semifast));
            holder.subtext.setText(context.getString(R.string.charging_speed_velocity_2));
        }else if(position == 4){
            holder.image2.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.image3.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.image4.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.image5.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.text.setText(context.getString(R.string.speed_socket_normal));
            holder.subtext.setText(context.getString(R.string.charging_speed_velocity_1));
        }

        // Each bind replaces the previous listener; the new one captures this holder and the
        // position it was bound at.
        holder.layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(holder.selected == null){
                            holder.selected = false;

                        } else {

                            holder.selected = !holder.selected;
                        }

                        // A tap repaints only text colour and border; icon tints and labels stay
                        // as set at bind time.
                        if(holder.selected){
                            holder.text.setTextColor(context.getResources().getColor(R.color.light_green_100));
                            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.custom_border_filters));
                        }else{
                            holder.text.setTextColor(context.getResources().getColor(com.privorio.sdk.R.color.gray));
                            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.custom_border_filters_gray));
                        }
                        // The new state is written to the item at the captured position without
                        // notifying the adapter, since the row is already repainted.
                        speeds.get(position).setSelected(holder.selected);

                    }
                });
    }

    public class SpeedChargeMapViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.image_speed_1)
        public ImageView image1;
        @BindView(R.id.image_speed_2)
        public ImageView image2;
        @BindView(R.id.image_speed_3)
        public ImageView image3;
        @BindView(R.id.image_speed_4)
        public ImageView image4;
        @BindView(R.id.image_speed_5)
        public ImageView image5;
        @BindView(R.id.textSpeedAdapter)
        public TextView text;
        @BindView(R.id.subtextSpeedAdapter)
        public TextView subtext;
        @BindView(R.id.speed_layout)
        public RelativeLayout layout;
        /**
         * Boxed, so it can be null before the first bind; onBindViewHolder sets it before the
         * listener is attached.
         */
        public Boolean selected ;

        public SpeedChargeMapViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
