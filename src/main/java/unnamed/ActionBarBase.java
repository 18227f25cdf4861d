/*
 * Defines an abstract action-bar contract. Subclasses must supply display options, a themed
 * context, menu invalidation, visibility, titles, icons and shortcut handling. Optional hooks such
 * as collapseActionView, onMenuKeyEvent, startActionMode and the overflow and truncation checks do
 * nothing by default and report false or null. Nested types carry layout parameters with a gravity
 * value for child views, a listener for menu visibility changes and a deprecated abstract tab
 * description.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;

import es.prinevio.recargaverde.R;

public abstract class ActionBarBase {
    /**
     * Margin layout parameters extended with a gravity field; each constructor first sets gravity
     * to 0 and then, where it has a source for it, overwrites that value.
     */
    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public ActionBarLayoutParams(int width, int height) {
            super(width, height);
            this.gravity = 0;
            // Construction from a bare size ends with this fixed gravity constant rather than 0.
            this.gravity = 8388627;
        }

        public ActionBarLayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            this.gravity = 0;
            // Reads layout_gravity from the XML attributes, and a missing attribute leaves gravity
            // at 0. The TypedArray is recycled right after the read because it must not be used
            // after recycle().
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ActionBarLayout);
            this.gravity = typedArrayObtainStyledAttributes.getInt(R.styleable.ActionBarLayout_android_layout_gravity, 0);
            typedArrayObtainStyledAttributes.recycle();
        }

        /**
         * A generic ViewGroup.LayoutParams has no gravity to copy, so gravity stays 0.
         */
        public ActionBarLayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
            this.gravity = 0;
        }

        /**
         * Copy constructor: the MarginLayoutParams super constructor copies size and margins, and
         * gravity is copied explicitly afterwards.
         */
        public ActionBarLayoutParams(ActionBarLayoutParams actionBarLayoutParams) {
            super((ViewGroup.MarginLayoutParams) actionBarLayoutParams);
            this.gravity = 0;
            this.gravity = actionBarLayoutParams.gravity;
        }
    }

    public interface OnMenuVisibilityListener {
        void onMenuVisibilityChanged(boolean isVisible);
    }

    @Deprecated
    public static abstract class ActionBarTab {
        public abstract CharSequence getContentDescription();

        public abstract View getCustomView();

        public abstract Drawable getIcon();

        public abstract CharSequence getText();

        public abstract void select();
    }

    /**
     * Returns false unless a subclass overrides it, so callers see that nothing was collapsed.
     */
    public boolean collapseActionView() {
        return false;
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onDestroy() {
    }

    public boolean onMenuKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract void invalidateMenu();

    public boolean isOverflowMenuShowing() {
        return false;
    }

    public abstract boolean isShowing();

    public boolean isTitleTruncated() {
        return false;
    }

    public abstract void setBackgroundDrawable(@Nullable Drawable drawable);

    public abstract void setDisplayHomeAsUp(boolean enabled);

    public abstract void setDisplayOptions(int options);

    public abstract void setHomeAsUpEnabled(boolean enabled);

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setLogo(Drawable drawable);

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setWindowTitle(CharSequence charSequence);

    /**
     * Returns null unless overridden, so callers must handle the case where no action mode is
     * started.
     */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    public abstract boolean performShortcut(int keyCode, KeyEvent keyEvent);
}
