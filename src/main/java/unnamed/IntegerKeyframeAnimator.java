package unnamed;

import java.util.List;

/**
 * Integer keyframe animation whose getValueCallback builds a new IntegerValueCallback over the
 * stored keyframes on each call.
 */
public class IntegerKeyframeAnimator extends BaseKeyframeAnimation<Integer, Integer> {
    public IntegerKeyframeAnimator(List<Keyframe<Integer>> list) {
        super(list);
    }

    @Override
    public ValueCallback<Integer, Integer> getValueCallback() {
        return new IntegerValueCallback(this.keyframes);
    }
}
