/*
 * Static helpers grouped in a companion object: dp-to-pixel conversion, capitalization,
 * comma-decimal number formatting, values read from Storage, checks on intents and URIs, and
 * precompiled regex patterns. The methods do not depend on one another. Only getLatitude,
 * getLongitude and getOrCreateUuid share state, through Storage.holder.storage(). The intent and
 * URI checks catch exceptions and answer false.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

class AppUtils {

    companion object helper {

        @JvmStatic
        fun dpToPx(context: Context, dp: Int): Int {
            // Scales dp by the display density and truncates, e.g. 10 dp at density 2.75 gives
            // 27.5, which becomes 27.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        }

        fun capitalize(baseString: String?): String {
            return baseString?.let {
                // Input longer than one character is lowercased and its first letter uppercased
                // ("hELLO" becomes "Hello"), a single character is uppercased, and null or empty
                // input gives "".
                when {
                    it.isNotEmpty() && it.length > 1 -> it.lowercase(Locale.getDefault()).replaceFirstChar { char ->
                        char.uppercase(Locale.getDefault())
                    }

                    it.isNotEmpty() && it.length <= 1 -> it.uppercase(Locale.getDefault())
                    else -> ""
                }
            } ?: ""
        }

        /**
         * Always two decimals, a comma separator and no grouping, e.g. 3.14159 becomes "3,14".
         */
        fun formatDecimal(number: Double) = DecimalFormat("0.00",
            DecimalFormatSymbols().apply {
                decimalSeparator = ','
            }
        ).format(number)

        /**
         * Formatea un número de precio con punto como separador de miles y coma como separador decimal.
         * @param number El número que se desea formatear como precio.
         * @return El precio formateado como texto.
         */
        @JvmStatic
        fun formatPrice(number: Float) = DecimalFormat("#,##0.00",
                DecimalFormatSymbols().apply {
                    // Dot groups thousands and comma marks decimals, e.g. 1234.5f becomes
                    // "1.234,50".
                    groupingSeparator = '.'
                    decimalSeparator = ','
                }
            ).format(number)

        /**
         * Both return null when storage() is null.
         */
        fun getLatitude() = Storage.holder.storage()?.getValue("numLat")
        fun getLongitude() = Storage.holder.storage()?.getValue("numLon")

        @JvmStatic
        fun reducedValue(value: String?, reductionPercentage: Int): Long =
            value?.takeIf { it.isNotEmpty() }?.let {
                try {
                    (it.toLong() * (1.0 - (reductionPercentage / 100.0))).toLong()
                } catch (e: NumberFormatException) {
                    0L
                }
            } ?: 0L

        @JvmStatic
        fun lastPathSegment(url: Uri): String =
            url.toString().split("/").last()

        /**
         * The first call generates and stores a random UUID, and later calls return the stored
         * one. When storage() is null, each call returns a fresh, unsaved UUID.
         */
        fun getOrCreateUuid(): String {
            var uuid = Storage.holder.storage()?.getValue("UUID")

            if (uuid == null) {
                uuid = UUID.randomUUID().toString()
                Storage.holder.storage()?.setValue("UUID", uuid)
            }

            return uuid
        }

        @JvmStatic
        fun isShortLinkIntent(intent: Intent): Boolean = try {
            intent.data.toString().run {
                listOf(
                    "https://deeplink-one.example",
                    "https://deeplink-two.example",
                    "https://scan.example",
                    "https://scan-d.example",
                    "https://scan-i.example",
                    "https://scan-q.example",
                ).any {
                    startsWith(it, true)
                }
            }
        } catch (e: Exception) {
            false
        }

        /** A link that opened the app: a VIEW intent that carries a data URI. */
        @JvmStatic
        fun hasDeepLink(intent: Intent): Boolean =
            Intent.ACTION_VIEW == intent.action && intent.data != null

        @JvmStatic
        fun hasIdPrIntent(intent: Intent): Boolean = try {
            // Case-sensitive substring test. Null data gives false.
            intent.data?.toString()?.contains("idPR") == true
        } catch (e: Exception) {
            false
        }

        @JvmStatic
        fun containsIdPr(uri: Uri): Boolean =
            try {
                uri.toString().contains("idPR")
            } catch (e: Exception) {
                false
            }

        @JvmStatic
        fun isTtcLiewsUri(uri: Uri): Boolean = try {
            uri.toString().split("/").drop(1).last().endsWith("ttcliews")
        } catch (e: Exception) {
            false
        }

        // Declare a regular Expression to see if a string has a number
        val digitPattern : Pattern = Pattern.compile(".*\\d.*")
        /**
         * Neither pattern is anchored, so they suit find() or replaceAll(). With matches(), the
         * whole input would have to be whitespace.
         */
        val whitespacePattern : Pattern = Pattern.compile("\\s")
        val whitespaceRunPattern : Pattern = Pattern.compile("\\s+")
        /**
         * With matches(), the surrounding .* makes one letter anywhere enough, accented and Ñ
         * included. Because "." does not cross line breaks, a match on an earlier line of
         * multi-line input is missed.
         */
        val uppercasePattern : Pattern = Pattern.compile(".*[A-ZÁÉÍÓÚÄËÏÖÜÑ].*")
        val lowercasePattern : Pattern = Pattern.compile(".*[a-záéíóúäëïöüñ].*")
    }
}
