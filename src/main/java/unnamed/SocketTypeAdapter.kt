/*
 * Shows SocketTypeFilter entries in a RecyclerView, one row per entry, with a label and icon
 * chosen from the entry's ChargingSocketType. replaceItems swaps in a whole new backing list and
 * redraws every row. Each bound row reads its entry by position through itemsOf. Tapping a row
 * flips that entry's isSelected flag in place and rebinds only that row, and the rebind picks the
 * purple or grey border from the flag.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.domain.model.ChargingSocketType
import com.prinevio.azkarga.domain.model.SocketTypeFilter

class SocketTypeAdapter :
    RecyclerView.Adapter<SocketTypeAdapter.SocketTypeViewHolder>() {

    /**
     * Owned by the adapter. replaceItems copies references in, so later changes to the caller's
     * list don't show, but the SocketTypeFilter objects are shared and are mutated on click.
     */
    private val items = mutableListOf<SocketTypeFilter>()

    /**
     * A read-only view of the live backing list, not a snapshot, so it reflects later replaceItems
     * calls.
     */
    val itemsOf: List<SocketTypeFilter>
        get() = items

    /**
     * Clearing before adding makes the list exactly the given entries, and an empty argument
     * leaves no rows. notifyDataSetChanged rebinds every row because no per-item difference is
     * worked out.
     */
    fun replaceItems(speedTypeListAdapter: List<SocketTypeFilter>) {
        items.clear()
        items.addAll(speedTypeListAdapter)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SocketTypeViewHolder, position: Int) =
        holder.bind(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocketTypeViewHolder {
        val binding = SocketTypeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // The parent's context is kept so bind can resolve colors and drawables.
        return SocketTypeViewHolder(binding, parent.context)
    }

    inner class SocketTypeViewHolder(
        private val binding: SocketTypeItemBinding,
        private val context: Context,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val adapterItem = itemsOf[position]
            // An item with no type is skipped: its row is blanked and left without a click action.
            val item = adapterItem.type ?: run {
                binding.label.text = ""
                binding.icon.setImageDrawable(null)
                // Holders are recycled, so without clearing the listener a blanked row would keep
                // the toggle action of whatever entry it showed before.
                binding.container.setOnClickListener(null)
                return
            }

            binding.label.setText(getLabelRes(item))
            binding.icon.setImageResource(getIconRes(item))

            // Both branches set the same text color and icon tint. Only the container background
            // differs: purple when the entry is selected, grey otherwise.
            if (adapterItem.isSelected) {
                binding.label.setTextColor(context.getColor(R.color.palette_white_base))
                binding.icon.setColorFilter(context.getColor(R.color.palette_grey_base))
                binding.container.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_border_purple_solid)
            } else {
                binding.label.setTextColor(context.getColor(R.color.palette_white_base))
                binding.icon.setColorFilter(context.getColor(R.color.palette_grey_base))
                binding.container.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_border_grey_solid)
            }

            // Selection state lives in the SocketTypeFilter items themselves. notifyItemChanged
            // makes bind run again for this position, which repaints the background from the
            // toggled flag.
            binding.container.setOnClickListener {
                adapterItem.isSelected = !adapterItem.isSelected
                notifyItemChanged(position)
            }
        }
        /**
         * This when has no else branch and is used as a value, so it must cover every
         * ChargingSocketType. Adding a constant stops compilation until it is mapped both here and
         * in getIconRes.
         */
        private fun getLabelRes(item: ChargingSocketType): Int =
            when (item) {
                ChargingSocketType.MENNEKES -> R.string.socket_type_mennekes
                ChargingSocketType.TIPO2CABLE -> R.string.socket_type_tipo2_cable
                ChargingSocketType.CCS -> R.string.socket_type_ccs
                ChargingSocketType.CHADEMO -> R.string.socket_type_chademo
                ChargingSocketType.SAE_J1772 -> R.string.socket_type_sae_j1772
                ChargingSocketType.CCS1 -> R.string.socket_type_ccs1
                ChargingSocketType.TYPE_3A -> R.string.socket_type_type_3a
                ChargingSocketType.TYPE_3C -> R.string.socket_type_type_3c
                ChargingSocketType.SCHUKO -> R.string.socket_type_schuko
                ChargingSocketType.GENERAL -> R.string.socket_type_general
            }
        private fun getIconRes(item: ChargingSocketType): Int =
            when (item) {
                ChargingSocketType.MENNEKES -> R.drawable.ic_marker_mennekes
                ChargingSocketType.TIPO2CABLE -> R.drawable.ic_marker_tipo2_cable
                ChargingSocketType.CCS -> R.drawable.ic_marker_ccs
                ChargingSocketType.CHADEMO -> R.drawable.ic_marker_chademo
                ChargingSocketType.SAE_J1772 -> R.drawable.ic_marker_sae_j1772
                ChargingSocketType.CCS1 -> R.drawable.ic_marker_ccs1
                ChargingSocketType.TYPE_3A -> R.drawable.ic_marker_type_3a
                ChargingSocketType.TYPE_3C -> R.drawable.ic_marker_type_3c
                ChargingSocketType.SCHUKO -> R.drawable.ic_marker_schuko
                ChargingSocketType.GENERAL -> R.drawable.ic_marker_general
            }
    }
}
