package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.ChargingSpeedType
import com.prinevio.azkarga.domain.model.SpeedTypeFilter

/**
 * Adapter for displaying a list of [SpeedTypeFilter] items, with a special "All" option
 * that getDisplayList puts at the top of the list. The "All" option is the first item of the submitted
 * list, and its selection follows the first item that is displayed.
 *
 * Highlights:
 * - Uses ViewBinding for each item layout.
 * - Skips the SLOW items that come before the first item of another type.
 * - Handles selection toggling and UI update for item visual state.
 */
class SpeedTypeAdapter : RecyclerView.Adapter<SpeedTypeAdapter.SpeedTypeViewHolder>() {

    /** Internal list of speed type filters currently displayed. */
    val speedTypes = mutableListOf<SpeedTypeFilter>()

    /** State holding the special "All" filter item, taken from the first submitted item. */
    val allFilter: MutableState<SpeedTypeFilter> = mutableStateOf(SpeedTypeFilter())

    /**
     * Updates the adapter data with a new list of filters.
     * The first item is kept as the "All" option and leading SLOW items are skipped.
     * Notifies the RecyclerView to refresh its items.
     *
     * @param newList Full list of [SpeedTypeFilter] items to submit.
     */
    fun submitSpeedTypes(newList: List<SpeedTypeFilter>) {
        // Clearing first means only the new items remain. Through filterSpeedTypes, this also
        // replaces allFilter, and an empty newList throws there.
        speedTypes.clear()
        speedTypes.addAll(filterSpeedTypes(newList))
        // Full refresh, because both the item count and the positions can change.
        notifyDataSetChanged()
    }

    /**
     * Puts the "All" filter option before the items of the displayed list.
     * This "All" filter's selection is based on the first item in the filtered list.
     *
     * @return A new list with the "All" filter as first item, then the displayed items.
     */
    fun insertAllOption(): List<SpeedTypeFilter> {
        // allFilter.value is changed in place, so the stored All item takes the selection of the
        // current first item. This throws when speedTypes is empty.
        val all = allFilter.value.apply {
            isSelected = speedTypes[0].isSelected
        }
        // The adapter's own list is left as displayed, so each call gives the same list.
        return listOf(all) + speedTypes
    }

    /**
     * Returns the current list to display, including the injected "All" option.
     *
     * @return List of [SpeedTypeFilter] items to be displayed in the RecyclerView.
     */
    fun getDisplayList(): List<SpeedTypeFilter> {
        // Goes through insertAllOption, which leaves speedTypes and getItemCount as they are.
        return insertAllOption()
    }

    /**
     * @return Number of items currently displayed.
     */
    override fun getItemCount() = speedTypes.size

    /**
     * Binds the speed type filter data for the given position to the ViewHolder UI elements.
     *
     * @param holder The ViewHolder to be updated.
     * @param position The position in the list.
     */
    override fun onBindViewHolder(holder: SpeedTypeViewHolder, position: Int) {
        // bind reads speedTypes directly, so position must index the current list.
        holder.bind(position)
    }

    /**
     * Inflates the view for a speed type item using ViewBinding and creates the ViewHolder.
     *
     * @param parent The parent view group.
     * @param viewType View type (not used here).
     * @return A new [SpeedTypeViewHolder] instance.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedTypeViewHolder {
        val binding = SocketTypeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SpeedTypeViewHolder(binding, parent.context)
    }

    /**
     * Stores the first item as the "All" option and drops the SLOW items that come
     * before the first item of another type; everything from that item on is kept.
     *
     * @param list Full list of [SpeedTypeFilter].
     * @return Filtered list without the leading SLOW items.
     */
    fun filterSpeedTypes(list: List<SpeedTypeFilter>): List<SpeedTypeFilter> {
        var isSet = false
        val filteredList = mutableListOf<SpeedTypeFilter>()
        // Throws IndexOutOfBoundsException on an empty list. The first item is stored even when it
        // is SLOW and dropped below.
        allFilter.value = list[0]
        // Example: [SLOW a, SLOW b, FAST c, SLOW d] gives [FAST c, SLOW d]. An item with a null
        // type also counts as non-SLOW and starts the kept part.
        list.forEach { item ->
            when {
                isSet -> filteredList.add(item)
                item.type != ChargingSpeedType.SLOW -> {
                    filteredList.add(item)
                    isSet = true
                }
            }
        }
        return filteredList
    }

    /**
     * ViewHolder class for speed type filter items.
     * Handles view binding, UI updates, and selection toggling.
     *
     * @param binding ViewBinding instance for the item layout.
     * @param context Context for resource access and styling.
     */
    inner class SpeedTypeViewHolder(
        val binding: SocketTypeItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds data from [SpeedTypeFilter] at the given position to the UI elements.
         * Updates label, icon, and appearance depending on selection state.
         * Sets up click listener for toggling selection.
         *
         * @param position The position of the item in the list.
         */
        fun bind(position: Int) {
            val adapterPosition = position
            val speedTypeFilter = speedTypes[adapterPosition]
            // Items with no type, and SLOW items (no label or icon), return before any view is
            // touched.
            val type = speedTypeFilter.type ?: return

            val labelRes = labelResource(type) ?: return
            val iconRes = iconResource(type) ?: return

            with(binding) {
                label.setText(labelRes)
                icon.setImageResource(iconRes)

                // Only the background differs between the two states; the text and icon colors are
                // the same.
                if (speedTypeFilter.isSelected) {
                    label.setTextColor(context.getColor(R.color.white))
                    icon.setColorFilter(context.getColor(R.color.black))
                    container.background = ContextCompat.getDrawable(context, R.drawable.bg_selected_view)
                } else {
                    label.setTextColor(context.getColor(R.color.white))
                    icon.setColorFilter(context.getColor(R.color.black))
                    container.background = ContextCompat.getDrawable(context, R.drawable.bg_socket_item_view)
                }

                // adapterPosition is the position captured at bind time. The toggle changes the
                // item in place and rebinds only that position.
                container.setOnClickListener {
                    speedTypeFilter.isSelected = !speedTypeFilter.isSelected
                    notifyItemChanged(adapterPosition)
                }
            }
        }

        /**
         * Returns the string resource ID for the label depending on charging speed type.
         *
         * @param type The [ChargingSpeedType] enum to get the label for.
         * @return String resource ID, or null for SLOW.
         */
        fun labelResource(type: ChargingSpeedType) = when (type) {
            // A null label makes bind skip SLOW rows.
            ChargingSpeedType.SLOW -> null
            ChargingSpeedType.NORMAL -> R.string.charging_speed_type_normal
            ChargingSpeedType.FAST -> R.string.charging_speed_type_fast
            ChargingSpeedType.SUPERFAST -> R.string.charging_speed_type_superfast
            ChargingSpeedType.ULTRAFAST -> R.string.charging_speed_type_ultrafast
        }

        /**
         * Returns the drawable resource ID for the icon depending on charging speed type.
         *
         * @param type The [ChargingSpeedType] enum to get the icon for.
         * @return Drawable resource ID, or null for SLOW.
         */
        fun iconResource(type: ChargingSpeedType) = when (type) {
            ChargingSpeedType.SLOW -> null
            ChargingSpeedType.NORMAL -> R.drawable.ic_normal_speed
            ChargingSpeedType.FAST -> R.drawable.ic_fast_speed
            ChargingSpeedType.SUPERFAST -> R.drawable.ic_superfast_speed
            ChargingSpeedType.ULTRAFAST -> R.drawable.ic_ultrafast_speed
        }
    }
}
