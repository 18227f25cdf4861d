package unnamed;

import java.text.DecimalFormat;

public class DecimalValueFormatter extends FloatFormatter {

    /** decimalformat for formatting */
    public DecimalFormat decimalFormat;

    public int decimalPlaces;

    public DecimalValueFormatter(int decimalPlaces) {
        setDecimalPlaces(decimalPlaces);
    }

    /**
     * Allows to set the number of decimal places for the value labels. The
     * number with the provided decimal places is calculated and then
     * displayed.
     * 
     * @param mDecimalPlaces
     *            the number of decimal places that should be drawn
     */
    public void setDecimalPlaces(int mDecimalPlaces) {

        this.decimalPlaces = mDecimalPlaces;

        StringBuffer b = new StringBuffer();

        // For example, 2 gives the pattern ###,###,###,##0.00, so 1234.5 formats as 1,234.50. A
        // value of zero or less adds no dot, so output shows whole numbers only.
        for (int i = 0; i < mDecimalPlaces; i++) {
            if (i == 0) {
                b.append("."); // add a dot if at least one decimal place
            }
            b.append("0");
        }

        // show dot and decimal places
        this.decimalFormat = new DecimalFormat("###,###,###,##0" + b.toString());
    }

	@Override
    public String format(float value) {
        // Grouping and decimal symbols follow the default locale.
        return this.decimalFormat.format(value);
    }
}
