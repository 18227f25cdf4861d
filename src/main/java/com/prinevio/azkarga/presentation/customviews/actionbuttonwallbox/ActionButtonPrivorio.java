/*
 * A LinearLayout that inflates an icon-and-label layout into itself and tints the icon to show
 * whether the action is enabled. The child views are looked up in onFinishInflate, which runs when
 * this view is itself inflated from XML. configure, setActionEnabled and setText therefore need
 * that step to have happened first.
 */
package com.prinevio.azkarga.presentation.customviews.actionbuttonwallbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinevio.azkarga.R;

import androidx.core.content.ContextCompat;

public class ActionButtonPrivorio extends LinearLayout {

    public final Context context;
    public ImageView imageView;
    public TextView textLabel;

    public ActionButtonPrivorio(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.action_button_privorio, this);
        this.context = context;
    }

    /**
     * icon is a drawable resource ID and text is a string resource ID; both are resolved through
     * the stored context.
     */
    public void configure(int icon, int text, boolean isEnabled) {
        this.imageView.setImageDrawable(ContextCompat.getDrawable(context, icon));
        this.textLabel.setText(text);
        setActionEnabled(isEnabled);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextLabel() {
        return textLabel;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        imageView = findViewById(R.id.imageView);
        textLabel = findViewById(R.id.textLabel);
    }

    public void setActionEnabled(boolean enabled) {
        if (enabled) {
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.light_grey));
        }
        // Besides the tint, the enabled flag is also set on the layout itself.
        this.setEnabled(enabled);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setText(int text) {
        textLabel.setText(text);
    }

}
