package com.prinevio.azkarga.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewWithImages extends TextView {
    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces {@code [img src= ... /]} markers with image spans.
     *
     * <p>A marker is the text "[img src=", followed by a string of letters, digits and underscores
     * and the text "/]". The string in the middle is the name of a drawable resource, without
     * extension. The image is drawn in place of the whole marker.</p>
     *
     * @param text the text to be processed
     * @param imageSize the width and height of the image in pixels
     * @return whether any image span was set
     */
    public static boolean applyImageSpans(Context context, Spannable text, int imageSize) {
        boolean applied = false;

        // The lazy "+?" changes nothing here since "/" cannot be in the class; the name must be at
        // least one character, so "[img src=/]" is left as plain text.
        Pattern pattern = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // Remove image spans inside the marker; stop at the first one reaching outside it
            boolean skip = false;
            // Spans from an earlier pass over the same text are removed first, so a second call
            // does not stack a new image over the old one.
            for (ImageSpan span : text.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                if (text.getSpanStart(span) >= matcher.start() &&
                        text.getSpanEnd(span) <= matcher.end()) {
                    text.removeSpan(span);
                } else {
                    // A span reaching outside the marker belongs to wider content; the marker is
                    // then left without a new image rather than overlapping it.
                    skip = true;
                    break;
                }
            }

            CharSequence res_name = text.subSequence(matcher.start(1), matcher.end(1)).toString().trim();
            // getIdentifier returns 0 when no drawable has that name; the marker is then skipped.
            int imageRes = context.getResources().getIdentifier(res_name.toString(), "drawable", context.getPackageName());

            // Only set the image if no image span reaches outside the marker.
            if (!skip && imageRes != 0) {
                ImageSpan span = createImageSpan(context, imageRes, imageSize);
                // Exclusive on both ends so text typed next to the marker does not join the image
                // span.
                text.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                applied = true;
            }
        }

        return applied;
    }

    public static Spannable toSpannableWithImages(Context context, CharSequence text, int imageSize) {
        Spannable mutable = Spannable.Factory.getInstance().newSpannable(text);

        applyImageSpans(context, mutable, imageSize);

        return mutable;
    }

    /**
     * The drawable is squared to px by px whatever its own aspect ratio, and aligned to the text's
     * bottom rather than its baseline.
     */
    public static ImageSpan createImageSpan(Context context, int image, int px) {
        Drawable drawable = context.getResources().getDrawable(image);
        drawable.setBounds(0, 0, px, px);
        return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
    }

    /**
     * Every setText call, including XML-inflated text, goes through marker parsing; the line
     * height is used as the image size, so icons match the current text size.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // The buffer type passed in is replaced by SPANNABLE, since the spans need a Spannable
        // buffer.
        super.setText(
                toSpannableWithImages(getContext(), text == null ? "" : text, getLineHeight()),
                BufferType.SPANNABLE);
    }
}
