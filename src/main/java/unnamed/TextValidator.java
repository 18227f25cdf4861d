package unnamed;

/** Text helpers. */
public final class TextValidator {

    /** The parts one after another; a null part adds nothing. */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
