package com.lanvotro.instrument.internal;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.d01;

public final class ComposeViewRegistry {

    /**
     * Weak keys mean registering a view doesn't keep it alive. The values are unused.
     */
    private final WeakHashMap<AndroidComposeView, Void> views = new WeakHashMap<>();

    public final List<AndroidComposeView> getViews() {
        Iterable<?> copy = (Iterable<?>) d01.d0((Iterable<?>) views.keySet());
        ArrayList<AndroidComposeView> result = new ArrayList<AndroidComposeView>();
        for (Object element : copy) {
            AndroidComposeView view = (AndroidComposeView) element;
            // Each call builds a new list holding only views that pass this check and isShown.
            if (view.n0() && view.isShown()) {
                result.add(view);
            }
        }
        return result;
    }

    public final void register(AndroidComposeView composeView) {
        views.put(composeView, null);
    }
}
