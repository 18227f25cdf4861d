/*
 * A ConstraintLayout row for one charging stage, built only from code: it inflates its layout into
 * itself and fills every text and icon once, from a StageWrapper, a zero-based index and a first
 * flag. The title link is shown and clickable only when the stage has an idPr. The ordinal header
 * is assembled from string resources by ordinalText. Apart from the binding, nothing is kept after
 * construction, so a changed stage needs a new view.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.prinevio.azkarga.domain.model.StageWrapper

/**
 * The lint check is suppressed because the constructor takes extra arguments, so this view can't
 * be inflated from XML and must be built in code.
 */
@SuppressLint("ViewConstructor")
internal class ConnectorItemView(
    context: Context,
    index: Int,
    connector: StageWrapper,
    first: Boolean,
    onClick: View.OnClickListener
) : ConstraintLayout(context) {

    /**
     * attachToRoot is true, so the layout is added as children of this view. This property is
     * declared above init and so is set before init reads it.
     */
    private val binding = ConnectorItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.secondSubtitle.text = chargerTitle(index)
        // eContract is just idPr. When it is null, secondTitle keeps its layout visibility and
        // gets no listener, so onClick is never attached.
        val eContract = connector.idPr?.takeIf { connector.idPr != null }
        if (eContract != null) {
            binding.secondTitle.apply { isVisible = true }
                .apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
                .setOnClickListener(onClick)
        }
        ConnectorResources.getInstance(context)
        binding.statusText.text = context.getString(R.string.charging_point_header_description, connector.stationName)

        // The first row uses the hidden variant of the suffix string, and every other row uses the
        // plain one.
        val result = if (!first) R.string.charging_point_header_afw else R.string.charging_point_header_afw_hidden
        // Text reads "<duration> - <distance> km<suffix>" with no space before the suffix, e.g. a
        // null duration gives " - 3 km" followed by the suffix.
        binding.firstDetail.text = buildString {
            append(connector.duration?.toInt()?.let { DurationFormatter.format(it) }.orEmpty())
            append(" ")
            append("-")
            append(" ")
            append(DistanceFormatter.format(DistanceFormatter.round(connector.distance)))
            append(" km")
            append(context.getString(result))
        }

        // Division by 60.0 then toInt truncates, e.g. chargeTime 150 gives "2" and 59 gives "0".
        val chargeTimeInMinutes = (connector.chargeTime / 60.0).toInt()
        binding.thirdDetail.text = chargeTimeInMinutes.toString()
        binding.secondIcon.setImageDrawable(connectorIcon(connector.connector.standard))
        binding.actionText.text = connectorLabel(connector.connector.standard)
        binding.footerText.text = PriceFormatter.format(connector.connector.power)
    }

    /**
     * The drawable is tinted with title_link. If getDrawable returns null, setImageDrawable
     * receives null and the icon is cleared.
     */
    private fun connectorIcon(conectorType: String) = context.getDrawable(ConnectorResources.getIconResource(conectorType))?.apply {
        setTint(context.getColor(R.color.title_link))
    }

    private fun connectorLabel(conectorType: String): String = ConnectorResources.textMap(conectorType)

    /**
     * index is zero-based, so index 0 asks for the first ordinal.
     */
    private fun chargerTitle(index: Int): String {
        val charger = ordinalText(index)

        return context.getString(R.string.station_point_header_driveby, charger)
    }

    @SuppressLint("StringFormatInvalid")
    private fun ordinalText(index: Int): String {
        // Both lists are rebuilt from resources on every call, indexed 0 for "first" through 8 for
        // "ninth".
        val ordinals = listOf(
            context.getString(R.string.charging_point_header_ordinal_not_suffix_first),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_second),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_third),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_fourth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_fifth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_sixth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_seventh),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_eighth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_ninth)
        )

        // tens[0] is an empty placeholder, so tens[n / 10] lines up with the decade digit.
        val tens = listOf(
            "",
            context.getString(R.string.charging_point_header_ordinal_not_suffix_tenth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_twentieth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_thirtieth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_fortieth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_fiftieth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_sixtieth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_seventieth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_eightieth),
            context.getString(R.string.charging_point_header_ordinal_not_suffix_ninetieth)
        )

        // Case order matters: 11 and 12 are caught before the 10..99 range. E.g. index 39 gives 40
        // and tens[4], index 22 gives 23 and "tens[2] ordinals[2]", 10 gives tens[1], and 100 or
        // more (or index below 0) falls back to digits.
        val intValue = index + 1
        return when {
            intValue in 1..9 -> ordinals[index]
            intValue == 11 -> context.getString(R.string.charging_point_header_ordinal_not_suffix_eleventh)
            intValue == 12 -> context.getString(R.string.charging_point_header_ordinal_not_suffix_twelfth)
            intValue in 10..99 -> {
                val unit = intValue % 10
                if (unit == 0) {
                    tens[intValue / 10]
                } else {
                    "${tens[intValue / 10]} ${ordinals[unit - 1]}"
                }
            }

            else -> intValue.toString()
        }
    }


}
