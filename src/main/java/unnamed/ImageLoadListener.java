package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadListener<R> {

    /**
     * Only the failure callback marks the exception and model as nullable.
     */
    boolean onLoadFailed(
            @Nullable GlideException e, @Nullable Object model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(
            R resource, Object model, Target<R> target, DataSource dataSource,
            boolean isFirstResource);
}
