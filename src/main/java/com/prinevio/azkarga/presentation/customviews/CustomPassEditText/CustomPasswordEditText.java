/*
 * Password field with an eye icon on the right that switches the text between masked and plain
 * when touched. Construction sets the input type to password and shows the hidden-eye icon. A
 * touch down on the icon's strip swaps the transformation method and plays a two-frame icon change
 * posted to the view's message queue. Each icon change reads the current left drawable and sets it
 * again, so the left drawable survives the swap.
 */
package com.prinevio.azkarga.presentation.customviews.CustomPassEditText;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import es.prinevio.recargaverde.R;
import unnamed.KeyboardAwareEditText;

public final class CustomPasswordEditText extends KeyboardAwareEditText {

    public enum IconSide {LEFT, RIGHT}

    public CustomPasswordEditText(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    /**
     * The password variation makes the field start masked, which matches the hidden-eye icon that
     * initIcon shows.
     */
    public final void setPasswordInputType() {
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public final void initIcon() {
        // Passing the current left drawable keeps it in place, so only the right slot changes.
        setCompoundDrawablesWithIntrinsicBounds(getOppositeDrawable(IconSide.RIGHT), null,
                getResources().getDrawable(R.drawable.ic_password_hidden), null);
    }

    public final void initView() {
        setPasswordInputType();
        initIcon();
    }

    public final void setIconFrame(final Drawable left, final int frame) {
        setCompoundDrawablesWithIntrinsicBounds(left, null,
                getResources().getDrawable(frame), null);
    }

    /**
     * Compound drawables come back in left, top, right, bottom order, so indexes 0 and 2 are the
     * side slots. A null side gives null.
     */
    public final Drawable getSideDrawable(IconSide iconType) {
        if (iconType == IconSide.LEFT) {
            return getCompoundDrawables()[0];
        } else if (iconType == IconSide.RIGHT) {
            return getCompoundDrawables()[2];
        }
        return null;
    }

    public final Drawable getOppositeDrawable(IconSide iconType) {
        if (iconType == IconSide.LEFT) {
            return getSideDrawable(IconSide.RIGHT);
        } else if (iconType == IconSide.RIGHT) {
            return getSideDrawable(IconSide.LEFT);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass runs first, so normal cursor and selection handling still happens, but
        // its return value is ignored.
        super.onTouchEvent(event);

        boolean consumeTouchEvent = false;
        Drawable rightDrawable = getSideDrawable(IconSide.RIGHT);

        // While a right icon exists, every down event is consumed, even outside the icon strip.
        // All other actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN && rightDrawable != null) {
            // X and getWidth are both in this view's coordinates. For example,
            // width 1000 with a 60 px icon takes touches at X 940 and up.
            if (event.getX() >= getWidth() - rightDrawable.getBounds().width()) {
                // A non-null transformation means the text is masked, so this branch reveals it by
                // clearing the method.
                if (getTransformationMethod() != null) {
                    //Update eye icon
                    int iconList[] = new int[2];
                    iconList[0] = R.drawable.ic_password_hidden;
                    iconList[1] = R.drawable.ic_password_visible;
                    animateIcon(iconList);
                    setTransformationMethod(null);
                } else {
                    //Update eye icon
                    int iconList[] = new int[2];
                    iconList[0] = R.drawable.ic_password_visible;
                    iconList[1] = R.drawable.ic_password_hidden;
                    animateIcon(iconList);
                    setTransformationMethod(new PasswordTransformationMethod());
                }
            }
            consumeTouchEvent = true;
        }
        return consumeTouchEvent;
    }

    public void animateIcon(int[] list) {
        final Drawable left = getOppositeDrawable(IconSide.RIGHT);
        int offset = 0;
        for (final int i : list) {
            // Frames are posted at offset times 25 ms, so of two frames the first runs at 0 ms and
            // the second at 25 ms. Both reuse the left drawable captured before the loop.
            postDelayed(() -> setIconFrame(left, i), offset*25);
            offset++;
        }
    }

}
