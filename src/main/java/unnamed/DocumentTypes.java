/*
 * Builds the list of selectable countries for a phone number. Each entry pairs a flag drawable, a
 * localized country name and dialing prefix read from string resources, and a regular expression
 * for the local number; the list order is the order of the add calls.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DocumentTypes {
    /**
     * Needs a Context only to resolve string resources, and returns a new list on every call, so
     * callers may change it freely.
     */
    public static List<DocumentType> getDocumentTypes(Context context) {
        List<DocumentType> types = new ArrayList<>();
        // \d{9} accepts exactly nine digits, for example 612345678; a space or a plus sign is not
        // a digit.
        types.add(new DocumentType(R.drawable.flag_spain, context.getString(R.string.phone_country_spain), context.getString(R.string.phone_prefix_spain), "\\d{9}"));
        types.add(new DocumentType(R.drawable.flag_andorra, context.getString(R.string.phone_country_andorra), context.getString(R.string.phone_prefix_andorra), "\\d{8}"));
        // A range pattern: any run of 3 to 12 digits fits, so 123 and 123456789012 both pass.
        types.add(new DocumentType(R.drawable.flag_germany, context.getString(R.string.phone_country_germany), context.getString(R.string.phone_prefix_germany), "\\d{3,12}"));
        types.add(new DocumentType(R.drawable.flag_austria, context.getString(R.string.phone_country_austria), context.getString(R.string.phone_prefix_austria), "\\d{8,12}"));
        types.add(new DocumentType(R.drawable.flag_france, context.getString(R.string.phone_country_france), context.getString(R.string.phone_prefix_france), "\\d{9}"));
        types.add(new DocumentType(R.drawable.flag_ireland, context.getString(R.string.phone_country_ireland), context.getString(R.string.phone_prefix_ireland), "\\d{7,10}"));
        types.add(new DocumentType(R.drawable.flag_italy, context.getString(R.string.phone_country_italy), context.getString(R.string.phone_prefix_italy), "\\d{8,12}"));
        types.add(new DocumentType(R.drawable.flag_netherlands, context.getString(R.string.phone_country_netherlands), context.getString(R.string.phone_prefix_netherlands), "\\d{9}"));
        types.add(new DocumentType(R.drawable.flag_portugal, context.getString(R.string.phone_country_portugal), context.getString(R.string.phone_prefix_portugal), "\\d{9}"));
        // Each alternative is anchored with ^ and the group ends at $, so a whole string of 7, 9
        // or 10 digits passes while 8 digits, e.g. 12345678, fails.
        types.add(new DocumentType(R.drawable.flag_united_kingdom, context.getString(R.string.phone_country_united_kingdom), context.getString(R.string.phone_prefix_united_kingdom), "((^[0-9]{7})|(^[0-9]{9})|(^[0-9]{10}))$"));
        types.add(new DocumentType(R.drawable.flag_switzerland, context.getString(R.string.phone_country_switzerland), context.getString(R.string.phone_prefix_switzerland), "\\d{9}"));

        return types;
    }
}
