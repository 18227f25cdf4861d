package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.Handler;

/**
 * Helper for accessing features in {@link Typeface}.
 */
public class TypefaceLoader {

    public static final FontTypefaceLoader IMPL = new FontTypefaceLoaderImpl();

    /**
     * Holds at most 16 typefaces; the least recently used one is evicted first.
     */
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);

    /**
     * Create a typeface object given font infos.
     *
     * @param context Context to use
     * @param cancellationToken cancellation token from cancelling requests.
     * @param fonts font infos that represent the underlying fonts.
     * @param style the target style for the resulting typeface
     *
     * @return A typeface to be used when loading styled text.
     */
    @Nullable
    public static Typeface createFromFontInfo(Context context,
            @Nullable CancellationSignal cancellationToken, FontProviderHelper.FontInfo[] fonts,
            int style) {
        return IMPL.createFromFontInfos(context, cancellationToken, fonts, style);
    }

    @Nullable
    public static Typeface createFromFontRequest(Context context, FontResources.FontFamilyResult family, Resources res,
                                          int style, @Nullable String familyName,
                                          int weight, int italic,
                                          @Nullable DrawableResolver.ResultCallback callback,
                                          @Nullable Handler handler, boolean isBlocking) {
        Typeface typeface;

        // family must be FontFamilyEntries or FontEntry; any other subtype fails the cast below.
        if (family instanceof FontResources.FontFamilyEntries) {
            FontResources.FontFamilyEntries fontFamily = (FontResources.FontFamilyEntries) family;

            // A named system family is returned at once and never reaches the cache below. It
            // counts only when it differs from the default typeface.
            typeface = TypefaceLoader.createFromFamilyName(fontFamily.getSystemFontFamilyName());

            if (typeface != null) {
                if (callback != null) {
                    callback.callbackSuccessAsync(typeface, handler);
                }

                return typeface;
            }

            // Blocking calls cache only with fetch strategy 0 and use the family timeout. Async
            // calls cache only when there is no callback and pass -1 as the timeout.
            boolean writeToCache = isBlocking ? fontFamily.getFetchStrategy() == 0 : callback == null;
            int timeout = isBlocking ? fontFamily.getTimeout() : -1;

            typeface = FontProviderHelper.requestFont(context, fontFamily.getRequest(), italic,
                    writeToCache, timeout, DrawableResolver.ResultCallback.getHandler(handler),
                    new FontCallbackAdapter(callback));

        } else {
            FontResources.FontEntry fontEntry = (FontResources.FontEntry) family;

            typeface = IMPL.createFromFontInfo(context, fontEntry, res, italic);
            if (callback != null) {
                if (typeface != null) {
                    callback.callbackSuccessAsync(typeface, handler);
                } else {
                    callback.callbackFailAsync(-3, handler);
                }
            }
        }

        // Null results are never cached, so a failed load is tried again on the next call.
        if (typeface != null) {
            typefaceCache.put(createCacheKey(res, style, familyName, weight, italic), typeface);
        }

        return typeface;
    }

    /**
     * Create a typeface object that best matches the specified existing typeface and the specified
     * Style.
     *
     * @param context Context to use; must not be null
     * @param base reference typeface to lookup the style.
     * @param weight style to apply to the base typeface.
     * @return A typeface to be used.
     */
    public static Typeface createWeightStyle(Context context, @Nullable Typeface base, int weight) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        return Typeface.create(base, weight);
    }

    @Nullable
    public static Typeface getOrCreateFromResources(Context context, Resources res,
                                             int id, String path, int weight, int italic) {

        // Only a non-null result is cached, under the key getCachedTypeface builds from the same
        // arguments.
        Typeface typeface = IMPL.createFromResource(context, res, id, path, italic);

        if (typeface != null) {
            String key = createCacheKey(res, id, path, weight, italic);

            typefaceCache.put(key, typeface);
        }

        return typeface;
    }

    /**
     * Example: an id in package "pkg", family null, weight 400, resId 7 and italic 0 give
     * "pkg-null-400-7-0". getResourcePackageName throws for an id it cannot resolve.
     */
    public static String createCacheKey(Resources res, int resId, @Nullable String familyName, int weight, int italic) {
        String resPackage = res.getResourcePackageName(resId);

        return resPackage + "-"+ familyName + "-" + weight +"-"+ resId +"-"+ italic;
    }

    @Nullable
    public static Typeface getCachedTypeface(Resources res, int resId, @Nullable String familyName, int weight, int italic) {
        String key = createCacheKey(res, resId, familyName, weight, italic);

        return typefaceCache.get(key);
    }

    /**
     * Null or empty names return null. So do names that resolve only to the default typeface, so
     * an unknown family is not taken as a match.
     */
    public static Typeface createFromFamilyName(@Nullable String familyName) {
        if (familyName != null && !familyName.isEmpty()) {
            Typeface systemTypeface = Typeface.create(familyName, Typeface.NORMAL);
            Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);

            return systemTypeface != null && !systemTypeface.equals(defaultTypeface) ?
                    systemTypeface : null;
        }
        return null;
    }

    // Forwards font request results to the resource callback
    public static class FontCallbackAdapter extends FontProviderHelper.FontRequestCallback {

        @Nullable
        public DrawableResolver.ResultCallback callback;

        public FontCallbackAdapter(@Nullable DrawableResolver.ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onTypefaceRequestFailed(int reason) {
            if (callback != null) {
                callback.onFontRetrievalFailed(reason);
            }
        }

        @Override
        public void onTypefaceRetrieved(Typeface typeface) {
            if (callback != null) {
                callback.onFontRetrieved(typeface);
            }
        }
    }

}
