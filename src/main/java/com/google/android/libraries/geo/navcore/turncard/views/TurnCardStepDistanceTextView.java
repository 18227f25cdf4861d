/*
 * Shows a distance as a value followed by a unit in one SpannableString, with separate color, size
 * and style for each part taken from the public fields. setDistance skips all work when the value
 * is equal and needsUpdate is clear. setTurnCardViewSettings sets needsUpdate so the next
 * setDistance rebuilds. A caller that changes textStyle or the colors directly must also set
 * needsUpdate for the change to appear.
 */
package com.google.android.libraries.geo.navcore.turncard.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.tripdata.af;
import com.google.android.libraries.navigation.internal.uz.aa;
import com.google.android.libraries.navigation.internal.uz.ac;
import com.google.android.libraries.navigation.internal.uz.al;
import com.google.android.libraries.navigation.internal.uz.h;
import com.google.android.libraries.navigation.internal.uz.j;

import java.util.Optional;

public final class TurnCardStepDistanceTextView extends TextView {
    public Optional secondaryColor;
    private al turnCardViewSettings;
    public ac textStyle = ((h) aa.s().a()).a;
    public af distance = af.e().a();
    public Optional primaryColor = Optional.empty();
    public boolean needsUpdate = true;

    /**
     * Any non-empty c() text gives true, whatever a() returns; empty text gives false.
     */
    public final boolean isDistanceVisible(af value) {
        if (value.c().length() <= 0) {
            return false;
        }
        if (value.a() != 0) {
            return true;
        }
        this.turnCardViewSettings.h();
        return true;
    }

    public final void setDistance(af value) {
        if (value.equals(this.distance) && !this.needsUpdate) {
            return;
        }
        this.needsUpdate = false;
        this.distance = value;
        ac style = this.textStyle;
        Optional primary = this.primaryColor;
        Optional secondary = this.secondaryColor;
        String valueText = value.c();
        SpannableString string;
        // Empty value text yields an empty string, and isDistanceVisible then makes the view GONE.
        if (valueText.length() == 0) {
            string = new SpannableString("");
        } else {
            String unitText = value.b();
            string = new SpannableString(valueText.concat(String.valueOf(unitText)));
            // The value spans cover 0 to length with flag 0, and the unit spans cover length to
            // end with flag 33. For example, a 3-character value and a 3-character unit give 0..3
            // and 3..6.
            int length = valueText.length();
            if (primary.isPresent()) {
                string.setSpan(new ForegroundColorSpan(((Integer) primary.get()).intValue()), 0, length, 0);
            }
            j styleValues = (j) style;
            string.setSpan(new AbsoluteSizeSpan(styleValues.a), 0, length, 0);
            string.setSpan(new StyleSpan(styleValues.b), 0, length, 0);
            int end = unitText.length() + length;
            if (secondary.isPresent()) {
                string.setSpan(new ForegroundColorSpan(((Integer) secondary.get()).intValue()), length, end, 33);
            }
            string.setSpan(new AbsoluteSizeSpan(styleValues.f), length, end, 33);
            string.setSpan(new StyleSpan(styleValues.g), length, end, 33);
        }
        setVisibility(true != isDistanceVisible(value) ? 8 : 0);
        setText(string);
    }

    public final void setTurnCardViewSettings(al settings) {
        if (settings.equals(this.turnCardViewSettings)) {
            return;
        }
        // requestLayout does not rebuild the text; the forced rebuild waits for the next
        // setDistance.
        this.turnCardViewSettings = settings;
        this.needsUpdate = true;
        requestLayout();
    }

    public TurnCardStepDistanceTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.secondaryColor = Optional.empty();
        this.turnCardViewSettings = al.j().a();
    }

    public TurnCardStepDistanceTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.secondaryColor = Optional.empty();
        this.turnCardViewSettings = al.j().a();
    }
}
