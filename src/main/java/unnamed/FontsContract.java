/*
 * Entry points for loading font families and typefaces, with small value types that describe a
 * fetch result and each font file. fetchFontFamily returns a FontFamilyResult whose FontInfo array
 * can be passed to createFromFontInfo to build a Typeface, while requestFont does the whole
 * request and reports through a FontRequestCallback. All the work is handed to TypefaceLoader,
 * FontFamilyFetcher and FontProvider.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;

public class FontsContract {

    /**
     * Receives the result of a font request; callers override both methods.
     */
    public static class FontRequestCallback {

        /**
         * The base body executes throw null, which raises a NullPointerException, so a subclass
         * must override this before it is used as a callback; the same holds for the failure
         * method below.
         */
        public void onTypefaceRetrieved(Typeface typeface) {
            throw null;
        }

        public void onTypefaceRequestFailed(int reason) {
            throw null;
        }
    }

    public static class FontFamilyResult {

        public final int statusCode;

        /**
         * May be null, since both the constructor and create accept a null array.
         */
        public final FontInfo[] fonts;

        @Deprecated
        public FontFamilyResult(int statusCode,
                                @Nullable FontInfo[] fonts) {
            this.statusCode = statusCode;
            this.fonts = fonts;
        }

        public static FontFamilyResult create(int statusCode,
                                              @Nullable FontInfo[] fonts) {
            return new FontFamilyResult(statusCode, fonts);
        }

        public FontInfo[] getFonts() {
            return fonts;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }

    public static class FontInfo {
        public final Uri uri;
        public final int ttcIndex;
        public final int weight;

        public final int axis;
        public final boolean italic;

        /**
         * Arguments come in the order uri, ttcIndex, axis, italic, weight, which differs from the
         * field order above; swapping two of the int arguments still compiles.
         */
        @Deprecated
        public FontInfo(Uri uri, int ttcIndex,
                        int axis, boolean italic,
                        int weight) {
            this.uri = Checks.checkNotNull(uri);
            this.ttcIndex = ttcIndex;
            this.axis = axis;
            this.italic = italic;
            this.weight = weight;
        }

        public static FontInfo create(Uri uri, int ttcIndex,
                                      int axis, boolean italic,
                                      int weight) {
            return new FontInfo(uri, ttcIndex, axis, italic, weight);
        }

        public Uri getUri() {
            return uri;
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public int getAxis() {
            return axis;
        }
    }

    @Nullable
    public static Typeface createFromFontInfo(Context context, @Nullable CancellationSignal cancellationSignal, FontInfo[] fonts) {
        // The trailing 0 is a fixed value passed to TypefaceLoader; callers cannot choose it
        // through this method.
        return TypefaceLoader.createFromFontInfo(context, cancellationSignal, fonts, 0);
    }

    public static FontFamilyResult fetchFontFamily(Context context,
                                                   @Nullable CancellationSignal cancellationSignal,
                                                   FontRequest request) throws PackageManager.NameNotFoundException {
        // The argument order changes here: the request goes before the cancellation signal in the
        // delegated call.
        return FontFamilyFetcher.fetchFonts(context, request, cancellationSignal);
    }

    @Nullable
    public static Typeface requestFont(final Context context, FontRequest fontRequest, final int style, final boolean blocking, final int timeout, final Handler handler, final FontRequestCallback callback) {
        final FontRequestHandler requestHandler = new FontRequestHandler(callback, handler);
        // In blocking mode the call waits up to timeout via requestFontSync; otherwise
        // requestFontAsync is used, timeout is ignored, null fills its fourth argument, and the
        // returned Typeface is whatever that call gives back. Either way results reach the
        // callback through the FontRequestHandler built above, which pairs it with handler.
        return blocking ? FontProvider.requestFontSync(context, fontRequest, requestHandler, style, timeout) : FontProvider.requestFontAsync(context, fontRequest, style, null, requestHandler);
    }
}
