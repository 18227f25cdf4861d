/*
 * Runs EmojiCompat over text typed into one EditText so that new emoji sequences get emoji spans.
 * onTextChanged processes only the inserted range, and only when the watcher is enabled,
 * EmojiCompat is configured or allowUnconfigured is set, and the font has loaded. While the font
 * is still loading, a lazily created WeakInitCallback is registered instead, and on success it
 * reprocesses the whole text. setEnabled removes any such callback on every toggle and reprocesses
 * the full text when turned back on, since edits made while disabled were skipped.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public final boolean allowUnconfigured;
    public EmojiCompat.InitCallback initCallback;

    public boolean enabled;

    public int maxEmojiCount;

    public int maxAddedEmojiCount;

    public EmojiTextWatcher(EditText editText, boolean expectInstanceOfAppCompatEditText) {
        // MAX_VALUE puts no practical cap on the emoji count passed to process; both limits are
        // handed to EmojiCompat unchanged on every edit.
        maxEmojiCount = Integer.MAX_VALUE;
        maxAddedEmojiCount = 0;
        this.editText = editText;
        allowUnconfigured = expectInstanceOfAppCompatEditText;
        enabled = true;
    }

    public static void reprocessText(@Nullable final EditText editText, final int loadState) {
        // If loading succeeded and editText is attached to the window, reprocess its text
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();
            // the text might have emojis, re-process.
            final int start = Selection.getSelectionStart(editable);
            final int end = Selection.getSelectionEnd(editable);
            final EmojiCompat instance = EmojiCompat.get();
            instance.process(editable);
            EmojiInputFilter.setSelectionRange(editable, start, end);
        }
    }

    public final EmojiCompat.InitCallback getInitCallback() {
        // Created once and reused, so repeated registrations while loading hand EmojiCompat the
        // same object, which setEnabled can later unregister.
        if (initCallback == null) {
            initCallback = new WeakInitCallback(editText);
        }
        return initCallback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (editText.isInEditMode()) {
            return;
        }

        final boolean check = shouldSkipProcessing();
        if (check) {
            return;
        }

        // For example, deleting three characters and typing one (before 3, count 1) is skipped,
        // while replacing two characters with two (before 2, count 2) is still processed.
        if (before > count) {
            // text is being deleted, no need to reprocess
            return;
        }

        if (!(charSequence instanceof Spannable)) {
            // no need to reprocess, payload must be a SpannableStringBuilder.
            // If not do not reprocess EmojiSpans.
            return;
        }

        final Spannable spannable = (Spannable) charSequence;
        final int loadState = EmojiCompat.get().getLoadState();
        switch (loadState) {
            case EmojiCompat.LOAD_STATE_LOADING: // fall-through
            case EmojiCompat.LOAD_STATE_DEFAULT: {
                EmojiCompat.get().registerInitCallback(getInitCallback());
                break;
            }
            case EmojiCompat.LOAD_STATE_SUCCEEDED: {
                // if we are already loaded, process emojis
                EmojiCompat.get().process(spannable, start, start + count, maxEmojiCount, maxAddedEmojiCount);
                break;
            }
            case EmojiCompat.LOAD_STATE_FAILED: // fall-through
            default:
                // no-op, font load error
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // do nothing
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            // Any pending load callback is dropped on either toggle, so a load that finishes later
            // does not reprocess text while the watcher is disabled.
            if (initCallback != null) {
                EmojiCompat.get().unregisterInitCallback(initCallback);
            }
            this.enabled = enabled;
            if (enabled) {
                // This catches up on text typed while disabled; it does nothing unless loading has
                // already succeeded.
                reprocessText(
                        editText,
                        EmojiCompat.get().getLoadState()
                );
            }
        }
    }

    public final boolean shouldSkipProcessing() {
        // With allowUnconfigured set, processing goes ahead even when EmojiCompat has not been
        // configured; a disabled watcher always skips.
        return !enabled || (!allowUnconfigured && !EmojiCompat.isConfigured());
    }

    /**
     * Holds the EditText through a weak reference, so a callback kept by EmojiCompat does not keep
     * the view reachable.
     */
    public static class WeakInitCallback extends EmojiCompat.InitCallback {

        public final Reference<EditText> editTextRef;

        public WeakInitCallback(final EditText editText) {
            editTextRef = new WeakReference<>(editText);
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            // The reference may already be cleared, giving null, which reprocessText treats as
            // nothing to do.
            EmojiTextWatcher.reprocessText(editTextRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }
}
