/*
 * Pastes received clip data into a TextView's editable text. Each clip item is turned into text,
 * plain or styled depending on the lowest flag bit. The first non-null text replaces the current
 * selection, and each later one is added after a newline. Payloads whose d() value is 2 are
 * returned unchanged, and all others return null once their text is inserted.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * {@link vm6} that inserts the text of received clip items into a text view.
 */
public final class TextViewReceiveContentListener implements vm6 {

    private static final String LOG_TAG = "ReceiveContent";

    /**
     * With the lowest flag bit set, Spanned text is turned into a plain String so its spans are
     * dropped; otherwise the styled text is kept.
     */
    public static CharSequence coerceItemText(Context context, ClipData.Item item,
            int flags) {
        if ((flags & 1) != 0) {
            // Plain text requested: styled text is turned into a plain string.
            CharSequence text = item.coerceToText(context);
            return (text instanceof Spanned)
                    ? ((Spanned) text).toString()
                    : text;
        } else {
            return item.coerceToStyledText(context);
        }
    }

    /**
     * Works for a selection in either direction and clamps negative offsets to 0. For example, a
     * selection from 7 to 3 replaces the range 3 to 7, with the cursor first placed at 7.
     */
    public static void insertAtSelection(Editable editable, CharSequence text) {
        int selStart = Selection.getSelectionStart(editable);
        int selEnd = Selection.getSelectionEnd(editable);
        int start = Math.max(0, Math.min(selStart, selEnd));
        int end = Math.max(0, Math.max(selStart, selEnd));
        Selection.setSelection(editable, end);
        editable.replace(start, end, text);
    }

    @ri6
    @Override
    public nh1 a(View view,
            nh1 payload) {
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
            new StringBuilder().append("onReceive: ").append(payload);
        }
        if (payload.d() == 2) {
            return payload;
        }
        ClipData clip = payload.b();
        int flags = payload.c();
        // The view must be a TextView whose text is Editable, since either cast throws otherwise.
        TextView tv = (TextView) view;
        Editable editable = (Editable) tv.getText();
        Context targetContext = tv.getContext();
        boolean didFirst = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence itemText =
                    TextViewReceiveContentListener.coerceItemText(targetContext, clip.getItemAt(i),
                            flags);
            if (itemText != null) {
                if (!didFirst) {
                    insertAtSelection(editable, itemText);
                    didFirst = true;
                } else {
                    // Later items are joined by a newline, and both are inserted at the current
                    // selection end.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                }
            }
        }
        return null;
    }
}
