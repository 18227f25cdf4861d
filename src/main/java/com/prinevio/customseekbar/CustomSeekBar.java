package com.prinevio.customseekbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The seek bar of the customseekbar module that the subscription detail layouts hold
 * (SettingsScreenBinding, DetailScreenBinding); the screens use it as a plain seek bar.
 */
public class CustomSeekBar extends AppCompatSeekBar {

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the progress as a fraction of the bar (0..1; 1 fills it). */
    public void setProgress(float fraction) {
        setProgress(Math.round(Math.min(Math.max(fraction, 0f), 1f) * getMax()));
    }

    /** Tints the progress with the colour of the given theme attribute. */
    public void setProgressGradientColor(int colorAttr) {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(colorAttr, value, true)) {
            setProgressTintList(ColorStateList.valueOf(value.data));
        }
    }
}
