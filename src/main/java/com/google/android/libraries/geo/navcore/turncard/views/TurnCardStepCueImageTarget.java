/*
 * Image load callback for one icon key of a step cue. Several targets share one set of pending
 * keys, and the view's text is rebuilt with the cue once that set is empty, whether each icon
 * loaded, failed or was cleared.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.common.CornerSet;

import java.util.Set;

import unnamed.CustomBitmapTarget;
import unnamed.Transition2;

final class TurnCardStepCueImageTarget extends CustomBitmapTarget {
    final String key;
    final Set pending;
    final CornerSet cue;
    final TurnCardStepCueTextView view;

    public TurnCardStepCueImageTarget(TurnCardStepCueTextView turnCardStepCueTextView, String str, Set set, CornerSet cornerSet) {
        super();
        this.key = str;
        this.pending = set;
        this.cue = cornerSet;
        this.view = turnCardStepCueTextView;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        Set set = this.pending;
        // Acts only while keys remain, so a clear that arrives after the set is empty does not
        // rebuild the text again.
        if (!set.isEmpty()) {
            set.remove(this.key);
            if (set.isEmpty()) {
                this.view.updateText(this.cue);
            }
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.pending.remove(this.key);
        if (this.pending.isEmpty()) {
            this.view.updateText(this.cue);
        }
    }

    @Override
    public final void onResourceReady(Object obj, Transition2 transition) {
        String str = this.key;
        Drawable drawable = (Drawable) obj;
        TurnCardStepCueTextView turnCardStepCueTextView = this.view;
        // The icon is stored under its key before the key is removed, so the rebuild triggered by
        // the last key finds every loaded drawable. For example, with keys {a, b}, a loading
        // leaves {b}, and b failing empties the set and triggers the rebuild.
        turnCardStepCueTextView.iconDrawables.put(str, drawable);
        Set set = this.pending;
        set.remove(this.key);
        if (set.isEmpty()) {
            turnCardStepCueTextView.updateText(this.cue);
        }
    }
}
