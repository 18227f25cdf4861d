package unnamed;

public class SuffixValueFormatter extends FloatFormatter {

    public String suffix;

    public SuffixValueFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String internalFormat(float value, ChartAxis axis) {
        // Two decimals in the default locale, then the suffix: 3.456f with "%" gives "3.46%".
        return String.format("%.02f", value).concat(suffix);
    }
}
