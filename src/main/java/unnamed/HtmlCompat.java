package unnamed;

import android.text.Html;
import android.text.Spanned;

public final class HtmlCompat {

    /**
     * Holds the Html overloads that take flags, which exist from API 24.
     */
    public static class HtmlApi {
        public static Spanned fromHtml(final String source, final int flags) {
            return Html.fromHtml(source, flags);
        }

        public static Spanned fromHtmlWithHandlers(
                final String source,
                final int flags,
                final Html.ImageGetter imageGetter,
                final Html.TagHandler tagHandler) {
            return Html.fromHtml(source, flags, imageGetter, tagHandler);
        }

        public static String toHtmlString(final Spanned spanned, final int option) {
            return Html.toHtml(spanned, option);
        }
    }

    /**
     * The flags are passed unchanged to Html.fromHtml.
     */
    public static Spanned fromHtml(final String htmlContent, final int flags) {

        return HtmlApi.fromHtml(htmlContent, flags);

    }
}
