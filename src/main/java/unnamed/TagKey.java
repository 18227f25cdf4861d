package unnamed;

/**
 * Creates tag keys from names and rejects any name that is empty, longer than 255 characters, or
 * fails TextChecks.isValid.
 */
public abstract class TagKey {
    public static TagKey of(String name) {
        // An invalid name throws IllegalArgumentException with the name in the message.
        Checks.checkArgumentFormatted(isValidName(name), "Invalid TagKey name: %s", name);
        return new SimpleTagKey(name);
    }

    public static boolean isValidName(String name) {
        return (!name.isEmpty() && name.length() <= 255 && TextChecks.isValid(name));
    }

    public abstract String getName();

}
