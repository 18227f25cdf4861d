/*
 * A snapshot whose applyToView takes the track and thumb drawables from a SwitchCompat or a
 * framework Switch and unwraps a layered thumb. It then sets the snapshot bounds to the union of
 * both drawables' bounds. It also records a state hash from the thumb's constant state, raised by
 * one when the switch is checked. For any other view, neither drawable is found and nothing is
 * set.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchBoundsSnapshot extends ViewSnapshot {

    public SwitchBoundsSnapshot(View view) {
        super(view);
    }

    /*
        Combines the bounds of the track & thumb into one rect and records
            a state hash taken from the thumb.
     */
    @Override
    public final void applyToView(View view) {
        Drawable track = null;
        Drawable thumb = null;
        if (FlowDetector.isSwitchCompat(view)) {
            final SwitchCompat switchCompat = (SwitchCompat) view;
            track = switchCompat.getTrackDrawable();
            thumb = switchCompat.getThumbDrawable();
        } else if (view instanceof Switch) {
            final Switch nativeSwitch = (Switch) view;
            track = nativeSwitch.getTrackDrawable();
            thumb = nativeSwitch.getThumbDrawable();
        }

        // When unwrapping yields null, the layer drawable itself is kept as the thumb.
        if (thumb instanceof LayerDrawable) {
            final Drawable t = DrawableUtil.unwrapLayer((LayerDrawable) thumb);
            if (t != null) {
                thumb = t;
            }
        }

        // Both drawables are needed; if either is missing, the bounds and state hash keep their
        // previous values.
        if (track != null && thumb != null) {
            final Rect trackBounds = track.getBounds();
            final Rect thumbBounds = thumb.getBounds();
            // Each edge takes the outer value, e.g. track (0,10,100,40) and thumb (60,0,100,50)
            // give (0,0,100,50).
            setBounds(
                    Math.min(thumbBounds.left, trackBounds.left),
                    Math.min(thumbBounds.top, trackBounds.top),
                    Math.max(thumbBounds.right, trackBounds.right),
                    Math.max(thumbBounds.bottom, trackBounds.bottom)
            );

            // Distinguishes on and off states.
            Drawable.ConstantState constantState = thumb.getConstantState();
            if(constantState != null) {
                stateHash = constantState.hashCode();
                // Make the checked state hash differ from the unchecked one.
                if(((CompoundButton)view).isChecked()){
                    // This cast is reached only for a SwitchCompat or Switch, both of which are
                    // CompoundButtons. For example, a constant-state hash of 1000 becomes 1001
                    // when checked.
                    stateHash++;
                }
            }
        }
    }
}
