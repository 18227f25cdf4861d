/*
 * Declares three Typeface factory methods, alongside a shared map of font entries keyed by long.
 * They build a Typeface from one font entry, from an array of FontInfo with an optional
 * CancellationSignal, or from a resource id and path.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.util.concurrent.ConcurrentHashMap;

public class FontTypefaceLoader {
    /**
     * ConcurrentHashMap lets threads read and write entries without outside locking, but it
     * rejects null keys and null values.
     */
    public ConcurrentHashMap<Long, FontFamilyResult.FontEntry> typefaceCache = new ConcurrentHashMap<>();

    // Not implemented here.
    @Nullable
    public Typeface createFromFontInfo(Context context, FontFamilyResult.FontEntry fontEntry, Resources resources, int styleAttr) {
        throw null;
    }

    // Not implemented here.
    @Nullable
    public Typeface createFromFontInfos(Context context, @Nullable CancellationSignal signal, FontsContract.FontInfo[] fonts, int styleIndex) {
        throw null;
    }

    // Not implemented here.
    @Nullable
    public Typeface createFromResource(Context context, Resources resources, int id, String path, int styleIndex) {
        throw null;
    }
}
