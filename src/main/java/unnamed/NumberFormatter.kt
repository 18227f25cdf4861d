package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Objeto centralizado para el formateo de números
 */
object NumberFormatter {

    private val PercentFormatter = DecimalFormat("#.##")

    /**
     * Formatear números con decimales específicos (usando punto como separador de miles y coma para decimales)
     * Formato español: 1.234,56
     */
    @JvmStatic fun formatWithDecimals(number: Double, decimals: Int): String {
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = '.'  // Punto como separador de miles
            decimalSeparator = ','   // Coma como separador decimal
        }
        // With decimals 0 there is no decimal part; with 2, 1234.5 gives "1.234,50". A negative
        // count makes repeat throw.
        val pattern = if (decimals == 0) "#,##0" else "#,##0." + "0".repeat(decimals)
        val formatter = DecimalFormat(pattern, symbols)
        return formatter.format(number)
    }

    @JvmStatic fun formatEuroEs(valor: Double): String {
        val locale = Locale("es", "ES")
        val df = DecimalFormat("###,##0.00", DecimalFormatSymbols.getInstance(locale))
        // Drops ",00" so whole amounts show no cents: 1200.0 gives "1.200", 12.5 gives "12,50".
        return df.format(valor).replace(",00", "")
    }

    @JvmStatic fun formatTwoDecimalsComma(number: Double): String {
        // Uses default-locale symbols, and the swap only turns a '.' decimal separator into a
        // comma. For example, 3.456 gives "3,46" and 2.0 gives "2".
        return DecimalFormat("#.##").format(number).replace('.', ',')
    }

    @JvmStatic fun formatEuro(number: Double): String = "${formatTwoDecimalsComma(number)} €"

    @JvmStatic fun formatEuroPerMonth(number: Double): String = "${formatTwoDecimalsComma(number)} €/mes"

    @JvmStatic fun formatAmps(number: Double): String = "${formatTwoDecimals(number)} A"

    @JvmStatic fun formatKilogramsShort(valor: Double): String = "${formatTwoDecimalsComma(valor)} kg"

    @JvmStatic fun formatThreeDecimals(number: Double): String {
        return DecimalFormat("#.###").format(number).replace('.', ',')
    }

    @JvmStatic fun formatKwh(number: Double): String = "${formatThreeDecimals(number)} kWh"

    @JvmStatic fun formatInt(number: Int): String {
        // No grouping, so 12345 formats as "12345".
        return DecimalFormat("#").format(number)
    }

    /**
     * Formatear kilogramos (2 decimales, formato español)
     */
    @JvmStatic fun formatKilograms(kg: Double): String {
        return formatWithDecimals(kg, 2)
    }

    /**
     * Formatear porcentajes
     */
    @JvmStatic fun formatPercent(ammount: Double): String {
        return "${PercentFormatter.format(ammount)}%"
    }

    /**
     * Formatear porcentaje sobre un total
     */
    @JvmStatic fun formatPercentOf(ammount: Double, total: Double): String {
        // A total of 0 sends Infinity or NaN to PercentFormatter. For example, 25 of 200 passes
        // 12.5.
        return "${PercentFormatter.format(ammount / total * 100)}%"
    }

    /**
     * Formatear números con 3 decimales (sin separadores de miles)
     */
    @JvmStatic fun formatThreeDecimalsPlain(number: Double): String {
        return DecimalFormat("#.###").format(number).replace('.', ',')
    }

    /**
     * Formatear kW (3 decimales, formato español)
     */
    @JvmStatic fun formatKw(number: Double): String {
        return "${formatThreeDecimalsPlain(number)} kW"
    }

    /**
     * Formatear números con 2 decimales (sin separadores de miles)
     */
    @JvmStatic fun formatTwoDecimals(number: Double): String {
        return DecimalFormat("#.##").format(number).replace('.', ',')
    }

    /**
     * Formatear precio por kWh (2 decimales, formato español) => 0,12 €/kWh
     */
    @JvmStatic fun formatPricePerKwh(number: Double): String {
        return "${formatTwoDecimals(number)} €/kWh"
    }

    @JvmStatic fun formatVolts(number: Double): String {
        return "${formatTwoDecimals(number)} V"
    }

    /**
     * Parsear números con 3 decimales del formato español al formato estándar
     */
    @JvmStatic fun parseThreeDecimals(number: Double): Double {
        val formatted = DecimalFormat("#.###").format(number)
        return formatted.replace(',', '.').toDouble()
    }

    /**
     * Parsear números con 2 decimales del formato español al formato estándar
     */
    @JvmStatic fun parseTwoDecimals(number: Double): Double {
        val formatted = DecimalFormat("#.##").format(number)
        // Same as above with two decimals, so 1.006 gives 1.01.
        return formatted.replace(',', '.').toDouble()
    }
    // The screens' names: amounts in euros ("15,5 €"), plain decimals and the amount field's text.
    @JvmStatic fun formatCurrency(number: Double): String = formatEuro(number)

    @JvmStatic fun formatPrice(number: Double): String = formatEuro(number)

    @JvmStatic fun formatDecimal(number: Double): String = formatTwoDecimalsComma(number)

    @JvmStatic fun formatAmount(number: Double): String = formatTwoDecimalsComma(number)

    @JvmStatic fun formatAmountInput(number: Double): String = formatTwoDecimals(number)

    @JvmStatic fun formatKwhPrice(number: Double): String = formatPricePerKwh(number)
}

fun Double.formatTwoDecimalsComma(): String = NumberFormatter.formatTwoDecimalsComma(this)

fun Double.formatTwoDecimals(): String = NumberFormatter.formatTwoDecimals(this)

fun Double.formatThreeDecimalsPlain(): String = NumberFormatter.formatThreeDecimalsPlain(this)

fun Double.formatEuro(): String = NumberFormatter.formatEuro(this)

fun Double.formatKwh(): String = NumberFormatter.formatKwh(this)

fun Double.formatPricePerKwh(): String = NumberFormatter.formatPricePerKwh(this)

fun Double.roundTwoDecimals(): Double = NumberFormatter.parseTwoDecimals(this)
