package unnamed;

import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.Rate;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Prices per kWh of a socket's rate. Price texts are plain decimals with a dot ("0.40"); a text
 * worth zero means the charge is free.
 */
public final class SocketPriceCalculator {

    private SocketPriceCalculator() {
    }

    /** A text that reads as a number. */
    public static boolean isValid(String priceText) {
        return parse(priceText) != null;
    }

    /** A text that reads as zero. A missing or unreadable text is not free. */
    public static boolean isFree(String priceText) {
        Double price = parse(priceText);
        return price != null && price == 0.0;
    }

    /** The rate's price text, or "" without a rate. */
    public static String getPrice(ChargingSocket socket) {
        Rate rate = socket != null ? socket.getRate() : null;
        return rate != null && rate.getPrecioKwhTxt() != null ? rate.getPrecioKwhTxt() : "";
    }

    /** The rate's discounted price, or "" when it has none. */
    public static String getDiscountedPrice(ChargingSocket socket) {
        Rate rate = socket != null ? socket.getRate() : null;
        return rate != null && rate.getPrecioKwhDescuento() != null ? String.valueOf(rate.getPrecioKwhDescuento()) : "";
    }

    /** The price that is paid: the discounted one while the rate has a discount, else the price. */
    public static String getFinalPrice(ChargingSocket socket) {
        Rate rate = socket != null ? socket.getRate() : null;
        if (rate != null && rate.getDescuentoPorcentaje() > 0 && rate.getPrecioKwhDescuento() != null) {
            return getDiscountedPrice(socket);
        }
        return getPrice(socket);
    }

    /**
     * The price less the rate's discount percentage, at two decimals ("0" for an unreadable price).
     * A discount of 100 gives "0.00", which isFree reads as free.
     */
    public static String calculatePrice(ChargingSocket socket) {
        Double price = parse(getPrice(socket));
        if (price == null) return "0";
        int discount = socket.getRate().getDescuentoPorcentaje();
        BigDecimal value = BigDecimal.valueOf(price)
                .multiply(BigDecimal.valueOf(100 - discount))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        return value.toPlainString();
    }

    private static Double parse(String priceText) {
        if (priceText == null) return null;
        try {
            return Double.parseDouble(priceText.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
