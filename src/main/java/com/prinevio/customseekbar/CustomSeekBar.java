package com.prinevio.customseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

    /** Fills the progress with the gradient of the given colour array resource. */
    public void setProgressGradientColor(int colorArray) {
        TypedArray array = getResources().obtainTypedArray(colorArray);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, 0);
        }
        array.recycle();
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        setProgressDrawable(new ClipDrawable(gradient, Gravity.START, ClipDrawable.HORIZONTAL));
    }

    /** Whether the user can move the bar. */
    public void setInteractive(boolean interactive) {
        setEnabled(interactive);
    }

    /** Told the fraction (0..1) where the user lets go of the bar. */
    public void setProgressChangedCallback(Function1<Float, Unit> callback) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                callback.invoke((float) getProgress() / getMax());
            }
        });
    }
}
