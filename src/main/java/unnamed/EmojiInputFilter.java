/*
 * Runs EmojiCompat over text entering a TextView. While EmojiCompat is still loading, it registers
 * a callback that reprocesses the view's whole text once loading finishes. getProcessCallback
 * lazily creates that callback once per filter. The callback holds the view and the filter only
 * weakly, checks that this same filter is still installed and the view is attached, and then puts
 * the selection back after rewriting the text.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    public EmojiCompat.InitCallback processCallback;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        // In layout previews the text is returned as given and EmojiCompat.get() is never called.
        if (this.textView.isInEditMode()) {
            return source;
        } else {
            // These are EmojiCompat's load states: 0 is loading, 1 succeeded, 2 failed and 3
            // default. Only state 1 changes the text; 0 and 3 defer the work to the init callback.
            int state = EmojiCompat.get().getLoadState();
            switch(state) {
                case 0:
                case 3:
                    EmojiCompat.get().registerInitCallback(this.getProcessCallback());
                    return source;
                case 1:
                    // When the view's own current text object is being placed into an empty
                    // buffer, it is returned untouched instead of being processed.
                    boolean shouldSkip = destEnd == 0 && destStart == 0 && dest.length() == 0
                            && source == this.textView.getText();
                    if (!shouldSkip && source != null) {
                        // Only the inserted range is processed, and the result replaces just that
                        // range. For example, start 2 and end 5 on a 10-character source gives a
                        // 3-character sequence.
                        if (start != 0 || end != source.length()) {
                            source = source.subSequence(start, end);
                        }

                        return EmojiCompat.get().process(source, 0, source.length());
                    }

                    return source;
                case 2:
                default:
                    return source;
            }
        }
    }

    /**
     * The callback is created once and then reused, so each deferred registration from this filter
     * passes the same object.
     */
    public final EmojiCompat.InitCallback getProcessCallback() {
        if (this.processCallback == null) {
            this.processCallback = new TextViewProcessCallback(this.textView, this);
        }

        return this.processCallback;
    }

    public static class TextViewProcessCallback extends EmojiCompat.InitCallback {
        /**
         * Weak references let the view and the filter be garbage collected while the callback is
         * still registered with EmojiCompat.
         */
        public final Reference<TextView> viewRef;
        public final Reference<EmojiInputFilter> filterRef;

        public TextViewProcessCallback(TextView view, EmojiInputFilter filter) {
            this.viewRef = new WeakReference<>(view);
            this.filterRef = new WeakReference<>(filter);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            TextView textView = this.viewRef.get();
            EmojiInputFilter inputFilter = this.filterRef.get();
            if (this.isFilterAttached(textView, inputFilter)) {
                if (textView.isAttachedToWindow()) {
                    CharSequence charSequence = textView.getText();
                    CharSequence charSequenceAfterIt = EmojiCompat.get().process(charSequence);
                    // If process returns the very same object, the text is left alone and setText
                    // is skipped.
                    if (charSequence != charSequenceAfterIt) {
                        // The selection is read before setText so that it can be put back
                        // afterwards.
                        int start = Selection.getSelectionStart(charSequenceAfterIt);
                        int end = Selection.getSelectionEnd(charSequenceAfterIt);
                        textView.setText(charSequenceAfterIt);
                        if (charSequenceAfterIt instanceof Spannable) {
                            EmojiInputFilter.setSelectionRange((Spannable) charSequenceAfterIt, start, end);
                        }

                    }
                }
            }
        }

        public final boolean isFilterAttached(@Nullable TextView textView, @Nullable InputFilter inputFilter) {
            if (inputFilter != null && textView != null) {
                InputFilter[] inputFilterArray = textView.getFilters();
                if (inputFilterArray == null) {
                    return false;
                } else {
                    for (InputFilter filter : inputFilterArray) {
                        // The match is by identity, so a different instance of this filter on the
                        // view does not count.
                        if (filter == inputFilter) {
                            return true;
                        }
                    }

                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public static void setSelectionRange(Spannable spanned, int start, int end) {
        // A negative bound means there was no selection span. For example, start 4 and end -1
        // places a cursor at 4, and if both bounds are negative the selection is left unchanged.
        if (start >= 0 && end >= 0) {
            Selection.setSelection(spanned, start, end);
        } else if (start >= 0) {
            Selection.setSelection(spanned, start);
        } else if (end >= 0) {
            Selection.setSelection(spanned, end);
        }

    }
}
