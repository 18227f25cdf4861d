package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.EliminarCargadorPrivorioActivity
import com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.SeleccionarCargadorPrivorioActivity
import com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.adapter.CargadorViewHolder
import com.prinevio.clientes.cargadores.privorio.presentation.gestionarcargador.adapter.EliminarCargadorViewHolder
import es.prinevio.recargaverde.R

/** A row of the charger lists, of the kind its type tells. */
interface AdapterItem {
    val type: Int
}

/** A charger row: type 0 a charger that can be added to the products, type 1 one already among them. */
class ChargerItem(val charger: Charger, override val type: Int) : AdapterItem

/** The account's chargers to pick from; a tap on one not yet added adds it. */
class ChargersListAdapter(private val activity: SeleccionarCargadorPrivorioActivity, private val items: List<AdapterItem>) :
    RecyclerView.Adapter<CargadorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CargadorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cargador_privorio, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CargadorViewHolder, position: Int) {
        val item = items[position] as ChargerItem
        holder.nombreCargadorItem.text = item.charger.name
        holder.subtituloItem.setText(if (item.type == 0) R.string.privorio_cargador_anadir else R.string.privorio_cargador_anadido)
        holder.chevron.visibility = if (item.type == 0) View.VISIBLE else View.GONE
        holder.cargadorRootView.setOnClickListener { if (item.type == 0) activity.onChargerSelected(item.charger) }
    }
}

/** The account's chargers to remove one of, as a radio list: one row selected at a time. */
class PrivorioAdapter(private val activity: EliminarCargadorPrivorioActivity, wallboxes: List<Charger>) :
    RecyclerView.Adapter<EliminarCargadorViewHolder>() {

    private val chargers = wallboxes.toMutableList()
    private var selected = -1

    fun selectedCharger(): Charger? = chargers.getOrNull(selected)

    /** The selected charger is gone: its row leaves the list. */
    fun confirmSelection() {
        if (selected in chargers.indices) {
            chargers.removeAt(selected)
            notifyItemRemoved(selected)
        }
        selected = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EliminarCargadorViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_eliminar_cargador_privorio, parent, false))

    override fun getItemCount() = chargers.size

    override fun onBindViewHolder(holder: EliminarCargadorViewHolder, position: Int) {
        holder.nombreCargadorItem.text = chargers[position].name
        holder.setRadioChecked(position == selected)
        val select = View.OnClickListener {
            val previous = selected
            selected = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selected)
            activity.setButtonEnabled(true)
        }
        holder.itemlista.setOnClickListener(select)
        holder.radioButton.setOnClickListener(select)
    }
}
