/*
 * Chooses the text document shown for a keyframe. Without a value callback, text does not blend:
 * the start document holds until progress is exactly 1. With a callback, the callback decides.
 * setTextCallback installs one that lets a string callback replace only the text, while the other
 * fields come from the start or end document.
 */
package unnamed;

import java.util.List;

public class TextKeyframeEvaluator extends BaseKeyframeAnimation<TextDocument> {
    public TextKeyframeEvaluator(List<Keyframe<TextDocument>> list) {
        super(list);
    }

    @Override
    public TextDocument getValue(Keyframe<TextDocument> keyframe, float f) {
        if (this.valueCallback != null) {
            // A missing end frame becomes Float.MAX_VALUE and a missing end value becomes the
            // start value, so the callback never gets a null end.
            return this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame.floatValue(), keyframe.startValue, keyframe.endValue == null ? keyframe.startValue : keyframe.endValue, f, getInterpolatedCurrentKeyframeProgress(), getProgress());
        } else if (f == 1.0f && keyframe.endValue != null) {
            return keyframe.endValue;
        } else {
            return keyframe.startValue;
        }
    }

    public void setTextCallback(final ValueCallback2<String> valueCallback) {
        // One keyframe info object is reused for every call and refilled with the frame data and
        // each document's text before the string callback reads it.
        final TextKeyframeInfo<String> keyframe = new TextKeyframeInfo<String>();
        super.setValueCallback(new ValueCallback2<TextDocument>() {
            // The document returned is this one instance, rewritten on each call, so callers
            // should not keep it.
            private final TextDocument textDocument = new TextDocument();

            @Override
            public TextDocument getValue(final TextKeyframeInfo<TextDocument> textKeyframeInfo) {
                keyframe.set(textKeyframeInfo.getStartFrame(), textKeyframeInfo.getEndFrame(), textKeyframeInfo.getStartValue().text, textKeyframeInfo.getEndValue().text, textKeyframeInfo.getLinearKeyframeProgress(), textKeyframeInfo.getInterpolatedKeyframeProgress(), textKeyframeInfo.getOverallProgress());
                final String s = valueCallback.getValue(keyframe);
                final float n = textKeyframeInfo.getInterpolatedKeyframeProgress();
                final TextDocument textDocument = this.textDocument;
                // Styling follows the same step rule, here by interpolated progress: the end
                // document at exactly 1, the start document otherwise.
                final TextDocument textDocument2 = (n == 1.0f) ? textKeyframeInfo.getEndValue() : textKeyframeInfo.getStartValue();
                textDocument.set(s, textDocument2.fontName, textDocument2.size, textDocument2.justification, textDocument2.tracking, textDocument2.lineHeight, textDocument2.baselineShift, textDocument2.color, textDocument2.strokeColor, textDocument2.strokeWidth, textDocument2.strokeOverFill, textDocument2.boxPosition, textDocument2.boxSize);
                return this.textDocument;
            }
        });
    }
}
