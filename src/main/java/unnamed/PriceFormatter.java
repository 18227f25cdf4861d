package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Amounts as the app shows them: two decimals with a decimal comma ("12,50"). */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    public static String format(double amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
        symbols.setDecimalSeparator(',');
        return new DecimalFormat("0.00", symbols).format(amount);
    }

    public static String format(int value) {
        return String.valueOf(value);
    }

    /** A numeric text is formatted as an amount; any other text comes back trimmed. */
    public static String format(String value) {
        if (value == null) return "";
        try {
            return format(Double.parseDouble(value.trim().replace(',', '.')));
        } catch (NumberFormatException e) {
            return value.trim();
        }
    }
}
