/*
 * Binds a list of SocketGroupInfo favourites into rows with a name, a status, a distance text and
 * a horizontal strip of socket-type icons, and switches rows between an open-on-tap mode and a
 * selection mode. In normal mode a row tap sends the supply id, availability and coordinates to
 * OnFavoriteClickListener. In selection mode a row tap toggles the row's checkbox, whose listener
 * writes the item's favorite flag and pushes selectedCount to
 * ChargingSpotsViewModel.setFavouriteCount. That flag is also the selection mark read by
 * removeSelected and deselectAll. Removals and alias edits go to the same view model, alias edits
 * arriving through onResult from EditFavoriteFragment.
 */
package com.prinevio.azkarga.presentation.screen.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.domain.model.LogicalSocket;
import com.prinevio.azkarga.domain.model.PhysicalSocket;
import com.prinevio.dependencies.customviews.azkarga.customcheckbox.CustomCheckboxView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChargingSpotsViewModel;
import androidx.core.content.ContextCompat;
import unnamed.ResultCallback;
import unnamed.SocketGroupInfo;
import unnamed.SocketIconsAdapter;
import unnamed.SocketIcon;
import unnamed.SocketTypeMapper;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteViewHolder> implements ResultCallback {
    /**
     * The caller's own list, held without copying and changed in place by removeSelected and
     * removeAt.
     */
    public final List<SocketGroupInfo> items;
    public Long groupId;
    /**
     * Number of checked rows, kept by onCheckChanged and reset to zero by deselectAll and
     * removeSelected.
     */
    public int selectedCount = 0;
    public ChargingSpotsViewModel repository;
    public interface OnFavoriteClickListener {
        void onFavoriteSelected(long id, boolean available, LatLng position);

    }
    public OnFavoriteClickListener clickListener;
    /**
     * showAliasDialog casts this to FragmentActivity, so it must be one before that method is
     * used.
     */
    public Context context;
    public boolean selectionMode = false;


    public FavoritesAdapter(ChargingSpotsViewModel repository, Long idGroup, List<SocketGroupInfo> items, OnFavoriteClickListener clk, Context context) {
        this.repository = repository;
        this.groupId = idGroup;
        this.items = items;
        this.clickListener = clk;
        this.context = context;
    }
    @Override
    public FavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false);
        return new FavoriteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FavoriteViewHolder holder, int position) {

        SocketGroupInfo item = items.get(position);
        bindName(holder, item);
        bindSelection(holder, item);
         bindStatus(holder, item);
        bindSockets(holder, item);


        // Listeners are reattached on every bind, so a recycled holder always acts on its current
        // item and mode.
        if (selectionMode) {
            holder.itemLayout.setOnClickListener(v -> {
                holder.selectCheckbox.toggle();
            });
            // Runs after bindSelection, which has already set the checkbox from the item's
            // favorite flag.
            bindCheckbox(holder, position);
        } else {
            holder.itemLayout.setOnClickListener(v -> onItemClick(item, v));
        }

    }
    public final void bindName(FavoriteViewHolder holder, SocketGroupInfo item) {
        // Rows with city "N" fall back to the name and other rows to the address, whenever the
        // description is null or empty. For example, a row with description "" and address "Main
        // St" shows "Main St".
        if(item.getCity()!=null && item.getCity().equals("N")) {
            holder.aliasText.setText(item.getDescription() != null && !item.getDescription().isEmpty() ?
                    item.getDescription() : item.getName());
        } else {
            holder.aliasText.setText(item.getDescription() != null && !item.getDescription().isEmpty() ?
                    item.getDescription() : item.getAddress());
        }
    }
    /**
     * The checkbox mirrors the item's favorite flag, and the arrow and distance text are hidden
     * while selecting.
     */
    public final void bindSelection(FavoriteViewHolder holder, SocketGroupInfo item) {
        if (selectionMode) {
            holder.selectCheckbox.setCheckedValue(item.getFavorite());
            holder.selectCheckbox.setVisibility(View.VISIBLE);
            holder.arrowIcon.setVisibility(View.GONE);
            holder.distanceText.setVisibility(View.GONE);
        } else {
            holder.selectCheckbox.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.distanceText.setVisibility(View.VISIBLE);
        }
    }
    public final void bindStatus(FavoriteViewHolder holder, SocketGroupInfo item) {
        // Rows with city "N" get an empty status, an untinted status icon and an empty
        // distanceText, and return early.
        holder.statusIcon.clearColorFilter();
        if(item.getCity()!=null && item.getCity().equals("N")) {
            holder.statusText.setText("");
            holder.distanceText.setText("");
            holder.statusText.setTextColor(
                    ContextCompat.getColor(context, R.color.favorite_status_none)
            );
            return;
        }
        // Status depends on getSocketCount(). 2, 6, 8 and 12 share one text and tint, and 1 and 11
        // share another. 15 sets only the text, so the icon stays untinted.
        switch (item.getSocketCount()) {
            case 2:
            case 6:
            case 8:
                holder.statusText.setText(AzkargaApplication.getStringResource(R.string.charging_spot_status_occuped));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.favorite_status_occupied));
                break;

            case 1:
                holder.statusText.setText(AzkargaApplication.getStringResource(R.string.charging_spot_status_available));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.favorite_status_available));
                break;

            case 12:
                holder.statusText.setText(AzkargaApplication.getStringResource(R.string.charging_spot_status_occuped));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.favorite_status_occupied));
                break;

            case 15:
                holder.statusText.setText(AzkargaApplication.getStringResource(R.string.favorite_status_soon));
                break;

            case 11:
                holder.statusText.setText(AzkargaApplication.getStringResource(R.string.charging_spot_status_available));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.favorite_status_available));
                break;

            default:
                holder.statusText.setText(AzkargaApplication.getStringResource(R.string.charging_spot_status_outofservice));
                holder.statusIcon.setColorFilter(ContextCompat.getColor(context, R.color.favorite_status_out_of_service));
                break;
        }


        // The distance text is filled from getPowerLimit through the favorite_distance_km format
        // string.
        holder.distanceText.setText(context.getString(R.string.favorite_distance_km, item.getPowerLimit()));
    }

    public final void bindSockets(FavoriteViewHolder holder, SocketGroupInfo item) {
        List<LogicalSocket> sockets =  item.getSockets();
        // With no sockets, socketList is cleared.
        if (sockets == null || sockets.isEmpty()) {
            holder.socketList.setAdapter(null);
            return;
        }

        // A new horizontal layout manager and icon adapter are built on every bind of a row that
        // has sockets.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        holder.socketList.setLayoutManager(layoutManager);

        SocketIconsAdapter adapter =
                new SocketIconsAdapter(context, buildSocketIcons(sockets), true);


        holder.socketList.setAdapter(adapter);

    }

    public void setSelectionMode(boolean selectionMode) {
        // Every row is rebound, so each row's checkbox, arrow and click behaviour switch at once.
        this.selectionMode = selectionMode;
            refresh();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return items.size();
    }
    public final void onItemClick(SocketGroupInfo socketGroup, View view) {

        clickListener.onFavoriteSelected(socketGroup.getSupplyId(), socketGroup.getAvailable(), new LatLng(socketGroup.getLatitude(), socketGroup.getLongitude()));
    }
    /**
     * Clears the favorite flag on every item, which unticks all checkboxes on rebind, and reports
     * a count of zero.
     */
    public void deselectAll() {
        for (SocketGroupInfo item : items) {
            item.setFavorite(false);
        }
        selectedCount = 0;
        refresh();
        repository.setFavouriteCount(0);
    }
    public void removeSelected() {
        List<SocketGroupInfo> removed = new ArrayList<>();

        // Collects flagged items from the end backwards, so removed holds them from bottom to top.
        // For example, flagged rows 1 and 3 give [row 3, row 1].
        for (int i = items.size() - 1; i >= 0; i--) {
                SocketGroupInfo item = items.get(i);
            if (item.getFavorite()) {
                removed.add(item);
            }
        }

        // With nothing flagged, the list, the count and the view model stay untouched.
        if (!removed.isEmpty()) {
            repository.removeFavourites(groupId, removed);

            // Deletes from the end so the indices not yet visited do not shift. Removing index 3
            // before index 1 keeps index 1 pointing at the same item.
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).getFavorite()) {
                    items.remove(i);
                }
            }
            selectedCount = 0;
            refresh();
            repository.setFavouriteCount(0);
        }
    }
    /**
     * The listener captures the bind-time position, which onCheckChanged uses to find the item.
     */
    public final void bindCheckbox(FavoriteViewHolder holder, int position) {
        holder.selectCheckbox.setOnCheckedChangeListener((CompoundButton buttonView, Boolean isChecked) -> { onCheckChanged(position, buttonView, isChecked); return kotlin.Unit.INSTANCE; });
        // Only the last row gets extra bottom padding, taken from the login_form_top_margin
        // dimension. Every other row is set to zero, which clears padding left on a recycled
        // holder.
        int bottomMargin = (position == getItemCount() - 1) ? (holder.itemView.getResources().getDimensionPixelSize(R.dimen.login_form_top_margin)
        ) : 0;
        holder.itemView.setPadding(
                holder.itemView.getPaddingLeft(),
                holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingRight(),
                bottomMargin
        );

    }
    /**
     * Each check adds one and each uncheck subtracts one. Checking rows 0 and 2 and then
     * unchecking row 0 leaves 1, which is sent to the view model.
     */
    public final void onCheckChanged(int position, CompoundButton buttonView, boolean isChecked) {
        items.get(position).setFavorite(isChecked);
        selectedCount = isChecked ? selectedCount + 1 : selectedCount - 1;
        repository.setFavouriteCount(selectedCount);
    }
    /**
     * Caches the row's child views by id, once per holder.
     */
    public static class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public ImageView statusIcon;
        public RecyclerView secondarySocketList;
        public TextView statusText;
        public TextView aliasText;
        public RecyclerView socketList;
        public TextView distanceText;
        public ImageView arrowIcon;
        public ConstraintLayout itemLayout;
        public CustomCheckboxView selectCheckbox;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            statusIcon = itemView.findViewById(R.id.status_icon);
            secondarySocketList = itemView.findViewById(R.id.socket_types_list);
            statusText = itemView.findViewById(R.id.status_text);
            aliasText = itemView.findViewById(R.id.tv_name);
            socketList = itemView.findViewById(R.id.sockets_list);
            distanceText = itemView.findViewById(R.id.distance_text);
            arrowIcon = itemView.findViewById(R.id.arrow_icon);
            itemLayout = itemView.findViewById(R.id.item_layout);
            selectCheckbox = itemView.findViewById(R.id.select_checkbox);
        }

    }
    /**
     * Removes and redraws first and then asks the view model to drop that single item.
     * selectedCount is left as it is.
     */
    public void removeAt(int position) {
        SocketGroupInfo item = items.get(position);
        items.remove(position);
        refresh();
        List<SocketGroupInfo> removed = new ArrayList<>();
        removed.add(item);
        repository.removeFavourites(groupId, removed);
    }
    @Override
    public void onResult(int position, String newAlias) {
        long id = items.get(position).getSupplyId();
        repository.addFavourite(id, newAlias);

    }
    /**
     * This adapter is the ResultCallback, so a saved alias comes back through onResult.
     */
    public void showAliasDialog(int position, String alias) {
        EditFavoriteFragment dialog =
                EditFavoriteFragment.newInstance(position, alias, true);
        dialog.setAliasListener(this);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "AliasFragment");
    }






    /**
     * Maps each physical socket's type id through ChargingSocketTypeDataMapper and then
     * SocketTypeMapper into an icon index. A HashSet keeps each index once, so two logical sockets
     * that both have the same type yield a single icon. Icon order follows the set's iteration,
     * not the socket order.
     */
    public final List<SocketIcon> buildSocketIcons(List<LogicalSocket> sockets) {

        List<SocketIcon> icons = new ArrayList<>();

        SocketTypeMapper typeMapper = new SocketTypeMapper();
        ChargingSocketTypeDataMapper dataMapper = new ChargingSocketTypeDataMapper();
        Set<Integer> uniqueTypes = new HashSet<>();

        for (LogicalSocket logicalSocket : sockets) {

            for (PhysicalSocket physicalSocket : logicalSocket.getPhysicalSocket()) {

                Integer id =
                        physicalSocket.getSocketType()
                                .getSocketTypeId()
                                .intValue();

                if (id != null) {
                    uniqueTypes.add(
                            typeMapper.toSocketTypeIndex(dataMapper.map(id).ordinal())
                    );
                }
            }
        }

        for (int type : uniqueTypes) {
            icons.add(new SocketIcon(type));
        }

        return icons;
    }

}
