/*
 * Holds an immutable styling description for a shape: animated colors, endpoints and opacity,
 * stroke cap, join and dash settings, and a hidden flag. createContent passes the whole object to
 * a new ShapeGroupRenderer for a given drawable and context. The renderer is given this object
 * rather than copies of its values, and the getters expose those values.
 */
package unnamed;

import java.util.List;

public class ShapeGroupContent implements ShapeContentFactory {
    public final String name;
    public final ShapeType shapeType;
    public final ColorKeyframeAnimator fillColor;
    public final IntegerKeyframeAnimator strokeColor;
    public final PointKeyframeAnimator startPoint;
    public final PointKeyframeAnimator endPoint;
    public final FloatKeyframeAnimator opacity;
    public final ShapeStyles.CapType capType;
    public final ShapeStyles.JoinType joinType;
    public final float miterLimit;
    /**
     * The caller's list is stored as given, so later changes to that list show through this
     * object.
     */
    public final List<FloatKeyframeAnimator> dashPattern;
    /**
     * Null means no dash offset animator was supplied.
     */
    @Nullable
    public final FloatKeyframeAnimator dashOffset;
    public final boolean hidden;

    public ShapeGroupContent(
            String name,
            ShapeType shapeType,
            ColorKeyframeAnimator fillColor,
            IntegerKeyframeAnimator strokeColor,
            PointKeyframeAnimator startPoint,
            PointKeyframeAnimator endPoint,
            FloatKeyframeAnimator opacity,
            ShapeStyles.CapType capType,
            ShapeStyles.JoinType joinType,
            float miterLimit,
            List<FloatKeyframeAnimator> dashPattern,
            @Nullable FloatKeyframeAnimator dashOffset,
            boolean hidden
    ) {
        this.name = name;
        this.shapeType = shapeType;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.opacity = opacity;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public Drawable2 createContent(LottieDrawable drawable, LottieComposition composition, ContentContext context) {
        return new ShapeGroupRenderer(drawable, context, this);
    }

    public ShapeStyles.CapType getCapType() {
        return capType;
    }

    @Nullable
    public FloatKeyframeAnimator getDashOffset() {
        return dashOffset;
    }

    public PointKeyframeAnimator getEndPoint() {
        return endPoint;
    }

    public ColorKeyframeAnimator getFillColor() {
        return fillColor;
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    public ShapeStyles.JoinType getJoinType() {
        return joinType;
    }

    public List<FloatKeyframeAnimator> getDashPattern() {
        return dashPattern;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public String getName() {
        return name;
    }

    public IntegerKeyframeAnimator getStrokeColor() {
        return strokeColor;
    }

    public PointKeyframeAnimator getStartPoint() {
        return startPoint;
    }

    /**
     * Returns the single opacity animator; no other opacity value is stored.
     */
    public FloatKeyframeAnimator getStrokeOpacity() {
        return opacity;
    }

    public boolean isHidden() {
        return hidden;
    }
}
