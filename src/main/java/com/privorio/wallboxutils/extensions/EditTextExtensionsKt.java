/*
 * Lets callers run a no-argument callback after every text change in an EditText, by registering a
 * TextWatcher built around that callback.
 */
package com.privorio.wallboxutils.extensions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EditTextExtensionsKt {
    public static final void afterTextChanged(EditText $this$afterTextChanged, Function0<Unit> onChanged) {
        Intrinsics.checkNotNullParameter($this$afterTextChanged, "$this$afterTextChanged");
        Intrinsics.checkNotNullParameter(onChanged, "onChanged");
        // Each call adds another watcher, so calling this twice runs both callbacks on every
        // change.
        $this$afterTextChanged.addTextChangedListener(createTextWatcher(onChanged));
    }

    private static final TextWatcher createTextWatcher(final Function0<Unit> $onChanged) {
        return new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Only the after-change hook fires the callback. The callback gets no text, so it
                // must read the field itself.
                $onChanged.invoke();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
    }
}
