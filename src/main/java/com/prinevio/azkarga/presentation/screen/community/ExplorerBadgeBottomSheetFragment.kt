/*
 * Fills a collapsed, undimmed bottom sheet with one community's details, building its view in
 * onCreateDialog rather than onCreateView. After inflation, bindCommunityDetails sets the texts.
 * Then showRecharge either formats the amount and date or hides those views, and showIcon reveals
 * the image only for a registered icon name. Every step reads the community through a getter over
 * the arguments, so the sheet only works when it is created through newInstance.
 */
package com.prinevio.azkarga.presentation.screen.community

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinevio.azkarga.R
import com.prinevio.azkarga.data.model.community.Community
import com.prinevio.azkarga.presentation.base.BaseBottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ExplorerBadgeBottomSheetBinding
import unnamed.IconRegistry

/**
 * Bottom sheet for one community: city, region name, address, and the recharge amount and date
 * when present. The community is kept in the arguments, so a sheet the system recreates still has
 * it.
 */
class ExplorerBadgeBottomSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(community: Community): ExplorerBadgeBottomSheetFragment {
            // The "community" key must match the one the community getter reads.
            val args = Bundle().apply { putSerializable("community", community) }
            return ExplorerBadgeBottomSheetFragment().apply { arguments = args }
        }
    }

    /**
     * This is a getter, not a stored value: it reads the arguments again on each access.
     * requireArguments throws without arguments, and the cast throws when the entry is missing or
     * is not a Community.
     */
    private val community get() = requireArguments().getSerializable("community") as Community

    /**
     * Assigned in onCreateDialog; calling the show methods before that throws because the property
     * is lateinit.
     */
    private lateinit var binding: ExplorerBadgeBottomSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeNoFloating)
        // The inflated layout goes straight into the dialog, so the fragment's own view hierarchy
        // is not used for this content.
        binding = ExplorerBadgeBottomSheetBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        // Opens collapsed with no background dim, so whatever is behind the sheet stays fully
        // visible.
        dialog.behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        dialog.window?.setDimAmount(0.0f)

        // Runs before the dialog is returned, so the sheet shows filled content when it first
        // appears.
        bindCommunityDetails()
        return dialog
    }

    private fun bindCommunityDetails() {
        binding.apply {
            tvMunicipality.text = getString(
                com.prinevio.azkarga.R.string.more_selected_community_municipality,
                community.city,
            )
            tvCommunity.text = getString(
                com.prinevio.azkarga.R.string.more_selected_community,
                communityName(),
            )
            tvAddress.text = community.address
            showRecharge()
            showIcon()
        }
    }

    /**
     * Whole values lose their decimal part and others use a comma as the separator: 25.0 gives
     * "25" and 12.5 gives "12,5". toInt clamps values outside the Int range.
     */
    fun formatAmount(amount: Double): String =
        if (amount % 1 == 0.0) amount.toInt().toString()
        else amount.toString().replace('.', ',')

    /**
     * Maps the two-digit communityId to a localized region name. Any other id, including null,
     * yields an empty string, which is still passed into the format string.
     */
    fun communityName(): String =
        when (community.communityId) {
            "01" -> getString(com.prinevio.azkarga.R.string.community_Alava)

            "02" -> getString(com.prinevio.azkarga.R.string.community_Aragon)
            "03" -> getString(com.prinevio.azkarga.R.string.community_Asturias)
            "04" -> getString(com.prinevio.azkarga.R.string.community_Andalucia)
            "05" -> getString(com.prinevio.azkarga.R.string.community_Cantabria)
            "06" -> getString(com.prinevio.azkarga.R.string.community_Catalunya)
            "07" -> getString(com.prinevio.azkarga.R.string.community_Castilla_La_Mancha)
            "08" -> getString(com.prinevio.azkarga.R.string.community_Castilla_y_León)
            "09" -> getString(com.prinevio.azkarga.R.string.community_Ceuta)
            "10" -> getString(com.prinevio.azkarga.R.string.community_Extremadura)
            "11" -> getString(com.prinevio.azkarga.R.string.community_Galicia)
            "12" -> getString(com.prinevio.azkarga.R.string.community_Baleares)
            "13" -> getString(com.prinevio.azkarga.R.string.community_Canarias)
            "14" -> getString(com.prinevio.azkarga.R.string.community_La_Rioja)
            "15" -> getString(com.prinevio.azkarga.R.string.community_Madrid)
            "16" -> getString(com.prinevio.azkarga.R.string.community_Melilla)
            "17" -> getString(com.prinevio.azkarga.R.string.community_Murcia)
            "18" -> getString(com.prinevio.azkarga.R.string.community_Navarra)
            "19" -> getString(com.prinevio.azkarga.R.string.community_Euskadi)

            else -> ""
        }

    /**
     * The image view is only ever switched to VISIBLE here, so it keeps its layout visibility when
     * the icon name is absent or IconRegistry returns -1.
     */
    fun showIcon() {
        val iconName = community.icon

        // Passes only for a non-null, non-empty name, which is what lets the !! below succeed.
        if (!iconName.orEmpty().isNullOrEmpty()) {
            val drawableRes = IconRegistry.getResourceId(iconName!!)
            if (drawableRes != -1) {
                binding.ivCommunity.visibility = View.VISIBLE
                binding.ivCommunity.setImageResource(drawableRes)
            }
        }
    }

    fun showRecharge() {
        // If an amount exists but rechargeDate is null, the message is filled while tvDate keeps
        // its layout text. Only a missing amount hides the message and both date views.
        community.rechargeAmount?.let { rechargeAmount ->
            showRechargeDate()
            binding.tvMessage.text =
                getString(
                    com.prinevio.azkarga.R.string.more_map_bottom_sheet_ev_message,
                    formatAmount(rechargeAmount.toDouble()),
                )
        } ?: run {
            binding.tvMessage.visibility = View.GONE
            binding.tvGrantedDate.visibility = View.GONE
            binding.tvDate.visibility = View.GONE
        }
    }

    fun showRechargeDate() {
        community.rechargeDate?.let {
            try {
                // The quoted 'Z' is matched as literal text, not as a zone, so the timestamp is
                // read in the device's default time zone.
                val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
                val date: Date? = parser.parse(it)
                date?.let {
                    val lang = Locale.getDefault().language
                    // The output pattern is chosen by device language: German adds a dot after the
                    // day, and Basque puts the month first with suffixes. Any language not listed
                    // falls back to the English pattern.
                    val pattern =
                        when (lang) {
                            "es" -> "dd 'de' MMMM 'de' yyyy"
                            "ca" -> "d MMMM 'de' yyyy"
                            "gl" -> "dd 'de' MMMM 'de' yyyy"
                            "eu" -> "MMMM'ren' d'a' yyyy"
                            "en" -> "MMMM dd, yyyy"
                            "fr" -> "dd MMMM yyyy"
                            "de" -> "dd. MMMM yyyy"
                            "it" -> "dd MMMM yyyy"
                            "pt" -> "dd 'de' MMMM 'de' yyyy"
                            else -> "MMMM dd, yyyy"
                        }

                    // The locale is built from the same language code, so the month names match
                    // the pattern chosen above.
                    val formatter = SimpleDateFormat(pattern, Locale.forLanguageTag(lang))
                    binding.tvDate.text = formatter.format(date)
                }
            } catch (e: Exception) {
                // An unparseable date leaves the date text unchanged
            }
        }
    }
}
