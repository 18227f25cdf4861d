/*
 * Animates a point along the path of the current keyframe. getValue first asks the value callback,
 * if one is set, and returns its result when it is not null. Otherwise it maps keyframe progress
 * to a distance along the path and returns the position there. Past either end, the point extends
 * in a straight line along the tangent. The PathMeasure and the output PointF are reused, so a
 * returned point changes on the next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathEvaluator extends BaseKeyframeAnimation<PointF> {
    public final PointF pointF;
    public final float[] position;
    public final float[] tangent;
    public final PathMeasure pathMeasure;
    public PathKeyframe lastPathKeyframe;

    public PathEvaluator(final List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
        this.pointF = new PointF();
        this.position = new float[2];
        this.tangent = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public PointF getValue(final Keyframe<PointF> keyframe, final float keyframeProgress) {
        final PathKeyframe pathKeyframe = (PathKeyframe)keyframe;
        final Path path = pathKeyframe.getPath();
        if (path == null) {
            // A keyframe without a path yields its start value unchanged.
            return keyframe.startValue;
        }
        if (this.valueCallback != null) {
            final PointF pointF = this.valueCallback.getValueInternal(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, this.getLinearCurrentKeyframeProgress(), keyframeProgress, this.getProgress());
            if (pointF != null) {
                return pointF;
            }
        }
        // setPath runs only when the keyframe changes, so frames within one keyframe reuse the
        // measured path.
        if (this.lastPathKeyframe != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastPathKeyframe = pathKeyframe;
        }
        final float length = this.pathMeasure.getLength();
        // Example: a length of 200 and a progress of 0.25 give 50, the point 50 units along the
        // contour.
        final float contourPos = keyframeProgress * length;
        this.pathMeasure.getPosTan(contourPos, this.position, this.tangent);
        this.pointF.set(this.position[0], this.position[1]);
        // getPosTan stops at the ends, so any overshoot is added along the end tangent: progress
        // -0.1 on length 200 gives -20, moving the start point back by 20 times the tangent.
        if (contourPos < 0.0f) {
            this.pointF.offset(this.tangent[0] * contourPos, this.tangent[1] * contourPos);
        }
        else if (contourPos > length) {
            this.pointF.offset(this.tangent[0] * (contourPos - length), this.tangent[1] * (contourPos - length));
        }
        return this.pointF;
    }
}
