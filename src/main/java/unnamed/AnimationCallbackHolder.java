/*
 * Lets subclasses override start and end hooks, and hands out a lazily built platform
 * Animatable2.AnimationCallback that forwards both events back to those hooks.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * Animation start and end callback that can be exposed as a platform callback.
 */
public abstract class AnimationCallbackHolder {
    Animatable2.AnimationCallback mPlatformCallback;

    public void onAnimationStart(Drawable drawable) {

    }

    public void onAnimationEnd(Drawable drawable) {

    }

    /**
     * Builds the adapter on the first call and caches it in mPlatformCallback. Later calls return
     * that same object, so one instance can be passed to both register and unregister calls.
     */
    public Animatable2.AnimationCallback getPlatformCallback() {
        if (mPlatformCallback != null) {
            return mPlatformCallback;
        }
        mPlatformCallback = new Animatable2.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                AnimationCallbackHolder.this.onAnimationEnd(drawable);
            }

            @Override
            public void onAnimationStart(Drawable drawable) {
                AnimationCallbackHolder.this.onAnimationStart(drawable);
            }

        };
        return mPlatformCallback;
    }
}
