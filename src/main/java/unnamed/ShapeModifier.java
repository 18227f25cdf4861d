/*
 * Shape model that holds a name and an opacity animation. createContent turns it into a
 * ModifierContent bound to the given host and layer, passing itself so the content can read both
 * values.
 */
package unnamed;

public class ShapeModifier implements ShapeContentFactory {
    public final String name;
    public final KeyframeAnimation<Float, Float> opacity;

    public ShapeModifier(String name, KeyframeAnimation<Float, Float> opacity) {
        this.name = name;
        this.opacity = opacity;
    }

    @Nullable
    @Override
    public Drawable2 createContent(AnimationHost drawable, LottieComposition composition,
                                  ShapeLayer layer) {
        return new ModifierContent(drawable, layer, this);
    }

    public KeyframeAnimation<Float, Float> getOpacity() {
        return opacity;
    }

    public String getName() {
        return name;
    }
}
