package unnamed;

/**
 * One entry of the phone prefix list: the country's flag, its name, its dialling prefix (for
 * example "+34") and the pattern a national number must match.
 */
public class DocumentType {
    private final int flagIcon;
    private final String name;
    private final String numeroPais;
    private final String pattern;

    public DocumentType(int flagIcon, String name, String numeroPais, String pattern) {
        this.flagIcon = flagIcon;
        this.name = name;
        this.numeroPais = numeroPais;
        this.pattern = pattern;
    }

    public int getFlagIcon() {
        return flagIcon;
    }

    public String getName() {
        return name;
    }

    public String getNumeroPais() {
        return numeroPais;
    }

    public String getPattern() {
        return pattern;
    }

    @Override
    public String toString() {
        return numeroPais;
    }
}
