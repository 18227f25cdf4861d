/*
 * Builds an ObjectAnimator that moves a PointF-typed property of a target along a Path by
 * forwarding to a nested helper.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class ObjectAnimatorCompat {

    public static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property, Path path){
        return PathAnimatorImpl.createPathAnimator(target, property, path);
    }

    public static class PathAnimatorImpl {

        public static <T, V> ObjectAnimator createPathAnimator(T target, Property<T, V> property, Path path) {
            // The null converter means each point on the path goes to the property as a PointF
            // with no conversion.
            return ObjectAnimator.ofObject(target, property, null, path);
        }
    }
}
