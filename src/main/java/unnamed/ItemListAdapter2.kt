/*
 * Shows a fixed list of CellItem rows in a RecyclerView: onCreateViewHolder inflates the itemCell
 * layout into an ItemViewHolder, and onBindViewHolder passes each item along with whether it sits
 * at the last position. Each holder looks up its views once, and bind sets every view's visibility
 * again on each call because recycled holders keep whatever an earlier item left. Empty or null
 * texts and a null icon collapse their views, and a click handler both wires the row and shows the
 * arrow.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ItemListAdapter2(private val items: List<CellItem>) :
    RecyclerView.Adapter<ItemListAdapter2.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the view itself while
        // still applying the parent's layout params.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds2.itemCell, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Only the final index hides the divider; with three items, position 2 gets true and
        // positions 0 and 1 get false.
        val isLastItem = position == items.size - 1
        holder.bind(items[position], isLastItem)
    }

    override fun getItemCount(): Int = items.size

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val root: View = itemView.findViewById(ViewIds2.cellRoot)
        private val icon: ImageView = itemView.findViewById(ViewIds2.cellIcon)
        private val iconFrame: View = itemView.findViewById(ViewIds2.cellIconFrame) // Frame del icono
        private val titleText: TextView = itemView.findViewById(ViewIds2.cellTitle)
        private val subtitleText: TextView = itemView.findViewById(ViewIds2.cellSubtitle)
        private val bodyText: TextView = itemView.findViewById(ViewIds2.cellBody)
        private val footerText: TextView = itemView.findViewById(ViewIds2.cellFooter)
        private val arrowIcon: ImageView = itemView.findViewById(ViewIds2.cellArrow)
        private val divider: View = itemView.findViewById(ViewIds2.cellDivider) // Línea divisora

        fun bind(cellItem: CellItem, isLastItem: Boolean) {
            // Configurar ícono
            cellItem.iconRes()?.let { icon.setImageResource(it) }
            // The image is set only for a non-null icon, so hiding the frame in the null case
            // keeps a recycled row's earlier image out of sight.
            iconFrame.visibility = if (cellItem.iconRes() != null) View.VISIBLE else View.GONE

            // Configurar textos
            titleText.text = cellItem.title()
            // Text is assigned even when empty, and GONE removes the view from layout so the
            // remaining lines close up.
            titleText.visibility = if (cellItem.title().isNullOrEmpty()) View.GONE else View.VISIBLE

            subtitleText.text = cellItem.subtitle()
            subtitleText.visibility = if (cellItem.subtitle().isNullOrEmpty()) View.GONE else View.VISIBLE

            bodyText.text = cellItem.body()
            bodyText.visibility = if (cellItem.body().isNullOrEmpty()) View.GONE else View.VISIBLE

            footerText.text = cellItem.footer()
            footerText.visibility = if (cellItem.footer().isNullOrEmpty()) View.GONE else View.VISIBLE

            // Ocultar o mostrar divisor
            divider.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE

            // Clic en el ítem completo
            if (cellItem.onClick() != null) {
                // onClick is read again when the row is tapped rather than captured here, so the
                // handler runs whatever onClick returns at that moment.
                root.setOnClickListener { cellItem.onClick()?.invoke() }
            } else {
                // A recycled row may still carry the previous item's listener, so it has to be
                // cleared explicitly.
                root.setOnClickListener(null)
            }

            // Mostrar flecha si hay acción
            arrowIcon.visibility = if (cellItem.onClick() != null) View.VISIBLE else View.GONE
        }
    }
}
