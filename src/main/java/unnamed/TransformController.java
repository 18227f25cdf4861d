/*
 * Declares a controller that applies a transform to a nullable resource under a ListenerKey, looks
 * up a key's transformation, evicts all, takes a priority, and has a listener for transformed
 * resources.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface TransformController {
    void setPriority(int priority);

    void evictAll();

    void setListener(Listener listener);

    @Nullable
    Resource2<?> applyTransform(ListenerKey listenerKey, @Nullable Resource2<?> resource);

    @Nullable
    Resource2<?> getTransformation(ListenerKey listenerKey);

    interface Listener {
        void onTransformed(Resource2<?> resource);
    }
}
