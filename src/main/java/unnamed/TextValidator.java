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

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The text with its part [linkText] made a link to the vendor's privacy policy. */
    public static android.text.Spannable buildLink(android.content.Context context, String text, String linkText) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        int start = text.indexOf(linkText);
        if (start >= 0) {
            spannable.setSpan(new android.text.style.URLSpan(context.getString(
                            es.prinevio.recargaverde.R.string.cargadores_privorio_gestionar_url_politica_privacidad)),
                    start, start + linkText.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
