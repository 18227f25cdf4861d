/*
 * Wraps a Bitmap resource so it can be handed out as a BitmapDrawable. Size, recycling and
 * initialization all pass through to the wrapped resource. Each get call builds a new drawable
 * over the wrapped bitmap, using the stored Resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResource implements Resource2<BitmapDrawable>, Initializable {

    public final Resources resources;
    public final Resource2<Bitmap> bitmapResource;

    public BitmapDrawableResource(Resources resources, Resource2<Bitmap> bitmapResource) {
        this.resources = Preconditions2.checkNotNull(resources);
        this.bitmapResource = Preconditions2.checkNotNull(bitmapResource);
    }

    @Nullable
    public static Resource2<BitmapDrawable> create(Resources resources, @Nullable Resource2<Bitmap> bitmapResource) {
        // Returns null instead of throwing when there is no bitmap resource, so a missing bitmap
        // passes straight through to the caller.
        return ( bitmapResource == null ? null : new BitmapDrawableResource(resources, bitmapResource));
    }

    @Override
    public void recycle() {
        this.bitmapResource.recycle();
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // A new drawable is made on every call; only the bitmap comes from the wrapped resource.
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }

    @Override
    public int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    public void initialize() {
        // Initialization is forwarded only when the wrapped resource implements Initializable;
        // otherwise this does nothing.
        Resource2<Bitmap> resource = this.bitmapResource;
        if (resource instanceof Initializable) {
            ((Initializable) resource).initialize();
        }
    }
}
