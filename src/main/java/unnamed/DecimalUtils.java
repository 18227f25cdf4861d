package unnamed;

import java.math.BigDecimal;

/**
 * Decimal texts without their trailing zeros, so that "0.00" and "0" compare equal ("1.50" gives
 * "1.5"). A text that is not a number is returned as it is.
 */
public final class DecimalUtils {

    private DecimalUtils() {
    }

    public static String normalize(String value) {
        try {
            BigDecimal number = new BigDecimal(value.trim().replace(',', '.')).stripTrailingZeros();
            return number.signum() == 0 ? "0" : number.toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
