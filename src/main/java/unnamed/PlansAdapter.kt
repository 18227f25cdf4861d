/*
 * RecyclerView adapter that shows plan cards, each with a status badge, name, description, price
 * line and image. setPlans replaces the backing list and redraws every row. onBindViewHolder hands
 * each plan to PlanViewHolder.bind, which picks the badge text and colors from the plan's flags
 * and formats the price. Tapping a card passes the plan and its current adapter position to
 * onNotificationClick.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.prinevio.azkarga.data.model.plans.Plan
import java.util.Locale

class PlansAdapter(
    private val onNotificationClick: (Plan, Int) -> Unit
) : RecyclerView.Adapter<PlansAdapter.PlanViewHolder>() {

    private var plans = mutableListOf<Plan>()
    private var selectedPosition: Int = 0 // Mantener el plan seleccionado

    fun setPlans(newListPlans: List<Plan>) {
        // Contents are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter until setPlans is called again.
        plans.clear()
        plans.addAll(newListPlans)
        selectedPosition = 0 // Resetear el plan seleccionado al actualizar la lista
        // A full refresh rebinds every visible row because no per-item diff is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding = PlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val plan = plans[position]
        holder.bind(plan)
    }

    override fun getItemCount(): Int = plans.size

    inner class PlanViewHolder(private val binding: PlanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(plan: Plan) {
            // Null flags count as false.
            val isInUse = plan.isInUse ?: false
            val areLastDays = plan.areLastDays ?: false

            // Define el texto, color de texto y color de fondo según el estado
            val (textId, textColor, backgroundColor) = when {
                // The first matching branch wins. A plan with both areLastDays and isInUse true
                // shows the last-days badge, and one with both false or null shows the
                // no-promotion badge.
                areLastDays -> Triple(R.string.ultimos_dias, R.color.plan_status_last_days_text, R.color.plan_status_last_days_background)
                isInUse -> Triple(R.string.en_uso, R.color.plan_status_in_use_text, R.color.plan_status_in_use_background)
                else -> Triple(R.string.sin_promocion, R.color.plan_status_default_text, R.color.plan_status_default_background)
            }

            // Aplicar el texto, color de texto y color de fondo al TextView
            binding.txtItemPlansStatus.apply {
                text = binding.root.context.getString(textId)
                setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        textColor
                    )
                )
                // The color is applied as a tint over the badge's existing background drawable
                // rather than replacing it.
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.root.context, backgroundColor)
                )
            }

            // Establecer el nombre y descripción del plan
            binding.txtItemPlansName.text = plan.name
            binding.txtItemPlansDescription.text = plan.description

            // Formatear y mostrar la tarifa del plan
            val price = formatPrice(plan.subscriptionFeeWithTax)
            binding.txtItemPlansPrice.text =
                "$price ${binding.root.context.getString(R.string.plans_price_tax_included)}"

            // Cargar la imagen del plan
            ImageLoader.load(binding.imgItemPlansType, plan.planImage, RequestOptions().fitCenter()) { isLoaded ->
                binding.imgItemPlansType.setVisibility(if (isLoaded) View.VISIBLE else View.GONE)
            }

            // Configurar el comportamiento al hacer clic en el plan
            binding.root.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, so it reflects moves
                // since binding; RecyclerView reports NO_POSITION (-1) while the holder has no
                // adapter position.
                onNotificationClick(plan, bindingAdapterPosition)
            }
        }

        /**
         * Builds "<from> <amount> €/<period>", lowercasing the period under Locale.ROOT so the
         * result does not depend on the device locale; bind then appends the tax-included text.
         */
        private fun formatPrice(subscriptionFeeWithTax: Double?): String =
            String.format(
                "%s %s %s/%s",
                binding.root.context.getString(R.string.plans_price_from),
                subscriptionFeeWithTax?.let { NumberFormatter.formatEuroEs(it) },
                "€",
                binding.root.context.getString(R.string.plans_price_period).lowercase(Locale.ROOT)
            )
    }
}
