/*
 * Keyframe animation with no keyframes whose value always comes from a ValueCallback, given a
 * fixed stored value and the current progress. Progress is stored as given, and the end progress
 * is fixed at 1.
 */
package unnamed;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends KeyframeAnimation<K, A> {
    public final A value;

    public StaticKeyframeAnimation(ValueCallback<A> callback) {
        // Stores null as the fixed value, so the callback receives null as both the start and end
        // value.
        this(callback, (A) null);
    }

    public StaticKeyframeAnimation(ValueCallback<A> callback, @Nullable A invalidateOnGammaError) {
        super(Collections.emptyList());
        setValueCallback(callback);
        this.value = invalidateOnGammaError;
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public A getValue() {
        ValueCallback<A> callback = this.valueCallback;
        // Frame times are 0, start and end values are both the stored value, and the current
        // progress is passed for all three progress arguments.
        return callback.getValue(0.0f, 0.0f, this.value, this.value, getProgress(), getProgress(), getProgress());
    }

    @Override
    public float getEndProgress() {
        return 1.0f;
    }

    @Override
    public void notifyListeners() {
        // Listeners are notified only once a callback is set, because getValue reads its value
        // from that callback.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public A getValue(AnimationKeyframe<K> keyframe, float progress) {
        // Keyframe and progress arguments are ignored, as this animation has no keyframes.
        return getValue();
    }
}
