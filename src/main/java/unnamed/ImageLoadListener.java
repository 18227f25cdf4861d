/*
 * Re-declares Glide's two RequestListener callbacks with the same signatures and marks the failure
 * arguments nullable. As in RequestListener, returning true means the listener has handled the
 * event itself.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface ImageLoadListener<R> extends RequestListener<R> {

    boolean onLoadFailed(
            @Nullable GlideException e, @Nullable Object model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(
            R resource, Object model, Target<R> target, DataSource dataSource,
            boolean isFirstResource);
}
