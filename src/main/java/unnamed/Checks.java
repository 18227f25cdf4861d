/*
 * Throws on failed argument or null checks, with a message, and formats "%s" templates for the
 * formatted check.
 */
package unnamed;

public final class Checks {
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkArgumentFormatted(boolean expression, String template, Object... args) {
        if (!expression) {
            // The template is formatted only when the check fails, so a passing check does no
            // string building.
            throw new IllegalArgumentException(format(template, args));
        }
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    // Replaces each "%s" in order; surplus arguments are appended in brackets.
    public static String format(String template, Object... args) {
        // A null args array returns the template untouched.
        if (args == null) {
            return template;
        }
        // Capacity is the template length plus 16 characters per argument, to limit regrowth.
        StringBuilder stringBuilder = new StringBuilder(template.length() + args.length * 16);
        int i = 0;
        int m = 0;
        // Example: template "a%sb%s" with args 1, 2, 3 gives "a1b2" after the loop, then " [3]" is
        // added, giving "a1b2 [3]".
        while (i < args.length) {
            int k = template.indexOf("%s", m);
            int j = k;
            if (k == -1) {
                break;
            }
            stringBuilder.append(template, m, k).append(args[i]);
            j += 2;
            i++;
            m = j;
        }
        stringBuilder.append(template, m, template.length());
        if (i < args.length) {
            stringBuilder.append(" [").append(args[i]);
            for (m = i + 1; m < args.length; m++) {
                stringBuilder.append(", ").append(args[m]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
}
