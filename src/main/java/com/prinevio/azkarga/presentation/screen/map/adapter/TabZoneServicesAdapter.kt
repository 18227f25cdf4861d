package com.prinevio.azkarga.presentation.screen.map.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinevio.azkarga.R
import com.prinevio.azkarga.domain.model.Places
import com.prinevio.azkarga.presentation.screen.map.details.ServiceDetailsActivity

/**
 * The services near a spot in its zone tab. A tap opens the service's details, given the service
 * and the whole list through the intent's "nearby" and "nearby list" extras.
 */
class TabZoneServicesAdapter(
    private val context: Context,
    private val onOpen: (Intent) -> Unit
) : RecyclerView.Adapter<TabZoneServicesAdapter.PlaceViewHolder>() {

    private var places: ArrayList<Places> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun updatePlaces(newPlaces: List<Places>) {
        places = ArrayList(newPlaces)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder =
        PlaceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab_zone_service, parent, false))

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = places[position]
        holder.nameText.text = place.displayName
        holder.typeText.text = place.primaryType
        holder.distanceText.text = place.distanceMeters?.let { "${it.toInt()} m" } ?: ""
        holder.itemView.setOnClickListener {
            val intent = Intent(context, ServiceDetailsActivity::class.java)
            intent.putExtra("nearby", place)
            intent.putExtra("nearby list", places)
            onOpen(intent)
        }
    }

    override fun getItemCount(): Int = places.size

    class PlaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.tabZoneService_nameText)
        val typeText: TextView = itemView.findViewById(R.id.tabZoneService_typeText)
        val distanceText: TextView = itemView.findViewById(R.id.tabZoneService_distanceText)
    }
}
