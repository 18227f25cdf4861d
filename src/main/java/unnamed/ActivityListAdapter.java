/*
 * Shows a list of ScreenConfig rows in a RecyclerView. Each row has a title, an optional count
 * badge, a community indicator card, a selection background and a divider. Selection is stored on
 * the items themselves: selectType, selectPosition and clicks each clear every flag, set one, and
 * then refresh the whole list. A click also passes the item to the listener. Badge counts are kept
 * in a map keyed by item and read back on each bind. The item list is held by reference, and
 * setItems replaces it and triggers a refresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.manager.GeneralDataShared;

import es.prinevio.recargaverde.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ActivityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Taken once from the context's system service and reused for every row created.
   */
  public final LayoutInflater inflater;

  /**
   * Keyed by ScreenConfig, so lookups in bindBadge depend on that type's equals and hashCode; an
   * item with no entry shows no badge.
   */
  public HashMap<ScreenConfig, Integer> badgeCounts;
  public final OnItemSelectedListener listener;
  public final Context context;
  /**
   * Held by reference, not copied; selection flags are written straight onto its elements.
   */
  public List<ScreenConfig> items;

  public ActivityListAdapter(
      Context context,
      List<ScreenConfig> items,
      OnItemSelectedListener listener
  ) {
    this.context = context;
    this.items = items;
    this.listener = listener;
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    badgeCounts = new HashMap<>();
  }

  /**
   * Badge counts are not cleared here, so entries that match items in the new list still apply.
   */
  public void setItems(List<ScreenConfig> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  public List<ScreenConfig> getItems() {
    return items;
  }

  /**
   * When no item has the type, the first row is selected; the list must be non-empty, since
   * selectPosition reads that position directly.
   */
  public void selectType(ScreenConfigRegistry.Screen type) {
    selectPosition(indexOfType(type));
  }

  // Returns the last position whose item has the given type, or 0 if none has
  public final int indexOfType(ScreenConfigRegistry.Screen type) {
    int position = 0;
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getScreen() == type) {
        position = i;
      }
    }
    return position;
  }

  /**
   * Clearing every flag first leaves only the item at position marked; position must lie in
   * 0..size-1 or get throws.
   */
  public final void selectPosition(int position) {
    clearSelection();
    items.get(position).setSelected(true);
    notifyDataSetChanged();
  }

  /**
   * Does not notify the adapter, so callers must refresh it themselves; a null flag counts as not
   * selected.
   */
  public final void clearSelection() {
    for (ScreenConfig item : items) {
      if (Boolean.TRUE.equals(item.isSelected())) {
        item.setSelected(false);
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent,
      int viewType
  ) {
    // Not attached here because RecyclerView adds the row to its parent itself.
    View view = inflater.inflate(R.layout.item_activity_list, parent, false);
    return new ItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(
      RecyclerView.ViewHolder holder,
      int position
  ) {
    ScreenConfig item = items.get(position);
    onBindItem((ItemViewHolder) holder, item, position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // Each position reports its own view type, so a recycled holder is only handed back for the
    // same position.
    return position;
  }

  public final void onBindItem(
      ItemViewHolder holder,
      ScreenConfig item,
      int position
  ) {
    // Every binder sets its view state in both branches, so a reused holder keeps nothing from an
    // earlier item; the click listener is rebuilt so it captures this item.
    bindClickListener(holder, item);
    bindBackground(holder, item);
    bindTitle(holder, item);
    bindBadge(holder, item);
    bindCommunityIndicator(holder, item);
    bindDivider(holder, position);
  }

  public final void bindTitle(ItemViewHolder holder, ScreenConfig item) {
    holder.titleText.setText(context.getString(item.getTitleRes()));
  }

  /**
   * Counts above 99 show as "+99", and zero or negative counts hide the badge: 150 becomes "+99"
   * and visible, 7 stays "7" and visible, 0 is hidden. A key mapped to null makes requireNonNull
   * throw.
   */
  public final void bindBadge(ItemViewHolder holder, ScreenConfig item) {
    if (badgeCounts.containsKey(item)) {
      Integer count = badgeCounts.get(item);
      Objects.requireNonNull(count);
      String text = count.toString();
      try {
        int number = Integer.parseInt(text);
        text = number > 99 ? "+99" : text;
        holder.badgeText.setText(text);
        holder.badgeText.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
      } catch (NumberFormatException ignored) {
        holder.badgeText.setText(text);
        holder.badgeText.setVisibility(View.VISIBLE);
      }
    } else {
      holder.badgeText.setVisibility(View.GONE);
    }
  }

  /**
   * The card shows only on the COMMUNITY_ACTIVITY row while the shared data says that screen has
   * not been seen; every other case hides it so a reused holder does not keep it.
   */
  public final void bindCommunityIndicator(ItemViewHolder holder, ScreenConfig item) {
    if (item.getScreen().equals(ScreenConfigRegistry.Screen.COMMUNITY_ACTIVITY)) {
      if (!GeneralDataShared.getInstance(context).isCommunityActivitySeen()) {
        holder.cardLayout.setVisibility(View.VISIBLE);
      } else {
        holder.cardLayout.setVisibility(View.GONE);
      }
    } else {
      holder.cardLayout.setVisibility(View.GONE);
    }
  }

  /**
   * The last row hides its divider with INVISIBLE, which keeps the space it takes; in a list of 4
   * items, position 3 hides it.
   */
  public final void bindDivider(ItemViewHolder holder, int position) {
    View divider = holder.itemView.findViewById(R.id.view_divider_with_margins_fbi);

    if (position == items.size() - 1) {
      divider.setVisibility(View.INVISIBLE);
    } else {
      divider.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Selected rows get the black035 colour and all others white; a null flag counts as unselected.
   */
  public final void bindBackground(ItemViewHolder holder, ScreenConfig item) {
    holder.root.setBackgroundColor(
        ContextCompat.getColor(
            context,
            Boolean.TRUE.equals(item.isSelected())
                ? R.color.black035
                : R.color.white
        )
    );
  }

  public final void bindClickListener(ItemViewHolder holder, ScreenConfig item) {
    holder.root.setOnClickListener(
        v -> onItemClicked(holder, item, v)
    );
  }

  /**
   * The position is read at click time, not bind time, because rows may have moved since binding;
   * a holder with no adapter position ignores the click. The listener receives the item captured
   * at bind time, after the selection has been updated.
   */
  public final void onItemClicked(ItemViewHolder holder, ScreenConfig item, View v) {
    int position = holder.getBindingAdapterPosition();
    if (position == RecyclerView.NO_POSITION) {
      return;
    }
    selectPosition(position);
    listener.onItemSelected2(item);
  }

  /**
   * Refreshes every row; a null count is stored and later makes bindBadge throw for that item.
   */
  public void setBadgeCount(ScreenConfig screenConfig, Integer badgeCount) {
    badgeCounts.put(screenConfig, badgeCount);
    notifyDataSetChanged();
  }

  /**
   * Receives the item chosen by a click; selectType and selectPosition do not call it.
   */
  public interface OnItemSelectedListener {
    void onItemSelected2(ScreenConfig value);
  }

  public class ItemViewHolder extends RecyclerView.ViewHolder {

    public View root;
    public TextView titleText;
    public ConstraintLayout cardLayout;
    public TextView badgeText;
    public TextView subtitleText;
    public View innerView;

    /**
     * Looks up each view once; the subtitle is found inside the included layout within the card,
     * so a layout without the card or its include makes this constructor throw.
     */
    public ItemViewHolder(View itemView) {
      super(itemView);
      root = itemView.findViewById(R.id.root_ial);
      titleText = itemView.findViewById(R.id.title_text_iba);
      cardLayout = itemView.findViewById(R.id.card_layout_layail);
      innerView = cardLayout.findViewById(R.id.included_layout_layail);
      subtitleText = innerView.findViewById(R.id.subtitle_text_lilbiba);
      badgeText = itemView.findViewById(R.id.badge_text_iba);
    }
  }
}
