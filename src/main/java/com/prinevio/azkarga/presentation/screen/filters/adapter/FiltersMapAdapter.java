/*
 * Shows socket-type filters as list rows whose text colour, icon tint and border reflect each
 * filter's selected flag, and lets a tap toggle that flag. setFilters copies the given items into
 * the adapter's own list and redraws every row. onBindViewHolder paints a row from its filter,
 * fills the label and icon by resolving resource names built from the filter's type, and attaches
 * a listener that flips the holder's flag, repaints the row and writes the flag back to the
 * filter. getFilters hands out that same list, so callers read the selections made by taps.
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

import com.prinevio.azkarga.domain.model.SocketTypeFilter;

import es.prinevio.recargaverde.R;

import java.util.ArrayList;
import java.util.List;

public class FiltersMapAdapter extends RecyclerView.Adapter<FiltersMapAdapter.FiltersMapViewHolder> {
    /**
     * Created once in the constructor and only cleared and refilled afterwards, so the reference
     * from getFilters stays current.
     */
    public List<SocketTypeFilter> filters;
    public Context context;
    public LayoutInflater inflater;

    public FiltersMapAdapter(Context context) {
        this.context = context;
        this.filters = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Passing the list returned by getFilters clears it before copying, which leaves the adapter
     * empty.
     */
    public void setFilters(List<SocketTypeFilter> filters) {
        this.filters.clear();
        this.filters.addAll(filters);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    // Missing drawables fall back to the app logo
    public final int getResourceId(Context context, String nameImage, String type) {

        // getIdentifier returns 0 when no resource has that name; only a drawable lookup swaps 0
        // for the app logo, so an icon always gets an image.
        if (type.equals(context.getString(R.string.drawable_resource_type))) {
            int resource = context.getResources().getIdentifier(nameImage, type, context.getPackageName());

            if (resource == 0) {
                return R.mipmap.logo_prinevio;
            } else {
                return context.getResources().getIdentifier(nameImage, type, context.getPackageName());
            }
        } else {

            // For any other type the id is returned as found, including 0 when the name does not
            // match a resource.
            return context.getResources().getIdentifier(nameImage, type, context.getPackageName());
        }

    }
    
    public List<SocketTypeFilter> getFilters() {
        return filters;
    }

    @Override
    @NonNull
    public FiltersMapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_filter_row, parent, false);
        return new FiltersMapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FiltersMapViewHolder holder, final int position) {

        // The flag is set from the model on each bind because holders are reused across positions
        // and would otherwise keep another row's state.
        if(filters.get(position).isSelected()) {
            holder.text.setTextColor(context.getResources().getColor(R.color.light_green_100));
            holder.image.setColorFilter(context.getResources().getColor(R.color.light_green_100));
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.custom_border_filters));
            holder.selected = true;
        } else{
            holder.text.setTextColor(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.image.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.custom_border_filters_gray));
            holder.selected = false;
        }

        // Writes back the value just read, so the filter's flag is unchanged by binding.
        filters.get(position).setSelected(holder.selected);

        // The resource name is the text of the prefix string resource plus the lowercase enum
        // constant name, so a constant FOO gives prefix + "foo"; the resulting string id is passed
        // to setText(int).
        holder.text.setText(getResourceId(context,context.getString(R.string.chargin_socket_type_adapter) +  filters.get(position).getType().name().toLowerCase(), context.getString(R.string.string_resource_type)));
        // Same naming rule with the icon prefix, looked up as a drawable, so an unknown type falls
        // back to the logo.
        holder.image.setImageResource(getResourceId(context,context.getString(R.string.ic_socket_filter_adapter) + filters.get(position).getType().name().toLowerCase(), context.getString(R.string.drawable_resource_type)));

        // Each bind replaces the row's previous listener; the new one captures this holder and the
        // position it was bound at.
        holder.layout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(holder.selected == null){
                            holder.selected = false;

                        } else {

                            // A tap inverts the state painted at bind time, so the first tap on a
                            // selected row deselects it.
                            holder.selected = !holder.selected;
                        }

                        if(holder.selected){
                            holder.text.setTextColor(context.getResources().getColor(R.color.light_green_100));
                            holder.image.setColorFilter(context.getResources().getColor(R.color.light_green_100));
                            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.custom_border_filters));
                        }else{
                            holder.text.setTextColor(context.getResources().getColor(com.privorio.sdk.R.color.gray));
                            holder.image.setColorFilter(context.getResources().getColor(com.privorio.sdk.R.color.gray));
                            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.custom_border_filters_gray));
                        }
                        // The new state is stored in the filter at the captured position without
                        // notifying the adapter, since this row is already repainted.
                        filters.get(position).setSelected(holder.selected);

                    }
                });
    }

    public class FiltersMapViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imageAdapter)
        public ImageView image;
        @BindView(R.id.textAdapter)
        public TextView text;
        @BindView(R.id.filters_layout)
        public RelativeLayout layout;
        /**
         * Boxed, so it can be null before the first bind; onBindViewHolder sets it before
         * attaching the listener.
         */
        public Boolean selected ;

        public FiltersMapViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
