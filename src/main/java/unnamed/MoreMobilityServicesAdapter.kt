package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.moremobility.MoreMobilityService
import com.prinevio.azkarga.presentation.model.AccountManager

/**
 * The mobility services of the marketplace, one card each with its image, name, description and
 * price. A tap opens the service's contracting page; a service without one calls [onError].
 */
class MoreMobilityServicesAdapter(
    private val context: Context,
    private val services: List<MoreMobilityService>,
    private val onError: () -> Unit,
    private val accountManager: AccountManager
) : RecyclerView.Adapter<MoreMobilityServicesAdapter.ServiceViewHolder>() {

    class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.moreMobilityServiceImage)
        val name: TextView = itemView.findViewById(R.id.moreMobilityServiceName)
        val description: TextView = itemView.findViewById(R.id.moreMobilityServiceDescription)
        val price: TextView = itemView.findViewById(R.id.moreMobilityServicePrice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
        ServiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_mobility_service, parent, false))

    override fun getItemCount(): Int = services.size

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val service = services[position]
        holder.name.text = service.name.orEmpty()
        holder.description.text = service.descriptionInitial.orEmpty()
        holder.price.text = service.price?.let { PriceFormatter.format(it) + " €" }.orEmpty()
        service.image?.let { Glide.with(context).load(it).into(holder.image) } ?: run {
            Glide.with(context).clear(holder.image)
            holder.image.setImageDrawable(null)
        }
        holder.itemView.setOnClickListener { openService(service, position) }
    }

    private fun openService(service: MoreMobilityService, position: Int) {
        val webContracting = service.webContracting
        if (webContracting.isNullOrEmpty()) {
            onError()
            return
        }
        trackSelectItem(service, position)
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webContracting)))
        } catch (e: ActivityNotFoundException) {
            onError()
        }
    }

    /** Analytics positions are 1-based, as in the list view event. */
    private fun trackSelectItem(service: MoreMobilityService, position: Int) {
        val item = Bundle().apply {
            putString("item_id", service.serviceId?.toString() ?: "undefined")
            putString("item_name", service.name ?: "undefined")
            putDouble("price", service.price ?: 0.0)
            putString("item_category", "servicios_movilidad")
            putInt("index", position + 1)
            putString("item_list_name", "mas_movility_asistencia")
        }
        val bundle = Bundle().apply {
            putString("form_name", "mas_movilidad")
            putParcelableArrayList("items", arrayListOf(item))
        }
        val account = accountManager.getNewAccount()?.value
        AnalyticsTracker.trackEventWithParams(
            "select_item",
            bundle,
            AnalyticsTracker.buildGlobalParams(account?.customerData?.deltaCustomerId, account?.myPrinevioCollective?.name)
        )
    }
}
