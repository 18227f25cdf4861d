/*
 * Holds the animated opacity, color and width of a stroke, built from a stroke model. The
 * constructor creates the three animations, hands each to the layer and subscribes itself to them,
 * so a change in any one reaches onValueChanged, which forwards it to this object's own listeners.
 * Name, hidden state and merge mode are copied once and never change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the opacity, color and width animations of a stroke and
 * notifies its listeners when any of them changes.
 */
public class StrokeContent implements Drawable2, KeyframeValueAnimation.Listener {
    public final KeyframeValueAnimation<?, Float> colorAnimation;
    public final KeyframeValueAnimation<?, Float> opacityAnimation;
    public final KeyframeValueAnimation<?, Float> widthAnimation;
    public final List<KeyframeValueAnimation.Listener> listeners = new ArrayList<>();
    public final String name;
    public final StrokeModel.MergeMode mergeMode;
    public final boolean hidden;

    /**
     * Takes a StrokeModel even though the parameter is named fillModel.
     */
    public StrokeContent(final AnimationLayer layer, final StrokeModel fillModel) {
        name = fillModel.getName();
        hidden = fillModel.isHidden();
        mergeMode = fillModel.getMergeMode();
        // Each createAnimation call builds a new animation, owned by this content and the layer.
        opacityAnimation = fillModel.getOpacity().createAnimation();
        this.colorAnimation = fillModel.getColor().createAnimation();
        widthAnimation = fillModel.getWidth().createAnimation();

        // add those to the layer.
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(this.colorAnimation);
        layer.addAnimation(widthAnimation);

        // add as listener of the opacity, color and width
        opacityAnimation.addUpdateListener(this);
        this.colorAnimation.addUpdateListener(this);
        widthAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // Reads the size on each pass, so a listener added during notification is called in the
        // same round.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(final List<Drawable2> contentsBefore, List<Drawable2> contentsAfter) {
    }

    /**
     * Does not check for duplicates, so a listener added twice is called twice per change.
     */
    public void addUpdateListener(KeyframeValueAnimation.Listener listener) {
        listeners.add(listener);
    }

    public KeyframeValueAnimation<?, Float> getColorAnimation() {
        return colorAnimation;
    }

    public KeyframeValueAnimation<?, Float> getWidthAnimation() {
        return widthAnimation;
    }

    public KeyframeValueAnimation<?, Float> getOpacityAnimation() {
        return opacityAnimation;
    }

    public StrokeModel.MergeMode getMergeMode() {
        return mergeMode;
    }

    public boolean isHidden() { return hidden; }
}
