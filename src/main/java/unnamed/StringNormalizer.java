/*
 * Lower-cases strings with the English locale, turns null into an empty string, and also trims the
 * result unless strict mode is asked for.
 */
package unnamed;

import java.util.Locale;

/**
 * Lower-casing helpers for strings.
 */
public final class StringNormalizer {

    public static String toLowerCaseLocale(String str) {
        // A fixed locale keeps the lower-casing the same whatever the default locale is.
        return str != null ? str.toLowerCase(Locale.ENGLISH) : "";
    }

    public static String toLowerTrimmed(String str) {
        return toLowerCaseLocale(str).trim();
    }

    public static String normalize(String str, boolean emailValidationStrict) {
        if (emailValidationStrict) {
            return toLowerCaseLocale(str);
        } else {
            return toLowerTrimmed(str);
        }
    }

}
