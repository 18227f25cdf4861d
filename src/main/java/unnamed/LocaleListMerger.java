/*
 * Combines two Locales lists into one: the entries of first, then those of second, with nulls
 * dropped and repeats removed while the first occurrence keeps its place.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public final class LocaleListMerger {

    public static Locales merge(Locales first, Locales second) {
        Set linkedHashSet = new LinkedHashSet();
        // Walks one index across both lists. Indexes below first.size() read first, and later ones
        // read second at the index minus first.size(). With first [en, fr] and second [fr, de],
        // the result is [en, fr, de].
        for (int i = 0; i < first.size() + second.size(); i++) {
            Locale locale = i < first.size() ? first.get(i) : second.get(i - first.size());
            if (locale != null) {
                linkedHashSet.add(locale);
            }
        }
        return Locales.create((Locale[]) linkedHashSet.toArray(new Locale[linkedHashSet.size()]));
    }

    /**
     * Returns the empty list whenever first is null or empty, whatever second holds, so second
     * matters only when first has entries.
     */
    public static Locales mergeIfPresent(Locales first, Locales second) {
        return (first == null || first.isEmpty()) ? Locales.getEmpty() : merge(first, second);
    }
}
